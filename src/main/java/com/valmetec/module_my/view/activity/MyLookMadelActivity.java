/*
 * Shows one medal's certificate screen using data from the launching Intent and the cached user
 * profile. initView reads the "certificate_path", "name" and "image" extras and loads the icon. It
 * builds the congratulation line from the nickname cached under SPKey.SP_PERSONAL_INFO, then loads
 * the certificate image when a path is present. The save button passes the stored path to
 * SaveNetPhotoUtils. initData and the presenter callback getMadelLookData are empty, so every
 * shown value comes from the Intent or the cached profile.
 */
package com.valmetec.module_my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.SaveNetPhotoUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.MyMadelLookPresenter;

@CreatePresenterAnnotation(MyMadelLookPresenter.class)
public class MyLookMadelActivity extends BaseMyInfoActivity<MyInfoContract.MyMadelLookView, MyMadelLookPresenter> implements MyInfoContract.MyMadelLookView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.madel_icon)
    GlideImageView glideImageView;
    @BindView(R2.id.xxx)
    TextView congratsText;
    @BindView(R2.id.type)
    TextView type;
    @BindView(R2.id.image_madel)
    GlideImageView image_madel;
    @BindView(R2.id.save)
    RoundTextView save;

    /**
     * Kept as a field because onViewClick needs the path long after initView has read it from the
     * Intent.
     */
    private String certificate_path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        // Passing false asks for light status bar text over the transparent bar.
        StatusBar.setTextDark(this, false);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_look_madel;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar();
        Intent intent = getIntent();
        // An empty value here decides below whether the certificate part of the screen is shown at
        // all.
        certificate_path = intent.getStringExtra("certificate_path");
        String name = intent.getStringExtra("name");
        String image = intent.getStringExtra("image");
        //图标
        glideImageView.load(image);
        // Prefixes the medal name with the "obtained" label, so a name "X" shows as "获得X".
        type.setText("获得" + name);
        // The profile object is read back from shared preferences and cast to the bean type it was
        // saved as.
        UserInfoBean.DataBean data = (UserInfoBean.DataBean) SPUtil.readObject(getApplication(), SPKey.SP_PERSONAL_INFO);
        String nickname = data.getNickname();
        congratsText.setText("恭喜" + nickname);
        // With an empty path, the save button and both text lines are hidden, leaving only the
        // icon. Otherwise the certificate image is loaded into image_madel.
        if (certificate_path.equals("")) {
            save.setVisibility(View.GONE);
            congratsText.setVisibility(View.GONE);
            type.setVisibility(View.GONE);
        } else {
            image_madel.load(certificate_path);
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * The annotation uses the R2 id while the runtime check compares against R.id, and both name
     * the same save view.
     */
    @OnClick(R2.id.save)
    public void onViewClick(View view) {
        if (view.getId() == R.id.save) {
            // Downloads and saves the certificate from the path kept in initView, using this
            // activity as the context.
            SaveNetPhotoUtils.savePhoto(getThis(), certificate_path);
        }
    }

    @Override
    public MyLookMadelActivity getThis() {
        return this;
    }

    @Override
    public void getMadelLookData() {

    }

    /**
     * White title text and an immersive title bar; the left button simply closes the screen.
     */
    private void initTitleBar() {
        myTitleBar.setTitleColor(getResources().getColor(R.color.white));
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        myTitleBar.setTitle("证书详情");
        myTitleBar.setImmersive(true);
    }
}
