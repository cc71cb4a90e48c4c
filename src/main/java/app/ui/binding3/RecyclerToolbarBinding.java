/*
 * Abstract binding for a layout holding a RecyclerView and a TextToolbar, which it exposes as
 * fields. A concrete subclass supplies the found views through the constructor. The static inflate
 * methods inflate the layout identified by ComponentBinding.recyclerToolbar and cast the library's
 * result to this type.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mc.cpyr.running.common.widgets.TextToolbar;
import com.tz.gg.pipe.view.AutoInsetView;

import app.ui.ComponentBinding;

public abstract class RecyclerToolbarBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextToolbar toolbar;

    public RecyclerToolbarBinding(Object bindingComponent, View root, int localFieldCount,
            View statusbar, RecyclerView recyclerView, AutoInsetView scrollView
            , TextToolbar toolbar
    ) {
        // Registers localFieldCount observer slots with the base binding; the views arrive already
        // found by the subclass.
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Deprecated
    @NonNull
    public static RecyclerToolbarBinding inflateInternal(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (RecyclerToolbarBinding) ViewDataBinding.inflateInternal(inflater, ComponentBinding.recyclerToolbar,
                root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static RecyclerToolbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null if none has been set.
        return inflateInternal(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

}
