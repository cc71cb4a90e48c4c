/*
 * Binds the battery page's views. The constructor finds each view by id, and the clock texts come
 * from a DateTimeWidget view model that is set later. Setting the view model or calling
 * invalidateAll requests a rebind, and executeBindings then copies the view model's time and date
 * into the two text views. If the time was never computed, it fills the texts first. No field is
 * observed, so later changes in the view model show only after another rebind.
 */
package app.startup.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.clock.widget.DateTimeWidget;
import app.startup.R;

/**
 * Binding of layout fragment_ad_loading (the battery page): the battery level as text and as an
 * animation, the title, the ad image and the ad container; the clock shows its view model's time
 * and date.
 */
public class AdLoadingBinding extends ViewDataBinding {

    public final TextView progressText;
    public final LottieAnimationView lottie;
    public final ImageView adImage;
    public final TextView titleText;
    public final FrameLayout adContainer;
    public final TextView timeText;
    public final TextView dateText;

    /**
     * Null until setViewModel is called; while it is null, a rebind leaves the clock texts as they
     * are.
     */
    private DateTimeWidget viewModel;

    public AdLoadingBinding(Object bindingComponent, View root) {
        // The 0 tells the base class there are no observable fields, which matches onFieldChange
        // always reporting no change.
        super(bindingComponent, root, 0);
        this.progressText = root.findViewById(R.id.progressText);
        this.lottie = root.findViewById(R.id.lottie);
        this.adImage = root.findViewById(R.id.adImage);
        this.titleText = root.findViewById(R.id.titleText);
        this.adContainer = root.findViewById(R.id.adContainer);
        this.timeText = root.findViewById(R.id.timeText);
        this.dateText = root.findViewById(R.id.dateText);
    }

    public void setViewModel(DateTimeWidget viewModel) {
        this.viewModel = viewModel;
        requestRebind();
    }

    public DateTimeWidget getViewModel() {
        return viewModel;
    }

    @Override
    protected void executeBindings() {
        if (viewModel != null) {
            if (viewModel.getTimeText().getValue() == null) viewModel.updateTexts();
            timeText.setText(viewModel.getTimeText().getValue());
            dateText.setText(viewModel.getDateText().getValue());
        }
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
