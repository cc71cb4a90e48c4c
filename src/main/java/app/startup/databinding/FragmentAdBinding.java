/*
 * Holds the splash ad page's views: the splash and banner ad containers and the close button, each
 * looked up by id when the binding is made.
 */
package app.startup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import app.ad.R;

/**
 * Binding of layout splash_ad_fragment: the splash + banner ad page: the two ad containers and the
 * close control.
 */
public class FragmentAdBinding extends EmptyBinding {

    public final FrameLayout splashContainer;
    public final FrameLayout bannerContainer;
    public final TextView closeButton;

    public FragmentAdBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // Null if the inflated layout has no view with this id.
        this.splashContainer = root.findViewById(R.id.splashContainer);
        this.bannerContainer = root.findViewById(R.id.bannerContainer);
        this.closeButton = root.findViewById(R.id.closeButton);
    }

    public static FragmentAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binding class comes from whichever mapper is registered for splash_ad_fragment; if
        // that mapper returns another type, the generic cast fails here.
        return DataBindingUtil.inflate(inflater, R.layout.splash_ad_fragment, root, attachToRoot);
    }
}
