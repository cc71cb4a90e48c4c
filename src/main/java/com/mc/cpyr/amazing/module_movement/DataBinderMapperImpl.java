/*
 * Creates the binding objects for the three data-binding layouts of this module, and lists the
 * mappers of the other modules it relies on. A layout id is first looked up in layoutTypes to get
 * a kind from 1 to 3. The switch then checks that the view's tag equals that kind's expected
 * string and builds the matching binding class. getLayoutId maps a tag string back to a layout id
 * through the nested LayoutLookup table. Every table is static and filled once in static
 * initializers.
 */
package com.mc.cpyr.amazing.module_movement;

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
import app.module.movement.ItemType;
import app.module.movement.databinding.ItemBasementLineItemBindingImpl;
import app.module.movement.databinding.ItemEventChannelLineItemBindingImpl;
import app.module.movement.databinding.OadBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the binding kind handled below.
    public static final SparseIntArray layoutTypes = new SparseIntArray(3);

    static {
        // The kinds 1 to 3 chosen here are the case labels of the switch in the single-view
        // getDataBinder, so a new layout needs both a put here and a new case there.
        layoutTypes.put(ItemType.item_basement_line_item, 1);
        layoutTypes.put(ItemType.item_event_channel_line_item, 2);
        layoutTypes.put(ItemType.oad, 3);
    }


    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if (views != null && views.length != 0) {
            // Only the first view's tag is examined. Even for a known layout with a tag present,
            // this overload still returns null.
            if (views.length > 0 && layoutTypes.get(layoutId) > 0) {
                Object tag = views[0].getTag();
                if (tag == null) {
                    throw new RuntimeException(ByteStringDecryptor.decryptString(new byte[]{}, 191));

                }
            }

            return null;
        } else {

            return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(final DataBindingComponent component, final View view,
                                         final int layoutId) {
        // Absent ids give 0 from SparseIntArray.get, which skips the whole block and returns null
        // at the end.
        int localizedLayoutId = layoutTypes.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // Any of the three layouts reached without a tag on its root view is treated as an
            // error instead of returning null.
            if (tag == null) {
                throw new RuntimeException(ByteStringDecryptor.decryptString(new byte[]{}, 140));
            }

            // There is no default branch. Only 1, 2 and 3 can come out of layoutTypes, and any
            // other value would fall through to return null.
            switch (localizedLayoutId) {
                case 1: {
                    // Each case compares the tag with its own expected string. For example, a view
                    // for item_basement_line_item that carries another layout's tag fails here and
                    // throws, even though the id lookup succeeded.
                    if (StringDecoder.decode(new byte[]{}, 181).equals(tag)) {
                        return new ItemBasementLineItemBindingImpl(component, view);
                    } else {
                        // The error message ends with the actual tag, which shows which layout the
                        // view was really inflated from.
                        throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 98) + tag);
                    }
                }
                case 2: {
                    if (StringDecoder.decode(new byte[]{}, 171).equals(tag)) {
                        return new ItemEventChannelLineItemBindingImpl(component, view);
                    } else {
                        throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 245) + tag);
                    }
                }
                // Kind 3 comes from ItemType.oad, and only a matching tag gives an OadBindingImpl.
                case 3: {
                    if (StringDecoder.decode(new byte[]{}, 194).equals(tag)) {
                        return new OadBindingImpl(component, view);
                    } else {
                        throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 190) + tag);
                    }
                }
            }
        }
        return null;
    }


    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 17 equals the number of dependency mappers added.
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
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
        // A null tag gives 0 without touching the map, so LayoutLookup is not loaded for it.
        if (tag == null) {
            return 0;
        }
        // Unknown tags give null from the HashMap, and that null is turned into 0 instead of being
        // unboxed.
        Integer tmpVal = LayoutLookup.layoutIdByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class LayoutLookup {
        /**
         * It is sized for the three layouts and filled once, when the class is first used.
         */
        public static final HashMap<String, Integer> layoutIdByName = new HashMap<String, Integer>(3);

        static {
            layoutIdByName.put(StringDecoder.decode(new byte[]{}, 33), ItemType.item_basement_line_item);
            // This key comes from ByteStringDecryptor while the other two come from StringDecoder.
            // Each key maps to the same ItemType id that layoutTypes uses.
            layoutIdByName.put(ByteStringDecryptor.decryptString(new byte[]{}, 58), ItemType.item_event_channel_line_item);
            layoutIdByName.put(StringDecoder.decode(new byte[]{}, 167), ItemType.oad);
        }
    }
}
