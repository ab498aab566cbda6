/*
 * Lists the course types that can be applied for and opens the matching application page. initData
 * loads home data, copies courseType's list into the list the adapter holds, and sets isOpenCourse
 * from its status. The click handler first checks isOpenCourse, then routes by class_type to
 * either the wgk form or the general form.
 */
package com.example.sponsor_system_android.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.adapter.CourseListAdapter;
import com.example.sponsor_system_android.bean.HomeMainBean;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.example.sponsor_system_android.uitls.dialog.GloblaUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程申请：列出可以申请开课的课程类型（取自首页接口的 courseType），点一项打开它的申请页。
 * 与首页的课程格子一样，开课状态不是 "1"（违规）时不能申请。
 */
public class CourseApplyActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    /**
     * The adapter keeps this same list instance. initData changes it in place and calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    private final List<HomeMainBean.DataBeanX.CourseTypeBean.DataBean> list = new ArrayList<>();
    private CourseListAdapter adapter;
    /**
     * 开课状态正常时为 true；首页接口返回前为 false
     */
    private boolean isOpenCourse = false;

    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_course_apply_layout;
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
        titleBar.setTitle("课程申请");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recycleView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CourseListAdapter(list);
        recycleView.setAdapter(adapter);
        // The empty view shows whenever the list is empty, including before the response arrives
        // and when courseType is missing.
        View empty = LayoutInflater.from(this).inflate(R.layout.sponsor_emtry_default_layout, null, false);
        TextView emptyTx = empty.findViewById(R.id.emtry_tx);
        emptyTx.setText("暂无可申请的课程");
        adapter.setEmptyView(empty);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Because isOpenCourse starts as false, clicks made before the response arrives
                // are blocked with the same message.
                if (!isOpenCourse) {
                    ToastUtils.showShort("违规状态无法申请开课");
                    return;
                }
                String classType = list.get(position).getClass_type();
                // Any class_type containing "wgk" goes to the wgk form; all others go to the
                // general form. The class_type is passed on in both cases.
                if (classType.contains("wgk")) {
                    GloblaUtils.goCourseApplWuganyDetailsActivity(mContext, classType);
                } else {
                    GloblaUtils.goCourseApplyDetailsActivity(mContext, classType);
                }
            }
        });
    }

    @Override
    protected void initData() {
        NetUtilModel.getInstance().homeMain(new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                BaseResponse<HomeMainBean.DataBeanX> response = (BaseResponse<HomeMainBean.DataBeanX>) t;
                HomeMainBean.DataBeanX data = response.getData();
                // Clearing first keeps a reload from duplicating rows. When data or courseType is
                // null, the list ends up empty and the empty view shows.
                list.clear();
                if (data != null && data.getCourseType() != null) {
                    HomeMainBean.DataBeanX.CourseTypeBean courseType = data.getCourseType();
                    // Only the exact string "1" enables applying; a null or any other status
                    // leaves it false.
                    isOpenCourse = "1".equals(courseType.getStatus());
                    if (courseType.getData() != null) {
                        list.addAll(courseType.getData());
                    }
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {
            }

            @Override
            public void onError(String error) {
            }
        }, mContext);
    }
}
