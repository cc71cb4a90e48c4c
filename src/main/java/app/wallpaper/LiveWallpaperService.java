package app.wallpaper;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

import sdk.ads.manager.core.AdManager;
import sdk.ads.manager.core.AdManagerHolder;
import sdk.ui.dialog.common.base.AdDialog;

public class LiveWallpaperService extends WallpaperService {

    public Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate() {
        super.onCreate();
        AdManager adManager = AdManagerHolder.getInstance().getAdManager();
        if (adManager != null) {
            dialog = adManager.getDialog();
        }
    }

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public AdDialog dialog;

    public class WallpaperEngine extends Engine {

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);

            AdManagerHolder.getInstance().getWallpaperCallback().onSurfaceCreated(isPreview());

            Canvas canvas = holder.lockCanvas();
            if (canvas != null) {
                int width = canvas.getWidth();
                int height = canvas.getHeight();
                Bitmap bitmap = null;
                if (isPreview()) {
                    int resId = AdManagerHolder.getInstance().getWallpaperCallback().getPreviewImageRes();
                    if (resId>0) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inSampleSize = 1;
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        try {
                            bitmap = BitmapFactory.decodeResource(AdManagerHolder.getInstance().getContext().getResources(), resId, options);
                        } catch (Throwable e) {
                        }
                    }
                } else {
                    try {
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(AdManagerHolder.getInstance().getContext());
                        bitmap = ((BitmapDrawable) wallpaperManager.getDrawable()).getBitmap();
                    } catch (Exception e) {
                    }
                }
                if (bitmap != null && !bitmap.isRecycled()) {
                    Paint paint = new Paint();
                    canvas.drawBitmap(Bitmap.createScaledBitmap(bitmap, canvas.getWidth(), canvas.getHeight(), true), 0, 0, paint);
                }
                // The locked canvas is released even when nothing was drawn
                try {
                    holder.unlockCanvasAndPost(canvas);
                } catch (Throwable e) {
                }
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            AdManagerHolder.getInstance().getWallpaperCallback().onSurfaceDestroyed(isPreview());
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
        }

        @Override
        public void onVisibilityChanged(final boolean visible) {
            if (dialog != null && isPreview()) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (visible) {
                            dialog.show();
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
            }
        }
    }
}
