/*
 * Reads the stored code URL, avatar and lecturer id from SPUtil in initData, with no network
 * request. An empty code URL hides both the code image and the save button and shows a placeholder
 * tip. Otherwise the image is loaded from the URL and the save button hands that same URL to
 * SaveNetPhotoUtils.
 */
package com.example.lecturer_system_android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.newsview.TitleBar;
import com.example.lecturer_system_android.uitls.SPKey;
import com.example.lecturer_system_android.uitls.SPUtil;
import com.example.lecturer_system_android.uitls.SaveNetPhotoUtils;
import com.example.lecturer_system_android.uitls.ToastUtils;
import com.sunfusheng.GlideImageView;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;

/**
 * 讲师码：显示"我的"页保存下来的讲师二维码（SPKey.SP_LECTURER_IMG）、头像和讲师编号，可保存二维码到相册。
 */
public class TeacheringCodeActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.user_img)
    GlideImageView userImg;
    @BindView(R.id.lecturer_id_tx)
    TextView lecturerIdTx;
    @BindView(R.id.code_img)
    GlideImageView codeImg;
    @BindView(R.id.code_tip_tx)
    TextView codeTipTx;
    @BindView(R.id.save_code_bt)
    TextView saveCodeBt;

    /**
     * Read once in initData and reused by the save click.
     */
    private String codeUrl;

    @Override
    public int setLayoutId() {
        return R.layout.lecturer_teachering_code_layout;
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
        titleBar.setTitle("讲师码");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // Each value is read with an empty default and turned into text with String.valueOf.
        codeUrl = String.valueOf(SPUtil.get(mContext, SPKey.SP_LECTURER_IMG, ""));
        String avatar = String.valueOf(SPUtil.get(mContext, SPKey.SP_USER_IMG, ""));
        String lecturerId = String.valueOf(SPUtil.get(mContext, SPKey.SP_LECTURER_ID, ""));
        userImg.loadCircle(avatar);
        // The prefix is shown even when no id is stored.
        lecturerIdTx.setText("讲师编号：" + lecturerId);
        // Both branches set both visibilities, so the result does not depend on the layout
        // defaults.
        if (TextUtils.isEmpty(codeUrl)) {
            codeImg.setVisibility(View.GONE);
            saveCodeBt.setVisibility(View.GONE);
            codeTipTx.setText("暂无讲师码");
        } else {
            codeImg.setVisibility(View.VISIBLE);
            saveCodeBt.setVisibility(View.VISIBLE);
            codeImg.load(codeUrl);
            codeTipTx.setText("学员扫描二维码即可识别讲师");
        }
    }

    @OnClick(R.id.save_code_bt)
    public void onViewClicked(View view) {
        // Repeats the initData check. The button is hidden when codeUrl is empty, so this only
        // matters if the button is reached some other way.
        if (TextUtils.isEmpty(codeUrl)) {
            ToastUtils.showShort("暂无讲师码");
            return;
        }
        SaveNetPhotoUtils.savePhoto(mContext, codeUrl);
    }
}
