/*
 * Builds Retrofit service proxies through the RetrofitManager singleton and runs a BaseResponse
 * Observable, turning the server's code into one of the RequestCallBack outcomes. request
 * subscribes on an IO thread and observes on the main thread, so every callback runs on the UI
 * thread and every EventBus event is posted from it.
 */
package com.example.lecturer_system_android.net;

import android.util.Log;

import com.example.lecturer_system_android.net.apiservice.MyInfoService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NetUtils {

    public static MyInfoService createrRetrofit() {

        return RetrofitManager.getInstance().getRetrofitService(MyInfoService.class);
    }

    public static MyInfoService createMap() {

        return RetrofitManager.getInstance().getMapApi(MyInfoService.class);
    }

    /**
     * 封装请求方法
     */
    public static <T> void request(Observable<BaseResponse<T>> data, final RequestCallBack callBack) {

        // observeOn moves onNext and onError to the main thread, which onRequest needs because it
        // toasts and dismisses a dialog.
        data.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<T> o) {
                        Log.e("aaa", "------------" + o.getData());
                        // Only code 1 counts as success, and it passes the whole response to
                        // onSuccess. BE_OVERDUE and STOP_TAKING also post an EventBus event after
                        // onFiled: the first carries the code itself, the second the response
                        // data.
                        switch (o.getCode()) {

                            case BaseApi.BE_OVERDUE:
                                callBack.onFiled(o);
                                EventBusUtil.sendEvent(new MessageEvent<>("http_state", BaseApi.BE_OVERDUE));
                                break;

                            case 1:
                                callBack.onSuccess(o);
                                break;
                            case BaseApi.STOP_TAKING:
                                callBack.onFiled(o);
                                EventBusUtil.sendEvent(new MessageEvent<>("discontinue_service", o.getData()));
                                break;
                            default:

                                callBack.onFiled(o);
                                break;
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        int code = ExceptionUtil.exceptionHandler(e);
                        String msg = ExceptionUtil.getMsg(code, e.getMessage());
                        // An exception mapped to BE_OVERDUE posts the same http_state event as an
                        // overdue response code, so listeners react alike to both paths.
                        if (code == BaseApi.BE_OVERDUE) {

                            EventBusUtil.sendEvent(new MessageEvent<>("http_state", BaseApi.BE_OVERDUE));
                        }
                        callBack.onError(msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
