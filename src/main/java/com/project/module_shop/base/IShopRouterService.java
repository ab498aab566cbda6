/*
 * Exposes the shop module's screens to other modules through ARouter: the class is registered
 * under the shop provider path, and callers fetch the IShopProvider and call one navigation method
 * per screen. Each method builds an explicit Intent to its activity, copies its arguments into
 * extras under fixed string keys, and starts it from the given activity. A null activity makes
 * every method return without navigating. The extra keys are the only link to each target screen,
 * so they must match the keys that screen reads.
 */
package com.project.module_shop.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.project.module_shop.view.activity.CoursePagesActivity;
import com.project.module_shop.view.activity.GoodShareActivity;
import com.project.module_shop.view.activity.GoodsDetailActivity;
import com.project.module_shop.view.activity.MsgMainActivity;
import com.project.module_shop.view.activity.MsgTransportActivity;
import com.project.module_shop.view.activity.OrderConfirmActivity;
import com.project.module_shop.view.activity.OrderSuccessActivity;
import com.project.module_shop.view.activity.OrderSuccessWorkActivity;
import com.project.module_shop.view.activity.PayBindBankActivity;
import com.project.module_shop.view.activity.PayRealNameActivity;
import com.project.module_shop.view.activity.PaySignContractActivity;
import com.project.module_shop.view.activity.ShareActicityT;
import com.project.module_shop.view.activity.ShopCommedActivity;
import com.project.module_shop.view.activity.ShopSearchActivity;
import com.project.module_shop.view.activity.ShopSearchResultActivity;
import com.project.module_shop.view.activity.ShopWorkDetailActivity;
import com.project.module_shop.view.activity.ShopWorkOrderActivity;
import com.project.module_shop.view.activity.ShopWorkOrderWinActivity;
import com.project.module_shop.view.activity.TicketApplyCodeActivity;
import com.project.module_shop.view.activity.TicketBuyActivity;
import com.project.module_shop.view.activity.TicketMainActivity;
import com.project.module_shop.view.activity.TicketSendActivity;
import com.project.module_shop.view.activity.UpdateBagDetailActivity;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IShopProvider;

/**
 * ARouter finds this provider by this path, so callers must use the same CoreRouterPath constant.
 */
@Route(path = CoreRouterPath.ROUTER_PATH_TO_SHOP)
public final class IShopRouterService implements IShopProvider {

    /**
     * No setup is needed; every method works from its arguments alone and the class holds no
     * state.
     */
    @Override
    public void init(Context context) {

    }

    /**
     * The product id travels as an int extra under goods_id.
     */
    @Override
    public void goGoodsDetailActivity(Activity activity, int goods_id) {
        if (activity!=null){
            Intent intent = new Intent(activity,GoodsDetailActivity.class);
            intent.putExtra("goods_id",goods_id);
            activity.startActivity(intent);
        }
    }

    /**
     * The whole caller-built bundle is copied into the intent, so the order screen sees exactly
     * the caller's keys.
     */
    @Override
    public void goGoodsPayActivity(Activity activity,Bundle bundle) {
        if (activity!=null){
            Intent intent = new Intent(activity,OrderConfirmActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the payment success screen with no extras; goOrderSuccessWorkActivity below does the
     * same for its own success screen.
     */
    @Override
    public void goOrderPaySuccessActivity(Activity activity) {
        if (activity!=null){
            Intent intent = new Intent(activity,OrderSuccessActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goOrderSuccessWorkActivity(Activity activity) {
        if (activity!=null){
            Intent intent = new Intent(activity,OrderSuccessWorkActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goGoodsShareActivity(Activity activity, Bundle bundle) {
        if (activity!=null){
            Intent intent = new Intent(activity,GoodShareActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goShareActicityT(Activity activity, Bundle bundle) {
        if (activity!=null){
            Intent intent = new Intent(activity,ShareActicityT.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goMsgAllActivity(Activity activity) {
        if (activity!=null){
            Intent intent = new Intent(activity,MsgMainActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goMsgTransportActivity(Activity activity) {
        if (activity!=null){
            Intent intent = new Intent(activity,MsgTransportActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Opens the gift bag detail screen with the id under gift_bag_id.
     */
    @Override
    public void goGiftBagActivity(Activity activity, int giftBagId) {
        if (activity!=null){
            Intent intent = new Intent(activity, UpdateBagDetailActivity.class);
            intent.putExtra("gift_bag_id", giftBagId);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goGoodsWorkActivity(Activity activity) {
        if (activity!=null){
            Intent intent = new Intent(activity, ShopWorkDetailActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goCoursePagesActivity(Activity activity) {
        if (activity!=null){
            Intent intent = new Intent(activity, CoursePagesActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Passes the caller's bundle unchanged to ShopWorkOrderActivity.
     */
    @Override
    public void goCertOrderActivity(Activity activity, Bundle bundle) {
        if (activity!=null){
            Intent intent = new Intent(activity, ShopWorkOrderActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        }
    }

    /**
     * The order id is sent as an int under order_id.
     */
    @Override
    public void goWorkOrderDetailActivity(Activity activity, int orderId) {
        if (activity!=null){
            Intent intent = new Intent(activity, ShopWorkOrderWinActivity.class);
            intent.putExtra("order_id", orderId);
            activity.startActivity(intent);
        }
    }

    /**
     * The contract-signing URL is passed as a string under sign_url.
     */
    @Override
    public void goPaySignActivity(Activity activity, String signContractUrl) {
        if (activity!=null){
            Intent intent = new Intent(activity,PaySignContractActivity.class);
            intent.putExtra("sign_url", signContractUrl);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goPayRealNameActivity(Activity activity) {
        if (activity!=null){
            Intent intent = new Intent(activity, PayRealNameActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goPayBindBankActivity(Activity activity) {
        if (activity!=null){
            Intent intent = new Intent(activity, PayBindBankActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goShopSearchActivity(Activity activity) {
        if (activity!=null){
            Intent intent = new Intent(activity, ShopSearchActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * The search text goes under shop_search; a null string is stored as a null extra.
     */
    @Override
    public void goShopSearchResultActivity(Activity activity,String search) {
        if (activity!=null){
            Intent intent = new Intent(activity, ShopSearchResultActivity.class);
            intent.putExtra("shop_search",search);
            activity.startActivity(intent);
        }
    }

    /**
     * The product id here uses the key shop_good_id, not goods_id as in goGoodsDetailActivity.
     */
    @Override
    public void goSearchAllCommed(Activity activity, int goodId) {
        if (activity!=null){
            Intent intent= new Intent(activity, ShopCommedActivity.class);
            intent.putExtra("shop_good_id",goodId);
            activity.startActivity(intent);
        }
    }

    /**
     * The ticket id is a string and the count an int, under id and num.
     */
    @Override
    public void goTicketSendActicity(Activity activity, String id, int num) {
        if (activity!=null){
            Intent intent = new Intent(activity, TicketSendActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("num", num);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goTicketMainActivity(Activity activity) {
        if (activity!=null){
            Intent intent= new Intent(activity,TicketMainActivity.class);
            activity.startActivity(intent);
        }
    }

    /**
     * Price stays a string and the name goes under gift_name_code, while the roll id shares the
     * giftbag_roll_id key with goTicketBuyActivity.
     */
    @Override
    public void goTicketApplyCodeActivity(Activity activity, String price, int giftbag_roll_id, String name) {
        if (activity!=null){
            Intent intent = new Intent(activity,TicketApplyCodeActivity.class);
            intent.putExtra("price",price);
            intent.putExtra("giftbag_roll_id",giftbag_roll_id);
            intent.putExtra("gift_name_code",name);
            activity.startActivity(intent);
        }
    }

    /**
     * Five extras: roll id, price string and name under gift_name, plus the per-person limit and
     * the already-bought count under the capitalised keys Limit_buy and Yet_buy_num.
     */
    @Override
    public void goTicketBuyActivity(Activity activity, int giftbagRollId, String resultPrice, String name,int Limit_buy,int Yet_buy_num) {
        if (activity!=null){
            Intent intent= new Intent(activity, TicketBuyActivity.class);
            intent.putExtra("giftbag_roll_id",giftbagRollId);
            intent.putExtra("giftbag_roll_price",resultPrice);
            intent.putExtra("gift_name",name);
            intent.putExtra("Limit_buy",Limit_buy);
            intent.putExtra("Yet_buy_num",Yet_buy_num);
            activity.startActivity(intent);
        }
    }

}
