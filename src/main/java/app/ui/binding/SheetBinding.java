/*
 * Looks up the three buttons of the sheet layout once, when the binding is built, and keeps them
 * in final fields. The root fills slot 0 of the mapped array, has its tag cleared and is kept in
 * no field.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import app.ui.R;

/** Binding of sheet: the picker dialog's close, confirm and cancel buttons. */
public class SheetBinding extends EmptyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Button slots 1 to 3 follow these ids, which is why mapBindings is asked for 4 slots. A
        // view under one of these ids that is not a Button fails the cast.
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.confirm_button, 2);
        sViewsWithIds.put(R.id.cancel_button, 3);
    }

    public final Button closeButton;
    public final Button confirmButton;
    public final Button cancelButton;

    public SheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.closeButton = (Button) bindings[1];
        this.confirmButton = (Button) bindings[2];
        this.cancelButton = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    public static SheetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.sheet, root, attachToRoot, null);
    }
}
