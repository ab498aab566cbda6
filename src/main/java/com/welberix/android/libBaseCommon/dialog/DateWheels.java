/*
 * Drives three LoopView wheels found in a layout as year, month and day. The year list covers a
 * fixed inclusive range and does not loop; month and day keep LoopView's default looping. Whenever
 * the year or month is set in code, or settles after a user scroll, the day list is rebuilt for
 * that month's length, keeping the chosen day where it still exists. Getters turn wheel indices
 * back into calendar values.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.content.Context;
import android.view.View;

import com.welberix.android.libBaseCommon.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Year / month / day wheels shared by {@link DateDialog} and {@link DateDialogStartAndEnd}: the
 * day wheel follows the length of the picked month.
 */
final class DateWheels implements LoopView.LoopScrollListener {

    private final Context mContext;
    private final LoopView mYearView;
    private final LoopView mMonthView;
    private final LoopView mDayView;
    private final int mStartYear;
    private final int mEndYear;
    private boolean mIgnoreDay;

    DateWheels(View root, int startYear, int endYear) {
        mContext = root.getContext();
        mYearView = root.findViewById(R.id.base_wheel_first);
        mMonthView = root.findViewById(R.id.base_wheel_second);
        mDayView = root.findViewById(R.id.base_wheel_third);
        // Swapped bounds are accepted: (2035, 2015) gives the same range as (2015, 2035).
        mStartYear = Math.min(startYear, endYear);
        mEndYear = Math.max(startYear, endYear);

        List<String> years = new ArrayList<>();
        for (int year = mStartYear; year <= mEndYear; year++) {
            years.add(mContext.getString(R.string.base_year_format, year));
        }
        List<String> months = new ArrayList<>();
        for (int month = 1; month <= 12; month++) {
            months.add(mContext.getString(R.string.base_month_format, month));
        }
        mYearView.setCanLoop(false);
        mYearView.setData(years);
        mMonthView.setData(months);
        mYearView.setLoopListener(this);
        mMonthView.setLoopListener(this);

        Calendar today = Calendar.getInstance();
        // Calendar months are 0-based, while setDate takes 1-12.
        setDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * @param month 1 - 12
     */
    void setDate(int year, int month, int day) {
        // Each value is clamped into range before becoming an index; with years 2015-2035, year
        // 2040 selects 2035 at index 20.
        mYearView.setInitPosition(Math.max(mStartYear, Math.min(year, mEndYear)) - mStartYear);
        mMonthView.setInitPosition(Math.max(1, Math.min(month, 12)) - 1);
        // The day list must be rebuilt before the day position is set, because its length depends
        // on the year and month just chosen. For example, setDate(2023, 2, 31) clamps to day 28,
        // index 27.
        refreshDays();
        mDayView.setInitPosition(Math.max(1, Math.min(day, daysInMonth())) - 1);
    }

    /**
     * 不选择日：hides the day wheel; {@link #getDay()} then answers 1.
     */
    void setIgnoreDay() {
        mIgnoreDay = true;
        mDayView.setVisibility(View.GONE);
    }

    int getYear() {
        return mStartYear + mYearView.getSelectedItem();
    }

    /**
     * @return 1 - 12
     */
    int getMonth() {
        return mMonthView.getSelectedItem() + 1;
    }

    int getDay() {
        return mIgnoreDay ? 1 : mDayView.getSelectedItem() + 1;
    }

    @Override
    public void onItemSelect(LoopView loopView, int item) {
        // Runs only after a user scroll on the year or month wheel settles. A move from January 31
        // to February therefore lands on day 28 or 29.
        refreshDays();
    }

    private int daysInMonth() {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time fields so only the set date counts; getActualMaximum then
        // gives, for example, 29 for February 2024.
        calendar.clear();
        calendar.set(getYear(), getMonth() - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private void refreshDays() {
        int count = daysInMonth();
        // Read before setData, because the looping day wheel would wrap the old index into the new
        // list. Index 30 (day 31) in a 30-day list would become 0; clamping instead yields 29, day
        // 30.
        int selected = mDayView.getSelectedItem();
        List<String> days = new ArrayList<>();
        for (int day = 1; day <= count; day++) {
            days.add(mContext.getString(R.string.base_day_format, day));
        }
        mDayView.setData(days);
        mDayView.setInitPosition(Math.min(selected, count - 1));
    }
}
