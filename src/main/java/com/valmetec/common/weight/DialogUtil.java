/*
 * Builds and shows one modal AlertDialog at a time for an Activity, keeping it in the single
 * shared alertDialog field of a process-wide singleton. Each show method first asks heldFor
 * whether a dialog is already held for that activity. If none is held, it creates one with the
 * dialog theme, shows it, and then fills it in one of two ways: it calls setContentView on the
 * window after show, or it passes a pre-inflated view to the builder. It then wires the layout's
 * buttons to a callback interface and to cancelSureDialog. If a dialog is already held, the method
 * only re-shows it. Dialogs that an outside tap or back press may close carry clearOnDismiss, so
 * the field never keeps pointing at a dialog that is gone.
 */
package com.valmetec.common.weight;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.utils.KeyboardUtils;
import com.welberix.android.baseUtils.utils.SaveNetPhotoUtils;
import com.welberix.android.baseUtils.utils.ScreenUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.utils.Utils;
import com.welberix.android.baseUtils.widget.NewWebView;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.libBaseCommon.utils.AppManager;
import com.welberix.android.libBaseCommon.utils.ImageGetterUtils;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.R;
import com.valmetec.common.bean.HomeDialogBean;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.Timer;
import java.util.TimerTask;

public class DialogUtil {
    /**
     * Created eagerly when the class loads. Every caller shares this one object, and with it the
     * single alertDialog field and the min countdown.
     */
    private static DialogUtil instance = new DialogUtil();

    /**
     * Private so that getInstance is the only way to reach the shared state.
     */
    private DialogUtil() {
    }

    public static DialogUtil getInstance() {
        return instance;
    }

    /**
     * This is the dialog currently owned by the utility, or null once cancelSureDialog has run
     * (or an outside tap closed it).
     * Most show methods only build a dialog when none is held for their activity (see heldFor).
     * Otherwise they re-show the existing one, and the new title, layout, text and listener are
     * not applied.
     */
    private AlertDialog alertDialog;

    /**
     * Set on the dialogs that an outside tap may close: clears alertDialog when the dialog it still
     * holds is closed that way, so the next show builds its own dialog.
     */
    private final DialogInterface.OnDismissListener clearOnDismiss = dialog -> {
        // The identity check keeps a newer dialog safe. If a later show has already assigned a
        // different dialog to the field, dismissing the older one must not clear the reference to
        // the newer one.
        if (alertDialog == dialog) {
            alertDialog = null;
        }
    };

    /**
     * The dialog held for this activity, or null: one still held for another activity (the home
     * pop-up of a main screen that has opened the login) is closed, so the asking one builds its own.
     */
    private AlertDialog heldFor(Activity context) {
        // With nothing held, owner starts as the asking activity, so the loop is skipped and
        // nothing is cancelled. Otherwise the dialog's context is usually a themed wrapper around
        // the activity that built it, so the loop unwraps base contexts until it reaches the
        // asking activity or a context that is not a wrapper.
        Context owner = alertDialog == null ? context : alertDialog.getContext();
        // Example: the held dialog was built for activity A and activity B asks. The wrapper
        // unwraps to A, and A (itself a ContextWrapper) unwraps to its base context, which is not
        // a wrapper, so the loop stops with owner not equal to B. If A asks instead, the loop
        // stops at A.
        while (owner != context && owner instanceof ContextWrapper) {
            owner = ((ContextWrapper) owner).getBaseContext();
        }
        // cancelSureDialog sets the field to null, so the return below then gives null and the
        // caller builds a fresh dialog for its own activity.
        if (owner != context) {
            cancelSureDialog();
        }
        return alertDialog;
    }

    /**
     * Returns the field as it stands, without the ownership check heldFor makes, so it can be null
     * or belong to another activity.
     */
    public AlertDialog getAlertDialog() {
        return alertDialog;
    }


    /**
     * Title-and-text dialog with confirm and cancel buttons. The buttons get click handlers only
     * when a listener is given; with a null listener, only a cancelSureDialog call from elsewhere
     * closes it.
     */
    public void showInventoryDialog(Activity context, String title, String content, final ConfirmListener listener) {
        if (heldFor(context) == null) {
            // The dialog style comes from the theme passed here. Every dialog built in this class
            // uses the same theme and the same window animation.
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
            // show comes before the window content is set. Showing the dialog installs the alert's
            // default content, which would overwrite a layout set earlier.
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.dialog_style);
                // The layout has to provide the title, dialog_content, confirm and cancel ids.
                // findViewById returns null for a missing id, and the setText or
                // setOnClickListener call that follows then throws.
                window.setContentView(R.layout.inventory_detaile_dialog);
                TextView dialog_title = window.findViewById(R.id.title);
                TextView dialog_content = window.findViewById(R.id.dialog_content);
                dialog_title.setText(title);
                dialog_content.setText(content);
                alertDialog.setCanceledOnTouchOutside(false);
                // Neither the back key nor an outside tap closes the dialog, so only the buttons
                // or cancelSureDialog can.
                alertDialog.setCancelable(false);
                if (listener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The listener runs while the dialog is still held. A show call made
                            // from inside the listener for the same activity therefore finds this
                            // dialog, only re-shows it, and then it is dismissed by the line that
                            // follows.
                            listener.getConfirm(v);
                            cancelSureDialog();
                        }
                    });
                    window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelSureDialog();                        }
                    });
                }
            }
            alertDialog.setCanceledOnTouchOutside(false);
        } else {
            // Re-show path. The title, content and listener passed in this call are not applied to
            // the dialog already held.
            alertDialog.show();
        }
    }




    public void showAppUpDateDialog(Activity context, String title, String content, final ConfirmListener listener,boolean isShowquxiao) {
        if (heldFor(context) == null) {
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
            alertDialog.show();
        } else {
            alertDialog.show();
        }
    }

    /**
     * Same flow as showInventoryDialog but with the sure-style layout, where the title is a
     * RoundTextView. Only the confirm button is wired, and only when a listener is given.
     */
    public void showSureDialog(Activity context, String title, String content, final ConfirmListener listener) {
        if (heldFor(context) == null) {
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(R.layout.dialog_sure_style);
                RoundTextView dialog_title = window.findViewById(R.id.dialog_title);
                TextView dialog_content = window.findViewById(R.id.dialog_content);
                dialog_title.setText(title);
                // Both texts are set once, at build time. A later call that finds this dialog held
                // will not change them.
                dialog_content.setText(content);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (listener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.getConfirm(v);
                            cancelSureDialog();
                        }
                    });
                }
            }
            alertDialog.setCanceledOnTouchOutside(false);
        } else {
            alertDialog.show();
        }
    }

    /**
     * Input dialog with a fixed layout. Confirm hands the trimmed text of the invite-code field to
     * the listener, and cancel always dismisses.
     */
    public void showTypeDialog(Activity context, int layout, final ConfirmInputListener listener) {
        if (heldFor(context) == null) {
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no text-entry
                // view, which keeps the soft keyboard from appearing. Clearing it after the custom
                // layout is installed lets the EditText bring the keyboard up.
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(R.layout.dialog_sure_input);
                EditText etInviteCode = window.findViewById(R.id.et_invite_code);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (listener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Read at click time, not at build time, so it holds what the user
                            // typed. It is trimmed, so input of only spaces arrives as an empty
                            // string.
                            String content = etInviteCode.getText().toString().trim();
                            listener.getConfirm(v, content);
                            cancelSureDialog();
                        }
                    });
                }
                // Wired whatever the listener is, so the dialog can always be closed even when
                // confirm has no handler.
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
    //回显邀请码弹窗
    public void showTypeDialogNew(Activity context,String name,String phone,String invate,int layout, final ConfirmInputListener listener) {
        // Inviter details are written into a view inflated here before the dialog exists, and the
        // builder then places that view inside the alert frame. Null name, phone or invate leave
        // the matching view as it was inflated.
        if (heldFor(context) == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            // Inflated with no parent, so the views can be filled in before the dialog is created.
            View outerView = inflater.inflate(layout, null);
            RoundTextView tvname=outerView.findViewById(R.id.name);
            TextView btn_change = outerView.findViewById(R.id.btn_change);
            EditText et_code=outerView.findViewById(R.id.et_code);
            // Tapping the change button hides it, puts the cursor after the prefilled code and
            // makes the field focusable, so the code can be edited only after the user asks to.
            btn_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    btn_change.setVisibility(View.GONE);
                    et_code.setSelection(et_code.getText().length());
                    et_code.setFocusable(true);
                    et_code.setFocusableInTouchMode(true);
                    et_code.requestFocus();
                }
            });
            if(name !=null) {
                // The label prefix is joined with the name only when a name is given.
                tvname.setText("邀请人："+name);
            }
            TextView tvphone=outerView.findViewById(R.id.phone);
            if (phone !=null){
                tvphone.setText("手机号："+phone);
            }
            if (invate !=null){
                et_code.setText(invate);
                // The change button is made visible only when a code is prefilled. With no code,
                // its visibility is whatever the layout declares.
                btn_change.setVisibility(View.VISIBLE);
            }
            // Passing the view through setView lets the alert frame host it, unlike the
            // window.setContentView path, which replaces the whole content.
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).setView(outerView).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                // Looked up through the window, so it is the same et_code view that was inflated
                // above.
                EditText etInviteCode = window.findViewById(R.id.et_code);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (listener != null) {
                    // In this layout the confirming button has the login id. It passes the trimmed
                    // code to the listener and then dismisses.
                    window.findViewById(R.id.login).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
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


    /**
     * Generic dialog from any layout with a confirm id. It is the variant that an outside tap or
     * the back key may close.
     */
    public void showContentDialog(Activity context, int layout, final ConfirmListener listener) {
        if (heldFor(context) == null) {
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window == null) {
                // If there is no window, the dialog stays shown and held but has no content or
                // handlers, and later calls for this activity only re-show it.
                return;
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setWindowAnimations(R.style.dialog_style);
            // When a listener is given, the layout must contain a confirm id, or the click wiring
            // below throws.
            window.setContentView(layout);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            if (listener != null) {
                window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.getConfirm(v);
                        cancelSureDialog();
                    }
                });
            }
            // This overrides the false set a few lines up. Dialog.setCanceledOnTouchOutside(true)
            // also turns cancelable back on, so both an outside tap and the back key now close it.
            alertDialog.setCanceledOnTouchOutside(true);
            // Without this, closing by an outside tap would leave the field pointing at a
            // dismissed dialog. The next call would then only re-show that dialog instead of
            // building a new one.
            alertDialog.setOnDismissListener(clearOnDismiss);
        } else {
            alertDialog.show();
        }
    }
    /**
     * Same as showContentDialog except that it stays non-cancelable, so only confirm or
     * cancelSureDialog closes it.
     */
    public void showContentTiShi(Activity context, int layout, final ConfirmListener listener) {
        if (heldFor(context) == null) {
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window == null) {
                return;
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setWindowAnimations(R.style.dialog_style);
            window.setContentView(layout);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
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
     * Returns the window so the caller can find and fill views in the layout. It returns null on
     * the re-show path and when the dialog has no window.
     */
    public Window showContent(Activity context, int layout, final ConfirmListener listener) {
        Window window = null;
        if (heldFor(context) == null) {
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
            alertDialog.show();
            window = alertDialog.getWindow();
            if (window == null) {
                return window;
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setWindowAnimations(R.style.dialog_style);
            window.setContentView(layout);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            if (listener != null) {
                window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.getConfirm(v);
                        cancelSureDialog();
                    }
                });
            }
            // Wired even with a null listener, so the layout must always contain a cancel id.
            window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelSureDialog();
                }
            });
            alertDialog.setCanceledOnTouchOutside(false);
        } else {
            alertDialog.show();
        }
        return window;
    }


    /**
     * Bottom sheet that is always built new. It skips heldFor and assigns over any held dialog,
     * and it returns the dialog so the caller can find views in the inflated layout.
     */
    public AlertDialog showBottomAddressRecycle(Activity context, int layout) {
        alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
        alertDialog.show();
        Display display = context.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        // Full screen width by a fixed height of 410 dp converted to pixels. Example: at a density
        // of 2.0 that is 820 px.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width, DensityUtils.dp2px(context, 410.0F));
        View outerView = context.getLayoutInflater().inflate(layout, null, false);
        // Set through the dialog after show, with explicit layout params, so the inflated root
        // gets the width and height computed above.
        alertDialog.setContentView(outerView,layoutParams);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        // Docks the window at the screen bottom. The same dialog animation used by the other
        // dialogs applies.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialog_style);
        // As in showContentDialog, this also makes the dialog cancelable, so an outside tap or
        // back press closes it and clearOnDismiss clears the field.
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setOnDismissListener(clearOnDismiss);
        // Called on a dialog that is already showing, so no second window is added.
        alertDialog.show();
        return alertDialog;
    }


    /**
     * Like showContent, but it returns the dialog instead of its window: the held dialog on the
     * re-show path, or null when the new dialog has no window.
     */
    public AlertDialog showCerContent(Activity context, int layout, final ConfirmListener listener) {
        if (heldFor(context) == null) {
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window == null) {
                return null;
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setWindowAnimations(R.style.dialog_style);
            window.setContentView(layout);
            alertDialog.setCanceledOnTouchOutside(false);
            alertDialog.setCancelable(false);
            if (listener != null) {
                window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.getConfirm(v);
                        cancelSureDialog();
                    }
                });
            }
            window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cancelSureDialog();
                }
            });
            alertDialog.setCanceledOnTouchOutside(false);
        } else {
            alertDialog.show();
        }
        return alertDialog;
    }

    /**
     * Confirm-only dialog from a caller-supplied layout. It is non-cancelable, and only confirm or
     * cancelSureDialog closes it.
     */
    public void    wxPayDialog(Activity context, int layout, final ConfirmListener listener_sq) {

        if (heldFor(context) == null) {
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(layout);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);

                if (listener_sq != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener_sq.getConfirm(v);
                            cancelSureDialog();
                        }
                    });
                }
            }
            alertDialog.setCanceledOnTouchOutside(false);
        } else {
            alertDialog.show();
        }
    }

    /**
     * Both confirm and the cancle button are wired only when a listener is given. An outside tap
     * or the back key can close the dialog either way.
     */
    public void  TicketCommitDialog(Activity context, int layout, final ConfirmListener listener_sq) {

        if (heldFor(context) == null) {
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(layout);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);

                if (listener_sq != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener_sq.getConfirm(v);
                            cancelSureDialog();
                        }
                    });
                    // The id is spelled cancle in the layouts this method uses, and the layout
                    // must define it whenever a listener is passed.
                    window.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelSureDialog();
                        }
                    });
                }

            }
            // Enables outside-tap and back-key closing, with the field cleared by clearOnDismiss
            // on that path.
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setOnDismissListener(clearOnDismiss);
        } else {
            alertDialog.show();
        }
    }

    /**
     * Confirm-only variant that an outside tap or the back key may also close.
     */
    public void outLinPaiDialog(Activity context, int layout, final ConfirmListener listener_sq) {

        if (heldFor(context) == null) {
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(layout);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);

                if (listener_sq != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener_sq.getConfirm(v);
                            cancelSureDialog();
                        }
                    });
                }

            }
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setOnDismissListener(clearOnDismiss);
        } else {
            alertDialog.show();
        }
    }


    /**
     * Always replaces whatever is held, even a dialog for the same activity, so every call builds
     * a fresh dialog with the current layout and listener.
     */
    public void   outgiftDialog(Activity context, int layout, final ConfirmListener listener) {

        if (alertDialog != null){
            // After this the field is null, so heldFor finds nothing and the build branch always
            // runs.
            cancelSureDialog();
        }
        if (heldFor(context) == null) {
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(layout);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (listener != null ) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.getConfirm(v);
                            cancelSureDialog();
                        }
                    });
                    window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelSureDialog();
                        }
                    });

                }

            }
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setOnDismissListener(clearOnDismiss);
        } else {
            alertDialog.show();
        }
    }



    /**
     * Like outgiftDialog, it always builds anew, and it returns the dialog. Confirm passes an
     * empty string as content because this layout has no input field.
     */
    public AlertDialog  showGiftPassOrUnPass(Activity context, int layout, final ConfirmInputListener listener_sq) {
        if (alertDialog != null){
            cancelSureDialog();
        }
        if (heldFor(context) == null) {
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(layout);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);

                if (listener_sq != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The content argument is always an empty string here.
                            listener_sq.getConfirm(v,"");
                            cancelSureDialog();
                        }
                    });
                    window.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelSureDialog();
                        }
                    });
                }

            }
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setOnDismissListener(clearOnDismiss);
        } else {
            alertDialog.show();
        }
        return  alertDialog;
    }

    /**
     * The title is written into the inflated view before the dialog is built, so the layout must
     * contain a title id.
     */
    public void showPlayBackSubmit(Activity context, int layout, String title, final ConfirmListener listener_sq) {
        if (heldFor(context) == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View outerView = inflater.inflate(layout, null);
            TextView title_view = outerView.findViewById(R.id.title);
            title_view.setText(title);
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).setView(outerView).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (listener_sq != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener_sq.getConfirm(v);
                            cancelSureDialog();
                        }
                    });
                    window.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelSureDialog();
                        }
                    });
                }

            }
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setOnDismissListener(clearOnDismiss);
        } else {
            alertDialog.show();
        }
    }

    /**
     * 显示蓝牙选择弹窗
     * @param context
     * @param layout
     * @param listener_sq
     */
    public void   showBlueSelect(Activity context, int layout, final ConfirmListener listener_sq) {

        // The layout is inflated and handed to the builder. Confirm and cancle are wired only when
        // a listener is given, and an outside tap or back press also closes the dialog.
        if (heldFor(context) == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View outerView = inflater.inflate(layout, null);
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).setView(outerView).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);

                if (listener_sq != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener_sq.getConfirm(v);
                            cancelSureDialog();
                        }
                    });
                    window.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cancelSureDialog();
                        }
                    });
                }

            }
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setOnDismissListener(clearOnDismiss);
        } else {
            alertDialog.show();
        }
    }

    /**
     * 显示蓝牙连接弹窗
     * @param context
     * @param layout
     * @param listener_sq
     */
    public void   showBlueConnect(Activity context, int layout, final ConfirmListener listener_sq) {

        if (heldFor(context) == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View outerView = inflater.inflate(layout, null);
            // Same as showBlueSelect except that only the confirm button is wired.
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).setView(outerView).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);

                if (listener_sq != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener_sq.getConfirm(v);
                            cancelSureDialog();
                        }
                    });
                }

            }
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setOnDismissListener(clearOnDismiss);
        } else {
            alertDialog.show();
        }
    }





    /**
     * Shows HTML content in a web view and returns the dialog so the caller can handle the confirm
     * button, which this method only marks activated once the whole text has been seen. The web
     * view setup after the branch runs on both paths, so re-showing a held dialog reloads it with
     * the new content.
     */
    public AlertDialog showSignDialog(Activity context, String content) {
        if (heldFor(context) == null) {
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(R.layout.dialog_sign_contract);
            }
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setOnDismissListener(clearOnDismiss);
            // This second show call on an already-visible dialog has no further effect.
            alertDialog.show();
        } else {
            alertDialog.show();
        }


        // Assumes the window is non-null on both paths. The layout must hold a NewWebView with the
        // txContent id.
        NewWebView mAgentWeb = alertDialog.getWindow().findViewById(R.id.txContent);
        WebSettings webSettings = mAgentWeb.getSettings();
        // JavaScript has to be on for the javascript: URLs that onPageFinished loads to define and
        // run the image-resizing function.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(false);
        mAgentWeb.setWebViewClient(new NewWebView.MyWebviewClient() {
            //网页加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The pixel screen width is converted to dp and 40 is taken off to give the
                // largest allowed image width. Example: 1080 px at density 3 is 360 dp, which
                // gives the string 320.0.
                int width1 = ScreenUtil.getScreenWidth(mAgentWeb.getContext());
                int pxwidth = DensityUtils.dp2px(mAgentWeb.getContext(), 50.0F);
                String width2 = String.valueOf(DensityUtils.px2dp(mAgentWeb.getContext(), width1) - 40.0F);

                // Defines ResizeImages. For each image in the page that is wider than the computed
                // width, it sets the image width to that value.
                String javascript =
                        "javascript:function ResizeImages() {" +
                                "var myimg,oldwidth;" +
                                "var maxwidth = document.body.clientWidth;" + //屏幕宽度
                                "for(i=0;i <document.images.length;i++){" +
                                "myimg = document.images[i];" +
                                "if(myimg.width > " + width2 + "){" +
                                "oldwidth = myimg.width;" +
                                "myimg.width =" + width2 + ";" +
                                "}" +
                                "}" +
                                "}";
                // The first URL only defines the function, and the second one calls it. The calls
                // have to stay in that order.
                view.loadUrl(javascript);
                view.loadUrl("javascript:ResizeImages();");
                // After 200 ms the view is measured with unspecified specs, which gives the full
                // content height. It is compared with the view's laid-out height, and when
                // everything already fits there is nothing to scroll, so confirm is activated at
                // once.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        view.measure(0, 0);
                        // Despite its name, this variable holds the measured content height.
                        int width = view.getMeasuredHeight();
                        int height = view.getHeight();
                        if (width <= height) {
                            alertDialog.getWindow().findViewById(R.id.confirm).setActivated(true);
                        }
                    }
                }, 200);

            }
        });
        // The transparent color is set first, then the background drawable, so the drawable is
        // what shows behind the page.
        mAgentWeb.setBackgroundColor(0x00000000);
        mAgentWeb.setBackgroundResource(R.drawable.sign_web_bg);
        // With a null base URL, relative links in the HTML have no base to resolve against. The
        // empty MIME type leaves the content type to the web view.
        mAgentWeb.loadDataWithBaseURL(null, content, "", "utf-8", null);
        mAgentWeb.setOnScrollChangeListener(new NewWebView.OnScrollChangeListener() {
            @Override
            public void onPageEnd(int l, int t, int oldl, int oldt) {
                // Reaching the end of the page by scrolling is the other way the confirm view
                // becomes activated.
                alertDialog.getWindow().findViewById(R.id.confirm).setActivated(true);
            }

            @Override
            public void onPageTop(int l, int t, int oldl, int oldt) {

            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {

            }
        });

        return alertDialog;

    }


    /**
     * Update dialog whose cancel button ends the app. It finishes every tracked activity and exits
     * the process. The dialog cannot be cancelled, so confirm or exit are the only ways out.
     */
    public void showQiangzhi(Activity context, int layout, final ConfirmListener listener,String text
            , String number){
        if (heldFor(context) == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View outerView = inflater.inflate(layout, null);
            TextView viewById = outerView.findViewById(R.id.uptext);
            TextView application_member = outerView.findViewById(R.id.undate);
            // The number and text go into views of the inflated layout before the dialog is built.
            application_member.setText(number);
            // Literal "/n" sequences in the text become real line breaks. Example: "a/nb" shows as
            // two lines. A null text would throw here.
            String replace = text.replace("/n", "\n");
            viewById.setText(replace);
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).setView(outerView).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (listener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.getConfirm(v);
                            cancelSureDialog();
                        }
                    });
                }
                window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // Finishes the tracked activities before System.exit ends the process, so
                       // no further dialog code runs after this.
                       AppManager.getInstance().finishAllActivity();
                        System.exit(0);
                    }
                });
            }
            alertDialog.setCanceledOnTouchOutside(false);
        } else {
            alertDialog.show();
        }
    }

    /**
     * Rules dialog with only a cancel button. The text is set once at build time, and an outside
     * tap or the back key also closes it.
     */
    public void showJiFenGuiZe(Activity context, int layout, String text){
        if (heldFor(context) == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View outerView = inflater.inflate(layout, null);
            TextView tv_guize = outerView.findViewById(R.id.tv_guize);
            tv_guize.setText(text);
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).setView(outerView).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       cancelSureDialog();
                    }
                });
            }
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setOnDismissListener(clearOnDismiss);
        } else {
            alertDialog.show();
        }
    }

    /**
     * Called with the clicked view. Most show methods call it just before they dismiss the dialog,
     * but some leave closing to the listener.
     */
    public interface ConfirmListener {
        void getConfirm(View view);
    }

    public interface CancelListener {
        void getCancel(View view);
    }

    /**
     * content is the user's input: trimmed in the invite-code dialogs, untrimmed in
     * showSetBateDialog, and an empty string from showGiftPassOrUnPass.
     */
    public interface ConfirmInputListener {
        void getConfirm(View view, String content);
    }
    /**
     * Used by showAuthenSocore, which passes the score as a string and the extra string given to
     * that method.
     */
    public interface ConfirmInputListenerTo {
        void getConfirm(View view, String content,String income);
    }
    /**
     * Used by showUpdateBagDialog to report focus changes of the invite-code field, along with the
     * image view at its right.
     */
    public interface EditTextViewListener {
        void getEditText(View view, boolean hasFocus,ImageView iv_right);
    }

    /**
     * 显示推送弹窗
     *
     * @param context
     * @param layout
     * @param listener
     */
    public void showNotifitionDialog(Activity context, int layout, final HomeDialogBean.DataBean.ListBean listBean, final ConfirmListener listener) {
        // Pop-up driven by a list bean. The bean supplies the background image, how the pop-up
        // closes and whether a tap opens a detail page. The close buttons only call the listener,
        // so closing the dialog is left to that listener.
        if (heldFor(context) == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View outerView = inflater.inflate(layout, null);
            GlideImageView dailog_bg = outerView.findViewById(R.id.dailog_bg);
            dailog_bg.load(listBean.getTarget());

            TextView tvTimer = outerView.findViewById(R.id.cancel_timer);
            TextView cancle = outerView.findViewById(R.id.cancel);
            // getClose_type and getJump_type must not be null, or equals throws. Close types other
            // than the two handled here leave both close views as the layout declares them.
            if (listBean.getClose_type().equals("hand")) {//手动
                tvTimer.setVisibility(View.GONE);
                cancle.setVisibility(View.VISIBLE);
            } else if (listBean.getClose_type().equals("timing")) {//定时
                tvTimer.setVisibility(View.VISIBLE);
                cancle.setVisibility(View.GONE);
                tvTimer.setEnabled(false);
                // The countdown view is disabled while the timer runs, so its click handler does
                // nothing until showTimer enables it at the end.
                showTimer(tvTimer, listBean.getWaittime(), context);
            }

            alertDialog = new AlertDialog.Builder(context, R.style.dialog).setView(outerView).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (listener != null) {
                    window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // No dismiss here. The listener decides when to call cancelSureDialog.
                            listener.getConfirm(v);
                        }
                    });
                    window.findViewById(R.id.cancel_timer).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.getConfirm(v);
                        }
                    });

                    // A jump type of no leaves the image area without a click handler. Any other
                    // value makes a tap dismiss the dialog and then navigate.
                    if (!listBean.getJump_type().equals("no")) {
                        window.findViewById(R.id.relativeLayout).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //去详情
                                cancelSureDialog();
                                go(context, listBean);

                            }
                        });
                    }
                }
            }
            alertDialog.setCanceledOnTouchOutside(false);
        } else {
            alertDialog.show();
        }
    }


    /**
     * Scrollable HTML notice whose cancel button works only once the user has reached the end of
     * the text. The bean's cancel flag is the shared state between the scroll listener and the
     * click handler.
     */
    public void showAnswer(Activity context, int layout, final HomeDialogBean.DataBean.ListBean listBean, final ConfirmListener listener
            ) {
        if (heldFor(context) == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View outerView = inflater.inflate(layout, null);
            RelativeLayout relativeLayout = outerView.findViewById(R.id.relativeLayout);
            NestedScrollView scrollView = outerView.findViewById(R.id.scrollView);
            GlideImageView dailog_bg = outerView.findViewById(R.id.dailog_bg);
            TextView tv = outerView.findViewById(R.id.content_dialog);
            dailog_bg.load(listBean.getTarget());
            // HTML images are fetched by the image getter, which is given the target TextView so
            // it can update the text once they load.
            tv.setText(Html.fromHtml(listBean.getContent(), new ImageGetterUtils.MyImageGetter(context, tv), null));
            TextView cancelText = outerView.findViewById(R.id.cancel);
            cancelText.setText(listBean.getFooter_txt());
            // Reset each time the dialog is built, so a bean reused from an earlier showing has to
            // be scrolled again.
            listBean.setIs_cancle(false);
            //滑动到底部后才允许取消
            scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                @Override
                public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The flag is allowed either when the content is shorter than the scroll view,
                    // or when scrollY equals the exact bottom offset. For example, content 1000
                    // high in a 400 view needs scrollY 600. Content that fits never scrolls; the
                    // cancel click lets it close because the view cannot scroll further.
                    if (scrollView.getMeasuredHeight() > scrollView.getChildAt(0).getMeasuredHeight()||scrollY == scrollView.getChildAt(0).getMeasuredHeight() - scrollView.getMeasuredHeight()){
                        listBean.setIs_cancle(true);
                    }
                }
            });
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).setView(outerView).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (listener != null) {
                    window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Until the flag is set or the end of the text is in view, tapping
                            // cancel only shows a toast telling the user to scroll to the bottom.
                            if (listBean.isIs_cancle() || !scrollView.canScrollVertically(1)) {
                                // The listener is called without a dismiss, so it has to close the
                                // dialog itself.
                                listener.getConfirm(v);
                            } else {
                                ToastUtils.showShort("滑动到底部取消");
                            }
                        }
                    });
                }
                if (!listBean.getJump_type().equals("no")) {
                    // Unlike showNotifitionDialog, a tap navigates without dismissing, so the
                    // pop-up stays held while the detail page opens.
                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //去详情
                            go(context, listBean);

                        }
                    });
                }
            }
            alertDialog.setCanceledOnTouchOutside(false);
        } else {
            alertDialog.show();
        }
        return;
    }


    /**
     * Single-text notice that the whole dialog view confirms. Tapping anywhere on the root view
     * calls the listener and dismisses.
     */
    public void showContentVipTiShi(Activity context, int layout, String vip,String time, final ConfirmListener listener) {
        if (heldFor(context) == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View outerView = inflater.inflate(layout, null);
            TextView viewById = outerView.findViewById(R.id.dialog_content);
            // The resource string is formatted with vip as the first argument and time as the
            // second.
            String format = String.format(context.getResources().getString(R.string.dialog_add_price), vip, time);
            viewById.setText(format);
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).setView(outerView).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (listener != null) {
                    // The click handler sits on the inflated root view, not on a button, so a tap
                    // on any part of the content that does not handle clicks itself confirms.
                    outerView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.getConfirm(v);
                            cancelSureDialog();
                        }
                    });
                }
            }
            alertDialog.setCanceledOnTouchOutside(false);
        } else {
            alertDialog.show();
        }
    }

    /**
     * Same layout handling as showQiangzhi, but cancel only dismisses, and an outside tap or the
     * back key also closes the dialog.
     */
    public void showPuTongGengXin(Activity context, int layout, final ConfirmListener listener, String text
            ,String number){
        if (heldFor(context) == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View outerView = inflater.inflate(layout, null);
            TextView viewById = outerView.findViewById(R.id.uptext);
            TextView application_member = outerView.findViewById(R.id.undate);
            application_member.setText(number);
            // "/n" sequences become real line breaks, as in showQiangzhi.
            String replace = text.replace("/n", "\n");
            viewById.setText(replace);
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).setView(outerView).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (listener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.getConfirm(v);
                            cancelSureDialog();
                        }
                    });
                }
                window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelSureDialog();
                    }
                });
            }
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setOnDismissListener(clearOnDismiss);
        } else {
            alertDialog.show();
        }
    }


    /**
     * 显示
     *  微信二维码
     *
     * @param context
     * @param layout
     * @param listener
     */
    public void showWechartCode(Activity context, int layout,String url, final ConfirmListener listener) {

        // Shows an image loaded from a URL. A long press on it saves the picture from that URL to
        // the device.
        if (heldFor(context) == null) {

            LayoutInflater inflater = LayoutInflater.from(context);
            View outerView = inflater.inflate(layout, null);
            ImageView ivCodeWechart=outerView.findViewById(R.id.code_w);
            // Glide loads asynchronously, so the image may appear after the dialog is already on
            // screen.
            Glide.with(context).load(url).into(ivCodeWechart);
            ivCodeWechart.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    SaveNetPhotoUtils.savePhoto(context,url);
                    // Returning false leaves the long press unconsumed, so other long-click
                    // handling on the view can still run.
                    return false;
                }
            });
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).setView(outerView).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (listener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.getConfirm(v);
                            cancelSureDialog();
                        }
                    });

                }



            }
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setOnDismissListener(clearOnDismiss);
        } else {
            alertDialog.show();
        }
    }



    /**
     * Confirmation dialog. Cancle is always wired, confirm only when a listener is given, and an
     * outside tap or the back key also closes it.
     */
    public void showCancleManberDialog(Activity context, int layout, final ConfirmListener listener) {

        if (heldFor(context) == null) {

            alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(layout);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (listener != null ) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.getConfirm(v);
                            cancelSureDialog();


                        }
                    });

                }
                window.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelSureDialog();
                    }
                });

            }
            alertDialog.setCanceledOnTouchOutside(true);
            alertDialog.setOnDismissListener(clearOnDismiss);
        } else {
            alertDialog.show();
        }
    }

    /**
     * 启动页弹窗
     * @param context
     * @param layout
     * @param listener
     */
    public void showSplashDialog(Activity context, int layout, final ConfirmListener listener
    ) {
        // Agreement dialog with confirm, two document links and an exit button. Confirm and the
        // links are wired only when a listener is given, while cancel always finishes every
        // activity and exits the process.
        if (heldFor(context) == null) {
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(layout);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (listener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.getConfirm(v);
                            cancelSureDialog();
                        }
                    });
                }
                //用户协议
                if (listener != null) {
                    window.findViewById(R.id.dialog_xie_yi).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //去协议界面
                            IMyProvider mMyProvider =(IMyProvider)ARouter.getInstance().build("/module_my/view/activity").navigation();
                            if (mMyProvider != null) {
                                Bundle bundle = new Bundle();
                                // Type 1 is sent from the dialog_xie_yi link and type 2 from the
                                // dialog_yin_si link, so the same provider call opens different
                                // documents.
                                bundle.putInt("xie_yi_type", 1);
                                mMyProvider.goAgreemetActivity(context, bundle);
                            }
                        }
                    });
                }
                //隐私政策
                if (listener != null) {
                    window.findViewById(R.id.dialog_yin_si).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //去协议界面
                            IMyProvider mMyProvider =(IMyProvider)ARouter.getInstance().build("/module_my/view/activity").navigation();
                            if (mMyProvider != null) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("xie_yi_type", 2);
                                mMyProvider.goAgreemetActivity(context, bundle);
                            }
                        }
                    });
                }
                window.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //退出程序
                        AppManager.getInstance().finishAllActivity();
                        System.exit(0);
                    }
                });
            }
            alertDialog.setCanceledOnTouchOutside(false);


            // Runs only in the build branch, after the handlers are wired. The layout must contain
            // a TextView with the txContent id.
            TextView tx=window.findViewById(R.id.txContent);
            //设置指定文字大小
            Context mContext = window.getContext();
            String tip_content = mContext.getResources().getString(R.string.tip_content);
            SpannableString textSpanned = new SpannableString(tip_content);
            //文字大小
            int fontSize = DensityUtils.dp2px(mContext, 16.0F);
            // tip_content must contain a colon and both marker phrases. indexOf returns -1 when
            // one is missing, and setSpan then throws for a negative start or end.
            int headIndex =tip_content.indexOf(":");//开头到冒号的文字
            String head = "打开手机/电话权限";
            int fontIndex =tip_content.indexOf(head);
            String con = "打开存储权限";
            int fontIndex4 =tip_content.indexOf(con);



            //各处大小
            textSpanned.setSpan(new AbsoluteSizeSpan(fontSize), 0, headIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Each marker phrase gets both the larger size and bold over exactly its own length.
            // With exclusive-exclusive flags, text inserted at either edge later does not take the
            // style.
            textSpanned.setSpan(new AbsoluteSizeSpan(fontSize), fontIndex, fontIndex+head.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textSpanned.setSpan(new StyleSpan(Typeface.BOLD), fontIndex, fontIndex+head.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            textSpanned.setSpan(new AbsoluteSizeSpan(fontSize), fontIndex4, fontIndex4+con.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textSpanned.setSpan(new StyleSpan(Typeface.BOLD), fontIndex4, fontIndex4+con.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tx.setText(textSpanned);

        } else {
            alertDialog.show();
        }
    }

    /**
     * 显示输入邀请码弹窗
     *
     * @param context
     * @param layout
     * @param listener
     */
    public void showUpdateBagDialog(Activity context, int layout, final EditTextViewListener editTextViewListener, final ConfirmListener listener) {
        // Input dialog whose confirm button does not dismiss it. The listener has to validate and
        // call cancelSureDialog itself, while dialog_cancel always closes it.
        if (heldFor(context) == null) {
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                window.setContentView(layout);
                // Passed along to the focus callback so the caller can change the icon next to the
                // field as focus moves.
                ImageView iv_invite_right = window.findViewById(R.id.iv_invite_right);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);

                if (editTextViewListener != null) {
                    EditText etInviteCode = window.findViewById(R.id.et_invite_code);
                    // The focus handler is installed only when an edit-text listener is given.
                    // Without one, focus changes go unreported.
                    etInviteCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View v, boolean hasFocus) {
                            editTextViewListener.getEditText(v, hasFocus, iv_invite_right);

                        }
                    });

                }

                if (listener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.getConfirm(v);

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



    /**
     * 显示考试分数
     *
     * @param context
     * @param layout
     * @param listener
     */
    public void showAuthenSocore(Activity context, int layout, final int socore,final String s,int pass, final ConfirmInputListenerTo listener) {
        // Result dialog for an exam score. The pass or fail styling is chosen before the dialog is
        // built, and commit reports the score and s to the listener.
        if (heldFor(context) == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View outerView = inflater.inflate(layout, null);
            ImageView bg_tltle= outerView.findViewById(R.id.bg_tltle);
            TextView fen=outerView.findViewById(R.id.fen);
            TextView t = outerView.findViewById(R.id.t);
            TextView tishi = outerView.findViewById(R.id.tishi);
            RoundTextView commit=outerView.findViewById(R.id.commit);
            // The score is written into the total-score label with its prefix and suffix.
            fen.setText("总分 ："+socore+"分");

            // A score equal to the threshold passes. Example: with pass 60, a score of 60 gets the
            // success image, color, texts and button, and 59 gets the failure set.
            if (socore >= pass){
                bg_tltle.setBackground(context.getResources().getDrawable(R.mipmap.authenticaton_title_success_bg));
                t.setTextColor(context.getResources().getColor(R.color.au_t_bg));
                t.setText("恭喜您， 答题成功！");
                tishi.setText("亲，恭喜通过答题哟~");
                commit.setText("确认");
                commit.setBackground(context.getResources().getDrawable(R.drawable.bg_auth_success));
            }else{
                bg_tltle.setBackground(context.getResources().getDrawable(R.mipmap.authenticaton_title_faile_bg));
                t.setTextColor(context.getResources().getColor(R.color.au_t_fail_bg));
                t.setText("很遗憾， 答题失败！");
                tishi.setText("亲，就差一点点哦，再接再厉！");
                commit.setBackground(context.getResources().getDrawable(R.drawable.bg_auth_fail));
                commit.setText("重新答题");
            }
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).setView(outerView).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (listener != null) {
                    window.findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The score is sent as a decimal string, for example "85", together
                            // with the unchanged s argument.
                            listener.getConfirm(v,socore+"",s);
                            cancelSureDialog();

                        }
                    });
                }
                // Always wired, so the layout must contain cancle even when no listener is given.
                window.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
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
    /**
     * 显示会员资料
     *
     * @param context
     * @param layout
     * @param listener
     */
    public void showMemberInfor(Activity context, int layout, final ConfirmListener listener,String text) {
        // Text dialog with a confirm and a cancle button. The text goes into dialog_content before
        // the dialog is built.
        if (heldFor(context) == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View outerView = inflater.inflate(layout, null);
            TextView viewById = outerView.findViewById(R.id.dialog_content);
            viewById.setText(text);
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).setView(outerView).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (listener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.getConfirm(v);
                            cancelSureDialog();

                        }
                    });
                }
                window.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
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


    /**
     * Number-entry dialog. The keyboard is requested for the field, input that is only a lone zero
     * is cleared, and an empty value is refused with a toast.
     */
    public void showSetBateDialog(Activity context, int layout, final ConfirmInputListener listener) {
        if (heldFor(context) == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            View outerView = inflater.inflate(layout, null);
            EditText editText=outerView.findViewById(R.id.editText);
            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    String head_zero="^0";
                    // matches needs the whole text to fit the pattern, so only text equal to "0"
                    // is cleared. Example: typing 0 into an empty field empties it, while "10" or
                    // "05" are kept. Setting "" calls the watcher again, but the empty text does
                    // not match, so it does not loop.
                    if (editText.getText().toString().matches(head_zero))
                        editText.setText("");
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            KeyboardUtils.showSoftInput(editText);
            alertDialog = new AlertDialog.Builder(context, R.style.dialog).setView(outerView).create();
            alertDialog.show();
            Window window = alertDialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                window.setWindowAnimations(R.style.dialog_style);
                alertDialog.setCanceledOnTouchOutside(false);
                alertDialog.setCancelable(false);
                if (listener != null) {
                    window.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                             String s=editText.getText().toString();
                            // Empty input shows a toast and returns, so the dialog stays open for
                            // another try.
                            if (s == null || s.isEmpty()) {
                                ToastUtils.showShort("请输入目标次数");
                                return;
                            }
                                listener.getConfirm(v,s);
                            // The keyboard is hidden before the dismiss, while the field is still
                            // attached to a window.
                            KeyboardUtils.hideSoftInput(editText);
                            cancelSureDialog();
                        }
                    });
                }
                window.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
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



    /**
     * Every button handler in this class ends here. Calling it with nothing held does nothing.
     */
    public void cancelSureDialog() {
        if (alertDialog != null) {
            // dismiss also fires clearOnDismiss on dialogs that carry it, and the field is already
            // this dialog at that point, so both paths leave it null.
            alertDialog.dismiss();
            alertDialog = null;
        }
    }


    /**
     * A single countdown value for the whole singleton. A second showTimer call resets it for any
     * countdown still running.
     */
    private int min;

    /**
     * Counts down once a second on the UI thread. It shows the remaining seconds, then enables the
     * view, clears its text and cancels the timer.
     */
    private void showTimer(TextView tv, int time, Activity context) {
        // The first tick runs at once and subtracts one. Example: time 3 shows 3, 2, 1, 0 at
        // one-second steps, and the fifth tick takes min to -1 and ends the countdown.
        min = time + 1;
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The Timer runs on its own background thread, so each tick posts its view updates
                // to the UI thread.
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        min--;
                        if (min < 0) {
                            tv.setEnabled(true);
                            tv.setText("");
                            tv.setBackground(context.getResources().getDrawable(R.drawable.bg_time_cancle));
                            // Cancelling from inside the posted runnable stops later ticks. No
                            // further runnables are queued after this one.
                            timer.cancel();
                        } else {
                            tv.setText(min + "");
                        }

                    }
                });

            }
        }, 0, 1000);

    }

    /**
     * Reads the page label, data id and Android URL from the bean's page route and passes them to
     * GotoDetailUtil. The page route must not be null.
     */
    private void go(Activity activity, HomeDialogBean.DataBean.ListBean bean) {
        String page_label = bean.getPageRoute().getLabel();
        String page_id = bean.getPageRoute().getData_id();
        String link = bean.getPageRoute().getAndroid_url();
        GotoDetailUtil.getInstance().goDetailActivity(activity, page_label, page_id, link);
    }

}
