/*
 * Form for adding a verifier. The user picks a person and a linked site on two list screens opened
 * through an ARouter provider, sets an on/off switch, and the choice is posted to the server with
 * the stored sponsor id. The person comes back as an ordinary "check_man_data" event and the site
 * as a sticky "check_address_dara" event. Each is stored in a field that the save step requires.
 * Any non-null response closes the screen; a failure shows the exception message.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.CheckAddressBean;
import com.valmetec.module_my.module.CheckManBean;
import com.valmetec.router.RouterCore.IMyProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class AddCheckPersonalActivity extends BaseActivity {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.iv_check_head)
    GlideImageView ivCheckHead;
    @BindView(R2.id.switch_action)
    Switch switchAction;
    @BindView(R2.id.tv_add_address)
    TextView tvAddAddress;
    /**
     * Set only by the "check_man_data" event; null means no person has been picked yet.
     */
    private CheckManBean.DataBean manData;
    /**
     * Sent as 1 or 0; it stays 1 until the switch is first toggled.
     */
    private int isOpen = 1;
    /**
     * Set only by the sticky "check_address_dara" event; null means no site has been linked yet.
     */
    private CheckAddressBean.DataBean addressData;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent messageEvent) {
        // The site arrives through this sticky channel, while the person arrives through
        // receiveEvent below; both compare the code before casting getData().
        if (messageEvent.getCode().equals("check_address_dara")) {
            addressData = (CheckAddressBean.DataBean) messageEvent.getData();
            tvAddAddress.setText(addressData.getDetail());
        }
        super.receiveStickyEvent(messageEvent);
    }

    @Override
    protected void receiveEvent(MessageEvent messageEvent) {
        if (messageEvent.getCode().equals("check_man_data")) {
            manData = (CheckManBean.DataBean) messageEvent.getData();
            // The avatar is shown, as a circle, only once a person has been chosen.
            ivCheckHead.setVisibility(View.VISIBLE);
            ivCheckHead.loadCircle(manData.getUser().getAvatar());
        }
        super.receiveEvent(messageEvent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_add_check_personal;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("添加核销员");
        myTitleBar.setImmersive(true);
    }

    @Override
    protected void initData() {
        switchAction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    isOpen = 1;
                }else {
                    isOpen = 0;
                }
            }
        });
    }

    @OnClick({R2.id.add_check_man, R2.id.rl_into_address, R2.id.btn_add_man})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.add_check_man) {
            // Both list screens are reached through the same provider path, and a null provider
            // leaves the click with no effect.
            IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (myProvider != null) myProvider.gotoCheckManListActivity(AddCheckPersonalActivity.this);
        }else if (view.getId() == R.id.rl_into_address) {
            IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (myProvider != null)
                myProvider.gotoCheckAddressSelectActivity(AddCheckPersonalActivity.this);
        }else if (view.getId() == R.id.btn_add_man) {
            // The person is checked before the site, so with neither chosen only the person prompt
            // shows.
            if (manData == null){
                ToastUtils.showShort("请选择核销员");
                return;
            }
            if (addressData == null){
                ToastUtils.showShort("请关联核销场地");
                return;
            }
            // -1 when no sponsor id is stored.
            int id = (int) SPUtil.get(this,SPKey.SP_SPONSOR_ID,-1);
            BaseModule.createrRetrofit()
                    .requestCheckManSave(id,manData.getUser_id(),isOpen,addressData.getId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<BaseBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<BaseBean.DataBean> dataBeanBaseResponse) {
                            if (dataBeanBaseResponse != null){
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Shows the throwable's own message as the toast text.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
