/*
 * Keeps the scene step list's two views, looked up once by id; inflate makes the layout and passes
 * a null binding component.
 */
package app.client.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.EmptyBinding;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import app.main.R;

/** Binding of layout scenes_step_list: the scene's step list and its header text. */
public class FragmentListBinding extends EmptyBinding {

    public final TextView infoText;
    public final RecyclerView recyclerView;

    /**
     * The field names differ from the ids: infoText is scenes_list_info and recyclerView is
     * scenes_list_steps.
     */
    public FragmentListBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.infoText = root.findViewById(R.id.scenes_list_info);
        this.recyclerView = root.findViewById(R.id.scenes_list_steps);
    }

    public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new FragmentListBinding(null, inflater.inflate(R.layout.scenes_step_list, root, attachToRoot));
    }
}
