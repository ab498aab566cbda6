/*
 * Shows the ticket behind one code and lets the user write it off, optionally scanning the next
 * code straight away. initData reads "code", "longitude" and "latitude" from the launching intent,
 * loads the ticket detail into the text views and keeps the buyer id. Both buttons go through
 * onCheck, which sends buyer id, code and location; on success it either finishes the screen or
 * opens the HMS scanner. A scanned text is written back into the same intent's extras and initData
 * runs again, so one screen instance handles a chain of tickets. buyer_id stays -1 until a detail
 * load succeeds and goes back to -1 whenever a load fails.
 */
package com.example.sponsor_system_android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.MemberCodeBean;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.example.sponsor_system_android.newsview.RoundTextView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.sunfusheng.GlideImageView;

/**
 * 核销扫描二维码
 */
public class ScanCodeActivity extends BaseActivity {

    /**
     * Request code passed to ScanUtil.startScan in onCheck and matched again in onActivityResult
     * to recognise the scanner's reply.
     */
    private final static int REQUEST_CODE_SCAN_ONE = 1001;

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.conference_title)
    TextView conferenceTitle;
    @BindView(R.id.conference_time)
    TextView conferenceTime;
    @BindView(R.id.conference_address)
    TextView conferenceAddress;
    @BindView(R.id.conference_name)
    TextView conferenceName;
    @BindView(R.id.conference_phone)
    TextView conferencePhone;
    @BindView(R.id.baoming_time)
    TextView baomingTime;
    @BindView(R.id.conference_piao_num)
    TextView conferencePiaoNum;
    @BindView(R.id.ocr_code)
    GlideImageView ocrCode;
    @BindView(R.id.write_off_bt)
    RoundTextView writeOffBt;
    @BindView(R.id.write_off_continue_bt)
    RoundTextView writeOffContinueBt;


    /**
     * Set from intent extras in initData; they are read again on every initData call, so values
     * from a newer scan replace the older ones.
     */
    private String codeID;
    private String longitude;
    private String latitude;
    /**
     * -1 means no ticket detail is loaded. onCheck sends String.valueOf(buyer_id), which gives
     * "-1" if the detail failed or has not arrived yet.
     */
    private int buyer_id = -1;

    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_scan_code_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout has its own TitleBar, set up in initView, so the base title is switched off;
        // the flag is set before super.onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // A transparent status bar with dark text goes with titleBar.setImmersive(true) in
        // initView, so the title bar sits under the status bar.
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("扫码核销");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        codeID = getIntent().getStringExtra("code");
        longitude = getIntent().getStringExtra("longitude");
        latitude = getIntent().getStringExtra("latitude");
        // On success every view is filled from the response, and the times are joined with "-",
        // e.g. start "9:00" and end "12:00" show as "会议时间：9:00-12:00".
        NetUtilModel.getInstance().ocrSponsorDetail(codeID, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T data) {
                BaseResponse<MemberCodeBean.DataBean> baseResponse = (BaseResponse<MemberCodeBean.DataBean>) data;
                MemberCodeBean.DataBean dataBean = baseResponse.getData();
                conferenceTitle.setText(dataBean.getConference_name());
                conferenceAddress.setText("会议地点：" + dataBean.getAddressInfo());
                String time = dataBean.getStart_time() + "-" + dataBean.getEnd_time();
                conferenceTime.setText("会议时间：" + time);
                conferenceName.setText("参加人：" + dataBean.getOrderInfo().getBuyer_name());
                conferencePhone.setText("手机号：" + dataBean.getOrderInfo().getBuyer_mobile());
                conferencePiaoNum.setText("票号：" + dataBean.getOrderInfo().getCharge_off_code());
                baomingTime.setText("报名时间：" + dataBean.getOrderInfo().getPayment_time());
                // Kept for onCheck, which sends it as a string along with codeID and the location.
                buyer_id = dataBean.getOrderInfo().getBuyer_id();
                ocrCode.load(dataBean.getOrderInfo().getCharge_off_qrcode());
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {
                conferenceTitle.setText("");
                conferenceAddress.setText("");
                conferenceTime.setText("");
                conferenceName.setText("");
                conferencePhone.setText("");
                conferencePiaoNum.setText("");
                baomingTime.setText("");
                buyer_id = -1;
                ocrCode.load("");
            }

            @Override
            public void onError(String error) {
                conferenceTitle.setText("");
                conferenceAddress.setText("");
                conferenceTime.setText("");
                conferenceName.setText("");
                conferencePhone.setText("");
                conferencePiaoNum.setText("");
                baomingTime.setText("");
                buyer_id = -1;
                ocrCode.load("");
            }
        }, mContext);
    }

    /**
     * Both buttons run the same check and differ only in what happens after it succeeds.
     */
    @OnClick({R.id.write_off_bt, R.id.write_off_continue_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.write_off_bt:
                onCheck(false);
                break;
            case R.id.write_off_continue_bt:
                onCheck(true);
                break;
        }
    }

    /**
     * goOcr true opens the scanner after a successful check, false closes the screen. The failure
     * callbacks are empty, so on a failed check the screen stays as it is and nothing is shown.
     */
    private void onCheck(boolean goOcr) {
        NetUtilModel.getInstance().ocrSponsorCheck(String.valueOf(buyer_id), codeID, longitude, latitude, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T data) {
                BaseResponse<MemberCodeBean.DataBean> baseResponse = (BaseResponse<MemberCodeBean.DataBean>) data;
                if (goOcr) {
                    // Uses default analyzer options; the result comes back to onActivityResult
                    // with REQUEST_CODE_SCAN_ONE.
                    ScanUtil.startScan(mContext, REQUEST_CODE_SCAN_ONE, new HmsScanAnalyzerOptions.Creator().create());
                } else {
                    finish();
                }
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {

            }

            @Override
            public void onError(String error) {

            }
        }, mContext);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled scan or an empty result returns here and leaves the current ticket
        // displayed.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_SCAN_ONE) {
            // "SCAN_RESULT" is the extra under which the HMS scan kit returns its HmsScan.
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if (obj != null) {
                //解析的文本
                String originalData = obj.getOriginalValue();
                // Any text containing "http" is refused with a toast; all other text is parsed as
                // key=value pairs.
                if (!originalData.contains("http")) {
                    // The text is "code=..&longitude=..&latitude=..", as MainActivity reads it;
                    // initData reads the three values from the intent.
                    for (String pair : originalData.split("&")) {
                        // The limit of 2 keeps any '=' inside a value, and pieces without '=' are
                        // skipped. For "code=A1&longitude=1.2&latitude=3.4" the extras become
                        // code=A1, longitude=1.2, latitude=3.4. A key missing from the text keeps
                        // its previous extra.
                        String[] keyValue = pair.split("=", 2);
                        if (keyValue.length == 2) {
                            getIntent().putExtra(keyValue[0], keyValue[1]);
                        }
                    }
                    // Loads the newly scanned ticket into the same screen.
                    initData();
                } else {
                    ToastUtils.showShort("无效二维码");
                }
            }
        }

    }
}
