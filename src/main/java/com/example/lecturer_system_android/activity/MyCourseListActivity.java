/*
 * Shows the user's courses as a paged list that can be filtered by a status tab, a start and end
 * date, a class type chosen from a drop-down list, and a name typed into a text field, with
 * pull-to-refresh and pull-up load-more. initView sets up the title bar, tabs, lists and refresh
 * layout; initData then asks for the first page, the class type options and the per-status counts.
 * Each filter change either sets page to 1 and calls getConferenceList, or only updates the state
 * that call reads. getConferenceList reads the filters from the views and from the shared page,
 * status and field at call time. Its callbacks replace the rows when page is 1 and append them
 * otherwise.
 */
package com.example.lecturer_system_android.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.adapter.MyCourseListAdapter;
import com.example.lecturer_system_android.adapter.MyCourseSpinnerAdapter;
import com.example.lecturer_system_android.bean.ConferenceListBean;
import com.example.lecturer_system_android.bean.ConferenceTypeList;
import com.example.lecturer_system_android.bean.CourseLinesBean;
import com.example.lecturer_system_android.net.BaseResponse;
import com.example.lecturer_system_android.net.NetUtilModel;
import com.example.lecturer_system_android.net.RequestCallBack;
import com.example.lecturer_system_android.net.RequestParam;
import com.example.lecturer_system_android.newsview.RoundCanvasLinearLayout;
import com.example.lecturer_system_android.newsview.TitleBar;
import com.example.lecturer_system_android.newsview.UnderLineRadioBtn;
import com.example.lecturer_system_android.uitls.ToastUtils;
import com.example.lecturer_system_android.uitls.dialog.DialogUtil;
import com.example.lecturer_system_android.uitls.dialog.GloblaUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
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
    @BindView(R.id.all)
    UnderLineRadioBtn all;
    @BindView(R.id.passed)
    UnderLineRadioBtn passed;
    @BindView(R.id.refused)
    UnderLineRadioBtn refused;
    @BindView(R.id.cancel)
    UnderLineRadioBtn cancel;
    @BindView(R.id.rd_grup)
    RadioGroup rdGrup;
    @BindView(R.id.start_time_tx)
    TextView startTimeTx;
    @BindView(R.id.start_time)
    LinearLayout startTime;
    @BindView(R.id.end_time_tx)
    TextView endTimeTx;
    @BindView(R.id.end_time)
    LinearLayout endTime;
    @BindView(R.id.ed_text_type)
    EditText edTextType;
    @BindView(R.id.confirm_type)
    TextView confirmType;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.spinner_recycle)
    RecyclerView spinner_recycle;
    @BindView(R.id.spinner_linear)
    RoundCanvasLinearLayout spinner_linear;
    @BindView(R.id.class_type_tx)
    TextView classTypeTx;
    @BindView(R.id.class_type)
    LinearLayout classType;
    /**
     * One-based page number. Page 1 means the next result replaces the rows and ends the refresh
     * animation; any higher page appends rows and ends the load-more animation.
     */
    private int page = 1;
    /**
     * Rows requested per page, sent as page_size.
     */
    private int page_size = 10;
    /**
     * Index of the checked tab within rdGrup, sent as the status filter; 0 selects the first tab.
     */
    private int status = 0;
    private MyCourseListAdapter myCourseListAdapter;
    private List<ConferenceListBean.DataBean.ListBean> conferenceList = new ArrayList<>();
    private List<ConferenceTypeList.DataBean> typeList = new ArrayList<>();
    private MyCourseSpinnerAdapter myCourseSpinnerAdapter;
    /**
     * Class type key sent as class_type. It stays unset until the type list arrives or a type is
     * picked, so the first list request in initData goes out without it.
     */
    private String field;

    @Override
    public int setLayoutId() {
        return R.layout.lecturer_course_list_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("我的课表");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(v -> finish());
        initRdGroup();
        initRecycle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate so it is already in place when the base class's
        // creation steps run.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // The transparent status bar with dark text matches the immersive title bar with black
        // title text set in initView.
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    protected void initData() {
        // These three requests are independent and their results can arrive in any order. Their
        // callbacks use adapters and views set up in initView, so that setup must already have
        // run.
        getConferenceList();
        getConferenceTypeList();
        getCourseCount();
    }

    private void getCourseCount() {
        NetUtilModel.getInstance().getCourseCount(new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                // The callback's type parameter is not tied to the request, so the result is cast
                // to the shape this endpoint returns.
                BaseResponse<CourseLinesBean.DataBean> response = (BaseResponse<CourseLinesBean.DataBean>) t;
                CourseLinesBean.DataBean result = response.getData();
                // If the response has no data, the tab labels keep their layout text.
                if (result != null) {
                    // Each tab shows its count in parentheses; for example, an all count of 5
                    // gives "全部(5)".
                    all.setText("全部(" + result.getAll() + ")");
                    passed.setText("已通过(" + result.getPassed() + ")");
                    refused.setText("已拒绝(" + result.getRefused() + ")");
                    cancel.setText("已取消(" + result.getCancel() + ")");
                }
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {

            }

            @Override
            public void onError(String e) {

            }
        }, mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getConferenceTypeList() {
        NetUtilModel.getInstance().getConferenceTypeList(new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                BaseResponse<List<ConferenceTypeList.DataBean>> response = (BaseResponse<List<ConferenceTypeList.DataBean>>) t;
                List<ConferenceTypeList.DataBean> result = response.getData();
                // The first type becomes the default selection: its field is used by later list
                // requests, and its name fills the type label.
                if (!result.isEmpty()) {
                    ConferenceTypeList.DataBean dataBean = result.get(0);
                    field = dataBean.getField();
                    classTypeTx.setText(dataBean.getName());
                    // Entries are appended, not replaced; this method is called only from
                    // initData, so each type appears once.
                    typeList.addAll(result);
                    myCourseSpinnerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {

            }

            @Override
            public void onError(String e) {

            }
        }, mContext);
    }

    private void getConferenceList() {
        // The dates and the name filter are taken as whatever text their views show at this
        // moment, so changing them has no effect until the next call.
        RequestParam requestParam = new RequestParam();
        requestParam.addParameter("page", page);
        requestParam.addParameter("page_size", page_size);
        requestParam.addParameter("status", status);
        requestParam.addParameter("start_time", startTimeTx.getText().toString());
        requestParam.addParameter("end_time", endTimeTx.getText().toString());
        requestParam.addParameter("class_type", field);
        requestParam.addParameter("conference_name", edTextType.getText().toString());
        NetUtilModel.getInstance().getConferenceList(requestParam, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                // On page 1 the old rows are cleared only when the response arrives, so the list
                // keeps showing them while the request is in flight.
                if (page == 1) {
                    conferenceList.clear();
                    smartRefreshLayout.finishRefresh();
                } else {
                    smartRefreshLayout.finishLoadMore();
                }
                BaseResponse<ConferenceListBean.DataBean> response = (BaseResponse<ConferenceListBean.DataBean>) t;
                ConferenceListBean.DataBean result = response.getData();
                // The new rows are appended to conferenceList, the adapter's own list, and the
                // whole list is then redrawn.
                List<ConferenceListBean.DataBean.ListBean> list = result.getList();
                conferenceList.addAll(list);
                myCourseListAdapter.notifyDataSetChanged();
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {
                // The failure and error paths end the same animation, and a failed load-more
                // steps page back so the next one asks for the same page again.
                if (page == 1) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    page--;
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(String e) {
                // Mirrors onFiled: only the animation for the current mode is ended, and a failed
                // load-more steps page back.
                if (page == 1) {
                    smartRefreshLayout.finishRefresh();
                } else {
                    page--;
                    smartRefreshLayout.finishLoadMore();
                }
            }
        }, mContext);
    }

    private void initRecycle() {
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more cannot start while the rows do not fill the screen, and with auto load-more
        // off the user must pull up at the bottom to trigger it.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(refreshlayout -> {
            // Pulling down always reloads from page 1, keeping the current filters.
            page = 1;
            getConferenceList();
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // The page counter is raised before the request and stepped back if the request fails.
            page++;
            getConferenceList();
        });
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        myCourseListAdapter = new MyCourseListAdapter(conferenceList);
        recycleView.setAdapter(myCourseListAdapter);
        myCourseListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position indexes conferenceList directly, because that list is what the adapter
            // was built on.
            ConferenceListBean.DataBean.ListBean bean = conferenceList.get(position);
            if (view.getId()==R.id.go_enrollment_list){
                // When see_conference is 1, both the enrollment-list entry and the detail entry
                // open their screen; for any other value a toast appears instead.
                if (bean.getSee_conference()==1){
                    GloblaUtils.goMyEnrollmentListActivity(mContext,bean.getConference_id());
                }else {
                    ToastUtils.showShort("当前无法查看");
                }
            }else if (view.getId()== R.id.go_detail){
                if (bean.getSee_conference()==1){
                    GloblaUtils.goMemberDetailActivity(mContext,bean.getConference_id());
                }else {
                    ToastUtils.showShort("当前无法查看");
                }
            }else if (view.getId()==R.id.play_phone_tv){
                // The sponsor's number is offered only when call_sponsor is 1; otherwise the tap
                // does nothing.
                if (bean.getCall_sponsor()==1){
                    String lecturer_mobile=bean.getSponsor().getMobile();
                    playPhone(lecturer_mobile);
                }
            }
        });
        spinner_recycle.setLayoutManager(new LinearLayoutManager(mContext));
        myCourseSpinnerAdapter = new MyCourseSpinnerAdapter(typeList);
        spinner_recycle.setAdapter(myCourseSpinnerAdapter);
        myCourseSpinnerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The bounds check stops a tap on an out-of-range row from throwing.
            if (typeList.size()>position&&typeList.get(position)!=null){
                ConferenceTypeList.DataBean dataBean = typeList.get(position);
                String name = dataBean.getName();
                // Picking a type only sets field, updates the label and closes the drop-down; the
                // list reloads when confirm_type is tapped.
                field = dataBean.getField();
                classTypeTx.setText(name);
                spinner_linear.setVisibility(View.GONE);
            }
        });
        // The adapter shows this view in place of rows whenever conferenceList is empty.
        View emtryLayout= LayoutInflater.from(this).inflate(R.layout.lecturer_emtry_default_layout,null,false);
        TextView emtry_tx=emtryLayout.findViewById(R.id.emtry_tx);
        emtry_tx.setText("暂无课程");
        myCourseListAdapter.setEmptyView(emtryLayout);
    }

    private void initRdGroup() {
        // The caller can pick the starting tab by child index through the "tab" extra; without it
        // the first tab is used.
        int tab = getIntent().getIntExtra("tab", 0);
        // An out-of-range index is ignored, leaving status at 0; for example, tab 2 with four tabs
        // checks the third tab and sets status to 2.
        if (rdGrup.getChildCount() > tab) {
            rdGrup.check(tab);
            UnderLineRadioBtn childAt = (UnderLineRadioBtn) rdGrup.getChildAt(tab);
            childAt.setChecked(true);
            status = rdGrup.indexOfChild(childAt);
        }
        // This listener is registered after the starting tab is set, so that selection does not
        // fire a request. Every later tab change sets page to 1 and reloads.
        rdGrup.setOnCheckedChangeListener((group, checkedId) -> {
            status = rdGrup.indexOfChild(rdGrup.findViewById(checkedId));
            page = 1;
            getConferenceList();
        });
    }

    /**
     * Shows a dialog with the sponsor's number; tapping its confirm button opens the phone dialer
     * with that number filled in, which does not place the call itself.
     */
    private void playPhone(String lecturer_mobile) {
        AlertDialog alertDialog = DialogUtil.getInstance().showContentDialog(mContext, R.layout.lecturer_dialog_course_application);
        TextView title=alertDialog.findViewById(R.id.title);
        TextView confirm = alertDialog.findViewById(R.id.confirm);
        title.setText("主办方电话："+lecturer_mobile);
        confirm.setText("呼叫");
        confirm.setOnClickListener(view -> {
            // ACTION_DIAL only opens the dialer, so no call permission is needed.
            Intent intent = new Intent(Intent.ACTION_DIAL);
            Uri data = Uri.parse("tel:" + lecturer_mobile);
            intent.setData(data);
            startActivity(intent);
        });
    }

    /**
     * onViewClicked handles the clickable filter views. The drop-down toggle is the only click
     * that leaves the drop-down open.
     */
    @OnClick({R.id.titleBar, R.id.rd_grup, R.id.class_type, R.id.start_time, R.id.end_time, R.id.ed_text_type, R.id.confirm_type})
    public void onViewClicked(View view) {
        if (view.getId() != R.id.class_type) {
            spinner_linear.setVisibility(View.GONE);
        }
        int id = view.getId();
        if (id == R.id.start_time) {
            // The chosen date is written into the text view that getConferenceList reads, so
            // picking a date does not reload the list; tapping confirm_type does.
            GloblaUtils.selectDate(startTimeTx, "清空");
        } else if (id == R.id.end_time) {
            GloblaUtils.selectDate(endTimeTx, "清空");
        } else if (id == R.id.confirm_type) {
            // A new filter starts again from page 1, replacing the rows.
            page = 1;
            getConferenceList();
        } else if (id == R.id.class_type) {
            // Each tap on the type label opens or closes the drop-down list.
            spinner_linear.setVisibility(spinner_linear.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
