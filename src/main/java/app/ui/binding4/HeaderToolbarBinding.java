/*
 * Builds the header toolbar binding in one pass over the view tree. mapBindings fills a three-slot
 * array, and the private constructor casts the slots into fields. It then clears the container's
 * binding tag and tags root with this binding.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import app.ui.R;
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;

/** Binding of header_toolbar: the toolbar's container, back button and wallet pill. */
public class HeaderToolbarBinding extends EmptyBinding {

    /**
     * Maps view ids to slots 1 and 2; slot 0 is left for the tagged layout root. The count 3
     * passed to mapBindings must exceed the largest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.left_button, 1);
        sViewsWithIds.put(R.id.wallet_view, 2);
    }

    public final ConstraintLayout toolbarContainer;
    public final AppCompatImageView leftButton;
    public final CommonUserWalletView walletView;

    public HeaderToolbarBinding(DataBindingComponent bindingComponent, View root) {
        // The array is computed inside the this(...) argument because Java requires the delegating
        // call first and the fields are final.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private HeaderToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.toolbarContainer = (ConstraintLayout) bindings[0];
        this.leftButton = (AppCompatImageView) bindings[1];
        this.walletView = (CommonUserWalletView) bindings[2];
        // A wrong view class in a slot throws ClassCastException above, and an empty slot 0 throws
        // NullPointerException here. setRootTag then stores this binding on root.
        this.toolbarContainer.setTag(null);
        setRootTag(root);
    }

    public static HeaderToolbarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.header_toolbar, root, attachToRoot, null);
    }
}
