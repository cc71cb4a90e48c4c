/*
 * A data binding mapper that maps no layouts of its own. layoutIdMap and LayoutIdLookup.layoutIds
 * get no entries in this file, so its lookups give 0 or null. Its work is collectDependencies,
 * which lists the mappers of 34 modules for the data binding runtime to consult.
 */
package com.mc.cpyr.appinclude;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.codec.ByteStringDecryptor;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * DataBinding的对象创建获取工厂
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Capacity 0 and no put calls here, so get returns 0 for every layout id.
     */
    public static final SparseIntArray layoutIdMap = new SparseIntArray(0);

    /**
     * While layoutIdMap is empty, localizedLayoutId is 0, so the tag check is skipped and null is
     * returned; the runtime then tries the mappers from collectDependencies.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        int localizedLayoutId = layoutIdMap.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException(ByteStringDecryptor.decrypt(new byte[]{}, 219));
            }
        }
        return null;
    }

    /**
     * Same shape for multi-root layouts: a null or empty array returns null before the lookup, and
     * a non-null first tag is needed only for a mapped id.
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
                throw new RuntimeException(ByteStringDecryptor.decrypt(new byte[]{}, 8));
            }
        }
        return null;
    }

    /**
     * Includes the module_water mapper among the 34 entries; the runtime queries each of them to
     * resolve a layout id or tag that this class does not map. The capacity of 34 matches the
     * count added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(34);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.cc.bb.module_mine.DataBinderMapperImpl());
        result.add(new com.cc.bb.page.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.amazing.module_body.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.amazing.module_movement.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.amazing.module_water.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.chat.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.guide.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.lib_opensource.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.rgp.model.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.rpg.main.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.running.common.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.running.module_purse.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.running.step_reward.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.walk_run.module_signin.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.walk_run.module_sleep.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.walk_run.module_step.DataBinderMapperImpl());
        result.add(new com.mc.cpyr.wxsdk.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.baselib.DataBinderMapperImpl());
        result.add(new com.vellafen.datalib.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.vellafen.opensource.DataBinderMapperImpl());
        result.add(new com.test.withdraw.DataBinderMapperImpl());
        result.add(new com.tz.dln.tellanix.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    /**
     * A null tag returns 0 at once; any other tag misses the empty table and also gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdLookup.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    public static class LayoutIdLookup {

        /**
         * Tag-to-layout-id table with initial capacity 0 and no entries added in this file.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }
}
