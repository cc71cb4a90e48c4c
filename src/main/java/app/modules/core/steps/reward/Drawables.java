package app.modules.core.steps.reward;

import app.running.module.step.reward.R;

/** Drawables of the step-reward page. */
public final class Drawables {
    /** The icon that floats at the progress point of FloatImageProgressBar. */
    public static final int progressIcon = R.drawable.step_progress_icon;

    private Drawables() {
    }
}
