/*
 * Shows three coupon lists selected by a top radio group: coupons for sale, the user's own coupons
 * (given, received or to use), and applications filtered by state pending, pass, refuse or failed.
 * Each mode has its own tab strip, which initTabSmall rebuilds on every radio change. Radio and
 * tab handlers set shared fields (type, rType, tab_buy_check_id, ckeckid, checkState,
 * ticket_send_get_type, page), clear giftList and ask TicketPresenter for data. The presenter
 * answers through the TicketMainView callbacks, which wrap each row in a TicketMultiBean with an
 * item-type number and add it to giftList for the one adapter. Row buttons lead to buying, giving,
 * sharing, approving or refusing, or to using a coupon after an agreement check and a phone-number
 * match.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.LogOffDialog;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.project.module_shop.R;
import com.project.module_shop.adpter.TicketListGiftAdapter;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.RollListbean;
import com.project.module_shop.bean.TheaterAgreementBean;
import com.project.module_shop.bean.TicketListBean;
import com.project.module_shop.bean.TicketMultiBean;
import com.project.module_shop.bean.TicketSendAndGetBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.TicketPresenter;
import com.project.module_shop.utils.GlobalUtils;
import com.project.module_shop.view.newsview.UnderLineRadioBtn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.router.RouterCore.IShopProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * Names TicketPresenter through CreatePresenterAnnotation. Every data request below goes through
 * getMvpPresenter(), and the results come back through the ShopContract.TicketMainView methods
 * this class implements.
 */
@CreatePresenterAnnotation(TicketPresenter.class)
public class TicketMainActivity extends BaseShopActivity<ShopContract.TicketMainView, TicketPresenter> implements ShopContract.TicketMainView {
    /**
     * The ButterKnife-bound views below are first used in initView.
     */
    @BindView(R.id.mTitleBar)
    TitleBar                   mTitleBar;
    @BindView(R.id.radioGroup)
    RadioGroup                 radioGroup;
    /**
     * The three radio buttons are matched by id in the radio handler: buyed_num gives type 1,
     * song_num gives type 2 and sheng_num gives type 3.
     */
    @BindView(R.id.buyed_num)
    UnderLineRadioBtn          buyedNum;
    @BindView(R.id.song_num)
    UnderLineRadioBtn          songNum;
    @BindView(R.id.sheng_num)
    UnderLineRadioBtn          shengNum;
    @BindView(R.id.recyclerView)
    RecyclerView               recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout         smartRefreshLayout;
    /**
     * The search row, its clear button and the query field are made visible only in the review
     * mode, through initEdit(true).
     */
    @BindView(R.id.search_linear)
    LinearLayout               search_linear;
    @BindView(R.id.img_close)
    ImageView                  img_close;
    @BindView(R.id.edit_query)
    EditText                   edit_query;
    @BindView(R.id.search_tx)
    TextView                   search_tx;
    /**
     * emptyImg, emptyTv and emptyCon form the empty-state view. It replaces smartRefreshLayout
     * only when a callback gets no rows while page is 1.
     */
    @BindView(R.id.empty_img)
    ImageView                  emptyImg;
    @BindView(R.id.empty_tv)
    TextView                   emptyTv;
    /**
     * Holds a different set of tabs per mode; initTabSmall removes and re-adds them together with
     * their listener.
     */
    @BindView(R.id.tabLayout)
    TabLayout                  tabLayout;
    @BindView(R.id.empty_con)
    ConstraintLayout           emptyCon;
    /**
     * The single backing list for every mode. Send, receive and review callbacks append to it, so
     * each mode or tab switch clears it and notifies the adapter before requesting new rows.
     */
    private List<TicketMultiBean> giftList              = new ArrayList<>();
    /**
     * Created once in initView and shared by all modes; the item-type number stored in each
     * TicketMultiBean tells the rows apart.
     */
    private TicketListGiftAdapter ticketListGiftAdapter;
    /**
     * Starts at 1. It is reset to 1 by refresh, search and owned or review tab changes, and
     * incremented by load-more. The empty-state view is shown only while it is 1, so an empty
     * later page just leaves the list as it is.
     */
    private int                   page                  = 1;
    /**
     * The current radio mode, 1, 2 or 3. It picks the request in refresh and load-more, and the
     * item type (0 or 1) in refreshGiftState.
     */
    private int                   type                  = 1;
    /**
     * Page size; only the send and receive request takes it.
     */
    private int                   limit                 = 10;
    /**
     * Index of the row whose child button was last tapped; refreshApplyState removes that row
     * after a state change succeeds.
     */
    private int                   possion;
    /**
     * Review tab index 0 to 3, mapped in every branch to "pending", "pass", "refuse" and "failed".
     * It also picks the empty text in refreshTicketList.
     */
    private int                   ckeckid               = 0;
    /**
     * The same review state as a string, used by the search button. tabBeReviewedClicked always
     * sets it together with ckeckid, and the starting value matches ckeckid 0.
     */
    private String                checkState            = "pending";
    /**
     * Either "give" or "get", sent to TicketSendLis. It is set together with tab_buy_check_id 2 or
     * 3.
     */
    private String                ticket_send_get_type = "give";
    /**
     * Owned-coupon sub-list: 1 for the coupons to use, 2 for given and 3 for received. It is kept
     * across radio switches, so the song_num branch reloads whichever sub-list was last chosen.
     * refreshTicketSend maps 2 and 3 to item types 2 and 3.
     */
    private int                    tab_buy_check_id      = 1;
    /**
     * Set to 1 by a refuse tap and to 2 by a pass tap before the request. refreshApplyState reads
     * it to choose between a toast and a result dialog.
     */
    private int                   check_refuse_type;
    /**
     * tabPurchaseClicked sets it to HIGHER, CURRICULUM or SIGNUP. Refresh and load-more turn a 0
     * into HIGHER before the request.
     */
    private int                   rType                 = 0;//筛选是升学还是课程  0未选择
    /**
     * Receives the message posted after signing an agreement. Because it is created with the
     * activity, it runs handleMessage on the main looper, whatever thread the sign callback used.
     */
    private Handler mHandler = new Handler() {
        // Overwritten by each message; the confirm listener reads it when the user taps confirm.
        private TicketMultiBean bean;
        @Override
        public void handleMessage(Message msg) {
            bean = (TicketMultiBean) msg.obj;

            // The sign dialog's cancel button makes this same call, so here it closes the
            // agreement dialog before the confirm dialog opens.
            DialogUtil.getInstance().cancelSureDialog();
            DialogUtil.getInstance().showContentDialog(getThis(),
                                                       R.layout.dialog_tickey_quan,
                                                       new DialogUtil.ConfirmListener() {
            public void getConfirm(View sure) {
                // A message without an object opens the dialog, but confirming then does nothing.
                if (bean == null) {
                    return;
                }
                useCoupons(bean);
            }

        });
        }

    };

    @Override
    public int setLayoutId() {
        return R.layout.activity_ticket_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turned off before super.onCreate; the page shows its own TitleBar, mTitleBar, which
        // initView sets up.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // Pairs with mTitleBar.setImmersive(true): the content draws under a transparent status
        // bar with dark icons.
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    protected void initView(final Bundle savedInstanceState) {
        mTitleBar.setImmersive(true);
        mTitleBar.setmTextTypyToBold();
        mTitleBar.setTitleColor(getResources().getColor(R.color.black));
        mTitleBar.setTitle("购券中心");
        mTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TicketMainActivity.this.finish();
            }

        });
        // These calls run before the checked-change listener is attached, so they start no
        // request; the first load comes from initData. The purchase-center tabs match the default
        // type 1.
        radioGroup.check(0);
        initTabSmall(TabSelecede.PURCHASE_CENTER);
        buyedNum.setChecked(true);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                int checkedRadioButtonId = group.getCheckedRadioButtonId();
                // Each branch sets type, clears the rows, rebuilds the tab strip for that mode,
                // hides the empty view and requests that mode's list.
                if (checkedRadioButtonId == R.id.buyed_num) {
                    type = 1;
                    giftList.clear();
                    if (ticketListGiftAdapter != null) {
                        ticketListGiftAdapter.notifyDataSetChanged();
                    }
                    initTabSmall(TabSelecede.PURCHASE_CENTER);
                    emptyCon.setVisibility(View.GONE);
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    // Asks for the HIGHER category, which matches the first tab that initTabSmall
                    // has just built.
                    getMvpPresenter().TicketGiftListData(type, GlobalUtils.HIGHER);
                }else if (checkedRadioButtonId == R.id.song_num) {
                    type = 2;
                    giftList.clear();
                    ticketListGiftAdapter.notifyDataSetChanged();
                    initTabSmall(TabSelecede.PURCHASED);
                    emptyCon.setVisibility(View.GONE);
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    // Sub-lists 2 and 3 make the same call; they differ only in
                    // ticket_send_get_type ("give" or "get").
                    if (tab_buy_check_id == 1){
                        getMvpPresenter().TicketGiftListData(type);
                    }else if (tab_buy_check_id == 2){
                        getMvpPresenter().TicketSendLis(ticket_send_get_type, page, limit);
                    }else if (tab_buy_check_id == 3){
                        getMvpPresenter().TicketSendLis(ticket_send_get_type, page, limit);
                    }
                }else if (checkedRadioButtonId == R.id.sheng_num) {
                    type = 3;
                    giftList.clear();
                    ticketListGiftAdapter.notifyDataSetChanged();
                    initTabSmall(TabSelecede.TOBEREVIEWED);
                    emptyCon.setVisibility(View.GONE);
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    // No search text is sent here, because initTabSmall has just emptied the query
                    // through initEdit(true).
                    if (ckeckid == 0) {
                        getMvpPresenter().TicketListData("pending", page);

                    } else if (ckeckid == 1) {
                        getMvpPresenter().TicketListData("pass", page);

                    } else if (ckeckid == 2) {
                        getMvpPresenter().TicketListData("refuse", page);

                    } else if (ckeckid == 3) {
                        getMvpPresenter().TicketListData("failed", page);

                    }
                }
            }

        });
        // Sets up the pull-down header and pull-up footer for all modes.
        ClassicsHeader classicsHeader = new ClassicsHeader(getThis());
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(getThis()));
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);//内容不满一页关闭上拉加载更多
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        // With auto load-more off, the next page loads only when the user pulls up past the end.
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh repeats the current mode's request from page 1 on an empty list. It
                // reads the same fields as the radio and tab handlers, so it always matches the
                // visible mode.
                page = 1;
                giftList.clear();
                ticketListGiftAdapter.notifyDataSetChanged();
                if (type == 1) {
                    // A 0 means no category tab has been tapped yet; for example, right after
                    // start rType is 0 and refresh asks for HIGHER, the same as initData.
                    if (rType == 0) {
                        rType = GlobalUtils.HIGHER;
                    }
                    getMvpPresenter().TicketGiftListData(type, rType);
                } else if (type == 2) {
                    if (tab_buy_check_id == 1){
                        getMvpPresenter().TicketGiftListData(type);
                    }else if (tab_buy_check_id == 2){
                        getMvpPresenter().TicketSendLis(ticket_send_get_type, page, limit);
                    }else if (tab_buy_check_id == 3){
                        getMvpPresenter().TicketSendLis(ticket_send_get_type, page, limit);
                    }
                } else {
                    // The review lists send the search text on refresh and load-more alike.
                    String quessting = edit_query.getText().toString();
                    if (ckeckid == 0) {
                        getMvpPresenter().TicketListData("pending", page, quessting);

                    } else if (ckeckid == 1) {
                        getMvpPresenter().TicketListData("pass", page, quessting);

                    } else if (ckeckid == 2) {
                        getMvpPresenter().TicketListData("refuse", page, quessting);

                    } else if (ckeckid == 3) {
                        getMvpPresenter().TicketListData("failed", page, quessting);
                    }
                }
                // Ends the header animation after 2000 ms, whether or not the response has arrived
                // yet.
                refreshlayout.finishRefresh(2000);
            }

        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is raised before the request. The TicketGiftListData calls take no page, so
                // modes 1 and sub-list 1 ask for the whole list again, and refreshGiftState
                // replaces the rows. The send lists ask, for example, for page 2 of 10 rows, and
                // refreshTicketSend appends them.
                page++;
                if (type == 1) {
                    if (rType == 0) {
                        rType = GlobalUtils.HIGHER;
                    }
                    getMvpPresenter().TicketGiftListData(type, rType);
                } else if (type == 2) {
                    if (tab_buy_check_id == 1){
                        getMvpPresenter().TicketGiftListData(type);
                    }else if (tab_buy_check_id == 2){
                        getMvpPresenter().TicketSendLis(ticket_send_get_type, page, limit);
                    }else if (tab_buy_check_id == 3){
                        getMvpPresenter().TicketSendLis(ticket_send_get_type, page, limit);
                    }
                } else {
                    if (ckeckid == 0) {
                        getMvpPresenter().TicketListData("pending", page, edit_query.getText().toString());

                    } else if (ckeckid == 1) {
                        getMvpPresenter().TicketListData("pass", page, edit_query.getText().toString());

                    } else if (ckeckid == 2) {
                        getMvpPresenter().TicketListData("refuse", page, edit_query.getText().toString());

                    } else if (ckeckid == 3) {
                        getMvpPresenter().TicketListData("failed", page, edit_query.getText().toString());
                    }
                }
                // Ends the footer animation after 2000 ms, whatever the result.
                refreshlayout.finishLoadMore(2000);
            }

        });
        // Every callback changes giftList and then calls notifyDataSetChanged on this adapter.
        LinearLayoutManager giftManager = new LinearLayoutManager(getThis());
        ticketListGiftAdapter = new TicketListGiftAdapter(giftList);
        recyclerView.setLayoutManager(giftManager);
        recyclerView.setAdapter(ticketListGiftAdapter);
        ticketListGiftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before any request so refreshApplyState can remove this row later.
                possion = position;
                TicketMultiBean ticketBean = (TicketMultiBean) adapter.getData().get(position);
                if (view.getId() == R.id.buy) {
                    final RollListbean.DataBean.RowsBean rowsBean = ticketBean.getRowsBean();
                    // An is_buy of 0 blocks the purchase with a toast.
                    if (rowsBean.getIs_buy() == 0) {
                        ToastUtils.showShort("暂时无法购买");
                        return;
                    }
                    // ARouter resolves the route to an IShopProvider. If it returns null, the tap
                    // does nothing.
                    IShopProvider provider = (IShopProvider)
                            ARouter.getInstance().build("/module_shop/view/activity").navigation();
                    if (provider != null) {
                        // Opens the buy page with the package id, price, name, purchase limit and
                        // the count already bought.
                        provider.goTicketBuyActivity(getThis(),
                                                     rowsBean.getGiftbag_id(),
                                                     rowsBean.getPrice(),
                                                     rowsBean.getName(),
                                                     rowsBean.getLimit_buy(),//限购数量
                                                     rowsBean.getYet_buy_num());
                    }

                }else if (view.getId() == R.id.share){
                    /**
                     * 分享
                     */
                    shareCoupons(ticketBean);
                }else if (view.getId() == R.id.tv_btn_refuse){
                    // Set before the dialog so the later state-change result is reported as a
                    // refusal.
                    check_refuse_type = 1;
                    final TicketListBean.DataBean.ApplyBean.RowsBean rowsCheckBean = ticketBean.getRowsCheckBean();
                    DialogUtil.getInstance().outgiftDialog(getThis(), R.layout.dialog_gift, new DialogUtil.ConfirmListener() {
                        @Override
                        public void getConfirm(View sure) {
                            // buy_type picks the endpoint. Type 2 takes a phone argument, which is
                            // empty for a refusal; any other buy_type sends nothing.
                            if (rowsCheckBean.getBuy_type() == 1){
                                getMvpPresenter().ApplyStateChange(rowsCheckBean.getGiftbag_roll_generate_id(), rowsCheckBean.getId(), "refuse");
                            }else if(rowsCheckBean.getBuy_type() == 2){
                                getMvpPresenter().ApplyStateChangenew(rowsCheckBean.getGiftbag_roll_generate_id(), rowsCheckBean.getId(), "refuse", "");
                            }
                        }
                    });
                }else if (view.getId() == R.id.tv_btn_check){
                    // A pass goes through showDialogpass, which shows the applicant's name and
                    // phone before the request.
                    check_refuse_type = 2;
                    TicketListBean.DataBean.ApplyBean.RowsBean rowsCheckBean = ticketBean.getRowsCheckBean();
                    showDialogpass(rowsCheckBean);
                }else if (view.getId() == R.id.send){
                    /**
                     * 赠送
                     */
                    RollListbean.DataBean.RowsBean rowsBean = ticketBean.getRowsBean();
                    // Opens the give page with the package id as a string and the remaining coupon
                    // count.
                    IShopProvider provider = (IShopProvider)
                            ARouter.getInstance().build("/module_shop/view/activity").navigation();
                    if (provider != null) {
                        provider.goTicketSendActicity(getThis(), rowsBean.getGiftbag_id() +"",  rowsBean.getSurplus_roll());
                    }

                }else if (view.getId() == R.id.use){
                    /**
                     * 使用
                     * 1：查询是否签署协议，已签署，直接调用接口，未签署，进入签署弹框
                     * 2：签约
                     * 3：调用使用接口
                     */
                    GlobalUtils.getAreaAgreement( ticketBean.getRowsBean().getGiftbag_id(), new GlobalUtils.CallBack() {
                        @Override
                        public void onSuccess(Object object) {
                            // A null result ends the tap silently.
                            if (object == null) {
                                return;
                            }
                            // The cast is unchecked. Any exception, such as a null data object at
                            // getIs_sign, is caught and ignored, leaving the screen unchanged.
                            try {
                                BaseResponse<TheaterAgreementBean.DataBean> response = (BaseResponse<TheaterAgreementBean.DataBean>) object;
                                TheaterAgreementBean.DataBean dataBean = response.getData();
                                if (dataBean.getIs_sign() == 1) {//已签署协议
                                    // This is the same confirm dialog that mHandler shows after
                                    // signing; confirming it starts the phone check in useCoupons.
                                    DialogUtil.getInstance().showContentDialog(getThis(),
                                                                               R.layout.dialog_tickey_quan,
                                                                               new DialogUtil.ConfirmListener() {
                                        public void getConfirm(View sure) {
                                            useCoupons(ticketBean);
                                        }

                                    });
                                } else {
                                    // Unsigned: shows the agreement first; a successful signing
                                    // then reaches the confirm dialog through mHandler.
                                    showSignDialog(dataBean, ticketBean);
                                }
                            } catch (Exception e) {

                            }
                        }

                    });
                }
            }

        });
        // Search applies only to the review mode, where the search row is visible. It restarts the
        // current state's list at page 1 with the typed text.
        search_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                page = 1;
                giftList.clear();
                ticketListGiftAdapter.notifyDataSetChanged();
                getMvpPresenter().TicketListData(checkState,page,edit_query.getText().toString());
            }

        });
        // Clears the query and hides the button, but does not reload the list.
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_query.setText("");
                img_close.setVisibility(View.GONE);
            }

        });
        edit_query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button is visible only while the query has text.
                if (TextUtils.isEmpty(s.toString())) {
                    img_close.setVisibility(View.GONE);
                } else {
                    img_close.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }

        });
    }
    /**
     *  签署协议弹框
     */
    private void showSignDialog(final TheaterAgreementBean.DataBean data, final TicketMultiBean ticketBean) {
        // DialogUtil builds and shows the dialog with the agreement body; the title and buttons
        // are then looked up in its view.
        AlertDialog window = DialogUtil.getInstance().showSignDialog(getThis(), data.getContent());
        TextView title = window.findViewById(R.id.title);
        title.setText(data.getTitle());
        View cancel = window.findViewById(R.id.cancel);
        View confirm = window.findViewById(R.id.confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.getInstance().cancelSureDialog();
            }

        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activated state of the confirm view is not set in this class. Until it is
                // activated, a tap only shows the toast.
                if (!v.isActivated()) {//没点击
                    ToastUtils.showShort("请阅读完协议后再点击签约");
                    return;
                }
                // Signs with the pay area id, group id and a fixed 0. Only success is handled; on
                // success the coupon is handed to mHandler.
                GlobalUtils.signAreaAgreement(data.getPay_area_id(), data.getGroup_id(), 0, new GlobalUtils.CallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        // Sending through mHandler runs the follow-up dialog on the main thread
                        // and hands it the coupon through msg.obj.
                        Message message = new Message();
                        message.obj = ticketBean;
                        mHandler.sendMessage(message);
                    }

                });
            }

        });
    }
    private void useCoupons(final TicketMultiBean ticketBean) {
        // An input dialog that asks for the phone number before a coupon is used.
        LogOffDialog.Builder builder = new LogOffDialog.Builder(TicketMainActivity.this);
        builder.setTitle(getResources().getString(R.string.dialog_title_use));
        builder.setSubTitle(getResources().getString(R.string.dialog_subtitle_use));
        final EditText editTxView = builder.getEditTxView();

        builder.setListener(new LogOffDialog.OnListener() {
            @Override
            public void onConfirm(BaseDialog dialog) {
                //输入的手机号与本地保存的手机号一致时才调用接口
                String s = editTxView.getText().toString();
                // With auto-dismiss off, the dialog stays open after this toast so the user can
                // correct the input.
                if (s.isEmpty()) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                // The typed number must equal the stored profile mobile exactly. For example, a
                // trailing space fails, and so does a missing stored profile.
                UserInfoBean.DataBean dataBean = (UserInfoBean.DataBean) SPUtil.readObject(TicketMainActivity.this.getApplication(), SPKey.SP_PERSONAL_INFO);
                if (dataBean == null || !dataBean.getMobile().equals(s)) {
                    ToastUtils.showShort("手机号验证错误");
                    return;
                }
                // The dialog closes only on a match. The use request then goes out, and success
                // returns in submitPhoneSuccess.
                dialog.dismiss();
                getMvpPresenter().sendCommitPhone(ticketBean.getRowsBean().getGiftbag_id());
            }

            @Override
            public void onCancel(BaseDialog dialog) {

            }

        }).setAutoDismiss(false).show();
    }
    /**
     * 分享票券：跳转申请码页面  (原价，礼包ID，名称)
     */
    private void shareCoupons(TicketMultiBean ticketBean) {
        RollListbean.DataBean.RowsBean rowsBean = ticketBean.getRowsBean();
        // An is_use of 0 blocks sharing with a toast.
        if (rowsBean.getIs_use() == 0) {
            ToastUtils.showShort("暂时无法使用");
            return;
        }
        IShopProvider provider = (IShopProvider)
                ARouter.getInstance().build("/module_shop/view/activity").navigation();
        if (provider != null) {
            // Passes the original price, package id and name to the apply-code page through the
            // same provider route.
            provider.goTicketApplyCodeActivity(getThis(), rowsBean.getOriginal_price(),
                                               rowsBean.getGiftbag_id(),
                                               rowsBean.getName());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initData() {
        // First load: type 1 with the HIGHER category, which matches the default radio and first
        // tab. rType stays 0 here, and refresh maps 0 to HIGHER as well.
        getMvpPresenter().TicketGiftListData(type, GlobalUtils.HIGHER);
    }

    @Override
    public TicketMainActivity getThis() {
        return this;
    }

    //审核列表
    @Override
    public void refreshTicketList(TicketListBean.DataBean result) {
        // A null result is ignored, and the list keeps what it had.
        if (result == null) {
            return;
        }
        // Rows are appended as item type 4, so load-more adds to earlier pages. An empty answer
        // after page 1 leaves the list unchanged.
        if (result.getApply().getRows() != null && result.getApply().getRows().size() > 0) {
            emptyCon.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            List<TicketListBean.DataBean.ApplyBean.RowsBean> rows = result.getApply().getRows();
            for (int i = 0; i < rows.size(); i++) {
                TicketMultiBean ticketMultiBean = new TicketMultiBean();
                ticketMultiBean.setRowsCheckBean(rows.get(i), 4);
                giftList.add(ticketMultiBean);
            }
            ticketListGiftAdapter.notifyDataSetChanged();
        } else {
            if (page == 1) {
                emptyCon.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
                // The text differs by state: ckeckid 0 has its own empty message, and the other
                // states share a generic one.
                if (ckeckid == 0) {
                    emptyTv.setText("暂无待审核");
                } else {
                    emptyTv.setText("暂无记录~");
                }
            }
        }
    }

    @Override
    public void refreshApplyState(BaseBean.DataBean result,String str) {
        // check_refuse_type comes from the last tapped button. 1 shows a toast; anything else
        // shows a dialog titled with str.
        if (check_refuse_type == 1) {//拒绝成功
            ToastUtils.showShort("拒绝成功");
        }else {//通过
            Window window = DialogUtil.getInstance().showContent(getThis(), R.layout.dialog_shop_conpon_pup, null);
            TextView title = window.findViewById(R.id.title);
            title.setText(str);
        }
        // Removes the row by index, using the remove(int) overload. For example, tapping the third
        // row stored possion 2, so giftList.remove(2) drops it. This relies on the list not
        // changing between the tap and the response.
        giftList.remove(possion);
        ticketListGiftAdapter.notifyDataSetChanged();
    }

    /**
     * 可购礼包券以及待使用的券
     */
    @Override
    public void refreshGiftState(RollListbean.DataBean result) {
        if (result == null) {
            return;
        }
        if (result.getRows() != null && result.getRows().size() > 0) {
            // The coupon lists are not paged: every answer is the whole list and replaces the rows.
            giftList.clear();
            emptyCon.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            List<RollListbean.DataBean.RowsBean> rows = result.getRows();
            for (int i = 0; i < rows.size(); i++) {
                TicketMultiBean ticketMultiBean = new TicketMultiBean();
                // Type 1 rows get item type 0 and type 2 rows get item type 1. For any other type
                // the bean is added without setRowsBean.
                if (type == 1){
                    ticketMultiBean.setRowsBean(rows.get(i), 0);
                }else if (type == 2){
                    ticketMultiBean.setRowsBean(rows.get(i), 1);
                }
                giftList.add(ticketMultiBean);
            }
            ticketListGiftAdapter.notifyDataSetChanged();
        } else {
            // An empty answer shows the empty view only on page 1, with text chosen by type.
            if (page == 1) {
                emptyCon.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
                if (type == 1){
                    emptyTv.setText("暂无可购入场券");
                }else if (type == 2){
                    emptyTv.setText("暂无购买入场券");
                }
            }
        }
    }
    /**
     * 赠送的，我获得的，
     */
    @Override
    public void refreshTicketSend(TicketSendAndGetBean.DataBean result) {
        if (result == null) {
            return;
        }
        // A non-empty answer is appended, with item type 2 for the given list and 3 for the
        // received list.
        List<TicketSendAndGetBean.DataBean.ListBean> list = result.getList();
        if (list != null && list.isEmpty() == false) {
            emptyCon.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                TicketMultiBean ticketMultiBean = new TicketMultiBean();
                if (tab_buy_check_id == 2){
                    ticketMultiBean.setListBean(list.get(i), 2);
                }else if (tab_buy_check_id == 3){
                    ticketMultiBean.setListBean(list.get(i), 3);
                }
                giftList.add(ticketMultiBean);
            }
            ticketListGiftAdapter.notifyDataSetChanged();
        } else {
            if (page == 1) {
                emptyCon.setVisibility(View.VISIBLE);
                smartRefreshLayout.setVisibility(View.GONE);
                // The given and received lists share this empty text.
                emptyTv.setText("暂无购买入场券");
            }
        }
    }

    @Override
    public void submitPhoneSuccess(Object object) {
        // After a successful use the tab strip moves to the given list; its tab handler clears the
        // rows and loads that list from page 1.
        ToastUtils.showShort("使用成功");
        tabLayout.getTabAt(1).select();

    }

    /**
     * 通过和不通过
     */
    private void showDialogpass(final TicketListBean.DataBean.ApplyBean.RowsBean ticketBean) {
        // No dialog is shown once the activity is finishing.
        if (isFinishing() == true) {
            return;
        }
        AlertDialog dialog = DialogUtil.getInstance().showGiftPassOrUnPass(getThis(),
                                                                           R.layout.dialog_com_gift,
                                                                           new DialogUtil.ConfirmInputListener() {
        // The text entered in the dialog is not used. A type 1 pass calls ApplyStateChange; type 2
        // also sends the applicant's phone.
        public void getConfirm(View sure, String str) {
            if (ticketBean.getBuy_type() == 1){
                getMvpPresenter().ApplyStateChange(ticketBean.getGiftbag_roll_generate_id(), ticketBean.getId(), "pass");
            }else if (ticketBean.getBuy_type() == 2){
                getMvpPresenter().ApplyStateChangenew(ticketBean.getGiftbag_roll_generate_id(), ticketBean.getId(), "pass", ticketBean.getApply_phone());
            }
        }

    });
        // The labels are filled after the dialog is shown, from the views of its window.
        TextView username = dialog.getWindow().findViewById(R.id.username);
        TextView phone = dialog.getWindow().findViewById(R.id.phone);
        username.setText("姓名：" + ticketBean.getApply_name());
        phone.setText("手机号："+ticketBean.getApply_phone());

    }

    /**
     * 点击可购入抵用券礼包 分类
     * @param tab
     */
    private void tabPurchaseClicked(TabLayout.Tab tab ) {
        // The position picks the category, which is stored in rType so refresh and load-more reuse
        // it. No clear is needed, because refreshGiftState replaces the rows; positions beyond 2
        // do nothing.
        int position = tab.getPosition();
        switch (position) {
            case 0:
                rType = GlobalUtils.HIGHER;
                getMvpPresenter().TicketGiftListData(type,rType);
                break;
            case 1:
                rType = GlobalUtils.CURRICULUM;
                getMvpPresenter().TicketGiftListData(type,rType);
                break;
            case 2:
                rType = GlobalUtils.SIGNUP;
                getMvpPresenter().TicketGiftListData(type,rType);
                break;
            default:
                break;
        }
    }

    /**
     * 我的券
     */
    private void tabPurchasedCenterClicked(TabLayout.Tab tab ) {
        // Reset before every owned-coupon tab change, because the send and receive callbacks
        // append.
        page = 1;
        giftList.clear();
        ticketListGiftAdapter.notifyDataSetChanged();
        int position = tab.getPosition();
        switch (position) {
            case 0://待使用
                tab_buy_check_id = 1;
                emptyCon.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                getMvpPresenter().TicketGiftListData(type);
                break;
            case 1://已赠送
                // Positions 1 and 2 differ only in the "give" or "get" value and the sub-list id,
                // which refreshTicketSend uses for the item type.
                ticket_send_get_type = "give";
                tab_buy_check_id = 2;
                emptyCon.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                getMvpPresenter().TicketSendLis(ticket_send_get_type, page, limit);
                break;
            case 2://已获得
                ticket_send_get_type = "get";
                tab_buy_check_id = 3;
                emptyCon.setVisibility(View.GONE);
                smartRefreshLayout.setVisibility(View.VISIBLE);
                getMvpPresenter().TicketSendLis(ticket_send_get_type, page, limit);
                break;
            default:
                break;
        }
    }


    /**
     * 待审核
     * @param tab
     */
    private void tabBeReviewedClicked(TabLayout.Tab tab) {
        // Reset before each review tab change, because refreshTicketList appends.
        page = 1;
        giftList.clear();
        ticketListGiftAdapter.notifyDataSetChanged();
        if (tab.getPosition() == 0) {
            ckeckid = 0;
            checkState = "pending";
            emptyCon.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            // Tab changes send no search text; only search, refresh and load-more pass the query.
            getMvpPresenter().TicketListData(checkState, page);
        } else if (tab.getPosition() == 1) {
            ckeckid = 1;
            checkState = "pass";
            emptyCon.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            getMvpPresenter().TicketListData(checkState, page);
        } else if (tab.getPosition() == 2) {
            ckeckid = 2;
            checkState = "refuse";
            emptyCon.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            getMvpPresenter().TicketListData(checkState, page);
        } else if (tab.getPosition() == 3) {
            ckeckid = 3;
            checkState = "failed";
            emptyCon.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.VISIBLE);
            getMvpPresenter().TicketListData(checkState, page);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any dialog from DialogUtil that is still open, so it does not outlive the
        // activity.
        DialogUtil.getInstance().cancelSureDialog();
    }

    /**
     * Builds the tab labels and search-row visibility for one mode. Old tabs and listeners are
     * removed first, so the previous mode's handler cannot fire. The new listener is added only
     * after the tabs, so building the strip starts no request.
     */
    private void initTabSmall(final TabSelecede tabSelecede) {
        List<String> mTablist = new ArrayList<String>();
        switch (tabSelecede) {
            case PURCHASE_CENTER:
                mTablist.add("升学券");
                mTablist.add("课程券");
                mTablist.add("报名券");
                initEdit(false);
                break;
            case PURCHASED:
                mTablist.add("待使用");
                mTablist.add("已赠送");
                mTablist.add("已获得");
                initEdit(false);
                break;
            case TOBEREVIEWED:
                mTablist.add("审核列表");
                mTablist.add("已通过");
                mTablist.add("已拒绝");
                mTablist.add("申请失败");
                initEdit(true);
                break;
            default:
                break;
        }
        tabLayout.removeAllTabs();
        tabLayout.clearOnTabSelectedListeners();
        for (int i = 0; i < mTablist.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(mTablist.get(i)));
            // The first child of TabLayout is its strip of tab views; middle dividers with 10 dp
            // padding are drawn between the tabs.
            LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
            linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            linearLayout.setDividerDrawable(ContextCompat.getDrawable(this, R.drawable.shape_ticket_tab_bg));
            linearLayout.setDividerPadding(DensityUtils.dp2px(this, 10));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tabSelecede is captured when the strip is built, so each strip calls only its
                // own mode's handler.
                if (tabSelecede == TabSelecede.PURCHASE_CENTER) {
                    tabPurchaseClicked(tab);
                }  else if (tabSelecede == TabSelecede.PURCHASED) {
                    tabPurchasedCenterClicked(tab);
                } else if (tabSelecede == TabSelecede.TOBEREVIEWED) {
                    tabBeReviewedClicked(tab);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Drops any custom view from the tab being left.
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }

    /**
     * Shows or hides the search row and its clear button together, and empties the query so later
     * review requests start without old text.
     */
    private void initEdit(boolean isCanShow) {
        search_linear.setVisibility(isCanShow ? View.VISIBLE : View.GONE);
        img_close.setVisibility(isCanShow ? View.VISIBLE : View.GONE);
        edit_query.setText("");
    }

    /**
     * The three tab-strip modes; initTabSmall uses them to pick the labels and the tab handler.
     */
    private enum TabSelecede {
        PURCHASE_CENTER,
        PURCHASED,
        TOBEREVIEWED
    }



}
