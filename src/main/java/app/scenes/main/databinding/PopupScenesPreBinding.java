/*
 * Gives the popup pre-screen layout's container, icon, title, description and button as fields,
 * looked up once by id under the inflated root.
 */
package app.scenes.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.EmptyBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.main.R;

/** Binding of layout scenes_popup_pre: the popup pre-screen's icon, title, description and button. */
public class PopupScenesPreBinding extends EmptyBinding {

    public final ViewGroup layout;
    public final ImageView icon;
    public final TextView title;
    public final TextView desc;
    public final Button button;

    /**
     * Each view comes from findViewById, so an id absent from the layout leaves its field null,
     * and a view of another type fails the implicit cast.
     */
    public PopupScenesPreBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.layout = root.findViewById(R.id.scenes_pre_layout);
        this.icon = root.findViewById(R.id.scenes_pre_icon);
        this.title = root.findViewById(R.id.scenes_pre_title);
        this.desc = root.findViewById(R.id.scenes_pre_desc);
        this.button = root.findViewById(R.id.scenes_pre_button);
    }

    public static PopupScenesPreBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates with LayoutInflater and builds the binding directly with a null binding
        // component, without the data-binding mapper.
        return new PopupScenesPreBinding(null, inflater.inflate(R.layout.scenes_popup_pre, root, attachToRoot));
    }
}
