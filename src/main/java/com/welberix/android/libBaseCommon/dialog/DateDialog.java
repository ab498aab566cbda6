/*
 * Builds a year/month/day picker dialog on top of the shared wheels layout. DateWheels owns the
 * three wheels and preselects today; this builder only supplies the year range, the title and the
 * listener wiring. On confirm it reads the current wheel positions and hands them to the listener,
 * with month and day 1-based.
 */
package com.welberix.android.libBaseCommon.dialog;

import androidx.fragment.app.FragmentActivity;

import com.welberix.android.libBaseCommon.R;

import java.util.Calendar;

/**
 * 日期选择对话框：年 / 月 / 日，默认选中今天
 */
public class DateDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final DateWheels mWheels;
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            // The range runs from a hundred years back to ten ahead; in 2025 the wheel holds 1925
            // to 2035, 111 entries.
            this(activity, Calendar.getInstance().get(Calendar.YEAR) - 100,
                    Calendar.getInstance().get(Calendar.YEAR) + 10);
        }

        private Builder(FragmentActivity activity, int startYear, int endYear) {
            super(activity, true);
            setTitle(R.string.date_title);
            mWheels = new DateWheels(setCustomView(R.layout.base_dialog_wheels), startYear, endYear);
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        protected void onConfirm() {
            // autoDismiss runs before the listener is called. The values are still read from the
            // wheels held in mWheels.
            autoDismiss();
            if (mListener != null) {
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
