/*
 * Exposes the gold reward dialog's gold view, amount text and two buttons, looked up by id or
 * produced by DataBindingUtil.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import com.mc.cpyr.lib_common.widgets.MySelfGoldView;

import app.ad.R;

/**
 * Binding of layout gold_reward_dialog: the gold reward dialog: gold view, amount, confirm, close.
 */
public class GoldRewardBinding extends EmptyBinding {

    public final MySelfGoldView goldView;
    public final TextView amountText;
    public final TextView confirmButton;
    public final TextView closeButton;

    /**
     * goldView must be a MySelfGoldView, or the implicit cast from findViewById throws
     * ClassCastException. A missing id leaves its field null.
     */
    public GoldRewardBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.goldView = root.findViewById(R.id.goldView);
        this.amountText = root.findViewById(R.id.amountText);
        this.confirmButton = root.findViewById(R.id.confirmButton);
        this.closeButton = root.findViewById(R.id.closeButton);
    }

    /**
     * The binding comes from the data-binding mapper for gold_reward_dialog, and type inference
     * casts it to GoldRewardBinding.
     */
    public static GoldRewardBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.gold_reward_dialog, root, attachToRoot);
    }
}
