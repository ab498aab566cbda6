/*
 * Shows course-session counts for one year and class type, one month at a time, with a drop-down
 * list of the twelve months for choosing which month to load. initRecycleDown reads year, month
 * and class_type from the launching intent, builds the month entries and marks the starting month.
 * initView also creates the result list mullList, which the result adapter shares. initData clears
 * that list and requests counts for course_month and class_type, and a successful reply fills the
 * heading and the list. Choosing another month in the drop-down moves the selection, updates
 * course_month, reloads, and then hides the drop-down.
 */
package com.example.sponsor_system_android.activity;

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
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.R2;
import com.example.sponsor_system_android.adapter.OpeningAdapter;
import com.example.sponsor_system_android.adapter.OpeningDownAdapter;
import com.example.sponsor_system_android.bean.ConferenceCountBean;
import com.example.sponsor_system_android.bean.OpeningDownBean;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.lihang.ShadowLayout;

import java.util.ArrayList;
import java.util.List;

public class OpeningDetailActivity extends BaseActivity {

    @BindView(R2.id.titleBar)
    TitleBar titleBar;
    @BindView(R2.id.course_tx)
    TextView courseTx;
    @BindView(R2.id.mouth_tx)
    TextView mouthTx;
    @BindView(R2.id.top_linear)
    LinearLayout topLinear;
    @BindView(R2.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R2.id.down_recycle)
    RecyclerView downRecycle;
    @BindView(R2.id.mouth_down)
    ShadowLayout mouthDownView;

    /**
     * One entry per month at index month - 1, so lastCheckPosition and adapter positions index
     * straight into it.
     */
    private List<OpeningDownBean> downList = new ArrayList<>();
    /**
     * Backing list shared with openingAdapter; it is cleared and refilled in place and then the
     * adapter is notified, so it must not be reassigned after initView.
     */
    private List<ConferenceCountBean.DataBeanX.CountDataBean> mullList;
    private OpeningAdapter openingAdapter;
    /**
     * Index in downList of the selected month; if the intent month is outside 1..12 it stays 0, no
     * entry starts selected and course_month stays null.
     */
    private int lastCheckPosition;
    private String course_month;
    private String class_type;

    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_opening_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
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

        // Must run before the first request, since it sets course_month and class_type, which
        // conferenceCountData sends.
        initRecycleDown();

        recycleView.setLayoutManager(new LinearLayoutManager(this));
        mullList = new ArrayList<>();
        openingAdapter = new OpeningAdapter(mullList);
        recycleView.setAdapter(openingAdapter);

    }

    private void initRecycleDown() {
        Intent intent = getIntent();
        // Missing extras default to 0.
        int year = intent.getIntExtra("year", 0);
        int m = intent.getIntExtra("month", 0);
        class_type = intent.getStringExtra("class_type");

        mouthTx.setText(m+"月");

        String month;
        // Builds months 1 to 12 and marks the one equal to m; for m = 4, lastCheckPosition becomes
        // 3 and course_month becomes the year followed by "-4", with no zero padding.
        for (int i = 1; i < 13; i++) {
            month = String.valueOf(year+"-"+i);
            if (m == i) {
                lastCheckPosition = i-1;
                course_month = month;
                downList.add(new OpeningDownBean(month,numberToStringDate(i),true,i+"月"));
            } else downList.add(new OpeningDownBean(month,numberToStringDate(i),false,i+"月"));
        }


        downRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        OpeningDownAdapter openingDownAdapter = new OpeningDownAdapter(downList);
        downRecycle.setAdapter(openingDownAdapter);
        openingDownAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the row's mouth_tx child act; other child clicks on the row are
                // ignored.
                if (view.getId() == R.id.mouth_tx) {
                    // Clears the old flag before setting the new one, so tapping the row that is
                    // already selected still leaves it selected.
                    downList.get(lastCheckPosition).setSelected(false);
                    downList.get(position).setSelected(true);

                    course_month = downList.get(position).getMouth();

                    // Both rows are rebound so the old and new highlight both update;
                    // lastCheckPosition is overwritten only afterwards, because this line still
                    // needs the old index.
                    openingDownAdapter.notifyItemChanged(lastCheckPosition);
                    openingDownAdapter.notifyItemChanged(position);
                    lastCheckPosition = position;
                    String mouth_num = downList.get(position).getMouthNum();
                    mouthTx.setText(mouth_num);

                    // Reloads the counts for the month just stored in course_month.
                    initData();
                    // The drop-down is hidden 300 ms later, not at once.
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


    @Override
    protected void initData() {
        // The old month's rows are removed before the request goes out, so they do not show while
        // the new data loads.
        mullList.clear();
        openingAdapter.notifyDataSetChanged();
        conferenceCountData();
    }

    private void conferenceCountData() {
        // On success the reply's data is cast to DataBeanX; the heading is built as title + "开课场次:
        // " + num + unit. On failure or error nothing changes, so the list stays empty.
        NetUtilModel.getInstance().conferenceCountData(course_month, class_type, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T response) {
                BaseResponse baseResponse = (BaseResponse) response;
                ConferenceCountBean.DataBeanX dataBeanX = (ConferenceCountBean.DataBeanX) baseResponse.getData();
                courseTx.setText(dataBeanX.getTitle()+"开课场次: "+dataBeanX.getNum()+dataBeanX.getUnit());
                List<ConferenceCountBean.DataBeanX.CountDataBean> countData = dataBeanX.getCountData();
                // Appends, relying on initData having just cleared the list.
                mullList.addAll(countData);
                openingAdapter.notifyDataSetChanged();
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {

            }

            @Override
            public void onError(String errorStr) {

            }
        },this.mContext);
    }


    /**
     * Tapping the month label toggles the drop-down between VISIBLE and GONE.
     */
    @OnClick(R2.id.mouth_tx)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.mouth_tx) {
            mouthDownView.setVisibility(mouthDownView.getVisibility() == View.VISIBLE ? View.GONE: View.VISIBLE);
        }
    }

    /**
     * Maps 1..12 to the Chinese month name; any other value returns an empty string.
     */
    private String numberToStringDate(int d) {
        switch (d) {
            case 1:
                return "一月";
            case 2:
                return "二月";
            case 3:
                return "三月";
            case 4:
                return "四月";
            case 5:
                return "五月";
            case 6:
                return "六月";
            case 7:
                return "七月";
            case 8:
                return "八月";
            case 9:
                return "九月";
            case 10:
                return "十月";
            case 11:
                return "十一月";
            case 12:
                return "十二月";
        }
        return "";
    }
}
