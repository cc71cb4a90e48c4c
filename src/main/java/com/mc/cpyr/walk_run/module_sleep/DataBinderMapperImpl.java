/*
 * Resolves data-binding objects for the four sleep-module layouts. A layout resource id is first
 * turned into a local index from 1 to 4 by INTERNAL_LAYOUT_ID_LOOKUP. The single-view
 * getDataBinder then checks the root view's tag against the expected string for that index and
 * builds the matching binding class. getLayoutId goes the other way, from a string key to a
 * resource id, through InnerLayoutIdLookup. collectDependencies hands the data-binding runtime the
 * mappers of other modules, so it can search those too.
 */
package com.mc.cpyr.walk_run.module_sleep;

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

import app.features.fitness.modules.sleep.databinding.BaseBindingFragment;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps a resource id to a local index. SparseIntArray.get returns 0 for an id that was never put
   * here, so 0 means "not a layout of this module", and every real index is positive.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.features.fitness.modules.sleep.SleepLayouts.sleepView, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.features.fitness.modules.sleep.SleepLayouts.sleepMain, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.features.fitness.modules.sleep.SleepLayouts.adEventChannel, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(app.features.fitness.modules.sleep.SleepLayouts.baseBindingFragment, 4);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array, or a layout from another module, skips the check. Only the first
    // view's tag is examined, and the method yields null in every case that does not throw.
    if(views != null && views.length != 0 && INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[] {}, 165));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, a layout id equal to SleepLayouts.sleepMain maps to 2 and reaches case 2. An
    // unknown id maps to 0, skips the whole block and returns null, so the caller can try other
    // mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is what selects and validates the binding, so a missing tag is an error rather
      // than a null result.
      if(tag == null) {
        throw new RuntimeException(ByteStringDecryptor.decryptString(new byte[] {}, 10));
      }
      switch(localizedLayoutId) {
        case 1: {
          // The expected string is the receiver of equals, so a tag of another type simply fails
          // to match. That leads to the IllegalArgumentException, whose message ends with the
          // actual tag.
          if(ByteStringDecryptor.decryptString(new byte[] {}, 205).equals(tag)) {
            return new app.features.fitness.modules.sleep.databinding.SleepViewBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[] {}, 189) + tag);
        }
        case 2: {
          if(StringDecoder.decryptString(new byte[] {}, 180).equals(tag)) {
            return new app.features.fitness.modules.sleep.databinding.SleepMainBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[] {}, 7) + tag);
        }
        case 3: {
          if(ByteStringDecryptor.decryptString(new byte[] {}, 158).equals(tag)) {
            return new app.features.fitness.modules.sleep.databinding.AdEventChannel(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[] {}, 122) + tag);
        }
        case 4: {
          if(ByteStringDecryptor.decryptString(new byte[] {}, 50).equals(tag)) {
            return new BaseBindingFragment(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[] {}, 31) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 17 matches the number of mappers added below. The list and each mapper in it are
    // created anew on every call.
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
    if(key == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(key);
    // A missing key makes the map return null, and that null is turned into 0 here instead of
    // being unboxed into a NullPointerException. A null key also gives 0, through the check above.
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps layout keys to layout ids.
  public static class InnerLayoutIdLookup {

    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put(StringDecoder.decryptString(new byte[] {}, 112), app.features.fitness.modules.sleep.SleepLayouts.sleepView);
      sKeys.put(ByteStringDecryptor.decryptString(new byte[] {}, 41), app.features.fitness.modules.sleep.SleepLayouts.sleepMain);
      sKeys.put(StringDecoder.decryptString(new byte[] {}, 178), app.features.fitness.modules.sleep.SleepLayouts.adEventChannel);
      sKeys.put(StringDecoder.decryptString(new byte[] {}, 88), app.features.fitness.modules.sleep.SleepLayouts.baseBindingFragment);
    }
  }
}
