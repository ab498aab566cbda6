/*
 * Fetches the course tab list and passes it to the view. Each returned DataBean is the header
 * payload for CourseTabMultipBean, and each of its ChildrenBean entries is the payload for a
 * course row.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.CourseBoutiqueBean;

import java.util.List;

public class CourseBoutiquePresenter extends IHomeContract.CourseBoutiquePresenter {

    @Override
    public void getCourseTab() {
        // The request is built at call time, and the result goes to getView().getCousrseTabList.
        // No error callback is overridden, so only success reaches the view from here.
        HomeModule.createrRetrofit().getCourseTab()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<CourseBoutiqueBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<CourseBoutiqueBean.DataBean> result) {
                        // getView() is looked up when the result arrives, not when the request is
                        // made.
                        getView().getCousrseTabList(result);
                    }
                });
    }
}
