/*
 * Binds the ad_dialog layout: inflate builds it through DataBindingUtil, and the constructor looks
 * up the single card frame that callers fill with the native ad view.
 */
package app.ad.dialog.v4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import app.ad.R;

/**
 * Binding of layout ad_dialog: the placement dialog's card that holds the native ad.
 */
public class AdDialogBinding extends EmptyBinding {

    public final FrameLayout card;

    /**
     * card is found by id once here; if root has no such id it stays null.
     */
    public AdDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.card = root.findViewById(R.id.card);
    }

    public static AdDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ad_dialog, root, attachToRoot);
    }
}
