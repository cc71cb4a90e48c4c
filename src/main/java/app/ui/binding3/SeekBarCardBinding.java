/*
 * Abstract binding for a card layout with a seek bar and title and subtitle texts, which it
 * exposes as fields. A concrete subclass passes every found view to the constructor, which keeps
 * those three. The static inflate methods inflate the layout identified by
 * ComponentBinding.seekBarCard and cast the result to this type.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.ui.ComponentBinding;

public abstract class SeekBarCardBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatSeekBar seekBar;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final AppCompatTextView subtitleView;

    public SeekBarCardBinding(Object bindingComponent, View root, int localFieldCount,
            CardView cardView, AppCompatSeekBar seekBar, AppCompatTextView numberZero
            , AppCompatTextView numberThirty, AppCompatTextView labelText, AppCompatTextView titleView
            , AppCompatTextView numberSeventy, AppCompatTextView numberNinety, AppCompatTextView textView
            , AppCompatTextView subtitleView
    ) {
        // The subclass chooses localFieldCount, which sizes the base binding's observer slots.
        super(bindingComponent, root, localFieldCount);
        this.seekBar = seekBar;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Deprecated
    @NonNull
    public static SeekBarCardBinding inflateInternal(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Throws ClassCastException if the binding the library creates for this layout is not a
        // SeekBarCardBinding.
        return (SeekBarCardBinding) ViewDataBinding.inflateInternal(inflater, ComponentBinding.seekBarCard,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SeekBarCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Same as inflateInternal with the default component, so callers need not pass one.
        return inflateInternal(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

}
