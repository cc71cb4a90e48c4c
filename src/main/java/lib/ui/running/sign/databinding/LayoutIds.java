package lib.ui.running.sign.databinding;

import app.main.R;

/** The layouts that com.mc.cpyr.running.sign's binder mapper maps, under the names it reads. */
public final class LayoutIds {

    public static final int bindingOneLayout = R.layout.sign_binding_one;
    public static final int bindingTwoLayout = R.layout.sign_binding_two;
    public static final int adEventChannelLayout = R.layout.sign_ad_event_channel;
    public static final int baseBindingFragmentLayout = R.layout.sign_base_binding_fragment;
    public static final int listUtilsLayout = R.layout.sign_list_utils;

    private LayoutIds() {
    }
}
