/*
 * Builds ObservableTransformers that put a BaseResponse stream's subscription on the io scheduler
 * and its delivery on the Android main thread. When a view is given, the stream is also bound to
 * that view's lifecycle, and the view's progress indicator is hidden once the stream terminates or
 * is disposed. With no view, only the threads change.
 */
package com.welberix.android.libBaseCommon.https.scheduler;

import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.base.IBaseView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：请求在 io 线程，结果回到主线程，并随视图的生命周期结束、结束时关掉加载框。
 * 类型参数是返回外层 BaseResponse 里 data 的类型，如 RxSchedulers.&lt;UserBean&gt;observableIO2Main(view)。
 */
public class RxSchedulers {

    private RxSchedulers() {
    }

    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> observableIO2Main(final IBaseView view) {
        return new ObservableTransformer<BaseResponse<T>, BaseResponse<T>>() {
            @Override
            public ObservableSource<BaseResponse<T>> apply(Observable<BaseResponse<T>> upstream) {
                // subscribeOn runs the upstream request on io no matter where compose is called.
                // observeOn then delivers everything below this point on the main thread,
                // including the caller's observer.
                Observable<BaseResponse<T>> observable = upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
                if (view == null) {
                    return observable;
                }
                return observable.compose(view.<BaseResponse<T>>bindLifecycle())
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
    public static <T> ObservableTransformer<BaseResponse<T>, BaseResponse<T>> observableIO2Main() {
        return observableIO2Main(null);
    }
}
