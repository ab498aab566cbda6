/*
 * Shows the detail of one public-interest item named by the "pw_id" intent extra. initView reads
 * the title and id, initData asks the presenter for the detail, and getDtatil fills the banner,
 * text views and the WebView holding the item's HTML intro. The share button asks the presenter
 * for share data, and getSharData joins that reply with the stored detail to open the share
 * dialog. The donate button offers the item's prices and routes the chosen price, with the detail
 * bean, to the pay screen. The WebView client keeps links inside the view and shrinks wide images
 * once each page finishes.
 */
package com.valmetec.module_public_interest.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.valmetec.common.bean.InterestDeatilBean;
import com.valmetec.common.weight.InterestBottemDialogUtils;
import com.valmetec.common.weight.ShareBottomDialoUtils;
import com.valmetec.module_public_interest.R;
import com.valmetec.module_public_interest.R2;
import com.valmetec.module_public_interest.adapter.BannerAndVideoAdapter;
import com.valmetec.module_public_interest.base.BasePublicInterestActivity;
import com.valmetec.module_public_interest.bean.InterestShareBean;
import com.valmetec.module_public_interest.contract.PublicInterestContract;
import com.valmetec.module_public_interest.presenter.PublicInteresDeatiltPresenter;
import com.valmetec.router.RouterCore.IPublicInterestProvider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(PublicInteresDeatiltPresenter.class)
public class PublicInterestDeatilActivity extends BasePublicInterestActivity<PublicInterestContract.ViewDeatil, PublicInteresDeatiltPresenter> implements PublicInterestContract.ViewDeatil {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.dec)
    TextView dec;
    @BindView(R2.id.name)
    TextView name;
    @BindView(R2.id.time)
    TextView time;
    @BindView(R2.id.apply_num)
    TextView apply_num;
    @BindView(R2.id.webView)
    WebView webView;
    private String pw_id;
    private InterestDeatilBean.DataBean data;
    private List<String> prices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place while the base class runs its
        // own onCreate; this screen draws its own TitleBar from the layout instead.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // Transparent status bar with dark icons, matching the immersive TitleBar set up in
        // initView.
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_public_interest_deatil;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        String title = getIntent().getStringExtra("title");
        // Kept as text and sent unchanged to requestDeatil, but share and history call
        // Integer.parseInt on it, so it must hold a decimal integer or those taps throw
        // NumberFormatException.
        pw_id = getIntent().getStringExtra("pw_id");
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle(title);
        // Without this client, links in the intro would leave the app, and imgReset would never
        // run after a load.
        webView.setWebViewClient(new MyWebViewClient());
    }

    @Override
    protected void initData() {
        // The detail comes back through getDtatil; share data comes back separately through
        // getSharData.
        getMvpPresenter().requestDeatil(pw_id);
    }

    // 重置网页图片显示超出屏幕
    private void imgReset() {
        // Runs a script in the loaded page that caps every img at the page width and sets its
        // height to auto, so the aspect ratio is kept; onPageFinished calls it after each load.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];   " +
                " img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");

    }

    @Override
    public void getDtatil(InterestDeatilBean.DataBean data) {
        if (data == null)
            return;
        // Kept so the share callback can read the cover image, title and description after the
        // detail request has answered; until then it is null and a share result is ignored.
        this.data = data;
        prices = data.getPrices();
        List<String> list = new ArrayList<>(data.getBanner_imgs());
        // The media URL is put in front of the banner images, so slot 0 of the banner always holds
        // it; the bean's own list stays as it came, so its first image is the video cover.
        list.add(0, data.getMedia_url());
        // Example: media "v" and banner_imgs [a, b] give pages [v, a, b], and the adapter receives
        // "a" as the cover. Auto play is off.
        banner.setAutoPlay(false)
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Scale)
                .setIndicatorGravity(6)
                .setPages(list, new BannerAndVideoAdapter(data.getBanner_imgs().get(0)))
                .start();
        dec.setText(data.getDesc());
        name.setText(data.getTitle());
        // Start and end are shown joined by a hyphen, e.g. "start-end".
        time.setText(data.getStart_time() + "-" + data.getEnd_time());
        apply_num.setText(data.getJoin_num() + "人已参与");
        // The intro HTML is loaded with no base URL, so relative links and images in it do not
        // resolve.
        webView.loadDataWithBaseURL(null, data.getIntro(), "", "utf-8", null);
    }

    @Override
    public void getSharData(InterestShareBean.DataBean data) {
        //获取到分享的数据 弹框拿去分享吧
        if (data == null || this.data == null)

            return;
        // Keys read by the share dialog: one cover image, the title, the description as the goods
        // name, and an empty price.
        Bundle bundle = new Bundle();
        ArrayList<String> stringArrayList = new ArrayList<>();
        stringArrayList.add(this.data.getCover_img());
        bundle.putStringArrayList("imgs", stringArrayList);
        bundle.putString("title_fu", this.data.getTitle());
        bundle.putString("goods_share_price", "");
        bundle.putString("goods_name", this.data.getDesc());
        bundle.putInt("share_id", Integer.parseInt(pw_id));
        bundle.putInt("share_tye", 8);
        // The share bean is handed over as a Gson JSON string alongside the bundle.
        ShareBottomDialoUtils.showShareBottomDialog(this, new Gson().toJson(data), bundle);
    }

    @OnClick({R2.id.share, R2.id.hastory, R2.id.apply_juan})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.share) {
            // The share type 8 sent here matches the "share_tye" put in the bundle when the reply
            // arrives.
            getMvpPresenter().share(8, Integer.parseInt(pw_id));

        } else if (view.getId() == R.id.hastory) {
            // The provider comes from ARouter by path and is used without a null check.
            IPublicInterestProvider pblicInterestProvider = (IPublicInterestProvider) ARouter.getInstance().build("/module_pubic_interest/view/activity").navigation();
            pblicInterestProvider.goToInterestHistoryActivity(this, Integer.parseInt(pw_id));
        } else if (view.getId() == R.id.apply_juan)//捐赠
        {

            // Uses the field set by getDtatil; tapping donate before the detail has loaded does
            // nothing.
            if (data == null)
                return;
            // The dialog lists the detail's prices; on confirm, the chosen price string and the
            // whole detail bean go to the pay screen.
            InterestBottemDialogUtils.getInstance().showShareBottomDialog(this, data.getPrices(), new InterestBottemDialogUtils.ConfirmListener() {
                @Override
                public void getConfirm(String price) {
                    IPublicInterestProvider pblicInterestProvider = (IPublicInterestProvider) ARouter.getInstance().build("/module_pubic_interest/view/activity").navigation();
                    pblicInterestProvider.goToInterestPayActivity(PublicInterestDeatilActivity.this, data, price);
                }
            });
        }

    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL here keeps every followed link inside this
            // WebView.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();//HTML下载完成后调用重置图片宽高方法
        }
    }

}
