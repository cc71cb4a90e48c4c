package app.signin.morning.history.page.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.dn.cxs.common.widgets.TextToolbar;

import app.steps.R;

/**
 * Binding of layout sign_in_history.
 * (The page names this binding class RewardDialogBinding; its layout is named for the page.)
 */
public class RewardDialogBinding extends ViewDataBinding {

    public final TextToolbar titleBar;
    public final RecyclerView rvDate;

    public RewardDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.titleBar = root.findViewById(R.id.titleBar);
        this.rvDate = root.findViewById(R.id.rvDate);
    }

    public static RewardDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.sign_in_history, root, attachToRoot);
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
