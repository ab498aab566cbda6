/*
 * Confirms the use of a conference ticket identified by a QR code value. initData sends the
 * qr_code intent extra and the stored device token to the check-code request, then fills the
 * ticket card from the reply and keeps the buyer id. Tapping the confirm text opens a dialog whose
 * confirm button calls ok(). ok() submits that buyer id with the same code, shows a toast on
 * success and closes the screen. Both requests show the error message in a short toast when they
 * fail.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.MemberCodeBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MemberConfirmActivity extends BaseActivity {


    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.head_photo)
    GlideImageView headPhoto;
    @BindView(R.id.member_ticket_name)
    TextView memberTicketName;
    @BindView(R.id.member_ticket_address)
    TextView memberTicketAddress;
    @BindView(R.id.member_ticket_time)
    TextView memberTicketTime;
    @BindView(R.id.member_ticket_man)
    TextView memberTicketMan;
    @BindView(R.id.member_ticket_phone)
    TextView memberTicketPhone;
    @BindView(R.id.member_ticket_number)
    TextView memberTicketNumber;
    @BindView(R.id.member_ticket_price)
    TextView memberTicketPrice;
    @BindView(R.id.member_apply_time)
    TextView memberApplyTime;
    @BindView(R.id.glideImageView)
    GlideImageView glideImageView;
    //是否是首次
    @BindView(R.id.first)
    TextView first;
    /**
     * Read from the qr_code intent extra in initData and sent again unchanged by ok().
     */
    private String qrCode;
    /**
     * Set only from the check reply's order info; stays 0 if that reply failed, had no data, or
     * has not arrived yet.
     */
    private int buyer_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class's onCreate already sees it.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_member_confirm;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("确认核销");
        myTitleBar.setImmersive(true);
    }

    @Override
    protected void initData() {
        qrCode = getIntent().getStringExtra("qr_code");
        // The value stored under SP_DEVICES_ID is passed as the token; an empty string is sent if
        // none was saved.
        String token = (String) SPUtil.get(MemberConfirmActivity.this, SPKey.SP_DEVICES_ID, "");
        // The request runs on the io scheduler, and its result is delivered on the main thread,
        // where the views can be updated.
        BaseModule.createrRetrofit()
                .requestCheckCode(qrCode, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<MemberCodeBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<MemberCodeBean.DataBean> dataBeanBaseResponse) {
                        // Only non-null data fills the card; the order-info lines below call
                        // getOrderInfo() without a null check, so they assume it is present.
                        if (dataBeanBaseResponse.getData() != null) {
                            memberTicketName.setText(dataBeanBaseResponse.getData().getConference_name());
                            memberTicketAddress.setText("会议地点：" + dataBeanBaseResponse.getData().getAddressInfo());
                            memberTicketTime.setText("会议时间：" + dataBeanBaseResponse.getData().getStart_time() + " - " + dataBeanBaseResponse.getData().getEnd_time());
                            memberTicketMan.setText("参加人：" + dataBeanBaseResponse.getData().getOrderInfo().getBuyer_name());
                            memberTicketPhone.setText("手机号：" + dataBeanBaseResponse.getData().getOrderInfo().getBuyer_mobile());
                            memberTicketNumber.setText("电子票号：" + dataBeanBaseResponse.getData().getOrderInfo().getCharge_off_code());
                            memberTicketPrice.setText("票价：¥" + dataBeanBaseResponse.getData().getOrderInfo().getOrder_amount() + " | 实付金额：¥" + dataBeanBaseResponse.getData().getOrderInfo().getOrder_amount());
                            memberApplyTime.setText("报名时间：" + dataBeanBaseResponse.getData().getOrderInfo().getPayment_time());
                            // Stored for ok(), which submits it with the same code.
                            buyer_id = dataBeanBaseResponse.getData().getOrderInfo().getBuyer_id();
                            glideImageView.load(dataBeanBaseResponse.getData().getOrderInfo().getCharge_off_qrcode());
                            //是否是首次
                            if (dataBeanBaseResponse.getData().getOrderInfo().getFirst_train() == 1) {
                                first.setText("初训");
                            } else {
                                first.setText("复训");
                            }
                            // A null or empty card image hides the photo with GONE, so it takes no
                            // space; otherwise the image at that URL is loaded.
                            if (dataBeanBaseResponse.getData().getOrderInfo().getCard_image() == null || dataBeanBaseResponse.getData().getOrderInfo().getCard_image().equals("")) {
                                headPhoto.setVisibility(View.GONE);
                            } else {
                                headPhoto.load(dataBeanBaseResponse.getData().getOrderInfo().getCard_image());
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only the error message is shown; the card keeps its layout
                        // text and buyer_id stays 0.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick(R.id.tv_confirm_check)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_check:
                // The code is submitted only after the user confirms in the dialog_com_hexiao
                // dialog, whose confirm callback calls ok().
                DialogUtil.getInstance().showContent(MemberConfirmActivity.this, R.layout.dialog_com_hexiao,
                        new DialogUtil.ConfirmListener() {
                            @Override
                            public void getConfirm(View sure) {
                                ok();
                            }
                        });
                break;
            default:
                break;
        }
    }

    private void ok() {
        int id = (int) SPUtil.get(MemberConfirmActivity.this, SPKey.SP_USER_ID, -1);
        String token = (String) SPUtil.get(MemberConfirmActivity.this, SPKey.SP_DEVICES_ID, "");
        BaseModule.createrRetrofit()
                .requestCodeSubmit(buyer_id, qrCode, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<BaseBean.DataBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<List<BaseBean.DataBean>> acceptBeanBaseResponse) {
                        // The toast is changed after creation: it is centred, and its text is
                        // enlarged to 20 and coloured red.
                        Toast toast = Toast.makeText(getApplication(), "核销成功", Toast.LENGTH_SHORT);
                        //弹出的view位置
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        // Assumes the default toast view is a LinearLayout whose first child is
                        // the TextView; any other layout would fail the casts.
                        LinearLayout toastView = (LinearLayout) toast.getView();
                        //得到内布局的文字
                        TextView image = (TextView) toastView.getChildAt(0);
                        //设置大小
                        image.setTextSize(20);
                        //设置文字颜色
                        image.setTextColor(getResources().getColor(R.color.color_bg_pro_red));
                        toast.show();
                        // Closes the screen after a successful submission, returning to the
                        // previous one.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asks the shared DialogUtil to cancel its confirmation dialog as the screen goes away,
        // including after ok() has finished it.
        DialogUtil.getInstance().cancelSureDialog();
    }
}
