/*
 * Holds the withdrawal-history page's title bar, list and empty view, each looked up once by id in
 * the inflated root when the binding is built. findViewById gives null for an id the layout lacks,
 * so a field is null in that case.
 */
package app.login.databinding;

import android.view.View;

import app.ui.binding.EmptyBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.login.R;
import app.login.widget.TitleToolbar;

/**
 * Binding of layout fragment_withdraw_his: the title bar, the withdrawal list and its empty view.
 */
public class WithdrawHisBinding extends EmptyBinding {

    public final TitleToolbar toolbar;
    public final RecyclerView recyclerView;
    public final View emptyView;

    public WithdrawHisBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.emptyView = root.findViewById(R.id.empty_view);
    }
}
