/*
 * Holds the views of the dialog_ad layout. The constructor looks up each view by id in an already
 * inflated root, while inflate builds a new one through DataBindingUtil, which asks the binder
 * mappers for the class.
 */
package app.ad.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import app.ad.R;

/**
 * Binding of layout dialog_ad: the full-screen ad dialog, its ad container and close control.
 */
public class DialogAdBinding extends EmptyBinding {

    public final FrameLayout container;
    public final ImageView closeButton;
    public final View closeTarget;

    public DialogAdBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null when the root lacks an id, so a view missing from the layout
        // leaves its final field null instead of failing here.
        this.container = root.findViewById(R.id.container);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.closeTarget = root.findViewById(R.id.closeTarget);
    }

    public static DialogAdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to DialogAdBinding at the call site. This works only while
        // the module's mapper maps dialog_ad to this class.
        return DataBindingUtil.inflate(inflater, R.layout.dialog_ad, root, attachToRoot);
    }
}
