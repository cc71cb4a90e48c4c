/*
 * Binds the reward_dialog layout, exposing its ad container and loading view as fields looked up
 * by id under the root.
 */
package app.common.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import app.common.core.R;

/**
 * Binding of layout reward_dialog: the full-screen ad page, its ad container and loading view.
 */
public class RewardDialogBinding extends EmptyBinding {

    public final FrameLayout adContainer;
    public final ProgressBar loadingView;

    public RewardDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // An id missing from the inflated layout leaves its field null.
        this.adContainer = root.findViewById(R.id.adContainer);
        this.loadingView = root.findViewById(R.id.loadingView);
    }

    /**
     * With attachToRoot false, root only lends layout params, and the caller adds the view itself.
     */
    public static RewardDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.reward_dialog, root, attachToRoot);
    }
}
