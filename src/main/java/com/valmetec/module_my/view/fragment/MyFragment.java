/*
 * Builds the personal-center screen: a profile header plus two four-column grids whose entries are
 * loaded from asset JSON files, then pruned by login state and by the profile the presenter
 * returns. initServiceAndTools rebuilds both grids, records the current token, shows the
 * logged-out header when the token is empty, and asks the presenter for the profile.
 * getUserInfoData then persists that profile, fills the header, and removes further service
 * entries by group, flags and a stored pickup value. onResume compares the stored token with the
 * one recorded at the last rebuild to choose between a full rebuild and a profile refetch. Clicks
 * on header views and grid items open activities directly or through ARouter providers, and many
 * of them first check the stored token and post an http_state event instead of navigating.
 */
package com.valmetec.module_my.view.fragment;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.welberix.android.baseUtils.utils.ResourceUtils;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.SPUtils;
import com.welberix.android.baseUtils.utils.TimeUtils;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseApi;
import com.welberix.android.libBaseCommon.base.RouterPath;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.PerfectUserInfoDialog;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.GlideImageView;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.MyToolsAdapter;
import com.valmetec.module_my.base.BaseMyInfoFragment;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyToolsBeans;
import com.valmetec.module_my.presenter.MyInfoPresenter;
import com.valmetec.module_my.view.activity.AcupointActicity;
import com.valmetec.module_my.view.activity.AnswerActicity;
import com.valmetec.module_my.view.activity.BusinessCourseActivity;
import com.valmetec.module_my.view.activity.CouponActivity;
import com.valmetec.module_my.view.activity.CustomCaptureActivity;
import com.valmetec.module_my.view.activity.DeliveryActivity;
import com.valmetec.module_my.view.activity.InventoryActivity;
import com.valmetec.module_my.view.activity.KeeperActivity;
import com.valmetec.module_my.view.activity.MyBateActivity;
import com.valmetec.module_my.view.activity.SettingActivity;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import io.reactivex.functions.Consumer;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Registers the fragment with ARouter under RouterPath.MY_FRAGMENT, so other modules can look it
 * up by path, and names MyInfoPresenter as the presenter class that getMvpPresenter works with.
 */
@Route(path = RouterPath.MY_FRAGMENT)
@CreatePresenterAnnotation(MyInfoPresenter.class)
public class MyFragment extends BaseMyInfoFragment<MyInfoContract.MyView, MyInfoPresenter> implements MyInfoContract.MyView {

    /**
     * initView gives the title bar its title, hides its left item, turns on immersive mode and
     * adds the scan-code action.
     */
    @BindView(R2.id.my_center_title_bar)
    TitleBar myCenterTitleBar;
    @BindView(R2.id.my_info_head)
    GlideImageView myInfoHead;
    @BindView(R2.id.my_info_name)
    TextView myInfoName;
    /**
     * Badge that is made visible only when is_sponsor is 1 and the group id is at least 4, and
     * hidden again on the logged-out path.
     */
    @BindView(R2.id.my_info_zhu)
    ImageView myInfoZhu;
    @BindView(R2.id.tv_invite_new)
    GlideImageView tv_invite_new;
    /**
     * Grid for toolsList; initServiceAndTools gives it a new layout manager and a new adapter each
     * time it runs.
     */
    @BindView(R2.id.rl_tools)
    RecyclerView rl_tools;
    @BindView(R2.id.my_quanyi)
    TextView my_quanyi;
    /**
     * Grid for serviceLsit, the list that getUserInfoData keeps pruning after the grid is built.
     */
    @BindView(R2.id.rl_service)
    RecyclerView rl_service;
    /**
     * Visible only while a token is stored; a click copies the profile's invite_nums value to the
     * clipboard.
     */
    @BindView(R2.id.tv_copy)
    TextView tv_copy;
    @BindView(R2.id.tv_referrer)
    TextView tvReferrer;
    @BindView(R2.id.iv_info_level)
    ImageView ivInfoLevel;
    /**
     * Prompt to complete the profile, shown while any of truename, interest_id or work_id is
     * empty.
     */
    @BindView(R2.id.perfect_user_info_con)
    ConstraintLayout perfectUserInfoCon;
    /**
     * Shown when the profile's isPickUpOpen is 1 and hidden for any other value.
     */
    @BindView(R2.id.iv_is_pickup)
    ImageView iv_is_pickup;
    /**
     * Latest profile, assigned in SPwrite; it stays null until the first response. The copy,
     * sponsor and sign click branches return early while it is null; the grid click handler and
     * the my_quanyi branch read it directly.
     */
    private UserInfoBean.DataBean userInfoBean;
    /**
     * Tools adapter; it is replaced on every rebuild, so listeners and the empty view are attached
     * again each time.
     */
    private MyToolsAdapter myToolsAdapter;
    /**
     * Service adapter; getUserInfoData removes items from serviceLsit and then calls
     * notifyDataSetChanged on this adapter so the grid redraws.
     */
    private MyToolsAdapter myServiceAdapter;
    /**
     * Set the first time the collect dialog is shown and never cleared in this class, so that
     * dialog appears at most once per fragment instance.
     */
    private boolean isShowPerfect;
    /**
     * Copied from each profile response; the healthy_year entry appends it to BaseApi.getBaseUrl()
     * to build the page address.
     */
    private String append_url;
    @BindView(R2.id.my_invite_number)
    TextView my_invite_number;
    /**
     * Hidden at the end of every rebuild.
     */
    @BindView(R2.id.uu)
    LinearLayout uu;
    @BindView(R2.id.my_info_yaoqingma)
    TextView my_info_yaoqingma;
    /**
     * Content container. initView hides it while loading_view is shown; a profile response or the
     * logged-out path swaps the two back.
     */
    @BindView(R2.id.layout_grup_scroll)
    View layout_grup_scroll;
    /**
     * Pull-to-refresh wrapper; it is visible during the first load and hidden once content is
     * shown.
     */
    @BindView(R2.id.loading_view)
    SmartRefreshLayout loading_view;
    /**
     * Row for the expiry text and referrer; shown on every profile response and hidden when logged
     * out.
     */
    @BindView(R2.id.rl_over_time_and_invite_person)
    RelativeLayout rl_over_time_and_invite_person;
    @BindView(R2.id.user_group)
    TextView user_group;
    /**
     * Text set from the group id: 1 gives "暂无", 2 or 3 give the expiry time, 4 or 5 give "永久有效",
     * and any other id leaves the earlier text.
     */
    @BindView(R2.id.over_time)
    TextView overTime;
    /**
     * Hidden when user_card is 1; otherwise it loads user_card_img. A click opens the member-apply
     * screen through the member provider.
     */
    @BindView(R2.id.get_infor)
    GlideImageView get_infor;
    @BindView(R2.id.iv_info_level_sha_long)
    ImageView iv_info_level_sha_long;
    /**
     * Both lists are replaced by freshly parsed lists on each rebuild; removeItem then edits these
     * new lists in place.
     */
    private List<MyToolsBeans.ToolsBeansBean> toolsList = new ArrayList<>();
    private List<MyToolsBeans.ToolsBeansBean> serviceLsit = new ArrayList<>();

    /**
     * Runs once the views are bound. It sets up the title bar and its scan action, starts in the
     * loading state, and wires pull-to-refresh so that each pull rebuilds the grids.
     */
    @Override
    protected void initView(View inflate)
    {
        myCenterTitleBar.setTitle("个人中心");
        myCenterTitleBar.setLeftVisible(false);
        myCenterTitleBar.setImmersive(true);
        // The scan action needs a login. It requests camera and storage permissions, and only the
        // camera result decides whether the capture screen opens.
        myCenterTitleBar.addAction(new TitleBar.ImageAction(R.drawable.scan_code) {
            @Override
            public void performAction(View view) {
                // Login gate: when the SP_DEVICES_ID check matches the empty default, it posts
                // http_state with BE_OVERDUE and returns before asking for any permission.
                if (SPUtil.get(getHoldingActivity(), SPKey.SP_DEVICES_ID, "") == "") {
                     EventBusUtil.sendEvent(new MessageEvent<Integer>("http_state", BaseApi.BE_OVERDUE));
                    return;
                }
                //去拍照页面
                String[] permissionsStorage = {CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
                // RxPermissions is bound to the hosting activity, so the system permission dialogs
                // are shown for that activity.
                RxPermissions rxPermissions = new RxPermissions(MyFragment.this.getActivity());
                // requestEach emits one Permission per requested name, so accept runs three times,
                // once each for camera, read storage and write storage.
                rxPermissions.requestEach(permissionsStorage)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                // The storage results are ignored. A granted camera opens
                                // CustomCaptureActivity; a camera denial with "don't ask again"
                                // shows a settings hint toast; a plain denial does nothing.
                                if (permission.name.equalsIgnoreCase(CAMERA)) {
                                    if (permission.granted) {
                                        // 用户已经同意该权限
                                        startActivity(new Intent(getHoldingActivity(), CustomCaptureActivity.class));
                                    } else if (!permission.shouldShowRequestPermissionRationale) {
                                        // 用户拒绝了该权限，并且选中『不再询问』
                                       ToastUtils.showShort("请到权限设置允许本应用使用拍照 和 访问设备上的照片");
                                    }
                                }
                            }
                        });
            }
        });
        // Loading state: content hidden, refresh layout shown until getUserInfoData or the
        // logged-out branch of initServiceAndTools reverses it.
        layout_grup_scroll.setVisibility(View.GONE);
        loading_view.setVisibility(View.VISIBLE);


        // With the Translate spinner style, the header moves down together with the content while
        // it is pulled.
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext());
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);

        loading_view.setRefreshHeader(classicsHeader);
        loading_view.setRefreshFooter(new ClassicsFooter(getContext()));
        loading_view.setEnableLoadMoreWhenContentNotFull(false); //是否在列表不满一页时候开启上拉加载功能
        loading_view.setEnableRefresh(true); //是否启用下拉刷新功能
        loading_view.setEnableLoadMore(false);//关闭加载更多
        loading_view.setEnableAutoLoadMore(false); //是否自动加载更多

        // Only pull-down refresh is active; load-more is off in both the manual and the automatic
        // form, so just this listener fires.
        loading_view.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initServiceAndTools();
                // finishRefresh is called right after the rebuild returns, so the spinner stops
                // without waiting for getUserInfoData.
                loading_view.finishRefresh();

            }
        });





    }

    @Override
    protected void initData()
    {

    }

    /**
     * State shared by onResume and initServiceAndTools: isInit forces the first resume to rebuild,
     * and initToken keeps the token seen at the last rebuild.
     */
    private boolean isInit = true;
    private String initToken = "";

    /**
     * Decides how much to reload on each resume. If a rebuild has already happened and the token
     * is unchanged, it only refetches the profile. Otherwise it rebuilds both grids, which also
     * refetches. Example: initToken is "" after a logged-out rebuild, the user logs in elsewhere
     * and the token becomes "abc"; the next resume sees "abc" ≠ "" and rebuilds, so the logged-in
     * entries return.
     */
    @Override
    public void onResume() {
        super.onResume();

        String token = (String) SPUtil.get(getHoldingActivity(), SPKey.SP_DEVICES_ID, "");
        // The first resume takes the else branch because isInit starts true; initServiceAndTools
        // is the only place that sets it false.
        if (!isInit && token.equals(initToken)) {
            getMvpPresenter().getUserInfo();
        } else {
            initServiceAndTools();

        }

    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    /**
     * Layout resource for this fragment, supplied to the base fragment class.
     */
    @Override
    public int getFragmentLayout()
    {
        return R.layout.fragment_my_main;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }


    /**
     * 获取个人信息返回
     *
     * @param result 数据
     */
    @Override
    public void getUserInfoData(UserInfoBean.DataBean result) {
        // Presenter callback with the profile. A null result is ignored and leaves the screen in
        // its current state, which may still be the loading view.
        if (result == null) {
            return;
        }

        // SPwrite must run first: it sets userInfoBean, which the group text below reads, and it
        // stores ISPIUCKUP, which the pickup check further down reads back.
        SPwrite(result);
        layout_grup_scroll.setVisibility(View.VISIBLE);
        loading_view.setVisibility(View.GONE);
        if (result.getIsPickUpOpen() == 1) {
            iv_is_pickup.setVisibility(View.VISIBLE);
        } else {
            iv_is_pickup.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(result.getTruename()) || TextUtils.isEmpty(result.getInterest_id()) || TextUtils.isEmpty(result.getWork_id())) {
            perfectUserInfoCon.setVisibility(View.VISIBLE);
        } else {
            perfectUserInfoCon.setVisibility(View.GONE);
        }

        // The collect dialog appears only when is_show_collect is 1 and it has not yet been shown
        // by this instance; confirming opens the profile screen through the my-module provider.
        if (result.getIs_show_collect() == 1) {
            if (!isShowPerfect) {
                isShowPerfect = true;
                new PerfectUserInfoDialog.Builder(getActivity())
                        .setListener(new PerfectUserInfoDialog.OnListener() {
                            @Override
                            public void onConfirm(BaseDialog dialog) {
                                // navigation() on a provider path can return null, so each
                                // provider call in this class checks for null first.
                                IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                                if (iMyProvider != null) {
                                    iMyProvider.goToMyInfoActivity(getHoldingActivity());
                                }

                            }

                            @Override
                            public void onCancel(BaseDialog dialog) {

                            }
                        }).show();

            }
        }

        // healthy_year is kept only when is_append is 1; this removal is redrawn by the notify
        // call further down.
        append_url = result.getAppend_url();
        if (result.getIs_append() != 1) {
            removeItem("healthy_year", serviceLsit);
        }
        if (result.getGroup_id() == 1) {
            my_quanyi.setVisibility(View.GONE);

        } else {
            my_quanyi.setVisibility(View.GONE);

        }


        if (result.getUser_card() == 1) {
            get_infor.setVisibility(View.GONE);
        } else {
            get_infor.setVisibility(View.VISIBLE);
            get_infor.load(result.getUser_card_img());
        }
        user_group.setVisibility(View.VISIBLE);
        my_info_yaoqingma.setVisibility(View.VISIBLE);
        rl_over_time_and_invite_person.setVisibility(View.VISIBLE);

        // Badges are considered only for group ids 4 and up. The lecturer badge shows when
        // is_lecturer is 1, or when a lecturer record exists whose status_text is not "failed",
        // because && binds tighter than ||.
        if (result.getGroup_id() >= 4) {
            //讲师 不为空
            if ( result.getIs_lecturer() == 1||result.getLecturer() != null&&!"failed".equals(result.getLecturer().getStatus_text())) {
                if (result.getGroup_id() > 1) {
                    ivInfoLevel.setVisibility(View.VISIBLE);
                }
            }
            if (result.getIs_sponsor() == 1) {
                if (result.getGroup_id() > 1) {
                    myInfoZhu.setVisibility(View.VISIBLE);
                }
            }

        }

        // Groups 1 and 2 lose the "work" entry; this and the earlier healthy_year removal are
        // redrawn by the next line.
        if (result.getGroup_id() < 3) {
            removeItem("work", serviceLsit);
        }
        myServiceAdapter.notifyDataSetChanged();

        // Only groups 2 and 3 run timeOver, the near-expiry check that may show the VIP reminder
        // dialog.
        if (result.getGroup_id() == 1) {
            overTime.setText("暂无");
        } else if (result.getGroup_id() == 2 || result.getGroup_id() == 3) {
            overTime.setText(result.getExpired_time());
            timeOver(result);
        } else if (result.getGroup_id() == 4 || result.getGroup_id() == 5) {
            overTime.setText("永久有效");
        }

        // The work-order entry stays for sponsors and for group ids of 5 or more; everyone else
        // has it removed.
        if (result.getIs_sponsor() == 1 || result.getGroup_id() >= 5) {
        } else {
            removeItem("gongDan", serviceLsit);
            myServiceAdapter.notifyDataSetChanged();
        }

        // Reads back the isPickUp value that SPwrite stored a moment earlier, so it matches this
        // response; -1 is the default when nothing has been stored.
        int isAdmin = (int) SPUtil.get(getHoldingActivity(), SPKey.ISPIUCKUP, -1);

        // Any value other than 1, including the -1 default, removes the three storage entries.
        if (isAdmin != 1) {

            removeItem("keeper_action", serviceLsit);
            removeItem("inventory_action", serviceLsit);
            removeItem("delivery_action", serviceLsit);
            myServiceAdapter.notifyDataSetChanged();
        }

        // The real name is shown when present; otherwise the nickname is shown.
        if (TextUtils.isEmpty(result.getTruename())) {
            myInfoName.setText(result.getNickname());
        } else {
            myInfoName.setText(result.getTruename());
        }

        // Reads the field instead of result; the two are the same object because SPwrite just
        // assigned it.
        user_group.setText(userInfoBean.getGroups().getName());
        myInfoHead.load(result.getAvatar(), R.drawable.my_info_head, 5);

        my_invite_number.setText(result.getInvite_nums());
        my_invite_number.setVisibility(View.VISIBLE);

        tvReferrer.setText(result.getP_name());

        tv_invite_new.load(result.getUser_center_invite_img(), R.drawable.my_icon_invite_persion);
        // The level icon is changed only when a lecturer record exists and is_lecturer is 1.
        // Levels 1 to 4 pick xing_yi to xing_si; any other level keeps the current image.
        if (result.getLecturer() != null) {

            if ((result.getIs_lecturer() == 1) && result.getLecturer().getLevel() == 1) {
                ivInfoLevel.setImageDrawable(getResources().getDrawable(R.drawable.xing_yi));


            } else if ((result.getIs_lecturer() == 1) && result.getLecturer().getLevel() == 2) {
                ivInfoLevel.setImageDrawable(getResources().getDrawable(R.drawable.xing_er));


            } else if ((result.getIs_lecturer() == 1) && result.getLecturer().getLevel() == 3) {
                ivInfoLevel.setImageDrawable(getResources().getDrawable(R.drawable.xing_san));
            } else if ((result.getIs_lecturer() == 1) && result.getLecturer().getLevel() == 4) {
                ivInfoLevel.setImageDrawable(getResources().getDrawable(R.drawable.xing_si));
            }

        }
    }

    /**
     * After logout, it posts the same BE_OVERDUE event the login gates use and rebuilds. If the
     * stored token has been cleared by then, the rebuild shows the logged-out header and the
     * pruned grids.
     */
    @Override
    public void getUserILogoutState(BaseBean.DataBean result) {
        EventBusUtil.sendEvent(new MessageEvent<Integer>("http_state", BaseApi.BE_OVERDUE));
        initServiceAndTools();

    }

    @Override
    public void getUserLogOffState(BaseBean.DataBean result) {

    }

    /**
     * 个人信息
     *
     * @param result 个人信息bean
     */
    private void SPwrite(UserInfoBean.DataBean result) {
        // Keeps the profile in memory and in storage for other screens. Whole objects go through
        // SPUtil.writeObject; flags and ids go through SPUtil.put. The group id is written through
        // SPUtils instead.
        userInfoBean = result;
        SPUtil.writeObject(getHoldingActivity(), SPKey.SP_PERSONAL_INFO, result);
        // 写入用户权限
        SPUtils.getInstance().put(SPKey.UERR_GROUP_ID, result.getGroup_id());

        // The lecturer and bank-info objects are written only when present, so a null leaves any
        // earlier stored value unchanged.
        if (result.getLecturer() != null) {
            SPUtil.writeObject(getHoldingActivity(), SPKey.SP_LECTURER_LEVEL, result.getLecturer());
        }

        if (result.getTrue_name_data() != null) {
            SPUtil.writeObject(getHoldingActivity(), SPKey.UERR_BANK_INFOR, result.getTrue_name_data());
        }
        /// 是否为讲师(服务端判断)
        SPUtil.put(getHoldingActivity(), SPKey.SP_IS_LECTURER, result.getIs_lecturer());
        /// 是否为主办方(服务端判断)
        SPUtil.put(getHoldingActivity(), SPKey.SP_IS_SPONSOR, result.getIs_sponsor());
        /// 证书
        if (result.getCertification_type() instanceof String)
            SPUtil.put(getHoldingActivity(), SPKey.SP_IS_CERTIFICATION, result.getCertification_type());
        /// 主办方ID
        if (result.getSponsor() != null) {
            // The sponsor id is stored only when a sponsor object exists; certification_type, just
            // above, is stored only when it is a String.
            SPUtil.put(getHoldingActivity(), SPKey.SP_SPONSOR_ID, result.getSponsor().getId());
        }
        // ISPIUCKUP is written on every response, and getUserInfoData reads it right after this
        // method returns.
        SPUtil.put(getHoldingActivity(), SPKey.ISPIUCKUP, result.getIsPickUp());

    }

    /**
     * 即将过期提示
     *
     * @param data 当前日期
     */
    private void show(String data) {
        //判断VIP过期时间是否使空
        if (TextUtils.isEmpty(userInfoBean.getExpired_time()) ||
                userInfoBean.getExpired_time().equals("-")) {
            // No reminder when the expiry time is empty or the placeholder "-".
            return;
        }
        // Saves today's date under "data" before showing the dialog; timeOver compares against
        // this key so the reminder appears at most once per calendar day.
        SPUtils.getInstance().put("data", data);
        DialogUtil.getInstance().showContentVipTiShi(getHoldingActivity(), R.layout.dailo_app_pirce,
                userInfoBean.getGroups().getName(),
                userInfoBean.getExpired_time(),
                new DialogUtil.ConfirmListener() {
                    @Override
                    public void getConfirm(View sure) {

                    }
                });

    }

    /**
     * 判断是否提示
     */
    private void timeOver(UserInfoBean.DataBean result) {
        // Shows the expiry reminder only when the day distance to the expiry time is between -6
        // and 0 inclusive. Example: a distance of -3 qualifies and 1 does not.
        long distanceDays = TimeUtils.getDistanceDays(result.getExpired_time());
        if (distanceDays >= -6 && distanceDays <= 0) {//现在是否接近过期时间，只做提示，不影响功能
            // Today is formatted as yyyy-MM-dd, the same form that show stores, so the equality
            // check below works as a per-day guard.
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
            Date now = new Date();
            String format = df.format(now);
            String data = SPUtils.getInstance().getString("data");
            // If the stored date equals today, the reminder was already shown today and is
            // skipped.
            if (!data.equals(format)) {
                show(format);
            }
        }
    }

    /**
     * Rebuilds both grids from the assets and restores the header for the current login state,
     * then requests the profile. It is called by onResume, pull-to-refresh and the logout
     * callback.
     */
    private void initServiceAndTools() {
        String token = (String) SPUtil.get(getHoldingActivity(), SPKey.SP_DEVICES_ID, "");
        // Recording the token here is what lets onResume spot a later login or logout.
        initToken = token;
        isInit = false;
        Gson gson = new Gson();

            // A fresh list is parsed each time, so entries removed by an earlier profile response
            // come back before the new pruning.
            String assstsJson_service = ResourceUtils.getAssstsJson("my_service.json");
            serviceLsit = gson.fromJson(assstsJson_service, new TypeToken<List<MyToolsBeans.ToolsBeansBean>>() {
            }.getType());

            // These seven entries are removed whatever the login state. removeItem drops only the
            // first match, so each call removes at most one entry.
            removeItem("order", serviceLsit);
            removeItem("service_center", serviceLsit);
            removeItem("gongyi", serviceLsit);
            removeItem("sha_long", serviceLsit);
            removeItem("activity_center", serviceLsit);
            removeItem("piao", serviceLsit);
            removeItem("tuoxin_action", serviceLsit);
            // Without a token, every entry that needs account data is also removed. The
            // profile-based pruning in getUserInfoData can only remove entries, not add them back.
            if (token.equals("")) {
                removeItem("juan", serviceLsit);
                removeItem("work", serviceLsit);
                removeItem("gongDan", serviceLsit);
                removeItem("sha_long", serviceLsit);
                removeItem("healthy_year", serviceLsit);
                removeItem("keeper_action", serviceLsit);
                removeItem("inventory_action", serviceLsit);
                removeItem("delivery_action", serviceLsit);
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getHoldingActivity(), 4);
            myServiceAdapter = new MyToolsAdapter(serviceLsit, getContext());
            // Empty view shown by the adapter when pruning leaves no entries.
            View empty = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.status_view_empty, null, false);
            myServiceAdapter.setEmptyView(empty);
            rl_service.setLayoutManager(gridLayoutManager);
            rl_service.setAdapter(myServiceAdapter);
            // Clicks are gated on the token here and again inside toolsListItemClick; the item is
            // read from the adapter's own data at the clicked position.
            myServiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (SPUtil.get(getHoldingActivity(), SPKey.SP_DEVICES_ID, "") == "") {
                        EventBusUtil.sendEvent(new MessageEvent<Integer>("http_state", BaseApi.BE_OVERDUE));
                        return;
                    }
                    MyToolsBeans.ToolsBeansBean item = (MyToolsBeans.ToolsBeansBean) adapter.getData().get(position);
                    toolsListItemClick(item);
                }
            });
            myServiceAdapter.notifyDataSetChanged();


            // Tools grid, built the same way as the service grid; only the "ming" entry depends on
            // the login state.
            String assstsJson = ResourceUtils.getAssstsJson("my_tools.json");
            toolsList = gson.fromJson(assstsJson, new TypeToken<List<MyToolsBeans.ToolsBeansBean>>() {
            }.getType());


            if (token.equals("")) {
                removeItem("ming", toolsList);
            }


            GridLayoutManager gridLayoutManager_tools = new GridLayoutManager(getHoldingActivity(), 4);
            myToolsAdapter = new MyToolsAdapter(toolsList, getContext());
            View emptytools = LayoutInflater.from(getHoldingActivity()).inflate(R.layout.status_view_empty, null, false);
            myToolsAdapter.setEmptyView(emptytools);
            rl_tools.setLayoutManager(gridLayoutManager_tools);
            rl_tools.setAdapter(myToolsAdapter);
            myToolsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (SPUtil.get(getHoldingActivity(), SPKey.SP_DEVICES_ID, "") == "") {
                        EventBusUtil.sendEvent(new MessageEvent<Integer>("http_state", BaseApi.BE_OVERDUE));
                        return;
                    }
                    MyToolsBeans.ToolsBeansBean item = (MyToolsBeans.ToolsBeansBean) adapter.getData().get(position);
                    toolsListItemClick(item);
                }
            });
            myToolsAdapter.notifyDataSetChanged();

        // Logged-out header: it shows the content at once, since no profile will fill it, hides
        // every account-specific view and shows "未登录" as the name.
        if (token.equals("")) {
            layout_grup_scroll.setVisibility(View.VISIBLE);
            loading_view.setVisibility(View.GONE);
            get_infor.setVisibility(View.GONE);
            myInfoZhu.setVisibility(View.GONE);
            ivInfoLevel.setVisibility(View.GONE);
            my_quanyi.setVisibility(View.GONE);
            my_info_yaoqingma.setVisibility(View.GONE);
            my_invite_number.setVisibility(View.GONE);
            tv_copy.setVisibility(View.GONE);
            rl_over_time_and_invite_person.setVisibility(View.GONE);
            user_group.setVisibility(View.GONE);
            myInfoName.setText("未登录");
        } else {
            tv_copy.setVisibility(View.VISIBLE);
        }

        uu.setVisibility(View.GONE);
        // The profile is requested whether or not a token is present.
        getMvpPresenter().getUserInfo();

    }

    /**
     * One handler for all header and shortcut clicks, dispatched on the view id. Only the profile
     * prompt, avatar, invite, sign and copy branches check login or the loaded profile before
     * acting.
     */
    @OnClick({R2.id.perfect_info_tv, R2.id.my_info_head, R2.id.tv_copy, R2.id.my_quanyi, R2.id.tv_wait_pay,
            R2.id.tv_wait_huo, R2.id.tv_wait_ping, R2.id.tv_wait_after, R2.id.my_apply,
            R2.id.tv_invite_new, R2.id.tv_member_apply, R2.id.tv_wait_member, R2.id.tv_member_zhu, R2.id.tv_apply_zhu,
            R2.id.tv_my_apply_teacher, R2.id.tv_my_class, R2.id.tv_my_study,R2.id.my_sgin_every_day,R2.id.get_infor})
    public void onViewClicked(View view) {


        if (view.getId() == R.id.perfect_info_tv) {
            if (SPUtil.get(getHoldingActivity(), SPKey.SP_DEVICES_ID, "") == "") {
                EventBusUtil.sendEvent(new MessageEvent<Integer>("http_state", BaseApi.BE_OVERDUE));
                return;
            }
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goToMyInfoActivity(getHoldingActivity());
            }
        } else if (view.getId() == R.id.my_info_head) {
            if (SPUtil.get(getHoldingActivity(), SPKey.SP_DEVICES_ID, "") == "") {
                EventBusUtil.sendEvent(new MessageEvent<Integer>("http_state", BaseApi.BE_OVERDUE));
                return;
            }
            //个人信息界面
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goToMyInfoActivity(getHoldingActivity());
            }
        } else if (view.getId() == R.id.tv_copy) {
            if (null == userInfoBean) {
                return;
            }
            /**
             * 复制粘贴板
             */
            ClipboardManager cm = (ClipboardManager) getHoldingActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies invite_nums, the same value shown in my_invite_number, as plain text.
            ClipData mClipData = ClipData.newPlainText("Label", userInfoBean.getInvite_nums());
            cm.setPrimaryClip(mClipData);
            ToastUtils.showShort("复制成功");
        } else if (view.getId() == R.id.my_quanyi) {
            // Passes the avatar and expiry time from the loaded profile to the hierarchy screen.
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goMyHierarchyActivity(getHoldingActivity(), userInfoBean.getAvatar(), userInfoBean.getExpired_time());
            }
        } else if (view.getId() == R.id.tv_wait_pay) {
            // Order shortcuts pass a tab index to the same order screen: pending pay 1, pending
            // goods 3, pending review 4, after-sale 5, and my_apply 0.
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goToMyOrderDataActivity(getHoldingActivity(), 1);
            }
        } else if (view.getId() == R.id.tv_wait_huo) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goToMyOrderDataActivity(getHoldingActivity(), 3);
            }
        } else if (view.getId() == R.id.tv_wait_ping) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goToMyOrderDataActivity(getHoldingActivity(), 4);
            }
        } else if (view.getId() == R.id.tv_wait_after) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goToMyOrderDataActivity(getHoldingActivity(), 5);
            }
        } else if (view.getId() == R.id.my_apply) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goToMyOrderDataActivity(getHoldingActivity(), 0);
            }
        } else if (view.getId() == R.id.tv_invite_new) {
            if (SPUtil.get(getHoldingActivity(), SPKey.SP_DEVICES_ID, "") == "") {
                EventBusUtil.sendEvent(new MessageEvent<Integer>("http_state", BaseApi.BE_OVERDUE));
                return;
            }
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goToMyInviteActivity(getHoldingActivity());
            }


        } else if (view.getId() == R.id.tv_member_apply) {
            // Member shortcuts pass 0 for apply and 2 for waiting to the member screen.
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goMyMemberActivity(getHoldingActivity(), 0);
            }
        } else if (view.getId() == R.id.tv_wait_member) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goMyMemberActivity(getHoldingActivity(), 2);
            }
        } else if (view.getId() == R.id.tv_member_zhu) {
            if (this.userInfoBean == null) {
                return;
            }
            // Entering the sponsor service needs a sponsor record whose status is not "failed";
            // otherwise a toast asks the user to apply and nothing opens.
            if (this.userInfoBean.getSponsor() == null || (this.userInfoBean.getSponsor() != null && this.userInfoBean.getSponsor().getStatus().equals("failed"))) {
                ToastUtils.showShort("您还不是主办方，请申请");
                return;
            }
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                if (userInfoBean != null) {
                    String avatar = userInfoBean.getAvatar();
                    String nickname = userInfoBean.getNickname();
                    int is_sponsor = userInfoBean.getIs_sponsor();
                    iMyProvider.goMyMainServiceActivity(getHoldingActivity(), avatar, nickname, is_sponsor);
                }

            }
        } else if (view.getId() == R.id.tv_apply_zhu) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goMyApplyZhuActivity(getHoldingActivity());
            }
        } else if (view.getId() == R.id.tv_my_apply_teacher) {//我要申请讲师
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goMyApplyTeacherActivity(getHoldingActivity());
            }
        } else if (view.getId() == R.id.tv_my_class) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goMyClassActivity(getHoldingActivity());
            }
        } else if (view.getId() == R.id.tv_my_study) {//学习记录
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goCourseApplyActivity(getHoldingActivity());
            }
        }else if(view.getId() == R.id.my_sgin_every_day){
            if (SPUtil.get(getHoldingActivity(), SPKey.SP_DEVICES_ID, "") == "") {
                EventBusUtil.sendEvent(new MessageEvent<Integer>("http_state", BaseApi.BE_OVERDUE));
                return;
            }
            // userInfoBean stays null until the first profile response arrives.
            if(userInfoBean == null || userInfoBean.getUser_sgin_url() == null){
                return;
            }
            // The sign-in page opens in AnswerActicity with type 5; the other pages opened there
            // use types 2, 3 and 4.
            Intent intent = new Intent(getContext(), AnswerActicity.class);
            intent.putExtra("answer", userInfoBean.getUser_sgin_url());
            intent.putExtra("type", 5);
            startActivity(intent);
        }else if(view.getId() == R.id.get_infor){
            // This entry goes through the member module's provider, not the my-module provider
            // used by the other branches.
            IMemberProvider iMemberProvider = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
            if (iMemberProvider != null) {
                iMemberProvider.goToMemberApplyInfor(getHoldingActivity());
            }
        }
    }

    //我的功能的item的点击事件



    private void toolsListItemClick(MyToolsBeans.ToolsBeansBean item) {
        // Opens the screen that matches the clicked entry's libs key. It repeats the login gate,
        // so it is safe to call from either grid. An unknown key does nothing.
        if (SPUtil.get(getHoldingActivity(), SPKey.SP_DEVICES_ID, "") == "") {
            EventBusUtil.sendEvent(new MessageEvent<Integer>("http_state", BaseApi.BE_OVERDUE));
            return;
        }
        if (item.getLibs().equals("KRFU")) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goWebViewActivity(getHoldingActivity(), 1);
            }
        } else if (item.getLibs().equals("SJXY")) {//升级协议
            IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeService != null) {
                homeService.goToCourseUpdateBagActivity(getHoldingActivity());
            }
        } else if (item.getLibs().equals("about")) {//关于
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goAboutMyActivity(getHoldingActivity());
            }
        } else if (item.getLibs().equals("School")) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goMyShopSchoolActivity(getHoldingActivity());
            }
        } else if (item.getLibs().equals("address")) {//地址管理
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goMyAddressListActivity(getHoldingActivity(), false);
            }
        } else if (item.getLibs().equals("work")) {
            // The "work" entry opens course pages when certificate_status is 1 and the goods-work
            // screen otherwise; both come from the shop provider.
            if (userInfoBean.getCertificate_status() == 1) {
                IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (iShopProvider != null) {
                    iShopProvider.goCoursePagesActivity(getHoldingActivity());
                }
            } else {
                IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                if (iShopProvider != null) {
                    iShopProvider.goGoodsWorkActivity(getHoldingActivity());
                }
            }
        } else if (item.getLibs().equals("juan")) {//卡券
            IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (iShopProvider != null) {
                iShopProvider.goTicketMainActivity(getHoldingActivity());
            }
        } else if (item.getLibs().equals("gongDan")) {//工单
            // The work-order URL is the profile's work_order_url with the stored token appended;
            // nothing opens if that URL is null.
            String token = (String) SPUtil.get(getHoldingActivity(), SPKey.SP_DEVICES_ID, "");
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                if (userInfoBean.getWork_order_url() == null) {
                    return;
                }
                iMyProvider.goMyRepairOrderActivity(getHoldingActivity(), userInfoBean.getWork_order_url() + token);
            }
        } else if (item.getLibs().equals("ming")) {//是否实名认证
            IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (iShopProvider != null) {
                iShopProvider.goPayRealNameActivity(getHoldingActivity());
            }
        } else if (item.getLibs().equals("photo")) {//证书
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goMyCertificateActivity(getHoldingActivity());
            }
        } else if (item.getLibs().equals("acupoint")) {//穴位
            Intent intent = new Intent(getContext(), AcupointActicity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else if (item.getLibs().equals("xinren")) {//邀新人
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goToMyInviteActivity(getHoldingActivity());
            }
        } else if (item.getLibs().equals("apply")) {//授权编码
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goAuthenticationApply(getHoldingActivity());
            }
        } else if (item.getLibs().equals("order")) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goMadelCertificateActivity(getHoldingActivity());
            }

        } else if (item.getLibs().equals("piao")) {//投票
            // The vote page address carries the stored token as a query value and opens in
            // AnswerActicity with type 2.
            String url = "https://app.example/study/#/pages/newvoteactive/voteHome/voteHome?token=" + SPUtil.get(getHoldingActivity(), SPKey.SP_DEVICES_ID, "");
            Intent intent = new Intent(getContext(), AnswerActicity.class);
            intent.putExtra("answer", url);
            intent.putExtra("type", 2);
            startActivity(intent);
        } else if (item.getLibs().equals("service_center")) {//服务中心 我的预约
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goServiceMangerActivity(getHoldingActivity());
            }
        } else if (item.getLibs().equals("gongyi")) {//公益课
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goMyInterestHistoryActivity(getHoldingActivity());
            }
        } else if (item.getLibs().equals("wx_number")) {//公众号内容编码
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goWxContentCodeActivity(getHoldingActivity());
            }
        } else if (item.getLibs().equals("activity_center")) {//活动中心
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goAuthenticationApply(getHoldingActivity());
            }
        } else if (item.getLibs().equals("sha_long")) {//沙龙
            // The salon and score entries open the profile-supplied URLs in AnswerActicity with
            // types 3 and 4.
            Intent intent = new Intent(getContext(), AnswerActicity.class);
            intent.putExtra("answer", userInfoBean.getSalon_class_url());
            intent.putExtra("type", 3);
            startActivity(intent);
        }else if (item.getLibs().equals("service_jifen")) {//积分
            Intent intent = new Intent(getContext(), AnswerActicity.class);
            intent.putExtra("answer", userInfoBean.getUser_score_url());
            intent.putExtra("type", 4);
            startActivity(intent);
        }

        else if (item.getLibs().equals("pai")) {//拍卖
            // The next four entries open screens in this module directly with plain intents and no
            // provider lookup.
            Intent intent = new Intent(getHoldingActivity(), MyBateActivity.class);
            startActivity(intent);
        } else if (item.getLibs().equals("setting")) {//设置
            Intent intent=new Intent(getHoldingActivity(), SettingActivity.class);
            startActivity(intent);
        } else if (item.getLibs().equals("course")) {//商务课程
            Intent intent=new Intent(getHoldingActivity(), BusinessCourseActivity.class);
            startActivity(intent);
        } else if (item.getLibs().equals("coupon")) {//优惠卷
            Intent intent=new Intent(getHoldingActivity(), CouponActivity.class);
            startActivity(intent);
        } else if (item.getLibs().equals("tuoxin_action")) {//拓新动作
            IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            // This address ends with "token=" and is passed on unchanged, with the page title
            // "孝爱文化周".
            String url = "https://app.example/luck/#/home?token=";
            if (homeService != null) {
                homeService.goHomeWebViewNew(getActivity(), url, "孝爱文化周");
            }
        } else if (item.getLibs().equals("keeper_action")) {//盘点(仓储)   保管员
            // The three storage entries start their activities through the hosting activity; they
            // remain in the grid only when the stored pickup value is 1.
            Intent intent = new Intent(getActivity(),KeeperActivity.class);
            getActivity().startActivity(intent);
        } else if (item.getLibs().equals("inventory_action")) {//入库(仓储)
            Intent intent = new Intent(getActivity(),InventoryActivity.class);
            getActivity().startActivity(intent);
        } else if (item.getLibs().equals("delivery_action")) {//出货(仓储)
            Intent intent = new Intent(getActivity(),DeliveryActivity.class);
            getActivity().startActivity(intent);
        } else if (item.getLibs().equals("healthy_year")) {//过个健康年
            IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeService != null) {
                // Joins the base URL, the profile's append_url and "&token="; the entry is present
                // only when is_append was 1.
                String url = BaseApi.getBaseUrl() + (append_url + "&token=");
                homeService.goHomeWebViewNew(getActivity(), url, "过个健康年");
            }
        }
    }

    /**
     * Removes the first element of the list whose libs equals name and then stops; if nothing
     * matches, the list is left unchanged. Because name is the receiver of equals, an element with
     * a null libs simply does not match.
     */
    private void removeItem(String name, List<MyToolsBeans.ToolsBeansBean> list) {
        for (int i = 0; i < list.size(); i++) {
            MyToolsBeans.ToolsBeansBean toolsBeansBean = list.get(i);
            if (name.equals(toolsBeansBean.getLibs())) {
                list.remove(toolsBeansBean);
                // Stopping right after the remove avoids skipping the element that shifts into the
                // freed index.
                break;
            }
        }
    }


}
