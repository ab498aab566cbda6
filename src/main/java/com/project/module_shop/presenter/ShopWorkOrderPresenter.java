/*
 * Presenter for the certificate work-order screen. Each public method starts one Retrofit request
 * from ShopModule or CommonModule, composes it with RxSchedulers.observableIO2Main bound to the
 * current view, and subscribes a ProgressObserver whose onSuccess passes the payload to one
 * matching view callback. No state is kept between calls. The pay-type, pay-order, confirm and
 * state-query methods are independent requests, so the view decides their sequence. Because every
 * onSuccess calls getView() directly, a view must still be attached when a response arrives.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.CertficateTypeBean;
import com.project.module_shop.bean.FreightBean;
import com.project.module_shop.bean.GoodsOrderBean;
import com.project.module_shop.bean.UserFaceBean;
import com.project.module_shop.contract.ShopContract;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.AddressListBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.FlashOrderBean;
import com.valmetec.common.bean.GoodsOrderDetailBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;

import java.util.HashMap;
import java.util.List;

/**
 * Fills in the abstract methods of ShopContract.shopWorkOrderPresenter; getView() comes from that
 * inherited base, since no such method is declared here.
 */
public class ShopWorkOrderPresenter extends ShopContract.shopWorkOrderPresenter {
    /**
     * Passed as the first argument of every Logger.e call in this class.
     */
    private static final String TAG = "ShopWorkOrderPresenter";

    /**
     * Sends the freight JSON and region to getGoodFreight unchanged; the presenter does no parsing
     * or validation of either.
     */
    @Override
    public void requestFreightData(String freightJson, String region) {
        //开始请求
        ShopModule.createrRetrofit().getGoodFreight(freightJson, region)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<FreightBean.DataBean>(this) {
                    @Override
                    public void onSuccess(FreightBean.DataBean dateBean) {
                        // Logs the success payload at error level; this does not signal a failure.
                        Logger.e(TAG, dateBean);
                        getView().getFreightData(dateBean);
                    }
                });
    }

    /**
     * 提交证书订单
     */
    @Override
    public void certOrderSubmit(int address_id, int userId, HashMap<String, String> params) {
        //开始请求
        ShopModule.createrRetrofit().getGoodCertOrder(address_id, userId,
                params.get("goods_spec_id"), params.get("applier"), params.get("sex"),
                params.get("id_type"), params.get("id_num"), params.get("id_img"),
                params.get("card_front"), params.get("card_back")
        )
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderBean.DataBean>(this) {
                    // The request is built from address_id, userId and eight params entries read
                    // by key, from goods_spec_id through card_back; a key absent from the map is
                    // sent as null, because HashMap.get returns null for it.
                    @Override
                    public void onSuccess(GoodsOrderBean.DataBean dateBean) {
                        Logger.e(TAG, dateBean);
                        getView().getGoodsOrderData(dateBean);
                    }
                });
    }

    /**
     * 获取证书类型
     */

    @Override
    public void getCertificateType() {
        //开始请求
        ShopModule.createrRetrofit().certificateType()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<CertficateTypeBean.DataBean>>(this) {
                    // The whole list goes to certificateTypeData unfiltered, and an empty list is
                    // forwarded as it is.
                    @Override
                    public void onSuccess(List<CertficateTypeBean.DataBean> dateBean) {
                        Logger.e(TAG, dateBean);
                        getView().certificateTypeData(dateBean);
                    }
                });
    }

    /**
     * 获取支付方式列表数据
     */
    @Override
    public void requestPayTypeData() {
        //开始请求
        CommonModule.createrRetrofit().getPayType(1)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderWayBean.DataBean>(this) {
                    // getPayType receives the fixed argument 1 here, while TicketBuyPresenter
                    // passes 9 to the same call.
                    @Override
                    public void onSuccess(PayOrderWayBean.DataBean dateBean) {
                        Logger.e(TAG, dateBean);
                        getView().getPayTypeData(dateBean);
                    }
                });
    }

    /**
     * 解绑银行卡
     */
    @Override
    public void requestBankDelete(String bankCardNum) {
        //开始请求
        CommonModule.createrRetrofit().goUnbindBank(bankCardNum)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean.DataBean>>(this) {
                    // The unbind call answers with a list, which is forwarded to getBankDelete
                    // without inspection.
                    @Override
                    public void onSuccess(List<BaseBean.DataBean> dateBean) {
                        Logger.e(TAG, dateBean);
                        getView().getBankDelete(dateBean);
                    }
                });
    }

    /**
     * The amount is turned into text by string concatenation, which uses Double.toString: 99.9 is
     * sent as "99.9", 100 as "100.0", and 12345678.0 as "1.2345678E7", because values of ten
     * million or more switch to exponent form.
     */
    @Override
    public void requestPayOrder(String orderNo, double orderTotalAmount, String payMethod, String productType, String cardId) {
        //开始请求
        CommonModule.createrRetrofit().goPayOrderRequest(orderNo, "" + orderTotalAmount,
                        payMethod, productType, cardId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderBean.DataBean dateBean) {
                        Logger.e(TAG, dateBean);
                        getView().getPayOrderSuccess(dateBean);
                    }
                });

    }

    /**
     * Confirms an existing pay order with the given code and reports the state through
     * getPayBankConfirm. requestPayOrderState returns the same bean type but reports it through
     * getPayWechatConfirm.
     */
    @Override
    public void requestPayConfirm(String orderNo, String code) {
        //开始请求
        CommonModule.createrRetrofit().goPayOrderConfirm(orderNo, code)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean dateBean) {
                        Logger.e(TAG, dateBean);
                        getView().getPayBankConfirm(dateBean);
                    }
                });
    }

    /**
     * Sends a single state query for the order number; nothing here repeats or schedules the
     * request, so any polling is up to the caller.
     */
    @Override
    public void requestPayOrderState(String orderNo) {
        CommonModule.createrRetrofit().goPayOrderPayState(orderNo)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean dateBean) {
                        Logger.e(TAG, dateBean);
                        getView().getPayWechatConfirm(dateBean);
                    }

                });
    }

    /**
     * Loads one certificate order by order id and user id and passes the detail bean to
     * refreshCertOrderDetail.
     */
    @Override
    public void workOrderDetail(int orderId, int userId) {
        //开始请求
        ShopModule.createrRetrofit().getCertOrderDetail(orderId, userId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderDetailBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsOrderDetailBean.DataBean dateBean) {
                        Logger.e(TAG, dateBean);
                        getView().refreshCertOrderDetail(dateBean);
                    }
                });
    }

    /**
     * 将查询到的人脸信息 发送给京东通
     */
    @Override
    public void JdtPicSendCommit(String imgUrl) {
        //开始请求
        ShopModule.createrRetrofit().requestJdtPicSendCommit(imgUrl)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<UserFaceBean.DataBean>(this) {
                    // Unlike most callbacks here, this one does not log; the face bean goes
                    // straight to the view method of the same name.
                    @Override
                    public void onSuccess(UserFaceBean.DataBean dateBean) {
                        getView().requestJdtPicSendCommit(dateBean);
                    }

                });

    }

    /**
     * 获取微信支付信息
     */
    public void WXPayInFor(double total_fee,String client,String business_type,String trade_type,
                           String paytype,String order_sn,String body){
        //开始请求
        CommonModule.createrRetrofit().
                requestPayInFor(total_fee,client,business_type,trade_type,paytype,order_sn,body)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<WXPayInForBean.DataBean>(this) {
                    // The seven arguments go to requestPayInFor in the order received. total_fee
                    // stays a double here, unlike requestPayOrder, which sends its amount as text.
                    @Override
                    public void onSuccess(WXPayInForBean.DataBean dateBean) {
                        getView().getWXPayInFor(dateBean);
                    }

                });
    }

    /**
     * Requests one page of addresses using the given sort field, order, page and limit. The view
     * learns only about rows marked as default, not about the full page.
     */
    @Override
    public void getAddressList(String sort, String order, int page, int limit) {
        CommonModule.createrRetrofit().requestAddressList(sort,order,page,limit)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<AddressListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(AddressListBean.DataBean dateBean) {
                        Logger.e(TAG, dateBean);
                        // A null payload ends the callback without any view call.
                        if(dateBean==null)
                            return;
                        List<AddressListBean.DataBean.RowsBean> dataBeans= dateBean.getRows();
                        for (int i = 0; i < dataBeans.size(); i++) {
                            // A row counts as default when getIsdefault() equals "1". Each
                            // matching row triggers its own AddressList call, so two default rows
                            // produce two callbacks and a page with none produces no callback.
                            if(dataBeans.get(i).getIsdefault().equals("1")){
                               getView().AddressList(dataBeans.get(i));
                            }
                        }


                    }
                });
    }

    /**
     * The response type is FlashOrderBean itself, not a nested DataBean, and it reaches the view's
     * getToOrder without being logged.
     */
    @Override
    public void getToOrder(double amount, String pype, String business_type, String trade_type, String pay_type, String order_sn, String body,int user_id) {
        //开始请求
        CommonModule.createrRetrofit().
                getToOrder(amount,pype,business_type,trade_type,pay_type,order_sn,body,user_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<FlashOrderBean>(this) {
                    @Override
                    public void onSuccess(FlashOrderBean dateBean) {
                        getView().getToOrder(dateBean);
                    }
                });
    }
}
