/*
 * Connects data-binding layout ids and layout tags to the binding classes of this module.
 * INTERNAL_LAYOUT_ID_LOOKUP turns a layout resource id into a local index from 1 to 9, and the
 * single-view getDataBinder switches on that index, checks the root view's tag against a string
 * from a decoder helper, and builds the matching binding. getLayoutId goes the other way, from a
 * tag to a layout id, through LayoutTagMap. collectDependencies hands the binding framework the
 * mappers of other modules, and a null result from getDataBinder leaves the layout to them.
 */
package com.mc.cpyr.running.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.codec.ByteStringDecryptor;
import app.codec.StringDecoder;

import app.res.module.ui.common.LayoutIds;
import app.res.module.ui.common.binding.AdEventChannel;
import app.res.module.ui.common.binding.BaseBindingFragment;
import app.res.module.ui.common.binding.ContentBinding;
import app.res.module.ui.common.binding.CountDownUtils;
import app.res.module.ui.common.binding.EntryItemBinding;
import app.res.module.ui.common.binding.ListUtils;
import app.res.module.ui.common.binding.PanelBinding;
import app.res.module.ui.common.binding.RowItemBinding;
import app.res.module.ui.common.binding.StringUtils;

/**
 * Both lookups use 0 to mean "not a layout of this module", so every layout listed here must
 * appear in both static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
   // Maps layout resource ids to the local binding index used in getDataBinder.
   public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

   static {
     // Indexes start at 1 because SparseIntArray.get returns 0 for a missing key, and the callers
     // treat anything not above 0 as unknown.
     INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.content, 1);
     INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.entry_item, 2);
     INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.ad_event_channel, 3);
     INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.base_binding_fragment, 4);
     INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.list_utils, 5);
     INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.row_item, 6);
     INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.count_down_utils, 7);
     INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.panel, 8);
     INTERNAL_LAYOUT_ID_LOOKUP.put(LayoutIds.string_utils, 9);
   }

  /**
   * Multi-view variant. It returns null for a null or empty array, throws if the layout is known
   * but the first view has no tag, and otherwise returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // A layoutId that is not in the table gives 0 and skips the tag check.
    final int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read here. The other entries in the array are not looked at.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteStringDecryptor.decryptString(new byte[]{}, 47));
      }
    }
    return null;
  }

  /**
   * Single-view variant. The caller must pass a non-null view, because getTag is called on it
   * without a check once the layout is found.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layoutId equal to LayoutIds.panel gives 8, which leads to case 8. A matching
    // tag there returns a new PanelBinding.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose view has no tag fails here with a RuntimeException instead of
        // falling through to null.
        throw new RuntimeException(ByteStringDecryptor.decryptString(new byte[]{}, 58));
      }
      // Each case has the same form: compare the tag and build the binding, or throw with the tag
      // in the message. A new layout needs its own case, a lookup entry and a tag map entry.
      switch(localizedLayoutId) {
        case 1: {
          // The decoded String is the receiver of equals, so a tag that is not an equal String
          // never matches and goes on to the throw.
          if(StringDecoder.decryptString(new byte[]{}, 74).equals(tag)) {
            return new ContentBinding(component, view);
          }
          // The exception message is a decoded prefix joined with the tag's string form, so the
          // bad tag value appears in the log.
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 27) + tag);
        }
        case 2: {
          if(StringDecoder.decryptString(new byte[]{}, 221).equals(tag)) {
            return new EntryItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 39) + tag);
        }
        case 3: {
          if(ByteStringDecryptor.decryptString(new byte[]{}, 36).equals(tag)) {
            return new AdEventChannel(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 31) + tag);
        }
        case 4: {
          if(StringDecoder.decryptString(new byte[]{}, 1).equals(tag)) {
            return new BaseBindingFragment(component, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 127) + tag);
        }
        case 5: {
          if(StringDecoder.decryptString(new byte[]{}, 183).equals(tag)) {
            return new ListUtils(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 142) + tag);
        }
        case 6: {
          if(ByteStringDecryptor.decryptString(new byte[]{}, 127).equals(tag)) {
            return new RowItemBinding(component, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 113) + tag);
        }
        case 7: {
          if(StringDecoder.decryptString(new byte[]{}, 242).equals(tag)) {
            return new CountDownUtils(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 116) + tag);
        }
        case 8: {
          if(StringDecoder.decryptString(new byte[]{}, 147).equals(tag)) {
            return new PanelBinding(component, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 97) + tag);
        }
        case 9: {
          if(StringDecoder.decryptString(new byte[]{}, 161).equals(tag)) {
            return new StringUtils(component, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 40) + tag);
        }
      }
    }
    // Null is also returned for a known index with no case. No such index exists while the lookup
    // holds only 1 to 9.
    return null;
  }

  /**
   * Each call builds a new list of sixteen new mapper instances, which matches the initial
   * capacity of 16.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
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
   * A null tag and an unknown tag both give 0, the same "not found" value the layout id lookup
   * uses.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The null check comes before unboxing, so a missing key cannot cause a NullPointerException.
    final Integer tmpCode = LayoutTagMap.tagCodes.get(tag);
    return tmpCode == null ? 0 : tmpCode;
  }

  // Maps layout tags to layout resource ids.
  public static class LayoutTagMap {
    /**
     * Filled in a nested class's static block, so the decoder calls run when LayoutTagMap is first
     * used, not when the outer class loads.
     */
    public static final HashMap<String, Integer> tagCodes;

    static {
      // If two decoded tags were equal, the later put would overwrite the earlier one, and only
      // one of those layouts could be found by tag.
      tagCodes = new HashMap<String, Integer>(9);
      tagCodes.put(StringDecoder.decryptString(new byte[]{}, 249), LayoutIds.content);
      tagCodes.put(ByteStringDecryptor.decryptString(new byte[]{}, 76), LayoutIds.entry_item);
      tagCodes.put(StringDecoder.decryptString(new byte[]{}, 29), LayoutIds.ad_event_channel);
      tagCodes.put(StringDecoder.decryptString(new byte[]{}, 25), LayoutIds.base_binding_fragment);
      tagCodes.put(ByteStringDecryptor.decryptString(new byte[]{}, 106), LayoutIds.list_utils);
      tagCodes.put(ByteStringDecryptor.decryptString(new byte[]{}, 203), LayoutIds.row_item);
      tagCodes.put(StringDecoder.decryptString(new byte[]{}, 141), LayoutIds.count_down_utils);
      tagCodes.put(StringDecoder.decryptString(new byte[]{}, 176), LayoutIds.panel);
      tagCodes.put(StringDecoder.decryptString(new byte[]{}, 181), LayoutIds.string_utils);
    }
  }
}
