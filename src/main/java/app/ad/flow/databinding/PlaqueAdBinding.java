/*
 * Binds the plaque_ad layout: inflate creates it through DataBindingUtil, and the constructor
 * keeps the frame the ad view goes into and the text view used to close the page.
 */
package app.ad.flow.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import app.ad.R;

/**
 * Binding of layout plaque_ad: the plaque ad page: ad frame and close control.
 */
public class PlaqueAdBinding extends EmptyBinding {

    public final FrameLayout adContainer;
    public final TextView closeButton;

    /**
     * Both views are looked up by id once; a missing id leaves its field null.
     */
    public PlaqueAdBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.adContainer = root.findViewById(R.id.adContainer);
        this.closeButton = root.findViewById(R.id.closeButton);
    }

    /**
     * attachToRoot decides whether the new views join root.
     */
    public static PlaqueAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.plaque_ad, root, attachToRoot);
    }
}
