package app.widget.bridge.settings;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.binding.EmptyBinding;

import app.widget.bridge.R;

/** Binding of layout fragment_settings: the news page's loading mark over the container of its content. */
public class SettingsFragmentBinding extends EmptyBinding {

    public final View RewardDialogBinding;
    public final FrameLayout contentContainer;

    public SettingsFragmentBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.RewardDialogBinding = root.findViewById(R.id.settings_loading);
        this.contentContainer = root.findViewById(R.id.settings_content);
    }
}
