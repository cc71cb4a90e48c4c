/*
 * Wraps the root FrameLayout of the banner layout and carries a MessageViewModel as its item. The
 * mapped array has a single slot and no id table, so the root is the only view bound.
 */
package app.feature.home.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import app.ui.binding.EmptyBinding;

import app.message.viewmodel.MessageViewModel;

/** Binding of banner: a message row's banner, holding the row's MessageViewModel as its item. */
public class BannerBinding extends EmptyBinding {

    public final FrameLayout root;

    private MessageViewModel mItem;

    public BannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
    }

    public MessageViewModel getItem() {
        return mItem;
    }

    public void setItem(MessageViewModel item) {
        // Only stores the item; nothing here refreshes the views.
        this.mItem = item;
    }
}
