// Stand-in for the androidx.databinding runtime, which no registry serves. Only what this app calls.
package androidx.databinding;

/**
 * Marker type passed through to the generated bindings. The app defines no binding adapters, so
 * it has no members; every call site here passes null.
 */
public interface DataBindingComponent {
}
