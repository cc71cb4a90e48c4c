/*
 * Exposes the reward dialog's root frame, countdown, gold view, reward text, claim button and ad
 * frame, found by id or produced through DataBindingUtil.
 */
package app.ui.binding4;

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
 * Binding of layout reward_gold_dialog: the reward dialog: close countdown, gold view, reward text, claim button, ad frame.
 */
public class RewardDialogBinding extends EmptyBinding {

    public final FrameLayout rootLayout;
    public final TextView countdownText;
    public final MySelfGoldView rewardView;
    public final TextView rewardText;
    public final TextView claimButton;
    public final FrameLayout adContainer;

    /**
     * rootLayout is found by id like the rest. Because findViewById checks root itself first, it
     * is root when root carries that id. Otherwise it is the first matching descendant, or null.
     */
    public RewardDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.rootLayout = root.findViewById(R.id.rootLayout);
        this.countdownText = root.findViewById(R.id.countdownText);
        this.rewardView = root.findViewById(R.id.rewardView);
        this.rewardText = root.findViewById(R.id.rewardText);
        this.claimButton = root.findViewById(R.id.claimButton);
        this.adContainer = root.findViewById(R.id.adContainer);
    }

    public static RewardDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The binding comes from the data-binding mapper for reward_gold_dialog and is cast to
        // RewardDialogBinding by inference. attachToRoot only controls whether the view joins
        // root.
        return DataBindingUtil.inflate(inflater, R.layout.reward_gold_dialog, root, attachToRoot);
    }
}
