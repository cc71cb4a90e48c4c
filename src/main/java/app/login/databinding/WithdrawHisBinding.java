package app.login.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.login.R;
import app.login.widget.TitleToolbar;

/**
 * Binding of layout fragment_withdraw_his: the title bar, the withdrawal list and its empty view.
 */
public class WithdrawHisBinding extends ViewDataBinding {

    public final TitleToolbar toolbar;
    public final RecyclerView recyclerView;
    public final View emptyView;

    public WithdrawHisBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.toolbar = root.findViewById(R.id.toolbar);
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.emptyView = root.findViewById(R.id.empty_view);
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
