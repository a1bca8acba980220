/*
 * Draws a ring-shaped progress view with two stroke paints, one for the full background circle and
 * one for the progress arc. Every setter changes a paint or the progress and then calls
 * invalidate, so the next onDraw uses the new value. Both paints always share one stroke width.
 * onDraw recomputes the oval from the current size and padding on each pass.
 */
package com.fendavo.ui.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that shows a percentage: the background colour draws the full circle and the progress
 * colour an arc over it, clockwise from the top. Progress is 0..100, so 25f fills a quarter.
 */
public class CircularProgressBarView extends View {

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircularProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setColor(Color.LTGRAY);
        progressPaint.setColor(Color.DKGRAY);
        // Set to 4 density units, which is 12 pixels on a screen of density 3. It goes through
        // setProgressWidth so both paints get it.
        setProgressWidth(4 * getResources().getDisplayMetrics().density);
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamped to 0..100, so 150 becomes 100 and -5 becomes 0. The arc therefore never sweeps
        // more than a full turn or backwards.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    public float getProgressWidth() {
        // Only setProgressWidth sets a stroke width, and it sets both paints, so reading the
        // progress paint is enough.
        return progressPaint.getStrokeWidth();
    }

    public void setProgressWidth(float width) {
        backgroundPaint.setStrokeWidth(width);
        progressPaint.setStrokeWidth(width);
        invalidate();
    }

    public boolean isRounded() {
        return progressPaint.getStrokeCap() == Paint.Cap.ROUND;
    }

    public void setRounded(boolean rounded) {
        // Only the progress arc gets the cap. ROUND extends its ends by half the stroke width,
        // while BUTT ends it flush at its angles.
        progressPaint.setStrokeCap(rounded ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        invalidate();
    }

    public int getProgressColor() {
        return progressPaint.getColor();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public int getProgressBackgroundColor() {
        return backgroundPaint.getColor();
    }

    public void setProgressBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is centred on the oval's edge, so half its width is kept inside the view.
        float inset = progressPaint.getStrokeWidth() / 2;
        // For a 100 by 100 view without padding and a width of 8, the oval runs from 4 to 96, so
        // the stroke's outer edge reaches 0 and 100.
        oval.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.drawArc(oval, 0f, 360f, false, backgroundPaint);
        // Drawn after the background so the arc sits on top. useCenter is false, so the arc is a
        // stroke and not a filled wedge.
        canvas.drawArc(oval, -90f, 360f * progress / 100f, false, progressPaint);
    }
}
