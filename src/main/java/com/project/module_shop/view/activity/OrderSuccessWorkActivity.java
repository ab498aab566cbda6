/*
 * Shows a payment-success screen with the activity_pay_success_work layout. initData reads the
 * saved order id and order type from shared preferences and hides the detail button when the type
 * is "4". The main button posts "main_position" with 0 and closes the screen. The detail button
 * opens the course pages through the shop provider found by ARouter path and then closes.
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
import com.valmetec.router.RouterCore.IShopProvider;

public class OrderSuccessWorkActivity  extends BaseActivity {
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
        return R.layout.activity_pay_success_work;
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
       // orderId defaults to -1 when nothing is stored. The type value only decides whether the
       // detail button is visible.
       orderId = (int) SPUtil.get(this,SPKey.SP_ORDER_ID,-1);
       orderType = (String) SPUtil.get(this,SPKey.SP_ORDER_TYPE,"");
       if (orderType!=null){
           if (orderType.equals("4")){
               rtvBtnOrderDetail.setVisibility(View.GONE);
           }
       }
    }

    @OnClick({R2.id.rtv_btn_main, R2.id.rtv_btn_order_detail})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rtv_btn_main) {
            // This posts the same "main_position" event with 0 that the other success screen
            // sends, then finishes.
            EventBusUtil.sendEvent(new MessageEvent<>("main_position",0));
            finish();
        } else if (view.getId() == R.id.rtv_btn_order_detail) {
              //去往课程页面
              IShopProvider shopProvider = (IShopProvider) ARouter.getInstance()
                    .build("/module_shop/view/activity").navigation();
              if (shopProvider != null) {
                  shopProvider.goCoursePagesActivity(OrderSuccessWorkActivity.this);
              }
               // The screen closes whether or not the provider was found.
               finish();
        }
    }
}
