/*
 * Lists the user's medals in a paged, pull-to-refresh RecyclerView under a header showing the
 * cached avatar, nickname and group name. Every request goes through the presenter's getMyMadel
 * using three shared fields: madel_status, page and limit. Refresh resets page to 1 and clears the
 * list, and load-more increments page. Changing tabs clears the list, resets page, sets the status
 * and swaps the empty-view text and image. Each of these then calls initData. getData appends each
 * returned page to madelList, which the adapter reads directly, and shows the total count. Tapping
 * a row opens MyMadelDetilActicity for that medal.
 */
package com.valmetec.module_my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.weight.BottomRadioButton;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.MyMadelDdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyMadelBean;
import com.valmetec.module_my.presenter.MyMadelPresenter;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(MyMadelPresenter.class)
public class MyMadelCertificateActiity extends BaseMyInfoActivity<MyInfoContract.MyMadelView, MyMadelPresenter> implements MyInfoContract.MyMadelView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R2.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R2.id.head)
    GlideImageView head;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.vip)
    TextView vip;
    @BindView(R2.id.madel_number)
    TextView madel_number;
    @BindView(R2.id.nivation)
    BottomRadioButton nivation;
    /**
     * Shared by reference with the adapter, so every change here must be followed by
     * notifyDataSetChanged to show on screen.
     */
    private List<MyMadelBean.DataBean.RowsBean> madelList = new ArrayList<>();
    private MyMadelDdapter myMadelDdapter;
    private TextView empty_tv_content;
    private ImageView enty_img;
    /**
     * Filter sent with every request: 1 at start and for the all tab, 2 and 3 for the other two
     * tabs.
     */
    private int madel_status = 1;

    /**
     * Pages start at 1, and each request asks for limit rows, which is 10 here.
     */
    private int page = 1;
    private int limit = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_madel_certificate_actiity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTitleBar();
        ininRecyclerView();
        UserInfoBean.DataBean data = (UserInfoBean.DataBean) SPUtil.readObject(getApplication(), SPKey.SP_PERSONAL_INFO);
        String avatar = data.getAvatar();
        String nickname = data.getNickname();
        // Requires the cached profile to carry a groups object, whose name fills the membership
        // label.
        String group_name = data.getGroups().getName();
        //头像
        head.loadCircle(avatar, R.drawable.iv_default);
        //用户名
        name.setText(nickname);
        //会员
        vip.setText(group_name);
    }


    @Override
    protected void initData() {
        // Also called by the refresh, load-more and tab listeners after they change page or
        // status, so it always sends the current values.
        getMvpPresenter().getMyMadel(madel_status, page, limit);
    }

    @Override
    public void getData(final MyMadelBean.DataBean result) {
        // A null result is ignored, leaving the list and count unchanged.
        if (result == null) return;
        // Checks the list before this page is appended. A non-empty list means the response
        // answers a load-more, while an empty one follows a refresh, a tab change or the first
        // load. For example, after refresh clears the list, the size is 0 and finishRefresh is
        // called.
        if (madelList.size() > 0) {
            smartRefreshLayout.finishLoadMore();
        } else {
            smartRefreshLayout.finishRefresh();
        }

        int getTotal = result.getGetTotal();
        // The count comes from the response rather than the list size, so a total of 12 shows
        // "12枚" even when only 10 rows are loaded.
        madel_number.setText(getTotal + "枚");

        List<MyMadelBean.DataBean.RowsBean> rows = result.getRows();
        // Rows are appended, never replaced; clearing is left to the listeners that reset page to
        // 1.
        madelList.addAll(rows);
        myMadelDdapter.notifyDataSetChanged();
    }

    @Override
    public MyMadelCertificateActiity getThis() {
        return this;
    }

    private void initTitleBar() {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                finish();
            }
        });
        myTitleBar.setTitle("勋章证书");
        myTitleBar.setImmersive(true);
    }

    private void ininRecyclerView() {
        ClassicsHeader classicsHeader = new ClassicsHeader(this);
        classicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(classicsHeader);
        smartRefreshLayout.setRefreshFooter(new ClassicsFooter(this));
        // Load-more cannot trigger while the rows don't fill the screen, and with auto load-more
        // off the user must pull up to request the next page.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                // Moves to the next page, for example from 1 to 2, keeping the current status
                // filter.
                page += 1;
                initData();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                page = 1;
                // The old rows are removed and the adapter is told before the request, so the list
                // empties while the first page is loading.
                madelList.clear();
                myMadelDdapter.notifyDataSetChanged();
                initData();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        myMadelDdapter = new MyMadelDdapter(madelList);
        recyclerView.setLayoutManager(linearLayoutManager);
        //没有数据
        View empty = LayoutInflater.from(this).inflate(R.layout.status_view_empty_madel, null, false);
        empty_tv_content = (TextView) empty.findViewById(R.id.tv_content);
        enty_img = (ImageView) empty.findViewById(R.id.enty_img);
        // The adapter shows this view whenever madelList is empty, and the tab listener rewrites
        // its text and image.
        myMadelDdapter.setEmptyView(empty);
        recyclerView.setAdapter(myMadelDdapter);

        myMadelDdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, final View view, final int position) {
                Intent intent = new Intent(getThis(), MyMadelDetilActicity.class);
                // The position indexes madelList directly, and the id is sent under the "id" key
                // that the detail screen reads.
                intent.putExtra("id", madelList.get(position).getId());
                startActivity(intent);
            }
        });

        nivation.setOnCheckedChanged(new BottomRadioButton.OnCheckedChangeLister() {
            @Override
            public void onChangedChanged(final BottomRadioButton group, final RadioButton checkedView) {
                // Each branch follows the same order: clear the list, set the empty message and
                // image, reset page to 1, set the status, then fetch.
                if (checkedView.getId() == R.id.radio_all) {
                    madelList.clear();
                    empty_tv_content.setText("暂无勋章~");
                    enty_img.setImageDrawable(getResources().getDrawable(R.drawable.empty_madel_false));
                    page = 1;
                    madel_status = 1;
                    initData();
                } else if (checkedView.getId() == R.id.radio_ture) {
                    madelList.clear();
                    empty_tv_content.setText("您还没有点亮勋章哦~");
                    enty_img.setImageDrawable(getResources().getDrawable(R.drawable.empty_madel_false));
                    page = 1;
                    madel_status = 2;
                    initData();
                } else if (checkedView.getId() == R.id.radio_false) {
                    madelList.clear();
                    empty_tv_content.setText("好棒！勋章已全部点亮~");
                    enty_img.setImageDrawable(getResources().getDrawable(R.drawable.empty_madel_ture));
                    page = 1;
                    madel_status = 3;
                    initData();
                }
                // Runs after every check change, even one matching no branch, so the cleared list
                // is redrawn at once.
                myMadelDdapter.notifyDataSetChanged();
            }

        });
    }
}
