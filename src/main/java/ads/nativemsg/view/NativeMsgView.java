/*
 * Builds a native ad message view in one of two inflated layouts, fills its text, icon and image
 * views from ad data, and sizes its children in proportion to a window width. render is the main
 * path: it reads the nativeAdItem field, shows or loads a main image (or falls back to the icon
 * through loadBlurredBackground), wires download-progress text, calls setLayout, reports show and
 * open success to the ADParam, then adds itself to a container and registers as the click view.
 * bindData fills the same views from a passed NativeData and reports image results as load status;
 * bindNativeAd pairs it with setLayout. The imageFallback flag, set before an icon load, decides
 * whether that icon becomes the main image and blurred background or only the logo, and release
 * recycles the background copy those loads create.
 */
package ads.nativemsg.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.vimedia.ad.common.ADParam;
import com.vimedia.ad.nat.GifBorderView;
import com.vimedia.ad.nat.NativeData;

import java.util.ArrayList;
import java.util.List;

import ads.sdk.base.utils.display.DensityUtils;
import ads.sdk.base.utils.image.ImageLoader;
import ads.sdk.base.utils.image.ImageLoader.LoadListener;
import ads.sdk.base.utils.log.LogUtil;
import ads.sdk.nat.container.AdContainer;
import ads.sdk.nat.container.AdContainerManager;
import ads.sdk.res.nat.R;

public class NativeMsgView extends NativeAdBaseView {
    /**
     * Prefix for the error logged when render finds no ad item.
     */
    public String tag = "NativeMsgView";
    /**
     * Holds the defStyleAttr given at construction; the constructor picks the layout from it and
     * setLayout sizes views from it, and a value matching neither constant inflates no layout and
     * leaves containerParams unset.
     */
    public int style;
    /**
     * Selects native_msg_view_center and a square container in setLayout.
     */
    public static int STYLE_BOTTOM_CENTER=0;
    /**
     * Selects native_msg_view_right and a container three quarters as tall as it is wide.
     */
    public static int STYLE_BOTTOM_RIGHT=1;

    /**
     * Built by setLayout for the current style and applied to this view, which places it at the x
     * and y margins inside its parent FrameLayout.
     */
    public FrameLayout.LayoutParams containerParams;

    public RelativeLayout headerLayout;
    public LinearLayout textLayout;
    public RelativeLayout imageLayout;

    public ImageView logoView;
    public TextView titleView;
    public TextView downloadButton;
    public TextView descView;
    public TextView subtitleView;
    public ImageView mainImageView;
    public ImageView blurImageView;
    public ImageView bgImageView;
    public FrameLayout mediaContainer;
    public ImageView iconImageView;
    public ImageView closeView;

    public ClickCloseListener closeListener;

    /**
     * Set true when no main image is available, before the icon load starts; icon callbacks then
     * show the icon as main image and blurred background rather than as the logo. No shown code
     * sets it back to false.
     */
    public boolean imageFallback;
    /**
     * Mutable RGB_565 copy of the icon shown in blurImageView; this view owns it and recycles it
     * in release.
     */
    public Bitmap backgroundBitmap;

    public NativeMsgView(Context context) {
        this(context, null);
    }

    public NativeMsgView(Context context, NativeAdItem nativeAdData) {
        this(context, 0, nativeAdData);
    }

    /**
     * Passes null attrs, so the style value reaches both the superclass and the layout choice as
     * defStyleAttr.
     */
    public NativeMsgView(Context context, int style, NativeAdItem nativeAdData) {
        this(context, null, style, nativeAdData);
    }

    /**
     * Inflates the layout for the style, then looks up every child by id; ids absent from the
     * inflated layout give null, which the close-button check below allows for.
     */
    public NativeMsgView(Context context, AttributeSet attrs, int defStyleAttr, NativeAdItem nativeAdData) {
        super(context, attrs, defStyleAttr, nativeAdData);

        style = defStyleAttr;
        if(defStyleAttr==NativeMsgView.STYLE_BOTTOM_CENTER) {
            Log.i("NativeMsgView", "defStyleAttr = "+defStyleAttr);
            // attachToRoot true makes the layout's views children of this view, which the
            // findViewById calls below rely on.
            LayoutInflater.from(context).inflate(R.layout.native_msg_view_center,this, true);
        }else if(defStyleAttr==NativeMsgView.STYLE_BOTTOM_RIGHT){
            Log.i("NativeMsgView", "defStyleAttr = "+defStyleAttr);
            LayoutInflater.from(context).inflate(R.layout.native_msg_view_right,this, true);
        }

        logoView = (ImageView) findViewById(R.id.native_msg_logo);
        headerLayout = (RelativeLayout) findViewById(R.id.native_msg_header);
        textLayout = (LinearLayout) findViewById(R.id.native_msg_text_layout);
        imageLayout = (RelativeLayout) findViewById(R.id.native_msg_image_layout);

        titleView = (TextView) findViewById(R.id.native_msg_title);

        downloadButton = (TextView) findViewById(R.id.native_msg_download);
        descView = (TextView) findViewById(R.id.native_msg_desc);
        subtitleView = (TextView) findViewById(R.id.native_msg_subtitle);
        mainImageView = (ImageView) findViewById(R.id.native_msg_main_image);
        blurImageView = (ImageView) findViewById(R.id.native_msg_blur_image);
        bgImageView = (ImageView) findViewById(R.id.native_msg_bg_image);
        mediaContainer = (FrameLayout) findViewById(R.id.native_msg_media_container);

        iconImageView = (ImageView) findViewById(R.id.native_msg_icon);

        closeView = (ImageView) findViewById(R.id.native_msg_close);

        GifBorderView gifBorderView = findViewById(R.id.native_msg_gif_border);

        // A click on the close view runs release, which notifies closeListener and recycles the
        // background bitmap.
        if (closeView != null) closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                release();
            }
        });

    }

    @Override
    public void render(final ADParam param, AdContainer adContainer) {
        // The superclass render runs first; the param is then kept in adParam because setLayout
        // and onAttachedToWindow read it later.
        super.render(param, adContainer);
        adParam = param;
        // Without an ad item, nothing is drawn: open failure code "-19" is reported with empty
        // details when a param exists, and the method returns before any view is touched.
        if(nativeAdItem==null){
            LogUtil.e("ad-manager", tag+" showAd error nativeAdData is null");
            if(param !=null) {
                param.openFail("-19","","","");
            }
            return;
        }
        if (nativeAdItem.o00o0OOO() != null) {
            titleView.setText(nativeAdItem.o00o0OOO()); //设置广告title
        } else {
            logoView.setVisibility(GONE); //如果title为空就隐藏title和logo
            titleView.setVisibility(GONE);
        }
        if (nativeAdItem.oooOOoOo() != null) {
            subtitleView.setText(nativeAdItem.oooOOoOo()); //设置广告subtitle
        } else {
            subtitleView.setVisibility(GONE); //如果subtitle为空就隐藏
        }
        if (nativeAdItem.o00OOooo() != null) {
            descView.setText(nativeAdItem.o00OOooo());
        } else {
            descView.setVisibility(GONE);
        }
        if (nativeAdItem.OOOO0O0() != null) {
            iconImageView.setImageBitmap(nativeAdItem.OOOO0O0());
        }
        // Three cases: a bitmap already held by o0OOoo is shown at once; a null or empty URL list
        // starts the icon fallback at once; otherwise only the first URL is loaded, so a list of
        // three URLs loads just get(0).
        if (nativeAdItem.o0OOoo() != null) {
            mainImageView.setImageBitmap(nativeAdItem.o0OOoo());
        } else if (nativeAdItem.oOo00ooO() == null || nativeAdItem.oOo00ooO().size() == 0) {
            // 没有大图时用icon作为背景
            imageFallback = true;
            // Because imageFallback is already true here, loadBlurredBackground passes 0 to
            // loadBlurImage and shows the icon as main image and background.
            loadBlurredBackground();
        } else {
            //获取图片
            ImageLoader.getInstance().loadImage(getContext(),nativeAdItem.oOo00ooO().get(0), new LoadListener() {
                @Override
                public void onLoaded(String s, Bitmap bitmap) {
                    // A loaded bitmap is stored on the item through ooOO0o0o and read back through
                    // o0OOoo for display; a null bitmap is handled like a failed load and switches
                    // to the icon fallback.
                    if (bitmap != null) {
                        nativeAdItem.ooOO0o0o(bitmap);
                        mainImageView.setImageBitmap(nativeAdItem.o0OOoo());
                    } else {
                        imageFallback = true;
                        loadBlurredBackground();
                    }
                }

                @Override
                public void onFailed(String s, String s1) {
                    // Same fallback as a null bitmap, so every load outcome either shows an image
                    // or starts the icon path.
                    imageFallback = true;
                    loadBlurredBackground();
                }
            });
        }

        //添加广告播放视频或大图的容器进来
        try {
            // The media view from oO00OOO may still belong to another parent, and addView throws
            // for a child that already has one, so it is detached first; any Throwable is printed
            // and rendering continues without media.
            View mediaViewContainer = nativeAdItem.oO00OOO();
            if (mediaViewContainer != null) {
                if (mediaViewContainer.getParent() != null) {
                    ((ViewGroup) mediaViewContainer.getParent()).removeView(mediaViewContainer);
                }
                mediaContainer.addView(mediaViewContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        //按钮文字为空时默认为点击下载
        downloadButton.setText(!TextUtils.isEmpty(nativeAdItem.o000O0()) ? nativeAdItem.o000O0() : "点击下载");
        // Download callbacks rewrite the button text: o000Oooo receives a percentage, so 45 shows
        // the progress text ending in "45%", and the other three callbacks set fixed labels, the
        // last restoring the default label.
        nativeAdItem.oo00o00(new NativeData.o00OOO0() {
            @Override
            public void o000Oooo(int i) {
                downloadButton.setText("下载" + i + "%");
            }

            @Override
            public void oooOOoOo() {
                downloadButton.setText("点击安装");
            }

            @Override
            public void OOOO0O0() {
                downloadButton.setText("点击打开");
            }

            @Override
            public void o00OOO0(int type, String msg) {
                downloadButton.setText("点击下载");
            }
        });

        // Sizing comes after the views are filled and reads width, height, x and y from adParam.
        NativeMsgView.this.setLayout(this.adParam);

        // Show and open success are reported before the view is added to a container;
        // onAttachedToWindow reports openSuccess again when the view attaches.
        adParam.onADShow();
        adParam.openSuccess();
        // A supplied container receives the view under key "msg"; otherwise the shared
        // AdContainerManager instance does.
        if (adContainer != null) {
            adContainer.addADView(this, "msg"); // 传递一个广告容器过来，
        } else {
            AdContainerManager.getInstance().addADView(this, "msg");
        }

        // Only this whole view is registered as clickable, together with the layout params that
        // setLayout has just applied.
        List<View> clickViews = new ArrayList<View>();
        clickViews.add(this);
        nativeAdItem.ooOOoOo0(this, clickViews, getLayoutParams());
        //注册广告相关的view
    }

    /**
     * Returns the frame that holds the media view or the multi-image strip built in bindData.
     */
    public ViewGroup getMediaViewContainer() {
        return mediaContainer;
    }

    /**
     * Width comes from the param when positive, otherwise from the shorter screen side, and every
     * child size scales from a 720-unit design width; with a width of 1080 the image area is 1080
     * * 426 / 720 = 639 px high. The x and y values become the container's left and top margins.
     */
    private void setLayout(ADParam param){
        this.adParam = param;
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int windowWidth;
        if(param.getIntValue("width")>0){
            windowWidth = param.getIntValue("width");
        }else{
            // Taking the shorter side keeps the width the same in both orientations; a 1080 x 1920
            // screen gives 1080.
            windowWidth = dm.widthPixels>dm.heightPixels?dm.heightPixels:dm.widthPixels;
        }
        int windowHeight=0;
        if(param.getIntValue("height")>0){
            windowHeight = param.getIntValue("height");
        }
        int x = param.getIntValue("x");
        int y = param.getIntValue("y");
        Log.i("NativeMsgView","width="+param.getIntValue("width")
                +",height="+param.getIntValue("height")
                +",x="+param.getIntValue("x")
                +",y="+param.getIntValue("y"));

        if(style==NativeMsgView.STYLE_BOTTOM_CENTER) {

            // The MATCH_PARENT and WRAP_CONTENT values are replaced at once, making the container
            // windowWidth square.
            containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            containerParams.width = windowWidth;
            containerParams.height = windowWidth;
            containerParams.leftMargin = x;
            containerParams.topMargin = y;

            RelativeLayout.LayoutParams headerLayoutParams = new RelativeLayout.LayoutParams(windowWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
            headerLayout.setLayoutParams(headerLayoutParams);

            // Text band height is 54/720 of the width; its top margin stacks the 84/720 header
            // band, the 426/720 image and a 12/720 gap, so at 720 it is 84 + 426 + 12 = 522 px and
            // at 1080 it is 126 + 639 + 18 = 783 px.
            RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(windowWidth, windowWidth * 18 * 3 / 720);
            textLayoutParams.topMargin = windowWidth * 28 * 3 / 720 + windowWidth * 426 / 720 + windowWidth * 4 * 3 / 720;
            textLayoutParams.rightMargin = textLayoutParams.leftMargin = DensityUtils.dip2px(getContext(), 10.0f);
            textLayout.setLayoutParams(textLayoutParams);

            // Title size is given in pixels as 30/720 of the width: 30 px at 720, 45 px at 1080.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 30 * windowWidth / 720);

            RelativeLayout.LayoutParams imagelayoutparams = new RelativeLayout.LayoutParams(windowWidth, windowWidth * 426 / 720);
            imagelayoutparams.leftMargin = DensityUtils.dip2px(getContext(), 10.0f);
            imagelayoutparams.rightMargin = DensityUtils.dip2px(getContext(), 10.0f);
            // Image area starts 90/720 of the width from the top, below the header band.
            imagelayoutparams.topMargin = 30 * windowWidth * 3 / 720;
            imageLayout.setLayoutParams(imagelayoutparams);

            // Description is 84/720 of the width high with a 6/720 bottom margin, and its text is
            // 33/720 of the width in pixels.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(windowWidth, windowWidth * 28 * 3 / 720);
            layoutParams.bottomMargin = windowWidth * 2 * 3 / 720;
            layoutParams.rightMargin = layoutParams.leftMargin = DensityUtils.dip2px(getContext(), 10.0f);
            descView.setLayoutParams(layoutParams);
            descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 33 * windowWidth / 720);

            // Button is half the width wide and 110/598 of it high; its text size is four tenths
            // of that height converted to sp, so at 598 the height is 110 px and the text is 0.4
            // of px2sp(110). It sits at the bottom, centred.
            RelativeLayout.LayoutParams brandLayoutParams = new RelativeLayout.LayoutParams(windowWidth / 2, windowWidth * 110 / 598);
            float s11 = 110.0f * windowWidth / 598.0f;
            downloadButton.setTextSize(DensityUtils.px2sp(getContext(), s11) * 4 / 10);
            brandLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            brandLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            brandLayoutParams.topMargin = windowWidth * 5 * 3 / 720;
            downloadButton.setLayoutParams(brandLayoutParams);
        }else if(style==NativeMsgView.STYLE_BOTTOM_RIGHT){

            // Same base container as the centre style, but 3/4 of the width high: 540 px at 720.
            containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            containerParams.width = windowWidth;
            containerParams.height = windowWidth*3/4;
            containerParams.leftMargin = x;
            containerParams.topMargin = y;

            RelativeLayout.LayoutParams headerLayoutParams = new RelativeLayout.LayoutParams(windowWidth, FrameLayout.LayoutParams.WRAP_CONTENT);
            headerLayout.setLayoutParams(headerLayoutParams);

            RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(windowWidth, windowWidth * 18 * 3 / 720);
            textLayoutParams.rightMargin = textLayoutParams.leftMargin = DensityUtils.dip2px(getContext(), 10.0f);
            textLayout.setLayoutParams(textLayoutParams);

            // Larger title than the centre style: 40/720 of the width, 40 px at 720.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 40 * windowWidth / 720);

            RelativeLayout.LayoutParams imagelayoutparams = new RelativeLayout.LayoutParams(windowWidth, windowWidth * 426 / 720);
            // Image area takes the full width with no margins in this style.
            imageLayout.setLayoutParams(imagelayoutparams);

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(windowWidth, windowWidth * 28 * 3 / 720);
            // Description is pinned to the bottom and capped at 13 ems wide so it leaves room for
            // the button on the right.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            descView.setLayoutParams(layoutParams);
            descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 33 * windowWidth / 720);
            descView.setMaxEms(13);

            // Button is one third of the width wide, right-aligned, with a 15/720 bottom margin
            // and a 9/720 right margin; 15 px and 9 px at 720.
            RelativeLayout.LayoutParams brandLayoutParams = new RelativeLayout.LayoutParams(windowWidth / 3, windowWidth * 110 / 598);
            float s11 = 110.0f * windowWidth / 598.0f;
            downloadButton.setTextSize(DensityUtils.px2sp(getContext(), s11) * 4 / 10);
            brandLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            brandLayoutParams.bottomMargin = windowWidth * 5 * 3 / 720;
            brandLayoutParams.rightMargin = windowWidth * 3 * 3 / 720;
            downloadButton.setLayoutParams(brandLayoutParams);
        }
        // containerParams stays null only when style matches neither constant, and then the view
        // keeps its existing params.
        if(containerParams!=null){
            setLayoutParams(containerParams);
        }
    }

    /**
     * This differs from render. A null or empty URL list only sets imageFallback without loading the icon.
     * Load success or failure is reported through param status calls.
     */
    public final void bindData(NativeData nativeAdData, final ADParam param) {
        // Fills the views from the passed NativeData rather than the nativeAdItem field and leaves
        // subtitleView untouched. Image handling has four cases: a ready bitmap, no URLs, one URL,
        // and several URLs.
        if (nativeAdData.o00o0OOO() != null) {
            titleView.setText(nativeAdData.o00o0OOO()); //设置广告title
        } else {
            logoView.setVisibility(GONE); //如果title为空就隐藏title和logo
            titleView.setVisibility(GONE);
        }

        if (nativeAdData.o00OOooo() != null) {
            descView.setText(nativeAdData.o00OOooo());
        } else {
            descView.setVisibility(GONE);
        }
        if (nativeAdData.OOOO0O0() != null) {
            iconImageView.setImageBitmap(nativeAdData.OOOO0O0());
        }
        if (nativeAdData.o0OOoo() != null) {
            mainImageView.setImageBitmap(nativeAdData.o0OOoo());
        } else if (nativeAdData.oOo00ooO() == null || nativeAdData.oOo00ooO().size() == 0) {
            // Only the flag is set; the icon fetch further down reads it and fills the main image
            // and background.
            imageFallback = true;
        } else if (nativeAdData.oOo00ooO().size() == 1) {
            //获取图片
            ImageLoader.getInstance().fetchImage(getContext(),nativeAdData.oOo00ooO().get(0), new LoadListener() {
                @Override
                public void onLoaded(String s, Bitmap bitmap) {
                    nativeAdData.ooOO0o0o(bitmap);
                    mainImageView.setImageBitmap(bitmap);
                    param.setStatusLoadSuccess();
                }

                @Override
                public void onFailed(String s, String s1) {
                    param.setStatusLoadFail("","Image load failed,"+s1);
                }
            });
        } else {
            // With several URLs a horizontal strip is added to mediaContainer at once and filled
            // as images arrive, in completion order rather than list order. With three URLs,
            // success is reported when the third image is added, while any single failure reports
            // load failure.
            LinearLayout imageContainer = new LinearLayout(getContext());
            imageContainer.setOrientation(LinearLayout.HORIZONTAL);
            final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // Weight 1 on one shared params object gives every image an equal share of the strip
            // width.
            layoutParams.weight = 1;
            //获取图片
            for (final String url : nativeAdData.oOo00ooO()) {
                ImageLoader.getInstance().fetchImage(getContext(), url, new LoadListener() {
                    @Override
                    public void onLoaded(String s, Bitmap bitmap) {
                        ImageView imageView = new ImageView(getContext());
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        imageView.setImageBitmap(bitmap);
                        imageContainer.addView(imageView, layoutParams);
                        if (imageContainer.getChildCount() == nativeAdData.oOo00ooO().size()) {
                            param.setStatusLoadSuccess();
                        }
                    }

                    @Override
                    public void onFailed(String s, String s1) {
                        param.setStatusLoadFail("","Image load failed,"+s1);
                    }
                });
            }
            mediaContainer.addView(imageContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        // The icon URL from o0ooO is fetched whichever image case ran above; what the result is
        // used for depends on imageFallback when the callback runs.
        if (nativeAdData.o0ooO() != null) {
            ImageLoader.getInstance().fetchImage(getContext(), nativeAdData.o0ooO(), new LoadListener() {
                @Override
                public void onLoaded(String s, Bitmap bitmap) {
                    // In the fallback case the icon is stored on nativeAdItem, not on the passed
                    // data, shown fitted as the main image, and its copy fills the blurred
                    // background.
                    if (imageFallback) {
                        nativeAdItem.ooOO0o0o(bitmap);
                        logoView.setVisibility(GONE);
                        // The copy is separate from the bitmap shown in mainImageView, so
                        // recycling it in release leaves the main image intact.
                        backgroundBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
                        blurImageView.setImageBitmap(backgroundBitmap);
                        bgImageView.setVisibility(VISIBLE);

                        mainImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        mainImageView.setImageBitmap(bitmap);
                        // A half-transparent black backing behind the fitted icon dims the area it
                        // does not cover.
                        mainImageView.setBackgroundColor(Color.parseColor("#80000000"));
                    } else {
                        bitmapFallback = bitmap;
                        logoView.setImageBitmap(bitmapFallback);
                    }
                }

                @Override
                public void onFailed(String s, String s1) {
                    logoView.setVisibility(GONE);
                }
            });
        } else {
            // Without an icon URL there is nothing to show in the logo, so it is hidden.
            logoView.setVisibility(GONE);
        }

        //添加广告播放视频或大图的容器进来
        try {
            // Same detach-then-add handling of the media view as in render, with any Throwable
            // printed and ignored.
            View mediaViewContainer = nativeAdData.oO00OOO();
            if (mediaViewContainer != null) {
                if (mediaViewContainer.getParent() != null) {
                    ((ViewGroup) mediaViewContainer.getParent()).removeView(mediaViewContainer);
                }
                mediaContainer.addView(mediaViewContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        //按钮文字为空时默认为点击下载
        downloadButton.setText(!TextUtils.isEmpty(nativeAdData.o000O0()) ? nativeAdData.o000O0() : "点击下载");
        // Same download-progress labels as in render, registered on the passed data.
        nativeAdData.oo00o00(new NativeData.o00OOO0() {
            @Override
            public void o000Oooo(int i) {
                downloadButton.setText("下载" + i + "%");
            }

            @Override
            public void oooOOoOo() {
                downloadButton.setText("点击安装");
            }

            @Override
            public void OOOO0O0() {
                downloadButton.setText("点击打开");
            }

            @Override
            public void o00OOO0(int type, String msg) {
                downloadButton.setText("点击下载");
            }
        });
    }

    // 加载icon，无大图时作为模糊背景和主图显示
    public final void loadBlurredBackground() {
        // Without an item or icon URL the logo is hidden and nothing loads. render calls this only
        // after setting imageFallback, so there the third argument to loadBlurImage is 0; a false
        // flag passes 2 and sends the result only to the logo.
        if (nativeAdItem == null || nativeAdItem.o0ooO() == null) {
            logoView.setVisibility(GONE);
            return;
        }
        ImageLoader.getInstance().loadBlurImage(getContext(), nativeAdItem.o0ooO(), imageFallback ? 0 : 2, new LoadListener() {
            @Override
            public void onLoaded(String s, Bitmap bitmap) {
                if (imageFallback) {
                    logoView.setVisibility(GONE);
                    // The blurred copy goes behind the image while the same bitmap is shown fitted
                    // in front of it.
                    backgroundBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
                    blurImageView.setImageBitmap(backgroundBitmap);
                    bgImageView.setVisibility(VISIBLE);

                    mainImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    mainImageView.setImageBitmap(bitmap);
                    mainImageView.setBackgroundColor(Color.parseColor("#80000000"));

                    // Stored last, so later o0OOoo reads return the icon as the ad's main image.
                    nativeAdItem.ooOO0o0o(bitmap);
                } else {
                    bitmapFallback = bitmap;
                    logoView.setImageBitmap(bitmapFallback);
                }
            }

            @Override
            public void onFailed(String s, String s1) {
                logoView.setVisibility(GONE);
            }
        });
    }

    @Deprecated
    public void setClickCloseListener(ClickCloseListener closeListener) {
        // The listener is called from release, which the close button also triggers.
        this.closeListener = closeListener;
    }

    @Override
    public void onAttachedToWindow() {
        // Every attach with a param set reports openSuccess, so detaching and reattaching the view
        // reports it again.
        super.onAttachedToWindow();
        if (adParam != null) {
            adParam.openSuccess(); // 通知展现
        }
    }

    @Override
    public void release() {
        // The superclass release runs first, then the listener; the copy is recycled and the field
        // cleared so a second release skips it.
        super.release();
        if (closeListener != null) {
            closeListener.onClose();
        }
        //recycle bitmap backgroundBitmap
        if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
            backgroundBitmap.recycle();
            backgroundBitmap = null;
        }
    }

    @Deprecated
    public void bindNativeAd(NativeData nativeAdData, ADParam param) {
        // The cast requires the NativeData to be a NativeAdItem. adParam is first taken from the
        // item through o000Oooo, but setLayout then replaces it with the passed param, so the
        // passed one is what remains.
        nativeAdItem = (NativeAdItem) nativeAdData;
        adParam = nativeAdItem.o000Oooo();
        bindData(nativeAdData, param);
        setLayout(param);
    }

    /**
     * Single callback that release invokes once per release call.
     */
    public interface ClickCloseListener {
        void onClose();
    }
}
