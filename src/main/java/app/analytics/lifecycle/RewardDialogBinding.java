package app.analytics.lifecycle;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.settings.R;

/**
 * Binding of layout activity_container_title: the titled container page, its title bar and the
 * frame its fragment goes in.
 */
public class RewardDialogBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final ContainerTitleBarBinding toolbarBinding;

    public RewardDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.frameLayout = root.findViewById(R.id.frameLayout);
        this.toolbarBinding = new ContainerTitleBarBinding(bindingComponent, root.findViewById(R.id.toolbarBinding));
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
