/*
 * Connects one option_item row to a LinkSpec. setItem stores the item and calls invalidateAll,
 * which marks the binding dirty and requests a rebind. executeBindings then writes the item's
 * label and target into the two text views. Nothing is observed, so the texts change only when
 * setItem is called again.
 */
package app.main.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.R;
import app.ui.dialog.LinkSpec;

/** Binding of option_item: an agreement option's label and target. */
public class OptionItemBinding extends ViewDataBinding {

    public final TextView labelText;
    public final TextView targetText;

    protected LinkSpec mItem;
    private boolean dirty = true;

    public OptionItemBinding(Object bindingComponent, View root) {
        // Zero observable slots, so no field of the item is watched.
        super(bindingComponent, root, 0);
        this.labelText = root.findViewById(R.id.label_text);
        this.targetText = root.findViewById(R.id.target_text);
    }

    public static OptionItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.option_item, root, attachToRoot);
    }

    public LinkSpec getItem() {
        return mItem;
    }

    public void setItem(LinkSpec item) {
        mItem = item;
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // A null item leaves both texts as they were.
        if (mItem != null) {
            labelText.setText(mItem.getLabel());
            targetText.setText(mItem.getTarget());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind here.
        return false;
    }
}
