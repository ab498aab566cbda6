/*
 * Shows a bottom dialog with a non-looping wheel of fixed counts plus a custom entry, and hands
 * the chosen label to a ConfirmInputListener. newInstance returns one shared object. Each
 * showShareBottomDialog call builds a new Dialog and resets select_position. The scroll listener
 * then updates that position, and the confirm button reads it.
 */
package com.valmetec.common.weight;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.welberix.android.libBaseCommon.dialog.LoopView;
import com.valmetec.common.R;

import java.util.ArrayList;

public class BateRankSelectUtils {

    private int select_position;
    public static BateRankSelectUtils bateRankSelectUtils = new BateRankSelectUtils();
    private Dialog bottomSheetDialog;

    /**
     * Returns the same shared object every time; no new instance is made.
     */
    public static BateRankSelectUtils newInstance() {
        return bateRankSelectUtils;
    }

    public void showShareBottomDialog(Activity context, final ConfirmInputListener listener) {
        bottomSheetDialog = new Dialog(context);
        //强制让bottomSheetDialog全屏（获取dialog的window.并设置其尺寸）
        bottomSheetDialog.getWindow().setGravity(Gravity.BOTTOM);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog is full width and as tall as
        // its content.
        bottomSheetDialog.getWindow().setLayout(-1,-2);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_bate_bottom, null);
        TextView cancle = inflate.findViewById(R.id.cancle);
        TextView commit = inflate.findViewById(R.id.commit);
        LoopView loopView = inflate.findViewById(R.id.loopview);
        //设置（单独）数据,并添加监听器
        final ArrayList<String> list = new ArrayList<>();
        // Labels are returned exactly as shown, suffix included. "自定义" at index 4 is also returned
        // as plain text, so the caller must recognise it.
        list.add("1000次");
        list.add("2000次");
        list.add("10000次");
        list.add("20000次");
        list.add("自定义");
        loopView.setData(list);
        //设置初始位置
        loopView.setInitPosition(0);
        // Needed because the shared instance keeps the last dialog's position.
        select_position = 0;
        //设置是否循环播放
        loopView.setCanLoop(false);
        //滚动监听
        loopView.setLoopListener(new LoopView.LoopScrollListener() {
            @Override
            public void onItemSelect(LoopView loopView,int item) {
                // Only updated on scroll; each dialog starts at 0, the item shown first.
                select_position = item;
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("selectedItem","onClick: "+select_position);
                // The position indexes the same list the wheel shows. For example, scrolling to
                // item 2 delivers "10000次".
                listener.getConfirm(list.get(select_position));
                bottomSheetDialog.dismiss();
            }
        });
        // Cancel dismisses without calling the listener.
        cancle.setOnClickListener(view -> {
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.setContentView(inflate);
        bottomSheetDialog.show();
    }

    public interface ConfirmInputListener {
        void getConfirm(String content);
    }

}
