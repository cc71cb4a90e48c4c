/*
 * Holds the FloatImageProgressBar attribute array and the indices of its three colour attributes
 * within it.
 */
package app.modules.core.steps.reward;

import app.running.module.step.reward.R;

/** The attributes of the step-reward progress bars (R.styleable.FloatImageProgressBar) and their indices. */
public final class DownloadProgressViewStyleable {
    public static final int[] attributes = R.styleable.FloatImageProgressBar;
    /**
     * This is an index into the TypedArray that obtainStyledAttributes returns for attributes, not
     * an attribute id.
     */
    public static final int fillColor = R.styleable.FloatImageProgressBar_fillColor;
    public static final int rectColor = R.styleable.FloatImageProgressBar_rectColor;
    public static final int triangleColor = R.styleable.FloatImageProgressBar_triangleColor;

    private DownloadProgressViewStyleable() {
    }
}
