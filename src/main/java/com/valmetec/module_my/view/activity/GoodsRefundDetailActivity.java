/*
 * Shows one after-sale request and lets the user act on it through RefundDetailPresenter. initData
 * asks for the request and the delivery companies, and the presenter answers through
 * refundDetailData and DeliveryCompanyData. refundDetailData redraws the whole screen from the
 * status code each time: the withdraw button and shipment form start hidden and appear only in the
 * states that allow them. Sending a tracking number or withdrawing also goes through the
 * presenter, and its success callbacks reload the detail, which redraws with the new state.
 */
package com.valmetec.module_my.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.DeliveryCompanyBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.RefundDetailBean;
import com.valmetec.module_my.module.RefundSubmitBean;
import com.valmetec.module_my.presenter.RefundDetailPresenter;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 退款详情
 * After-sale request of one goods order ("order_id" int, "order_no"): its state, the goods, the
 * refund data, the return address and, once the merchant has agreed to a return, the form for the
 * return shipment. While the merchant has not answered the request can be withdrawn.
 */
@CreatePresenterAnnotation(RefundDetailPresenter.class)
public class GoodsRefundDetailActivity extends BaseMyInfoActivity<MyInfoContract.RefundDetailView, MyInfoContract.refundDetailViewPresenter>
        implements MyInfoContract.RefundDetailView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tv_refund_state)
    TextView tvRefundState;
    @BindView(R2.id.tv_refund_tip)
    TextView tvRefundTip;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R2.id.tv_goods_attr)
    TextView tvGoodsAttr;
    @BindView(R2.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R2.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R2.id.ll_refund_info)
    LinearLayout llRefundInfo;
    @BindView(R2.id.ll_return_address)
    LinearLayout llReturnAddress;
    @BindView(R2.id.tv_return_name)
    TextView tvReturnName;
    @BindView(R2.id.tv_return_address)
    TextView tvReturnAddress;
    @BindView(R2.id.ll_return_express)
    LinearLayout llReturnExpress;
    @BindView(R2.id.tv_express_company)
    TextView tvExpressCompany;
    @BindView(R2.id.et_express_no)
    EditText etExpressNo;
    @BindView(R2.id.btn_refund_cancel)
    TextView btnRefundCancel;

    /**
     * Read once in initData and reused for every reload and action; 0 when the extra is missing.
     */
    private int orderId;
    private int userId;
    /**
     * Last loaded detail; only checked for null before a withdraw is sent.
     */
    private RefundDetailBean.DataBean refundData;
    /**
     * Company names in server order; the dialog puts the chosen name into the label, and that name
     * is what gets submitted.
     */
    private final List<String> companies = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_goods_refund_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("退款详情");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        orderId = getIntent().getIntExtra("order_id", 0);
        userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
        getMvpPresenter().getRefundDetail(orderId, userId);
        getMvpPresenter().getDeliveryCompany();
    }

    @Override
    public GoodsRefundDetailActivity getThis() {
        return this;
    }

    @Override
    public void refundDetailData(RefundDetailBean.DataBean data) {
        if (data == null) {
            return;
        }
        refundData = data;
        // Any type other than the refund-only label counts as a return, a null type included.
        boolean isReturn = !"仅退款".equals(data.getType());
        String status = data.getStatus() == null ? "" : data.getStatus();
        // Both are hidden first because this runs again after every action; otherwise a form or
        // button shown for an earlier state would stay visible.
        btnRefundCancel.setVisibility(View.GONE);
        llReturnExpress.setVisibility(View.GONE);
        switch (status) {
            case "10":
                tvRefundState.setText("等待商家处理");
                // With no timeout the tip is emptied rather than showing the sentence around null.
                tvRefundTip.setText(data.getTimeout() == null ? "" : "商家将在" + data.getTimeout() + "前处理");
                btnRefundCancel.setVisibility(View.VISIBLE);
                break;
            case "20":
                tvRefundState.setText("商家已同意");
                tvRefundTip.setText(isReturn ? "请将商品寄回下方地址，并填写物流单号" : "等待退款");
                // The return shipment is asked for only once, until a tracking number is stored.
                if (isReturn && (data.getExpress_no() == null || data.getExpress_no().isEmpty())) {
                    llReturnExpress.setVisibility(View.VISIBLE);
                }
                break;
            case "30":
                tvRefundState.setText("退款中");
                tvRefundTip.setText("退款将原路返回");
                break;
            case "40":
                tvRefundState.setText("已撤销");
                // Withdrawn and finished requests both show their update time as the tip.
                tvRefundTip.setText(data.getUpdated_at());
                break;
            case "50":
                tvRefundState.setText("商家已拒绝");
                // A refusal shows the merchant's remark as the tip.
                tvRefundTip.setText(data.getRemark());
                break;
            case "60":
                tvRefundState.setText("退款成功");
                tvRefundTip.setText(data.getUpdated_at());
                break;
            default:
                // An unknown code, or a missing status turned into the empty string, blanks both
                // texts instead of keeping older ones.
                tvRefundState.setText("");
                tvRefundTip.setText("");
                break;
        }

        if (data.getGoods() != null && !data.getGoods().isEmpty()) {
            // Only the first goods is shown, and only the first of its comma-separated images;
            // "a.jpg,b.jpg" loads a.jpg.
            RefundDetailBean.DataBean.GoodsBean goods = data.getGoods().get(0);
            if (goods.getImages() != null && !goods.getImages().isEmpty()) {
                glideImageView.load(goods.getImages().split(",")[0], R.drawable.iv_default, 5);
            }
            tvGoodsName.setText(goods.getGoods_name());
            tvGoodsAttr.setText(goods.getGoods_attr());
            tvGoodsNum.setText("x" + goods.getTotal_num());
            tvGoodsPrice.setText("¥" + goods.getTotal_price());
        }

        // Rows are cleared before being added so a reload does not stack duplicates.
        llRefundInfo.removeAllViews();
        // The server's order number wins; the intent's order_no is used only when it is null.
        addInfoRow("订单编号：" + (data.getOrderNo() == null ? getIntent().getStringExtra("order_no") : data.getOrderNo()));
        addInfoRow("服务类型：" + data.getType());
        addInfoRow("退款原因：" + data.getReason());
        addInfoRow("退款金额：¥" + data.getRefund_sum());
        addInfoRow("申请时间：" + data.getCreated_at());
        addInfoRow("退款编号：" + data.getRefund_sn());
        // The shipment row appears once a tracking number is stored, the same test that hides the
        // form under status 20.
        if (data.getExpress_no() != null && !data.getExpress_no().isEmpty()) {
            addInfoRow("退货物流：" + data.getExpress_company() + " " + data.getExpress_no());
        }

        RefundDetailBean.DataBean.AddressBean address = data.getAddress();
        // The address shows only for returns; a refund-only request hides it even if the server
        // sends one.
        if (isReturn && address != null) {
            llReturnAddress.setVisibility(View.VISIBLE);
            tvReturnName.setText(address.getName() + "   " + address.getPhone());
            tvReturnAddress.setText(address.getProvinceName() + address.getCityName() + address.getAreaName() + address.getAddress());
        } else {
            llReturnAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Appends one grey 12sp line with a 5dp bottom gap; dp2px turns the margin into pixels because
     * layout margins are in pixels.
     */
    private void addInfoRow(String text) {
        TextView textView = new TextView(this);
        textView.setTextColor(0xff969696);
        textView.setTextSize(12);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = DensityUtils.dp2px(this, 5);
        textView.setLayoutParams(layoutParams);
        textView.setText(text);
        llRefundInfo.addView(textView);
    }

    @Override
    public void DeliveryCompanyData(List<DeliveryCompanyBean.DataBean> dataBeans) {
        // Cleared first so a repeated answer replaces the list; a null list leaves it empty, and
        // the picker then shows a toast.
        companies.clear();
        if (dataBeans != null) {
            for (DeliveryCompanyBean.DataBean bean : dataBeans) {
                companies.add(bean.getName());
            }
        }
    }

    @Override
    public void refundExpress(RefundSubmitBean.DataBean dataBean) {
        ToastUtils.showShort("提交成功");
        // The reload lets refundDetailData hide the form now that a tracking number exists.
        getMvpPresenter().getRefundDetail(orderId, userId);
    }

    @Override
    public void refundCancelState(RefundSubmitBean.DataBean dataBean) {
        ToastUtils.showShort("撤销成功");
        // After the reload the request shows its withdrawn state and the button is hidden again.
        getMvpPresenter().getRefundDetail(orderId, userId);
    }

    @OnClick({R2.id.tv_express_company, R2.id.btn_express_submit, R2.id.btn_refund_cancel})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_express_company) {
            if (companies.isEmpty()) {
                ToastUtils.showShort("暂无物流公司");
                return;
            }
            final String[] items = companies.toArray(new String[0]);
            new AlertDialog.Builder(this)
                    .setTitle("物流公司")
                    .setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            tvExpressCompany.setText(items[which]);
                        }
                    })
                    .show();
        } else if (view.getId() == R.id.btn_express_submit) {
            // Both values are trimmed, so a label or field holding only blanks counts as empty.
            String company = tvExpressCompany.getText().toString().trim();
            String expressNo = etExpressNo.getText().toString().trim();
            if (company.isEmpty()) {
                ToastUtils.showShort("请选择物流公司");
                return;
            }
            if (expressNo.isEmpty()) {
                ToastUtils.showShort("请填写物流单号");
                return;
            }
            getMvpPresenter().getRefundExpressInfo(orderId, userId, company, expressNo);
        } else if (view.getId() == R.id.btn_refund_cancel) {
            if (refundData == null) {
                return;
            }
            // "40" is the withdrawn state, as DeliveryDetailes sends it for pickup orders.
            getMvpPresenter().getRefundApplyCancel(orderId, userId, "40");
        }
    }
}
