/*
 * Lets the user add a clerk entry for a picked user, or update or delete an existing one. The mode
 * depends on whether a ListBean arrived in the intent extra "listBean". In add mode, tapping the
 * avatar opens a search screen, and onActivityResult stores the picked user in resultData and
 * locks the image until the close icon clears it. In edit mode, the image is locked and the
 * add/delete row replaces the submit button. Both submit buttons go through addUpdateClerk with
 * the stored sponsor id, the chosen user id and the checkbox as a 1/0 status, and each successful
 * request closes the screen.
 */
package com.example.sponsor_system_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.ConferenceMeltBean;
import com.example.sponsor_system_android.bean.ConferenceMeltSeachBean;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.example.sponsor_system_android.newsview.RoundTextView;
import com.example.sponsor_system_android.uitls.dialog.GloblaUtils;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.sunfusheng.GlideImageView;

public class WriteOffClerkAddActivity extends BaseActivity {


    @BindView(R.id.glideImg)
    GlideImageView glideImg;
    @BindView(R.id.glideImgLinear)
    LinearLayout glideImgLinear;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.submit_bt)
    TextView submitBt;
    @BindView(R.id.titleBar)
    TitleBar titleBar;

    /**
     * Holds this activity so the anonymous listeners and request callbacks can pass it where a
     * Context is needed.
     */
    private WriteOffClerkAddActivity mContext;
    /**
     * Non-null only in edit mode; it is set once in initData from the intent and read by every
     * button branch.
     */
    private ConferenceMeltBean.DataBean.ListBean listBean;
    /**
     * User picked on the search screen; it stays null until a result arrives and is reset to null
     * by the close icon.
     */
    private ConferenceMeltSeachBean.DataBean resultData;
    @BindView(R.id.delete_bt)
    RoundTextView deleteBt;
    @BindView(R.id.add_bt)
    RoundTextView addBt;
    @BindView(R.id.edit_submit_linear)
    LinearLayout editSubmitLinear;

    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_clerk_add_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Turns off the base activity's own title, because the layout's TitleBar is set up in
        // initView instead.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;

        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("核销员");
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
        // When the extra is absent this is null, and the screen opens in add mode.
        listBean = (ConferenceMeltBean.DataBean.ListBean) getIntent().getSerializableExtra("listBean");
        if (listBean != null) {
            imgClose.setVisibility(View.GONE);
            submitBt.setVisibility(View.GONE);
            editSubmitLinear.setVisibility(View.VISIBLE);
            // Disabled so that tapping the avatar cannot open the search and swap the user of an
            // existing entry.
            glideImg.setEnabled(false);
            // Status 1 maps to checked and any other value to unchecked; the submit path maps the
            // checkbox back to 1 or 0.
            checkbox.setChecked(listBean.getStatus() == 1);
            ConferenceMeltBean.DataBean.ListBean.UserBean user = listBean.getUser();
            String avatar = user.getAvatar();
            glideImg.load(avatar);
        } else {
            // The close icon stays hidden until a search result has been chosen.
            imgClose.setVisibility(View.GONE);
            submitBt.setVisibility(View.VISIBLE);
            editSubmitLinear.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.glideImg, R.id.img_close, R.id.submit_bt, R.id.delete_bt, R.id.add_bt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.glideImg:
                GloblaUtils.goClerkAddSearchActivity(mContext);
                break;
            case R.id.img_close:
                glideImg.loadDrawable(R.drawable.icon_clerd_add_img);
                resultData = null;
                glideImg.setEnabled(true);
                break;
            case R.id.submit_bt:
            case R.id.add_bt:
                // With neither an existing entry nor a picked user there is no user id to send, so
                // the tap is ignored.
                if (listBean == null && resultData == null) {
                    return;
                }
                // Falls back to an empty string when no sponsor id has been saved in shared
                // preferences.
                String sponsor_id = (String) SPUtil.get(mContext, SPKey.SP_SPONSOR_ID, "");
                int isCheckbox = checkbox.isChecked() ? 1 : 0;
                String user_id = "";
                if (listBean != null)
                    user_id = listBean.getUser_id();
                // This is assigned after the edit-mode value, so a picked user would take
                // precedence if both were set.
                if (resultData != null)
                    user_id = resultData.getId();

                // Submit (add mode) and add (edit mode) send the same request.
                addUpdateClerk(sponsor_id, user_id, isCheckbox);
                break;
            case R.id.delete_bt:
                // Deletion needs an existing entry and sends the entry's own id, not its user id.
                if (listBean != null)
                    ddlClerk(listBean.getId());
                break;
        }
    }

    /**
     * Sends the add-or-update request; on success it shows the server's message as a toast and
     * closes the screen.
     */
    public void addUpdateClerk(String sponsor_id, String user_id, int status) {
        NetUtilModel.getInstance().addConference(sponsor_id, user_id, status, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T dataT) {
                BaseResponse response = (BaseResponse) dataT;
                ToastUtils.showShort(response.getMsg());
                finish();
            }

            @Override
            public <T> void onFiled(BaseResponse<T> filedT) {

            }

            @Override
            public void onError(String errorMsg) {

            }
        }, mContext);
    }

    private void ddlClerk(String checker_id) {
        // Deletes by entry id and, like addUpdateClerk, shows the server message and finishes on
        // success.
        NetUtilModel.getInstance().ddlConference(checker_id, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T dataT) {
                BaseResponse response = (BaseResponse) dataT;
                ToastUtils.showShort(response.getMsg());
                finish();
            }

            @Override
            public <T> void onFiled(BaseResponse<T> filedT) {

            }

            @Override
            public void onError(String errorMsg) {

            }
        }, mContext);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with request code 0 are treated as the user picked on the search screen; data is
        // null when that screen closes without a choice.
        if (requestCode == 0) {
            if (data != null && data.getExtras() != null) {
                resultData = (ConferenceMeltSeachBean.DataBean) data.getSerializableExtra("resultData");
                if (resultData != null) {
                    glideImg.load(resultData.getAvatar());
                    // Showing the close icon and disabling the image means a new search is only
                    // possible after the current pick is cleared.
                    imgClose.setVisibility(View.VISIBLE);
                    glideImg.setEnabled(false);
                }
            }
        }
    }
}
