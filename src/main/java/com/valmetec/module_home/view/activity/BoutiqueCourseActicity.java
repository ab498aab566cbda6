/*
 * Shows course categories in a two-column grid and opens a course list when a subcategory is
 * tapped. initData asks the presenter for the category tree, and the result comes back through
 * getCousrseTabList. That method flattens the tree into courseTabList, where each category becomes
 * a full-width header row followed by its children as half-width cells. The span lookup and the
 * click listener both read that same list by adapter position, so list order and adapter order
 * must stay identical.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.adapter.CourseBoutiqueAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.CourseBoutiqueBean;
import com.valmetec.module_home.module.bean.CourseTabMultipBean;
import com.valmetec.module_home.presenter.CourseBoutiquePresenter;
import com.valmetec.router.RouterCore.IHomeProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程分类
 */
@CreatePresenterAnnotation(CourseBoutiquePresenter.class)
public class BoutiqueCourseActicity extends BaseHomeActivity<IHomeContract.CourseBoutiqueView, CourseBoutiquePresenter> implements IHomeContract.CourseBoutiqueView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    private CourseBoutiqueAdapter courseBoutiqueAdapter;
    /**
     * Flat backing list for the adapter, with headers and children interleaved in display order;
     * the adapter, span lookup and click handler all index into it.
     */
    private List<CourseTabMultipBean> courseTabList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this,true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_boutique_course_acticity;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("课程分类");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Two spans per row: a row with span 2 fills the whole width, and rows with span 1 sit two
        // side by side.
        GridLayoutManager gridLayoutManagerdown = new GridLayoutManager(this, 2);
        courseBoutiqueAdapter = new CourseBoutiqueAdapter(courseTabList);
        View empty = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        courseBoutiqueAdapter.setEmptyView(empty);
        recyclerView.setLayoutManager(gridLayoutManagerdown);
        recyclerView.setAdapter(courseBoutiqueAdapter);
        courseBoutiqueAdapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                // Uses the span size stored in each row: categories are built with 2 and children
                // with 1, so a category with three children lays out as a header, then a pair,
                // then a single cell.
                return courseTabList.get(position).getSpanSize();
            }
        });
        courseBoutiqueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position maps straight into courseTabList because that same list instance
                // was given to the adapter.
                CourseTabMultipBean courseTabMultipBean = courseTabList.get(position);
                CourseBoutiqueBean.DataBean.ChildrenBean childrenBean = courseTabMultipBean.getChildrenBean();
                // Only rows that carry a ChildrenBean lead anywhere; any other tap is ignored.
                if (childrenBean == null) {
                    return;
                }
                // Looks up the home module's provider through ARouter and passes it the tapped
                // child's category id and name.
                IHomeProvider homeService= (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                homeService.goToCourseActivity(BoutiqueCourseActicity.this,childrenBean.getCategory_id(),childrenBean.getCategory_name(),2);
            }
        });
    }

    @Override
    protected void initData() {
        // Asynchronous request; the category data arrives later in getCousrseTabList.
        getMvpPresenter().getCourseTab();
    }

    @Override
    public void getCousrseTabList(List<CourseBoutiqueBean.DataBean> dataBean) {
        if (dataBean == null || dataBean.size() < 0) {
            return;
        }
        // Flattens two levels into one list. For example, categories A (a1, a2) and B (b1) become
        // [A, a1, a2, B, b1] with spans 2, 1, 1, 2, 1.
        for (int i = 0; i < dataBean.size(); i++) {
            CourseTabMultipBean titleBean = new CourseTabMultipBean(0, 2, dataBean.get(i));
            courseTabList.add(titleBean);
            List<CourseBoutiqueBean.DataBean.ChildrenBean> children = dataBean.get(i).getChildren();
            for (int j = 0; j < children.size(); j++) {
                CourseTabMultipBean courseTabMultipBean = new CourseTabMultipBean(1, 1, children.get(j));
                courseTabList.add(courseTabMultipBean);
            }
        }
        // A single full refresh runs once every row has been appended.
        courseBoutiqueAdapter.notifyDataSetChanged();
    }
}
