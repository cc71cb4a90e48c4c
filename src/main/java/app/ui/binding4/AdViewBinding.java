/*
 * Gives the native ad template's six views as fields, either by id lookup on a supplied root or
 * through DataBindingUtil in inflate.
 */
package app.ui.binding4;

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
 * Binding of layout ad_view: the native ad template of the ad dialog: title, image, description, ad frame, button, close.
 */
public class AdViewBinding extends EmptyBinding {

    public final TextView title;
    public final ImageView imageView;
    public final TextView descView;
    public final FrameLayout container;
    public final TextView buttonView;
    public final ImageView closeView;

    /**
     * findViewById returns null for an id missing from root's tree, so any field may be null. A
     * view of another class under an id throws ClassCastException at the assignment.
     */
    public AdViewBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.title = root.findViewById(R.id.title);
        this.imageView = root.findViewById(R.id.imageView);
        this.descView = root.findViewById(R.id.descView);
        this.container = root.findViewById(R.id.container);
        this.buttonView = root.findViewById(R.id.buttonView);
        this.closeView = root.findViewById(R.id.closeView);
    }

    /**
     * The result is whatever binding the data-binding mapper makes for ad_view, cast to
     * AdViewBinding by inference.
     */
    public static AdViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ad_view, root, attachToRoot);
    }
}
