/*
 * Binds the scroll panel layout to typed views and keeps a dirty flag. The layout has a toolbar
 * with a title and close image, an auto-inset view, and a scrolling content area. mapBindings
 * fills a 7-slot array using the id table; six slots are cast and passed to ScrollPanelBase, and
 * slot 0 becomes rootLayout. Construction ends with oo000o0, which sets dirtyFlags to 1 and calls
 * o0ooOOO0. oOOo000O resets the flag and oOo00000 reads it, each under the instance lock.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.main.ui.panel.IdRes;
import lib.binding.BindingComponent;

public class ScrollPanelBinding extends ScrollPanelBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();
    static {
        viewIdToIndex.put(IdRes.autoInsetView, 1);
        viewIdToIndex.put(IdRes.scrollContent, 2);
        viewIdToIndex.put(IdRes.closeImage, 3);
        viewIdToIndex.put(IdRes.scrollView, 4);
        viewIdToIndex.put(IdRes.toolbarLayout, 5);
        viewIdToIndex.put(IdRes.titleText, 6);
    }
    public long dirtyFlags = -1L;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ScrollPanelBinding(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: index 0 for the root and 1..6 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdToIndex));
    }
    /**
     * Arguments go in ScrollPanelBase's order, not slot order: toolbarLayout from slot 5 first,
     * then autoInsetView from 1, closeImage from 3, titleText from 6, scrollView from 4 and
     * scrollContent from 2.
     */
    public ScrollPanelBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (com.tz.gg.pipe.view.AutoInsetView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        // Slot 0 has no entry in viewIdToIndex and is taken as the root. The cast fails unless the
        // root is a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        oo000o0();
    }
    @Override
    public void oOOo000O() {
        synchronized(this) {
                dirtyFlags = 0L;
        }
    }
    @Override
    public boolean oOo00000() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so this always returns false.
        return false;
    }

    @Override
    public void oo000o0() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        o0ooOOO0();
    }

    }
