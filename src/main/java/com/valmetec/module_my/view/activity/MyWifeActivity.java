/*
 * Shows the user's own code image from requestWifeCode or, once a "scan_code" sticky event
 * delivers a scanned code, shows the inviter's details with a confirm button that posts the stored
 * invite code. Network calls go through BaseModule's Retrofit service on the io scheduler and
 * report back on the main thread. The disposables of the load and detail calls are collected in
 * compositeDisposable until onDestroy. The two share buttons turn flShareContent into a bitmap and
 * write it as a PNG on a worker thread. The path then goes to handler, which registers it with the
 * media store and either shares it or confirms the save, depending on shareType; the file field
 * keeps the result so later clicks reuse it.
 */
package com.valmetec.module_my.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.module_my.R;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.MyWifeBean;
import com.valmetec.module_my.module.MyWifeCodeBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class MyWifeActivity extends BaseActivity {

    @BindView(R.id.myTitleBar)
    TitleBar      myTitleBar;
    @BindView(R.id.iv_code_img)
    GlideImageView ivCodeImg;
    @BindView(R.id.iv_head)
    GlideImageView ivHead;
    @BindView(R.id.tv_wife_bind)
    TextView       tvWifeBind;
    @BindView(R.id.fl_share_content)
    FrameLayout    flShareContent;
    @BindView(R.id.ll_share)
    LinearLayout   llShare;
    @BindView(R.id.ll_sure_content)
    LinearLayout   llSureContent;
    @BindView(R.id.iv_head_code)
    GlideImageView ivHeadCode;
    @BindView(R.id.tv_content_code)
    TextView       tvContentCode;
    @BindView(R.id.tv_share_wechat)
    TextView       tvShareWechat;
    @BindView(R.id.tv_share_down)
    TextView       tvShareDown;

    /**
     * Starts true so initData fetches the user's own code; receiveStickyEvent clears it when a
     * scanned code is to be confirmed instead, so initData skips that fetch if the event has
     * already arrived.
     */
    private boolean isLoadingData = true;
    /**
     * Filled from the scanned code's detail response and sent by the confirm click; it stays null
     * until that response arrives.
     */
    private String inviteCode;
    /**
     * 1 means share after saving and 2 means save only; handler reads it once the file has been
     * written.
     */
    private int shareType;
    /**
     * Holds the load and detail subscriptions so onDestroy can cancel them before their callbacks
     * reach the views of a finished screen.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    @Override
    protected boolean isRegisterEventBus() {
        // Opts in to event registration so that receiveStickyEvent can be called with the scanned
        // code.
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent event) {
        // Only "scan_code" switches the screen to confirm mode, hiding the share area and showing
        // the confirm area; the event's data must be the scanned code string or the cast fails.
        if (event.getCode().equals("scan_code")) {
            isLoadingData = false;
            llSureContent.setVisibility(View.VISIBLE);
            llShare.setVisibility(View.GONE);
            flShareContent.setVisibility(View.GONE);
            String qrCode = (String) event.getData();
            requestCodeData(qrCode);
        }
        // The base class still sees every event, including the one handled above.
        super.receiveStickyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is in effect while the base class sets the screen up.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_wife;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("夫妻同修码");
        myTitleBar.setImmersive(true);

        // The cached profile may be missing, and then the avatar and text keep their layout
        // defaults.
        UserInfoBean.DataBean userInfo = (UserInfoBean.DataBean) SPUtil.readObject(this, SPKey.SP_PERSONAL_INFO);
        if (userInfo != null) {
            ivHead.loadCircle(userInfo.getAvatar());
            tvWifeBind.setText("您的配偶" + userInfo.getTruename() + "邀请您与他进行夫妻同修");
        }
    }

    @Override
    protected void initData() {
        if (isLoadingData) {
            // SPUtil.get returns an Object, hence the cast; -1 is sent when no user id is stored.
            int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            BaseModule.createrRetrofit().requestWifeCode(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<MyWifeBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onNext(BaseResponse<MyWifeBean.DataBean> myWifeBeanBaseResponse) {
                            // Only the image URL from the response is used.
                            ivCodeImg.load(myWifeBeanBaseResponse.getData().getQcode_path());
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failure is shown as a short toast of the exception message, and
                            // the screen stays open.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private void requestCodeData(String qrCode) {
        BaseModule.createrRetrofit().requestWifeCodeDetail(qrCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<MyWifeCodeBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(BaseResponse<MyWifeCodeBean.DataBean> wifeCodeBeanBaseResponse) {
                        // Kept for the confirm click, which sends it together with the user id.
                        inviteCode = wifeCodeBeanBaseResponse.getData().getInvite_code();
                        ivHeadCode.load(wifeCodeBeanBaseResponse.getData().getAvatar(), R.color.backgroundColor, 4);
                        tvContentCode.setText("您的配偶" + wifeCodeBeanBaseResponse.getData().getTruename() + "邀请您\n与他进行夫妻同修");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure of the detail request, network errors included, is treated
                        // as an expired code, and confirming the dialog closes the screen.
                        DialogUtil.getInstance().showSureDialog(MyWifeActivity.this,
                                "夫妻同修码已失效", "您的配偶已经再跟其他\n人同修了，不能再邀请她喽～", new DialogUtil
                                        .ConfirmListener() {
                            @Override
                            public void getConfirm(View v) {
                                finish();
                            }
                        });
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R.id.wife_sure_bing, R.id.tv_share_wechat, R.id.tv_share_down})
    public void onViewClicked(View view) {
        // Confirm posts the stored invite code; success closes the screen, and failure leaves it
        // open with a toast.
        if (view.getId() == R.id.wife_sure_bing) {
            int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            BaseModule.createrRetrofit().requestWifeAddCode(userId, inviteCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<MyWifeBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<MyWifeBean.DataBean> objectBaseResponse) {
                            ToastUtils.showShort("同修成功");
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else if (view.getId() == R.id.tv_share_wechat) {
            // A null file means nothing has been saved yet, so the button is disabled to stop
            // repeated taps from starting more saves and sharing happens later in handler; once a
            // file exists, it is shared directly.
            shareType = 1;
            if (file == null) {
                tvShareWechat.setEnabled(false);
                saveImageData();
            } else {
                WxHelper.getInstance().shareSinglePictureBySystem(this, "", "", file.getPath());
            }

        } else if (view.getId() == R.id.tv_share_down) {
            // Works like sharing, except that an existing file only gets a toast.
            shareType = 2;
            if (file == null) {
                tvShareDown.setEnabled(false);
                saveImageData();
            } else {
                Toast.makeText(this, "图片已保存", Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Set on the worker thread in saveMyBitmap before the write and cleared there if writing
     * fails, so a failed save is tried again on the next click.
     */
    private File file;

    protected void saveImageData() {
        try {
            // Both storage permissions must already be granted; otherwise they are requested with
            // code 1, and the save resumes in onRequestPermissionsResult.
            if (ActivityCompat.checkSelfPermission(MyWifeActivity.this, Manifest.permission
                    .READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                    ActivityCompat.checkSelfPermission(MyWifeActivity.this, Manifest.permission
                            .WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                saveMyBitmap("share_img", createViewBitmap(flShareContent));
            } else {
                String[] permissions = new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                };
                ActivityCompat.requestPermissions(MyWifeActivity.this, permissions, 1);
            }

        } catch (Exception e) {
            // Drawing the view or starting the save can throw, for example when flShareContent has
            // zero width or height, and such errors are only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            // Request code 1 is the one saveImageData uses; only the first result, the read
            // permission, decides whether the save goes ahead.
            case 1: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //同意权限申请
                    try {
                        saveMyBitmap("share_img", createViewBitmap(flShareContent));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //权限被拒绝
                    tvShareWechat.setEnabled(true);
                    // Both buttons are enabled again here because no save runs, so handler will
                    // not enable them.
                    tvShareDown.setEnabled(true);
                    Toast.makeText(this, "请先开启读写权限", Toast.LENGTH_SHORT).show();
                }
                break;
            }

            default:
        }
    }

    /**
     * Writes the file on a new thread and reports back through handler, whose handleMessage runs
     * on the main thread where the views can be changed.
     */
    public void saveMyBitmap(final String bitName, final Bitmap bitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String strCapturePath = "";
                String path = Environment.getExternalStorageDirectory().getPath();
                // The name is fixed, so each save overwrites the same share_img.png under
                // DCIM/Camera on external storage.
                file = new File(path + "/DCIM/Camera/" + bitName + ".png");
                try {
                    file.createNewFile();
                    FileOutputStream fOut = new FileOutputStream(file);
                    strCapturePath = file.getPath();
                    // PNG is lossless, so the quality argument 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                    // The path is posted once the file is complete. An IOException instead
                    // re-enables both buttons and reports the failure.
                    Message message = Message.obtain();
                    message.obj = strCapturePath;
                    handler.sendMessage(message);
                } catch (IOException e) {
                    e.printStackTrace();
                    file = null;
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            tvShareWechat.setEnabled(true);
                            tvShareDown.setEnabled(true);
                            Toast.makeText(MyWifeActivity.this, "图片保存失败", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it is tied to
     * the main thread's looper and handles messages there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String msgStr = (String) msg.obj;
            // The last path segment becomes the media title; for example,
            // .../DCIM/Camera/share_img.png gives share_img.png.
            String[] split = msgStr.split("/");
            String fileName = split[split.length - 1];
            try {
                // Adds the image to the media store; a missing file is only logged, and the share
                // or toast below still runs.
                MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), msgStr, fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Asks the media scanner to index the file so it shows up in the gallery.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + msgStr)));
            if (shareType == 1)
                WxHelper.getInstance().shareSinglePictureBySystem(MyWifeActivity.this, "", "", msgStr);
            else
                Toast.makeText(MyWifeActivity.this, "图片保存到相册成功", Toast.LENGTH_LONG).show();
            // Enables again whichever button started the save.
            tvShareWechat.setEnabled(true);
            tvShareDown.setEnabled(true);
        }
    };

    /**
     * Draws the view as it is currently laid out into a new bitmap of the same size. ARGB_8888
     * takes 4 bytes per pixel, so a 1080 by 1500 view needs about 6.5 MB. A view with zero width
     * or height makes createBitmap throw.
     */
    public Bitmap createViewBitmap(View v) {
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config
                .ARGB_8888);
        // 加载bitmap到canvas中
        Canvas canvas = new Canvas(bitmap);
        // 将view画到canvas中
        v.draw(canvas);
        return bitmap;
    }


}
