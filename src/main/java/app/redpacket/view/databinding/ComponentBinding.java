package app.redpacket.view.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout redpacket_component as com.mc.cpyr.running.module_redPacket's binder mapper makes it; no page of the tree binds its views. */
public class ComponentBinding extends ViewDataBinding {

    public ComponentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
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
