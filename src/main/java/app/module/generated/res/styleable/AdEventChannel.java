/*
 * Holds the CircleProgressBar attribute array and the index of each attribute within it, for
 * reading a view's styled attributes.
 */
package app.module.generated.res.styleable;

import com.mc.cpyr.running.common.R;

/** The attributes of CircleProgressBar (R.styleable.CircleProgressBar) and their indices. */
public final class AdEventChannel {
    /**
     * Pass this array to obtainStyledAttributes; each int field below is a position in the
     * TypedArray it returns, not an attribute id.
     */
    public static final int[] styleable = R.styleable.CircleProgressBar;
    /**
     * For example, a view reads its tick length from the TypedArray at index tickLength.
     */
    public static final int tickLength = R.styleable.CircleProgressBar_tickLength;
    public static final int progressStrokeWidth = R.styleable.CircleProgressBar_progressStrokeWidth;
    public static final int backgroundStrokeWidth = R.styleable.CircleProgressBar_backgroundStrokeWidth;
    public static final int ringInset = R.styleable.CircleProgressBar_ringInset;
    public static final int tickSweep = R.styleable.CircleProgressBar_tickSweep;
    public static final int progressStartColor = R.styleable.CircleProgressBar_progressStartColor;
    public static final int progressEndColor = R.styleable.CircleProgressBar_progressEndColor;
    public static final int backgroundColor = R.styleable.CircleProgressBar_backgroundColor;
    public static final int centerFillColor = R.styleable.CircleProgressBar_centerFillColor;
    public static final int tickColor = R.styleable.CircleProgressBar_tickColor;

    private AdEventChannel() {
    }
}
