/*
 * Shows the certificate image for an id read as a string from the intent. initData asks the
 * presenter for it, and getData then either loads the image and shows the save button and hint, or
 * shows only an empty placeholder when the URL is empty. The save button downloads the image URL
 * that getData stored.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.SaveNetPhotoUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.AuthenticationLookBean;
import com.valmetec.module_my.presenter.AuthenticationLookPresenter;

@CreatePresenterAnnotation(AuthenticationLookPresenter.class)
public class AuthenticationLook extends BaseMyInfoActivity<MyInfoContract.MyAuthenticationLookView, AuthenticationLookPresenter> implements MyInfoContract.MyAuthenticationLookView {


    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R.id.ll_null)
    LinearLayout ll_null;
    @BindView(R.id.save)
    RoundTextView save;
    @BindView(R.id.tishi)
    TextView tishi;
    /**
     * Set in getData and read by the save click.
     */
    private String img_url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_authentication_look;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("证书");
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

        // Read as a string extra here and passed to the presenter unchanged.
        String attest_cert_id = getIntent().getStringExtra("attest_cert_id");

        getMvpPresenter().requset(attest_cert_id);

    }

    @Override
    public AuthenticationLook getThis() {
        return this;
    }

    @Override
    public void getData(AuthenticationLookBean.DataBean result) {
        if (result == null) {
            return;
        }
        img_url = result.getImg_url();
        // A null URL leaves all visibilities as the layout defines them.
        if (img_url == null) {
            return;
        }
        // An empty URL shows the placeholder and hides the image, save button and hint; any other
        // URL does the reverse and loads the image.
        if (img_url.equals("")) {
            ll_null.setVisibility(View.VISIBLE);
            glideImageView.setVisibility(View.GONE);
            save.setVisibility(View.GONE);
            tishi.setVisibility(View.GONE);
        } else {
            ll_null.setVisibility(View.GONE);
            glideImageView.setVisibility(View.VISIBLE);
            save.setVisibility(View.VISIBLE);
            tishi.setVisibility(View.VISIBLE);
            glideImageView.load(img_url);
        }
    }


    @OnClick(R.id.save)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.save) {

            // The save button is hidden for an empty URL, so this check skips saving in that case
            // as well.
            if (!img_url.equals("")) {
                SaveNetPhotoUtils.savePhoto(getThis(),img_url);
            }
        }
    }
}
