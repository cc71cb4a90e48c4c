package app.feature.home.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.message.viewmodel.MessageViewModel;

/** Binding of banner: a message row's banner, holding the row's MessageViewModel as its item. */
public class BannerBinding extends ViewDataBinding {

    public final FrameLayout root;

    private MessageViewModel mItem;

    public BannerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private BannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (FrameLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
    }

    public MessageViewModel getItem() {
        return mItem;
    }

    public void setItem(MessageViewModel item) {
        this.mItem = item;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
