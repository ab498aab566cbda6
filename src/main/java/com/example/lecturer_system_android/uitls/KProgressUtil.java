/*
 * Shows one app-wide loading dialog. getInstance creates it lazily, keeps it in a static field and
 * resets the static type to 0. onCreate runs on the first show, picks the layout from type and,
 * for type 0, hides the caption views that setContent later fills. cancelProgress cancels the
 * dialog and clears the field, so the next getInstance builds a new dialog with the context given
 * then.
 */
package com.example.lecturer_system_android.uitls;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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
    private static KProgressUtil kProgressUtil;
    private TextView context_tx;
    private Space space;
    /**
     * Static, so the value set through addStatus applies to the singleton; only onCreate reads it.
     */
    private static int type = 0;//0-普通网络加载，1 - 逻辑方法

    public KProgressUtil(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Any type other than 0 or 1 sets no content view.
        int isShow = type;
        if (isShow == 0) {
            setContentView(R.layout.status_view_loading);
        } else if (isShow == 1) {
            setContentView(R.layout.loding_examine);
        }
        Window window = getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        setCanceledOnTouchOutside(false);
        // Only type 0 looks up the caption views, so setContent works only on a type-0 dialog that
        // has already been shown.
        if (type == 0) {
            initViews();
        }

    }

    public static KProgressUtil getInstance(Context context) {
        if (kProgressUtil == null) {
            synchronized (KProgressUtil.class) {
                if (kProgressUtil == null) {
                    kProgressUtil = new KProgressUtil(context);
                }
            }
        }
        // Reset on every call, so addStatus must come after getInstance and before the first show.
        type = 0;
        return kProgressUtil;
    }

    /**
     * 1-添加逻辑方法
     *
     * @param status
     */
    public void addStatus(int status) {
        this.type = status;
    }

    public void cancelProgress() {
        if (kProgressUtil != null) {
            kProgressUtil.cancel();
            kProgressUtil = null;
        }
    }

    private void initViews() {
        space = findViewById(R.id.context_space);
        context_tx = findViewById(R.id.context_tx);
        space.setVisibility(View.GONE);
        context_tx.setVisibility(View.GONE);
    }


    public void setContent(String content) {
        // Empty or null content leaves the caption hidden.
        if (!TextUtils.isEmpty(content)) {
            space.setVisibility(View.VISIBLE);
            context_tx.setVisibility(View.VISIBLE);
            context_tx.setText(content);
        }
    }

}
