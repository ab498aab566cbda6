/*
 * Lets the user look up a person by phone number and pick them for the calling screen. Tapping the
 * search text sends the typed number to the presenter, which answers through searchMobile with the
 * found record or null. A found record fills and shows the result card, and its user id and avatar
 * are stored in fields. Tapping the card returns those two values as result extras and closes the
 * screen. Until a search succeeds, a tap on the card returns userId 0 and a null img.
 */
package com.valmetec.module_my.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.lihang.ShadowLayout;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.KeeperSearchPhoneBean;
import com.valmetec.module_my.presenter.KeeperSearchPresenter;

@CreatePresenterAnnotation(KeeperSearchPresenter.class)
public class KeeperSearchActivity extends BaseMyInfoActivity<MyInfoContract.KeeperSearchView, MyInfoContract.KeeperSearchPresenter>
        implements MyInfoContract.KeeperSearchView {

    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.tx_sousuo)
    TextView txSousuo;
    @BindView(R.id.editRelative)
    RelativeLayout editRelative;
    @BindView(R.id.userImg)
    GlideImageView userImg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.subTitle)
    TextView subTitle;
    @BindView(R.id.item_content)
    ShadowLayout itemContent;
    /**
     * Holds the last match's id; 0 means no match and is what the card hands back before any
     * search succeeds.
     */
    private int userId = 0;
    private String img;

    @Override
    public int setLayoutId() {
        return R.layout.activity_search_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is already in effect while the base class's onCreate
        // runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this,true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("健康帮");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void searchMobile(KeeperSearchPhoneBean.DataBean result) {
        // A null result resets the stored id and avatar but leaves the card and its texts as they
        // were.
        if(result != null){
            showContent(result);
        }else{
            userId = 0;
            img = "";
        }
    }

    private void showContent(KeeperSearchPhoneBean.DataBean result) {
        // If any step throws, the remaining steps are skipped without notice, and the fields set
        // so far keep their new values.
        try{
            itemContent.setVisibility(View.VISIBLE);
            userId = result.getUserId();
            img = result.getAvatar();
            title.setText(result.getTruename());
            subTitle.setText(result.getMobile());
            String url = result.getAvatar();
            userImg.load(url);
        }catch (Exception e){

        }
    }

    @OnClick({R.id.tx_sousuo, R.id.item_content})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_content:
                Intent intent = new Intent();
                // The caller reads the keys userId and img; they are returned under result code 0.
                intent.putExtra("userId",userId);
                intent.putExtra("img",img);
                setResult(0,intent);
                finish();
                break;
            case R.id.tx_sousuo:
                // Sent as typed, with no check here, so an empty field goes to the presenter as an
                // empty string.
                String s = editText.getText().toString();
                getMvpPresenter().searchMobile(s);
                break;
        }
    }

}
