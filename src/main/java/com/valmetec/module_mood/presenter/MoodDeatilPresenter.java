/*
 * Loads one mood by id and sends the coll and fab requests for it. Each call builds a fresh
 * service from MoodModule, composes it with the view-bound scheduler transform and subscribes a
 * ProgressObserver tied to this presenter. Only the detail call passes its result on, to
 * getMoodDeatil; the other two calls have empty success handlers.
 */
package com.valmetec.module_mood.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.valmetec.module_mood.contract.MoodContract;
import com.valmetec.module_mood.module.MoodModule;
import com.valmetec.module_mood.module.bean.MoodDeatilBean;

public class MoodDeatilPresenter extends MoodContract.MoodDeatilPresenter {
    @Override
    public void getMoodDeatilDate(int id) {
        MoodModule.createrRetrofit().getMoodDeatil(id).compose(RxSchedulers.<MoodDeatilBean.DataBean>observableIO2Main(getView())).subscribe(new ProgressObserver<MoodDeatilBean.DataBean>(this) {
            @Override
            public void onSuccess(MoodDeatilBean.DataBean result) {
                getView().getMoodDeatil(result);
            }
        });
    }

    @Override
    public void getMoodCollDate(int id) {
        // The response is typed as Object, so any body the service returns is accepted here and
        // nothing is read from it.
        MoodModule.createrRetrofit().getMoodColl(id).compose(RxSchedulers.<Object>observableIO2Main(getView())).subscribe(new ProgressObserver<Object>(this) {
            @Override
            public void onSuccess(Object o) {


            }
        });
    }

    @Override
    public void getMoodFabDate(int id) {
        MoodModule.createrRetrofit().getMoodFab(id).compose(RxSchedulers.<Object>observableIO2Main(getView())).subscribe(new ProgressObserver<Object>(this) {
            @Override
            public void onSuccess(Object o) {


            }
        });
    }
}
