/*
 * Shows one medal's detail: its lit or unlit image, name, date obtained, description, subtitle and
 * rule list, plus an action button driven by get_badge. initView stores the Intent's "id" extra,
 * and onResume asks the presenter for the detail each time the screen comes to the foreground.
 * getMadelDeatilData copies response fields into members that onViewClicked reads later. The
 * button routes through the IMyProvider found by ARouter, or calls getMyCommitMadelDeatil, whose
 * callback reloads the detail. A one-time layout listener measures the header, and scrolling fades
 * the title bar background across that distance.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.DateUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.welberix.android.libBaseCommon.widget.ObservableScrollView;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.MyMadelDeatilDdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyMadelDeatilBean;
import com.valmetec.module_my.presenter.MyMadelDeatilPresenter;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(MyMadelDeatilPresenter.class)
public class MyMadelDetilActicity extends BaseMyInfoActivity<MyInfoContract.MyMadelDeatilView, MyMadelDeatilPresenter> implements MyInfoContract.MyMadelDeatilView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.infor_bg)
    ImageView infor_bg;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.observableScrollView)
    ObservableScrollView observableScrollView;
    @BindView(R2.id.madel_ig)
    GlideImageView madel_ig;
    @BindView(R2.id.madel_name)
    TextView madel_name;
    @BindView(R2.id.type)
    TextView type;
    @BindView(R2.id.madel_desc)
    TextView madel_desc;
    @BindView(R2.id.commit)
    TextView commit;

    /**
     * Shared by reference with the rule adapter and refilled in place by getMadelDeatilData.
     */
    private List<MyMadelDeatilBean.DataBean.RuleBean> madelLsit = new ArrayList<>();
    private MyMadelDeatilDdapter myMadelDeatilDdapter;
    /**
     * Scroll distance over which the title bar fades in, measured once after the first layout.
     */
    private int mHeight;
    @BindView(R2.id.infor)
    TextView infor;
    /**
     * Medal id from the Intent, reused by every reload in onResume and getMadelCommitDeatil.
     */
    private String id_2;
    /**
     * These fields hold the last detail response and keep their zero or null defaults until it
     * arrives, so clicks before then do nothing.
     */
    private int is_fill_in;
    private String certificate_path;
    private int id_madel;
    private int id1;
    private String image;
    private String name;
    private int get_badge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_madel_detil;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar();
        initSocllView();
        initRecuclerView();
        // Read here, and first used when onResume runs after creation to fetch the detail.
        id_2 = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
    }

    @OnClick(R2.id.commit)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.commit) {
            //去填写
            if (get_badge == 1) {
                if (is_fill_in == 1) {
                    //提交个人信息
                    IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance()
                            .build("/module_my/view/activity")
                            .navigation();
                    if (iMyProvider != null) {
                        // The title id and medal id travel as strings built by concatenation, so 7
                        // becomes "7". The empty and zero arguments fill the screen's other
                        // parameters.
                        iMyProvider.goAuthenticationInputInforActicity(getThis(),
                                "", 0, "", "", "", "", "", id1 + "", id_madel + "");
                    }

                } else {
                    getMvpPresenter().getMyCommitMadelDeatil(id_madel + "");
                }
            } else if (get_badge == 2 || get_badge == 4) {
                //查看证书
                IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance()
                        .build("/module_my/view/activity")
                        .navigation();
                if (iMyProvider != null) {
                    // Passes the three values MyLookMadelActivity reads from its Intent: the
                    // certificate path, name and image.
                    iMyProvider.goMadelLookActivity(getThis(), certificate_path, name, image);
                }
            }
        }
    }

    @Override
    public MyMadelDetilActicity getThis() {
        return this;
    }

    @Override
    public void getMadelDeatilData(final MyMadelDeatilBean.DataBean result) {
        // A null result leaves the screen and the stored fields unchanged.
        if (result == null) return;

        is_fill_in = result.getIs_fill_in();
        //title_id
        id1 = result.getTitle_id();
        //id
        id_madel = result.getId();
        //证书路径
        certificate_path = result.getCertificate_path();
        //标题
        name = result.getName();
        //标题图标
        image = result.getImage();
        //状态，1为立即获取，2为证书制作中，3隐藏按钮，4为查看证书
        get_badge = result.getGet_badge();
        // Values 1, 2 and 4 enable the button on the red background with their own labels, and 3
        // hides it. Any other value shows a disabled grey button.
        if (result.getGet_badge() == 1) {
            commit.setEnabled(true);
            commit.setBackground(getResources().getDrawable(R.drawable.bg_radius_hong));
            commit.setText("立即获取");
        } else if (result.getGet_badge() == 2) {
            commit.setEnabled(true);
            commit.setBackground(getResources().getDrawable(R.drawable.bg_radius_hong));
            commit.setText("证书制作中");
        } else if (result.getGet_badge() == 3) {
            commit.setVisibility(View.GONE);
        } else if (result.getGet_badge() == 4) {
            commit.setEnabled(true);
            commit.setBackground(getResources().getDrawable(R.drawable.bg_radius_hong));
            commit.setText("查看证书");
        } else {
            commit.setEnabled(false);
            commit.setBackground(getResources().getDrawable(R.drawable.bg_radius_hui));
            commit.setText("立即获取");
        }

        //1已获得 0 未获得
        int is_get = result.getIs_get();
        // An is_get of 1 shows the lit image, and any other value shows the unlit one.
        if (is_get == 1) {
            //已点亮
            madel_ig.load(result.getImage());
        } else {
            madel_ig.load(result.getUnlit_image());
        }
        //标题
        madel_name.setText(result.getName());
        // 0 shows the not-obtained label, and any other value formats get_time through DateUtil
        // followed by the obtained label.
        if (result.getIs_get() == 0) {
            type.setText("— 未获得 —");
        } else {
            String date = DateUtil.getDate(result.getGet_time());
            type.setText(date + "获得");
        }
        madel_desc.setText(result.getShuoming());
        infor.setText(result.getSub_title());

        List<MyMadelDeatilBean.DataBean.RuleBean> rule = result.getRule();
        // 每次重新加载详情时替换已有规则
        madelLsit.clear();
        madelLsit.addAll(rule);
        myMadelDeatilDdapter.notifyDataSetChanged();
    }

    @Override
    public void getMadelCommitDeatil() {
        // Called after a successful submit, so the button and status text reload from the server.
        getMvpPresenter().getMyMadelDeatil(id_2);
    }


    private void initRecuclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        myMadelDeatilDdapter = new MyMadelDeatilDdapter(madelLsit);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myMadelDeatilDdapter);
    }

    private void initSocllView() {
        // 注册tree监听
        ViewTreeObserver viewTreeObserver = infor_bg.getViewTreeObserver();
        // 设置监听
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //注册侦听器前删除GlobalLayoutListerner
                infor_bg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Half the space the header extends below the title bar; for example, a 600 px
                // header and 100 px title bar give 250.
                mHeight = (infor_bg.getHeight() - myTitleBar.getHeight()) / 2;

                observableScrollView.setOnObservableScrollViewListener(new ObservableScrollView.OnObservableScrollViewListener() {
                    @Override
                    public void onObservableScrollViewListener(final int l, final int scrollY, final int oldl, final int oldy) {
                        // At or above the top the background is fully transparent. Between 0 and
                        // mHeight the alpha grows linearly, so scrollY 125 with mHeight 250 gives
                        // 127. Past mHeight the background becomes meadel_bg at full opacity.
                        // mutate keeps these alpha changes from reaching other users of the same
                        // drawable.
                        if (scrollY <= 0) {
                            //top透明底色
                            myTitleBar.getBackground().mutate().setAlpha(0);
                        } else if (scrollY > 0 && scrollY < mHeight) { //滑动距离小于mHeight时，标题栏背景透明度渐变
                            float scale = (float) scrollY / mHeight;
                            float alpha = (255 * scale);
                            //top渐变
                            myTitleBar.getBackground().mutate().setAlpha((int) alpha);
                        } else {
                            //top变底色
                            myTitleBar.setBackground(getResources().getDrawable(R.drawable.meadel_bg));
                            //变底色
                            myTitleBar.getBackground().mutate().setAlpha(255);
                        }
                    }
                });
            }
        });
    }

    private void initTitleBar() {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        myTitleBar.setTitle("详情");
        myTitleBar.setImmersive(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the info-input or certificate screen shows
        // the current badge state.
        getMvpPresenter().getMyMadelDeatil(id_2);
    }
}
