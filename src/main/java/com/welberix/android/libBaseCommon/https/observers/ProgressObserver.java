/*
 * Subscribes to a BaseResponse stream and routes each envelope by its code. A success goes to the
 * onSuccess overloads. Everything else, including a null envelope and stream errors, ends in
 * onError, which turns the failure into a code and message through ExceptionUtil and shows a
 * toast. The presenter view's progress indicator is shown in onSubscribe and hidden on every exit
 * path, so a subclass that overrides onNext, onError or onComplete must call super or the
 * indicator stays up.
 */
package com.welberix.android.libBaseCommon.https.observers;

import android.text.TextUtils;

import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.base.BaseApi;
import com.welberix.android.libBaseCommon.base.BasePresenter;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.base.IBaseView;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.EventParameter;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.https.ApiException;
import com.welberix.android.libBaseCommon.https.exception.ExceptionUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求观察者：code 为 1 时把 data 交给 onSuccess；code 不为 1 或请求出错时走 onError，
 * 默认的 onError 以吐司显示提示（服务器的 msg 或网络错误的说明），401 时发 http_state 事件。
 * showProgress 为 true（默认）时请求期间显示视图的加载框。
 */
public abstract class ProgressObserver<T> implements Observer<BaseResponse<T>> {

    private final BasePresenter mPresenter;
    private final boolean mShowProgress;

    public ProgressObserver(BasePresenter presenter) {
        this(presenter, true);
    }

    public ProgressObserver(BasePresenter presenter, boolean showProgress) {
        this.mPresenter = presenter;
        this.mShowProgress = showProgress;
    }

    /**
     * 请求成功，data 为返回的 data（可能为 null）
     */
    public abstract void onSuccess(T result);

    /**
     * A successful answer with its envelope (msg included); by default hands the data to onSuccess(T).
     */
    public void onSuccess(BaseResponse<T> response) {
        // Subclasses override this overload when they also need msg; overriding it bypasses
        // onSuccess(T) unless they call super.
        onSuccess(response.getData());
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (mShowProgress) {
            IBaseView view = presenterView();
            if (view != null) {
                view.showProgress();
            }
        }
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        hideProgress();
        // A null envelope is reported as a parse error with code 1001 rather than passed to
        // onSuccess.
        if (response == null) {
            onError(new ApiException("返回数据为空", ExceptionUtil.PARSE_ERROR));
        } else if (response.getCode() == BaseResponse.SUCCESS) {
            onSuccess(response);
        } else {
            // A stop-service code also broadcasts the envelope's data on the event bus, then still
            // falls through to onError like any other failure.
            if (response.getCode() == BaseResponse.STOP_SERVICE) {
                EventBusUtil.sendEvent(new MessageEvent<>(EventParameter.DISCONTINUE_SERVICE, response.getData()));
            }
            onError(new ApiException(response.getMsg(), response.getCode()));
        }
    }

    /**
     * 默认处理：吐司显示提示；登录过期（401）时发 http_state 事件
     */
    @Override
    public void onError(Throwable e) {
        hideProgress();
        int code = ExceptionUtil.exceptionHandler(e);
        // A non-empty message from an ApiException wins; otherwise getMsg supplies the text. For
        // example, an UnknownHostException gives code 1002 and the network-failure text.
        String msg = e instanceof ApiException && !TextUtils.isEmpty(e.getMessage()) ? e.getMessage()
                : ExceptionUtil.getMsg(code, null);
        if (code == BaseApi.BE_OVERDUE) {
            EventBusUtil.sendEvent(new MessageEvent<>(EventParameter.EXTRA_HTTP_STATE, BaseApi.BE_OVERDUE));
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void onComplete() {
        hideProgress();
    }

    private IBaseView presenterView() {
        return mPresenter == null ? null : mPresenter.getView();
    }

    private void hideProgress() {
        IBaseView view = presenterView();
        if (view != null) {
            view.hideProgress();
        }
    }
}
