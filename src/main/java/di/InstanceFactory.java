/*
 * Provider that always returns the one non-null object given to of.
 */
package di;

public final class InstanceFactory implements Factory{

    private static final InstanceFactory NULL_INSTANCE = new InstanceFactory(null);

    private final Object value;

    private InstanceFactory(Object value) {
        this.value = value;
    }

    public static Factory of(Object object) {
        // Null is rejected with a NullPointerException whose message is "instance cannot be null".
        return new InstanceFactory(Preconditions.checkNotNullWithMessage(object, "instance cannot be null"));
    }

    @Override
    public Object get() {
        return value;
    }
}
