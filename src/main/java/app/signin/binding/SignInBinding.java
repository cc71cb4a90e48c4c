/*
 * Binds the sign-in layout to a GetUpEarlyViewModel. setViewModel observes the model's two
 * LiveData texts in local slots 0 and 1, wires the button to onSignInClick and marks the binding
 * dirty. A change in either LiveData reaches onFieldChange, which sets dirty and returns true so
 * the library schedules a rebind. executeBindings then copies both current values into the two
 * text views. One dirty flag stands for every field, so each rebind rewrites both texts.
 */
package app.signin.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dn.cxs.common.widgets.TextToolbar;

import app.steps.R;
import valnotec.signin.vm.GetUpEarlyViewModel;

/**
 * Binding of layout sign_in: the view model's date (slot 0) and greeting (slot 1) texts, and the
 * sign-in button bound to its onSignInClick.
 */
public class SignInBinding extends ViewDataBinding {

    public final TextToolbar titleBar;
    public final TextView dateText;
    public final TextView resultText;
    public final Button signInButton;
    public final FrameLayout adContainer;

    protected GetUpEarlyViewModel mViewModel;
    /**
     * Starts true, so hasPendingBindings reports work before the first pass.
     */
    private boolean dirty = true;

    public SignInBinding(Object bindingComponent, View root) {
        // The 2 is the number of local field slots, one for each LiveData that setViewModel
        // registers.
        super(bindingComponent, root, 2);
        this.titleBar = root.findViewById(R.id.titleBar);
        this.dateText = root.findViewById(R.id.dateText);
        this.resultText = root.findViewById(R.id.resultText);
        this.signInButton = root.findViewById(R.id.signInButton);
        this.adContainer = root.findViewById(R.id.adContainer);
    }

    public static SignInBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.sign_in, root, attachToRoot);
    }

    public GetUpEarlyViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(GetUpEarlyViewModel viewModel) {
        mViewModel = viewModel;
        // With a null view model, null is registered in each slot, which drops the previous
        // model's observer, so that model's old LiveData no longer triggers rebinds.
        updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getDateText());
        updateLiveDataRegistration(1, viewModel == null ? null : viewModel.getResultText());
        signInButton.setOnClickListener(viewModel == null ? null : viewModel::onSignInClick);
        // Schedules a rebind so both texts take the new view model's values.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // Without a view model, the texts keep whatever they last showed.
        if (mViewModel == null) {
            return;
        }
        dateText.setText(valueOf(mViewModel.getDateText()));
        resultText.setText(valueOf(mViewModel.getResultText()));
    }

    /**
     * Reads the current value once. Updates reach the binding through the slot registration, not
     * through this call.
     */
    private static String valueOf(LiveData<String> data) {
        return data.getValue();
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
        // A change in either slot dirties the whole binding. Returning true asks the library to
        // schedule executeBindings.
        dirty = true;
        return true;
    }
}
