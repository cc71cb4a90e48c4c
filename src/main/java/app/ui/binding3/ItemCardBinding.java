/*
 * Binds a card layout whose only bound values are fixed rounded-rectangle backgrounds on its title
 * view and content layout. The first constructor collects the layout's six view slots with
 * mapBindings and hands them to the second constructor, which passes them to CardBaseBinding,
 * clears the layout tags and calls invalidateAll. That sets the single dirty bit and requests a
 * rebind, and executeBindings later consumes the bit and paints both backgrounds. No observable
 * fields are registered, so only another invalidateAll repaints them.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;

import app.ui.IdRes;
import app.ui.binding4.BackgroundBindingKt;

public class ItemCardBinding extends CardBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 3 to 5 are found by view id, and mapBindings fills slots 0 to 2 from the layout
        // itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.cardTitleText, 3);
        sViewsWithIds.put(IdRes.cardDescText, 4);
        sViewsWithIds.put(IdRes.cardValueText, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding reports pending work until invalidateAll narrows
     * the mask to 0x1.
     */
    public long mDirtyFlags = -1;

    public ItemCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                6, sIncludes, sViewsWithIds));
    }

    public ItemCardBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local fields means this card observes nothing. Each cast must match the view type
        // at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (ConstraintLayout) bindings[1]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is read and cleared under the lock, so a change that arrives mid-bind sets
            // a bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if((dirtyFlags & 0x1) != 0) {
            DrawableLoader.Builder titleViewBackground = DrawableLoader.shape(Shape.RECTANGLE);
            titleViewBackground.corners(24.0F);
            titleViewBackground.solidColor("#6CC164");
            BackgroundBindingKt.setLoaderBackground(this.titleView, titleViewBackground);
            DrawableLoader.Builder contentLayoutBackground = DrawableLoader.shape(Shape.RECTANGLE);
            contentLayoutBackground.corners(10.0F);
            contentLayoutBackground.solidColor("#ffffff");
            BackgroundBindingKt.setLoaderBackground(this.contentLayout, contentLayoutBackground);
        }
    }
}
