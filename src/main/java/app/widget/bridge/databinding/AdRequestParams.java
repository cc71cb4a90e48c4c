/*
 * mapBindings walks the inflated news_list tree once and fills a slot array. The private
 * constructor then casts slots 1 to 3 into the refresh layout and the list, and wraps the text in
 * EmptyLayout.
 */
package app.widget.bridge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.widget.bridge.R;

/** Binding of news_list: one news channel's refreshable list and its empty view. */
public class AdRequestParams extends EmptyBinding {

    /**
     * Maps view ids to slot indices. It is shared by every instance and filled once, when the
     * class loads.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.swipe_refresh, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.empty_view, 3);
    }

    public final XSwipeRefreshLayout swipeRefresh;
    public final RecyclerView recyclerView;
    public final EmptyLayout emptyLayout;

    /** The list's empty state: a text that retries when tapped. */
    public static class EmptyLayout {
        public final TextView emptyView;

        EmptyLayout(TextView emptyView) {
            this.emptyView = emptyView;
        }
    }

    public AdRequestParams(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 plus the three ids above. The count must exceed the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AdRequestParams(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.swipeRefresh = (XSwipeRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        this.emptyLayout = new EmptyLayout((TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root view, so the root can later be resolved back to it.
        setRootTag(root);
    }
}
