/*
 * LinearLayout that clips its children to a path rebuilt on every draw, then strokes that path's
 * outline when asked. The constructor reads the shape flags, corner radii and stroke settings once
 * into final fields. dispatchDraw checks is_oval first, then is_round_rectangle, and falls back to
 * the per-corner radii.
 */
package com.example.sponsor_system_android.newsview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.example.sponsor_system_android.R;

/**
 * 把子 View 裁成圆形、胶囊形或圆角矩形的 LinearLayout（RoundCavasLinearLayout 属性）：
 * is_oval、is_round_rectangle、all_radius 或四个角各自的半径，stroke_size 大于 0 时描边。
 */
public class RoundCanvasLinearLayout extends LinearLayout {

    private final boolean isOval;
    private final boolean isRoundRectangle;
    /**
     * Eight values for Path.addRoundRect: an x and a y radius per corner, clockwise from top-left.
     * Both values of a corner are equal, so each corner is a circular arc.
     */
    private final float[] radii = new float[8];
    private final float strokeSize;
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RoundCanvasLinearLayout(Context context) {
        this(context, null);
    }

    public RoundCanvasLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCavasLinearLayout);
        int strokeColor = a.getColor(R.styleable.RoundCavasLinearLayout_stroke_color, 0);
        strokeSize = a.getDimension(R.styleable.RoundCavasLinearLayout_stroke_size, 0);
        isOval = a.getBoolean(R.styleable.RoundCavasLinearLayout_is_oval, false);
        isRoundRectangle = a.getBoolean(R.styleable.RoundCavasLinearLayout_is_round_rectangle, false);
        float all = a.getDimension(R.styleable.RoundCavasLinearLayout_all_radius, 0);
        // all_radius 不为 0 时四个角都用它，否则各角取自己的半径：左上、右上、右下、左下
        float[] corners = {
                all != 0 ? all : a.getDimension(R.styleable.RoundCavasLinearLayout_ul_radius, 0),
                all != 0 ? all : a.getDimension(R.styleable.RoundCavasLinearLayout_ur_radius, 0),
                all != 0 ? all : a.getDimension(R.styleable.RoundCavasLinearLayout_lr_radius, 0),
                all != 0 ? all : a.getDimension(R.styleable.RoundCavasLinearLayout_ll_radius, 0)};
        a.recycle();
        // Expands the four corner radii into x/y pairs; e.g. corners {8, 8, 0, 0} give {8,8, 8,8,
        // 0,0, 0,0}, so only the top corners are rounded.
        for (int i = 0; i < 4; i++) {
            radii[2 * i] = corners[i];
            radii[2 * i + 1] = corners[i];
        }
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeSize);
        strokePaint.setColor(strokeColor);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        rect.set(0, 0, w, h);
        path.reset();
        if (isOval) {
            path.addOval(rect, Path.Direction.CW);
        } else if (isRoundRectangle) {
            // Half the shorter side makes the short ends fully round; e.g. a 300x100 view gets
            // radius 50 (a pill), and a square becomes a circle.
            float r = Math.min(w, h) / 2f;
            path.addRoundRect(rect, r, r, Path.Direction.CW);
        } else {
            path.addRoundRect(rect, radii, Path.Direction.CW);
        }
        // Only the children's drawing is clipped. The canvas is restored before the stroke, so the
        // outline is painted outside the clip, on top of the content.
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
        // A stroke_size of zero, the default, skips the outline entirely.
        if (strokeSize > 0) {
            canvas.drawPath(path, strokePaint);
        }
    }
}
