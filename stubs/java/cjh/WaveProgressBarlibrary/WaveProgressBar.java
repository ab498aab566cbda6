// Stand-in for the cjh WaveProgressBar library, which no registry serves. Own code: a round
// progress view filled up to its progress (0 to 100) under a wave line, the percentage in the
// middle; a new progress rises or falls to its level in a short animation. setProgress is the
// member the app calls.
package cjh.WaveProgressBarlibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class WaveProgressBar extends View {
    private static final int MAX = 100;

    private int progress;
    /** The level drawn, in percent; follows progress through the animation. */
    private float shownLevel;
    private float phase;
    private ValueAnimator animator;
    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wave = new Path();
    private final Path clip = new Path();

    public WaveProgressBar(Context context) {
        this(context, null);
    }

    public WaveProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wavePaint.setColor(0xFFFF6040);
        borderPaint.setColor(0xFFFF6040);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(dp(2));
        textPaint.setColor(0xFF333333);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Progress in percent; values outside 0 to 100 are clamped. */
    public void setProgress(int value) {
        progress = Math.max(0, Math.min(MAX, value));
        if (animator != null) {
            animator.cancel();
        }
        final float from = shownLevel;
        final float to = progress;
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator a) {
                float f = (float) a.getAnimatedValue();
                shownLevel = from + (to - from) * f;
                phase = f * 4f * (float) Math.PI;
                invalidate();
            }
        });
        animator.start();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = Math.min(w, h) / 2f - borderPaint.getStrokeWidth();
        if (r <= 0) {
            return;
        }
        float cx = w / 2f;
        float cy = h / 2f;
        float level = cy + r - 2 * r * shownLevel / MAX;
        float amplitude = shownLevel <= 0 || shownLevel >= MAX ? 0 : r * 0.06f;
        wave.reset();
        wave.moveTo(cx - r, cy + r);
        for (float x = cx - r; x <= cx + r; x += 2) {
            double angle = (x - (cx - r)) / (2 * r) * 3 * Math.PI + phase;
            wave.lineTo(x, level + (float) (amplitude * Math.sin(angle)));
        }
        wave.lineTo(cx + r, cy + r);
        wave.close();
        clip.reset();
        clip.addCircle(cx, cy, r, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        canvas.drawPath(wave, wavePaint);
        canvas.restore();
        canvas.drawCircle(cx, cy, r, borderPaint);
        textPaint.setTextSize(r / 2.5f);
        canvas.drawText(progress + "%", cx, cy + textPaint.getTextSize() / 3f, textPaint);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }
}
