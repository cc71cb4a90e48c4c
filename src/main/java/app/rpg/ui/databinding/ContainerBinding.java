package app.rpg.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.EmptyBinding;

import app.rpg.ui.R;

/**
 * Binding of layout activity_container: the page's fragment container and the ad frame.
 */
public class ContainerBinding extends EmptyBinding {

    public final FrameLayout container;
    public final FrameLayout frame;

    public ContainerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.container = root.findViewById(R.id.container);
        this.frame = root.findViewById(R.id.frame);
    }
}
