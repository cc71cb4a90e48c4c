/*
 * Binds the share card: three text view ids are given slots 1 to 3, mapBindings walks the layout
 * once to fill an array of views, and the constructor keeps the views found in those slots.
 */
package app.modules.feed.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import app.widget.bridge.R;

/** Binding of share_item: the views its card fills. */
public class ShareItemBinding extends EmptyBinding {

    /**
     * Maps a view id to its slot in the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.description_view, 1);
        sViewsWithIds.put(R.id.image_path_view, 2);
        sViewsWithIds.put(R.id.title_view, 3);
    }

    public final TextView descriptionView;
    public final TextView imagePathView;
    public final TextView titleView;

    public ShareItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array has four slots: slot 0 plus the three id slots mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ShareItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.descriptionView = (TextView) bindings[1];
        this.imagePathView = (TextView) bindings[2];
        this.titleView = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        // The tag of the slot 0 view is cleared first, then this binding is recorded on the root
        // view.
        setRootTag(root);
    }
}
