/*
 * Runs the order confirmation and payment steps. It quotes freight, creates an order from cart ids
 * or a gift bag, lists payment types, starts a payment, confirms it with an SMS code, polls pay
 * state, unbinds a bank card, and loads the default address, address lists and the province list.
 * Shop-specific calls go through ShopModule's service; payment and address calls go through
 * CommonModule's. The presenter keeps no fields, so values one step returns, such as an order
 * number or card id, must be passed back in by the caller on the next call. Each success is handed
 * to a distinct view method; errors are left to ProgressObserver's inherited onError.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.FreightBean;
import com.project.module_shop.bean.GoodsGiftBagOrderBean;
import com.project.module_shop.bean.GoodsOrderBean;
import com.project.module_shop.contract.ShopContract;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.AddressCityBean;
import com.valmetec.common.bean.AddressScrollBeam;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.DefAddressBean;
import com.valmetec.common.bean.FlashOrderBean;
import com.valmetec.common.bean.PayOrderBean;
import com.valmetec.common.bean.PayOrderStateBean;
import com.valmetec.common.bean.PayOrderWayBean;
import com.valmetec.common.bean.WXPayInForBean;

import java.util.List;

public class OrderConfirmPresenter extends ShopContract.OrderConfirmPresenter {

    /**
     * Used as the first Logger argument in the freight, order, pay and bank callbacks; the
     * address, province, getToOrder and WXPayInFor callbacks do not log.
     */
    private static final String TAG = "GoodDetailPresenter";

    @Override
    public void requestFreightData(String cart_ids, String region) {
        // cart_ids arrives as one string and is sent unchanged, so the caller decides how several
        // cart ids are joined.
        ShopModule.createrRetrofit()
                .getGoodFreight(cart_ids, region)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<FreightBean.DataBean>(this) {
                    @Override
                    public void onSuccess(FreightBean.DataBean responseData) {
                        Logger.e(TAG, responseData);
                        getView().getFreightData(responseData);
                    }
                });
    }

    @Override
    public void requestProduceOrder(String cart_ids, int addressId, int user_id, int category) {
        // Unlike the gift bag order, this path needs user_id and category too; all four values are
        // forwarded as given.
        ShopModule.createrRetrofit()
                .getGoodsOrder(cart_ids, addressId, user_id, category)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsOrderBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsOrderBean.DataBean responseData) {
                        Logger.e(TAG, responseData);
                        getView().getGoodsOrderData(responseData);
                    }
                });
    }

    @Override
    public void requestGiftBagOrder(int bundleId, int addressId, int specId) {
        // Builds the order from a bundle and spec instead of cart ids, and reports through
        // getGoodsGiftBagOrderData rather than getGoodsOrderData.
        ShopModule.createrRetrofit()
                .getGiftBagOrder(bundleId, addressId, specId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<GoodsGiftBagOrderBean.DataBean>(this) {
                    @Override
                    public void onSuccess(GoodsGiftBagOrderBean.DataBean responseData) {
                        Logger.e(TAG, responseData);
                        getView().getGoodsGiftBagOrderData(responseData);
                    }
                });
    }

    @Override
    public void requestPayTypeData(int type) {
        // The type value picks the payment type list on the server and is passed through
        // unchanged.
        CommonModule.createrRetrofit().getPayType(type)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderWayBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderWayBean.DataBean responseData) {
                        Logger.e(TAG, responseData);
                        getView().getPayTypeData(responseData);
                    }
                });
    }

    @Override
    public void requestPayOrder(String orderNo, double money, String type, String productType, String cardId) {
        // The amount is turned into text by string concatenation, which uses Double.toString: 12.5
        // becomes "12.5", 10 becomes "10.0", and 10000000 becomes "1.0E7", so the server receives
        // that exact text.
        CommonModule.createrRetrofit().goPayOrderRequest(orderNo, "" + money, type, productType, cardId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderBean.DataBean responseData) {
                        Logger.e(TAG, responseData);
                        getView().getPayOrderSuccess(responseData);
                    }
                });
    }

    @Override
    public void requestPayConfirm(String orderNo, String sms) {
        // Sends the SMS code with the order number; the result goes to getPayBankConfirm, a
        // different view callback from the state query below.
        CommonModule.createrRetrofit()
                .goPayOrderConfirm(orderNo, sms)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean responseData) {
                        Logger.e(TAG, responseData);
                        getView().getPayBankConfirm(responseData);
                    }
                });
    }

    @Override
    public void requestPayOrderState(String orderNo) {
        // Returns the same PayOrderStateBean type as the SMS confirm, but reports to
        // getPayWechatConfirm, so the view tells the two apart only by which callback fires.
        CommonModule.createrRetrofit()
                .goPayOrderPayState(orderNo)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PayOrderStateBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PayOrderStateBean.DataBean responseData) {
                        Logger.e(TAG, responseData);
                        getView().getPayWechatConfirm(responseData);
                    }
                });
    }

    @Override
    public void requestBankDelete(String cardId) {
        // The unbind result is a list of generic data beans, handed to the view whole.
        CommonModule.createrRetrofit().goUnbindBank(cardId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<BaseBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<BaseBean.DataBean> responseData) {
                        Logger.e(TAG, responseData);
                        getView().getBankDelete(responseData);
                    }
                });
    }

    @Override
    public void reqDefAddress() {
        CommonModule.createrRetrofit().getDefaddress()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<DefAddressBean.DataBean>(this) {
                    @Override
                    public void onSuccess(DefAddressBean.DataBean responseData) {
                        getView().getDefAddress(responseData);
                    }
                });
    }

    @Override
    public void getAddressList(String goods_id, String provinceId) {
        // Both ids are strings and are forwarded unchanged; no parsing or check happens here.
        CommonModule.createrRetrofit().getAddressList(goods_id, provinceId)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<AddressScrollBeam.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<AddressScrollBeam.DataBean> responseData) {
                        getView().getAddressList(responseData);
                    }
                });
    }

    @Override
    public void getAddressCityBean() {
        CommonModule.createrRetrofit().getProvinceList()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<AddressCityBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<AddressCityBean.DataBean> responseData) {
                        getView().getAddressCityBean(responseData);
                    }
                });
    }

    @Override
    public void getToOrder(double fee, String name, String ordertype, String trade_type, String paytype, String order_no, String body, int user_id) {
        // Forwards all eight values in declared order; fee stays a double here, unlike
        // requestPayOrder, which sends its amount as text. The view gets the whole FlashOrderBean,
        // not an inner DataBean.
        CommonModule.createrRetrofit().getToOrder(fee, name, ordertype, trade_type, paytype, order_no, body, user_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<FlashOrderBean>(this) {
                    @Override
                    public void onSuccess(FlashOrderBean responseData) {
                        getView().getToOrder(responseData);
                    }
                });
    }

    public void WXPayInFor(double fee, String client, String ordertype, String trade_type, String paytype, String order_no, String body) {
        // Takes the same values as getToOrder except user_id, with client in place of name, and
        // delivers the decoded data to getWXPayInFor without logging.
        CommonModule.createrRetrofit().requestPayInFor(fee, client, ordertype, trade_type, paytype, order_no, body)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<WXPayInForBean.DataBean>(this) {
                    @Override
                    public void onSuccess(WXPayInForBean.DataBean responseData) {
                        getView().getWXPayInFor(responseData);
                    }
                });
    }

}
