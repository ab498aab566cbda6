/*
 * Bottom dialog offering take, choose and cancel actions. Take and choose call the matching
 * OnItemClick method and then dismiss. Cancel only dismisses. ButterKnife fills the three text
 * views once the layout is set.
 */
package com.valmetec.common.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valmetec.common.R;

public class ChooseVideoDialog extends Dialog {

    @BindView(R.id.take_tv)
    TextView takeTv;
    @BindView(R.id.choose_tv)
    TextView chooseTv;
    @BindView(R.id.cancle_tv)
    TextView cancleTv;

    /**
     * Not null-checked; take and choose clicks call it directly.
     */
    private OnItemClick onItemClick;

    public ChooseVideoDialog(Context context, OnItemClick onItemClick) {
        super(context, R.style.BottomDialog);
        this.onItemClick = onItemClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_video);
        getWindow().setGravity(Gravity.BOTTOM);
        // Must follow setContentView, because the bound views are looked up in the window's
        // content.
        ButterKnife.bind(this);
        // Applies the dialog_animation style to show and hide.
        getWindow().setWindowAnimations(R.style.dialog_animation);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        cancleTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        takeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss, so its handler sees the dialog still showing.
                onItemClick.onTakeClick();
                dismiss();
            }
        });
        chooseTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onChooseClick();
                dismiss();
            }
        });
    }

    public interface OnItemClick {
        void onTakeClick();
        void onChooseClick();
    }
}
