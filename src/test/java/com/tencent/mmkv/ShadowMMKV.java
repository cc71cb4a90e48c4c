/*
 * Swaps MMKV's native storage for in-memory maps so that tests can read and write MMKV values.
 * Every instance opened with the same id shares one map, which lives in the static stores table.
 * mmkvWithID builds an MMKV through its one-long constructor and attaches that id's map to the
 * instance's shadow. Every encode overload goes through put, and the decode overloads go through
 * get or read the map directly. reset clears the maps' contents, so instances already handed out
 * stay attached to their map but see it empty.
 */
package com.tencent.mmkv;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;

/**
 * Test helper: MMKV's native library is built for Android only and does not load on the test host,
 * so under {@code @Config(shadows = ShadowMMKV.class)} each MMKV keeps its values in memory.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * Maps each id to its value map; being static, it outlives any single MMKV instance.
     */
    private static final Map<String, Map<String, Object>> stores = new HashMap<>();
    /**
     * Set by initialize and cleared by reset.
     */
    private static String rootDir;
    private Map<String, Object> values;

    @Implementation
    protected static String initialize(Context context) {
        // The path is the app's files directory plus "/mmkv"; nothing here creates that directory.
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    @Implementation
    protected static MMKV defaultMMKV() {
        // The default store is just the id "mmkv.default", so mmkvWithID("mmkv.default") reads the
        // same values.
        return mmkvWithID("mmkv.default");
    }

    @Implementation
    protected static MMKV mmkvWithID(String id) {
        MMKV mmkv = Shadow.newInstance(MMKV.class, new Class<?>[] {long.class}, new Object[] {0L});
        ShadowMMKV shadow = Shadow.extract(mmkv);
        // The first call with an id creates its map, and later calls reuse it, so two instances
        // for "records" see each other's writes.
        shadow.values = stores.computeIfAbsent(id, key -> new HashMap<>());
        return mmkv;
    }

    /** Empties every store, also those that singletons already hold. */
    @Resetter
    public static void reset() {
        // Calling stores.clear() instead would let the next mmkvWithID create a fresh map while
        // older instances kept the old one, and the two would diverge.
        stores.values().forEach(Map::clear);
        rootDir = null;
    }

    /**
     * Always reports success; values are kept boxed, e.g. encode(k, 4) keeps an Integer 4.
     */
    private boolean put(String key, Object value) {
        values.put(key, value);
        return true;
    }

    /** A value kept under another type reads as the default. */
    @SuppressWarnings("unchecked")
    private <T> T get(String key, T defaultValue) {
        Object value = values.get(key);
        // The classes must match exactly: an Integer 4 read by decodeLong(k) is compared against
        // Long 0L, so the call returns 0L. Every caller of get passes a non-null boxed default,
        // while decodeString, whose default may be null, reads the map itself.
        return value != null && value.getClass() == defaultValue.getClass() ? (T) value : defaultValue;
    }

    /**
     * A later encode under the same key with another type replaces the earlier value.
     */
    @Implementation protected boolean encode(String key, boolean value) { return put(key, value); }
    @Implementation protected boolean encode(String key, int value) { return put(key, value); }
    @Implementation protected boolean encode(String key, long value) { return put(key, value); }
    @Implementation protected boolean encode(String key, float value) { return put(key, value); }
    @Implementation protected boolean encode(String key, String value) { return put(key, value); }
    /**
     * The one-argument decodes default to false, 0 and 0L.
     */
    @Implementation protected boolean decodeBool(String key) { return get(key, false); }
    @Implementation protected boolean decodeBool(String key, boolean defaultValue) { return get(key, defaultValue); }
    @Implementation protected int decodeInt(String key) { return get(key, 0); }
    @Implementation protected int decodeInt(String key, int defaultValue) { return get(key, defaultValue); }
    @Implementation protected long decodeLong(String key) { return get(key, 0L); }
    @Implementation protected long decodeLong(String key, long defaultValue) { return get(key, defaultValue); }
    @Implementation protected float decodeFloat(String key, float defaultValue) { return get(key, defaultValue); }
    @Implementation protected String decodeString(String key) { return decodeString(key, null); }
    @Implementation protected String decodeString(String key, String defaultValue) {
        Object value = values.get(key);
        // A value of any other type under the key gives the default.
        return value instanceof String ? (String) value : defaultValue;
    }
    /**
     * Returns true for a key holding a value of any type.
     */
    @Implementation protected boolean containsKey(String key) { return values.containsKey(key); }
    @Implementation protected void removeValueForKey(String key) { values.remove(key); }
}
