/*
 * Maps three lottery layout resources to their generated binding classes. A static block registers
 * each AdManagerHolder resource id against a small local id. getDataBinder(View) turns a resource
 * id into that local id, checks the root view's tag against the string expected for that layout
 * and builds the matching binding. getLayoutId goes the other way, from a tag to a resource id.
 * collectDependencies lists sixteen mappers, including the core-model and open-source mappers in
 * this document.
 */
package com.mc.cpyr.module_lottery;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.lottery.module.ui.AdManagerHolder;
import app.lottery.module.ui.databinding.AdEventChannel;
import app.lottery.module.ui.databinding.LotteryHeaderBinding;
import app.lottery.module.ui.databinding.LotteryItemBinding;

import app.codec.ByteStringDecryptor;
import app.codec.StringDecoder;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, which the lookups
   * below read as not registered.
   */
  private static final int LAYOUT_LOTTERYITEMBINDING = 1;

  private static final int LAYOUT_LOTTERYHEADERBINDING = 2;

  private static final int LAYOUT_ADEVENTCHANNEL = 3;

  public static final SparseIntArray layoutIds = new SparseIntArray(3);

  static {
    // Keys are resource ids and values are the local ids above; for example,
    // AdManagerHolder.lottery_header is stored against 2.
    layoutIds.put(AdManagerHolder.lottery_item, LAYOUT_LOTTERYITEMBINDING);
    layoutIds.put(AdManagerHolder.lottery_header, LAYOUT_LOTTERYHEADERBINDING);
    layoutIds.put(AdManagerHolder.ad_event_channel, LAYOUT_ADEVENTCHANNEL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    if (layoutIds.get(layoutId) <= 0) {
      return null;
    }
    if (views[0].getTag() == null) {
      throw new RuntimeException(ByteStringDecryptor.decode(new byte[]{}, 67));
    }
    // Even for a registered layout, this overload only checks views[0] for a tag and then returns
    // null; bindings are built only by the single-view overload.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException(ByteStringDecryptor.decode(new byte[]{}, 187));
      }
      // Worked path: a layoutId of AdManagerHolder.lottery_item gives local id 1, so the first
      // case compares the tag with its expected string and returns a new LotteryItemBinding on a
      // match.
      switch(localizedLayoutId) {
        case  LAYOUT_LOTTERYITEMBINDING: {
          if (ByteStringDecryptor.decode(new byte[]{}, 53).equals(tag)) {
            return new LotteryItemBinding(component, view);
          }
          // A tag that does not match ends the call with an IllegalArgumentException whose message
          // ends with that tag, instead of building a binding for another layout.
          throw new IllegalArgumentException(ByteStringDecryptor.decode(new byte[]{}, 252) + tag);
        }
        case  LAYOUT_LOTTERYHEADERBINDING: {
          if (StringDecoder.decode(new byte[]{}, 75).equals(tag)) {
            return new LotteryHeaderBinding(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 95) + tag);
        }
        case  LAYOUT_ADEVENTCHANNEL: {
          if (ByteStringDecryptor.decode(new byte[]{}, 246).equals(tag)) {
            return new AdEventChannel(component, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 51) + tag);
        }
      }
    }
    // Ids absent from layoutIds skip the tag check entirely and return null.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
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

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerLayoutIdLookup {
    /**
     * Capacity 3 matches the three puts below; each key is a tag string and each value is the
     * resource id that getLayoutId returns for it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(3);

    static {
      sKeys.put(StringDecoder.decode(new byte[]{}, 255), AdManagerHolder.lottery_item);
      sKeys.put(ByteStringDecryptor.decode(new byte[]{}, 30), AdManagerHolder.lottery_header);
      sKeys.put(ByteStringDecryptor.decode(new byte[]{}, 187), AdManagerHolder.ad_event_channel);
    }
  }
}
