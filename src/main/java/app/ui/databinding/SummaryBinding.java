/*
 * Holds the summary layout's three text views, which mapBindings finds once when the binding is
 * built. The class declares no variables, so it only exposes the views, and inflate builds it
 * through inflateInternal for R.layout.summary.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import app.ui.R;

/** Binding of summary: a withdrawal record's amount, description and date. */
public class SummaryBinding extends EmptyBinding {

    /**
     * Gives each text view's id its slot in the bindings array; slot 0, claimed by no id, is the
     * layout's root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.amount_text, 1);
        sViewsWithIds.put(R.id.desc_text, 2);
        sViewsWithIds.put(R.id.date_text, 3);
    }

    public final TextView amountText;
    public final TextView descText;
    public final TextView dateText;

    public SummaryBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three ids; null means the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private SummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.amountText = (TextView) bindings[1];
        this.descText = (TextView) bindings[2];
        this.dateText = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root, so a later lookup of the root's binding returns this
        // instance.
        setRootTag(root);
    }

    public static SummaryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.summary, root, attachToRoot, null);
    }
}
