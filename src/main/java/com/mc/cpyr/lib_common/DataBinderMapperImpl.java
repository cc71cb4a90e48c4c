/*
 * Resolves this module's data binding layouts to their LayoutBinding classes. getLayoutId turns a
 * layout tag string into an id through LayoutIdLookup.nameToBrId. getDataBinder turns such an id
 * into a case number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the
 * string expected for that case, and constructs the matching binding. Both tables are filled once
 * in static initializers and only read afterwards, and the BR values stored in the tag table are
 * the keys of the id table, so the two must be edited together. collectDependencies returns new
 * instances of the mappers of fourteen other modules.
 */
package com.mc.cpyr.lib_common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import app.codec.ByteStringDecryptor;
import app.codec.StringDecoder;
import app.ui.resources.BR;
import app.ui.binding4.LayoutBinding1;
import app.ui.binding4.LayoutBinding2;
import app.ui.binding4.LayoutBinding3;
import app.ui.binding4.LayoutBinding4;
import app.ui.binding4.LayoutBinding5;
import app.ui.binding4.LayoutBinding6;
import app.ui.binding4.LayoutBinding7;
import app.ui.binding4.LayoutBinding8;
import app.ui.binding4.LayoutBinding9;
import app.ui.binding4.LayoutBinding10;
import app.ui.binding4.LayoutBinding11;
import app.ui.binding4.LayoutBinding12;
import app.ui.binding4.LayoutBinding13;
import app.ui.binding4.LayoutBinding14;
import app.ui.binding4.LayoutBinding15;
import app.ui.binding4.LayoutBinding16;
import app.ui.binding4.LayoutBinding17;
import app.ui.binding4.LayoutBinding18;
import app.ui.binding4.LayoutBinding19;
import app.ui.binding4.LayoutBinding20;
import app.ui.binding4.LayoutBinding21;
import app.ui.binding4.LayoutBinding22;
import app.ui.binding4.LayoutBinding23;
import app.ui.binding4.LayoutBinding24;
import app.ui.binding4.LayoutBinding25;
import app.ui.binding4.LayoutBinding26;
import app.ui.binding4.LayoutBinding27;

/**
 * Implements the androidx DataBinderMapper contract for the 27 layouts registered below, answering
 * null or 0 for ids and tags it does not know.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

   // Maps layout resource ids to the case numbers used in getDataBinder.
   public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

   static {
      // Each BR value gets a distinct case number from 1 to 27. SparseIntArray.get returns 0 for a
      // missing key, so numbering must start at 1, and 0 means "unknown" to both getDataBinder
      // overloads. If two BR values were equal, the later put would overwrite the earlier one and
      // that layout's case would become unreachable.
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId1, 1);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId2, 2);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId3, 3);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId4, 4);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId5, 5);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId6, 6);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId7, 7);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId8, 8);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId9, 9);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId10, 10);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId11, 11);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId12, 12);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId13, 13);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId14, 14);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId15, 15);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId16, 16);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId17, 17);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId18, 18);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId19, 19);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId20, 20);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId21, 21);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId22, 22);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId23, 23);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId24, 24);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId25, 25);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId26, 26);
      INTERNAL_LAYOUT_ID_LOOKUP.put(BR.brId27, 27);
   }

   /**
    * Multi-root overload, which never builds a binding. A null or empty array, or an unregistered
    * layout id, gives null. For a registered id it only checks that the first view carries a tag,
    * throwing if not, and then still returns null.
    */
   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
      // Returning here before views[0] is read keeps the indexing below inside the array.
      if(views == null || views.length == 0) {
         return null;
      }
      // Unregistered ids give 0 and skip the tag check, so only the 27 known layouts can throw
      // here.
      if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
         if(views[0].getTag() == null) {
            // A missing tag raises a RuntimeException rather than the null used for unknown ids,
            // so callers can tell the two outcomes apart.
            throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 26));
         }
      }
      return null;
   }

   /**
    * Single-root overload and the only path that creates bindings. layoutId is mapped to a case
    * number, the view's tag is compared with the string expected for that case, and on a match the
    * LayoutBinding class with the same number is constructed from the given component and view.
    */
   @Override
   public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
      // Example: a layoutId equal to BR.brId5 yields 5 and lands in case 5, while an id absent
      // from the table yields 0 and falls through to the final return null.
      int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
      // The view's tag is read only after this test, so unknown layouts never touch the view.
      if(localizedLayoutId > 0) {
         // Read once and reused by every case's comparison and error message.
         final Object tag = view.getTag();
         // Rejected before the switch, because otherwise each case's equals would see null, fail
         // to match, and throw an IllegalArgumentException ending in "null" instead.
         if(tag == null) {
            throw new RuntimeException(ByteStringDecryptor.decryptString(new byte[]{}, 34));
         }
         // The cases cover exactly 1 through 27, matching every value in
         // INTERNAL_LAYOUT_ID_LOOKUP, so a registered id never leaves the switch without returning
         // or throwing. Each expected string and message prefix comes from either StringDecoder or
         // ByteStringDecryptor and is produced again on every call.
         switch(localizedLayoutId) {
            // Every case follows one pattern: equals is called on the expected String with the tag
            // as argument. A tag that is not a String, or one with different text, does not match,
            // and the case throws IllegalArgumentException with a decoded prefix followed by the
            // tag's string form.
            case  1: {
               if(ByteStringDecryptor.decryptString(new byte[]{}, 137).equals(tag)) {
                  return new LayoutBinding1(bindingComponent, view);
               }
               throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 196) + tag);
            }
            case  2: {
               if(StringDecoder.decryptString(new byte[]{}, 37).equals(tag)) {
                  return new LayoutBinding2(bindingComponent, view);
               }
               throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 186) + tag);
            }
            case  3: {
               if(ByteStringDecryptor.decryptString(new byte[]{}, 48).equals(tag)) {
                  return new LayoutBinding3(bindingComponent, view);
               }
               throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 124) + tag);
            }
            case  4: {
               if(StringDecoder.decryptString(new byte[]{}, 90).equals(tag)) {
                  return new LayoutBinding4(bindingComponent, view);
               }
               throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 218) + tag);
            }
            case  5: {
               if(StringDecoder.decryptString(new byte[]{}, 166).equals(tag)) {
                  return new LayoutBinding5(bindingComponent, view);
               }
               throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 123) + tag);
            }
            case  6: {
               if(StringDecoder.decryptString(new byte[]{}, 240).equals(tag)) {
                  return new LayoutBinding6(bindingComponent, view);
               }
               throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 201) + tag);
            }
            case  7: {
               if(ByteStringDecryptor.decryptString(new byte[]{}, 149).equals(tag)) {
                  return new LayoutBinding7(bindingComponent, view);
               }
               throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 181) + tag);
            }
            case  8: {
               if(ByteStringDecryptor.decryptString(new byte[]{}, 185).equals(tag)) {
                  return new LayoutBinding8(bindingComponent, view);
               }
               throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 69) + tag);
            }
            case  9: {
               if(ByteStringDecryptor.decryptString(new byte[]{}, 88).equals(tag)) {
                  return new LayoutBinding9(bindingComponent, view);
               }
               throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 159) + tag);
            }
            case  10: {
               if(StringDecoder.decryptString(new byte[]{}, 147).equals(tag)) {
                  return new LayoutBinding10(bindingComponent, view);
               }
               throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 139) + tag);
            }
            case  11: {
               if(ByteStringDecryptor.decryptString(new byte[]{}, 234).equals(tag)) {
                  return new LayoutBinding11(bindingComponent, view);
               }
               throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 95) + tag);
            }
            case  12: {
               if(StringDecoder.decryptString(new byte[]{}, 108).equals(tag)) {
                  return new LayoutBinding12(bindingComponent, view);
               }
               throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 141) + tag);
            }
            case  13: {
               if(ByteStringDecryptor.decryptString(new byte[]{}, 6).equals(tag)) {
                  return new LayoutBinding13(bindingComponent, view);
               }
               throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 44) + tag);
            }
            case  14: {
               if(StringDecoder.decryptString(new byte[]{}, 77).equals(tag)) {
                  return new LayoutBinding14(bindingComponent, view);
               }
               throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 98) + tag);
            }
            case  15: {
               if(ByteStringDecryptor.decryptString(new byte[]{}, 122).equals(tag)) {
                  return new LayoutBinding15(bindingComponent, view);
               }
               throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 175) + tag);
            }
            case  16: {
               if(StringDecoder.decryptString(new byte[]{}, 18).equals(tag)) {
                  return new LayoutBinding16(bindingComponent, view);
               }
               throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 137) + tag);
            }
            case  17: {
               if(StringDecoder.decryptString(new byte[]{}, 73).equals(tag)) {
                  return new LayoutBinding17(bindingComponent, view);
               }
               throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 33) + tag);
            }
            case  18: {
               if(StringDecoder.decryptString(new byte[]{}, 236).equals(tag)) {
                  return new LayoutBinding18(bindingComponent, view);
               }
               throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 247) + tag);
            }
            case  19: {
               if(StringDecoder.decryptString(new byte[]{}, 131).equals(tag)) {
                  return new LayoutBinding19(bindingComponent, view);
               }
               throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 0) + tag);
            }
            case  20: {
               if(ByteStringDecryptor.decryptString(new byte[]{}, 17).equals(tag)) {
                  return new LayoutBinding20(bindingComponent, view);
               }
               throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 248) + tag);
            }
            case  21: {
               if(StringDecoder.decryptString(new byte[]{}, 56).equals(tag)) {
                  return new LayoutBinding21(bindingComponent, view);
               }
               throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 122) + tag);
            }
            case  22: {
               if(StringDecoder.decryptString(new byte[]{}, 60).equals(tag)) {
                  return new LayoutBinding22(bindingComponent, view);
               }
               throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 24) + tag);
            }
            case  23: {
               if(StringDecoder.decryptString(new byte[]{}, 141).equals(tag)) {
                  return new LayoutBinding23(bindingComponent, view);
               }
               throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 217) + tag);
            }
            case  24: {
               if(StringDecoder.decryptString(new byte[]{}, 28).equals(tag)) {
                  return new LayoutBinding24(bindingComponent, view);
               }
               throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 241) + tag);
            }
            case  25: {
               if(StringDecoder.decryptString(new byte[]{}, 176).equals(tag)) {
                  return new LayoutBinding25(bindingComponent, view);
               }
               throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 59) + tag);
            }
            case  26: {
               if(StringDecoder.decryptString(new byte[]{}, 42).equals(tag)) {
                  return new LayoutBinding26(bindingComponent, view);
               }
               throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 62) + tag);
            }
            // Last case. A new layout needs a BR entry with case number 28 in
            // INTERNAL_LAYOUT_ID_LOOKUP, a matching case here, and a tag entry in LayoutIdLookup.
            case  27: {
               if(ByteStringDecryptor.decryptString(new byte[]{}, 94).equals(tag)) {
                  return new LayoutBinding27(bindingComponent, view);
               }
               throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 66) + tag);
            }
         }
      }
      // Reached only for layout ids missing from the table, since every registered case returns or
      // throws.
      return null;
   }

   /**
    * Builds a new list of fourteen freshly constructed mappers on each call, with nothing cached.
    * The order of the adds is the order of the returned list.
    */
   @Override
   public List<DataBinderMapper> collectDependencies() {
      // Initial capacity 14 equals the number of adds below, so the list does not grow while it is
      // filled.
      ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
      result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      result.add(new com.chad.library.DataBinderMapperImpl());
      result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
      result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
      result.add(new com.dn.vi.ext.DataBinderMapperImpl());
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
    * Reverse lookup from a layout tag to the id that getDataBinder accepts. A null tag and an
    * unregistered tag both give 0, the same value INTERNAL_LAYOUT_ID_LOOKUP reports for unknown
    * ids.
    */
   @Override
   public int getLayoutId(String tag) {
      if (tag == null) {
         return 0;
      }
      // Trace: the first string put into nameToBrId maps to BR.brId1, which
      // INTERNAL_LAYOUT_ID_LOOKUP maps to case 1. That tag therefore leads to LayoutBinding1 if
      // the view's own tag also equals case 1's expected string.
      Integer tmpVal = LayoutIdLookup.nameToBrId.get(tag);
      // Testing for null before returning avoids a NullPointerException from unboxing a missing
      // entry into int.
      return tmpVal == null ? 0 : tmpVal;
   }

   /**
    * Holder for the tag table. As a nested static class, its initializer runs on first access to
    * nameToBrId, such as from getLayoutId, not when DataBinderMapperImpl itself loads, so the 27
    * decode calls are deferred until then.
    */
   public static class LayoutIdLookup {

        // Maps layout tags to layout resource ids.
        public static final HashMap<String, Integer> nameToBrId = new HashMap<String, Integer>(27);

        static {
            // Keys are decoded during class initialization. If two decoded strings were equal, the
            // later put would replace the earlier mapping and that layout could no longer be found
            // by tag. Values are the same BR constants that key INTERNAL_LAYOUT_ID_LOOKUP, in the
            // same 1 to 27 order.
            nameToBrId.put(ByteStringDecryptor.decryptString(new byte[]{}, 152), BR.brId1);
            nameToBrId.put(ByteStringDecryptor.decryptString(new byte[]{}, 166), BR.brId2);
            nameToBrId.put(ByteStringDecryptor.decryptString(new byte[]{}, 95), BR.brId3);
            nameToBrId.put(ByteStringDecryptor.decryptString(new byte[]{}, 43), BR.brId4);
            nameToBrId.put(StringDecoder.decryptString(new byte[]{}, 100), BR.brId5);
            nameToBrId.put(ByteStringDecryptor.decryptString(new byte[]{}, 126), BR.brId6);
            nameToBrId.put(StringDecoder.decryptString(new byte[]{}, 120), BR.brId7);
            nameToBrId.put(StringDecoder.decryptString(new byte[]{}, 49), BR.brId8);
            nameToBrId.put(ByteStringDecryptor.decryptString(new byte[]{}, 232), BR.brId9);
            nameToBrId.put(ByteStringDecryptor.decryptString(new byte[]{}, 153), BR.brId10);
            nameToBrId.put(StringDecoder.decryptString(new byte[]{}, 171), BR.brId11);
            nameToBrId.put(StringDecoder.decryptString(new byte[]{}, 91), BR.brId12);
            nameToBrId.put(ByteStringDecryptor.decryptString(new byte[]{}, 233), BR.brId13);
            nameToBrId.put(ByteStringDecryptor.decryptString(new byte[]{}, 5), BR.brId14);
            nameToBrId.put(StringDecoder.decryptString(new byte[]{}, 53), BR.brId15);
            nameToBrId.put(ByteStringDecryptor.decryptString(new byte[]{}, 201), BR.brId16);
            nameToBrId.put(ByteStringDecryptor.decryptString(new byte[]{}, 182), BR.brId17);
            nameToBrId.put(StringDecoder.decryptString(new byte[]{}, 254), BR.brId18);
            nameToBrId.put(StringDecoder.decryptString(new byte[]{}, 79), BR.brId19);
            nameToBrId.put(StringDecoder.decryptString(new byte[]{}, 102), BR.brId20);
            nameToBrId.put(ByteStringDecryptor.decryptString(new byte[]{}, 100), BR.brId21);
            nameToBrId.put(StringDecoder.decryptString(new byte[]{}, 245), BR.brId22);
            nameToBrId.put(StringDecoder.decryptString(new byte[]{}, 252), BR.brId23);
            nameToBrId.put(StringDecoder.decryptString(new byte[]{}, 71), BR.brId24);
            nameToBrId.put(ByteStringDecryptor.decryptString(new byte[]{}, 245), BR.brId25);
            nameToBrId.put(StringDecoder.decryptString(new byte[]{}, 195), BR.brId26);
            // Final entry, which pairs through BR.brId27 with case 27 in getDataBinder.
            nameToBrId.put(StringDecoder.decryptString(new byte[]{}, 83), BR.brId27);
        }
    }
}
