/*
 * Shows the screen that follows a payment: it reads an id and a numeric type from the launching
 * intent, labels the detail button to match that type, and sends button clicks either back to the
 * main screen through an event or to a detail screen reached through an ARouter provider. The
 * field type is shared state: initData uses it for the button text and onViewClicked switches on
 * it later, so 0, 1 and 2 must mean the same thing in both places.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMyProvider;

/*
* 支付成功后跳转页面
* */
public class AuthenticationSuccessAvitvity extends BaseActivity {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    /**
     * Id handed to whichever detail screen is opened; for type 1 it must parse as an int.
     */
    private String attest_cert_id;
    /**
     * Read from the intent extra "type", defaulting to 0 when absent; a value other than 0, 1 or 2
     * keeps the button's layout text and makes its click do nothing.
     */
    private int type;
    @BindView(R2.id.rtv_btn_member_detail)
    RoundTextView rtv_btn_member_detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_authentication_success_avitvity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setTitle("支付成功");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    @Override
    protected void initData() {
        attest_cert_id = getIntent().getStringExtra("attest_cert_id");
        type = getIntent().getIntExtra("type", 0);//0.去证书详情界面
        if (type == 0) {
            rtv_btn_member_detail.setText("查看证书详情");
        } else if (type == 1) {
            rtv_btn_member_detail.setText("查看视频详情");
        }else if (type ==2){
            rtv_btn_member_detail.setText("查看回放");
        }

    }


    @OnClick({R2.id.rtv_btn_member_detail, R2.id.rtv_btn_main})
    public void onViewClicked(View view) {
        // rtv_btn_main posts a MessageEvent keyed "main_position" with value 0 through
        // EventBusUtil, then closes this screen.
        if (view.getId() == R.id.rtv_btn_main) {
            EventBusUtil.sendEvent(new MessageEvent<Integer>("main_position", 0));
            finish();
        } else if (view.getId() == R.id.rtv_btn_member_detail) {
            if (type == 0) {
                IMyProvider mService = (IMyProvider) ARouter.getInstance().build(
                        "/module_my/view/activity").navigation();
                // Each provider lookup is null-checked; when it is null nothing opens, though type
                // 0 still finishes the screen.
                if (mService != null) {
                    // String concatenation turns a missing id into the text "null" instead of
                    // passing null.
                    mService.goAuthenticationLookActivity(this, "" + attest_cert_id);
                }
                // Only the type 0 branch closes this screen after navigating; types 1 and 2 leave
                // it open underneath.
                finish();
            } else if (type == 1) {//去视频详情
                IHomeProvider mService = (IHomeProvider) ARouter.getInstance()
                        .build("/module_home/view/activity")
                        .navigation();
                if (mService != null) {
                    // Requires attest_cert_id to be a decimal integer string, since
                    // Integer.parseInt throws otherwise.
                    mService.goToCourseDetailActivity(this, Integer.parseInt(attest_cert_id));
                }
            } else if (type == 2) {
              //点击查看回放跳转回放详情的页面
                IMyProvider mService = (IMyProvider) ARouter.getInstance().build(
                        "/module_my/view/activity").navigation();
                if (mService != null) {
                    mService.goPlayBackDeatilActivity(this,attest_cert_id);
                }
            }
        }
    }
}
