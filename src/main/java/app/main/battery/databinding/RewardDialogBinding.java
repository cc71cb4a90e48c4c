/*
 * Binds the close, exit and charge views of scenes_web_link_fragment by id once, at construction.
 * inflate builds the binding with no binding component.
 */
package app.main.battery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.binding.EmptyBinding;

import app.main.R;

/** Binding of layout scenes_web_link_fragment: the ad page's ad container, close button, exit view and jump button. */
public class RewardDialogBinding extends EmptyBinding {

    public final View closeButton;
    public final View exitView;
    public final View chargeButton;

    public RewardDialogBinding(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.closeButton = root.findViewById(R.id.close_button);
        this.exitView = root.findViewById(R.id.exit_view);
        this.chargeButton = root.findViewById(R.id.charge_button);
    }

    public static RewardDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a parent given, inflate returns the parent, so the ids are
        // then searched within the parent, which still contains the layout.
        return new RewardDialogBinding(null, inflater.inflate(R.layout.scenes_web_link_fragment, root, attachToRoot));
    }
}
