package app.feature.main.model.res;

import app.main.R;

/** The rgp/model module's data-binding layouts, as its binder mapper numbers them. */
public final class LayoutConstants {

    public static final int FIRST_LAYOUT = R.layout.rgp_model_first;
    public static final int SECOND_LAYOUT = R.layout.rgp_model_second;
    public static final int THIRD_LAYOUT = R.layout.rgp_model_event_channel;

    private LayoutConstants() {
    }
}
