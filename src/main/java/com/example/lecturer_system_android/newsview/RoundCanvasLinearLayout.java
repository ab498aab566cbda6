/*
 * A LinearLayout that clips its drawing to a rounded outline and can draw a stroke along that
 * outline. The shape comes from styled attributes in a fixed priority: oval, then a rounded
 * rectangle with fully round ends, then one shared radius, then four separate corner radii.
 * dispatchDraw and onDraw each rebuild the same path from the current size and these fields on
 * every draw, clip to it before the superclass draws, and then stroke it. dispatchDraw also
 * repaints a plain color background inside the path. The setters change the fields and call
 * invalidate so the next draw uses them.
 */
package com.example.lecturer_system_android.newsview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.example.lecturer_system_android.R;

public class RoundCanvasLinearLayout extends LinearLayout {

    private boolean isOval;
    private boolean isRoundedRectangle = false;
    private boolean isAllRound = false;
    private float ul_radius, ur_radius, ll_radius, lr_radius, radius;
    private int strokeColor;
    private float strokeSize;
    /**
     * Package-visible and true by default; the stroke is drawn only when strokeSize is also above
     * 0.
     */
    boolean isShowStroke = true;

    public RoundCanvasLinearLayout(Context context) {
        this(context, null);
    }

    public RoundCanvasLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundCanvasLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoundCavasLinearLayout);

        strokeColor = typedArray.getColor(R.styleable.RoundCavasLinearLayout_stroke_color, 0);
        strokeSize = typedArray.getDimension(R.styleable.RoundCavasLinearLayout_stroke_size, 0);
        this.isOval = typedArray.getBoolean(R.styleable.RoundCavasLinearLayout_is_oval, false);
        // Returning here leaves the other shape flags and all the radii at their defaults, because
        // the oval shape needs none of them.
        if (isOval) return;
        this.isRoundedRectangle = typedArray.getBoolean(R.styleable.RoundCavasLinearLayout_is_round_rectangle, false);
        if (isRoundedRectangle) return;

        radius = typedArray.getDimension(R.styleable.RoundCavasLinearLayout_all_radius, 0);
        // A non-zero all_radius takes priority over the per-corner values, which are then not read
        // at all.
        if (radius != 0) {
            isAllRound = true;
        } else {
            ul_radius = typedArray.getDimension(R.styleable.RoundCavasLinearLayout_ul_radius, 0);
            ur_radius = typedArray.getDimension(R.styleable.RoundCavasLinearLayout_ur_radius, 0);
            ll_radius = typedArray.getDimension(R.styleable.RoundCavasLinearLayout_ll_radius, 0);
            lr_radius = typedArray.getDimension(R.styleable.RoundCavasLinearLayout_lr_radius, 0);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        //截取画布实现圆角和圆形
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        if (isOval) {
            //圆形
            path.addRoundRect(new RectF(0, 0, w, h), w / 2, h / 2, Path.Direction.CW);
        } else if (isRoundedRectangle) {
            //圆角矩形
            int minimum = Math.min(w, h);
            // Half the shorter side gives fully round ends, e.g. 300 x 100 gives a radius of 50.
            path.addRoundRect(new RectF(0, 0, w, h), minimum / 2, minimum / 2, Path.Direction.CW);
        } else if (isAllRound) {
            path.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
        } else {
            //自定义圆角
            float[] radia = {ul_radius, ul_radius, ur_radius, ur_radius, lr_radius, lr_radius, ll_radius, ll_radius};
            path.addRoundRect(new RectF(0, 0, w, h), radia, Path.Direction.CW);
        }
        // Only a ColorDrawable background is refilled through the path, with anti-aliasing. Other
        // background types are left as the view drew them.
        if (getBackground() != null && w > 0 && h > 0 && getBackground() instanceof ColorDrawable) {
            Paint backgroundPaint = new Paint();
            int color = ((ColorDrawable) getBackground()).getColor();
            backgroundPaint.setColor(color);
            backgroundPaint.setAntiAlias(true);
            canvas.drawPath(path, backgroundPaint);
        }
        // The clip must come before super.dispatchDraw so the children are cut to the outline. The
        // stroke is drawn afterward inside the same clip, so only its inner half shows.
        canvas.clipPath(path);
        super.dispatchDraw(canvas);

        if (isShowStroke && strokeSize > 0) {
            //绘制描边
            Paint mPaint = new Paint();
            mPaint.setStrokeWidth(strokeSize);
            mPaint.setColor(strokeColor);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setAntiAlias(true);
            canvas.drawPath(path, mPaint);
        }

    }

    /**
     * Builds the same path as dispatchDraw, clips this view's own drawing to it before
     * super.onDraw, and then strokes it when enabled. No background fill happens here.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        // 截取画布实现圆角和圆形
        Path path = new Path();
        int w = this.getWidth();
        int h = this.getHeight();
        if (isOval) {
            // 圆形
            path.addRoundRect(new RectF(0, 0, w, h), w / 2, h / 2, Path.Direction.CW);
        } else if (isRoundedRectangle) {
            // 圆角矩形
            int minimum = Math.min(w, h);
            path.addRoundRect(new RectF(0, 0, w, h), minimum / 2, minimum / 2, Path.Direction.CW);
        } else if (isAllRound) {
            path.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
        } else {
            // 自定义圆角
            float[] radia = {ul_radius, ul_radius, ur_radius, ur_radius, lr_radius, lr_radius, ll_radius, ll_radius};
            path.addRoundRect(new RectF(0, 0, w, h), radia, Path.Direction.CW);
        }
        canvas.clipPath(path);
        super.onDraw(canvas);
        if (isShowStroke && strokeSize > 0) {
            // 绘制描边
            Paint mPaint = new Paint();
            mPaint.setStrokeWidth(strokeSize);
            mPaint.setColor(strokeColor);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setAntiAlias(true);
            canvas.drawPath(path, mPaint);
        }
    }

    public void setAllRadius(float all_radius) {
        // Clears isOval and sets isAllRound but leaves isRoundedRectangle unchanged, and the draw
        // methods check isRoundedRectangle before isAllRound.
        isOval = false;
        isAllRound = true;
        radius = all_radius;
        invalidate();
    }

    public void showStroke(boolean isShow) {
        isShowStroke = isShow;
        invalidate();
    }

    /**
     * The per-corner radii are used only when isOval, isRoundedRectangle and isAllRound are all
     * false, and this method changes none of those flags.
     */
    public void setRadius(float ul_radius, float ur_radius, float ll_radius, float lr_radius) {
        this.ul_radius = ul_radius;
        this.ur_radius = ur_radius;
        this.ll_radius = ll_radius;
        this.lr_radius = lr_radius;
        invalidate();
    }

    /**
     * The stroke shows only if strokeSize from the attributes is above 0 and showStroke has not
     * turned it off.
     */
    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        invalidate();
    }

}
