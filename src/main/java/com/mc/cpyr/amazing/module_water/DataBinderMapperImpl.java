/*
 * Maps four layout ids to their generated binding classes for Android data binding. getDataBinder
 * turns a layout id into a local index 1 to 4 through layoutIdMap, checks the root view's tag
 * against the string expected for that layout, and then builds the binding. getLayoutId goes the
 * other way, from tag to layout id, through LayoutIdLookup. collectDependencies lists other
 * modules' mappers for ids this class does not map.
 */
package com.mc.cpyr.amazing.module_water;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.module.water.ui.layout.BindingIds;
import app.module.water.ui.layout.binding.AdEventChannel;
import app.module.water.ui.layout.binding.BaseBindingFragment;
import app.module.water.ui.layout.binding.FirstLayoutBinding;
import app.module.water.ui.layout.binding.SecondLayoutBinding;
import app.codec.ByteStringDecryptor;
import app.codec.StringDecoder;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBinderMapper;

/**
 * DataBinding的对象创建获取工厂
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Turns a layout resource id into the local index used by the switch in getDataBinder;
     * SparseIntArray.get gives 0 for an id never put, which the methods treat as not mapped here.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(4);

    static {
        //与DataBinderMapperImpl中的布局文件进行绑定
        layoutIdMap.put(BindingIds.firstLayout, 1);
        layoutIdMap.put(BindingIds.secondLayout, 2);
        layoutIdMap.put(BindingIds.thirdLayout, 3);
        layoutIdMap.put(BindingIds.fourthLayout, 4);
    }

    /**
     * Example: BindingIds.secondLayout maps to 2, so the root tag must equal that layout's
     * expected string or an IllegalArgumentException naming the tag is thrown; an unmapped id
     * gives 0, and null comes back.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A mapped layout whose root has no tag cannot be checked, so this throws rather than
            // returning null.
            if (tag == null) {
                throw new RuntimeException(ByteStringDecryptor.decrypt(new byte[]{}, 214));
            }
            // Each case compares the expected string to the tag with equals, so a tag that is not
            // a matching String ends in the exception.
            switch (localizedLayoutId) {
                case 1: {
                    if (ByteStringDecryptor.decrypt(new byte[]{}, 198).equals(tag)) {
                        return new FirstLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecryptor.decrypt(new byte[]{}, 166) + tag);
                }
                case 2: {
                    if (ByteStringDecryptor.decrypt(new byte[]{}, 166).equals(tag)) {
                        return new SecondLayoutBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecryptor.decrypt(new byte[]{}, 73) + tag);
                }
                case 3: {
                    if (StringDecoder.decode(new byte[]{}, 221).equals(tag)) {
                        return new AdEventChannel(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 217) + tag);
                }
                case 4: {
                    if (StringDecoder.decode(new byte[]{}, 90).equals(tag)) {
                        return new BaseBindingFragment(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 168) + tag);
                }
            }
        }
        return null;
    }

    /**
     * For multiple roots, a null or empty array returns null before any lookup, and a mapped id
     * needs a non-null tag on the first view; after that check the method falls through to null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 53));
            }
        }
        return null;
    }

    /**
     * The data binding runtime consults each of these 17 mappers when an id or tag is not mapped
     * here; the list capacity equals the number added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(17);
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

    /**
     * A null tag, or one that is not among LayoutIdLookup's four keys, gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Holds the tag-to-layout-id table; its four entries point at the same four BindingIds that
     * layoutIdMap uses.
     */
    public static class LayoutIdLookup {

        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(4);

        static {
            layoutIds.put(StringDecoder.decode(new byte[]{}, 214), BindingIds.firstLayout);
            layoutIds.put(StringDecoder.decode(new byte[]{}, 68), BindingIds.secondLayout);
            layoutIds.put(StringDecoder.decode(new byte[]{}, 207), BindingIds.thirdLayout);
            layoutIds.put(StringDecoder.decode(new byte[]{}, 204), BindingIds.fourthLayout);
        }
    }
}
