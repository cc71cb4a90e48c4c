/*
 * Builds the wallet pill's binding from one pass over the view tree. mapBindings fills three
 * slots, the private constructor casts them into fields, then the container's binding tag is
 * cleared and root is tagged with this binding.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import app.ui.R;

/** Binding of wallet_view: the wallet pill's container, coin icon and amount text. */
public class WalletViewBinding extends EmptyBinding {

    /**
     * Ids map to slots 1 and 2, and slot 0 holds the tagged layout root. Any new id needs a slot
     * below the count 3 passed to mapBindings, or that count raised.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.gold_text, 2);
    }

    public final LinearLayout walletContainer;
    public final AppCompatImageView icon;
    public final TextView goldText;

    public WalletViewBinding(DataBindingComponent bindingComponent, View root) {
        // The slots are computed in the this(...) argument, since Java needs the delegating call
        // first and the fields are final.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private WalletViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.walletContainer = (LinearLayout) bindings[0];
        this.icon = (AppCompatImageView) bindings[1];
        this.goldText = (TextView) bindings[2];
        // A null slot 0 throws NullPointerException here, and a wrong class in any slot throws
        // ClassCastException above. setRootTag stores this binding on root.
        this.walletContainer.setTag(null);
        setRootTag(root);
    }

    public static WalletViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, R.layout.wallet_view, root, attachToRoot, null);
    }
}
