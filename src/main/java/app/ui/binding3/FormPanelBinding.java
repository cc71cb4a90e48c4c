/*
 * Binds the form panel layout, with its header, cards, two edit fields and several label/value
 * rows, to typed fields and keeps a dirty flag for it. mapBindings walks the inflated tree into a
 * 37-slot array using the id table below. The long constructor passes slots 1..36, cast, to
 * FormPanelBase in that class's argument order and keeps slot 0 itself as rootLayout. oo000o0 runs
 * at the end of construction, sets dirtyFlags to 1 and then calls o0ooOOO0. oOOo000O clears the
 * flags and oOo00000 tests them, all under the instance lock.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.main.ui.panel.IdRes;
import lib.binding.BindingComponent;

public class FormPanelBinding extends FormPanelBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Slot numbers here are independent of the argument order in the super call below. Adding a
     * view needs a new unique index here, a larger array size in the short constructor and a cast
     * at the right argument position.
     */
    public static final android.util.SparseIntArray viewIdToIndex = new android.util.SparseIntArray();
    static {
        viewIdToIndex.put(IdRes.scrollView, 1);
        viewIdToIndex.put(IdRes.formContent, 2);
        viewIdToIndex.put(IdRes.autoInsetView, 3);
        viewIdToIndex.put(IdRes.headerTitleText, 4);
        viewIdToIndex.put(IdRes.headerSubtitleText, 5);
        viewIdToIndex.put(IdRes.formBody, 6);
        viewIdToIndex.put(IdRes.inputCard, 7);
        viewIdToIndex.put(IdRes.optionCard, 8);
        viewIdToIndex.put(IdRes.inputLabelText, 9);
        viewIdToIndex.put(IdRes.optionLabelText, 10);
        viewIdToIndex.put(IdRes.nameEdit, 11);
        viewIdToIndex.put(IdRes.nameCard, 12);
        viewIdToIndex.put(IdRes.nameLabelText, 13);
        viewIdToIndex.put(IdRes.nameHintText, 14);
        viewIdToIndex.put(IdRes.contentEdit, 15);
        viewIdToIndex.put(IdRes.submitText, 16);
        viewIdToIndex.put(IdRes.submitCard, 17);
        viewIdToIndex.put(IdRes.contentLabelText, 18);
        viewIdToIndex.put(IdRes.contentHintText, 19);
        viewIdToIndex.put(IdRes.contentCard, 20);
        viewIdToIndex.put(IdRes.countText, 21);
        viewIdToIndex.put(IdRes.limitText, 22);
        viewIdToIndex.put(IdRes.typeCard, 23);
        viewIdToIndex.put(IdRes.typeLabelText, 24);
        viewIdToIndex.put(IdRes.contactCard, 25);
        viewIdToIndex.put(IdRes.contactLabelText, 26);
        viewIdToIndex.put(IdRes.contactValueText, 27);
        viewIdToIndex.put(IdRes.dateCard, 28);
        viewIdToIndex.put(IdRes.dateLabelText, 29);
        viewIdToIndex.put(IdRes.dateValueText, 30);
        viewIdToIndex.put(IdRes.timeCard, 31);
        viewIdToIndex.put(IdRes.timeLabelText, 32);
        viewIdToIndex.put(IdRes.timeValueText, 33);
        viewIdToIndex.put(IdRes.placeCard, 34);
        viewIdToIndex.put(IdRes.placeLabelText, 35);
        viewIdToIndex.put(IdRes.placeValueText, 36);
    }
    /**
     * Holds -1L until construction ends; the constructor's oo000o0 call leaves it at 1.
     */
    public long dirtyFlags = -1L;
    /**
     * Filled from slot 0, which no id in viewIdToIndex maps to. It is declared and assigned here
     * rather than passed up to FormPanelBase.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FormPanelBinding(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        // 37 covers slots 0..36: the root plus the 36 ids in viewIdToIndex.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 37, includedLayouts, viewIdToIndex));
    }
    /**
     * As an example of the mapping, IdRes.submitText is put at 16, so bindings[16] goes first as
     * an AppCompatTextView. IdRes.scrollView at 1 goes last as a NestedScrollView. The two
     * AppCompatEditText arguments come from slots 11 and 15, mapped from nameEdit and contentEdit.
     */
    public FormPanelBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[31]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[15]
            , (com.tz.gg.pipe.view.AutoInsetView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            );
        // A subclass's final field can only be assigned after the superclass constructor returns,
        // so this comes after super. The cast fails if the layout root is not a ConstraintLayout.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so it runs with every field already assigned and the root tag already set.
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
            // Any nonzero value, including the initial -1L, means dirty.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so no fields are observed and every change is
        // reported as not affecting this binding.
        return false;
    }

    @Override
    public void oo000o0() {
        synchronized(this) {
            // This write is guarded by the same lock as oOOo000O and oOo00000, and o0ooOOO0 is
            // called after the lock is released.
            dirtyFlags = 0x1L;
        }
        o0ooOOO0();
    }

    }
