/*
 * Shows the signed-in user's study statistics. The nickname and avatar come from the launching
 * intent. Today's time, total time, consecutive days and lessons finished are fetched once from
 * the network. initData reads the user id from shared preferences, requests the statistics on an
 * IO thread and fills the text views on the main thread; on error, the exception message is shown
 * as a toast. The return button posts a "main_position" event with value 0 on the event bus and
 * then closes the screen.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.StudyTimeBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 学习时长
 */
public class MyStudyTimeActivity extends BaseActivity {
    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.btn_goto_main)
    RoundTextView btnGotoMain;
    @BindView(R.id.tv_today_time)
    TextView tvTodayTime;
    @BindView(R.id.tv_lei_study_time)
    TextView tvLeiStudyTime;
    @BindView(R.id.tv_lian_study_time)
    TextView tvLianStudyTime;
    @BindView(R.id.tv_class_study_num)
    TextView tvClassStudyNum;


    @Override
    public int setLayoutId() {
        return R.layout.activity_my_study_time;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        myTitleBar.setTitle("学习时长");
        myTitleBar.setImmersive(true);
        // mutate gives this title bar its own drawable state, so setting alpha to 0 makes only
        // this bar's background transparent and leaves other users of the same drawable unchanged.
        myTitleBar.getBackground().mutate().setAlpha(0);

    }

    @Override
    protected void initData() {

        //获取昵称和头像
        String nickname = getIntent().getStringExtra("nickname");
        String avatar = getIntent().getStringExtra("avatar");

        glideImageView.loadCircle(avatar,R.drawable.my_info_head);

        tvName.setText(nickname+"同学，欢迎回来～");
        // -1 is used when no id is stored, and that value is still sent in the request.
        int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID,-1);
        // The request runs on the IO scheduler and the result is delivered on the Android main
        // thread, so the setText calls below touch views on the UI thread.
        BaseModule.createrRetrofit().requestMyStudyTime(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer<BaseResponse<StudyTimeBean.DataBean>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(BaseResponse<StudyTimeBean.DataBean> studyTimeBean) {
                    // A null response leaves the views as they were.
                    if(studyTimeBean==null){
                        return;
                    }
                    //判断是否有今日学习时长，不为0才显示
                    if (studyTimeBean.getData().getToday_study_time() == 0) {
                        tvTodayTime.setText("今天还没开始学习");
                    } else {
                        //处理一下形式
                        StringBuilder stringTime = getStringTime("", studyTimeBean.getData().getToday_study_time());
                        tvTodayTime.setText(stringTime.toString());
                    }

                    //设置累计学习时长
                    tvLeiStudyTime.setText(studyTimeBean.getData().getStudy_time() + "");

                    //设置连续学习天数
                    tvLianStudyTime.setText(studyTimeBean.getData().getStudy_days());

                    //设置累计学完课程节数
                    tvClassStudyNum.setText(studyTimeBean.getData().getTotal_lesson() + "节");
                }

                @Override
                public void onError(Throwable e) {
                    ToastUtils.showShort(e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is in place when the base activity's creation
        // runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        //设置为沉浸式
        StatusBar.setTransparent(this);
    }

    @OnClick(R.id.btn_goto_main)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_goto_main) {
            //回到主页
             EventBusUtil.sendEvent(new MessageEvent<Integer>("main_position",0));
             finish();
        }
    }

    /**
     * Appends the seconds in length_time to content, choosing the largest unit needed, with
     * two-digit zero-padded fields. Examples: 0 gives "0秒", because that case is caught before
     * formatting; 5 gives "05秒"; 125 gives "02分钟05秒"; 3725 gives 3725/3600 = 1 and 3725%3600 =
     * 125, and 125/60 = 2 with remainder 5, so "01小时02分钟05秒".
     */
    private StringBuilder getStringTime(String content, int length_time) {
        StringBuilder stringBuilder = new StringBuilder(content);
        String time;
        if (length_time < 60) {
            if (length_time == 0) {
                time = "0秒";
            } else {
                time = String.format("%02d秒", length_time % 60);

            }
        } else if (length_time < 3600) {
            time = String.format("%02d分钟%02d秒", length_time / 60, length_time % 60);
        } else {
            time = String.format("%02d小时%02d分钟%02d秒", length_time / 3600, length_time % 3600 / 60, length_time % 60);
        }
        stringBuilder.append(time);
        return stringBuilder;
    }
}
