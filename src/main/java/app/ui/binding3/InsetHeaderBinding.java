/*
 * Exposes the close image and description text of the inset header layout as typed fields and
 * offers static helpers that inflate that layout into a binding. inflate supplies
 * BindingInflater's default component and defers to inflateWithComponent. inflateWithComponent
 * inflates LayoutRes.insetHeader through ViewDataBinding and casts the result.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.tz.gg.pipe.view.AutoInsetView;

import app.main.ui.panel.LayoutRes;
import lib.binding.BindingInflater;

public abstract class InsetHeaderBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView closeImage;
    @NonNull
    public final TextView descriptionText;

    /**
     * Subclasses must pass the six views in this order. localFields is forwarded to
     * ViewDataBinding unchanged.
     */
    public InsetHeaderBinding(@Nullable Object component, @NonNull View root, int localFields
        , @NonNull ConstraintLayout toolbarLayout
        , @NonNull AutoInsetView autoInsetView
        , @NonNull AppCompatImageView closeImage
        , @NonNull TextView descriptionText
        , @NonNull NestedScrollView scrollView
        , @NonNull ConstraintLayout contentLayout
        ) {
        super(component, root, localFields);
        this.closeImage = closeImage;
        this.descriptionText = descriptionText;
    }
    @NonNull
    @Deprecated
    public static InsetHeaderBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If the binding created for LayoutRes.insetHeader is not an InsetHeaderBinding, this cast
        // throws ClassCastException. With a null root, LayoutInflater does not attach the view,
        // whatever attachToRoot says.
        return (InsetHeaderBinding)ViewDataBinding.inflateInternal(inflater, LayoutRes.insetHeader, root, attachToRoot, component);
    }
    @NonNull
    public static InsetHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, BindingInflater.getDefaultComponent());
    }
}
