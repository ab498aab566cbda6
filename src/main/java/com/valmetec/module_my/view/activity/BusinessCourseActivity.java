/*
 * Lists business courses in a RecyclerView, driven by the MVP presenter named in
 * CreatePresenterAnnotation. initData hands a stored value to the presenter's getBusinessData. The
 * presenter answers through the getBusinessData view callback, which fills the adapter and
 * switches between the list and the empty text.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.BusinesCourseAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.BusinsCourseBean;
import com.valmetec.module_my.presenter.BusinessCoursePresenter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.List;

import butterknife.BindView;

/**
 * 商务课程
 * Business courses and whether the user's coupons unlock them ("course" in the tool grid of the
 * "my" tab).
 */
@CreatePresenterAnnotation(BusinessCoursePresenter.class)
public class BusinessCourseActivity extends BaseMyInfoActivity<MyInfoContract.BusinessCourseView, MyInfoContract.BusinessCoursePresenter>
        implements MyInfoContract.BusinessCourseView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.tv_empty)
    TextView tvEmpty;

    /**
     * Created in initView, so it exists before initData asks for data and before the callback
     * writes to it.
     */
    private BusinesCourseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_business_course;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("商务课程");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        adapter = new BusinesCourseAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Reads the value stored under SPKey.SP_DEVICES_ID, with "" as the default, and sends it
        // as the request's token.
        String token = (String) SPUtil.get(this, SPKey.SP_DEVICES_ID, "");
        getMvpPresenter().getBusinessData(token);
    }

    @Override
    public void getBusinessData(List<BusinsCourseBean.DataBean> dataBeans) {
        // The list is handed over as given, null included, and the whole adapter is redrawn on
        // every answer.
        adapter.setData(dataBeans);
        adapter.notifyDataSetChanged();
        // Null and empty both count as empty: an answer with 0 courses shows tvEmpty and hides the
        // list, and 3 courses do the reverse.
        boolean empty = dataBeans == null || dataBeans.isEmpty();
        tvEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }
}
