/*
 * Shows one violation record's time and content, loaded by the id from the launching intent's "id"
 * extra, and offers an appeal button. The status returned with the record decides whether the
 * button is visible and what a tap does. Status 2 hides the button. Status 1 shows a notice
 * instead of opening the appeal form. Any other value opens the appeal screen for the same id.
 */
package com.example.sponsor_system_android.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.ViolationsRecordDetailBean;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.example.sponsor_system_android.uitls.dialog.DialogUtil;
import com.example.sponsor_system_android.uitls.dialog.GloblaUtils;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;

public class ViolationDetailActivity extends BaseActivity {
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    private String id;
    @BindView(R.id.time_tx)
    TextView timeTx;
    @BindView(R.id.appeal_bt)
    TextView appealBt;
    @BindView(R.id.content_tx)
    TextView contentTx;
    /**
     * Starts at 2 and is replaced by the loaded status. Until the response arrives, a tap on the
     * button opens the appeal screen, because only status 1 blocks it.
     */
    private                     int      status = 2;
    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_violation_detail;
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
        titleBar.setTitle("违规详情");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //获取数据
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void initData() {
        // Sends the id read in initView, so initView must have run before this.
        NetUtilModel.getInstance().violationsRecordDetail(id, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T data) {
                BaseResponse<ViolationsRecordDetailBean.DataBean> res = (BaseResponse<ViolationsRecordDetailBean.DataBean>) data;
                ViolationsRecordDetailBean.DataBean datas = res.getData();
                timeTx.setText(datas.getCreatetime());
                contentTx.setText(datas.getContent());
                // Only status 2 hides the appeal button; for example, status 0 or 1 leaves it
                // visible.
                status = datas.getStatus();
                if (datas.getStatus() == 2) {
                    appealBt.setVisibility(View.GONE);
                } else {
                    appealBt.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public <T> void onFiled(BaseResponse<T> data) {

            }

            @Override
            public void onError(String error) {

            }
        }, mContext);
    }

    private void showContentDialog() {
        // Reuses a shared dialog layout. Its title becomes a notice that a pending appeal already
        // exists for this record, the confirm button is hidden, and the cancel button is
        // relabelled as an acknowledgement.
        AlertDialog dialog = DialogUtil.getInstance().showContentDialog(mContext, R.layout.sponsor_dialog_course_application);
        TextView title = dialog.findViewById(R.id.title);
        TextView confirm = dialog.findViewById(R.id.confirm);
        TextView cancel = dialog.findViewById(R.id.cancel);
        title.setText("已有待处理的申诉信息，无法对同一条违规记录进行再次申诉");
        title.setTypeface(Typeface.DEFAULT_BOLD);
        cancel.setText("我知道了");
        confirm.setVisibility(View.GONE);

    }

    @OnClick({R.id.appeal_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.appeal_bt:
                // Status 1 blocks a second appeal with the notice; any other value opens the
                // appeal screen for this id.
                if (status==1){
                    showContentDialog();
                }else {
                    GloblaUtils.goViolationAppealActivity(mContext, id);
                }
                break;
        }
    }
}
