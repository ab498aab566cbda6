/*
 * Binds a bank card through two server requests. The user picks savings or credit card from a
 * dialog, which also shows or hides the expiry and CVV fields. The bind button validates the
 * input, maps the chosen text to bankType 1 or 2, and calls requestBindCardInfo. When the first
 * request answers, an input dialog asks for the SMS code. Confirming a non-empty code sends the
 * card number and code through requestBindCardInfoTwo, and its success closes the screen. A stored
 * "BANK" value decides whether the real-name link shows; that link opens the real-name screen
 * through the shop provider.
 */
package com.project.module_shop.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.InputDialog;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.router.RouterCore.IShopProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @description:银行卡绑定
 */
public class PayBindBankActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar mTitleBar;
    @BindView(R2.id.tv_card_type)
    TextView tvCardType;
    @BindView(R2.id.et_card_num)
    EditText etCardNum;
    @BindView(R2.id.card_num)
    TextView cardNum;
    @BindView(R2.id.et_card_time)
    EditText etCardTime;
    @BindView(R2.id.card_time)
    TextView cardTime;
    @BindView(R2.id.et_card_code)
    EditText etCardCode;
    @BindView(R2.id.resust_name)
    TextView resustName;
    @BindView(R2.id.card_code)
    TextView card_code;
    /**
     * Set to 1 for a savings card and 2 for a credit card on each bind click, from the type text.
     * It is sent as the card type of the first request.
     */
    private int bankType;
    /**
     * Holds the first request's subscription so onDestroy can cancel it.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Activity不使用默认标题栏
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Disposing before super.onDestroy cancels a pending request, so its callbacks don't touch
        // views or open a dialog after the screen is gone.
        mDisposables.dispose();
        super.onDestroy();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_pay_bind;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置状态栏透明
        StatusBar.setTransparent(this);
        mTitleBar.setTitle("绑定银行卡");
        //TitleBar初始化沉浸式
        mTitleBar.setImmersive(true);
        //TitleBar设置监听事件
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's left button just closes the screen without binding.
                finish();
            }
        });
        // A stored "BANK" value of 5 hides the real-name link and 1 shows it. Any other value
        // leaves the visibility set by the layout.
        int is_me = SPUtils.getInstance().getInt("BANK");
        if (is_me == 5) {
            resustName.setVisibility(View.GONE);
        } else if (is_me == 1) {
            resustName.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
    }

    @OnClick({R2.id.tv_card_type, R2.id.et_card_time, R2.id.tv_btn_bind, R2.id.resust_name})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_card_type) {
            // Index 0 is the savings card and 1 the credit card. The index drives field visibility
            // below, while the text written to tvCardType later decides bankType.
            final String[] strArr = {"储蓄卡", "信用卡"};
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(PayBindBankActivity.this);
            alertBuilder.setTitle("证件类型：");
            alertBuilder.setItems(strArr, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tvCardType.setText(strArr[which]);
                    // Savings cards hide both the label and the field for expiry and CVV. Credit
                    // cards show all four.
                    if (which == 0) {
                        etCardTime.setVisibility(View.GONE);
                        cardTime.setVisibility(View.GONE);
                        etCardCode.setVisibility(View.GONE);
                        card_code.setVisibility(View.GONE);
                    } else {
                        card_code.setVisibility(View.VISIBLE);
                        etCardCode.setVisibility(View.VISIBLE);
                        cardTime.setVisibility(View.VISIBLE);
                        etCardTime.setVisibility(View.VISIBLE);
                    }
                }
            });
            // With cancel turned off, back or an outside tap won't close the dialog; only picking
            // an entry does.
            alertBuilder.setCancelable(false);
            alertBuilder.show();
        } else if (view.getId() == R.id.et_card_time) {
        } else if (view.getId() == R.id.tv_btn_bind) {
            // All four inputs are read and trimmed, even the expiry and CVV that stay hidden for a
            // savings card. Those values are still sent with the request.
            String card = etCardNum.getText().toString().trim();
            String cardtype = tvCardType.getText().toString().trim();
            String card_time = etCardTime.getText().toString().trim();
            String scode = etCardCode.getText().toString().trim();
            // Checks run in order and stop at the first failure with a toast: card type, card
            // number, then expiry and CVV for credit cards.
            if (cardtype.isEmpty()) {
                ToastUtils.showShort("请选择银行卡类别");
                return;
            }
            if (card.isEmpty()) {
                ToastUtils.showShort("请填写卡号");
                return;
            }
            // For example, choosing the credit entry sets bankType to 2, so an empty expiry stops
            // at the toast and no request goes out.
            if ("储蓄卡".equals(cardtype)) {
                bankType = 1;
            } else if ("信用卡".equals(cardtype)) {
                bankType = 2;
            }
            if (bankType == 2) {
                if (card_time.isEmpty()) {
                    ToastUtils.showShort("请信用卡有效期");
                    return;
                }
                if (scode.isEmpty()) {
                    ToastUtils.showShort("请填写CVV码");
                    return;
                }
            }
            //绑定银行卡
            requestBindCardInfo(card, bankType, card_time, scode);
        } else if (view.getId() == R.id.resust_name) {
            //去往实名认证
            IShopProvider shopProvider = (IShopProvider) ARouter.getInstance()
                    .build("/module_shop/view/activity").navigation();
            // The real-name screen opens only when the route resolves, and this screen stays open
            // underneath it.
            if (shopProvider != null) {
                shopProvider.goPayRealNameActivity(PayBindBankActivity.this);
            }
        }

    }

    /**
     * 绑定银行卡
     *
     * @param cardnum
     * @param bankType
     * @param endtime
     * @param scode
     */
    private void requestBindCardInfo(String cardnum, int bankType, String endtime, String scode) {
      // The first step sends type, number, expiry and code on the io scheduler and delivers the
      // result on the main thread. Its subscription goes into mDisposables.
      CommonModule.createrRetrofit().gobindBankOne(bankType, cardnum, endtime, scode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<BaseBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposables.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse<List<BaseBean.DataBean>> result) {
                        // The server message is shown as a toast, then the code dialog opens
                        // whatever that message says.
                        ToastUtils.showShort(result.getMsg());
                        // With auto-dismiss off, an empty confirm keeps the dialog open with a
                        // toast. Only a non-empty code or cancel closes it.
                        new InputDialog.Builder(PayBindBankActivity.this)
                                .setTitle("验证码")
                                .setHint("请填写短信验证码")
                                .setConfirm(getString(R.string.common_confirm))
                                .setCancel(getString(R.string.common_cancel))
                                .setAutoDismiss(false)
                                .setListener(new InputDialog.OnListener() {
                                    @Override
                                    public void onConfirm(BaseDialog dialog, String content) {
                                        if (content.isEmpty()) {
                                            ToastUtils.showShort("请输入手机验证码");
                                        } else {
                                            // The second step reuses the card number captured by
                                            // this closure, together with the entered SMS code.
                                            requestBindCardInfoTwo(cardnum, content);
                                            dialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onCancel(BaseDialog dialog) {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void onSendCode(BaseDialog dialog, View v) {

                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed first request only shows the error text. No dialog appears and
                        // the user can tap bind again.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 确认添加银行卡
     *
     * @param cardnum
     * @param content
     */
    private void requestBindCardInfoTwo(String cardnum, String content) {
     // The second step sends the card number and SMS code. Success shows the server message and
     // closes the screen; an error only shows a toast and keeps the screen open.
     CommonModule.createrRetrofit().gobindBankTwo(cardnum, content).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<BaseBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<List<BaseBean.DataBean>> result) {
                        ToastUtils.showShort(result.getMsg());
                        // The screen finishes on any onNext, whatever the message says.
                        finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
