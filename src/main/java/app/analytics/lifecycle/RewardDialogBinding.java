package app.analytics.lifecycle;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.EmptyBinding;

import app.settings.R;

/**
 * Binding of layout activity_container_title: the titled container page, its title bar and the
 * frame its fragment goes in.
 */
public class RewardDialogBinding extends EmptyBinding {

    public final FrameLayout frameLayout;
    public final ContainerTitleBarBinding toolbarBinding;

    public RewardDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.frameLayout = root.findViewById(R.id.frameLayout);
        this.toolbarBinding = new ContainerTitleBarBinding(bindingComponent, root.findViewById(R.id.toolbarBinding));
    }
}
