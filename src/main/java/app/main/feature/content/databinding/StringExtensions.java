/*
 * Binds the news_fragment_tabs layout by walking the view tree once with mapBindings and casting
 * the views it finds into public fields. The empty view is wrapped in EmptyLayout.
 */
package app.main.feature.content.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.widget.bridge.R;

/** Binding of news_fragment_tabs: the news tabs, their pager, a loading view and an empty view. */
public class StringExtensions extends EmptyBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        sViewsWithIds.put(R.id.loading_view, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
    }

    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final View loadingView;
    public final EmptyLayout emptyLayout;

    /** The page's empty state: a text that reloads the tabs when tapped. */
    public static class EmptyLayout {
        public final TextView emptyView;

        EmptyLayout(TextView emptyView) {
            this.emptyView = emptyView;
        }
    }

    public StringExtensions(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus the four ids above. An id absent from the layout leaves its
        // slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private StringExtensions(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        this.loadingView = (View) bindings[3];
        this.emptyLayout = new EmptyLayout((TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
