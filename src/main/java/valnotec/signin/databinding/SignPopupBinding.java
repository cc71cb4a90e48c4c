/*
 * Binding for the sign_popup layout: inflate goes through DataBindingUtil with that layout, and
 * the constructor looks up the confirm button in the root view so callers reach it as a field.
 */
package valnotec.signin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import android.widget.Button;

import app.steps.R;

/**
 * Binding of layout sign_popup.
 */
public class SignPopupBinding extends EmptyBinding {

    /**
     * Null when the root holds no view with id confirmButton, since findViewById returns null
     * then.
     */
    public final Button confirmButton;

    public SignPopupBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.confirmButton = root.findViewById(R.id.confirmButton);
    }

    public static SignPopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.sign_popup, root, attachToRoot);
    }
}
