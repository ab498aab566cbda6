/*
 * Shows one business-school article. initData reads the channel and content ids from the intent
 * extras and fetches the detail through the module's Retrofit service on an IO thread. On the main
 * thread it fills the title, an author-and-date line and a WebView with the article body. When no
 * extras arrive, nothing is requested and the screen stays blank.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.SchoolDetailBean;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;

import butterknife.BindView;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 商学院详情
 * One business-school article. The Bundle carries "channel_id" and "content_id" (ints); banners
 * and the home page send channel -1 or 0, which the server ignores when looking up the article.
 */
public class ShopSchoolDetailActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.school_title)
    TextView schoolTitle;
    @BindView(R2.id.school_info)
    TextView schoolInfo;
    @BindView(R2.id.school_content)
    WebView schoolContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout supplies its own TitleBar, and this flag is set before super.onCreate runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // A transparent status bar with dark text matches the immersive title bar configured in
        // initView.
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_school_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("商学院");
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
        Bundle extras = getIntent().getExtras();
        // Without extras no request is made and the views stay as laid out.
        if (extras == null) {
            return;
        }
        // A missing key reads as 0, the same value a caller gets by sending channel 0.
        int channelId = extras.getInt("channel_id", 0);
        int contentId = extras.getInt("content_id", 0);
        BaseModule.createrRetrofit().getSchoolDetail(channelId, contentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<SchoolDetailBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<SchoolDetailBean.DataBean> response) {
                        // A response without data leaves the title, info line and body empty.
                        if (response == null || response.getData() == null) {
                            return;
                        }
                        SchoolDetailBean.DataBean data = response.getData();
                        schoolTitle.setText(data.getTitle());
                        // Two spaces separate the author from the time. A null author drops both,
                        // so the line is just the creation time; for example, author "A" gives "A
                        // " followed by the time.
                        String author = data.getAuthor() == null ? "" : data.getAuthor() + "  ";
                        schoolInfo.setText(author + data.getCreatetime());
                        // The article body is an HTML fragment.
                        schoolContent.loadDataWithBaseURL(null, data.getContent() == null ? "" : data.getContent(), "text/html", "utf-8", null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows the error message, and the page stays blank.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
