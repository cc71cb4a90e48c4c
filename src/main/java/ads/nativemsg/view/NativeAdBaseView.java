package ads.nativemsg.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vimedia.ad.common.ADParam;

import ads.sdk.nat.container.AdContainer;

/**
 * Base of the native ad views: holds the ad's material and its ADParam; release takes the view
 * down and closes the ad.
 */
public class NativeAdBaseView extends FrameLayout {
    protected NativeAdItem nativeAdItem;
    protected ADParam adParam;
    /** The small image (logo) that was loaded for the ad. */
    protected Bitmap bitmapFallback;

    /** [style] picks the subclass's layout; it is no theme attribute. */
    public NativeAdBaseView(Context context, AttributeSet attrs, int style, NativeAdItem nativeAdItem) {
        super(context, attrs);
        this.nativeAdItem = nativeAdItem;
    }

    public void render(ADParam param, AdContainer adContainer) {
        adParam = param;
    }

    public void release() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (adParam != null) {
            adParam.setStatusClosed();
        }
    }
}
