/*
 * Resolves four item layouts to their binding classes for the Android data binding runtime.
 * layoutIds maps each TrackerIds layout id to a local index from 1 to 4, and getDataBinder
 * switches on that index. The root view's tag must then equal the string expected for that index
 * before ConsoleBinding, FlowTextBinding, AdEventChannel or RecyclerFlowBinding is built. idByName
 * goes the other way, from a tag name to a TrackerIds id, for getLayoutId, and layout ids it does
 * not hold are left to the six mappers from collectDependencies.
 */
package com.tz.gg.appproxy;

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
import app.module.proxy.ui.TrackerIds;
import app.module.proxy.ui.binding.AdEventChannel;
import app.ui.binding2.ConsoleBinding;
import app.ui.binding2.FlowTextBinding;
import app.ui.binding2.RecyclerFlowBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices 1 to 4 must be distinct and nonzero, since 0 is the value SparseIntArray.get
     * gives for an id that was never put.
     */
    private static final int LAYOUT_ITEMONE = 1;

    private static final int LAYOUT_ITEMTWO = 2;

    private static final int LAYOUT_ITEMTHREE = 3;

    private static final int LAYOUT_ITEMFOUR = 4;

    /**
     * Filled once in the static block below before any lookup; capacity 4 fits the four puts.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(TrackerIds.ITEM_ONE, LAYOUT_ITEMONE);
        layoutIds.put(TrackerIds.ITEM_TWO, LAYOUT_ITEMTWO);
        layoutIds.put(TrackerIds.ITEM_THREE, LAYOUT_ITEMTHREE);
        layoutIds.put(TrackerIds.ITEM_FOUR, LAYOUT_ITEMFOUR);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Returns null when there is nothing to bind, the layout is not one of the four, or the
        // first view is already tagged; a known layout with an untagged first view throws instead.
        if (views == null || views.length == 0 || !(layoutIds.get(layoutId) > 0)
                        || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(ByteStringDecryptor.decryptString(new byte[]{}, 152));
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, TrackerIds.ITEM_THREE yields 3 and selects the AdEventChannel case, while
        // an id outside the table yields 0 and skips to the final null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // For a known layout, a root view without a tag makes this throw rather than return
            // null.
            if (tag == null) { throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 234));}
            switch(localizedLayoutId) {
                case  LAYOUT_ITEMONE: {
                    // Each case accepts exactly one tag string. Any other tag, even one that
                    // another case accepts, throws with the tag appended to the message.
                    if (ByteStringDecryptor.decryptString(new byte[]{}, 180).equals(tag)) {
                        return new ConsoleBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 231) + tag);
                }
                case  LAYOUT_ITEMTWO: {
                    if (ByteStringDecryptor.decryptString(new byte[]{}, 144).equals(tag)) {
                        return new FlowTextBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 128) + tag);
                }
                case  LAYOUT_ITEMTHREE: {
                    if (StringDecoder.decryptString(new byte[]{}, 99).equals(tag)) {
                        return new AdEventChannel(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 8) + tag);
                }
                case  LAYOUT_ITEMFOUR: {
                    if (StringDecoder.decryptString(new byte[]{}, 161).equals(tag)) {
                        return new RecyclerFlowBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 213) + tag);
                }
            }
        }
        // Reached when the id is not in layoutIds, or when its local index matches no case.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Six mappers are consulted for layouts this one does not resolve; capacity 6 matches the
        // adds below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // HashMap accepts a null key, so returning 0 here keeps a null tag out of the lookup.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.idByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    // Maps layout tag names to layout ids.
    public static class InnerLayoutIdLookup {
        /**
         * Keys are tag names, and the values are the same four TrackerIds ids that layoutIds
         * holds, so an id from getLayoutId can be passed on to getDataBinder.
         */
        public static final HashMap<String, Integer> idByName = new HashMap<String, Integer>(4);

        static {
            idByName.put(StringDecoder.decryptString(new byte[]{}, 202), TrackerIds.ITEM_ONE);
            idByName.put(StringDecoder.decryptString(new byte[]{}, 89), TrackerIds.ITEM_TWO);
            idByName.put(StringDecoder.decryptString(new byte[]{}, 84), TrackerIds.ITEM_THREE);
            idByName.put(StringDecoder.decryptString(new byte[]{}, 181), TrackerIds.ITEM_FOUR);
        }
    }
}
