package app.main.base.game.model.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.main.base.game.model.R;

/**
 * Binding of layout rpg_toolbar: the title and the red dot with its number.
 */
public class AdManagerHolder extends ViewDataBinding {

    public final TextView titleView;
    public final View redDot;
    public final TextView redNumView;

    public AdManagerHolder(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.titleView = root.findViewById(R.id.title_view);
        this.redDot = root.findViewById(R.id.red_dot);
        this.redNumView = root.findViewById(R.id.red_num_view);
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
