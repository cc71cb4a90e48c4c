/*
 * Exposes the water_history layout's toolbar and list as fields, found by id on the root view.
 */
package app.core.shared.feature.pages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.dn.cxs.common.widgets.TextToolbar;

import app.steps.R;

/**
 * Binding of layout water_history.
 */
public class WaterHistoryBinding extends EmptyBinding {

    public final TextToolbar toolbar;
    public final RecyclerView recyclerView;

    public WaterHistoryBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // findViewById gives null when the layout lacks that id, and the field then stays null.
        this.toolbar = root.findViewById(R.id.toolbar);
        this.recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static WaterHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates water_history through DataBindingUtil, and the generic return casts its binding
        // to this type.
        return DataBindingUtil.inflate(inflater, R.layout.water_history, root, attachToRoot);
    }
}
