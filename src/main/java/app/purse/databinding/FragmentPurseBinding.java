/*
 * Looks up the ad container directly and wraps the included content view in its own binding.
 */
package app.purse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import app.running.common.ui.res.R;

/** Binding of layout fragment_purse: the wallet page's top ad container and its content. */
public class FragmentPurseBinding extends EmptyBinding {

    public final FrameLayout adContainer;
    public final PurseContentBinding content;

    public FragmentPurseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.adContainer = root.findViewById(R.id.ad_container);
        // The layout must contain a view with id content, because the nested binding searches
        // under that view.
        this.content = new PurseContentBinding(bindingComponent, root.findViewById(R.id.content));
    }

    public static FragmentPurseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Goes through DataBindingUtil, which gets the binding from data binding's mapper instead
        // of calling the constructor here.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_purse, root, attachToRoot);
    }
}
