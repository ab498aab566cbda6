/*
 * Shows the user's course list, filtered by status tab, course type, start and end date and a
 * name, with pull-to-refresh and load-more paging. initView reads the "tab" extra into status and
 * sets up the radio group, the refresh layout, the course adapter and the type dropdown. initData
 * then requests the first page and the type list. Every list request reads the current filter
 * state: page, page_size, status, the two date texts, field and the name text. A page-1 result
 * replaces the rows and cancels the adapter's countdown timers, and a later page appends. A failed
 * later page rolls page back so the same page is asked for again.
 */
package com.example.sponsor_system_android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.adapter.MyCourseListAdapter;
import com.example.sponsor_system_android.adapter.MyCourseSpinnerAdapter;
import com.example.sponsor_system_android.bean.ConferenceListBean;
import com.example.sponsor_system_android.bean.ConferenceTypeList;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.example.sponsor_system_android.net.RequestParam;
import com.example.sponsor_system_android.newsview.RoundCanvasLinearLayout;
import com.example.sponsor_system_android.newsview.UnderLineRadioBtn;
import com.example.sponsor_system_android.uitls.dialog.DialogUtil;
import com.example.sponsor_system_android.uitls.dialog.GloblaUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyCourseListActivity extends BaseActivity {
        @BindView(R.id.titleBar)
        TitleBar titleBar;
        @BindView(R.id.rd_grup)
        RadioGroup rdGrup;
        @BindView(R.id.class_type)
        LinearLayout classType;
        @BindView(R.id.class_type_tx)
        TextView classTypeTx;
        @BindView(R.id.start_time)
        LinearLayout startTime;
        @BindView(R.id.start_time_tx)
        TextView startTimeTx;
        @BindView(R.id.end_time)
        LinearLayout endTime;
        @BindView(R.id.end_time_tx)
        TextView endTimeTx;
        @BindView(R.id.ed_text_type)
        EditText edTextType;
        @BindView(R.id.confirm_type)
        TextView confirmType;
        @BindView(R.id.spinner_recycle)
        RecyclerView spinner_recycle;
        @BindView(R.id.spinner_linear)
        RoundCanvasLinearLayout spinner_linear;
        @BindView(R.id.recycle_view)
        RecyclerView recycleView;
        @BindView(R.id.smartRefreshLayout)
        SmartRefreshLayout smartRefreshLayout;
        /**
         * A 1-based page number. Refresh, a tab change and the confirm button reset it to 1,
         * load-more raises it by one, and a failed load-more lowers it again.
         */
        private int page = 1;
        private int page_size = 10;
        /**
         * The position of the checked radio child, sent as "status".
         */
        private int status = 0;
        private MyCourseListAdapter myCourseListAdapter;
        /**
         * Rows passed to the course adapter. The response handler clears or appends to this list
         * and then notifies the adapter, and the click handlers index it by position.
         */
        private List<ConferenceListBean.DataBean.ListBean> conferenceList = new ArrayList<>();
        private MyCourseSpinnerAdapter myCourseSpinnerAdapter;
        /**
         * Course types passed to the dropdown adapter, filled once the type request succeeds.
         */
        private List<ConferenceTypeList.DataBean> typeList = new ArrayList<>();
        /**
         * The selected course type, sent as "class_type". It stays null until the type list loads
         * or a type is picked.
         */
        private String field;

        @Override
        public int setLayoutId() {
                return R.layout.sponsor_activity_course_list_layout;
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
                titleBar.setTitle("我的课表");
                titleBar.setLeftImageResource(R.drawable.icon_back_black);
                titleBar.setLeftClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                                finish();
                        }
                });
                // initRdGroup runs first so status comes from the tab extra before any request is
                // made.
                initRdGroup();
                initRecycle();
        }

        @Override
        protected void initData() {
                // The list request goes out before the type list returns, so this first page is
                // sent with field still null.
                getConferenceList();
                getConferenceTypeList();
        }

        @Override
        protected void onDestroy() {
                super.onDestroy();
                // Stops any countdowns the adapter is still running once the activity is being
                // destroyed.
                cancelToBeConfirmed();
        }

        private void getConferenceTypeList() {
                NetUtilModel.getInstance().getConferenceTypeList(new RequestCallBack() {
                        @Override
                        public <T> void onSuccess(T t) {
                                // The callback is generic, so the payload is cast to the type this
                                // request returns.
                                BaseResponse<List<ConferenceTypeList.DataBean>> baseResponse = (BaseResponse<List<ConferenceTypeList.DataBean>>) t;
                                List<ConferenceTypeList.DataBean> listBeans = baseResponse.getData();
                                // An empty type list leaves field and the type label unchanged.
                                if (!listBeans.isEmpty()) {
                                        // The first type becomes the default selection. The list
                                        // is not reloaded here, so rows already shown keep the
                                        // earlier filter until the next request.
                                        ConferenceTypeList.DataBean dateList = listBeans.get(0);
                                        field = dateList.getField();
                                        classTypeTx.setText(dateList.getName());
                                        typeList.addAll(listBeans);
                                        myCourseSpinnerAdapter.notifyDataSetChanged();
                                }
                        }

                        @Override
                        public <T> void onFiled(BaseResponse<T> baseResponse) {

                        }

                        @Override
                        public void onError(String error) {

                        }
                }, mContext);
        }

        private void getConferenceList() {
                // Parameters are rebuilt from the current UI state on each call, so whatever the
                // user has typed or picked is sent.
                RequestParam mRequestParam = new RequestParam();
                mRequestParam.addParameter("page", page);
                mRequestParam.addParameter("page_size", page_size);
                mRequestParam.addParameter("status", status);
                // The date texts are sent as displayed, which is empty if no date was chosen.
                mRequestParam.addParameter("start_time", startTimeTx.getText().toString());
                mRequestParam.addParameter("end_time", endTimeTx.getText().toString());
                // Sends field as it stands, null before any type is known.
                mRequestParam.addParameter("class_type", field);
                mRequestParam.addParameter("conference_name", edTextType.getText().toString());
                NetUtilModel.getInstance().getConferenceList(mRequestParam, new RequestCallBack() {
                        @Override
                        public <T> void onSuccess(T t) {
                                // Page 1 means a fresh load. The old rows are dropped and the
                                // refresh header closed, and otherwise the load-more footer is
                                // closed.
                                if (page == 1) {
                                        conferenceList.clear();
                                        smartRefreshLayout.finishRefresh();
                                        // Cancels the timers of rows that are about to be
                                        // replaced.
                                        cancelToBeConfirmed();
                                } else {
                                        smartRefreshLayout.finishLoadMore();
                                }
                                BaseResponse<ConferenceListBean.DataBean> baseResponse = (BaseResponse<ConferenceListBean.DataBean>) t;
                                ConferenceListBean.DataBean dateBean = baseResponse.getData();
                                List<ConferenceListBean.DataBean.ListBean> listBeans = dateBean.getList();
                                // Rows are appended, so with 10 per page a first load shows 10 and
                                // one successful load-more shows 20. An empty page adds nothing.
                                conferenceList.addAll(listBeans);
                                myCourseListAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public <T> void onFiled(BaseResponse<T> baseResponse) {
                                // The refresh or load-more spinner is closed here as well, so a
                                // failed request does not leave it spinning. A failed load-more
                                // rolls the page counter back.
                                if (page == 1) {
                                        smartRefreshLayout.finishRefresh();
                                } else {
                                        page -= 1;
                                        smartRefreshLayout.finishLoadMore();
                                }
                        }

                        @Override
                        public void onError(String s) {
                                // Mirrors onFiled. If page 2 errors, page returns to 1, and the
                                // next load-more asks for page 2 again.
                                if (page == 1) {
                                        smartRefreshLayout.finishRefresh();
                                } else {
                                        page -= 1;
                                        smartRefreshLayout.finishLoadMore();
                                }
                        }
                }, mContext);
        }

        /**
         * Cancels every timer the adapter reports. It does nothing before initRecycle has created
         * the adapter or when the adapter has no timers.
         */
        private void cancelToBeConfirmed() {
                if (myCourseListAdapter != null) {
                        List<CountDownTimer> timerList = myCourseListAdapter.getTimerList();
                        if (timerList != null && !timerList.isEmpty()) {
                                for (int i = 0; i < timerList.size(); i++) {
                                        timerList.get(i).cancel();
                                }
                        }
                }
        }

        private void initRecycle() {
                ClassicsHeader headView = new ClassicsHeader(this);
                headView.setSpinnerStyle(SpinnerStyle.Translate);
                smartRefreshLayout.setRefreshHeader(headView);
                ClassicsFooter footView = new ClassicsFooter(this);
                smartRefreshLayout.setRefreshFooter(footView);
                // Load-more is off while the rows do not fill the screen, so a short first page
                // cannot trigger a second.
                smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
                smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
                smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
                smartRefreshLayout.setEnableAutoLoadMore(false);//是否启用列表惯性滑动到底部时自动加载更多

                smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                        @Override
                        public void onRefresh(RefreshLayout refreshlayout) {
                                // A refresh always restarts from page 1, so the response handler
                                // replaces the rows.
                                page = 1;
                                getConferenceList();
                        }
                });
                smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                        @Override
                        public void onLoadMore(RefreshLayout refreshlayout) {
                                // page is raised before the request. The failure handlers undo
                                // this if the request does not succeed.
                                page += 1;
                                getConferenceList();
                        }
                });

                recycleView.setLayoutManager(new LinearLayoutManager(this));
                myCourseListAdapter = new MyCourseListAdapter(conferenceList);
                recycleView.setAdapter(myCourseListAdapter);
                myCourseListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                // position is used directly as an index into conferenceList.
                                ConferenceListBean.DataBean.ListBean listBean = conferenceList.get(position);
                                if (view.getId() == R.id.go_enrollment_list) {
                                        // Only a see_conference value of 1 opens the enrollment
                                        // list. Any other value shows a toast.
                                        if (listBean.getSee_conference() == 1) {
                                                GloblaUtils.goMyEnrollmentListActivity(mContext, listBean.getConference_id());
                                        } else {
                                                ToastUtils.showShort("当前无法查看");
                                        }
                                } else if (view.getId() == R.id.go_detail) {
                                        // The same see_conference gate applies to opening the
                                        // detail screen.
                                        if (listBean.getSee_conference() == 1) {
                                                GloblaUtils.goMemberDetailActivity(mContext, listBean.getConference_id());
                                        } else {
                                                ToastUtils.showShort("当前无法查看");
                                        }
                                } else if (view.getId() == R.id.play_phone_tv) {
                                        // Only a call_lecturer value of 1 opens the call dialog.
                                        // Any other value ignores the tap.
                                        if (listBean.getCall_lecturer() == 1) {
                                                String lecturer_mobile = listBean.getLecturer().getMobile();
                                                playPhone(lecturer_mobile);
                                        }
                                }
                        }
                });

                //这里是课程类别选择的recycleView
                spinner_recycle.setLayoutManager(new LinearLayoutManager(mContext));
                myCourseSpinnerAdapter = new MyCourseSpinnerAdapter(typeList);
                spinner_recycle.setAdapter(myCourseSpinnerAdapter);
                myCourseSpinnerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // Guards against a position outside the list or a null entry
                                // before reading the type.
                                if (typeList.size() > position && typeList.get(position) != null) {
                                        ConferenceTypeList.DataBean dataBean = typeList.get(position);
                                        String typeName = dataBean.getName();
                                        // Picking a type only updates field and the label. The
                                        // list is refetched later by the confirm button, a tab
                                        // change, a refresh or load-more.
                                        field = dataBean.getField();
                                        classTypeTx.setText(typeName);
                                        spinner_linear.setVisibility(View.GONE);
                                }
                        }
                });

                // The adapter shows this layout when conferenceList has no rows.
                View emtryLayout = LayoutInflater.from(this).inflate(R.layout.sponsor_emtry_default_layout, null, false);
                TextView emtry_tx = emtryLayout.findViewById(R.id.emtry_tx);
                emtry_tx.setText("暂无课程");
                myCourseListAdapter.setEmptyView(emtryLayout);
        }


        private void initRdGroup() {
                // The tab index comes from the intent, default 0. An index beyond the child count
                // leaves status at 0.
                int index = getIntent().getIntExtra("tab", 0);
                if (rdGrup.getChildCount() > index) {
                        rdGrup.check(index);
                        UnderLineRadioBtn childRadioBtnone = (UnderLineRadioBtn) rdGrup.getChildAt(index);
                        // The child at that index is checked and status is set to its position, so
                        // a tab extra of 2 gives status 2.
                        childRadioBtnone.setChecked(true);
                        status = rdGrup.indexOfChild(childRadioBtnone);
                }

                // The listener is attached after the initial selection, so that selection makes no
                // request of its own; initData loads the first page.
                rdGrup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                                // The checked id is mapped back to a child position. Checking the
                                // third button sets status to 2 and reloads from page 1.
                                int indexOfChild = rdGrup.indexOfChild(rdGrup.findViewById(checkedId));
                                //根据索引控制加载相关内容
                                status = indexOfChild;
                                page = 1;
                                getConferenceList();
                        }
                });
        }

        private void playPhone(String lecturer_mobile) {
                // The dialog shows the lecturer's number and its confirm button is relabelled for
                // calling.
                AlertDialog alertDialog = DialogUtil.getInstance().showContentDialog(mContext, R.layout.sponsor_dialog_course_application);
                TextView title = alertDialog.findViewById(R.id.title);
                TextView confirm = alertDialog.findViewById(R.id.confirm);
                title.setText("讲师电话：" + lecturer_mobile);
                confirm.setText("呼叫");
                confirm.setOnClickListener((view) -> {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + lecturer_mobile));
                        startActivity(intent);
                });
        }


        @OnClick({R.id.titleBar, R.id.rd_grup, R.id.class_type, R.id.start_time, R.id.end_time, R.id.ed_text_type, R.id.confirm_type})
        public void onViewClicked(View view) {
                // A click anywhere other than the type selector closes the type dropdown.
                if (view.getId() != R.id.class_type) {
                        spinner_linear.setVisibility(View.GONE);
                }

                switch (view.getId()) {
                        case R.id.titleBar:
                                break;
                        case R.id.rd_grup:
                                break;
                        case R.id.class_type:
                                // The type selector toggles the dropdown open or closed.
                                spinner_linear.setVisibility(spinner_linear.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                                break;
                        case R.id.start_time:
                                // selectDate writes the chosen date into the text view, which the
                                // next list request reads.
                                GloblaUtils.selectDate(startTimeTx, "清空");
                                break;
                        case R.id.end_time:
                                GloblaUtils.selectDate(endTimeTx, "清空");
                                break;
                        case R.id.ed_text_type:
                                break;
                        case R.id.confirm_type:
                                // A new filter starts again from page 1, replacing the rows.
                                page = 1;
                                getConferenceList();
                                break;
                }
        }
}
