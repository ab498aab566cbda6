/*
 * Shows a paged list for one course of a study camp through StudyDeatilLookAdapter, with
 * pull-to-refresh and pull-up load-more. initView takes the course and study ids from the hosting
 * activity and wires the list and both gestures. initData sends the first request, relying on
 * those ids being set by then. Each request calls getStudyDeatilApply with type 3 and the current
 * page. Replies arrive in getApplyList and are appended to the shared row list, whose contents and
 * the page counter are what the gestures reset or advance.
 */
package com.valmetec.module_home.view.fragment;

import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.adapter.StudyDeatilLookAdapter;
import com.valmetec.module_home.base.BaseHomeStudyDeatilFragment;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.StudyDeatilApplyBean;
import com.valmetec.module_home.presenter.StudyCampDeatilLockPresenter;
import com.valmetec.module_home.view.activity.StudyCampDeatilActicity;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(StudyCampDeatilLockPresenter.class)
public class StudyDeatilCourseLockFragment extends BaseHomeStudyDeatilFragment<IHomeContract.StudyViewLock, StudyCampDeatilLockPresenter>
        implements IHomeContract.StudyViewLock {
    @BindView(R2.id.smartRefresh)
    SmartRefreshLayout mSmartRefresh;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    private StudyDeatilLookAdapter studyDeatilApplyAdapter;
    /**
     * The list given to the adapter at construction; each change made to it here is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<StudyDeatilApplyBean.DataBean.ListBean> listBeans = new ArrayList<>();
    /**
     * One-based page number: a refresh resets it to 1 and each pull-up adds one, so three pull-ups
     * from the start request page 4 of pagesize 20.
     */
    private int page = 1;
    private int pagesize = 20;
    /**
     * Passed unchanged with every request here; the apply-data fragment sends 2 through a method
     * of the same name.
     */
    private int type = 3;
    private int study_id;
    private int course_id;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_study_deatil_course_lock;
    }

    @Override
    protected void initView(View inflate) {
        // The host must be StudyCampDeatilActicity, otherwise this cast throws ClassCastException.
        StudyCampDeatilActicity holdingActivity = (StudyCampDeatilActicity) getHoldingActivity();
        course_id = holdingActivity.getCourse_id();
        study_id = holdingActivity.getStudy_id();
        //init Recyclerload
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHoldingActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(getHoldingActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(decoration);
        studyDeatilApplyAdapter = new StudyDeatilLookAdapter(listBeans);
        recyclerView.setAdapter(studyDeatilApplyAdapter);
        //init refresh
        ClassicsHeader classicsHeader = new ClassicsHeader(getHoldingActivity());
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefresh.setRefreshHeader(classicsHeader);//刷新头
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getHoldingActivity()));
        mSmartRefresh.setEnableLoadMoreWhenContentNotFull(false);//设置列表没有填满不能上拉
        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        // A new page loads only when the user pulls up, not automatically at the bottom of the
        // list.
        mSmartRefresh.setEnableAutoLoadMore(false);
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //加载
                page = 1;
                // Emptied before the request so the reply's append starts again from page 1 rather
                // than following old rows; the immediate notify keeps the RecyclerView off
                // positions that no longer exist.
                listBeans.clear();
                studyDeatilApplyAdapter.notifyDataSetChanged();
                getMvpPresenter().getStudyDeatilApply(study_id, course_id, type, page, pagesize);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Incremented before the call, so with pages 1 and 2 shown the request asks for
                // page 3.
                page++;
                getMvpPresenter().getStudyDeatilApply(study_id, course_id, type, page, pagesize);
            }
        });
        //item点击事件
        studyDeatilApplyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    @Override
    protected void initData() {
        //请求列表
        getMvpPresenter().getStudyDeatilApply(study_id, course_id, type, page, pagesize);
    }

    @Override
    public void getApplyList(StudyDeatilApplyBean.DataBean dataBean) {
        // A null reply returns at once, leaving the rows and the refresh and load-more states
        // untouched.
        if (dataBean == null) {
            return;
        }
        // Both states are ended on each reply, because nothing here records whether a refresh or a
        // pull-up made the request.
        mSmartRefresh.finishRefresh();
        mSmartRefresh.finishLoadMore();
        //设置数据
        List<StudyDeatilApplyBean.DataBean.ListBean> list = dataBean.getList();
        // Added to the end: after a refresh the list is empty, so these rows are page 1; after a
        // pull-up they follow the rows already shown.
        listBeans.addAll(list);
        studyDeatilApplyAdapter.notifyDataSetChanged();
    }
}
