/*
 * Uploads a picked file, or a path, through the Retrofit service from CommonModule and reports the
 * returned addresses to a caller's listener. Each upload method first shows the KProgressUtil
 * progress dialog on the given activity. It then subscribes on the io scheduler and observes on
 * the main thread, so the listener and toasts run on the UI thread. Every outcome dismisses the
 * progress dialog: success after the listener, failure with a toast, and completion. A response
 * whose data is null is routed into onError, so the caller gets no callback and sees the failure
 * toast instead.
 */
package com.valmetec.common.weight;

import android.app.Activity;

import com.welberix.android.baseUtils.utils.KProgressUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.ImageLoadBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageLoadUtil {

    /**
     * Created in the static initializer when the class loads, so getInstance needs no null check
     * or locking.
     */
    private static ImageLoadUtil instance;

    private ImageLoadUtil() {
    }

    static {
        instance = new ImageLoadUtil();
    }

    public static ImageLoadUtil getInstance() {
        return instance;
    }

    /**
     * 图片上传接口，通过监听返回图片地址和完整地址
     */
    public void uploadFile(Activity activity, String path, UploadImageListener listener) {
        // 有待进度条
        KProgressUtil.setContent("正在上传");
        // setContent runs before showProgress so the dialog shows the upload text; the observer
        // callbacks later dismiss it through newInstance().
        KProgressUtil.newInstance().showProgress(activity);
        // OkHttp reads the file when the request body is written on the io thread, not here, so a
        // missing or unreadable path fails later in onError rather than throwing from this method.
        File file = new File(path);
        // 创建 RequestBody
        // 参数分别为 数据类型 和 file
        RequestBody fileRQ = RequestBody.create(MediaType.parse
                ("multipart/form-data"), file);
        // 创建 MultipartBody.Part 传入key，文件名称，对应的 RequestBody
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRQ);
        // The part is sent under the form field name "file" with the file's own name, so
        // /sdcard/a.jpg goes up as file name a.jpg.
        CommonModule.createrRetrofit().getImageUpload(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ImageLoadBean.DataBean>>() {
                    // The Disposable is not kept, so nothing here cancels the request once it has
                    // started.
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ImageLoadBean.DataBean> uploadBean) {
                        // A null body fails the upload as an error does.
                        if (uploadBean.getData() == null) {
                            // Calling onError directly shows the failure toast and dismisses the
                            // progress dialog; the return keeps the listener from ever receiving
                            // null addresses.
                            onError(new IllegalStateException("upload answered without data"));
                            return;
                        }
                        String full_path = uploadBean.getData().getFull_path();
                        String url = uploadBean.getData().getUrl();


                        // A null listener is accepted: the upload still runs, and only the
                        // progress dialog and toasts are seen.
                        if (listener != null) {
                            listener.getImages(url, full_path);
                        }
                        // Dismissing here closes the dialog as soon as data arrives; onComplete
                        // dismisses again after it.
                        KProgressUtil.newInstance().dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("上传失败");
                        KProgressUtil.newInstance().dismissProgress();
                    }

                    @Override
                    public void onComplete() {
                        KProgressUtil.newInstance().dismissProgress();
                    }
                });
    }

    /**
     * 图片上传接口，通过监听返回图片地址
     */
    public void uploadFileaz(Activity activity, String path, UploadImageListenerz listener) {
        // 有待进度条
        KProgressUtil.setContent("正在上传");
        KProgressUtil.newInstance().showProgress(activity);

        // The path string itself goes to getImageUploadz, with no multipart part, and only the
        // z_url field of the answer is reported.
        CommonModule.createrRetrofit().getImageUploadz(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ImageLoadBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ImageLoadBean.DataBean> uploadBean) {
                        if (uploadBean.getData() == null) {
                            onError(new IllegalStateException("upload answered without data"));
                            return;
                        }
                        String z_url = uploadBean.getData().getZ_url();


                        if (listener != null) {
                            listener.getImagez(z_url);
                        }
                        KProgressUtil.newInstance().dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort("上传失败");
                        KProgressUtil.newInstance().dismissProgress();
                    }

                    @Override
                    public void onComplete() {
                        KProgressUtil.newInstance().dismissProgress();
                    }
                });
    }


    /**
     * 视频上传接口
     */
    public void uploadFileVideo(Activity activity, String path, UploadImageListener listener) {
        // 有待进度条
        KProgressUtil.setContent("正在上传");
        // The video goes through the same getImageUpload call and "file" form field as uploadFile
        // and reports url and full_path the same way.
        KProgressUtil.newInstance().showProgress(activity);

        File file = new File(path);
        // 创建 RequestBody
        // 参数分别为 数据类型 和 file
        RequestBody fileRQ = RequestBody.create(MediaType.parse
                ("multipart/form-data"), file);
        // 创建 MultipartBody.Part 传入key，文件名称，对应的 RequestBody
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRQ);

        CommonModule.createrRetrofit().getImageUpload(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ImageLoadBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ImageLoadBean.DataBean> uploadBean) {
                        if (uploadBean.getData() == null) {
                            onError(new IllegalStateException("upload answered without data"));
                            return;
                        }
                        String full_path = uploadBean.getData().getFull_path();
                        String url = uploadBean.getData().getUrl();


                        if (listener != null) {
                            listener.getImages(url, full_path);
                        }
                        KProgressUtil.newInstance().dismissProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KProgressUtil.newInstance().dismissProgress();
                        ToastUtils.showShort("上传失败");
                    }

                    @Override
                    public void onComplete() {
                        KProgressUtil.newInstance().dismissProgress();
                    }
                });
    }


    /**
     * Receives url and full_path from a successful uploadFile or uploadFileVideo, on the main
     * thread.
     */
    public interface UploadImageListener {
        void getImages(String url, String full_path);
    }

    /**
     * Receives the single z_url from a successful uploadFileaz, on the main thread.
     */
    public interface UploadImageListenerz {
        void getImagez(String z_url);
    }

}
