/*
 * An hour/minute/second picker built from the three wheels of the shared layout, each filled by
 * numbers with its own label format. All three start at the current time, and no wheel constrains
 * another. On confirm the wheel indices are passed straight through as hour, minute and second.
 */
package com.welberix.android.libBaseCommon.dialog;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.welberix.android.libBaseCommon.R;

import java.util.Calendar;

/**
 * 时间选择对话框：时 / 分 / 秒，默认选中当前时间
 */
public class TimeDialog {

    public static final class Builder extends CommonDialog.Builder<Builder> {

        private final LoopView mHourView;
        private final LoopView mMinuteView;
        private final LoopView mSecondView;
        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity, true);
            setTitle(R.string.time_title);
            View view = setCustomView(R.layout.base_dialog_wheels);
            mHourView = view.findViewById(R.id.base_wheel_first);
            mMinuteView = view.findViewById(R.id.base_wheel_second);
            mSecondView = view.findViewById(R.id.base_wheel_third);
            // The item counts set the valid index range that setInitPosition below clamps into.
            mHourView.setData(numbers(24, R.string.base_hour_format));
            mMinuteView.setData(numbers(60, R.string.base_minute_format));
            mSecondView.setData(numbers(60, R.string.base_second_format));

            Calendar now = Calendar.getInstance();
            // HOUR_OF_DAY is 0-23, matching the 24-item hour wheel; HOUR would give 0-11.
            mHourView.setInitPosition(now.get(Calendar.HOUR_OF_DAY));
            mMinuteView.setInitPosition(now.get(Calendar.MINUTE));
            mSecondView.setInitPosition(now.get(Calendar.SECOND));
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        protected void onConfirm() {
            autoDismiss();
            if (mListener != null) {
                // The wheels loop by default, so scrolling past 59 shows 0 again; getSelectedItem
                // returns the wrapped index.
                mListener.onSelected(getDialog(), mHourView.getSelectedItem(), mMinuteView.getSelectedItem(),
                        mSecondView.getSelectedItem());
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
         * 选择完时间后回调
         *
         * @param hour   0 - 23
         * @param minute 0 - 59
         * @param second 0 - 59
         */
        void onSelected(BaseDialog dialog, int hour, int minute, int second);

        /**
         * 点击取消时回调
         */
        void onCancel(BaseDialog dialog);
    }
}
