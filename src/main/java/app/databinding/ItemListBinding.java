/*
 * Holds the views of the item_list layout, filled through the id-to-slot table and mapBindings.
 * The empty view is wrapped in the nested EmptyLayout, so callers reach it as
 * emptyLayout.emptyView. The private constructor reads slots 1 to 5 by the indexes in the table,
 * so adding a view means a new table entry, a larger array size and a new cast.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.bridge.R;

/** Binding of item_list: the hot-news list page (title bar, refreshable list, empty view). */
public class ItemListBinding extends EmptyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.reload_button, 2);
        sViewsWithIds.put(R.id.swipe_refresh, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.empty_view, 5);
    }

    public final TextView titleText;
    public final TextView reloadButton;
    public final XSwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final EmptyLayout emptyLayout;

    /** The page's empty state: a text that retries when tapped. */
    public static class EmptyLayout {
        public final TextView emptyView;

        /**
         * Package-private, so only bindings in this package wrap a view this way.
         */
        EmptyLayout(TextView emptyView) {
            this.emptyView = emptyView;
        }
    }

    public ItemListBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0 and the five table entries at 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ItemListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.titleText = (TextView) bindings[1];
        this.reloadButton = (TextView) bindings[2];
        this.swipeRefresh = (XSwipeRefreshLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        this.emptyLayout = new EmptyLayout((TextView) bindings[5]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
