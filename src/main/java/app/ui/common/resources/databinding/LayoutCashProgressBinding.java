/*
 * Binds a CashProgressLayout's three observable fields to two progress bars and a text label.
 * setView stores the layout and marks bit 0x8. requestRebind then schedules executeBindings, which
 * reads each field, registers a listener on it and writes the values to the views. A later change
 * to any field comes back through onFieldChange, which marks that field's bit and leads the base
 * class to schedule another pass.
 */
package app.ui.common.resources.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.mc.cpyr.lib_common.widgets.CashProgressLayout;

import app.ui.R;

/**
 * Binding of layout_cash_progress: the first bar holds the first 30 units of view.mProgress, the
 * second bar the rest up to view.mMaxProgress; the remaining label shows view.sMAX.
 */
public class LayoutCashProgressBinding extends ViewDataBinding {

    /**
     * Maps the label's id to slot 4; slots 0 to 3 are found by their binding tags instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress_label, 4);
    }

    public final ConstraintLayout root;
    public final TextView remainingLabel;
    public final ProgressBar progressBar;
    public final ProgressBar secondaryProgressBar;
    public final TextView progressLabel;

    private CashProgressLayout mView;
    /**
     * Bits 0 to 2 stand for the three observed fields and bit 3 for the view variable;
     * invalidateAll in the constructor replaces this start value with 0xf.
     */
    private long mDirtyFlags = -1;

    public LayoutCashProgressBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutCashProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable fields this binding can listen to, one per
        // updateRegistration id used below.
        super(bindingComponent, root, 3);
        this.root = (ConstraintLayout) bindings[0];
        this.remainingLabel = (TextView) bindings[1];
        this.progressBar = (ProgressBar) bindings[2];
        this.secondaryProgressBar = (ProgressBar) bindings[3];
        this.progressLabel = (TextView) bindings[4];
        this.root.setTag(null);
        this.remainingLabel.setTag(null);
        this.progressBar.setTag(null);
        this.secondaryProgressBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static LayoutCashProgressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.layout_cash_progress, root, attachToRoot, null);
    }

    public CashProgressLayout getView() {
        return mView;
    }

    public void setView(CashProgressLayout view) {
        this.mView = view;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CashProgressLayout view = mView;
        Integer progress = null;
        Integer maxProgress = null;
        String max = null;
        // With no view set, all values stay null: the first bar shows 0, the second gets max 0 and
        // progress -30, and the label is empty.
        if (view != null) {
            ObservableField<Integer> progressField = view.getMProgress();
            updateRegistration(0, progressField);
            progress = progressField.get();
            ObservableField<Integer> maxProgressField = view.getMMaxProgress();
            updateRegistration(1, maxProgressField);
            maxProgress = maxProgressField.get();
            ObservableField<String> maxField = view.getSMAX();
            updateRegistration(2, maxField);
            max = maxField.get();
        }
        int progressValue = progress == null ? 0 : progress;
        progressBar.setProgress(progressValue);
        secondaryProgressBar.setMax(maxProgress == null ? 0 : maxProgress);
        // ProgressBar clamps progress into its range, so the second bar only fills past 30: with
        // progress 50 and max 100 it shows 20 of 100, and any progress up to 30 shows 0.
        secondaryProgressBar.setProgress(progressValue - 30);
        remainingLabel.setText(max);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0xfL;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // localFieldId is the updateRegistration id, so progress marks 0x1, maxProgress 0x2
            // and the label's field 0x4; returning true asks for a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
