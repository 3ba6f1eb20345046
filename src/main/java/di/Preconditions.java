/*
 * Static argument checks that throw on null and otherwise return the reference unchanged, so a
 * caller can check and assign in one expression. The private constructor keeps the class from
 * being instantiated.
 */
package di;

public final class Preconditions {

    private Preconditions(){

    }

    /** Throws {@link IllegalStateException} if the given builder requirement is not set. */
    public static void checkBuilderRequirement(Object builderRequirement, Class clazz) {
        if (builderRequirement == null) {
            // The message uses the class's canonical name, so a null requirement for class a.B
            // gives "a.B must be set". getCanonicalName returns null for anonymous or local
            // classes, which produces "null must be set".
            throw new IllegalStateException(clazz.getCanonicalName() + " must be set");
        }
    }

    /**
     * Throws {@link NullPointerException} with the given message if the given value is null.
     *
     * @param reference to check for nullity
     * @param errorMessage the message to use in the exception if the value is null
     * @return the non null reference that was validated
     */
    public static Object checkNotNullWithMessage( Object reference, String errorMessage) {
        if (reference == null) {
            throw new NullPointerException(errorMessage);
        }
        return reference;
    }

    /**
     * Throws {@link NullPointerException} if the given value is null.
     *
     * @param reference to check for nullity
     * @return the non null reference that was validated
     */
    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
