package app.main.core.feature.countdown.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.running.common.ui.res.R;

/** Binding of result: the views its dialog fills. */
public class ResultBinding extends ViewDataBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.start_text, 1);
        sViewsWithIds.put(R.id.end_text, 2);
        sViewsWithIds.put(R.id.elapsed_text, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.ok_button, 5);
    }

    public final TextView startText;
    public final TextView endText;
    public final TextView elapsedText;
    public final TextView closeButton;
    public final TextView okButton;

    public static ResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.result, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return new ResultBinding(null, view);
    }

    public ResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.startText = (TextView) bindings[1];
        this.endText = (TextView) bindings[2];
        this.elapsedText = (TextView) bindings[3];
        this.closeButton = (TextView) bindings[4];
        this.okButton = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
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
