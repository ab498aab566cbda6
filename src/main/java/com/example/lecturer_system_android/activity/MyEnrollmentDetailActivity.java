/*
 * Shows the details of one enrollment order and lets the user send a cancel request for it.
 * initView sets up the title bar, reads the order number from the intent and attaches a
 * list-backed adapter to the RecyclerView. initData asks NetUtilModel for the order detail; on
 * success it fills the list with label/value rows, sets the submit button's look and enabled state
 * from the order state, and refreshes the adapter. A click on the submit button sends a cancel
 * request for the same order number, and on success initData runs again so the rows and button
 * match the new state.
 */
package com.example.lecturer_system_android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.adapter.MyEnrollmentDetailAdapter;
import com.example.lecturer_system_android.bean.ConferenceApplyDetailBean;
import com.example.lecturer_system_android.bean.EnrollmentDetailItemBean;
import com.example.lecturer_system_android.net.BaseResponse;
import com.example.lecturer_system_android.net.NetUtilModel;
import com.example.lecturer_system_android.net.RequestCallBack;
import com.example.lecturer_system_android.newsview.TitleBar;
import com.example.lecturer_system_android.uitls.ToastUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

public class MyEnrollmentDetailActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.round)
    LinearLayout round;
    @BindView(R.id.user_img)
    GlideImageView userImg;
    @BindView(R.id.submit_bt)
    TextView submitBt;
    /**
     * Row data for the adapter; initData clears it and the success callback refills it.
     */
    private List<EnrollmentDetailItemBean> list = new ArrayList<>();
    private MyEnrollmentDetailAdapter adapter;
    /**
     * Order number from the "order_sn" intent extra; both the detail and the cancel requests send
     * it unchanged, so if the extra is missing they send null.
     */
    private String order_sn;

    @Override
    public int setLayoutId() {
        return R.layout.lecturer_enrollment_detail_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("报名详情");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        // The back arrow just closes this screen.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        order_sn = getIntent().getStringExtra("order_sn");
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the list before any data arrives, so the RecyclerView starts out empty
        // until the first successful response.
        adapter = new MyEnrollmentDetailAdapter(list);
        recycleView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The list is cleared before each request, so a reload after cancelling does not duplicate
        // rows.
        list.clear();
        NetUtilModel.getInstance().conferenceApplyDetail(order_sn, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T data) {
                // Only the cast to BaseResponse is checked at runtime; if getData() returns
                // something other than a DataBean, the assignment on the next line throws
                // ClassCastException.
                BaseResponse<ConferenceApplyDetailBean.DataBean> response = (BaseResponse<ConferenceApplyDetailBean.DataBean>) data;
                ConferenceApplyDetailBean.DataBean dataBean = response.getData();
                // If the data, order or user part is null, the method returns before adding rows
                // or touching the button.
                if (dataBean == null) return;
                ConferenceApplyDetailBean.DataBean.OrderDataBean orderData = dataBean.getOrderData();
                ConferenceApplyDetailBean.DataBean.UserDataBean user_data = dataBean.getUser_data();
                if (user_data == null || orderData == null) return;
                userImg.loadCircle(user_data.getAvatar());
                // The five user rows always come first and in this fixed order, whatever the order
                // state is.
                list.add(new EnrollmentDetailItemBean("报名用户：", user_data.getTruename()));
                list.add(new EnrollmentDetailItemBean("学员等级：", user_data.getGroup_name()));
                list.add(new EnrollmentDetailItemBean("联系电话：", user_data.getMobile()));
                list.add(new EnrollmentDetailItemBean("辅 导 员：", user_data.getP_name()));
                list.add(new EnrollmentDetailItemBean("招生中心：", user_data.getDean_name()));

                // Only a first_train value of exactly 1 produces "是"; any other value, 0 or 2 for
                // example, produces "否". The two branches also pass different third arguments to
                // the row constructor.
                if (orderData.getFirst_train() == 1) {
                    list.add(new EnrollmentDetailItemBean("是否初训：", "是", 0xFF3183F5));
                } else {
                    list.add(new EnrollmentDetailItemBean("是否初训：", "否", 0xFFDC3023));
                }
                list.add(new EnrollmentDetailItemBean("报名时间：", orderData.getCreated_at()));

                // Only states 12, 14 and 11 add a status row. State 12 enables submitBt; 14 and 11
                // disable it and add their own extra rows. Any other state adds no status row and
                // leaves the button as it was.
                if (orderData.getOrder_state() == 12) {
                    list.add(new EnrollmentDetailItemBean("状    态：", "未核销", 0xFFEE7800));
                    submitBt.setTextColor(0xFF3183F5);
                    submitBt.setBackground(getResources().getDrawable(R.drawable.bg_apply_detail_bt));
                    submitBt.setEnabled(true);
                } else if (orderData.getOrder_state() == 14) {
                    list.add(new EnrollmentDetailItemBean("状    态：", "已核销", 0xFF24B651));
                    list.add(new EnrollmentDetailItemBean("核 销 员：", orderData.getCharge_off_name()));
                    list.add(new EnrollmentDetailItemBean("核销电话：", orderData.getCharge_off_phone()));
                    list.add(new EnrollmentDetailItemBean("核销时间：", orderData.getUpdated_at()));
                    submitBt.setTextColor(0xFFFFFFFF);
                    submitBt.setBackground(getResources().getDrawable(R.drawable.bg_apply_detail_bt_enable_false));
                    submitBt.setEnabled(false);
                } else if (orderData.getOrder_state() == 11) {
                    list.add(new EnrollmentDetailItemBean("状    态：", "已取消", 0xFFDC3023));
                    list.add(new EnrollmentDetailItemBean("取消时间：", orderData.getUpdated_at()));
                    submitBt.setTextColor(0xFFFFFFFF);
                    submitBt.setBackground(getResources().getDrawable(R.drawable.bg_apply_detail_bt_enable_false));
                    submitBt.setEnabled(false);
                }
                // Runs only when the null checks above pass, after all rows for this response have
                // been added.
                adapter.notifyDataSetChanged();
            }

            @Override
            public <T> void onFiled(BaseResponse<T> baseResponse) {

            }

            @Override
            public void onError(String msg) {

            }
        }, mContext);
    }

    /**
     * On success, shows the server's message and calls initData again, which clears the list,
     * refetches the order and resets the button from the returned state. Failures and errors are
     * handled by empty callbacks.
     */
    private void conferenceApplyCancel() {
        NetUtilModel.getInstance().conferenceApplyCancel(order_sn, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T data) {
                BaseResponse<T> response=(BaseResponse<T>)data;
                ToastUtils.showShort(response.getMsg());
                initData();
            }

            @Override
            public <T> void onFiled(BaseResponse<T> baseResponse) {

            }

            @Override
            public void onError(String msg) {

            }
        }, mContext);

    }

    /**
     * Only submit_bt is routed here, by MyEnrollmentDetailActivity_ViewBinding.
     */
    @OnClick({R.id.submit_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_bt:
                conferenceApplyCancel();
                break;
        }
    }
}
