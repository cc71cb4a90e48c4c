package app.coroutines.config;

public final class ConfigReader {
    public static final long getLongProperty(String propName, long defaultValue, long min, long max) {
        return RewardDialogBinding.getLongProperty(propName, defaultValue, min, max);
    }

    public static int getIntPropertyDefault(String propName, int defaultValue, int min, int max, int mask, Object marker) {
        return RewardDialogBinding.getIntPropertyDefault(propName, defaultValue, min, max, mask, marker);
    }

    public static final int getIntProperty(String propName, int defaultValue, int min, int max) {
        return RewardDialogBinding.getIntProperty(propName, defaultValue, min, max);
    }

    public static final int availableProcessors() {
        return SystemPropertyReader.availableProcessors();
    }

    public static long getLongPropertyDefault(String propName, long defaultValue, long min, long max, int mask, Object marker) {
        return RewardDialogBinding.getLongPropertyDefault(propName, defaultValue, min, max, mask, marker);
    }

    public static final boolean getBooleanProperty(String propName, boolean defaultValue) {
        return RewardDialogBinding.getBooleanProperty(propName, defaultValue);
    }

    public static final String getStringProperty(String propName) {
        return SystemPropertyReader.getStringProperty(propName);
    }
}
