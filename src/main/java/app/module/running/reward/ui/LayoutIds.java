/*
 * Lists the six step-reward layouts the binder mapper reads, by resource id; the class only
 * carries constants.
 */
package app.module.running.reward.ui;

import app.main.R;

/** The layouts that com.mc.cpyr.running.step_reward's binder mapper maps, under the names it reads. */
public final class LayoutIds {

    public static final int stepRewardView = R.layout.step_reward_page;
    public static final int stepRewardPanel = R.layout.step_reward_panel;
    public static final int adEventChannel = R.layout.step_reward_ad_event_channel;
    public static final int baseBindingFragment = R.layout.step_reward_base_binding_fragment;
    public static final int listUtils = R.layout.step_reward_list_utils;
    public static final int stepRewardOverlay = R.layout.step_reward_overlay;

    /**
     * Private so this constant holder is never instantiated.
     */
    private LayoutIds() {
    }
}
