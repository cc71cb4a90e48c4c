/*
 * Binds the root and the two containers of the secondary native-ad row. It fills a three-slot
 * array from the inflated tree and casts each slot into a field.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import app.widget.bridge.R;

/** Binding of feed_secondary_item: the views the native-ad row fills. */
public class SecondaryItemBinding extends EmptyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.attach_container, 1);
        sViewsWithIds.put(R.id.ad_container, 2);
    }

    public final FrameLayout hostContainer;
    public final FrameLayout attachContainer;
    public final FrameLayout adContainer;

    /**
     * The three slots are the root in 0, attach_container in 1 and ad_container in 2, as the id
     * table numbers them.
     */
    public SecondaryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private SecondaryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.hostContainer = (FrameLayout) bindings[0];
        this.attachContainer = (FrameLayout) bindings[1];
        this.adContainer = (FrameLayout) bindings[2];
        // Drops the root's tag, then ties this binding to the root view.
        this.hostContainer.setTag(null);
        setRootTag(root);
    }
}
