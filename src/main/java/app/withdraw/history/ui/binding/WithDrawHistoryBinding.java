/*
 * Binding of withdraw_history. Its views come from plain findViewById lookups in the constructor,
 * and inflate is the usual entry point.
 */
package app.withdraw.history.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.running.common.ui.res.R;

/** Binding of layout withdraw_history: the back button and the history list. */
public class WithDrawHistoryBinding extends EmptyBinding {

    public final View backButton;
    public final RecyclerView recyclerView;

    public WithDrawHistoryBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById returns null for an id the layout lacks, so either field can be null.
        this.backButton = root.findViewById(R.id.back_button);
        this.recyclerView = root.findViewById(R.id.recycler_view);
    }

    public static WithDrawHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil builds the binding through the registered binder mapper, and the result
        // is cast to this class.
        return DataBindingUtil.inflate(inflater, R.layout.withdraw_history, root, attachToRoot);
    }
}
