package app.modules.core.steps.reward.view.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A horizontal progress bar: on each draw it measures the bar ({@link #getDimension()}), then
 * draws the progress and its marker ({@link #drawProgress}, {@link #drawTriangle}).
 */
public abstract class BaseProgressView extends View {

    protected final Context context;
    protected final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected int bgColor = 0xFFEEEEEE;
    protected float barWidth;
    protected float progressX;
    protected float progress;
    protected float max = 100;

    public BaseProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        barPaint.setStyle(Paint.Style.FILL);
    }

    /** The size in pixels of {@code dp} density-independent pixels. */
    public float initPaintDp(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /** Measures the bar: it takes the view's width. */
    public void getDimension() {
        barWidth = getWidth();
    }

    public abstract void drawProgress(Canvas canvas);

    public abstract void drawTriangle(Canvas canvas);

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        getDimension();
        drawProgress(canvas);
        drawTriangle(canvas);
    }
}
