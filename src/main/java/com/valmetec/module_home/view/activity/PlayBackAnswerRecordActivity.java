/*
 * Runs a timed practice quiz and collects one answer per question for submission. initData asks
 * the presenter for the questions of practice_id, and getPlayBackAswerRecordData stores them,
 * seeds jsonList with one empty entry per question id and shows the question at position 0. showTi
 * rebuilds the option views for one question and restores its saved answer from jsonList, and the
 * option listeners write the picked keys and the earned score back into that entry. The next and
 * previous buttons move position and call showTi. Commit totals the scores, counts blank answers
 * and, once confirmed, sends jsonList as JSON with the seconds counted by showTimer; the commit
 * result then routes to the report screen.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.DensityUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.ComitAnswerBean;
import com.valmetec.module_home.module.bean.CommitAnswerBean;
import com.valmetec.module_home.module.bean.PlayBackAnswerTiBean;
import com.valmetec.module_home.presenter.PlayBackAnswerRecordPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The annotation names PlayBackAnswerRecordPresenter as the presenter type that getMvpPresenter
 * returns here.
 */
@CreatePresenterAnnotation(PlayBackAnswerRecordPresenter.class)
public class PlayBackAnswerRecordActivity extends BaseHomeActivity<IHomeContract.PlayBackAnswerRecordView, PlayBackAnswerRecordPresenter>
        implements IHomeContract.PlayBackAnswerRecordView {
    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.number)
    TextView number;
    @BindView(R2.id.number_zong)
    TextView number_zong;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.ti_infor)
    TextView ti_infor;
    @BindView(R2.id.bottom)
    LinearLayout bottom;
    @BindView(R2.id.type)
    RoundTextView type;
    @BindView(R2.id.time_hours)
    TextView time_hours;
    @BindView(R2.id.time_fen)
    TextView time_fen;
    @BindView(R2.id.time_miao)
    TextView time_miao;
    /**
     * Index into list of the question on screen; onViewClicked keeps it between 0 and list.size()
     * - 1.
     */
    private int position = 0;

    /**
     * Stays null until the load callback runs, and navigation reads it directly.
     */
    private List<PlayBackAnswerTiBean.DataBean.ListBean> list;
    /**
     * Commit returns early while this is null, so it cannot submit before the questions have
     * loaded.
     */
    private PlayBackAnswerTiBean.DataBean.ExamsBean exams;
    private int practice_id;
    /**
     * Id of the question on screen, as a string; listeners use it to find the matching jsonList
     * entry.
     */
    private String id_2 = "";
    /**
     * Keys picked for the question on screen. For multiple choice it is a plain concatenation such
     * as "CA", in the order the boxes were checked. Navigation resets it to "".
     */
    private String answer = "";
    /**
     * Score earned by the current answer, as a string: the question's score when it is right, "0"
     * otherwise.
     */
    private String score = "";
    /**
     * One entry per question, in list order, with answer and score starting as "". It is the array
     * serialized on commit and the only place showTi restores selections from.
     */
    private ArrayList<ComitAnswerBean> jsonList = new ArrayList<ComitAnswerBean>();
    private boolean isAdd = true;

    @BindView(R2.id.radio)
    RadioGroup radio;
    @BindView(R2.id.check)
    LinearLayout check;

    private Timer timer;
    /**
     * Seconds, minutes and hours shown by the clock; miao_zong is the running total of seconds
     * sent on commit.
     */
    private int time_s = 0;
    private int time_m = 0;
    private int time_h = 0;
    private int miao_zong = 0;
    /**
     * Both are zeroed and recomputed on every commit tap.
     */
    private int score_zong = 0;
    private int no_ti = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);

        StatusBar.setTransparent(this);//设置状态栏背景透明
        StatusBar.setTextDark(this, true);//设置状态栏字体颜色
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_play_back_answer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        myTitleBar.setImmersive(true);//沉浸式状态栏
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.white));
        myTitleBar.setTitle("答题练习");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_write);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The screen closes only after the dialog is confirmed. The timer is cancelled so
                // ticks stop posting to the closed screen.
                DialogUtil.getInstance().showPlayBackSubmit(getThis(), R.layout.dailog_play_back_answer,
                        "还没有完成答题，确认要退出吗？", new DialogUtil.ConfirmListener() {
                            @Override
                            public void getConfirm(View confirm) {
                                finish();
                                timer.cancel();
                            }
                        });

            }
        });


        // The clock starts when the views are set up, before the questions arrive.
        showTimer();
    }

    @Override
    protected void initData() {
        // A missing extra gives practice_id 0, which is passed to the presenter as is.
        practice_id = getIntent().getIntExtra("practice_id", 0);
        getMvpPresenter().getPlayBackAswer(practice_id);
    }

    @Override
    public PlayBackAnswerRecordActivity getThis() {
        return PlayBackAnswerRecordActivity.this;
    }

    /**
     * Presenter callback with the loaded exam. position is still 0 here, so the first question is
     * shown.
     */
    @Override
    public void getPlayBackAswerRecordData(PlayBackAnswerTiBean.DataBean result) {
        if (result == null) {
            return;
        }

        exams = result.getExams();
        list = result.getList();
        PlayBackAnswerTiBean.DataBean.ListBean listBean = list.get(position);

        number_zong.setText(list.size() + "");
        name.setText(exams.getExam_name());

        // Seeds the answer sheet: ids 7 and 9 give entries ("7","","") and ("9","",""), so every
        // question is submitted even if never answered.
        for (int s = 0; s < list.size(); s++) {
            ComitAnswerBean comitAnswerBean = new ComitAnswerBean(list.get(s).getId() + "", "", "");
            jsonList.add(comitAnswerBean);
        }

        showTi(listBean);
    }

    @Override
    public void getPlayBackAswerRecordCommit(CommitAnswerBean.DataBean result) {
        if (result == null) {
            return;
        }

        // Looks up IHomeProvider through ARouter by path; a null result skips navigation without
        // any message.
        IHomeProvider service = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
        if (service != null) {
            service.goPlayBackAnswerReportActivity(getThis(), result.getUser_exa_id(), practice_id);
        }
    }

    private void showTi(PlayBackAnswerTiBean.DataBean.ListBean data_2) {

        // Both containers are cleared because only one of them is visible for a given question
        // type.
        check.removeAllViews();
        radio.removeAllViews();
        PlayBackAnswerTiBean.DataBean.ListBean listBean = data_2;
        String saved = "";
        // Finds the stored answer for this question. For multiple choice it is in the comma form,
        // for example "A,C".
        for (ComitAnswerBean bean : jsonList) {
            if (bean.getId().equals(listBean.getId() + "")) {
                saved = bean.getAnswer();
            }
        }
        ti_infor.setText(listBean.getQuestion());
        // Shows "3/" next to number_zong, which holds the total count, so together they read as 3
        // of n.
        number.setText((position + 1) + "/");
        // Type codes: "1" single choice, "2" multiple choice, "3" true/false. Any other value
        // keeps the previous label and builds no options.
        if (listBean.getType().equals("1")) {
            type.setText("单选");
        } else if (listBean.getType().equals("2")) {
            type.setText("多选");
        } else if (listBean.getType().equals("3")) {
            type.setText("判断");
        }
        List<PlayBackAnswerTiBean.DataBean.ListBean.SelectdataBean> selectdata = listBean.getSelectdata();
        // Single choice and true/false both use the RadioGroup, so only one key can be picked.
        if (listBean.getType().equals("1") || listBean.getType().equals("3")) {
            check.setVisibility(View.GONE);
            radio.setVisibility(View.VISIBLE);
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, DensityUtils.dp2px(this, 12), 0, 0);

            // id_2 and score are set before the listeners attach, because the listeners read them.
            id_2 = listBean.getId() + "";
            score = "0";
            for (int i = 0; i < selectdata.size(); i++) {
                RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.item_play_back_answer_radiobutton, null, false);
                radioButton.setText(selectdata.get(i).getKey() + "." + selectdata.get(i).getValue());
                PlayBackAnswerTiBean.DataBean.ListBean.SelectdataBean selectdataBean = selectdata.get(i);

                // Acts only on the newly checked button and ignores the unchecked sibling. Full
                // score is given only when the key equals the stored answer exactly, for example
                // key "B" against answer "B"; anything else scores "0".
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            answer = selectdataBean.getKey();
                            String answer_a = listBean.getAnswer();
                            if (answer.equals(answer_a)) {
                                score = listBean.getScore();
                            } else {
                                score = "0";
                            }
                            for (int s = 0; s < jsonList.size(); s++) {
                                if (jsonList.get(s).getId().equals(id_2)) {
                                    jsonList.get(s).setScore(score);
                                    jsonList.get(s).setAnswer(answer);
                                }
                            }
                            Gson gson = new Gson();
                            String jsonArray = gson.toJson(jsonList);
                            Log.i("erttgfdssaassdsdsd", "onCheckedChanged: " + jsonArray);
                        }
                    }
                });
                // The listener is attached before setChecked runs, so restoring a saved key fires
                // it again. That puts the same answer and score back into jsonList and into the
                // answer field.
                radio.addView(radioButton, layoutParams);
                if (selectdataBean.getKey().equals(saved)) {
                    radioButton.setChecked(true);
                }
            }
        } else if (listBean.getType().equals("2")) {
            check.setVisibility(View.VISIBLE);
            radio.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, DensityUtils.dp2px(this, 12), 0, 0);
            id_2 = listBean.getId() + "";
            score = "0";
            for (int i = 0; i < selectdata.size(); i++) {
                CheckBox checkBox = (CheckBox) LayoutInflater.from(this).inflate(R.layout.item_play_back_answer_checkbox, null, false);
                checkBox.setText(selectdata.get(i).getKey() + "." + selectdata.get(i).getValue());
                PlayBackAnswerTiBean.DataBean.ListBean.SelectdataBean selectdataBean = selectdata.get(i);

                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Keeps answer as the set of checked keys. Checking C and then A gives
                        // "CA"; then unchecking C removes it and leaves "A".
                        if (isChecked) {
                            if (answer.equals("")) {
                                answer = selectdataBean.getKey();
                            } else {
                                answer = answer + selectdataBean.getKey();
                            }
                        } else {
                            if (answer.contains(selectdataBean.getKey())) {
                                answer = answer.replace(selectdataBean.getKey(), "");
                            }

                        }

                        String answer_a = listBean.getAnswer();
                        // Keys compare sorted and without the commas of the stored form.
                        char[] picked = answer.toCharArray();
                        Arrays.sort(picked);
                        // Example: answer "CA" sorts to "AC", the stored "A,C" becomes "AC", they
                        // match, and the question's full score is used.
                        if (new String(picked).equals(answer_a.replace(",", ""))) {
                            score = listBean.getScore();
                        } else {
                            score = "0";
                        }
                        // Stores the answer in the same sorted comma form that showTi splits on
                        // restore, so "CA" is saved as "A,C".
                        for (int s = 0; s < jsonList.size(); s++) {
                            if (jsonList.get(s).getId().equals(id_2)) {
                                //对字符串中字符进行排序
                                char[] chars = answer.toCharArray();//将字符串转为字符数组
                                Arrays.sort(chars);//对字符数组按照升序排序
                                StringBuilder st = new StringBuilder();
                                for (int u = 0; u < chars.length; u++) {//遍历按照升序排序好的字符数组，并拼接成字符串
                                    if (u == chars.length - 1) {//判断是否为chars数组的最后一个元素，如果是就不拼接“,”了
                                        st.append(chars[u]);
                                    } else {
                                        st.append(chars[u] + ",");
                                    }
                                }
                                Log.i("排序", "onCheckedChanged: " + st);

                                jsonList.get(s).setAnswer(st + "");
                                jsonList.get(s).setScore(score);
                            }
                        }
                        Gson gson = new Gson();
                        String jsonArray = gson.toJson(jsonList);
                        Log.i("erttgfdssaassdsdsd", "onCheckedChanged: " + jsonArray);
                        Log.i("erttgfdssaassdsdsdaaa", "onCheckedChanged: " + answer);
                    }
                });
                check.addView(checkBox, layoutParams);
                // Saved "A,C" splits into A and C. Each setChecked fires the listener, which
                // rebuilds answer from the "" that navigation left, and the score is recomputed.
                if (Arrays.asList(saved.split(",")).contains(selectdataBean.getKey())) {
                    checkBox.setChecked(true);
                }
            }


        }
    }


    /**
     * Handles the next, previous and submit buttons.
     */
    @OnClick({R2.id.next_one, R2.id.up_one, R2.id.commit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.next_one) {
            // The per-question fields are cleared before moving so the next showTi starts from an
            // empty answer.
            id_2 = "";
            answer = "";
            score = "";
            position++;
            if (position <= list.size() - 1) {
                PlayBackAnswerTiBean.DataBean.ListBean listBean = list.get(position);
                showTi(listBean);
            } else {
                // Stepping past the last question is undone. The dialog's confirm does nothing,
                // and no new question is shown.
                position--;
                DialogUtil.getInstance().showPlayBackSubmit(getThis(), R.layout.dailog_play_back_answer,
                        "当前已经是最后一题", new DialogUtil.ConfirmListener() {
                            @Override
                            public void getConfirm(View confirm) {

                            }
                        });
            }
            // The bottom bar uses next_bg for any question after the first and next_bg_hui on the
            // first.
            if (position > 0) {
                bottom.setBackground(getResources().getDrawable(R.drawable.next_bg));
            } else {
                bottom.setBackground(getResources().getDrawable(R.drawable.next_bg_hui));
            }
        } else if (view.getId() == R.id.up_one) {
            id_2 = "";
            answer = "";
            score = "";
            // Moving back from position 1 lands on 0 and takes the else branch. Moving back from 0
            // gives -1, which is clamped to 0, so the first question is rebuilt either way.
            position--;

            if (position > 0) {

                PlayBackAnswerTiBean.DataBean.ListBean listBean = list.get(position);
                showTi(listBean);
                bottom.setBackground(getResources().getDrawable(R.drawable.next_bg));
            } else {
                position = 0;
                PlayBackAnswerTiBean.DataBean.ListBean listBean = list.get(position);
                showTi(listBean);
                bottom.setBackground(getResources().getDrawable(R.drawable.next_bg_hui));
            }
        } else if (view.getId() == R.id.commit) {
            if (exams == null) {
                return;
            }
            score_zong = 0;
            no_ti = 0;
            // Adds every non-empty score as an int and counts blank answers. Scores "5", "0" and
            // "" give score_zong 5; if the third answer is blank, no_ti is 1.
            for (int e = 0; e < jsonList.size(); e++) {
                String score_state = jsonList.get(e).getScore();
                if (!score_state.equals("")) {
                    int score_1 = Integer.parseInt(score_state);
                    score_zong = score_zong + score_1;
                }
                if (jsonList.get(e).getAnswer().equals("")) {
                    no_ti++;

                }
            }

            Gson gson = new Gson();
            String jsonArray = gson.toJson(jsonList);
            int exams_id = exams.getExams_id();
            String title = "";
            // With no blank answers the plain confirmation is used; otherwise the prompt states
            // how many are left.
            if (no_ti == 0) {
                title = "确认要交卷吗？";
            } else {
                title = "还有" + no_ti + "题未做，确认要交卷吗？";
            }

            DialogUtil.getInstance().showPlayBackSubmit(getThis(), R.layout.dailog_play_back_answer,
                    title, new DialogUtil.ConfirmListener() {
                        @Override
                        public void getConfirm(View confirm) {
                            // jsonArray was serialized when the button was tapped. miao_zong is
                            // read when the dialog is confirmed, so the time includes any delay
                            // before confirming.
                            getMvpPresenter().commtiAnswer(jsonArray, score_zong + "", exams_id + "", practice_id + "", miao_zong + "");

                        }
                    });

        }

    }


    /**
     * The TimerTask runs on the Timer's own thread. runOnUiThread moves each tick to the main
     * thread, where the counters and TextViews are updated. After 61 ticks the clock shows minute
     * 01 and second 01. The minute and hour views change only when those values roll over.
     */
    private void showTimer() {
        timer = new Timer();

        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        time_s++;
                        miao_zong++;
                        if (time_s == 60) {
                            time_m++;
                            time_s = 0;
                            String seconds_2 = String.format("%02d", time_m);
                            time_fen.setText(seconds_2 + ".");

                        }
                        if (time_m == 60) {
                            time_h++;
                            time_m = 0;
                            String seconds_3 = String.format("%02d", time_h);
                            time_hours.setText(seconds_3 + ".");
                        }

                        String seconds = String.format("%02d", time_s);
                        time_miao.setText(seconds);


                    }

                });
            }
        }, 0, 1000);//此表达式会在延迟0毫秒后执行一次run中的程序，接着每隔1000毫秒再重复执行run中的程序。

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops the one-second ticks from posting to a destroyed activity.
        timer.cancel();
    }
}
