/*
 * Static helpers for the lecturer app, with no shared state. Most methods build an explicit Intent
 * for one screen, attach any arguments as extras under fixed keys and start it from the given
 * Activity. The picker methods open a library date, time, date-time or region dialog over a
 * TextView. From the dialog's listener, they write the chosen value back into that same TextView
 * as formatted text. The last three methods split a millisecond span into zero-padded hour, minute
 * and second strings for display.
 */
package com.example.lecturer_system_android.uitls.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.lecturer_system_android.R;
import com.example.lecturer_system_android.activity.ApplyRecordActivity;
import com.example.lecturer_system_android.activity.ApplyRecordDetailActivity;
import com.example.lecturer_system_android.activity.AreasOfInterestActivity;
import com.example.lecturer_system_android.activity.LecturerMainActivity;
import com.example.lecturer_system_android.activity.MemberDetailActivity;
import com.example.lecturer_system_android.activity.MyCourseListActivity;
import com.example.lecturer_system_android.activity.MyEnrollmentDetailActivity;
import com.example.lecturer_system_android.activity.MyEnrollmentListActivity;
import com.example.lecturer_system_android.activity.MyTeacheringStatusActivity;
import com.example.lecturer_system_android.activity.MyUserActivity;
import com.example.lecturer_system_android.activity.OpeningDetailActivity;
import com.example.lecturer_system_android.activity.RecordDetailChActivity;
import com.example.lecturer_system_android.activity.ShowSponrActivity;
import com.example.lecturer_system_android.activity.TeacheringCodeActivity;
import com.example.lecturer_system_android.activity.ViolationAppealActivity;
import com.example.lecturer_system_android.activity.ViolationDetailActivity;
import com.example.lecturer_system_android.activity.ViolationListActivity;
import com.example.lecturer_system_android.activity.ViolationStatusActivity;

import com.welberix.android.libBaseCommon.dialog.AddressDataDialog;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.DateDialog;
import com.welberix.android.libBaseCommon.dialog.DateTimeDialog;
import com.welberix.android.libBaseCommon.dialog.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class GloblaUtils {
    /**
     * Navigation methods like this one start the screen on top of mContext and leave the caller
     * open, so Back returns to it.
     */
    public static void goMyTeacheringStatusActivity(Activity mContext) {
        Intent intent=new Intent(mContext, MyTeacheringStatusActivity.class);
        mContext.startActivity(intent);
    }


    public static void goMainTaskActivity(Activity mContext){
        Intent intent = new Intent(mContext, LecturerMainActivity.class);
        mContext.startActivity(intent);
    }


    /**
     * The target screen must read year and month as int extras and class_type as a String, under
     * these exact keys.
     */
    public static void goOpeningDetailActivity(Activity mContext,int year,int month,String class_type){
        Intent intent=new Intent(mContext, OpeningDetailActivity.class);
        intent.putExtra("year",year);
        intent.putExtra("month",month);
        intent.putExtra("class_type",class_type);
        mContext.startActivity(intent);
    }
    /*
    开班中--申请教学码
     */
    public static void goTeacheringCodeActivity(Activity mContext){
        Intent intent=new Intent(mContext, TeacheringCodeActivity.class);
        mContext.startActivity(intent);
    }


    /*
    获取区域信息

    */
    public static void getAddressInfo(TextView tvAddAddress){
        // The dialog builders take a FragmentActivity, so the TextView must belong to one; any
        // other context makes the cast throw ClassCastException, and the same holds for every
        // picker method here.
        Context context=tvAddAddress.getContext();
        AddressDataDialog.Builder mAddressDialog=new AddressDataDialog.Builder(((FragmentActivity) context));
        mAddressDialog.setTitle(context.getString(R.string.address_title)).setListener(new AddressDataDialog.OnListener() {
            @Override
            public void onSelected(BaseDialog dialog, String province, String city, String area) {

            }

            @Override
            public void onSelected(BaseDialog dialog, String province, String city, String area, int provinceId, int cityId, int areaId) {
                // Province, city and area are joined with no separator and the ids are dropped;
                // the shorter onSelected and onCancel leave the field untouched.
                tvAddAddress.setText(province+city+area);
            }

            @Override
            public void onCancel(BaseDialog dialog) {

            }
        }).show();
    }
    /*
    选择日期
    */
    public static void selectDate(TextView tvAddDate){
        Context context=tvAddDate.getContext();
        // Title, confirm and cancel labels come from string resources of the TextView's context.
        new DateDialog.Builder(((FragmentActivity) context))
                .setTitle(context.getString(R.string.date_title))
                .setConfirm(context.getString(R.string.common_confirm))
                .setCancel(context.getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {

                        // Starts from the current moment in the default time zone; only year,
                        // month and day are replaced, and the pattern below drops the time.
                        Calendar pickTime = Calendar.getInstance();
                        pickTime.set(Calendar.YEAR, year);
                        // The picker month is treated as 1-based and Calendar.MONTH as 0-based, so
                        // month 3 is stored as 2 and printed back as 03.
                        pickTime.set(Calendar.MONTH, month-1);
                        pickTime.set(Calendar.DAY_OF_MONTH, day);
                        // Zero-padded year-month-day, so day 5 of month 3 prints with -03-05 at
                        // the end.
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String formatDate = formatter.format(pickTime.getTime());
                        tvAddDate.setText(formatDate);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }
    /*
        选择日期
        */
    public static void selectDate(TextView tvAddDate,String cancleTx){
        // Same flow as the one-argument selectDate, except that the cancel button shows the
        // caller's cancleTx label and pressing it empties the field, so an earlier choice can be
        // cleared.
        Context context = tvAddDate.getContext();
        new DateDialog.Builder(((FragmentActivity) context))
                .setTitle(context.getString(R.string.date_title))
                .setConfirm(context.getString(R.string.common_confirm))
                .setCancel(cancleTx)
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {

                        Calendar pickTime = Calendar.getInstance();
                        pickTime.set(Calendar.YEAR, year);
                        pickTime.set(Calendar.MONTH, month-1);
                        pickTime.set(Calendar.DAY_OF_MONTH, day);
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        String formatDate = formatter.format(pickTime.getTime());
                        tvAddDate.setText(formatDate);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Clearing happens only in this overload; the other pickers keep the old
                        // text on cancel.
                        tvAddDate.setText("");
                    }
                })
                .show();
    }

    /*
    选择时分秒
     */
    public static void selectTime(TextView tvAddDate){
        Context context = tvAddDate.getContext();
        new TimeDialog.Builder(((FragmentActivity) context))
                .setTitle(context.getString(R.string.time_title))
                .setConfirm(context.getString(R.string.common_confirm))
                .setCancel(context.getString(R.string.common_cancel))
                .setListener(new TimeDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int hour, int minute, int second) {

                        // Today's date stays in the Calendar and only hour, minute and second are
                        // replaced; the date never reaches the text because the pattern holds only
                        // the time.
                        Calendar pickTime = Calendar.getInstance();
                        pickTime.set(Calendar.HOUR_OF_DAY, hour);
                        pickTime.set(Calendar.MINUTE,minute);
                        pickTime.set(Calendar.SECOND, second);
                        if(pickTime.getTime()!=null) {
                            SimpleDateFormat formatter = new SimpleDateFormat("kk:mm:ss");
                            String formatTime = formatter.format(pickTime.getTime());
                            tvAddDate.setText(formatTime);
                        }

                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }


    /*
  选择日期时分
   */
    public static void selectDateTime(TextView startTime){
        Context context = startTime.getContext();
        // Built in two steps: titles, buttons and a preset time of 00:00 first, then the listener
        // is attached to the same builder before show.
        DateTimeDialog.Builder mDateTimeDialog=new DateTimeDialog.Builder(((FragmentActivity) context))
                .setTitle(context.getString(R.string.time_title))
                .setConfirm(context.getString(R.string.common_confirm))
                .setCancel(context.getString(R.string.common_cancel))
                .setTime("00:00");
        mDateTimeDialog.setListener(new DateTimeDialog.OnListener() {
             @Override
             public void onSelected(BaseDialog dialog, int year, int month, int day, int hh, int ss) {

                 // Seconds and milliseconds keep the current moment's values but the yyyy-MM-dd
                 // HH:mm pattern drops them; the ss argument goes into MINUTE, so hh 9 and ss 5
                 // print as 09:05.
                 Calendar pickTime = Calendar.getInstance();
                 pickTime.set(Calendar.YEAR,year);
                 // Same 1-based to 0-based month shift as in selectDate.
                 pickTime.set(Calendar.MONTH,month-1);
                 pickTime.set(Calendar.DAY_OF_MONTH,day);
                 pickTime.set(Calendar.HOUR_OF_DAY, hh);
                 pickTime.set(Calendar.MINUTE, ss);
                 SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd");
                 String toTime = time.format(pickTime.getTime());
                 SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                 String formatTime = formatter.format(pickTime.getTime());
                 // The result goes to startTime, the TextView passed in; nothing is returned.
                 startTime.setText(formatTime);
             }

             @Override
             public void onCancel(BaseDialog dialog) {

             }
         }).show();
    }


    /*
    跳转邀约记录
    */
    public static void goInvitationRecordActivity(Activity mContext) {
        // Opens ApplyRecordActivity with no extras.
        Intent intent=new Intent(mContext, ApplyRecordActivity.class);
        mContext.startActivity(intent);
    }
    /*
    关注领域
     */
    public static void goAreasOfInterestActivity(Activity mContext) {
        Intent intent = new Intent(mContext, AreasOfInterestActivity.class);
        mContext.startActivity(intent);
    }
    /*
    进入违规列表
     */
    public static void goViolationListActivity(Activity mContext) {
        Intent intent=new Intent(mContext, ViolationListActivity.class);
        mContext.startActivity(intent);
    }
    /*
    我的界面
     */
    public static void goMyUserActivity(Activity mContext) {
        Intent intent=new Intent(mContext, MyUserActivity.class);
        mContext.startActivity(intent);
    }
    /*
    我的开班
     */
    public static void goMyCourseListActivity(Activity mContext,int tab) {
        Intent intent=new Intent(mContext, MyCourseListActivity.class);
        // The tab index is passed through unchanged as an int extra; its meaning is up to
        // MyCourseListActivity.
        intent.putExtra("tab",tab);
        mContext.startActivity(intent);
    }
    /*
    我的邀约-申请记录-详情
     */
    public static void goInvitationRecordDetailActivity(Activity mContext) {


    }
    /*
    进入会员详情
     */
    public static void goMemberDetailActivity(Activity mContext,String conference_id) {
        Intent intent=new Intent(mContext, MemberDetailActivity.class);
        // conference_id is parsed to an int and sent as member_id; a null or non-numeric value
        // throws NumberFormatException before anything starts.
        intent.putExtra("member_id",Integer.parseInt(conference_id));
        mContext.startActivity(intent);
    }
    /*
    我的报名列表
     */
    public static void goMyEnrollmentListActivity(Activity mContext,String id) {
        Intent intent=new Intent(mContext, MyEnrollmentListActivity.class);
        // Unlike member_id above, this and the other id extras below stay Strings, so the
        // receiving screens must read them with getStringExtra.
        intent.putExtra("id",id);
        mContext.startActivity(intent);
    }
    /*
    我的报名-详情
     */
    public static void goMyEnrollmentDetailActivity(Activity mContext,String order_sn) {
        Intent intent=new Intent(mContext, MyEnrollmentDetailActivity.class);
        intent.putExtra("order_sn",order_sn);
        mContext.startActivity(intent);
    }

    /*
    申请记录详情
     */
    public static void goApplyRecordDetailActivity(Activity mContext,String apply_id) {
        Intent intent=new Intent(mContext, ApplyRecordDetailActivity.class);
        // apply_id is sent as a String here; goRecordDetailChActivity below uses the same key.
        intent.putExtra("apply_id",apply_id);
        mContext.startActivity(intent);
    }


    /**
     * 违规详情

     */
    public static void goViolationDetailActivity(Activity mContext, String id) {
        Intent intent=new Intent(mContext, ViolationDetailActivity.class);
        intent.putExtra("id",id);
        mContext.startActivity(intent);
    }
    /**
     * 违规-状态

     */
    public static void goViolationStatusActivity(Activity mContext, String id) {
        // The violation detail, status and appeal screens all take the same id key, so one record
        // id can be passed to each.
        Intent intent=new Intent(mContext, ViolationStatusActivity.class);
        intent.putExtra("id",id);
        mContext.startActivity(intent);
    }
    /**
     * 违规-申诉

     */
    public static void goViolationAppealActivity(Activity mContext, String id) {
        Intent intent = new Intent(mContext, ViolationAppealActivity.class);
        intent.putExtra("id", id);
        mContext.startActivity(intent);
    }

    /*
    前往申请记录-申请明细
     */
    public static void goRecordDetailChActivity(Activity mContext, String title, String apply_id) {
        Intent intent=new Intent(mContext, RecordDetailChActivity.class);
        // Carries both the display title and apply_id; each target screen reads its own keys, so a
        // renamed key here just arrives as null there.
        intent.putExtra("title",title);
        intent.putExtra("apply_id",apply_id);
        mContext.startActivity(intent);


    }

    /*
    进入展示赞助商界面
     */
    public static void goShowSponrActivity(Activity mContext, String sponsor_user_id) {
        Intent intent = new Intent(mContext, ShowSponrActivity.class);
        intent.putExtra("sponsor_user_id",sponsor_user_id);
        mContext.startActivity(intent);
    }


    /**
     * 毫秒--》时分秒
     */
    //时
    public static String getCurrentHour(long mill){
        // Whole hours in the span, days included: e.g. 90,000,000 ms gives 25.
        int hour = (int) (mill / (60 * 60 * 1000));
        // Values of one digit get a leading zero: 3,723,000 ms (1 h 2 min 3 s) gives 1 and returns
        // 01; counts of 100 or more keep all their digits.
        if (String.valueOf(hour).length() == 1){
            return "0" + String.valueOf(hour);
        }else {
            return String.valueOf(hour);
        }

    }
    //分
    public static String getCurrentMinute(long mill){
        // Whole days are removed first, then whole hours, and the rest is divided by a minute:
        // 3,723,000 ms leaves 123,000 ms and gives 02. The remainder is under one day, so the int
        // cast cannot overflow.
        int min = (int) (mill % (24 * 60 * 60 * 1000));
        int hour = min%(60 * 60 * 1000);
        int minute= hour/(60 * 1000);
        if (String.valueOf(minute).length() == 1){
            return "0" + String.valueOf(minute);
        }else {
            return String.valueOf(minute);
        }
    }
    //秒
    public static String getCurrentMills(long mill){
        // Same remainders as getCurrentMinute, then whole minutes are removed and the rest divided
        // by 1000: 3,723,000 ms leaves 3,000 ms and gives 03; leftover milliseconds are dropped.
        int min = (int) (mill % (24 * 60 * 60 * 1000));
        int hour = min%(60 * 60 * 1000);
        int minute= hour%(60 * 1000);
        int mills = minute/1000;
        if (String.valueOf(mills).length() == 1){
            return "0" + String.valueOf(mills);
        }else {
            return String.valueOf(mills);
        }

    }
}
