/*
 * Shows a ranking screen with a title bar and back action, three radio buttons that pick a ranking
 * period, the current user's own row, a podium of up to three top entries and a list of everyone
 * after them. Selecting a button stores a period code in type, recolors the buttons and asks the
 * presenter for that period. initData makes the first request with the default code 1. The
 * presenter answers through getBateRankingData, which fills the user row, hides every podium slot,
 * re-shows only the slots that have data and hands the remaining entries to the adapter that
 * initRecycler creates.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.view.CircleImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.MyBateRankingAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.BateRankingBean;
import com.valmetec.module_my.presenter.MyBateRankingPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：拍打排行
 */
@CreatePresenterAnnotation(MyBateRankingPresenter.class)
public class RankingActivity extends BaseMyInfoActivity<MyInfoContract.MyBateRankingView, MyBateRankingPresenter> implements MyInfoContract.MyBateRankingView {

    /**
     * Each field below is filled by RankingActivity_ViewBinding using the id in its annotation;
     * that id must exist in activity_ranking with a matching view type, or binding throws.
     */
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tv)
    TextView tv;
    @BindView(R2.id.radio_group)
    RadioGroup radio_group;
    @BindView(R2.id.taday_rb)
    RadioButton taday_rb;
    @BindView(R2.id.last_day_rb)
    RadioButton last_day_rb;
    @BindView(R2.id.month_rb)
    RadioButton month_rb;
    @BindView(R2.id.two_img)
    CircleImageView two_img;
    /**
     * The id is one_image while the field is one_img; the two names differ.
     */
    @BindView(R2.id.one_image)
    CircleImageView one_img;
    @BindView(R2.id.san_img)
    CircleImageView san_img;
    @BindView(R2.id.two_text)
    TextView two_text;
    @BindView(R2.id.one_text)
    TextView one_text;
    @BindView(R2.id.san_text)
    TextView san_text;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.state)
    TextView state;
    @BindView(R2.id.head)
    GlideImageView head;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.number_bt)
    TextView number_bt;
    @BindView(R2.id.hint1)
    ImageView hint1;
    @BindView(R2.id.one_text_times)
    TextView oneTextTimes;
    @BindView(R2.id.hint2)
    ImageView hint2;
    @BindView(R2.id.san_text_times)
    TextView sanTextTimes;
    @BindView(R2.id.hint3)
    ImageView hint3;
    @BindView(R2.id.two_text_times)
    TextView twoTextTimes;
    @BindView(R2.id.san_lin)
    LinearLayout sanLin;

    /**
     * Created in initRecycler and filled in getBateRankingData; it is null until initRecycler has
     * run.
     */
    private MyBateRankingAdapter mybaterankingadapter;
    /**
     * Period code sent to the presenter: 1 for taday_rb, 2 for last_day_rb and 3 for any other
     * checked id. It starts at 1 to match taday_rb being highlighted in initView.
     */
    private int type=1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);


    }

    @Override
    public int setLayoutId() {

        return R.layout.activity_ranking;
    }

    /**
     * Uses the bound views, so it must run after binding; it sets up the title bar, then the
     * period buttons, then the list.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.white));
        myTitleBar.setTitle("拍打排行");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_write);
        // The back image only closes this screen.
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Calls the no-argument overload, not itself; initRecycler follows so the adapter exists
        // before any ranking data arrives.
        initView();
        initRecycler();
    }

    private void initView() {
        // Highlights taday_rb at start to match the initial type of 1, because the listener
        // recolors only when the checked button changes.
        taday_rb.setTextColor(getResources().getColor(R.color.bate_button_ture));
        last_day_rb.setTextColor(getResources().getColor(R.color.white));
        month_rb.setTextColor(getResources().getColor(R.color.white));

        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's checked id rather than the checkedId argument. Any id other
                // than the first two, month_rb included, falls through to type 3.
                if (group.getCheckedRadioButtonId()==R.id.taday_rb){
                    type=1;
                    taday_rb.setTextColor(getResources().getColor(R.color.bate_button_ture));
                    last_day_rb.setTextColor(getResources().getColor(R.color.white));
                    month_rb.setTextColor(getResources().getColor(R.color.white));
                }else if (group.getCheckedRadioButtonId()==R.id.last_day_rb){
                    type=2;
                    taday_rb.setTextColor(getResources().getColor(R.color.white));
                    last_day_rb.setTextColor(getResources().getColor(R.color.bate_button_ture));
                    month_rb.setTextColor(getResources().getColor(R.color.white));
                }else {
                    type=3;
                    taday_rb.setTextColor(getResources().getColor(R.color.white));
                    last_day_rb.setTextColor(getResources().getColor(R.color.white));
                    month_rb.setTextColor(getResources().getColor(R.color.bate_button_ture));
                }
                // Refetches on every change. Tapping the button that is already checked sends no
                // new request, because RadioGroup reports only changes.
                getMvpPresenter().getBateRankingList(type);
            }
        });



    }

    @Override
    protected void initData() {
        // The first load uses the current type, which is 1 unless a radio change has already run.
        getMvpPresenter().getBateRankingList(type);
    }

    /**
     * Returns this activity as its concrete type; initRecycler uses it as the Context for the
     * layout manager and the header.
     */
    @Override
    public RankingActivity getThis() {
        return this;
    }

    @Override
    public void getBateRankingData(BateRankingBean.DataBean data) {
        // A null payload leaves the previous screen as it was, podium and list included.
        if (data==null){
            return;
        }
        // current_user is read without a null check, so a non-null payload must carry it.
        BateRankingBean.DataBean.CurrentUserBean current_user = data.getCurrent_user();
        state.setText(current_user.getRank());
        head.loadCircle(current_user.getAvatar());
        name.setText(current_user.getTruename());
        // Appends the count suffix to the number; for example, a sum_time of 12 shows as 12次.
        number_bt.setText(current_user.getSum_time()+"次");

        // Entries are used in list order: index 0 goes to the one_ slot, 1 to two_, 2 to san_ and
        // the rest to the adapter. The list must be non-null.
        List<BateRankingBean.DataBean.RankBean> list=data.getRank();
        List<BateRankingBean.DataBean.RankBean> showList=new ArrayList<>();
        // Hides every slot first so a shorter list after a longer one leaves no stale entries.
        // INVISIBLE keeps each slot's space, so the layout does not shift.
        noVisibleAll();
        // Example: with 5 entries, indices 0 to 2 fill the podium and subList(3, 5) passes entries
        // 3 and 4 to the list.
        if (list.size()>=3){
            one_img.setVisibility(View.VISIBLE);
            hint1.setVisibility(View.VISIBLE);
            one_text.setVisibility(View.VISIBLE);
            oneTextTimes.setVisibility(View.VISIBLE);


            two_img.setVisibility(View.VISIBLE);
            hint2.setVisibility(View.VISIBLE);
            two_text.setVisibility(View.VISIBLE);
            twoTextTimes.setVisibility(View.VISIBLE);


            san_img.setVisibility(View.VISIBLE);
            hint3.setVisibility(View.VISIBLE);
            san_text.setVisibility(View.VISIBLE);
            sanTextTimes.setVisibility(View.VISIBLE);

            Glide.with(this).load(list.get(0).getAvatar()).into(one_img);
            one_text.setText(list.get(0).getTruename());
            oneTextTimes.setText(list.get(0).getSum_time()+"次");

            Glide.with(this).load(list.get(1).getAvatar()).into(two_img);
            two_text.setText(data.getRank().get(1).getTruename());
            twoTextTimes.setText(list.get(1).getSum_time()+"次");

            Glide.with(this).load(list.get(2).getAvatar()).into(san_img);
            san_text.setText(list.get(2).getTruename());
            sanTextTimes.setText(list.get(2).getSum_time()+"次");

            // subList is a view backed by list, not a separate copy.
            showList = list.subList(3,list.size());
        }else if (list.size()==2){
            one_img.setVisibility(View.VISIBLE);
            hint1.setVisibility(View.VISIBLE);
            one_text.setVisibility(View.VISIBLE);
            oneTextTimes.setVisibility(View.VISIBLE);


            two_img.setVisibility(View.VISIBLE);
            hint2.setVisibility(View.VISIBLE);
            two_text.setVisibility(View.VISIBLE);
            twoTextTimes.setVisibility(View.VISIBLE);

            Glide.with(this).load(list.get(0).getAvatar()).into(one_img);
            one_text.setText(list.get(0).getTruename());
            oneTextTimes.setText(list.get(0).getSum_time()+"次");

            Glide.with(this).load(list.get(1).getAvatar()).into(two_img);
            two_text.setText(data.getRank().get(1).getTruename());
            twoTextTimes.setText(list.get(1).getSum_time()+"次");

            showList = list.subList(2,list.size());
        }else if (list.size()==1){
            one_img.setVisibility(View.VISIBLE);
            hint1.setVisibility(View.VISIBLE);
            one_text.setVisibility(View.VISIBLE);
            oneTextTimes.setVisibility(View.VISIBLE);

            Glide.with(this).load(list.get(0).getAvatar()).into(one_img);
            one_text.setText(list.get(0).getTruename());
            oneTextTimes.setText(list.get(0).getSum_time()+"次");

            showList = list.subList(1,list.size());
        }





        // With 0 entries no branch runs: the podium stays hidden and showList is still the empty
        // ArrayList. This throws if initRecycler has not run yet.
        mybaterankingadapter.setNewData(showList);


    }

    /**
     * Resets all twelve podium views, which are the image, hint, name and count of each of the
     * one_, two_ and san_ slots.
     */
    private void noVisibleAll() {
        one_img.setVisibility(View.INVISIBLE);
        hint1.setVisibility(View.INVISIBLE);
        one_text.setVisibility(View.INVISIBLE);
        oneTextTimes.setVisibility(View.INVISIBLE);

        two_img.setVisibility(View.INVISIBLE);
        hint2.setVisibility(View.INVISIBLE);
        two_text.setVisibility(View.INVISIBLE);
        twoTextTimes.setVisibility(View.INVISIBLE);


        san_img.setVisibility(View.INVISIBLE);
        hint3.setVisibility(View.INVISIBLE);
        san_text.setVisibility(View.INVISIBLE);
        sanTextTimes.setVisibility(View.INVISIBLE);
    }

    private void initRecycler(){

        // LinearLayoutManager defaults to a vertical list.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());

        recyclerView.setLayoutManager(layoutManager);

        mybaterankingadapter = new MyBateRankingAdapter();

        recyclerView.setAdapter(mybaterankingadapter);

        ClassicsHeader classicsHeader = new ClassicsHeader(getThis());

        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);


    }

}
