/*
 * Fetches a share record for one giftbag roll and lets the user copy its code or link. The name
 * and price come from Intent extras in initView. initData reads "giftbag_roll_id", calls
 * getTicketShareData on an io thread and delivers the reply on the main thread. A successful reply
 * is stored in shareData, which the copy buttons read; until then, or after a failed reply, they
 * only show a waiting toast. It extends BaseActivity directly and calls ShopModule's Retrofit
 * service without a presenter.
 */
package com.project.module_shop.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.TicketShareBean;
import com.sunfusheng.GlideImageView;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 申请码: shares a coupon. Shows the coupon (name and original price) with the apply code and its QR
 * picture from the coupon share endpoint; whoever has the code applies for the coupon, and the
 * owner reviews the application on the coupon hub.
 */
public class TicketApplyCodeActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.ticket_name)
    TextView ticketName;
    @BindView(R2.id.ticket_price)
    TextView ticketPrice;
    @BindView(R2.id.apply_code_img)
    GlideImageView applyCodeImg;
    @BindView(R2.id.apply_code)
    TextView applyCode;

    /**
     * Null until a reply with code 1 and data arrives; it is set only in onNext, on the main
     * thread.
     */
    private TicketShareBean.DataBean shareData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_ticket_apply_code;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("申请码");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ticketName.setText(getIntent().getStringExtra("gift_name_code"));
        ticketPrice.setText("¥ " + getIntent().getStringExtra("price"));
    }

    @Override
    protected void initData() {
        // A missing extra gives -1, which is still sent to the server.
        int giftbagRollId = getIntent().getIntExtra("giftbag_roll_id", -1);
        ShopModule.createrRetrofit().getTicketShareData(giftbagRollId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<TicketShareBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<TicketShareBean.DataBean> response) {
                        // Only code 1 with non-null data counts as success; anything else shows
                        // the server message and leaves shareData and the code views unchanged.
                        if (response.getCode() != 1 || response.getData() == null) {
                            ToastUtils.showShort(response.getMsg());
                            return;
                        }
                        shareData = response.getData();
                        applyCode.setText(shareData.getCode());
                        applyCodeImg.load(shareData.getCode_url());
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

    @OnClick({R2.id.tv_copy_code, R2.id.tv_copy_link})
    public void onViewClicked(View view) {
        if (shareData == null) {
            ToastUtils.showShort("申请码获取中，请稍后");
            return;
        }
        // The same view id picks both the copied text and the toast: tv_copy_code copies the code,
        // and the other bound view, tv_copy_link, copies the link.
        String text = view.getId() == R.id.tv_copy_code ? shareData.getCode() : shareData.getLink();
        // An empty code or link ends the click silently, with no toast.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("Label", text));
        ToastUtils.showShort(view.getId() == R.id.tv_copy_code ? "已复制申请码" : "已复制链接");
    }
}
