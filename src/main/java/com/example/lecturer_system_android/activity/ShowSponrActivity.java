/*
 * Loads one sponsor's profile once, in initData, using the sponsor_user_id extra, and fills the
 * header views from the response. The contact mobile is kept in a field so that the phone row can
 * offer a dial prompt. Taps on that row do nothing until a response with a non-empty mobile
 * arrives. Dialling uses ACTION_DIAL, which opens the dialer with the number filled in instead of
 * placing the call.
 */
package com.example.lecturer_system_android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.bean.SponsorDetailBean;
import com.example.lecturer_system_android.net.BaseResponse;
import com.example.lecturer_system_android.net.NetUtilModel;
import com.example.lecturer_system_android.net.RequestCallBack;
import com.example.lecturer_system_android.newsview.TitleBar;
import com.example.lecturer_system_android.uitls.dialog.DialogUtil;
import com.sunfusheng.GlideImageView;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;

/**
 * 主办方资料（extra sponsor_user_id）：头像、联系人、地区、办会场次和简介，可拨打联系电话。
 */
public class ShowSponrActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.user_img)
    GlideImageView userImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.area_tx)
    TextView areaTx;
    @BindView(R.id.conference_num_tx)
    TextView conferenceNumTx;
    @BindView(R.id.phone_tx)
    TextView phoneTx;
    @BindView(R.id.introduction_tx)
    TextView introductionTx;

    /**
     * Set only by a successful response. It is null before that, which makes onViewClicked return
     * early.
     */
    private String mobile;

    @Override
    public int setLayoutId() {
        return R.layout.lecturer_show_sponsor_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("主办方信息");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // A missing extra sends null to sponsorDetail. The request runs once per creation, not on
        // every resume.
        String sponsorUserId = getIntent().getStringExtra("sponsor_user_id");
        NetUtilModel.getInstance().sponsorDetail(sponsorUserId, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                BaseResponse response = (BaseResponse) t;
                SponsorDetailBean.DataBean data = (SponsorDetailBean.DataBean) response.getData();
                // A null data, like onFiled and onError, leaves the views at their layout
                // defaults.
                if (data == null) {
                    return;
                }
                mobile = data.getContact_person_mobile();
                userImg.loadCircle(data.getAvatar());
                userName.setText(data.getContact_person_name());
                // Province, city and area names are joined with no separator.
                areaTx.setText(data.getProvince_name() + data.getCity_name() + data.getArea_name());
                // For example, a conference_num of 12 shows 已办会务：12场.
                conferenceNumTx.setText("已办会务：" + data.getConference_num() + "场");
                phoneTx.setText(mobile);
                introductionTx.setText(data.getIntroduction());
            }

            @Override
            public <T> void onFiled(BaseResponse<T> t) {

            }

            @Override
            public void onError(String err) {

            }
        }, mContext);
    }

    @OnClick(R.id.phone_tx)
    public void onViewClicked(View view) {
        // TextUtils.isEmpty covers both null and the empty string.
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        // Reuses the course dialog layout and changes only the title and confirm. The cancel
        // button keeps whatever the layout and DialogUtil give it.
        AlertDialog alertDialog = DialogUtil.getInstance().showContentDialog(mContext, R.layout.lecturer_dialog_course_application);
        TextView title = alertDialog.findViewById(R.id.title);
        TextView confirm = alertDialog.findViewById(R.id.confirm);
        title.setText("主办方电话：" + mobile);
        confirm.setText("呼叫");
        confirm.setOnClickListener(v -> {
            // ACTION_DIAL needs no call permission because the user still presses call in the
            // dialer.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            intent.setData(Uri.parse("tel:" + mobile));
            startActivity(intent);
        });
    }
}
