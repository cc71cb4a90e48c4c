/*
 * Looks up the views of the tab page state layout once, at construction, and exposes them as final
 * fields. The layout root fills slot 0 but is kept in no field here; it is only cleared of its tag
 * before this binding is stored on it. Inflation goes through the data-binding library by layout
 * id.
 */
package app.ui.base.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import app.ui.R;

/** Binding of state: a tab page's fragment container, its loading spinner, message and overlay. */
public class StateBinding extends EmptyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 5 follow these ids, and mapBindings is asked for 6 slots because slot 0 is
        // the root. Adding a view takes a new id here, a larger count and a new cast.
        sViewsWithIds.put(R.id.content_container, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.message_view, 3);
        sViewsWithIds.put(R.id.loading_view, 4);
        sViewsWithIds.put(R.id.overlay_view, 5);
    }

    public final FrameLayout contentContainer;
    public final FrameLayout fragmentContainer;
    public final TextView messageView;
    public final ProgressBar loadingView;
    /**
     * This field is typed as plain View, so any view class under overlay_view casts without error.
     */
    public final View overlayView;

    public StateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private StateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.contentContainer = (FrameLayout) bindings[1];
        this.fragmentContainer = (FrameLayout) bindings[2];
        this.messageView = (TextView) bindings[3];
        this.loadingView = (ProgressBar) bindings[4];
        this.overlayView = (View) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    public static StateBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.state, root, attachToRoot, null);
    }
}
