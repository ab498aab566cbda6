package com.welberix.android.libBaseCommon.https.scheduler;

import com.welberix.android.libBaseCommon.base.IBaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：请求在 io 线程，结果回到主线程，并随视图的生命周期结束、结束时关掉加载框。
 */
public class RxSchedulers {

    private RxSchedulers() {
    }

    public static <T> ObservableTransformer<T, T> observableIO2Main(final IBaseView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                Observable<T> observable = upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                if (view == null) {
                    return observable;
                }
                return observable.compose(view.<T>bindLifecycle())
                        .doFinally(new Action() {
                            @Override
                            public void run() {
                                view.hideProgress();
                            }
                        });
            }
        };
    }

    /**
     * 只切换线程
     */
    public static <T> ObservableTransformer<T, T> observableIO2Main() {
        return observableIO2Main(null);
    }
}
