/*
 * Shows one conference's details and lets the user call the sponsor, share, sign up, pay or join
 * the live stream. onResume asks the presenter for the detail of the id in the launching intent.
 * memberDetail then fills the screen from the reply: inviter ranking, teacher grid, cover banner,
 * HTML description and a countdown that ticks once a second. It also keeps the reply in dataBean
 * for later clicks. onViewClicked checks a stored device id and the user's group level before
 * asking the presenter to apply or to fetch share data. The view callbacks memberApplyData and
 * memberShareList route those replies to other screens through ARouter providers.
 */
package com.valmetec.module_member.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.just.agentweb.WebViewClient;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.SPUtils;
import com.welberix.android.baseUtils.utils.SaveNetPhotoUtils;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundLinearLayout;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.permission.PermissionGo;
import com.welberix.android.libBaseCommon.permission.PermissionUtil;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.adapter.CustomViewHolder;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.common.weight.GoMapBottemDialogUtils;
import com.valmetec.common.weight.ShareBottomDialoUtils;
import com.valmetec.module_member.R;
import com.valmetec.module_member.R2;
import com.valmetec.module_member.adapter.MemberDetailTeacherAdapter;
import com.valmetec.module_member.base.BaseMemberActivity;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.MemberApplyBean;
import com.valmetec.module_member.module.MemberDetailBean;
import com.valmetec.module_member.module.MemberShareBean;
import com.valmetec.module_member.presenter.MemberDetailPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;
import com.valmetec.router.RouterCore.IMemberProvider;
import com.welberix.android.libBaseCommon.base.BaseApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 会员详情界面
 */
@CreatePresenterAnnotation(MemberDetailPresenter.class)
public class MemberDetailActivity extends BaseMemberActivity<IMemberContract.MemberDetailView, MemberDetailPresenter> implements IMemberContract.MemberDetailView, View.OnLongClickListener {


    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;


    @BindView(R2.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R2.id.tv_detail_price)
    TextView tvDetailPrice;
    @BindView(R2.id.tv_detail_time)
    TextView tvDetailTime;
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.indicator)
    LinearLayout indicator;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.tv_detail_zhu_name)
    TextView tvDetailZhuName;
    @BindView(R2.id.tv_detail_phone)
    TextView tvDetailPhone;
    @BindView(R2.id.tv_detail_pic)
    WebView tvDetailPic;
    @BindView(R2.id.tv_detail_zhu_content)
    TextView tvDetailZhuContent;
    @BindView(R2.id.num1_head)
    GlideImageView num1_head;
    @BindView(R2.id.num1_name)
    TextView num1_name;
    @BindView(R2.id.num1_group)
    TextView num1_group;
    @BindView(R2.id.num1_num)
    TextView num1_num;
    @BindView(R2.id.num2_head)
    GlideImageView num2_head;
    @BindView(R2.id.num2_name)
    TextView num2_name;
    @BindView(R2.id.num2_group)
    TextView num2_group;
    @BindView(R2.id.num2_num)
    TextView num2_num;
    @BindView(R2.id.num3_head)
    GlideImageView num3_head;
    @BindView(R2.id.num3_name)
    TextView num3_name;
    @BindView(R2.id.num3_group)
    TextView num3_group;
    @BindView(R2.id.num3_num)
    TextView num3_num;
    @BindView(R2.id.look_num_all)
    TextView look_num_all;
    @BindView(R2.id.tv_detail_know)
    TextView tvDetailKnow;

    @BindView(R2.id.add_infor)
    ImageView addInfor;
    @BindView(R2.id.tv_remain_num)
    TextView tv_remain_num;
    @BindView(R2.id.num2_line)
    View num2_line;
    @BindView(R2.id.num3_line)
    View num3_line;
    @BindView(R2.id.num4_line)
    View num4_line;
    @BindView(R2.id.ll_num3)
    LinearLayout ll_num3;
    @BindView(R2.id.ll_num2)
    LinearLayout ll_num2;
    @BindView(R2.id.rll_num)
    RoundLinearLayout rll_num;
    @BindView(R2.id.wechar_code)
    RoundLinearLayout wecharCode;
    @BindView(R2.id.tv_day)
    RoundTextView tvDay;
    @BindView(R2.id.tv_hour)
    RoundTextView tvHour;
    @BindView(R2.id.tv_minute)
    RoundTextView tvMinute;
    @BindView(R2.id.tv_second)
    RoundTextView tvSecond;
    @BindView(R2.id.teacker_recyeler)
    RecyclerView recyclerView;
    @BindView(R2.id.member_wechat_group_code)
    ImageView memberWechatGroupCode;
    @BindView(R2.id.tv_detail_address)
    TextView tvDetailAddress;
    //底部分享交互相关组件
    @BindView(R2.id.tv_btn_call)
    TextView tvBtnCall;
    @BindView(R2.id.tv_btn_report)
    TextView tvBtnReport;
    /**
     * One dot per banner cover, in the same order as the cover list. initIndicator rebuilds it and
     * the page listener reads it by cover index.
     */
    private List<ImageView> indicatorImages = new ArrayList<>();
    private String courseImg;
    /**
     * Conference ids that have already confirmed the notice dialog, read from SPUtil under
     * MEMBER_DIALOG_ISSHOW. It is written back after an id is added. Elements are unboxed as
     * Integer when compared.
     */
    private ArrayList arrayList;
    //会议id 和 会议端
    private int memberId, memberClass;
    /**
     * qrcode holds the group QR image URL from the last detail. It is shown on screen, saved on
     * long press, and passed to the pay and success screens. content holds the last upgrade prompt
     * passed to showDialog.
     */
    private String content,qrcode;
    private ShareBottomDialoUtils instance;
    private String coursePrice;
    /**
     * Summary text for the sign-up confirmation dialog. It is built at the end of memberDetail and
     * stays null until a detail has loaded.
     */
    private String dialoginfor;

    /**
     * Backing list shared by reference with myTeacherAdapter. It must be changed in place and
     * followed by notifyDataSetChanged; assigning a new list would leave the adapter showing the
     * old one.
     */
    private List<MemberDetailBean.DataBean.LecturerBean> teacherBeans = new ArrayList<>();
    private MemberDetailTeacherAdapter myTeacherAdapter;
    /**
     * Countdown subscription. It is replaced on every detail load and disposed in onDestroy so the
     * interval stops with the screen.
     */
    private Disposable disposable;
    /**
     * Start time without seconds, set only when parsing succeeds. On a parse failure it keeps
     * whatever an earlier load left.
     */
    private String format;
    /**
     * End time without seconds, kept the same way as format.
     */
    private String format1;
    /**
     * Last detail received. Click handlers and memberShareList return early while it is still
     * null.
     */
    private MemberDetailBean.DataBean dataBean;


    @Override
    public int setLayoutId() {
        return R.layout.activity_member_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Immersive title bar whose back arrow only finishes this screen.
        myTitleBar.setTitle("会务详情");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //老师列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // Two-column grid. The adapter gets the same layout manager that the RecyclerView uses.
        myTeacherAdapter = new MemberDetailTeacherAdapter(gridLayoutManager, teacherBeans);
        // Inflated without a parent and shown by the adapter when teacherBeans is empty, e.g.
        // before the first load.
        View empty = LayoutInflater.from(MemberDetailActivity.this).inflate(R.layout.status_view_empty, null, false);
        myTeacherAdapter.setEmptyView(empty);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(myTeacherAdapter);
        //点击老师列表跳转老师详情
        myTeacherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only clicks on a teacher's avatar child view open the teacher page; other child
                // views are ignored.
                if (view.getId() == R.id.glideImageView) {
                    MemberDetailBean.DataBean.LecturerBean item = (MemberDetailBean.DataBean.LecturerBean) adapter.getItem(position);
                    // The home module's provider is looked up by route path, and the teacher id of
                    // the tapped row is passed on.
                    IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    homeService.goToTeacherDetailActivity(getThis(), item.getLecturer_id());
                }
            }
        });

    }

    @Override
    protected void initData() {
      // A long press on the QR image goes to onLongClick, which saves the image.
      memberWechatGroupCode.setOnLongClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // When the intent has no member_id, -1 is passed to the presenter unchanged.
        int memberId = getIntent().getIntExtra("member_id", -1);
        getMvpPresenter().requestMemberDetail(memberId);
    }

    @Override
    public MemberDetailActivity getThis() {
        return this;
    }

    @Override
    public void memberDetail(MemberDetailBean.DataBean result) {
        if (result == null) {
            return;
        }
        dataBean = result;

        List<MemberDetailBean.DataBean.rankListBean> invite_rank = result.getInvite_rank();


        // The address line is shown only for apply_status 1. onViewClicked relies on dataBean
        // being set before it opens the map from this line.
        if (result.getApply_status()==1){
            tvDetailAddress.setVisibility(View.VISIBLE);
        }

        // Up to three ranking slots are filled in list order, and entries past the third are not
        // shown. One entry fills the first slot. Two entries add the second slot and its divider.
        // Three or more also show the third slot and the link to the full invite list.
        if (null != invite_rank && invite_rank.size() > 0) {
            if (invite_rank.size() == 1) {
                rll_num.setVisibility(View.VISIBLE);
                MemberDetailBean.DataBean.rankListBean rankListBean1 = invite_rank.get(0);
                num1_head.loadCircle(rankListBean1.getAvatar());
                num1_name.setText(rankListBean1.getTruename());
                num1_group.setText(rankListBean1.getGroup_name());
                num1_num.setText("已邀请：" + rankListBean1.getInvite_num() + "人");
            } else if (invite_rank.size() == 2) {
                rll_num.setVisibility(View.VISIBLE);
                MemberDetailBean.DataBean.rankListBean rankListBean1 = invite_rank.get(0);
                num1_head.loadCircle(rankListBean1.getAvatar());
                num1_name.setText(rankListBean1.getTruename());
                num1_group.setText(rankListBean1.getGroup_name());
                num1_num.setText("已邀请：" + rankListBean1.getInvite_num() + "人");
                MemberDetailBean.DataBean.rankListBean rankListBean2 = invite_rank.get(1);
                num2_line.setVisibility(View.VISIBLE);
                ll_num2.setVisibility(View.VISIBLE);
                num2_head.loadCircle(rankListBean2.getAvatar());
                num2_name.setText(rankListBean2.getTruename());
                num2_group.setText(rankListBean2.getGroup_name());
                num2_num.setText("已邀请：" + rankListBean2.getInvite_num() + "人");
            } else if (invite_rank.size() >= 3) {
                rll_num.setVisibility(View.VISIBLE);
                MemberDetailBean.DataBean.rankListBean rankListBean1 = invite_rank.get(0);
                num1_head.loadCircle(rankListBean1.getAvatar());
                num1_name.setText(rankListBean1.getTruename());
                num1_group.setText(rankListBean1.getGroup_name());
                num1_num.setText("已邀请：" + rankListBean1.getInvite_num() + "人");
                MemberDetailBean.DataBean.rankListBean rankListBean2 = invite_rank.get(1);
                num2_line.setVisibility(View.VISIBLE);
                ll_num2.setVisibility(View.VISIBLE);
                num2_head.loadCircle(rankListBean2.getAvatar());
                num2_name.setText(rankListBean2.getTruename());
                num2_group.setText(rankListBean2.getGroup_name());
                num2_num.setText("已邀请：" + rankListBean2.getInvite_num() + "人");
                num3_line.setVisibility(View.VISIBLE);
                ll_num3.setVisibility(View.VISIBLE);
                MemberDetailBean.DataBean.rankListBean rankListBean3 = invite_rank.get(2);
                num3_head.loadCircle(rankListBean3.getAvatar());
                num3_name.setText(rankListBean3.getTruename());
                num3_group.setText(rankListBean3.getGroup_name());
                num3_num.setText("已邀请：" + rankListBean3.getInvite_num() + "人");
                num4_line.setVisibility(View.VISIBLE);
                look_num_all.setVisibility(View.VISIBLE);
            }
        }


        // The sponsor phone and call button stay visible only when is_offline is 1 and
        // conference_class_id is 1. For example, an offline class 2 conference hides both.
        if (result.getIs_offline() != 1 || result.getConference_class_id() != 1) {
            tvDetailPhone.setVisibility(View.GONE);
            tvBtnCall.setVisibility(View.GONE);
        }

        // A user_card of 0 shows the add-info icon, which opens the sign-up info screen.
        if (result.getUser_card() == 0) {
            addInfor.setVisibility(View.VISIBLE);
        }


        // Clearing first keeps reloads from onResume from appending the same teachers twice.
        if (teacherBeans.size() > 0) {
            teacherBeans.clear();
        }

        teacherBeans.addAll(result.getLecturer());
        myTeacherAdapter.notifyDataSetChanged();

        qrcode = result.getQrcode();

        // The QR block appears only when the code is non-empty and apply_status is 1.
        if (!qrcode.equals("")){
            if (result.getApply_status()==1){
                wecharCode.setVisibility(View.VISIBLE);
                Glide.with(this).load(result.getQrcode()).into(memberWechatGroupCode);
            }
        }


        // For offline class 2 or 3 conferences, the notice dialog is shown once per conference id.
        // For example, with stored ids [5, 9] and a detail id of 9, the loop finds a match and
        // skips the dialog. With id 7 the loop ends with b true, the dialog shows, and confirming
        // appends 7 and saves the list.
        if ((result.getConference_class_id() == 2 || result.getConference_class_id() == 3) && result.getIs_offline() == 1) {
            arrayList = (ArrayList) SPUtil.readObject(MemberDetailActivity.this, SPKey.MEMBER_DIALOG_ISSHOW);
            boolean b = true;

            if (null != arrayList && arrayList.size() > 0) {
                for (int i = 0; i < arrayList.size(); i++) {
                    int i1 = (int) arrayList.get(i);
                    if (i1 == result.getId()) {
                        b = false;
                        break;
                    } else {
                        b = true;
                    }
                }
                if (b) {
                    DialogUtil.getInstance().showContentTiShi(MemberDetailActivity.this, R.layout.dailog_member_age_tishi, new DialogUtil.ConfirmListener() {
                        @Override
                        public void getConfirm(View sure) {
                            // The id is stored only inside the confirm callback, so closing the
                            // dialog any other way shows it again on the next load.
                            arrayList.add(result.getId());
                            SPUtil.writeObject(getThis(), SPKey.MEMBER_DIALOG_ISSHOW, arrayList);
                        }
                    });
                }
            } else {
                // No stored list yet: start an empty one that the confirm callback can add to and
                // persist.
                arrayList = new ArrayList<>();
                DialogUtil.getInstance().showContentTiShi(MemberDetailActivity.this, R.layout.dailog_member_age_tishi, new DialogUtil.ConfirmListener() {
                    @Override
                    public void getConfirm(View sure) {
                        arrayList.add(result.getId());
                        SPUtil.writeObject(getThis(), SPKey.MEMBER_DIALOG_ISSHOW, arrayList);
                    }
                });
            }


        }

        String end_time = result.getEnd_time();
        String start_time = result.getStart_time();

        // Ticks once a second starting at once, recomputing the countdown on the main thread. The
        // countdown targets the start time, not end_time. The subscription is stored so onDestroy
        // can dispose it; the countdown of an earlier load is stopped first.
        if (disposable != null) {
            disposable.dispose();
        }
        // The interval emits right away (initial delay 0), so the labels update on the first frame
        // rather than after one second.
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()) // 在io线程中产生事件
                .observeOn(AndroidSchedulers.mainThread()) // 把observeOn下面执行的代码切换到mainThread
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        setTime(start_time);
                    }
                });


        // Cached for the click handlers. memberClass picks which group level the sign-up gate
        // demands.
        memberId = result.getId();
        memberClass = result.getConference_class_id();
        coursePrice = result.getPrice();

        tvDetailName.setText(result.getConference_name());
        // The price string from the server is shown as-is after the currency sign.
        tvDetailPrice.setText("¥ " + result.getPrice());

        // Remaining places are total minus applied; for example, 100 total and 37 applied shows
        // 63.
        tv_remain_num.setText("名额仅剩：" + (result.getConference_total_num() - result.getConference_apply_num()) + "人");

        // The server sends "yyyy-MM-dd HH:mm:ss". It is reparsed and reformatted without seconds,
        // so a time part of 14:30:45 shows as 14:30.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        Date date;
        try {
            date = dateFormat.parse(result.getStart_time());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            format = simpleDateFormat.format(date);
            Log.i("时间", "memberDetail: " + format);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat dateFormat11 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1;
        try {
            date1 = dateFormat11.parse(result.getEnd_time());
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            format1 = simpleDateFormat.format(date1);
            Log.i("时间", "memberDetail: " + format1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both halves come from the fields, so a failed parse shows the earlier or unset value in
        // its half.
        tvDetailTime.setText(format + " 至 " + format1);
        tvDetailAddress.setText(result.getAddressInfo());
        // The phone label text is also the number dialed by the call button.
        tvDetailPhone.setText(result.getSponsorInfo().getContact_person_mobile());
        glideImageView.load(result.getSponsorInfo().getAvatar(), R.drawable.member_title_bg, 16);

        tvDetailZhuContent.setText(result.getSponsorInfo().getIntroduction());

        tvDetailZhuName.setText(result.getSponsorInfo().getContact_person_name());
        tvDetailKnow.setText(result.getDescribe());
        // HTML is loaded only when present. JavaScript is enabled so the image-resizing script
        // injected by imgReset can run after the page finishes.
        if (result.getDetail() != null && !result.getDetail().isEmpty()) {
            WebSettings webSetting = tvDetailPic.getSettings();
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSetting.setJavaScriptEnabled(true);
            // The HTML string is loaded directly with no base URL, so relative links in it have
            // nothing to resolve against.
            tvDetailPic.loadDataWithBaseURL(null, result.getDetail(), "", "utf-8", null);
            tvDetailPic.setWebViewClient(new MyWebViewClient());
        }

        List<String> conference_cover_arr = result.getConference_cover_arr();

        // With no covers, the banner and dots are left untouched and courseImg keeps its earlier
        // value.
        if (null != conference_cover_arr && conference_cover_arr.size() > 0) {
            courseImg = conference_cover_arr.get(0);
            //指示器跟随卡片
            initIndicator(conference_cover_arr);
        }


        // The bottom button follows apply_status. 52 enables the live-room entry. 50, 12, 1 and 21
        // disable it with grey labels. 22 disables it but keeps the accent color. 23 and 5 show
        // the pay label. Any other value shows an enabled sign-up button.
        if (result.getApply_status() == 52) {
            tvBtnReport.setText("进入直播间");
            tvBtnReport.setEnabled(true);
            tvBtnReport.setBackgroundColor(Color.parseColor("#FF6040"));
        } else if (result.getApply_status() == 50) {
            tvBtnReport.setText("未开始");
            tvBtnReport.setEnabled(false);
            tvBtnReport.setBackgroundColor(Color.parseColor("#808080"));
        } else if (result.getApply_status() == 12) {
            tvBtnReport.setText("已结束");
            tvBtnReport.setEnabled(false);
            tvBtnReport.setBackgroundColor(Color.parseColor("#808080"));
        } else if (result.getApply_status() == 1) {
            tvBtnReport.setText("已报名");
            tvBtnReport.setEnabled(false);
            tvBtnReport.setBackgroundColor(Color.parseColor("#808080"));
        } else if (result.getApply_status() == 21) {
            tvBtnReport.setText("报名未通过");
            tvBtnReport.setEnabled(false);
            tvBtnReport.setBackgroundColor(Color.parseColor("#808080"));
        } else if (result.getApply_status() == 22) {
            tvBtnReport.setText("报名审核中");
            tvBtnReport.setEnabled(false);
            tvBtnReport.setBackgroundColor(Color.parseColor("#FF6040"));
        } else if (result.getApply_status() == 23 || result.getApply_status() == 5) {
            tvBtnReport.setText("待支付");
            tvBtnReport.setBackgroundColor(Color.parseColor("#FF6040"));
        } else {
            tvBtnReport.setText("立即报名");
            tvBtnReport.setEnabled(true);
            tvBtnReport.setBackgroundColor(Color.parseColor("#FF6040"));
        }
        // Built last because it reads the time label text set above.
        dialoginfor = "会务:" + result.getConference_name() + "\n" + "会务时间:" + tvDetailTime.getText().toString() + "\n" + "主办方:" + result.getSponsorInfo().getContact_person_name() + "  " + result.getSponsorInfo().getContact_person_mobile() + "\n" + "会务地址:" + result.getAddressInfo();

    }




    /**
     * Builds one dot per cover, marking the first as selected, then starts the auto-playing
     * banner. Each call replaces the dots of an earlier call.
     */
    private void initIndicator(final List<String> list_path) {
        // Clearing both the list and the layout keeps each reload from adding a second row of
        // dots.
        indicatorImages.clear();
        indicator.removeAllViews();
        for (int i = 0; i < list_path.size(); i++) {
            ImageView imageView = new ImageView(getThis());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams custom_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // LinearLayout margins are in pixels, so the dot gap does not scale with screen
            // density.
            custom_params.leftMargin = 6;
            custom_params.rightMargin = 6;
            if (i == 0) {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.bunner_point_select));
            } else {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.bunner_point_unselect));
            }
            indicatorImages.add(imageView);
            indicator.addView(imageView, custom_params);
        }

        // The banner shows the cover URLs through CustomViewHolder and starts auto-play. The page
        // listener below keeps the dots in step.
        banner.setAutoPlay(true)
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Scale)
                .setIndicatorGravity(6)
                .setPages(list_path, new CustomViewHolder())
                .start();

        //点的监听
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Each listener tracks its own previous page, so every initIndicator call starts again
            // from dot 0.
            private int lastPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Skipped once the activity is finishing, so auto-play callbacks during teardown
                // do not touch the dots.
                if (!MemberDetailActivity.this.isFinishing()) {
                    // Adding the size before the modulo keeps the index in range. With 3 covers,
                    // position 4 maps to (3 + 4) % 3 = 1. The previous dot is cleared before the
                    // new one is marked.
                    indicatorImages.get((lastPosition + list_path.size()) % list_path.size()).setImageDrawable(getResources().getDrawable(R.drawable.bunner_point_unselect));
                    indicatorImages.get((list_path.size() + position) % list_path.size()).setImageDrawable(getResources().getDrawable(R.drawable.bunner_point_select));
                    lastPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    @OnClick({R2.id.tv_btn_call, R2.id.tv_btn_main, R2.id.tv_btn_share, R2.id.tv_btn_report, R2.id.add_infor, R2.id.look_num_all,R2.id.tv_detail_address})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_btn_call) {
            // Calling goes through a runtime CALL_PHONE request. On success it opens the dialer
            // with the trimmed number from the phone label.
            String[] permission = {Manifest.permission.CALL_PHONE};
            new PermissionUtil(this).requestRxPermissions(permission, this, new PermissionUtil.rxPermissionsListener() {
                @Override
                public void permissionSuccess() {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + tvDetailPhone.getText().toString().trim());
                    intent.setData(data);
                    startActivity(intent);
                }

                @Override
                public void permissionFailed() {

                }

                @Override
                public void permissionRefused() {
                    // When the permission is refused, a non-cancelable dialog offers to open the
                    // app's permission settings. permissionFailed does nothing.
                    new AlertDialog.Builder(MemberDetailActivity.this)
                            .setMessage("打电话需要权限，是否去设置？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    PermissionGo.gotoPermission(MemberDetailActivity.this);
                                }
                            }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).setCancelable(false).show();
                }
            });

        } else if (view.getId() == R.id.tv_btn_main) {
            // Posts main_position 0 for whoever listens, then closes this screen.
            EventBusUtil.sendEvent(new MessageEvent<Object>("main_position", 0));
            finish();
        } else if (view.getId() == R.id.tv_btn_share) {
            // An empty stored device id is reported as the BE_OVERDUE http_state event and the
            // share request is skipped. Otherwise the share data is requested for the loaded
            // conference.
            if ("".equals(SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, ""))) {
                EventBusUtil.sendEvent(new MessageEvent<>("http_state",BaseApi.BE_OVERDUE));
                return;
            }
            getMvpPresenter().requestMemberShareList(memberId);
        } else if (view.getId() == R.id.tv_btn_report) {
            if ("".equals(SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, ""))) {
                EventBusUtil.sendEvent(new MessageEvent<>("http_state",BaseApi.BE_OVERDUE));
            } else {
                // A missing group id (-1) returns silently. Class 1 needs group 2 or higher, class
                // 2 needs 3 or higher, and class 3 needs 4 or higher. For example, group 2 on a
                // class 2 conference prompts the upgrade dialog. Other classes pass without a
                // check.
                int groupId = SPUtils.getInstance().getInt(SPKey.UERR_GROUP_ID, -1);
                if (groupId == -1) {
                   return;
                } else if (memberClass == 1) {
                    if (groupId < 2) {
                        content = "需要升级到初级学员";
                        showDialog(content);
                        return;
                    }
                } else if (memberClass == 2) {
                    if (groupId < 3) {
                        content = "需要升级到高级学员";
                        showDialog(content);
                        return;
                    }
                } else if (memberClass == 3) {
                    Log.i("groupid", "onViewClicked: " + groupId);
                    if (groupId < 4) {
                        content = "需要升级到传承人";
                        showDialog(content);
                        return;
                    }
                }
                // Before any detail has loaded there is no apply status to act on.
                if (dataBean == null) {
                    return;
                }
                // Status 23 goes straight to the apply request, and memberApplyData then routes to
                // payment. Status 52 opens the live link. Everything else asks for confirmation
                // with dialoginfor before applying.
                if (dataBean.getApply_status() == 23) {
                    //跳转到对应的支付界面
                    getMvpPresenter().requestMemberApply(memberId);
                } else if (dataBean.getApply_status() == 52) {
                    //跳转直播间
                    IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                    if (homeService != null) {
                        homeService.goHomeLiveSteamActivity(getThis(), dataBean.getLive_link());
                    }
                } else {
                    DialogUtil.getInstance().showMemberInfor(MemberDetailActivity.this, R.layout.dialog_member_infor, new DialogUtil.ConfirmListener() {
                        @Override
                        public void getConfirm(View sure) {
                            getMvpPresenter().requestMemberApply(memberId);
                        }
                    }, dialoginfor);

                }
            }
        } else if (view.getId() == R.id.add_infor) {
            // The add-info icon and the look-all link both go through the member module provider.
            // The look-all link passes the cached conference id.
            IMemberProvider iMemberProvider = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
            if (iMemberProvider != null) {
                iMemberProvider.goToMemberApplyInfor(this);
            }
        } else if (view.getId() == R.id.look_num_all) {
            IMemberProvider iMemberProvider = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
            if (iMemberProvider != null) {
                iMemberProvider.goToMemberInviteNums(this, memberId);
            }
        } else if (view.getId() == R.id.tv_detail_address){
            //跳转地图 导航
            GoMapBottemDialogUtils.showShareBottomDialog(this,dataBean.getLatitude(),dataBean.getLongitude(),dataBean.getAddressInfo());
        }
    }


    /**
     * 报名
     *
     * @param result
     */
    @Override
    public void memberApplyData(MemberApplyBean.DataBean result) {

        // Routes the apply reply by its applyinfo status. Listed informational statuses only toast
        // the server's reason. 2, 3 and 4 open the upgrade screen. Paid, cancelled or refunded
        // statuses open the success screen. 5 and 23 open the pay screen. Unlisted statuses do
        // nothing.
        if (result == null) {
            return;
        }

        // Resolved once before the switch because two branches use it. Both branches check it for
        // null.
        IMemberProvider memberService = (IMemberProvider) ARouter.getInstance().build("/module_member/view/activity").navigation();
        switch (result.getApplyinfo().getApply_status()) {
            case 1://1、已报名
            case 21://21、报名信息审核失败
            case 22://22、报名信息--待审核
            case 24://24、报名成功（等待人工审核报名付款）
            case 12://12、会务结束
            case 13://13、无需报名
            case 14://14、报名重复
            case 15://15、无会务信息
            case 16://16、报名人数已满
            case 17://17、报名已截止
            case 18://18、未开始
            case 19://19、报名未开始
                ToastUtils.showShort(result.getApplyinfo().getApply_reason());
                break;
            case 2:
            case 3:
            case 4:
                IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                if (homeService != null) {
                    homeService.goToCourseUpdateBagActivity(getThis());
                }
                break;
            case 6://报名成功，已支付
            case 9://9、旧支付状态，报名成功
            case 10://10、微信支付退款，报名取消
            case 7://7、订单取消
            case 8://8、订单失效
            case 11://11、退款成功，报名取消
            case 20://20、报名退款审核被否或审核成功（人工只能审核报名、付款和退款）
                if (memberService != null) {
                    memberService.goReportSuccessActivity(getThis(),qrcode);
                }
                break;
            // Status 5 falls through to 23, so both take the payment path.
            case 5://待支付--跳转到支付界面
                //qrcode  活动id 支付跳转添加字段
            case 23://待支付--跳转到支付界面
                if (memberService != null) {
                    //发送粘性事件 支付界面获取
                    EventBusUtil.sendStickyEvent(new MessageEvent<>("member_order_detail",result));
                    memberService.goMemberReportActivity(getThis(), memberId,qrcode);
                }
                break;
        }
    }



    /**
     * 分享
     *
     * @param result
     */
    @Override
    public void memberShareList(MemberShareBean.DataBean result) {

        // Both the share reply and the loaded detail are needed, since the shared title, price, id
        // and images come from dataBean.
        if (result == null || dataBean == null) {
            return;
        }

        List<String> conference_cover_arr = dataBean.getConference_cover_arr();

        // A local list that shadows the field of the same name, so the stored id list is not
        // touched. It is an ArrayList because Bundle.putStringArrayList requires one.
        ArrayList<String> arrayList = new ArrayList<>();

        for (int i = 0; conference_cover_arr != null && conference_cover_arr.size() > i; i++) {
            arrayList.add(conference_cover_arr.get(i));
        }
        //分享的图片
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgs", arrayList);
        bundle.putString("title_fu", dataBean.getConference_name());
        bundle.putString("goods_share_price", dataBean.getPrice());
        bundle.putString("goods_name", dataBean.getConference_name());
        bundle.putInt("share_id", dataBean.getId());
        bundle.putInt("share_tye", 2);
        // The share reply goes to the bottom dialog as JSON, alongside the bundle of conference
        // fields.
        ShareBottomDialoUtils.showShareBottomDialog(this, new Gson().toJson(result), bundle);
    }

    @Override
    public boolean onLongClick(View v) {
        // Saves whatever URL qrcode holds. Returning false leaves the long click unconsumed.
        SaveNetPhotoUtils.savePhoto(MemberDetailActivity.this, qrcode);
        return false;
    }


    private void imgReset() {
        // Injects a script into the loaded page that caps every img at the page width and scales
        // its height to match. This needs JavaScript enabled, which memberDetail sets before
        // loading.
        tvDetailPic.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];    " +
                "img.style.maxWidth = '100%';img.style.height='auto';" +
                "}" +
                "})()");

    }


    /**
     * Client for the description WebView, built on the AgentWeb WebViewClient.
     */
    private class MyWebViewClient extends WebViewClient {


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The resize script runs only after the page has finished, when its img elements
            // exist.
            imgReset();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Links open inside this WebView instead of an outside browser; returning true marks
            // the load as handled here.
            view.loadUrl(url);
            return true;
        }

    }

    /**
     * Splits the gap between now and the given time into days, hours, minutes and seconds. For
     * example, 90,061,000 ms gives 1 day, then 3,661,000 ms left gives 1 hour, then 61,000 ms
     * gives 1 minute, then 1,000 ms gives 1 second. The labels show 01 01 01 01.
     */
    private void setTime(String endTime) {
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long longDay, longHour, longMinute, longSecond;
        long end = System.currentTimeMillis();  //获取系统时间
        try {
            Date endDate = dfs.parse(endTime);  //倒计时目标时间
            long diff = endDate.getTime() - end;  //获取时间差 (毫秒为单位)

            // A past or current target shows all zeros rather than negative numbers.
            if (diff <= 0) {
                tvDay.setText("00");
                tvHour.setText("00");
                tvMinute.setText("00");
                tvSecond.setText("00");
                return;
            }
            longDay = diff / (24 * 60 * 60 * 1000); //根据毫秒数计算天
            diff = diff - longDay * (24 * 60 * 60 * 1000); //更新后的时间差
            longHour = diff / (60 * 60 * 1000);     //根据毫秒数计算小时
            diff = diff - longHour * (60 * 60 * 1000);//更新后的时间差
            longMinute = diff / (60 * 1000);       //分钟
            diff = diff - longMinute * (60 * 1000);  //更新后的时间差
            longSecond = diff / 1000;          //秒

            // Values under 10 get a leading zero. Days are not capped, so 100 or more days shows
            // three digits.
            if (longDay < 10) {
                tvDay.setText("0" + longDay);
            } else {
                tvDay.setText(longDay + "");
            }
            if (longHour < 10) {
                tvHour.setText("0" + longHour);
            } else {
                tvHour.setText(longHour + "");
            }
            if (longMinute < 10) {
                tvMinute.setText("0" + longMinute);
            } else {
                tvMinute.setText(longMinute + "");
            }
            if (longSecond < 10) {
                tvSecond.setText("0" + longSecond);
            } else {
                tvSecond.setText(longSecond + "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // The timer is stopped before super.onDestroy, so no tick updates views of a destroyed
        // activity.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
        // The DialogUtil singleton is asked to cancel its dialog so it does not outlive this
        // activity.
        DialogUtil.getInstance().cancelSureDialog();
    }

    /**
     * Shows the given upgrade prompt. Confirming opens the course upgrade screen through the home
     * provider, if one resolves.
     */
    private void showDialog(String content) {
        DialogUtil.getInstance().showMemberInfor(MemberDetailActivity.this, R.layout.dialog_member_tishi, new DialogUtil.ConfirmListener() {
            @Override
            public void getConfirm(View sure) {
                IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
                if (homeService != null) {
                    homeService.goToCourseUpdateBagActivity(getThis());
                }
            }
        }, content);

    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
