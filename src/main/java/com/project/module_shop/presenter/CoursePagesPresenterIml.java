/*
 * Feeds a course page with certificate details, an answer ranking list and study-time reporting
 * through the shop module's service. Both getCertificateDetail overloads, one with no argument and
 * one taking lesson_id, deliver to the same view method. So the view cannot tell from the callback
 * alone which overload produced the data. The study-time call alone replaces the error path,
 * reporting failure to the view as a null result.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.CoursePagesListBean;
import com.project.module_shop.bean.CoursePagesRankingBean;
import com.project.module_shop.bean.StudyTimeBean;
import com.project.module_shop.contract.ShopContract;

public class CoursePagesPresenterIml extends ShopContract.CoursePagesPresenter {

    @Override
    public void getCertificateDetail() {
        // The overload with no lesson_id asks the endpoint with no argument; which lesson the
        // server picks is not decided here.
        ShopModule.createrRetrofit()
                .requestCertificateDetail()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CoursePagesListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CoursePagesListBean.DataBean responseData) {
                        getView().getCertificateDetail(responseData);
                    }
                });
    }

    @Override
    public void getCertificateDetail(int lesson_id) {
        // Same response type and same view callback as the overload above, differing only in
        // passing lesson_id to the request.
        ShopModule.createrRetrofit()
                .requestCertificateDetail(lesson_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CoursePagesListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CoursePagesListBean.DataBean responseData) {
                        getView().getCertificateDetail(responseData);
                    }
                });
    }

    @Override
    public void requestAnswerRankList(int page) {
        // The page number is forwarded as given; this class does not track or advance pages, so
        // the caller owns paging.
        ShopModule.createrRetrofit()
                .requestAnswerRankList(page)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CoursePagesRankingBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CoursePagesRankingBean.DataBean responseData) {
                        getView().getAnswerRankList(responseData);
                    }
                });
    }

    @Override
    public void subMitstudyTime(int course_id, int lesson_id, int length_time, int user_id) {
        // Forwards all four values unchanged; the result type is StudyTimeBean itself, not an
        // inner DataBean as in the other calls here.
        ShopModule.createrRetrofit()
                .subMitstudyTime(course_id, lesson_id, length_time, user_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<StudyTimeBean>(this) {
                    @Override
                    public void onSuccess(StudyTimeBean responseData) {
                        getView().subMitstudyTime(responseData);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Because super.onError is not called, ProgressObserver's own error
                        // handling is skipped for this request, and the view's subMitstudyTime
                        // must treat a null argument as failure.
                        getView().subMitstudyTime(null);
                    }
                });
    }


}
