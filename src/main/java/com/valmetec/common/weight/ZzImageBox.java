package com.valmetec.common.weight;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of picked pictures (four a row) with a delete mark on each and an "add" cell after the
 * last one. It only shows and reports: the listener decides what a tap on a picture, its delete
 * mark or the add cell does (callers remove the picture themselves in onDeleteClick). Pictures
 * are local files, so the listener gets no remote URL, type 0 and no data. The add cell
 * disappears once MAX_COUNT pictures are shown.
 */
public class ZzImageBox extends ViewGroup {

    public static final int MAX_COUNT = 9;
    private static final int COLUMNS = 4;

    /** Local paths of the shown pictures; cell i of the box shows path i. */
    private final List<String> items = new ArrayList<>();
    private final TextView addView;
    private final int gap;
    private OnImageClickListener listener;

    public ZzImageBox(Context context) {
        this(context, null);
    }

    public ZzImageBox(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ZzImageBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gap = dp(6);
        addView = new TextView(context);
        addView.setGravity(Gravity.CENTER);
        addView.setBackgroundColor(Color.parseColor("#FFF2F2F2"));
        addView.setTextColor(Color.parseColor("#FF999999"));
        addView.setText("+");
        addView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAddClick();
                }
            }
        });
        addView(addView);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Shows the picture at this local path after the others. */
    public void addImage(String localPath) {
        items.add(localPath);
        FrameLayout cell = new FrameLayout(getContext());
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(imageView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TextView delete = new TextView(getContext());
        delete.setText("×");
        delete.setGravity(Gravity.CENTER);
        delete.setTextColor(Color.WHITE);
        delete.setBackgroundColor(Color.parseColor("#99000000"));
        cell.addView(delete, new FrameLayout.LayoutParams(dp(20), dp(20), Gravity.TOP | Gravity.END));
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = indexOfChild(cell);
                if (listener != null && position >= 0) {
                    listener.onImageClick(position, null, localPath, 0, imageView, null);
                }
            }
        });
        delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = indexOfChild(cell);
                if (listener != null && position >= 0) {
                    listener.onDeleteClick(position, null, localPath, 0, null);
                }
            }
        });
        addView(cell, getChildCount() - 1);
        Glide.with(getContext()).load(localPath).into(imageView);
        updateAddView();
    }

    /** Removes the picture at this position; out-of-range positions are ignored. */
    public void removeImage(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.remove(position);
        removeViewAt(position);
        updateAddView();
    }

    /** Number of pictures shown. */
    public int getCount() {
        return items.size();
    }

    /** Text on the add cell, under its "+" (e.g. what to upload). */
    public void setText(String text) {
        addView.setText(TextUtils.isEmpty(text) ? "+" : "+\n" + text);
    }

    public void setOnImageClickListener(OnImageClickListener listener) {
        this.listener = listener;
    }

    private void updateAddView() {
        addView.setVisibility(items.size() >= MAX_COUNT ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int cell = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - gap * (COLUMNS - 1)) / COLUMNS);
        int shown = 0;
        int cellSpec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            child.measure(cellSpec, cellSpec);
            shown++;
        }
        int rows = (shown + COLUMNS - 1) / COLUMNS;
        int height = getPaddingTop() + getPaddingBottom() + rows * cell + Math.max(0, rows - 1) * gap;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int index = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int size = child.getMeasuredWidth();
            int left = getPaddingLeft() + (index % COLUMNS) * (size + gap);
            int top = getPaddingTop() + (index / COLUMNS) * (size + gap);
            child.layout(left, top, left + size, top + size);
            index++;
        }
    }

    public interface OnImageClickListener {
        void onImageClick(int position, String remoteUrl, String localPath, int type, ImageView imageView, String data);

        void onDeleteClick(int position, String remoteUrl, String localPath, int type, String data);

        void onAddClick();
    }
}
