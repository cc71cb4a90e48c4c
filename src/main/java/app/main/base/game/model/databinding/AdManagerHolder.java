package app.main.base.game.model.databinding;

import android.view.View;
import android.widget.TextView;

import app.ui.binding.EmptyBinding;

import app.main.base.game.model.R;

/**
 * Binding of layout rpg_toolbar: the title and the red dot with its number.
 */
public class AdManagerHolder extends EmptyBinding {

    public final TextView titleView;
    public final View redDot;
    public final TextView redNumView;

    public AdManagerHolder(Object bindingComponent, View root) {
        super(bindingComponent, root);
        this.titleView = root.findViewById(R.id.title_view);
        this.redDot = root.findViewById(R.id.red_dot);
        this.redNumView = root.findViewById(R.id.red_num_view);
    }
}
