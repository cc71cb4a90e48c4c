/*
 * Maps the resource ids and root-view tags of this module's four data-bound layouts to their
 * generated binding classes. A static SparseIntArray turns a resource id into a local index from 1
 * to 4. The single-view getDataBinder switches on that index, checks the root view's tag against a
 * decoded expected string, and then constructs the matching binding. getLayoutId answers the
 * reverse question, tag to resource id, through PipeTagMap. collectDependencies lists the three
 * mappers whose layouts this module's bindings also rely on.
 */
package com.tz.gg.pipe;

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
import app.module.ui.pipe.PipeLayouts;
import app.module.ui.pipe.databinding.BaseBindingFragment;
import app.module.ui.pipe.databinding.PipePrimaryBinding;
import app.module.ui.pipe.databinding.PipeSecondaryBinding;
import app.module.ui.pipe.databinding.PipeTertiaryBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps resource id to local index. get returns 0 for an absent key, which the > 0 checks below
     * use to reject ids from other modules.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(4);

    static {
        layoutIds.put(PipeLayouts.primary, 1);
        layoutIds.put(PipeLayouts.secondary, 2);
        layoutIds.put(PipeLayouts.tertiary, 3);
        layoutIds.put(PipeLayouts.baseBindingFragment, 4);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) return null;
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is checked. A known layout with an untagged root throws
            // instead of returning null.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decryptString(new byte[]{}
                        , 255));
            }
        }
        // Even for a known layout with a tagged root, no binding is constructed here, so null is
        // returned.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For layoutId equal to PipeLayouts.tertiary this yields 3, so case 3 compares the tag and
        // builds PipeTertiaryBinding. An unregistered id gives 0 and skips straight to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decryptString(new byte[]{}
                        , 225));
            }
            // Each case either returns a binding or throws, so the closing return is reached only
            // for index 0.
            switch (localizedLayoutId) {
                case 1:
                    if (StringDecoder.decryptString(new byte[]{}, 168).equals(tag)) {
                        return new PipePrimaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}
                            , 108) + tag);
                case 2:
                    if (StringDecoder.decryptString(new byte[]{}, 233).equals(tag)) {
                        return new PipeSecondaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}
                            , 46) + tag);
                case 3:
                    if (StringDecoder.decryptString(new byte[]{}, 163).equals(tag)) {
                        return new PipeTertiaryBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}
                            , 2) + tag);
                // BaseBindingFragment is constructed with the same (component, view) arguments as
                // the three other bindings.
                case 4:
                    if (StringDecoder.decryptString(new byte[]{}, 91).equals(tag)) {
                        return new BaseBindingFragment(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decryptString(new byte[]{}
                            , 64) + tag);
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 3 matches the three dependency mappers added below.
        List<DataBinderMapper> result = new ArrayList<>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        return result;
    }

    public static class PipeTagMap {

        /**
         * Keys are decoded tag strings and values are resource ids, the inverse direction of
         * layoutIds.
         */
        public static final HashMap<String, Integer> tagLayoutIds = new HashMap<>(4);

        static {
            tagLayoutIds.put(StringDecoder.decryptString(new byte[]{}, 105), PipeLayouts.primary);
            tagLayoutIds.put(StringDecoder.decryptString(new byte[]{}, 157), PipeLayouts.secondary);
            tagLayoutIds.put(StringDecoder.decryptString(new byte[]{}, 120), PipeLayouts.tertiary);
            tagLayoutIds.put(StringDecoder.decryptString(new byte[]{}, 140), PipeLayouts.baseBindingFragment);
        }
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 before the map lookup. An unknown tag also gives 0 through the null
        // check on the boxed result.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = PipeTagMap.tagLayoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }
}
