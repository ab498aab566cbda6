/*
 * Searches a paged list of service-management entries by keyword, shows them in a pull-to-refresh
 * list, and dials an entry's mobile number when its call button is tapped. The keyboard search
 * action, the search button, pull-down refresh and pull-up load-more all ask the presenter for a
 * page, using the same keyword, page size and sort settings. Each page that comes back through
 * getServiceMangerSearchData is appended to lists, and that method also stops the refresh and
 * load-more indicators. The page counter, keyword and lists are shared by these callbacks. A new
 * search or a refresh resets page to 1 and empties lists first, while load-more only advances
 * page, so rows build up across pages.
 */
package com.valmetec.module_my.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.permission.PermissionGo;
import com.welberix.android.libBaseCommon.permission.PermissionUtil;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.MyServiceMangerAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.ServiceMangerBean;
import com.valmetec.module_my.presenter.MyServiceMangerSearchPresenter;

import java.util.ArrayList;

/**
 * 服务管理
 */
@CreatePresenterAnnotation(MyServiceMangerSearchPresenter.class)
public class MyServiceMangerSearchActivity extends BaseMyInfoActivity<MyInfoContract.MyServiceMangerSearchView, MyServiceMangerSearchPresenter> implements MyInfoContract.MyServiceMangerSearchView {

    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Built in initView around lists. Every callback that changes lists calls notifyDataSetChanged
     * on it afterwards.
     */
    private MyServiceMangerAdapter myServiceMangerAdapter;
    /**
     * Keyword of the last search, trimmed. Refresh and load-more reuse it instead of reading
     * editText, so text typed but not yet searched does not change what they fetch. It starts
     * empty, so a refresh before any search sends "".
     */
    private String searchInfor = "";
    //当前页
    private int page = 1;
    //每页的条数
    private int page_size = 10;
    //排序字段
    private String sort_field = "group_id";
    //排序方式
    private String sort = "desc";

    //服务管理数据源
    private ArrayList<ServiceMangerBean.DataBean.MyServiceUserBean.DataBeanx> lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate rather than after, so the flag is already in place when the
        // base class's creation runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        //设置为沉浸式
        StatusBar.setTransparent(this);
        //状态栏文字设为深色
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_service_manger_search;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("服务管理");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        editText.setInputType(InputType.TYPE_CLASS_TEXT);
        // Only IME_ACTION_SEARCH does anything; other action ids fall through. Returning false in
        // every case leaves the event marked as not consumed.
        editText.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    //这里就做搜索事件
                    page = 1;
                    // Emptying and redrawing before the request clears old results from the screen
                    // at once, and the new page is then appended to an empty list.
                    lists.clear();
                    myServiceMangerAdapter.notifyDataSetChanged();
                    // Surrounding spaces are dropped, so "  pump " is sent as "pump". The value is
                    // kept for later refresh and load-more calls.
                    searchInfor = editText.getText().toString().trim();
                    getMvpPresenter().getServiceMangerSearchList(searchInfor,page,page_size,sort_field,sort);
            }
            return false;
        });

        //设置刷新样式
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // With this off, pull-up loading is not offered while the rows do not fill the list's
        // height.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        //上拉加载不自动触发
        smartRefreshLayout.setEnableAutoLoadMore(false);
        //设置recyclerView样式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        //创建适配器
        myServiceMangerAdapter = new MyServiceMangerAdapter(lists);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter shows this layout in place of rows whenever lists is empty, for example
        // after a search that matches nothing.
        View empty = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        myServiceMangerAdapter.setEmptyView(empty);
        recyclerView.setAdapter(myServiceMangerAdapter);

        myServiceMangerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //拨打电话
                if (view.getId() == R.id.down_call) {
                    // position indexes lists directly, because the adapter's rows are drawn from
                    // lists.
                    callPhone(lists.get(position).getMobile());
                }
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Same reset as a new search, but it keeps the stored keyword.
                page = 1;
                lists.clear();
                myServiceMangerAdapter.notifyDataSetChanged();
                getMvpPresenter().getServiceMangerSearchList(searchInfor,page,page_size,sort_field,sort);
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // page is advanced before the request. After page 1 is shown, the first pull-up
                // asks for page 2 with page_size 10, that is rows 11 to 20, and the reply is
                // appended after the first ten.
                page++;
                getMvpPresenter().getServiceMangerSearchList(searchInfor,page,page_size,sort_field,sort);
            }
        });

    }

    @Override
    protected void initData() {

    }


    //打电话
    public void callPhone(String phone) {
        final String phones = phone;
        //拨打电话需要动态申请CALL_PHONE权限
        String[] requestPermissions = {
                Manifest.permission.CALL_PHONE
        };
        PermissionUtil permissionUtil = new PermissionUtil(this);
        // Asks for CALL_PHONE at run time. On success the dialer opens; on refusal a dialog offers
        // the system permission settings.
        permissionUtil.requestRxPermissions(requestPermissions, this, new PermissionUtil.rxPermissionsListener() {

            @Override
            public void permissionSuccess() {
                // ACTION_DIAL with a "tel:" URI opens the dialer with the number filled in, for
                // example "tel:" + "12345" becomes tel:12345.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phones);
                intent.setData(data);
                startActivity(intent);
            }

            @Override
            public void permissionFailed() {

            }

            @Override
            public void permissionRefused() {
                // Not cancelable, so the user must choose yes or no. Yes dismisses the dialog and
                // opens the permission settings page; no only dismisses it.
                new AlertDialog.Builder(MyServiceMangerSearchActivity.this)
                        .setMessage("打电话需要权限，是否去设置？")
                        .setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //前往权限设置页面
                                PermissionGo.gotoPermission(MyServiceMangerSearchActivity.this);
                            }
                        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }

                })
                        .setCancelable(false)
                        .show();
            }
        });
    }

    @Override
    public MyServiceMangerSearchActivity getThis() {
        return this;
    }

    @Override
    public void getServiceMangerSearchData(ServiceMangerBean.DataBean dataBean) {
        // A null result still finishes the refresh and load-more indicators before returning.
        if(dataBean==null){
            myServiceMangerAdapter.notifyDataSetChanged();
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            return;
        }
        // After a search or refresh, lists was just cleared, so this fills it with page 1. After
        // load-more, the rows go after the earlier pages.
        lists.addAll(dataBean.getMyServiceUser().getData());
        myServiceMangerAdapter.notifyDataSetChanged();
        // Both indicators are finished because this one callback answers refresh and load-more
        // alike.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadMore();
    }

    /**
     * The search button searches as the keyboard's search action does.
     */
    @OnClick({R.id.search})
    public void onViewClicked(View view) {
        //点击了搜索按钮
        if (view.getId() == R.id.search) {
            // Sends the search action through editText's editor-action listener set in initView,
            // so the button takes the same reset-and-fetch path.
            editText.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        }
    }
}
