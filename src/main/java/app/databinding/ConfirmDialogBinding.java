/*
 * Holds typed references to the three views of the confirm_dialog layout. The static table gives
 * each view id its slot index. The public constructor has mapBindings fill an array by that table,
 * and the private one casts slots 1 to 3 into the fields, so the table and the casts must change
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import app.R;

/** Binding of confirm_dialog: the agreement message and its confirm and cancel buttons. */
public class ConfirmDialogBinding extends EmptyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.message_view, 1);
        sViewsWithIds.put(R.id.confirm_button, 2);
        sViewsWithIds.put(R.id.cancel_button, 3);
    }

    public final TextView messageView;
    public final TextView confirmButton;
    public final TextView cancelButton;

    public ConfirmDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Size 4 is the root at slot 0 plus one slot per table entry.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ConfirmDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.messageView = (TextView) bindings[1];
        this.confirmButton = (TextView) bindings[2];
        this.cancelButton = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    public static ConfirmDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Only the layout id is passed; no binding component is given.
        return inflateInternal(inflater, R.layout.confirm_dialog, root, attachToRoot, null);
    }
}
