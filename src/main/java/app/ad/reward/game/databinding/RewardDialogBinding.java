/*
 * Binds the reward_double_dialog layout used for the double reward dialog. inflate creates the
 * binding through DataBindingUtil, and the constructor then looks up the eight views once, among
 * them the countdown label, the gold view, the double button and the ad frame, which callers read
 * directly.
 */
package app.ad.reward.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

import app.ad.R;

/**
 * Binding of layout reward_double_dialog: the double-reward dialog: countdown, close, gold view,
 * reward and multiple texts, double button, ad frame.
 */
public class RewardDialogBinding extends EmptyBinding {

    public final FrameLayout contentLayout;
    public final TextView countdownText;
    public final View closeView;
    public final MySelfGoldView goldView;
    public final TextView rewardText;
    public final TextView multipleText;
    public final TextView doubleButton;
    public final FrameLayout adContainer;

    /**
     * Lookups run against root, so they find views anywhere under it; a view whose id is absent
     * leaves its field null for the binding's life.
     */
    public RewardDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.countdownText = root.findViewById(R.id.countdownText);
        this.closeView = root.findViewById(R.id.closeView);
        this.goldView = root.findViewById(R.id.goldView);
        this.rewardText = root.findViewById(R.id.rewardText);
        this.multipleText = root.findViewById(R.id.multipleText);
        this.doubleButton = root.findViewById(R.id.doubleButton);
        this.adContainer = root.findViewById(R.id.adContainer);
    }

    /**
     * The binding type is inferred from the return type; attachToRoot true adds the inflated tree
     * to root.
     */
    public static RewardDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.reward_double_dialog, root, attachToRoot);
    }
}
