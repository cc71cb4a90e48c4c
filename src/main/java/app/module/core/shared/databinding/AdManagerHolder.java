package app.module.core.shared.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.main.R;

/**
 * Binding of layout embed_web_fragment: a toolbar over the container of the embedded web page.
 */
public class AdManagerHolder extends ViewDataBinding {

    public final Toolbar toolbar;
    public final FrameLayout container;

    public AdManagerHolder(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.container = root.findViewById(R.id.container);
    }

    public static AdManagerHolder inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new AdManagerHolder(null, inflater.inflate(R.layout.embed_web_fragment, root, attachToRoot));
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
