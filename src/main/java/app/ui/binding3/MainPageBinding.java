/*
 * Binds the main page layout, whose only bound values are fixed rounded-rectangle backgrounds on
 * four views. iconImage, logoImage and shareImage share one color with corner radii 20, 24 and 20,
 * and subtitleText gets another color with radius 24. The first constructor maps 24 view slots and
 * passes them to MainPageBase, and the second clears layout tags on the bound views and calls
 * invalidateAll. That sets dirty bit 0x2 and requests a rebind, and executeBindings paints all
 * four backgrounds when it sees that bit. No observables are registered, so the backgrounds are
 * reapplied only after another invalidateAll.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

import app.ui.IdRes;
import app.ui.binding4.BackgroundBindingKt;

public class MainPageBinding extends MainPageBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 23 are found by view id, and mapBindings fills slots 0 to 4 from the layout
        // itself, with slot 0 as the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(IdRes.scrollView, 5);
        sViewsWithIds.put(IdRes.headerLayout, 6);
        sViewsWithIds.put(IdRes.insetView, 7);
        sViewsWithIds.put(IdRes.toolbar, 8);
        sViewsWithIds.put(IdRes.avatarImage, 9);
        sViewsWithIds.put(IdRes.nameText, 10);
        sViewsWithIds.put(IdRes.descText, 11);
        sViewsWithIds.put(IdRes.cardLayout, 12);
        sViewsWithIds.put(IdRes.arrowImage, 13);
        sViewsWithIds.put(IdRes.countText, 14);
        sViewsWithIds.put(IdRes.progressBar, 15);
        sViewsWithIds.put(IdRes.progressText, 16);
        sViewsWithIds.put(IdRes.targetText, 17);
        sViewsWithIds.put(IdRes.listTitleText, 18);
        sViewsWithIds.put(IdRes.recyclerView, 19);
        sViewsWithIds.put(IdRes.moreText, 20);
        sViewsWithIds.put(IdRes.closeImage, 21);
        sViewsWithIds.put(IdRes.actionText, 22);
        sViewsWithIds.put(IdRes.frameContainer, 23);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, and invalidateAll narrows it to 0x2, the only bit executeBindings
     * checks.
     */
    public long mDirtyFlags = -1;

    public MainPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                24, sIncludes, sViewsWithIds));
    }

    public MainPageBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local fields. The casts are positional: each must match MainPageBase's parameter
        // order and the view type at that slot, or construction throws ClassCastException or wires
        // views to the wrong fields.
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[23]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[12]
                , (LinearLayout) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (ConstraintLayout) bindings[4]
                , (AutoInsetView) bindings[7]
                , (AppCompatImageView) bindings[21]
                , (AppCompatImageView) bindings[9]
                , (AppCompatImageView) bindings[13]
                , (AppCompatTextView) bindings[10]
                , (TextToolbar) bindings[8]
                , (AppCompatTextView) bindings[14]
                , (AppCompatTextView) bindings[11]
                , (AppCompatTextView) bindings[22]
                , (AppCompatTextView) bindings[18]
                , (AppCompatTextView) bindings[20]
                , (NestedScrollView) bindings[5]
                , (RecyclerView) bindings[19]
                , (AppCompatTextView) bindings[16]
                , (AppCompatTextView) bindings[17]
                , (ProgressBar) bindings[15]
                , (AppCompatTextView) bindings[2]);
        // Tags on the views bound in the layout are reset to null once mapBindings has used them
        // to find those views.
        this.iconImage.setTag(null);
        this.logoImage.setTag(null);
        this.shareImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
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
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // No observable fields exist, so no field change ever asks for a rebind.
        return false;
    }



    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared together, so bits set during this pass survive for the
        // next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This check is true on the first pass and after any invalidateAll; otherwise the views
        // keep the backgrounds already set.
        if((dirtyFlags & 0x2) != 0) {
            DrawableLoader.Builder iconImageBackground = DrawableLoader.shape(Shape.RECTANGLE);
            iconImageBackground.corners(20.0F);
            iconImageBackground.solidColor("#FFFFFF");
            BackgroundBindingKt.setLoaderBackground(this.iconImage, iconImageBackground);
            DrawableLoader.Builder logoImageBackground = DrawableLoader.shape(Shape.RECTANGLE);
            logoImageBackground.corners(24.0F);
            logoImageBackground.solidColor("#FFFFFF");
            BackgroundBindingKt.setLoaderBackground(this.logoImage, logoImageBackground);
            DrawableLoader.Builder shareImageBackground = DrawableLoader.shape(Shape.RECTANGLE);
            shareImageBackground.corners(20.0F);
            shareImageBackground.solidColor("#FFFFFF");
            BackgroundBindingKt.setLoaderBackground(this.shareImage, shareImageBackground);
            DrawableLoader.Builder subtitleTextBackground = DrawableLoader.shape(Shape.RECTANGLE);
            subtitleTextBackground.corners(24.0F);
            subtitleTextBackground.solidColor("#6CC164");
            BackgroundBindingKt.setLoaderBackground(this.subtitleText, subtitleTextBackground);
        }
    }
}
