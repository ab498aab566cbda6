/*
 * Shows the detail of one electronic conference ticket. The ticket row arrives as a sticky event
 * with code "member_ticket" and is stored in memberData. initData needs that value to be set by
 * the time it runs: it then requests the ticket detail by its id and fills the text views on the
 * main thread. It also loads the QR code image and either loads or hides the head photo. If no
 * such event has arrived, no request is made and the views stay as laid out.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.MyMemberTicketBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MemberLookActivity extends BaseActivity {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.member_ticket_name)
    TextView memberTicketName;
    @BindView(R2.id.member_ticket_time)
    TextView memberTicketTime;
    @BindView(R2.id.member_ticket_address)
    TextView memberTicketAddress;
    @BindView(R2.id.member_ticket_man)
    TextView memberTicketMan;
    @BindView(R2.id.member_ticket_phone)
    TextView memberTicketPhone;
    @BindView(R2.id.member_ticket_number)
    TextView memberTicketNumber;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.member_ticket_price)
    TextView memberTicketPrice;
    @BindView(R2.id.white_photo_head)
    GlideImageView headPhoto;
    @BindView(R2.id.member_apply_time)
    TextView memberApplyTime;

    /**
     * Set only from the "member_ticket" sticky event; it stays null until that event is delivered.
     */
    private MyMemberBean.DataBean.ListBean memberData;
    /**
     * Buyer id copied from the most recent detail response.
     */
    private int buyer_id;

    @Override
    protected boolean isRegisterEventBus() {
        // Turns on event bus delivery, which receiveStickyEvent depends on.
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        // Events with any other code leave memberData unchanged but are still passed to the base
        // class.
        if (event.getCode().equals("member_ticket")) {
            memberData = (MyMemberBean.DataBean.ListBean) event.getData();
        }

        super.receiveStickyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_member_look;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back control on the title bar only closes this screen.
                MemberLookActivity.this.finish();
            }
        });

        myTitleBar.setTitle("我的电子票");
        myTitleBar.setImmersive(true);
    }

    @Override
    protected void initData() {
        // Without a ticket there is no id to request, so the screen stays empty.
        if (memberData == null) {
            return;
        }

        String ids = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");

        // The detail is looked up by the ticket row's id. The network call runs on the io
        // scheduler, and the callbacks run on the main thread so they can touch the views.
        BaseModule.createrRetrofit().requestMemberMyDetail("", memberData.getId())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BaseResponse<MyMemberTicketBean.DataBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseResponse<MyMemberTicketBean.DataBean> t) {
                    // A response with null data leaves every view unchanged.
                    if (t.getData() != null) {
                        memberTicketName.setText(t.getData().getConference_name());
                        memberTicketAddress.setText("会议地点：" + t.getData().getAddressInfo());
                        // Joins the start and end with " - ". For example, "09:00" and "17:00"
                        // give "会议时间：09:00 - 17:00".
                        memberTicketTime.setText("会议时间：" + t.getData().getStart_time() + " - " + t.getData().getEnd_time());
                        memberTicketMan.setText("参加人：" + t.getData().getBuyer_name());
                        memberTicketPhone.setText("手机号：" + t.getData().getBuyer_mobile());
                        memberTicketNumber.setText("电子票号：" + t.getData().getCharge_off_code());
                        // Both amounts in this text are filled from getOrder_amount, so the two
                        // numbers shown are always equal.
                        memberTicketPrice.setText("票价：¥" + t.getData().getOrder_amount() + " | 实付金额：¥" + t.getData().getOrder_amount());
                        memberApplyTime.setText("报名时间：" + t.getData().getPayment_time());
                        buyer_id = t.getData().getBuyer_id();

                        glideImageView.load(t.getData().getCharge_off_qrcode());
                        // A null or empty card image hides the head photo with GONE, so it takes
                        // no space in the layout.
                        if (t.getData().getCard_image() != null && !t.getData().getCard_image().equals("")) {
                            headPhoto.load(t.getData().getCard_image());
                        } else {
                            headPhoto.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The throwable's message is shown as a short toast; the views are left as
                    // they were.
                    ToastUtils.showShort(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
    }
}
