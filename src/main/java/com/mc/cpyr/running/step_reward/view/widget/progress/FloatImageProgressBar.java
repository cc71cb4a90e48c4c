/*
 * Draws a horizontal progress bar with a floating icon above its filled end and five text labels
 * below it. The view reads its fill color from XML attributes and sets up the label paint once in
 * the constructor. getDimension shortens the inherited barWidth and turns progress and max into
 * the fill end, progressX. drawProgress paints the track, the fill and then the icon, which
 * drawIcon clamps near both ends. onDraw adds the labels after the base drawing, using the same
 * barWidth, barTop and barHeight so they line up with the bar.
 */
package com.mc.cpyr.running.step_reward.view.widget.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import app.codec.StringDecoder;
import app.modules.core.steps.reward.DownloadProgressViewStyleable;
import app.modules.core.steps.reward.view.widget.progress.BaseProgressView;

public class FloatImageProgressBar extends BaseProgressView {

    public  int fillColor;
    public float barHeight;
    public float edgeMargin;
    /**
     * iconWidth and barTop match the width and height that getOriginPicture scales the icon to, so
     * the bar starts just below an icon drawn at y 0, and drawIcon's edge checks use the icon's
     * real width.
     */
    public float iconWidth = initPaintDp(15);
    public Paint paint;
    public float barTop = initPaintDp(21);
    /**
     * drawLabels reads indices 0 to 4 on every draw, so this must hold at least five entries
     * before the view is drawn.
     */
    public String[]labels={};




    /**
     * Decodes and scales the icon again on each call, and drawIcon calls it once per draw, so the
     * icon always comes out at the iconWidth by barTop size.
     */
    private Bitmap getOriginPicture() {
        int widthIn_pix = (int)initPaintDp(15);
        int heightIn_pix = (int)initPaintDp(21);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), app.modules.core.steps.reward.Drawables.progressIcon);
        return scaleBitmap( bitmap, widthIn_pix,heightIn_pix );
    }

    public FloatImageProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyleAttributes(attrs);
        initPaint();
    }

    private void applyStyleAttributes(AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, DownloadProgressViewStyleable.attributes);
        fillColor = ta.getColor(DownloadProgressViewStyleable.fillColor, Color.RED);
        // these two colors are read but not used by this bar
        ta.getColor(DownloadProgressViewStyleable.rectColor, Color.RED);
        ta.getColor(DownloadProgressViewStyleable.triangleColor, Color.RED);
        ta.recycle();
    }
    /**
     * Scales each axis on its own, so aspect ratio is not kept; for example, a 30 by 42 source
     * scaled to 15 by 21 gives factors 0.5 and 0.5, and createBitmap with filtering applies that
     * matrix over the whole source.
     */
    public static Bitmap scaleBitmap(Bitmap origin, int newWidth, int newHeight) {
        int width = origin.getWidth();
        int height = origin.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
          return newBM;
    }


    @Override
    public void getDimension() {
        super.getDimension();
        // This must run before progressX is computed, because the fill end is a fraction of the
        // shortened width.
        barWidth -= initPaintDp(20);
         //计算位置
        progressX= (float) (progress/1.0f/max * barWidth);
        barHeight = initPaintDp(8);
        edgeMargin = 0;
    }
    @Override
    public void drawProgress(Canvas canvas) {
        //绘制背景
        barPaint.setColor(bgColor);
        // A corner radius of half the bar height rounds both ends of the track fully.
        RectF rect1 = new RectF(0, barTop, barWidth, barHeight + barTop);
        canvas.drawRoundRect(rect1, barHeight / 2, barHeight / 2, barPaint);
        //绘制进度
        barPaint.setColor(fillColor);
        // The fill runs from 0 to progressX, so with progress 0 the rectangle has no width.
        RectF rect = new RectF(0, barTop, progressX, barHeight + barTop);
        canvas.drawRoundRect(rect, barHeight / 2, barHeight / 2, barPaint);

        // The icon is drawn last so it sits on top of the fill.
        drawIcon(canvas);

    }

    @Override
    public void drawTriangle(Canvas canvas) {
    }
    public void setFillColor(int color) {
        fillColor = color;
    }
    public void setRectColor(int color) {
    }
    public void setTriangleColor(int color) {
    }

    /**
     * The null check keeps the first Paint, so calling this again does not reset its color or text
     * size.
     */
    public final void initPaint() {
        if (paint == null) {
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setTextAlign(Paint.Align.LEFT);
            paint.setColor(Color.parseColor(StringDecoder.decode(new byte[]{}, 49)));
            paint.setTextSize(initPaintDp(12));
        }
    }

    /**
     * With iconWidth 15, edgeMargin 0 and barWidth 200: progressX 10 puts the icon at x 0;
     * progressX 190 leaves 10 to the end, so it goes to 200 minus 5, which is 195; progressX 100
     * puts it at 100 minus 3.75, which is 96.25.
     */
    public final void drawIcon(Canvas canvas) {

        if (progressX <  iconWidth+edgeMargin) {
            canvas.drawBitmap(getOriginPicture(), 0, 0, new Paint());
        } else if (barWidth- progressX <  iconWidth+edgeMargin) {
            canvas.drawBitmap(getOriginPicture(), barWidth - iconWidth / 3, 0, new Paint());
        } else {
            canvas.drawBitmap(getOriginPicture(), progressX - iconWidth / 4, 0, new Paint());
        }
    }

    public final float measureTextWidth(Paint paint, String text) {
        // Returns 0 for null or empty text, so the offsets in drawLabels become 0.
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        return paint.measureText(text);
    }

    public final void drawLabels(Canvas canvas) {
        for (int i = 0; i < 5; i++) {
            // save and restore keep each label's translate local, so every label is placed from
            // the original origin.
            canvas.save();

            String key = labels[i];
            Paint.FontMetrics fm = paint.getFontMetrics();
            // The baseline sits 10 units below the bar's bottom edge plus half the font's full
            // height, which puts the text under the bar.
            float baseline = barTop+ barHeight + initPaintDp(10) + (fm.bottom - fm.top) / 2 ;

            switch (i) {
                case 0:
                    canvas.translate(0, 0);
                    canvas.drawText(key, 0, baseline, paint);
                    break;
                case 1:
                    canvas.translate((float) (barWidth * 0.25), 0);
                    canvas.drawText(key, - measureTextWidth(paint, key) / 2, baseline, paint);
                    break;
                case 2:
                    canvas.translate((float) (barWidth * 0.5), 0);
                    canvas.drawText(key, - measureTextWidth(paint, key) / 2, baseline, paint);
                    break;
                case 3:
                    canvas.translate((float) (barWidth * 0.75), 0);
                    canvas.drawText(key, - measureTextWidth(paint, key) / 2, baseline, paint);
                    break;
                case 4:
                    // The last label is right-aligned at 15 units past the bar end, while the
                    // first is left-aligned at 0 and the middle three are centred at 25, 50 and 75
                    // percent.
                    canvas.translate(barWidth+initPaintDp(15), 0);
                    canvas.drawText(key, -measureTextWidth(paint, key), baseline, paint);
                    break;
                default:
                    canvas.drawText(key, - measureTextWidth(paint, key) / 2, baseline, paint);
                    break;
            }
            canvas.restore();
        }
    }
    @Override
    public void onDraw(Canvas canvas) {
        // Labels are drawn after the base drawing, so they appear on top of it.
        super.onDraw(canvas);
        drawLabels(canvas);
    }
}
