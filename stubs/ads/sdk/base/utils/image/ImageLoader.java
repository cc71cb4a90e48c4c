// Stand-in for the VIMedia ad SDK's ImageLoader (fetches ad images from the network, blurred or
// not). Not rebuilt: no ad image server is reached here, so every load ends in onFailed.
package ads.sdk.base.utils.image;

import android.content.Context;
import android.graphics.Bitmap;

public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, String url, LoadListener listener) {
        fail(url, listener);
    }

    public void fetchImage(Context context, String url, LoadListener listener) {
        fail(url, listener);
    }

    public void loadBlurImage(Context context, String url, int radius, LoadListener listener) {
        fail(url, listener);
    }

    private void fail(String url, LoadListener listener) {
        if (listener != null) listener.onFailed(url, "no image server");
    }

    public interface LoadListener {
        void onLoaded(String url, Bitmap bitmap);

        void onFailed(String url, String message);
    }
}
