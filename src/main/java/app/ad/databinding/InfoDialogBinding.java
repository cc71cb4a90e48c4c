/*
 * Holds the icon, message and close views of info_dialog after the root is inflated. inflate
 * creates the layout through DataBindingUtil, and the app's binder mapper then calls this
 * constructor with the new root.
 */
package app.ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import app.ui.binding.EmptyBinding;

import app.ad.R;

/**
 * Binding of layout info_dialog: the info dialog: icon, message, close control.
 */
public class InfoDialogBinding extends EmptyBinding {

    public final ImageView iconView;
    public final TextView messageView;
    public final TextView closeButton;

    public InfoDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // Each lookup is by id in the given root only. A missing id leaves its field null, and a
        // view of another type throws ClassCastException on assignment.
        this.iconView = root.findViewById(R.id.iconView);
        this.messageView = root.findViewById(R.id.messageView);
        this.closeButton = root.findViewById(R.id.closeButton);
    }

    public static InfoDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated layout to root. The binding is returned
        // either way.
        return DataBindingUtil.inflate(inflater, R.layout.info_dialog, root, attachToRoot);
    }
}
