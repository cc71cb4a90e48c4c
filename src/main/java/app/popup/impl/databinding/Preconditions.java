/*
 * Holds only the root view of scenes_plaque_fragment.
 */
package app.popup.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.EmptyBinding;

import app.main.R;

/** Binding of layout scenes_plaque_fragment: the interstitial sequence's page (it binds no view). */
public class Preconditions extends EmptyBinding {

    public Preconditions(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }

    /**
     * Builds the binding directly from the inflated root with a null binding component, rather
     * than through DataBindingUtil like the other bindings.
     */
    public static Preconditions inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new Preconditions(null, inflater.inflate(R.layout.scenes_plaque_fragment, root, attachToRoot));
    }
}
