// Stand-in for the VIMedia ad SDK's LogUtil: writes to the platform log.
package ads.sdk.base.utils.log;

import android.util.Log;

public class LogUtil {
    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
