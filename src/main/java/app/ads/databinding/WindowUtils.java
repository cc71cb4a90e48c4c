package app.ads.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ad.R;

/**
 * Binding of layout ad_banner: the banner ad template: cover, icon, title, close.
 */
public class WindowUtils extends ViewDataBinding {

    public final ImageView coverImage;
    public final ImageView iconImage;
    public final TextView titleView;
    public final ImageView closeButton;

    public WindowUtils(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.coverImage = root.findViewById(R.id.coverImage);
        this.iconImage = root.findViewById(R.id.iconImage);
        this.titleView = root.findViewById(R.id.titleView);
        this.closeButton = root.findViewById(R.id.closeButton);
    }

    public static WindowUtils inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.ad_banner, root, attachToRoot);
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
