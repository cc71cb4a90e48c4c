package app.lottery.module.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout lottery_header as com.mc.cpyr.module_lottery's binder mapper makes it; no page of the tree binds its views. */
public class LotteryHeaderBinding extends ViewDataBinding {

    public LotteryHeaderBinding(Object bindingComponent, View root) {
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
