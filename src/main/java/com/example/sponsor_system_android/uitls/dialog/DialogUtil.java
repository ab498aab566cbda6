/*
 * Builds and shows custom dialogs that share one slot in a process-wide singleton, so at most one
 * dialog made here is tracked at a time. Each show method either creates an AlertDialog with the
 * dialog theme, fills its window from a layout and wires its buttons, or re-shows the dialog
 * already in the slot. cancelSureDialog dismisses the tracked dialog and empties the slot, and the
 * buttons wired here close through it. showContentDialog, showSignDialog and showBottomDialog
 * empty the slot first, so they always build anew. showTypeDialogNew and showContentTiShi do not,
 * so while a dialog is tracked they only re-show it and ignore their arguments.
 */
package com.example.sponsor_system_android.uitls.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.newsview.RoundTextView;
import com.example.sponsor_system_android.uitls.ScreenUtil;
import com.welberix.android.baseUtils.utils.DensityUtils;

/**
 * 自定义弹窗(确定、取消)
 */
public class DialogUtil {

    /**
     * The tracked dialog, or null after cancelSureDialog; until then it keeps the activity it was
     * built with. A dialog closed by an outside tap or the back key stays here.
     */
    private AlertDialog alertDialog;

    public AlertDialog getAlertDialog() {
        return alertDialog;
    }

    private DialogUtil() {
    }

    private static DialogUtil instance = new DialogUtil();

    public static DialogUtil getInstance() {
        return instance;
    }

    public AlertDialog showContentDialog(Activity activity, int layout) {
        cancelSureDialog();
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
            // show() comes before window.setContentView so that the AlertDialog's own content,
            // installed when it is first shown, does not replace the layout.
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                // AlertDialog sets this flag when its content has no text field, which keeps the
                // soft keyboard away; clearing it lets text fields in the custom layout open the
                // keyboard.
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(layout);
                // The layout must hold a view with id cancel.
                window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelSureDialog();
                    }
                });
                // Neither outside taps nor the back key close it; only the cancel view or
                // cancelSureDialog does.
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
            }
            alertDialog.setCanceledOnTouchOutside(false);
        } else {
            alertDialog.show();
        }
        return alertDialog;
    }


    public AlertDialog showSignDialog(Activity activity, String content, String title) {
        cancelSureDialog();
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(R.layout.sponsor_dialog_sign_contract);
            }
            // Outside taps close this one, which leaves it in the slot until the next
            // cancelSureDialog.
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.show();
        } else {
            alertDialog.show();
        }
        // The views are looked up and wired after the dialog is shown; the layout must hold
        // txContent, title and cancel.
        WebView mAgentWeb = alertDialog.getWindow().findViewById(R.id.txContent);
        TextView titleView = alertDialog.getWindow().findViewById(R.id.title);
        alertDialog.getWindow().findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelSureDialog();
            }
        });
        titleView.setText(title);
        mAgentWeb.getSettings().setJavaScriptEnabled(true);
        mAgentWeb.getSettings().setUseWideViewPort(false);//不使用宽视口
        mAgentWeb.getSettings().setLoadWithOverviewMode(false);//不按概览模式缩放
        mAgentWeb.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                int screenWidth = ScreenUtil.getScreenWidth(mAgentWeb.getContext());

                // The limit is this number minus 40, put straight into the script: with 320, every
                // image wider than 320 gets width 320.
                String width = String.valueOf(DensityUtils.px2dp(mAgentWeb.getContext(), screenWidth) - 40);

                //添加js代码调整图片大小
                String js = "javascript:function ResizeImages() {" +
                        "" +
                        "var myimg," +
                        "oldwidth;" +
                        "var maxwidth = document.body.clientWidth;" +
                        "for(i=0;i <document.images.length;i++){" +
                        "myimg = document.images[i];" +
                        "if(myimg.width > " + width + "){" +
                        "oldwidth = myimg.width;" +
                        "myimg.width =" + width + ";" +
                        "}}}";


                view.loadUrl(js);

                //在完成页面加载的时候，为了使javascript代码得到执行，需要再次调用一下
                view.loadUrl("javascript:ResizeImages();");
            }
        });

        mAgentWeb.setBackgroundColor(0);
        mAgentWeb.setBackgroundResource(R.drawable.sign_web_bg);
        // content is loaded as page text, not as a URL, with no base URL.
        mAgentWeb.loadDataWithBaseURL(null, content, "", "utf-8", null);
        return alertDialog;
    }


    public void showTypeDialogNew(Activity activity, String name, String phone, String invate, int layout, DialogUtil.ConfirmInputListener listener) {
        if (alertDialog == null) {
            View view = LayoutInflater.from(activity).inflate(layout, null);
            RoundTextView tvname = view.findViewById(R.id.name);
            TextView btn_change = view.findViewById(R.id.btn_change);
            EditText et_code = view.findViewById(R.id.et_code);
            btn_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping change hides the button and puts the cursor after the prefilled code
                    // so it can be edited.
                    btn_change.setVisibility(View.GONE);
                    et_code.setSelection(et_code.getText().length());
                    et_code.setFocusable(true);
                    et_code.setFocusableInTouchMode(true);
                    et_code.requestFocus();
                }
            });
            if (name != null) {
                tvname.setText("邀请人："+name);
            }
            TextView tvphone = view.findViewById(R.id.phone);
            if (phone != null) {
                tvphone.setText("手机号："+phone);
            }
            // A given invite code is prefilled and the change button shown; null leaves both as
            // the layout has them.
            if (invate != null) {
                et_code.setText(invate);
                btn_change.setVisibility(View.VISIBLE);
            }
            // Here the view goes in through the builder, so its fields are filled before show().
            alertDialog = new AlertDialog.Builder(activity, R.style.dialog).setView(view).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                EditText etInviteCode = (EditText) window.findViewById(R.id.et_code);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (listener != null) {
                    window.findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The trimmed code goes to the listener before the dialog closes;
                            // without a listener the login view gets no handler.
                            String content = etInviteCode.getText().toString().trim();
                            listener.getConfirm(v, content);
                            cancelSureDialog();
                        }
                    });
                }
                window.findViewById(R.id.dialog_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelSureDialog();
                    }
                });
            }
            alertDialog.setCanceledOnTouchOutside(false);
        } else {
            alertDialog.show();
        }
    }

    public AlertDialog showBottomDialog(Activity activity, int layout) {
        // A picker closed by a tap outside stays in the slot; it is dropped so the new one belongs
        // to this screen.
        cancelSureDialog();
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(layout);
                // Full screen width and 150dp high, pinned to the bottom.
                window.setLayout(ScreenUtil.getScreenWidth(activity), DensityUtils.dp2px(activity, 150));
                window.setGravity(Gravity.BOTTOM);

                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
            }
            // This overrides the two calls above. Per Dialog's documented behavior, turning on
            // outside-touch cancel also makes the dialog cancelable, so outside taps and the back
            // key close it.
            alertDialog.setCanceledOnTouchOutside(true);
        } else {
            alertDialog.show();
        }
        return alertDialog;
    }

    public void showContentTiShi(Activity activity, int layout, ConfirmListener listener) {
        if (alertDialog == null) {
            alertDialog = new AlertDialog.Builder(activity, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            // Without a window the dialog stays shown and tracked, with nothing wired.
            if (window == null) {
                return;
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setWindowAnimations(R.style.dialog_style);
            window.setContentView(layout);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            // The layout needs a view with id confirm when a listener is given. No close control
            // is wired otherwise, so only cancelSureDialog removes the dialog.
            if (listener != null) {
                window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.getConfirm(v);
                        cancelSureDialog();
                    }
                });
            }
            alertDialog.setCanceledOnTouchOutside(false);
        } else {
            alertDialog.show();
        }
    }

    /**
     * 取消确定弹窗
     */
    public void cancelSureDialog() {
        // Does nothing when the slot is empty.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }


    /**
     * Called from the confirm view in showContentTiShi, before the dialog is dismissed.
     */
    public interface ConfirmListener {
        void getConfirm(View v);
    }

    /**
     * Receives the trimmed invite code from showTypeDialogNew's login view.
     */
    public interface ConfirmInputListener {
        void getConfirm(View v, String content);
    }


    public interface CancelListener {
        void getCancel(View v);
    }

}
