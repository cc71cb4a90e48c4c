package app.ui.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.binding.EmptyBinding;

import app.ui.R;

/** Binding of layout item: a withdraw amount cell, its unit label and its background. */
public class ItemBinding extends EmptyBinding {

    public final LinearLayout container;
    public final TextView amountText;
    public final TextView labelText;

    public ItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.container = root.findViewById(R.id.container);
        this.amountText = root.findViewById(R.id.amount_text);
        this.labelText = root.findViewById(R.id.label_text);
    }
}
