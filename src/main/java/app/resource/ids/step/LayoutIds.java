/*
 * Holds the ids of twenty-two step-module layouts as int constants, each field named exactly like
 * its layout resource, so code can reach them through one class under the names it already uses.
 */
package app.resource.ids.step;

import app.main.R;

/** The layouts that com.dn.cxs.step's binder mapper maps, under the names it reads. */
public final class LayoutIds {

    /**
     * Fields run in alphabetical order of the layout names; a new layout keeps that order and
     * takes the resource's own name as its field name.
     */
    public static final int base_run_view_suspense = R.layout.base_run_view_suspense;
    public static final int dialog_add_widget = R.layout.dialog_add_widget;
    public static final int dialog_cash_reward = R.layout.dialog_cash_reward;
    public static final int dialog_get_red_five_packet = R.layout.dialog_get_red_five_packet;
    public static final int dialog_new = R.layout.dialog_new;
    public static final int dialog_new_get_luck_packet = R.layout.dialog_new_get_luck_packet;
    public static final int dialog_torviria_cash_reward = R.layout.dialog_torviria_cash_reward;
    public static final int dialog_torviria_test = R.layout.dialog_torviria_test;
    public static final int fragment_daily_widget_course = R.layout.fragment_daily_widget_course;
    public static final int fragment_daily_widget_setting_course = R.layout.fragment_daily_widget_setting_course;
    public static final int fragment_test = R.layout.fragment_test;
    public static final int fragment_torviria_layout_step = R.layout.fragment_torviria_layout_step;
    public static final int fragment_torviria_step = R.layout.fragment_torviria_step;
    public static final int rv_item_task = R.layout.rv_item_task;
    public static final int rv_item_task_red_package = R.layout.rv_item_task_red_package;
    public static final int step_binding_wx_dialog = R.layout.step_binding_wx_dialog;
    public static final int step_lucky_gift_bag_dialog = R.layout.step_lucky_gift_bag_dialog;
    public static final int step_new_user_award_dialog = R.layout.step_new_user_award_dialog;
    public static final int step_open_lucky_dialog = R.layout.step_open_lucky_dialog;
    public static final int step_view_lucky_award = R.layout.step_view_lucky_award;
    public static final int step_wx_withdraw_dialog = R.layout.step_wx_withdraw_dialog;
    /**
     * A renamed layout resource must be renamed here too, or this line no longer compiles.
     */
    public static final int step_wx_withdrawa_suc_tips_dialog = R.layout.step_wx_withdrawa_suc_tips_dialog;

    /**
     * Private constructor: no instance is needed, only the static fields.
     */
    private LayoutIds() {
    }
}
