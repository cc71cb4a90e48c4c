/*
 * Binds the views of a native-ad feed row. The public constructor has mapBindings sort the
 * inflated tree into a seven-slot array, and the private one casts each slot into its typed field
 * and ties the binding to the root view.
 */
package app.feed.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import app.widget.bridge.R;

/** Binding of feed_content_item: the views the native-ad row fills. */
public class ContentItemBinding extends EmptyBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is left out because it holds the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.attach_container, 1);
        sViewsWithIds.put(R.id.ad_container, 2);
        sViewsWithIds.put(R.id.ad_id_text, 3);
        sViewsWithIds.put(R.id.button_text, 4);
        sViewsWithIds.put(R.id.image_view, 5);
        sViewsWithIds.put(R.id.click_view, 6);
    }

    public final FrameLayout hostContainer;
    public final LinearLayout attachContainer;
    public final FrameLayout adContainer;
    public final TextView adIdText;
    public final TextView buttonText;
    public final ImageView imageView;
    public final View clickView;

    public ContentItemBinding(DataBindingComponent bindingComponent, View root) {
        // The seven slots are the root in 0 and the six ids above in 1 to 6. An id the layout
        // lacks leaves its slot, and so its field, null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ContentItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.hostContainer = (FrameLayout) bindings[0];
        this.attachContainer = (LinearLayout) bindings[1];
        this.adContainer = (FrameLayout) bindings[2];
        this.adIdText = (TextView) bindings[3];
        this.buttonText = (TextView) bindings[4];
        this.imageView = (ImageView) bindings[5];
        this.clickView = (View) bindings[6];
        // Clears the root's tag before setRootTag stores this binding on it; a root missing from
        // slot 0 would throw here.
        this.hostContainer.setTag(null);
        setRootTag(root);
    }
}
