/*
 * Shows the detail of one mood entry. initView reads a MoodListMuBean from the intent extras to
 * pick the id, and initData sends that id to the presenter. The getMoodDeatil callback then fills
 * the inflated header views, the counters, an optional video player and an HTML body in the
 * WebView. inflater must run before that callback, because the callback attaches and fills the
 * views it creates. Like and collect clicks send only the id to the presenter. Share runs its own
 * Retrofit request and opens a bottom dialog built from fields saved by the detail callback.
 */
package com.valmetec.module_mood.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.weight.ShareBottomDialoUtils;
import com.valmetec.module_mood.R;
import com.valmetec.module_mood.R2;
import com.valmetec.module_mood.base.BaseModule;
import com.valmetec.module_mood.base.BaseMoodActivity;
import com.valmetec.module_mood.contract.MoodContract;
import com.valmetec.module_mood.module.bean.MoodDeatilBean;
import com.valmetec.module_mood.module.bean.MoodListMuBean;
import com.valmetec.module_mood.module.bean.MoodShareBean;
import com.valmetec.module_mood.presenter.MoodDeatilPresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.inter.listener.OnMemberClickListener;
import org.yczbj.ycvideoplayerlib.inter.listener.OnVideoBackListener;
import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

@CreatePresenterAnnotation(MoodDeatilPresenter.class)
public class MoodDeatilActivity extends BaseMoodActivity<MoodContract.MoodDeatilView, MoodDeatilPresenter> implements MoodContract.MoodDeatilView {

    @BindView(R2.id.rl_video_or_image_group)
    RelativeLayout rl_video_or_image_group;
    @BindView(R2.id.video_player)
    VideoPlayer video_player;
    @BindView(R2.id.ll_deatil_desc)
    LinearLayout ll_deatil_desc;
    @BindView(R2.id.web)
    WebView webView;
    @BindView(R2.id.mood_give_like)
    CheckBox mood_give_like;
    @BindView(R2.id.mood_browse)
    TextView mood_browse;
    @BindView(R2.id.mood_share)
    TextView mood_share;
    @BindView(R2.id.mood_coll)
    CheckBox coll;

    /**
     * Id sent with every presenter call and share request. It is set in initView and stays at the
     * int default 0 when itemType is not 0, 1 or 2.
     */
    private int mood_id;

    private VideoPlayerController controller;
    /**
     * Comma-separated image list from the detail response. It stays null until getMoodDeatil runs,
     * which is what shareMood checks before building its list.
     */
    private String images;
    private String title;
    private String subtitle_title;
    private MoodListMuBean moodListBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called ahead of super.onCreate, so the flag is already in place for anything the base
        // onCreate does with it.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this,true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_mood_deatil;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs first so the header views exist before getMoodDeatil attaches and fills them.
        inflater();
        // getExtras() and the cast need the caller to have put a MoodListMuBean under the key
        // "moodListBean"; without extras this line throws.
        moodListBean = (MoodListMuBean) getIntent().getExtras().getSerializable("moodListBean");
        // Types 0 and 1 both read the id from getData(); type 2 reads exper_id from
        // getColl_data().
        int itemType=moodListBean.getItemType();
        if (itemType==1){
            mood_id = moodListBean.getData().getId();
        }else if(itemType==0){
            mood_id = moodListBean.getData().getId();
        }else if(itemType==2){
            mood_id = moodListBean.getColl_data().getExper_id();
        }
    }

    /**
     * Sizes the player to the full screen width at 16:9, builds a controller with an empty title,
     * length and cover, and starts playback at once.
     */
    private void initVideoPlayer(String s) {
        ViewGroup.LayoutParams layoutParams = video_player.getLayoutParams();
        layoutParams.width = getResources().getDisplayMetrics().widthPixels;
        // The cast truncates the height: a 1080 px wide screen gives 1080 × 0.5625 = 607.5, stored
        // as 607.
        layoutParams.height = (int) (layoutParams.width * (9f / 16f));
        video_player.setLayoutParams(layoutParams);
        controller = new VideoPlayerController(this);
        video_player.setPlayerType(222);

        video_player.setUp(s, null);
        video_player.continueFromLastPosition(false);
        video_player.setSpeed(1.0f);

        controller.setLength("");
        controller.setSeekBarClickable(true);
        controller.setMemberType(false, true, "", 0);
        controller.setHideTime(5000);
        controller.setLoadingType(2);
        Glide.with(this).load("").into(controller.imageView());

        controller.setOnVideoBackListener(new OnVideoBackListener() {
            @Override
            public void onBackClick() {
                // The player's back button goes through onBackPressed, so VideoPlayerManager gets
                // the first chance to handle it.
                onBackPressed();
            }
        });
        controller.setOnMemberClickListener(new OnMemberClickListener() {
            @Override
            public void onClick() {
                video_player.pause();
            }
        });
        controller.setTitle("");
        controller.setVideoTitlemBackIsShow(false);
        controller.setTopVisibility(false);

        // The controller is attached before start so it is present when playback begins.
        video_player.setController(controller);
        video_player.start();
    }

    @Override
    protected void initData() {

        // Only starts the request; the answer arrives later in getMoodDeatil. mood_id must already
        // be set by initView.
        getMvpPresenter().getMoodDeatilDate(mood_id);

    }

    @Override
    public MoodDeatilActivity getThis() {
        return this;
    }


    /**
     * 获取心情详情
     */
    @Override
    public void getMoodDeatil(MoodDeatilBean.DataBean result) {
        // A null result leaves the screen untouched and keeps images null, so sharing would then
        // do nothing.
        if (result == null)
            return;

        // Kept in fields because shareMood builds its dialog from them after this callback has
        // returned.
        images = result.getImages();
        title = result.getTitle();
        subtitle_title = result.getSubtitle_title();
        String video_url = result.getVideo_url();
        // A null or empty URL takes the text layout, with the title block first, the player hidden
        // and the body from getContent. Any other URL starts the player, puts the author block
        // first and takes the body from getVideo_content.
        if (video_url == null || video_url.equals("")) {
            // The header views have no parent until here. A view can have only one parent, so a
            // second call of this callback would make addView throw.
            addViewText();
            video_player.setVisibility(View.GONE);
            content = result.getContent();
        } else {
            initVideoPlayer(video_url);
            addViewVideo();
            content = result.getVideo_content();
        }
        // getAdmin() must be non-null, or this line throws.
        ivImgUserHead.loadCircle(result.getAdmin().getAvatar());
        tv_user_name.setText(result.getAdmin().getNickname());
        tv_mood_time.setText(result.getCreatedate());
        name.setText(result.getTitle());
        // Stored as plain digits, for example "12", because onViewClicked parses this text back
        // into an int.
        mood_give_like.setText(result.getFabulous_num()+"");
        // Only the value 1 counts as liked; any other value leaves the box unchecked.
        if (result.getIs_fab()==1){
            mood_give_like.setChecked(true);
        }else{
            mood_give_like.setChecked(false);
        }
        if (result.getIs_coll()==1){
            coll.setChecked(true);
        }else{
            coll.setChecked(false);
        }
        mood_browse.setText(result.getSee_num()+"");

        WebSettings webSetting = webView.getSettings();
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // JavaScript must be on for the image-resizing script that imgReset injects after the page
        // loads.
        webSetting.setJavaScriptEnabled(true);
        // The HTML is loaded with a null base URL, so relative links in the content have no base
        // to resolve against.
        webView.loadDataWithBaseURL(null, content, "", "utf-8", null);

        // The client's onPageFinished is what triggers imgReset for this content.
        webView.setWebViewClient(new MyWebViewClient());

    }

    /**
     * HTML body chosen by getMoodDeatil: text content or video content.
     */
    private String content;

    @Override
    protected void onStop() {
        super.onStop();
        video_player.pause();
    }

    @Override
    public void onBackPressed() {
        // When the manager handles the back press it returns true and the activity stays open.
        if (VideoPlayerManager.instance().onBackPressed()) return;
        super.onBackPressed();
    }
    private GlideImageView ivImgUserHead;
    private TextView tv_user_name;
    private TextView tv_mood_time;
    private TextView name;
    private View layout_deatil_infor;
    private View layout_deatil_name;
    private View layout_deatil_line;

    /**
     * Inflates the three header layouts with a null parent, so they stay detached until
     * addViewVideo or addViewText adds them to ll_deatil_desc.
     */
    public void inflater(){
         layout_deatil_infor = LayoutInflater.from(getThis()).inflate(R.layout.layout_deatil_infor, null, false);
         ivImgUserHead = (GlideImageView)layout_deatil_infor.findViewById(R.id.iv_img_user_head);
         tv_user_name = (TextView)layout_deatil_infor.findViewById(R.id.tv_user_name);
         tv_mood_time = (TextView)layout_deatil_infor.findViewById(R.id.tv_mood_time);
         layout_deatil_name = LayoutInflater.from(getThis()).inflate(R.layout.layout_deatil_name, null, false);
         name = (TextView)layout_deatil_name.findViewById(R.id.name);
         layout_deatil_line = LayoutInflater.from(getThis()).inflate(R.layout.layout_deatil_lin, null, false);

    }
  /**
   * Video order: author info, divider, then title.
   */
  public void addViewVideo(){
      ll_deatil_desc.addView(layout_deatil_infor);
      ll_deatil_desc.addView(layout_deatil_line);
      ll_deatil_desc.addView(layout_deatil_name);
  }
  /**
   * Text order: title, author info, then divider.
   */
  public void addViewText(){
      ll_deatil_desc.addView(layout_deatil_name);
      ll_deatil_desc.addView(layout_deatil_infor);
      ll_deatil_desc.addView(layout_deatil_line);
  }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url)//页面加载完成
        {
            super.onPageFinished(view, url);
            imgReset();//重置webview中img标签的图片大小
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in this same WebView; returning true stops the default
            // handling.
            view.loadUrl(url);
            return true;
        }
    }


    /**
     * 　* 重置webview中img标签的图片大小
     */
    private void imgReset() {
        // Sets max width 100% and height auto on every img tag, so a picture wider than the screen
        // shrinks to the page width and keeps its aspect ratio.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];    " +
                "img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");


    }


    /**
     * One handler for the like, share, collect and back views, told apart by id.
     */
    @OnClick({R2.id.mood_give_like, R2.id.mood_share, R2.id.mood_coll, R2.id.tv_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.mood_give_like) {//点赞
            // The click has already toggled the box. Checking it raises the count by one, for
            // example 12 to 13; unchecking lowers it by one, 12 to 11. The text must be a plain
            // integer or parseInt throws.
            String likeCount = (String) mood_give_like.getText();
            int likeCount_value = Integer.parseInt(likeCount);
            if (mood_give_like.isChecked()) {
                mood_give_like.setText(likeCount_value + 1 + "");
            } else {
                mood_give_like.setText(likeCount_value - 1 + "");
            }
            // Sent in both directions with only the id; the count shown is the local estimate.
            getMvpPresenter().getMoodFabDate(mood_id);
        } else if (view.getId() == R.id.mood_share) {
            shareMood();
        } else if (view.getId() == R.id.tv_back) {
            finish();
        } else if (view.getId() == R.id.mood_coll){//收藏
            if (!coll.isChecked()) {
                coll.setChecked(false);
            } else {
                coll.setChecked(true);
            }

            // As with like, only the id goes to the presenter, and the box keeps the state the
            // click gave it.
            getMvpPresenter().getMoodCollDate(mood_id);
        }
    }

    private void shareMood() {
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the dialog is shown. onError and onComplete are empty, so a failed request shows
        // nothing.
        BaseModule.createrRetrofit()
                .getMoodShare(6,mood_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<MoodShareBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<MoodShareBean.DataBean> dataBeanBaseResponse) {
                        if (dataBeanBaseResponse == null || images == null)
                            return;
                        // images is non-null here, meaning getMoodDeatil has already run. It
                        // is split on commas, so "a.jpg,b.jpg" gives two entries and an empty
                        // string gives one empty entry.
                        List<String> strings = Arrays.asList(images.split(","));
                        // Copied into an ArrayList because Bundle.putStringArrayList takes that
                        // type, while Arrays.asList returns a fixed-size list.
                        ArrayList<String> arrayList = new ArrayList<>();
                        for (int i = 0;strings.size()>i;i++){
                            arrayList.add(strings.get(i));
                        }

                        Bundle bundle=new Bundle();
                        bundle.putStringArrayList("imgs",arrayList);
                        bundle.putString("title_fu",subtitle_title);
                        bundle.putString("goods_share_price","");
                        bundle.putString("goods_name",title);
                        bundle.putInt("share_id",mood_id);
                        bundle.putInt("share_tye",6);
                        MoodShareBean.DataBean data = dataBeanBaseResponse.getData();



                        // The share response data goes to the dialog as a Gson JSON string,
                        // alongside the bundle.
                        ShareBottomDialoUtils.showShareBottomDialog(getThis(),new Gson().toJson(data),bundle);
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
