/*
 * Turns data-binding layout ids and view tags into generated binding objects for five layouts of
 * this module, and lists the mappers of other modules so lookups can reach them as well. A layout
 * id first goes through INTERNAL_LAYOUT_ID_LOOKUP to a local index from 1 to 5. The single-view
 * getDataBinder then switches on that index and checks the root view's tag before constructing a
 * binding. getLayoutId goes the other way, from a tag string to a layout id, through the nested
 * sKeys map.
 */
package com.mc.cpyr.running.sign;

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
import lib.ui.running.sign.databinding.LayoutIds;
import lib.ui.running.sign.databinding.generated.AdEventChannel;
import lib.ui.running.sign.databinding.generated.BaseBindingFragment;
import lib.ui.running.sign.databinding.generated.ListUtils;
import lib.ui.running.sign.databinding.generated.BindingOne;
import lib.ui.running.sign.databinding.generated.BindingTwo;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout resource ids to local indices 1 to 5. SparseIntArray.get returns 0 for an id that
   * was never put, so 0 means the layout does not belong to this mapper.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.bindingOneLayout, 1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.bindingTwoLayout, 2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.adEventChannelLayout, 3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.baseBindingFragmentLayout, 4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.listUtilsLayout, 5);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read.
    if(views == null || views.length == 0) {
       return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A known layout with an untagged first view throws,
      // and every path that returns here returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteStringDecryptor.decryptString(new byte[]{}, 95));
      }
      return null;
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layoutId equal to LayoutIds.bindingTwoLayout yields 2 and takes case 2. An id
    // missing from the table yields 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view must be non-null here, and a known layout whose view has no tag throws a
      // RuntimeException rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 124));
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal the string returned by the decoder call. A mismatch throws an
          // IllegalArgumentException with the actual tag appended, so a wrongly tagged layout
          // fails instead of binding to the wrong class.
          if(StringDecoder.decryptString(new byte[]{}, 73).equals(tag)) {
            return new BindingOne(component, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 235) + tag);
        }
        case  2: {
          if(ByteStringDecryptor.decryptString(new byte[]{}, 193).equals(tag)) {
            return new BindingTwo(component, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 247) + tag);
        }
        case  3: {
          if(ByteStringDecryptor.decryptString(new byte[]{}, 92).equals(tag)) {
            return new AdEventChannel(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 49) + tag);
        }
        case  4: {
          if(ByteStringDecryptor.decryptString(new byte[]{}, 238).equals(tag)) {
            return new BaseBindingFragment(component, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 51) + tag);
        }
        case  5: {
          if(StringDecoder.decryptString(new byte[]{}, 51).equals(tag)) {
            return new ListUtils(component, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 190) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag or a tag with no entry in sKeys both give 0, the same "not found" value the
    // sparse table uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists eighteen mappers from other modules, and the initial capacity of 18 matches that count
    // exactly.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(18);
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

  /**
   * Its static block runs when sKeys is first touched, normally on the first getLayoutId call. The
   * decoder calls for the keys therefore run then and not when the outer class loads.
   */
  public static class InnerLayoutIdLookup {
    /**
     * If two decoder calls returned equal strings, the later put would overwrite the earlier
     * layout id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put(ByteStringDecryptor.decryptString(new byte[]{}, 138), LayoutIds.bindingOneLayout);
      sKeys.put(StringDecoder.decryptString(new byte[]{}, 169), LayoutIds.bindingTwoLayout);
      sKeys.put(ByteStringDecryptor.decryptString(new byte[]{}, 84), LayoutIds.adEventChannelLayout);
      sKeys.put(StringDecoder.decryptString(new byte[]{}, 51), LayoutIds.baseBindingFragmentLayout);
      sKeys.put(ByteStringDecryptor.decryptString(new byte[]{}, 189), LayoutIds.listUtilsLayout);
    }
  }
}
