/*
 * Fetches the detail of one study camp child item, selected by study_id, course_id and type, and
 * passes the bean to the view's getStudyChiledDeatil.
 */
package com.valmetec.module_home.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_home.contract.IHomeContract;
import com.valmetec.module_home.module.HomeModule;
import com.valmetec.module_home.module.bean.StyduChildDeatilBean;

public class StudyCampDeatilInforPresenter extends IHomeContract.PresenterStudyinfor {
    @Override
    public void getdeatilChild(int study_id,int course_id,int type) {
        // The arguments pass through unchecked. The call uses the view-bound scheduling
        // transformer and a ProgressObserver that overrides only onSuccess.
        HomeModule.createrRetrofit()
                .getStudyChildDeatil(study_id,course_id,type)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<StyduChildDeatilBean.DataBean>(this) {
                    @Override
                    public void onSuccess(StyduChildDeatilBean.DataBean result) {
                        getView().getStudyChiledDeatil(result);
                    }
                });
    }
}
