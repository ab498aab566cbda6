/*
 * Lets the user withdraw part or all of the account balance to a bound bank card. initData reads
 * the cached personal profile to show the balance, the bound card and a fee preview. It also
 * stores the balance in allMoney and attaches a watcher that clamps the typed amount to that
 * balance and recomputes the fee. onViewClicked then checks the amount against the same allMoney
 * before sending it to the server. Without a cached profile neither the balance nor the watcher is
 * set up, so only the submit checks that do not need the balance apply.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.SPUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.utils.AppManager;
import com.welberix.android.libBaseCommon.utils.ButtonUtils;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.router.RouterCore.IMyProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;

/**
 * 我的余额提现
 */
public class MyDrawMoneyActivity extends BaseActivity {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.et_draw_money)
    EditText etDrawMoney;
    @BindView(R2.id.tv_can_money)
    TextView tvCanMoney;
    @BindView(R2.id.tv_bank_card)
    TextView tvBankCard;
    @BindView(R2.id.rl_btn_bind)
    RelativeLayout rlBtnBind;
    @BindView(R2.id.iv_bank_img)
    ImageView ivBankImg;
    @BindView(R2.id.tv_all_draw)
    TextView tvAllDraw;
    @BindView(R2.id.card_add_arrow)
    ImageView cardAddArrow;
    @BindView(R2.id.tv_withdraw_fee)
    TextView tvWithdrawFee;//提现手续费

    /**
     * Balance string from the cached profile. It stays null when no profile is cached; the submit
     * check then skips the balance comparison, and the withdraw-all button leaves the field empty,
     * since TextView shows null text as empty.
     */
    private String allMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate runs; the screen uses its own TitleBar from the layout
        // instead.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_draw_money;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("余额提现");
        myTitleBar.setImmersive(true);
    }

    @Override
    protected void initData() {
        // The profile is read from local storage, not fetched, so the balance and fee ratio are
        // those of the last saved profile.
        UserInfoBean.DataBean data = (UserInfoBean.DataBean) SPUtil.readObject(this, SPKey.SP_PERSONAL_INFO);
        if (data != null) {
            // An is_bind_bank value of "1" marks a bound card; otherwise the card text, bank icon
            // and arrow keep their layout defaults.
            if (data.getIs_bind_bank().equals("1")) {
                tvBankCard.setText(data.getBankcardnum());
                ivBankImg.setVisibility(View.VISIBLE);
                cardAddArrow.setVisibility(View.VISIBLE);
            }
            allMoney = data.getMoney();
            tvCanMoney.setText("当前可提现余额¥" + data.getMoney() + "元");
            // Covers text already in the field when this runs; here the product of amount and
            // ratio is shown without the two-decimal rounding the watcher applies.
            if (!etDrawMoney.getText().toString().trim().isEmpty()) {
                double aDoubleDrawMoney = Double.valueOf(etDrawMoney.getText().toString().trim());//输入金额
                double aDoubleWithdrawFee = Double.valueOf(data.getWithdraw_fee());//手续费比例
                tvWithdrawFee.setText("手续费" + aDoubleDrawMoney * aDoubleWithdrawFee + "元");

            } else {
                tvWithdrawFee.setText("手续费0元");
            }

            // Recomputes the fee on every keystroke. An amount that Double.valueOf cannot parse (for
            // example a lone ".") shows a fee of 0.
            etDrawMoney.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!s.toString().trim().isEmpty()) {
                        double aDoubleDrawMoney;
                        try {
                            aDoubleDrawMoney = Double.valueOf(s.toString().trim());//输入金额
                        } catch (NumberFormatException e) {
                            tvWithdrawFee.setText("手续费0元");
                            return;
                        }
                        double aDoubleAll = Double.valueOf(data.getMoney());//全部金额
                        double aDoubleWithdrawFee = Double.valueOf(data.getWithdraw_fee());//手续费比例
                        // Clamping writes the balance back into the field, which re-enters
                        // onTextChanged; that second pass sees an amount equal to the balance and
                        // does not clamp again. The balance is printed as a double, so a balance
                        // of "50" becomes "50.0" in the field.
                        if (aDoubleDrawMoney > aDoubleAll) {//超出全部金额
                            aDoubleDrawMoney = aDoubleAll;
                            etDrawMoney.setText("" + aDoubleAll);
                            etDrawMoney.setSelection(("" + aDoubleAll).length());
                        }
                        // Fee = amount × fee ratio, rounded half up to 2 decimals: an amount of
                        // 50.5 with a ratio of 0.006 gives about 0.303, which becomes 0.30 and is
                        // shown as 手续费0.3元 because doubleValue drops the trailing zero.
                        double f1 = new BigDecimal((aDoubleDrawMoney * aDoubleWithdrawFee)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();//手续费
                        tvWithdrawFee.setText("手续费" + f1 + "元");

                    } else {
                        tvWithdrawFee.setText("手续费0元");

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            });
        }

    }

    @OnClick({R2.id.rl_btn_bind, R2.id.tv_btn_submit, R2.id.tv_all_draw, R2.id.card_add_arrow})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_btn_bind) {//绑定银行卡
            // The provider is looked up through ARouter by path; when it is null, the tap leads
            // nowhere.
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            // The bank_xieyi_show flag decides whether the user goes straight to card binding or
            // first to the agreement screen.
            if (SPUtils.getInstance().getBoolean("bank_xieyi_show", false)) {//显示绑定的银行卡
                if (provider != null) {
                    provider.goToMyBindCardActivity(MyDrawMoneyActivity.this);
                }
            } else {
                if (provider != null) {
                    provider.goBankXieYiActivity(MyDrawMoneyActivity.this);
                }
            }
        } else if (view.getId() == R.id.tv_all_draw) {//全部提现
            // Setting the text triggers the watcher, which recomputes the fee for the full
            // balance.
            etDrawMoney.setText(allMoney);//设置全部金额
            etDrawMoney.setSelection(etDrawMoney.getText().length());//光标移动至最后
        } else if (view.getId() == R.id.tv_btn_submit) {//提交申请
            if (etDrawMoney.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入金额");
                return;
            }
            float money;
            try {
                // Parsed as float for the request; input that cannot be parsed, such as a lone
                // ".", gets the same toast as an empty field.
                money = Float.valueOf(etDrawMoney.getText().toString().trim());
            } catch (NumberFormatException e) {
                ToastUtils.showShort("请输入金额");
                return;
            }
            // The minimum withdrawal is 1 yuan. An amount above the balance is rejected here,
            // although the text watcher normally clamps it first; without the cached profile the
            // balance is unknown and the server checks the amount.
            if (money < 1) {
                ToastUtils.showShort("金额必须大于等于1元");
                return;
            }
            // Example: with a balance of "20", an input of 25 is rejected here with 当前提现金额不足; an
            // input of 0.5 has already stopped at the minimum check.
            if (allMoney != null && money > Float.valueOf(allMoney)) {
                ToastUtils.showShort("当前提现金额不足");
                return;
            }
            // isFastDoubleClick, keyed on the submit id, drops repeated taps so that a burst of
            // taps sends one request.
            if (!ButtonUtils.isFastDoubleClick(R.id.tv_btn_submit)) {//过滤连续点击事件
                // The request runs on the io scheduler and its result is delivered on the main
                // thread, where the toasts and finish calls run.
                BaseModule.createrRetrofit().goDrawMoney(money)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<BaseResponse<BaseBean.DataBean>>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(BaseResponse<BaseBean.DataBean> dataBeanBaseResponse) {
                                ToastUtils.showShort("申请提现成功");
                                // On success the balance screen is closed as well, so going back
                                // does not land on it.
                                AppManager.getInstance().finishActivity(MyAccountActivity.class);//关闭账户余额界面
                                finish();

                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failure shows the throwable's message and leaves this screen
                                // open, so the user can submit again.
                                ToastUtils.showShort(e.getMessage());
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }
}
