/*
 * Binds layout sleep to a SleepViewModel: setViewModel stores the model, watches its time text
 * LiveData in slot 0 and forces a rebind, and executeBindings copies the current text into
 * timeText. The dirty flag links the steps: a new model or a change of the watched LiveData sets
 * it and executeBindings clears it, so hasPendingBindings reports whether a write is still owed.
 */
package app.walk.core.module.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dn.cxs.common.widgets.TextToolbar;

import app.list.viewmodel.SleepViewModel;
import app.walk.core.module.R;

/**
 * Binding of layout sleep: the view model's time text (slot 0) on timeText.
 */
public class SleepBinding extends ViewDataBinding {

    public final TextToolbar titleBar;
    public final TextView timeText;
    public final AppCompatButton actionButton;
    public final FrameLayout adContainer;

    protected SleepViewModel mViewModel;
    /**
     * Starts true, so the first pending-bindings pass writes the text even before any model is
     * set.
     */
    private boolean dirty = true;

    public SleepBinding(Object bindingComponent, View root) {
        // The 1 reserves one observed field slot, the one setViewModel uses for the time text.
        super(bindingComponent, root, 1);
        this.titleBar = root.findViewById(R.id.titleBar);
        this.timeText = root.findViewById(R.id.timeText);
        this.actionButton = root.findViewById(R.id.actionButton);
        this.adContainer = root.findViewById(R.id.adContainer);
    }

    public static SleepBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.sleep, root, attachToRoot);
    }

    public SleepViewModel getViewModel() {
        return mViewModel;
    }

    public void setViewModel(SleepViewModel viewModel) {
        mViewModel = viewModel;
        // A null model unregisters slot 0, so later changes to the old model's text no longer
        // reach onFieldChange.
        updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getTimeText());
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // With no model the text view keeps whatever it showed before.
        if (mViewModel != null) {
            timeText.setText(mViewModel.getTimeText().getValue());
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
        dirty = true;
        return true;
    }
}
