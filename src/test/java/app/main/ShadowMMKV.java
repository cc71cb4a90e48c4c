package app.main;

import com.tencent.mmkv.MMKV;
import com.tencent.mmkv.MMKVLogLevel;
import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;

/**
 * MMKV's storage engine is a native Android library that the JVM cannot load; under Robolectric its
 * native calls keep their values in memory, one map per MMKV instance (handle).
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    private static final Map<Long, Map<String, Object>> stores = new HashMap<>();
    private static final Map<String, Long> handles = new HashMap<>();

    private static Map<String, Object> store(long handle) {
        return stores.computeIfAbsent(handle, h -> new HashMap<>());
    }

    private static long handleFor(String mmapId) {
        return handles.computeIfAbsent(mmapId, id -> (long) handles.size() + 1);
    }

    @Implementation
    protected static String doInitialize(String rootDir, String cacheDir, MMKV.LibLoader loader, MMKVLogLevel logLevel) {
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    @Implementation
    protected static long getDefaultMMKV(int mode, String cryptKey) {
        return handleFor("DefaultMMKV");
    }

    @Implementation
    protected static long getMMKVWithID(String mmapId, int mode, String cryptKey, String rootPath) {
        return handleFor(mmapId);
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        return true;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        store(handle).put(key, value);
        return true;
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        Object value = store(handle).get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        store(handle).put(key, value);
        return true;
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        Object value = store(handle).get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        store(handle).put(key, value);
        return true;
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        Object value = store(handle).get(key);
        return value instanceof Long ? (Long) value : defaultValue;
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        store(handle).put(key, value);
        return true;
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        Object value = store(handle).get(key);
        return value instanceof String ? (String) value : defaultValue;
    }
}
