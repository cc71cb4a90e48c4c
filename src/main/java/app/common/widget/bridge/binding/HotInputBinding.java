/*
 * Binds the hot_input layout: mapBindings fills an array of views from the root, and the ids table
 * puts the edit box and the two buttons in slots 1 to 3.
 */
package app.common.widget.bridge.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import app.widget.bridge.R;

/** Binding of hot_input: the widget keyword's edit box with its save and search buttons. */
public class HotInputBinding extends EmptyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.input_edit, 1);
        sViewsWithIds.put(R.id.save_button, 2);
        sViewsWithIds.put(R.id.submit_button, 3);
    }

    public final EditText inputEdit;
    public final TextView saveButton;
    public final TextView submitButton;

    public HotInputBinding(DataBindingComponent bindingComponent, View root) {
        // The array has four slots: 0 for the view whose tag is cleared below, and 1 to 3 for the
        // ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private HotInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.inputEdit = (EditText) bindings[1];
        this.saveButton = (TextView) bindings[2];
        this.submitButton = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
