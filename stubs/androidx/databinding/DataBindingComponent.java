/*
 * Stand-in for androidx.databinding.DataBindingComponent (the databinding runtime is not served on
 * Maven Central): the component that bindings pass on; the app declares no instance binding adapters.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
