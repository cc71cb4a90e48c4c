/*
 * Binds the scenes_battery_charge layout to a DateTimeWidget. setViewModel observes the widget's
 * time and date texts in slots 0 and 1 and requests a rebind. executeBindings then copies their
 * values into timeText and dateText, while the other five views are only looked up by id. mDirty,
 * which hasPendingBindings reports, is set by setViewModel, invalidateAll and any observed change,
 * and is cleared when bindings run.
 */
package app.main.scenes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.clock.widget.DateTimeWidget;
import app.main.R;

/**
 * Binding of layout scenes_battery_charge: the charging page's title, clock (bound to the view-model's
 * time and date texts), charge info (icon and range), ad container and menu button.
 */
public class BatteryChargeBinding extends ViewDataBinding {

    public final ImageView chargeButton;
    public final TextView titleText;
    public final TextView timeText;
    public final TextView dateText;
    public final View infoContainer;
    public final TextView rangeText;
    public final ImageView batteryIcon;

    private DateTimeWidget mViewModel;
    /**
     * Starts false, so a new binding reports no pending bindings until a model is set or
     * invalidateAll runs.
     */
    private boolean mDirty;

    public BatteryChargeBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 2);
        this.chargeButton = root.findViewById(R.id.charge_button);
        this.titleText = root.findViewById(R.id.title_text);
        this.timeText = root.findViewById(R.id.time_text);
        this.dateText = root.findViewById(R.id.date_text);
        this.infoContainer = root.findViewById(R.id.info_container);
        this.rangeText = root.findViewById(R.id.range_text);
        this.batteryIcon = root.findViewById(R.id.battery_icon);
    }

    public static BatteryChargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Built directly from the inflated view rather than through DataBindingUtil, and with no
        // binding component.
        return new BatteryChargeBinding(null, inflater.inflate(R.layout.scenes_battery_charge, root, attachToRoot));
    }

    public void setViewModel(DateTimeWidget viewModel) {
        mViewModel = viewModel;
        updateLiveDataRegistration(0, viewModel == null ? null : viewModel.getTimeText());
        updateLiveDataRegistration(1, viewModel == null ? null : viewModel.getDateText());
        mDirty = true;
        requestRebind();
    }

    public DateTimeWidget getViewModel() {
        return mViewModel;
    }

    @Override
    protected void executeBindings() {
        mDirty = false;
        DateTimeWidget viewModel = mViewModel;
        // A null model sets both texts to null, which clears them.
        timeText.setText(viewModel == null ? null : viewModel.getTimeText().getValue());
        dateText.setText(viewModel == null ? null : viewModel.getDateText().getValue());
    }

    @Override
    public boolean hasPendingBindings() {
        return mDirty;
    }

    @Override
    public void invalidateAll() {
        mDirty = true;
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind after either text changes.
        mDirty = true;
        return true;
    }
}
