/*
 * Data binding for toggle_item, which has no bound expressions. The constructor collects the root
 * and the icon into an array by id, and executeBindings has nothing to run.
 */
package com.toggle.app.ui.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.toggle.app.ui.main.R;

/** Binding of toggle_item: the on/off icon of a toggle row. */
public class ToggleItemBinding extends ViewDataBinding {

    /**
     * Puts the icon's id in slot 1 of the array that mapBindings fills; slot 0 holds the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
    }

    public final ImageView icon;

    public ToggleItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and returns two slots, the root and the icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ToggleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means the layout observes no fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0);
        this.icon = (ImageView) bindings[1];
        ((View) bindings[0]).setTag(null);
        // Storing the binding on the root lets a later DataBindingUtil lookup on the same view
        // return this instance.
        setRootTag(root);
        invalidateAll();
    }

    public static ToggleItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.toggle_item, root, attachToRoot, null);
    }

    public static ToggleItemBinding bind(View view) {
        return (ToggleItemBinding) androidx.databinding.DataBindingUtil.bind(view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Since there are no expressions, invalidateAll never leaves work pending.
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
