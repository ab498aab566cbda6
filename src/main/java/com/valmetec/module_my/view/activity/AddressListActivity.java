/*
 * Lists the user's shipping addresses and lets each row be picked, edited or made the default.
 * initView reads the launch mode, wires the adapter's taps and radios, and onResume reloads the
 * list through the presenter, which calls back into AddressList to refill the shared addressList
 * in place. Picking and editing hand the row over as sticky events before leaving, while
 * setDefault saves the row straight to the server and reloads on success. The add and edit screens
 * are reached through the router provider, so returning from them triggers the next resume reload.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valmetec.common.bean.AddressListBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.AddressListAdapter;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.AddressListPresenter;
import com.valmetec.router.RouterCore.IMyProvider;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 收货地址列表
 * The user's shipping addresses. Opened with "is_click_address" true (order confirm, work order)
 * a tap picks the row: it is posted sticky as "address_detail" and the screen closes. Opened from
 * the settings or the "my" tab a tap edits the row. The radio on each row makes it the default.
 */
@CreatePresenterAnnotation(AddressListPresenter.class)
public class AddressListActivity extends BaseMyInfoActivity<MyInfoContract.AddressListView, MyInfoContract.addressListPresenter>
        implements MyInfoContract.AddressListView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The adapter holds this list; it is refilled in place on every load.
     */
    private List<AddressListBean.DataBean.RowsBean> addressList = new ArrayList<>();
    private AddressListAdapter addressListAdapter;
    /**
     * Read once from the launch intent in initView; it decides whether a row tap picks the address
     * or opens it for editing.
     */
    private boolean isClickAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called after super.onCreate so it applies to the window the base class has set up.
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_address_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("收货地址");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Defaults to false, so any caller that sets no extra gets the edit behaviour.
        isClickAddress = getIntent().getBooleanExtra("is_click_address", false);

        // The adapter is built on addressList itself, so later clear and addAll calls on that list
        // show up after a notifyDataSetChanged without handing the adapter new data.
        addressListAdapter = new AddressListAdapter(addressList, this);
        // The empty layout shows when the loaded list has no rows, including when the response
        // carried no rows at all.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        addressListAdapter.setEmptyView(emptyView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(addressListAdapter);

        addressListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's data, which is the same list as addressList.
                AddressListBean.DataBean.RowsBean rowsBean = (AddressListBean.DataBean.RowsBean) adapter.getData().get(position);
                if (isClickAddress) {
                    // Sticky, because the order screen reads it when it comes back to the front.
                    EventBusUtil.sendStickyEvent(new MessageEvent<>("address_detail", rowsBean));
                    finish();
                } else {
                    editAddress(rowsBean);
                }
            }
        });
        addressListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit icon is handled; other child views of the row fall through and do
                // nothing here.
                if (view.getId() == R.id.iv_address_edit) {
                    editAddress((AddressListBean.DataBean.RowsBean) adapter.getData().get(position));
                }
            }
        });
        addressListAdapter.adItemRadioButtonClickListenter(new AddressListAdapter.onRadioButtonListener() {
            @Override
            public void OnListener(boolean isHaveDefault, int position, int oldPosition) {
                // Tapping the row that already is the default changes nothing.
                if (isHaveDefault && position == oldPosition) {
                    return;
                }
                // Indexes addressList by the adapter position, which holds because the adapter
                // shows that same list.
                setDefault(addressList.get(position));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loaded on every resume, so rows added or edited on the next screens show up on return.
        initData();
    }

    @Override
    protected void initData() {
        // There is no paging on this screen: every load asks for page 1 with 50 as the last
        // argument, so this single call fills the whole list.
        getMvpPresenter().getAddressList("isdefault", "desc", 1, 50);
    }

    @Override
    public AddressListActivity getThis() {
        return this;
    }

    @Override
    public void AddressList(AddressListBean.DataBean dataBeans) {
        // Clearing first keeps rows from a previous load from piling up, since every resume and
        // every successful default change loads again.
        addressList.clear();
        // The adapter's default flag is reset before the new rows are bound, so a flag left over
        // from the previous list cannot carry over.
        addressListAdapter.setisHaveDefult(false);
        if (dataBeans != null && dataBeans.getRows() != null) {
            addressList.addAll(dataBeans.getRows());
        }
        addressListAdapter.notifyDataSetChanged();
    }

    /**
     * The edit screen takes no extras; the row travels as the sticky event "address_edit".
     */
    private void editAddress(AddressListBean.DataBean.RowsBean rowsBean) {
        // The provider is looked up through the router on each call; when the lookup gives null,
        // no event is sent and nothing opens.
        IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
        if (iMyProvider != null) {
            // Sent before navigating so the event is already waiting when the edit screen starts.
            EventBusUtil.sendStickyEvent(new MessageEvent<>("address_edit", rowsBean));
            iMyProvider.goMyAddressEditActivity(this);
        }
    }

    /**
     * Saves the row unchanged except for isdefault "1"; the server clears the old default.
     */
    private void setDefault(AddressListBean.DataBean.RowsBean row) {
        // Every field is resent from the row as loaded; only the default flag is given a new
        // value, and city_id is converted from text through parseId.
        BaseModule.createrRetrofit()
                .requestAddressEdit(row.getAddress_id(), row.getName(), row.getPhone(), row.getProvince_id(),
                        parseId(row.getCity_id()), row.getRegion_id(), "1", row.getDetail())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<BaseBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<BaseBean.DataBean> response) {
                        if (response != null) {
                            ToastUtils.showShort("已设为默认地址");
                            // On success the list is loaded again, so the radio state shown comes
                            // from the server rather than from the tap.
                            initData();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure only a toast shows; the list is not reloaded, so it keeps
                        // what the last load returned.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R2.id.btn_add_address})
    public void onViewClicked(View view) {
        // R2 ids feed the ButterKnife annotation, while the runtime check compares against the R
        // id of the same view.
        if (view.getId() == R.id.btn_add_address) {
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goMyAddressAddActivity(this);
            }
        }
    }

    /**
     * The list sends city_id as text; an empty or malformed one counts as 0 (not chosen).
     */
    private static int parseId(String id) {
        try {
            // For example " 12 " trims to "12" and gives 12, null gives 0, and "" or "abc" throw
            // NumberFormatException, which the catch turns into 0.
            return id == null ? 0 : Integer.parseInt(id.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
