/*
 * Holds typed references to the views of a panel layout, so callers reach them as public final
 * fields instead of looking them up by id. A subclass first maps the inflated views into an array.
 * It then passes them, cast, to the constructor in a fixed positional order. The constructor hands
 * the binding component, root and local field count to the superclass and then stores the views it
 * keeps. Nothing here reads or changes the views after construction.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BasePanelBinding extends lib.binding.DataBinding {

    /**
     * Each field below is final and set once in the constructor from the parameter of the same
     * name. The non-null annotation relies on the subclass passing a real view for every slot it
     * maps.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView valueText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final android.widget.RelativeLayout rootLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView footerText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView logoImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView timeText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView shareImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView menuImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView labelText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    /**
     * Typed as the app's own circular progress widget, so the view in this slot must be of that
     * class; otherwise the subclass's cast fails before this constructor runs.
     */
    @NonNull
    public final com.mc.cpyr.running.common.widgets.CircleProgressBar progressBar;

    /**
     * Parameters are positional and many share a type, so two swapped AppCompatTextView arguments
     * still compile but bind the wrong views; subclasses must keep this exact order.
     * _localFieldCount is forwarded unchanged, and DetailPanelBinding passes 0.
     */
    public BasePanelBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , @NonNull androidx.appcompat.widget.AppCompatTextView timeText
        , @NonNull androidx.appcompat.widget.AppCompatImageView iconImage
        , @NonNull androidx.appcompat.widget.AppCompatImageView coverImage
        , @NonNull androidx.appcompat.widget.AppCompatImageView logoImage
        , @NonNull androidx.appcompat.widget.AppCompatImageView avatarImage
        , @NonNull androidx.appcompat.widget.AppCompatImageView badgeImage
        , @NonNull androidx.appcompat.widget.AppCompatImageView shareImage
        , @NonNull androidx.appcompat.widget.AppCompatImageView menuImage
        , @NonNull androidx.appcompat.widget.AppCompatImageView arrowImage
        , @NonNull androidx.appcompat.widget.AppCompatImageView backImage
        , @NonNull androidx.appcompat.widget.AppCompatTextView tipText
        , @NonNull androidx.appcompat.widget.AppCompatTextView statusText
        , @NonNull androidx.appcompat.widget.AppCompatTextView captionText
        , @NonNull androidx.appcompat.widget.AppCompatTextView labelText
        , @NonNull androidx.appcompat.widget.AppCompatTextView nameText
        , @NonNull androidx.appcompat.widget.AppCompatTextView valueText
        , @NonNull com.mc.cpyr.running.common.widgets.CircleProgressBar progressBar
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout cardLayout
        , @NonNull android.widget.RelativeLayout rootLayout
        , @NonNull androidx.appcompat.widget.AppCompatTextView subtitleText
        , @NonNull androidx.appcompat.widget.AppCompatTextView footerText
        , @NonNull androidx.appcompat.widget.AppCompatTextView hintText
        ) {
        // Java requires the superclass to be built before any field is assigned. The assignments
        // that follow only copy references, so their relative order does not matter.
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.valueText = valueText;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
        this.footerText = footerText;
        this.logoImage = logoImage;
        this.timeText = timeText;
        this.shareImage = shareImage;
        this.menuImage = menuImage;
        this.labelText = labelText;
        this.subtitleText = subtitleText;
        this.nameText = nameText;
        this.progressBar = progressBar;
    }
}
