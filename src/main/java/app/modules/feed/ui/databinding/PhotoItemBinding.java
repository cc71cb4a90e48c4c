package app.modules.feed.ui.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.EmptyBinding;

/**
 * Binding of feed_link_item (LayoutIds.photoItem) under the names the photo row (PhotoItem) reads;
 * the mapper builds it as FeedItemBinding, which is this binding under the names of the feed's rows.
 */
public abstract class PhotoItemBinding extends EmptyBinding {

    public final TextView titleView;
    public final TextView subtitleView;
    public final ViewGroup adContainer;
    public final View rootContainer;
    public final ImageView imageView;
    public final ViewGroup actionContainer;
    public final ViewGroup footerContainer;

    protected PhotoItemBinding(DataBindingComponent bindingComponent, View root,
            TextView titleView, TextView subtitleView, ViewGroup adContainer, View rootContainer,
            ImageView imageView, ViewGroup actionContainer, ViewGroup footerContainer) {
        super(bindingComponent, root);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.adContainer = adContainer;
        this.rootContainer = rootContainer;
        this.imageView = imageView;
        this.actionContainer = actionContainer;
        this.footerContainer = footerContainer;
    }
}
