/*
 * Connects the options_dialog layout to a LinkTextViewModel. The constructor looks up five views
 * by id. setViewModel observes the model's header title and description in slots 0 and 1.
 * executeBindings copies their current values into titleText and linkText. A private dirty flag is
 * set by setViewModel, invalidateAll and any change in either slot, is cleared when bindings run,
 * and is what hasPendingBindings reports.
 */
package app.main.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.R;
import app.ui.dialog.LinkTextViewModel;

/**
 * Binding of options_dialog (the agreement bottom dialog): the view model's title (slot 0) on
 * titleText and its linked description (slot 1) on linkText, the option rows and two buttons.
 */
public class AdRequestParams extends ViewDataBinding {

    public final TextView titleText;
    public final TextView linkText;
    public final RecyclerView optionsList;
    public final TextView closeButton;
    public final TextView confirmButton;

    protected LinkTextViewModel mViewModel;
    private boolean dirty = true;

    public AdRequestParams(Object bindingComponent, View root) {
        // The last argument reserves two observable slots, matching the ids 0 and 1 used in
        // setViewModel.
        super(bindingComponent, root, 2);
        this.titleText = root.findViewById(R.id.title_text);
        this.linkText = root.findViewById(R.id.link_text);
        this.optionsList = root.findViewById(R.id.options_list);
        this.closeButton = root.findViewById(R.id.close_button);
        this.confirmButton = root.findViewById(R.id.confirm_button);
    }

    public static AdRequestParams inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.options_dialog, root, attachToRoot);
    }

    public LinkTextViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(LinkTextViewModel viewModel) {
        mViewModel = viewModel;
        // A null model passes null, which drops the slot's earlier registration instead of leaving
        // it observing the old model.
        updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getHeaderTitle());
        updateLiveDataRegistration(1, viewModel == null ? null : viewModel.getDescription());
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // With no model, both texts keep whatever they showed before.
        if (mViewModel != null) {
            titleText.setText(mViewModel.getHeaderTitle().getValue());
            linkText.setText(mViewModel.getDescription().getValue());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind, so a change to either observed
        // value refreshes both texts.
        dirty = true;
        return true;
    }
}
