package app.ad.dialog.v4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ad.R;

/**
 * Binding of layout ad_dialog: the placement dialog's card that holds the native ad.
 */
public class AdDialogBinding extends ViewDataBinding {

    public final FrameLayout card;

    public AdDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.card = root.findViewById(R.id.card);
    }

    public static AdDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ad_dialog, root, attachToRoot);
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
