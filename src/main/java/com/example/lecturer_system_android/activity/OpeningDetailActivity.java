/*
 * Shows lecture-session counts for one month of one class type and lets the user switch month from
 * a twelve-entry drop-down. The launching Intent supplies year, month and class_type, and
 * initRecycleDown builds the month list and sets course_month from them. initData sends
 * course_month through conferenceCountData, whose response fills courseTx and appends count rows
 * to mullList for openingAdapter. Picking another month updates course_month and
 * lastCheckPosition, calls initData again and hides the drop-down; tapping the month label toggles
 * the drop-down.
 */
package com.example.lecturer_system_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.adapter.OpeningAdapter;
import com.example.lecturer_system_android.adapter.OpeningDownAdapter;
import com.example.lecturer_system_android.bean.ConferenceCountBean;
import com.example.lecturer_system_android.bean.OpeningDownBean;
import com.example.lecturer_system_android.net.BaseResponse;
import com.example.lecturer_system_android.net.NetUtilModel;
import com.example.lecturer_system_android.net.RequestCallBack;
import com.example.lecturer_system_android.newsview.TitleBar;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.lihang.ShadowLayout;

import java.util.ArrayList;
import java.util.List;

public class OpeningDetailActivity extends BaseActivity {

    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.course_tx)
    TextView courseTx;
    @BindView(R.id.mouth_tx)
    TextView mouthTx;
    @BindView(R.id.mouth_down)
    ShadowLayout mouthDownView;
    @BindView(R.id.top_linear)
    LinearLayout topLinear;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.down_recycle)
    RecyclerView downRecycle;
    private OpeningAdapter openingAdapter;
    private List<OpeningDownBean> downList = new ArrayList<>();
    /**
     * Index in downList of the selected month; the click handler uses it to clear the old
     * selection before marking the new one.
     */
    private int lastCheckPosition;
    /**
     * course_month is the year-month key sent with each count request; class_type is passed on
     * unchanged from the Intent.
     */
    private String course_month,class_type;
    @Override
    public int setLayoutId() {
        return R.layout.lecturer_opening_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this,true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("开课数据");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // initRecycleDown only builds the month list and attaches its click listener; initData,
        // which needs mullList and openingAdapter, runs from that listener only on a later tap.
        initRecycleDown();
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        mullList = new ArrayList<>();
        openingAdapter = new OpeningAdapter(mullList);
        recycleView.setAdapter(openingAdapter);

    }

    /**
     * Missing int extras default to 0; month 0 matches no entry, so no row is selected,
     * lastCheckPosition stays 0 and course_month stays null.
     */
    private void initRecycleDown() {
        Intent intent = getIntent();
        int year = intent.getIntExtra("year",0);
        int month = intent.getIntExtra("month",0);
        class_type = intent.getStringExtra("class_type");

        mouthTx.setText(month+"月");
        // Builds months 1 to 12 with keys of the form year-month and no zero padding: for year y
        // and month 3 the keys run "y-1" to "y-12", the third entry is selected, lastCheckPosition
        // becomes 2 and course_month "y-3".
        for (int i = 1; i < 13; i++) {
            String s =String.valueOf(year+"-"+i);
            if(month == i){
                lastCheckPosition = i-1;
                course_month = s;
                downList.add(new OpeningDownBean(s,numberToStringDate(i),true,i+"月"));
            }else {
                downList.add(new OpeningDownBean(s,numberToStringDate(i),false,i+"月"));
            }

        }
        downRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        OpeningDownAdapter openingDownAdapter = new OpeningDownAdapter(downList);
        downRecycle.setAdapter(openingDownAdapter);
        openingDownAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row's mouth_tx child switch the month.
                if (view.getId() == R.id.mouth_tx) {
                    // Deselect the previous row, select this one and redraw just those two rows;
                    // lastCheckPosition is updated last so the next tap clears this row.
                    downList.get(lastCheckPosition).setSelected(false);
                    downList.get(position).setSelected(true);
                    course_month=downList.get(position).getMouth();
                    openingDownAdapter.notifyItemChanged(lastCheckPosition);
                    openingDownAdapter.notifyItemChanged(position);
                    lastCheckPosition = position;
                    String mouthNum = downList.get(position).getMouthNum();
                    mouthTx.setText(mouthNum);
                    // Reloads counts for the new course_month; the drop-down panel is hidden 300
                    // ms later.
                    initData();
                    mouthDownView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mouthDownView.setVisibility(View.GONE);
                        }
                    },300);
                }
            }
        });
    }

    private List<ConferenceCountBean.DataBeanX.CountDataBean> mullList;
    @Override
    protected void initData() {

        // Clears and redraws before the request so the previous month's rows are not shown while
        // the new counts load; if the request fails they stay empty.
        mullList.clear();
        openingAdapter.notifyDataSetChanged();

        conferenceCountData();
    }

    /**
     * Sends course_month and class_type; on success writes the summary line (title, session label,
     * num and unit) to courseTx and appends the count rows to mullList, which initData has just
     * cleared. The failure callbacks do nothing.
     */
    private void conferenceCountData() {
        NetUtilModel.getInstance().conferenceCountData(course_month, class_type, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                // The callback is generic, so the response is cast to BaseResponse and its data to
                // ConferenceCountBean.DataBeanX; any other payload type fails here with
                // ClassCastException.
                BaseResponse<T> mData = (BaseResponse<T>) t;
                ConferenceCountBean.DataBeanX dataBeanX = (ConferenceCountBean.DataBeanX) mData.getData();
                courseTx.setText(dataBeanX.getTitle()+"开课场次: "+dataBeanX.getNum()+dataBeanX.getUnit());
                List<ConferenceCountBean.DataBeanX.CountDataBean> countData = dataBeanX.getCountData();
                mullList.addAll(countData);
                openingAdapter.notifyDataSetChanged();


            }

            @Override
            public <T> void onFiled(BaseResponse<T> mData) {

            }

            @Override
            public void onError(String e) {

            }
        },mContext);
    }

    /**
     * Tapping the month label shows the drop-down if it is hidden and hides it if it is shown.
     */
    @OnClick(R.id.mouth_tx)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.mouth_tx) {
            mouthDownView.setVisibility(mouthDownView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);

        }
    }
    /**
     * Maps 1 to 12 to the Chinese month name stored in each OpeningDownBean; any other number
     * gives an empty string.
     */
    private String numberToStringDate(int number) {
        switch (number) {
            case 1: return "一月";
            case 2: return "二月";
            case 3: return "三月";
            case 4: return "四月";
            case 5: return "五月";
            case 6: return "六月";
            case 7: return "七月";
            case 8: return "八月";
            case 9: return "九月";
            case 10: return "十月";
            case 11: return "十一月";
            case 12: return "十二月";
            default: return "";
        }
    }

}
