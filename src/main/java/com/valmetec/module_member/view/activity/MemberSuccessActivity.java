/*
 * Shows the screen after a successful sign-up. If the intent's qr_code extra is non-empty, a hint
 * and the image loaded from it with Glide are made visible, and a long press saves that image. Two
 * buttons close the screen: one posts a main_position event with 0, and the other opens a member
 * screen through the ARouter provider at /module_my/view/activity.
 */
package com.valmetec.module_member.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.welberix.android.baseUtils.utils.SaveNetPhotoUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.valmetec.module_member.R;
import com.valmetec.module_member.R2;
import com.valmetec.router.RouterCore.IMyProvider;

public class MemberSuccessActivity extends BaseActivity implements View.OnLongClickListener {
    @BindView(R2.id.member_group_code)
    ImageView memberGroupCode;
    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.tishi)
    TextView tishi;
    /**
     * Image address from the qr_code extra, used both to load the view and to save the photo.
     */
    private String stringExtra;//二维码微信

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_report_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置标题并返回
        myTitleBar.setTitle("报名成功");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        stringExtra = intent.getStringExtra("qr_code");
        memberGroupCode.setOnLongClickListener(this);
        // With an empty string, the hint and image keep their layout visibility, though the
        // long-click listener is still attached.
        if (!stringExtra.equals("")) {
            tishi.setVisibility(View.VISIBLE);
            memberGroupCode.setVisibility(View.VISIBLE);
            Glide.with(this).load(stringExtra).into(memberGroupCode);
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick({R2.id.rtv_btn_main, R2.id.rtv_btn_member_detail})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rtv_btn_main) {
            //发送事件
            EventBusUtil.sendEvent(new MessageEvent("main_position", 0));
            finish();
        } else if (view.getId() == R.id.rtv_btn_member_detail) {
            // The provider lookup can yield null; then no screen is opened, but this one still
            // finishes.
            IMyProvider service = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (service != null) {
                service.goMyMemberActivity(this, 0);
            }
            finish();
        }
    }

    public boolean onLongClick(View v) {
        SaveNetPhotoUtils.savePhoto(this, stringExtra);
        // Returning false reports the long press to Android as not consumed.
        return false;
    }
}
