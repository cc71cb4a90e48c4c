/*
 * Holds the main page's views as final public fields on top of androidx ViewDataBinding, so page
 * code reaches each view directly instead of searching the tree. A subclass supplies every view
 * through the one constructor. That constructor forwards the binding component, root and local
 * field count to ViewDataBinding, then stores the views. The class is abstract and implements none
 * of ViewDataBinding's abstract methods, so binding logic such as executing bindings and reacting
 * to field changes lives in a subclass. No field is changed after construction.
 */
package app.ui.binding3;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The main page's views, in the order MainPageBinding passes them (slots 1 to 4 are found by their binding tags).
 */
public abstract class MainPageBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardLayout;
    /**
     * The name does not match the type: logoImage is a LinearLayout and shareImage a
     * ConstraintLayout. Code using these two fields gets layout containers, so ImageView methods
     * are not available on them.
     */
    @NonNull
    public final android.widget.LinearLayout logoImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout shareImage;
    @NonNull
    public final com.tz.gg.pipe.view.AutoInsetView insetView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView closeImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatarImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView arrowImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final com.mc.cpyr.running.common.widgets.TextToolbar toolbar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView descText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView actionText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView listTitleText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView moreText;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView progressText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView targetText;
    @NonNull
    public final android.widget.ProgressBar progressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;

    /**
     * The views must arrive in exactly this order after _localFieldCount, and each is stored in
     * the field of the same name. Several parameters share a type, such as the many
     * AppCompatTextView and AppCompatImageView ones, so swapping two at a call site still compiles
     * but binds the wrong view.
     */
    public MainPageBase(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.FrameLayout frameContainer
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout headerLayout
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout cardLayout
        , @NonNull android.widget.LinearLayout logoImage
        , @NonNull androidx.appcompat.widget.AppCompatImageView iconImage
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout shareImage
        , @NonNull com.tz.gg.pipe.view.AutoInsetView insetView
        , @NonNull androidx.appcompat.widget.AppCompatImageView closeImage
        , @NonNull androidx.appcompat.widget.AppCompatImageView avatarImage
        , @NonNull androidx.appcompat.widget.AppCompatImageView arrowImage
        , @NonNull androidx.appcompat.widget.AppCompatTextView nameText
        , @NonNull com.mc.cpyr.running.common.widgets.TextToolbar toolbar
        , @NonNull androidx.appcompat.widget.AppCompatTextView countText
        , @NonNull androidx.appcompat.widget.AppCompatTextView descText
        , @NonNull androidx.appcompat.widget.AppCompatTextView actionText
        , @NonNull androidx.appcompat.widget.AppCompatTextView listTitleText
        , @NonNull androidx.appcompat.widget.AppCompatTextView moreText
        , @NonNull androidx.core.widget.NestedScrollView scrollView
        , @NonNull androidx.recyclerview.widget.RecyclerView recyclerView
        , @NonNull androidx.appcompat.widget.AppCompatTextView progressText
        , @NonNull androidx.appcompat.widget.AppCompatTextView targetText
        , @NonNull android.widget.ProgressBar progressBar
        , @NonNull androidx.appcompat.widget.AppCompatTextView subtitleText
        ) {
        // _localFieldCount goes unchanged to ViewDataBinding, which sizes its per-field listener
        // storage from it. Java requires super to run before any field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // @NonNull is checked only by tooling, not at runtime. A null view passed in is stored as
        // is and fails later, at its first use.
        this.frameContainer = frameContainer;
        this.headerLayout = headerLayout;
        this.cardLayout = cardLayout;
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.shareImage = shareImage;
        this.insetView = insetView;
        this.closeImage = closeImage;
        this.avatarImage = avatarImage;
        this.arrowImage = arrowImage;
        this.nameText = nameText;
        this.toolbar = toolbar;
        this.countText = countText;
        this.descText = descText;
        this.actionText = actionText;
        this.listTitleText = listTitleText;
        this.moreText = moreText;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.progressText = progressText;
        this.targetText = targetText;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
    }
}
