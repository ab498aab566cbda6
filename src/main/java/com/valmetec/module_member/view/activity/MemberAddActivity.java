/*
 * Lets the user fill in and submit a new conference. initData asks the presenter for conference
 * types, and memberTypeData turns them into the names shown in the type dialog. The teacher
 * arrives later through the "select_teacher" EventBus event, and the address, dates and times come
 * from dialogs that write into fields and views. Each picked cover image starts its own upload at
 * once, so the submit button first checks that every image in the box has finished uploading; only
 * then does goMemberSubmit build the request map. The price is read from the saved user profile,
 * not typed in.
 */
package com.valmetec.module_member.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.dialog.AddressDataDialog;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.DateDialog;
import com.welberix.android.libBaseCommon.dialog.TimeDialog;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_member.R;
import com.valmetec.module_member.R2;
import com.valmetec.module_member.base.BaseMemberActivity;
import com.valmetec.module_member.contract.IMemberContract;
import com.valmetec.module_member.module.MemberAddressBean;
import com.valmetec.module_member.module.MemberTypeBean;
import com.valmetec.module_member.presenter.MemberAddPresenter;
import com.valmetec.router.RouterCore.IHomeProvider;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @Description 会务发起
 */
@CreatePresenterAnnotation(MemberAddPresenter.class)
public class MemberAddActivity extends BaseMemberActivity<IMemberContract.MemberAddView, MemberAddPresenter> implements IMemberContract.MemberAddView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tv_add_type)
    TextView tvAddType;
    @BindView(R2.id.tv_add_member_type)
    TextView tvAddMemberType;
    @BindView(R2.id.et_add_name)
    EditText etAddName;
    @BindView(R2.id.et_add_price)
    EditText etAddPrice;
    @BindView(R2.id.et_add_number)
    EditText etAddNumber;
    @BindView(R2.id.iv_add_teacher)
    TextView ivAddTeacher;
    @BindView(R2.id.et_add_address)
    EditText etAddAddress;
    @BindView(R2.id.et_add_content)
    EditText etAddContent;
    @BindView(R2.id.tv_add_address)
    TextView tvAddCity;
    @BindView(R2.id.tv_add_start_date)
    TextView tvAddStartDate;
    @BindView(R2.id.tv_add_start_time)
    TextView tvAddStartTime;
    @BindView(R2.id.tv_add_end_date)
    TextView tvAddEndDate;
    @BindView(R2.id.tv_add_end_time)
    TextView tvAddEndTime;
    @BindView(R2.id.rl_video_url)
    RelativeLayout rlVideoUrl;
    @BindView(R2.id.et_add_video_url)
    EditText etAddVideoUrl;
    @BindView(R2.id.zz_image_box)
    ZzImageBox zzImageBox;

    /**
     * Zero means no address has been chosen. Submit tests only the province, so city and area may
     * still be 0 when sent.
     */
    private int memberProvinceId = 0;
    private int memberCityId = 0;
    private int memberAreaId = 0;
    /**
     * Stays 1 until memberTypeData replaces it with the id of the first type returned.
     */
    private int memberTypeId = 1;  //默认第一个

    /**
     * Null until the types arrive; while it is null, the type dialog shows a loading toast
     * instead.
     */
    private String[] memberType;
    /**
     * Set by goMemberSubmit to 1 for offline and 2 for online; it stays 0 until the first submit.
     */
    private int is_offline;

    private List<MemberTypeBean.DataBean> memberTypeList;
    /**
     * Server URLs of finished uploads, in the order the uploads completed, which need not match
     * the order the images were picked.
     */
    private List<String> upImageList = new ArrayList<>();
    // Local paths of the finished uploads, kept at the same positions as upImageList.
    private List<String> upLocalList = new ArrayList<>();
    /**
     * Filled from the saved profile on each submit. If the profile has no price, it keeps the
     * value from an earlier attempt, or null.
     */
    private String memberPrice;
    /**
     * JSON array holding one object with the selected teacher's fields other than teacher_name;
     * null until a teacher is chosen.
     */
    private String teacherInfoData;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(MessageEvent event) {
        super.receiveEvent(event);
        if (event.getCode().equals("select_teacher")) {
            // The map comes from the event and is changed in place below; it is treated as holding
            // only String values.
            Map<String, String> map = (Map<String, String>) event.getData();
            String teacher_name = map.get("teacher_name");
            ivAddTeacher.setText(teacher_name);
            // teacher_name is removed through the iterator, which avoids
            // ConcurrentModificationException, and the rest is serialised as a one-element array.
            // For example, {teacher_name: "A", id: "7"} shows A and stores [{"id":"7"}]. Without a
            // teacher_name key, teacherInfoData keeps its earlier value.
            Iterator<String> it = map.keySet().iterator();
            while (it.hasNext()) {
                String key = it.next();
                if (key.equals("teacher_name")) {
                    it.remove();
                    Map<String, String>[] maps = new Map[1];
                    maps[0] = map;
                    teacherInfoData = new Gson().toJson(maps);
                }
            }
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_member_add;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setTitle("发起会务");
        myTitleBar.setImmersive(true);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Only delete and add are handled; tapping an image does nothing.
        zzImageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String url, String s1, int type, ImageView imageView, String s2) {

            }

            @Override
            public void onDeleteClick(int position, String url, String s1, int type, String s2) {
                // The box is indexed by position, upImageList by the local path of the upload,
                // because the two can differ in order and length.
                if (position < zzImageBox.getCount()) {
                    zzImageBox.removeImage(position);
                }

                // indexOf returns the first match, so if the same local path was picked twice,
                // deleting one drops the earlier finished upload of that path. A path with no
                // finished upload gives -1 and leaves both lists as they are.
                int upIndex = upLocalList.indexOf(s1);
                if (upIndex >= 0) {
                    upImageList.remove(upIndex);
                    upLocalList.remove(upIndex);
                }
            }

            @Override
            public void onAddClick() {
                // Opens the picker with 9 as the limit passed to ImageSelectUtil; the picked local
                // paths come back in getImages.
                ImageSelectUtil.getInstance().getImageList(getThis(), 9, new ImageSelectUtil.BackUpImageListener() {
                    @Override
                    public void getImages(List<String> list) {
                        // When the box already holds 9 images, nothing from this pick is added.
                        if (zzImageBox.getCount() == 9) {
                            ToastUtils.showShort("最多添加9张图片");
                            return;
                        }

                        for (int i = 0; i < list.size(); i++) {
                            zzImageBox.addImage(list.get(i));
                            // Copied into a final local so the upload callback can record which
                            // picked file its URL belongs to, even when uploads finish out of
                            // order.
                            final String localPath = list.get(i);
                            ImageLoadUtil.getInstance().uploadFile(getThis(), list.get(i), new ImageLoadUtil.UploadImageListener() {
                                @Override
                                public void getImages(String url, String path) {
                                    // Both lists grow together in the same callback, which keeps a
                                    // URL and its local path at the same index for onDeleteClick.
                                    upImageList.add(url);
                                    upLocalList.add(localPath);
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // The answer arrives in memberTypeData; until then memberType is null.
        getMvpPresenter().requestMemberType();
    }

    @Override
    public MemberAddActivity getThis() {
        return this;
    }

    //会务类型接口
    @Override
    public void memberTypeData(List<MemberTypeBean.DataBean> result) {
        // With no types, memberType stays null, so the type dialog keeps showing its loading toast
        // and memberTypeId keeps its default.
        if (result == null || result.size() == 0) {
            return;
        }

        memberTypeList = result;
        // The first type becomes the default id, but tvAddMemberType is not changed here, so the
        // label only updates when the user picks from the dialog.
        memberTypeId = memberTypeList.get(0).getId();
        // Names keep the server's order and duplicates, so the dialog's index is also the index
        // into memberTypeList.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < memberTypeList.size(); i++) {
            names.add(memberTypeList.get(i).getName().toString());
        }
        memberType = new String[names.size()];
        names.toArray(memberType);
    }

    //会务地址接口
    @Override
    public void memberAddress(List<MemberAddressBean.DataBean> result) {

    }

    //提交发起会务接口
    @Override
    public void memberSubmitState(List<BaseBean.DataBean> result) {
        // The contents of result are not read; any success shows the toast and closes the screen.
        ToastUtils.showShort("发起会务成功");
        finish();
    }


    @OnClick({R2.id.tv_add_type, R2.id.tv_add_member_type, R2.id.tv_add_address, R2.id.tv_add_start_date,
            R2.id.tv_add_start_time, R2.id.tv_add_end_date, R2.id.tv_add_end_time, R2.id.iv_add_teacher, R2.id.tv_btn_add_member})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_add_type) {
            // This dialog is the only place tvAddType gets its text, so later checks can count on
            // it being one of these two strings or empty.
            final String[] typeName = new String[]{"线上", "线下"};
            //活动类型
            AlertDialog.Builder builder = new AlertDialog.Builder(getThis());
            builder.setTitle("活动类型：");
            builder.setItems(typeName, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    tvAddType.setText(typeName[which]);
                    // Online shows the live URL row and offline hides it. Hiding does not clear
                    // the text, which is still sent.
                    if (typeName[which].equals("线上")) {
                        //线上
                        rlVideoUrl.setVisibility(View.VISIBLE);
                    } else if (typeName[which].equals("线下")) {
                        rlVideoUrl.setVisibility(View.GONE);
                    }
                }
            });
            // The dialog is not cancelable, so back or a tap outside does not close it; the user
            // has to pick an item.
            builder.setCancelable(false);
            builder.show();
        } else if (view.getId() == R.id.tv_add_member_type) {
            //会议类型
            if (memberType == null) {
                ToastUtils.showShort("会务类型加载中");
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(getThis());
            builder.setTitle("会务类型：");
            builder.setItems(memberType, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The shown name and the id both come from index which.
                    tvAddMemberType.setText(memberType[which]);

                    MemberTypeBean.DataBean dataBean = memberTypeList.get(which);
                    memberTypeId = dataBean.getId();
                }
            });
            builder.setCancelable(false);
            builder.show();
        } else if (view.getId() == R.id.tv_add_address) {
            //选择城市
            getAddressInfo(tvAddCity);
        } else if (view.getId() == R.id.tv_add_start_date) {
            //开始时间
            selectDate(tvAddStartDate);
        } else if (view.getId() == R.id.tv_add_start_time) {
            selectTime(tvAddStartTime);
        } else if (view.getId() == R.id.tv_add_end_date) {
            //结束时间
            selectDate(tvAddEndDate);
        } else if (view.getId() == R.id.tv_add_end_time) {
            selectTime(tvAddEndTime);
        } else if (view.getId() == R.id.iv_add_teacher) {
            //新增老师
            IHomeProvider homeService = (IHomeProvider) ARouter.getInstance().build("/module_home/view/activity").navigation();
            if (null != homeService) {
                homeService.gotoSelectTeacherActivity(getThis());
            }
        } else if (view.getId() == R.id.tv_btn_add_member) {
            //提交发起会务

            if (etAddNumber.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请填写人数");
                return;
            }

            // Each check returns on failure, so one tap shows at most one toast, for the first gap
            // in this order.
            if (tvAddType.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请选择活动类型");
                return;
            }

            if (etAddNumber.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入活动人数");
                return;
            }

            if (teacherInfoData == null || teacherInfoData.isEmpty()) {
                ToastUtils.showShort("请选择老师");
                return;
            }

            // Only the province id is tested, since the address dialog sets all three ids at once.
            if (memberProvinceId == 0) {
                ToastUtils.showShort("请选择地址");
                return;
            }

            if (etAddAddress.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请输入详细地址");
                return;
            }

            if (upImageList.size() == 0) {
                ToastUtils.showShort("请上传图片");
                return;
            }

            // Every image in the box needs a finished upload. With 3 images shown and 2 uploads
            // done, 2 < 3, so the user is asked to wait.
            if (upImageList.size() < zzImageBox.getCount()) {
                ToastUtils.showShort("图片上传中，请稍候");
                return;
            }

            goMemberSubmit();
        }
    }

    //提交发起会务接口
    private void goMemberSubmit() {
        //价格
        UserInfoBean.DataBean dataBean = (UserInfoBean.DataBean) SPUtil.readObject(this, SPKey.SP_PERSONAL_INFO);
        // The price comes from the profile saved under SP_PERSONAL_INFO: get_$1 for offline and
        // get_$2 for online. If the profile or its price is missing, memberPrice keeps whatever it
        // held before, and on a first attempt the null check further down stops the submit.
        if (tvAddType.getText().toString().trim().equals("线下")) {
            is_offline = 1;

            if (dataBean != null && dataBean.getConference_price() != null) {
                memberPrice = dataBean.getConference_price().get_$1();
            }
        } else if (tvAddType.getText().toString().trim().equals("线上")) {
            is_offline = 2;

            if (dataBean != null && dataBean.getConference_price() != null) {
                memberPrice = dataBean.getConference_price().get_$2();
            }
        }

        // A live URL is required only for online conferences, and this check runs before any
        // number is parsed.
        if (is_offline == 2 && etAddVideoUrl.getText().toString().trim().isEmpty()) {
            ToastUtils.showShort("请输入直播地址");
            return;
        }

        // The token sent is the value stored under SP_DEVICES_ID, or empty if there is none; the
        // sponsor id falls back to -1.
        String token = (String) SPUtil.get(getThis(), SPKey.SP_DEVICES_ID, "");
        int sponsorId = (int) SPUtil.get(getThis(), SPKey.SP_SPONSOR_ID, -1);
        HashMap<String, Object> info = new HashMap<>();
        // Empty text was rejected earlier, but text such as "12a" makes parseInt throw
        // NumberFormatException.
        int number = Integer.parseInt(etAddNumber.getText().toString().trim());
        if (memberPrice == null) {
            ToastUtils.showShort("价格信息获取失败");
            return;
        }
        // Double.valueOf throws if memberPrice is not a number.
        double price = Double.valueOf(memberPrice);
        info.put("token", token);
        info.put("conference_name", etAddName.getText().toString().trim());
        info.put("conference_class_id", memberTypeId);
        // The list itself is put in the map, in upload-completion order.
        info.put("conference_cover", upImageList);
        info.put("conference_total_num", number);
        // The JSON string built in receiveEvent.
        info.put("lecturer", teacherInfoData);
        info.put("sponsor_id", sponsorId);
        info.put("province", memberProvinceId);
        info.put("city", memberCityId);
        info.put("area", memberAreaId);
        info.put("address", etAddAddress.getText().toString().trim());
        // Date and time are joined with one space, giving "yyyy-MM-dd HH:mm:ss" when both pickers
        // were used, or just " " when neither was.
        info.put("start_time", tvAddStartDate.getText().toString().trim() + " " + tvAddStartTime.getText().toString().trim());
        info.put("end_time", tvAddEndDate.getText().toString().trim() + " " + tvAddEndTime.getText().toString().trim());
        info.put("describe", "报名须知:");
        info.put("price", price);
        info.put("detail", etAddContent.getText().toString().trim());
        info.put("device", 3);
        info.put("is_offline", is_offline);
        // Sent even for offline conferences, where the row is hidden but may still hold earlier
        // text.
        info.put("live_streaming_url", etAddVideoUrl.getText().toString().trim());

        // Success lands in memberSubmitState, which closes the screen.
        getMvpPresenter().requestMemberSubmit(info);
    }

    private void getAddressInfo(TextView tvCity) {
        new AddressDataDialog.Builder(this)
                .setTitle(getString(R.string.address_title))
                .setListener(new AddressDataDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area) {

                    }

                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area, int provinceId, int cityId, int areaId) {
                        // Only this seven-argument callback stores the ids; the three-name
                        // overload does nothing.
                        memberProvinceId = provinceId;
                        memberCityId = cityId;
                        memberAreaId = areaId;

                        // Names are joined with no separator, so "A", "B" and "C" show as "ABC".
                        tvCity.setText(province + city + area);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    private void selectDate(TextView tvDate) {
        new DateDialog.Builder(this)
                //标题
                .setTitle(getString(R.string.date_title))
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        // The dialog's month counts from 1 but Calendar.MONTH counts from 0, so
                        // month 3 sets 2, which "MM" prints as "03".
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        String date = simpleDateFormat.format(calendar.getTime());
                        tvDate.setText(date);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    private void selectTime(TextView tvTime) {
        new TimeDialog.Builder(this)
                //标题
                .setTitle(getString(R.string.time_title))
                // 确定按钮文本
                .setConfirm(getString(R.string.common_confirm))
                .setCancel(getString(R.string.common_cancel))
                .setListener(new TimeDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int hour, int minute, int second) {
                        // Only clock fields are set and only "HH:mm:ss" is printed, so the date
                        // inside the Calendar has no effect on the text.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.SECOND, second);
                        if (calendar.getTime() != null) {
                            // The "HH" pattern gives hours 0 to 23. Fields that were not set keep
                            // the current time's values.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
                            String date = simpleDateFormat.format(calendar.getTime());
                            tvTime.setText(date);
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }
}
