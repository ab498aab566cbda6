/*
 * Loads team groups, then paged member data for a group, optionally filtered by a search string.
 * All three requests are built from BaseModule and scheduled through
 * RxSchedulers.observableIO2Main with the current view. Each is logged on success and forwarded to
 * the view. The presenter stores nothing, so the paging position and the chosen group id are the
 * caller's to track.
 */
package com.valmetec.module_my.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.orhanobut.logger.Logger;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.TeamFenBean;
import com.valmetec.module_my.module.TeamGroupBean;

import java.util.List;

public class MyTeamFenPresenter extends MyInfoContract.myTeamFenPresenter {
    private final static String TAG ="MyTeamFenPresenter";

    @Override
    public void requestTeamGroup() {
        // Takes no arguments; the decoded list of groups is handed whole to getTeamGroupData.
        BaseModule.createrRetrofit()
                .requestTeamGroup()
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<List<TeamGroupBean.DataBean>>(this) {
                    @Override
                    public void onSuccess(List<TeamGroupBean.DataBean> result) {
                        Logger.e(TAG,result);
                        getView().getTeamGroupData(result);
                    }
                });
    }

    @Override
    public void requestTeamFenData(int id, int page, int limit) {
        // The three-argument requestTeamFen overload carries no search term; id, page and limit go
        // through unchanged.
        BaseModule.createrRetrofit()
                .requestTeamFen(id,page,limit)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TeamFenBean.DataBeanX>(this) {
                    @Override
                    public void onSuccess(TeamFenBean.DataBeanX result) {
                        Logger.e(TAG,result);
                        getView().getTeamFenData(result);
                    }
                });
    }

    @Override
    public void requestTeamFenDataSerch(int id, int page, int limit, String serch) {
        // Uses the four-argument requestTeamFen overload and reports to the same getTeamFenData
        // callback as the plain query. The view therefore receives both kinds of result through
        // one entry point and cannot tell them apart by callback.
        BaseModule.createrRetrofit()
                .requestTeamFen(id,page,limit,serch)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<TeamFenBean.DataBeanX>(this) {
                    @Override
                    public void onSuccess(TeamFenBean.DataBeanX result) {
                        Logger.e(TAG,result);
                        getView().getTeamFenData(result);
                    }
                });
    }
}
