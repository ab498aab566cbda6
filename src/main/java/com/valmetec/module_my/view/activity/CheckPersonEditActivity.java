/*
 * Edits or deletes one verifier, that is, a user linked to a sponsor and to a verification venue.
 * The verifier arrives as a sticky "check_man_data" event, and initData uses it to show the
 * avatar, set the switch and isOpen from its status, show the venue detail, and copy its venue id.
 * Tapping the address row opens the venue picker, whose non-sticky "check_address_dara" event
 * replaces the shown address and checkPlaceId. Save sends the sponsor id, the user id, isOpen and
 * checkPlaceId, and delete sends the verifier id with the saved token; each one closes the screen
 * on a non-null response.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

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

/**
 * 功能：核销员 编辑 页面
 */
public class CheckPersonEditActivity extends BaseActivity {
    /**
     * Verifier being edited, read from the sticky event; this screen leaves that sticky event on
     * the bus after reading it.
     */
    private CheckManBean.DataBean data;
    /**
     * Last venue chosen in the picker; only its detail and id are used.
     */
    private CheckAddressBean.DataBean addressBeanData;
    /**
     * Holds 1 for on and 0 for off as an int, unlike the string status on the venue edit screen.
     */
    private int isOpen;
    /**
     * Venue id sent on save. It starts as the verifier's current venue and is replaced when a
     * venue is picked.
     */
    private int checkPlaceId;

    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.glide_logo)
    GlideImageView glideImageView;
    @BindView(R2.id.switch_action)
    Switch switchAction;
    @BindView(R2.id.tv_edit_address)
    TextView tvEditAddress;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        if (event.getCode().equals("check_man_data")) {//核销页面进入的数据
            data = (CheckManBean.DataBean) event.getData();//当前选中的是data中的哪一条对象
        }
        super.receiveStickyEvent(event);
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        // The same code as the venue list's sticky event, but here it arrives as a normal event
        // from the picker.
        if (event.getCode().equals("check_address_dara")) {//核销地址接收的数据
            addressBeanData = (CheckAddressBean.DataBean) event.getData();//当前选中的是data中的哪一条对象
            tvEditAddress.setText(addressBeanData.getDetail());
            checkPlaceId = addressBeanData.getId();
        }

        super.receiveEvent(event);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(CheckPersonEditActivity.this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_check_man_edit;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("编辑核销员");

        myTitleBar.setImmersive(true);
    }

    @Override
    protected void initData() {

        // Attached before setChecked below, so a state change also updates isOpen; the direct
        // assignments cover setChecked calls that change nothing.
        switchAction.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isOpen = 1;
                } else {
                    isOpen = 0;
                }
            }
        });

        glideImageView.loadCircle(data.getUser().getAvatar());//本用户头像

        // A status other than 0 or 1 leaves the switch as the layout set it and leaves isOpen at
        // its int default of 0.
        if (data.getStatus() == 0) {
            switchAction.setChecked(false);
            isOpen = 0;
        } else if (data.getStatus() == 1) {
            switchAction.setChecked(true);
            isOpen = 1;
        }

        // When the verifier has no venue, the address text stays as the layout set it.
        if (data.getPlace() != null) {
            tvEditAddress.setText(data.getPlace().getDetail());//本用户的核销地址
        }

        // Copied even when getPlace() is null, so a save without a new pick sends back the
        // verifier's current venue id.
        checkPlaceId = data.getCheck_place_id();
    }

    @OnClick({R2.id.btn_add_man, R2.id.btn_edit_del, R2.id.rl_into_address})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_add_man) {//保存
            if (data == null) return;
            // For example, a verifier with sponsor 5 and user 9, switched on and moved to venue 3,
            // sends (5, 9, 1, 3).
            BaseModule.createrRetrofit().requestCheckManSave(data.getSponsor_id(), data.getUser_id(), isOpen, checkPlaceId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<BaseBean.DataBean>>() {

                                   @Override
                                   public void onSubscribe(Disposable d) {

                                   }

                                   @Override
                                   public void onNext(BaseResponse<BaseBean.DataBean> baseBean) {
                                       if (baseBean != null) {
                                           finish();
                                       }
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       ToastUtils.showShort(e.getMessage());
                                   }

                                   @Override
                                   public void onComplete() {

                                   }
                               }
                    );
        } else if (view.getId() == R.id.btn_edit_del) {//删除
            if (data == null) return;
            // Falls back to an empty string when no value is saved under this key, and that value
            // is still sent.
            final String token = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");//存入本地的token
            BaseModule.createrRetrofit().requestDelCheckMan(data.getId(), token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<BaseBean.DataBean>>() {

                                   @Override
                                   public void onSubscribe(Disposable d) {

                                   }

                                   @Override
                                   public void onNext(BaseResponse<BaseBean.DataBean> baseBean) {
                                       if (baseBean != null) {
                                           finish();
                                       }
                                   }

                                   @Override
                                   public void onError(Throwable e) {
                                       ToastUtils.showShort(e.getMessage());
                                   }

                                   @Override
                                   public void onComplete() {

                                   }
                               }
                    );
        } else if (view.getId() == R.id.rl_into_address) {//编辑地址
            // The picker closes itself after a selection, and its event then updates the address
            // shown here.
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.gotoCheckAddressSelectActivity(this);
            }
        }
    }

}
