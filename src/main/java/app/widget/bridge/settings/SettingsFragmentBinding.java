package app.widget.bridge.settings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.widget.bridge.R;

/** Binding of layout fragment_settings: the news page's loading mark over the container of its content. */
public class SettingsFragmentBinding extends ViewDataBinding {

    public final View RewardDialogBinding;
    public final FrameLayout contentContainer;

    public SettingsFragmentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.RewardDialogBinding = root.findViewById(R.id.settings_loading);
        this.contentContainer = root.findViewById(R.id.settings_content);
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
