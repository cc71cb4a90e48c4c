/*
 * Gives direct references to the award dialog's views: inflate builds the view tree, and the
 * constructor resolves each field once by id under the given root, passing the binding component
 * (null from inflate) to EmptyBinding.
 */
package app.biz.common.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.binding.EmptyBinding;

import com.mc.cpyr.lib_common.R;
import com.mc.cpyr.lib_common.widgets.CountDownCloseView;

/**
 * Binding of layout lib_common_award_dialog: the award dialog (AwardDialog): close countdown, balance, amount and original price, the double button with its text, the ad frame.
 */
public class RewardDialogBinding extends EmptyBinding {

    public final FrameLayout contentLayout;
    public final CountDownCloseView closeView;
    public final TextView rewardValue;
    public final TextView amountText;
    public final TextView originalPriceText;
    public final View doubleButton;
    public final TextView adButtonText;
    public final FrameLayout adContainer;

    /**
     * A view missing from the layout leaves its field null, since findViewById returns null; the
     * final fields are never looked up again.
     */
    public RewardDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.contentLayout = root.findViewById(R.id.contentLayout);
        this.closeView = root.findViewById(R.id.closeView);
        this.rewardValue = root.findViewById(R.id.rewardValue);
        this.amountText = root.findViewById(R.id.amountText);
        this.originalPriceText = root.findViewById(R.id.originalPriceText);
        this.doubleButton = root.findViewById(R.id.doubleButton);
        this.adButtonText = root.findViewById(R.id.adButtonText);
        this.adContainer = root.findViewById(R.id.adContainer);
    }

    /**
     * With attachToRoot true and a non-null root, LayoutInflater returns root itself, so the
     * binding's root is that parent and the ids are searched across its whole tree.
     */
    public static RewardDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new RewardDialogBinding(null, inflater.inflate(R.layout.lib_common_award_dialog, root, attachToRoot));
    }
}
