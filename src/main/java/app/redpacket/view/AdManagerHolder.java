package app.redpacket.view;

import app.main.R;

/** The layouts that com.mc.cpyr.running.module_redPacket's binder mapper maps, under the names it reads. */
public final class AdManagerHolder {

    public static final int headerLayout = R.layout.redpacket_header;
    public static final int componentLayout = R.layout.redpacket_component;
    public static final int adEventChannelLayout = R.layout.redpacket_ad_event_channel;
    public static final int baseBindingFragmentLayout = R.layout.redpacket_base_binding_fragment;
    public static final int listUtilsLayout = R.layout.redpacket_list_utils;

    private AdManagerHolder() {
    }
}
