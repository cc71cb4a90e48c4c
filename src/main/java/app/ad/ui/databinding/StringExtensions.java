package app.ad.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ad.R;

/**
 * Binding of layout ad_fragment: the overlay ad page, its ad container and its ad mark.
 */
public class StringExtensions extends ViewDataBinding {

    public final FrameLayout adContainer;
    public final ImageView adImage;

    public StringExtensions(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.adContainer = root.findViewById(R.id.adContainer);
        this.adImage = root.findViewById(R.id.adImage);
    }

    public static StringExtensions inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ad_fragment, root, attachToRoot);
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
