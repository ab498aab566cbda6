/*
 * Declares the home module's HTTP endpoints as a Retrofit interface. Each method maps to a HomeApi
 * path constant, or for the banner a literal path, with @Query values appended to GET URLs and
 * @Field values form-encoded into POST bodies. Every method returns an RxJava Observable of
 * BaseResponse whose type argument tells the converter which bean to build, so several methods
 * reuse one path with a different result type. Callers get the implementation from
 * HomeModule.createrRetrofit() and subscribe; the request is made on subscription, not when the
 * method is invoked.
 */
package com.valmetec.module_home.module;

import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.valmetec.common.bean.BannerBean;
import com.valmetec.common.bean.BaseBean;
import com.valmetec.common.bean.HomeDataNewBean;
import com.valmetec.common.bean.HomeDialogBean;
import com.valmetec.module_home.module.bean.AuthenticationShareBean;
import com.valmetec.module_home.module.bean.CommitAnswerBean;
import com.valmetec.module_home.module.bean.CourseAddBean;
import com.valmetec.module_home.module.bean.CourseBoutiqueBean;
import com.valmetec.module_home.module.bean.CourseDetailBean;
import com.valmetec.module_home.module.bean.CourseListBean;
import com.valmetec.module_home.module.bean.CreatLessionOrderBean;
import com.valmetec.module_home.module.bean.HomeBean;
import com.valmetec.module_home.module.bean.HomeVideoListBean;
import com.valmetec.module_home.module.bean.HomeVideoTopBean;
import com.valmetec.module_home.module.bean.NoticeDetailBean;
import com.valmetec.module_home.module.bean.NoticeListBean;
import com.valmetec.module_home.module.bean.PlayBackAnswerErrorInforBean;
import com.valmetec.module_home.module.bean.PlayBackAnswerReportBean;
import com.valmetec.module_home.module.bean.PlayBackAnswerTiBean;
import com.valmetec.module_home.module.bean.PlayBackAswerBean;
import com.valmetec.module_home.module.bean.StudyCampBean;
import com.valmetec.module_home.module.bean.StudyCourseLockBean;
import com.valmetec.module_home.module.bean.StudyCourseVideoBean;
import com.valmetec.module_home.module.bean.StudyDeatilApplyBean;
import com.valmetec.module_home.module.bean.StudyDeatilBean;
import com.valmetec.module_home.module.bean.StyduChildDeatilBean;
import com.valmetec.module_home.module.bean.SutydCourseOrserBean;
import com.valmetec.module_home.module.bean.TeacherDetailBean;
import com.valmetec.module_home.module.bean.TeacherListBean;
import com.valmetec.module_home.module.bean.UpdateBagBean;
import com.valmetec.module_home.module.bean.VideoShareBean;
import com.valmetec.module_home.module.bean.studyIntroduceBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface HomeService {

    /**
     * label is appended as ?label=..., and a null label is left off the URL entirely.
     */
    @GET("/api/common/banner")
    Observable<BaseResponse<List<BannerBean.DataBean>>> getBannerData(@Query("label") String label);


    @GET(HomeApi.home_data_new)
    Observable<BaseResponse<HomeDataNewBean.DataBean>> getHomeData();



    /**
     * Declared with a raw BaseResponse, so the payload has no bean type and callers receive it
     * untyped.
     */
    @GET(HomeApi.home_banner)
    Observable<BaseResponse> homeBanner(); //首页banner


    /**
     * The payload is a JSON array, parsed into a List of HomeBean.DataBeanX.
     */
    @GET(HomeApi.home_model)
    Observable<BaseResponse<List<HomeBean.DataBeanX>>> homeModel(); //首页楼层

    /**
     * Paged listing: page 1 and limit 10 give home_teacher_list?page=1&limit=10. Both ints are
     * always sent, including zero.
     */
    @GET(HomeApi.home_teacher_list)
    Observable<BaseResponse<TeacherListBean.DataBean>> homeTeacherList(@Query("page") int page, @Query(value = "limit") int limit);//老师列表

    /**
     * Hits the same path as homeTeacherList but sends filter and op instead of page and limit. A
     * null string is dropped from the query.
     */
    @GET(HomeApi.home_teacher_list)
    Observable<BaseResponse<TeacherListBean.DataBean>> homeTeacherSearch(@Query("filter") String filter, @Query(value = "op") String op);//老师搜索结果


    /**
     * lecturer_id is the only query parameter and is sent even when it is 0.
     */
    @GET(HomeApi.home_teacher_detail)
    Observable<BaseResponse<TeacherDetailBean.DataBean>> homeTeacherDetail(@Query("lecturer_id") int lecturer_id);//老师详情

    @GET(HomeApi.home_notice_list)
    Observable<BaseResponse<NoticeListBean.DataBean>> homeNoticeList(@Query("page") int page, @Query("limit") int limit);//公告列表


    @GET(HomeApi.home_notice_detail)
    Observable<BaseResponse<NoticeDetailBean.DataBean>> homeNoticeDetail(@Query("id") int id);//公告详情

    @GET(HomeApi.course_tab)
    Observable<BaseResponse<List<CourseBoutiqueBean.DataBean>>> getCourseTab();


    /**
     * Paging uses pagesize here, not limit. The three String filters are left out when null, while
     * page and pagesize are always sent; for example page 2, pagesize 20, null category_id and
     * course_category, and course_name "java" yield
     * course_list?page=2&pagesize=20&course_name=java.
     */
    @GET(HomeApi.course_list)
    Observable<BaseResponse<CourseListBean.DataBean>> homeCourseList(@Query("page") int page, @Query(value = "pagesize") int pagesize, @Query(value = "category_id") String category_id, @Query(value = "course_category") String course_category, @Query(value = "course_name") String course_name);//课程列表

    /**
     * user_id travels as a query parameter alongside course_id, so both appear in the URL.
     */
    @GET(HomeApi.course_detail)
    Observable<BaseResponse<CourseDetailBean.DataBean>> homeCourseDetail(@Query("course_id") int course_id, @Query(value = "user_id") int user_id);//课程详情

    @FormUrlEncoded
    @POST(HomeApi.my_course_add)
    Observable<BaseResponse<CourseAddBean.DataBean>> homeCourseAdd(@Field("course_id") int course_id, @Field(value = "user_id") int user_id);//课程加入

    /**
     * Sends the dialog type as a form field; the result is a single HomeDialogBean.DataBean, not a
     * list.
     */
    @FormUrlEncoded
    @POST(HomeApi.home_dialog)
    Observable<BaseResponse<HomeDialogBean.DataBean>> requsetHomeDialog(@Field("type") String type); //对话弹窗


    /**
     * Reports watched time for one lesson. user_id, course_id, length_time and lesson_id are all
     * ints and all posted, so a zero duration is still sent.
     */
    @FormUrlEncoded
    @POST(HomeApi.update_study_time)
    Observable<BaseResponse<BaseBean.DataBean>> requestStudyTime(@Field("user_id") int user_id, @Field("course_id") int course_id, @Field(value = "length_time") int length_time, @Field("lesson_id") int lesson_id);


    @GET(HomeApi.course_lock_list)
    Observable<BaseResponse<StudyCourseLockBean.DataBean>> getStudyLock(@Query("study_id") int study_id, @Query("page") int page, @Query(value = "pagesize") int pagesize);


    @FormUrlEncoded
    @POST(HomeApi.course_order)
    Observable<BaseResponse<SutydCourseOrserBean.DataBean>> getStudyCourseOrder(@Field("study_id") int study_id);


    //更新课更积分
    @GET(HomeApi.update_course_bag)
    Observable<BaseResponse<UpdateBagBean.DataBean>> requesCourseBagList(@Query("sort") String sort,
                                                                         @Query("order") String order, @Query("page") int page,
                                                                         @Query("limit") int limit);

    /**
     * Posts type and value as form ints to the shared /api/user/share path; getVideoShareList
     * posts the same two fields there.
     */
    @FormUrlEncoded
    @POST(HomeApi.authentication_share)
    Observable<BaseResponse<AuthenticationShareBean.DataBean>> getAuthenticationShare(@Field("type") int type, @Field("value") int value);


    /**
     * course_id is a String here, unlike the int course_id of the course calls, so the caller
     * passes it already formatted. A null value drops the field from the body.
     */
    @FormUrlEncoded
    @POST(HomeApi.play_creat_lession_ordersn)
    Observable<BaseResponse<CreatLessionOrderBean.DataBean>> getLessionOrdersn(@Field("course_id") String course_id); //创建订单号


    //回放做题
    @GET(HomeApi.play_back_aswer)
    Observable<BaseResponse<PlayBackAswerBean.DataBean>> getPlayBackAswer(@Query("playback_id") String playback_id, @Query("page") String page, @Query(value = "pagesize") String pagesize);
    //回放题目
    @GET(HomeApi.play_back_aswer_ti)
    Observable<BaseResponse<PlayBackAnswerTiBean.DataBean>> getPlayBackAswerRecodTi(@Query("practice_id") int practice_id);
    //做题记录
    @GET(HomeApi.play_back_aswer_recod)
    Observable<BaseResponse<PlayBackAswerBean.DataBean>> getPlayBackAswerRecod(@Query("playback_id") String playback_id, @Query("page") String page, @Query(value = "pagesize") String pagesize);
    //提交答题
    @FormUrlEncoded
    @POST(HomeApi.play_back_aswer_commit)
    Observable<BaseResponse<CommitAnswerBean.DataBean>> getPlayBackAswerRecodCommti(@Field("exams_data") String exams_data, @Field("score") String score, @Field(value = "exams_id") String exams_id, @Field("practice_id") String practice_id, @Field(value = "use_time") String use_time);
    //答题报告
    @GET(HomeApi.play_back_aswer_report)
    Observable<BaseResponse<PlayBackAnswerReportBean.DataBean>> getPlayBackAswerReport(@Query("practice_log_id") int practice_log_id);
    //答错报告
    @GET(HomeApi.play_back_aswer_report)
    Observable<BaseResponse<PlayBackAnswerErrorInforBean.DataBean>> getPlayBackAswerErrorInfor(@Query("practice_log_id") int practice_log_id);

    /**
     * Unlike the GET list calls, the video calls are POSTs, so their paging and filters travel in
     * the form body.
     */
    @FormUrlEncoded
    @POST(HomeApi.home_vieo_top)
    Observable<BaseResponse<HomeVideoTopBean.DataBean>> getVideoTop(@Field("client") String client);

    /**
     * The paging field is page_size with an underscore, unlike pagesize and limit elsewhere.
     * live_type, page and page_size are all ints and always posted.
     */
    @FormUrlEncoded
    @POST(HomeApi.home_vieo_live_list)
    Observable<BaseResponse<HomeVideoListBean.DataBean>> getVideoList(@Field("live_type") int live_type, @Field(value = "page") int page, @Field("page_size") int page_size);

    @FormUrlEncoded
    @POST(HomeApi.home_vieo_search)
    Observable<BaseResponse<HomeVideoListBean.DataBean>> getVideoSearch(@Field("keyword") String keyword, @Field(value = "page") int page, @Field("page_size") int page_size);


    /**
     * Same path and fields as getAuthenticationShare, parsed into VideoShareBean.DataBean instead.
     */
    @FormUrlEncoded
    @POST(HomeApi.shop_video_share)
    Observable<BaseResponse<VideoShareBean.DataBean>> getVideoShareList(@Field("type") int type, @Field("value") int value);


    //学习馆
    @GET(HomeApi.study_deatil)
    Observable<BaseResponse<StudyDeatilBean.DataBean>> getStudyDeatil(@Query("study_id") int study_id);

    /**
     * Study list paged with page and pagesize, with no other filter.
     */
    @GET(HomeApi.study_camp_list)
    Observable<BaseResponse<StudyCampBean.DataBean>> getStudyList(@Query("page") int page, @Query(value = "pagesize") int pagesize);


    @GET(HomeApi.study_introduce)
    Observable<BaseResponse<studyIntroduceBean.DataBean>> getStudyIntroduce();
    //申请书

    @GET(HomeApi.study_deatil_apply_lock)
    Observable<BaseResponse<StudyDeatilApplyBean.DataBean>> getStudyChildApply(@Query("study_id") int study_id, @Query("course_id") int course_id,
                                                                               @Query(value = "type") int type, @Query("page") int page, @Query("pagesize") int pagesize);

    //子课程详情
    @GET(HomeApi.study_deatil_apply_lock)
    Observable<BaseResponse<StyduChildDeatilBean.DataBean>> getStudyChildDeatil(@Query("study_id") int study_id, @Query("course_id") int course_id, @Query(value = "type") int type);

    //课程视频
    @GET(HomeApi.study_course_video)
    Observable<BaseResponse<StudyCourseVideoBean.DataBean>> getStudyCourseVideo(@Query("lesson_id") int lesson_id, @Query("course_id") int course_id);
}
