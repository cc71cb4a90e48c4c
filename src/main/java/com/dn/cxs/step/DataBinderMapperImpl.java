/*
 * Maps 22 layout resources to the binding classes built for them, so the data binding library can
 * turn an inflated view into a typed binding. The static block fills a sparse table from resource
 * id to a private index from 1 to 22. getDataBinder looks a resource id up in that table, checks
 * the root view's tag against the expected "layout/<name>_0" string and constructs the matching
 * binding. getLayoutId works in reverse, from tag string to resource id, through the
 * InnerLayoutIdLookup map. collectDependencies returns 21 further mappers, which the library can
 * use for layouts this class does not list. The table, the switch and the tag map must all name
 * the same layouts for the lookups to agree.
 */
package com.dn.cxs.step;

import java.util.HashMap;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import app.resource.ids.step.LayoutIds;
import app.resource.ids.step.binding.BaseRunViewSuspenseBinding;
import app.resource.ids.step.binding.DialogAddWidgetBinding;
import app.resource.ids.step.binding.DialogCashRewardBinding;
import app.resource.ids.step.binding.DialogGetRedFivePacketBinding;
import app.resource.ids.step.binding.DialogNewBinding;
import app.resource.ids.step.binding.DialogNewGetLuckPacketBinding;
import app.resource.ids.step.binding.DialogTorviriaCashRewardBinding;
import app.resource.ids.step.binding.DialogTorviriaTestBinding;
import app.resource.ids.step.binding.FragmentDailyWidgetCourseBinding;
import app.resource.ids.step.binding.FragmentDailyWidgetSettingCourseBinding;
import app.resource.ids.step.binding.FragmentTestBinding;
import app.resource.ids.step.binding.FragmentTorviriaLayoutStepBinding;
import app.resource.ids.step.binding.FragmentTorviriaStepBinding;
import app.resource.ids.step.binding.RvItemTaskBinding;
import app.resource.ids.step.binding.RvItemTaskRedPackageBinding;
import app.resource.ids.step.binding.StepBindingWxDialogBinding;
import app.resource.ids.step.binding.StepLuckyGiftBagDialogBinding;
import app.resource.ids.step.binding.StepNewUserAwardDialogBinding;
import app.resource.ids.step.binding.StepOpenLuckyDialogBinding;
import app.resource.ids.step.binding.StepViewLuckyAwardBinding;
import app.resource.ids.step.binding.StepWxWithdrawDialogBinding;
import app.resource.ids.step.binding.StepWxWithdrawaSucTipsDialogBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The private indexes run from 1 to 22 with no gaps, and each one is a case label in the
   * single-view getDataBinder switch. 0 is never used as an index because SparseIntArray.get
   * returns 0 for a missing key, so 0 has to mean "not one of this module's layouts".
   */
  private static final int LAYOUT_BASERUNVIEWSUSPENSE = 1;

  private static final int LAYOUT_DIALOGADDWIDGET = 2;

  private static final int LAYOUT_DIALOGCASHREWARD = 3;

  private static final int LAYOUT_DIALOGGETREDFIVEPACKET = 4;

  private static final int LAYOUT_DIALOGNEW = 5;

  private static final int LAYOUT_DIALOGNEWGETLUCKPACKET = 6;

  private static final int LAYOUT_DIALOGVIRUNCASHREWARD = 7;

  private static final int LAYOUT_DIALOGVIRUNTEST = 8;

  private static final int LAYOUT_FRAGMENTDAILYWIDGETCOURSE = 9;

  private static final int LAYOUT_FRAGMENTDAILYWIDGETSETTINGCOURSE = 10;

  private static final int LAYOUT_FRAGMENTTEST = 11;

  private static final int LAYOUT_FRAGMENTVIRUNLAYOUTSTEP = 12;

  private static final int LAYOUT_FRAGMENTVIRUNSTEP = 13;

  private static final int LAYOUT_RVITEMTASK = 14;

  private static final int LAYOUT_RVITEMTASKREDPACKAGE = 15;

  private static final int LAYOUT_STEPBINDINGWXDIALOG = 16;

  private static final int LAYOUT_STEPLUCKYGIFTBAGDIALOG = 17;

  private static final int LAYOUT_STEPNEWUSERAWARDDIALOG = 18;

  private static final int LAYOUT_STEPOPENLUCKYDIALOG = 19;

  private static final int LAYOUT_STEPVIEWLUCKYAWARD = 20;

  private static final int LAYOUT_STEPWXWITHDRAWDIALOG = 21;

  private static final int LAYOUT_STEPWXWITHDRAWASUCTIPSDIALOG = 22;

  /**
   * Keyed by resource id, with the private index as the value; 22 is only the starting capacity.
   * The field is public, static and mutable, so an entry put here later would be seen by both
   * getDataBinder overloads without reaching any switch case.
   */
  public static final android.util.SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new android.util.SparseIntArray(22);

  static {
    // Runs once, when the class is initialised, so the table is full before either getDataBinder
    // can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.base_run_view_suspense, LAYOUT_BASERUNVIEWSUSPENSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_add_widget, LAYOUT_DIALOGADDWIDGET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_cash_reward, LAYOUT_DIALOGCASHREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_get_red_five_packet, LAYOUT_DIALOGGETREDFIVEPACKET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_new, LAYOUT_DIALOGNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_new_get_luck_packet, LAYOUT_DIALOGNEWGETLUCKPACKET);
        // The index named LAYOUT_DIALOGVIRUNCASHREWARD is paired here with
        // dialog_torviria_cash_reward, and the switch keeps the same pairing for its tag check, so
        // the two must be changed together.
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_torviria_cash_reward, LAYOUT_DIALOGVIRUNCASHREWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.dialog_torviria_test, LAYOUT_DIALOGVIRUNTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_daily_widget_course, LAYOUT_FRAGMENTDAILYWIDGETCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_daily_widget_setting_course, LAYOUT_FRAGMENTDAILYWIDGETSETTINGCOURSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_test, LAYOUT_FRAGMENTTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_torviria_layout_step, LAYOUT_FRAGMENTVIRUNLAYOUTSTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.fragment_torviria_step, LAYOUT_FRAGMENTVIRUNSTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.rv_item_task, LAYOUT_RVITEMTASK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.rv_item_task_red_package, LAYOUT_RVITEMTASKREDPACKAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.step_binding_wx_dialog, LAYOUT_STEPBINDINGWXDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.step_lucky_gift_bag_dialog, LAYOUT_STEPLUCKYGIFTBAGDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.step_new_user_award_dialog, LAYOUT_STEPNEWUSERAWARDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.step_open_lucky_dialog, LAYOUT_STEPOPENLUCKYDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.step_view_lucky_award, LAYOUT_STEPVIEWLUCKYAWARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.step_wx_withdraw_dialog, LAYOUT_STEPWXWITHDRAWDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.step_wx_withdrawa_suc_tips_dialog, LAYOUT_STEPWXWITHDRAWASUCTIPSDIALOG);
  }

  /**
   * Multi-view overload: it checks its input but builds no binding itself.
   */
  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which avoids an index or null
    // exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // An unknown resource id reads back as 0 and is turned away here, before any tag is looked at.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked; the remaining views in the array are never examined.
    if(views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    // Every input that gets past the checks above returns null, so within this class a binding is
    // built only by the single-view overload.
    return null;
  }

  /**
   * Single-view overload: it turns a resource id into an index, checks the view's tag, then builds
   * the binding. For example, LayoutIds.rv_item_task maps to 14, which selects the
   * LAYOUT_RVITEMTASK case; the tag "layout/rv_item_task_0" then produces a RvItemTaskBinding.
   */
  @Override
  public androidx.databinding.ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An id that is not in the table gives 0, so the method skips everything and falls through to
    // return null without touching the view.
    if(localizedLayoutId > 0) {
      // The view is read only for a known id; a null view here fails with a NullPointerException
      // when getTag is called.
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a known layout whose root view has no tag fails
      // with this RuntimeException rather than the IllegalArgumentException in the cases below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with its own "layout/<name>_0" literal, calling equals on the
      // literal. A tag that is not a String just fails to match rather than causing a cast error.
      // A tag from another layout, or with another numeric suffix, lands on the throw below.
      switch(localizedLayoutId) {
        case  LAYOUT_BASERUNVIEWSUSPENSE: {
          if ("layout/base_run_view_suspense_0".equals(tag)) {
            return new BaseRunViewSuspenseBinding(bindingComponent, view);
          }
          // The message includes the tag that was received, which shows which layout the view
          // really came from.
          throw new IllegalArgumentException("The tag for base_run_view_suspense is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDWIDGET: {
          if ("layout/dialog_add_widget_0".equals(tag)) {
            return new DialogAddWidgetBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_add_widget is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCASHREWARD: {
          if ("layout/dialog_cash_reward_0".equals(tag)) {
            return new DialogCashRewardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cash_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGGETREDFIVEPACKET: {
          if ("layout/dialog_get_red_five_packet_0".equals(tag)) {
            return new DialogGetRedFivePacketBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_get_red_five_packet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEW: {
          if ("layout/dialog_new_0".equals(tag)) {
            return new DialogNewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNEWGETLUCKPACKET: {
          if ("layout/dialog_new_get_luck_packet_0".equals(tag)) {
            return new DialogNewGetLuckPacketBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_new_get_luck_packet is invalid. Received: " + tag);
        }
        // This case pairs LAYOUT_DIALOGVIRUNCASHREWARD with the dialog_torviria_cash_reward tag
        // and binding, matching the table entry.
        case  LAYOUT_DIALOGVIRUNCASHREWARD: {
          if ("layout/dialog_torviria_cash_reward_0".equals(tag)) {
            return new DialogTorviriaCashRewardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_torviria_cash_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIRUNTEST: {
          if ("layout/dialog_torviria_test_0".equals(tag)) {
            return new DialogTorviriaTestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_torviria_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYWIDGETCOURSE: {
          if ("layout/fragment_daily_widget_course_0".equals(tag)) {
            return new FragmentDailyWidgetCourseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_widget_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDAILYWIDGETSETTINGCOURSE: {
          if ("layout/fragment_daily_widget_setting_course_0".equals(tag)) {
            return new FragmentDailyWidgetSettingCourseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_daily_widget_setting_course is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEST: {
          if ("layout/fragment_test_0".equals(tag)) {
            return new FragmentTestBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_test is invalid. Received: " + tag);
        }
        // The index name LAYOUT_FRAGMENTVIRUNLAYOUTSTEP is paired with the
        // fragment_torviria_layout_step tag, as in the static table.
        case  LAYOUT_FRAGMENTVIRUNLAYOUTSTEP: {
          if ("layout/fragment_torviria_layout_step_0".equals(tag)) {
            return new FragmentTorviriaLayoutStepBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_torviria_layout_step is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIRUNSTEP: {
          if ("layout/fragment_torviria_step_0".equals(tag)) {
            return new FragmentTorviriaStepBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_torviria_step is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMTASK: {
          if ("layout/rv_item_task_0".equals(tag)) {
            return new RvItemTaskBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_task is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMTASKREDPACKAGE: {
          if ("layout/rv_item_task_red_package_0".equals(tag)) {
            return new RvItemTaskRedPackageBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_task_red_package is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPBINDINGWXDIALOG: {
          if ("layout/step_binding_wx_dialog_0".equals(tag)) {
            return new StepBindingWxDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for step_binding_wx_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPLUCKYGIFTBAGDIALOG: {
          if ("layout/step_lucky_gift_bag_dialog_0".equals(tag)) {
            return new StepLuckyGiftBagDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for step_lucky_gift_bag_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPNEWUSERAWARDDIALOG: {
          if ("layout/step_new_user_award_dialog_0".equals(tag)) {
            return new StepNewUserAwardDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for step_new_user_award_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPOPENLUCKYDIALOG: {
          if ("layout/step_open_lucky_dialog_0".equals(tag)) {
            return new StepOpenLuckyDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for step_open_lucky_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPVIEWLUCKYAWARD: {
          if ("layout/step_view_lucky_award_0".equals(tag)) {
            return new StepViewLuckyAwardBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for step_view_lucky_award is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPWXWITHDRAWDIALOG: {
          if ("layout/step_wx_withdraw_dialog_0".equals(tag)) {
            return new StepWxWithdrawDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for step_wx_withdraw_dialog is invalid. Received: " + tag);
        }
        // Last index, 22; a new layout would need a 23rd constant, a table entry, a case here and
        // a tag-map entry.
        case  LAYOUT_STEPWXWITHDRAWASUCTIPSDIALOG: {
          if ("layout/step_wx_withdrawa_suc_tips_dialog_0".equals(tag)) {
            return new StepWxWithdrawaSucTipsDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for step_wx_withdrawa_suc_tips_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is unknown; every case above either returns a binding or throws.
    return null;
  }

  /**
   * Lists the other mappers, which the library can query for layouts this class does not handle.
   */
  @Override
  public java.util.List<DataBinderMapper> collectDependencies() {
    // The capacity of 21 equals the number of add calls below, so the list never grows. Each call
    // builds fresh mapper instances in the order listed.
    java.util.ArrayList<DataBinderMapper> result = new java.util.ArrayList<DataBinderMapper>(21);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.cxs.common.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.baselib.DataBinderMapperImpl());
    result.add(new com.vellafen.datalib.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.vellafen.opensource.DataBinderMapperImpl());
    result.add(new com.tz.dln.tellanix.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  /**
   * Reverse lookup from a view tag to a resource id, using the same "layout/<name>_0" strings the
   * switch accepts.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag, so callers can treat 0 as "no
    // layout from this mapper".
    if (tag == null) {
      return 0;
    }
    // For example, "layout/dialog_new_0" yields LayoutIds.dialog_new, while "layout/dialog_new_1"
    // is not a key and yields null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing; returning tmpVal directly for a missing key would
    // throw a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * As a nested class, it is initialised only on first access to sKeys, so its map is built when
   * getLayoutId first needs it rather than when the outer class loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Public, static and mutable. The requested capacity of 22 is rounded up to 32 buckets, and
     * with the default load factor of 0.75 the resize threshold is 24, so the 22 entries fit
     * without a rehash.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(22);

    static {
      // Each key must equal, character for character, the literal its switch case tests. If the
      // two drift apart, getLayoutId and getDataBinder will disagree about the same view.
      sKeys.put("layout/base_run_view_suspense_0", LayoutIds.base_run_view_suspense);
      sKeys.put("layout/dialog_add_widget_0", LayoutIds.dialog_add_widget);
      sKeys.put("layout/dialog_cash_reward_0", LayoutIds.dialog_cash_reward);
      sKeys.put("layout/dialog_get_red_five_packet_0", LayoutIds.dialog_get_red_five_packet);
      sKeys.put("layout/dialog_new_0", LayoutIds.dialog_new);
      sKeys.put("layout/dialog_new_get_luck_packet_0", LayoutIds.dialog_new_get_luck_packet);
      sKeys.put("layout/dialog_torviria_cash_reward_0", LayoutIds.dialog_torviria_cash_reward);
      sKeys.put("layout/dialog_torviria_test_0", LayoutIds.dialog_torviria_test);
      sKeys.put("layout/fragment_daily_widget_course_0", LayoutIds.fragment_daily_widget_course);
      sKeys.put("layout/fragment_daily_widget_setting_course_0", LayoutIds.fragment_daily_widget_setting_course);
      sKeys.put("layout/fragment_test_0", LayoutIds.fragment_test);
      sKeys.put("layout/fragment_torviria_layout_step_0", LayoutIds.fragment_torviria_layout_step);
      sKeys.put("layout/fragment_torviria_step_0", LayoutIds.fragment_torviria_step);
      sKeys.put("layout/rv_item_task_0", LayoutIds.rv_item_task);
      sKeys.put("layout/rv_item_task_red_package_0", LayoutIds.rv_item_task_red_package);
      sKeys.put("layout/step_binding_wx_dialog_0", LayoutIds.step_binding_wx_dialog);
      sKeys.put("layout/step_lucky_gift_bag_dialog_0", LayoutIds.step_lucky_gift_bag_dialog);
      sKeys.put("layout/step_new_user_award_dialog_0", LayoutIds.step_new_user_award_dialog);
      sKeys.put("layout/step_open_lucky_dialog_0", LayoutIds.step_open_lucky_dialog);
      sKeys.put("layout/step_view_lucky_award_0", LayoutIds.step_view_lucky_award);
      sKeys.put("layout/step_wx_withdraw_dialog_0", LayoutIds.step_wx_withdraw_dialog);
      // The 22 entries here mirror the 22 entries of INTERNAL_LAYOUT_ID_LOOKUP, one for one.
      sKeys.put("layout/step_wx_withdrawa_suc_tips_dialog_0", LayoutIds.step_wx_withdrawa_suc_tips_dialog);
    }
  }
}
