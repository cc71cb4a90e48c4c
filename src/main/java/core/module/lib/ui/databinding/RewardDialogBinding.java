/*
 * Holds the withdraw dialog's five views, each found once by id in the constructor, so callers
 * reach them as fields; inflate builds the layout and binds it with no binding component.
 */
package core.module.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.binding.EmptyBinding;

import com.mc.cpyr.lib_common.R;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/**
 * Binding of layout lib_common_withdraw_dialog: the withdraw prompt dialog (WithdrawCashDialog): close, title, threshold, progress, the confirm button.
 */
public class RewardDialogBinding extends EmptyBinding {

    public final View closeButton;
    public final TextView titleText;
    public final TextView amountText;
    public final CashProgressLayout progressView;
    public final TextView confirmButton;

    /**
     * A view id missing from the inflated tree leaves its field null rather than failing here.
     */
    public RewardDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.titleText = root.findViewById(R.id.titleText);
        this.amountText = root.findViewById(R.id.amountText);
        this.progressView = root.findViewById(R.id.progressView);
        this.confirmButton = root.findViewById(R.id.confirmButton);
    }

    public static RewardDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a parent, LayoutInflater returns the parent, so the views are
        // looked up under it.
        return new RewardDialogBinding(null, inflater.inflate(R.layout.lib_common_withdraw_dialog, root, attachToRoot));
    }
}
