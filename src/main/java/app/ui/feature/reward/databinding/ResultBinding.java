/*
 * Looks up the reward result layout's container, four texts and two buttons by id once, in the
 * constructor, and keeps them in final fields for the caller to fill and wire.
 */
package app.ui.feature.reward.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import app.ui.R;

/** Binding of result (the reward result bottom sheet): its texts and two buttons. */
public class ResultBinding extends EmptyBinding {

    public final ViewGroup container;
    public final TextView titleText;
    public final TextView amountText;
    public final TextView hintText;
    public final TextView bonusText;
    public final TextView primaryButton;
    public final TextView secondaryButton;

    public ResultBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById gives null for an id the inflated layout lacks, so each field is only as
        // present as the layout makes it.
        this.container = root.findViewById(R.id.container);
        this.titleText = root.findViewById(R.id.title_text);
        this.amountText = root.findViewById(R.id.amount_text);
        this.hintText = root.findViewById(R.id.hint_text);
        this.bonusText = root.findViewById(R.id.bonus_text);
        this.primaryButton = root.findViewById(R.id.primary_button);
        this.secondaryButton = root.findViewById(R.id.secondary_button);
    }

    public static ResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil asks the app's registered binder mapper for R.layout.result, so that
        // mapper decides which binding instance comes back.
        return DataBindingUtil.inflate(inflater, R.layout.result, root, attachToRoot);
    }
}
