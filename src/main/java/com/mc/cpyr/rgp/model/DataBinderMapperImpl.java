/*
 * Maps layout resource ids to binding classes for the data binding framework. The static
 * layoutTypes table turns each of three layout ids into a code from 1 to 3. The single-view
 * getDataBinder looks up that code, checks the root view's tag against an expected string and
 * builds the matching binding. getLayoutId runs the reverse lookup, from tag string to layout id,
 * through LayoutTagMap, while collectDependencies hands the framework the mappers of other
 * modules.
 */
package com.mc.cpyr.rgp.model;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.feature.main.model.res.LayoutConstants;
import app.feature.main.model.res.databinding.AdEventChannel;
import app.feature.main.model.res.databinding.FirstBinding;
import app.feature.main.model.res.databinding.SecondBinding;
import app.codec.ByteStringDecryptor;
import app.codec.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so a code of 0 or
   * less means the layout is not handled here.
   */
  public static final SparseIntArray layoutTypes;

  static {
    layoutTypes = new SparseIntArray(3);
    layoutTypes.put(LayoutConstants.FIRST_LAYOUT, 1);
    layoutTypes.put(LayoutConstants.SECOND_LAYOUT, 2);
    layoutTypes.put(LayoutConstants.THIRD_LAYOUT, 3);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] arrayOfView,
      int layoutId) {
    // A null or empty array gives null, and an array whose first view is tagged also gives null,
    // since no binding is built for several views; only an untagged first view throws.
    if(arrayOfView == null || arrayOfView.length == 0) return null;
    if(layoutTypes.get(layoutId) <= 0) return null;
    if(arrayOfView[0].getTag() == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 72));
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent mBindingComponent, View view, int layoutId) {
    // For example, SECOND_LAYOUT gives code 2, which selects case 2 below.
    int code = layoutTypes.get(layoutId);
    if(code <= 0) return null;
    Object objTag = view.getTag();
    // The root view must carry a tag before any binding is chosen, so a missing tag fails here
    // with a RuntimeException rather than returning null.
    if(objTag == null) {
      throw new RuntimeException(StringDecoder.decode(new byte[]{}, 146));
    }
    switch(code) {
      case  1: {
        // Each case compares the tag by equals with one decoded string; a mismatch throws
        // IllegalArgumentException with the actual tag appended to the message.
        if(StringDecoder.decode(new byte[]{}, 255).equals(objTag)) {
          return new FirstBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 195) + objTag);
      }
      case  2: {
        if(ByteStringDecryptor.decryptString(new byte[]{}, 46).equals(objTag)) {
          return new SecondBinding(mBindingComponent, view);
        }
        throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 49) + objTag);
      }
      case  3: {
        if(StringDecoder.decode(new byte[]{}, 25).equals(objTag)) {
          return new AdEventChannel(mBindingComponent, view);
        }
        throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 78) + objTag);
      }
    }
    // Reached only for a code outside 1 to 3, which the static table never stores.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 19 equals the number of mappers added below, and the order of the adds is
    // the order of the returned list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(19);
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

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The null check before unboxing keeps an unknown tag from throwing NullPointerException.
    Integer tmpVal = LayoutTagMap.layoutIdsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class LayoutTagMap {
    public static final HashMap<String, Integer> layoutIdsByName;

    static {
      // Keys are decoded tag strings and values are the same three layout constants used in
      // layoutTypes, so the two tables cover the same layouts.
      layoutIdsByName = new HashMap<String, Integer>(3);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 123), LayoutConstants.FIRST_LAYOUT);
      layoutIdsByName.put(StringDecoder.decode(new byte[]{}, 184), LayoutConstants.SECOND_LAYOUT);
      layoutIdsByName.put(ByteStringDecryptor.decryptString(new byte[]{}, 141), LayoutConstants.THIRD_LAYOUT);
    }
  }
}
