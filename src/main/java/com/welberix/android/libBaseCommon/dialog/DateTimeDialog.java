/*
 * Picks a date and a time of day. DateWheels fills the three wheels of the shared layout with
 * year, month and day, and this builder appends hour and minute wheels to the same row. All five
 * start at the current moment, and setTime can move the hour and minute afterwards. On confirm the
 * date comes from DateWheels and the time from the two extra wheels' indices.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.welberix.android.libBaseCommon.R;

import java.util.Calendar;

/**
 * 日期时间选择对话框：年 / 月 / 日 / 时 / 分，默认选中此刻；setTime("HH:mm") 改选时分
 */
public class DateTimeDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final DateWheels mWheels;
        private final LoopView mHourView;
        private final LoopView mMinuteView;
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity, true);
            setTitle(R.string.time_title);
            // The layout's root is cast to ViewGroup because the extra wheels are added to it as
            // children.
            ViewGroup row = (ViewGroup) setCustomView(R.layout.base_dialog_wheels);
            int year = Calendar.getInstance().get(Calendar.YEAR);
            // Ten years on either side of now, for example 2015 to 2035 in 2025.
            mWheels = new DateWheels(row, year - 10, year + 10);
            mHourView = addWheel(row, R.string.base_hour_format, 24);
            mMinuteView = addWheel(row, R.string.base_minute_format, 60);
            Calendar now = Calendar.getInstance();
            mHourView.setInitPosition(now.get(Calendar.HOUR_OF_DAY));
            mMinuteView.setInitPosition(now.get(Calendar.MINUTE));
        }

        /**
         * Creates a wheel with count labels from numbers and appends it with zero width and weight
         * 1. This lets it take an equal share of the row's spare width alongside other weighted
         * children.
         */
        private LoopView addWheel(ViewGroup row, int format, int count) {
            LoopView wheel = new LoopView(getContext());
            wheel.setData(numbers(count, format));
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            return wheel;
        }

        /**
         * 初始的时分，如 "09:30"；格式不对时不变
         */
        public Builder setTime(String time) {
            // Only "HH:mm" with exactly two parts is applied; "9:30:00" splits into three and is
            // ignored. Out-of-range numbers are clamped by setInitPosition, so "25:99" selects 23
            // and 59.
            String[] parts = time == null ? new String[0] : time.split(":");
            try {
                if (parts.length == 2) {
                    mHourView.setInitPosition(Integer.parseInt(parts[0].trim()));
                    mMinuteView.setInitPosition(Integer.parseInt(parts[1].trim()));
                }
            } catch (NumberFormatException ignored) {
                // 保持原来的时分
            }
            return this;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        protected void onConfirm() {
            autoDismiss();
            if (mListener != null) {
                // Hour and minute are wheel indices, which are 0-23 and 0-59 given 24 and 60
                // items.
                mListener.onSelected(getDialog(), mWheels.getYear(), mWheels.getMonth(), mWheels.getDay(),
                        mHourView.getSelectedItem(), mMinuteView.getSelectedItem());
            }
        }

        @Override
        protected void onCancel() {
            if (mListener != null) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        /**
         * @param month 1 - 12
         * @param hh    时 0 - 23
         * @param mm    分 0 - 59
         */
        void onSelected(BaseDialog dialog, int year, int month, int day, int hh, int mm);

        void onCancel(BaseDialog dialog);
    }
}
