/*
 * Resolves Android data-binding layouts to binding objects for one module. A layout id is first
 * turned into a local index from 1 to 17 through a sparse array. The single-view getDataBinder
 * then checks the root view's tag against a decoded string for that index before it constructs the
 * matching binding class. getLayoutId works the other way, from a tag name to a layout id, through
 * a map that is filled when the nested lookup class is first used. collectDependencies returns
 * fourteen mapper instances from other packages, each built fresh on every call.
 */
package com.tz.scenes;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.codec.ByteStringDecryptor;
import app.codec.StringDecoder;
import app.startup.BR;
import app.startup.ui.view.ActivityBinding;
import app.startup.ui.view.BaseBindingFragment;
import app.startup.ui.view.CardBinding;
import app.startup.ui.view.DialogBinding;
import app.startup.ui.view.FooterBinding;
import app.startup.ui.view.FragmentBinding;
import app.startup.ui.view.HeaderBinding;
import app.startup.ui.view.ItemBinding;
import app.startup.ui.view.ListUtils;
import app.startup.ui.view.MenuBinding;
import app.startup.ui.view.NoticeBinding;
import app.startup.ui.view.RewardDialogBinding;
import app.startup.ui.view.SplashBinding;
import app.startup.ui.view.StringUtils;
import app.startup.ui.view.TabBinding;
import app.startup.ui.view.ToolbarBinding;
import app.startup.ui.view.ViewPagerBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

/**
 * The mapper keeps no per-instance state, and both lookup tables are static and shared by every
 * instance.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps each layout id to the local index used by getDataBinder
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

    static {
        // Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0
        // can mean the layout is not handled here. If two BR constants share a value, the later
        // put replaces the earlier index.
        INTERNAL_LAYOUT_ID_LOOKUP.put(BR.LAYOUT_ACTIVITY, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BR.LAYOUT_FRAGMENT, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BR.LAYOUT_DIALOG, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BR.LAYOUT_BASE_BINDING_FRAGMENT, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BR.LAYOUT_LIST, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BR.LAYOUT_ITEM, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BR.LAYOUT_CARD, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BR.LAYOUT_HEADER, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BR.LAYOUT_STRING, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BR.LAYOUT_TOOLBAR, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BR.LAYOUT_TAB, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BR.LAYOUT_VIEW_PAGER, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BR.LAYOUT_MENU, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BR.LAYOUT_REWARD_DIALOG, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BR.LAYOUT_SPLASH, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BR.LAYOUT_NOTICE, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(BR.LAYOUT_FOOTER, 17);
    }

    /**
     * This multi-view variant never returns a binding. It returns null for a null or empty array
     * and for any unknown layout id. For a known layout it checks only the first view's tag,
     * throws when that tag is null, and otherwise also falls through to null.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                               int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // Only views[0] is inspected, and the other views in the array are not read.
        if(INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
            Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException(ByteStringDecryptor.decryptString(new byte[]{}, 83));
            }
        }
        return null;
    }

    /**
     * This single-view variant maps layoutId to its local index, requires a non-null tag on the
     * view, and then lets the switch pick one binding class per index. A tag that does not equal
     * the decoded string for that index is rejected with an IllegalArgumentException whose message
     * ends with the tag.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, a layoutId equal to BR.LAYOUT_CARD gives 7, which leads to case 7 and a new
        // CardBinding. An id absent from the table gives 0, which skips straight to the final
        // null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // The null check comes before the switch, so a missing tag on a known layout fails
            // with a RuntimeException rather than an IllegalArgumentException. The view itself is
            // dereferenced without a null check.
            if(tag == null) {
                throw new RuntimeException(ByteStringDecryptor.decryptString(new byte[]{}, 146));
            }
            // Every case has the same shape: decode the expected tag, compare it with tag using
            // equals, and either return a new binding built from the component and view or throw.
            // Cases 4, 5 and 9 construct BaseBindingFragment, ListUtils and StringUtils, so each
            // of those types must offer a (DataBindingComponent, View) constructor.
            switch(localizedLayoutId) {
                case  1: {
                    // The expected tag is produced by a decoder call on each invocation rather
                    // than being stored in a field.
                    if(ByteStringDecryptor.decryptString(new byte[]{}, 54).equals(tag)) {
                        return new ActivityBinding(bindingComponent, view);
                    }
                    // The message is a decoded prefix with the offending tag appended through
                    // string concatenation.
                    throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 151) + tag);
                }
                case  2: {
                    if(ByteStringDecryptor.decryptString(new byte[]{}, 171).equals(tag)) {
                        return new FragmentBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 184) + tag);
                }
                case  3: {
                    if(StringDecoder.decode(new byte[]{}, 202).equals(tag)) {
                        return new DialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 130) + tag);
                }
                case  4: {
                    if(ByteStringDecryptor.decryptString(new byte[]{}, 210).equals(tag)) {
                        return new BaseBindingFragment(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 120) + tag);
                }
                case  5: {
                    if(ByteStringDecryptor.decryptString(new byte[]{}, 134).equals(tag)) {
                        return new ListUtils(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 213) + tag);
                }
                case  6: {
                    if(StringDecoder.decode(new byte[]{}, 31).equals(tag)) {
                        return new ItemBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 69) + tag);
                }
                case  7: {
                    if(StringDecoder.decode(new byte[]{}, 169).equals(tag)) {
                        return new CardBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 109) + tag);
                }
                case  8: {
                    if(ByteStringDecryptor.decryptString(new byte[]{}, 194).equals(tag)) {
                        return new HeaderBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 145) + tag);
                }
                case  9: {
                    if(StringDecoder.decode(new byte[]{}, 27).equals(tag)) {
                        return new StringUtils(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 87) + tag);
                }
                case  10: {
                    if(ByteStringDecryptor.decryptString(new byte[]{}, 96).equals(tag)) {
                        return new ToolbarBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 55) + tag);
                }
                case  11: {
                    if(StringDecoder.decode(new byte[]{}, 90).equals(tag)) {
                        return new TabBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 76) + tag);
                }
                case  12: {
                    if(StringDecoder.decode(new byte[]{}, 35).equals(tag)) {
                        return new ViewPagerBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 124) + tag);
                }
                case  13: {
                    if(StringDecoder.decode(new byte[]{}, 80).equals(tag)) {
                        return new MenuBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 158) + tag);
                }
                case  14: {
                    if(StringDecoder.decode(new byte[]{}, 160).equals(tag)) {
                        return new RewardDialogBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 125) + tag);
                }
                case  15: {
                    if(StringDecoder.decode(new byte[]{}, 41).equals(tag)) {
                        return new SplashBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(ByteStringDecryptor.decryptString(new byte[]{}, 160) + tag);
                }
                case  16: {
                    if(StringDecoder.decode(new byte[]{}, 213).equals(tag)) {
                        return new NoticeBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 205) + tag);
                }
                case  17: {
                    if(ByteStringDecryptor.decryptString(new byte[]{}, 177).equals(tag)) {
                        return new FooterBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, 134) + tag);
                }
            }
        }
        // This line is reached only when layoutId has no local index. Every stored index lies in 1
        // to 17 and has a case that either returns or throws.
        return null;
    }

    /**
     * The initial capacity of 14 matches the number of adds, so the backing array is not grown.
     * The list order follows the order of the adds below.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        List<DataBinderMapper> result = new ArrayList<DataBinderMapper>(14);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.base.DataBinderMapperImpl());
        result.add(new com.dn.vi.app.cm.DataBinderMapperImpl());
        result.add(new com.dn.vi.ext.DataBinderMapperImpl());
        result.add(new com.dn.wc.DataBinderMapperImpl());
        result.add(new com.vellafen.admodule.DataBinderMapperImpl());
        result.add(new com.vellafen.api.DataBinderMapperImpl());
        result.add(new com.vellafen.cleancore.DataBinderMapperImpl());
        result.add(new com.vellafen.openlib.DataBinderMapperImpl());
        result.add(new com.tz.abs.DataBinderMapperImpl());
        result.add(new com.tz.gg.appproxy.DataBinderMapperImpl());
        result.add(new com.tz.gg.kits.DataBinderMapperImpl());
        result.add(new com.tz.gg.pipe.DataBinderMapperImpl());
        result.add(new com.vig.ads.embed.DataBinderMapperImpl());
        return result;
    }

    /**
     * The method returns 0 both for a null tag and for a tag missing from idsByName, which is the
     * same sentinel INTERNAL_LAYOUT_ID_LOOKUP uses for an unknown layout.
     */
    @Override
    public int getLayoutId(String tag) {
        // The early return avoids touching InnerLayoutIdLookup, so its static initializer does not
        // run for a null tag.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.idsByName.get(tag);
        // Unboxing happens only after the null test, so a missing key yields 0 instead of a
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    // Maps layout tag names to layout ids
    public static class InnerLayoutIdLookup {
        /**
         * Each key is a decoded tag name and each value is a BR layout id. The static block runs
         * on the first access to this field from getLayoutId, not when the outer class loads.
         */
        public static final HashMap<String, Integer> idsByName = new HashMap<String, Integer>(17);

        static {
            // Every key is decoded during class initialization. If two keys decode to the same
            // string, the later put wins and one layout can no longer be found by name. An
            // exception thrown by a decoder here would make class initialization fail.
            idsByName.put(StringDecoder.decode(new byte[]{}, 123) , BR.LAYOUT_ACTIVITY);
            idsByName.put(ByteStringDecryptor.decryptString(new byte[]{}, 181) , BR.LAYOUT_FRAGMENT);
            idsByName.put(ByteStringDecryptor.decryptString(new byte[]{}, 84) , BR.LAYOUT_DIALOG);
            idsByName.put(StringDecoder.decode(new byte[]{}, 223) , BR.LAYOUT_BASE_BINDING_FRAGMENT);
            idsByName.put(ByteStringDecryptor.decryptString(new byte[]{}, 207) , BR.LAYOUT_LIST);
            idsByName.put(ByteStringDecryptor.decryptString(new byte[]{}, 70) , BR.LAYOUT_ITEM);
            idsByName.put(ByteStringDecryptor.decryptString(new byte[]{}, 24) , BR.LAYOUT_CARD);
            idsByName.put(ByteStringDecryptor.decryptString(new byte[]{}, 66) , BR.LAYOUT_HEADER);
            idsByName.put(ByteStringDecryptor.decryptString(new byte[]{}, 79) , BR.LAYOUT_STRING);
            idsByName.put(ByteStringDecryptor.decryptString(new byte[]{}, 182) , BR.LAYOUT_TOOLBAR);
            idsByName.put(StringDecoder.decode(new byte[]{}, 117) , BR.LAYOUT_TAB);
            idsByName.put(StringDecoder.decode(new byte[]{}, 89) , BR.LAYOUT_VIEW_PAGER);
            idsByName.put(ByteStringDecryptor.decryptString(new byte[]{}, 108) , BR.LAYOUT_MENU);
            idsByName.put(ByteStringDecryptor.decryptString(new byte[]{}, 88) , BR.LAYOUT_REWARD_DIALOG);
            idsByName.put(StringDecoder.decode(new byte[]{}, 22) , BR.LAYOUT_SPLASH);
            idsByName.put(ByteStringDecryptor.decryptString(new byte[]{}, 19) , BR.LAYOUT_NOTICE);
            // This is the seventeenth entry, so the map covers the same seventeen BR layout
            // constants as INTERNAL_LAYOUT_ID_LOOKUP.
            idsByName.put(ByteStringDecryptor.decryptString(new byte[]{}, 234) , BR.LAYOUT_FOOTER);
        }
    }
}
