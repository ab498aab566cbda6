/*
 * Shows the user's membership tier screen: a header styled by the stored group id, and two grids
 * of privilege items filled from the presenter. initView connects two RecyclerViews to adapters
 * over lists held in fields, reads the head image URL and the expiry text from the launching
 * intent, and reads the group id from shared preferences. It then restyles the header through init
 * and asks the presenter for data. The presenter's reply reaches mHerarchyViewData, which switches
 * on the same stored group id to choose which item groups feed the upper and lower grids. Clicks
 * on four views are routed through ARouter providers to screens in other modules.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.RoundRelativeLayout;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.MyHierarAdapter;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyHierarchyBean;
import com.valmetec.module_my.presenter.MyHierarchyPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(MyHierarchyPresenter.class)
public class MyHierarchy extends BaseMyInfoActivity<MyInfoContract.MyHierarchyView, MyHierarchyPresenter> implements MyInfoContract.MyHierarchyView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.rel_bg_one)
    RelativeLayout relBg1;
    @BindView(R2.id.head)
    GlideImageView head;
    @BindView(R2.id.my_hierarchy)
    TextView myHierarchy;
    @BindView(R2.id.add_price)
    TextView addPrice;
    @BindView(R2.id.rel_bg_two)
    LinearLayout relBgTwo;
    @BindView(R2.id.deng_ji)
    TextView dengJi;
    @BindView(R2.id.hierarchy)
    TextView hierarchy;
    @BindView(R2.id.help)
    TextView help;
    @BindView(R2.id.over_time)
    TextView overTime;
    @BindView(R2.id.ti_shi)
    TextView tiShi;
    @BindView(R2.id.specification)
    TextView specification;
    @BindView(R2.id.recyeler_up)
    RecyclerView recyelerUp;
    @BindView(R2.id.recyeler_down)
    RecyclerView recyelerDown;
    @BindView(R2.id.down)
    RoundRelativeLayout down;
    @BindView(R2.id.title_down)
    TextView titleDown;
    @BindView(R2.id.title_up)
    TextView titleUp;
    @BindView(R2.id.commit)
    TextView commit;
    /**
     * Adapter for the upper grid. It wraps teacherBeans, so items are added to that list and then
     * announced with notifyDataSetChanged rather than handed to the adapter.
     */
    private MyHierarAdapter myTeacherAdapter;
    private List<MyHierarchyBean.DataBean.ListBean> teacherBeans = new ArrayList<>();
    /**
     * Adapter for the lower grid, backed by teacherBeansdown and filled the same way. For group id
     * 5 its card is hidden and this list stays empty.
     */
    private MyHierarAdapter myTeacherAdapterDown;
    private List<MyHierarchyBean.DataBean.ListBean> teacherBeansdown = new ArrayList<>();
    /**
     * Read from the intent in initView before init runs, because init passes it to loadCircle. It
     * is null when the extra is absent.
     */
    private String headUrl;
    /**
     * Read once in initView, defaulting to -1 when nothing is stored. Both init and
     * mHerarchyViewData switch on it, and -1 or any value outside 1 to 5 matches no case in
     * either.
     */
    private int groupId;
    /**
     * Expiry text from the intent, shown after the prefix only for group ids 2 and 3. Ids 4 and 5
     * show fixed text instead, and id 1 hides the line.
     */
    private String overTime1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Cleared before super.onCreate so the flag is already in place when the base activity's
        // own creation runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent with dark text; initView sets the title bar immersive
        // to match.
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_hierarchy;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("我的等级");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Both grids use four columns. Each RecyclerView gets its own layout manager, because one
        // manager cannot be attached to two RecyclerViews, and each adapter is given the manager
        // it is paired with.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        myTeacherAdapter = new MyHierarAdapter(gridLayoutManager, teacherBeans);
        // Inflated with a null parent. A second empty view is inflated for the lower grid because
        // a View can have only one parent.
        View empty = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        myTeacherAdapter.setEmptyView(empty);
        recyelerUp.setLayoutManager(gridLayoutManager);
        recyelerUp.setAdapter(myTeacherAdapter);
        GridLayoutManager gridLayoutManagerdown = new GridLayoutManager(this, 4);
        myTeacherAdapterDown = new MyHierarAdapter(gridLayoutManagerdown, teacherBeansdown);
        View empty1 = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        myTeacherAdapterDown.setEmptyView(empty1);
        recyelerDown.setLayoutManager(gridLayoutManagerdown);
        recyelerDown.setAdapter(myTeacherAdapterDown);
        // Both extras must be read before init, which uses headUrl and overTime1.
        headUrl = getIntent().getStringExtra("headUrl");
        overTime1 = getIntent().getStringExtra("overTime");
        // groupId must be stored before the presenter request, because the reply handler switches
        // on this field and not on anything in the reply.
        groupId = SPUtils.getInstance().getInt(SPKey.UERR_GROUP_ID, -1);
        init(groupId);
        // The data comes back through mHerarchyViewData. initData is empty, so this call is the
        // screen's data request.
        getMvpPresenter().getHierarchy();
    }

    @Override
    protected void initData() {

    }

    /**
     * 根据不同等级 刷新头布局
     */
    private void init(int groupId) {
        // Sets the header backgrounds, avatar, tier labels, expiry line and hint for ids 1 to 5;
        // any other id, including -1, leaves the layout as inflated. The cases do not all touch
        // the same views. Only 1 to 3 set commit visible, and 4 and 5 leave it at its layout
        // visibility. addPrice is shown only by 2, hidden by 1, 4 and 5, and left untouched by 3.
        switch (groupId) {
            case 1:
                commit.setVisibility(View.VISIBLE);
                relBg1.setBackground(getResources().getDrawable(R.drawable.rel_bg1));
                head.loadCircle(headUrl, R.drawable.bg_icon_head);
                myHierarchy.setText("普通用户");
                addPrice.setVisibility(View.GONE);
                relBgTwo.setBackground(getResources().getDrawable(R.drawable.rel_bg2));
                dengJi.setBackground(getResources().getDrawable(R.drawable.deng_ji_p));
                hierarchy.setText("普通用户");
                help.setBackground(getResources().getDrawable(R.drawable.bg_help_p));
                // Case 1 hides the expiry line instead of setting its text, so overTime1 is read
                // only by cases 2 and 3.
                overTime.setVisibility(View.GONE);
                tiShi.setText("购买3980入场劵升级高级学员");
                break;
            case 2:
                commit.setVisibility(View.VISIBLE);
                relBg1.setBackground(getResources().getDrawable(R.drawable.rel_bg_1_c));
                head.loadCircle(headUrl, R.drawable.bg_icon_head);
                myHierarchy.setText("初级学员");
                addPrice.setVisibility(View.VISIBLE);
                relBgTwo.setBackground(getResources().getDrawable(R.drawable.rel_bg_2_c));
                dengJi.setBackground(getResources().getDrawable(R.drawable.bg_dengji_c));
                hierarchy.setText("初级学员");
                help.setBackground(getResources().getDrawable(R.drawable.bb_help_c));
                overTime.setText("到期时间:" + overTime1);
                tiShi.setText("购买3980入场劵升级高级学员");
                break;
            case 3:
                commit.setVisibility(View.VISIBLE);
                relBg1.setBackground(getResources().getDrawable(R.drawable.rel_bg_1_g));
                head.loadCircle(headUrl, R.drawable.bg_icon_head);
                myHierarchy.setText("高级学员");
                relBgTwo.setBackground(getResources().getDrawable(R.drawable.rel_bg_2_g));
                dengJi.setBackground(getResources().getDrawable(R.drawable.bg_dengji_g));
                hierarchy.setText("高级学员");
                help.setBackground(getResources().getDrawable(R.drawable.bb_help_g));
                overTime.setText("到期时间:" + overTime1);
                tiShi.setText("购买3980入场劵升级高级学员");
                break;
            case 4:
                addPrice.setVisibility(View.GONE);
                relBg1.setBackground(getResources().getDrawable(R.drawable.rel_bg_1_cc));
                head.loadCircle(headUrl, R.drawable.bg_icon_head);
                myHierarchy.setText("传承人");
                relBgTwo.setBackground(getResources().getDrawable(R.drawable.rel_bg_2_cc));
                dengJi.setBackground(getResources().getDrawable(R.drawable.bg_dengji_cc));
                hierarchy.setText("传承人");
                help.setBackground(getResources().getDrawable(R.drawable.bb_help_cc));
                // Cases 4 and 5 ignore the intent's expiry extra and show fixed text.
                overTime.setText("到期时间:永久有效");
                tiShi.setText("购买3980入场劵升级高级学员");
                break;
            case 5:
                relBg1.setBackground(getResources().getDrawable(R.drawable.rel_bg_1_cc));
                relBg1.setBackground(getResources().getDrawable(R.drawable.bg_hierarchy_yuanzhang));
                head.loadCircle(headUrl, R.drawable.bg_icon_head);
                myHierarchy.setText("分院长");
                relBgTwo.setBackground(getResources().getDrawable(R.drawable.bg_hierarchy_2_yuanchang));
                dengJi.setBackground(getResources().getDrawable(R.drawable.bg_radius_right));
                hierarchy.setText("分院长");
                help.setBackground(getResources().getDrawable(R.drawable.bg_radius_black));
                overTime.setText("到期时间:永久有效");
                addPrice.setVisibility(View.GONE);
                tiShi.setText("购买3980入场劵升级高级学员");
                break;
        }
    }

    /**
     * The annotation uses R2 constants while the comparisons below use R.id; both hold the same
     * runtime values. help, add_price and commit all open the same home-module screen, and
     * specification opens one provided by this module.
     */
    @OnClick({R2.id.specification, R2.id.help, R2.id.add_price, R2.id.commit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.specification) {
            // ARouter resolves the path to a provider instance. When it returns null, the click
            // does nothing.
            IMyProvider myService = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (myService != null) {
                myService.goStudentRigthsActivity(this);
            }
        } else if (view.getId() == R.id.help) {
            IHomeProvider myService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (myService != null) {
                myService.goToCourseUpdateBagActivity(this);
            }
        } else if (view.getId() == R.id.add_price) {
            IHomeProvider myService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (myService != null) {
                // getThis returns this activity, so this call behaves the same as the help branch,
                // which passes this directly.
                myService.goToCourseUpdateBagActivity(getThis());
            }
        } else if (view.getId() == R.id.commit) {
            IHomeProvider myService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (myService != null) {
                myService.goToCourseUpdateBagActivity(getThis());
            }
        }
    }

    @Override
    public MyHierarchy getThis() {
        return this;
    }

    @Override
    public void mHerarchyViewData(MyHierarchyBean.DataBean data) {
        // A null reply leaves both grids exactly as they were.
        if (data == null) {
            return;
        }
        // The upper grid gets the item group matching the user's id and the lower grid gets the
        // next one up. For example, with groupId 3, getG3 fills teacherBeans and getG4 fills
        // teacherBeansdown. The lists are appended to and never cleared, so items from earlier
        // calls stay.
        switch (groupId) {
            case 2:
                titleUp.setText("我的初级学员特权");
                titleDown.setText("升级高级学员享有更多特权");
                // addAll needs the getter to return a non-null list. The adapter sees the change
                // only after notifyDataSetChanged.
                teacherBeans.addAll(data.getG2());
                myTeacherAdapter.notifyDataSetChanged();
                teacherBeansdown.addAll(data.getG3());
                myTeacherAdapterDown.notifyDataSetChanged();
                break;
            case 3:
                titleUp.setText("我的高级学员特权");
                titleDown.setText("升级传承人学员享有更多特权");
                teacherBeans.addAll(data.getG3());
                myTeacherAdapter.notifyDataSetChanged();
                teacherBeansdown.addAll(data.getG4());
                myTeacherAdapterDown.notifyDataSetChanged();
                break;
            case 4:
                titleUp.setText("我的传承人特权特权");
                titleDown.setText("升级分院长学员享有更多特权");
                teacherBeans.addAll(data.getG4());
                myTeacherAdapter.notifyDataSetChanged();
                teacherBeansdown.addAll(data.getG5());
                myTeacherAdapterDown.notifyDataSetChanged();
                break;
            case 5:
                titleUp.setText("我的分院长学员特权");
                // Id 5 has no higher group, so the lower card is hidden and both titleDown and the
                // lower list are left unset.
                down.setVisibility(View.GONE);
                teacherBeans.addAll(data.getG5());
                myTeacherAdapter.notifyDataSetChanged();
                break;
            case 1:
                titleUp.setText("我的普通学员特权");
                titleDown.setText("升级初级学员享有更多特权");
                teacherBeans.addAll(data.getG1());
                myTeacherAdapter.notifyDataSetChanged();
                teacherBeansdown.addAll(data.getG2());
                myTeacherAdapterDown.notifyDataSetChanged();
                break;

            // Unknown ids, including -1, fill neither grid, so both lists stay empty.
            default:
                break;
        }
    }
}
