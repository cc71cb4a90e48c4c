/*
 * Finds both views once, by id under the root, when the binding is constructed; inflate leaves the
 * building to DataBindingUtil and its mapper.
 */
package app.redpacket.module.view.component.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import app.running.common.ui.res.R;

/** Binding of layout fragment_news_two_page: the web dialog's toolbar and the container of its page. */
public class FragmentNewsTwoPageBinding extends EmptyBinding {

    public final Toolbar toolbar;
    public final FrameLayout container;

    public FragmentNewsTwoPageBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // A missing id leaves the field null, because findViewById does not throw.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.container = root.findViewById(R.id.container);
    }

    public static FragmentNewsTwoPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_news_two_page and returns the binding that data binding's mapper
        // builds for it. The view is attached to root only when attachToRoot is true.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_news_two_page, root, attachToRoot);
    }
}
