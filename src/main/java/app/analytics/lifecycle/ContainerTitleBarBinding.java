/*
 * Looks up the toolbar once, when the binding is built, so callers read a field instead of
 * searching the view tree each time.
 */
package app.analytics.lifecycle;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import app.ui.binding.EmptyBinding;

import app.settings.R;

/** Binding of layout container_title_bar (included by activity_container_title): its toolbar. */
public class ContainerTitleBarBinding extends EmptyBinding {

    public final Toolbar toolbar;

    public ContainerTitleBarBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById gives null when the root holds no view with this id.
        this.toolbar = root.findViewById(R.id.toolbar);
    }
}
