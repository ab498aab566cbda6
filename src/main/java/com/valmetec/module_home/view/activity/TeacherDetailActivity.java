/*
 * Shows one lecturer's profile and the courses they teach, inside the home module's MVP setup.
 * initView wires the title bar, the course list and course clicks, and initData reads the lecturer
 * id from the intent and asks the presenter for the data. The presenter answers through
 * refreshTeacherDetail, which fills the header views and refills the shared course list. A course
 * click looks up the home provider through ARouter and opens that course's detail page.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sunfusheng.GlideImageView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.adapter.TeacherDetailAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.TeacherDetailBean;
import com.valmetec.module_home.presenter.TeacherDetailPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * A lecturer's profile and the courses he teaches; a course opens its detail page. Opened by
 * goToTeacherDetailActivity with the int extra "teacher_id" (the lecturer id).
 */
@CreatePresenterAnnotation(TeacherDetailPresenter.class)
public class TeacherDetailActivity extends BaseHomeActivity<IHomeContract.TeacherDetailView, TeacherDetailPresenter> implements IHomeContract.TeacherDetailView {

    @BindView(R2.id.title_bar_home)
    TitleBar myTitleBar;
    @BindView(R2.id.iv_teacher_head)
    GlideImageView ivTeacherHead;
    @BindView(R2.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R2.id.tv_teacher_intro)
    TextView tvTeacherIntro;
    @BindView(R2.id.tv_num_class)
    TextView tvNumClass;
    @BindView(R2.id.tv_num_study)
    TextView tvNumStudy;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * refreshTeacherDetail calls notifyDataSetChanged on this adapter, so it must already have
     * been created by initView.
     */
    private TeacherDetailAdapter teacherDetailAdapter;
    /**
     * The adapter holds this same list, so it is refilled in place.
     */
    private List<TeacherDetailBean.DataBean.CourseBean> courseList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_teacher_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This title shows until refreshTeacherDetail replaces it with the lecturer's name, and it
        // stays if the answer has no user.
        myTitleBar.setTitle("讲师详情");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // With nested scrolling off, the list does not take part in nested scroll gestures.
        recyclerView.setNestedScrollingEnabled(false);
        teacherDetailAdapter = new TeacherDetailAdapter(courseList);
        // Inflated with no parent, this view is shown by the adapter while courseList is empty, so
        // a lecturer with no courses gets this view instead of a blank list.
        View empty = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        teacherDetailAdapter.setEmptyView(empty);
        recyclerView.setAdapter(teacherDetailAdapter);
        teacherDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's data is courseList itself, so a position maps straight to that
                // course.
                TeacherDetailBean.DataBean.CourseBean courseBean = (TeacherDetailBean.DataBean.CourseBean) adapter.getData().get(position);
                // The provider is looked up by route on every click, and nothing happens when the
                // lookup yields null.
                IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                if (homeService != null) {
                    homeService.goToCourseDetailActivity(getThis(), courseBean.getCourse_id());
                }
            }
        });
    }

    @Override
    protected void initData() {
        // This is -1 when the extra is missing, and the value goes to the presenter unchanged.
        int teacherId = getIntent().getIntExtra("teacher_id", -1);
        getMvpPresenter().requestTeacherDetailData(teacherId);
    }

    @Override
    public TeacherDetailActivity getThis() {
        return this;
    }

    @Override
    public void refreshTeacherDetail(TeacherDetailBean.DataBean teacherDetail) {
        // A null answer leaves the screen as it was: the default title and an empty list with the
        // empty view.
        if (teacherDetail == null) {
            return;
        }
        TeacherDetailBean.DataBean.UserBean user = teacherDetail.getUser();
        // The lecturer's own picture first, else the avatar of his user account.
        String head = teacherDetail.getLecturer_image();
        // The fallback is used only when the lecturer picture is null or empty and a user is
        // present. For example, lecturer_image "" with avatar "a.png" loads "a.png".
        if (TextUtils.isEmpty(head) && user != null) {
            head = user.getAvatar();
        }
        ivTeacherHead.loadCircle(head, R.color.color_bg_default);
        if (user != null) {
            tvTeacherName.setText(user.getTruename());
            myTitleBar.setTitle(user.getTruename());
        }
        tvTeacherIntro.setText(teacherDetail.getIntroduction());
        // The counts are joined as they come. For example, course_num 3 and stu_num 120 give
        // "开课3门" and "已有120人学习".
        tvNumClass.setText("开课" + teacherDetail.getCourse_num() + "门");
        tvNumStudy.setText("已有" + teacherDetail.getStu_num() + "人学习");

        // The list is cleared first, so a repeated answer replaces the courses instead of adding
        // them twice. A null course list leaves the list empty, so the empty view shows.
        courseList.clear();
        if (teacherDetail.getCourse() != null) {
            courseList.addAll(teacherDetail.getCourse());
        }
        teacherDetailAdapter.notifyDataSetChanged();
    }
}
