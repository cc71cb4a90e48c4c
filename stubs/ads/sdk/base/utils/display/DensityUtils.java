// Stand-in for the VIMedia ad SDK's DensityUtils: dp/px/sp conversions with the display metrics.
package ads.sdk.base.utils.display;

import android.content.Context;

public class DensityUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static float px2sp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
