/*
 * Uploads one local image and hands back its URLs. uploadFile on the eager singleton shows the
 * shared KProgressUtil dialog and wraps the file as a multipart part named file. It runs the
 * NetUtils upload on the IO scheduler and handles the response on the main thread. A response code
 * of 1 passes the data's url and full_path to the listener; any other code shows the server's
 * message. The progress dialog is cancelled on every outcome.
 */
package com.example.lecturer_system_android.uitls;

import android.app.Activity;

import com.example.lecturer_system_android.bean.ImageLoadBean;
import com.example.lecturer_system_android.net.BaseResponse;
import com.example.lecturer_system_android.net.NetUtils;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ImageLoadUtil {
    private static ImageLoadUtil instance = new ImageLoadUtil();

    private ImageLoadUtil() {
    }

    public static ImageLoadUtil getInstance() {
        return instance;
    }

    public void uploadFile(Activity activity, String path, UploadImageListener listener) {
        // This local holds the progress dialog and hides the static instance field inside the
        // method. show must come before setContent, because the dialog's caption views are looked
        // up only on its first show.
        KProgressUtil instance = KProgressUtil.getInstance(activity);
        instance.show();
        instance.setContent("图片上传中");
        File file = new File(path);
        RequestBody fileRQ = RequestBody.create(MediaType.parse("multipart/form-data"),
                file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), fileRQ);
        NetUtils.createrRetrofit().getImageUpload(part).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<ImageLoadBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<ImageLoadBean.DataBean> uploadBean) {
                        // Cancelling before the null check means a null response still clears the
                        // spinner. The later cancel in onComplete does nothing once the singleton
                        // field is cleared.
                        instance.cancelProgress();
                        if (uploadBean == null) {
                            return;
                        }
                        if (uploadBean.getCode() == 1) {
                            ImageLoadBean.DataBean data = uploadBean.getData();
                            String imgUrl = data.getFull_path();//展示图片
                            String url = data.getUrl();//上传接口
                            if (listener != null) {
                                // url is passed first and full_path second, the reverse of the
                                // order they are read above.
                                listener.getImages(url, imgUrl);
                            }
                        } else {
                            ToastUtils.showShort(uploadBean.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        instance.cancelProgress();
                        ToastUtils.showShort("上传失败");
                    }

                    @Override
                    public void onComplete() {
                        instance.cancelProgress();
                    }
                });
    }


    public interface UploadImageListener {
        void getImages(String url, String imgUrl);
    }
}
