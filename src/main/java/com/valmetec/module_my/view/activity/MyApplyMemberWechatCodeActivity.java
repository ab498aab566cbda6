/*
 * Shows the details of one conference sign-up, read from the launching Intent's string extras,
 * together with a QR code image loaded by Glide from the qrcode extra. If that extra is empty, the
 * code area and its hint are hidden instead. A long press on the code image saves it through
 * SaveNetPhotoUtils. The qrcode field is the only state shared between loading and saving.
 */
package com.valmetec.module_my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welberix.android.baseUtils.utils.SaveNetPhotoUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.RoundLinearLayout;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;

public class MyApplyMemberWechatCodeActivity extends BaseActivity implements View.OnLongClickListener {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.member_name)
    TextView member_name;
    @BindView(R2.id.member_sponsor)
    TextView member_sponsor;
    @BindView(R2.id.member_time)
    TextView member_time;
    @BindView(R2.id.apply_person)
    TextView apply_person;
    @BindView(R2.id.phone)
    TextView phone;
    @BindView(R2.id.apply_time)
    TextView apply_time;
    @BindView(R2.id.wecart_code)
    ImageView wecart_code;
    @BindView(R2.id.tishi)
    TextView tishi;
    @BindView(R2.id.code_group)
    RoundLinearLayout code_group;

    /**
     * The image URL from the Intent. initData sets it and onLongClick reads it, so a long press
     * saves the same image that was shown.
     */
    private String qrcode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // This runs before super.onCreate, so the flag is already set while the base activity's
        // onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);

        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_apply_member_wechat_code;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        // The title bar is made immersive to match the transparent status bar set in onCreate.
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("我的会务");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The activity itself handles the long press through onLongClick.
        wecart_code.setOnLongClickListener(this);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String conference_name = intent.getStringExtra("conference_name");
        String sponsor_name = intent.getStringExtra("sponsor_name");
        String mTime = intent.getStringExtra("member_time");
        String buyer_name = intent.getStringExtra("buyer_name");
        String buyer_mobile = intent.getStringExtra("buyer_mobile");
        String created_at = intent.getStringExtra("created_at");
        qrcode = intent.getStringExtra("qrcode");
        // Each label prefixes the raw extra; the values are shown without any formatting or
        // checks.
        member_name.setText(conference_name);
        member_sponsor.setText("主办方："+sponsor_name);
        member_time.setText("会议时间："+mTime);
        apply_person.setText("参加人："+buyer_name);
        phone.setText("手机号："+buyer_mobile);
        apply_time.setText("报名时间："+created_at);
        // With an empty URL nothing is loaded; the code box and the tishi hint are both removed
        // from the layout with GONE.
        if (!qrcode.equals("")){
            Glide.with(this).load(qrcode).into(wecart_code);
        }else {
            code_group.setVisibility(View.GONE);
            tishi.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onLongClick(View view) {
        SaveNetPhotoUtils.savePhoto(this,qrcode);
        // Returning false leaves the long press unconsumed, so other handling of the event can
        // still run.
        return false;
    }
}
