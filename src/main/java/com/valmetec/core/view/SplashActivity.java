/*
 * Shows a three-image intro as a swipe-only banner that neither auto-plays nor loops, and reveals
 * an enter button only on its last page. Tapping that button saves true under the login-state
 * preference key. It then asks the router for a core provider at "/core/view/activity", which
 * opens the main task screen from this activity.
 */
package com.valmetec.core.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.Utils;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.valmetec.common.adapter.CustomViewHolder;
import com.valmetec.core.R;
import com.valmetec.core.R2;
import com.valmetec.router.RouterCore.ICoreProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>描述: app 启动页 <p>
 */
public class SplashActivity extends BaseActivity {
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.rtv_btn_into)
    ImageView rtvBtnInto;

    /**
     * Drawable IDs, in display order, filled in initView; the page listener compares positions
     * against its size.
     */
    private List<Integer> list_path = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base activity's
        // creation runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //图片资源
        list_path.add(R.drawable.pager1_one);
        list_path.add(R.drawable.pager_two);
        list_path.add(R.drawable.pager_three);

        //设置banner相关属性
        banner.setAutoPlay(false) //是否自动轮播
                .setLoop(false)//循环显示是否
                .setBannerStyle(0)//样式
                .setBannerAnimation(Transformer.Scale)//viewpager变化动
                .setIndicatorGravity(6)//指示器位置
                .setPages(list_path, new CustomViewHolder())//数据源
                .start();//开始轮播

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //最后一页显示进入按钮
                if (position == list_path.size() - 1) {
                    rtvBtnInto.setVisibility(View.VISIBLE);
                } else {
                    // GONE, not INVISIBLE, so the hidden button takes no layout space.
                    rtvBtnInto.setVisibility(View.GONE);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }


    @Override
    protected void initData() {

        rtvBtnInto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //保存登录状态
                SPUtil.put(Utils.getApp(), SPKey.SP_LOGIN_STATE,true);
                //跳转到首页
                ICoreProvider loginService =  (ICoreProvider) ARouter.getInstance().build("/core/view/activity")
                        .navigation();
                // If navigation returns null, the tap only stores the preference and the user
                // stays on this screen.
                if (loginService != null) {
                    loginService.goToMainTaskActivity(SplashActivity.this);
                }
            }
        });

    }






}
