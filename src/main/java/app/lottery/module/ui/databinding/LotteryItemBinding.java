package app.lottery.module.ui.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of layout lottery_item as com.mc.cpyr.module_lottery's binder mapper makes it; no page of the tree binds its views. */
public class LotteryItemBinding extends ViewDataBinding {

    public LotteryItemBinding(Object bindingComponent, View root) {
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
