/*
 * Wraps the red-packet news container layout, finding its one container view by id in the
 * constructor.
 */
package app.module.main.redpacket.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import app.running.common.ui.res.R;

/** Binding of layout redpacket_news_loader: the container the news red-packet page is put in. */
public class RewardDialogBinding extends EmptyBinding {

    public final FrameLayout container;

    public RewardDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.container = root.findViewById(R.id.container);
    }

    public static RewardDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Unlike AdManagerHolder.inflate, this goes through DataBindingUtil, so the binding
        // returned is whichever one the data-binding mapper builds for this layout.
        return DataBindingUtil.inflate(inflater, R.layout.redpacket_news_loader, root, attachToRoot);
    }
}
