/*
 * Shows the details of one certification item, fetched by the integer id passed in the intent.
 * initData asks the presenter for the item, and the presenter answers through getData. getData
 * fills the banner, the text fields and an HTML WebView, and caches the values that the click
 * handlers need. Those cached fields are filled only in getData. The commit, share and download
 * buttons read them to open the next screen, open a share dialog after a network request, or hand
 * the registration file URL to the system.
 */
package com.valmetec.module_my.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.valmetec.common.weight.GotoDetailUtil;
import com.valmetec.common.weight.ShareBottomDialoUtils;
import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.AuthenticationDetailPersenter;
import com.valmetec.module_my.adapter.AuthenticationDetialBannerAdapter;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.AuthenticationDetialBean;
import com.valmetec.module_my.module.AuthenticationShareBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(AuthenticationDetailPersenter.class)
public class AuthenticationDetailActivity extends BaseMyInfoActivity<MyInfoContract.MyAuthenticationDetailView, AuthenticationDetailPersenter> implements MyInfoContract.MyAuthenticationDetailView {


    @BindView(R.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.intro)
    TextView intro;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.stock)
    TextView stock;
    @BindView(R.id.detial)
    WebView detial;
    @BindView(R.id.commit)
    TextView commit;
    /**
     * Read from the intent in initData, with 0 as the default when the extra is missing. It is
     * reused by both the commit and share clicks.
     */
    private int attest_cert_id;
    private String jumpPath;
    private String jumpParam;
    /**
     * These fields copy values from the last response in getData so that onViewClicked can pass
     * them on later.
     */
    private String price1;
    private String title1;
    private String intro1;
    private String bg_img_url;
    private String info_temp_id;
    private List<String> imgs_url1;
    private String reg_file_url;
    /**
     * Set to true when a media URL was put in front of the images as the banner's first page; the
     * banner adapter receives this flag.
     */
    private boolean ishaveVideo;
    @BindView(R.id.down)
    RoundTextView down;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the flag is already set when the base class's onCreate
        // runs.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_authentication_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("详情");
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
        attest_cert_id = getIntent().getIntExtra("attest_cert_id", 0);
        // The presenter delivers its result to getData on this view.
        getMvpPresenter().requset(attest_cert_id);

    }

    @Override
    public AuthenticationDetailActivity getThis() {
        return this;
    }


    @Override
    public void getData(AuthenticationDetialBean.DataBean result) {
        // With a null result the views stay empty and every cached field keeps its previous value.
        if (result == null) {
            return;
        }
        List<String> imgs_url = result.getImgs_url();
        // Taken from the original image list before the media URL is inserted. For images [a, b]
        // and media m, the pages become [m, a, b] while video1 stays a.
        String video1 = imgs_url.get(0);

        ishaveVideo = false;
        if (!result.getMedia_url().equals("")) {
            // An empty media URL leaves the list unchanged and ishaveVideo false.
            imgs_url.add(0, result.getMedia_url());
            ishaveVideo = true;
        }

        AuthenticationDetialBannerAdapter authenticationDetialBannerAdapter = new AuthenticationDetialBannerAdapter(video1, ishaveVideo);

        banner.setAutoPlay(false)
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Scale)
                .setIndicatorGravity(6)
                .setPages(imgs_url, authenticationDetialBannerAdapter)
                .start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        title.setText(result.getTitle());
        intro.setText(result.getIntro());
        price.setText("¥ " + result.getPrice() + "");
        stock.setText("剩余：" + result.getStock());
        WebSettings webSetting = detial.getSettings();
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setJavaScriptEnabled(true);
        // Renders the detail HTML string directly, with no base URL and utf-8 encoding.
        detial.loadDataWithBaseURL(null, result.getDetail(), "", "utf-8", null);
        // Installing this client makes every finished page run imgReset, which scales the images.
        detial.setWebViewClient(new MyWebViewClient());

        commit.setText(result.getBtn_info().getName());
        jumpPath = result.getBtn_info().getPath();
        jumpParam = result.getBtn_info().getParam();
        price1 = result.getPrice();
        title1 = result.getTitle();
        intro1 = result.getIntro();
        bg_img_url = result.getBg_img_url();
        reg_file_url = result.getReg_file_url();
        info_temp_id = result.getInfo_temp_id();
        imgs_url1 = result.getImgs_url();


        // With no registration file URL, the download button is removed from the layout.
        if (reg_file_url.equals("")) {
            down.setVisibility(View.GONE);
        }


    }

    /**
     * A single handler serves all three buttons and tells them apart by view id.
     */
    @OnClick({R.id.commit, R.id.share, R.id.down})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.commit) {
            // Passes the values cached in getData to the next screen.
            GotoDetailUtil.getInstance().goAuthAllActivity(this, jumpPath, jumpParam, attest_cert_id, price1, title1, intro1, bg_img_url, info_temp_id);
        } else if (view.getId() == R.id.share) {

            // The id is passed as a string, and share parses it back to an int for both the
            // request and the bundle.
            share(imgs_url1, title1, intro1, price1, attest_cert_id + "");

        } else if (view.getId() == R.id.down) {

            // Guards against a missing or empty URL. The button is already hidden when it is
            // empty, so that part is a second check.
            if (reg_file_url != null && !reg_file_url.equals("")) {
                Intent intent = new Intent();
                // ACTION_VIEW with the file URI lets the system choose an app to open the URL.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(reg_file_url);
                intent.setData(content_url);
                startActivity(intent);
            }
        }
    }


    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            //将图片调整到适合webView的大小
            imgReset();
        }


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links open inside this same WebView. Returning true tells the WebView the load has
            // already been handled.
            view.loadUrl(url);
            return true;
        }
    }

    //对图片进行重置大小，宽度就是手机屏幕宽度，高度根据宽度比便自动缩放
    private void imgReset() {
        // Runs the script in the current page, which works because JavaScript was enabled in
        // getData.
        detial.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];    " +
                "img.style.maxWidth = '100%';" +
                "img.style.height='auto';" +
                "}" +
                "})()");
    }

    /**
     * Requests share data for type 5 and this id on the io scheduler and handles the result on the
     * main thread. It builds a Bundle of images and texts and shows the share dialog with the
     * response data as JSON.
     */
    public void share(List<String> imgs_url1, String title, String infor, String price, String id) {
//       分享数据接口
        BaseModule.createrRetrofit().getAuthenticationShare(5, Integer.parseInt(id))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<AuthenticationShareBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<AuthenticationShareBean.DataBean> dataBeanBaseResponse) {
                        // A null response, or no cached image list yet, shows no dialog. Errors are
                        // dropped silently in onError.
                        if (dataBeanBaseResponse == null || imgs_url1 == null) {
                            return;
                        }
                        ArrayList<String> arrayList = new ArrayList<>();

                        // Drops any entry whose URL contains ".mp4", so a list [v.mp4, a.jpg]
                        // yields only [a.jpg] for the share images.
                        for (int i = 0; imgs_url1.size() > i; i++) {
                            if (!imgs_url1.get(i).contains(".mp4")) {
                                arrayList.add(imgs_url1.get(i));
                                Log.i("11234567", "onNext: "+imgs_url1.get(i));
                            }
                        }

                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("imgs", arrayList);
                        bundle.putString("title_fu", title);
                        bundle.putString("goods_share_price", price);
                        bundle.putString("goods_name", infor);
                        bundle.putInt("share_id", Integer.parseInt(id));
                        // Matches the type 5 used in the share request above.
                        bundle.putInt("share_tye", 5);
                        AuthenticationShareBean.DataBean data = dataBeanBaseResponse.getData();

                        // The response data is serialized with Gson and passed along with the
                        // bundle.
                        ShareBottomDialoUtils.showShareBottomDialog(getThis(), new Gson().toJson(data), bundle);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
