/*
 * Binds the ad host page layout, keeping its container frame, and inflates that layout through
 * data binding.
 */
package app.registry.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import app.ad.R;

/**
 * Binding of layout ad_flow_fragment: the ad host page of the ad flows: the ad's container.
 */
public class RewardDialogBinding extends EmptyBinding {

    public final FrameLayout container;

    public RewardDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById leaves the field null when the layout lacks this id.
        this.container = root.findViewById(R.id.container);
    }

    public static RewardDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The registered binder mappers decide which binding class this returns for the layout id.
        return DataBindingUtil.inflate(inflater, R.layout.ad_flow_fragment, root, attachToRoot);
    }
}
