/*
 * Binds feed_text_item's views for the native-ad template. mapBindings fills an array by the slot
 * of each id, the private constructor casts the slots to typed fields, and inflate builds a fresh
 * row from the layout.
 */
package app.core.widget.bridge.binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import app.widget.bridge.R;

/** Binding of feed_text_item: the views the native-ad template exposes. */
public class TextItemBinding extends EmptyBinding {

    /**
     * One slot per id. Slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.image, 3);
        sViewsWithIds.put(R.id.placeholder, 4);
        sViewsWithIds.put(R.id.caption, 5);
    }

    public final TextView title;
    public final FrameLayout container;
    public final ImageView image;
    public final View placeholder;
    public final TextView caption;

    public TextItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus the five ids. Absent ids leave null slots and so null fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.title = (TextView) bindings[1];
        this.container = (FrameLayout) bindings[2];
        this.image = (ImageView) bindings[3];
        // Kept as a plain View, so any view type can act as the placeholder.
        this.placeholder = (View) bindings[4];
        this.caption = (TextView) bindings[5];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }

    public static TextItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates feed_text_item with no binding component and returns it as this type.
        return inflateInternal(inflater, R.layout.feed_text_item, root, attachToRoot, null);
    }
}
