/*
 * Built through mapBindings, which finds the tagged views under root and puts each in the slot
 * that sViewsWithIds gives its id.
 */
package news.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import news.R;

/** Binding of news_tab: the container of the news page chosen for the tab, and its progress view. */
public class NewsTabBinding extends EmptyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.progress, 2);
    }

    public final FrameLayout container;
    public final View progress;

    public NewsTabBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 for the tagged root view, 1 for the container and 2 for the progress
        // view, matching the static map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private NewsTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.container = (FrameLayout) bindings[1];
        this.progress = (View) bindings[2];
        ((View) bindings[0]).setTag(null);
        // Once slot 0's tag is cleared, setRootTag marks root as bound to this binding.
        setRootTag(root);
    }
}
