/*
 * Plays the videos of one playback and shows its lecturer, its HTML detail and a button whose
 * action depends on whether the playback is bought. initData sends the "id" extra to the
 * presenter. getPayBackData then adds one row per child video, starts the first video, fills in
 * the lecturer and web content, and stores buy_state. The row buttons share the views list, so
 * tapping one selects only that row and restarts the player on its child. initVideoPlayer
 * reattaches the single controller made in initView. buy_state decides what the pay button does
 * and whether the controller listener pauses playback. The lifecycle callbacks suspend, resume and
 * release the shared player through VideoPlayerManager.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.just.agentweb.WebViewClient;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.MyPlayBackData;
import com.valmetec.module_my.presenter.MyPayBackDeatilPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.ArrayList;
import java.util.List;

import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.inter.listener.OnPlayOrPauseListener;
import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;
import org.yczbj.ycvideoplayerlib.utils.VideoLogUtil;

@CreatePresenterAnnotation(MyPayBackDeatilPresenter.class)
public class MyPlayBackDeatilActicity extends BaseMyInfoActivity<MyInfoContract.MyPayBackView, MyPayBackDeatilPresenter> implements MyInfoContract.MyPayBackView {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.video_player)
    VideoPlayer videoPlayer;
    @BindView(R2.id.ll_back_list)
    LinearLayout ll_back_list;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.tv_detail_zhu_content)
    TextView tv_detail_zhu_content;
    @BindView(R2.id.tv_detail_teacher_content)
    TextView tv_detail_teacher_content;
    @BindView(R2.id.webView)
    WebView webView;
    @BindView(R2.id.pay)
    TextView pay;
    /**
     * Created once in initView and reconfigured and reattached by every initVideoPlayer call, so
     * it must exist before any data arrives.
     */
    private VideoPlayerController controller;
    /**
     * Null until getPayBackData gets a non-null result. The pay click returns early while it is
     * null, and getGoodsOrderData reads its id.
     */
    private MyPlayBackData.DataBean bean;
    //记录点击回访
    private ArrayList<RoundTextView> views = new ArrayList<>();
    //记录状态
    private int buy_state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_play_back_deatil_acticity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("回放详情");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);//左边图片
        myTitleBar.setLeftClickListener(new View.OnClickListener() {//返回事件
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        controller = new VideoPlayerController(this);
        // Turns on the player library's logging.
        VideoLogUtil.setIsLog(true);
    }

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("id");
        getMvpPresenter().getPayBackList(id);
    }

    @Override
    public MyPlayBackDeatilActicity getThis() {
        return this;
    }

    @Override
    public void getPayBackData(MyPlayBackData.DataBean result) {
        if (result == null) {
            return;
        }
        bean = result;
        List<MyPlayBackData.DataBean.ChildBean> child = result.getChild();
        for (int i = 0; i < child.size(); i++) {
            MyPlayBackData.DataBean.ChildBean childBean = child.get(i);
            // Inflating with a null parent drops the row root's layout_ attributes, so addView
            // uses default layout params.
            View inflate = LayoutInflater.from(this).inflate(R.layout.item_payback_deatil, null, false);
            GlideImageView img = inflate.findViewById(R.id.img);
            TextView name = inflate.findViewById(R.id.name);
            TextView content = inflate.findViewById(R.id.content);
            RoundTextView look_play_back = inflate.findViewById(R.id.look_play_back);

            look_play_back.setTag(i);
            // Only the first row starts selected. This matches the first child, which is loaded
            // and started after the loop.
            if (i == 0) {
                look_play_back.setSelected(true);
                look_play_back.setTextColor(getResources().getColor(R.color.look_play));
            }
            views.add(look_play_back);


            img.load(childBean.getPreface_url(), R.drawable.iv_default);
            name.setText(childBean.getName());
            // Every row shows the conference's playback_describe, not a text of its own child.
            content.setText(result.getConfer().getPlayback_describe());
            look_play_back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //切换到当前布局 未选 已选
                    for (int j = 0; j < views.size(); j++) {
                        // The row whose tag matches the tapped view gets the selected state and
                        // the look_play color. Every other row is unselected and turns
                        // look_play_red.
                        if (v.getTag() == views.get(j).getTag()) {
                            RoundTextView textView = views.get(j);
                            textView.setSelected(true);
                            textView.setTextColor(getResources().getColor(R.color.look_play));
                        } else {
                            RoundTextView textView = views.get(j);
                            textView.setSelected(false);
                            textView.setTextColor(getResources().getColor(R.color.look_play_red));
                        }
                    }
                    // The previous playback is released before the player is set up for this row's
                    // childBean and started.
                    VideoPlayerManager.instance().releaseVideoPlayer();
                    initVideoPlayer(childBean);
                    videoPlayer.start();
                }
            });

            ll_back_list.addView(inflate);
        }

        //设置播放资源
        initVideoPlayer(child.get(0));
        videoPlayer.start();

        //主讲老师
        List<MyPlayBackData.DataBean.TeacherBean> teacher = result.getTeacher();
        //多个老师时取第一个
        MyPlayBackData.DataBean.TeacherBean teacherBean = teacher.get(0);
        List<String> image = teacherBean.getLecturer().getImage();
        // The lecturer avatar loads only when at least one image URL exists. Otherwise the view
        // keeps its layout content.
        if (image.size() > 0) {
            glideImageView.loadCircle(image.get(0));
        }
        tv_detail_zhu_content.setText(teacherBean.getLecturer_name());
        tv_detail_teacher_content.setText(teacherBean.getLecturer().getTitle_text());

        WebSettings webSetting = webView.getSettings();
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应html页面
        webSetting.setJavaScriptEnabled(true);
        // The HTML string is rendered with a null base URL. MyWebViewClient then resizes its
        // images once the page finishes.
        webView.loadDataWithBaseURL(null, result.getConfer().getPlayback_detail(), "", "utf-8", null);
        webView.setWebViewClient(new MyWebViewClient());
        buy_state = result.getBuy_state();
        // States 0, 10 and 11 all get the same label, and 12 gets the practice label. Any other
        // value leaves the layout's text.
        if (buy_state == 0) {
            pay.setText("待付款");
        } else if (buy_state == 10) {
            pay.setText("待付款");
        } else if (buy_state == 11) {
            pay.setText("待付款");
        } else if (buy_state == 12) {
            pay.setText("答题练习");
        }

    }

    /**
     * Called after the free order submit. It ignores order_sn and passes bean's id with type 2.
     * bean is set here, because the submit only happens after the null check in the click handler.
     */
    @Override
    public void getGoodsOrderData(String order_sn) {
        //跳支付单独的，0元
        //免费支付成功跳支付详情
        IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
        if (iMyProvider != null) {
            iMyProvider.goAuthenticationPaySuccessActivity(getThis(),""+bean.getId(),2);
        }
    }

    @OnClick(R2.id.pay)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.pay) {
            if (bean == null) {
                return;
            }
            // For an unpaid playback, a price string of exactly "0.00" submits a free order for
            // the first child's playback_id. Any other price opens the pay screen with an empty
            // "order", unlike the apply-detail screen, which passes an existing order_sn.
            if (buy_state != 12) {
                //跳支付或提交订单
                if (bean.getPlayback_price().equals("0.00")) {
                    //调用免费支付接口
                    getMvpPresenter().certOrderSubmit(bean.getChild().get(0).getPlayback_id()+"");
                } else {
                    //跳支付
                    IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                    if (iMyProvider != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", bean.getId()+"");
                        bundle.putString("img", bean.getChild().get(0).getPreface_url());
                        bundle.putString("title", bean.getChild().get(0).getName());
                        bundle.putString("title_fu", bean.getConfer().getPlayback_describe());
                        bundle.putString("price", bean.getPlayback_price());
                        bundle.putString("order", "");
                        iMyProvider.goPlayBackPayActivity(getThis(), bundle);
                    }

                }
            } else {
                //跳答题
                IHomeProvider iMyProvider = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                if (iMyProvider != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", bean.getId() + "");
                    iMyProvider.goAswerListActivity(getThis(),bean.getId()+"");
                }
            }
        }
    }

    /**
     * Sets the player up for one child. It runs for the first child on load and again on every row
     * tap, always starting from the beginning because continueFromLastPosition is false.
     */
    private void initVideoPlayer(final MyPlayBackData.DataBean.ChildBean childBean) {
        videoPlayer.setPlayerType(222); //IjkPlayer or MediaPlayer
        videoPlayer.setUp(childBean.getPlay_url(), null);
        videoPlayer.continueFromLastPosition(false);
        videoPlayer.setSpeed(1f);
        /** 设置视频总时长,注意该时长优先级高，会覆盖从{FileDescriptor fd}中获取的值 */
        controller.setLength("");
        //设置进度管理条是否可以拖动
        controller.setSeekBarClickable(true);
        //设置视频播放类型（会员还是普通用户试看）
        controller.setMemberType(false, childBean.getIs_try() == 0, "", childBean
                .getTry_time());

        // With try_time 30 the tip reads "可试看30秒". The same try_time also goes to setMemberType,
        // where is_try of 0 makes the second argument true.
        controller.setLookTip("可试看" + childBean.getTry_time() + "秒");
        controller.setHideTime(5000);
        controller.setTitle("");
        controller.setLoadingType(2);
        Glide.with(this).load(childBean.getPreface_url()).into(controller.imageView());
        // When buy_state is not 12 and the callback reports isPlaying false, the player is paused
        // and a toast is shown. For state 12 the callback does nothing.
        controller.setOnPlayOrPauseListener(new OnPlayOrPauseListener() {
            @Override
            public void onPlayOrPauseClick(boolean isPlaying) {
                if (buy_state != 12) {
                    if (!isPlaying) {
                        videoPlayer.pause();
                        ToastUtils.showShort("请购买");
                    }
                }
            }
        });
        // The controller is attached last, after all its settings are applied.
        videoPlayer.setController(controller);
    }

    /**
     * After each page finishes it runs imgReset, and it loads every link inside the same WebView.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);//使用当前WebView处理跳转
            return true;//true表示此事件在此处被处理，不需要再广播
        }
    }

    //定义图片自适应的JS方法

    private void imgReset() {
        // The script runs after the page has finished, when the img elements exist. It caps each
        // image at the page width and keeps its aspect ratio.
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];" +
                "    img.style.maxWidth = '100%';" + //图片宽度适应屏幕
                "img.style.height='auto';" +
                "}" +
                "})()");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with resumeVideoPlayer in onRestart.
        VideoPlayerManager.instance().suspendVideoPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the shared player when the screen goes away.
        VideoPlayerManager.instance().releaseVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // If the manager handles back, the activity stays. Otherwise the player is released before
        // the normal back handling finishes the screen.
        if (VideoPlayerManager.instance().onBackPressed()) return;
        VideoPlayerManager.instance().releaseVideoPlayer();
        super.onBackPressed();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        VideoPlayerManager.instance().resumeVideoPlayer();
    }
}
