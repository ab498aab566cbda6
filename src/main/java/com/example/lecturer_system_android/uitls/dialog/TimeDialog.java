package com.example.lecturer_system_android.uitls.dialog;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

/**
 * 时间选择框：时、分、秒三个滚轮，默认选中现在。
 */
public class TimeDialog {

    public static final class Builder extends PickerBuilder<Builder> {

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity, 3);
            Calendar now = Calendar.getInstance();
            wheel(0).setData(numbers(0, 23, "时"));
            wheel(1).setData(numbers(0, 59, "分"));
            wheel(2).setData(numbers(0, 59, "秒"));
            wheel(0).setInitPosition(now.get(Calendar.HOUR_OF_DAY));
            wheel(1).setInitPosition(now.get(Calendar.MINUTE));
            wheel(2).setInitPosition(now.get(Calendar.SECOND));
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        void onConfirm() {
            if (mListener != null) {
                mListener.onSelected(getDialog(), wheel(0).getSelectedItem(), wheel(1).getSelectedItem(), wheel(2).getSelectedItem());
            }
        }

        @Override
        void onCancel() {
            if (mListener != null) {
                mListener.onCancel(getDialog());
            }
        }
    }

    public interface OnListener {

        /**
         * @param hour 0 - 23
         */
        void onSelected(BaseDialog dialog, int hour, int minute, int second);

        void onCancel(BaseDialog dialog);
    }
}
