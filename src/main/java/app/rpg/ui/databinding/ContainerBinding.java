package app.rpg.ui.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.rpg.ui.R;

/**
 * Binding of layout activity_container: the page's fragment container and the ad frame.
 */
public class ContainerBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final FrameLayout frame;

    public ContainerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.container);
        this.frame = root.findViewById(R.id.frame);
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
