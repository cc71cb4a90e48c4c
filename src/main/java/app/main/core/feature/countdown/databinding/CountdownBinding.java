/*
 * Holds the countdown layout's elapsedText view, found by id when the binding is built. inflate
 * creates the binding for that layout through DataBindingUtil.
 */
package app.main.core.feature.countdown.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import android.widget.TextView;

import app.steps.R;

/**
 * Binding of layout countdown.
 */
public class CountdownBinding extends EmptyBinding {

    public final TextView elapsedText;

    public CountdownBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null if the layout has no view with this id, so the field can be
        // null.
        this.elapsedText = root.findViewById(R.id.elapsedText);
    }

    public static CountdownBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.countdown, root, attachToRoot);
    }
}
