/*
 * The same year/month/day picker as DateDialog, with a narrower year range centred on the current
 * year and the option to drop the day wheel. The day handling lives in DateWheels, so setIgnoreDay
 * must be called on this builder before confirm for the listener to receive day 1.
 */
package com.welberix.android.libBaseCommon.dialog;

import androidx.fragment.app.FragmentActivity;

import com.welberix.android.libBaseCommon.R;

import java.util.Calendar;

/**
 * 有起止年份的日期选择对话框：years from 10 before to 10 after this year (for moving a calendar
 * around now); the day wheel can be left out with {@link Builder#setIgnoreDay()}.
 */
public class DateDialogStartAndEnd {

    /**
     * Years on each side of the current one; in 2025 the wheel runs 2015 to 2035, 21 entries.
     */
    private static final int YEARS_AROUND = 10;

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final DateWheels mWheels;
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            this(activity, Calendar.getInstance().get(Calendar.YEAR) - YEARS_AROUND,
                    Calendar.getInstance().get(Calendar.YEAR) + YEARS_AROUND);
        }

        private Builder(FragmentActivity activity, int startYear, int endYear) {
            super(activity, true);
            setTitle(R.string.date_title);
            mWheels = new DateWheels(setCustomView(R.layout.base_dialog_wheels), startYear, endYear);
        }

        /**
         * 不选择日：the day wheel is hidden and the listener gets day 1
         */
        public Builder setIgnoreDay() {
            // This only hides the wheel and changes what getDay returns. Year and month changes
            // still rebuild the hidden day list.
            mWheels.setIgnoreDay();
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
                // month is 1-12; day is 1 whenever setIgnoreDay was called, otherwise the picked
                // day.
                mListener.onSelected(getDialog(), mWheels.getYear(), mWheels.getMonth(), mWheels.getDay());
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
         * 选择完日期后回调
         *
         * @param month 1 - 12
         */
        void onSelected(BaseDialog dialog, int year, int month, int day);

        /**
         * 点击取消时回调
         */
        void onCancel(BaseDialog dialog);
    }
}
