/*
 * A ViewGroup that lays out three children made in the constructor: a left TextView used as the
 * back button, a centred title and a horizontal LinearLayout of action views. onMeasure sets the
 * content height (an exact height spec, or 48dp), measures both sides, then gives the title the
 * width that is left after taking off the wider side twice. onLayout places all three in one band,
 * which starts below the status bar when immersive. Each action view is tagged with its Action,
 * and the bar itself is the click listener for all of them. onClick passes each click to that
 * Action's performAction.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏：a back button on the left, a centred title and actions on the right. With
 * {@link #setImmersive(boolean)} it also covers the status bar (for pages drawn under a
 * transparent status bar) and pads its content below it.
 */
public class TitleBar extends ViewGroup implements View.OnClickListener {

    private static final int DEFAULT_TEXT_COLOR = 0xFF333333;

    private final TextView mLeftText;
    private final TextView mCenterText;
    private final LinearLayout mRightLayout;

    private final int mBarHeight;
    private final int mSidePadding;
    private final int mActionPadding;

    /**
     * Computed in onMeasure and read in onLayout, so layout relies on a measure pass having run
     * first.
     */
    private int mContentHeight;
    private boolean mImmersive;
    /**
     * Read once in the constructor. It is 0 when the platform resource is not found, and then
     * immersive mode adds no height.
     */
    private int mStatusBarHeight;
    /**
     * Kept so that text actions added after setActionTextColor also get the colour.
     */
    private int mActionTextColor = DEFAULT_TEXT_COLOR;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBarHeight = dp(48);
        mSidePadding = dp(12);
        mActionPadding = dp(10);
        mStatusBarHeight = statusBarHeight(context);

        mLeftText = new TextView(context);
        mLeftText.setGravity(Gravity.CENTER_VERTICAL);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mLeftText.setTextColor(DEFAULT_TEXT_COLOR);
        mLeftText.setSingleLine();
        mLeftText.setPadding(mSidePadding, 0, mSidePadding, 0);

        mCenterText = new TextView(context);
        mCenterText.setGravity(Gravity.CENTER);
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mCenterText.setTextColor(DEFAULT_TEXT_COLOR);
        mCenterText.setSingleLine();
        mCenterText.setEllipsize(TextUtils.TruncateAt.END);

        mRightLayout = new LinearLayout(context);
        mRightLayout.setOrientation(LinearLayout.HORIZONTAL);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The right padding is the side padding minus the action padding. The last action's own
        // right padding makes up the rest: 12 - 10 = 2, plus 10 gives a 12dp gap to the edge,
        // matching the left side.
        mRightLayout.setPadding(0, 0, mSidePadding - mActionPadding, 0);

        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mCenterText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(mRightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

        // getBackground() must never be null: pages fade it with getBackground().mutate().
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics()));
    }

    private static int statusBarHeight(Context context) {
        // Looks up the platform dimension by name. An id of 0 means it does not exist.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 沉浸式：the bar grows by the status bar's height and keeps its content below it
     */
    public void setImmersive(boolean immersive) {
        mImmersive = immersive;
        // requestLayout is needed because immersive mode changes the measured height and the top
        // offset of every child.
        requestLayout();
    }

    public void setTitle(CharSequence title) {
        mCenterText.setText(title);
    }

    public void setTitle(int resId) {
        mCenterText.setText(resId);
    }

    public void setTitleColor(int color) {
        mCenterText.setTextColor(color);
    }

    /**
     * 标题加粗
     */
    public void setmTextTypyToBold() {
        mCenterText.setTypeface(Typeface.DEFAULT_BOLD);
    }

    /**
     * 标题 TextView
     */
    public TextView getmCenterText() {
        return mCenterText;
    }

    /**
     * 左侧（返回）图标
     */
    public void setLeftImageResource(int resId) {
        // Passing 0 for the other three sides clears any drawable there.
        mLeftText.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public void setLeftClickListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    public void setLeftVisible(boolean visible) {
        mLeftText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 右侧文字按钮的颜色（已添加的和之后添加的）
     */
    public void setActionTextColor(int color) {
        mActionTextColor = color;
        // Text actions already added are recoloured. Image actions are skipped by the instanceof
        // check.
        for (int i = 0; i < mRightLayout.getChildCount(); i++) {
            View child = mRightLayout.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(color);
            }
        }
    }

    /**
     * 在右侧添加一个按钮
     *
     * @return the view made for the action
     */
    public View addAction(Action action) {
        View view;
        // A non-zero drawable always wins over text. TextAction returns 0, so it always becomes a
        // TextView.
        if (action.getDrawable() != 0) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(action.getDrawable());
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view = image;
        } else {
            TextView text = new TextView(getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(action.getText());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setTextColor(mActionTextColor);
            view = text;
        }
        // Only horizontal padding is set, since the height comes from MATCH_PARENT inside the
        // fixed-height right layout.
        view.setPadding(mActionPadding, 0, mActionPadding, 0);
        // The tag carries the Action, so the single shared onClick can find which action was
        // pressed.
        view.setTag(action);
        view.setOnClickListener(this);
        mRightLayout.addView(view, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return view;
    }

    @Override
    public void onClick(View view) {
        Object tag = view.getTag();
        // Only views tagged with an Action react here. The left button's listener is set on it
        // directly and never reaches this method.
        if (tag instanceof Action) {
            ((Action) tag).performAction(view);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int top = mImmersive ? mStatusBarHeight : 0;
        // A fixed height from the layout is the bar's own height; the status bar comes on top.
        mContentHeight = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : mBarHeight;
        // The spec size is used whatever its mode, so under WRAP_CONTENT the bar still takes all
        // the width it is offered.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int childHeight = MeasureSpec.makeMeasureSpec(mContentHeight, MeasureSpec.EXACTLY);

        measureChild(mLeftText, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), childHeight);
        measureChild(mRightLayout, MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST), childHeight);
        // The title stays centred: it gets the room left between the wider of the two sides.
        int side = Math.max(sideWidth(mLeftText), sideWidth(mRightLayout));
        // With width 360, left 60 and right 100, side is 100 and the title gets 160. A GONE side
        // counts as 0. If the sides are too wide, the title gets 0.
        int centerWidth = Math.max(0, width - side * 2);
        mCenterText.measure(MeasureSpec.makeMeasureSpec(centerWidth, MeasureSpec.EXACTLY), childHeight);

        // When immersive, the status bar height is added on top of the content height.
        setMeasuredDimension(width, mContentHeight + top);
    }

    private static int sideWidth(View view) {
        return view.getVisibility() == View.GONE ? 0 : view.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int top = mImmersive ? mStatusBarHeight : 0;
        int bottom = top + mContentHeight;
        mLeftText.layout(0, top, mLeftText.getMeasuredWidth(), bottom);
        // The actions are placed flush against the right edge.
        mRightLayout.layout(width - mRightLayout.getMeasuredWidth(), top, width, bottom);
        // The title is centred across the whole bar, not between the two sides. That is why it was
        // measured with the wider side counted twice, so it never overlaps either side.
        int centerLeft = (width - mCenterText.getMeasuredWidth()) / 2;
        mCenterText.layout(centerLeft, top, centerLeft + mCenterText.getMeasuredWidth(), bottom);
    }

    /**
     * 标题栏右侧按钮
     */
    public interface Action {
        String getText();

        int getDrawable();

        void performAction(View view);
    }

    /**
     * 图片按钮
     */
    public abstract static class ImageAction implements Action {
        /**
         * getText returns null, so addAction builds an ImageView from this drawable. Subclasses
         * provide performAction.
         */
        private final int mDrawable;

        public ImageAction(int drawable) {
            mDrawable = drawable;
        }

        @Override
        public int getDrawable() {
            return mDrawable;
        }

        @Override
        public String getText() {
            return null;
        }
    }

    /**
     * 文字按钮
     */
    public abstract static class TextAction implements Action {
        private final String mText;

        public TextAction(String text) {
            mText = text;
        }

        @Override
        public int getDrawable() {
            return 0;
        }

        @Override
        public String getText() {
            return mText;
        }
    }
}
