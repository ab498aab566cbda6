/*
 * Drives the mood list screen. It fetches the type list, a page of moods or of collection moods
 * for a type id, and sends the fab request. Each method builds the service from MoodModule,
 * composes the view-bound scheduler transform and subscribes a ProgressObserver owned by this
 * presenter. On success that observer logs the result and forwards it to the matching view
 * callback.
 */
package com.valmetec.module_mood.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.common.bean.MoodListBean;
import com.valmetec.module_mood.contract.MoodContract;
import com.valmetec.module_mood.module.MoodModule;
import com.valmetec.module_mood.module.bean.MoodListCollBean;
import com.valmetec.module_mood.module.bean.MoodTypeListBean;

import java.util.List;

public class MoodPresenter extends MoodContract.Presenter {
    private static String TAG = "MoodPresenter";

    @Override
    public void requestMoodList(int page, int limit, int type_id) {

        // The service takes type_id first, so the arguments are reordered from this method's page,
        // limit, type_id order. For example, page 1, limit 10, type 3 becomes getMoodList(3, 1,
        // 10).
        MoodModule.createrRetrofit().getMoodList(type_id, page, limit).compose(RxSchedulers.<MoodListBean.DataBean>observableIO2Main(getView())).subscribe(new ProgressObserver<MoodListBean.DataBean>(this) {
            @Override
            public void onSuccess(MoodListBean.DataBean result) {
                Logger.e(TAG, result);
                getView().refreshMoodList(result);
            }
        });
    }

    @Override
    public void requestMoodCollList(int page, int limit, int type_id) {
        // Same argument order as getMoodList: type_id first, then page and limit.
        MoodModule.createrRetrofit().getMoodCollList( type_id,page, limit).compose(RxSchedulers.<MoodListCollBean.DataBean>observableIO2Main(getView())).subscribe(new ProgressObserver<MoodListCollBean.DataBean>(this) {
            @Override
            public void onSuccess(MoodListCollBean.DataBean result) {

                Logger.e(TAG,result);
                getView().refreshMoodCollList(result);

            }
        });
    }

    @Override
    public void requestMoodTypeList() {
        MoodModule.createrRetrofit().getMoodTypeList().compose(RxSchedulers.<List<MoodTypeListBean.DataBean>>observableIO2Main(getView())).subscribe(new ProgressObserver<List<MoodTypeListBean.DataBean>>(this) {
            @Override
            public void onSuccess(List<MoodTypeListBean.DataBean> dataBean) {
                Logger.e(TAG,dataBean);

                getView().getMoodTypeListData(dataBean);

            }
        });
    }

    @Override
    public void requsetMoodFab(int id) {
        // Nothing is read from the response or sent to the view on success.
        MoodModule.createrRetrofit().getMoodFab(id).compose(RxSchedulers.<Object>observableIO2Main(getView())).subscribe(new ProgressObserver<Object>(this) {
            @Override
            public void onSuccess(Object dataBean) {
            }
        });
    }
}
