/*
 * Draws a circular progress ring from four layers: a filled center circle, a full background ring,
 * a progress arc that starts at the top and is colored between a start and an end color, and tick
 * marks over the covered part of that arc. The constructor reads the styled attributes once,
 * building the paints and the tick count. onMeasure makes the view square and creates the center,
 * both ring bounds and the color evaluator, all of which onDraw uses, so measuring must come
 * before drawing. Progress changes through setProgress or setProgressAnimated, and both cause a
 * redraw.
 */
package com.mc.cpyr.running.common.widgets;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.OvershootInterpolator;

import app.codec.StringDecoder;
import app.log.Logger;
import app.module.generated.res.styleable.AdEventChannel;

/**
 * 圆环进度条
 */
public class CircleProgressBar extends View {
    public int backgroundColor;
    public int progressStartColor;
    public int progressEndColor;
    public int centerFillColor;
    public int tickColor;//刻度的颜色

    public float ringInset; // 圆环内缩
    public float tickLength; // 刻度长度
    public float progressStrokeWidth; // 进度的宽度
    public float backgroundStrokeWidth;//背景的宽度
    public float tickSweep; // 刻度扫描角度
    public float centerCircleRadius; // 中心圆的半径
    public float progress; // 主进度（0-100）


    public Paint progressPaint; // 进度画笔
    public Paint backgroundPaint; // 背景画笔
    public Paint centerFillPaint; // 中心填充画笔
    public Paint segmentPaint; // 刻度画笔

    public RectF ringBounds; // 环形边界
    public RectF progressBounds; // 进度环形边界

    public float centerX, centerY;
    public int size;
    public int tickCount;
    public ArgbEvaluator colorEvaluator;
    /**
     * Fallback for backgroundColor when the layout gives none; field initializers run before the
     * constructor body, so this is set before readAttributes reads it.
     */
    public final int defaultTrackColor = Color.parseColor(StringDecoder.decryptString(new byte[]{}, 175));
    public float getProgress() {
        return progress;
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // readAttributes recycles this TypedArray, so it must not be used after the call.
        readAttributes(context.obtainStyledAttributes(attrs, AdEventChannel.styleable, defStyleAttr, 0));
    }

    /**
     * 读取属性
     */
    public final void readAttributes(TypedArray a) {
        // getDimension returns pixels, so these defaults are raw pixel values, e.g. ringInset
        // falls back to 85.
        tickLength = a.getDimension(AdEventChannel.tickLength, 11);
        progressStrokeWidth = a.getDimension(AdEventChannel.progressStrokeWidth, 45);
        backgroundStrokeWidth = a.getDimension(AdEventChannel.backgroundStrokeWidth, 80);
        ringInset = a.getDimension(AdEventChannel.ringInset, 185 - 100);
        tickSweep = a.getDimension(AdEventChannel.tickSweep, 1);
        progressStartColor = a.getColor(AdEventChannel.progressStartColor, Color.GREEN);
        progressEndColor = a.getColor(AdEventChannel.progressEndColor, Color.RED);
        backgroundColor = a.getColor(AdEventChannel.backgroundColor, defaultTrackColor);
        centerFillColor = a.getColor(AdEventChannel.centerFillColor, Color.WHITE);
        tickColor = a.getColor(AdEventChannel.tickColor, Color.WHITE);

        // Recycling comes only after every value has been read, because a recycled TypedArray must
        // not be read again.
        a.recycle();

        // 初始化进度画笔
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);

        // 初始化背景画笔
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);

        // 初始化中心填充画笔
        centerFillPaint = new Paint();
        centerFillPaint.setAntiAlias(true);
        centerFillPaint.setStyle(Paint.Style.FILL);
        centerFillPaint.setColor(centerFillColor);

        // 初始化刻度画笔
        segmentPaint = new Paint();
        segmentPaint.setAntiAlias(true);
        segmentPaint.setStyle(Paint.Style.STROKE);
        segmentPaint.setColor(tickColor);


        // 计算刻度线数量
        tickCount = (int) (360 / (tickLength + tickSweep));
        Thread.currentThread();
    }


    /**
     * The layers are drawn in order, so each later one paints over the earlier ones and the ticks
     * end up on top of the progress arc.
     */
    @Override
    public void onDraw(Canvas canvas) {
        // 绘制中心圆
        canvas.drawCircle(centerX, centerY, centerCircleRadius, centerFillPaint);


        // 绘制背景环形
        backgroundPaint.setStrokeWidth(backgroundStrokeWidth);
        backgroundPaint.setColor(backgroundColor);
        canvas.drawArc(ringBounds, 0, 360, false, backgroundPaint);

        // 绘制进度环形
        progressPaint.setStrokeWidth(progressStrokeWidth);

        // The fraction reduces to progress / 100, e.g. progress 50 gives 0.5 and a color halfway
        // between the start and end colors.
        int color = (int) colorEvaluator.evaluate(progress * 360 / 100 / 360, progressStartColor, progressEndColor);
        progressPaint.setColor(color);
        // Canvas angles run clockwise from three o'clock, so 270 is the top; the sweep is progress
        // × 3.6, e.g. 50 sweeps 180 degrees.
        canvas.drawArc(progressBounds, 270, progress * 360 / 100, false, progressPaint);

        // 绘制刻度
        int progressIndex = (int) ((progress / 100) * tickCount);
        for (int i = 0; i < tickCount; i++) {
            if (i < progressIndex) {
                segmentPaint.setStrokeWidth(progressStrokeWidth);
                // Tick i starts i × (tickSweep + tickLength) degrees past the top and is tickSweep
                // wide, so with the defaults tick 1 is drawn from 282 to 283 degrees, leaving an
                // 11-degree gap between ticks.
                float segmentAngle = 270 + i * (tickSweep + tickLength);
                canvas.drawArc(progressBounds, segmentAngle, tickSweep, false, segmentPaint);
            }
        }
    }

    /**
     * Sizes the view as a square and rebuilds the bounds on every measure pass, so they follow the
     * final size.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize(widthMeasureSpec);
        int h = resolveSize(heightMeasureSpec);

        // The smaller side wins, e.g. 600 × 800 gives a 600 × 600 view.
        size = w < h ? w : h;

        setMeasuredDimension(size, size);

        // Half the inset is taken off each side, e.g. the default 85 leaves 42.5 pixels around the
        // background ring; size / 2 is integer division, so 600 gives a center circle radius of
        // 300 − 80 = 220.
        float offset = ringInset / 2.0f;
        centerCircleRadius = size / 2 - backgroundStrokeWidth;
        centerX = size / 2;
        centerY = size / 2;

        ringBounds = new RectF(offset, offset, size - offset, size - offset);
        // The progress ring sits 16 pixels inside the background ring on every side, so its arc
        // lies within the wider background stroke.
        progressBounds = new RectF(offset + 16, offset + 16, size - offset - 16, size - offset - 16);
        colorEvaluator = new ArgbEvaluator();
    }

    /**
     * Returns the spec's size for all three standard modes, with AT_MOST clamped to at least 0;
     * any other mode gives 0.
     */
    public final int resolveSize(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        int result = 0;

        switch (mode) {
            case MeasureSpec.AT_MOST:
                result = Math.max(0, size);
                break;
            case MeasureSpec.UNSPECIFIED:
            case MeasureSpec.EXACTLY:
                result = size;
                break;
        }
        return result;
    }

    /**
     * 以动画形式设置进度
     *
     * @param progress 进度
     * @param duration 动画时常
     */
    public void setProgressAnimated(float progress, long duration) {
        // A zero or negative duration skips the animation and sets the value at once.
        if (duration <= 0) {
            setProgress(progress);
        } else {
            // Animates from the current progress to the target; OvershootInterpolator goes past
            // the target before settling back, so progress can briefly go beyond it, e.g. above
            // 100.
            ValueAnimator a = ValueAnimator.ofFloat(this.progress, progress);
            a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(final ValueAnimator animation) {
                    // Update callbacks run on the thread that started the animator, so invalidate
                    // is used here rather than postInvalidate.
                    CircleProgressBar.this.progress = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            a.setInterpolator(new OvershootInterpolator());
            a.setDuration(duration);
            a.start();
            // This logs the starting progress, since the animation has only just begun.
            Logger.log(StringDecoder.decryptString(new byte[]{}, 134) + this.progress);
        }
    }

    /**
     * 设置进度
     *
     * @param progress 进度
     */
    public void setProgress(float progress) {
        this.progress = progress;
        // postInvalidate lets this be called from a thread other than the UI thread.
        postInvalidate();
    }


}
