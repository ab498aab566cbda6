/*
 * Shows and edits the signed-in user's profile: avatar, gender, birthday, region, contact fields,
 * and chosen interest and work tags. When the screen starts, initData fetches the profile and
 * updateUserInfo fills the views and the id lists. It then calls getLikeAndWork to load the tag
 * options into two flex-wrapped lists. Tag taps, gender taps and the date and address dialogs
 * change fields of the activity. commitUserInfo reads those fields and the text boxes into one
 * update request and closes the screen when a response arrives. One loading dialog is shared by
 * all three requests.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.dialog.AddressDataDialog;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.DateDialog;
import com.welberix.android.libBaseCommon.https.widget.LoadingDialog;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.adapter.UserLikeAdapter;
import com.valmetec.module_my.adapter.UserWorkAdapter;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.UserLikeAndWork;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Tag lists are capped at six items until the matching look-more text is tapped, and selected tags
 * are tracked as id strings rather than as the option objects.
 */
public class MyInfoDataActivity extends BaseActivity {


    @BindView(R2.id.my_title_bar)
    TitleBar myTitleBar;
    @BindView(R2.id.head_glide_img)
    GlideImageView headGlideImg;
    /**
     * This layout is shown instead of the avatar image when the profile has no avatar, and tapping
     * either one opens the image picker.
     */
    @BindView(R2.id.head_empty_con)
    ConstraintLayout headEmptyCon;//上传头像布局
    @BindView(R2.id.boy_img)
    ImageView boyImg;
    @BindView(R2.id.girl_img)
    ImageView girlImg;
    @BindView(R2.id.like_rv)
    RecyclerView likeRv;
    @BindView(R2.id.work_rv)
    RecyclerView workRv;
    @BindView(R2.id.birthday_edit)
    TextView birthdayEdit;
    @BindView(R2.id.real_name_edit)
    EditText realNameEdit;
    @BindView(R2.id.province_tv)
    TextView provinceTv;
    @BindView(R2.id.city_tv)
    TextView cityTv;
    @BindView(R2.id.area_tv)
    TextView areaTv;
    @BindView(R2.id.nickname_edit)
    EditText nickNameEdit;
    @BindView(R2.id.mobile_edit)
    EditText mobileEdit;
    @BindView(R2.id.wechat_edit)
    EditText wechatEdit;
    @BindView(R2.id.look_more_tv)
    TextView lookMoreTv;
    @BindView(R2.id.age_edit)
    EditText ageEdit;
    @BindView(R2.id.btn_update_info)
    TextView btnUpdateInfo;
    @BindView(R2.id.look_more_line)
    View lookMoreLine;
    @BindView(R2.id.look_more_work_line)
    View lookMoreWorkLine;
    @BindView(R2.id.look_more_work_tv)
    TextView lookMoreWorkTv;

    /**
     * Created in initData and shared by the profile, options and update requests, so a dismiss
     * from any of them hides the same dialog.
     */
    LoadingDialog loadingDialog;
    /**
     * Region ids start empty and keep their empty value if the profile has none, so an unset
     * region is sent as empty strings.
     */
    private String province_id = "";
    private String city_id = "";
    private String area_id = "";
    /**
     * Whatever updateGender last received is kept here and sent as its decimal string, including
     * values other than 1 or 2 that came from the profile.
     */
    private int gender;//选择的性别 男 1   女 2
    /**
     * Starts as the profile's avatar URL and is replaced only when an avatar upload reports its
     * path.
     */
    private String headUrl = "";//用户选择的头像
    private String weChatCodeUrl = "";//微信二维码图片
    private UserLikeAdapter userLikeAdapter;
    private UserWorkAdapter userWorkAdapter;
    /**
     * Selected interest ids as strings, filled first from the profile's comma list and then
     * changed by taps, with taps capped at three.
     */
    private List<String> likes;
    /**
     * Selected work ids as strings; taps keep at most one, though the profile load may put in
     * several.
     */
    private List<String> works;
    private UserInfoBean.DataBean dataBean;
    /**
     * Full option lists from the server, kept so the look-more taps can swap the six-item preview
     * for everything.
     */
    private List<UserLikeAndWork.InterestDTO> likesData;
    private List<UserLikeAndWork.WorkDTO> worksData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate so it is already in place when the base activity
        // runs its own creation.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Dark status-bar text is reapplied on every resume, so it is restored whenever the user
        // comes back to this screen.
        StatusBar.setTextDark(this, true);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("个人资料");
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);//设置左边按钮样式
        // Both tag lists use a row-wise, wrapping flex layout, so tags flow left to right and wrap
        // onto new lines instead of scrolling.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        likeRv.setLayoutManager(flexboxLayoutManager);
        userLikeAdapter = new UserLikeAdapter();
        likeRv.setAdapter(userLikeAdapter);

        userWorkAdapter = new UserWorkAdapter();
        FlexboxLayoutManager flexboxLayoutManager1 = new FlexboxLayoutManager(this);
        flexboxLayoutManager1.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager1.setFlexWrap(FlexWrap.WRAP);
        flexboxLayoutManager1.setJustifyContent(JustifyContent.FLEX_START);
        workRv.setLayoutManager(flexboxLayoutManager1);
        workRv.setAdapter(userWorkAdapter);
        userLikeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // An item whose isCheck is 1 counts as selected, and a tap removes its id from
                // likes. Any other value adds the id if there is room.
                UserLikeAndWork.InterestDTO interestDTO = userLikeAdapter.getItem(position);
                if (interestDTO.getIsCheck() == 1) {
                    for (String check : likes) {
                        if (TextUtils.equals(check, interestDTO.getId().toString())) {
                            // The loop breaks right after removing, because carrying on a for-each
                            // over a list that was just changed would throw
                            // ConcurrentModificationException.
                            likes.remove(check);
                            userLikeAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    if (likes == null) likes = new ArrayList<>();
                    // A fourth pick is refused with a toast. For example, with likes holding three
                    // ids, a tap on a fourth tag leaves the list unchanged.
                    if (likes.size() >= 3) {
                        ToastUtils.showShort("最多可以选择三个");
                    } else {
                        likes.add("" + interestDTO.getId());
                        userLikeAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        userWorkAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserLikeAndWork.WorkDTO workDTO = userWorkAdapter.getItem(position);
                // Work selection is single-choice. A tap on a selected item removes it, and a tap
                // on another item replaces the whole list with that one id.
                if (workDTO.getIsCheck() == 1) {
                    for (String check : works) {
                        if (TextUtils.equals(check, workDTO.getId().toString())) {
                            works.remove(check);
                            userWorkAdapter.notifyDataSetChanged();
                            break;
                        }
                    }
                } else {
                    if (works == null) works = new ArrayList<>();
                    // Clearing first means that after the first tap works holds exactly one id,
                    // even if the profile had loaded several.
                    works.clear();
                    works.add("" + workDTO.getId());
                    userWorkAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The lists are created here, before the request, because updateUserInfo appends to them
        // and commitUserInfo iterates them.
        likes = new ArrayList<>();
        works = new ArrayList<>();
        loadingDialog = new LoadingDialog(this);
        BaseModule
                .createrRetrofit()
                .requestUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<UserInfoBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog opens as soon as the profile request subscribes. It is closed
                        // on error, in updateUserInfo or in the options callbacks.
                        loadingDialog.show();
                    }

                    @Override
                    public void onNext(BaseResponse<UserInfoBean.DataBean> userInfoBeanBaseResponse) {
                        // A null response only closes the dialog, so the views keep their layout
                        // defaults and no options are loaded.
                        if (userInfoBeanBaseResponse != null) {
                            updateUserInfo(userInfoBeanBaseResponse);
                        } else loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Runs on the main thread with the profile response. It copies the data into fields and views,
     * then chains the options request, which is what finally closes the loading dialog.
     */
    private void updateUserInfo(BaseResponse<UserInfoBean.DataBean> userInfoBeanBaseResponse) {
        dataBean = userInfoBeanBaseResponse.getData();
        // With no data nothing is filled and getLikeAndWork is never called, so the tag lists stay
        // empty.
        if (dataBean == null) {
            loadingDialog.dismiss();
            return;
        }
        headUrl = dataBean.getAvatar();//用户头像
        weChatCodeUrl = dataBean.getWechat_qr_code_image();//微信二维码

        if (!TextUtils.isEmpty(dataBean.getInterest_id())) {
            // The ids arrive as one comma-joined string. For example, "4,9" becomes likes
            // ["4","9"], and a trailing comma as in "4,9," adds no empty entry because split drops
            // trailing empty strings.
            String[] split = dataBean.getInterest_id().split(",");
            if (split != null) {
                for (int i = 0; i < split.length; i++) {
                    likes.add(split[i]);
                }
                // The adapter is given the likes list itself, so later taps that change likes
                // affect what it sees on the next notify.
                userLikeAdapter.setUserLikes(likes);
            }
        }
        if (!TextUtils.isEmpty(dataBean.getWork_id())) {
            String[] split = dataBean.getWork_id().split(",");
            if (split != null) {
                for (int i = 0; i < split.length; i++) {
                    works.add(split[i]);
                }
                userWorkAdapter.setUserWorks(works);
            }
        }
        if (!TextUtils.isEmpty(dataBean.getAvatar())) {
            headGlideImg.setVisibility(View.VISIBLE);//显示用户头像布局
            headEmptyCon.setVisibility(View.GONE);//隐藏上传按钮布局
            headGlideImg.loadCircle(dataBean.getAvatar(), R.drawable.my_info_head);
        } else {
            headGlideImg.setVisibility(View.GONE);//隐藏用户头像布局
            headEmptyCon.setVisibility(View.VISIBLE);//显示上传按钮布局
        }
        nickNameEdit.setText(dataBean.getNickname());//用户昵称
        realNameEdit.setText(dataBean.getTruename());//用户真实姓名
        // The empty-string prefix turns the number into text, so an age of 0 is shown as "0"
        // rather than left blank.
        ageEdit.setText("" + dataBean.getAge());//用户年龄
        updateGender(dataBean.getGender());//性别
        mobileEdit.setText("" + dataBean.getMobile());//电话
        birthdayEdit.setText(dataBean.getBirthday());//生日
        wechatEdit.setText(dataBean.getWechat());//微信
        provinceTv.setText(dataBean.getProvince());//省
        cityTv.setText(dataBean.getCity());//市
        areaTv.setText(dataBean.getArea());//地区
        // Null ids become empty strings so the update request never receives null region ids.
        province_id = dataBean.getProvince_id() == null ? "" : dataBean.getProvince_id();
        city_id = dataBean.getCity_id() == null ? "" : dataBean.getCity_id();
        area_id = dataBean.getArea_id() == null ? "" : dataBean.getArea_id();

        // The options request is made only after the profile is applied, so the loading dialog
        // stays up across both calls.
        getLikeAndWork();
    }

    /**
     * 获取可选爱好列表
     */
    private void getLikeAndWork() {
        // Loads every selectable interest and work option and shows at most six of each until the
        // user asks for more.
        BaseModule
                .createrRetrofit()
                .requestUserLike()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<UserLikeAndWork>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<UserLikeAndWork> userLikeAndWorkBaseResponse) {
                        loadingDialog.dismiss();
                        // Both full lists are stored before trimming so the look-more handlers can
                        // show every option later.
                        likesData = userLikeAndWorkBaseResponse.getData().getInterest();
                        worksData = userLikeAndWorkBaseResponse.getData().getWork();
                        // More than six options shows only the first six plus the look-more line
                        // and text. For example, nine interests show items 0 to 5, and exactly six
                        // show all six with look-more hidden.
                        if (likesData.size() > 6) {
                            lookMoreLine.setVisibility(View.VISIBLE);
                            lookMoreTv.setVisibility(View.VISIBLE);
                            // subList is a view over the stored list, so the preview and likesData
                            // share the same option objects.
                            userLikeAdapter.setNewData(userLikeAndWorkBaseResponse.getData().getInterest().subList(0, 6));
                        } else {
                            userLikeAdapter.setNewData(userLikeAndWorkBaseResponse.getData().getInterest());
                            lookMoreLine.setVisibility(View.GONE);
                            lookMoreTv.setVisibility(View.GONE);
                        }
                        if (worksData.size() > 6) {
                            lookMoreWorkLine.setVisibility(View.VISIBLE);
                            lookMoreWorkTv.setVisibility(View.VISIBLE);
                            userWorkAdapter.setNewData(userLikeAndWorkBaseResponse.getData().getWork().subList(0, 6));
                        } else {
                            userWorkAdapter.setNewData(userLikeAndWorkBaseResponse.getData().getWork());
                            lookMoreWorkLine.setVisibility(View.GONE);
                            lookMoreWorkTv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    //更新性别UI
    private void updateGender(int gender) {
        // The value is stored before the images are updated, so the next commit sends it whichever
        // branch below runs.
        this.gender = gender;
        if (gender == 1) {
            boyImg.setBackgroundResource(R.drawable.bg_radius_left_defcfc);
            boyImg.setImageResource(R.drawable.boy_select);
            girlImg.setBackgroundResource(R.drawable.bg_white_right_border);
            girlImg.setImageResource(R.drawable.girl_no_select);
        } else if (gender == 2) {
            boyImg.setBackgroundResource(R.drawable.bg_white_left_border);
            boyImg.setImageResource(R.drawable.boy_no_se);
            girlImg.setBackgroundResource(R.drawable.bg_radius_right_defcfc);
            girlImg.setImageResource(R.drawable.girl_select);
        } else {
            girlImg.setBackgroundResource(R.drawable.bg_white_right_border);
            girlImg.setImageResource(R.drawable.girl_no_select);
            boyImg.setBackgroundResource(R.drawable.bg_white_left_border);
            boyImg.setImageResource(R.drawable.boy_no_se);
        }
    }

    private void getAddressInfo() {
        new AddressDataDialog.Builder(this)
                .setTitle(getString(R.string.address_title))
                .setListener(new AddressDataDialog.OnListener() {

                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area) {}

                    /**
                     * 带 ID 的返回
                     *
                     * @param province      省
                     * @param city          市
                     * @param area          区（县）
                     * @param provinceId    省的 id
                     * @param cityId        市的 id
                     * @param areaId        区（县）的 id
                     */
                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area,
                                           int provinceId, int cityId, int areaId) {
                        // The picked ids are kept as strings for the update request, replacing
                        // the ids loaded with the profile.
                        province_id = String.valueOf(provinceId);
                        city_id = String.valueOf(cityId);
                        area_id = String.valueOf(areaId);
                        provinceTv.setText(province);
                        cityTv.setText(city);
                        areaTv.setText(area);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {}
                })
                .show();
    }

    private void selectDate() {
        new DateDialog.Builder(this)
                .setTitle(getString(R.string.date_title))
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {

                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        // Calendar.MONTH counts from zero while the dialog's month is used as
                        // one-based, so month 3 is set as 2, which formats back as "03".
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String dateStr = sdf.format(calendar.getTime());
                        birthdayEdit.setText(dateStr);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    @OnClick({R2.id.head_empty_con, R2.id.head_glide_img, R2.id.boy_img, R2.id.girl_img, R2.id.birthday_edit
            , R2.id.address_lin, R2.id.look_more_tv, R2.id.btn_update_info, R2.id.look_more_work_tv})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.head_empty_con || id == R.id.head_glide_img) {//上传头像
            // Exactly one image is requested and only index 0 is read. It is shown at once as a
            // circle, while headUrl changes only when the upload reports back, so saving earlier
            // sends the previous avatar URL.
            ImageSelectUtil.getInstance().getImageList(this, 1, new ImageSelectUtil.BackUpImageListener() {
                @Override
                public void getImages(List<String> images) {
                    headGlideImg.loadCircle(images.get(0), R.drawable.my_info_head);
                    ImageLoadUtil.getInstance().uploadFile(MyInfoDataActivity.this, images.get(0), new ImageLoadUtil.UploadImageListener() {
                        @Override
                        public void getImages(String fileName, String imgPath) {
                            headUrl = imgPath;
                        }
                    });
                }
            });
        } else if (id == R.id.boy_img) {//选择性别
            //boy
            updateGender(1);

        } else if (id == R.id.girl_img) {
            //girl
            updateGender(2);

        } else if (id == R.id.birthday_edit) {//生日
            selectDate();

        } else if (id == R.id.address_lin) {//选择所在地
            getAddressInfo();

        } else if (id == R.id.look_more_tv) {//查看全部
            userLikeAdapter.setNewData(likesData);
            lookMoreLine.setVisibility(View.GONE);
            lookMoreTv.setVisibility(View.GONE);

        } else if (id == R.id.btn_update_info) {//保存修改
            commitUserInfo();

        } else if (id == R.id.look_more_work_tv) {
            // Same swap for work options, from the six-item preview to the full worksData list.
            userWorkAdapter.setNewData(worksData);
            lookMoreWorkLine.setVisibility(View.GONE);
            lookMoreWorkTv.setVisibility(View.GONE);
        }
    }

    /**
     * 提交修改
     */
    private void commitUserInfo() {
        // The dialog is shown before the values are read and is dismissed in both onNext and
        // onError.
        loadingDialog.show();
        String userName = nickNameEdit.getText().toString().trim();//昵称
        String mobile = mobileEdit.getText().toString().trim();//手机号
        String wechat = wechatEdit.getText().toString().trim();//微信号
        String realName = realNameEdit.getText().toString().trim();//用户真实姓名
        String birthday = birthdayEdit.getText().toString().trim();//生日
        // A blank age box is sent as "0" instead of an empty string.
        String age = TextUtils.isEmpty(ageEdit.getText().toString().trim()) ? "0" : ageEdit.getText().toString().trim();//年龄
        StringBuffer sbLikes = new StringBuffer();
        // Ids are joined with a comma after each one. For example, ["4","9"] becomes "4,9,", and
        // an empty list becomes "".
        for (String like : likes) {
            sbLikes.append(like);
            sbLikes.append(",");
        }
        StringBuffer sbWork = new StringBuffer();
        for (String work : works) {
            sbWork.append(work);
            sbWork.append(",");
        }
        BaseModule
                .createrRetrofit()
                .requestUpdateInfo(age,
                        "" + gender, sbLikes.toString(),
                        sbWork.toString(), userName, realName, mobile, wechat, birthday
                        , headUrl, weChatCodeUrl, province_id, city_id, area_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<BaseBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<BaseBean.DataBean> dataBeanBaseResponse) {
                        loadingDialog.dismiss();
                        // A non-null response closes the screen without checking its contents. A
                        // null response leaves the user here with the dialog closed.
                        if (dataBeanBaseResponse != null) {
                            finish();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen stays open with every edit in place, and the error
                        // message is shown in a toast.
                        loadingDialog.dismiss();
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
