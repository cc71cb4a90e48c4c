/*
 * Binds feed_link_item's views to typed fields and hands the same views to PhotoItemBinding's
 * constructor. One inflated row thus serves both the ad template's names and the photo row's
 * names. mapBindings fills the slots by id, and the private constructor casts them.
 */
package app.core.widget.bridge.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.modules.feed.ui.databinding.PhotoItemBinding;

import app.widget.bridge.R;

/**
 * Binding of feed_link_item: the views the native-ad template and the photo ad row expose; PhotoItem
 * reads the same binding under its own names (PhotoItemBinding).
 */
public class FeedItemBinding extends PhotoItemBinding {

    /**
     * Slots 1 to 7 follow the ids below. Slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.placeholder, 4);
        sViewsWithIds.put(R.id.footer, 5);
        sViewsWithIds.put(R.id.photo_subtitle, 6);
        sViewsWithIds.put(R.id.photo_action, 7);
    }

    public final TextView title;
    public final FrameLayout container;
    public final ImageView image;
    /**
     * A FrameLayout here, not a plain View as in the other feed items, because the parent takes it
     * as a FrameLayout.
     */
    public final FrameLayout placeholder;
    public final LinearLayout rootLayout;
    public final TextView footer;

    public FeedItemBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private FeedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent gets these in its own order: title, photo subtitle, placeholder, root, image,
        // photo action, container. The footer in slot 5 goes only to this class.
        super(bindingComponent, root, (TextView) bindings[1], (TextView) bindings[6], (FrameLayout) bindings[4],
                (LinearLayout) bindings[0], (ImageView) bindings[3], (FrameLayout) bindings[7], (FrameLayout) bindings[2]);
        this.title = (TextView) bindings[1];
        this.container = (FrameLayout) bindings[2];
        this.image = (ImageView) bindings[3];
        this.placeholder = (FrameLayout) bindings[4];
        this.rootLayout = (LinearLayout) bindings[0];
        this.footer = (TextView) bindings[5];
        // The root sits at slot 0, so its tag is cleared through rootLayout before setRootTag ties
        // it to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
    }

    public static FeedItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates feed_link_item with no binding component and returns it as this type.
        return inflateInternal(inflater, R.layout.feed_link_item, root, attachToRoot, null);
    }
}
