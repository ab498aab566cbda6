/*
 * Shows one course's detail screen and plays its lessons. initData asks the presenter for the
 * course, using the intent's id and the stored user id. The presenter then calls
 * getCourseDetailData, which fills the header, the HTML content, the teacher card and the lesson
 * list, and loads the first lesson into the video player. After that, listeners on the player
 * controller drive playback: the progress listener holds unbought users to the trial length and
 * records study progress, the completion listener moves to the next lesson, and list taps switch
 * lessons. All of these read shared fields (is_buy, buyed, lengthTime, studyLength, lessonId,
 * currentPlayPosition) that only the detail callback and the add-course callback fill in. Study
 * time goes back to the presenter on lesson switch and on pause; buying and support screens are
 * reached through router providers.
 */
package com.valmetec.module_home.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.just.agentweb.WebViewClient;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.welberix.android.libBaseCommon.utils.ImageGetterUtils;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.weight.ShareBottomDialoUtils;
import com.valmetec.module_home.R;
import com.valmetec.module_home.R2;
import com.valmetec.module_home.adapter.LessonListAdapter;
import com.valmetec.module_home.base.BaseHomeActivity;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.bean.CourseAddBean;
import com.valmetec.module_home.module.bean.CourseDetailBean;
import com.valmetec.module_home.module.bean.VideoShareBean;
import com.valmetec.module_home.presenter.CourseDetailPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.inter.listener.OnCompletedListener;
import org.yczbj.ycvideoplayerlib.inter.listener.OnMemberClickListener;
import org.yczbj.ycvideoplayerlib.inter.listener.OnPlayOrPauseListener;
import org.yczbj.ycvideoplayerlib.inter.listener.OnRefreshProgressListener;
import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

/**
 * Names CourseDetailPresenter as this view's presenter, which the code reaches through
 * getMvpPresenter().
 */
@CreatePresenterAnnotation(CourseDetailPresenter.class)
public class CourseDetailActivity extends BaseHomeActivity<IHomeContract.CourseDetailView, CourseDetailPresenter> implements IHomeContract.CourseDetailView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tv_course_name)
    TextView tvCourseName;
    @BindView(R2.id.tv_course_content)
    WebView tvCourseContent;
    @BindView(R2.id.tv_course_time)
    TextView tvCourseTime;
    @BindView(R2.id.tv_course_study)
    TextView tvCourseStudy;
    @BindView(R2.id.tv_course_num)
    TextView tvCourseNum;
    @BindView(R2.id.rv_list)
    RecyclerView recyclerView;
    /**
     * Built in initData on the same lessonList instance and the player. It shows either the whole
     * list or only its first three items, depending on the expand state.
     */
    private LessonListAdapter lessonListAdapter;//视频列表适配器
    @BindView(R2.id.tv_course_desc)
    TextView tvCourseDesc;
    @BindView(R2.id.rl_teacher)
    RelativeLayout rlTeacher;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R2.id.tv_teacher_cheng)
    TextView tvTeacherCheng;
    @BindView(R2.id.tv_teacher_intro)
    TextView tvTeacherIntro;
    @BindView(R2.id.tv_add_course)
    TextView tvAddCourse;
    @BindView(R2.id.tv_list_name)
    TextView tvListName;
    @BindView(R2.id.video_player)//视频播放控控件
            VideoPlayer videoPlayer;
    private VideoPlayerController controller;

    /**
     * Full lesson list from the last detail response, cleared and refilled in place there. The
     * auto-next logic indexes it with currentPlayPosition.
     */
    private List<CourseDetailBean.DataBean.LessonListBean> lessonList = new ArrayList<>();
    private boolean isHavePermission;//判断是不是vip/超级vip/购买
    /**
     * Set from the response and also set to 1 after a successful add. A value of 2 blocks lesson
     * taps, and a value of 1 lets onPause save study time.
     */
    private int buyed = 0;//购买状态1 已经购买 0 去购买 2 请加入课程
    private int lessonId;//播放完毕发起请求所需要
    /**
     * Index into lessonList of the loaded lesson. The completion listener advances it and clamps
     * it to the last index.
     */
    private int currentPlayPosition = 0;//选择播放视频的位置，播放下一首需要
    @BindView(R2.id.rl_list)
    RelativeLayout rlList;
    @BindView(R2.id.expand_img)
    ImageView expandImg;
    @BindView(R2.id.expand_tv)
    TextView expandTv;

    @BindView(R2.id.expand_lin)
    LinearLayout expandLin;

    /**
     * Seconds studied in the current lesson, copied from the progress listener and sent together
     * with lessonId. A list tap sends it only when it is above 0.
     */
    private int studyLength = 0;//已经学习的长度
    /**
     * Trial length in seconds. It is compared with playTime whenever is_buy is not 1, and it also
     * appears in the trial tip.
     */
    private int lengthTime = 0;//可以查看的时长
    private int playTime;//当前播放到的秒数

    private String coursePrice = "";//课程的价钱
    private int courseId;//课程id

    /**
     * Lets the progress listener show its purchase toast once instead of on every tick. The
     * play/pause listener sets it back to true.
     */
    private boolean isPlay = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);

    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setTitle("课程详情");
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setmTextTypyToBold();

        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // 播放器按屏幕宽度 16:9 显示
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int deviceWidth = dm.widthPixels;
        ViewGroup.LayoutParams layoutParams = videoPlayer.getLayoutParams();
        layoutParams.width = deviceWidth;
        // Height is the width scaled by 9/16 and truncated: a 1080 px wide screen gives 607 px.
        layoutParams.height = (int) (deviceWidth * 9.0f / 16);
        videoPlayer.setLayoutParams(layoutParams);
        myTitleBar.setImmersive(true);

        // A single controller serves every lesson; initVideoPlayer reconfigures it and attaches
        // fresh listeners each time.
        controller = new VideoPlayerController(this);
    }

    @Override
    protected void onResume() {
        super.onResume();


    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Becomes -1 when the intent has no course_id. This local shadows the field courseId,
        // which only the detail response fills.
        int courseId = intent.getIntExtra("course_id", -1);
        int user_id = (int) SPUtil.get(getThis(), SPKey.SP_USER_ID, -1);
        getMvpPresenter().requestCourseDetailData(courseId, user_id);

        // Cached profile supplies the user's group, which the open_level check needs, and the gift
        // price.
        UserInfoBean.DataBean userInfo = (UserInfoBean.DataBean) SPUtil.readObject(CourseDetailActivity.this, SPKey.SP_PERSONAL_INFO);
        if (userInfo != null) {
            groupsBean = userInfo.getGroups();
            giftPrice = userInfo.getGift_price();
        }
        // 加载列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getThis());
        // The adapter starts on the empty shared list, which getCourseDetailData fills later.
        lessonListAdapter = new LessonListAdapter(lessonList, videoPlayer);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(lessonListAdapter);
        lessonListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When buyed is 2 the tap only shows a toast, and the player is left as it is.
                if (buyed == 2) {
                    ToastUtils.showShort("请添加课程");
                    return;
                }else {
                    // Saves the outgoing lesson's progress first, because initVideoPlayer
                    // overwrites lessonId with the new lesson's id.
                    if (studyLength >0) {
                        int userId = (int) SPUtil.get(getThis(), SPKey.SP_USER_ID, -1);
                        getMvpPresenter().requestUpdateStudyTime(userId, courseId, studyLength, lessonId);
                    }

                    currentPlayPosition = position;
                    lessonListAdapter.setSelectPosition(position);
                    CourseDetailBean.DataBean.LessonListBean listBean = (CourseDetailBean.DataBean.LessonListBean) adapter.getData().get(position);
                    //开始播放
                    VideoPlayerManager.instance().releaseVideoPlayer();
                    initVideoPlayer(listBean);
                    videoPlayer.start();
                }

            }
        });
    }

    /**
     * 初始化视频
     *
     * @param listBean 某集的bean
     */
    private void initVideoPlayer(CourseDetailBean.DataBean.LessonListBean listBean) {
        // A null lesson leaves the previous player setup untouched.
        if (listBean == null) return;
        lessonId = listBean.getLesson_id();//为播放完毕发起更新请求做准备
        videoPlayer.setPlayerType(222);//设置播放器类型
        videoPlayer.setUp(listBean.getMedia_url(), null);//设置视频地址和请求头部
        videoPlayer.continueFromLastPosition(false);
        videoPlayer.setSpeed(1f);//设置播放速度
        controller.setTitle("");
        controller.setLength("");//视频时长显示
        // Seeking is allowed only when is_buy is 1. For the first lesson, is_buy is set before
        // this runs, because getCourseDetailData assigns it before calling here.
        controller.setSeekBarClickable(is_buy==1);


        // Permission and trial length are read at setup time, so a lesson set up before the detail
        // data arrives gets the defaults false and 0.
        controller.setMemberType(false,isHavePermission,"",lengthTime);
        controller.setLookTip("可试看"+lengthTime+"秒");
        controller.setMediaType(listBean.getLesson_type());

        controller.setHideTime(5000);
        controller.setLoadingType(2);

        // Poster comes from courseImg, which getCourseDetailData stores.
        Glide.with(CourseDetailActivity.this).load(courseImg).into(controller.imageView());
        //隐藏返回键
        controller.setVideoTitlemBackIsShow(false);

        controller.setOnMemberClickListener(new OnMemberClickListener() {
            @Override
            public void onClick() {
                videoPlayer.pause();
            }
        });
        //播放监听
        controller.setOnPlayOrPauseListener(new OnPlayOrPauseListener() {
            @Override
            public void onPlayOrPauseClick(boolean isPlaying) {//播放/暂停的监听

                Log.i("视频", "onItemClick: 开始视频2");
                // Unbought and past the trial: a click reporting "not playing" pauses and sets
                // isPlay back to true so the toast can appear again. Either way the row is not
                // refreshed. Example: with lengthTime 30, a playTime of 30 takes this branch.
                if (is_buy != 1 && playTime >= lengthTime) {
                    if (!isPlaying) {
                        videoPlayer.pause();
                        isPlay = true;
                        ToastUtils.showShort("需购买可观看全部内容");
                    }
                    return;
                }
                // Redraws the current row so its play state matches the player.
                lessonListAdapter.notifyItemChanged(currentPlayPosition);
            }
        });
        controller.setOnCompletedListener(new OnCompletedListener() {
            @Override
            public void onCompleted() {
                // 播放完毕自动播放下一集
                if (lessonList != null && lessonList.size() > 0) {
                    currentPlayPosition++;

                    if (currentPlayPosition < lessonList.size()) {
                        CourseDetailBean.DataBean.LessonListBean listBean = lessonList.get(currentPlayPosition);
                        lessonListAdapter.setSelectPosition(currentPlayPosition);
                        //开始播放
                        VideoPlayerManager.instance().releaseVideoPlayer();
                        initVideoPlayer(listBean);
                        videoPlayer.start();
                    } else { //防止继续加1
                        currentPlayPosition = lessonList.size() - 1;
                        lessonListAdapter.notifyItemChanged(lessonList.size() - 1);
                    }
                }
            }
        });

        controller.setOnRefreshProgressListener(new OnRefreshProgressListener() {
            @Override
            public void refreshProgress(String progress, long currentPosition) {
                //当前播放到的秒数
                playTime =(int) (currentPosition / 1000);

                //未购买时超过试看时长则暂停
                if (is_buy != 1 && playTime >= lengthTime) {
                    if (isPlay) {
                        isPlay = false;
                        ToastUtils.showShort("需购买可观看全部内容");
                    }
                    videoPlayer.pause();
                } else if (playTime >= listBean.getStudy_length() && listBean.getStudy_length() != listBean.getLength_time() && videoPlayer.getCurrentState() != 4) {
                    //1.当前进度》已学习进度
                    //2.已学习进度！=总进度  播放才允许更新
                    listBean.setStudy_length(playTime);
                    lessonListAdapter.notifyItemChanged(currentPlayPosition);
                    studyLength = listBean.getStudy_length();
                }
            }
        });
        // Attaches the controller after all of its listeners are set.
        videoPlayer.setController(controller);
    }


    @Override
    public CourseDetailActivity getThis() {
        return this;
    }

    /**
     * groupsBean and giftPrice come from the cached profile in initData; the other fields below
     * come from the detail response.
     */
    private UserInfoBean.DataBean.GroupsBean groupsBean;
    private int is_use_score;
    private String use_score_max;
    private String courseImg;

    private UserInfoBean.DataBean.GiftPriceBean giftPrice;
    private int is_buy;

    private String cover_img;

    @Override
    public void getCourseDetailData(CourseDetailBean.DataBean data) {
        // Returns early on a null response, which leaves all views and state as they were.
        if (data == null) return;
        if (data.getIs_use_score() == 1) {
            jifen.setVisibility(View.VISIBLE);
            // The points line is shown only when is_use_score is 1; otherwise it is hidden.
            jifen.setText("积分最高可抵¥ " + data.getUse_score_money_max() + "元");
        } else {
            jifen.setVisibility(View.GONE);
        }


        String open_level = data.getOpen_level();
        String[] openLevels = open_level.split(",");
        String str = openLevels[0];

        coursePrice = data.getCourse_price();
        tvCoursePrice.setText("¥" + coursePrice);
        if (groupsBean != null) {
            int group_level = groupsBean.getGroup_level();
            // Permission means the user's group level is an exact entry in the comma-separated
            // open_level. With "1,3", level 3 gives true and level 13 gives false.
            String[] split = open_level.split(",");
            isHavePermission = Arrays.asList(split).contains(String.valueOf(group_level));
        }
        buyed = data.getBuyed();
        // Stores the trial length in seconds; initVideoPlayer and both listeners read it.
        lengthTime = data.getLength_time();//可以查看的时长
        courseId = data.getCourse_id();//课程id
        is_use_score = data.getIs_use_score();//积分
        use_score_max = data.getUse_score_max();//积分
        courseImg = data.getCourse_img();//海报
        cover_img = data.getCover_img();//海报

        tvCourseName.setText(data.getCourse_name());//标题

        //项目详情
        WebSettings webSetting = tvCourseContent.getSettings();
        //设置WebView排版样式适合于手机的屏幕排版
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setJavaScriptEnabled(true);//打开js渲染的开关
        // Loads the course content as an HTML string with no base URL, in utf-8.
        tvCourseContent.loadDataWithBaseURL(null, data.getCourse_content(), "", "utf-8", null);

        // The client's onPageFinished runs imgReset so content images fit the screen width.
        tvCourseContent.setWebViewClient(new MyWebViewClient());//为webView设置客户端

        //总计多少节
        tvCourseTime.setText("共" + data.getLesson_list().size() + "节");

        //多少人正在学习
        tvCourseStudy.setText(data.getLook_num() + "人已学习");
        //详情
        tvCourseDesc.setText(Html.fromHtml(data.getCourse_desc(), new ImageGetterUtils.MyImageGetter(this, tvCourseDesc), null));
        //老师信息
        glideImageView.loadCircle(data.getLecture_detail().getAvatar(), R.color.color_bg_default);
        tvTeacherName.setText(data.getLecture_detail().getLecture_name());
        // The "" concatenation turns the numeric lecture id into text.
        tvTeacherCheng.setText("" + data.getLecture_detail().getLecture_id());
        tvTeacherIntro.setText(data.getLecture_detail().getIntroduction());

        //目录
        tvCourseNum.setText("共" + data.getLesson_list().size() + "节");
        tvListName.setText(data.getCourse_name());

        is_buy = data.getIs_buy();  // 是否已经购买  1已购买
        // From here isHavePermission depends only on is_buy: 0 gives false and any other value
        // gives true, replacing the group result above.
        if (is_buy == 0) {//没购买
            isHavePermission = false;
        } else {//已经购买可以查看全部
            isHavePermission = true;
        }
        //设置视频资源，只加载第一集
        if (data.getLesson_list().size() > 0) {
            CourseDetailBean.DataBean.LessonListBean listBean = data.getLesson_list().get(0);
            initVideoPlayer(listBean);
        }

        // An is_buy other than 0 or 1 leaves the button text and state unchanged.
        if (data.getIs_buy() == 0) {//未购买
            tvAddCourse.setText("立即购买");
        } else if (data.getIs_buy() == 1) {//已经购买
            tvAddCourse.setText("已购买");
            tvAddCourse.setEnabled(false);
        }
        // Refills the shared list in place so the adapter and listeners keep the same reference.
        lessonList.clear();
        lessonList.addAll(data.getLesson_list());

        // With more than three lessons, only the first three are shown, together with the expand
        // control. subList is a view backed by lessonList. Example: 5 lessons show 3.
        if (lessonList != null && data.getLesson_list().size() > 3) {
            expandLin.setVisibility(View.VISIBLE);
            List<CourseDetailBean.DataBean.LessonListBean> beans = lessonList.subList(0, 3);
            lessonListAdapter.setNewData(beans);
        } else {
            expandLin.setVisibility(View.GONE);
            lessonListAdapter.setNewData(lessonList);
        }
        // Passes the purchase state to the adapter before the full redraw.
        lessonListAdapter.updateState(buyed);
        lessonListAdapter.notifyDataSetChanged();
    }


    @Override
    public void getCourseAdd(CourseAddBean.DataBean data) {
        if (data == null) return;
        // Success sets buyed to 1, which lifts the tap block and turns on saving study time in
        // onPause.
        if (data.getInserted() == 1) {
            ToastUtils.showShort("添加成功");

            tvAddCourse.setEnabled(false);
            tvAddCourse.setText("已添加课程");
            buyed = 1;
        } else {
            ToastUtils.showShort("添加失败");
        }

    }

    @Override
    public void getVideoShare(VideoShareBean.DataBean data) {

        if (data == null) return;

        // Fills the bundle from the fields and views loaded by the detail response; the key
        // share_tye is kept exactly as written.
        Bundle bundle = new Bundle();
        ArrayList<String> strings = new ArrayList<>();
        strings.add(courseImg);
        bundle.putStringArrayList("imgs", strings);
        bundle.putString("title_fu", tvCourseDesc.getText().toString());
        bundle.putString("goods_share_price", coursePrice);
        bundle.putString("goods_name", tvCourseName.getText().toString());
        bundle.putInt("share_id", courseId);
        bundle.putInt("share_tye", 3);//分享类型  3课程
        // The dialog receives the share response serialized to JSON by Gson, along with the
        // bundle.
        ShareBottomDialoUtils.showShareBottomDialog(this, new Gson().toJson(data), bundle);
    }


    @Override
    protected void onPause() {
        super.onPause();
        // 已经购买更新学习时长
        if (buyed == 1) {
            int userId = (int) SPUtil.get(getThis(), SPKey.SP_USER_ID, -1);
            getMvpPresenter().requestUpdateStudyTime(userId, courseId, studyLength, lessonId);

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses the video once the screen is no longer visible.
        videoPlayer.pause();
    }

    @OnClick({R2.id.tv_kefu_course, R2.id.tv_add_course, R2.id.iv_share, R2.id.expand_lin})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_kefu_course) {
            // Looks up the provider by router path; if it is null, the click does nothing.
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goWebViewActivity(this, 1);
            }

        } else if (view.getId() == R.id.iv_share) {

            //分享
            getMvpPresenter().requestShareVideo(courseId);

        } else if (view.getId() == R.id.tv_add_course) {//没购买去购买
            // Only unbought courses open the payment screen, which receives the course id as text,
            // the price, the poster, the title, the description and the points settings.
            if (is_buy == 0) {
                IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                if (homeService != null) {
                    homeService.goCoursePayActivity(getThis(), courseId + "", coursePrice, courseImg, tvCourseName.getText().toString(), tvCourseDesc.getText().toString(),is_use_score,use_score_max);
                }

            }

        } else if (view.getId() == R.id.expand_lin) {
            // expand records whether the full list is showing. It is flipped only after the
            // adapter is updated, and the arrow rotates to match.
            if (!expand) {
                lessonListAdapter.setNewData(lessonList);
                expandTv.setText("收起");
                //上翻转
                expandImg.animate().rotation(180f).start();
            }else {
                // subList(0, 3) needs at least three lessons; this control is visible only when
                // there are more than three.
                lessonListAdapter.setNewData(lessonList.subList(0, 3));
                expandTv.setText("查看更多");
                //下翻
                expandImg.animate().rotation(0f).start();
            }


            // Reapplies the purchase state and redraws after swapping the data.
            lessonListAdapter.updateState(buyed);
            lessonListAdapter.notifyDataSetChanged();

            expand =!expand;

        }
    }
    /**
     * Starts collapsed, matching the first-three view set in getCourseDetailData.
     */
    private boolean expand=false;


    @Override
    public void onBackPressed() {
        // The player manager handles back first; if it consumes the press, the activity stays
        // open.
        if (VideoPlayerManager.instance().onBackPressed()) return;
        super.onBackPressed();
    }

    /**
     * Injected script sets every img to a maximum width of 100% with auto height. It needs
     * JavaScript, which getCourseDetailData turns on.
     */
    private void imgReset() {
        tvCourseContent.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];    " +
                "img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads clicked links inside this same WebView; returning true tells the WebView the
            // URL has been handled.
            view.loadUrl(url);
            return true;
        }
    }


    /**
     * Price label, filled from course_price with a ¥ prefix.
     */
    @BindView(R2.id.tv_coursePrice)
    TextView tvCoursePrice;

    /**
     * Points line, visible only when the course allows points.
     */
    @BindView(R2.id.jifen)
    TextView jifen;

}
