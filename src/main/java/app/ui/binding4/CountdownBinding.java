/*
 * Exposes the gift-bag countdown dialog's ad frame, countdown text and two buttons, looked up by
 * id or produced by DataBindingUtil.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import app.ad.R;

/**
 * Binding of layout countdown_dialog: the gift-bag countdown dialog: ad frame, countdown, reward button, close.
 */
public class CountdownBinding extends EmptyBinding {

    public final FrameLayout adContainer;
    public final TextView countdownText;
    public final TextView rewardButton;
    public final TextView closeButton;

    /**
     * Lookups run once, here. A missing id leaves its field null, and later calls on that field
     * throw.
     */
    public CountdownBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.adContainer = root.findViewById(R.id.adContainer);
        this.countdownText = root.findViewById(R.id.countdownText);
        this.rewardButton = root.findViewById(R.id.rewardButton);
        this.closeButton = root.findViewById(R.id.closeButton);
    }

    /**
     * attachToRoot decides whether the inflated view is added to root. Either way the caller gets
     * the mapper's binding for countdown_dialog.
     */
    public static CountdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.countdown_dialog, root, attachToRoot);
    }
}
