/*
 * Shows a study camp's detail screen. initView reads study_id and course_id from the launching
 * intent, shows the info fragment and wires the three tabs to swap fragments into one container,
 * then initData asks StudyPresenter for the detail. The presenter calls back into getStudyDeatil,
 * which fills the header, stores the returned bean and re-wires the tabs. The apply and share
 * handlers and the order and share callbacks later read that stored bean, so the apply button and
 * share dialog stay inert until the detail has arrived.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.weight.ShareBottomDialoUtils;
import com.valmetec.module_home.R;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.StudyDeatilBean;
import com.valmetec.module_home.module.bean.SutydCourseOrserBean;
import com.valmetec.module_home.module.bean.VideoShareBean;
import com.valmetec.module_home.presenter.StudyPresenter;
import com.valmetec.module_home.view.fragment.StudyDeatilApplyDataFragment;
import com.valmetec.module_home.view.fragment.StudyDeatilCourseLockFragment;
import com.valmetec.module_home.view.fragment.StudyDeatilInforFragment;
import com.valmetec.router.RouterCore.IHomeProvider;

import java.util.ArrayList;

/**
 * 学习详情
 */
@CreatePresenterAnnotation(StudyPresenter.class)
public class StudyCampDeatilActicity extends BaseHomeActivity<IHomeContract.StudyView, StudyPresenter> implements IHomeContract.StudyView {

    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.study_img)
    GlideImageView study_img;
    @BindView(R.id.study_name)
    TextView study_name;
    @BindView(R.id.study_time) TextView study_time;
    @BindView(R.id.apply_num)
    TextView apply_num;
    @BindView(R.id.total_lesson)
    TextView total_lesson;
    @BindView(R.id.apply_now)
    TextView apply_nuw;

    private int study_id;  //学习营id
    /**
     * Starts from the intent extra and is overwritten by the course id in the loaded detail.
     */
    private int course_id;
    /**
     * Detail from the last non-null load; stays null until getStudyDeatil receives a bean, and the
     * click handler and callbacks read it.
     */
    private StudyDeatilBean.DataBean dataBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set ahead of super.onCreate, which runs the base activity's setup; this screen supplies
        // its own TitleBar from the layout.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // Transparent status bar with dark text, matching the immersive title bar and black back
        // icon set in initView.
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_study_camp_deatil_acticity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("学习营详情");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);//设置左边按钮图标
        //设置标题栏左按钮点击事件
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Missing extras give 0; study_id keys every presenter request made on this screen.
        study_id = getIntent().getIntExtra("study_id", 0);
        course_id = getIntent().getIntExtra("course_id", 0);
        // Tab 0's fragment is shown up front, since no tab event fires until the user selects a
        // tab.
        addFragment(StudyDeatilInforFragment.class, R.id.framelayout);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions map 0 to info, 1 to apply data, 2 to course lock; any other position
                // does nothing, and reselecting the current tab does nothing because
                // onTabReselected is empty.
                switch (tab.getPosition()) {
                    case 0:
                        addFragment(StudyDeatilInforFragment.class, R.id.framelayout);
                        break;
                    case 1:
                        addFragment(StudyDeatilApplyDataFragment.class, R.id.framelayout);
                        break;
                    case 2:
                        addFragment(StudyDeatilCourseLockFragment.class, R.id.framelayout);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Override
    protected void initData() {
        // Only the detail request starts here; its result arrives in getStudyDeatil.
        getMvpPresenter().getStudyDeatil(study_id);
    }

    @Override
    public StudyCampDeatilActicity getThis() {
        return this;
    }

    @Override
    public void getStudyDeatil(StudyDeatilBean.DataBean s) {
        // A null result leaves the header unchanged and dataBean null, so taps on the apply button
        // are ignored.
        if (s == null)
            return;
        // The course id from the loaded detail replaces the intent value read in initView.
        course_id = s.getCourse_id();
        dataBean = s;
        study_img.load(s.getStudy_img(), R.drawable.iv_default, 4);
        study_name.setText(s.getStudy_name());
        study_time.setText("班期时间：" + s.getStart_time() + "至" + s.getEnd_time());
        apply_num.setText(s.getSum() + "人已报名");
        total_lesson.setText("共" + s.getTotal_lesson() + "节课程");
        // Only the status values "10" and "30" change the button text; any other value keeps the
        // layout's text. The same two values choose the action in onViewClicked.
        String status = s.getIsBuy();

        switch (status) {
            case "10":
                apply_nuw.setText("立即报名");
                break;
            case "30":
                apply_nuw.setText("立即学习");
                break;
        }

        // Re-adds the info fragment so the content shows tab 0's fragment once the data are in.
        addFragment(StudyDeatilInforFragment.class, R.id.framelayout);
        // This listener replaces the one set in initView, so a tap adds its fragment once.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        addFragment(StudyDeatilInforFragment.class, R.id.framelayout);
                        break;
                    case 1:
                        addFragment(StudyDeatilApplyDataFragment.class, R.id.framelayout);
                        break;
                    case 2:
                        addFragment(StudyDeatilCourseLockFragment.class, R.id.framelayout);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public int getStudy_id() {
        return study_id;
    }

    /**
     * Both views route here; the binding class wraps each in a debouncing listener.
     */
    @OnClick({R.id.apply_now, R.id.share})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.apply_now) {
            // Ignores taps until the detail has loaded.
            if (dataBean == null)
                return;
            String status = dataBean.getIsBuy();
            switch (status) {
                case "10":
                    // Status "10" requests an order; the result comes back in getStudyOrdersn.
                    getMvpPresenter().getStudyOrdern(study_id);
                    break;
                case "30":
                    // Status "30" skips ordering and opens the lock screen through the provider
                    // ARouter returns for that path; if the lookup gives null, the tap does
                    // nothing.
                    IHomeProvider iHomeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    if (iHomeProvider != null) {
                        iHomeProvider.goStudyLock(this, study_id);
                    }
                    break;
            }
        } else if (view.getId() == R.id.share) {
            // Passes type 7 with the camp id; getVideoShare later puts the same 7 into the dialog
            // bundle under "share_tye".
            getMvpPresenter().getStudyShare(7, study_id);
        }
    }


    @Override
    public void getStudyOrdersn(SutydCourseOrserBean.DataBean dataBean) {
        if (dataBean == null)
            return;
        // Compares the camp price text from the stored detail, not from the order result, exactly
        // against "0.00": a match goes straight to the lock screen, while "0" or "0.0" would take
        // the order path instead.
        if(this.dataBean.getPrice().equals("0.00")){
            IHomeProvider iHomeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (iHomeProvider != null) {
                iHomeProvider.goStudyLock(this, study_id);
            }
        }else {
            IHomeProvider iHomeProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (iHomeProvider != null) {
                // Mixes sources: order number, name and price come from the order result, while
                // image and recommend text come from the stored detail.
                iHomeProvider.goStudyCourseOrdersn(this, dataBean.getOrder_info().getOrderno(), this.dataBean.getStudy_img(),
                        dataBean.getOrder_info().getStudy_name(), dataBean.getOrder_info().getPrice(), this.dataBean.getRecommend(), study_id);
            }
        }

    }



    @Override
    public void getVideoShare(VideoShareBean.DataBean dataBean) {
        // Needs both the share data and the loaded detail; otherwise no dialog appears.
        if (null == dataBean || null == this.dataBean) {
            return;
        } else {
            Bundle bundle = new Bundle();
            ArrayList<String> articles = new ArrayList<>();
            // The image list holds a single entry, the detail's share image.
            articles.add(this.dataBean.getIos_android_share_img());
            bundle.putStringArrayList("imgs", articles);
            bundle.putString("title_fu", this.dataBean.getRecommend());
            bundle.putString("goods_share_price", this.dataBean.getPrice());
            bundle.putString("goods_name", this.dataBean.getStudy_name());
            bundle.putInt("share_id", study_id);
            bundle.putInt("share_tye", 7);
            // The share data go to the dialog as a Gson JSON string alongside the bundle of
            // display fields.
            ShareBottomDialoUtils.showShareBottomDialog(this, new Gson().toJson(dataBean), bundle);
        }
    }

    /**
     * Returns the intent value until the detail loads, then the course id from the detail.
     */
    public int getCourse_id() {
        return course_id;
    }
}
