package app.popup.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.main.R;

/** Binding of layout scenes_plaque_fragment: the interstitial sequence's page (it binds no view). */
public class Preconditions extends ViewDataBinding {

    public Preconditions(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    public static Preconditions inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new Preconditions(null, inflater.inflate(R.layout.scenes_plaque_fragment, root, attachToRoot));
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
