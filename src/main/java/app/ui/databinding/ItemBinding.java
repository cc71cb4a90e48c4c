package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.R;

/** Binding of layout item: a withdraw amount cell, its unit label and its background. */
public class ItemBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView amountText;
    public final TextView labelText;

    public ItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.container = root.findViewById(R.id.container);
        this.amountText = root.findViewById(R.id.amount_text);
        this.labelText = root.findViewById(R.id.label_text);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
