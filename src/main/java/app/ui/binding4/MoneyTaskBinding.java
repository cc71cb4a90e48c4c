/*
 * Exposes the money-task dialog's five views, found by id under the given root. Unlike the ad
 * bindings, inflate builds the binding directly rather than through DataBindingUtil.
 */
package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ui.binding.EmptyBinding;

import com.mc.cpyr.lib_common.R;
import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

/**
 * Binding of layout lib_common_money_task_dialog: the money-task dialog (MoneyTaskDialog): close, money, the money-to-target line, progress, the action button.
 */
public class MoneyTaskBinding extends EmptyBinding {

    public final View closeButton;
    public final TextView moneyValue;
    public final TextView moneyLabel;
    public final CashProgressLayout progressView;
    public final TextView actionButton;

    public MoneyTaskBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.moneyValue = root.findViewById(R.id.moneyValue);
        this.moneyLabel = root.findViewById(R.id.moneyLabel);
        this.progressView = root.findViewById(R.id.progressView);
        this.actionButton = root.findViewById(R.id.actionButton);
    }

    public static MoneyTaskBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflation uses a plain LayoutInflater and a null binding component. When attachToRoot is
        // true and root is non-null, LayoutInflater.inflate returns root itself, so the
        // constructor receives the parent and its lookups search the whole parent.
        return new MoneyTaskBinding(null, inflater.inflate(R.layout.lib_common_money_task_dialog, root, attachToRoot));
    }
}
