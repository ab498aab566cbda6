/*
 * Hosts two bottom tabs, a home fragment and a "my" fragment, inside R.id.fragment_content, and
 * also runs a QR scan flow. initView binds the tab buttons, styles the home tab and calls
 * initFragment, which reuses fragments restored by tag or creates new ones and shows home first. A
 * tab click restyles the buttons through pageStyles, then switchFragment hides mCurrentFragment
 * and shows or adds the chosen fragment. Scanning begins with requestPermission; only when camera
 * and storage access are both granted does onRequestPermissionsResult start the scanner, and
 * onActivityResult parses its text as key=value pairs.
 */
package com.example.sponsor_system_android.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.fragment.HomeFragment;
import com.example.sponsor_system_android.fragment.MyFragment;
import com.example.sponsor_system_android.uitls.dialog.GloblaUtils;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.base.BaseActivity;

import java.util.HashMap;

//主页
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private TextView mHomeBtText;
    private TextView mMyBtText;
    private LinearLayout mHomeBt;
    private LinearLayout mMyBt;

    /**
     * Index 0 holds the home fragment and index 1 the "my" fragment; switchFragment indexes this
     * array by tab position.
     */
    private Fragment[] mFragments;

    public static boolean isQT=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 必须在super之前调用
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_main;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mHomeBt = (LinearLayout) findViewById(R.id.home_bt);
        mMyBt = (LinearLayout) findViewById(R.id.my_bt);
        // Each tab button's second child is its label and its first child is the icon that
        // pageStyles activates, so the layout must keep this order.
        mMyBtText = (TextView) mMyBt.getChildAt(1);
        mHomeBtText = (TextView) mHomeBt.getChildAt(1);
        pageStyles(MainType.HOME);
        initFragment();
        mMyBt.setOnClickListener(this);
        mHomeBt.setOnClickListener(this);

    }

    /**
     * Fragment currently shown, kept in step with the visible one because switchFragment hides it
     * before showing another.
     */
    Fragment mCurrentFragment;

    private void initFragment() {
        mFragments = new Fragment[2];
        FragmentManager fm = getSupportFragmentManager();
        // After recreation the manager may already hold these fragments; looking them up by tag
        // lets the restored ones be reused instead of adding duplicates.
        Fragment home = fm.findFragmentByTag(HomeFragment.class.getSimpleName());
        Fragment my = fm.findFragmentByTag(MyFragment.class.getName());
        mFragments[0] = home != null ? home : new HomeFragment();
        mFragments[1] = my != null ? my : new MyFragment();
        // If home was not restored it is added under its simple class name; if both were restored,
        // my is hidden and home is shown so the screen matches mCurrentFragment below.
        if (home == null) {
            addFragment(mFragments[0], R.id.fragment_content);
        } else if (my != null) {
            fm.beginTransaction().hide(my).show(home).commit();
        }
        mCurrentFragment = mFragments[0];
    }

    private enum MainType {HOME, MY}

    /**
     * Activates the chosen tab's icon and colours its label c_3480F2, while the other tab's icon
     * is deactivated and its label coloured c_AFB6C8.
     */
    private void pageStyles(MainType type) {
        switch (type) {
            case HOME:
                mHomeBt.getChildAt(0).setActivated(true);
                mMyBt.getChildAt(0).setActivated(false);
                mHomeBtText.setTextColor(getResources().getColor(R.color.c_3480F2));
                mMyBtText.setTextColor(getResources().getColor(R.color.c_AFB6C8));
                break;
            case MY:
                mHomeBt.getChildAt(0).setActivated(false);
                mMyBt.getChildAt(0).setActivated(true);
                mHomeBtText.setTextColor(getResources().getColor(R.color.c_AFB6C8));
                mMyBtText.setTextColor(getResources().getColor(R.color.c_3480F2));
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + type);
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.home_bt) {
            pageStyles(MainType.HOME);
            switchFragment(0);
        } else if (id == R.id.my_bt) {
            pageStyles(MainType.MY);
            switchFragment(1);
        } else {
            throw new IllegalStateException("Unexpected value: " + v.getId());
        }
    }

    private void switchFragment(int position) {
        FragmentManager fm = getSupportFragmentManager();//得到FragmentManager对象
        FragmentTransaction transaction = fm.beginTransaction();//开启一个事务
        Fragment fragment = this.mFragments[position];

        // The tag lookup uses the fragment's full class name, the same tag the add below uses.
        if (!fragment.isAdded() && fm.findFragmentByTag(fragment.getClass().getName()) == null) {
            // First visit to a fragment: hide the current one, then add the new one under its full
            // class name and show it, all in one transaction; commitAllowingStateLoss lets the
            // switch go through even after the state has been saved.
            transaction.hide(this.mCurrentFragment)
                    .add(R.id.fragment_content, fragment, fragment.getClass().getName())
                    .show(fragment)
                    .commitAllowingStateLoss();
        } else {
            // Tapping the tab that is already shown skips the transaction.
            if (this.mCurrentFragment != fragment) {
                transaction.hide(this.mCurrentFragment).show(fragment)
                        .commitAllowingStateLoss();
            }
        }
        this.mCurrentFragment = fragment;
    }


    /**
     * Used by initFragment for the first home fragment; commit() runs asynchronously, so the
     * fragment is attached after this call returns.
     */
    @Override
    protected void addFragment(Fragment fragment, int frameId) {
        //添加到容器中去。
        getSupportFragmentManager().beginTransaction().add(frameId, fragment, fragment.getClass().getSimpleName()).show(fragment).commit();
    }


    /**
     * CAMERA_REQ_CODE matches the permission result to requestPermission, and
     * REQUEST_CODE_SCAN_ONE matches the scanner's activity result.
     */
    private static final int REQUEST_CODE_SCAN_ONE = 1001;
    private static final int CAMERA_REQ_CODE = 1000;

    /**
     * 动态权限申请
     */
    public void requestPermission() {
        ActivityCompat.requestPermissions(mContext, new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE},
                CAMERA_REQ_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return;
        }

        // Both permissions must be granted; a denial of either, or a result array shorter than
        // two, ends the flow without starting the scanner.
        if (grantResults.length < 2 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        if (requestCode == CAMERA_REQ_CODE) {
//            判断是否是初始化扫码库的权限
            //启动扫码Activity
            ScanUtil.startScan(mContext, REQUEST_CODE_SCAN_ONE, new HmsScanAnalyzerOptions.Creator().create());
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /*
         * 接收处理完成后的返回值
         * resultCode返回码
         * requestCode请求码
         * data 扫码返回值
         * */
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_SCAN_ONE) {
            HmsScan obj = data.getParcelableExtra(ScanUtil.RESULT);
            if (obj != null) {
                try {
                    String originalValue = obj.getOriginalValue();
                    HashMap<String, String> stringStringHashMap = new HashMap<>();
                    // Splits the scanned text into key=value pairs joined by "&". Example:
                    // "a=1&b=2&c=3" gives three entries and opens the scan-code screen. A part
                    // without a value makes split1[1] throw, and the catch shows the invalid-code
                    // toast. A repeated key keeps its last value, and text after a second "=" in a
                    // part is dropped.
                    String[] split = originalValue.split("&");
                    for (int i = 0; i < split.length; i++) {
                        String[] split1 = split[i].split("=");
                        stringStringHashMap.put(split1[0], split1[1]);
                    }

                    // Only text that yields exactly three distinct keys is acted on; any other
                    // count is ignored without a message.
                    if (stringStringHashMap.size() == 3) {
                        GloblaUtils.goScanCodeActivity(this, stringStringHashMap);
                    }
                } catch (Exception e) {
                    ToastUtils.showShort("无效二维码");
                }


            }
        }
    }
}
