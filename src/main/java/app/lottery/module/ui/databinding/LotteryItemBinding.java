package app.lottery.module.ui.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout lottery_item as com.mc.cpyr.module_lottery's binder mapper makes it; no page of the tree binds its views. */
public class LotteryItemBinding extends EmptyBinding {

    public LotteryItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
