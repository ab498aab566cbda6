/*
 * Shows one ordered item together with its shipping trace. initData copies the order details from
 * the launching Intent's extras into the header views, picks the title and which rows show by
 * whether goods_orderType equals "60", and then calls requestTransportData with the stored user ID
 * and the order ID. The reply is delivered on the main thread after initData has attached
 * GoodsTransportAdapter. A reply with trace entries rewrites parts of the header and appends the
 * entries to dataList, the list the adapter reads.
 */
package com.valmetec.module_my.view.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.PayTransportBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.GoodsTransportAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.presenter.GoodsTransportPresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 物流页面
 */
@CreatePresenterAnnotation(GoodsTransportPresenter.class)
public class GoodsTransportActivity extends BaseMyInfoActivity<MyInfoContract.GoodsTransportView,GoodsTransportPresenter> implements MyInfoContract.GoodsTransportView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R2.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R2.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R2.id.order_sn)
    TextView order_sn;
    @BindView(R2.id.glide_imageView)
    GlideImageView glideImageView;
    @BindView(R2.id.order_t)
    LinearLayout order_t;
    @BindView(R2.id.goods_type)
    TextView goods_type;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.transportPhone)
    TextView transportPhone;
    /**
     * Copied from the extras in initData; goods_orderType, goods_name and goods_price are read
     * again in onNext to redraw the header once a trace arrives.
     */
    private String goods_price;
    private int goods_order_id;
    private String goods_name;
    private String order_no;
    private String goods_leixing;
    private int order_;
    private String goods_orderType;
    /**
     * Handed by reference to GoodsTransportAdapter; onNext appends to it and never clears it.
     */
    private List<PayTransportBean.DataBeanX.DataBean> dataList = new ArrayList<>();
    private GoodsTransportAdapter goodsTransportAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_goods_transport;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myTitleBar.setImmersive(true);
    }


    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // Without extras the header stays blank and no request is made, but the list below still
        // gets its empty adapter.
        if(extras!=null){
           goods_price= extras.getString("goods_price");
         // Bundle.getInt gives 0 and getString gives null for a key the caller did not put.
         int goods_num = extras.getInt("goods_num");
         goods_order_id = extras.getInt("goods_order_id");
         goods_name = extras.getString("goods_name");
         String goods_img= extras.getString("goods_img");
         order_no = extras.getString("order_no");
         goods_orderType=extras.getString("goods_orderType");
         goods_leixing=extras.getString("goods_leixing");
         order_=extras.getInt("order_");
            tvOrderName.setText(goods_name);
            tvOrderPrice.setText("¥ "+goods_price);
            tvOrderNum.setText("x "+goods_num);
            // Only the first of the comma-separated image addresses is shown, so "a.jpg,b.jpg"
            // loads "a.jpg".
            glideImageView.load(goods_img.split(",")[0],R.color.color_bg_default,5);
//            退款订单详情
            if(!goods_orderType.equals("60")){
                // For types other than "60" the later setVisibility calls win, so order_t and the
                // order number row end up hidden while goods_type shows the passed value.
                order_t.setVisibility(View.VISIBLE);
                myTitleBar.setTitle("查看物流");
                goods_type.setText(goods_leixing);
                order_t.setVisibility(View.GONE);
                order_sn.setVisibility(View.GONE);
            }else{
                // For type "60" order_t ends up visible, since the later call wins, and the order
                // number row shows order_no.
                order_t.setVisibility(View.GONE);
                myTitleBar.setTitle("退货进度");
                order_t.setVisibility(View.VISIBLE);
                order_sn.setVisibility(View.VISIBLE);
                order_sn.setText("订单编号："+order_no);
            }


            /***
             * 获取用户ID
             */
            int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            // The user ID comes from shared preferences and is -1 when none was stored; the
            // request is only made on this extras path.
            requestTransportData(userId,goods_order_id);
        }


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        goodsTransportAdapter = new GoodsTransportAdapter(dataList);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(goodsTransportAdapter);
    }

    @Override
    public GoodsTransportActivity getThis() {
        return this;
    }


    /**
     * 商品物流
     * @param userId
     * @param goodsOrderId
     */
    private void requestTransportData(int userId, int goodsOrderId) {
        // The call runs on an IO thread and its callbacks on the main thread, so onNext and
        // onError can touch views directly.
        CommonModule.createrRetrofit().requestOrderTransport(userId, goodsOrderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<PayTransportBean.DataBeanX>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<PayTransportBean.DataBeanX> result) {
                        // Replies with an empty trace list or without data leave the header
                        // untouched.
                        if(result!=null&&result.getData()!=null&&result.getData().getData()!=null&&result.getData().getData().size()>0){
//                            物流
                         transportPhone.setText("010");
                         // The courier company replaces the goods_type text set from the extras.
                         goods_type.setText(result.getData().getExpress_company());
//                            商品 --退货
                            if(!goods_orderType.equals("60")){
                                // For types other than "60" the price view is reused to show the
                                // tracking number in black text.
                                tvOrderPrice.setText(result.getData().getExpress_no());
                                tvOrderPrice.setTextColor(getResources().getColor(R.color.black));
                            }else{
                                // For type "60" name and price are written again with the values
                                // from the extras, and the courier row is hidden.
                                tvOrderName.setText(goods_name);
                                tvOrderPrice.setText("¥ "+goods_price);
                                goods_type.setVisibility(View.GONE);
                            }
                          // The quantity is hidden in both branches once trace entries exist.
                          tvOrderNum.setVisibility(View.GONE);
                          // Entries are appended, so each reply adds to what the list already
                          // holds.
                          dataList.addAll(result.getData().getData());
                          goodsTransportAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors only show their message; the header and list
                        // keep what initData set.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    @OnClick({})
    public void onViewClicked(View view) {
        Context context=getThis();
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

}
