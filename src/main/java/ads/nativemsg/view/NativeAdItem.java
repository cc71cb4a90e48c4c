package ads.nativemsg.view;

import android.view.View;
import android.view.ViewGroup;

import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.NativeData;

import java.util.List;

/**
 * The material of one native ad together with its ADParam and subtitle, as the native views show it.
 */
public class NativeAdItem extends NativeData {
    private final ADParam param;
    private final String subtitle;

    public NativeAdItem(ADParam param, String title, String subtitle, String desc, String buttonText,
                        List<String> imageList, String iconUrl, String materialType) {
        super(title, desc, buttonText, imageList, iconUrl, materialType);
        this.param = param;
        this.subtitle = subtitle;
    }

    /** The ad's ADParam. */
    public ADParam o000Oooo() {
        return param;
    }

    /** Subtitle. */
    public String oooOOoOo() {
        return subtitle;
    }

    /** Registers the ad's container and clickable views with the SDK. */
    public void ooOOoOo0(ViewGroup container, List<View> clickViews, ViewGroup.LayoutParams params) {
        o0ooo0o(container, clickViews, params);
    }
}
