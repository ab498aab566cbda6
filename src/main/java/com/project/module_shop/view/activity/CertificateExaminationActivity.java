/*
 * Runs a timed certificate exam and then shows the graded parse. initData reads practice_id from
 * the intent and asks the presenter for the exam, and getPracticeEetExams turns each question into
 * one page of a horizontal list that only the previous/next buttons move through. A Timer counts
 * elapsed seconds and passes the formatted text to a static Handler that updates mTotalTime.
 * Submitting, exiting and the last-page prompt all go through showTypeWindow, which is driven by
 * mAnswerType. A confirmed submission grades locally, sends JSON through the presenter, and the
 * returned id fetches the parse, which is appended as a final page while the timer stops.
 */
package com.project.module_shop.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.adpter.CertificateAdapter;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.CertificateAdapterBean;
import com.project.module_shop.bean.CertificateSubmitBean;
import com.project.module_shop.bean.PracticeEetExamsBean;
import com.project.module_shop.bean.QuestionParseBean;
import com.project.module_shop.bean.SubmiAnswerBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.CertificatePresenterIml;
import com.valmetec.common.weight.DialogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The presenter class named here supplies getMvpPresenter(), and its results come back through the
 * CertificateView callbacks below.
 */
@CreatePresenterAnnotation(CertificatePresenterIml.class)
public class CertificateExaminationActivity extends BaseShopActivity<ShopContract.CertificateView,ShopContract.CertificatePresenter> implements ShopContract.CertificateView {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.topRelative)
    RelativeLayout topRelative;
    @BindView(R2.id.mTimeImg)
    ImageView mTimeImg;
    @BindView(R2.id.mTotalTime)
    TextView mTotalTime;
    @BindView(R2.id.mRecycle)
    RecyclerView mRecycle;
    @BindView(R2.id.mBottomCardLinear)
    LinearLayout mBottomCardLinear;

    /**
     * This is the index of the current page in mList. Only the previous/next buttons change it,
     * and they keep it within 0 to mList.size() - 1.
     */
    private int position = 0;
    /**
     * These are the question beans wrapped by the adapter pages. Grading reads the selection state
     * they carry at submit time.
     */
    private List<PracticeEetExamsBean.DataBean.ListBean> dataList;
    private PracticeEetExamsBean.DataBean.ExamsBean exams;
    private CertificateAdapter adapter;
    /**
     * Holds type 1 entries, one per question, and after submission a single type 2 parse entry
     * appended at the end.
     */
    private List<CertificateAdapterBean> mList = new ArrayList<>();
    @BindView(R2.id.next_bt)
    TextView nextBt;
    @BindView(R2.id.last_bt)
    TextView lastBt;
    @BindView(R2.id.paperBt)
    TextView mPaperBt;
    /**
     * timeFormat
     * mTotalTime
     * 答题已用秒数
     */
    private int timeFormat;
    private Timer timer;
    /**
     * Because this handler is static, it is shared across instances. Every use checks it for null,
     * since it is cleared when the exam ends or the screen is destroyed.
     */
    private static Handler startTimehandler = null;

    /**
     * Reset to zero on every confirmed submission before being summed again.
     */
    int mScore = 0;
    private int practice_id;
    private CertificateExaminationActivity mActivity;
    private int pagePosition = 0;

    /**
     * Set only by the retake button. It makes onDestroy leave the timer and handler alone while
     * the same screen is relaunched.
     */
    private boolean restart = false;

    /**
     * Chosen before showTypeWindow; both the dialog text and the confirm action read it, and state
     * 3 has no confirm action.
     */
    private int mAnswerType = 0;//0未答完交卷；1答完交卷；2返回；3最后一题；4已交卷；


    private List<CertificateSubmitBean>submitBeanList = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.certificate_examination_layout_page;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mActivity = CertificateExaminationActivity.this;
        //顶部
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After submission, the back arrow closes the screen directly, with no
                // confirmation.
                if(mAnswerType == 4){
                    finish();
                }else {
                    mAnswerType = 2;
                    showTypeWindow();
                }
            }
        });
        myTitleBar.setTitle("证书考试");
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);

        // Timing starts when the views are set up, before the questions have loaded.
        initTime();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!restart) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
        if (!restart) {
            if (startTimehandler != null) {
                startTimehandler.removeCallbacksAndMessages(null);
                startTimehandler = null;
            }
        }
    }

    private void initTime() {
        // The no-argument Handler constructor binds to the looper of the calling thread, here the
        // UI thread, so handleMessage can touch views.
        if (startTimehandler == null) {
            startTimehandler = new Handler() {
                @Override
                //当有消息发送出来的时候执行
                public void handleMessage(Message msg) {
                    if (mTotalTime != null) {
                        mTotalTime.setText((String) msg.obj);
                    }
                }
            };
        }
        if (timer == null) {
            timer = new Timer();
        }
        // A zero delay makes the first tick run at once, so the display shows 00:00:01 almost
        // immediately. For example, timeFormat 3725 formats as 01:02:05.
        timer.scheduleAtFixedRate(
                new TimerTask() {
                    @Override
                    public void run() {
                        timeFormat++;
                        int hour = timeFormat / 3600;
                        int minute = timeFormat % 3600 / 60;
                        int second = timeFormat % 60;
                        String formatTime = String.format("%02d:%02d:%02d", hour, minute, second);
                        Message msg = new Message();
                        msg.obj = formatTime;
                        // The task runs on the Timer's own thread, and the handler may have been
                        // cleared by the time it fires.
                        if (startTimehandler != null) {
                            startTimehandler.sendMessage(msg);
                        }
                    }
                }, 0L, 1000L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    protected void initData() {
        // If the extra is missing, -1 is used, and that value is passed to the presenter
        // unchanged.
        practice_id = getIntent().getIntExtra("practice_id", -1);
        adapter = new CertificateAdapter(mList);
        // Swiping is disabled, so pages change only through scrollToPosition in onViewClicked.
        LinearLayoutManager mManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mRecycle.setLayoutManager(mManager);
        mRecycle.setAdapter(adapter);
        getMvpPresenter().practiceEetExams(practice_id);
    }


    @Override
    public void getPracticeEetExams(PracticeEetExamsBean.DataBean result) {
        if (result != null) {

            // If the list is empty or exams is missing, nothing is added and no pages are shown.
            if (result.getList() != null && result.getList().size() > 0){
                if (result.getExams() != null){
                    exams = result.getExams();
                    dataList = result.getList();

                    for (int i = 0;i < dataList.size();i++){
                        PracticeEetExamsBean.DataBean.ListBean listBean = dataList.get(i);
                        CertificateAdapterBean certificateAdapterBean = new CertificateAdapterBean(listBean,1);
                        mList.add(certificateAdapterBean);
                    }

                    adapter.setExams(exams);
                    adapter.notifyDataSetChanged();
                }
            }

        }
    }

    @Override
    public void submitAnswer(SubmiAnswerBean.DataBean result) {
        if (result != null){
            //答题结束，回调参数，获取解析，展示解析
            getMvpPresenter().getQuestionParse(result.getUser_exa_id());
        }
    }

    @Override
    public void getQuestionParse(QuestionParseBean.DataBean result) {
        if (result != null){
            // Type 2 marks the parse page, which is added after all question pages.
            CertificateAdapterBean adapterBean = new CertificateAdapterBean(result,2);
            mList.add(adapterBean);
            adapter.notifyDataSetChanged();
            mRecycle.scrollToPosition(mList.size() - 1);

            // State 4 hides the timer and navigation, stops the timer for good, and lets both back
            // actions close the screen.
            mAnswerType = 4;
            topRelative.setVisibility(View.GONE);
            mBottomCardLinear.setVisibility(View.GONE);

            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (startTimehandler != null) {
                startTimehandler.removeCallbacksAndMessages(null);
                startTimehandler = null;
            }

            adapter.setOnclick(new CertificateAdapter.Onclick() {
                @Override
                public void onButtonClickListener(View view) {
                    //重新作答
                    restart = true;
                    // The current intent is reused, so the relaunched screen loads the same
                    // practice_id with a fresh timer count.
                    Intent intent = getIntent();
                    finish();
                    startActivity(intent);
                }
            });
        }
    }


    @OnClick({R2.id.last_bt, R2.id.next_bt,R2.id.paperBt})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.last_bt) {
            // The first page has no previous page, so the press is ignored.
            if(position == 0){
                return;
            }
            position--;
            // When the first page is reached again, the previous button is greyed and the bottom
            // bar gets its starting background.
            if (position == 0){
                mBottomCardLinear.setBackground(getResources().getDrawable(R.drawable.certificate_bt_bg));
                lastBt.setTextColor(0xff999999);
            }
            mRecycle.scrollToPosition(position);
            adapter.notifyItemChanged(position);
        } else if (view.getId() == R.id.next_bt) {
            lastBt.setTextColor(0xffcc331f);
            // On the last page, the button does not move; it opens the last-question dialog
            // instead.
            if (mList.size() - 1 == position){
                mAnswerType = 3;
                showTypeWindow();
                return;
            }else {
                position++;
                mRecycle.scrollToPosition(position);
                adapter.notifyItemChanged(position);
            }
            mBottomCardLinear.setBackground(getResources().getDrawable(R.drawable.certificate_true_bg));
        }else if (view.getId() == R.id.paperBt){
            // The choice depends only on the page position, not on selected options. For example,
            // with 10 pages at position 3, type 0 shows "还有6道题未做".
            if (mList.size() - 1 == position){
                mAnswerType = 1;
            }else {
                mAnswerType = 0;
            }
            showTypeWindow();
        }
    }


    private void showTypeWindow() {

        AlertDialog window = DialogUtil.getInstance().showCerContent(mActivity, R.layout.dialog_certificate_paper, new DialogUtil.ConfirmListener() {
            @Override
            public void getConfirm(View view) {

                // Cases 0 and 1 both submit, case 2 exits, and case 3 only closes the dialog.
                switch (mAnswerType){
                    case 0:
                    case 1:
                        // Nothing is submitted until the exam has loaded.
                        if (exams != null && dataList != null) {
                            mScore = 0;
                            submitBeanList.clear();
                            for (int i = 0; i < dataList.size(); i++) {
                                PracticeEetExamsBean.DataBean.ListBean listBean = dataList.get(i);
                                List<PracticeEetExamsBean.DataBean.ListBean.SelectdataBean> selectdata = listBean.getSelectdata();
                                String answer = listBean.getAnswer();
                                String finalAnswer = "";
                                //已经作答
                                for (int j = 0; j < selectdata.size(); j++) {
                                    PracticeEetExamsBean.DataBean.ListBean.SelectdataBean selectdataBean = selectdata.get(j);
                                    if (selectdataBean.isSelecate()) {
                                        String key = selectdataBean.getKey();
                                        if (answer.equals(key)) {
                                            finalAnswer = key;
                                            mScore += listBean.getScore();
                                        }
                                    }
                                }
                                CertificateSubmitBean submitBean = new CertificateSubmitBean(listBean.getId(),listBean.getAnswer(),finalAnswer,listBean.getScore());
                                submitBeanList.add(submitBean);
                            }
                            // The per-question results go as one JSON array, together with the
                            // elapsed seconds and the summed score.
                            getMvpPresenter().submitAnswer(new Gson().toJson(submitBeanList),timeFormat,mScore,exams .getExams_id(),practice_id);
                        }
                        break;
                    case 2:
                        finish();
                        break;
                }
            }
        });

        // The dialog text is set after the dialog is built, from the same mAnswerType that the
        // confirm callback reads later.
        TextView tx = window.findViewById(R.id.tx_subtitle);
        String txString = "";
        switch (mAnswerType){
            case 0:
                // The count of remaining pages is the number of pages after the current one.
                txString = "还有"+ (mList.size() - 1 - position) + "道题未做，确认交卷吗？";
                break;
            case 1:
                txString = "确认要交卷吗？";
                break;
            case 2:
                txString = "还没有完成答题，确认要退出吗？";
                break;
            case 3:
                txString = "当前已经是最后一题";
                break;
        }
        tx.setText(txString);
    }

    @Override
    public void onBackPressed() {
        // Until submission, the system back key is consumed and does nothing.
        if (mAnswerType == 4){
            finish();
        }
    }
}
