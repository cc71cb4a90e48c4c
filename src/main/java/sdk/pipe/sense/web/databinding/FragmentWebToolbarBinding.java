/*
 * Finds the toolbar by id in the constructor; the field is null if the layout has no view with
 * that id.
 */
package sdk.pipe.sense.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import app.ui.binding.EmptyBinding;

import app.main.R;

/**
 * Binding of layout fragment_web_toolbar: the web page's toolbar.
 */
public class FragmentWebToolbarBinding extends EmptyBinding {

    public final Toolbar toolbar;

    public FragmentWebToolbarBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.toolbar = root.findViewById(R.id.toolbar);
    }

    public static FragmentWebToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Calls the constructor itself with no binding component, instead of going through
        // DataBindingUtil.
        return new FragmentWebToolbarBinding(null, inflater.inflate(R.layout.fragment_web_toolbar, root, attachToRoot));
    }
}
