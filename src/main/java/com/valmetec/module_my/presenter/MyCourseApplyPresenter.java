/*
 * Lists course applications, cancels one, and deletes one, each with a single call to the module's
 * Retrofit service. Requests pass through the shared RxSchedulers transformer for the view and a
 * ProgressObserver on this presenter. Listing and deleting report back through view callbacks,
 * while cancelling only shows a toast.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.CourseApplyListBean;

public class MyCourseApplyPresenter extends MyInfoContract.MyCourseApplyPresenter {
    @Override
    public void getCourseApplyList(int curremtPage, int page, int size) {
        // curremtPage, page and size are all forwarded in that order, and the presenter does
        // nothing to reconcile the two page values.
        BaseModule.createrRetrofit()
                .getCourseApplyList(curremtPage, page, size)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CourseApplyListBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CourseApplyListBean.DataBean result) {
                        getView().getCourseListData(result);
                    }
                });
    }

    @Override
    public void getCourseCancle(String order_sn) {
        BaseModule.createrRetrofit()
                .getCourseCancle(order_sn)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object result) {
                        // This path shows only a short fixed toast and sends nothing to the view.
                        ToastUtils.showShort("取消成功");
                    }
                });
    }

    @Override
    public void delectCourseApply(String order_sn) {
        BaseModule.createrRetrofit()
                .getCourseDelect(order_sn)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<Object>(this) {
                    @Override
                    public void onSuccess(Object result) {
                        // The delete response body is ignored, and getDelectApply() is called with
                        // no arguments once the request succeeds.
                        getView().getDelectApply();
                    }
                });
    }
}
