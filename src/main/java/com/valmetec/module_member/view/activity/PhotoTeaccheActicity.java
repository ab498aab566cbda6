/*
 * Shows either a shooting tutorial or a privacy agreement, chosen by the int extra tyoe. A value
 * of 1 gives the tutorial title and keeps the ok button; any other value gives the agreement title
 * and hides it. initData asks the presenter for content of that type, and memberPhoneTeacherInfor
 * renders the returned HTML into the content view.
 */
package com.valmetec.module_member.view.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.welberix.android.libBaseCommon.utils.ImageGetterUtils;
import com.valmetec.module_member.R;
import com.valmetec.module_member.R2;
import com.valmetec.module_member.base.BaseMemberActivity;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.PhotoTeacheBean;
import com.valmetec.module_member.presenter.PhotoTeacherPresenter;

@CreatePresenterAnnotation(PhotoTeacherPresenter.class)
public class PhotoTeaccheActicity extends BaseMemberActivity<IMemberContract.MemberPhoneTeacherView, PhotoTeacherPresenter> implements IMemberContract.MemberPhoneTeacherView {

    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.content)
    TextView content;
    @BindView(R2.id.ok)
    TextView ok;
    /**
     * Set in initView from the intent, defaulting to 0, which gets the agreement title and hides
     * ok. The same value is passed to the presenter's request.
     */
    private int tyoe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);

        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this,true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_photo_teacche_acticity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
       tyoe = getIntent().getIntExtra("tyoe", 0);
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        if (tyoe==1){
            myTitleBar.setTitle("拍摄教程");
        }else {
            myTitleBar.setTitle("隐私协议");
            ok.setVisibility(View.GONE);
        }

        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
        // ok only closes the screen; no result is set for the caller.
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() { getMvpPresenter().requestPhotoInfor(tyoe);
    }

    @Override
    public void memberPhoneTeacherInfor(PhotoTeacheBean.DataBean data) {
        // A null payload leaves the content view as it is.
        if(data == null){
            return;
        }
        String con = data.getContent();
        // The HTML is parsed with an image getter bound to the content view, so img tags in the
        // content are resolved through it. No tag handler is passed.
        content.setText(Html.fromHtml(con,
                ImageGetterUtils.getImageGetter(PhotoTeaccheActicity.this, content), null));
    }
}
