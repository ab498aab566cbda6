/*
 * Reviews a finished practice session one question at a time, showing each question's options, the
 * correct answer, the user's answer and an explanation. initData reads the practice log id and a
 * mode from the intent and asks the presenter for the session's questions. The presenter's
 * callback copies either every question (mode 1) or only those marked "error" (mode 2) into lists,
 * shows the total and draws the first one. showTi redraws the question at the current position,
 * building read-only radio buttons for types "1" and "3" or check boxes for type "2", each
 * coloured by the correct and user answers. The next and previous buttons move position through
 * lists, keep it within range and change the bottom bar's background to show whether an earlier
 * question exists.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.valmetec.module_home.module.bean.PlayBackAnswerErrorInforBean;
import com.valmetec.module_home.presenter.PlayBackAnswerErrorInforPresenter;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(PlayBackAnswerErrorInforPresenter.class)
public class PlayBackAnswerErrorInforActiciy extends BaseHomeActivity<IHomeContract.PlayBackAnswerErrorInforView, PlayBackAnswerErrorInforPresenter> implements IHomeContract.PlayBackAnswerErrorInforView {
    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.number)
    TextView number;
    @BindView(R2.id.number_zong)
    TextView number_zong;
    @BindView(R2.id.type)
    RoundTextView type;
    @BindView(R2.id.ti_infor)
    TextView ti_infor;
    @BindView(R2.id.check)
    LinearLayout check;
    @BindView(R2.id.radio)
    RadioGroup radio;
    @BindView(R2.id.ture_answer)
    TextView ture_answer;
    @BindView(R2.id.my_answer)
    TextView my_answer;
    @BindView(R2.id.answer_infor)
    TextView answer_infor;
    @BindView(R2.id.bottom)
    LinearLayout bottom;
    @BindView(R2.id.infor_icon)
    ImageView infor_icon;

    /**
     * Index into lists of the question on screen; showTi uses it for the "n/" counter, and the
     * buttons keep it between 0 and the last index.
     */
    private int position = 0;
    /**
     * Holds only the questions picked for the chosen mode, in server order; the buttons and
     * counters all work on this list, not on questions.
     */
    private List<PlayBackAnswerErrorInforBean.DataBean.QuestionsBean> lists = new ArrayList<>();
    private List<PlayBackAnswerErrorInforBean.DataBean.QuestionsBean> questions;

    private int practice_log_id;
    private int infor_type;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place when the base class's
        // onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_play_back_answer_error_infor_acticiy;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.white));
        myTitleBar.setTitle("错误解析");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_write);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // A missing extra reads as 0; a type of 0 matches neither branch in the callback, so lists
        // stays empty, the total shows 0 and no question is drawn.
        practice_log_id = getIntent().getIntExtra("practice_log_id", 0);
        infor_type = getIntent().getIntExtra("type", 0);
        getMvpPresenter().getPlayBackAswerErrorInfor(practice_log_id);


    }

    @Override
    public PlayBackAnswerErrorInforActiciy getThis() {
        return PlayBackAnswerErrorInforActiciy.this;
    }

    @Override
    public void getPlayBackAswerErrorInforData(PlayBackAnswerErrorInforBean.DataBean result) {
        if (result == null) {
            return;
        }

        questions = result.getQuestions();

        // Each question is checked against both modes; any other mode value adds nothing. Example:
        // 5 questions of which 2 have is_pass "error" give lists sizes of 2 in mode 2 and 5 in
        // mode 1.
        for (int i = 0; i < questions.size(); i++) {
            //类型  1:全部   2:错题
            if (infor_type == 2) {

                if (questions.get(i).getIs_pass().equals("error")) {
                    lists.add(questions.get(i));
                }


            }

            if (infor_type == 1) {
                lists.add(questions.get(i));
            }
        }

        // Together with number, which shows position+1 followed by a slash, this reads like "1/2"
        // for the first of two questions.
        number_zong.setText(lists.size() + "");


        // Position is still 0 on the first response, so the first picked question is shown; with
        // no picked questions the screen keeps its layout defaults.
        if (lists.size() > 0) {
            PlayBackAnswerErrorInforBean.DataBean.QuestionsBean questionsBean = lists.get(position);
            showTi(questionsBean);
        }


    }


    private void showTi(PlayBackAnswerErrorInforBean.DataBean.QuestionsBean listBean) {

        // Options are rebuilt on every call; without clearing, the previous question's buttons
        // would stay above the new ones.
        check.removeAllViews();
        radio.removeAllViews();

        ti_infor.setText(listBean.getQuestion());
        number.setText(position + 1 + "/");

        // Only codes "1", "2" and "3" set the label; any other code leaves the previous question's
        // label text in place.
        if (listBean.getType().equals("1")) {
            type.setText("单选");
        } else if (listBean.getType().equals("2")) {
            type.setText("多选");
        } else if (listBean.getType().equals("3")) {
            type.setText("判断");
        }

        ture_answer.setText(listBean.getReal_answer());
        my_answer.setText(listBean.getUser_answer());
        answer_infor.setText(listBean.getDesc());

        // Any is_pass value other than "pass" shows the error icon.
        if (listBean.getIs_pass().equals("pass")) {
            infor_icon.setImageDrawable(getResources().getDrawable(R.drawable.infor_ture_icon));
        } else {
            infor_icon.setImageDrawable(getResources().getDrawable(R.drawable.infor_error_icon));
        }


        List<PlayBackAnswerErrorInforBean.DataBean.QuestionsBean.SelectdataBean> selectdata = listBean.getSelectdata();


        // Single choice and true/false share the radio layout, since each has exactly one answer
        // key.
        if (listBean.getType().equals("1") || listBean.getType().equals("3")) {
            check.setVisibility(View.GONE);
            radio.setVisibility(View.VISIBLE);

            // One params object with a 12 dp top margin, converted to pixels for the device, is
            // reused for every button.
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, DensityUtils.dp2px(PlayBackAnswerErrorInforActiciy.this, 12), 0, 0);

            for (int i = 0; i < selectdata.size(); i++) {
                RadioButton inflate = (RadioButton) LayoutInflater.from(PlayBackAnswerErrorInforActiciy.this).inflate(R.layout.item_play_back_answer_radiobutton, null, false);
                inflate.setText(selectdata.get(i).getKey() + "." + selectdata.get(i).getValue());
                // Disabled so the review can't be changed by tapping; only the colours carry
                // meaning.
                inflate.setEnabled(false);


                // The whole answer string is compared to each key. On a pass, the user's key is
                // coloured as correct; on a miss, the correct key is checked first, so it wins
                // over the user's key, which gets the error colour.
                if (listBean.getIs_pass().equals("pass")) {

                    //对
                    if (listBean.getUser_answer().equals(selectdata.get(i).getKey())) {
                        inflate.setTextColor(getResources().getColor(R.color.answer_ture));
                    } else {
                        inflate.setTextColor(getResources().getColor(R.color.textColor));
                    }

                } else {
                    //错了
                    if (listBean.getReal_answer().equals(selectdata.get(i).getKey())) {
                        //正确答案
                        inflate.setTextColor(getResources().getColor(R.color.answer_ture));
                    } else if (listBean.getUser_answer().equals(selectdata.get(i).getKey())) {
                        inflate.setTextColor(getResources().getColor(R.color.answer_error));
                    } else {
                        inflate.setTextColor(getResources().getColor(R.color.textColor));
                    }

                }
                radio.addView(inflate, layoutParams);
            }

        } else if (listBean.getType().equals("2")) {
            check.setVisibility(View.VISIBLE);
            radio.setVisibility(View.GONE);

            // Check boxes go into a LinearLayout, so they need LinearLayout params instead of the
            // RadioGroup ones used above.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, DensityUtils.dp2px(PlayBackAnswerErrorInforActiciy.this, 12), 0, 0);

            for (int i = 0; i < selectdata.size(); i++) {
                CheckBox inflate = (CheckBox) LayoutInflater.from(PlayBackAnswerErrorInforActiciy.this).inflate(R.layout.item_play_back_answer_checkbox, null, false);
                inflate.setText(selectdata.get(i).getKey() + "." + selectdata.get(i).getValue());
                // Every check box starts in the normal text colour and the checks below only
                // override it.
                inflate.setTextColor(getResources().getColor(R.color.textColor));

                // Multi-choice answers are matched with contains, so an answer like "AC" covers
                // keys "A" and "C". On a pass only the correct keys are coloured.
                if (listBean.getIs_pass().equals("pass")) {
                    if (listBean.getReal_answer().contains(selectdata.get(i).getKey())) {
                        inflate.setTextColor(getResources().getColor(R.color.answer_ture));
                    }
                } else {
                    // Example of a miss with correct "AC" and user "AB": A is in both and turns
                    // green, B is only in the user's answer and gets the error colour, C is only
                    // correct and turns green.
                    if (listBean.getReal_answer().contains(selectdata.get(i).getKey())) {
                        //正确答案
                        inflate.setTextColor(getResources().getColor(R.color.answer_ture));
                    }

                    if (listBean.getReal_answer().contains(selectdata.get(i).getKey()) && listBean.getUser_answer().contains(selectdata.get(i).getKey())) {
                        inflate.setTextColor(getResources().getColor(R.color.answer_ture));
                    }

                    if (!listBean.getReal_answer().contains(selectdata.get(i).getKey()) && listBean.getUser_answer().contains(selectdata.get(i).getKey())) {
                        inflate.setTextColor(getResources().getColor(R.color.answer_error));
                    }
                }
                check.addView(inflate, layoutParams);
            }

        }

    }


    /**
     * ButterKnife sends clicks from both buttons here, and the view id decides the direction.
     */
    @OnClick({R2.id.next_one, R2.id.up_one})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.next_one) {
            // Example with 3 questions at position 2: next makes it 3, which is past the last
            // index 2, so it goes back to 2 and the last-question dialog is shown without
            // redrawing.
            position++;
            if (position <= lists.size() - 1) {
                showTi(lists.get(position));
            } else {
                // stay on the last question
                position = lists.size() - 1;
                // The confirm listener is empty, so the dialog only informs and changes nothing.
                DialogUtil.getInstance().showPlayBackSubmit(getThis(), R.layout.dailog_play_back_answer, "当前已经是最后一题", new DialogUtil.ConfirmListener() {
                    @Override
                    public void getConfirm(View view) {
                    }
                });
            }

            // The bottom bar uses next_bg whenever an earlier question exists and next_bg_hui at
            // the first one.
            if (position > 0) {
                bottom.setBackground(getResources().getDrawable(R.drawable.next_bg));
            } else {
                bottom.setBackground(getResources().getDrawable(R.drawable.next_bg_hui));
            }

        } else if (view.getId() == R.id.up_one) {
            // Going back from index 0 (or from -1) clamps to 0 and redraws the first question. An
            // empty `lists` draws no question here.
            position--;
            // Example: from position 2, back shows index 1; from 1 it becomes 0, which falls to
            // the else branch and redraws the first question.
            if (position > 0) {
                showTi(lists.get(position));

                bottom.setBackground(getResources().getDrawable(R.drawable.next_bg));
            } else {
                position = 0;
                if (lists.size() > 0) {
                    showTi(lists.get(position));
                }
                bottom.setBackground(getResources().getDrawable(R.drawable.next_bg_hui));
            }
        }
    }
}
