/*
 * Shows the details of one course order. initData reads course_order_id from the launching intent
 * and asks MyCoursePresenter for that order's detail. The detail arrives through
 * getMyCoursePayDeatil, which fills the views and keeps the result in bean. The click handler
 * later reads bean to open the course page or the pay screen through the home module's router
 * provider. Cancel sends the stored order id back to the presenter.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.CourseDeatilBean;
import com.valmetec.module_my.module.CoursePayBean;
import com.valmetec.module_my.module.MyCourseBean;
import com.valmetec.module_my.presenter.MyCoursePresenter;
import com.valmetec.router.RouterCore.IHomeProvider;

import java.util.List;

@CreatePresenterAnnotation(MyCoursePresenter.class)
public class CourseApplyDeatilActivity extends BaseMyInfoActivity<MyInfoContract.MyCourseView, MyCoursePresenter> implements MyInfoContract.MyCourseView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    @BindView(R2.id.img)
    GlideImageView img;

    @BindView(R2.id.name)
    TextView name;

    @BindView(R2.id.jianjie)
    TextView jianjie;

    @BindView(R2.id.price)
    TextView price;

    @BindView(R2.id.ll_look)
    LinearLayout ll_look;

    @BindView(R2.id.ordersn)
    TextView ordersn;

    @BindView(R2.id.state)
    TextView state;

    @BindView(R2.id.ll_pay)
    LinearLayout ll_pay;

    @BindView(R2.id.jifen)
    TextView jifen;

    @BindView(R2.id.pay_price)
    TextView pay_price;


    @BindView(R2.id.creat_time)
    TextView creat_time;

    @BindView(R2.id.pay_time)
    TextView pay_time;

    @BindView(R2.id.finish_time)
    TextView finish_time;

    /**
     * Comes from the course_order_id intent extra and is 0 when that extra is absent. It is used
     * both for the detail request and for the cancel request.
     */
    private int course_order_id;

    /**
     * Only set by getMyCoursePayDeatil when the result is not null. The look and pay click
     * branches read their course id, price, image, name, description, score and score money from
     * it.
     */
    private CourseDeatilBean.DataBean bean;


    @Override
    public MyCourseActivity getThis() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turned off before super.onCreate because this layout has its own TitleBar, which
        // initView sets up.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);         // 设置状态栏透明
        StatusBar.setTextDark(this, true);      // 设置状态栏字体为深色主题
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_course_apply_deatil;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setTitle("我的课程");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setmTextTypyToBold();


        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        //获取intent传递过来的参数
        course_order_id = getIntent().getIntExtra("course_order_id", 0);
        // The id is whatever the intent carried, 0 if nothing was passed, and the answer comes
        // back through getMyCoursePayDeatil.
        getMvpPresenter().requestCoursePayDeatil(course_order_id);
    }


    @Override
    public void getMyCourseData(List<MyCourseBean.DataBean> result) {

    }

    @Override
    public void getMyCoursePayData(CoursePayBean.DataBean result) {

    }

    @Override
    public void getMyCoursePayCancle(Object result) {

    }

    @Override
    public void getMyCoursePayDeatil(CourseDeatilBean.DataBean result) {

        // A null result leaves both the views and bean as they were, so earlier clicks keep using
        // the previous detail.
        if (result == null) return;

        bean = result;
        img.load(result.getCourse_img(), 0, 4);
        name.setText(result.getCourse_name());
        jianjie.setText(result.getCourse_desc());
        price.setText("￥ " + result.getCourse_price());
        ordersn.setText("订单编号: " + result.getOrder_sn());

        // Only an order_state of 10 gets the pending-payment layout: ll_pay is shown, and ll_look
        // and both time rows are hidden. Every other value is shown as completed, with ll_pay
        // hidden and ll_look shown.
        if (result.getOrder_state() == 10) {
            state.setText("订单状态：待支付");
            ll_pay.setVisibility(View.VISIBLE);
            ll_look.setVisibility(View.GONE);
            finish_time.setVisibility(View.GONE);
            pay_time.setVisibility(View.GONE);
        } else {
            state.setText("订单状态：已完成");
            ll_pay.setVisibility(View.GONE);
            ll_look.setVisibility(View.VISIBLE);
        }

        // The points-deduction row is visible only for a positive score. Its text is still filled
        // in further down in either case.
        if (result.getScore() > 0) {
            jifen.setVisibility(View.VISIBLE);
        } else {
            jifen.setVisibility(View.GONE);
        }

        // The paid amount line uses course_price, the same value as the price line above.
        pay_price.setText("支付金额：￥" + result.getCourse_price());
        creat_time.setText("下单时间：" + result.getCreate_time());
        // The time texts are set for every state, so rows hidden by the pending branch still hold
        // their values.
        pay_time.setText("支付时间：" + result.getPayment_time_text());

        finish_time.setText("完成时间：" + result.getFinished_time_text());

        jifen.setText("积分抵扣：￥" + result.getScore_money());
    }


    /**
     * ButterKnife binds through the R2 ids while the branches compare against R ids. For a library
     * module these carry the same values at runtime.
     */
    @OnClick({R2.id.look, R2.id.cancle, R2.id.pay})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.look) {
            // The home module's provider is resolved by route path. If it resolves to null, the
            // click does nothing.
            IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeService != null) {
                homeService.goToCourseDetailActivity(this, bean.getCourse_id());
            }
        } else if (view.getId() == R.id.cancle) {
            // Cancel uses the order id from the intent, not any field of bean.
            getMvpPresenter().requestCoursePayCancle(course_order_id);
        } else if (view.getId() == R.id.pay) {
            IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (homeService != null) {
                // The two calls differ only in the flag argument, which is 1 when the order's
                // score is positive and 0 otherwise. score_money is passed in both cases, and the
                // course id is turned into a String by appending "".
                if (bean.getScore() > 0) {
                    homeService.goCoursePayActivity(this, bean.getCourse_id() + "", bean.getCourse_price(), bean.getCourse_img(), bean.getCourse_name(), bean.getCourse_desc(), 1, bean.getScore_money());
                } else {
                    homeService.goCoursePayActivity(this, bean.getCourse_id() + "", bean.getCourse_price(), bean.getCourse_img(), bean.getCourse_name(), bean.getCourse_desc(), 0, bean.getScore_money());
                }
            }
        }
    }


}
