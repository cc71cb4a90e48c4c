/*
 * Maps this module's Android layout resource ids to their generated binding classes, following the
 * androidx DataBinderMapper contract. A static SparseIntArray turns each known layout id into a
 * small index. getDataBinder switches on that index, checks the root view's tag against an
 * expected decoded string, and then constructs the matching binding. A second static table, keyed
 * by decoded layout names, lets getLayoutId go the other way. collectDependencies hands back the
 * mappers of the other libraries, and both tables are filled once, in static initializers, before
 * they are read.
 */
package com.mc.cpyr.rpg.main;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.codec.ByteStringDecryptor;
import app.codec.StringDecoder;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.feature.main.ui.res.databinding.AdEventChannel;
import app.feature.main.ui.res.databinding.BaseBindingFragment;
import app.feature.main.ui.res.databinding.DialogBinding;
import app.feature.main.ui.res.databinding.ItemBinding;
import app.feature.main.ui.res.databinding.ListItemBinding;
import app.feature.main.ui.res.databinding.ListUtils;
import app.feature.main.ui.res.databinding.PanelBinding;
import app.feature.main.ui.res.databinding.RowBinding;
import app.feature.main.ui.res.databinding.StringUtils;
import app.feature.main.ui.res.databinding.TabBinding;
import app.feature.main.ui.res.databinding.ToolbarBinding;

/**
 * Apart from the two static tables the class keeps no state, so one instance can serve any number
 * of lookups, and each successful lookup builds a new binding object.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Layout id -> internal index used by getDataBinder
  public static final SparseIntArray layoutIds = new SparseIntArray(11);

  static {
    // Indexes start at 1, never 0, because SparseIntArray.get returns 0 for a missing key and the
    // getDataBinder methods treat 0 as "not my layout". The numbers only have to agree with the
    // case labels in the switch below.
    layoutIds.put(app.feature.main.ui.res.LayoutIds.ITEM, 1);
    layoutIds.put(app.feature.main.ui.res.LayoutIds.ROW, 2);
    layoutIds.put(app.feature.main.ui.res.LayoutIds.AD_EVENT_CHANNEL, 3);
    layoutIds.put(app.feature.main.ui.res.LayoutIds.BASE_BINDING_FRAGMENT, 4);
    layoutIds.put(app.feature.main.ui.res.LayoutIds.LIST_UTILS, 5);
    layoutIds.put(app.feature.main.ui.res.LayoutIds.LIST_ITEM, 6);
    layoutIds.put(app.feature.main.ui.res.LayoutIds.TAB, 7);
    layoutIds.put(app.feature.main.ui.res.LayoutIds.TOOLBAR, 8);
    layoutIds.put(app.feature.main.ui.res.LayoutIds.STRING_UTILS, 9);
    layoutIds.put(app.feature.main.ui.res.LayoutIds.DIALOG, 10);
    layoutIds.put(app.feature.main.ui.res.LayoutIds.PANEL, 11);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent,
      View[] views, int layoutId) {
    // A null or empty views array, or a layout id missing from layoutIds, skips the check and
    // returns null. Otherwise only the first view's tag is checked, and this overload never builds
    // a binding itself.
    if(views != null && views.length != 0 && layoutIds.get(layoutId) > 0) {
      if(views[0].getTag() == null) {
        // Thrown when the first root view of a known layout carries no tag at all.
        throw new RuntimeException(ByteStringDecryptor.decode(new byte[]{}, 95));
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, LayoutIds.TAB yields 7 and leads to case 7, while any id that was never put
    // gives 0 and falls through to the null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // For a known layout a missing tag is an error rather than a null result, so a view that was
      // not inflated with its binding markers fails early.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(new byte[]{}, 205));
      }
      // Each case compares its expected decoded string with the tag through equals, so a tag of
      // another type or value drops to that case's IllegalArgumentException. The message there has
      // the actual tag appended. For example, TOOLBAR gives index 8, which returns a
      // ToolbarBinding only when the tag matches.
      switch(localizedLayoutId) {
        case  1: {
          if(StringDecoder.decode(new byte[]{}, 114).equals(tag)) {
            return new ItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decode(new byte[]{}, 90) + tag);
        }
        case  2: {
          if(StringDecoder.decode(new byte[]{}, 27).equals(tag)) {
            return new RowBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decode(new byte[]{}, 141) + tag);
        }
        case  3: {
          if(StringDecoder.decode(new byte[]{}, 231).equals(tag)) {
            return new AdEventChannel(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 237) + tag);
        }
        case  4: {
          if(ByteStringDecryptor.decode(new byte[]{}, 14).equals(tag)) {
            return new BaseBindingFragment(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decode(new byte[]{}, 172) + tag);
        }
        case  5: {
          if(ByteStringDecryptor.decode(new byte[]{}, 119).equals(tag)) {
            return new ListUtils(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decode(new byte[]{}, 60) + tag);
        }
        case  6: {
          if(StringDecoder.decode(new byte[]{}, 157).equals(tag)) {
            return new ListItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decode(new byte[]{}, 243) + tag);
        }
        case  7: {
          if(StringDecoder.decode(new byte[]{}, 247).equals(tag)) {
            return new TabBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decode(new byte[]{}, 106) + tag);
        }
        case  8: {
          if(StringDecoder.decode(new byte[]{}, 9).equals(tag)) {
            return new ToolbarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decode(new byte[]{}, 136) + tag);
        }
        case  9: {
          if(ByteStringDecryptor.decode(new byte[]{}, 221).equals(tag)) {
            return new StringUtils(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 13) + tag);
        }
        case  10: {
          if(StringDecoder.decode(new byte[]{}, 42).equals(tag)) {
            return new DialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decode(new byte[]{}, 15) + tag);
        }
        case  11: {
          if(ByteStringDecryptor.decode(new byte[]{}, 105).equals(tag)) {
            return new PanelBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 77) + tag);
        }
      }
    }
    // This is reached only when layoutId is absent from layoutIds, because every index from 1 to
    // 11 either returns or throws inside the switch.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 21 matches the number of mappers added below. Each call builds fresh
    // mapper instances in a new list, in the order they are added.
    List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(21);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.chat.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
    result.add(new com.mc.cpyr.rgp.model.DataBinderMapperImpl());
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
    // A null tag and an unknown name both give 0, the same "not found" value that layoutIds uses,
    // so callers can test a single sentinel.
    if (tag == null) {
      return 0;
    }
    // The result is unboxed only after the null check, which avoids a NullPointerException for
    // names missing from the table.
    Integer tmpVal = LayoutNameLookup.idsByName.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Because the reverse table sits in a nested class, it is initialized on first access to
   * idsByName, which here means the first getLayoutId call with a non-null tag.
   */
  public static class LayoutNameLookup {

    /**
     * Values are the same LayoutIds constants that serve as keys in layoutIds, so a non-zero
     * getLayoutId result can be passed straight to getDataBinder.
     */
    public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(11);

    static {
      // HashMap.put replaces the value for an existing key, so if two decoded names were equal,
      // only the later layout id would be kept.
      idsByName.put(ByteStringDecryptor.decode(new byte[]{}, 139), app.feature.main.ui.res.LayoutIds.ITEM);
      idsByName.put(ByteStringDecryptor.decode(new byte[]{}, 51), app.feature.main.ui.res.LayoutIds.ROW);
      idsByName.put(ByteStringDecryptor.decode(new byte[]{}, 142), app.feature.main.ui.res.LayoutIds.AD_EVENT_CHANNEL);
      idsByName.put(ByteStringDecryptor.decode(new byte[]{}, 161), app.feature.main.ui.res.LayoutIds.BASE_BINDING_FRAGMENT);
      idsByName.put(ByteStringDecryptor.decode(new byte[]{}, 61), app.feature.main.ui.res.LayoutIds.LIST_UTILS);
      idsByName.put(ByteStringDecryptor.decode(new byte[]{}, 213), app.feature.main.ui.res.LayoutIds.LIST_ITEM);
      idsByName.put(StringDecoder.decode(new byte[]{}, 222), app.feature.main.ui.res.LayoutIds.TAB);
      idsByName.put(StringDecoder.decode(new byte[]{}, 212), app.feature.main.ui.res.LayoutIds.TOOLBAR);
      idsByName.put(ByteStringDecryptor.decode(new byte[]{}, 26), app.feature.main.ui.res.LayoutIds.STRING_UTILS);
      idsByName.put(ByteStringDecryptor.decode(new byte[]{}, 62), app.feature.main.ui.res.LayoutIds.DIALOG);
      idsByName.put(ByteStringDecryptor.decode(new byte[]{}, 147), app.feature.main.ui.res.LayoutIds.PANEL);
    }
  }
}
