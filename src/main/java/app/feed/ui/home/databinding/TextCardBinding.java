/*
 * Binds a title and a description for both the text card layout and the list row layout. It fills
 * three slots, and slot 0, the root, is kept in no field.
 */
package app.feed.ui.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import app.widget.bridge.R;

/** Binding of feed_text_card and feed_list_row: a news item's title and description. */
public class TextCardBinding extends EmptyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.description_text, 2);
    }

    public final TextView titleText;
    public final TextView descriptionText;

    public TextCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private TextCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.titleText = (TextView) bindings[1];
        this.descriptionText = (TextView) bindings[2];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
