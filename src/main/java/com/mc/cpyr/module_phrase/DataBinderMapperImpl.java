/*
 * Maps the scratchers-free phrase module's one layout to its binding class for Android data
 * binding. The two getDataBinder methods look a layout resource id up in layoutIds, and the
 * single-view one checks the root view's tag before it builds PhraseBinding. getLayoutId goes the
 * other way, from a tag string to a resource id, through InnerLayoutIdLookup. collectDependencies
 * returns the mappers of sixteen other packages.
 */
package com.mc.cpyr.module_phrase;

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
import app.feature.module.phrase.BindingIds;
import app.feature.main.phrase.databinding.PhraseBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  // Layout resource id -> internal binding index.
  public static final SparseIntArray layoutIds = new SparseIntArray(1);

  static {
    layoutIds.put(BindingIds.PHRASE, 1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Only the first view's tag is checked, and only for a registered layout id.
    // SparseIntArray.get gives 0 for unknown ids, so those skip the check. Every path that does
    // not throw returns null.
    if(views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 139));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Unregistered ids map to 0 and fall through to the null return; BindingIds.PHRASE maps to 1.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A registered layout whose root view has no tag is treated as an error rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 201));
      }
      switch(localizedLayoutId) {
        case  1: {
          // The tag must equal the decoded expected string. Any other tag for this layout raises
          // IllegalArgumentException, with the actual tag appended to the message.
          if(ByteStringDecryptor.decryptString(new byte[]{}, 27).equals(tag)) {
            return new PhraseBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 145) + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and a tag absent from sKeys both yield 0, the same not-found value that layoutIds
    // uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sixteen mappers are added, which matches the initial capacity, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_coremodel.DataBinderMapperImpl());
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

  // Layout tag -> layout resource id.
  public static class InnerLayoutIdLookup {
    /**
     * Filled once at class load with a single entry whose key string comes from the decoder call.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put(ByteStringDecryptor.decryptString(new byte[]{}, 0),
              BindingIds.PHRASE);
    }
  }
}
