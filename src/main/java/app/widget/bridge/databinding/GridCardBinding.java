/*
 * Binding of item_image_grid_card: a title, a description and a LinearLayout holding three images.
 * All of them are found in one mapBindings pass and cast from their slots by the private
 * constructor.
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

/** Binding of item_image_grid_card: the views its card fills. */
public class GridCardBinding extends EmptyBinding {

    /**
     * The slot order differs from CardItemBinding: title_text is 6 here, not 2, so the two classes
     * cannot share slot indices.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.description_text, 1);
        sViewsWithIds.put(R.id.image_container, 2);
        sViewsWithIds.put(R.id.first_image, 3);
        sViewsWithIds.put(R.id.second_image, 4);
        sViewsWithIds.put(R.id.third_image, 5);
        sViewsWithIds.put(R.id.title_text, 6);
    }

    public final TextView descriptionText;
    public final LinearLayout imageContainer;
    public final ImageView firstImage;
    public final ImageView secondImage;
    public final ImageView thirdImage;
    public final TextView titleText;

    public GridCardBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: 0 plus the six ids, one more than the highest index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private GridCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.descriptionText = (TextView) bindings[1];
        this.imageContainer = (LinearLayout) bindings[2];
        this.firstImage = (ImageView) bindings[3];
        this.secondImage = (ImageView) bindings[4];
        this.thirdImage = (ImageView) bindings[5];
        this.titleText = (TextView) bindings[6];
        ((View) bindings[0]).setTag(null);
        // Tagging the root with this binding lets code look the binding up from the view later.
        setRootTag(root);
    }
}
