/*
 * Holds the live text page's ten views, passed in by a subclass, plus the view model the page
 * binds. The subclass decides what setting the view model does; the getter only reads back the
 * stored reference.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The live text page's views, in the order LiveTextBinding passes them (slots 1 to 3 are found by their binding tags), and its view model.
 */
public abstract class LiveBaseBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView statusText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    /**
     * titleView, subtitleView, statusText, tipText, badgeView and hintText are all
     * AppCompatTextView. Swapping two of their arguments compiles and binds the wrong text.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    @NonNull
    public final com.tz.gg.pipe.view.AutoInsetView insetView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tipText;
    @NonNull
    public final com.mc.cpyr.running.common.widgets.TextToolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView badgeView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView hintText;

    /**
     * The ten views arrive in field order, right after the component, the root and the field
     * count.
     */
    public LiveBaseBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.FrameLayout frameContainer
        , @NonNull androidx.appcompat.widget.AppCompatTextView statusText
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , @NonNull androidx.appcompat.widget.AppCompatTextView titleView
        , @NonNull com.tz.gg.pipe.view.AutoInsetView insetView
        , @NonNull androidx.appcompat.widget.AppCompatTextView subtitleView
        , @NonNull androidx.appcompat.widget.AppCompatTextView tipText
        , @NonNull com.mc.cpyr.running.common.widgets.TextToolbar toolbar
        , @NonNull androidx.appcompat.widget.AppCompatTextView badgeView
        , @NonNull androidx.appcompat.widget.AppCompatTextView hintText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.statusText = statusText;
        this.bottomLayout = bottomLayout;
        this.titleView = titleView;
        this.insetView = insetView;
        this.subtitleView = subtitleView;
        this.tipText = tipText;
        this.toolbar = toolbar;
        this.badgeView = badgeView;
        this.hintText = hintText;
    }

    /**
     * Protected so the subclass's setViewModel can store the model here.
     */
    @Nullable
    protected app.ui.live.viewmodel.LiveTextViewModel mViewModel;

    public abstract void setViewModel(@Nullable app.ui.live.viewmodel.LiveTextViewModel viewModel);

    @Nullable
    public app.ui.live.viewmodel.LiveTextViewModel getViewModel() {
        // Returns the stored reference, which is null until a subclass writes it.
        return mViewModel;
    }
}
