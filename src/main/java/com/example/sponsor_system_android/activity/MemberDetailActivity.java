/*
 * Shows the detail screen for one record, whose id arrives as the "member_id" intent extra. Each
 * onResume requests the data again, and the success callback hands it to memberDetail. That method
 * fills the views, the invite ranking rows, the lecturer grid, the QR code and the cover banner.
 * It may show a one-time notice dialog, starts a one-second countdown and renders HTML detail in a
 * WebView. memberDetail stores the loaded bean in dataBean, which the share button needs before it
 * can request share data and open the share dialog. Long-pressing the QR image saves the picture
 * from the last loaded qrcode URL.
 */
package com.example.sponsor_system_android.activity;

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
import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.adapter.MemberDetailTeacherAdapter;
import com.example.sponsor_system_android.bean.MemberDetailBean;
import com.example.sponsor_system_android.bean.MemberShareBean;
import com.example.sponsor_system_android.net.BaseApi;
import com.example.sponsor_system_android.net.BaseResponse;
import com.example.sponsor_system_android.net.EventBusUtil;
import com.example.sponsor_system_android.net.MessageEvent;
import com.example.sponsor_system_android.net.NetUtilModel;
import com.example.sponsor_system_android.net.RequestCallBack;
import com.example.sponsor_system_android.newsview.CustomViewHolder;
import com.example.sponsor_system_android.newsview.RoundLinearLayout;
import com.example.sponsor_system_android.newsview.RoundTextView;
import com.example.sponsor_system_android.uitls.SaveNetPhotoUtils;
import com.example.sponsor_system_android.uitls.dialog.DialogUtil;
import com.google.gson.Gson;
import com.just.agentweb.WebViewClient;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.widget.TitleBar;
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

/**
 * Implements OnLongClickListener so that initData can register the activity itself as the
 * long-click handler of the QR image.
 */
public class MemberDetailActivity extends BaseActivity implements View.OnLongClickListener {
    @BindView(R.id.ll_num3)
    LinearLayout ll_num3;
    @BindView(R.id.ll_num2)
    LinearLayout ll_num2;
    @BindView(R.id.wechar_code)
    RoundLinearLayout wecharCode;
    @BindView(R.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R.id.tv_remain_num)
    TextView tv_remain_num;
    /**
     * First cover path from the last load that had covers; set just before the banner is built.
     */
    private String courseImg;
    @BindView(R.id.tv_day)
    RoundTextView tvDay;
    @BindView(R.id.tv_hour)
    RoundTextView tvHour;
    @BindView(R.id.tv_minute)
    RoundTextView tvMinute;
    @BindView(R.id.tv_second)
    RoundTextView tvSecond;
    @BindView(R.id.member_wechat_group_code)
    ImageView memberWechatGroupCode;
    @BindView(R.id.rll_num)
    RoundLinearLayout rll_num;
    @BindView(R.id.add_infor)
    ImageView addInfor;
    @BindView(R.id.num1_group)
    TextView num1_group;
    @BindView(R.id.num1_head)
    GlideImageView num1_head;
    @BindView(R.id.num1_name)
    TextView num1_name;
    @BindView(R.id.num1_num)
    TextView num1_num;
    @BindView(R.id.num2_group)
    TextView num2_group;
    @BindView(R.id.num2_head)
    GlideImageView num2_head;
    @BindView(R.id.num2_name)
    TextView num2_name;
    @BindView(R.id.num2_num)
    TextView num2_num;
    @BindView(R.id.num3_group)
    TextView num3_group;
    @BindView(R.id.num3_head)
    GlideImageView num3_head;
    @BindView(R.id.num2_line)
    View num2_line;
    @BindView(R.id.num3_line)
    View num3_line;
    @BindView(R.id.num4_line)
    View num4_line;
    @BindView(R.id.num3_name)
    TextView num3_name;
    @BindView(R.id.num3_num)
    TextView num3_num;
    @BindView(R.id.tv_btn_call)
    TextView tvBtnCall;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.indicator)
    LinearLayout indicator;
    @BindView(R.id.titleBar)
    TitleBar myTitleBar;
    @BindView(R.id.teacker_recyeler)
    RecyclerView recyclerView;
    @BindView(R.id.tv_detail_time)
    TextView tvDetailTime;
    @BindView(R.id.tv_detail_name)
    TextView tvDetailName;
    @BindView(R.id.tv_detail_phone)
    TextView tvDetailPhone;
    @BindView(R.id.tv_detail_address)
    TextView tvDetailAddress;
    @BindView(R.id.tv_detail_price)
    TextView tvDetailPrice;
    @BindView(R.id.tv_detail_know)
    TextView tvDetailKnow;
    @BindView(R.id.tv_detail_pic)
    WebView tvDetailPic;
    @BindView(R.id.look_num_all)
    TextView look_num_all;

    /**
     * Id of the last loaded record; the share click sends it with its request.
     */
    private int memberId;
    private int memberClass;
    private String coursePrice;
    /**
     * Last non-null detail bean; it stays null until the first successful load, and the share
     * click does nothing while it is null.
     */
    private MemberDetailBean.DataBean dataBean;
    /**
     * Set from every load, even when the QR container stays hidden, so a long press saves whatever
     * URL the last load returned.
     */
    private String qrcode;
    /**
     * Start and end times reformatted to minute precision; if a parse fails the field keeps the
     * value it held before.
     */
    private String format;
    private String format1;
    private String content;
    /**
     * Raw list of record ids whose notice dialog was confirmed; it is read from and written back
     * to SPUtil under MEMBER_DIALOG_ISSHOW.
     */
    private ArrayList arrayList;

    /**
     * One dot view per banner page, in page order; initIndicator rebuilds it, and the page
     * listener indexes into it.
     */
    private List<ImageView> indicatorImages = new ArrayList<>();
    /**
     * Backing list handed to the adapter once; memberDetail changes it in place and then notifies,
     * so the adapter keeps the same reference.
     */
    private List<MemberDetailBean.DataBean.LecturerBean> teacherBeans = new ArrayList<>();
    private MemberDetailTeacherAdapter myTeacherAdapter;
    /**
     * Multi-line summary text assembled at the end of memberDetail.
     */
    private String dialoginfor;
    private ShareBottomDialoUtils instance;




    @Override
    public int setLayoutId() {
        return R.layout.sponsor_activity_member_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(MemberDetailActivity.this);
        //设置 Android 状态栏的字体颜色，状态栏为亮色的时候字体和图标是黑色，状态栏为暗色的时候字体和图标为白色
        StatusBar.setTextDark(MemberDetailActivity.this, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("会务详情");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //会务的讲师列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // The adapter receives both the two-column layout manager and the shared teacherBeans
        // list; BaseQuickAdapter shows the inflated empty view while that list is empty.
        myTeacherAdapter = new MemberDetailTeacherAdapter(gridLayoutManager, teacherBeans);
        View empty = LayoutInflater.from(this).inflate(R.layout.status_view_empty, null, false);
        myTeacherAdapter.setEmptyView(empty);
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
        // The activity itself handles long presses on the QR image; see onLongClick.
        memberWechatGroupCode.setOnLongClickListener(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back to this screen reloads the data and runs
        // memberDetail again. A missing extra sends -1 as the id.
        int member_id = getIntent().getIntExtra("member_id", -1);
        requestMemberDetail(member_id);
    }

    /***会务详情请求*/
    private void requestMemberDetail(int member_id) {
        // On success the generic payload is cast to a BaseResponse of DataBean and its data goes
        // to memberDetail. Errors and failed responses are ignored, so the screen keeps what it
        // showed before.
        NetUtilModel.getInstance().requestMemberPuDetail(member_id, new RequestCallBack() {
            @Override
            public <T> void onSuccess(T t) {
                BaseResponse<MemberDetailBean.DataBean> bean = (BaseResponse<MemberDetailBean.DataBean>) t;
                MemberDetailBean.DataBean data = bean.getData();
                memberDetail(data);

            }

            @Override
            public void onError(String msg) {
            }

            @Override
            public <T> void onFiled(BaseResponse<T> response) {
            }
        }, mContext);

    }


    /**
     * Builds one dot per image path with the first marked selected, then starts the auto-playing
     * banner and attaches a listener that moves the selected mark as pages change.
     */
    private void initIndicator(List<String> list_path) {
        //初始化圆点指示器（重新加载时先去掉上一次的圆点）
        indicator.removeAllViews();
        indicatorImages.clear();
        for (int i = 0; i < list_path.size(); i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams custom_params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // LinearLayout margins are in pixels, so each dot gets 6 px on both sides.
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

        // Pages are bound through CustomViewHolder with a scale transition; the result of each
        // call is chained into the next and start() begins playback.
        banner.setAutoPlay(true)
                .setBannerStyle(0)
                .setBannerAnimation(Transformer.Scale)
                .setIndicatorGravity(6)
                .setPages(list_path, new CustomViewHolder())
                .start();
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // Each call installs a new listener, so lastPosition starts at 0 to match the freshly
            // rebuilt dots, where the first one is selected.
            private int lastPosition = 0;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Drawables are not touched once the activity is finishing.
                if (isFinishing()) {
                } else {
                    // Adding the size and taking the remainder maps any non-negative position into
                    // the dot range; with 3 pages, position 4 gives (4 + 3) % 3 = 1, so the second
                    // dot lights. The old dot is cleared before the new one is set.
                    indicatorImages.get((lastPosition + list_path.size()) % list_path.size()).setImageDrawable(getResources().getDrawable(R.drawable.bunner_point_unselect));
                    indicatorImages.get((position + list_path.size()) % list_path.size()).setImageDrawable(getResources().getDrawable(R.drawable.bunner_point_select));
                    lastPosition = position;

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }


    /**
     * Receives the loaded data; null returns at once and leaves the screen unchanged. Otherwise it
     * stores the bean and fills every section, and it expects getSponsorInfo() to be non-null
     * because it dereferences it several times.
     */
    public void memberDetail(MemberDetailBean.DataBean result) {

        if (result == null) {

            return;

        }
        dataBean = result;
        List<MemberDetailBean.DataBean.rankListBean> invite_rank = result.getInvite_rank();
        // The address is made visible only when apply_status is 1; nothing here hides it again, so
        // it stays visible on later loads.
        if (result.getApply_status() == 1) {
            tvDetailAddress.setVisibility(View.VISIBLE);
        }

        // Shows up to three ranking rows. One entry fills row 1, two entries fill rows 1 and 2,
        // and three or more fill rows 1 to 3 and also show num4_line and look_num_all. Entries
        // past the third are not displayed, and an empty or null list leaves the rows as the
        // layout defines them.
        if (invite_rank != null && invite_rank.size() > 0) {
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
        // Phone and call button stay only when is_offline is 1 and conference_class_id is 1
        // together; for example, offline 1 with class 2 hides both.
        if (!(result.getIs_offline() == 1 && result.getConference_class_id() == 1)) {
            tvDetailPhone.setVisibility(View.GONE);
            tvBtnCall.setVisibility(View.GONE);
        }

        if (result.getUser_card() == 0) {
            addInfor.setVisibility(View.VISIBLE);
        }

        // The list is cleared before adding so that a reload on resume does not append duplicate
        // lecturers.
        if (teacherBeans.size() > 0) {
            teacherBeans.clear();
        }
        teacherBeans.addAll(result.getLecturer());
        myTeacherAdapter.notifyDataSetChanged();

        qrcode = result.getQrcode();
        // The QR container appears only when the code string is non-empty and apply_status is 1.
        if (!qrcode.equals("") && result.getApply_status() == 1) {
            wecharCode.setVisibility(View.VISIBLE);
            Glide.with(this).load(result.getQrcode()).into(memberWechatGroupCode);
        }


        // For offline records of class 2 or 3, the notice dialog is shown unless this record's id
        // is already in the stored list. Confirming appends the id and writes the list back, so
        // the dialog is not shown again for that id. If the confirm callback never runs, nothing
        // is stored and the dialog returns on the next load.
        if ((result.getConference_class_id() == 2 || result.getConference_class_id() == 3) && result.getIs_offline() == 1) {
            arrayList = (ArrayList) SPUtil.readObject(this, SPKey.MEMBER_DIALOG_ISSHOW);
            if (arrayList != null && arrayList.size() > 0) {
                boolean isshowdailog = true;
                for (int i = 0; i < arrayList.size(); i++) {
                    // Unboxing cast: the stored list is expected to hold Integer ids, and any
                    // other element type throws ClassCastException here.
                    int id = (int) arrayList.get(i);
                    if (id == result.getId()) {
                        isshowdailog = false;
                        break;
                    }
                }
                if (isshowdailog) {
                    DialogUtil.getInstance().showContentTiShi(this, R.layout.sponsor_dailog_member_age_tishi, new DialogUtil.ConfirmListener() {
                        @Override
                        public void getConfirm(View view) {
                            arrayList.add(result.getId());
                            SPUtil.writeObject(mContext, SPKey.MEMBER_DIALOG_ISSHOW, arrayList);
                        }
                    });
                }

            } else {
                // No stored list, or an empty one, starts a fresh list that is persisted only when
                // the user confirms.
                arrayList = new ArrayList<>();
                DialogUtil.getInstance().showContentTiShi(this, R.layout.sponsor_dailog_member_age_tishi, new DialogUtil.ConfirmListener() {
                    @Override
                    public void getConfirm(View view) {
                        arrayList.add(result.getId());
                        SPUtil.writeObject(mContext, SPKey.MEMBER_DIALOG_ISSHOW, arrayList);
                    }
                });
            }

        }
        String enddate = result.getEnd_time();
        String startdate = result.getStart_time();

        // Ticks once per second starting immediately, and updates the countdown views on the main
        // thread. The countdown runs to the start time, not the end time. The ticker of an earlier
        // load is stopped first.
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The start time string is captured once, and each tick recomputes the
                        // remaining time against the current clock.
                        setTime(startdate);

                    }
                });
        memberId = result.getId();
        memberClass = result.getConference_class_id();
        coursePrice = result.getPrice();
        tvDetailName.setText(result.getConference_name());
        tvDetailPrice.setText("¥ " + result.getPrice());
        // Remaining places are total minus applied, for example 100 − 37 = 63; the result is not
        // clamped, so it goes negative if more have applied than the total.
        int i = result.getConference_total_num() - result.getConference_apply_num();
        tv_remain_num.setText("名额仅剩：" + i + "人");

        // The time is parsed with seconds and printed without them, so a time part of 09:30:15
        // shows as 09:30.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date msyTime2 = simpleDateFormat.parse(result.getStart_time());
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            format = simpleDateFormat1.format(msyTime2);
            Log.i("时间", "memberDetail: " + format);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date msyTime2 = simpleDateFormat.parse(result.getEnd_time());
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            format1 = simpleDateFormat1.format(msyTime2);
            Log.i("时间", "memberDetail: " + format1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The range text is written before dialoginfor is built, because that summary reads it
        // back from the view.
        tvDetailTime.setText(format + " 至 " + format1);
        tvDetailAddress.setText(result.getAddressInfo());
        tvDetailPhone.setText(result.getSponsorInfo().getContact_person_mobile());
        glideImageView.loadCircle(result.getSponsorInfo().getAvatar(), R.drawable.member_title_bg);
        tvDetailZhuContent.setText(result.getSponsorInfo().getIntroduction());
        tvDetailZhuName.setText(result.getSponsorInfo().getContact_person_name());
        tvDetailKnow.setText(result.getDescribe());
        // The WebView is set up only when detail HTML is present. JavaScript is enabled so that
        // the javascript: URL in imgReset can run.
        if (result.getDetail() != null && !result.getDetail().isEmpty()) {
            WebSettings webSetting = tvDetailPic.getSettings();
            webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSetting.setJavaScriptEnabled(true);

            // Loads the HTML string with no base URL, an empty MIME type and utf-8 encoding.
            tvDetailPic.loadDataWithBaseURL(null, result.getDetail(), "", "utf-8", null);

            MyWebViewClient myWebViewClient = new MyWebViewClient();
            tvDetailPic.setWebViewClient(myWebViewClient);
        }
        List<String> conference_cover_arr = result.getConference_cover_arr();
        // The banner and its dots are built only when at least one cover path exists.
        if (conference_cover_arr != null && conference_cover_arr.size() > 0) {

            courseImg = conference_cover_arr.get(0);
            initIndicator(conference_cover_arr);
        }
        dialoginfor = "会务:" + result.getConference_name() + "\n" + "会务时间:" + tvDetailTime.getText().toString() + "\n" + "主办方:" + result.getSponsorInfo().getContact_person_name() + "  " + result.getSponsorInfo().getContact_person_mobile() + "\n" + "会务地址:" + result.getAddressInfo();

    }

    /**
     * Subscription of the countdown ticker; memberDetail disposes it before starting a new one,
     * and onDestroy disposes it as well.
     */
    private Disposable disposable;
    /**
     * 会务分享
     */

    public void memberShareList(MemberShareBean.DataBean result) {

        if (result == null) {

            return;

        }
        List<String> conference_cover_arr = dataBean.getConference_cover_arr();

        ArrayList<String> strings1 = new ArrayList<>();
        // Copies the covers into an ArrayList because Bundle.putStringArrayList needs that type; a
        // null cover list gives an empty one.
        for (int i = 0; conference_cover_arr != null && conference_cover_arr.size() > i; i++) {
            strings1.add(conference_cover_arr.get(i));
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("imgs", strings1);
        bundle.putString("title_fu", dataBean.getConference_name());
        bundle.putString("goods_share_price", dataBean.getPrice());
        bundle.putString("goods_name", dataBean.getConference_name());
        bundle.putInt("share_id", dataBean.getId());
        bundle.putInt("share_tye", 2);
        String text = new Gson().toJson(result);
        ShareBottomDialoUtils.showShareBottomDialog(this, text, bundle);
    }

    /**
     * Does nothing until a detail has loaded. An empty stored device id posts an http_state event
     * carrying BE_OVERDUE on EventBus instead of requesting anything. Otherwise it requests share
     * data for memberId and opens the dialog from the success callback, and errors are ignored.
     */
    @OnClick({R.id.tv_btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_share:
                if (dataBean == null) {
                    break;
                }
                Object token = SPUtil.get(mContext, SPKey.SP_DEVICES_ID, "");
                if ("".equals(token)) {
                    EventBusUtil.sendEvent(new MessageEvent<>("http_state", Integer.valueOf(BaseApi.BE_OVERDUE)));
                } else {
                    NetUtilModel.getInstance().getGoodShareList(3, memberId, new RequestCallBack() {
                        @Override
                        public <T> void onSuccess(T t) {
                            BaseResponse<MemberShareBean.DataBean> bean2 = (BaseResponse<MemberShareBean.DataBean>) t;
                            MemberShareBean.DataBean data2 = bean2.getData();
                            memberShareList(data2);
                        }

                        @Override
                        public void onError(String msg) {
                        }

                        @Override
                        public <T> void onFiled(BaseResponse<T> response) {
                        }
                    }, mContext);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        SaveNetPhotoUtils.savePhoto(MemberDetailActivity.this, qrcode);
        // Returning false leaves the long click unconsumed, so the view's default long-press
        // handling still runs.
        return false;
    }

    @BindView(R.id.tv_detail_zhu_content)
    TextView tvDetailZhuContent;
    @BindView(R.id.tv_detail_zhu_name)
    TextView tvDetailZhuName;

    /**
     * Keeps link navigation inside the same WebView and reapplies the image sizing after every
     * page finishes loading.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            imgReset();
        }
    }

    /**
     * Injects a script that gives every img element a max width of 100% and auto height, so images
     * scale down to the WebView width.
     */
    private void imgReset() {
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
     * Counts down to the given time string. It takes the difference from the current clock in
     * milliseconds, shows all zeros once that is zero or less, and otherwise splits it into days,
     * hours, minutes and seconds. For example, 90,061,000 ms gives day 1, hour 25 − 24 = 1, minute
     * 1501 − 1440 − 60 = 1 and second 90061 − 86400 − 3600 − 60 = 1, shown as 01 01 01 01.
     */
    private void setTime(String end_time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            //系统时间
            long nowtime = System.currentTimeMillis();
            Date oldDate = format.parse(end_time);
            long olddate = oldDate.getTime();

            long time = olddate - nowtime;//剩余时间
            if (time <= 0) {
                tvDay.setText("00");
                tvHour.setText("00");
                tvMinute.setText("00");
                tvSecond.setText("00");
                return;
            } else {
                long day = time / (24 * 60 * 60 * 1000);
                long hour = (time / (60 * 60 * 1000) - day * 24);
                long minute = ((time / (60 * 1000)) - day * 24 * 60 - hour * 60);
                long second = (time / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60);
                // Values below 10 get a leading zero; a count of 100 days or more shows three
                // digits.
                if (day < 10) {
                    tvDay.setText("0" + day);
                } else {
                    tvDay.setText(day + "");
                }
                if (hour < 10) {
                    tvHour.setText("0" + hour);
                } else {
                    tvHour.setText(hour + "");
                }
                if (minute < 10) {
                    tvMinute.setText("0" + minute);
                } else {
                    tvMinute.setText(minute + "");
                }
                if (second < 10) {
                    tvSecond.setText("0" + second);
                } else {
                    tvSecond.setText(second + "");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The ticker is disposed so that it stops updating views after the activity is destroyed.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
        // Also closes any dialog that DialogUtil still shows, after the base class teardown.
        DialogUtil.getInstance().cancelSureDialog();
    }
}
