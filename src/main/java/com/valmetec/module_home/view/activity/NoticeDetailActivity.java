/*
 * Fetches one notice through NoticeDetailPresenter and shows it. initView sets up the title bar
 * and the WebView from the layout. initData reads notice_id and asks the presenter for the detail.
 * The presenter answers through refreshNoticeDetail, which fills in the title and time and loads
 * the body HTML into the WebView.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.NoticeDetailBean;
import com.valmetec.module_home.presenter.NoticeDetailPresenter;

/**
 * One notice: its title and time, and its HTML body. Opened by goToNoticeDetailActivity with the
 * int extra "notice_id".
 */
@CreatePresenterAnnotation(NoticeDetailPresenter.class)
public class NoticeDetailActivity extends BaseHomeActivity<IHomeContract.NoticeDetailView, NoticeDetailPresenter> implements IHomeContract.NoticeDetailView {

    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.tv_notice_title)
    TextView tvNoticeTitle;
    @BindView(R2.id.tv_notice_time)
    TextView tvNoticeTime;
    @BindView(R2.id.web)
    WebView webView;

    @Override
    public int setLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setTitle("公告详情");
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebSettings webSetting = webView.getSettings();
        // SINGLE_COLUMN narrows the content to the screen's width so the notice reads without
        // side-scrolling.
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setJavaScriptEnabled(true);
        // Links inside the notice open in this page, not in another app.
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // A missing extra gives -1, which is still sent to the presenter.
        int noticeId = getIntent().getIntExtra("notice_id", -1);
        getMvpPresenter().requestNoticeDetail(noticeId);
    }

    @Override
    public NoticeDetailActivity getThis() {
        return this;
    }

    @Override
    public void refreshNoticeDetail(NoticeDetailBean.DataBean noticeDetail) {
        // A null reply leaves the title, time and body empty, as the layout first shows them.
        if (noticeDetail == null) {
            return;
        }
        tvNoticeTitle.setText(noticeDetail.getTitle());
        tvNoticeTime.setText(noticeDetail.getPublishtime_text());
        // A notice without a body falls back to its short description.
        String content = noticeDetail.getContent() != null ? noticeDetail.getContent() : noticeDetail.getDescription();
        // With a null base URL, relative links and images in the HTML have nothing to resolve
        // against. For example, a null body with the description "Hi" loads "Hi", and a null in
        // both loads an empty page.
        webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
    }
}
