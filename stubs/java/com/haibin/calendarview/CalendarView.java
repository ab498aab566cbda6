// Stand-in for the haibin calendarview CalendarView, which no registry serves. Own code written
// from the app's calls: a drawn month grid (Sunday first) with a selected day, month switching,
// jumping to a date and scheme marks given as a map keyed by Calendar.toString(). Selecting a day
// (a tap, or a month switch / jump, which select a day of the new month) reports it to the
// OnCalendarSelectListener with the day's scheme attached.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Shows one month as a plain View, so a swipe never changes the month here. The library's
 * CalendarView is a FrameLayout that pages months in a ViewPager and can be swiped.
 */
public class CalendarView extends View {
    private static final int MIN_YEAR = 1971;
    private static final int MAX_YEAR = 2055;
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private int shownYear;
    private int shownMonth;
    private int selYear;
    private int selMonth;
    private int selDay;
    private final Map<String, Calendar> schemes = new HashMap<>();
    private OnCalendarSelectListener listener;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float headerHeight;
    private final float defaultRowHeight;

    public CalendarView(Context context) {
        this(context, null);
    }

    /**
     * attrs go only to View. The library's own XML attributes (the month view class, colours,
     * heights, min_year and max_year) are not read. The grid always looks as onDraw draws it, and
     * the year range stays fixed.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = dp(30);
        defaultRowHeight = dp(46);
        textPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setTextAlign(Paint.Align.CENTER);
        selectPaint.setStyle(Paint.Style.STROKE);
        selectPaint.setStrokeWidth(dp(1.5f));
        selectPaint.setColor(0xFFDF1356);
        shownYear = selYear = getCurYear();
        shownMonth = selMonth = getCurMonth();
        selDay = getCurDay();
    }

    public interface OnCalendarSelectListener {
        /** A date outside the view's range (1971 to 2055) was asked for. */
        void onCalendarOutOfRange(Calendar calendar);

        /** A day was selected; isClick is true when the user tapped it. */
        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    public int getCurYear() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR);
    }

    public int getCurMonth() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.MONTH) + 1;
    }

    public int getCurDay() {
        return java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Shows the previous month and selects its first day (today in the current month). */
    public void scrollToPre() {
        int y = shownMonth == 1 ? shownYear - 1 : shownYear;
        int m = shownMonth == 1 ? 12 : shownMonth - 1;
        showMonth(y, m);
    }

    /** Shows the next month and selects its first day (today in the current month). */
    public void scrollToNext() {
        int y = shownMonth == 12 ? shownYear + 1 : shownYear;
        int m = shownMonth == 12 ? 1 : shownMonth + 1;
        showMonth(y, m);
    }

    /** Shows the month of the given date and selects that day. */
    public void scrollToCalendar(int year, int month, int day) {
        if (year < MIN_YEAR || year > MAX_YEAR || month < 1 || month > 12 || day < 1 || day > daysIn(year, month)) {
            if (listener != null) {
                listener.onCalendarOutOfRange(dayOf(year, month, day));
            }
            return;
        }
        shownYear = year;
        shownMonth = month;
        select(year, month, day, false);
    }

    /** Replaces all scheme marks; keys are Calendar.toString() of the marked days. */
    public void setSchemeDate(Map<String, Calendar> map) {
        schemes.clear();
        if (map != null) {
            schemes.putAll(map);
        }
        invalidate();
    }

    private void showMonth(int year, int month) {
        if (year < MIN_YEAR || year > MAX_YEAR) {
            if (listener != null) {
                listener.onCalendarOutOfRange(dayOf(year, month, 1));
            }
            return;
        }
        shownYear = year;
        shownMonth = month;
        boolean current = year == getCurYear() && month == getCurMonth();
        select(year, month, current ? getCurDay() : 1, false);
    }

    private void select(int year, int month, int day, boolean isClick) {
        selYear = year;
        selMonth = month;
        selDay = day;
        invalidate();
        if (listener != null) {
            listener.onCalendarSelect(dayOf(year, month, day), isClick);
        }
    }

    private Calendar dayOf(int year, int month, int day) {
        Calendar c = new Calendar();
        c.setYear(year);
        c.setMonth(month);
        c.setDay(day);
        c.copySchemeFrom(schemes.get(c.toString()));
        return c;
    }

    private static int daysIn(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    /** 0 for Sunday. */
    private static int firstWeekday(int year, int month) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return c.get(java.util.Calendar.DAY_OF_WEEK) - 1;
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float rowHeight() {
        return getHeight() > headerHeight ? (getHeight() - headerHeight) / 6f : defaultRowHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int wanted = (int) (headerHeight + 6 * defaultRowHeight);
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        float rowH = rowHeight();
        textPaint.setTextSize(dp(12));
        textPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], cellW * (i + 0.5f), headerHeight * 0.65f, textPaint);
        }
        int offset = firstWeekday(shownYear, shownMonth);
        int days = daysIn(shownYear, shownMonth);
        for (int d = 1; d <= days; d++) {
            int cell = offset + d - 1;
            float cx = cellW * (cell % 7 + 0.5f);
            float top = headerHeight + rowH * (cell / 7);
            if (shownYear == selYear && shownMonth == selMonth && d == selDay) {
                canvas.drawCircle(cx, top + rowH / 2f, Math.min(cellW, rowH) * 0.42f, selectPaint);
            }
            textPaint.setTextSize(dp(15));
            textPaint.setColor(Color.DKGRAY);
            canvas.drawText(String.valueOf(d), cx, top + rowH * 0.5f, textPaint);
            Calendar mark = schemes.get(dayOf(shownYear, shownMonth, d).toString());
            if (mark != null && mark.hasScheme()) {
                markPaint.setColor(mark.getSchemeColor() != 0 ? mark.getSchemeColor() : 0xFFDF1356);
                markPaint.setTextSize(dp(9));
                if (mark.getScheme() != null && !mark.getScheme().isEmpty()) {
                    canvas.drawText(mark.getScheme(), cx, top + rowH * 0.82f, markPaint);
                } else {
                    canvas.drawCircle(cx, top + rowH * 0.78f, dp(2), markPaint);
                }
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getAction() != MotionEvent.ACTION_UP || event.getY() < headerHeight || getWidth() == 0) {
            return super.onTouchEvent(event);
        }
        int col = (int) (event.getX() / (getWidth() / 7f));
        int rowIndex = (int) ((event.getY() - headerHeight) / rowHeight());
        int day = rowIndex * 7 + col - firstWeekday(shownYear, shownMonth) + 1;
        if (col >= 0 && col < 7 && day >= 1 && day <= daysIn(shownYear, shownMonth)) {
            select(shownYear, shownMonth, day, true);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
