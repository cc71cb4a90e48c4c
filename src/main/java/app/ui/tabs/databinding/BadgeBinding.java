/*
 * Holds the badge tab's icon, name, number text and dot, which mapBindings finds once. It has no
 * inflate method, and DataBinderMapperImpl builds it when a tab_badge root with the expected tag
 * is bound.
 */
package app.ui.tabs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import app.ui.R;

/** Binding of tab_badge: the tab's icon, name, number badge and dot. */
public class BadgeBinding extends EmptyBinding {

    /**
     * The four ids take slots 1 to 4; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.name_view, 2);
        sViewsWithIds.put(R.id.badge_text, 3);
        sViewsWithIds.put(R.id.badge_dot, 4);
    }

    public final ImageView imageView;
    public final TextView nameView;
    public final TextView badgeText;
    public final View badgeDot;

    public BadgeBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root and the four ids, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private BadgeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.imageView = (ImageView) bindings[1];
        this.nameView = (TextView) bindings[2];
        this.badgeText = (TextView) bindings[3];
        this.badgeDot = (View) bindings[4];
        ((View) bindings[0]).setTag(null);
        // Stores this binding on the root once its layout tag is cleared.
        setRootTag(root);
    }
}
