/*
 * Holds the coupon kind numbers, a static pick-up flag shared between pay screens, and the two
 * area agreement requests. Both requests hand their answer to handOn, so asking and signing treat
 * success and failure the same way.
 */
package com.project.module_shop.utils;

import com.project.module_shop.base.ShopModule;
import com.project.module_shop.bean.TheaterAgreementBean;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.base.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shop-wide constants and the area agreement calls shared by the order, gift bag and coupon screens.
 */
public class GlobalUtils {

    /**
     * Coupon kinds (r_type of the coupon list): higher study, course and sign-up coupons.
     */
    public static final int HIGHER = 1;
    public static final int CURRICULUM = 2;
    public static final int SIGNUP = 3;
    /**
     * r_type sent for the user's own coupons: every kind.
     */
    public static final int PURCHASED_USED = 0;

    /**
     * 1 while the order being paid is picked up in person; the pay success screen reads it.
     */
    public static int isPickUp = 0;

    /**
     * Answers of the agreement calls; the whole BaseResponse is handed on.
     */
    public interface CallBack {
        /**
         * Receives the whole BaseResponse typed as Object, so a listener must cast it back, for
         * example to BaseResponse<TheaterAgreementBean.DataBean> after getAreaAgreement.
         */
        void onSuccess(Object object);
    }

    /**
     * Asks whether the user signed the area agreement of a gift bag (or coupon). A successful answer
     * (code 1) goes to the callback; otherwise its message is shown.
     */
    public static void getAreaAgreement(int giftbagId, final CallBack callBack) {
        // The request runs on an io thread and the answer arrives on the main thread, so the
        // callback may touch views directly.
        ShopModule.createrRetrofit().getAreaAgreement(giftbagId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<TheaterAgreementBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<TheaterAgreementBean.DataBean> response) {
                        handOn(response, callBack);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only shows the exception text and never reaches the
                        // callback, so a caller gets no failure signal.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Signs the area agreement; isAdmin is sent as is_admin.
     */
    public static void signAreaAgreement(int payAreaId, int groupId, int isAdmin, final CallBack callBack) {
        // Same threading as getAreaAgreement; the data part is typed as plain Object because only
        // the code and message are read here.
        ShopModule.createrRetrofit().signAreaAgreement(payAreaId, groupId, isAdmin)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<Object> response) {
                        handOn(response, callBack);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * With code 1 and a callback, onSuccess gets the whole response; with code 1 and a null
     * callback nothing happens; any other code shows the server message; a null response is
     * dropped with neither a toast nor a callback.
     */
    private static void handOn(BaseResponse<?> response, CallBack callBack) {
        if (response != null && response.getCode() == 1) {
            if (callBack != null) {
                callBack.onSuccess(response);
            }
        } else if (response != null) {
            ToastUtils.showShort(response.getMsg());
        }
    }
}
