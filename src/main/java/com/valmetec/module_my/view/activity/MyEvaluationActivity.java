/*
 * Collects a course review and posts it to the server. The course to review arrives as a sticky
 * event with code course_detail and is kept in courseBean. initView wires the title bar and the
 * rating listeners, and each listener stores its current choice as a string field. initData fills
 * in the course name and image. On submit, the code reads the stored user id and sends it with
 * those strings and the trimmed comment text through an RxJava request; a reply with inserted
 * equal to 1 closes the screen.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.StarRatingBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyCourseBean;
import com.valmetec.module_my.module.MyEvaluationBean;

import io.reactivex.ObservableTransformer;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 课程评价界面
 */
public class MyEvaluationActivity extends BaseActivity implements MyInfoContract.MyEvaluationView {


    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.rgPing)
    RadioGroup radioGroupPing;
    @BindView(R2.id.starBar1)
    StarRatingBar starBar1;
    @BindView(R2.id.starBar2)
    StarRatingBar starBar2;
    @BindView(R2.id.starBar3)
    StarRatingBar starBar3;
    @BindView(R2.id.et_content_ping)
    EditText etContentPing;

    /**
     * Null until a course_detail event is received; while it stays null, initData leaves the
     * header alone and submit sends nothing.
     */
    private MyCourseBean.DataBean courseBean;

    // 总评价参数
    private String zongPing = "5";

    /**
     * Star values start at "5" and then hold whatever the matching bar last reported, so a bar
     * never touched is submitted as 5.
     */
    private String statBarOne = "5";

    private String statBarTwo = "5";

    private String statBarThree = "5";

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    // 接收课程数据
    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        // Events with any other code are ignored here but are still passed to the base handler
        // below.
        if (event.getCode().equals("course_detail")) {
            courseBean = (MyCourseBean.DataBean) event.getData();
        }
        super.receiveStickyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_evaluation;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        StatusBar.setTransparent(this);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("课程评价");
        myTitleBar.setImmersive(true);
        initLister();
    }

    private void initLister() {
        radioGroupPing.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the three radio buttons to the strings "5", "3" and "0". A checked id that
                // matches none of them leaves the previous value in place.
                if (checkedId == R.id.radio0) {
                    zongPing = "5";
                }else if (checkedId == R.id.radio1){
                    zongPing = "3";
                }else if (checkedId == R.id.radio2){
                    zongPing = "0";
                }
            }
        });

        starBar1.setOnStarChangeListener(new StarRatingBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float starCount) {
                // The float from the bar is truncated, not rounded, so 3.5 stars is stored as "3"
                // and 4.9 as "4".
                statBarOne = String.valueOf((int) starCount);
            }
        });

        starBar2.setOnStarChangeListener(new StarRatingBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float starCount) {
                statBarTwo = String.valueOf((int) starCount);
            }
        });

        starBar3.setOnStarChangeListener(new StarRatingBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float starCount) {
                statBarThree = String.valueOf((int) starCount);
            }
        });

    }


    @Override
    protected void initData() {

        // If no course was received, the course name and image stay as the layout defines them.
        if (courseBean != null) {

            glideImageView.load(courseBean.getCourse_img(), R.drawable.my_info_bg, 5);
            tvCourseName.setText(courseBean.getCourse_name());
        }
    }

    @OnClick({R2.id.btn_ping_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_ping_submit) {
            // Falls back to -1 when no user id is stored; the cast assumes the stored value is an
            // Integer.
            int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            // Pressing submit without a received course does nothing and shows no message.
            if (courseBean == null) {
                return;
            }
            // Network work runs on the io scheduler and the callbacks run on the main thread, so
            // onNext can call finish and show toasts directly.
            BaseModule.createrRetrofit()
                    .requestCoursePing(courseBean.getCourse_id(), userId, etContentPing.getText().toString().trim(), zongPing, statBarOne, statBarTwo, statBarThree)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<MyEvaluationBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<MyEvaluationBean.DataBean> myEvaluationBean) {
                            // A null data payload shows a failure toast, and data with inserted
                            // equal to 1 closes the screen. Any other inserted value leaves the
                            // screen open without a message.
                            if (myEvaluationBean != null) {
                                // 添加成功
                                if (myEvaluationBean.getData() == null) {
                                    ToastUtils.showShort("评价失败");
                                } else if (myEvaluationBean.getData().getInserted() == 1) {
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Request errors reach the user only as a toast of the exception
                            // message.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        }
    }

    @Override
    public MyEvaluationActivity getThis() {
        return this;
    }

    @Override
    public <T> ObservableTransformer<T, T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }
}
