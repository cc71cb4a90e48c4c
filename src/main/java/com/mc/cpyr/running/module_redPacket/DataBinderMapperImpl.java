/*
 * Resolves data binding objects for five layouts. A layout resource id is translated through
 * layoutCodes to a local index from 1 to 5, the root view's tag is compared with a decoded
 * expected string, and the matching binding class is built from the given component and view.
 * getLayoutId works in the reverse direction, turning a tag string into a layout resource id
 * through LayoutNameLookup. Both static tables are filled in class initializers, so they are ready
 * before any lookup runs. collectDependencies returns the mappers of other modules so the binding
 * framework can consult them as well.
 */
package com.mc.cpyr.running.module_redPacket;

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
import app.redpacket.view.AdManagerHolder;
import app.redpacket.view.databinding.AdEventChannel;
import app.redpacket.view.databinding.BaseBindingFragment;
import app.redpacket.view.databinding.ComponentBinding;
import app.redpacket.view.databinding.HeaderBinding;
import app.redpacket.view.databinding.ListUtils;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 always
     * means a layout this mapper does not handle.
     */
    private static final int LAYOUT_HEADER = 1;

    private static final int LAYOUT_COMPONENT = 2;

    private static final int LAYOUT_AD_EVENT_CHANNEL = 3;

    private static final int LAYOUT_BASE_BINDING_FRAGMENT = 4;

    private static final int LAYOUT_LIST_UTILS = 5;

    // Maps layout resource ids to the local binding indices above.
    public static final SparseIntArray layoutCodes = new SparseIntArray(5);

    static {
        // Keys are the layout resource ids held by AdManagerHolder; a duplicate id would overwrite
        // the earlier entry and leave one local index unreachable.
        layoutCodes.put(AdManagerHolder.headerLayout, LAYOUT_HEADER);
        layoutCodes.put(AdManagerHolder.componentLayout, LAYOUT_COMPONENT);
        layoutCodes.put(AdManagerHolder.adEventChannelLayout, LAYOUT_AD_EVENT_CHANNEL);
        layoutCodes.put(AdManagerHolder.baseBindingFragmentLayout, LAYOUT_BASE_BINDING_FRAGMENT);
        layoutCodes.put(AdManagerHolder.listUtilsLayout, LAYOUT_LIST_UTILS);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An unknown layout gives 0 here, which skips the tag check below.
        int localizedLayoutId = layoutCodes.get(layoutId);
        if (views != null && views.length != 0 && localizedLayoutId > 0) {
            // Only the first view's tag is checked; a missing tag fails with a runtime exception
            // whose message is decoded at run time.
            if (views[0].getTag() == null) {
                throw new RuntimeException(ByteStringDecryptor.decryptString(new byte[]{}, 248));
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = layoutCodes.get(layoutId);
        // A layout missing from layoutCodes skips the switch and returns null.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A view without a tag cannot be matched, so it fails before any case is tried.
            if (tag == null) {
                throw new RuntimeException(ByteStringDecryptor.decryptString(new byte[]{}, 22));
            }
            switch (localizedLayoutId) {
                case LAYOUT_HEADER: {
                    // Each case calls equals on the decoded expected string, so a tag that is not
                    // an equal string fails the match. The exception message then appends the
                    // actual tag; for example, a header layout carrying a different tag lands on
                    // the IllegalArgumentException below instead of producing a HeaderBinding.
                    if (ByteStringDecryptor.decryptString(new byte[]{}, 196).equals(tag)) {
                        return new HeaderBinding(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 33) + tag);
                }
                case LAYOUT_COMPONENT: {
                    if (ByteStringDecryptor.decryptString(new byte[]{}, 20).equals(tag)) {
                        return new ComponentBinding(component, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 243) + tag);
                }
                case LAYOUT_AD_EVENT_CHANNEL: {
                    if (StringDecoder.decode(new byte[]{}, 7).equals(tag)) {
                        return new AdEventChannel(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 13) + tag);
                }
                case LAYOUT_BASE_BINDING_FRAGMENT: {
                    if (ByteStringDecryptor.decryptString(new byte[]{}, 2).equals(tag)) {
                        return new BaseBindingFragment(component, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 153) + tag);
                }
                case LAYOUT_LIST_UTILS: {
                    if (ByteStringDecryptor.decryptString(new byte[]{}, 170).equals(tag)) {
                        return new ListUtils(component, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 27) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 17 matches the seventeen mappers added, so the list never grows; each call
        // creates a fresh instance of every mapper.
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

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value used for an unknown name, so callers cannot tell
        // the two cases apart.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutNameLookup.nameCodes.get(tag);
        // A missing key yields null, which is turned into 0 here; unboxing it directly would throw
        // a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * As a nested class, its table is built only when nameCodes is first accessed, which happens
     * in getLayoutId. Its five entries point to the same five layout ids as layoutCodes.
     */
    public static class LayoutNameLookup {
        public static final HashMap<String, Integer> nameCodes = new HashMap<>(5);

        static {
            // Keys come from two decoders called with differing integer arguments; if two decoded
            // names were equal, the later put would replace the earlier layout id.
            nameCodes.put(ByteStringDecryptor.decryptString(new byte[]{}, 106), AdManagerHolder.headerLayout);
            nameCodes.put(ByteStringDecryptor.decryptString(new byte[]{}, 178), AdManagerHolder.componentLayout);
            nameCodes.put(ByteStringDecryptor.decryptString(new byte[]{}, 84), AdManagerHolder.adEventChannelLayout);
            nameCodes.put(ByteStringDecryptor.decryptString(new byte[]{}, 219), AdManagerHolder.baseBindingFragmentLayout);
            nameCodes.put(StringDecoder.decode(new byte[]{}, 243), AdManagerHolder.listUtilsLayout);
        }
    }
}
