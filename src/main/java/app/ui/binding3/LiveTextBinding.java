/*
 * Binds a screen's title, subtitle and badge to a LiveTextViewModel and tracks what changed in a
 * four-bit dirty mask. setViewModel and the two LiveData observers set bits and request a rebind,
 * and executeBindings takes the mask, re-reads only the values whose bits are set and pushes them
 * to the views. Title and subtitle LiveData sit in observer slots 0 and 1, and onFieldChange
 * routes their callbacks back by slot. The badge gets a fixed rounded background on full
 * invalidation and a cached ClickHandler that forwards clicks to the current view model.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.github.forjrking.drawable.Shape;
import com.mc.cpyr.lib_common.databinding.DrawableLoader;
import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

import app.ui.BR;
import app.ui.IdRes;
import app.ui.binding4.BackgroundBindingKt;
import app.ui.live.viewmodel.LiveTextViewModel;

public class LiveTextBinding extends LiveBaseBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 10 are found by view id, and mapBindings fills slots 0 to 3 from the layout
        // itself.
        sViewsWithIds.put(IdRes.insetView, 4);
        sViewsWithIds.put(IdRes.toolbar, 5);
        sViewsWithIds.put(IdRes.hintText, 6);
        sViewsWithIds.put(IdRes.tipText, 7);
        sViewsWithIds.put(IdRes.bottomLayout, 8);
        sViewsWithIds.put(IdRes.statusText, 9);
        sViewsWithIds.put(IdRes.frameContainer, 10);
    }
    // cached click listener, rebound to the current view model
    public ClickHandler viewModelClickHandler;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bits are 0x1 for a title LiveData change, 0x2 for a subtitle LiveData change, 0x4 for a
     * replaced view model and 0x8 for full invalidation. The mask starts as all ones until the
     * constructor's invalidateAll sets it to 0x8.
     */
    public long mDirtyFlags = -1;

    public LiveTextBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root,
                11, sIncludes, sViewsWithIds));
    }

    public LiveTextBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Two local fields: observer slots 0 and 1 hold the title and subtitle LiveData.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[10]
                , (AppCompatTextView) bindings[9]
                , (ConstraintLayout) bindings[8]
                , (AppCompatTextView) bindings[1]
                , (AutoInsetView) bindings[4]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[7]
                , (TextToolbar) bindings[5]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[6]);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.badgeView.setTag(null);
        this.titleView.setTag(null);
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
                // Only bit 0x8 is set, but every mask in executeBindings includes it. A full pass
                // therefore rebinds all values and also repaints the badge background, which
                // nothing else triggers.
                mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData) observable, fieldId);
            case 1 :
                return onChangeViewModelSubtitle((MutableLiveData) observable, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTitle(MutableLiveData<String> viewModelTitle, int fieldId) {
        // Only a whole-object change (BR._all) counts, and returning true tells the caller that a
        // rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelSubtitle(MutableLiveData<String> viewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable LiveTextViewModel mViewModel) {
        this.mViewModel = mViewModel;
        synchronized(this) {
            // Bit 0x4 is in masks 0xd, 0xe and 0xc, so a new view model re-reads both texts and
            // rewires the click handler but leaves the badge background alone.
            mDirtyFlags |= 0x4;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSubtitle = null;
        LiveTextViewModel viewModel = mViewModel;
        String viewModelTitle = null;
        ClickHandler viewModelClick = null;

        // Each mask is a union of bits: 0xd is title, model and all; 0xe is subtitle, model and
        // all; 0xc is model and all. Example: when only the title LiveData fires, dirtyFlags is
        // 0x1. Since 0x1 & 0xd is nonzero, the title is re-read and written, while 0x1 & 0xe and
        // 0x1 & 0xc are zero, so the subtitle and the listener are left untouched.
        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                    LiveData<String> viewModelTitleData = null;
                    if (viewModel != null) {
                        viewModelTitleData = viewModel.getTitle();
                    }
                    // Points slot 0 at the current view model's LiveData, or null when there is no
                    // view model, so later emissions reach onChangeViewModelTitle.
                    updateLiveDataRegistration(0, viewModelTitleData);
                    if (viewModelTitleData != null) {
                        viewModelTitle = viewModelTitleData.getValue();
                    }
            }
            if ((dirtyFlags & 0xcL) != 0) {
                    if (viewModel != null) {
                        // One handler instance is reused across rebinds, and bindTo only repoints
                        // it at the current view model. With no view model, viewModelClick stays
                        // null and the badge's listener is cleared below.
                        if (this.viewModelClickHandler == null) {
                            this.viewModelClickHandler = new ClickHandler();
                        }
                        viewModelClick = this.viewModelClickHandler.bindTo(viewModel);
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    LiveData<String> viewModelSubtitleData = null;
                    if (viewModel != null) {
                        viewModelSubtitleData = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(1, viewModelSubtitleData);
                    if (viewModelSubtitleData != null) {
                        viewModelSubtitle = viewModelSubtitleData.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, viewModelSubtitle);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            DrawableLoader.Builder badgeViewBackground = DrawableLoader.shape(Shape.RECTANGLE);
            badgeViewBackground.corners(24.0F);
            badgeViewBackground.solidColor("#6CC164");
            BackgroundBindingKt.setLoaderBackground(this.badgeView, badgeViewBackground);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.badgeView.setOnClickListener(viewModelClick);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public static class ClickHandler implements android.view.View.OnClickListener {
        /**
         * Holds whichever view model bindTo stored last, and onClick forwards to it.
         */
        public LiveTextViewModel viewModel;
        @Override
        public void onClick(android.view.View view) {
            this.viewModel.onBadgeClick(view);
        }
        public ClickHandler bindTo(LiveTextViewModel value) {
            this.viewModel = value;
            // Returns null for a null model, so the caller installs no listener rather than one
            // with no model to forward to.
            return (value == null) ? null : this;
        }
    }
}
