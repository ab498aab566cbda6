/*
 * Launches the app's screens and binds simple pickers to text fields, with no state shared between
 * calls. Each go method builds an explicit Intent for one target activity, attaches the caller's
 * values as named extras, and starts it. The extra keys are the contract the target screen reads.
 * The picker methods take their host from the TextView's context, which must be a FragmentActivity
 * or the cast throws ClassCastException. They write the formatted choice back into that TextView
 * on confirm. The last three methods split a millisecond span into two-digit hour, minute and
 * second strings.
 */
package com.example.sponsor_system_android.uitls.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.example.sponsor_system_android.R;
import com.example.sponsor_system_android.activity.ApplyCourseSuccessActivity;
import com.example.sponsor_system_android.activity.ApplyRecordActivity;
import com.example.sponsor_system_android.activity.ApplyRecordDetailActivity;
import com.example.sponsor_system_android.activity.ClerkAddSearchActivity;
import com.example.sponsor_system_android.activity.CourseApplWuganyDetailsActivity;
import com.example.sponsor_system_android.activity.CourseApplyActivity;
import com.example.sponsor_system_android.activity.CourseApplyDetailsActivity;
import com.example.sponsor_system_android.activity.FacialTeacherActivity;
import com.example.sponsor_system_android.activity.MainActivity;
import com.example.sponsor_system_android.activity.MemberDetailActivity;
import com.example.sponsor_system_android.activity.MyCourseListActivity;
import com.example.sponsor_system_android.activity.MyEnrollmentDetailActivity;
import com.example.sponsor_system_android.activity.MyEnrollmentListActivity;
import com.example.sponsor_system_android.activity.MyUserActivity;
import com.example.sponsor_system_android.activity.OpeningDetailActivity;
import com.example.sponsor_system_android.activity.RealNameActivity;
import com.example.sponsor_system_android.activity.RecordDetailChActivity;
import com.example.sponsor_system_android.activity.ScanCodeActivity;
import com.example.sponsor_system_android.activity.SelectInstructorActivity;
import com.example.sponsor_system_android.activity.ViolationAppealActivity;
import com.example.sponsor_system_android.activity.ViolationDetailActivity;
import com.example.sponsor_system_android.activity.ViolationListActivity;
import com.example.sponsor_system_android.activity.ViolationStatusActivity;
import com.example.sponsor_system_android.activity.WriteOffClerkActivity;
import com.example.sponsor_system_android.activity.WriteOffClerkAddActivity;
import com.example.sponsor_system_android.bean.ConferenceMeltBean;
import com.project.module_shop.view.activity.ShareActicityT;

import com.welberix.android.libBaseCommon.dialog.AddressDataDialog;
import com.welberix.android.libBaseCommon.dialog.BaseDialog;
import com.welberix.android.libBaseCommon.dialog.DateDialog;
import com.welberix.android.libBaseCommon.dialog.DateTimeDialog;
import com.welberix.android.libBaseCommon.dialog.TimeDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class GloblaUtils {

    /**
     * Starts the instructor picker for a result with request code 0, so the caller's
     * onActivityResult receives the choice. The coordinates travel under the keys "longitude" and
     * "latitude", not under the parameter names.
     */
    public static void goSelectInstructorActivity(Activity activity,String province_id,String start_date,String end_date,String mLongitude,String mLatitude) {
        Intent intent = new Intent(activity, SelectInstructorActivity.class);
        intent.putExtra("province_id", province_id);
        intent.putExtra("start_date", start_date);
        intent.putExtra("end_date", end_date);
        intent.putExtra("longitude", mLongitude);
        intent.putExtra("latitude", mLatitude);
        activity.startActivityForResult(intent,0);
    }

    public static void goMyUserActivity(Activity activity) {
        Intent intent = new Intent(activity, MyUserActivity.class);
        activity.startActivity(intent);
    }

    /**
     * tab is sent as an int extra, so the target must read it with getIntExtra rather than as a
     * string.
     */
    public static void goMyCourseListActivity(Activity activity,int tab) {
        Intent intent = new Intent(activity, MyCourseListActivity.class);
        intent.putExtra("tab",tab);
        activity.startActivity(intent);
    }

    public static void goRealNameActivity(Activity activity) {
        Intent intent = new Intent(activity, RealNameActivity.class);
        activity.startActivity(intent);
    }

    public static void goCourseApplyActivity(Activity activity) {
        Intent intent = new Intent(activity, CourseApplyActivity.class);
        activity.startActivity(intent);
    }

    public static void goCourseApplWuganyDetailsActivity(Activity activity,String class_type) {
        Intent intent = new Intent(activity, CourseApplWuganyDetailsActivity.class);
        intent.putExtra("class_type",class_type);
        activity.startActivity(intent);
    }

    /**
     * The overload below omits "apply_id", so getStringExtra on that key returns null in the
     * target; use this one when an existing application is shown.
     */
    public static void goCourseApplyDetailsActivity(Activity activity,String class_type,String apply_id) {
        Intent intent = new Intent(activity, CourseApplyDetailsActivity.class);
        intent.putExtra("class_type",class_type);
        intent.putExtra("apply_id",apply_id);
        activity.startActivity(intent);
    }

    public static void goCourseApplyDetailsActivity(Activity activity,String class_type) {
        Intent intent = new Intent(activity, CourseApplyDetailsActivity.class);
        intent.putExtra("class_type",class_type);
        activity.startActivity(intent);
    }

    public static void goApplyRecordActivity(Activity activity) {
        Intent intent = new Intent(activity, ApplyRecordActivity.class);
        activity.startActivity(intent);
    }

    public static void goApplyRecordDetailActivity(Activity activity,String apply_id) {
        Intent intent = new Intent(activity, ApplyRecordDetailActivity.class);
        intent.putExtra("apply_id",apply_id);
        activity.startActivity(intent);
    }

    public static void goWriteOffClerkActivity(Activity activity) {
        Intent intent = new Intent(activity, WriteOffClerkActivity.class);
        activity.startActivity(intent);
    }

    /**
     * The whole list entry travels as a single extra under "listBean", so the bean type must be
     * one that Intent.putExtra accepts.
     */
    public static void goWriteOffClerkAddActivity(Activity activity, ConferenceMeltBean.DataBean.ListBean listBean) {
        Intent intent = new Intent(activity, WriteOffClerkAddActivity.class);
        intent.putExtra("listBean",listBean);
        activity.startActivity(intent);
    }

    /**
     * Uses request code 0, the same as goSelectInstructorActivity, so a caller that launches both
     * cannot tell their results apart by request code.
     */
    public static void goClerkAddSearchActivity(Activity activity) {
        Intent intent = new Intent(activity, ClerkAddSearchActivity.class);
        activity.startActivityForResult(intent,0);
    }

    public static void goViolationListActivity(Activity activity) {
        Intent intent = new Intent(activity, ViolationListActivity.class);
        activity.startActivity(intent);
    }

    public static void goViolationDetailActivity(Activity activity,String id) {
        Intent intent = new Intent(activity, ViolationDetailActivity.class);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }

    public static void goViolationAppealActivity(Activity activity,String id) {
        Intent intent = new Intent(activity, ViolationAppealActivity.class);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }

    /**
     * Copies only the three keys "code", "longitude" and "latitude" from the map and drops any
     * other entries. A missing key is sent as a null extra, and a null map throws
     * NullPointerException before launch.
     */
    public static void goScanCodeActivity(Activity activity, HashMap<String,String> originalValue) {
        Intent intent = new Intent(activity, ScanCodeActivity.class);
        intent.putExtra("code",originalValue.get("code"));
        intent.putExtra("longitude",originalValue.get("longitude"));
        intent.putExtra("latitude",originalValue.get("latitude"));
        activity.startActivity(intent);
    }

    /**
     * The keys here are "start_time" and "end_time", unlike the "start_date" and "end_date" used
     * by goSelectInstructorActivity.
     */
    public static void goFacialTeacherActivity(Activity activity, String startTimeTx, String endTimeTx) {
        Intent intent = new Intent(activity, FacialTeacherActivity.class);
        intent.putExtra("start_time",startTimeTx);
        intent.putExtra("end_time",endTimeTx);
        activity.startActivity(intent);
    }

    public static void goMyEnrollmentListActivity(Activity activity,String id) {
        Intent intent = new Intent(activity, MyEnrollmentListActivity.class);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }

    public static void goMyEnrollmentDetailActivity(Activity activity, String order_sn) {
        Intent intent = new Intent(activity, MyEnrollmentDetailActivity.class);
        intent.putExtra("order_sn",order_sn);
        activity.startActivity(intent);
    }

    /**
     * year and month go as int extras, while class_type goes as a string.
     */
    public static void goOpeningDetailActivity(Activity activity,int year,int month, String class_type) {
        Intent intent = new Intent(activity, OpeningDetailActivity.class);
        intent.putExtra("year",year);
        intent.putExtra("month",month);
        intent.putExtra("class_type",class_type);
        activity.startActivity(intent);
    }

    public static void goMainTaskActivity(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }

    public static void goRecordDetailChActivity(Activity activity, String title, String apply_id) {
        Intent intent = new Intent(activity, RecordDetailChActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("apply_id",apply_id);
        activity.startActivity(intent);
    }

    public static void goViolationStatusActivity(Activity activity,String id) {
        Intent intent = new Intent(activity, ViolationStatusActivity.class);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }

    public static void goApplyCourseSuccessActivity(Activity activity) {
        Intent intent = new Intent(activity, ApplyCourseSuccessActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Every entry of the bundle is copied into the intent's extras unchanged, so the caller alone
     * decides the keys the share screen reads.
     */
    public static void goShareActicityT(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, ShareActicityT.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * The id is parsed to an int and sent under "member_id", for example "42" becomes 42. A null
     * or non-numeric string throws NumberFormatException and nothing is launched.
     */
    public static void goMemberDetailActivity(Activity activity, String conference_id) {
        Intent intent = new Intent(activity, MemberDetailActivity.class);
        intent.putExtra("member_id",Integer.parseInt(conference_id));
        activity.startActivity(intent);
    }

    /**
     * Opens the address picker and, on the seven-argument callback, writes the province, city and
     * area names joined with no separator. For example "A", "B" and "C" give "ABC". The three
     * numeric ids are discarded.
     */
    public static void getAddressInfo(TextView tvAddAddress) {
        Context context = tvAddAddress.getContext();
        new AddressDataDialog.Builder((FragmentActivity) context)
                .setTitle(context.getString(R.string.address_title))
                .setListener(new AddressDataDialog.OnListener() {
                    // The four-argument callback leaves the text unchanged; only the overload with
                    // ids updates the field.
                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area) {

                    }

                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area, int provinceId, int cityId, int areaId) {
                        tvAddAddress.setText(province + city + area);
                    }

                    // Cancelling keeps whatever text the field already had.
                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * Date picker that fills the field with yyyy-MM-dd. The cancel label comes from resources, and
     * cancelling keeps the existing text.
     */
    public static void selectDate(TextView tvAddDate) {
        Context context = tvAddDate.getContext();
        new DateDialog.Builder((FragmentActivity) context).setTitle(context.getString(R.string.date_title))
                .setConfirm(context.getString(R.string.common_confirm))
                .setCancel(context.getString(R.string.common_cancel))
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        // The Calendar starts at the current moment, so its time-of-day fields
                        // stay at now; they are not shown in the output.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        // The dialog reports a 1-based month, but Calendar.MONTH is 0-based.
                        // Picking month 3 sets index 2, which formats as "03".
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        String formatDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                        tvAddDate.setText(formatDate);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * Same as selectDate above, except that the caller supplies the cancel label and cancelling
     * empties the field, which lets the user clear an optional date.
     */
    public static void selectDate(TextView tvAddDate, String cancleTx) {
        Context context = tvAddDate.getContext();
        new DateDialog.Builder((FragmentActivity) context).setTitle(context.getString(R.string.date_title))
                .setConfirm(context.getString(R.string.common_confirm))
                .setCancel(cancleTx)
                .setListener(new DateDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        String formatDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                        tvAddDate.setText(formatDate);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                        // Cancel means no date here, so the field is set to an empty string rather
                        // than left as it was.
                        tvAddDate.setText("");
                    }
                })
                .show();
    }

    /**
     * Time picker that fills the field with hour, minute and second.
     */
    public static void selectTime(TextView tvAddDate) {
        Context context = tvAddDate.getContext();
        new TimeDialog.Builder((FragmentActivity) context).setTitle(context.getString(R.string.time_title))
                .setConfirm(context.getString(R.string.common_confirm))
                .setCancel(context.getString(R.string.common_cancel))
                .setListener(new TimeDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int hour, int minute, int second) {
                        // Only the hour, minute and second are set, so the date part stays today's
                        // and is not formatted.
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.HOUR_OF_DAY, hour);
                        calendar.set(Calendar.MINUTE, minute);
                        calendar.set(Calendar.SECOND, second);
                        if (calendar.getTime() != null) {
                            // Pattern "kk" counts hours 1 to 24, so hour 0 is shown as "24", for
                            // example "24:05:00", while other hours print as picked.
                            String formatTime = new SimpleDateFormat("kk:mm:ss").format(calendar.getTime());
                            tvAddDate.setText(formatTime);
                        }
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {

                    }
                })
                .show();
    }

    /**
     * Date-and-time picker that opens at "00:00" and writes yyyy-MM-dd HH:mm into the field.
     * Cancelling leaves the text unchanged.
     */
    public static void selectDateTime(TextView startTime) {
        Context context = startTime.getContext();
        new DateTimeDialog.Builder((FragmentActivity) context).setTitle(context.getString(R.string.time_title))
                .setConfirm(context.getString(R.string.common_confirm))
                .setCancel(context.getString(R.string.common_cancel))
                .setTime("00:00")
                .setListener(new DateTimeDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, int year, int month, int day, int hh, int ss) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.set(Calendar.YEAR, year);
                        // As in selectDate, the 1-based month from the dialog is turned into
                        // Calendar's 0-based index.
                        calendar.set(Calendar.MONTH, month - 1);
                        calendar.set(Calendar.DAY_OF_MONTH, day);
                        calendar.set(Calendar.HOUR_OF_DAY, hh);
                        // The dialog's last value is the minute despite its name, and seconds keep
                        // the current clock value but are not printed.
                        calendar.set(Calendar.MINUTE, ss);
                        String mDate = new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
                        // HH is the 0 to 23 hour, so hh 9 and minute 5 end the text with "09:05".
                        String formatTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendar.getTime());
                        startTime.setText(formatTime);
                    }

                    @Override
                    public void onCancel(BaseDialog dialog) {
                    }
                })
                .show();
    }

    /**
     * Whole hours in the given span of milliseconds, days included (a span over a day gives 24 or
     * more). For example, 5,400,000 ms gives 1, returned as "01".
     */
    public static String getCurrentHour(long timeDistance){
        int currentTimeHour = (int)(timeDistance / (3600 * 1000));
        // Pads a single digit with a leading zero, so 1 becomes "01". Values of two or more
        // characters, such as 24 or 100, are returned as they are.
        if (String.valueOf(currentTimeHour).length()==1){
            return "0"+String.valueOf(currentTimeHour);
        }
        return String.valueOf(currentTimeHour);
    }

    /**
     * Minutes left over after whole hours, from 0 to 59. For example 5,400,000 ms reduces to
     * 5,400,000 modulo a day, then 1,800,000 modulo an hour, then 1,800,000 / 60,000 = 30, giving
     * "30".
     */
    public static String getCurrentMinute(long timeDistance){
        // Taking the remainder of a day before the cast keeps the value below 86,400,000, which
        // fits in an int. Casting the raw long first could overflow for long spans.
        int currentTimeHour = (int)(timeDistance % (1000 * 60 * 60 * 24));
        int currentTimeminute  = currentTimeHour % (3600 * 1000) / (60 * 1000);
        // A single digit gets a leading zero, so 7 minutes gives "07".
        if (String.valueOf(currentTimeminute).length()==1){
            return "0"+String.valueOf(currentTimeminute);
        }
        return String.valueOf(currentTimeminute);
    }

    /**
     * Seconds left over after whole minutes, from 0 to 59, despite the name. For example 5,425,000
     * ms reduces to 1,825,000 modulo an hour, then 25,000 modulo a minute, then 25,000 / 1000 =
     * 25, giving "25". A span of 61,000 ms gives "01".
     */
    public static String getCurrentMills(long timeDistance){
        int currentTimeHour = (int)(timeDistance % (1000 * 60 * 60 * 24));
        int currentTimeMills  = currentTimeHour % (3600 * 1000) % (60 * 1000) / 1000;
        if (String.valueOf(currentTimeMills).length()==1){
            return "0"+String.valueOf(currentTimeMills);
        }
        return String.valueOf(currentTimeMills);
    }
}
