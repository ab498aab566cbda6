/*
 * Builds MyInfoService proxies from the shared RetrofitManager and runs BaseResponse observables,
 * subscribing on the IO scheduler and delivering results on the Android main thread. request sends
 * each emitted response to RequestCallBack by its code. Code 1 goes to onSuccess and every other
 * code goes to onFiled. BaseApi.BE_OVERDUE and BaseApi.STOP_TAKING also post an EventBus event.
 * Stream errors are turned into a message by ExceptionUtil and passed to onError.
 */
package com.example.sponsor_system_android.net;

import android.util.Log;

import com.example.sponsor_system_android.net.apiservice.MyInfoService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 说明：网络请求，结果在主线程回调
 */
public class NetUtils {

    /**
     * Each call makes RetrofitManager build a new Retrofit for the main base URL, so a fresh proxy
     * is returned every time.
     */
    public static MyInfoService createrRetrofit() {
        return RetrofitManager.getInstance().getRetrofitService(MyInfoService.class);
    }

    /**
     * Uses the map Retrofit, whose plain Gson converter does not check the response code.
     */
    public static MyInfoService createMap() {
        return RetrofitManager.getInstance().getMapApi(MyInfoService.class);
    }

    /**
     * 统一处理请求的返回：code为1时回调成功，其他code回调失败，
     * 401和2001时另外发送事件
     */
    public static <T> void request(Observable<BaseResponse<T>> data, RequestCallBack callBack) {
        // subscribeOn moves the network call onto an IO thread; observeOn makes every Observer
        // callback below run on the main thread, so callbacks may touch UI.
        data.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        //暂时用不到
                    }

                    @Override
                    public void onNext(BaseResponse<T> baseResponse) {
                        Log.e("aaa", "------------" + baseResponse.getData());
                        switch (baseResponse.getCode()) {
                            case 1://执行成功
                                // The whole BaseResponse is passed, not just its data.
                                callBack.onSuccess(baseResponse);
                                break;
                            case BaseApi.BE_OVERDUE://token失效
                                callBack.onFiled(baseResponse);
                                // onFiled is called before the event is posted, so the caller sees
                                // the failure first.
                                EventBusUtil.sendEvent(new MessageEvent<>("http_state", BaseApi.BE_OVERDUE));
                                break;
                            case BaseApi.STOP_TAKING://停止服务
                                callBack.onFiled(baseResponse);
                                EventBusUtil.sendEvent(new MessageEvent<>("discontinue_service", baseResponse.getData()));
                                break;
                            default:
                                callBack.onFiled(baseResponse);
                                break;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // exceptionHandler maps the throwable to a code; if that code is
                        // BE_OVERDUE, the same "http_state" event as in onNext is posted, so an
                        // expired token is reported either way.
                        int code = ExceptionUtil.exceptionHandler(e);
                        String errorMsg = ExceptionUtil.getMsg(code, e.getMessage());
                        //token失效的话
                        if (code == BaseApi.BE_OVERDUE) {
                            EventBusUtil.sendEvent(new MessageEvent<>("http_state", BaseApi.BE_OVERDUE));
                        }
                        callBack.onError(errorMsg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
