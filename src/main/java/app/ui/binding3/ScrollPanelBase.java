/*
 * Holds the scroll panel's views as final public fields over lib.binding.DataBinding. The
 * constructor forwards the binding component, root and local field count to that base class, then
 * stores the six views, which are never reassigned.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The scroll panel's views, in the order ScrollPanelBinding passes them.
 */
public abstract class ScrollPanelBase extends lib.binding.DataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbarLayout;
    @NonNull
    public final com.tz.gg.pipe.view.AutoInsetView autoInsetView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeImage;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout scrollContent;

    public ScrollPanelBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout toolbarLayout
        , @NonNull com.tz.gg.pipe.view.AutoInsetView autoInsetView
        , @NonNull androidx.appcompat.widget.AppCompatImageView closeImage
        , @NonNull android.widget.TextView titleText
        , @NonNull androidx.core.widget.NestedScrollView scrollView
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout scrollContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarLayout = toolbarLayout;
        this.autoInsetView = autoInsetView;
        this.closeImage = closeImage;
        this.titleText = titleText;
        this.scrollView = scrollView;
        this.scrollContent = scrollContent;
    }
}
