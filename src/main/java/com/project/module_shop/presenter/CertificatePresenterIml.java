/*
 * Serves a practice exam screen with three independent requests: load an exam set by practice_id,
 * load a question explanation by practice_log_id, and submit an answer. The presenter keeps no
 * fields, so nothing carries over between calls and the caller must pass every id each time. Each
 * success payload goes straight to the view method of matching purpose. Failures are left to
 * ProgressObserver's inherited onError.
 */
package com.project.module_shop.presenter;

import com.welberix.android.libBaseCommon.https.observers.ProgressObserver;
import com.welberix.android.libBaseCommon.https.scheduler.RxSchedulers;
import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.PracticeEetExamsBean;
import com.project.module_shop.bean.QuestionParseBean;
import com.project.module_shop.bean.SubmiAnswerBean;
import com.project.module_shop.contract.ShopContract;

public class CertificatePresenterIml extends ShopContract.CertificatePresenter {

    @Override
    public void practiceEetExams(int practice_id) {
        // The practice_id goes to the endpoint unchanged; the decoded exam set is handed to the
        // view without logging or checks.
        ShopModule.createrRetrofit()
                .practiceEetExams(practice_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<PracticeEetExamsBean.DataBean>(this) {
                    @Override
                    public void onSuccess(PracticeEetExamsBean.DataBean responseData) {
                        getView().getPracticeEetExams(responseData);
                    }
                });
    }

    @Override
    public void getQuestionParse(int practice_log_id) {
        // Keyed by practice_log_id, not practice_id, so the caller needs the id of a logged
        // practice attempt to ask for its explanation.
        ShopModule.createrRetrofit()
                .getQuestionParse(practice_log_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<QuestionParseBean.DataBean>(this) {
                    @Override
                    public void onSuccess(QuestionParseBean.DataBean responseData) {
                        getView().getQuestionParse(responseData);
                    }
                });
    }

    @Override
    public void submitAnswer(String answer, int consume_time, int score, int exams_id, int practice_id) {
        // All five values are forwarded unchanged and in declared order; the answer string is not
        // built or checked here, so its format is up to the caller.
        ShopModule.createrRetrofit()
                .submitAnswer(answer, consume_time, score, exams_id, practice_id)
                .compose(RxSchedulers.observableIO2Main(getView()))
                .subscribe(new ProgressObserver<SubmiAnswerBean.DataBean>(this) {
                    @Override
                    public void onSuccess(SubmiAnswerBean.DataBean responseData) {
                        getView().submitAnswer(responseData);
                    }
                });
    }
}
