/*
 * Loads one lesson through StudyCourseVideoPresenter and plays it. initView sizes the player and
 * builds the controller. initData reads the two ids and requests the detail. getCourseVideoDeatil
 * stores the lesson, fills in the texts and HTML notes, and sets up the player. Tapping share asks
 * the presenter for share settings, and getShare combines them with the stored lesson to open
 * ShareBottomDialoUtils. The stored lesson is state shared by these steps: share does nothing
 * until the detail has arrived. The player is paused on stop and released on destroy, and the back
 * key is offered to the player manager first.
 */
package com.valmetec.module_home.view.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.common.weight.ShareBottomDialoUtils;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.StudyCourseVideoBean;
import com.valmetec.module_home.module.bean.VideoShareBean;
import com.valmetec.module_home.presenter.StudyCourseVideoPresenter;

import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

import java.util.ArrayList;

/**
 * One unlocked lesson of a study camp: its video, name, upload time, views and notes, with a share
 * button. Opened by goStudyCourseVideoActivity with the int extras "course_id" and "lession_id".
 */
@CreatePresenterAnnotation(StudyCourseVideoPresenter.class)
public class StudyCourseVideoActicity extends BaseHomeActivity<IHomeContract.StudyCourseVideoView, StudyCourseVideoPresenter> implements IHomeContract.StudyCourseVideoView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.video_player)
    VideoPlayer videoPlayer;
    @BindView(R2.id.tv_lesson_name)
    TextView tvLessonName;
    @BindView(R2.id.tv_lesson_time)
    TextView tvLessonTime;
    @BindView(R2.id.tv_lesson_look)
    TextView tvLessonLook;
    @BindView(R2.id.web)
    WebView webView;

    /**
     * Built once in initView, but attached to the player only in initVideoPlayer after it has been
     * configured.
     */
    private VideoPlayerController controller;
    private int course_id;
    private int lession_id;
    /**
     * Stays null until the detail arrives; getShare relies on it for the image and name.
     */
    private StudyCourseVideoBean.DataBean lesson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_study_course_video_acticity;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("课程详情");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The player is as wide as the screen, at 16:9.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
        layoutParams.width = dm.widthPixels;
        // For example, a screen 1080 pixels wide gives 1080 × 9 / 16 = 607.5, which the int cast
        // cuts to a height of 607.
        layoutParams.height = (int) (dm.widthPixels * 9.0f / 16);
        videoPlayer.setLayoutParams(layoutParams);
        controller = new VideoPlayerController(this);

        WebSettings webSetting = webView.getSettings();
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        course_id = getIntent().getIntExtra("course_id", 0);
        lession_id = getIntent().getIntExtra("lession_id", 0);
        // The presenter takes the lesson id first and the course id second; either id is 0 if its
        // extra is missing.
        getMvpPresenter().getCourseVideoDeatil(lession_id, course_id);
    }

    @Override
    public StudyCourseVideoActicity getThis() {
        return this;
    }

    @Override
    public void getCourseVideoDeatil(StudyCourseVideoBean.DataBean data) {
        if (data == null) {
            return;
        }
        lesson = data;
        tvLessonName.setText(data.getLesson_name());
        tvLessonTime.setText("上传时间：" + data.getCreated_at());
        tvLessonLook.setText(data.getLook_num() + "人观看");
        String content = data.getLesson_content();
        // A null body loads an empty page instead of passing null to the WebView.
        webView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
        // Runs last, after the texts are set, so the player is configured only for a reply that is
        // not null.
        initVideoPlayer(data);
    }

    /**
     * The lesson is unlocked, so the whole video plays and the seek bar works.
     */
    private void initVideoPlayer(StudyCourseVideoBean.DataBean data) {
        videoPlayer.setPlayerType(222);
        videoPlayer.setUp(data.getMedia_url(), null);
        // Passing false starts the video from the beginning instead of a saved position.
        videoPlayer.continueFromLastPosition(false);
        videoPlayer.setSpeed(1f);
        controller.setTitle(data.getLesson_name());
        // The length text is left empty rather than filled from the data.
        controller.setLength("");
        controller.setSeekBarClickable(true);
        controller.setMediaType(data.getLesson_type());
        controller.setHideTime(5000);
        controller.setLoadingType(2);
        // Glide loads the lesson image into the controller's own image view, which serves as the
        // cover before playback.
        Glide.with(this).load(data.getLesson_img()).into(controller.imageView());
        controller.setVideoTitlemBackIsShow(false);
        // Attached only after every controller setting is in place.
        videoPlayer.setController(controller);
    }

    @OnClick(R2.id.iv_share)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_share) {
            // Type 1 is the course share, as on the course detail page.
            getMvpPresenter().getBottomShare(1, course_id);
        }
    }

    @Override
    public void getShare(VideoShareBean.DataBean data) {
        // A tap made before the detail arrives, when lesson is null, opens no dialog.
        if (data == null || lesson == null) {
            return;
        }
        Bundle bundle = new Bundle();
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(lesson.getLesson_img());
        bundle.putStringArrayList("imgs", imgs);
        bundle.putString("title_fu", lesson.getLesson_name());
        // Empty because a lesson is shared with no price.
        bundle.putString("goods_share_price", "");
        bundle.putString("goods_name", lesson.getLesson_name());
        // Shares the course id, matching the id used in the share request.
        bundle.putInt("share_id", course_id);
        bundle.putInt("share_tye", 3);//分享类型  3课程
        // The settings go to the dialog as JSON built from DataBean, alongside the Bundle made
        // from the lesson.
        ShareBottomDialoUtils.showShareBottomDialog(this, new Gson().toJson(data), bundle);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses after super.onStop so the video stops while the screen is not visible.
        videoPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player that the VideoPlayerManager singleton holds, so it does not outlive
        // this screen.
        VideoPlayerManager.instance().releaseVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // When the manager reports that it handled back by returning true, the activity stays
        // open.
        if (VideoPlayerManager.instance().onBackPressed()) return;
        super.onBackPressed();
    }
}
