/*
 * Searches lecturers by the name typed in the box, filtered by province, date range and location
 * from the launching intent, and returns the one the user picks. initData only stores those
 * filters; a search starts from the search button or pull-to-refresh, both of which reset page to
 * 1, while load-more moves to the next page. onSearch passes the current page to lecturerList and
 * either replaces or extends the list the adapter shows. Tapping the select button of an item with
 * status 1 puts that item into the intent as "lecturer_bean" and finishes.
 */
package com.example.sponsor_system_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.adapter.TructorAdapter;
import com.example.sponsor_system_android.bean.LectureListBean;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectInstructorActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.edittext_contacts)
    EditText edittext_contacts;
    @BindView(R.id.search_tx)
    TextView searchTx;
    @BindView(R.id.recycleView)
    RecyclerView recycleView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Filters read once in initData and sent unchanged with every lecturerList call.
     */
    private String province_id;
    private String start_date;
    private String end_date;
    private String mLongitude;
    private String mLatitude;


    private TructorAdapter tructorAdapter;
    /**
     * page starts at 1. Refresh and a search from the button reset it to 1, load-more increments
     * it.
     */
    int page = 1;
    /**
     * Rows requested per page.
     */
    int page_size = 10;
    /**
     * The same list instance is given to the adapter, so onSearch changes it in place and then
     * calls notifyDataSetChanged.
     */
    private List<LectureListBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Empty view of the adapter; its text reads "请搜索讲师" until the first search, after which
     * onSearch changes it to "您搜索的讲师不存在".
     */
    private View emtryLayout;
    private TextView emtryTx;

    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_select_instuctor_layout;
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
        titleBar.setTitle("选择讲师");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        initRecycle();
    }

    /**
     * Load-more is off while the rows do not fill the screen and never starts on its own, so a
     * further page is fetched only when the user pulls up.
     */
    private void initRecycle() {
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
                // The refresh spinner is closed at once, before the request returns, and page 1 is
                // requested again.
                smartRefreshLayout.finishRefresh();
                page = 1;
                onSearch();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, e.g. after page 2 has loaded the next
                // pull asks for page 3.
                smartRefreshLayout.finishLoadMore();
                page++;
                onSearch();
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        tructorAdapter = new TructorAdapter(list);
        recycleView.setAdapter(tructorAdapter);
        emtryLayout = LayoutInflater.from(this).inflate(R.layout.sponsor_emtry_default_layout, null, false);
        emtryTx = emtryLayout.findViewById(R.id.emtry_tx);
        tructorAdapter.setEmptyView(emtryLayout);
        emtryTx.setText("请搜索讲师");

        // Only the select button is handled, and only items with status 1 can be chosen; taps on
        // other items do nothing.
        tructorAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.seleted_bt:
                        LectureListBean.DataBean.ListBean listBean = list.get(position);
                        if (listBean.getStatus() == 1) {
                            // The launching intent, with its extras, is sent back with
                            // RESULT_CANCELED, so the caller has to read "lecturer_bean" from the
                            // data rather than rely on RESULT_OK.
                            Intent intent = getIntent();
                            intent.putExtra("lecturer_bean", (Serializable) list.get(position));
                            setResult(RESULT_CANCELED, intent);
                            finish();
                        }
                        break;
                }
            }
        });
    }

    /**
     * No request happens here; the list stays empty until the user searches or pulls.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        province_id = intent.getStringExtra("province_id");
        start_date = intent.getStringExtra("start_date");
        end_date = intent.getStringExtra("end_date");
        mLongitude = intent.getStringExtra("longitude");
        mLatitude = intent.getStringExtra("latitude");
    }

    /**
     * The box's text is read on each call, so a load-more uses whatever is typed now, not the text
     * of the first page.
     */
    private void onSearch() {
        emtryTx.setText("您搜索的讲师不存在");
        NetUtilModel.getInstance().lecturerList(edittext_contacts.getText().toString(),
                page, page_size, province_id, start_date, end_date, mLongitude, mLatitude, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T result) {
                BaseResponse<LectureListBean.DataBean> response = (BaseResponse<LectureListBean.DataBean>) result;
                LectureListBean.DataBean data = response.getData();
                // Page 1 replaces the list; load-more pages are appended.
                if (page == 1) {
                    list.clear();
                }
                list.addAll(data.getList());
                tructorAdapter.notifyDataSetChanged();
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {
                // A failed reply clears every page loaded so far, so the empty view shows the
                // not-found text.
                list.clear();
                tructorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(String error) {
                list.clear();
                tructorAdapter.notifyDataSetChanged();
            }
        }, mContext);
    }


    @OnClick(R.id.search_tx)
    public void onViewClicked(View view) {
        // A search from the button always starts over at page 1.
        switch (view.getId()) {
            case R.id.search_tx:
                page = 1;
                onSearch();
                break;
        }
    }
}
