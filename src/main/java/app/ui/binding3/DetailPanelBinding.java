/*
 * Binds the detail panel layout to the typed view fields of BasePanelBinding and keeps a dirty
 * state in a single dirtyFlags word. The short constructor walks the inflated view tree with
 * ViewDataBinding.mapBindings, which fills a 23-slot array using the id-to-index table. The long
 * constructor casts each slot to the type BasePanelBinding expects at that argument position.
 * Construction ends with oo000o0, which marks the binding dirty and calls o0ooOOO0. oOOo000O
 * clears the flag and oOo00000 reports whether it is set, and all three take the object's lock.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.main.ui.panel.IdRes;
import lib.binding.BindingComponent;

public class DetailPanelBinding extends BasePanelBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array. Slot 0 is not in the
     * table; the constructor reads it as the root RelativeLayout. Indices must stay within 1..22
     * because the array is created with 23 slots.
     */
    public static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();
    static {
        viewIdToIndex.put(IdRes.cardLayout, 1);
        viewIdToIndex.put(IdRes.avatarImage, 2);
        viewIdToIndex.put(IdRes.progressBar, 3);
        viewIdToIndex.put(IdRes.labelText, 4);
        viewIdToIndex.put(IdRes.hintText, 5);
        viewIdToIndex.put(IdRes.footerText, 6);
        viewIdToIndex.put(IdRes.captionText, 7);
        viewIdToIndex.put(IdRes.timeText, 8);
        viewIdToIndex.put(IdRes.headerLayout, 9);
        viewIdToIndex.put(IdRes.arrowImage, 10);
        viewIdToIndex.put(IdRes.badgeImage, 11);
        viewIdToIndex.put(IdRes.coverImage, 12);
        viewIdToIndex.put(IdRes.valueText, 13);
        viewIdToIndex.put(IdRes.nameText, 14);
        viewIdToIndex.put(IdRes.subtitleText, 15);
        viewIdToIndex.put(IdRes.statusText, 16);
        viewIdToIndex.put(IdRes.shareImage, 17);
        viewIdToIndex.put(IdRes.menuImage, 18);
        viewIdToIndex.put(IdRes.logoImage, 19);
        viewIdToIndex.put(IdRes.tipText, 20);
        viewIdToIndex.put(IdRes.iconImage, 21);
        viewIdToIndex.put(IdRes.backImage, 22);
    }
    /**
     * Starts at -1L, with every bit set. The constructor's call to oo000o0 replaces it with 1, so
     * a freshly built binding reads as dirty either way.
     */
    public long dirtyFlags = -1L;

    public DetailPanelBinding(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // 23 is one more than the largest index in viewIdToIndex. No included layouts are
        // declared, so includedLayouts is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, includedLayouts, viewIdToIndex));
    }
    /**
     * Each cast picks the slot given in viewIdToIndex. For example, headerLayout is the first view
     * argument and IdRes.headerLayout maps to 9, so bindings[9] is passed first. A view whose
     * class does not match its cast throws ClassCastException here.
     */
    public DetailPanelBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.mc.cpyr.running.common.widgets.CircleProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Runs after the super call has stored the fields, so rootLayout is the view from
        // bindings[0].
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
            // Any nonzero value, including the initial -1L, counts as dirty. The read happens
            // under the same lock that the writers use.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, since the local field count passed up is 0, so a field
        // change is never reported as needing an update.
        return false;
    }

    @Override
    public void oo000o0() {
        synchronized(this) {
            // The flag is written under the lock, and o0ooOOO0 is called only after the lock is
            // released.
            dirtyFlags = 0x1L;
        }
        o0ooOOO0();
    }

    }
