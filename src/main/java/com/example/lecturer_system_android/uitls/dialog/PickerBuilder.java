package com.example.lecturer_system_android.uitls.dialog;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.lecturer_system_android.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 底部滚轮选择框的公共部分（日期、时间、日期时间、省市区）：基础库的 base_dialog_picker 布局
 * （取消、标题、确定一行），下面并排几个滚轮。按钮点击后先关闭对话框，再交给子类回调。
 * 年月日滚轮的天数跟着所选的年月变。
 */
@SuppressWarnings("unchecked")
abstract class PickerBuilder<B extends PickerBuilder> extends MyDialogFragment.Builder<B>
        implements View.OnClickListener {

    private final TextView mTitleView;
    private final TextView mCancelView;
    private final TextView mConfirmView;
    private final LoopView[] mWheels;
    private int mStartYear;

    PickerBuilder(FragmentActivity activity, int wheelCount) {
        super(activity);
        View view = LayoutInflater.from(activity).inflate(R.layout.base_dialog_picker, new FrameLayout(activity), false);
        mTitleView = view.findViewById(R.id.base_dialog_title);
        mCancelView = view.findViewById(R.id.base_dialog_cancel);
        mConfirmView = view.findViewById(R.id.base_dialog_confirm);
        LinearLayout row = new LinearLayout(activity);
        mWheels = new LoopView[wheelCount];
        for (int i = 0; i < wheelCount; i++) {
            mWheels[i] = new LoopView(activity);
            row.addView(mWheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        ((ViewGroup) view.findViewById(R.id.base_dialog_content)).addView(row,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mCancelView.setOnClickListener(this);
        mConfirmView.setOnClickListener(this);
        setContentView(view);
        setGravity(Gravity.BOTTOM);
    }

    public B setTitle(CharSequence title) {
        mTitleView.setText(title);
        return (B) this;
    }

    public B setConfirm(CharSequence text) {
        mConfirmView.setText(text);
        return (B) this;
    }

    public B setCancel(CharSequence text) {
        mCancelView.setText(text);
        return (B) this;
    }

    LoopView wheel(int index) {
        return mWheels[index];
    }

    /**
     * from 到 to 的数字，每个后面跟着单位，如 "3月"
     */
    static List<String> numbers(int from, int to, String unit) {
        List<String> list = new ArrayList<>();
        for (int i = from; i <= to; i++) {
            list.add(i + unit);
        }
        return list;
    }

    /**
     * 前三个滚轮做年（今年前后各 10 年）、月、日，并选中给定的日期（month 为 1 - 12）
     */
    void initDateWheels(int year, int month, int day) {
        int thisYear = Calendar.getInstance().get(Calendar.YEAR);
        mStartYear = thisYear - 10;
        mWheels[0].setCanLoop(false);
        mWheels[0].setData(numbers(mStartYear, thisYear + 10, "年"));
        mWheels[1].setData(numbers(1, 12, "月"));
        mWheels[0].setInitPosition(year - mStartYear);
        mWheels[1].setInitPosition(month - 1);
        refreshDays(day);
        LoopView.LoopScrollListener listener = (loopView, item) -> refreshDays(getDay());
        mWheels[0].setLoopListener(listener);
        mWheels[1].setLoopListener(listener);
    }

    private void refreshDays(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(getYear(), getMonth() - 1, 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        mWheels[2].setData(numbers(1, days, "日"));
        mWheels[2].setInitPosition(Math.min(day, days) - 1);
    }

    int getYear() {
        return mStartYear + mWheels[0].getSelectedItem();
    }

    int getMonth() {
        return mWheels[1].getSelectedItem() + 1;
    }

    int getDay() {
        return mWheels[2].getSelectedItem() + 1;
    }

    @Override
    public void onClick(View v) {
        dismiss();
        if (v == mConfirmView) {
            onConfirm();
        } else if (v == mCancelView) {
            onCancel();
        }
    }

    abstract void onConfirm();

    abstract void onCancel();
}
