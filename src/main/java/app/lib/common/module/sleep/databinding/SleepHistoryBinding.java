/*
 * Binding for the layout sleep_history that holds its title bar and its list view as fields.
 */
package app.lib.common.module.sleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.dn.cxs.common.widgets.TextToolbar;

import app.walk.core.module.R;

/**
 * Binding of layout sleep_history.
 */
public class SleepHistoryBinding extends EmptyBinding {

    public final TextToolbar titleBar;
    public final RecyclerView recyclerView;

    /**
     * Each view is looked up once by id under root, and findViewById leaves a field null if the
     * layout has no such id.
     */
    public SleepHistoryBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.titleBar = root.findViewById(R.id.titleBar);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    /**
     * DataBindingUtil inflates sleep_history, and its generic result is taken as this binding
     * type. attachToRoot decides whether the view is added to root.
     */
    public static SleepHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.sleep_history, root, attachToRoot);
    }
}
