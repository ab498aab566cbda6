/*
 * Draws a circle and a progress arc inside one square box. Each public setter changes one paint or
 * the progress and then calls invalidate, and onDraw reads both paints and the progress on every
 * frame, so any setter can be called at any time. setProgress jumps straight to a value, while
 * setProgressAnimation steps to it through a ValueAnimator. Each cancels a running animation
 * first, so two sources never write progress at once.
 */
package com.project.module_shop.view.newsview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round score gauge: a circle (filled or drawn as a ring) with a progress arc from 12 o'clock,
 * progress 0..100.
 */
public class MyCircleProgessView extends View {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private int progress;
    private ValueAnimator animator;

    public MyCircleProgessView(Context context) {
        this(context, null);
    }

    public MyCircleProgessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCircleProgessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both strokes are 6dp wide, e.g. 12 px at density 2.
        float stroke = 6 * getResources().getDisplayMetrics().density;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(stroke);
        circlePaint.setColor(0xFFE3E3E3);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(0xFFEE4029);
    }

    /**
     * Shadow under the circle (radius in px, offsets, colour).
     */
    public void setShadow(float radius, int dx, int dy, int color) {
        // On older Android versions, Paint shadow layers on shapes are drawn only in software, so
        // the view switches to a software layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        circlePaint.setShadowLayer(radius, dx, dy, color);
        invalidate();
    }

    public void setProgessColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    /**
     * Circle colour; fill true paints a solid disc under the arc, false a ring track.
     */
    public void setCircleColor(int color, boolean fill) {
        circlePaint.setColor(color);
        circlePaint.setStyle(fill ? Paint.Style.FILL : Paint.Style.STROKE);
        invalidate();
    }

    public void setProgress(int progress) {
        if (animator != null) {
            animator.cancel();
        }
        // Clamped to 0..100, so 130 draws a full circle and -5 draws no arc.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Runs the arc from 0 up to progress over duration ms.
     */
    public void setProgressAnimation(int progress, long duration) {
        if (animator != null) {
            animator.cancel();
        }
        final int target = Math.max(0, Math.min(100, progress));
        animator = ValueAnimator.ofInt(0, target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                MyCircleProgessView.this.progress = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        // progress is set to the target before the first frame, so getProgress reports the final
        // value at once while the frames count up from 0.
        this.progress = target;
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The rect is inset by half the stroke plus the shadow radius so neither is clipped. E.g.
        // a 100x80 px view at density 2 without shadow gives an inset of 6 and a rect from (6,6)
        // to (74,74), anchored at the top-left.
        float half = progressPaint.getStrokeWidth() / 2 + circlePaint.getShadowLayerRadius();
        float size = Math.min(getWidth(), getHeight());
        arcRect.set(half, half, size - half, size - half);
        canvas.drawOval(arcRect, circlePaint);
        // The sweep starts at -90 degrees (12 o'clock) and runs clockwise; progress 25 gives 90
        // degrees, ending at 3 o'clock.
        canvas.drawArc(arcRect, -90, 360f * progress / 100, false, progressPaint);
    }
}
