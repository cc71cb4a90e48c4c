/*
 * Binds the embedded web page layout by finding its toolbar and container with findViewById once,
 * when the binding is made; inflate builds the binding directly around the inflated view, with no
 * binding component.
 */
package app.module.core.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import app.ui.binding.EmptyBinding;

import app.main.R;

/**
 * Binding of layout embed_web_fragment: a toolbar over the container of the embedded web page.
 */
public class AdManagerHolder extends EmptyBinding {

    public final Toolbar toolbar;
    public final FrameLayout container;

    public AdManagerHolder(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById gives null when the inflated layout has no view with this id, and that null
        // is kept in the field.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.container = root.findViewById(R.id.container);
    }

    public static AdManagerHolder inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new AdManagerHolder(null, inflater.inflate(R.layout.embed_web_fragment, root, attachToRoot));
    }
}
