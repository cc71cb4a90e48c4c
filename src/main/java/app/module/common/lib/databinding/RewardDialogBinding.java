/*
 * Holds six views of the lib_common_red_packet_dialog layout, found by id once at construction.
 * inflate inflates the layout with the plain LayoutInflater and wraps the result, passing no
 * binding component.
 */
package app.module.common.lib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.binding.EmptyBinding;

import com.mc.cpyr.lib_common.R;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/**
 * Binding of layout lib_common_red_packet_dialog: the red-packet award dialog (RedPacketDialog): close, reward and counted amount, count, progress, the button.
 */
public class RewardDialogBinding extends EmptyBinding {

    /**
     * Typed as View, so any kind of view may carry the close id.
     */
    public final View closeButton;
    public final TextView moneyText;
    public final TextView amountText;
    public final TextView countText;
    /**
     * The view with this id must be a CashProgressLayout for the cast to succeed.
     */
    public final CashProgressLayout rewardView;
    public final TextView actionButton;

    public RewardDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.moneyText = root.findViewById(R.id.moneyText);
        this.amountText = root.findViewById(R.id.amountText);
        this.countText = root.findViewById(R.id.countText);
        this.rewardView = root.findViewById(R.id.rewardView);
        this.actionButton = root.findViewById(R.id.actionButton);
    }

    public static RewardDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new RewardDialogBinding(null, inflater.inflate(R.layout.lib_common_red_packet_dialog, root, attachToRoot));
    }
}
