/*
 * Maps the single layout TellaNixIds.LAYOUT_ID to TellaNixBinding for the Android data binding
 * runtime. layoutIds turns the global layout id into the local index LAYOUT_FRAGH5PLAY.
 * getDataBinder then checks the root view's tag against one expected decoded string before it
 * builds the binding. idByName lets getLayoutId go from a tag name back to the layout id, and
 * layouts outside these tables are left to the seven mappers from collectDependencies.
 */
package com.tz.dln.tellanix;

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
import app.module.tellanix.ui.TellaNixIds;
import app.module.tellanix.ui.binding.TellaNixBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local index for the one layout. It must stay above 0, because 0 is what SparseIntArray.get
     * returns for an unknown id.
     */
    private static final int LAYOUT_FRAGH5PLAY = 1;

    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(TellaNixIds.LAYOUT_ID, LAYOUT_FRAGH5PLAY);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
            int layoutId) {
        // Returns null when there are no views, the layout is unknown, or the first view is
        // already tagged; a known layout whose first view has no tag throws instead.
        if (views == null || views.length == 0 || !(layoutIds.get(layoutId) > 0)
                        || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException(StringDecoder.decryptString(new byte[]{}, 139));
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, layoutId equal to TellaNixIds.LAYOUT_ID gives 1 and enters the switch,
        // while any other id gives 0 and falls through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A known layout must have a tagged root view, so a missing tag is an error rather
            // than a miss.
            if (tag == null) { throw new RuntimeException(ByteStringDecryptor.decryptString(new byte[]{}, 234));}
            switch(localizedLayoutId) {
                case  LAYOUT_FRAGH5PLAY: {
                    // The tag must equal the expected string exactly; on a mismatch the method
                    // throws with the actual tag appended to the message.
                    if (ByteStringDecryptor.decryptString(new byte[]{}, 33).equals(tag)) {
                        return new TellaNixBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 102) + tag);
                }
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Seven mappers for other modules, sized to match the adds below; they are consulted for
        // layouts this mapper does not hold.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        return result;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // A null tag and an unknown tag name both come back as 0.
        Integer tmpVal = InnerLayoutIdLookup.idByName.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    // Maps layout tag names to layout ids.
    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> idByName = new HashMap<String, Integer>(1);

        static {
            // Registers the one tag name that leads back to TellaNixIds.LAYOUT_ID, the same id
            // that layoutIds holds.
            idByName.put(StringDecoder.decryptString(new byte[]{}, 19), TellaNixIds.LAYOUT_ID);
        }
    }
}
