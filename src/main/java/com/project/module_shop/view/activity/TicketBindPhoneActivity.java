/*
 * Screen bound to TicketBindPresenter through the annotation; initView dresses the title bar and
 * initData loads nothing. It never calls setHaveTitle(false) or StatusBar.setTransparent as the
 * other screens here do, and only darkens the status bar text.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.TicketBindPresenter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

/**
 * 绑定手机号: the view of ShopContract.TicketBindView. Its presenter has no request and nothing in
 * the app opens this screen, so it only shows its title.
 */
@CreatePresenterAnnotation(TicketBindPresenter.class)
public class TicketBindPhoneActivity extends BaseShopActivity<ShopContract.TicketBindView, TicketBindPresenter>
        implements ShopContract.TicketBindView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    @Override
    public int setLayoutId() {
        return R.layout.activity_ticket_bind_phone;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBar.setTextDark(this, true);
        // Immersive title bar in normal weight whose back arrow finishes the activity.
        myTitleBar.setImmersive(true);
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("绑定手机号");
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
    }

    @Override
    public TicketBindPhoneActivity getThis() {
        return this;
    }
}
