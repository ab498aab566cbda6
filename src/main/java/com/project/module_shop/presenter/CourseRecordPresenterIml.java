/*
 * Loads one page of answer records through the shop module's service and hands the decoded page to
 * the view's requestAnswerRecord. The page number passes through unchanged and no paging state is
 * kept here, so the caller tracks which page comes next. Errors fall to ProgressObserver's
 * inherited onError.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.CourseRecordBean;
import com.project.module_shop.contract.ShopContract;

public class CourseRecordPresenterIml extends ShopContract.CourseRecordViewPresenter {

    @Override
    public void requestAnswerRecord(int page) {
        ShopModule.createrRetrofit()
                .requestAnswerRecord(page)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<CourseRecordBean.DataBean>(this) {
                    @Override
                    public void onSuccess(CourseRecordBean.DataBean responseData) {
                        getView().requestAnswerRecord(responseData);
                    }
                });
    }
}
