/*
 * Shows a paged, searchable list of lecturers for the time range passed in the starting intent,
 * and sends the tapped one out through the event bus before closing. Every reload goes through
 * initData, which sends start_time, end_time, page, the current search text and selectedType to
 * getLecturerList. The page field decides whether the results replace the list (page 1) or are
 * appended to it. Pull-to-refresh, the search button, the clear icon and the type popup reset page
 * to 1, load-more increments it, and a failed request undoes that increment. The adapter shares
 * the same list instance, so the list is changed in place and the adapter is then notified.
 */
package com.example.sponsor_system_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.R2;
import com.example.sponsor_system_android.adapter.FacialTeacherListAdapter;
import com.example.sponsor_system_android.bean.FacialLecturerBean;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.EventBusUtil;
import com.example.sponsor_system_android.net.EventParameter;
import com.example.sponsor_system_android.net.MessageEvent;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.example.sponsor_system_android.newsview.RoundCanvasLinearLayout;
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

public class FacialTeacherActivity extends BaseActivity {

    @BindView(R2.id.title_bar)
    TitleBar titleBar;
    @BindView(R2.id.tx_pull)
    TextView txPull;
    @BindView(R2.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.pup_select_linear)
    RoundCanvasLinearLayout pupSelectLinear;
    @BindView(R2.id.search_tx)
    TextView searchTx;
    @BindView(R2.id.edittext_contacts)
    EditText edittextContacts;
    @BindView(R2.id.img_ddl)
    ImageView img_ddl;

    /**
     * Empty-state view inflated in initRecycle and handed to the adapter, which shows it when list
     * has no rows.
     */
    private View emtryLayout;

    /**
     * Type filter sent with each request, one of "all", "0" or "1", set by the popup options in
     * initPupSelectLinear.
     */
    private String selectedType = "all";

    /**
     * Page number for the next request, starting at 1; page 1 replaces the list and higher pages
     * append to it.
     */
    private int page = 1;
    /**
     * Time bounds read from the starting intent's extras and passed unchanged to every request;
     * they stay null if the extras are absent.
     */
    private String start_time;
    private String end_time;
    private FacialTeacherListAdapter adapter;

    /**
     * Backing list handed to the adapter by reference; initData clears and fills this same object,
     * so it must not be reassigned.
     */
    private List<FacialLecturerBean.DataBean.ListBean> list = new ArrayList<>();

    private int user_id;//选中的用户id

    /**
     * 设置布局
     *
     * @return 布局资源id
     */
    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_facial_teacher_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the setting is already in place while the base activity is
        // created; titleBar supplies the title instead.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("选择授课人");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Read here so that every later initData call sends these bounds.
        Intent intent = getIntent();
        start_time = intent.getStringExtra("start_time");
        end_time = intent.getStringExtra("end_time");


        initRecycle();
        initPupSelectLinear();

        edittextContacts.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon img_ddl is visible only while the search box holds text; tapping
                // it is handled in onViewClicked.
                if (TextUtils.isEmpty(s)) {
                    img_ddl.setVisibility(View.GONE);
                } else {
                    img_ddl.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Wires the three popup options: children 0, 2 and 4 of pupSelectLinear map to "all", "0" and
     * "1". Any choice hides the popup and reloads from page 1 with the new filter, keeping the
     * current search text.
     */
    private void initPupSelectLinear() {

        TextView childAtAll = (TextView) pupSelectLinear.getChildAt(0);
        TextView childAt0 = (TextView) pupSelectLinear.getChildAt(2);
        TextView childAt1 = (TextView) pupSelectLinear.getChildAt(4);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childAtAll.equals(v)) {
                    selectedType = "all";
                } else if (childAt0.equals(v)) {
                    selectedType = "0";
                } else if (childAt1.equals(v)) {
                    selectedType = "1";
                }
                pupSelectLinear.setVisibility(View.GONE);
                page = 1;
                initData();
            }
        };
        childAt0.setOnClickListener(onClickListener);
        childAt1.setOnClickListener(onClickListener);
        childAtAll.setOnClickListener(onClickListener);
    }

    private void initRecycle() {


        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this)
        );
        // Load-more stays off while the content does not fill the screen, and auto load-more is
        // off, so the next page is fetched only by an explicit pull-up.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);


        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);


        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                // The spinner closes at once rather than when the request returns; the rows change
                // later, in onSuccess.
                smartRefreshLayout.finishRefresh();
                page = 1;
                initData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                // As with refresh, the footer closes immediately; if the request fails, onFiled or
                // onError moves page back, so the next pull-up asks for the same page again.
                smartRefreshLayout.finishLoadMore();
                // Any page other than 1 is appended to the existing list.
                page++;
                initData();
            }
        });


        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FacialTeacherListAdapter(list);
        recycleView.setAdapter(adapter);
        // Inflated without a parent; its text is replaced with the "lecturer not found" message
        // shown for an empty result.
        emtryLayout = LayoutInflater.from(this).inflate(R.layout.sponsor_emtry_default_layout, null, false);
        TextView emtry_tx = emtryLayout.findViewById(R.id.emtry_tx);
        emtry_tx.setText("您搜索的授课人不存在");
        adapter.setEmptyView(emtryLayout);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The choice goes back to the apply screen as a "select_teacher" event, since the
                // screen is started without a request code.
                FacialTeacherActivity.this.user_id = list.get(position).getUser_id();
                // The whole row object is the payload; position indexes list directly, which lines
                // up with the adapter because both share the same list.
                EventBusUtil.sendEvent(new MessageEvent<>(EventParameter.EXTRA_SELECT_TEACHER, list.get(position)));
                finish();
            }
        });
    }

    @Override
    protected void initData() {

        // Read at request time, so every call, load-more included, filters by the text currently
        // in the box; an empty box sends an empty keyword.
        String keywords = edittextContacts.getText().toString();
        NetUtilModel.getInstance().getLecturerList(start_time, end_time, page, keywords, selectedType, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T result) {
                // A null result is ignored and page is left as it is.
                if (null == result) return;
                BaseResponse lecturerBaseResponse = (BaseResponse) result;
                // Code 1 counts as success; any other code shows the server message as a toast and
                // leaves the list unchanged.
                if (lecturerBaseResponse.getCode() == 1) {
                    FacialLecturerBean.DataBean data = (FacialLecturerBean.DataBean) lecturerBaseResponse.getData();

                    // Example: after a refresh page is 1, so the old rows are dropped; after two
                    // pull-ups page is 3, and its rows are added after those of pages 1 and 2.
                    if (page == 1) {
                        list.clear();
                    }

                    list.addAll(data.getList());
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(lecturerBaseResponse.getMsg());
                }
            }

            @Override
            public <T> void onFiled(BaseResponse<T> data) {
                // Rolls back the load-more increment so the failed page is requested again next
                // time; page is never taken below 1.
                if (page > 1) page--;
            }

            @Override
            public void onError(String data) {
                if (page > 1) page--;
            }
        }, mContext);
    }

    @OnClick({R2.id.tx_pull, R2.id.search_tx, R2.id.img_ddl})
    public void onViewClicked(View view) {
        int id = view.getId();
        // tx_pull only opens the popup; the reload happens when an option is picked.
        if (id == R.id.tx_pull) {
            pupSelectLinear.setVisibility(View.VISIBLE);
        } else if (id == R.id.search_tx) {
            page = 1;
            initData();
        } else if (id == R.id.img_ddl) {
            // Page is reset and the text cleared before initData reads the box, so the request
            // goes out with an empty keyword.
            page = 1;
            edittextContacts.setText("");
            initData();
        }
    }


}
