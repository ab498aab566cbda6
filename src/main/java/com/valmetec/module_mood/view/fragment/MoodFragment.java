/*
 * Shows a paged, pull-to-refresh feed of mood posts split into type tabs. initData asks the
 * presenter for the types, and getMoodTypeListData turns them into tabs and remembers which type
 * is the collection type. Selecting a tab, refreshing or loading more resets or advances the page
 * and asks the presenter for either the ordinary list or the collection list. The presenter
 * callbacks append rows to moodMuList and notify the adapter. Item clicks open detail screens
 * through router providers, and the share button fetches share data directly before opening the
 * share dialog.
 */
package com.valmetec.module_mood.view.fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.welberix.android.libBaseCommon.base.RouterPath;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.common.bean.MoodListBean;
import com.valmetec.common.weight.ShareBottomDialoUtils;
import com.valmetec.module_mood.R;
import com.valmetec.module_mood.R2;
import com.valmetec.module_mood.adapter.MoodListMuitemAdapter;
import com.valmetec.module_mood.base.BaseModule;
import com.valmetec.module_mood.base.BaseMoodFragment;
import com.valmetec.module_mood.contract.MoodContract;
import com.valmetec.module_mood.module.bean.MoodListCollBean;
import com.valmetec.module_mood.module.bean.MoodListMuBean;
import com.valmetec.module_mood.module.bean.MoodShareBean;
import com.valmetec.module_mood.module.bean.MoodTypeListBean;
import com.valmetec.module_mood.presenter.MoodPresenter;
import com.valmetec.router.RouterCore.IMoodProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = RouterPath.MOOD_FRAGMENT)
@CreatePresenterAnnotation(MoodPresenter.class)
public class MoodFragment extends BaseMoodFragment<MoodContract.View, MoodPresenter> implements MoodContract.View {

    private static final String TAG = "MoodFragment";
    @BindView(R2.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R2.id.mood_rv)
    RecyclerView recyclerView;

    @BindView(R2.id.mood_refresh)
    SmartRefreshLayout mSmartRefresh;


    @BindView(R2.id.tv_title)
    TextView title;

    /**
     * Created in initRecycler; initView builds it before adapterClickInit and initTab, whose
     * listeners use it.
     */
    private MoodListMuitemAdapter moodListMuitemAdapter;
    //单部动态 类型是0
    private static final int MOOD_ARTICLE = 0;
    //动态图片类型是1
    private static final int MOOD_PICTURE = 1;
    //猜你喜欢动态类型是2
    private static final int MOOD_GUESS = 2;

    /**
     * Backing rows for the adapter, which is built over this list. Tab selection and refresh clear
     * it, the presenter callbacks append to it, and each change is followed by
     * notifyDataSetChanged instead of handing new data to the adapter.
     */
    private List<MoodListMuBean> moodMuList = new ArrayList<>();


    /**
     * One-based page number: reset to 1 on tab selection and refresh, and incremented by load
     * more.
     */
    private int page = 1;
    /**
     * Rows requested per page.
     */
    private int limit = 10;
    /**
     * Id of the selected tab's type, read back from the tab tag.
     */
    private int type_id = 0;
    /**
     * Id of the type whose is_coll is 1; if several match, the last one wins. It stays 0 when none
     * match, so a tab whose id is 0 would then use the collection request.
     */
    private int coll_id;

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_mood;
    }

    @Override
    protected void initView(View inflate) {
        StatusBar.setTextDark(getHoldingActivity(), true);
        int statubarHeight = StatusBar.getStatusBarHeight(getActivity());

        // The cast assumes the title's parent is a LinearLayout; the top margin pushes the title
        // below the status bar.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) title.getLayoutParams();
        layoutParams.topMargin = statubarHeight;

        initRecycler();

        initTab();

        adapterClickInit();
    }

    @Override
    protected void initData() {
        // Starts the chain: the type list builds the tabs, the first tab gets selected, and its
        // listener requests the first page.
        getMvpPresenter().requestMoodTypeList();
    }


    @Override
    public void refreshMoodList(MoodListBean.DataBean result) {
        if (result == null) {
            return;
        }

        // Rows are appended, not replaced, so loaded pages accumulate until a tab change or
        // refresh clears the list.
        List<MoodListBean.DataBean.RowsBean> rows = result.getRows();
        for (int i = 0; i < rows.size(); i++) {
            MoodListBean.DataBean.RowsBean rowsBean = rows.get(i);
            MoodListMuBean moodListMuBean = new MoodListMuBean();

            moodListMuBean.setData(rowsBean);
            // A null or empty video URL makes the row a picture item (1); any other URL makes it
            // type 0. For example, a row with video_url "" renders as MOOD_PICTURE.
            if (rowsBean.getVideo_url() == null || rowsBean.getVideo_url().equals("")) {
                moodListMuBean.setType(MOOD_PICTURE);
            } else {
                moodListMuBean.setType(MOOD_ARTICLE);
            }
            moodMuList.add(moodListMuBean);
        }
        moodListMuitemAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshMoodCollList(MoodListCollBean.DataBean result) {
        if (result == null) {
            return;
        }
        List<MoodListCollBean.DataBean.rows> data = result.getData();

        for (int i = 0; i < data.size(); i++) {
            MoodListMuBean moodListMuBean = new MoodListMuBean();
            // Collection rows are all shown as MOOD_GUESS and keep their payload in coll_data
            // rather than data.
            moodListMuBean.setType(MOOD_GUESS);
            moodListMuBean.setColl_data(data.get(i));
            moodMuList.add(moodListMuBean);
        }

        moodListMuitemAdapter.notifyDataSetChanged();
    }

    @Override
    public void getMoodTypeListData(List<MoodTypeListBean.DataBean> result) {
        // With a null or empty list no tabs are added, so nothing ever requests a feed.
        if (result == null || result.size() == 0) {
            return;
        }
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i).getIs_coll() == 1) {
                coll_id = result.get(i).getId();
            }

            TabLayout.Tab tab = tabLayout.newTab();
            // The tag holds the type id as an Integer; onTabSelected casts it back and uses it to
            // choose between the two requests.
            tab.setTag(result.get(i).getId());
            tabLayout.addTab(tab.setText(result.get(i).getType_name()));
        }
        // The first returned type becomes the initial selection, matching the first tab added
        // above; adding that tab selected it, and its listener has requested its list.
        type_id = result.get(0).getId();
    }


    private void adapterClickInit() {
        moodListMuitemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The whole bean is passed to the detail screen as a Serializable; if router
                // navigation returns no provider, the click does nothing.
                MoodListMuBean moodListBean = moodListMuitemAdapter.getData().get(position);
                IMoodProvider iMoodProvider = (IMoodProvider) ARouter.getInstance().build("/module_mood/view/activity").navigation();
                if (iMoodProvider != null) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("moodListBean",moodListBean);
                    iMoodProvider.goMoodDeatilActivity(getHoldingActivity(), bundle);
                }
            }
        });

        moodListMuitemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MoodListMuBean moodListMuBean = (MoodListMuBean) adapter.getData().get(position);
                //点赞
                if (view.getId() == R.id.mood_give_like) {
                    // The CheckBox has already toggled when this runs, so unchecked means the user
                    // withdrew a like. For example, text "5" now checked becomes "6". The count is
                    // updated locally and the same like request is sent in both directions.
                    CheckBox checkBox = (CheckBox) view;
                    String text = (String) checkBox.getText();
                    int num = Integer.parseInt(text);

                    if (!checkBox.isChecked()) {
                        checkBox.setText((num - 1) + "");
                    } else {
                        checkBox.setText((num + 1) + "");
                    }
                    getMvpPresenter().requsetMoodFab(moodListMuBean.getData().getId());
                } else if (view.getId() == R.id.mood_share) {
                    // The share uses the post's id, image list, subtitle and title from the row's
                    // data.
                    shareMood(moodListMuBean.getData().getId(), moodListMuBean.getData().getImages(), moodListMuBean.getData().getSubtitle_title(), moodListMuBean.getData().getTitle());
                } else if (view.getId() == R.id.ll_good_infor) {

                    IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                    // The goods id arrives as a string and is parsed to int for the goods detail
                    // screen.
                    iShopProvider.goGoodsDetailActivity(getHoldingActivity(), Integer.parseInt(moodListMuBean.getData().getGoods().getGoods_id()));
                }
            }
        });
    }

    //初始化标签监听
    private void initTab() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                type_id = (Integer) tab.getTag();
                // Resetting the page, clearing the list and notifying first removes the previous
                // type's rows before the new type's first page arrives.
                page = 1;
                moodMuList.clear();
                moodListMuitemAdapter.notifyDataSetChanged();
                if (type_id != coll_id) {
                    getMvpPresenter().requestMoodList(page, limit, type_id);
                } else {
                    getMvpPresenter().requestMoodCollList(page, limit, type_id);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getHoldingActivity());
        recyclerView.setLayoutManager(linearLayoutManager);

        moodListMuitemAdapter = new MoodListMuitemAdapter(moodMuList);
        recyclerView.setAdapter(moodListMuitemAdapter);

        ClassicsHeader header = new ClassicsHeader(getHoldingActivity());
        header.setSpinnerStyle(SpinnerStyle.Translate);
        mSmartRefresh.setRefreshHeader(header);
        mSmartRefresh.setRefreshFooter(new ClassicsFooter(getHoldingActivity()));
        // Load more is off while the content does not fill the screen, and auto load more is off,
        // so the footer must be pulled explicitly.
        mSmartRefresh.setEnableLoadMoreWhenContentNotFull(false);
        mSmartRefresh.setEnableRefresh(true);
        mSmartRefresh.setEnableLoadMore(true);
        mSmartRefresh.setEnableAutoLoadMore(false);
        mSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Same reset as tab selection, but for the current type_id.
                moodMuList.clear();
                moodListMuitemAdapter.notifyDataSetChanged();
                page = 1;
                if (type_id != coll_id) {
                    getMvpPresenter().requestMoodList(page, limit, type_id);
                } else {
                    getMvpPresenter().requestMoodCollList(page, limit, type_id);
                }

                // The spinner closes after a fixed 2000 ms delay, whether or not the response has
                // arrived.
                refreshlayout.finishRefresh(2000);
            }
        });
        mSmartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, so the next page's rows get appended
                // after the existing ones.
                page++;
                if (type_id != coll_id) {
                    getMvpPresenter().requestMoodList(page, limit, type_id);
                } else {
                    getMvpPresenter().requestMoodCollList(page, limit, type_id);
                }

                // Like refresh, the footer closes after a fixed 2000 ms delay regardless of the
                // response.
                refreshlayout.finishLoadMore(2000);
            }
        });
    }

    //分享动态
    private void shareMood(int mood_id, String images, String subtitle_title, String title) {
        // Calls the share endpoint with share type 6 and the post id on the io scheduler and
        // handles the result on the main thread. onError is empty, so a failed request shows
        // nothing to the user.
        BaseModule.createrRetrofit().getMoodShare(6, mood_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<MoodShareBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<MoodShareBean.DataBean> dataBeanBaseResponse) {

                        if (dataBeanBaseResponse == null) {
                            return;
                        }

                        // images is a comma-separated string; for example "a.jpg,b.jpg" yields two
                        // entries. They are copied into an ArrayList because putStringArrayList
                        // takes an ArrayList, not the List returned by Arrays.asList.
                        List<String> strings = Arrays.asList(images.split(","));
                        ArrayList<String> list = new ArrayList<>();
                        for (int i = 0; strings.size() > i; i++) {
                            list.add(strings.get(i));
                        }

                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("imgs", list);
                        bundle.putString("title_fu", subtitle_title);
                        // Mood shares have no price, so an empty string is sent under the goods
                        // price key.
                        bundle.putString("goods_share_price", "");
                        bundle.putString("goods_name", title);
                        bundle.putInt("share_id", mood_id);
                        // The share type matches the 6 sent to getMoodShare.
                        bundle.putInt("share_tye", 6);

                        MoodShareBean.DataBean data = dataBeanBaseResponse.getData();
                        // The share payload is handed to the dialog as a JSON string, alongside
                        // the bundle built above.
                        String json = new Gson().toJson(data);


                        ShareBottomDialoUtils.showShareBottomDialog(getHoldingActivity(), json, bundle);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
