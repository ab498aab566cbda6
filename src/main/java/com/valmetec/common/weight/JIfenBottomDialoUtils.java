/*
 * Builds and shows a bottom sheet that lists point rules from a DataBean, along with the user's
 * score. The rule list is single-select: an item-click listener remembers the last picked index
 * and flips the is_select flags on the same RuleBean list the adapter draws. The confirm button
 * passes each rule flagged 1 to ConfirmListener and then closes the sheet. The sheet is kept in a
 * static field that dismissDialog also uses.
 */
package com.valmetec.common.weight;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valmetec.common.R;
import com.valmetec.common.adapter.JiFenShareAdapter;
import com.valmetec.common.bean.jifenBean;

import java.util.List;

/**
 * 积分规则内部：bottomsheetdialog实现底部弹窗定制
 */
public class JIfenBottomDialoUtils {

    /**
     * Only one sheet is tracked at a time: each call to showShareBottomDialog replaces it, and
     * dismissDialog clears it.
     */
    private static BottomSheetDialog bottomSheetDialog;

    public static void showShareBottomDialog(Context context, jifenBean.DataBean data, ConfirmListener confirmListener) {
        // This list is shared by the adapter, the item-click listener and the confirm handler, so
        // flags set on its items are what the confirm handler reads.
        List<jifenBean.DataBean.RuleBean> rulebean = data.getRule();
        bottomSheetDialog = new BottomSheetDialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_jifen_bottom, null);
        TextView cancle = inflate.findViewById(R.id.cancle);
        TextView close = inflate.findViewById(R.id.xx);
        TextView user_scorse = inflate.findViewById(R.id.user_scorse);
        user_scorse.setText("账户积分数量：" + data.getUser_score());
        TextView guize = inflate.findViewById(R.id.guize);
       guize.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
                // The context is cast to Activity here, so callers must pass an Activity.
                DialogUtil.getInstance().showJiFenGuiZe((Activity) context, R.layout.dialog_jifen_guize,data.getRule_info());
           }
       });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scans every rule and reports each one whose flag is 1. If no rule is flagged, no
                // callback runs and the sheet just closes.
                for (int i = 0; i < rulebean.size(); i++) {
                    if (rulebean.get(i).getIs_select() == 1) {
                        confirmListener.getConfirm(rulebean.get(i));
                    }
                }
                bottomSheetDialog.dismiss();
            }
        });
        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
        //默认布局管理器
        LinearLayoutManager gridLayout = new LinearLayoutManager(context);
        //创建适配器传入集合
        JiFenShareAdapter goodShareAdapter = new JiFenShareAdapter(rulebean);
        recyclerView.setLayoutManager(gridLayout);
        recyclerView.setAdapter(goodShareAdapter);
        goodShareAdapter.notifyDataSetChanged();
        goodShareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // The value 100 means nothing has been picked yet in this sheet. Because it lives in
            // this listener, each new sheet starts fresh. For example, tapping 2 and then 0 first
            // flags rule 2 and stores 2, then clears rule 2, flags rule 0 and stores 0.
            private int is_select=100;
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jifenBean.DataBean.RuleBean jfbean = rulebean.get(position);
                if(is_select==100){
                    is_select=position;
                    jfbean.setIs_select(1);
                }else{
                    rulebean.get(is_select).setIs_select(0);
                    rulebean.get(position).setIs_select(1);
                    is_select=position;
                }
                // A full refresh redraws both the row that was cleared and the row that was
                // flagged.
                goodShareAdapter.notifyDataSetChanged();
            }
        });
        bottomSheetDialog.setContentView(inflate);
        bottomSheetDialog.show();
    }

    /**
     * 取消弹窗
     */
    public void dismissDialog() {
        // Does nothing if there is no sheet or it is hidden. Otherwise it closes the sheet and
        // drops the static reference.
        if (null != bottomSheetDialog && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
    }
    public interface ConfirmListener {
        void getConfirm(jifenBean.DataBean.RuleBean bean);
    }
}
