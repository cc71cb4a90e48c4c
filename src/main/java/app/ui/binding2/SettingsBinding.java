/*
 * Finds the check box and the list by id in the inflated settings layout. No view is mapped
 * through tags, and no binding component is used.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import app.ui.binding.EmptyBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.main.R;

/** Binding of layout settings: a console page's check box over its list of rows. */
public class SettingsBinding extends EmptyBinding {

    public final CheckBox checkBox;
    public final RecyclerView recyclerView;

    public SettingsBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.checkBox = root.findViewById(R.id.settings_check);
        this.recyclerView = root.findViewById(R.id.settings_list);
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Layout params come from root even though the view is not attached here. A null root
        // leaves the view detached whatever attachToRoot says.
        View view = inflater.inflate(R.layout.settings, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return new SettingsBinding(null, view);
    }
}
