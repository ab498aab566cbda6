/*
 * Custom View that draws a horizontal progress bar with a percentage label and a round marker
 * image at the current position. The constructor converts sizes from dp and sp, and initData sets
 * up the paints once. Each onDraw recomputes the geometry from the measured size and the progress
 * value that setProgress stores. The bar's centre line sits bigR above the bottom edge, and the
 * bar runs from jR * 2 to the width minus jR * 2.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.welberix.android.libBaseCommon.R;

import java.io.IOException;
import java.io.InputStream;

/**
 * 自定义进度条
 */
public class UpdataProgressDialog extends View {

    private Paint paintStart = new Paint();//外层填充初色
    private Paint paintInit = new Paint();//已完成进度填充色
    private Paint paintEndBig = new Paint();//进度point填充色（大的半圆）
    private Paint paintSmall = new Paint();//进度point填充色（白色小圆）
    private Paint paintText = new Paint();//进度文字画笔

    private Context context;

    private int bigR;//进度point实际的大圆半径
    private float radius;//外层text容器半圆大圆半径
    private int smallR;//进度point实际的白色小圆半径
    private int jR;//text容器的左右间距
    private float progressStartX;//未完成部分起始X位置

    private int paintStartColor = 0xffe5e5e5;//外层填充初色

    private int viewCenterY;//view的Y轴中间
    private int viewWidth;//使用的宽度

    private int progress;//进度值
    private int textWidth;//进度文字的宽度
    private float textBottomY;//进度文字底部的 Y


    /**
     * Two-argument constructor, the form used when the view is inflated from XML attributes.
     */
    public UpdataProgressDialog(Context context, AttributeSet attrs) {
        super(context,attrs);
        this.context = context;
        smallR = dip2px(context, 8);
        bigR = dip2px(context, 16);
        // The pixel size is halved after rounding; at density 2.0, dip2px(20) is 40, so radius is
        // 20.0.
        radius = dip2px(context, 20) / 2;
        jR = dip2px(context, 6);
        initData();
    }

    //初始化数据
    private void initData() {
        paintStart.setColor(paintStartColor);
        paintStart.setStrokeWidth(dip2px(context, 1));
        paintStart.setDither(true);
        paintStart.setAntiAlias(true);
        paintStart.setStyle(Paint.Style.FILL);

        paintInit.setColor(context.getResources().getColor(R.color.colorConfirm));
        paintInit.setStrokeWidth(dip2px(context, 1));
        paintInit.setAntiAlias(true);
        paintInit.setDither(true);
        paintInit.setStyle(Paint.Style.FILL);

        paintSmall.setAntiAlias(true);
        paintSmall.setStyle(Paint.Style.FILL);

        paintEndBig.setColor(context.getResources().getColor(R.color.colorConfirm));
        paintEndBig.setAntiAlias(true);
        paintEndBig.setStyle(Paint.Style.FILL);

        int textSize = sp2px(context, 11);
        paintText.setColor(context.getResources().getColor(R.color.white));
        paintText.setTextSize(textSize);
        paintText.setAntiAlias(true);
        paintText.setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Progress is read as a percentage, so 50 gives 0.5.
        float stateFloat = progress / (float) 100;

        int viewHeight = getMeasuredHeight();
        int viewWith = getMeasuredWidth();
        // Example: a 400 px width with jR 12 gives viewWidth 352. stopX then runs from 24 at 0% to
        // 376 at 100%, and is 200 at 50%.
        viewWidth = viewWith - jR * 4;
        viewCenterY = viewHeight - bigR;

        float stopX = jR * 2 + viewWidth * stateFloat;
        String text = progress + "%";
        Rect boundsProgress = new Rect();
        paintText.getTextBounds(text, 0, text.length(), boundsProgress);
        textWidth = boundsProgress.width();
        textBottomY = boundsProgress.height();


        RectF rectF;
        // The grey track starts 2 * radius left of stopX when progress is above 1, otherwise
        // radius left of it, and always ends at the right end of the bar. The overlap is painted
        // over by the filled bar drawn next.
        if (progress > 1) {
            progressStartX = stopX - radius - radius;
            rectF = new RectF(progressStartX, viewCenterY - radius, viewWidth + jR * 2, viewCenterY + radius);
            canvas.drawRoundRect(rectF, radius, radius, paintStart);
        } else {
            progressStartX = stopX- radius;
            rectF = new RectF(progressStartX, viewCenterY - radius, viewWidth + jR * 2, viewCenterY + radius);
            canvas.drawRoundRect(rectF, radius, radius, paintStart);
        }

        // Filled part in the confirm colour, from the left end of the bar to stopX.
        rectF = new RectF(jR * 2, viewCenterY - radius, stopX, viewCenterY + radius);
        canvas.drawRoundRect(rectF, radius, radius, paintInit);


        Rect rectSmall = new Rect((int) (stopX - smallR), viewCenterY - smallR, (int) stopX + smallR, viewCenterY + smallR);
        if (progress > 0) {
            // The label is centred textWidth / 2 to the left of stopX - bigR - radius, and its
            // baseline is half the text height below the centre line. It is skipped at 0 and
            // below.
            canvas.drawText(text, stopX - textWidth / 2 - bigR - radius, viewCenterY + (textBottomY / 2), paintText);
        }
        // The marker bitmap is decoded from R.drawable.aaaa on every draw. It is placed with its
        // top-left corner at (stopX - smallR, viewCenterY - smallR).
        InputStream inputStream = context.getResources().openRawResource(R.drawable.aaaa);
        Drawable drawable = new BitmapDrawable(inputStream);
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap point = ((BitmapDrawable) drawable).getBitmap();
        canvas.drawBitmap(point, stopX - smallR, viewCenterY - smallR, paintSmall);
    }


    /**
     * 设置进度
     *
     * @param progress
     */
    public void setProgress(int progress) {
        // invalidate schedules a redraw with the new value. The value is not clamped, so numbers
        // outside 0..100 move stopX past the ends of the bar.
        this.progress = progress;
        invalidate();
    }


    /**
     * Converts dp to px, rounding to the nearest pixel: 3 dp at density 1.5 is 4.5, plus 0.5 gives
     * 5.0, so 5.
     */
    public static int dip2px(Context ctx, float dp) {
        float s = ctx.getResources().getDisplayMetrics().density;
        return (int) (dp * s + .5f);
    }


    /**
     * Scales sp by the display metrics, including the font scale, then truncates toward zero.
     */
    public static int sp2px(Context context, float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spValue, context.getResources().getDisplayMetrics());
    }
}
