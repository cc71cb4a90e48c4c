package app.lottery.module.ui.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** Binding of layout lottery_header as com.mc.cpyr.module_lottery's binder mapper makes it; no page of the tree binds its views. */
public class LotteryHeaderBinding extends EmptyBinding {

    public LotteryHeaderBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
