/*
 * Hosts the two main tabs, home and "my", inside one container, showing one and hiding the other
 * when a bottom button is tapped. `initView` highlights the home button and creates or recovers
 * both fragments, with home shown first. A tap restyles the buttons through `pageStyles` and calls
 * `switchFragment`. That method adds the target fragment on first use and otherwise only changes
 * which fragment is visible, tracking the visible one in `mCurrentFragment`.
 */
package com.example.lecturer_system_android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.fragment.HomeFragment;
import com.example.lecturer_system_android.fragment.MyFragment;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;

/**
 * 主界面
 */
public class LecturerMainActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.my_bt)
    LinearLayout mMyBt;

    @BindView(R.id.home_bt)
    LinearLayout mHomeBt;


    private TextView mMyBtText;
    private TextView mHomeBtText;

    /**
     * Index 0 is home and index 1 is "my"; these indexes are the positions passed to
     * `switchFragment`.
     */
    private Fragment[] mFragments;
    /**
     * The fragment now visible; it is the one hidden when another tab is shown.
     */
    Fragment mCurrentFragment;

    private long mExitTime;
    public static boolean isQT = false;
    private static final int CAMERA_REQ_CODE = 1000;
    //扫码的请求码
    private static final int REQUEST_CODE_SCAN_ONE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.lecturer_activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Child 1 of each bottom button is taken as its label and child 0 as its icon, so the
        // button layouts must keep that order.
        mMyBtText = (TextView) mMyBt.getChildAt(1);
        mHomeBtText = (TextView) mHomeBt.getChildAt(1);
        pageStyles(MainType.HOME);
        initFragment();
    }

    /**
     * 初始化页面Fragment
     */
    private void initFragment() {
        mFragments = new Fragment[2];
        FragmentManager fm = this.getSupportFragmentManager();
        // Home is looked up by simple class name because `addFragment` tags it that way, while
        // "my" is tagged with the full class name by `switchFragment`; each lookup must use the
        // matching tag to find a fragment restored after recreation.
        Fragment home = fm.findFragmentByTag(HomeFragment.class.getSimpleName());
        Fragment my = fm.findFragmentByTag(MyFragment.class.getName());
        mFragments[0] = home != null ? home : new HomeFragment();
        mFragments[1] = my != null ? my : new MyFragment();

        // With no restored home, it is added fresh. If both were restored, "my" is hidden so home
        // is the visible tab. A restored home alone is left as it is.
        if (home == null) {
            addFragment(mFragments[0], R.id.fragment_content);
        } else if (my != null) {
            fm.beginTransaction().hide(my).show(home).commit();
        }
        // The screen always starts on home, matching the style set by `pageStyles` in `initView`.
        mCurrentFragment = mFragments[0];
    }

    @Override
    protected void initData() {

    }

    private enum MainType {
        HOME, MY
    }

    /**
     * 底部按钮样式修改
     */
    private void pageStyles(MainType position) {
        // The button for the chosen tab gets the activated icon and the blue text color, and the
        // other gets the grey one.
        switch (position) {
            case MY:
                mHomeBt.getChildAt(0).setActivated(false);
                mMyBt.getChildAt(0).setActivated(true);

                mHomeBtText.setTextColor(getResources().getColor(R.color.c_AFB6C8));
                mMyBtText.setTextColor(getResources().getColor(R.color.c_3480F2));

                break;
            case HOME:
                mHomeBt.getChildAt(0).setActivated(true);
                mMyBt.getChildAt(0).setActivated(false);

                mHomeBtText.setTextColor(getResources().getColor(R.color.c_3480F2));
                mMyBtText.setTextColor(getResources().getColor(R.color.c_AFB6C8));


                break;
            default:
                throw new IllegalStateException("Unexpected value: " + position);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * The buttons are restyled before the fragment switches, and both steps use the same tab.
     */
    @OnClick({R.id.home_bt, R.id.my_bt})
    public void onViewClicked(View v) {
        int id = v.getId();
        if (id == R.id.home_bt) {
            pageStyles(MainType.HOME);
            switchFragment(0);
        } else if (id == R.id.my_bt) {

            pageStyles(MainType.MY);
            switchFragment(1);
        }
    }

    /**
     * 切换主页面
     */
    private void switchFragment(int position) {
        // For example, the first tap on "my" adds it under its full class name and hides home. A
        // later tap on home only hides "my" and shows home. Tapping the tab already visible
        // commits nothing.
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment fragment = mFragments[position];


        // The fragment is added only if it is neither attached nor found under its class-name
        // tag; otherwise it is just shown.
        if (!fragment.isAdded() && fm.findFragmentByTag(fragment.getClass().getName()) == null) {
            // `commitAllowingStateLoss` lets the switch go through even after the activity state
            // has been saved, at the cost of the change possibly not being restored.
            transaction.hide(mCurrentFragment).add(R.id.fragment_content, fragment, fragment.getClass().getName()).show(fragment).commitAllowingStateLoss();
        } else if (mCurrentFragment != fragment) {
            transaction.hide(mCurrentFragment).show(fragment).commitAllowingStateLoss();
        }

        mCurrentFragment = fragment;
    }

    /**
     * Tags with the simple class name, which is the tag `initFragment` searches for the home
     * fragment.
     */
    @Override
    protected void addFragment(Fragment fragment, int frameId) {
        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        transaction.add(frameId, fragment, fragment.getClass().getSimpleName()).show(fragment).commit();

    }
}
