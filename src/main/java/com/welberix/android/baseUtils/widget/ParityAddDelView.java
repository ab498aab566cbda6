/*
 * A quantity stepper widget. It inflates a layout that has add and delete buttons around an
 * EditText. On each click it reads the current count from the text, clamps or steps it within
 * minNum..maxNum, writes it back, and reports the new value to a single listener. The text field
 * holds the real value, and editNum is reloaded from it before every change. The bound setters do
 * not re-clamp the value already shown.
 */
package com.welberix.android.baseUtils.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.welberix.android.baseUtils.R;

public class ParityAddDelView extends LinearLayout {

    private Button btnAdd;
    private Button btnDel;
    private EditText tvNumber;

    /**
     * Working copy of the count; both click handlers overwrite it from getNumber before using it.
     */
    private int editNum = 0;

    private int minNum = 1;
    private int maxNum = 99;

    private OnAddDelClickListener listener;

    public interface OnAddDelClickListener {
        void onAddClick(int num);
    }

    public void setOnAddDelClickListener(OnAddDelClickListener listener) {
        // A null argument is ignored, so passing null cannot clear a listener that is already set.
        if (listener != null) this.listener = listener;
    }

    public ParityAddDelView(Context context) {
        this(context, null);
    }

    public ParityAddDelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ParityAddDelView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
    }

    private void initView(final Context context, AttributeSet attrs, int defStyleAttr) {
        inflate(context, R.layout.layout_add_del_parity, this);

        btnAdd = findViewById(R.id.but_add);
        btnDel = findViewById(R.id.but_delete);
        tvNumber = findViewById(R.id.et_number);

        String middle = tvNumber.getText().toString().trim();
        // Empty layout text counts as 0 before parsing.
        if (TextUtils.isEmpty(middle)) middle = "0";
        editNum = Integer.parseInt(middle);

        btnAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editNum = getNumber();
                if (editNum == maxNum) {//点击前已达最大值，则直接返回
                    return;
                }
                if (editNum <= 0) {//点击前错误的负数值，直接划为0
                    editNum = 0;
                }
                // A maxNum of 0 pins the value at 0. Example with min 1 and max 99: text "0"
                // becomes 1, and "5" becomes 6.
                if (maxNum == 0) {
                    editNum = 0;
                } else if (editNum < minNum) {//点击前低于最小值，则直接划为最小值，即使在直接输入时也如此
                    editNum = minNum;
                } else if (editNum >= maxNum) {//点击前高于最大值，则直接划为最大值，即使在直接输入时也如此
                    editNum = maxNum;
                } else {
                    editNum++;
                }
                setClickNumber(editNum);
                if (listener != null) listener.onAddClick(editNum);
            }
        });

        btnDel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                editNum = getNumber();
                // The early return compares against the literal 1, not minNum. Example with minNum
                // 1: "3" becomes 2 and "1" stays. With minNum 5, "5" becomes 0.
                if (editNum == 1) {//点击前已经为1，直接返回
                    return;
                }
                if (editNum <= 0) {//点击前错误的负数值，直接划为0
                    editNum = 0;
                } else if (editNum > maxNum) {//点击前超过最大值，则直接划为最大值，即使在直接输入时也如此
                    editNum = maxNum;
                } else if (editNum <= minNum) {//点击前低于最小值，则点击后划为0
                    editNum = 0;
                } else {
                    editNum--;
                }
                setClickNumber(editNum);
                // Decrements are reported through onAddClick as well.
                if (listener != null) listener.onAddClick(editNum);
            }
        });

        tvNumber.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showEditNumDialog(context);
            }
        });
        tvNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inPut = s.toString();

                //限制2位
                if (inPut.length() > 2 && !inPut.equals("" + maxNum)) {
                    tvNumber.setText("" + maxNum);
                    tvNumber.requestFocus();
                    // Moves the cursor to the end of the replaced text.
                    tvNumber.setSelection(tvNumber.getText().length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showEditNumDialog(Context context) {
    }

    /**
     * Shows values of zero or below as "0" and applies no upper bound; the click handlers have
     * already clamped the value.
     */
    private void setClickNumber(int num) {
        if (num > 0) {
            tvNumber.setText("" + num);
        } else {
            tvNumber.setText("0");
        }
    }

    /**
     * Unlike the buttons, this does not call the listener. Example with min 3 and max 99: 2 shows
     * "0", 150 shows "99", and 50 shows "50".
     */
    public void setNumber(int num) {
        if (num > 0) {
            if (num > maxNum) {
                tvNumber.setText("" + maxNum);
            } else if (num < minNum) {
                tvNumber.setText("0");
            } else {
                tvNumber.setText("" + num);
            }
        } else {
            tvNumber.setText("0");
        }
    }

    public int getNumber() {
        int num = 0;
        // Empty or non-numeric text makes valueOf throw; the exception is swallowed, so 0 is
        // returned.
        try {
            String sNum = tvNumber.getText().toString().trim();
            num = Integer.valueOf(sNum);
        } catch (Exception e) {

        }
        return num;
    }

    public void setMinNum(int num) {
        // Zero or negative minimums become 0.
        if (num > 0) {
            minNum = num;
        } else {
            minNum = 0;
        }
    }

    public void setMaxNum(int num) {
        // Negative maximums become 0, which makes the add button keep the value at 0.
        if (num >= 0) {
            maxNum = num;
        } else {
            maxNum = 0;
        }
    }
}
