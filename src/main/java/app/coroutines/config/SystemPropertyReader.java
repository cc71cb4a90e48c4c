/*
 * Thin static wrappers over the JVM runtime and system properties; getStringProperty turns a
 * SecurityException into null, the same answer as an unset property.
 */
package app.coroutines.config;

/**
 * 协程配置所读的系统属性：属性值（无权读取时为 null）与可用处理器数。
 */
public final class SystemPropertyReader {

    private SystemPropertyReader() {
    }

    public static int availableProcessors() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static String getStringProperty(String propName) {
        try {
            return System.getProperty(propName);
        } catch (SecurityException e) {
            return null;
        }
    }
}
