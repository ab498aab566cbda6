/*
 * Shows a shared, untitled, dimmed, centred modal dialog that cannot be dismissed by touching
 * outside it. A static type selects its layout: 0 gives a loading view with an optional message, 1
 * gives the examine view. getInstance keeps reusing one static instance while it is showing and
 * its owner is not finishing, and otherwise builds a new one. cancelProgress cancels that instance
 * and drops it. Callers must set addStatus after getInstance and before the first show.
 */
package com.example.lecturer_system_android.net;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Space;
import android.widget.TextView;

import com.example.lecturer_system_android.R;

public class KProgressUtil extends Dialog {

    private TextView context_tx;
    public KProgressUtil(Context context) {
        super(context);
    }

    private static KProgressUtil kProgressUtil;
    private Space space;
    /**
     * The field is static, so every instance shares it, and it is read only in onCreate, which a
     * Dialog runs once, on its first show.
     */
    private static int type = 0;//默认--0loadding,1--审核中



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Any value other than 0 or 1 sets no content view.
        if (type == 0){
            setContentView(R.layout.status_view_loading);
        }else if (type == 1){
            setContentView(R.layout.loding_examine);
        }

        //添加背景透明效果
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        //添加背景黑色遮罩
        WindowManager.LayoutParams lp = window.getAttributes();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //竖直居中
        lp.gravity = Gravity.CENTER;

        //重新赋值给 window
        window.setAttributes(lp);
        //不可关闭
        setCanceledOnTouchOutside(false);
        // Only the loading layout's views are looked up. For type 1, space and context_tx stay
        // null, so setContent does nothing.
        if(type == 0){
            initViews();
        }

    }

    /**
     * The caller's Context is kept until cancelProgress clears the instance or the dialog stops
     * showing; every call resets type to 0.
     */
    public static KProgressUtil getInstance(Context context) {
        if (isStale(kProgressUtil)) {
            synchronized (KProgressUtil.class) {
                if (isStale(kProgressUtil)) {
                    kProgressUtil = new KProgressUtil(context);
                }
            }
        }
        // Since type is reset here, an earlier addStatus(1) is lost. It must follow this call to
        // take effect.
        type = 0;
        return kProgressUtil;
    }

    private static boolean isStale(KProgressUtil dialog) {
        return dialog == null || !dialog.isShowing()
                || (dialog.getOwnerActivity() != null && dialog.getOwnerActivity().isFinishing());
    }

    public void addStatus(int types){
        type = types;
    }


    /**
     * 关闭 loading
     */
    public void cancelProgress() {
        // This acts on the static instance, not necessarily the one it is called on. Clearing it
        // makes the next getInstance build a fresh dialog.
        if (kProgressUtil != null) {
            kProgressUtil.cancel();
            kProgressUtil = null;
        }
    }

    private void initViews() {
        space = (Space) findViewById(R.id.context_space);
        context_tx = (TextView) findViewById(R.id.context_tx);
        space.setVisibility(View.GONE);
        context_tx.setVisibility(View.GONE);
    }

    /**
     * 设置提示文字
     */
    public void setContent(String msg){
        // The call is ignored for empty text, or when initViews has not yet found the views, such
        // as before the first show.
        if (!TextUtils.isEmpty(msg) && space != null && context_tx != null){
            space.setVisibility(View.VISIBLE);
            context_tx.setVisibility(View.VISIBLE);
            context_tx.setText(msg);
        }
    }

}
