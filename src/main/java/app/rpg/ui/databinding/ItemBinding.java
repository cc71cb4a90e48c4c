/*
 * Binds the four views of the native ad item layout, looking each up once by id when the binding
 * is built.
 */
package app.rpg.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.binding.EmptyBinding;

import app.rpg.ui.R;

/**
 * Binding of layout rpg_ad_item: the native ad template (icon, title, subtitle, ad frame).
 */
public class ItemBinding extends EmptyBinding {

    public final ImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final FrameLayout frame;

    public ItemBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.icon = root.findViewById(R.id.icon);
        this.title = root.findViewById(R.id.title);
        this.subtitle = root.findViewById(R.id.subtitle);
        this.frame = root.findViewById(R.id.frame);
    }

    public static ItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Builds the binding itself with no binding component; with attachToRoot true and a parent
        // given, LayoutInflater returns the parent, so the views are looked up inside the whole
        // parent.
        return new ItemBinding(null, inflater.inflate(R.layout.rpg_ad_item, root, attachToRoot));
    }
}
