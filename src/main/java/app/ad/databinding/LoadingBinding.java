/*
 * Binds the single spinner view of loading_dialog. The constructor finds it in the inflated root,
 * and inflate goes through DataBindingUtil so the binder mapper builds this class.
 */
package app.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import app.ad.R;

/**
 * Binding of layout loading_dialog: the loading dialog's spinner.
 */
public class LoadingBinding extends EmptyBinding {

    public final ImageView spinner;

    public LoadingBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // The field is null if the layout has no view with this id. Callers that animate the
        // spinner depend on the id staying in the layout.
        this.spinner = root.findViewById(R.id.spinner);
    }

    public static LoadingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.loading_dialog, root, attachToRoot);
    }
}
