/*
 * Shows a swipeable banner of share cards, one for each image URL passed in the intent. Each card
 * carries the goods text, the stored user's avatar and nickname, and a code image fetched for a
 * mini-program path. The user can save one card or all of them as PNG files, or save the selected
 * card and send it to WeChat friends, WeChat timeline or QQ. initBanner requests the code image
 * and then builds the pages, and the page holder reports each rendered page view and tab text into
 * pages and views. onClick picks a page and calls save, which renders the page on the main thread
 * and writes the file on a worker thread. handler then registers the file with the media store
 * and, if share_style and share_position say so, dispatches the share.
 */
package com.project.module_shop.view.activity;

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
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;

import com.welberix.android.baseUtils.utils.KProgressUtil;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.SPUtils;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.ms.banner.Banner;
import com.project.module_shop.R;
import com.project.module_shop.base.CustomViewHolderScal;
import com.project.module_shop.base.ScaleTransformerMy;
import com.project.module_shop.bean.SharePageDataBean;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.bean.WeChatCodeBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.wechathelper.callback.WxShareListener;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

public class ShareActicityT extends AppCompatActivity implements View.OnClickListener {

    private Banner banner;
    private ImageView cave_all,finish;
    private ArrayList<String> imgs;
    /**
     * Rendered page views as the holder reports them; onClick indexes them with
     * select_page_position.
     */
    private ArrayList<View> pages;
    /**
     * Tab text views from the holder, shown or hidden by setOtherVISABLE.
     */
    private ArrayList<TextView> views;
    private ArrayList<SharePageDataBean> pageList;
    /**
     * Starts at 0, so the first page is the target before any swipe.
     */
    private int select_page_position =0;
    /**
     * Mini-program path sent with the code request; stays null when share_tye is not 1 to 8.
     */
    private String path;
    private GlideImageView save_one,wx,wx_quan,QQ;
    /**
     * Static, so a pending share request is shared by every instance and survives until the
     * handler consumes it; set on click, cleared after the saved file is dispatched or when
     * storage permission is missing.
     */
    private static boolean share_style = false;
    /**
     * Share target read by the handler: 1 WeChat friends, 2 WeChat timeline, 3 QQ, 0 none.
     */
    private static int share_position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_acticity_t);
        // Must run first, because it creates the views and pages lists and finds the banner that
        // initBanner configures.
        initFindView();
        initBanner();
    }

    /**
     * Reads the share extras and the stored user, builds the share path, requests the code image
     * and, once it arrives, builds one page bean for each image.
     */
    private void initBanner() {
        pageList = new ArrayList<>();
        CustomViewHolderScal customViewHolderScal = new CustomViewHolderScal();
        // Invite code from preferences, appended as the i parameter of every path.
        String code = SPUtils.getInstance().getString("CODE");
        Bundle intent = getIntent().getExtras();
        imgs = intent.getStringArrayList("imgs");
        String title_fu = intent.getString("title_fu");
        String goods_share_price = intent.getString("goods_share_price");
        String goods_name = intent.getString("goods_name");
        int share_id = intent.getInt("share_id");
        int share_tye = intent.getInt("share_tye");
        // The avatar and nickname read from this stored user are copied into every page bean.
        UserInfoBean.DataBean user = (UserInfoBean.DataBean) SPUtil.readObject(this, SPKey.SP_PERSONAL_INFO);
        String icon = user.getAvatar();
        String nickname = user.getNickname();
        // The query key depends on share_tye; for example share_tye 2 with share_id 42 gives
        // "/pages/index/main?c=42&i=" followed by the code.
        if (share_tye==1){
            path = "/pages/index/main?g=" + share_id+"&i="+code;
        }else if (share_tye==2){
            path = "/pages/index/main?c=" + share_id+"&i="+code;
        }else if (share_tye==3){
            path = "/pages/index/main?l=" + share_id+"&i="+code;
        }else if (share_tye==4){
            path = "/pages/index/main?v=" + share_id+"&i="+code;
        }else if (share_tye==5){
            path = "/pages/index/main?z=" + share_id+"&i="+code;
        }else if (share_tye==6){
            path = "/pages/index/main?s=" + share_id+"&i="+code;
        }else if (share_tye==7){
            path = "/pages/index/main?study=" + share_id+"&i="+code;
        }else if (share_tye==8){
            path = "/pages/index/main?p=" + share_id+"&i="+code;
        }
        Log.i("adasdsdsds", "initBanner: "+path);

        KProgressUtil progress = KProgressUtil.newInstance();
        progress.showProgress(this);
        // The pages are only built once this request returns, so pages and views stay empty until
        // then; on failure no pages are built and the progress dialog is dismissed.
        CommonModule.createrRetrofit()
                .requestWeChatCode(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<WeChatCodeBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        progress.dismissProgress();
                    }

                    @Override
                    public void onNext(BaseResponse<WeChatCodeBean.DataBean> result) {
                        // Every bean gets the same code image and goods text, and only the url
                        // differs, taken from imgs in order.
                        for (int i =0;imgs.size()>i;i++){
                            SharePageDataBean bean = new SharePageDataBean();
                            bean.setCode_url(result.getData().getImgPath());
                            bean.setShop_name(goods_name);
                            bean.setPrice(goods_share_price);
                            bean.setUrl(imgs.get(i));
                            bean.setTitle_fu(title_fu);
                            bean.setNick_name(nickname);
                            bean.setIcon(icon);
                            pageList.add(bean);
                        }
                        // Auto-play is off, so pages change only when the user swipes.
                        banner.setAutoPlay(false)
                                .setBannerStyle(0)
                                .setPageTransformer(true, new ScaleTransformerMy())
                                .setIndicatorGravity(6)
                                .setPages(pageList,customViewHolderScal)
                                .start();

                        progress.dismissProgress();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // The holder calls back with each page's text view and page view, and that fills views and
        // pages.
        customViewHolderScal.addOnClickBannerToSetTab(new CustomViewHolderScal.OnClickBannerToSetTab() {
            @Override
            public void OnListener(TextView view, View page) {
                views.add(view);
                pages.add(page);
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stores the position so that save_one and the share buttons act on the visible
                // page.
                select_page_position = position;
                setOtherVISABLE(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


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
    }

    /**
     * Hides the text view at the selected position and shows all others; with three views and
     * position 1, views 0 and 2 are visible and view 1 is gone.
     */
    private void setOtherVISABLE(int position) {
        for (int i =0;views.size()>i;i++){
            TextView textView = views.get(i);
            if (i!=position){
                textView.setVisibility(View.VISIBLE);
            }else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Except for save-all and close, a click needs an entry at select_page_position; with 2
        // pages and position 2 the click returns here.
        if (v.getId()!=R.id.cave_im && v.getId()!=R.id.finish && pages.size()<=select_page_position) return;
        if (v.getId()==R.id.cave_im){
            // Each call to save starts its own background write and later sends its own handler
            // message.
            for (int j = 0;pages.size()>j;j++){
                save(pages.get(j));
            }
            ToastUtils.showShort("保存成功");
        }else if (v.getId()==R.id.finish){
            banner.stopAutoPlay();
            finish();
        }else if (v.getId()==R.id.save_one){
            // Ignored if pressed before the holder has reported the selected page.
            save(pages.get(select_page_position));
            ToastUtils.showShort("保存成功");
        }else if (v.getId()==R.id.wx){
            // Sets the pending-share flags before saving, and the handler reads them when the
            // write reports back.
            share_style=true;
            share_position=1;
            save(pages.get(select_page_position));
        }else if (v.getId()==R.id.wx_quan){
            share_style=true;
            share_position=2;
            save(pages.get(select_page_position));
        }else if (v.getId()==R.id.QQ){
            share_style=true;
            share_position=3;
            save(pages.get(select_page_position));
        }
    }

    public void save(View view) {
        try {
            // Without both storage permissions nothing is saved: the save buttons are disabled and
            // permission is requested, so the user must tap again after granting. A share
            // requested here is dropped and must be requested again.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    save_one.setEnabled(false);
                    cave_all.setEnabled(false);
                share_style = false;
                share_position = 0;
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }else {
                // A random UUID name keeps each save from overwriting an earlier file.
                String imgName = UUID.randomUUID().toString();
                // Rendering happens here on the main thread; only the file write moves to the
                // worker thread.
                Bitmap viewBitmap = createViewBitmap(view);
                saveMyBitmap(imgName,viewBitmap);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the bitmap to DCIM/Camera under external storage on a new thread and posts the file
     * path to handler. On IOException the error is only printed, no message is sent, and no media
     * registration or share follows.
     */
    public void saveMyBitmap(final String bitName, final Bitmap bitmap) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String local = Environment.getExternalStorageDirectory().getPath();
                File file = new File(local + "/DCIM/Camera/" + (bitName + ".png"));
                try {
                    file.createNewFile();
                    FileOutputStream fOut = new FileOutputStream(file);
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    Message msg = Message.obtain();
                    msg.obj = file.getPath();
                    handler.sendMessage(msg);
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Created during construction on the main thread, so handleMessage runs there, and the media
     * calls, share dispatch and button updates stay off the writer thread.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String id = (String) msg.obj;
            // The last path segment becomes the media title; ".../DCIM/Camera/abc.png" gives
            // "abc.png".
            String[] split = id.split("/");
            String fileName = split[split.length - 1];
            try {
                //第一个参数为ContentResolver,第二个为保存图片的绝对路径
                MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), id, fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Asks the media scanner to index the new file through its file URI.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + id)));

            // share_position is cleared before dispatch and share_style after it, so a later plain
            // save does not share again.
            if (share_style){
                if (share_position==1){
                    share_position=0;
                    share(id);
                }else if (share_position==2){
                    share_position=0;
                    shareP(id);
                }else if (share_position==3){
                    share_position=0;
                    shareqq(id);
                }
                share_style = false;
            }
            // Re-enables the buttons that the permission branch of save disabled.
            save_one.setEnabled(true);
            cave_all.setEnabled(true);

        }
    };

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size. A view that is not laid out
     * has width or height 0, createBitmap then throws, and save catches and prints the exception.
     */
    public  Bitmap createViewBitmap(View v) {
        final Bitmap bitmap = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);

        return bitmap;
    }
    /**
     * Sends the saved image path to WeChat friends through WxHelper; the success and failure
     * callbacks do nothing.
     */
    public void share(String path){
        WxHelper.getInstance().sharePictureToFriends(path, new WxShareListener() {
            @Override
            public void onSucceed() {

            }

            @Override
            public void onFailed(int errorCode) {

            }
        }, "YOUR_WECHAT_APP_ID");
    }
    /**
     * Same as share, but posts the image to the WeChat timeline.
     */
    public void shareP(String path){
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
     * Passes the image path and this activity to WxHelper for a QQ share.
     */
    public void shareqq(String path){
        WxHelper.getInstance().shareImageToQQ(path,this);
    }
}
