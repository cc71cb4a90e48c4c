package app.main.core.feature.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.TextView;

import app.steps.R;

/**
 * Binding of layout countdown.
 */
public class CountdownBinding extends ViewDataBinding {

    public final TextView elapsedText;

    public CountdownBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.elapsedText = root.findViewById(R.id.elapsedText);
    }

    public static CountdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.countdown, root, attachToRoot);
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
