/*
 * Shows a bottom sheet where the user either picks one amount from a three-column grid of given
 * prices or types a custom amount, then confirms it through a listener. showShareBottomDialog
 * builds one InterestBottonBean per price plus a final custom entry and wires up the grid, the
 * text field and the buttons. The chosen preset is kept in the singleton's price field. Tapping a
 * preset fills price and disables the field; tapping the last entry clears price and enables it.
 * On commit a non-empty field wins, otherwise the stored price is used; with neither, a toast is
 * shown and the sheet stays open.
 */
package com.valmetec.common.weight;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.valmetec.common.R;
import com.valmetec.common.adapter.InterestBottonAdapter;
import com.valmetec.common.bean.InterestBottonBean;

import java.util.ArrayList;
import java.util.List;

public class InterestBottemDialogUtils {
    /**
     * Replaced on every show; the cancel and commit handlers dismiss whichever dialog this field
     * holds at tap time.
     */
    private static BottomSheetDialog bottomSheetDialog;
    //实例化
    private static InterestBottemDialogUtils instance = new InterestBottemDialogUtils();
    //价格
    private String price = "";

    private InterestBottemDialogUtils() {

    }


    public static InterestBottemDialogUtils getInstance() {
        return instance;
    }

    /**
     * prices and listener must not be null: the loop reads prices.size(), and commit calls
     * listener without a check. price is reset first because the singleton keeps it from the
     * previous dialog.
     */
    public void showShareBottomDialog(Activity context, List<String> prices, ConfirmListener listener) {
        price = "";
        ArrayList<InterestBottonBean> objects = new ArrayList<>();
        for (int i = 0; i < prices.size(); i++) {
            InterestBottonBean interestBottonBean = new InterestBottonBean(prices.get(i), false);
            objects.add(interestBottonBean);
        }
        // Appended last, so its position always equals prices.size(). With prices ["10","20"] the
        // grid holds 10, 20 and the custom entry at position 2.
        InterestBottonBean interestBottonBean = new InterestBottonBean("自定义", false);
        objects.add(interestBottonBean);
        bottomSheetDialog = new BottomSheetDialog(context);

        //填充对话框的布局
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_interext, null);

        TextView cancle = inflate.findViewById(R.id.cancle);
        EditText editText = inflate.findViewById(R.id.editText);
        RoundTextView commit = inflate.findViewById(R.id.commit);



        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
                                            // temp keeps the CharSequence handed to
                                            // beforeTextChanged; afterTextChanged resets price to
                                            // empty when temp's length is 0.
                                            private CharSequence temp;

                                            @Override
                                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                temp = s;
                                            }

                                            @Override
                                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                                            }

                                            @Override
                                            public void afterTextChanged(Editable s) {
                                                if (temp.length() <= 0) {
                                                    price = "";
                                                }
                                            }


                                        }
        );
        commit.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                // Typed text takes precedence over a selected preset and is passed on as entered,
                // with no numeric check.
                if (!editText.getText().toString().equals("")) {
                    price = editText.getText().toString();
                    listener.getConfirm(price);
                    bottomSheetDialog.dismiss();
                } else {
                    // Reached only with an empty field; price then holds the preset chosen in the
                    // grid, or is empty at the start or after the custom entry was tapped.
                    if (!price.equals("")) {
                        listener.getConfirm(price);
                        bottomSheetDialog.dismiss();
                    } else {
                        ToastUtils.showShort("请输入金额或选择金额");
                    }
                }

            }
        });


        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        //三列网格布局
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);

        //设置嵌套滑动关闭
        recyclerView.setNestedScrollingEnabled(false);

        InterestBottonAdapter interestBottonAdapter;

        recyclerView.setAdapter(interestBottonAdapter = new InterestBottonAdapter(objects));

        interestBottonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Clearing every flag before setting the tapped one keeps at most one entry
                // selected; notifyDataSetChanged then redraws the grid so the highlight moves.
                for (int i = 0; i < objects.size(); i++) {
                    if (objects.get(i).isIs_select()) {
                        objects.get(i).setIs_select(false);
                    }
                }
                objects.get(position).setIs_select(true);
                interestBottonAdapter.notifyDataSetChanged();

                // 最后一项为自定义金额
                if (position < objects.size() - 1) {
                    // Any position below objects.size() - 1 is a preset. With ["10","20", custom],
                    // position 1 empties and disables the field and sets price to "20", while
                    // position 2 takes the else branch.
                    editText.setText("");
                    price = objects.get(position).getPrice();
                    editText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_interext_input_f));
                    editText.setEnabled(false);
                } else {
                    // Tapping the custom entry drops any preset, so commit then needs typed text.
                    price = "";
                    editText.setEnabled(true);
                    editText.setBackground(context.getResources().getDrawable(R.drawable.bg_radius_interext_input));
                }


            }

        });

        bottomSheetDialog.setContentView(inflate);
        bottomSheetDialog.show();

    }

    public interface ConfirmListener {
        void getConfirm(String price);
    }
}
