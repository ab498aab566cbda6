/*
 * Shows a course screen with two tabs that share one list. On the lesson tab isSelectTab is true;
 * on the ranking tab it is false. Requests go out through the presenter's getCertificateDetail and
 * requestAnswerRankList, and the results come back through the view callbacks of the same names.
 * Those callbacks rebuild mList, the list the adapter was built on, with the mHeader row first.
 * Pull-to-refresh reloads whichever tab is showing, while load-more pages through the ranking. The
 * record and exam buttons open other screens, passing practice_id.
 */
package com.project.module_shop.view.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.adpter.CoursePagesAdapter;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.CoursePagesAdapterBean;
import com.project.module_shop.bean.CoursePagesListBean;
import com.project.module_shop.bean.CoursePagesRankingBean;
import com.project.module_shop.bean.StudyTimeBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.CoursePagesPresenterIml;
import com.project.module_shop.utils.TimeFormatUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(CoursePagesPresenterIml.class)
public class CoursePagesActivity extends BaseShopActivity<ShopContract.CoursePagesView, ShopContract.CoursePagesPresenter> implements ShopContract.CoursePagesView {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.total_recyelc)
    RecyclerView total_recyelc;
    @BindView(R2.id.applyList_linear)
    LinearLayout applyListLinear;
    @BindView(R2.id.bt_record)
    ImageView btRecord;
    @BindView(R2.id.bt_exam)
    ImageView btExam;
    @BindView(R2.id.bottom_user)
    RelativeLayout bottom_user;
    @BindView(R2.id.paiming_txt)
    TextView paiming_txt;
    @BindView(R2.id.userimg)
    GlideImageView userimg;
    @BindView(R2.id.user_name)
    TextView user_name;
    @BindView(R2.id.text_right_sub)
    TextView text_right_sub;
    @BindView(R2.id.text_right)
    TextView text_right;
    @BindView(R2.id.nosuccess)
    TextView nosuccess;
    @BindView(R2.id.success)
    TextView success;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * The activity itself, used as the Intent context inside anonymous listeners, where this
     * refers to the listener.
     */
    private CoursePagesActivity mActivity;
    private CoursePagesAdapter coursePagesAdapter;
    private List<CoursePagesAdapterBean> mList = new ArrayList<>();
    /**
     * Holds the single header row built from the course image and study time by the lesson result.
     * It is reused at the top of ranking page 1, so it is empty until a lesson result has arrived.
     */
    private List<CoursePagesAdapterBean> mHeader = new ArrayList<>();
    /**
     * True while the lesson tab is shown. Both callbacks and all tab clicks branch on it.
     */
    private boolean isSelectTab = true;
    /**
     * page is the last ranking page received, and requestPage is the page most recently asked for.
     * getAnswerRankList copies requestPage into page once a response arrives.
     */
    private int page = 1;
    private int requestPage = 1;
    /**
     * Stays -1 until a lesson result supplies the real id; the record button ignores taps while it
     * is -1.
     */
    private int practice_id = -1;
    /**
     * When this is 1, the lesson result never makes the record button visible.
     */
    private int is_through;

    @Override
    public int setLayoutId() {
        return R.layout.activity_course_pages_layout;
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
        mActivity = this;
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        myTitleBar.setTitle("课程");
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
    }

    @Override
    protected void initData() {
        coursePagesAdapter = new CoursePagesAdapter(mList);
        total_recyelc.setLayoutManager(new LinearLayoutManager(this));
        total_recyelc.setAdapter(coursePagesAdapter);

        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        //设置刷新 header 样式
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        //设置刷新脚步
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        //是否在列表不满一页时候开启上拉加载功能
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        //开启刷新功能
        smartRefreshLayout.setEnableRefresh(true);
        //关闭加载功能
        smartRefreshLayout.setEnableLoadMore(false);
        //关闭滚动到底部时自动加载
        smartRefreshLayout.setEnableAutoLoadMore(false);
        // Refresh resets both counters to 1 and reloads the current tab. finishRefresh runs at
        // once, so the spinner closes before the response arrives.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                requestPage = 1;
                if (isSelectTab) {
                    getMvpPresenter().getCertificateDetail();
                } else {
                    getMvpPresenter().requestAnswerRankList(page);
                }
                smartRefreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page advances only once the next page has arrived, so a retry after a failure
                // asks for the same page again. Load more is only enabled on the ranking tab.
                requestPage = page + 1;
                getMvpPresenter().requestAnswerRankList(requestPage);
                // As with refresh, the footer closes right away instead of waiting for
                // getAnswerRankList.
                smartRefreshLayout.finishLoadMore();
            }
        });
        coursePagesAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on ranking rows do nothing. On the lesson tab, position 0 is the header
                // row, so lessons start at position 1.
                if (isSelectTab) {
                    if (position != 0) {
                        // Positions map directly to mList because the adapter was built on that
                        // list.
                        CoursePagesListBean.DataBean.LessonListBean lc1 = mList.get(position).getLc1();
                        Intent intent = new Intent(mActivity, CoursePagesDetailActivity.class);
                        intent.putExtra("lesson_id", lc1.getLesson_id());
                        startActivity(intent);
                    }
                }
            }
        });
        getMvpPresenter().getCertificateDetail();
    }

    @Override
    public void getCertificateDetail(CoursePagesListBean.DataBean result) {
        // A lesson result hides the bar showing the user's own ranking.
        bottom_user.setVisibility(View.GONE);
        mList.clear();
        if (result != null && result.getLesson_list() != null) {
            List<CoursePagesListBean.DataBean.LessonListBean> lesson_list = result.getLesson_list();
            String course_img = result.getCourse_img();
            String stringFromLong = TimeFormatUtils.getStringFromLong(result.getStudy_length());
            mHeader.clear();
            // The header is rebuilt on every lesson result, so it always reflects the latest image
            // and study length.
            mHeader.add(new CoursePagesAdapterBean(3, course_img, stringFromLong));
            mList.addAll(mHeader);
            for (int i = 0; i < lesson_list.size(); i++) {
                CoursePagesAdapterBean coursePagesAdapterBean = new CoursePagesAdapterBean(lesson_list.get(i), 1);
                mList.add(coursePagesAdapterBean);
            }
            practice_id = result.getPractice_id();
            is_through = result.getIs_through();
            // The record button is only ever made visible here, and only when is_through is not 1.
            if (is_through != 1) {
                btRecord.setVisibility(View.VISIBLE);
            }
            coursePagesAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void subMitstudyTime(StudyTimeBean result) {

    }

    @Override
    public void getAnswerRankList(CoursePagesRankingBean.DataBean result) {
        // A ranking response that arrives after the user has switched back to lessons is dropped,
        // so it cannot overwrite the lesson rows.
        if (isSelectTab) return;
        page = requestPage;
        bottom_user.setVisibility(View.VISIBLE);
        // Page 1 replaces the list, and every later page is appended after the rows already shown.
        if (page == 1) mList.clear();
        if (result != null && result.getList() != null) {
            CoursePagesRankingBean.DataBean.UserBean userBean = result.getUser();
            String paiming;
            String isTongguo;
            // A rank of 0 shows "未上榜" and "未通过"; any other rank shows its number and "已通过". For
            // example, rank 5 gives "5" and "已通过".
            if (userBean.getRank() == 0) {
                paiming = "未上榜";
            } else {
                paiming = userBean.getRank() + "";
            }
            if (userBean.getRank() == 0) {
                isTongguo = "未通过";
            } else {
                isTongguo = "已通过";
            }
            paiming_txt.setText(paiming);
            userimg.load(userBean.getAvatar());
            // 名字最多显示3个字
            String isTongguo2 = "已通过";
            String name = userBean.getTruename();
            // The length of the three-character string sets the limit. "ABCDE" becomes "ABC...",
            // while a name of three characters or fewer is shown whole.
            if (name.length() > isTongguo2.length()) {
                name = name.substring(0, isTongguo2.length());
                name = name + "...";
            }

            user_name.setText(name);
            text_right_sub.setText(isTongguo);
            text_right.setText(TimeFormatUtils.getStringFromLong(userBean.getUsetime()));
            List<CoursePagesRankingBean.DataBean.ListBean> list = result.getList();
            // Only page 1 puts the header back on top, so appended pages never repeat it.
            if (page == 1) mList.addAll(mHeader);
            for (int i = 0; i < list.size(); i++) {
                CoursePagesAdapterBean coursePagesAdapterBean = new CoursePagesAdapterBean(2, list.get(i));
                mList.add(coursePagesAdapterBean);
            }
            coursePagesAdapter.notifyDataSetChanged();
        }
    }


    @OnClick({R2.id.nosuccess, R2.id.success, R2.id.bt_record, R2.id.bt_exam})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.nosuccess) {
            // Load-more is switched off for the lesson tab before the early return, so even a tap
            // on the tab already selected turns it off.
            smartRefreshLayout.setEnableLoadMore(false);
            if (isSelectTab) {
                return;
            }
            if (is_through != 1) {
                // The record button is hidden during the switch, and the lesson result makes it
                // visible again when is_through is not 1.
                btRecord.setVisibility(View.GONE);
            }
            btExam.setVisibility(View.VISIBLE);
            isSelectTab = true;
            coursePagesAdapter.setSelecetTab(isSelectTab);
            // Cleared and notified before the request; the result refills the list.
            mList.clear();
            coursePagesAdapter.notifyDataSetChanged();
            Drawable white = getResources().getDrawable(R.drawable.coupon_subbg2_bg);
            nosuccess.setBackground(white);
            // The selected tab gets the drawable background and the other tab a flat grey.
            success.setBackgroundColor(Color.parseColor("#ffedeff0"));
            getMvpPresenter().getCertificateDetail();

        } else if (view.getId() == R.id.success) {
            // The ranking tab is the only place where load-more is turned on.
            smartRefreshLayout.setEnableLoadMore(true);
            if (!isSelectTab) {
                return;
            }
            btExam.setVisibility(View.GONE);
            btRecord.setVisibility(View.GONE);
            isSelectTab = false;
            coursePagesAdapter.setSelecetTab(isSelectTab);
            mList.clear();
            coursePagesAdapter.notifyDataSetChanged();
            Drawable white = getResources().getDrawable(R.drawable.coupon_subbg2_bg);
            success.setBackground(white);
            nosuccess.setBackgroundColor(Color.parseColor("#ffedeff0"));
            // The ranking starts again at page 1, which puts the header back on top.
            page = 1;
            requestPage = 1;
            getMvpPresenter().requestAnswerRankList(page);
        } else if (view.getId() == R.id.bt_record) {
            // Taps do nothing until a lesson result has set practice_id.
            if (practice_id == -1) return;
            Intent intent = new Intent(mActivity, CertificateExaminationActivity.class);
            intent.putExtra("practice_id", practice_id);
            startActivity(intent);
        } else if (view.getId() == R.id.bt_exam) {
            Intent intent = new Intent(mActivity, CourseRecordActivity.class);
            intent.putExtra("practice_id", practice_id);
            startActivity(intent);
        }
    }
}
