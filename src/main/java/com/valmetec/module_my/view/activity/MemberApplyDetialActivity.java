/*
 * Shows one sign-up record. The signed-in user's avatar and nickname come from the profile object
 * stored in preferences. The event's first cover image, address and start time come from the
 * record passed in the launching intent under the key member. All of it is filled once in
 * initView.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.MyMemberBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_my.R;

public class MemberApplyDetialActivity extends BaseActivity {

    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.persion_icon)
    GlideImageView persionIcon;
    @BindView(R.id.persion_name)
    TextView persionName;
    @BindView(R.id.detial_img)
    GlideImageView persionImage;
    @BindView(R.id.detial_address)
    TextView persionAddress;
    @BindView(R.id.detial_time)
    TextView persionTime;
    @BindView(R.id.detial_guige)
    TextView persionGuige;
    @BindView(R.id.detial_count)
    TextView persionCount;
    @BindView(R.id.look_my_ticket)
    TextView lookMyTicket;
    @BindView(R.id.price_zong)
    TextView priceZong;
    @BindView(R.id.price_youhui)
    TextView priceYouhui;
    @BindView(R.id.price_shi)
    TextView priceShi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class's onCreate already sees it.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_member_apply_detial;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("报名详情");
        myTitleBar.setImmersive(true);

        // The intent must carry extras holding a MyMemberBean.DataBean.ListBean under member.
        // Without extras, getExtras() is null and this line throws, and a value of another type
        // fails the cast.
        MyMemberBean.DataBean.ListBean memberBean= (MyMemberBean.DataBean.ListBean) getIntent().getExtras().get("member");

        // Expects a UserInfoBean.DataBean stored under SP_PERSONAL_INFO; the next two lines
        // dereference it directly.
        UserInfoBean.DataBean userBean= (UserInfoBean.DataBean) SPUtil.readObject(this,SPKey.SP_PERSONAL_INFO);
        persionIcon.load(userBean.getAvatar(),R.drawable.my_info_head);
        persionName.setText(userBean.getNickname());

        // Only the first cover is used; a null or empty list leaves the image view as the layout
        // set it.
        if(memberBean.getConference_cover_arr()!=null&&memberBean.getConference_cover_arr().size()>0){
            persionImage.load(memberBean.getConference_cover_arr().get(0),R.drawable.my_info_bg,5);
        }
        persionAddress.setText(memberBean.getAddressInfo());
        persionTime.setText(memberBean.getStart_time()+"开始");

    }

    @Override
    protected void initData() {
    }
}
