/*
 * Shows a swipeable banner of poster images and lets the user save or share them. Intent extras
 * choose one of three poster sources: coupon posters for a roll id, a mother's-day set, or invite
 * posters tied to the stored CODE. Each loader fills `model` and `pageList` and starts the banner.
 * The view holder's callback collects each page's cover TextView and page view into `views` and
 * `pages` at matching indices. In coupon and invite mode, selecting a page refetches that page's
 * poster into its ImageView. Save and share render the current page to a PNG on a worker thread,
 * then `handler` registers the file with the media store and, when a share was requested,
 * dispatches it to WeChat friends, WeChat timeline or QQ.
 */
package com.valmetec.module_my.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.welberix.android.baseUtils.utils.SPUtils;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.https.widget.LoadingDialog;
import com.ms.banner.Banner;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.wechathelper.callback.WxShareListener;
import com.valmetec.module_my.R;
import com.valmetec.module_my.adapter.CoustomViewHolderInVide;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.base.GsonModule;
import com.valmetec.module_my.base.ScaleTransformerMy;
import com.valmetec.module_my.module.InvitePersonBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MyInvitePeopleActivity extends AppCompatActivity implements View.OnClickListener {
    private Banner banner;
    private ImageView cave_all;
    /**
     * Passed to `banner.setPages`; its `OnClickBannerToSetTab` callback, registered in
     * `initFindView`, is the only thing that fills `views` and `pages`.
     */
    private CoustomViewHolderInVide coustomViewHolderInVide;

    private GlideImageView save_one;
    private GlideImageView wx;
    private GlideImageView wx_quan;
    private GlideImageView QQ;
    private ImageView finish;
    /**
     * Assigned only in `initDataPeople` and reused by `onXinren` for every page request; in coupon
     * and mother's-day mode it stays null.
     */
    private String codePath;
    /**
     * Poster list from the last successful load. Indices match banner positions because `pageList`
     * is built from it in the same order, so `model.get(position)` gives the id for the selected
     * page.
     */
    private List<InvitePersonBean.DataBean.ModelBean> model;
    /**
     * Cover TextViews, one per page as the holder reports them; `setOtherVISABLE` hides the one at
     * the selected index and shows the rest.
     */
    private ArrayList<TextView> views;
    /**
     * Page views in the holder's report order; loaders cast them to ImageView, and save/share
     * index them by `select_page_position`.
     */
    private ArrayList<View> pages;

    /**
     * Index into `pages` used by save_one and the three share buttons. It starts at 0 and changes
     * only in `onPageSelected` (mother's-day mode) or when a per-page load returns data.
     */
    private int select_page_position = 0;
    /**
     * Image URLs handed to the banner, one per `model` entry.
     */
    private ArrayList<String> pageList = new ArrayList<>();
    /**
     * True whenever the extras contain a "name" key, whatever its value; it is checked before
     * `isMothersDay` both here and in `onPageSelected`.
     */
    private boolean isCouPon = false;
    /**
     * Roll id sent with both coupon poster requests.
     */
    private String mID;
    private boolean isMothersDay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite);
        Intent intent = getIntent();
        // With no extras all three fields keep their defaults, so the invite-people loader runs.
        if (intent.getExtras() != null) {
            isCouPon = intent.getExtras().containsKey("name");
            mID = intent.getStringExtra("getUser_roll_id");
            isMothersDay = intent.getBooleanExtra("isMothersDay",false);
        }
        initFindView();
        initData();
    }

    private void initFindView() {
        views = new ArrayList<>();
        pages = new ArrayList<>();
        banner = findViewById(R.id.banner);
        cave_all = findViewById(R.id.cave_im);
        finish = findViewById(R.id.finish);
        save_one = findViewById(R.id.save_one);
        wx = findViewById(R.id.wx);
        wx_quan = findViewById(R.id.wx_quan);
        QQ = findViewById(R.id.QQ);
        cave_all.setOnClickListener(this);
        finish.setOnClickListener(this);

        save_one.setOnClickListener(this);
        wx.setOnClickListener(this);
        wx_quan.setOnClickListener(this);
        QQ.setOnClickListener(this);


        // Created and given its callback before `initData`, so pages built during `setPages` are
        // already recorded into `views` and `pages`.
        coustomViewHolderInVide = new CoustomViewHolderInVide();

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Same priority order as `initData`, so the per-page reload uses the same source
                // that filled the banner.
                if(isCouPon){
                    onCouPonShare(position);
                }else if(isMothersDay){
                    // mother's day posters are not reloaded per page
                    select_page_position = position;
                }else{
                    onXinren(position);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        coustomViewHolderInVide.addOnClickBannerToSetTab(new CoustomViewHolderInVide.OnClickBannerToSetTab() {
            @Override
            public void OnListener(TextView imageCover, View view) {
                // The cover and page are appended together, which keeps `views.get(i)` and
                // `pages.get(i)` describing the same page.
                views.add(imageCover);
                pages.add(view);
            }
        });
    }

    /**
     * Fetches the coupon poster for roll `mID` and the selected model's id, then draws it into
     * that page's ImageView. Covers are switched before the request, so they change even if it
     * fails. On a null body the dialog closes and `select_page_position` keeps its old value.
     */
    private void onCouPonShare(int position) {
        int id = model.get(position).getId();
        setOtherVISABLE(position);
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        // On error the observer closes the loading dialog shown just above.
        BaseModule.createrRetrofit().getRollPoster(mID,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<InvitePersonBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<InvitePersonBean.DataBean> dataBeanBaseResponse) {
                        if (dataBeanBaseResponse == null || dataBeanBaseResponse.getData() == null) {
                            loadingDialog.dismiss();
                            return;
                        }
                        // Updated only after data arrives. For example, swiping from page 0 to 2
                        // with a failed request leaves save and share targeting page 0.
                        select_page_position =position;
                        // The cast assumes the holder reported an ImageView as the page view.
                        ImageView imageView = (ImageView) pages.get(position);
                        Glide.with(MyInvitePeopleActivity.this).load(dataBeanBaseResponse.getData().getPath())
                                .centerCrop().into(imageView);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }


    /**
     * Invite-mode counterpart of `onCouPonShare`: same flow, but the request carries the model id
     * and the `codePath` built in `initDataPeople`.
     */
    private void onXinren(int position) {
        int id = model.get(position).getId();
        setOtherVISABLE(position);
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        BaseModule.createrRetrofit().getNextInvitePersonImages(id, codePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<InvitePersonBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<InvitePersonBean.DataBean> dataBeanBaseResponse) {
                        if (dataBeanBaseResponse == null || dataBeanBaseResponse.getData() == null) {
                            loadingDialog.dismiss();
                            return;
                        }
                        select_page_position =position;
                        ImageView imageView = (ImageView) pages.get(position);
                        Glide.with(MyInvitePeopleActivity.this).load(dataBeanBaseResponse.getData().getPath())
                                .centerCrop().into(imageView);
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * One loading dialog is shared by the chosen loader, which dismisses it on success or on error.
     */
    private void initData() {

        // Created here and passed down, so the chosen loader's callbacks own dismissing it.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        if (isCouPon) {
            initDataCoupon(loadingDialog);
        }else if(isMothersDay){
            initMothersDay(loadingDialog);
        } else {
            initDataPeople(loadingDialog);
        }

    }

    /**
     * Loads the mother's-day poster set and configures the banner once. Page changes in this mode
     * only move `select_page_position`, without refetching.
     */
    private void initMothersDay(LoadingDialog loadingDialog) {
        GsonModule.createrRetrofit().getMothersData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<InvitePersonBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<InvitePersonBean.DataBean> dataBeanBaseResponse) {
                        if(dataBeanBaseResponse == null || dataBeanBaseResponse.getData() == null){
                            loadingDialog.dismiss();
                            return;
                        }
                        // Replaces any previous list, so later `model.get(position)` calls refer
                        // to this response.
                        model = dataBeanBaseResponse.getData().getModel();
                        // An empty model list leaves nothing to show, so the dialog is closed.
                        if (model.isEmpty()) {
                            loadingDialog.dismiss();
                            return;
                        }
                        // Example: model [A, B, C] with data path P becomes [A with bg P, B, C].
                        // Removing and re-inserting at 0 keeps the order, so pageList becomes [P,
                        // B.bg, C.bg].
                        InvitePersonBean.DataBean.ModelBean modelBean = model.get(0);
                        model.remove(0);
                        modelBean.setBg_image(dataBeanBaseResponse.getData().getPath());
                        model.add(0, modelBean);

                        // `add(i, ...)` inserts at index i. Starting from an empty `pageList`,
                        // this yields the same order as `model`.
                        for (int i = 0; model.size() > i; i++) {
                            pageList.add(i, model.get(i).getBg_image());
                        }


                        // Autoplay is off, so pages change only when the user swipes, which is
                        // what drives `onPageSelected`.
                        banner.setAutoPlay(false)
                                .setBannerStyle(0)
                                .setPageTransformer(true, new ScaleTransformerMy())
                                .setIndicatorGravity(6)
                                .setPages(pageList, coustomViewHolderInVide).start();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads coupon posters for roll `mID` through `GsonModule` and sets up the banner the same way
     * as the other two loaders.
     */
    private void initDataCoupon(LoadingDialog loadingDialog) {
        GsonModule.createrRetrofit().getRollPoster(mID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<InvitePersonBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<InvitePersonBean.DataBean> dataBeanBaseResponse) {
                        if (dataBeanBaseResponse == null || dataBeanBaseResponse.getData() == null) {
                            loadingDialog.dismiss();
                            return;
                        }
                        model = dataBeanBaseResponse.getData().getModel();
                        if (model.isEmpty()) {
                            loadingDialog.dismiss();
                            return;
                        }
                        InvitePersonBean.DataBean.ModelBean modelBean = model.get(0);
                        model.remove(0);
                        modelBean.setBg_image(dataBeanBaseResponse.getData().getPath());
                        model.add(0, modelBean);

                        for (int i = 0; model.size() > i; i++) {
                            pageList.add(i, model.get(i).getBg_image());
                        }


                        banner.setAutoPlay(false)
                                .setBannerStyle(0)
                                .setPageTransformer(true, new ScaleTransformerMy())
                                .setIndicatorGravity(6)
                                .setPages(pageList, coustomViewHolderInVide).start();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the invite path from the stored CODE and loads the first poster set through
     * `BaseModule`. For example, code "abc" gives "/pages/index/main?i=abc", which `onXinren`
     * later reuses for each page.
     */
    private void initDataPeople(LoadingDialog loadingDialog) {

        String code = SPUtils.getInstance().getString("CODE");
        codePath = "/pages/index/main?i=" + code;
        BaseModule.createrRetrofit().getInvitePersonImages(codePath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<InvitePersonBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<InvitePersonBean.DataBean> dataBeanBaseResponse) {
                        // Like the other two loaders, this one returns early when the body or data
                        // is null.
                        if (dataBeanBaseResponse == null || dataBeanBaseResponse.getData() == null) {
                            loadingDialog.dismiss();
                            return;
                        }
                        model = dataBeanBaseResponse.getData().getModel();
                        if (model.isEmpty()) {
                            loadingDialog.dismiss();
                            return;
                        }
                        InvitePersonBean.DataBean.ModelBean modelBean = model.get(0);
                        model.remove(0);
                        modelBean.setBg_image(dataBeanBaseResponse.getData().getPath());
                        model.add(0, modelBean);

                        for (int i = 0; model.size() > i; i++) {
                            pageList.add(i, model.get(i).getBg_image());
                        }


                        banner.setAutoPlay(false)
                                .setBannerStyle(0)
                                .setPageTransformer(true, new ScaleTransformerMy())
                                .setIndicatorGravity(6)
                                .setPages(pageList, coustomViewHolderInVide).start();
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Dispatches by view id. The three share buttons only set the share target and call `save`;
     * the actual share happens in `handler` once the PNG is written.
     */
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.cave_im) {
            // Each `save` call starts its own writer thread and posts its own message, so every
            // page becomes a separate file and media-store entry.
            for (int i = 0; pages.size() > i; i++) {
                save(pages.get(i));
            }
            // Shown as soon as the writes are queued, before any file has been written.
            ToastUtils.showShort("保存成功");
        } else if (view.getId() == R.id.finish) {
            // Autoplay is stopped before finishing so the banner does not keep paging.
            banner.stopAutoPlay();
            this.finish();
        } else if (view.getId() == R.id.save_one) {
            save(pages.get(select_page_position));
            ToastUtils.showShort("保存成功");
        } else if (view.getId() == R.id.wx) {

            // Set before `save` so `handler`, which runs after the file exists, knows the target:
            // 1 WeChat friends, 2 timeline, 3 QQ.
            share_style = true;
            share_position = 1;
            save(pages.get(select_page_position));
        } else if (view.getId() == R.id.wx_quan) {
            share_style = true;
            share_position = 2;
            save(pages.get(select_page_position));
        } else if (view.getId() == R.id.QQ) {
            share_style = true;
            share_position = 3;
            save(pages.get(select_page_position));

        }
    }

    private String imgUrl;
    private ArrayList<String> imgs;
    private String path;
    private File file;

    /**
     * When both storage permissions are granted (0 is PERMISSION_GRANTED), renders the view and
     * writes it under a random name. Otherwise it disables save_one and cave_all and requests both
     * permissions with request code 1. Exceptions, including `createBitmap` rejecting a zero-sized
     * view, are caught and printed.
     */
    public void save(View view) {
        try {
            if (ActivityCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0 && ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                // A random UUID per call keeps "save all" from overwriting earlier pages' files.
                String imgName = UUID.randomUUID().toString();
                Bitmap bitmap = createViewBitmap(view);
                saveMyBitmap(imgName, bitmap);
            } else {
                save_one.setEnabled(false);
                cave_all.setEnabled(false);

                //请求判断权限
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Writes the bitmap as a PNG under DCIM/Camera in external storage on a new thread (the 100
     * quality hint has no effect for PNG). It posts the path to `handler` only after the stream is
     * closed. On IOException nothing is posted, so no media-store insert, share or button
     * re-enable follows.
     */
    public void saveMyBitmap(final String bitName, final Bitmap bitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String filePath = Environment.getExternalStorageDirectory().getPath();
                File file = new File(filePath + "/DCIM/Camera/" + bitName + ".png");
                try {
                    file.createNewFile();
                    FileOutputStream fOut = new FileOutputStream(file);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);

                    fOut.flush();
                    fOut.close();
                    Message msg = Message.obtain();
                    // Only `obj` is used; `handler` reads it back as the file path.
                    msg.obj = file.getPath();
                    handler.sendMessage(msg);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();


    }

    /**
     * Created with the no-arg constructor during activity construction, so it binds to the main
     * looper. Its work therefore runs on the UI thread after each file write.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String str = (String) msg.obj;
            // The last path segment becomes the media-store title, e.g. ".../DCIM/Camera/abc.png"
            // gives "abc.png".
            String[] split1 = str.split("/");
            String imgName = split1[split1.length - 1];
            try {
                MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(),
                        str, imgName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            //保存图片后发送广播通知更新数据库
            Uri uri = Uri.parse("file://" + str);
            // A media scan for the written file, separate from the `insertImage` copy above.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            // Both flags are cleared after dispatch, so a later plain save does not share again.
            if (share_style) {
                if (share_position == 1) {
                    share_position = 0;
                    share(str);
                } else if (share_position == 2) {
                    share_position = 0;
                    shareP(str);
                } else if (share_position == 3) {
                    share_position = 0;
                    shareqq(str);
                }
                share_style = false;
            }
            // Re-enables the buttons that `save` disables while permissions are being requested.
            save_one.setEnabled(true);
            cave_all.setEnabled(true);
        }
    };

    /**
     * Draws the view at its current laid-out size into an ARGB_8888 bitmap. A view that has not
     * been laid out (width or height 0) makes `createBitmap` throw, which `save` catches.
     */
    public Bitmap createViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Static, so the share request is shared across instances. `onClick` sets it and `handler`
     * reads and resets it.
     */
    private static int share_position = 0;
    private static boolean share_style = false;

    /**
     * Sends the saved file to a WeChat friend; both listener callbacks are empty, so the result is
     * not reported.
     */
    public void share(String picFile) {
        WxHelper.getInstance().sharePictureToFriends(picFile, new WxShareListener() {
            @Override
            public void onSucceed() {
            }

            @Override
            public void onFailed(int errorCode) {
            }
        }, "YOUR_WECHAT_APP_ID");
    }

    public void shareP(String path) {
        WxHelper.getInstance().sharePictureToTimeline(path, new WxShareListener() {
            @Override
            public void onSucceed() {
            }

            @Override
            public void onFailed(int errorCode) {
            }
        }, "YOUR_WECHAT_APP_ID");
    }

    /**
     * Passes the file path and this activity to `WxHelper`'s QQ image share.
     */
    public void shareqq(String path) {
        WxHelper.getInstance().shareImageToQQ(path, this);
    }

    /**
     * Shows every cover except the one at `position`. For example, with 3 covers and position 1,
     * covers 0 and 2 become visible and 1 is hidden. A position outside the list hides none.
     */
    private void setOtherVISABLE(int position) {
        for (int i = 0; views.size() > i; i++) {
            TextView textView = views.get(i);
            if (i != position) {
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }
}
