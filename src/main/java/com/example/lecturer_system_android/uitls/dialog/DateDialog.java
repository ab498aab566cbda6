package com.example.lecturer_system_android.uitls.dialog;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

/**
 * 日期选择框：年、月、日三个滚轮，默认选中今天。
 */
public class DateDialog {

    public static final class Builder extends PickerBuilder<Builder> {

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity, 3);
            Calendar today = Calendar.getInstance();
            initDateWheels(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH));
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        void onConfirm() {
            if (mListener != null) {
                mListener.onSelected(getDialog(), getYear(), getMonth(), getDay());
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
         * @param month 1 - 12
         */
        void onSelected(BaseDialog dialog, int year, int month, int day);

        void onCancel(BaseDialog dialog);
    }
}
