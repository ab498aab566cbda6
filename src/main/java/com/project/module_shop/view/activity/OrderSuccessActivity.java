/*
 * Shows the payment-success screen and sends the user on from it. initData reads the order id and
 * order type saved in shared preferences and hides the order-detail button when the type is "4".
 * The main button posts a "main_position" event with 0 and closes the screen. The detail button
 * opens the delivery detail when GlobalUtils.isPickUp is 1. Otherwise it goes by order type: goods
 * order detail for "1" or "2", work order detail for "3", or just closing for "4". Each
 * destination is reached through a provider looked up by ARouter path, and the screen finishes
 * after navigating.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.utils.GlobalUtils;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

public class OrderSuccessActivity extends BaseActivity {
    @BindView(R2.id.myTitleBar)
    TitleBar mTitleBar;
    @BindView(R2.id.rtv_btn_order_detail)
    TextView rtvBtnOrderDetail;
    private int orderId;
    private String orderType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Activity不使用默认标题栏
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        //设置状态栏透明
        StatusBar.setTransparent(this);
        mTitleBar.setImmersive(true);
        mTitleBar.setTitle("支付成功");
    }

    @Override
    protected void initData() {
       // orderId falls back to -1 when nothing was stored. The casts expect the stored values to
       // be an Integer and a String.
       orderId = (int) SPUtil.get(this,SPKey.SP_ORDER_ID,-1);
       orderType = (String) SPUtil.get(this,SPKey.SP_ORDER_TYPE,"");
       // Type "4" hides the detail button, so the "4" branch in the click handler only closes the
       // screen.
       if (orderType!=null){
           if (orderType.equals("4")){
               rtvBtnOrderDetail.setVisibility(View.GONE);
           }
       }
    }

    @OnClick({R2.id.rtv_btn_main, R2.id.rtv_btn_order_detail})
    public void onViewClicked(View view) {
        // The annotation uses R2 ids, which are ButterKnife's constant copies for library modules,
        // while this check compares against the matching R ids.
        if (view.getId() == R.id.rtv_btn_main) {
            EventBusUtil.sendEvent(new MessageEvent<>("main_position",0));
            finish();
        } else if (view.getId() == R.id.rtv_btn_order_detail) {
            // isPickUp is a static flag shared across the module. A value of 1 wins over
            // orderType, so a pick-up order always goes to the delivery detail.
            if (GlobalUtils.isPickUp == 1){
                /**
                 * 去送货单
                 */
                //订单中心 之 配送单详情
                IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                if (myProvider != null) {
                    Bundle bundle = new Bundle();
                    // The keys "pageTape" and "order_id" must match what the delivery-detail
                    // screen reads from the bundle.
                    bundle.putInt("pageTape", 1);
                    bundle.putInt("order_id", orderId);
                    myProvider.goDeliveryDetailes(OrderSuccessActivity.this, bundle);
                }
                // finish runs even when the provider lookup returned null, so this path always
                // closes the screen.
                finish();
            }else {
                // Types "1" and "2" share one detail screen, and order_type is passed as a string
                // so that screen can tell them apart.
                if (orderType.equals("1")||orderType.equals("2")){
                   /**
                    * 去订单详情 商品
                    */
                    //订单中心之商品订单
                    IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                    if (myProvider != null) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id", orderId);
                        bundle.putString("order_type", orderType);
                        myProvider.goGoodsOrderDetailActivity(OrderSuccessActivity.this, bundle);
                    }
                    finish();
                }else if (orderType.equals("3")){
                    /**
                     * 去工单详情
                     */
                    //工单详情
                    IShopProvider shopProvider = (IShopProvider) ARouter.getInstance()
                            .build("/module_shop/view/activity").navigation();
                    if (shopProvider != null) {
                        // The work-order screen takes only the order id, with no bundle.
                        shopProvider.goWorkOrderDetailActivity(OrderSuccessActivity.this, orderId);
                    }
                    finish();
                }else if (orderType.equals("4")){
                    finish();
                }
            }

        }
    }
}
