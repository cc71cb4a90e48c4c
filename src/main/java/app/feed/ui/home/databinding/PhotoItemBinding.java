/*
 * Binds a native-ad row with a title above an image. The id table puts the title, attach
 * container, ad container and image in slots 1 to 4, and mapBindings fills a five-slot array from
 * the inflated tree. The private constructor then casts each slot into a typed field.
 */
package app.feed.ui.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import app.widget.bridge.R;

/** Binding of feed_photo_item: a native ad row with a large image under its title. */
public class PhotoItemBinding extends EmptyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.attach_container, 2);
        sViewsWithIds.put(R.id.ad_container, 3);
        sViewsWithIds.put(R.id.image_view, 4);
    }

    /**
     * This is the root in slot 0, a LinearLayout here where the other ad rows have a FrameLayout
     * root.
     */
    public final LinearLayout hostContainer;
    public final TextView titleText;
    public final FrameLayout attachContainer;
    public final FrameLayout adContainer;
    public final ImageView imageView;

    public PhotoItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private PhotoItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.hostContainer = (LinearLayout) bindings[0];
        this.titleText = (TextView) bindings[1];
        this.attachContainer = (FrameLayout) bindings[2];
        this.adContainer = (FrameLayout) bindings[3];
        this.imageView = (ImageView) bindings[4];
        // Clears the root's tag, then stores this binding on it.
        this.hostContainer.setTag(null);
        setRootTag(root);
    }
}
