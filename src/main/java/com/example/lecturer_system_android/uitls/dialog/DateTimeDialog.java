package com.example.lecturer_system_android.uitls.dialog;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

/**
 * 日期时间选择框：年、月、日、时、分五个滚轮，默认选中今天的此刻；setTime("HH:mm") 改选时分。
 */
public class DateTimeDialog {

    public static final class Builder extends PickerBuilder<Builder> {

        private OnListener mListener;

        public Builder(FragmentActivity activity) {
            super(activity, 5);
            Calendar now = Calendar.getInstance();
            initDateWheels(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH));
            wheel(3).setData(numbers(0, 23, "时"));
            wheel(4).setData(numbers(0, 59, "分"));
            wheel(3).setInitPosition(now.get(Calendar.HOUR_OF_DAY));
            wheel(4).setInitPosition(now.get(Calendar.MINUTE));
        }

        /**
         * 初始的时分，如 "09:30"；格式不对时不变
         */
        public Builder setTime(String time) {
            String[] parts = time == null ? new String[0] : time.split(":");
            try {
                if (parts.length == 2) {
                    wheel(3).setInitPosition(Integer.parseInt(parts[0].trim()));
                    wheel(4).setInitPosition(Integer.parseInt(parts[1].trim()));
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
        void onConfirm() {
            if (mListener != null) {
                mListener.onSelected(getDialog(), getYear(), getMonth(), getDay(),
                        wheel(3).getSelectedItem(), wheel(4).getSelectedItem());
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
         * @param hh    时 0 - 23
         * @param mm    分 0 - 59
         */
        void onSelected(BaseDialog dialog, int year, int month, int day, int hh, int mm);

        void onCancel(BaseDialog dialog);
    }
}
