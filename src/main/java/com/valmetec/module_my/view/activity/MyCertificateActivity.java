/*
 * Shows the certificate photo screen with a transparent status bar and an immersive title bar
 * whose back action closes the screen. The layout comes from setLayoutId, and the title bar field
 * is filled through its BindView id.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;

public class MyCertificateActivity extends BaseActivity {


    /**
     * 我的证件拍照
     */
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so that the flag is already set when the base class's
        // onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }
    @Override
    public int setLayoutId() {
        return R.layout.activity_my_certificate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("证件拍照");
        myTitleBar.setImmersive(true);
    }

    @Override
    protected void initData() {

    }
}
