/*
 * Shows a coupon that was shared with the user and lets them apply for it. initData reads the roll
 * code from the intent extra "id" and fetches the coupon detail through the module's Retrofit
 * service. The request runs on an IO thread, and the card is filled on the main thread. The apply
 * button sends the same code back with submitRollApply. The code field is the only state the two
 * requests share, so the button is disabled whenever no code arrived.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.CouponAdapter;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.RollApplyBean;
import com.valmetec.module_my.module.ShareDetaileBean;
import com.valmetec.module_my.presenter.ShareCouponPresenter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 优惠券分享
 * Coupon someone shared as a QR code; CustomCaptureActivity opens it with the scanned roll_code as
 * "id". Shows the coupon and applies for it; the giver then audits the application on the coupon
 * screen.
 */
@CreatePresenterAnnotation(ShareCouponPresenter.class)
public class ShareCouponActivity extends BaseMyInfoActivity<MyInfoContract.ShareCouponView, ShareCouponPresenter>
        implements MyInfoContract.ShareCouponView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.price)
    TextView price;
    @BindView(R2.id.price_last)
    TextView priceLast;
    @BindView(R2.id.title)
    TextView title;
    @BindView(R2.id.subTitle)
    TextView subTitle;
    @BindView(R2.id.subSubtitle)
    TextView subSubtitle;
    @BindView(R2.id.tv_share_text)
    TextView tvShareText;
    @BindView(R2.id.btn_apply)
    TextView btnApply;

    /**
     * Roll code from the "id" extra. It is set once in initData and reused by the apply click. It
     * is null or empty only when initData has already disabled the button.
     */
    private String rollCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_share_coupon;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("领取优惠券");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra yields null and an empty one yields "". Both are rejected below before
        // any request is sent.
        rollCode = getIntent().getStringExtra("id");
        if (rollCode == null || rollCode.isEmpty()) {
            ToastUtils.showShort("优惠券码异常");
            // Disabling the button keeps onViewClicked from submitting an application with no
            // code.
            btnApply.setEnabled(false);
            return;
        }
        BaseModule.createrRetrofit().getrollDetail(rollCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ShareDetaileBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ShareDetaileBean.DataBean> response) {
                        // A response without data leaves the card blank and the apply button
                        // enabled.
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        ShareDetaileBean.DataBean data = response.getData();
                        // Concatenating with "" turns the money value into text for the gradient
                        // span. BufferType.SPANNABLE keeps that span when the TextView stores the
                        // text.
                        price.setText(CouponAdapter.getGradientSpan("" + data.getMoney()), TextView.BufferType.SPANNABLE);
                        priceLast.setText(CouponAdapter.getGradientSpan("¥"), TextView.BufferType.SPANNABLE);
                        title.setText(data.getRoll_name());
                        // The validity line is the start day and the end day joined by 至, with no
                        // spaces.
                        subTitle.setText(data.getUse_start_day() + "至" + data.getUse_end_day());
                        // use_text may be null. In that case the line is cleared instead of
                        // showing "null".
                        subSubtitle.setText(data.getUse_text() == null ? "" : data.getUse_text().toString());
                        tvShareText.setText(data.getShare_text());
                        // Status 1 means this user has already applied for the coupon.
                        if (data.getApply_status() == 1) {
                            btnApply.setText("已申请");
                            btnApply.setEnabled(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed detail request only shows the error message, and the button
                        // stays enabled.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public ShareCouponActivity getThis() {
        return this;
    }

    @OnClick({R2.id.btn_apply})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_apply) {
            BaseModule.createrRetrofit().submitRollApply(rollCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<RollApplyBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<RollApplyBean> response) {
                            // Any non-null response marks the coupon as applied and disables the
                            // button, whatever its data holds. This keeps a second application
                            // from being sent from this screen.
                            if (response == null) {
                                return;
                            }
                            ToastUtils.showShort("申请成功，等待赠送人审核");
                            btnApply.setText("已申请");
                            btnApply.setEnabled(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the button keeps its text and stays enabled, so the user
                            // can tap again.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
