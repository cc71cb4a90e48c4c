/*
 * Holds the wallet pill's root, icon and gold text, found once when the binding is built. The
 * public constructor maps the view tree into an array through sViewsWithIds, and the private one
 * casts each slot of that array to its field.
 */
package app.running.common.ui.res.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import app.running.common.ui.res.R;

/** Binding of view_user_wallet: the pill UserWalletView fills. */
public class UserWalletBinding extends EmptyBinding {

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers must match the casts below. Slot 0 is the root layout, so the ids start at
        // 1 and the array size passed to mapBindings is 3.
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.gold_text, 2);
    }

    public final ConstraintLayout rootLayout;
    public final AppCompatImageView iconView;
    public final TextView goldText;

    public UserWalletBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private UserWalletBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.iconView = (AppCompatImageView) bindings[1];
        this.goldText = (TextView) bindings[2];
        // Clears the root layout's tag before setRootTag records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
    }
}
