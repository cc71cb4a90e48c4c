package lib.binding;

/** The component that generated bindings pass on, under the name the panel bindings import. */
public interface BindingComponent extends androidx.databinding.DataBindingComponent {
}
