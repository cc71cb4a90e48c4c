package app.analytics.lifecycle;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.settings.R;

/** Binding of layout container_title_bar (included by activity_container_title): its toolbar. */
public class ContainerTitleBarBinding extends ViewDataBinding {

    public final Toolbar toolbar;

    public ContainerTitleBarBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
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
