/*
 * Binds the body layout to a PageViewModel. The constructor finds eight views by id. setViewModel
 * observes the comments, likes and shares counts in slots 0 to 2, and executeBindings writes them
 * as text into firstInput, secondInput and thirdInput. The dirty flag starts true, is set by
 * setViewModel, invalidateAll and any observed change, and is cleared when bindings run.
 */
package app.main.module.ui.body.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.dn.cxs.common.widgets.TextToolbar;

import app.steps.R;
import app.ui.viewmodel.PageViewModel;

/**
 * Binding of layout body (the body data page; the page names this binding class
 * RewardDialogBinding). Its variable viewModel fills the three inputs with the stored counts.
 */
public class RewardDialogBinding extends ViewDataBinding {

    public final TextToolbar titleBar;
    public final TextView titleText;
    public final RadioGroup optionGroup;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final Button submitButton;
    public final FrameLayout adContainer;

    private PageViewModel viewModel;
    private boolean dirty = true;

    public RewardDialogBinding(Object bindingComponent, View root) {
        // Three observable slots, one for each count registered in setViewModel.
        super(bindingComponent, root, 3);
        this.titleBar = root.findViewById(R.id.titleBar);
        this.titleText = root.findViewById(R.id.titleText);
        this.optionGroup = root.findViewById(R.id.optionGroup);
        this.firstInput = root.findViewById(R.id.firstInput);
        this.secondInput = root.findViewById(R.id.secondInput);
        this.thirdInput = root.findViewById(R.id.thirdInput);
        this.submitButton = root.findViewById(R.id.submitButton);
        this.adContainer = root.findViewById(R.id.adContainer);
    }

    public static RewardDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.body, root, attachToRoot);
    }

    public void setViewModel(PageViewModel viewModel) {
        this.viewModel = viewModel;
        dirty = true;
        // Passing null for a null model drops the slot's old registration.
        updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getCommentsCount());
        updateLiveDataRegistration(1, viewModel == null ? null : viewModel.getLikesCount());
        updateLiveDataRegistration(2, viewModel == null ? null : viewModel.getSharesCount());
        // This has the same effect as invalidateAll, since dirty was already set above.
        requestRebind();
    }

    public PageViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // With no model, the inputs keep their current text.
        if (viewModel == null) return;
        // All three inputs are rewritten on every rebind, so a change in one count also resets the
        // other two to their stored values. For example, a likes count of 12 puts "12" in
        // secondInput.
        setCount(firstInput, viewModel.getCommentsCount().getValue());
        setCount(secondInput, viewModel.getLikesCount().getValue());
        setCount(thirdInput, viewModel.getSharesCount().getValue());
    }

    private static void setCount(EditText input, Integer value) {
        // A null count leaves the input's text as it is rather than clearing it.
        if (value != null) input.setText(String.valueOf(value));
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
        // Returning true asks the base class to rebind after any of the three counts changes.
        dirty = true;
        return true;
    }
}
