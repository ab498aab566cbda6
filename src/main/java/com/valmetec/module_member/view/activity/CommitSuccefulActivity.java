/*
 * Shows a success screen with the points value passed in the intent extra "number", plus two
 * buttons that post a "main_position" EventBus event carrying index 0 or 2. onCreate sets up a
 * transparent status bar. initView styles the title bar, whose back icon closes the screen.
 * initData fills in the points text.
 */
package com.valmetec.module_member.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.valmetec.module_member.R;
import com.valmetec.module_member.R2;

/**
 * 提交成功界面
 */
public class CommitSuccefulActivity extends BaseActivity {
    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.tv_number)
    TextView tv_number;
    private String number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // The status bar is made transparent with non-dark text, to match the white title and the
        // immersive title bar set in initView.
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, false);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_commit_succeful;
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.white));
        myTitleBar.setTitle("提交成功");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_write);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    protected void initData() {
        // Without the extra, number is null and string concatenation shows the word null in its
        // place.
        number = getIntent().getStringExtra("number");
        tv_number.setText("恭喜您 获得 "+number+" 积分");
    }

    @OnClick({R2.id.noe, R2.id.my_infor})
    public void onViewClicked(View view) {
        // Neither branch calls finish. The screen only posts the event, and whatever receives
        // "main_position" decides what to show.
        if (view.getId() ==R.id.noe){
            //返回主界面首页
            EventBusUtil.sendEvent(new MessageEvent<Integer>("main_position", 0));
        }else if (view.getId() ==R.id.my_infor){
            //返回主界面我的界面
            EventBusUtil.sendEvent(new MessageEvent<Integer>("main_position", 2));
        }
    }
}
