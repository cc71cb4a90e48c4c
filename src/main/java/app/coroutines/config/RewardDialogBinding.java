/*
 * Reads coroutine tuning values from JVM system properties, where an unreadable property counts as
 * unset. getLongProperty parses and range-checks the value. The int and Default forms only adjust
 * bounds before delegating to it, and nothing is cached between calls.
 */
package app.coroutines.config;

/**
 * 协程配置的系统属性读取：未设置时取默认值；设置了则须是数字且在 [min, max] 内，否则抛出 IllegalStateException。
 * 带 mask 的形式是省略参数的调用：mask 的 4 位省略 min（取 1），8 位省略 max（取类型最大值）。
 */
public final class RewardDialogBinding {

    private RewardDialogBinding() {
    }

    public static long getLongProperty(String propName, long defaultValue, long min, long max) {
        String value = SystemPropertyReader.getStringProperty(propName);
        if (value == null) {
            return defaultValue;
        }
        long parsed;
        try {
            parsed = Long.parseLong(value);
        } catch (NumberFormatException e) {
            throw new IllegalStateException("System property '" + propName + "' has unrecognized value '" + value + "'");
        }
        // Both bounds are inclusive: with min 1 and max 100, "100" is returned while "0" or "101"
        // throws.
        if (parsed < min || parsed > max) {
            throw new IllegalStateException("System property '" + propName + "' should be in range " + min + ".." + max + ", but is '" + parsed + "'");
        }
        return parsed;
    }

    public static long getLongPropertyDefault(String propName, long defaultValue, long min, long max, int mask, Object marker) {
        if ((mask & 4) != 0) {
            min = 1L;
        }
        if ((mask & 8) != 0) {
            max = Long.MAX_VALUE;
        }
        return getLongProperty(propName, defaultValue, min, max);
    }

    public static int getIntProperty(String propName, int defaultValue, int min, int max) {
        // The long check runs against the int bounds, so any value that passes fits in int and the
        // cast cannot wrap; with max Integer.MAX_VALUE, "3000000000" throws instead.
        return (int) getLongProperty(propName, defaultValue, min, max);
    }

    public static int getIntPropertyDefault(String propName, int defaultValue, int min, int max, int mask, Object marker) {
        if ((mask & 4) != 0) {
            min = 1;
        }
        if ((mask & 8) != 0) {
            max = Integer.MAX_VALUE;
        }
        return getIntProperty(propName, defaultValue, min, max);
    }

    public static boolean getBooleanProperty(String propName, boolean defaultValue) {
        String value = SystemPropertyReader.getStringProperty(propName);
        // Boolean.parseBoolean accepts only "true" in any letter case, so any other set value, "1"
        // or "yes" included, reads as false and never throws.
        return value == null ? defaultValue : Boolean.parseBoolean(value);
    }
}
