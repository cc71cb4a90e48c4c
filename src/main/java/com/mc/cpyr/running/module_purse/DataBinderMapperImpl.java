/*
 * Maps this module's two data-binding layouts to their generated binding classes. viewTypeMap
 * turns a layout id into a local index of 1 or 2, and the single-view getDataBinder checks that
 * the root view's tag equals an expected string before building the binding. collectDependencies
 * lists the mappers of other modules, which handle every layout not found here, and getLayoutId
 * maps a tag string back to a layout id through ViewIdLookup.
 */
package com.mc.cpyr.running.module_purse;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

import app.codec.ByteStringDecryptor;
import app.codec.StringDecoder;
import app.module.generated.res.layout.LayoutIds;
import app.module.generated.res.layout.binding.PurseBinding;
import app.module.generated.res.layout.binding.PurseDetailBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * SparseIntArray.get returns 0 for a missing key, so the local indices start at 1 and 0 means
   * the layout is not handled here.
   */
  public static final SparseIntArray viewTypeMap = new SparseIntArray(2);
  static {
    viewTypeMap.put(LayoutIds.purseLayoutFirst, 1);
    viewTypeMap.put(LayoutIds.purseLayoutSecond, 2);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This never returns a binding: it returns null when there are no views, the layout is unknown
    // or the first view already has a tag, and throws in every other case.
    if(views == null || views.length == 0 || viewTypeMap.get(layoutId) <= 0 || views[0].getTag() != null) return null;
      throw new RuntimeException(ByteStringDecryptor.decryptString(new byte[]{}, 199));
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = viewTypeMap.get(layoutId);
    // A null result tells the caller that this mapper does not handle the layout.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root view without a tag cannot be matched to a binding, so this throws instead of
      // returning null.
      if(tag == null) throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 130));
      switch(localizedLayoutId) {
        case  1: {
          // The tag must match the expected string exactly; any other tag throws, with the tag
          // added to the message.
          if(ByteStringDecryptor.decryptString(new byte[]{}, 241).equals(tag)) {
            return new PurseBinding(component, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 64) + tag);
        }
        case  2: {
          if(StringDecoder.decryptString(new byte[]{}, 103).equals(tag)) {
            return new PurseDetailBinding(component, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 242) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity equals the 19 mappers added below.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.running.sign.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
    result.add(new com.vellafen.admodule.DataBinderMapperImpl());
    result.add(new com.vellafen.api.DataBinderMapperImpl());
    result.add(new com.vellafen.openlib.DataBinderMapperImpl());
    result.add(new com.test.withdraw.DataBinderMapperImpl());
    result.add(new com.tz.dln.tellanix.DataBinderMapperImpl());
    result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
    result.add(new com.tz.gg.kits.DataBinderMapperImpl());
    result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
    return result;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so callers read 0 as no layout.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = ViewIdLookup.nameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Reverse lookup from a root view's tag string to one of this module's two layout ids, filled
   * once when the class is initialized.
   */
  public static class ViewIdLookup {
    public static final java.util.HashMap<String, Integer> nameToId = new java.util.HashMap<>(2);
    static {
      nameToId.put(StringDecoder.decryptString(new byte[]{}, 68), LayoutIds.purseLayoutFirst);
      nameToId.put(StringDecoder.decryptString(new byte[]{}, 134), LayoutIds.purseLayoutSecond);
    }
  }
}
