/*
 * Maps the data binding layouts of this module to their binding classes. INTERNAL_LAYOUT_ID_LOOKUP
 * turns a layout resource id into a local code from 1 to 3. The single-view getDataBinder checks
 * that the root view's tag equals the string expected for that layout before it builds the
 * binding. LayoutIdLookup does the reverse lookup, from tag string to layout id, for getLayoutId.
 * collectDependencies hands back the mappers of the other modules so lookups can fall through to
 * them.
 */
package com.mc.cpyr.walk_run.module_signin;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.codec.ByteStringDecryptor;
import app.codec.StringDecoder;
import androidx.databinding.DataBinderMapper;

import app.modules.core.signin.ui.LayoutIds;
import app.modules.core.signin.ui.databinding.AdEventChannel;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_PRIMARY = 1;
  private static final int LAYOUT_SECONDARY = 2;
  private static final int LAYOUT_AD_EVENT_CHANNEL = 3;
  /**
   * Local codes start at 1, because SparseIntArray.get returns 0 for a missing key, and the
   * callers treat 0 as a layout that is not in this module.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.primary, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.secondary, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.adEventChannel, 3);
  }
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // For a known layout this checks only the first view's tag, and the method returns null
      // whether or not the layout is known.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException(ByteStringDecryptor.decryptString(new byte[]{}, 172));
      }
    }
    return null;
  }
  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // An unknown layoutId gives 0 here, which skips the whole block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Bound layouts carry a tag on their root view; a missing tag means the view was not
      // inflated from a bound layout, so this throws.
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(ByteStringDecryptor.decryptString(new byte[]{}, 14));
      }
      // Each case builds its binding only when the tag equals the expected string, and otherwise
      // throws with the actual tag appended to the message.
      switch(localizedLayoutId) {
        case  LAYOUT_PRIMARY: {
          if (ByteStringDecryptor.decryptString(new byte[]{}, 27).equals(tag)) {
            return new app.modules.core.signin.ui.databinding.PrimaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 200) + tag);
        }
        case  LAYOUT_SECONDARY: {
          if (ByteStringDecryptor.decryptString(new byte[]{}, 207).equals(tag)) {
            return new app.modules.core.signin.ui.databinding.SecondaryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 66) + tag);
        }
        case  LAYOUT_AD_EVENT_CHANNEL: {
          if (ByteStringDecryptor.decryptString(new byte[]{}, 155).equals(tag)) {
            return new AdEventChannel(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 135) + tag);
        }
      }
    }
    return null;
  }
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 17 matches the seventeen mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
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
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, the same "not found" value that
    // INTERNAL_LAYOUT_ID_LOOKUP uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdLookup.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutIdLookup {
    /**
     * Holds the three tag strings, each keyed to the same layout id as in
     * INTERNAL_LAYOUT_ID_LOOKUP, so getLayoutId and getDataBinder agree.
     */
    public static final HashMap<String, Integer> idsByName;
    static {
      idsByName = new HashMap<String, Integer>(3);
      idsByName.put(ByteStringDecryptor.decryptString(new byte[]{}, 12), LayoutIds.primary);
      idsByName.put(StringDecoder.decode(new byte[]{}, 102), LayoutIds.secondary);
      idsByName.put(ByteStringDecryptor.decryptString(new byte[]{}, 146), LayoutIds.adEventChannel);
    }
  }
}
