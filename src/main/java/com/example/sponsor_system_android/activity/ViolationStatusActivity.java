/*
 * Shows the outcome of an appeal for one violation record, identified by the "id" intent extra.
 * initData keeps that id in id_2 and requests its status. It fills the title and description from
 * the response, and the numeric status chooses the icon and which of the two buttons is visible.
 * The black button posts a "main_position" event with value 0, and the blue button opens the
 * appeal screen for the same id.
 */
package com.example.sponsor_system_android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.ViolationAppeal;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.EventBusUtil;
import com.example.sponsor_system_android.net.MessageEvent;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.example.sponsor_system_android.newsview.RoundTextView;
import com.example.sponsor_system_android.uitls.dialog.GloblaUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.sunfusheng.GlideImageView;

public class ViolationStatusActivity extends BaseActivity {

    @BindView(R.id.glide_img)
    GlideImageView glideImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.blue_bt)
    RoundTextView blue_bt;
    @BindView(R.id.black_bt)
    RoundTextView black_bt;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Set in initData from the intent and read later by the blue button's click. It is null if the
     * intent carried no "id" extra.
     */
    private String id_2;

    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_violation_status_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the flag is already in place when the base class's
        // onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("申诉");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        id_2=getIntent().getStringExtra("id");
        NetUtilModel.getInstance().violationsStatus(id_2, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T result) {
                BaseResponse<ViolationAppeal.DataBean> data= (BaseResponse<ViolationAppeal.DataBean>) result;
                ViolationAppeal.DataBean da=data.getData();
                int status=da.getStatus();
                title.setText(da.getStatus_title());
                subtitle.setText(da.getStatus_desc());
                // Statuses 0 and 1 differ only in the icon and both show the black button. For any
                // status other than 0, 1 or 2, the icon and button visibility keep their layout
                // defaults.
                if (status==0){
                    glideImg.loadDrawable(R.drawable.icon_shensu_jinxingzhong);
                    blue_bt.setVisibility(View.GONE);
                    black_bt.setVisibility(View.VISIBLE);
                }else if (status==1){
                    glideImg.loadDrawable(R.drawable.icon_shensu_success);
                    blue_bt.setVisibility(View.GONE);
                    black_bt.setVisibility(View.VISIBLE);
                }else if (status==2){
                    glideImg.loadDrawable(R.drawable.icon_shensu_error);
                    blue_bt.setVisibility(View.VISIBLE);
                    black_bt.setVisibility(View.GONE);
                }
            }

            // On failure or error nothing is changed, so the screen keeps its layout defaults.
            @Override
            public <T> void onFiled(BaseResponse<T> data) {

            }

            @Override
            public void onError(String msg) {

            }
        },mContext);
    }

    @OnClick({R.id.blue_bt, R.id.black_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.black_bt:
                // Sends value 0 under the "main_position" key through EventBusUtil; this screen is
                // not closed here.
                EventBusUtil.sendEvent(new MessageEvent<>(  "main_position",  0));
                break;
            case R.id.blue_bt:
                // Reuses the id stored by initData, so this click depends on initData having run
                // first.
                GloblaUtils.goViolationAppealActivity(mContext,id_2);
                break;
        }
    }
}
