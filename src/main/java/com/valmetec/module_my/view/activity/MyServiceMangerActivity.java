/*
 * Displays the serviceUser profile and a paginated, sortable list of service users, and lets the
 * user phone the profile person or any listed user. initData asks the presenter for one page using
 * the shared fields page, page_size, sort_field, sort and searchInfor. The presenter answers
 * through getServiceMangerData, which fills the header and appends that page to lists, the same
 * list the adapter displays. Pull-to-refresh and every sort choice reset page to 1 and clear lists
 * before requesting, while load-more increments page so pages accumulate. callPhone obtains the
 * CALL_PHONE permission before opening the dialer.
 */
package com.valmetec.module_my.view.activity;

import static android.Manifest.permission.CALL_PHONE;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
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
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.MyServiceMangerAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.ServiceMangerBean;
import com.valmetec.module_my.presenter.MyServiceMangerPresenter;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(MyServiceMangerPresenter.class)
public class MyServiceMangerActivity extends BaseMyInfoActivity<MyInfoContract.MyServiceMangerView, MyServiceMangerPresenter> implements MyInfoContract.MyServiceMangerView {


    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.select_pop)
    TextView select_pop;
    @BindView(R2.id.my_service_number)
    TextView my_service_number;
    @BindView(R2.id.up_head)
    GlideImageView up_head;
    @BindView(R2.id.up_level)
    TextView up_level;
    @BindView(R2.id.up_name)
    TextView up_name;
    @BindView(R2.id.up_time)
    TextView up_time;
    @BindView(R2.id.up_phone)
    TextView up_phone;
    @BindView(R2.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Never reassigned in this class, so every request sends this initial value.
     */
    private String searchInfor = "";
    /**
     * One-based page number. Refresh and sort choices reset it to 1 and load-more adds 1, so after
     * two load-mores it is 3 and lists holds pages 1 to 3.
     */
    private int page = 1;
    private int page_size = 10;
    /**
     * Both stay empty for the default order. Ascending and descending set sort_field to "group_id"
     * and sort to "asc" or "desc".
     */
    private String sort_field = "";
    private String sort = "";
    private PopupWindow popupWindow;
    private TextView sort_up;
    private ImageView sort_up_iv;
    private TextView sort_down;
    private ImageView sort_down_iv;
    private TextView sort_de;
    private ImageView sort_de_iv;
    /**
     * Records whether select_pop last opened the popup; it is set false whenever a sort option
     * closes it.
     */
    private boolean popIsShow = false;
    private MyServiceMangerAdapter myServiceMangerAdapter;
    /**
     * Null until the first non-null response arrives, which is why the call_phone branch checks
     * it.
     */
    private ServiceMangerBean.DataBean.ServiceUserBean serviceUser;
    /**
     * The adapter is built on this same list, so rows are changed in place and followed by
     * notifyDataSetChanged rather than by replacing the list.
     */
    private ArrayList<ServiceMangerBean.DataBean.MyServiceUserBean.DataBeanx> lists = new ArrayList<>();
    @Override
    public int setLayoutId() {
        return R.layout.activity_my_service_manger;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the base class sees it while creating.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        // Light status-bar text to suit the white title and white back icon.
        StatusBar.setTextDark(this,false);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.white));
        myTitleBar.setTitle("服务管理");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_write);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The popup is inflated once with no parent and reused. It spans the full width, wraps its
        // content height, and closes on an outside touch.
        View popView = LayoutInflater.from(getThis()).inflate(R.layout.item_pop_service_manger, null, false);
        popupWindow = new PopupWindow(popView);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);

        sort_de = popView.findViewById(R.id.sort_de);
        sort_de_iv = popView.findViewById(R.id.sort_de_iv);

        sort_up = popView.findViewById(R.id.sort_up);
        sort_up_iv = popView.findViewById(R.id.sort_up_iv);

        sort_down = popView.findViewById(R.id.sort_down);
        sort_down_iv = popView.findViewById(R.id.sort_down_iv);

        // These three views live in the popup's own view rather than the layout covered by
        // @OnClick, so they are wired by hand to the same handler.
        sort_de.setOnClickListener(this::onViewClicked);
        sort_up.setOnClickListener(this::onViewClicked);
        sort_down.setOnClickListener(this::onViewClicked);

        ClassicsHeader header = new ClassicsHeader(MyServiceMangerActivity.this);
        header.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(header);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(MyServiceMangerActivity.this));
        // Pull-up loading is off while the content does not fill the screen, and auto-load is off,
        // so the next page loads only when the user pulls up.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false); // 禁止内容不满一页时上拉加载
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnableAutoLoadMore(false);//是否在列表滚动到底部时自动加载更多
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        myServiceMangerAdapter = new MyServiceMangerAdapter(lists);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter shows this view whenever lists is empty, for example right after a clear and
        // before the response arrives.
        View emptyView = LayoutInflater.from(MyServiceMangerActivity.this).inflate(R.layout.status_view_empty, null, false);
        myServiceMangerAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(myServiceMangerAdapter);

        myServiceMangerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the down_call child is handled. position indexes lists directly because the
                // adapter shares that list.
                if (view.getId()==R.id.down_call){
                    callPhone(lists.get(position).getMobile());
                }
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The list is cleared and the adapter notified at once so old rows disappear, then
                // page 1 is requested.
                page=1;
                lists.clear();
                myServiceMangerAdapter.notifyDataSetChanged();
                initData();
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // The next page is requested here and appended when getServiceMangerData runs.
                page++;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // The result comes back asynchronously through getServiceMangerData rather than as a
        // return value.
        getMvpPresenter().getServiceMangerList(searchInfor,page,page_size,sort_field,sort);
    }

    @Override
    public MyServiceMangerActivity getThis() {
        return this;
    }

    @Override
    public void getServiceMangerData(ServiceMangerBean.DataBean result) {
        // A null result still finishes the refresh and load-more indicators before returning.
        if (result == null) {
            smartRefreshLayout.finishRefresh();
            smartRefreshLayout.finishLoadMore();
            return;
        }

        // serviceUser is kept in a field so the call_phone click can dial its number later.
        serviceUser = result.getServiceUser();
        ServiceMangerBean.DataBean.MyServiceUserBean myServiceUser = result.getMyServiceUser();
        // group_id values 1 to 5 each choose a level badge background. Any other value leaves the
        // badge's current background unchanged.
        if (serviceUser.getGroup_id()==1){//普通
            up_level.setBackground(getResources().getDrawable(R.drawable.bg_radius_level_putong));
        }else if (serviceUser.getGroup_id()==2){//初级
            up_level.setBackground(getResources().getDrawable(R.drawable.bg_radius_level_chuji));
        }else if (serviceUser.getGroup_id()==3){//高级
            up_level.setBackground(getResources().getDrawable(R.drawable.bg_radius_level_gaoji));
        }else if (serviceUser.getGroup_id()==4){//招生
            up_level.setBackground(getResources().getDrawable(R.drawable.bg_radius_level_zhaosheng));
        }else if (serviceUser.getGroup_id()==5){//运行
            up_level.setBackground(getResources().getDrawable(R.drawable.bg_radius_level_yunxing));
        }


        up_level.setText(serviceUser.getGroup_name());
        up_time.setText(serviceUser.getUpgrade_time());
        up_phone.setText(serviceUser.getEncryptMobile());
        up_head.load(serviceUser.getAvatar(), R.drawable.my_info_head, 6);
        up_name.setText(serviceUser.getTruename());
        // The total gets a "人" suffix, so a total of 25 shows as "25人".
        my_service_number.setText(myServiceUser.getTotal()+"人");
        List<ServiceMangerBean.DataBean.MyServiceUserBean.DataBeanx> data = myServiceUser.getData();

        // Pages are appended, not replaced. With page_size 10, a refresh followed by one load-more
        // leaves up to 20 rows in lists.
        lists.addAll(data);
        myServiceMangerAdapter.notifyDataSetChanged();


        // 手动调用关闭刷新事件
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @OnClick({R2.id.select_pop, R2.id.call_phone, R2.id.ll_search})
    public void onViewClicked(View view) {
        // select_pop toggles the popup, using popIsShow to decide whether to show it below
        // select_pop or dismiss it.
        if (view.getId()==R.id.select_pop){
            if (popIsShow){
                popupWindow.dismiss();
                popIsShow = false;
            }else {
                popupWindow.showAsDropDown(select_pop);
                popIsShow = true;
            }
        }else if (view.getId() == R.id.sort_de){
            sort_de_iv.setVisibility(View.VISIBLE);
            sort_down_iv.setVisibility(View.GONE);
            sort_up_iv.setVisibility(View.GONE);

            popupWindow.dismiss();
            popIsShow = false;
            page = 1;
            lists.clear();
            myServiceMangerAdapter.notifyDataSetChanged();
            sort = "";
            sort_field = "";
            initData();
        }else if (view.getId() == R.id.sort_up){
            sort_de_iv.setVisibility(View.GONE);
            sort_down_iv.setVisibility(View.GONE);
            sort_up_iv.setVisibility(View.VISIBLE);

            popupWindow.dismiss();
            popIsShow = false;
            page = 1;
            lists.clear();
            myServiceMangerAdapter.notifyDataSetChanged();
            sort = "asc";
            sort_field = "group_id";
            initData();

        }else if (view.getId() == R.id.sort_down){
            sort_de_iv.setVisibility(View.GONE);
            sort_down_iv.setVisibility(View.VISIBLE);
            sort_up_iv.setVisibility(View.GONE);

            popupWindow.dismiss();
            popIsShow = false;
            page = 1;
            lists.clear();
            myServiceMangerAdapter.notifyDataSetChanged();
            sort = "desc";
            sort_field = "group_id";
            initData();
        }else if (view.getId() == R.id.call_phone){
            // Before any profile has loaded, null is passed and callPhone shows the invalid-number
            // toast instead of dialing.
            callPhone(serviceUser == null ? null : serviceUser.getMobile());
        }else if (view.getId() == R.id.ll_search){
            // The provider is looked up by route path. When the lookup yields null, the search
            // screen is not opened.
            IMyProvider provider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (provider != null) {
                provider.goServiceMangerSearchActivity(getThis());
            }
        }
    }


    /**
     * A null number only shows a toast. Otherwise the permission request decides between opening
     * the dialer and offering the settings dialog.
     */
    public void callPhone(String mobile){
        if (mobile==null){
            ToastUtils.showShort("无效的电话号码");
            return;
        }

        String permissions[] = {CALL_PHONE};
        new PermissionUtil(this).requestRxPermissions(
                permissions, this, new PermissionUtil.rxPermissionsListener() {
                    @Override
                    public void permissionSuccess() {
                        // ACTION_DIAL opens the dialer with the number filled in from a "tel:"
                        // URI, so the user still confirms the call.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + mobile);
                        intent.setData(data);
                        startActivity(intent);
                    }

                    @Override
                    public void permissionFailed() {

                    }

                    @Override
                    public void permissionRefused() {
                        // When the permission is refused, a non-cancelable dialog makes the user
                        // choose: "是" opens the permission settings through PermissionGo and "否"
                        // just closes it.
                        new AlertDialog.Builder(getThis())
                                .setMessage("打电话需要权限，是否去设置？")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        PermissionGo.gotoPermission(getThis());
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
                }
        );
    }
}
