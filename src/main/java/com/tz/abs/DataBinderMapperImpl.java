/*
 * Acts as a data binding mapper that holds no layouts of its own, since both lookup tables start
 * empty; while they stay empty, every binder request returns null and the framework relies on the
 * nine mappers from collectDependencies. getLayoutId uses 0 as its not-found value.
 */
package com.tz.abs;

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

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout id to a local index. SparseIntArray.get returns 0 for a missing key, which the
     * binder methods read as a layout this mapper does not handle.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null when there are no views, when the layout is not in layoutIds, or when the
        // first root view already has a tag; any other case throws.
        if (views == null || views.length == 0 || !(layoutIds.get(layoutId) > 0) || views[0].getTag() != null) return null;
        throw new RuntimeException(ByteStringDecryptor.decryptString(new byte[]{}, 153));
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // With layoutIds empty, get yields 0 here, so the method returns null before the throw is
        // reached.
        if (layoutIds.get(layoutId) <= 0 || view.getTag() != null) return null;
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 48));
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 9 matches the mappers added below; the data binding runtime asks these for
        // layouts this mapper does not resolve.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(9);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 at once instead of being looked up in the map.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.idByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    // Maps layout tag names to layout ids.
    public static class InnerLayoutIdLookup {
        /**
         * Empty here, so getLayoutId answers 0 for every non-null tag unless entries are added
         * elsewhere.
         */
        public static final HashMap<String, Integer> idByName = new HashMap<String, Integer>(0);
    }

}
