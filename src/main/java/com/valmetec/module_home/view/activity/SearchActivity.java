/*
 * Search screen with four categories: a popup picks the category, and the keyboard's search key
 * sends a matching request through the presenter. Results come back to memberList,
 * getCourseListData or refreshTeacherList. Each one shows the empty view, builds a new adapter on
 * page 1, or appends on later pages. searchType holds the popup choice, lastSearchType freezes it
 * at search time for pull-up paging, and page and the two maps carry the query between the search
 * and later pages. Tapping a row opens a detail screen through an ARouter provider.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.DateUtil;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.valmetec.common.adapter.MemberListAdapter;
import com.valmetec.common.bean.MemberListBean;
import com.valmetec.common.weight.CustomPopupWindow;
import com.valmetec.module_home.R;
import com.valmetec.module_home.adapter.CourseListAdapter;
import com.valmetec.module_home.adapter.TeacherListAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.CourseListBean;
import com.valmetec.module_home.module.bean.TeacherListBean;
import com.valmetec.module_home.presenter.SearchPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMemberProvider;

import java.util.HashMap;
import java.util.Map;

@CreatePresenterAnnotation(SearchPresenter.class)
public class SearchActivity extends BaseHomeActivity<IHomeContract.SearchView, SearchPresenter>
        implements IHomeContract.SearchView {

    //会务
    private MemberListAdapter memberListAdapter;
    //课程
    private CourseListAdapter courseListAdapter;
    //讲师
    private TeacherListAdapter teacherListAdapter;


    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.ll_search_empty)
    LinearLayout llSearchEmpty;
    /**
     * map1 maps the searched field to the typed text and map2 maps the same field to the match
     * operator. Both are sent to the presenter as separate Gson JSON strings. With type 1 and
     * "abc" typed they become {"conference_name":"abc"} and {"conference_name":"LIKE"}. Both maps
     * exist only after the first keyboard search.
     */
    private Map<String, String> map1;
    private Map<String, String> map2;


    //1.会务 2.课程 3.讲师 4.商品
    private int searchType = 1;
    //最近一次已搜索的类型，加载更多按此类型请求
    private int lastSearchType;
    /**
     * Set to 1 by each keyboard search and raised by each pull-up. The callbacks compare it with 1
     * to choose between replacing the list and appending to it.
     */
    private int page = 1;

    @Override
    public int setLayoutId() {
        return R.layout.activity_search;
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
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("会务");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Shows a search key on the keyboard; pressing it is handled by the editor-action listener
        // set in initData.
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setInputType(InputType.TYPE_CLASS_TEXT);

        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        mClassicsHeader.setSpinnerStyle(SpinnerStyle.Translate);
        smartRefreshLayout.setRefreshHeader(mClassicsHeader);
        ClassicsFooter mClassicsFooter = new ClassicsFooter(this);
        smartRefreshLayout.setRefreshFooter(mClassicsFooter);
        // Load-more is offered only when the list overflows the screen and only by pulling up,
        // never automatically on reaching the end.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-down makes no request; it only closes the header after 2000 ms and leaves
                // the list as it was.
                refreshLayout.finishRefresh(2000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the switch, so it also goes up in the cases where no request
                // follows.
                page = page + 1;
                // Switches on lastSearchType, not searchType, so choosing another category after a
                // search still pages the category that was searched. lastSearchType stays 0 until
                // the first search, so an earlier pull-up takes the default branch and requests
                // nothing.
                switch (lastSearchType) {
                    case 1:
                        // Reads the text box again rather than reusing the searched text, so text
                        // changed since the search is what page 2 and later pages query.
                        map1.put("conference_name", etSearch.getText().toString().trim());
                        map2.put("conference_name", "LIKE");
                        String jsonMember = new Gson().toJson(map1);
                        String jsonMember2 = new Gson().toJson(map2);
                        getMvpPresenter().requestMemberSearchData(jsonMember, jsonMember2, page);
                        break;
                    case 2:
                        String key = etSearch.getText().toString().trim();
                        getMvpPresenter().requestCourseSearchData(key, page);
                        break;
                    case 3:
                        //老师: the lecturer search is not paged, its first answer already holds
                        // every match, so there is nothing more to load.
                        break;
                    case 4:
                        break;
                    default:
                        break;
                }
                // Closes the footer after 2000 ms whether or not the response has arrived.
                refreshLayout.finishLoadMore(2000);
            }
        });
    }

    @Override
    protected void initData() {

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Other editor actions skip the whole block and change no state.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // New maps on each search, so keys from the previous category do not go into
                    // this request.
                    map1 = new HashMap<>();
                    map2 = new HashMap<>();
                    page = 1;
                    // Stored before the request so that later pull-ups page the same category.
                    lastSearchType = searchType;
                    //根据所选状态去请求对应数据
                    switch (searchType) {
                        case 1:
                            //会议名称
                            map1.put("conference_name", etSearch.getText().toString().trim());
                            map2.put("conference_name", "LIKE");
                            String jsonMember = new Gson().toJson(map1);
                            String jsonMember2 = new Gson().toJson(map2);
                            getMvpPresenter().requestMemberSearchData(jsonMember, jsonMember2, page);
                            break;
                        case 2:
                            //课程名称
                            String key = etSearch.getText().toString().trim();
                            getMvpPresenter().requestCourseSearchData(key, page);
                            break;
                        case 3:
                            //老师
                            map1.put("user.truename", etSearch.getText().toString().trim());
                            map2.put("user.truename", "LIKE");
                            String jsonTeacher = new Gson().toJson(map1);
                            String jsonTeacher2 = new Gson().toJson(map2);
                            getMvpPresenter().requestTeacherSearchData(jsonTeacher, jsonTeacher2);
                            break;
                        case 4:
                            break;
                        default:
                            break;
                    }

                }
                // Returning false does not mark the action as consumed, so the text view's default
                // handling of it still runs.
                return false;
            }
        });
    }


    /**
     * Three of the four ids simply close the screen; only rl_search_left opens the category
     * chooser.
     */
    @OnClick({R.id.iv_back, R.id.tv_search_cancel, R.id.tv_btn_main, R.id.rl_search_left})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_search_cancel) {
            finish();
        } else if (view.getId() == R.id.tv_btn_main) {
            finish();
        } else if (view.getId() == R.id.rl_search_left) {
            // The popup only changes searchType and its label. The new type applies at the next
            // keyboard search.
            final CustomPopupWindow popupWindow = new CustomPopupWindow.Builder()
                    .setContext(SearchActivity.this)
                    .setContentView(R.layout.popup_search_type)
                    .setwidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setheight(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setFouse(true)
                    .setOutSideCancel(true)
                    .builder()
                    .showAsLaction(tvSearchType, Gravity.CENTER, -80, 30);
            // Each of the four handlers sets searchType and the label together from the 1 to 4
            // mapping given on the field, then dismisses the popup.
            popupWindow.setOnClickListener(R.id.tv_search_type1, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchType = 1;
                    tvSearchType.setText("会务");


                    popupWindow.dismiss();
                }
            });
            popupWindow.setOnClickListener(R.id.tv_search_type2, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchType = 2;
                    tvSearchType.setText("课程");

                    popupWindow.dismiss();
                }
            });
            popupWindow.setOnClickListener(R.id.tv_search_type3, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchType = 3;
                    tvSearchType.setText("讲师");

                    popupWindow.dismiss();
                }
            });
            popupWindow.setOnClickListener(R.id.tv_search_type4, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    searchType = 4;
                    tvSearchType.setText("商品");
                    popupWindow.dismiss();
                }
            });

        }
    }

    @Override
    public SearchActivity getThis() {
        return this;
    }


    @Override
    public void memberList(MemberListBean.DataBean result) {
        // On page 1 an empty list shows only the empty view and hides both the list and the
        // refresh layout. An empty later page goes to the else branch and appends nothing.
        if (result.getList().size() == 0 && page == 1) {
            llSearchEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            // A page-1 result always builds a fresh adapter and listener, which replace whatever
            // list an earlier search left.
            if (page == 1) {
                llSearchEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // Read once per page-1 result, default -1 when unset, and captured by the
                // listener, so a stored value that changes later is seen only after the next
                // search.
                final int isLecturer = (Integer) SPUtil.get(getThis(), SPKey.SP_IS_LECTURER, -1);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
                memberListAdapter = new MemberListAdapter(result.getList());
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(memberListAdapter);
                memberListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        MemberListBean.DataBean.ListBean memberBean = (MemberListBean.DataBean.ListBean) adapter.getData().get(position);
                        String dateTime = DateUtil.getTodayDate("yyyy-MM-dd HH:mm:ss");
                        // Compares the current time in the same text format against the item's end
                        // time; when isDateOneBigger returns true, the item only shows a toast.
                        if (MemberListAdapter.isDateOneBigger(dateTime, memberBean.getEnd_time())) {
                            //已过期的会议不让点
                            ToastUtils.showShort("报名已结束");
                        } else {
                            // is_lecturer 1 opens the detail screen for any user. With 2, only
                            // isLecturer 1 opens it and isLecturer 0 shows a toast. For example,
                            // is_lecturer 2 with isLecturer -1 matches neither branch, so the tap
                            // does nothing. Any other is_lecturer value also does nothing.
                            if (memberBean.getIs_lecturer() == 1) {
                                //1 进入会议
                                IMemberProvider memberService = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
                                // The provider lookup can return null, in which case the tap does
                                // nothing.
                                if (null != memberService) {
                                    int id = memberBean.getId();
                                    memberService.goMemberDetailActivity(getThis(), id);
                                }
                            } else if (memberBean.getIs_lecturer() == 2) {
                                if (isLecturer == 0) {
                                    //2 非讲师不能报名
                                    ToastUtils.showShort("非讲师不允许报名");
                                } else if (isLecturer == 1) {
                                    //3 进入会议
                                    IMemberProvider memberService = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
                                    if (null != memberService) {
                                        int id = memberBean.getId();
                                        memberService.goMemberDetailActivity(getThis(), id);
                                    }
                                }
                            }
                        }
                    }
                });
            }
            // Appends to the adapter built by the page-1 result for this category, so it depends
            // on that first result having arrived.
            if (page > 1) {
                memberListAdapter.addData(result.getList());
                memberListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void getCourseListData(CourseListBean.DataBean result) {
        // A null result or list returns at once and leaves the previous list or empty view on
        // screen.
        if (result == null || result.getList() == null) {
            return;
        }
        // The same page-1 empty check as memberList: an empty later page appends nothing instead
        // of showing the empty view.
        if (result.getList().size() == 0 && page == 1) {
            llSearchEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            if (page == 1) {
                llSearchEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                recyclerView.setLayoutManager(new LinearLayoutManager(getThis()));
                courseListAdapter = new CourseListAdapter(R.layout.item_video_one, result.getList(), 1, getThis());
                recyclerView.setAdapter(courseListAdapter);
                courseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        CourseListBean.DataBean.ListBean courseBean = (CourseListBean.DataBean.ListBean) adapter.getData().get(position);
                        IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                        if (null != homeService) {
                            // Routes by the row's course_id field.
                            homeService.goToCourseDetailActivity(getThis(), courseBean.getCourse_id());
                        }
                    }
                });
            }
            if (page > 1) {
                courseListAdapter.addData(result.getList());
                courseListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void refreshTeacherList(TeacherListBean.DataBean result) {
        // Has no page check, so any teacher response with no rows shows the empty view.
        if (result.getRows().size() == 0) {//没有数据的时候
            llSearchEmpty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            smartRefreshLayout.setVisibility(View.GONE);
        } else {
            smartRefreshLayout.setVisibility(View.VISIBLE);
            if (page == 1) {
                llSearchEmpty.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
                recyclerView.setLayoutManager(layoutManager);
                // The divider is added on each page-1 result, on the same RecyclerView.
                recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
                teacherListAdapter = new TeacherListAdapter(result.getRows());
                recyclerView.setAdapter(teacherListAdapter);
                teacherListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        TeacherListBean.DataBean.RowsBean teacherBean = (TeacherListBean.DataBean.RowsBean) adapter.getData().get(position);
                        //跳转讲师详情页面
                        IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                        if (null != homeService) {
                            homeService.goToTeacherDetailActivity(SearchActivity.this, teacherBean.getId());
                        }
                    }
                });
            }
            // Reached only when page is above 1 as the response arrives, because teacher searches
            // always send page 1 and pull-ups never ask for teachers.
            if (page > 1) {
                teacherListAdapter.addData(result.getRows());
                teacherListAdapter.notifyDataSetChanged();
            }
        }
    }
}
