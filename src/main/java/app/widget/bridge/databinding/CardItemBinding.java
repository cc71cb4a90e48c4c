/*
 * Binding of item_image_text_card. mapBindings finds the description, title and cover views by id
 * in one pass, and the private constructor casts each slot to its field.
 */
package app.widget.bridge.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import app.widget.bridge.R;

/** Binding of item_image_text_card: the views its card fills. */
public class CardItemBinding extends EmptyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.description_text, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.cover_image, 3);
    }

    public final TextView descriptionText;
    public final TextView titleText;
    public final ImageView coverImage;

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0, plus description_text, title_text and cover_image at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.descriptionText = (TextView) bindings[1];
        this.titleText = (TextView) bindings[2];
        // If the layout lacks one of the mapped ids, that slot stays null, and so does its field.
        this.coverImage = (ImageView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
    }
}
