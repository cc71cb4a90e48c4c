/*
 * Turns Android data binding requests for this module into generated binding objects. A layout
 * resource id goes through layoutIds to a case number from 1 to 15. The root view's tag is then
 * checked against the string expected for that case, and the matching binding class is built from
 * the component and view. getLayoutId works the other way, from a tag string to a layout id
 * through TagLookup. collectDependencies returns mappers from other modules, and the two lookup
 * tables are filled once in static initializers and only read after that.
 */
package com.mc.cpyr.chat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.codec.ByteStringDecryptor;
import app.codec.StringDecoder;
import app.settings5.LayoutConstants;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.settings5.databinding.FirstLayoutBinding;
import app.settings5.databinding.SecondLayoutBinding;
import app.settings5.databinding.ThirdLayoutBinding;
import app.settings5.databinding.SixthLayoutBinding;
import app.settings5.databinding.SeventhLayoutBinding;
import app.settings5.databinding.EighthLayoutBinding;
import app.settings5.databinding.TenthLayoutBinding;
import app.settings5.databinding.EleventhLayoutBinding;
import app.settings5.databinding.TwelfthLayoutBinding;
import app.settings5.databinding.ThirteenthLayoutBinding;
import app.settings5.databinding.FifteenthLayoutBinding;
import app.settings5.databinding.BaseBindingFragment;
import app.settings5.databinding.FragmentEmptyBinding;
import app.settings5.databinding.FragmentNetworkStateLoadingBinding;
import app.settings5.databinding.RewardDialogBinding;

public class  DataBinderMapperImpl extends DataBinderMapper {

  // Maps a layout resource id to its position in the binding switch below.
  public static final SparseIntArray layoutIds = new SparseIntArray(15);

  static {
    // Case numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
    // mean an unknown layout in both getDataBinder overloads. Each number here must match a case
    // label in the single-view switch, or a known layout would fall through to null.
    layoutIds.put(LayoutConstants.FIRST_LAYOUT, 1);
    layoutIds.put(LayoutConstants.SECOND_LAYOUT, 2);
    layoutIds.put(LayoutConstants.THIRD_LAYOUT, 3);
    layoutIds.put(LayoutConstants.BASE_BINDING_FRAGMENT_LAYOUT, 4);
    layoutIds.put(LayoutConstants.FRAGMENT_EMPTY_LAYOUT, 5);
    layoutIds.put(LayoutConstants.SIXTH_LAYOUT, 6);
    layoutIds.put(LayoutConstants.SEVENTH_LAYOUT, 7);
    layoutIds.put(LayoutConstants.EIGHTH_LAYOUT, 8);
    layoutIds.put(LayoutConstants.FRAGMENT_NETWORK_STATE_LOADING_LAYOUT, 9);
    layoutIds.put(LayoutConstants.TENTH_LAYOUT, 10);
    layoutIds.put(LayoutConstants.ELEVENTH_LAYOUT, 11);
    layoutIds.put(LayoutConstants.TWELFTH_LAYOUT, 12);
    layoutIds.put(LayoutConstants.THIRTEENTH_LAYOUT, 13);
    layoutIds.put(LayoutConstants.REWARD_DIALOG_LAYOUT, 14);
    layoutIds.put(LayoutConstants.FIFTEENTH_LAYOUT, 15);
  }

  /**
   * Overload for an array of root views. A null or empty array returns null before any lookup. For
   * a known layout it requires a non-null tag on the first view and otherwise reaches the final
   * return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if (views == null || views.length == 0) {
      return null;
    }
    // An unknown layoutId yields 0 here, so the tag check is skipped and the method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. views[0] exists because the null and empty cases have
      // already returned.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(ByteStringDecryptor.decryptString(new byte[]{}, 241));
      }
    }
    return null;
  }

  /**
   * Single-view overload. For example, a layoutId stored under FIRST_LAYOUT maps to 1, so the
   * view's tag must equal the case 1 string or an IllegalArgumentException that includes the tag
   * is thrown. Layout ids missing from layoutIds skip all checks and return null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view is dereferenced only for a known layout, so a null view throws
      // NullPointerException here but returns null for an unknown layoutId.
      Object tag = view.getTag();
      // A null tag fails before the switch, so every case below compares against a tag that is
      // known to be non-null.
      if(tag == null) {
        throw new RuntimeException(ByteStringDecryptor.decryptString(new byte[]{}, 214));
      }
      // Each case calls equals on the expected string with the tag as the argument, so a tag of
      // another type fails the match and reaches that case's throw instead of a
      // ClassCastException.
      switch(localizedLayoutId) {
        case  1: {
          if (ByteStringDecryptor.decryptString(new byte[]{}, 137).equals(tag)) {
            return new FirstLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 167) + tag);
        }
        case  2: {
          if (StringDecoder.decodeString(new byte[]{}, 51).equals(tag)) {
            return new SecondLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 168) + tag);
        }
        case  3: {
          if (StringDecoder.decodeString(new byte[]{}, 1).equals(tag)) {
            return new ThirdLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 208) + tag);
        }
        case  4: {
          if (ByteStringDecryptor.decryptString(new byte[]{}, 160).equals(tag)) {
            // Case 4 builds BaseBindingFragment with the same two-argument constructor that every
            // other case uses.
            return new BaseBindingFragment(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 79) + tag);
        }
        case  5: {
          if (ByteStringDecryptor.decryptString(new byte[]{}, 142).equals(tag)) {
            return new FragmentEmptyBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 99) + tag);
        }
        case  6: {
          if (StringDecoder.decodeString(new byte[]{}, 243).equals(tag)) {
            return new SixthLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 83) + tag);
        }
        case  7: {
          if (StringDecoder.decodeString(new byte[]{}, 47).equals(tag)) {
            return new SeventhLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 182) + tag);
        }
        case  8: {
          if (ByteStringDecryptor.decryptString(new byte[]{}, 148).equals(tag)) {
            return new EighthLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 60) + tag);
        }
        case  9: {
          if (StringDecoder.decodeString(new byte[]{}, 216).equals(tag)) {
            return new FragmentNetworkStateLoadingBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 239) + tag);
        }
        case  10: {
          if (StringDecoder.decodeString(new byte[]{}, 213).equals(tag)) {
            return new TenthLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 22) + tag);
        }
        case  11: {
          if (ByteStringDecryptor.decryptString(new byte[]{}, 51).equals(tag)) {
            return new EleventhLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 21) + tag);
        }
        case  12: {
          if (ByteStringDecryptor.decryptString(new byte[]{}, 252).equals(tag)) {
            return new TwelfthLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(StringDecoder.decodeString(new byte[]{}, 109) + tag);
        }
        case  13: {
          if (StringDecoder.decodeString(new byte[]{}, 177).equals(tag)) {
            return new ThirteenthLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 173) + tag);
        }
        case  14: {
          if (StringDecoder.decodeString(new byte[]{}, 15).equals(tag)) {
            return new RewardDialogBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 143) + tag);
        }
        case  15: {
          if (ByteStringDecryptor.decryptString(new byte[]{}, 247).equals(tag)) {
            return new FifteenthLayoutBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 144) + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutIds, because layoutIds holds only values 1 to
    // 15 and every one of those cases either returns or throws.
    return null;
  }

  /**
   * Returns twenty mappers, each a new instance on every call, in the order they are added below.
   * The list is built fresh, so callers can change it without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // An initial capacity of 20 matches the exact number of add calls, so the list never grows
    // while it is filled.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(20);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
    result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
    result.add(new com.dn.vi.ext.DataBinderMapperImpl());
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

  /**
   * Maps a tag back to a layout id. A null tag returns 0 before the map is touched, and a tag that
   * is not in the map also returns 0. A known tag, such as the one stored for FIRST_LAYOUT,
   * returns LayoutConstants.FIRST_LAYOUT.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading TagLookup.tagLayoutIds triggers TagLookup's static initializer on first use of that
    // class, not when DataBinderMapperImpl itself loads. The map's null result for a missing key
    // is converted to 0 on the next line, so auto-unboxing never sees null.
    Integer tmpVal = TagLookup.tagLayoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  // Maps a view tag to its layout resource id.
  public static class TagLookup {
    /**
     * Holds fifteen entries, one for each layout registered in layoutIds. If two keys decoded to
     * the same string, the later put would replace the earlier layout id and one layout could no
     * longer be found by tag.
     */
    public static final HashMap<String, Integer> tagLayoutIds = new HashMap<String, Integer>(15);

    static {
      // Keys are computed once, during class initialization, by the two decoding helpers. Lookups
      // use String equality, so a tag must match the decoded string exactly, including case.
      tagLayoutIds.put(ByteStringDecryptor.decryptString(new byte[]{}, 149), LayoutConstants.FIRST_LAYOUT);
      tagLayoutIds.put(StringDecoder.decodeString(new byte[]{}, 232), LayoutConstants.SECOND_LAYOUT);
      tagLayoutIds.put(StringDecoder.decodeString(new byte[]{}, 180), LayoutConstants.THIRD_LAYOUT);
      tagLayoutIds.put(StringDecoder.decodeString(new byte[]{}, 72), LayoutConstants.BASE_BINDING_FRAGMENT_LAYOUT);
      tagLayoutIds.put(ByteStringDecryptor.decryptString(new byte[]{}, 70), LayoutConstants.FRAGMENT_EMPTY_LAYOUT);
      tagLayoutIds.put(StringDecoder.decodeString(new byte[]{}, 66), LayoutConstants.SIXTH_LAYOUT);
      tagLayoutIds.put(ByteStringDecryptor.decryptString(new byte[]{}, 87), LayoutConstants.SEVENTH_LAYOUT);
      tagLayoutIds.put(ByteStringDecryptor.decryptString(new byte[]{}, 63), LayoutConstants.EIGHTH_LAYOUT);
      tagLayoutIds.put(StringDecoder.decodeString(new byte[]{}, 178), LayoutConstants.FRAGMENT_NETWORK_STATE_LOADING_LAYOUT);
      tagLayoutIds.put(StringDecoder.decodeString(new byte[]{}, 111), LayoutConstants.TENTH_LAYOUT);
      tagLayoutIds.put(StringDecoder.decodeString(new byte[]{}, 85), LayoutConstants.ELEVENTH_LAYOUT);
      tagLayoutIds.put(StringDecoder.decodeString(new byte[]{}, 207), LayoutConstants.TWELFTH_LAYOUT);
      tagLayoutIds.put(ByteStringDecryptor.decryptString(new byte[]{}, 185), LayoutConstants.THIRTEENTH_LAYOUT);
      tagLayoutIds.put(StringDecoder.decodeString(new byte[]{}, 137), LayoutConstants.REWARD_DIALOG_LAYOUT);
      tagLayoutIds.put(ByteStringDecryptor.decryptString(new byte[]{}, 11), LayoutConstants.FIFTEENTH_LAYOUT);
    }
  }
}
