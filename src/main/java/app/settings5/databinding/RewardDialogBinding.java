package app.settings5.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;

/** The binding chat's mapper makes for layout chat_reward_dialog; no page of the tree names it, so it binds no view. */
public class RewardDialogBinding extends EmptyBinding {

    public RewardDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
