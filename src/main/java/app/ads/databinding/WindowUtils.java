/*
 * Binds the ad_banner layout, the banner template that shows a cover image, an icon, a title and a
 * close button; inflate creates it through DataBindingUtil and callers fill the four views it
 * exposes.
 */
package app.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import app.ad.R;

/**
 * Binding of layout ad_banner: the banner ad template: cover, icon, title, close.
 */
public class WindowUtils extends EmptyBinding {

    public final ImageView coverImage;
    public final ImageView iconImage;
    public final TextView titleView;
    public final ImageView closeButton;

    /**
     * Lookups run once from root; an id the layout lacks leaves its field null.
     */
    public WindowUtils(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.coverImage = root.findViewById(R.id.coverImage);
        this.iconImage = root.findViewById(R.id.iconImage);
        this.titleView = root.findViewById(R.id.titleView);
        this.closeButton = root.findViewById(R.id.closeButton);
    }

    /**
     * With attachToRoot true the banner views are added to root.
     */
    public static WindowUtils inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ad_banner, root, attachToRoot);
    }
}
