/*
 * Holds the toolbar layout's root and its three text views, found once when the binding is built.
 * The public constructor maps the view tree into an array through sViewsWithIds, and the private
 * one casts each slot of that array to its field.
 */
package app.running.common.ui.res.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import app.running.common.ui.res.R;

/** Binding of view_text_toolbar: the views TextToolbar fills. */
public class ToolbarBinding extends EmptyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each number is the view's slot in the array mapBindings returns. Slot 0 is the root
        // layout, so the ids start at 1 and the array size passed below is 4.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.menu_text_view, 3);
    }

    public final ConstraintLayout rootLayout;
    public final TextView backButton;
    public final TextView titleView;
    public final TextView menuTextView;

    public ToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.backButton = (TextView) bindings[1];
        this.titleView = (TextView) bindings[2];
        this.menuTextView = (TextView) bindings[3];
        // Clears the root layout's tag before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
    }
}
