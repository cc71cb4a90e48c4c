/*
 * Maps the resource ids and root-view tags of this module's two data-bound layouts to their
 * generated binding classes. A static SparseIntArray turns a resource id into a local index, 1 or
 * 2. The single-view getDataBinder switches on that index after checking the view's tag against a
 * decoded expected string. getLayoutId runs the reverse path, from tag to resource id, through
 * KitsTagMap. collectDependencies gives the data binding runtime the mappers of other modules so
 * their layouts resolve too.
 */
package com.tz.gg.kits;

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
import app.module.ui.kits.KitsLayouts;
import app.module.ui.kits.databinding.KitsPrimaryBinding;
import app.module.ui.kits.databinding.KitsSecondaryBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps resource id to local index. SparseIntArray.get returns 0 for an absent key, so indexes
     * start at 1 and 0 means the layout is not from this module.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(KitsLayouts.primary, 1);
        layoutIds.put(KitsLayouts.secondary, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) return null;
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read. A known layout whose root carries no tag is
            // treated as an error.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(ByteStringDecryptor.decryptString(new byte[]{}
                        , 82));
            }
        }
        // No binding is built from a view array, so the result is null whenever no exception is
        // thrown.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For layoutId equal to KitsLayouts.secondary the table yields 2 and the second case runs.
        // Any other unknown id yields 0, and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decryptString(new byte[]{}
                        , 74));
            }
            switch (localizedLayoutId) {
                case 1:
                    // The tag must equal the decoded string exactly. A mismatch means the view
                    // came from a different layout, so the thrown message ends with the actual
                    // tag.
                    if (ByteStringDecryptor.decryptString(new byte[]{}
                            , 190).equals(tag)) {
                        return new KitsPrimaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 209) + tag);
                case 2:
                    if (StringDecoder.decryptString(new byte[]{}, 73).equals(tag)) {
                        return new KitsSecondaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}, 139) + tag);
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 7 matches the seven mappers added below, in the order the runtime receives
        // them.
        List<DataBinderMapper> result = new ArrayList<>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    public static class KitsTagMap {

        /**
         * Maps root-view tags back to resource ids. Being a nested class, it is initialized only
         * when getLayoutId first touches it.
         */
        public static final HashMap<String, Integer> tagLayoutIds = new HashMap<>(2);

        static {
            tagLayoutIds.put(ByteStringDecryptor.decryptString(new byte[]{}, 121), KitsLayouts.primary);
            tagLayoutIds.put(ByteStringDecryptor.decryptString(new byte[]{}, 129), KitsLayouts.secondary);
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag, like a tag absent from the map, yields 0, meaning no layout of this module.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = KitsTagMap.tagLayoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
