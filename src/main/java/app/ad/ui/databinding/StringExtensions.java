/*
 * Binds the ad_fragment layout for the overlay ad page: inflate builds it through DataBindingUtil,
 * and the constructor keeps the frame that receives the ad and the image view showing the ad mark.
 */
package app.ad.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import app.ad.R;

/**
 * Binding of layout ad_fragment: the overlay ad page, its ad container and its ad mark.
 */
public class StringExtensions extends EmptyBinding {

    public final FrameLayout adContainer;
    public final ImageView adImage;

    /**
     * Both views are found by id once from root; an absent id leaves that field null.
     */
    public StringExtensions(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.adContainer = root.findViewById(R.id.adContainer);
        this.adImage = root.findViewById(R.id.adImage);
    }

    public static StringExtensions inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ad_fragment, root, attachToRoot);
    }
}
