/*
 * Bottom dialog that lists caller-supplied counts with a "次" suffix plus a custom entry, and
 * passes the chosen label to OnCommitClick. The constructor only stores the list and callback.
 * onCreate sets the layout, places the window at the bottom and builds the wheel. The chosen item
 * is read from the wheel at confirm time rather than tracked during scrolling.
 */
package com.valmetec.common.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.welberix.android.libBaseCommon.dialog.LoopView;
import com.valmetec.common.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseTargetDialog extends Dialog {

    private List<String> result;
    private OnCommitClick onCommitClick;

    public ChooseTargetDialog(Context context, List<String> result, OnCommitClick onCommitClick) {
        super(context, R.style.BottomDialog);
        this.result = result;
        this.onCommitClick = onCommitClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_bate_bottom);
        ButterKnife.bind(this);

        getWindow().setGravity(Gravity.BOTTOM);
        // Full width and content height, applied after setContentView.
        getWindow().setLayout(-1, -2);
        initView();
    }

    private void initView() {
        TextView cancle = findViewById(R.id.cancle);
        TextView commit = findViewById(R.id.commit);
        LoopView loopView = findViewById(R.id.loopview);
        //设置（单独）数据,并添加监听器
        final List<String> show = new ArrayList<>();
        // result must not be null; it is read when the dialog is first created. For example,
        // ["500","800"] gives "500次", "800次", "自定义", and an empty list gives only "自定义".
        for (String s : result) {
            show.add(s + "次");
        }
        show.add("自定义");
        loopView.setData(show);
        //设置初始位置
        loopView.setInitPosition(0);
        //设置是否循环播放
        loopView.setCanLoop(false);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes without calling the callback.
                dismiss();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The wheel index maps into show, so the label sent includes the suffix, or is
                // "自定义" for the last entry.
                String re = show.get(loopView.getSelectedItem());
                onCommitClick.onCommitClick(re);
                dismiss();
            }
        });
    }

    public interface OnCommitClick {
        void onCommitClick(String re);
    }

}
