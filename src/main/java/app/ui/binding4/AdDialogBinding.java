/*
 * Gives the tap-for-ad dialog's three views as fields, found by id in the constructor or produced
 * through data binding by inflate.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import app.ad.R;

/**
 * Binding of layout tap_ad_dialog: the tap-for-ad dialog: image, countdown text, close.
 */
public class AdDialogBinding extends EmptyBinding {

    public final ImageView imageView;
    public final TextView countdownText;
    public final View closeView;

    public AdDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.imageView = root.findViewById(R.id.imageView);
        this.countdownText = root.findViewById(R.id.countdownText);
        this.closeView = root.findViewById(R.id.closeView);
    }

    /**
     * DataBindingUtil.inflate returns the binding the data-binding mapper makes for tap_ad_dialog,
     * cast to AdDialogBinding by type inference, so a different class throws ClassCastException.
     * With attachToRoot true and a non-null root, the view is also added to root.
     */
    public static AdDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.tap_ad_dialog, root, attachToRoot);
    }
}
