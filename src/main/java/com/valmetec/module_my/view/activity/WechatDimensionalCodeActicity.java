/*
 * Shows one share image fetched from the server in a banner and lets the user save it. onCreate
 * wires up the back and save views and calls initBanner. initBanner shows a loading dialog,
 * requests the image on an IO thread and, back on the main thread, builds pageList with one URL
 * and starts the banner. onClick saves the first entry of pageList once storage permissions are
 * granted, or asks for them. Until a response arrives, pageList is null and saving does nothing.
 */
package com.valmetec.module_my.view.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.welberix.android.baseUtils.utils.SaveNetPhotoUtils;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.https.widget.LoadingDialog;
import com.ms.banner.Banner;
import com.sunfusheng.GlideImageView;
import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.CoustomViewHolderInVide;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.base.ScaleTransformerMy;
import com.valmetec.module_my.module.MyWxContentBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.UUID;

/*
 * 二维码列表展示activity
 *
 * */
public class WechatDimensionalCodeActicity extends AppCompatActivity implements View.OnClickListener {


    private Banner banner;
    /**
     * Null until the first successful response. After that it holds exactly one image URL, which
     * the save handler reads at index 0.
     */
    private ArrayList<String> pageList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wechat_dimensional_code);
        ImageView finish;
        GlideImageView save_one;
        banner = findViewById(R.id.banner);
        finish = findViewById(R.id.finish);
        finish.setOnClickListener(this);
        save_one = findViewById(R.id.save_one);
        save_one.setOnClickListener(this);
        initBanner();
    }

    //拉取二维码图片配置banner图
    private void initBanner() {
        //显示对话框
        final LoadingDialog loadingDialog=new LoadingDialog(this);
        loadingDialog.show();
        // The request runs on Schedulers.io. Callbacks come back on the main thread because onNext
        // touches the banner and the dialog.
        BaseModule.createrRetrofit().getWxContentCode().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<MyWxContentBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<MyWxContentBean.DataBean> dataBeanBaseResponse) {
                        // Dismissed before the null checks, so the dialog closes even when the
                        // response or its data is empty.
                        loadingDialog.dismiss();
                        if (dataBeanBaseResponse == null) {
                            return;
                        }
                        if (dataBeanBaseResponse.getData() == null) {
                            return;
                        }
                        pageList = new ArrayList<>();
                        pageList.add(dataBeanBaseResponse.getData().getShare_image());
                        //放banner轮播图
                        banner.setAutoPlay(false)
                                .setBannerStyle(0)
                                .setPageTransformer(true, new ScaleTransformerMy())
                                .setIndicatorGravity(6)
                                .setPages(pageList, new CoustomViewHolderInVide())
                                .start();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.i("wxFollowImage_onError", "onError: "+e.getMessage());
                        // A failure only logs and closes the dialog. pageList stays null, so save
                        // does nothing.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*
     * 处理保存图片和返回的点击
     *
     * */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.save_one) {
            //保存图片
            final LoadingDialog loadingDialog = new LoadingDialog(this);
            loadingDialog.show();
            // With no image loaded yet, nothing is saved, and the dialog is shown and dismissed at
            // once.
            if (pageList != null) {
                try {
                    //检查读写权限，没有则申请
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else {
                        final UUID uuid = UUID.randomUUID();
                        // Saves the URL at index 0, which is the only entry.
                        SaveNetPhotoUtils.savePhoto(this, pageList.get(0));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The dialog closes as soon as the save call or permission request returns.
            loadingDialog.dismiss();
        } else if (v.getId() == R.id.finish) {
            finish();
        }
    }
}
