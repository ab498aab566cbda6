/*
 * Builds the about screen: a title bar whose back action finishes the activity, and four
 * LayoutSetView rows for the app version, an update check and two agreement pages. Row clicks
 * arrive through onViewClicked. The third and fourth rows look up an IMyProvider through ARouter
 * and open its agreement activity with type 1 or 2. Three host-switch buttons and a base URL label
 * are wired to onClick and then hidden.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.AppUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.LayoutSetView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseApi;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.router.RouterCore.IMyProvider;

/**
 * 关于我们
 */
public class AboutMyActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.customSetView1)
    LayoutSetView layoutSetView1;
    @BindView(R2.id.customSetView2)
    LayoutSetView layoutSetView2;
    @BindView(R2.id.customSetView3)
    LayoutSetView layoutSetView3;
    @BindView(R2.id.customSetView4)
    LayoutSetView layoutSetView4;
    @BindView(R2.id.btn_check)
    Button btn_check;
    @BindView(R2.id.btn_check_z)
    Button btn_checkz;
    @BindView(R2.id.btn_check_c)
    Button btn_checkc;
    @BindView(R2.id.tv_baseUrl)
    TextView textbase;

    /**
     * setHaveTitle(false) is set before super.onCreate, so the flag is already in place while the
     * base activity runs its own creation. The screen relies on its own TitleBar instead.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_about_my;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AboutMyActivity.this.finish();
            }
        });
        myTitleBar.setTitle("关于我们");
        // Immersive mode on the title bar pairs with the transparent status bar set in onCreate.
        myTitleBar.setImmersive(true);

        //修改属性值
        //1.设置文本左边的内容
        layoutSetView1.setLeftText("当前版本");
        //2.设置文本左边的内容字体大小
        layoutSetView1.setLeftSize(TypedValue.COMPLEX_UNIT_SP, 14);
        //3.设置文本右边的内容字体大小
        layoutSetView1.setRightSize(TypedValue.COMPLEX_UNIT_SP, 14);
        //4.设置文本左边的内容字体颜色
        layoutSetView1.setLeftColor(getResources().getColor(R.color.text_dark_color));
        //5.设置文本右边的内容
        layoutSetView1.setRightText(AppUtils.getAppVersionName());
        //6.设置文本右边的内容字体颜色
        layoutSetView1.setRightColor(getResources().getColor(R.color.text_light_color));
        //7.设置Item底部线条是否可见
        layoutSetView1.setLineVisible(false);

        //修改属性值
        //1.设置文本左边的内容
        layoutSetView2.setLeftText("检查更新");
        //3.设置文本右边的内容字体大小
        layoutSetView2.setRightSize(TypedValue.COMPLEX_UNIT_SP, 14);
        //4.设置文本左边的内容字体颜色
        layoutSetView2.setLeftColor(getResources().getColor(R.color.text_dark_color));
        //6.设置右边的图标
        layoutSetView2.setRightIcon(getResources().getDrawable(R.drawable.icon_right_into));
        //7.设置Item底部线条是否可见
        layoutSetView2.setLineVisible(false);

        //修改属性值
        //1.设置文本左边的内容
        layoutSetView3.setLeftText("用户协议");
        //3.设置文本右边的内容字体大小
        layoutSetView3.setRightSize(TypedValue.COMPLEX_UNIT_SP, 14);
        //4.设置文本左边的内容字体颜色
        layoutSetView3.setLeftColor(getResources().getColor(R.color.text_dark_color));
        //6.设置右边的图标
        layoutSetView3.setRightIcon(getResources().getDrawable(R.drawable.icon_right_into));
        //7.设置Item底部线条是否可见
        layoutSetView3.setLineVisible(false);

        //修改属性值
        //1.设置文本左边的内容
        layoutSetView4.setLeftText("隐私协议");
        //3.设置文本右边的内容字体大小
        layoutSetView4.setRightSize(TypedValue.COMPLEX_UNIT_SP, 14);
        //4.设置文本左边的内容字体颜色
        layoutSetView4.setLeftColor(getResources().getColor(R.color.text_dark_color));
        //6.设置右边的图标
        layoutSetView4.setRightIcon(getResources().getDrawable(R.drawable.icon_right_into));
        //7.设置Item底部线条是否可见
        layoutSetView4.setLineVisible(false);


        // The base URL label is filled here once, and again after every host switch in onClick.
        textbase.setText(BaseApi.getBaseUrl());
        btn_check.setOnClickListener(this);
        btn_checkz.setOnClickListener(this);
        btn_checkc.setOnClickListener(this);

        // The three buttons and the label start as GONE, but their listeners stay attached, so
        // making them visible again is enough to re-enable host switching.
        btn_check.setVisibility(View.GONE);
        btn_checkz.setVisibility(View.GONE);
        textbase.setVisibility(View.GONE);
        btn_checkc.setVisibility(View.GONE);
    }

    /**
     * Nothing is loaded here; every value on this screen is set synchronously in initView.
     */
    @Override
    protected void initData() {

    }


    /**
     * Clicks on all four rows land here. The version row does nothing, and the update row shows
     * only a fixed toast, with no network check.
     */
    @OnClick({R2.id.customSetView1, R2.id.customSetView2, R2.id.customSetView3, R2.id.customSetView4})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.customSetView1) {
            //当前版本：不做处理
        } else if (view.getId() == R.id.customSetView2) {
            ToastUtils.showShort("当前最新版本");
        } else if (view.getId() == R.id.customSetView3) {
            //用户协议：
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            // If the ARouter lookup yields null, the click is silently ignored.
            if (provider != null) {
                Bundle bundle = new Bundle();
                // xie_yi_type tells goAgreemetActivity which agreement to show: 1 for the user
                // agreement row, 2 for the privacy row below.
                bundle.putInt("xie_yi_type", 1);
                provider.goAgreemetActivity(this, bundle);
            }


        } else if (view.getId() == R.id.customSetView4) {
            //隐私协议：
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("xie_yi_type", 2);
                provider.goAgreemetActivity(this, bundle);
            }
        }
    }


    /**
     * btn_check and btn_check_z both select ON_TEST, with true and false respectively; btn_check_c
     * selects ON_LINE_HTTP with true. The checks are separate ifs, but the ids differ, so at most
     * one applies per click.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_check) {
            BaseApi.host(BaseApi.HostType.ON_TEST, true);
        }
        if (view.getId() == R.id.btn_check_z) {
            BaseApi.host(BaseApi.HostType.ON_TEST, false);
        }
        if (view.getId() == R.id.btn_check_c) {
            BaseApi.host(BaseApi.HostType.ON_LINE_HTTP, true);
        }
        // Runs on every click, so the label always shows what BaseApi reports after the switch.
        textbase.setText(BaseApi.getBaseUrl());
    }
}
