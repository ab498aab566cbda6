/*
 * Shows the result of one submitted practice. initData reads practice_log_id and practice_id from
 * the intent and asks the presenter for the report. getPlayBackAswerReportData fills the summary
 * views and the four-column question grid. questions keeps the server list for the click handler,
 * which opens the analysis screen with 1 for all questions or 2 for those whose is_pass is
 * "error", or starts the practice again by practice_id.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.common.view.CircleProgressBar;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.adapter.PlayBackReopotAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.PlayBackAnswerReportBean;
import com.valmetec.module_home.presenter.PlayBackAnswerReportPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(PlayBackAnswerReportPresenter.class)
public class PlayBackAnswerReportActicity extends BaseHomeActivity<IHomeContract.PlayBackAnswerReportView, PlayBackAnswerReportPresenter>
        implements IHomeContract.PlayBackAnswerReportView {
    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.over_time)
    TextView over_time;
    @BindView(R2.id.succ)
    TextView succ;
    @BindView(R2.id.progressBar)
    CircleProgressBar progressBar;
    @BindView(R2.id.ture_bai)
    TextView ture_bai;
    @BindView(R2.id.long_time)
    TextView long_time;
    @BindView(R2.id.ture_su)
    TextView ture_su;
    @BindView(R2.id.faill_su)
    TextView faill_su;
    @BindView(R2.id.no_su)
    TextView no_su;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.replase)
    RoundTextView replase;
    /**
     * datas is the adapter's backing list and is filled in place, so the adapter keeps the same
     * list object. questions is replaced by the server's list when the report loads.
     */
    private PlayBackReopotAdapter playBackReopotAdapter;
    private ArrayList<PlayBackAnswerReportBean.DataBean.QuestionsBean> datas = new ArrayList<>();
    private List<PlayBackAnswerReportBean.DataBean.QuestionsBean> questions = new ArrayList<>();
    /**
     * Counts questions marked "error"; it only decides whether the error analysis opens.
     */
    private int error_size = 0;
    /**
     * practice_log_id picks the report and the analysis; practice_id is kept only for starting the
     * practice again.
     */
    private int practice_log_id;
    private int practice_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);

        StatusBar.setTransparent(this);//设置状态栏背景透明
        StatusBar.setTextDark(this, true);//设置状态栏字体颜色
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_play_back_answer_report_acticity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.white));
        myTitleBar.setTitle("练习报告");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_write);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        // The adapter is bound to the still-empty datas; the load callback later fills it and
        // notifies.
        playBackReopotAdapter = new PlayBackReopotAdapter(datas);
        // Lays out the per-question items four to a row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getThis(),
                4);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(playBackReopotAdapter);


    }

    @Override
    protected void initData() {
        // Missing extras give 0 for both ids.
        practice_log_id = getIntent().getIntExtra("practice_log_id",0);
        practice_id = getIntent().getIntExtra("practice_id",0);
        getMvpPresenter().getPlayBackAswerReport(practice_log_id);
    }

    @Override
    public PlayBackAnswerReportActicity getThis() {
        return PlayBackAnswerReportActicity.this;
    }

    @Override
    public void getPlayBackAswerReportData(PlayBackAnswerReportBean.DataBean result) {
        if (result == null) {
            return;
        }

        // accuracy is used both as the ring's progress and as the text with "%" added; true_num
        // fills both succ and ture_su.
        questions = result.getQuestions();
        over_time.setText(result.getEnd_time());
        succ.setText(result.getTrue_num()+"");
        progressBar.setProgress(result.getAccuracy());
        ture_bai.setText(result.getAccuracy()+"%");
        long_time.setText("作答时长："+result.getUse_time());
        ture_su.setText(result.getTrue_num()+"");
        faill_su.setText(result.getWrong_num()+"");
        no_su.setText(result.getNot_num()+"");
        // Appends the questions to the adapter's list and then calls notifyDataSetChanged so the
        // grid redraws.
        datas.addAll(result.getQuestions());
        playBackReopotAdapter.notifyDataSetChanged();


    }


    @OnClick({R2.id.all_infor, R2.id.error_infor, R2.id.replase})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.all_infor) {
            // With no questions loaded, a toast is shown instead of opening the analysis.
            if (questions.size() <= 0) {
                ToastUtils.showShort("暂无解析");
                return;
            }
            IHomeProvider goAnalysis = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (goAnalysis != null) {
                goAnalysis.goPlayBackAnswerErrorInforActivity(getThis(),practice_log_id,1);
            }
        } else if (view.getId() == R.id.error_infor) {

            // Only questions whose is_pass is exactly "error" are counted; if none are, the toast
            // is shown instead of navigating.
            for (int i = 0; i < questions.size(); i++) {
                if (questions.get(i).getIs_pass().equals("error")) {
                    error_size++;
                }
            }
            if (error_size<=0){
                ToastUtils.showShort("暂无解析");
                return;
            }
            IHomeProvider goAnalysis = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (goAnalysis != null) {
                goAnalysis.goPlayBackAnswerErrorInforActivity(getThis(),practice_log_id,2);
            }
        } else if (view.getId() == R.id.replase) {
            // Starts the practice again through the router with the same practice_id that came in
            // the intent.
            IHomeProvider goAnalysis = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (goAnalysis != null) {
                goAnalysis.goPlayBackAnswerRecoedActivity(getThis(),practice_id);
            }
        }

    }
}
