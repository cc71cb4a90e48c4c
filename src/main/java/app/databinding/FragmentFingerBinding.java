/*
 * Holds the six views of the scenes_finger_pay layout, each found by id when the binding is built
 * and never looked up again. A missing id leaves its field null, and no binding component is used.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.EmptyBinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.main.R;

/** Binding of layout scenes_finger_pay: the battery popup's amount, icon, title and buttons. */
public class FragmentFingerBinding extends EmptyBinding {

    public final ViewGroup rootLayout;
    public final TextView amountView;
    public final ImageView amountImage;
    public final TextView titleView;
    public final Button confirmButton;
    public final Button cancelButton;

    public FragmentFingerBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        // rootLayout only needs to be a ViewGroup, while the two actions must be Buttons or
        // construction fails with ClassCastException.
        this.rootLayout = root.findViewById(R.id.scenes_finger_root);
        this.amountView = root.findViewById(R.id.scenes_finger_amount);
        this.amountImage = root.findViewById(R.id.scenes_finger_amount_image);
        this.titleView = root.findViewById(R.id.scenes_finger_title);
        this.confirmButton = root.findViewById(R.id.scenes_finger_confirm);
        this.cancelButton = root.findViewById(R.id.scenes_finger_cancel);
    }

    public static FragmentFingerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passes null as the binding component; the parent and attach flag go straight to
        // LayoutInflater.
        return new FragmentFingerBinding(null, inflater.inflate(R.layout.scenes_finger_pay, root, attachToRoot));
    }
}
