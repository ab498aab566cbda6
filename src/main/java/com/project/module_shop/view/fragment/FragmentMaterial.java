/*
 * Shows rows from getMoodList for one goods item in a RecyclerView inside a pull-to-refresh
 * layout, and handles four buttons. onAttach reads the goods id from the host activity, and
 * initView sets up the list, adapter and refresh layout. initData fetches one page of ten rows on
 * an IO thread and appends them on the main thread. Refresh and load-more both change the shared
 * page counter and then call initData, so page and goodsCommentsList are the state all the
 * callbacks share.
 */
package com.project.module_shop.view.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.base.BaseFragment;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.adpter.GoodsCommentsAdapter;
import com.project.module_shop.view.activity.UpdateBagDetailActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.MoodListBean;
import com.valmetec.router.RouterCore.IMoodProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FragmentMaterial extends BaseFragment {
    /**
     * Stays at the int default 0 when the host is not an UpdateBagDetailActivity, and that 0 is
     * then sent with every request.
     */
    private int goodsId;
    /**
     * One-based page number sent to getMoodList; a refresh resets it to 1.
     */
    private int page = 1;
    /**
     * Cleared and appended to in place, never reassigned; each change is followed by
     * notifyDataSetChanged on the adapter built from it.
     */
    private List<MoodListBean.DataBean.RowsBean> goodsCommentsList = new ArrayList<>();
    private GoodsCommentsAdapter goodsCommentsAdapter;
    @BindView(R2.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R2.id.smart_refresh)
    SmartRefreshLayout mSmartRefresh;
    @Override
    public int getFragmentLayout() {
        return R.layout.ft_good_material;
    }
    @Override
    protected void initView(View inflate) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHoldingActivity());
        recyclerView.setLayoutManager(layoutManager);
        goodsCommentsAdapter = new GoodsCommentsAdapter(goodsCommentsList);
        recyclerView.setAdapter(goodsCommentsAdapter);

        ClassicsHeader mClassicsHeader = new ClassicsHeader(getHoldingActivity());

        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);

        mSmartRefresh.setRefreshHeader(mClassicsHeader);

        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getHoldingActivity()));

        // Load-more fires only on an explicit pull: never automatically at the list end, and never
        // when the rows do not fill the screen.
        mSmartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setEnableAutoLoadMore(false);

        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is emptied before the request is sent, so the screen is blank until the
                // first page arrives.
                goodsCommentsList.clear();
                goodsCommentsAdapter.notifyDataSetChanged();
                page = 1;
                initData();
                // Ends the header animation after a fixed two seconds, whether or not the response
                // has arrived by then.
                refreshlayout.finishRefresh(2000);
            }
        });

        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number is raised before fetching and lowered again on failure, so a
                // failed load asks for the same page on the next pull.
                page++;
                initData();
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The instanceof check keeps other hosts from causing a ClassCastException; they leave
        // goodsId unchanged.
        if (context instanceof UpdateBagDetailActivity) {
            goodsId = ((UpdateBagDetailActivity) context).getGoodsId();
        }
    }

    @Override
    protected void initData() {
        // Asks for page number page with ten rows for goodsId; for example, after two load-more
        // pulls page is 3 and the third page of ten is requested.
        CommonModule.createrRetrofit().getMoodList("","",page,10,goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<MoodListBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<MoodListBean.DataBean> response) {
                        // Rows are appended after those already shown; a refresh starts over only
                        // because of the earlier clear.
                        goodsCommentsList.addAll(response.getData().getRows());
                        goodsCommentsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                    // Errors show a toast and leave the list as it is; a failed load-more gives
                    // its page back.
                    ToastUtils.showShort(e.getMessage());
                    // The page > 1 check keeps a failed first-page load from pushing page down to
                    // 0.
                    if (page > 1) {
                        page--;
                    }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }



    /**
     * One handler serves four buttons, told apart by view id; the annotation uses R2 ids while the
     * comparisons below use R ids.
     */
    @OnClick({R2.id.tv_btn_up, R2.id.tv_btn_xiao, R2.id.tv_btn_lian, R2.id.tv_btn_code})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_btn_up) {
            // 上传素材
            IMoodProvider provider = (IMoodProvider) ARouter.getInstance().build("/module_mood/view/activity").navigation();
            // The null check skips goAddMoodActivity when navigation returns no provider for that
            // route.
            if (provider != null) {
                provider.goAddMoodActivity(getHoldingActivity(), goodsId);
            }

        } else if (view.getId() == R.id.tv_btn_xiao) {
            // 下载小程序

        } else if (view.getId() == R.id.tv_btn_lian) {
            //下载链接

        } else if (view.getId() == R.id.tv_btn_code) {
            //下载二维码

        }
    }
}
