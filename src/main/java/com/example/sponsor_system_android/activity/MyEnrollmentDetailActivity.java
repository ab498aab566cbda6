/*
 * Shows one enrollment order, chosen by the "order_sn" intent extra, as label/value rows in a
 * RecyclerView plus a circular avatar. The submit button sends conferenceApplyCancel for that
 * order. initView reads the order number and attaches the adapter to the shared list. initData
 * clears that list, fetches the order through NetUtilModel and, on success, rebuilds the rows and
 * sets the button's colours and enabled state from the order state. After a successful cancel,
 * initData runs again, so the same list and adapter show the refreshed order.
 */
package com.example.sponsor_system_android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.adapter.MyEnrollmentDetailAdapter;
import com.example.sponsor_system_android.bean.ConferenceApplyDetailBean;
import com.example.sponsor_system_android.bean.EnrollmentDetailItemBean;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

public class MyEnrollmentDetailActivity extends BaseActivity {


    /**
     * MyEnrollmentDetailActivity_ViewBinding fills these five fields. It also routes submit_bt
     * clicks to onViewClicked.
     */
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
     * This is the single list the adapter was built over. initData changes it in place and then
     * calls notifyDataSetChanged rather than replacing it, so the adapter always sees the current
     * rows.
     */
    private List<EnrollmentDetailItemBean> list = new ArrayList<>();
    private MyEnrollmentDetailAdapter adapter;
    /**
     * This is the order number from the intent. It is null when the extra is missing, and it is
     * passed unchanged to both requests.
     */
    private String order_sn;

    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_enrollment_detail_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // This flag is set before super.onCreate, so it is already in place while the base class's
        // onCreate runs. The visible title comes from the bound TitleBar set up in initView.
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
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        order_sn = getIntent().getStringExtra("order_sn");
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new MyEnrollmentDetailAdapter(list);
        recycleView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Clearing first keeps a reload after a cancel from adding a second copy of every row.
        list.clear();
        NetUtilModel.getInstance().conferenceApplyDetail(order_sn, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T obj) {
                // This is an unchecked cast. It relies on conferenceApplyDetail delivering a
                // BaseResponse of ConferenceApplyDetailBean.DataBean, and any other type throws
                // ClassCastException here.
                BaseResponse<ConferenceApplyDetailBean.DataBean> result = (BaseResponse<ConferenceApplyDetailBean.DataBean>) obj;


                ConferenceApplyDetailBean.DataBean data = result.getData();

                // With no data here, or with no user or order part below, the method returns
                // before adding rows or touching the button, and notifyDataSetChanged is not
                // called.
                if(data==null){

                    return;
                }

                ConferenceApplyDetailBean.DataBean.OrderDataBean orderData = data.getOrderData();
                ConferenceApplyDetailBean.DataBean.UserDataBean userData = data.getUser_data();

                if (userData == null || orderData == null) {
                    return;
                }


                userImg.loadCircle(userData.getAvatar());

                // The five user rows always come first, in this order. The first-training row, the
                // creation time and then the state-dependent rows follow them.
                list.add(new EnrollmentDetailItemBean("报名用户：", userData.getTruename()));
                list.add(new EnrollmentDetailItemBean("学员等级：", userData.getGroup_name()));
                list.add(new EnrollmentDetailItemBean("联系电话：", userData.getMobile()));
                list.add(new EnrollmentDetailItemBean("辅 导 员：", userData.getP_name()));
                list.add(new EnrollmentDetailItemBean("招生中心：", userData.getDean_name()));

                // Only the value 1 counts as yes. Any other value, including 0, shows no, and the
                // three-argument constructor also sets an ARGB colour for the value text.
                if (orderData.getFirst_train() == 1) {
                    list.add(new EnrollmentDetailItemBean("是否初训：", "是", 0xFF3183F5));
                } else {
                    list.add(new EnrollmentDetailItemBean("是否初训：", "否", 0xFFDC3023));
                }

                list.add(new EnrollmentDetailItemBean("报名时间：", orderData.getCreated_at()));

                // The order state picks the status rows and the button state. State 12 enables the
                // button with the active background so a cancel can be sent. State 14 adds
                // verifier name, phone and time (updated_at) and disables the button. State 11
                // adds the cancel time (updated_at) and disables it. Any other state adds no
                // status row and leaves the button unchanged. For example, state 14 gives 5 + 1 +
                // 1 + 1 + 3 = 11 rows.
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

                // A single refresh runs after all rows are added, and it is reached only on this
                // successful path.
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
     * Sends the cancel for order_sn. On success it shows the server's message and calls initData,
     * which clears the list and fetches again so the rows and button match the order's new state.
     */
    private void conferenceApplyCancel() {
        NetUtilModel.getInstance().conferenceApplyCancel(order_sn, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T obj) {
                BaseResponse result = (BaseResponse) obj;
                ToastUtils.showShort(result.getMsg());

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
     * Only submit_bt reaches this method, through the binding's debouncing listener. Any other id
     * falls through the switch and does nothing.
     */
    @OnClick(R.id.submit_bt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_bt:
                conferenceApplyCancel();
                break;
        }
    }
}
