/*
 * Resolves data-binding objects for the step module's two layouts, stepView and stepDetail, in the
 * same way as the sleep module's mapper. INTERNAL_LAYOUT_ID_LOOKUP turns a layout resource id into
 * index 1 or 2. The single-view getDataBinder checks the view tag for that index and creates
 * StepViewBinding or StepDetailBinding. getLayoutId maps a string key back to a resource id, and
 * collectDependencies lists other modules' mappers.
 */
package com.mc.cpyr.walk_run.module_step;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.codec.ByteStringDecryptor;
import app.codec.StringDecoder;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import app.features.fitness.modules.step.Layouts;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Capacity 2 fits the two entries. Any id not put here reads back as 0, which every method
   * treats as "not a layout of this module".
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.stepView, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(Layouts.stepDetail, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array, or a layout from another module, skips the tag check. Whether or not
    // the check runs, the method returns null unless the tag is missing.
    if(views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException(ByteStringDecryptor.decryptString(new byte[] {}, 25));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: Layouts.stepDetail gives 2 and selects case 2. Any other id gives 0, and the method
    // returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[] {}, 253));
      }
      // A tag that does not equal the expected string for its index is rejected with an
      // IllegalArgumentException carrying the tag, instead of returning null.
      switch(localizedLayoutId) {
        case 1: {
          if(ByteStringDecryptor.decryptString(new byte[] {}, 159).equals(tag)) {
            return new app.features.fitness.modules.step.databinding.StepViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[] {}, 78) + tag);
        }
        case 2: {
          if(ByteStringDecryptor.decryptString(new byte[] {}, 155).equals(tag)) {
            return new app.features.fitness.modules.step.databinding.StepDetailBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[] {}, 86) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // These are the same 17 mappers, in the same order, as in the sleep module's list. Fresh
    // instances are made on every call.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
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
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.tz.dln.tellanix.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String key) {
    // Null keys and unknown keys both give 0.
    if(key == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(key);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout keys to layout ids.
  public static class InnerLayoutIdLookup {

    /**
     * Filled once by the static block below when the class is first used. Nothing else in the
     * shown code writes to it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put(ByteStringDecryptor.decryptString(new byte[] {}, 116), Layouts.stepView);
      sKeys.put(ByteStringDecryptor.decryptString(new byte[] {}, 124), Layouts.stepDetail);
    }
  }
}
