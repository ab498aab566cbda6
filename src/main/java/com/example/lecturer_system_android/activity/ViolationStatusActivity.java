/*
 * Shows the appeal status of one violation whose id comes in as the "id" intent extra. initData
 * fetches the status and fills in the title, subtitle and icon from it. It also picks which of two
 * buttons is visible: only a failed appeal (status 2) shows blue_bt, which opens the appeal screen
 * for the same id. Statuses 0 and 1 show black_bt, which goes to the main task screen. The id read
 * in initData is kept in id_2 so the click handler can pass it on.
 */
package com.example.lecturer_system_android.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.bean.ViolationAppeal;
import com.example.lecturer_system_android.net.BaseResponse;
import com.example.lecturer_system_android.net.NetUtilModel;
import com.example.lecturer_system_android.net.RequestCallBack;
import com.example.lecturer_system_android.newsview.RoundTextView;
import com.example.lecturer_system_android.newsview.TitleBar;
import com.example.lecturer_system_android.uitls.dialog.GloblaUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.sunfusheng.GlideImageView;

/**
 * 申诉状态
 */
public class ViolationStatusActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.glide_img)
    GlideImageView glideImg;
    @BindView(R.id.subtitle)
    TextView subtitle;
    @BindView(R.id.black_bt)
    RoundTextView black_bt;
    @BindView(R.id.blue_bt)
    RoundTextView blue_bt;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    /**
     * Violation id read from the intent in initData and reused by onViewClicked; it is null if the
     * extra is absent, and is passed on as is.
     */
    private String id_2;

    @Override
    public int setLayoutId() {
        return R.layout.lecturer_violation_status_layout;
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
        titleBar.setTitle("申诉");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        id_2 = getIntent().getStringExtra("id");
        NetUtilModel.getInstance().violationsStatus(id_2, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                // The casts assume the response data is a ViolationAppeal.DataBean; any other type
                // throws ClassCastException.
                BaseResponse response = (BaseResponse) t;
                ViolationAppeal.DataBean data = (ViolationAppeal.DataBean) response.getData();
                int status = data.getStatus();
                // Title and subtitle come from the server's text for every status, including
                // values the switch below has no case for.
                title.setText(data.getStatus_title());
                subtitle.setText(data.getStatus_desc());
                // A status outside 0–2, e.g. 3, matches no case, so only the texts change and the
                // icon and button visibility stay as the layout defines them.
                switch (status) {
                    //申诉处理中
                    case 0:
                        glideImg.loadDrawable(R.drawable.icon_shensu_jinxingzhong);
                        blue_bt.setVisibility(View.GONE);
                        black_bt.setVisibility(View.VISIBLE);
                        break;
                    //申诉通过
                    case 1:
                        glideImg.loadDrawable(R.drawable.icon_shensu_success);
                        blue_bt.setVisibility(View.GONE);
                        black_bt.setVisibility(View.VISIBLE);
                        break;
                    //申诉未通过
                    case 2:
                        glideImg.loadDrawable(R.drawable.icon_shensu_error);
                        blue_bt.setVisibility(View.VISIBLE);
                        black_bt.setVisibility(View.GONE);
                        break;
                }
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {

            }

            @Override
            public void onError(String e) {

            }
        },mContext);
    }


    /**
     * Only the button that initData left visible can be tapped; blue_bt forwards id_2 to the
     * appeal screen, black_bt opens the main task screen without an id.
     */
    @OnClick({R.id.blue_bt, R.id.black_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.blue_bt:
                GloblaUtils.goViolationAppealActivity(mContext,id_2);
                break;
            case R.id.black_bt:
                GloblaUtils.goMainTaskActivity(mContext);
                break;
        }
    }
}
