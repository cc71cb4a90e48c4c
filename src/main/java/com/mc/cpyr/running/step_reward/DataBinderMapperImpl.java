/*
 * Routes Android data binding requests for six layouts of this module to their generated binding
 * classes. A static table turns each resource layout id into a local code from 1 to 6.
 * getDataBinder looks the id up, checks the root view's tag against a decoded expected string, and
 * builds the matching binding; ids missing from the table give null so other mappers can answer.
 * getLayoutId goes the other way, from tag string to resource id, through TagLookup.
 * collectDependencies lists the mappers of the other modules that the binding framework also
 * consults.
 */
package com.mc.cpyr.running.step_reward;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import app.codec.ByteStringDecryptor;
import app.codec.StringDecoder;
import app.module.running.reward.ui.LayoutIds;
import app.module.running.reward.ui.databinding.AdEventChannel;
import app.module.running.reward.ui.databinding.BaseBindingFragment;
import app.module.running.reward.ui.databinding.ListUtils;
import app.module.running.reward.ui.databinding.StepRewardOverlayBinding;
import app.module.running.reward.ui.databinding.StepRewardPanelBinding;
import app.module.running.reward.ui.databinding.StepRewardViewBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can stand
   * for a layout that does not belong to this module.
   */
  private static final int LAYOUT_STEP_REWARD_VIEW = 1;

  private static final int LAYOUT_STEP_REWARD_PANEL = 2;

  private static final int LAYOUT_AD_EVENT_CHANNEL = 3;

  private static final int LAYOUT_BASE_BINDING_FRAGMENT = 4;

  private static final int LAYOUT_LIST_UTILS = 5;

  private static final int LAYOUT_STEP_REWARD_OVERLAY = 6;

  /**
   * Keyed by resource layout id and sized for the six entries put in the static block;
   * getDataBinder reads it to pick a switch case.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    // Each put pairs a resource id from LayoutIds with its local code; if two of those ids were
    // equal, the later put would overwrite the earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.stepRewardView, LAYOUT_STEP_REWARD_VIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.stepRewardPanel, LAYOUT_STEP_REWARD_PANEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.adEventChannel, LAYOUT_AD_EVENT_CHANNEL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.baseBindingFragment, LAYOUT_BASE_BINDING_FRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.listUtils, LAYOUT_LIST_UTILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.stepRewardOverlay, LAYOUT_STEP_REWARD_OVERLAY);
      }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent componentFragment, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is always present.
    if(views == null || views.length == 0) {
      return null;
    }
    // An id absent from the table reads as 0 and is passed over with null.
    if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    // Only the first view's tag is checked; a view with no tag cannot be matched to a layout, so
    // it raises an error instead of returning.
    if(views[0].getTag() == null) {
      throw new RuntimeException(ByteStringDecryptor.decryptString(new byte[]{}, 226));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent componentFragment, View view, int layoutId) {
    // For example, an id stored under code 2 selects the panel case, while an unknown id reads as
    // 0, skips the whole block and reaches the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag must be present before the switch, since every case compares it.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 119));
      }
      switch(localizedLayoutId) {
        case  LAYOUT_STEP_REWARD_VIEW: {
          // Each case accepts the view only when the decoded string for that layout equals its
          // tag, and otherwise throws with the tag appended to a decoded message, so a view
          // carrying the wrong tag fails at once rather than being bound with the wrong binding
          // class.
          if(StringDecoder.decode(new byte[]{}, 193).equals(tag)) {
            return new StepRewardViewBinding(componentFragment, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 193) + tag);
        }
        case  LAYOUT_STEP_REWARD_PANEL: {
          if(StringDecoder.decode(new byte[]{}, 13).equals(tag)) {
            return new StepRewardPanelBinding(componentFragment, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 167) + tag);
        }
        case  LAYOUT_AD_EVENT_CHANNEL: {
          if(StringDecoder.decode(new byte[]{}, 249).equals(tag)) {
            return new AdEventChannel(componentFragment, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 39) + tag);
        }
        case  LAYOUT_BASE_BINDING_FRAGMENT: {
          if(ByteStringDecryptor.decryptString(new byte[]{}, 72).equals(tag)) {
            return new BaseBindingFragment(componentFragment, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 126) + tag);
        }
        case  LAYOUT_LIST_UTILS: {
          if(ByteStringDecryptor.decryptString(new byte[]{}, 94).equals(tag)) {
            return new ListUtils(componentFragment, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 226) + tag);
        }
        case  LAYOUT_STEP_REWARD_OVERLAY: {
          if(StringDecoder.decode(new byte[]{}, 32).equals(tag)) {
            return new StepRewardOverlayBinding(componentFragment, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 150) + tag);
        }
      }
    }
    return null;
  }


  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 19 matches the nineteen mappers added below; the framework can query each of them
    // for layouts this mapper does not know.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.sign.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.dln.tellanix.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value that marks an unknown layout elsewhere in this class.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = TagLookup.tagToLayoutId.get(tag);
    // A tag missing from the map also gives 0; unboxing happens only after the null check, so it
    // cannot throw.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps each layout tag to its layout id.
  public static class TagLookup {
    /**
     * Filled once when TagLookup is first loaded; each decoded tag maps to one resource id, and if
     * two decoded keys were equal only the last put would remain.
     */
    public static final HashMap<String, Integer> tagToLayoutId = new HashMap<String, Integer>(6);

    static {
      tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 133), LayoutIds.stepRewardView);
      tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 29), LayoutIds.stepRewardPanel);
      tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 115), LayoutIds.adEventChannel);
      tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 72), LayoutIds.baseBindingFragment);
      tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 149), LayoutIds.listUtils);
      tagToLayoutId.put(StringDecoder.decode(new byte[]{}, 250), LayoutIds.stepRewardOverlay);
    }
  }
}
