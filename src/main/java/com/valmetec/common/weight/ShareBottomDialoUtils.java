/*
 * Parses a JSON string into share data and shows a four-column grid of share targets taken from
 * share_config. Tapping a target branches on its flag. WX, YQ and XCX record a type in a static
 * field and download the share image on a new thread; a Handler message then runs share(), which
 * calls WxHelper with that image. QR closes the sheet and routes through ARouter to a shop
 * provider, QQ shares at once, and LINK copies the link to the clipboard. The steps pass data only
 * through static fields (dataBean, photoUrls, bitmap, type), so each one must be set before the
 * step that reads it runs.
 */
package com.valmetec.common.weight;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.BitmapUtil;
import com.welberix.android.baseUtils.utils.SaveNetPhotoUtils;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.valmetec.common.R;
import com.valmetec.common.adapter.GoodShareAdapter;
import com.valmetec.common.bean.GsonGoodShareBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.wechathelper.callback.WxShareListener;
import com.valmetec.router.RouterCore.IShopProvider;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

/**
 * 商品弹窗：bottomsheetdialog实现底部弹窗定制
 */
public class ShareBottomDialoUtils {

    private static BottomSheetDialog bottomSheetDialog;
    /**
     * Replaced on every showShareBottomDialog call. share() reads it later, after the download has
     * finished.
     */
    private static GsonGoodShareBean.DataBean dataBean;
    private static GsonGoodShareBean.DataBean.ShareConfigBean shareConfigBean;
    /**
     * Written by the download thread and read by share(). If a download is skipped or fails, it
     * keeps its previous value, which is null before any successful download.
     */
    private static Bitmap bitmap;
    private static String photoUrls;
    private static int type;//1:微信分享链接，2朋友圈分享链接，3.小程序分享

    public static void showShareBottomDialog(Context context, String data, Bundle bundle) {
        Gson gson = new Gson();
        // The string is parsed straight into DataBean, so it must hold the DataBean object itself
        // rather than a wrapper around it.
        dataBean = gson.fromJson(data, GsonGoodShareBean.DataBean.class);
        List<GsonGoodShareBean.DataBean.ShareConfigBean> share_config = dataBean.getShare_config();
        bottomSheetDialog = new BottomSheetDialog(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_share_bottom, null);
        TextView cancle = inflate.findViewById(R.id.cancle);
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        RecyclerView recyclerView = inflate.findViewById(R.id.recyclerView);
        //默认布局管理器
        GridLayoutManager gridLayout = new GridLayoutManager(context, 4);
        //创建适配器传入集合
        GoodShareAdapter goodShareAdapter = new GoodShareAdapter(gridLayout, share_config);
        recyclerView.setLayoutManager(gridLayout);
        recyclerView.setAdapter(goodShareAdapter);
        goodShareAdapter.notifyDataSetChanged();
        goodShareAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                goShare(dataBean, position, context, bundle);
            }
        });
        bottomSheetDialog.setContentView(inflate);
        bottomSheetDialog.show();
    }

    private static void goShare(GsonGoodShareBean.DataBean dataBean, int position, Context context, Bundle bundle) {
        shareConfigBean = dataBean.getShare_config().get(position);
        // Flags are matched exactly. A flag that matches none of the branches does nothing and
        // leaves the sheet open.
        if (shareConfigBean.getFlag().equals("WX")) {
            type = 1;
            getbitmap(context, dataBean.getShare_data().getImage());
        } else if (shareConfigBean.getFlag().equals("QR")) {
            // Only this branch closes the sheet and clears the static reference before leaving for
            // another screen.
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
            // The path resolves to a provider object. When it resolves to null, the navigation
            // call is skipped.
            IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (shopProvider != null) {
                // The context is cast to Activity, so QR sharing needs an Activity context.
                shopProvider.goShareActicityT((Activity) context, bundle);
            }
        } else if (shareConfigBean.getFlag().equals("YQ")) {
            type = 2;
            getbitmap(context, dataBean.getShare_data().getImage());
        } else if (shareConfigBean.getFlag().equals("QQ")) {
            WxHelper.getInstance().ShareToQQ(context, dataBean.getShare_data().getTitle(), dataBean.getShare_data().getContent(),
                    dataBean.getShare_data().getLink(), dataBean.getShare_data().getImage());
        } else if (shareConfigBean.getFlag().equals("XCX")) {
            type = 3;
            Log.i("adadadad", "goShare: ");
            getbitmap(context, dataBean.getShare_data().getImage());
        } else if (shareConfigBean.getFlag().equals("LINK")) {
            // Copies the share link as plain text to the system clipboard and confirms with a
            // toast.
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData mClipData = ClipData.newPlainText("Label", dataBean.getShare_data().getLink());
            cm.setPrimaryClip(mClipData);
            ToastUtils.showShort("已复制链接");
        }
    }

    /**
     * 后台下载图片，完成后执行分享
     *
     * @param context
     * @param photoUrl
     */
    public static void getbitmap(Context context, String photoUrl) {
        // The Runnable takes no arguments, so the URL is handed over through this static field
        // before the thread starts.
        photoUrls = photoUrl;
        new Thread(saveFileRunnable).start();
    }

    /**
     * The no-argument Handler binds to the looper of the thread that initializes this class. Any
     * message it receives runs share(), and the message contents are ignored.
     */
    private static Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            share();
        }
    };

    private static Runnable saveFileRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                // An empty URL skips the download, but the message below is still sent.
                if (!TextUtils.isEmpty(photoUrls)) {
                    URL urlD = new URL(photoUrls);
                    //获得连接
                    InputStream is = urlD.openStream();
                    //转化为bitmap
                    bitmap = BitmapFactory.decodeStream(is);
                    //关闭连接
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Sent outside the try, so share() runs after a success, a failure or a skipped
            // download alike.
            messageHandler.sendMessage(messageHandler.obtainMessage());
        }
    };

    private static void share() {
        // type picks the target: 1 shares a link to a friend chat, 2 to the timeline and 3 as a
        // mini program. Any other value does nothing.
        if (type == 1) {
            WxHelper.getInstance().shareUrlToFriends(dataBean.getShare_data().getLink(), dataBean.getShare_data().getTitle(), bitmap, dataBean.getShare_data().getContent(), new WxShareListener() {
                @Override
                public void onSucceed() {
                    ToastUtils.showShort("分享成功");
                }

                @Override
                public void onFailed(int errorCode) {

                }
            }, "YOUR_WX_APP_ID");
        } else if (type == 2) {
            WxHelper.getInstance().shareUrlToTimeline(dataBean.getShare_data().getLink(), dataBean.getShare_data().getTitle(), bitmap, dataBean.getShare_data().getContent(), new WxShareListener() {
                @Override
                public void onSucceed() {
                    ToastUtils.showShort("分享成功");
                }

                @Override
                public void onFailed(int errorCode) {
                }
            }, "YOUR_WX_APP_ID");
        } else if (type == 3) {
            // The mini-program share scales the image to a 200 by 200 thumbnail and saves it to a
            // file, which is passed to WxHelper.
            Bitmap thumBitmap = BitmapUtil.getThumbnailsBitmap(bitmap, 200, 200);
            try {
                File file = SaveNetPhotoUtils.saveBitmapToFile(thumBitmap);
                WxHelper.getInstance().miniAppShare(dataBean.getShare_data().getLink(),"YOUR_MINI_PROGRAM_ID",
                        dataBean.getShare_data().getApplet_link(),dataBean.getShare_data().getTitle(),
                        dataBean.getShare_data().getContent(),file,"",0,
                        "YOUR_WX_APP_ID",new WxShareListener() {
                            @Override
                            public void onSucceed() {

                            }

                            @Override
                            public void onFailed(int errorCode) {

                            }
                        });
            } catch (IOException e) {
                // If saving the thumbnail throws, the error is printed and the mini-program share
                // is not sent.
                e.printStackTrace();
            }
        }
    }

    /**
     * 取消弹窗
     */
    public void dismissDialog() {
        // Does nothing if there is no sheet or it is hidden. Otherwise it closes the sheet and
        // releases the static reference.
        if (null != bottomSheetDialog && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
    }
}
