/*
 * Router provider registered under CoreRouterPath.ROUTER_PATH_TO_MAIN that opens this module's
 * screens. Each method builds an explicit Intent for one activity, copies its arguments into
 * extras and starts it from the caller's Activity. The extras' key strings and types are the
 * contract with each target screen, which must read them back with the same keys and matching
 * getters. No state is kept between calls and init does nothing, so the methods can be called in
 * any order.
 */
package com.valmetec.module_home.module;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.valmetec.module_home.view.activity.AnswerPlayBackActivity;
import com.valmetec.module_home.view.activity.BoutiqueCourseActicity;
import com.valmetec.module_home.view.activity.CourseActivity;
import com.valmetec.module_home.view.activity.CourseDetailActivity;
import com.valmetec.module_home.view.activity.CourseLockSookActicity;
import com.valmetec.module_home.view.activity.CoursePayActivity;
import com.valmetec.module_home.view.activity.HomeSearchActvity;
import com.valmetec.module_home.view.activity.HomeVideoActivity;
import com.valmetec.module_home.view.activity.HomeVideoSearchActicity;
import com.valmetec.module_home.view.activity.HomeWebViewActivity;
import com.valmetec.module_home.view.activity.LoadWebActicity;
import com.valmetec.module_home.view.activity.MyLiveSteamActivity;
import com.valmetec.module_home.view.activity.NoticeDetailActivity;
import com.valmetec.module_home.view.activity.NoticeListActivity;
import com.valmetec.module_home.view.activity.PlayBackAnswerErrorInforActiciy;
import com.valmetec.module_home.view.activity.PlayBackAnswerRecordActivity;
import com.valmetec.module_home.view.activity.PlayBackAnswerReportActicity;
import com.valmetec.module_home.view.activity.SearchActivity;
import com.valmetec.module_home.view.activity.StudyCoursePayActicity;
import com.valmetec.module_home.view.activity.StudyCourseVideoActicity;
import com.valmetec.module_home.view.activity.TeacherDetailActivity;
import com.valmetec.module_home.view.activity.TeacherListActivity;
import com.valmetec.module_home.view.activity.TeacherSelectActivity;
import com.valmetec.module_home.view.activity.UpdateBagActivity;
import com.valmetec.router.RouterCore.CoreRouterPath;
import com.valmetec.router.RouterCore.IHomeProvider;

/**
 * Lookup by this path returns this implementation, so callers depend only on IHomeProvider.
 */
@Route(path = CoreRouterPath.ROUTER_PATH_TO_MAIN)
public class IHomeService implements IHomeProvider {
    /**
     * Empty, and no method below reads anything it could have prepared, so they work whether or
     * not it has run.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void goToNoticeActivity(Activity activity) {
        // Starting from an Activity context keeps the new screen in the caller's task, so no
        // FLAG_ACTIVITY_NEW_TASK is needed; the same holds for every method here.
        Intent intent=new Intent(activity, NoticeListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void goToNoticeDetailActivity(Activity activity, int id) {
        Intent intent=new Intent(activity, NoticeDetailActivity.class);
        // The key notice_id must match what NoticeDetailActivity reads. It is an int extra, so
        // reading it with getStringExtra there would give null.
        intent.putExtra("notice_id",id);
        activity.startActivity(intent);
    }

    @Override
    public void goToSearchActivity(Activity activity) {
        Intent intent=new Intent(activity, SearchActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void goToTeacherListActivity(Activity activity) {
        Intent intent=new Intent(activity, TeacherListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void goToTeacherDetailActivity(Activity activity, int id) {
        Intent intent=new Intent(activity, TeacherDetailActivity.class);
        // The id travels under teacher_id, not lecturer_id as in the detail request, so the target
        // screen must read teacher_id.
        intent.putExtra("teacher_id",id);
        activity.startActivity(intent);
    }

    @Override
    public void goToCourseUpdateBagActivity(Activity activity) {
        Intent intent=new Intent(activity, UpdateBagActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void gotoSelectTeacherActivity(Activity activity) {
        Intent intent=new Intent(activity, TeacherSelectActivity.class);
        activity.startActivity(intent);
    }


    @Override
    public void goHomeVideoActivity(Activity activity, String link) {

        Intent intent=new Intent(activity, HomeVideoActivity.class);
        activity.startActivity(intent);

    }
    @Override
    public void goHomeVideoSearchActivity(Activity activity) {
         // With a null activity the method returns without navigating; the Intent constructor
         // would otherwise dereference it.
         if(activity!=null){
             Intent intent=new Intent(activity, HomeVideoSearchActicity.class);
             activity.startActivity(intent);
         }
    }


    @Override
    public void goHomeLiveSteamActivity(Activity activity, String url) {
        if(activity!=null){
            Intent intent=new Intent(activity, MyLiveSteamActivity.class);
            intent.putExtra("live_url",url);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goHomeSearchActivity(Activity activity) {
        if(activity!=null){
            Intent intent=new Intent(activity, HomeSearchActvity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goHomeWebViewNew(Activity activity, String link, String titleName) {
        if(activity!=null){
            Intent intent=new Intent(activity, HomeWebViewActivity.class);
            intent.putExtra("link",link);
            intent.putExtra("titleName",titleName);
            activity.startActivity(intent);
        }
    }

    /**
     * Overload of the method above that adds one boolean. The other overload puts no
     * isDiscontinueService extra, so the target's default value for that key applies there.
     */
    @Override
    public void goHomeWebViewNew(Activity activity, String link, String titleName, boolean isTingfu) {
        if(activity!=null){
            Intent intent=new Intent(activity, HomeWebViewActivity.class);
            intent.putExtra("link",link);
            intent.putExtra("titleName",titleName);
            // isTingfu is stored under the key isDiscontinueService, so the receiving screen reads
            // that key, not the parameter name.
            intent.putExtra("isDiscontinueService",isTingfu);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goCourseBoutique(Activity activity) {
        if(activity!=null){
            Intent intent=new Intent(activity, BoutiqueCourseActicity.class);
            activity.startActivity(intent);
        }
    }


    /**
     *
     * 去学习馆 详情
     * */
    @Override
    public void goStudyLock(Activity activity,int study_id){
        if(activity!=null){
            Intent intent=new Intent(activity, CourseLockSookActicity.class);
            intent.putExtra("study_id",study_id);
            activity.startActivity(intent);
        }
    }


    //去学习馆下单
    @Override
    public void  goStudyCourseOrdersn(Activity activity,String ordersn,String study_img,String stuyd_name,String study_price,String study_tui,int study_id){
        if(activity!=null){
            Intent intent=new Intent(activity, StudyCoursePayActicity.class);
            // Six extras are copied one for one, with keys equal to the parameter names, including
            // the spelling stuyd_name, which the pay screen must read verbatim. study_id is the
            // only int among them.
            intent.putExtra("ordersn",ordersn);
            intent.putExtra("study_img",study_img);
            intent.putExtra("stuyd_name",stuyd_name);
            intent.putExtra("study_price",study_price);
            intent.putExtra("study_tui",study_tui);
            intent.putExtra("study_id",study_id);
            activity.startActivity(intent);
        }
    }

    //以下视频
    @Override
    public void goStudyCourseVideoActivity(Activity activity,int course_id,int lession_id){
        if(activity!=null){
            Intent intent=new Intent(activity, StudyCourseVideoActicity.class);
            intent.putExtra("course_id",course_id);
            // lession_id is put as an int here, while goCoursePayActivity puts its lession_id as a
            // String, so each target must use the getter that matches its own caller.
            intent.putExtra("lession_id",lession_id);
            activity.startActivity(intent);
        }
    }


    //回放列表
    @Override
    public void goAswerListActivity(Activity activity,String playback_id){
        if(activity!=null){
            Intent intent=new Intent(activity, AnswerPlayBackActivity.class);
            // playback_id stays a String end to end, matching the String playback_id the practice
            // list request sends.
            intent.putExtra("playback_id",playback_id);
            activity.startActivity(intent);
        }
    }

    @Override
    public void goLoadWebActivity(Activity activity,String data,int type){
        if(activity!=null){
            Intent intent=new Intent(activity, LoadWebActicity.class);
            intent.putExtra("data",data);
            intent.putExtra("type",type);
            activity.startActivity(intent);
        }
    }

    //回放做题记录
    @Override
    public void goPlayBackAnswerRecoedActivity(Activity activity,int practice_id){
        if(activity!=null){
            Intent intent=new Intent(activity, PlayBackAnswerRecordActivity.class);
            // Passes practice_id alone, whereas the report screen below receives both
            // practice_log_id and practice_id.
            intent.putExtra("practice_id",practice_id);
            activity.startActivity(intent);
        }
    }

    //回放做题报告
    @Override
    public void goPlayBackAnswerReportActivity(Activity activity,int practice_log_id,int practice_id){
        if(activity!=null){
            Intent intent=new Intent(activity, PlayBackAnswerReportActicity.class);
            // practice_log_id is the key both report requests in HomeService send, and practice_id
            // travels alongside it.
            intent.putExtra("practice_log_id",practice_log_id);
            intent.putExtra("practice_id",practice_id);
            activity.startActivity(intent);
        }
    }

    //回放答错
    @Override
    public void goPlayBackAnswerErrorInforActivity(Activity activity,int practice_log_id,int type){
        if(activity!=null){
            Intent intent=new Intent(activity, PlayBackAnswerErrorInforActiciy.class);
            intent.putExtra("practice_log_id",practice_log_id);
            // type is an int extra under the generic key type, the same key LoadWebActicity
            // receives. Each target reads its own Intent, so the shared name does not clash.
            intent.putExtra("type",type);
            activity.startActivity(intent);
        }
    }

    //课程购买
    @Override
    public void goCoursePayActivity(Activity activity,String lession_id,String price,String img,String name,String jianjie,int is_use_score,String use_score_max){
        Intent intent=new Intent(activity, CoursePayActivity.class);
        intent.putExtra("lession_id",lession_id);
        intent.putExtra("price",price);
        intent.putExtra("img",img);
        intent.putExtra("name",name);
        intent.putExtra("jianjie",jianjie);
        // is_use_score is the only int among the seven extras. use_score_max, price and lession_id
        // are all Strings, so the pay screen must parse them if it needs numbers.
        intent.putExtra("is_use_score", is_use_score);
        intent.putExtra("use_score_max",use_score_max);
        activity.startActivity(intent);
    }
    @Override
    public void goToCourseActivity(Activity activity, int model_id, String title, int type) {
        Intent intent = new Intent(activity, CourseActivity.class);
        // model_id is stored under course_module_id, so CourseActivity reads that key rather than
        // model_id.
        intent.putExtra("course_module_id",  model_id);
        intent.putExtra("title",title);
        intent.putExtra("type",type);
        activity.startActivity(intent);
    }

    @Override
    public void goToCourseDetailActivity(Activity activity, int courseId) {
        Intent intent=new Intent(activity, CourseDetailActivity.class);
        // courseId goes under course_id, the same name the course detail request uses as its query
        // parameter.
        intent.putExtra("course_id",courseId);
        activity.startActivity(intent);
    }
}
