/*
 * Shows the user's course timetable as a paged list, optionally filtered by a date picked in a
 * dialog. Every request sends the stored device id, page, pagesize and a date string to the
 * presenter. Replies arrive in getMyCourseTimeData, which appends to myCourseTimeList, the list
 * the adapter renders. Choosing a date or pressing query clears the list, re-enables load-more and
 * restarts at page 1. Refresh and load-more go through initData, so they reuse whatever date the
 * field holds. Tapping a row's apply number opens TeacherAppliListActicity for that row's id.
 */
package com.valmetec.module_my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.DateDialog;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.MyCourseTimeAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MycourseTimeBean;
import com.valmetec.module_my.presenter.MyCourseTimePresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

@CreatePresenterAnnotation(MyCourseTimePresenter.class)
public class MyCourseTimeActivity extends BaseMyInfoActivity<MyInfoContract.MyCourseTimeView, MyCourseTimePresenter>
    implements MyInfoContract.MyCourseTimeView {

    @BindView(R2.id.course_tv_time)
    TextView courseTvTime;
    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    private MyCourseTimeAdapter myCourseTimeAdapter;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Page of the next request, starting at 1; refresh, query and date choice reset it, and
     * load-more increments it.
     */
    int page = 1;
    int pagesize = 10;
    /**
     * Backing list shared with the adapter; each change here is followed by notifyDataSetChanged.
     */
    private List<MycourseTimeBean.DataBean.ListBean> myCourseTimeList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_course_time;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyCourseTimeActivity.this.finish();
            }
        });
        myTitleBar.setTitle("我的课表");
        myTitleBar.setImmersive(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        myCourseTimeAdapter = new MyCourseTimeAdapter(myCourseTimeList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(myCourseTimeAdapter);
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                myCourseTimeList.clear();
                myCourseTimeAdapter.notifyDataSetChanged();
                // getMyCourseTimeData may have turned load-more off, so a refresh switches it back
                // on before reloading page 1.
                smartRefreshLayout.setEnableLoadMore(true);
                page = 1;
                initData();
                // finishRefresh runs as soon as the request is handed to the presenter, not when
                // the reply arrives; finishLoadMore below works the same way.
                smartRefreshLayout.finishRefresh();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                page++;
                initData();
                smartRefreshLayout.finishLoadMore();
            }
        });
        // Whole-row clicks do nothing; only the apply number child view reacts.
        myCourseTimeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        myCourseTimeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.apply_number) {
                    Intent intent = new Intent(MyCourseTimeActivity.this, TeacherAppliListActicity.class);
                    // The row is read from the adapter's own data, which is myCourseTimeList, and
                    // its id goes to the next screen under the extra key "id".
                    MycourseTimeBean.DataBean.ListBean item = (MycourseTimeBean.DataBean.ListBean)adapter.getData().get(position);
                    intent.putExtra("id", item.getId());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Value stored under the device-id key, or "" if none is stored, sent as the first request
        // argument.
        String token = (String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, "");
        // Paging and refresh keep the date shown in the date field ("" when none is chosen).
        getMvpPresenter().requestCourseTime(token, page, pagesize, courseTvTime.getText().toString().trim());
    }

    @Override
    public MyCourseTimeActivity getThis() {
        return this;
    }

    @Override
    public void getMyCourseTimeData(MycourseTimeBean.DataBean result) {
        if (result == null) {
            return;
        }
        // Load-more is switched off when the reply's total equals the row count held before this
        // page is appended; e.g. a total of 20 with 20 rows already listed stops further pulls.
        if (result.getTotal() == myCourseTimeList.size()) {
            // 没有更多数据
            smartRefreshLayout.setEnableLoadMore(false);
        }
        myCourseTimeList.addAll(result.getList());
        myCourseTimeAdapter.notifyDataSetChanged();
    }

    @OnClick({R2.id.course_tv_time, R2.id.course_btn_query})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.course_tv_time) {
            selectDate(courseTvTime);
        } else if (view.getId() == R.id.course_btn_query) {  //查询
            // Query empties the date field and requests page 1 with no date, so later refresh and
            // load-more also run without a date.
            courseTvTime.setText("");
            String token = (String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, "");
            myCourseTimeList.clear();
            myCourseTimeAdapter.notifyDataSetChanged();
            smartRefreshLayout.setEnableLoadMore(true);
            page = 1;
            getMvpPresenter().requestCourseTime(token, page, pagesize, "");
        }
    }

    /**
     * 选择日期
     */
    private void selectDate(TextView courseTvTime) {
        // A new dialog is built each time the date field is tapped; cancelling it changes nothing.
        new DateDialog.Builder(this).setTitle(getString(R.string.date_title)).setConfirm(getString(R.string.common_confirm)).setCancel(
            getString(R.string.common_cancel)).setListener(new DateDialog.OnListener() {
            @Override
            public void onSelected(BaseDialog dialog, int year, int month, int day) {
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.YEAR, year);
                // The dialog's month is treated as 1-based and shifted to Calendar's 0-based
                // months; e.g. month 3 becomes Calendar.MARCH, which is 2.
                calendar.set(Calendar.MONTH, month - 1);
                calendar.set(Calendar.DAY_OF_MONTH, day);

                // Four-digit year and two-digit month and day joined by hyphens; initData later
                // sends this same text for refresh and load-more.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String date = dateFormat.format(calendar.getTime());

                courseTvTime.setText(date);

                String token = (String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, "");
                myCourseTimeList.clear();
                myCourseTimeAdapter.notifyDataSetChanged();
                smartRefreshLayout.setEnableLoadMore(true);
                page = 1;
                // Same reset as query, but with the newly chosen date, read back from the field
                // after setText.
                getMvpPresenter().requestCourseTime(token, page, pagesize, courseTvTime.getText().toString().trim());
            }

            @Override
            public void onCancel(BaseDialog dialog) {
            }
        }).show();
    }
}
