package app.databinding;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.EmptyBinding;

import app.steps.R;

/**
 * Binding of the water page's drink rows (DateNumberAdapter): the row's number and time. The
 * adapter inflates its rows from layout reward_dialog, a name that ad-sdk's ad dialog layout holds
 * here, so no mapper hands this binding out for it.
 */
public class RewardDialogBinding extends EmptyBinding {

    public final TextView tvIndex;
    public final TextView tvTime;

    public RewardDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.tvIndex = root.findViewById(R.id.tvIndex);
        this.tvTime = root.findViewById(R.id.tvTime);
    }
}
