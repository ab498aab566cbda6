/*
 * Search screen that looks up a person by a typed phone number and hands the match back to the
 * calling activity. A tap on search_tx clears resultData and sends the text and the stored sponsor
 * id to getConferenceSearchMeltList. The callback then shows either the data panel with avatar,
 * name and phone, or the empty panel with the failure text. A tap on selected_bt puts resultData
 * into the launching intent as "resultData", sets it as the result and closes the screen.
 * resultData is the only state shared by the callback and the click handler.
 */
package com.example.sponsor_system_android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.bean.ConferenceMeltSeachBean;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.example.sponsor_system_android.newsview.RoundLinearLayout;
import com.example.sponsor_system_android.newsview.RoundTextView;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.sunfusheng.GlideImageView;

public class ClerkAddSearchActivity extends BaseActivity {
    /**
     * Assigned in initView. Used as the Context for SPUtil and for the request call.
     */
    private ClerkAddSearchActivity mContext;
    @BindView(R.id.titleBar)
    TitleBar titleBar;
    @BindView(R.id.edittext_contacts)
    EditText edittextContacts;
    @BindView(R.id.data_linear)
    RoundLinearLayout dataLinear;
    @BindView(R.id.emtry_tx)
    TextView emtryTx;
    @BindView(R.id.emtry_linear)
    LinearLayout emtry_linear;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.user_img)
    GlideImageView user_img;
    @BindView(R.id.user_phone)
    TextView user_phone;
    @BindView(R.id.selected_bt)
    RoundTextView selected_bt;
    @BindView(R.id.right_text)
    TextView right_text;
    /**
     * Last successful search match. It is null before any success and reset at the start of each
     * search, so selection is ignored while a request is pending or after it fails.
     */
    private ConferenceMeltSeachBean.DataBean resultData;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // A transparent status bar with dark text, paired with the immersive title bar set in
        // initView.
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(ClerkAddSearchActivity.this,true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_clerk_add_search_layout;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mContext = this;
        titleBar.setImmersive(true);
        titleBar.setTitleColor(getResources().getColor(R.color.black));
        titleBar.setTitle("搜索");
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        // The back arrow closes the screen without setting any result.
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Nothing loads at start; content appears only after the user searches.
     */
    @Override
    protected void initData() {

    }

    private void seachPhone() {
        // The text is sent as typed, with no trimming or empty check, so an empty box still fires
        // a request.
        String phone = edittextContacts.getText().toString();
        // Defaults to "" when no sponsor id is stored, so the cast to String also holds for a
        // missing key.
        String sponsor_id = (String) SPUtil.get(mContext, SPKey.SP_SPONSOR_ID,"");
        NetUtilModel.getInstance().getConferenceSearchMeltList(phone,sponsor_id, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                BaseResponse<ConferenceMeltSeachBean.DataBean> result = (BaseResponse<ConferenceMeltSeachBean.DataBean>) t;
                // A null body or null data leaves both panels as they were, and resultData stays
                // null from the reset in onViewClicked.
                if(result == null || result.getData() == null){
                    return;
                }
                resultData = result.getData();
                emtry_linear.setVisibility(View.GONE);
                dataLinear.setVisibility(View.VISIBLE);
                user_img.loadCircle(resultData.getAvatar());
                user_name.setText(resultData.getTruename());
                user_phone.setText(resultData.getMobile());
                // has_add 0 shows the select button. Any other value, for example 1, hides it and
                // shows right_text, so that person cannot be picked again.
                int has_add = resultData.getHas_add();
                if (has_add ==0){
                    selected_bt.setVisibility(View.VISIBLE);
                    right_text.setVisibility(View.GONE);
                }else {
                    selected_bt.setVisibility(View.GONE);
                    right_text.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public <T> void onFiled(BaseResponse<T> result) {
                emtry_linear.setVisibility(View.VISIBLE);
                dataLinear.setVisibility(View.GONE);
                emtryTx.setText(result.getMsg());
            }

            @Override
            public void onError(String message) {
                emtry_linear.setVisibility(View.VISIBLE);
                dataLinear.setVisibility(View.GONE);
                emtryTx.setText(message);
            }
        },mContext);
    }

    @OnClick({R.id.search_tx, R.id.selected_bt})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.search_tx) {
                // Cleared before the request, so a match from an earlier phone number cannot be
                // returned if the new search fails.
                resultData = null;
                seachPhone();
        } else if (id == R.id.selected_bt) {
               // The launching intent is reused as the result, so its original extras travel back
               // along with resultData.
               Intent intent = getIntent();
               if (resultData != null){
                   intent.putExtra("resultData",resultData);
                   // Result code 0 equals Activity.RESULT_CANCELED, so the caller has to read the
                   // intent data rather than test for RESULT_OK.
                   setResult(0,intent);
                   finish();
               }
        }
    }
}
