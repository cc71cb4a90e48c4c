package app.ui.binding4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ad.R;

/**
 * Binding of layout tap_ad_dialog: the tap-for-ad dialog: image, countdown text, close.
 */
public class AdDialogBinding extends ViewDataBinding {

    public final ImageView imageView;
    public final TextView countdownText;
    public final View closeView;

    public AdDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.imageView = root.findViewById(R.id.imageView);
        this.countdownText = root.findViewById(R.id.countdownText);
        this.closeView = root.findViewById(R.id.closeView);
    }

    public static AdDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.tap_ad_dialog, root, attachToRoot);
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
