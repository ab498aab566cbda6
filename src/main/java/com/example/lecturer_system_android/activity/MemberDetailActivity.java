/*
 * Shows the detail page of one conference whose id arrives in the launching intent. On every
 * onResume the id is sent to NetUtilModel, and a successful response goes to memberDetail. That
 * method fills the text fields, up to three invite-rank rows, the lecturer grid, the cover banner
 * with its own dot indicator and the HTML detail WebView. It also restarts a one-second timer that
 * redraws the countdown through setTime. memberDetail stores dataBean, memberId and qrcode, which
 * the share button and the long press on the QR image read later, so memberShareList does nothing
 * until a detail has been stored.
 */
package com.example.lecturer_system_android.activity;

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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.R2;
import com.example.lecturer_system_android.adapter.MemberDetailTeacherAdapter;
import com.example.lecturer_system_android.bean.MemberDetailBean;
import com.example.lecturer_system_android.bean.MemberShareBean;
import com.example.lecturer_system_android.net.BaseApi;
import com.example.lecturer_system_android.net.BaseResponse;
import com.example.lecturer_system_android.net.EventBusUtil;
import com.example.lecturer_system_android.net.MessageEvent;
import com.example.lecturer_system_android.net.NetUtilModel;
import com.example.lecturer_system_android.net.RequestCallBack;
import com.example.lecturer_system_android.newsview.CustomViewHolder;
import com.example.lecturer_system_android.newsview.RoundLinearLayout;
import com.example.lecturer_system_android.newsview.RoundTextView;
import com.example.lecturer_system_android.newsview.TitleBar;
import com.example.lecturer_system_android.uitls.SPKey;
import com.example.lecturer_system_android.uitls.SPUtil;
import com.example.lecturer_system_android.uitls.SaveNetPhotoUtils;
import com.example.lecturer_system_android.uitls.dialog.DialogUtil;
import com.google.gson.Gson;
import com.just.agentweb.WebViewClient;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.weight.ShareBottomDialoUtils;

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

//会务模板详情界面
public class MemberDetailActivity extends BaseActivity implements View.OnLongClickListener {

    @BindView(R2.id.titleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tv_btn_call)
    TextView tvBtnCall;
    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.indicator)
    LinearLayout indicator;
    @BindView(R2.id.tv_day)
    RoundTextView tvDay;
    @BindView(R2.id.tv_hour)
    RoundTextView tvHour;
    @BindView(R2.id.tv_minute)
    RoundTextView tvMinute;
    @BindView(R2.id.tv_second)
    RoundTextView tvSecond;
    @BindView(R2.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R2.id.tv_detail_price)
    TextView tvDetailPrice;
    @BindView(R2.id.tv_detail_time)
    TextView tvDetailTime;
    @BindView(R2.id.tv_detail_phone)
    TextView tvDetailPhone;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.tv_detail_zhu_content)
    TextView tvDetailZhuContent;
    @BindView(R2.id.tv_detail_zhu_name)
    TextView tvDetailZhuName;
    @BindView(R2.id.tv_detail_know)
    TextView tvDetailKnow;
    @BindView(R2.id.tv_detail_pic)
    WebView tvDetailPic;
    @BindView(R2.id.tv_detail_address)
    TextView tvDetailAddress;
    /**
     * Image of the QR code. initData registers this activity as its long-click listener, so a long
     * press saves the picture from qrcode.
     */
    @BindView(R2.id.member_wechat_group_code)
    ImageView memberWechatGroupCode;
    /**
     * Container for the QR image; memberDetail makes it visible only when qrcode is non-empty and
     * apply_status is 1.
     */
    @BindView(R2.id.wechar_code)
    RoundLinearLayout wecharCode;
    /**
     * Grid of lecturers, fed from teacherBeans through myTeacherAdapter.
     */
    @BindView(R2.id.teacker_recyeler)
    RecyclerView recyclerView;
    /**
     * Container of the invite ranking; made visible only when the response carries at least one
     * rank entry.
     */
    @BindView(R2.id.rll_num)
    RoundLinearLayout rll_num;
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
    /**
     * The second rank row and its divider appear only when there are two or more entries.
     */
    @BindView(R2.id.num2_line)
    View num2_line;
    @BindView(R2.id.ll_num2)
    LinearLayout ll_num2;
    @BindView(R2.id.num3_head)
    GlideImageView num3_head;
    @BindView(R2.id.num3_name)
    TextView num3_name;
    @BindView(R2.id.num3_group)
    TextView num3_group;
    @BindView(R2.id.num3_num)
    TextView num3_num;
    @BindView(R2.id.num3_line)
    View num3_line;
    @BindView(R2.id.ll_num3)
    LinearLayout ll_num3;
    /**
     * The last divider and look_num_all appear only when there are three or more rank entries.
     */
    @BindView(R2.id.num4_line)
    View num4_line;
    @BindView(R2.id.look_num_all)
    TextView look_num_all;
    /**
     * Shows remaining places, computed as total places minus applied count.
     */
    @BindView(R2.id.tv_remain_num)
    TextView tv_remain_num;
    /**
     * Made visible when the detail reports user_card 0; no code here hides it again.
     */
    @BindView(R2.id.add_infor)
    ImageView addInfor;

    /**
     * Raw list of conference ids whose notice dialog has been confirmed. It is read from and
     * written back to SPUtil under MEMBER_DIALOG_ISSHOW, and its elements are cast to int when
     * compared.
     */
    private ArrayList arrayList;

    //自动添加到指示器
    private List<ImageView> indicatorImages = new ArrayList<>();
    /**
     * Subscription of the countdown timer; each new detail disposes the old one before starting
     * another, and onDestroy disposes the last.
     */
    private Disposable disposable;
    /**
     * Id of the loaded conference, used by the share request. It stays 0 until the first detail
     * arrives and is separate from the local variable of the same name in onResume.
     */
    private int memberId;
    /**
     * URL of the group QR code from the last detail; onLongClick passes it to SaveNetPhotoUtils.
     */
    private String qrcode;
    /**
     * Last received detail; memberShareList returns early while this is null.
     */
    private MemberDetailBean.DataBean dataBean;
    /**
     * memberClass, coursePrice and courseImg are copied from each loaded detail; courseImg is the
     * first cover URL.
     */
    private int memberClass;
    private String coursePrice;
    private String courseImg;
    /**
     * Multi-line summary of name, time label, sponsor contact and address, built at the end of
     * memberDetail.
     */
    private String dialoginfor;
    /**
     * Start and end times reformatted to minute precision. If a parse fails, the field keeps its
     * earlier value (null on the first load), and that value is what the time label shows.
     */
    private String format;
    private String format1;

    @Override
    public int setLayoutId() {
        return R.layout.lecturer_member_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout carries its own TitleBar, which initView sets up, so the base title is
        // switched off here.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        //沉浸式状态栏
        StatusBar.setTransparent(this);
        // Dark status-bar text matches the black title and back icon used by the title bar over
        // the transparent status bar.
        StatusBar.setTextDark(this, true);
    }

    //老师列表
    private MemberDetailTeacherAdapter myTeacherAdapter;
    /**
     * Owned by this activity and handed to the adapter. memberDetail clears and refills this same
     * instance, then notifies, so the adapter never needs a new list.
     */
    private List<MemberDetailBean.DataBean.LecturerBean> teacherBeans = new ArrayList<>();

    @Override
    protected void initView(Bundle savedInstanceState) {

        // An immersive title bar pairs with the transparent status bar set in onCreate.
        myTitleBar.setImmersive(true); //设置沉浸式
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("会务详情");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Two-column grid; the same manager instance goes to both the adapter and the
        // RecyclerView.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        myTeacherAdapter = new MemberDetailTeacherAdapter(gridLayoutManager, teacherBeans);
        // Inflated without a parent. The adapter shows it while teacherBeans is empty.
        View viewEmpty = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        myTeacherAdapter.setEmptyView(viewEmpty);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(myTeacherAdapter);

        myTeacherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.glideImageView:
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        memberWechatGroupCode.setOnLongClickListener(this);
    }

    @Override
    protected void onResume() {
        // Runs on every return to the foreground, so the detail is requested again each time. A
        // missing extra gives -1, which is passed to the request unchanged.
        super.onResume();
        //发送网络请求，去获取数据
        int memberId = getIntent().getIntExtra("member_id", -1);
        // The local memberId shadows the field; the field is set only from the response, in
        // memberDetail.
        requestMemberDetail(memberId);
    }

    private void requestMemberDetail(int memberId) {
        NetUtilModel.getInstance().requestMemberPuDetail(memberId, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T response) {
                // The cast is unchecked because of type erasure; it relies on
                // requestMemberPuDetail delivering this response type. A null data object is then
                // ignored by memberDetail.
                BaseResponse<MemberDetailBean.DataBean> memberDetailBeanBaseResponse = (BaseResponse<MemberDetailBean.DataBean>) response;
                MemberDetailBean.DataBean apply = memberDetailBeanBaseResponse.getData();
                memberDetail(apply);
            }

            // Errors and failed responses leave the screen showing whatever the previous load put
            // there.
            @Override
            public void onError(String string) {
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {
            }
        }, mContext);
    }

    private String content;

    //自定义指示器
    private void initIndicator(final List<String> list_path) {
        // One dot is added per cover, the first marked selected, so indicatorImages and list_path
        // stay the same length for the page listener; the dots of an earlier load are removed first.
        indicator.removeAllViews();
        indicatorImages.clear();
        for (int i = 0; i < list_path.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams custom_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Layout-param margins are in pixels, so each dot has 6 px on either side.
            custom_params.leftMargin = 6;
            custom_params.rightMargin = 6;
            if (i == 0) {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.bunner_point_select));
            } else {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.bunner_point_unselect));
            }
            this.indicatorImages.add(imageView);
            indicator.addView(imageView, custom_params);
        }
        // Covers are bound through CustomViewHolder, and auto-play starts immediately after the
        // pages are set.
        banner.setAutoPlay(true)
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Scale)
                .setIndicatorGravity(6)
                .setPages(list_path, new CustomViewHolder())
                .start();
        // Each load registers a fresh listener whose lastPosition starts at 0, matching the reset
        // dots in which dot 0 is selected.
        this.banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            private int lastPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Skips dot updates once the activity is finishing.
                if (MemberDetailActivity.this.isFinishing()) {
                    return;
                }
                // The previous dot is unselected before the new one is selected. Adding the size
                // before taking the modulo keeps the index in 0..size-1 for positions down to
                // -size. With 3 covers, position 4 gives (3+4)%3 = 1 and position -1 gives (3-1)%3
                // = 2.
                MemberDetailActivity.this.indicatorImages.get((lastPosition + list_path.size()) % list_path.size()).setImageDrawable(MemberDetailActivity.this.getResources().getDrawable(R.drawable.bunner_point_unselect));
                MemberDetailActivity.this.indicatorImages.get((list_path.size() + position) % list_path.size()).setImageDrawable(MemberDetailActivity.this.getResources().getDrawable(R.drawable.bunner_point_select));
                lastPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Applies one detail response to the whole screen; a null result is ignored. Visibility
     * changes here only turn views on (or, for the phone, off), so they carry over to later loads.
     */
    public void memberDetail(final MemberDetailBean.DataBean result) {
        if (result == null) {
            return;
        } else {
            dataBean = result;

            List<MemberDetailBean.DataBean.rankListBean> invite_rank = result.getInvite_rank();
            // The address becomes visible when apply_status is 1 and is not hidden again here.
            if (result.getApply_status() == 1) {
                tvDetailAddress.setVisibility(View.VISIBLE);
            }

            // The first three entries fill rows 1 to 3, and any further entries are not shown. For
            // example, 5 entries fill all three rows and reveal look_num_all, while 2 entries fill
            // rows 1 and 2 only.
            if (invite_rank == null || invite_rank.size() <= 0) {
            } else {
                if (invite_rank.size() == 1) {
                    rll_num.setVisibility(View.VISIBLE);
                    MemberDetailBean.DataBean.rankListBean rankListBean = invite_rank.get(0);
                    num1_head.loadCircle(rankListBean.getAvatar());
                    num1_name.setText(rankListBean.getTruename());
                    num1_group.setText(rankListBean.getGroup_name());
                    num1_num.setText("已邀请：" + rankListBean.getInvite_num() + "人");
                } else if (invite_rank.size() == 2) {
                    rll_num.setVisibility(View.VISIBLE);
                    MemberDetailBean.DataBean.rankListBean rankListBean = invite_rank.get(0);
                    num1_head.loadCircle(rankListBean.getAvatar());
                    num1_name.setText(rankListBean.getTruename());
                    num1_group.setText(rankListBean.getGroup_name());
                    num1_num.setText("已邀请：" + rankListBean.getInvite_num() + "人");

                    MemberDetailBean.DataBean.rankListBean rankListBean2 = invite_rank.get(1);
                    num2_line.setVisibility(View.VISIBLE);
                    ll_num2.setVisibility(View.VISIBLE);
                    num2_head.loadCircle(rankListBean2.getAvatar());
                    num2_name.setText(rankListBean2.getTruename());
                    num2_group.setText(rankListBean2.getGroup_name());
                    num2_num.setText("已邀请：" + rankListBean2.getInvite_num() + "人");
                } else if (invite_rank.size() >= 3) {
                    rll_num.setVisibility(View.VISIBLE);
                    MemberDetailBean.DataBean.rankListBean rankListBean = invite_rank.get(0);
                    num1_head.loadCircle(rankListBean.getAvatar());
                    num1_name.setText(rankListBean.getTruename());
                    num1_group.setText(rankListBean.getGroup_name());
                    num1_num.setText("已邀请：" + rankListBean.getInvite_num() + "人");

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
            //用户是否 是当前线下的报名用户
            if (result.getIs_offline() == 1 && result.getConference_class_id() == 1) {
            } else {
                // Phone and call button stay visible only when is_offline is 1 and the conference
                // class id is 1.
                tvDetailPhone.setVisibility(View.GONE);
                tvBtnCall.setVisibility(View.GONE);
            }

            if (result.getUser_card() == 0) {
                addInfor.setVisibility(View.VISIBLE);
            }
            // Whether or not the list was cleared, it ends up holding exactly the lecturers of
            // this response.
            if (teacherBeans.size() > 0) {
                teacherBeans.clear();
            }
            teacherBeans.addAll(result.getLecturer());
            myTeacherAdapter.notifyDataSetChanged();
            qrcode = result.getQrcode();

            // The QR block is shown only for a non-empty URL together with apply_status 1.
            if (!qrcode.equals("") && result.getApply_status() == 1) {
                wecharCode.setVisibility(View.VISIBLE);
                Glide.with(this).load(result.getQrcode()).into(memberWechatGroupCode);
            }


            // The notice dialog applies only to class ids 2 and 3 with is_offline 1. The check
            // repeats on each onResume, because every resume reloads the detail.
            if (result.getConference_class_id() == 2 || result.getConference_class_id() == 3) {
                if (result.getIs_offline() == 1) {
                    //只会弹出一次
                    boolean is_show = true;
                    //从本地读取已弹出过的会务，判断当前的会议是否弹出了
                    arrayList = (ArrayList) SPUtil.readObject(MemberDetailActivity.this, SPKey.MEMBER_DIALOG_ISSHOW);
                    // The dialog is shown unless the stored list already contains this conference
                    // id. The id is appended and the whole list written back only inside the
                    // confirm callback, so a dialog closed without confirming appears again on the
                    // next load.
                    if (arrayList != null && arrayList.size() > 0) {

                        for (int i = 0; i < arrayList.size(); i++) {
                            // Elements are unboxed to int; the list written back in the callbacks
                            // holds Integer ids.
                            int memberId = (int) arrayList.get(i);
                            if (memberId == result.getId()) {
                                is_show = false;
                                break;
                            }
                        }
                        if (is_show) {
                            DialogUtil.getInstance().showContentTiShi(MemberDetailActivity.this, R.layout.lecturer_dailog_member_age_tishi, new DialogUtil.ConfirmListener() {
                                @Override
                                public void getConfirm(View contentView) {
                                    arrayList.add(result.getId());
                                    SPUtil.writeObject(mContext, SPKey.MEMBER_DIALOG_ISSHOW, arrayList);
                                }
                            });
                        }

                    } else {
                        // With no stored list, an empty one is started and the dialog is always
                        // shown. The first confirmation persists a list holding one id.
                        arrayList = new ArrayList();
                        DialogUtil.getInstance().showContentTiShi(MemberDetailActivity.this, R.layout.lecturer_dailog_member_age_tishi, new DialogUtil.ConfirmListener() {
                            @Override
                            public void getConfirm(View contentView) {
                                arrayList.add(result.getId());
                                SPUtil.writeObject(mContext, SPKey.MEMBER_DIALOG_ISSHOW, arrayList);
                            }
                        });
                    }
                }
            }

            final String end_time = result.getEnd_time();
            final String start_time = result.getStart_time();
            //每秒刷新距开始时间的倒计时（先停掉上一次加载的计时）
            if (disposable != null) {
                disposable.dispose();
            }
            // The interval emits immediately and then once per second. Ticks are observed on the
            // main thread because setTime writes to views; each tick counts down to start_time.
            disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            setTime(start_time);
                        }
                    });

            // Kept for the share request in onViewClicked.
            memberId = result.getId();
            memberClass = result.getConference_class_id();
            coursePrice = result.getPrice();
            tvDetailName.setText(result.getConference_name());
            tvDetailPrice.setText("¥ " + result.getPrice());

            // For example, 100 total places with 37 applied shows 63.
            tv_remain_num.setText("名额仅剩：" + (result.getConference_total_num() - result.getConference_apply_num()) + "人");

            //显示解析过的时间
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {
                Date date = simpleDateFormat.parse(result.getStart_time());
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                format = simpleDateFormat1.format(date);

                Log.i("时间", "memberDetail: " + format);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = simpleDateFormat.parse(result.getEnd_time());
                SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                format1 = simpleDateFormat1.format(date);
                Log.i("时间", "memberDetail: " + format1);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The label joins start and end with a separator; dialoginfor below reads this label
            // back, so it must be set first.
            tvDetailTime.setText(format + " 至 " + format1);
            tvDetailAddress.setText(result.getAddressInfo());
            tvDetailPhone.setText(result.getSponsorInfo().getContact_person_mobile());
            glideImageView.loadCircle(result.getSponsorInfo().getAvatar(), R.drawable.member_title_bg);
            tvDetailZhuContent.setText(result.getSponsorInfo().getIntroduction());
            tvDetailZhuName.setText(result.getSponsorInfo().getContact_person_name());
            tvDetailKnow.setText(result.getDescribe());

            // HTML is loaded only when non-empty, with a null base URL. JavaScript is enabled so
            // the script in imgReset can run when the page finishes.
            if (!(result.getDetail() == null || result.getDetail().isEmpty())) {
                WebSettings webSetting = tvDetailPic.getSettings();//设置WebView属性，能够执行Javascript脚本
                webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                webSetting.setJavaScriptEnabled(true);//设置使用够执行JS脚本
                tvDetailPic.loadDataWithBaseURL(null, result.getDetail(), "", "utf-8", null);
                tvDetailPic.setWebViewClient(new MyWebViewClient());
            }

            // The banner is rebuilt only when covers exist; otherwise the previous banner and dots
            // remain.
            List<String> list_path = result.getConference_cover_arr();
            if (list_path != null && list_path.size() > 0) {
                courseImg = list_path.get(0);
                initIndicator(list_path);
            }

            dialoginfor = "会务:" + result.getConference_name() + "\n会务时间:" + tvDetailTime.getText().toString() + "\n主办方:" + result.getSponsorInfo().getContact_person_name() + "  " + result.getSponsorInfo().getContact_person_mobile() + "\n会务地址:" + result.getAddressInfo();
        }

    }

    /**
     * Opens the share sheet for the stored detail. Covers are copied into an ArrayList because
     * Bundle.putStringArrayList requires one, and the share response is passed along as Gson JSON.
     */
    public void memberShareList(final MemberShareBean.DataBean result) {
        if (result == null || dataBean == null) {
            return;
        } else {
            List<String> conference_cover_arr = dataBean.getConference_cover_arr();

            ArrayList<String> strings = new ArrayList<>();
            // The null check sits in the loop condition, so a null cover list yields an empty
            // image list.
            for (int i = 0; conference_cover_arr != null && conference_cover_arr.size() > i; i++) {
                strings.add(conference_cover_arr.get(i));
            }

            Bundle bundle = new Bundle();
            bundle.putStringArrayList("imgs", strings);
            bundle.putString("title_fu", dataBean.getConference_name());
            bundle.putString("goods_share_price", dataBean.getPrice());
            bundle.putString("goods_name", dataBean.getConference_name());
            bundle.putInt("share_id", dataBean.getId());
            bundle.putInt("share_tye", 2);
            ShareBottomDialoUtils.showShareBottomDialog(MemberDetailActivity.this, new Gson().toJson(result), bundle);

        }
    }

    /**
     * With no stored device id, an event carrying BE_OVERDUE is posted instead of a request.
     * Otherwise the share data is requested with type 3 and the stored memberId, and a success
     * goes to memberShareList.
     */
    @OnClick({R2.id.tv_btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_share:
                if ("".equals(SPUtil.get(mContext, SPKey.SP_DEVICES_ID, ""))) {
                    EventBusUtil.sendEvent(new MessageEvent<>("http_state", BaseApi.BE_OVERDUE));
                } else {
                    NetUtilModel.getInstance().getGoodShareList(3, memberId, new RequestCallBack() {
                        @Override
                        public <T> void onSuccess(T response) {
                            BaseResponse<MemberShareBean.DataBean> memberDetailBeanBaseResponse = (BaseResponse<MemberShareBean.DataBean>) response;
                            MemberShareBean.DataBean apply = memberDetailBeanBaseResponse.getData();
                            memberShareList(apply);
                        }

                        @Override
                        public void onError(String string) {

                        }

                        @Override
                        public <T> void onFiled(BaseResponse<T> response) {

                        }
                    }, mContext);
                }
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false leaves the long click unconsumed, so other handling of the event may
        // still run.
        SaveNetPhotoUtils.savePhoto(MemberDetailActivity.this, qrcode);
        return false;
    }

    /**
     * Keeps navigation from the detail page inside the same WebView and returns true once loadUrl
     * has been called.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        /**
         * After every finished page, including pages reached by navigation, the images are resized
         * by imgReset.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }

    }

    //加载完成后，重新对图片进行重置
    private void imgReset() {
        // The injected script caps each img at the full width and sets height to auto, so images
        // scale to the column without distortion.
        tvDetailPic.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];   " +
                " img.style.maxWidth = '100%';" +
                "img.style.height='auto';" +
                "}" +
                "})()");
    }

    /**
     * Computes milliseconds from now until timedate and splits them into two-digit day, hour,
     * minute and second fields. For example, 90061000 ms gives 1 day, 1 h, 1 min and 1 s, shown as
     * 01 01 01 01. A value of 100 days or more shows three digits.
     */
    private void setTime(String timedate) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        long day = 0;
        long hour = 0;
        long minute = 0;
        long second = 0;

        try {
            long nowTime = System.currentTimeMillis();
            //把目标时间转成时间戳
            Date date = simpleDateFormat.parse(timedate);
            long time = date.getTime() - nowTime;
            // A start time already reached or past shows all zeros instead of negative values.
            if (time <= 0) {
                tvDay.setText("00");
                tvHour.setText("00");
                tvMinute.setText("00");
                tvSecond.setText("00");
                return;
            }

            // The constant products fit in an int (86,400,000 for a day), and each is widened to
            // long in the arithmetic.
            day = time / (1000 * 60 * 60 * 24);
            long part = time - day * (1000 * 60 * 60 * 24);
            hour = part / (1000 * 60 * 60);
            part = part - hour * (1000 * 60 * 60);
            minute = part / (1000 * 60);
            part = part - minute * (1000 * 60);
            second = part / 1000;

            if (day < 10) {
                tvDay.setText("0" + day);
            } else {
                tvDay.setText("" + day);
            }
            if (hour < 10) {
                tvHour.setText("0" + hour);
            } else {
                tvHour.setText("" + hour);
            }
            if (minute < 10) {
                tvMinute.setText("0" + minute);
            } else {
                tvMinute.setText("" + minute);
            }
            if (second < 10) {
                tvSecond.setText("0" + second);
            } else {
                tvSecond.setText("" + second);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is disposed before super.onDestroy, so no later tick writes to views of a
        // destroyed activity. The dialog is cancelled afterwards.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
        DialogUtil.getInstance().cancelSureDialog();

    }

}
