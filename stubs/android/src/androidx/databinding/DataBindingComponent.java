// Stands in for the androidx data binding runtime (androidx.databinding:databinding-runtime), which is not served.
package androidx.databinding;

/** Binding adapters would be reached through this; the app declares none. */
public interface DataBindingComponent {
}
