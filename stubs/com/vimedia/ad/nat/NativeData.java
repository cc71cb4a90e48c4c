// Stand-in for the VIMedia ad SDK's NativeData (the material of a native ad). Not rebuilt: no
// native ad fills, so none is made; the members are those the app reads.
package com.vimedia.ad.nat;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import java.util.List;

public class NativeData {
    private final String title;
    private final String desc;
    private final String buttonText;
    private final List<String> imageList;
    private final String iconUrl;
    private final String materialType;
    private Bitmap image;
    private o00OOO0 downloadListener;

    public NativeData(String title, String desc, String buttonText, List<String> imageList, String iconUrl, String materialType) {
        this.title = title;
        this.desc = desc;
        this.buttonText = buttonText;
        this.imageList = imageList;
        this.iconUrl = iconUrl;
        this.materialType = materialType;
    }

    /** Title. */
    public String o00o0OOO() { return title; }
    /** Description. */
    public String o00OOooo() { return desc; }
    /** Button text. */
    public String o000O0() { return buttonText; }
    /** Image URLs. */
    public List<String> oOo00ooO() { return imageList; }
    /** Icon URL. */
    public String o0ooO() { return iconUrl; }
    /** Icon bitmap. */
    public Bitmap OOOO0O0() { return null; }
    /** Material type. */
    public String oO0OOOoO() { return materialType; }
    /** The loaded big image, once one is set. */
    public Bitmap o0OOoo() { return image; }
    /** Keeps the loaded big image. */
    public void ooOO0o0o(Bitmap bitmap) { image = bitmap; }
    /** Sets the listener of the app download behind the ad (no download starts without an ad). */
    public void oo00o00(o00OOO0 listener) { downloadListener = listener; }
    /** The SDK's own media view, when it renders one. */
    public View oO00OOO() { return null; }
    /** Registers the container and its clickable views. */
    public void o0ooo0o(ViewGroup container, List<View> clickViews, ViewGroup.LayoutParams params) {
        for (View view : clickViews) {
            view.setClickable(true);
        }
    }

    /** Download progress of the app behind an ad: progress, installable, installed, error. */
    public interface o00OOO0 {
        void o000Oooo(int progress);
        void oooOOoOo();
        void OOOO0O0();
        void o00OOO0(int type, String message);
    }
}
