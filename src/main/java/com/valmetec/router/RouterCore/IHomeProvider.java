/*
 * ARouter service contract for home-module navigation. Callers obtain an implementation through
 * ARouter, which also supplies IProvider's init(Context), then call a void method with the current
 * Activity first, so no outcome comes back to the caller.
 */
package com.valmetec.router.RouterCore;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface IHomeProvider extends IProvider {
  void goToCourseDetailActivity(Activity context, int id);

  void goStudyLock(Activity context, int courseId);

  /**
   * Takes the course id as a String, while goStudyLock and goToCourseDetailActivity take int ids,
   * so callers convert before calling.
   */
  void goAswerListActivity(Activity context, String courseId);

  void goToSearchActivity(Activity context);

  void goCourseBoutique(Activity context);

  void goHomeVideoSearchActivity(Activity context);

  void goHomeSearchActivity(Activity context);

  void gotoSelectTeacherActivity(Activity context);

  void goHomeVideoActivity(Activity context, String courseId);

  void goHomeLiveSteamActivity(Activity context, String courseId);

  /**
   * Several positional String parameters share one type, so the compiler can't catch swapped
   * teacherName, flowerIntegral or courseName values; keep this order at call sites and in the
   * implementation.
   */
  void goCoursePayActivity(
      Activity context,
      String courseId,
      String teacherName,
      String flowerIntegral,
      String courseName,
      String courseImage,
      int type,
      String lapseTime);

  void goToCourseUpdateBagActivity(Activity context);

  void goStudyCourseVideoActivity(Activity context, int courseId, int courseType);

  // 课程表
  void goToCourseActivity(Activity context, int type, String courseId, int courseType);

  void goPlayBackAnswerRecoedActivity(Activity context, int recordId);

  void goPlayBackAnswerErrorInforActivity(Activity context, int errorCount, int isValidity);

  void goPlayBackAnswerReportActivity(Activity context, int errorCount, int isValidity);

  // 回放
  void goStudyCourseOrdersn(
      Activity context,
      String teacherName,
      String flowerIntegral,
      String courseName,
      String courseImage,
      String id,
      int type);

  // 消息通知
  void goToNoticeActivity(Activity context);

  void goToNoticeDetailActivity(Activity context, int messageId);

  void goLoadWebActivity(Activity context, String url, int type);

  void goToTeacherListActivity(Activity context);

  void goHomeWebViewNew(Activity context, String url, String title);
  /**
   * Overload of the method above with an extra create flag; implementations must supply both.
   */
  void goHomeWebViewNew(Activity context, String url, String title,boolean create);

  void goToTeacherDetailActivity(Activity context, int id);
}
