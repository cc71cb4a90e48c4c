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
    /** The SDK's own media view, when it renders one. */
    public View oO00OOO() { return null; }
    /** Registers the container and its clickable views. */
    public void o0ooo0o(ViewGroup container, List<View> clickViews, ViewGroup.LayoutParams params) {
        for (View view : clickViews) {
            view.setClickable(true);
        }
    }
}
