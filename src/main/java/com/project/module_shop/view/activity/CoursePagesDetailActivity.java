/*
 * Loads a course from the lesson id in its intent, fills the lesson list and plays the matching
 * lesson in a 16:9 player built in code. play() is the single way to switch lessons: it sets
 * playing, lessonId and studyLength, sets the player up again and wires listeners that only ever
 * raise studyLength. reportStudyTime() sends studyLength for playing, so it has to run before
 * play() swaps the lesson, as the item click does. Of the presenter's answers only
 * getCertificateDetail acts.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.adpter.CoursePagesAdapter;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.CoursePagesAdapterBean;
import com.project.module_shop.bean.CoursePagesListBean;
import com.project.module_shop.bean.CoursePagesRankingBean;
import com.project.module_shop.bean.StudyTimeBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.CoursePagesPresenterIml;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.inter.listener.OnCompletedListener;
import org.yczbj.ycvideoplayerlib.inter.listener.OnRefreshProgressListener;
import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程学习: plays a lesson of the certificate course and lists the other lessons (type 4 rows of
 * CoursePagesAdapter, the current one in red). The watched time of the lesson is reported when
 * another lesson is picked, when a lesson ends and when the screen is left.
 */
@CreatePresenterAnnotation(CoursePagesPresenterIml.class)
public class CoursePagesDetailActivity extends BaseShopActivity<ShopContract.CoursePagesView, ShopContract.CoursePagesPresenter>
        implements ShopContract.CoursePagesView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.video_container)
    FrameLayout videoContainer;
    @BindView(R2.id.lesson_name)
    TextView lessonName;
    @BindView(R2.id.lesson_recycler)
    RecyclerView lessonRecycler;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place and never replaced.
     */
    private final List<CoursePagesAdapterBean> mList = new ArrayList<>();
    private CoursePagesAdapter adapter;
    private VideoPlayer videoPlayer;
    private VideoPlayerController controller;
    private String courseImg;
    /**
     * Set from the detail answer and sent with every report; it stays 0 until that answer arrives.
     */
    private int courseId;
    /**
     * Starts as the intent extra, -1 when absent, and afterwards follows the playing lesson.
     */
    private int lessonId;
    /**
     * The item click compares by identity, so this must be the very object the adapter row holds,
     * which getCertificateDetail and the click both ensure.
     */
    private CoursePagesListBean.DataBean.LessonListBean playing;
    /**
     * Seconds of the playing lesson watched so far (never less than what the server had).
     */
    private int studyLength;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so the flag is already set when the base activity sets up
        // the screen.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_course_pages_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("课程学习");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 16:9 player across the screen width
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams layoutParams = videoContainer.getLayoutParams();
        // For example, a 1080-pixel-wide screen gives 607.5, which the int cast cuts to 607
        // pixels.
        layoutParams.height = (int) (dm.widthPixels * 9.0f / 16);
        videoContainer.setLayoutParams(layoutParams);
        // One player and one controller serve every lesson; play() sets them up again for each
        // lesson.
        videoPlayer = new VideoPlayer(this);
        videoPlayer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        videoContainer.addView(videoPlayer);
        controller = new VideoPlayerController(this);

        adapter = new CoursePagesAdapter(mList);
        lessonRecycler.setLayoutManager(new LinearLayoutManager(this));
        lessonRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // A row without a lesson, or the lesson already playing, is ignored, so tapping
                // the current lesson does not restart it.
                CoursePagesListBean.DataBean.LessonListBean lesson = mList.get(position).getLc1();
                if (lesson == null || lesson == playing) {
                    return;
                }
                // Must come before play(), which replaces playing and studyLength; in the other
                // order the old lesson's seconds would be lost and the new lesson's sent in their
                // place.
                reportStudyTime();
                // Moves the current-row mark to the tapped row, and the full redraw clears the old
                // highlight.
                adapter.setPage(position);
                adapter.notifyDataSetChanged();
                play(lesson);
            }
        });
    }

    @Override
    protected void initData() {
        // If no lesson carries id -1, nothing matches this default and the first lesson is played.
        lessonId = getIntent().getIntExtra("lesson_id", -1);
        getMvpPresenter().getCertificateDetail(lessonId);
    }

    @Override
    public void getCertificateDetail(CoursePagesListBean.DataBean result) {
        // A null answer or lesson list leaves the screen empty, with nothing played or reported.
        if (result == null || result.getLesson_list() == null) {
            return;
        }
        courseId = result.getCourse_id();
        courseImg = result.getCourse_img();
        // Clearing first keeps a repeated answer from doubling the rows.
        mList.clear();
        CoursePagesListBean.DataBean.LessonListBean current = null;
        for (CoursePagesListBean.DataBean.LessonListBean lesson : result.getLesson_list()) {
            mList.add(new CoursePagesAdapterBean(lesson, CoursePagesAdapterBean.ITEM_DETAILE, lessonId));
            // If ids repeat, the last matching lesson wins because the loop keeps overwriting
            // current.
            if (lesson.getLesson_id() == lessonId) {
                current = lesson;
            }
        }
        if (current == null && !result.getLesson_list().isEmpty()) {
            // The asked lesson is not in the course any more: start with the first one.
            current = result.getLesson_list().get(0);
            // The rows were built with a lessonId that matches none of them, so row 0 is marked as
            // current here.
            adapter.setPage(0);
        }
        adapter.notifyDataSetChanged();
        // current is null only for an empty lesson list, and then nothing plays.
        if (current != null) {
            play(current);
        }
    }

    private void play(CoursePagesListBean.DataBean.LessonListBean lesson) {
        playing = lesson;
        lessonId = lesson.getLesson_id();
        // Starting from the server's study_length means progress below it is never counted again.
        studyLength = lesson.getStudy_length();
        lessonName.setText(lesson.getLesson_name());
        // Releases whatever the shared manager holds before setUp, so an earlier lesson does not
        // keep playing.
        VideoPlayerManager.instance().releaseVideoPlayer();
        videoPlayer.setPlayerType(222);
        videoPlayer.setUp(lesson.getMedia_url(), null);
        videoPlayer.continueFromLastPosition(false);
        videoPlayer.setSpeed(1f);
        controller.setLength("");
        controller.setHideTime(5000);
        controller.setLoadingType(2);
        controller.setTopVisibility(false);
        // Falls back to the course picture only when the lesson picture is null; an empty string
        // is used as is.
        Glide.with(this).load(lesson.getLesson_image() != null ? lesson.getLesson_image() : courseImg)
                .into(controller.imageView());
        controller.setOnRefreshProgressListener(new OnRefreshProgressListener() {
            @Override
            public void refreshProgress(String progress, long currentPosition) {
                // Position is in milliseconds and only whole seconds are kept, for example 65,400
                // ms gives 65.
                int seconds = (int) (currentPosition / 1000);
                // Only forward progress counts, capped at the lesson length when known: with
                // length 300, reaching 320 s records 300; with length 0 the cap is the seconds
                // themselves, and seeking back never lowers the value.
                if (seconds > studyLength) {
                    studyLength = Math.min(seconds, playing.getLength_time() > 0 ? playing.getLength_time() : seconds);
                    // Written into the lesson object because play() reads study_length back, so
                    // returning to this lesson resumes the count instead of restarting it.
                    playing.setStudy_length(studyLength);
                }
            }
        });
        controller.setOnCompletedListener(new OnCompletedListener() {
            @Override
            public void onCompleted() {
                // At the end the whole length counts as watched even if parts were skipped; with
                // length 0 the last progress value stays.
                if (playing.getLength_time() > 0) {
                    studyLength = playing.getLength_time();
                    playing.setStudy_length(studyLength);
                }
                // Reports at once, then redraws all rows after study_length has changed.
                reportStudyTime();
                adapter.notifyDataSetChanged();
            }
        });
        videoPlayer.setController(controller);
    }

    /**
     * Sends the watched seconds of the playing lesson.
     */
    private void reportStudyTime() {
        // Skips when no lesson has played yet or no second has been counted; otherwise the running
        // total is sent each time, so a completion followed by onPause sends the same seconds
        // twice.
        if (playing == null || studyLength <= 0) {
            return;
        }
        // The (int) cast unboxes the stored value, so it has to be an Integer, as the -1 default
        // is.
        int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
        getMvpPresenter().subMitstudyTime(courseId, playing.getLesson_id(), studyLength, userId);
    }

    @Override
    public void subMitstudyTime(StudyTimeBean result) {
    }

    @Override
    public void getAnswerRankList(CoursePagesRankingBean.DataBean result) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause always runs before onStop and onDestroy, so watched time is sent whenever the
        // screen leaves the foreground.
        reportStudyTime();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (videoPlayer != null) {
            // Only pauses; the player stays set up for the same lesson, and releasing is left to
            // onDestroy.
            videoPlayer.pause();
        }
    }

    @Override
    public void onBackPressed() {
        // When the shared player manager takes the back key, the screen stays open.
        if (VideoPlayerManager.instance().onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Frees the player held by the shared manager before the activity is torn down.
        VideoPlayerManager.instance().releaseVideoPlayer();
        super.onDestroy();
    }
}
