/*
 * Binding for the layout popup that holds its close and cancel buttons as fields.
 */
package app.list.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import android.widget.Button;

import app.steps.R;

/**
 * Binding of layout popup.
 */
public class PopupBinding extends EmptyBinding {

    public final Button closeButton;
    public final Button cancelButton;

    /**
     * Both buttons are found by id under root once, when the binding is built. An id that the
     * layout lacks leaves its field null.
     */
    public PopupBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.closeButton = root.findViewById(R.id.closeButton);
        this.cancelButton = root.findViewById(R.id.cancelButton);
    }

    public static PopupBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.popup, root, attachToRoot);
    }
}
