/*
 * Binding for the withdraw_slots layout that finds its three views by id once, when it is
 * constructed, and otherwise keeps no state.
 */
package app.base.core.ui.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base.core.ui.common.R;

/**
 * Binding of layout withdraw_slots: the watch-to-withdraw slots, their hint and the container the
 * finger animation is put in.
 */
public class RewardDialogBinding extends EmptyBinding {

    public final ConstraintLayout container;
    public final RecyclerView recyclerView;
    public final TextView hintText;

    /**
     * Each field is looked up once here, so a view missing from the layout leaves its field null.
     */
    public RewardDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.container = root.findViewById(R.id.container);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.hintText = root.findViewById(R.id.hint_text);
    }

    /**
     * The layout id is fixed and the caller passes only the parent and attach flag, as with
     * generated bindings.
     */
    public static RewardDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.withdraw_slots, root, attachToRoot);
    }
}
