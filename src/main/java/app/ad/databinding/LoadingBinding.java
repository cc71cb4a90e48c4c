package app.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ad.R;

/**
 * Binding of layout loading_dialog: the loading dialog's spinner.
 */
public class LoadingBinding extends ViewDataBinding {

    public final ImageView spinner;

    public LoadingBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.spinner = root.findViewById(R.id.spinner);
    }

    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.loading_dialog, root, attachToRoot);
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
