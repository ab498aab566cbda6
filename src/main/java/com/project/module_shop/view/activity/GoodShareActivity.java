/*
 * Shows a product share card and lets the user share it as a saved picture or copy a text link.
 * initView fills the card from intent extras and the stored user profile, and the tabs switch
 * between the picture card and the text panel. initData requests a code image for the card
 * (skipped for share type 5) and, once storage permission is held, renders the card frame into a
 * bitmap. saveMyBitmap writes that PNG on a worker thread and posts its path to the handler. The
 * handler adds the image to the media store, then shares it or shows a saved toast depending on
 * shareType, and re-enables the three share buttons. The file field is shared between these steps:
 * button clicks reuse it when set, and otherwise disable themselves and run initData again.
 */
package com.project.module_shop.view.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.SPUtils;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.CustomTextView;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.welberix.android.libBaseCommon.https.exception.ExceptionUtil;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.GoodSharePresenter;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.api.CommonModule;
import com.valmetec.common.bean.UserInfoBean;
import com.valmetec.common.bean.WeChatCodeBean;
import com.valmetec.common.wechathelper.WxHelper;
import com.welberix.android.libBaseCommon.base.BaseApi;
import com.zhengsr.tablib.bean.TabBean;
import com.zhengsr.tablib.view.adapter.TabFlowAdapter;
import com.zhengsr.tablib.view.flow.TabFlowLayout;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * @Description:商品分享
 */
@CreatePresenterAnnotation(GoodSharePresenter.class)
public class GoodShareActivity extends BaseShopActivity<ShopContract.GoodShareView, GoodSharePresenter> implements ShopContract.GoodShareView {

    @BindView(R2.id.tabFlowLayout)
    TabFlowLayout tabLayout;
    @BindView(R2.id.tv_share_wechat)
    TextView tvShareWechat;
    @BindView(R2.id.tv_share_quan)
    TextView tvShareQuan;
    @BindView(R2.id.tv_share_down)
    TextView tvShareDown;
    @BindView(R2.id.tv_share_lian)
    TextView tvShareLian;
    @BindView(R2.id.tv_share_xiao)
    TextView tvShareXiao;
    @BindView(R2.id.fl_share_content)
    FrameLayout flShareContent;
    @BindView(R2.id.ll_share_text)
    LinearLayout llShareText;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.tv_share_price)
    TextView tv_share_price;
    @BindView(R2.id.tv_share_price_line)
    CustomTextView tv_share_price_line;
    @BindView(R2.id.tv_goods_name)
    TextView tv_goods_name;
    @BindView(R2.id.share_user_name)
    TextView share_user_name;
    @BindView(R2.id.glideImageView_code)
    GlideImageView glideImageView_code;
    @BindView(R2.id.et_text_content)
    EditText etTextContent;
    @BindView(R2.id.code_look)
    TextView code_look;
    @BindView(R2.id.tv_look_detail)
    TextView tv_look_detail;
    @BindView(R2.id.rl_content)
    RelativeLayout rl_content;

    @BindView(R2.id.id_share_title)
    TextView id_share_title;
    @BindView(R2.id.user_head)
    GlideImageView user_head;

    @BindView(R2.id.tv_goods_ping)
    TextView tv_goods_ping;
    @BindView(R2.id.inck)
    TextView inck;

    /**
     * 分享标签集合
     */
    private ArrayList<String> tab_title_list = new ArrayList<>();

    /**
     * 当前选中标签
     */
    private int tabPosition = 0;

    /**
     * Share kind read from the share_type extra. Type 3 shows the share price, type 5 hides the
     * prices and the code, and types 1 to 4 each pick a different query key in the code path.
     */
    private int sharePathType;
    /**
     * Product id from the goods_id extra; it is placed into the code path.
     */
    private int shareId;
    /**
     * PNG of the rendered card, assigned by the worker in saveMyBitmap. While it is null, the
     * share buttons start a new render instead of sharing.
     */
    private File file;
    /**
     * Button that started the current render: 1 and 2 for the two share buttons, 3 for save. The
     * handler shares the image for any value except 3.
     */
    private int shareType;
    /**
     * Path sent with the code request. It keeps this initial value when no stored CODE exists or
     * sharePathType is outside 1 to 4.
     */
    private String codePath = "QQQQQ";

    @Override
    public int setLayoutId() {
        return R.layout.shop_goods_share;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Tab order matters: onItemClick treats position 0 as the picture card and position 1 as
        // the text panel.
        tab_title_list.add("分享小程序");
        tab_title_list.add("分享二维码");

        // Style settings for the flow layout; all four margins are zero, so the items sit edge to
        // edge.
        TabBean tabBean = new TabBean();
        tabBean.tabType = 4;
        tabBean.tabItemRes = R.drawable.shape_share_bg;
        tabBean.tabClickAnimTime = 100;
        tabBean.tabMarginLeft = 0;
        tabBean.tabMarginTop = 0;
        tabBean.tabMarginRight = 0;
        tabBean.tabMarginBottom = 0;
        // Selected items use white text and the others use color_6; onItemSelectState applies the
        // same pair to each item view.
        tabLayout.setTabBean(tabBean)
                .setSelectedColor(getResources().getColor(R.color.white))
                .setUnSelectedColor(getResources().getColor(R.color.color_6))
                .setTextId(R.id.item_text);

        //设置适配器
        tabLayout.setAdapter(new TabFlowAdapter<String>(R.layout.tab_item_share, tab_title_list) {

            @Override
            public void bindView(View view, String title, int position) {
                setText(view, R.id.item_text, title);
            }

            @Override
            public void onItemSelectState(View view, boolean isSelect) {
                super.onItemSelectState(view, isSelect);
                if (isSelect) {
                    setTextColor(view, R.id.item_text, getResources().getColor(R.color.white));
                } else {
                    setTextColor(view, R.id.item_text, getResources().getColor(R.color.color_6));
                }

            }

            @Override
            public void onItemClick(View view, String bean, int position) {
                super.onItemClick(view, bean, position);
                // Stored so onViewClicked can route the two share buttons; on position 1 they only
                // show a toast.
                tabPosition = position;
                // Position 0 shows the picture card with the save button, and position 1 shows the
                // editable text with the copy-link button. The mini-program button is hidden in
                // every branch.
                if (position == 0) {
                    llShareText.setVisibility(View.GONE);
                    flShareContent.setVisibility(View.VISIBLE);
                    tvShareLian.setVisibility(View.GONE);
                    tvShareDown.setVisibility(View.VISIBLE);
                    tvShareXiao.setVisibility(View.GONE);
                } else if (position == 1) {
                    flShareContent.setVisibility(View.GONE);
                    llShareText.setVisibility(View.VISIBLE);
                    tvShareLian.setVisibility(View.VISIBLE);
                    tvShareDown.setVisibility(View.GONE);
                    tvShareXiao.setVisibility(View.GONE);
                } else if (position == 2) {
                    flShareContent.setVisibility(View.VISIBLE);
                    llShareText.setVisibility(View.GONE);
                    tvShareLian.setVisibility(View.GONE);
                    tvShareDown.setVisibility(View.VISIBLE);
                    tvShareXiao.setVisibility(View.GONE);
                }

            }
        });

        // Without extras nothing is filled in and sharePathType stays 0, so initData still
        // requests a code using the initial codePath.
        if (getIntent().getExtras() != null) {
            sharePathType = getIntent().getExtras().getInt("share_type");
            shareId = getIntent().getExtras().getInt("goods_id");
            String goodsImgUrl = getIntent().getExtras().getString("goods_img");
            String goodsName = getIntent().getExtras().getString("goods_name");
            String goodsPrice = getIntent().getExtras().getString("goods_price");
            String linePrice = getIntent().getExtras().getString("goods_line_price");
            String goods_share_price = getIntent().getExtras().getString("goods_share_price");
            String goods_title = getIntent().getExtras().getString("goods_title");
            int share_price = getIntent().getExtras().getInt("share_price");
            String pingjia = getIntent().getExtras().getString("pingjia");

            // The stored profile may be null when none was saved, so each use below is guarded.
            UserInfoBean.DataBean data = (UserInfoBean.DataBean) SPUtil.readObject(GoodShareActivity.this, SPKey.SP_PERSONAL_INFO);
            //加载图片
            glideImageView.load(goodsImgUrl);
            tv_goods_name.setText(goodsName);
            id_share_title.setText(goods_title);
            if (data != null) {
                user_head.loadCircle(data.getAvatar());
            }

            tv_goods_ping.setText(pingjia);
            if (data != null) {
                inck.setText(data.getNickname());
            }

            //设置商品现在价格
            if (sharePathType == 3) {
                // Type 3 shows the goods_share_price extra; every other type shows goods_price.
                tv_share_price.setText("¥ " + goods_share_price);
            } else {
                tv_share_price.setText("¥ " + goodsPrice);
            }
            //设置oldPrice原价
            if (linePrice != null && !linePrice.isEmpty()) {
                tv_share_price_line.setText("¥ " + linePrice);
                // Passes index 1 and the full text length to the custom view's delete-line
                // setting; for "¥ 99" that is 1 and 4.
                tv_share_price_line.setCTDeleteLines(1, tv_share_price_line.getText().length());
            } else {
                // INVISIBLE rather than GONE keeps the view's space, so the rest of the card does
                // not shift.
                tv_share_price_line.setVisibility(View.INVISIBLE);
            }

            UserInfoBean.DataBean dataBean = (UserInfoBean.DataBean) SPUtil.readObject(GoodShareActivity.this, SPKey.SP_PERSONAL_INFO);
            if (dataBean != null) {
                //用户信息不能为null
                if (dataBean.getTruename() != null) {
                    String name = dataBean.getTruename();
                    share_user_name.setText("来自" + name + "的分享");
                } else if (dataBean.getNickname() != null) {
                    String niceName = dataBean.getNickname();
                    share_user_name.setText("来自" + niceName + "的分享");
                }
            }

            // Type 5 hides both prices and the code area, and initData also skips the code request
            // for this type.
            if (sharePathType == 5) {
                tv_share_price.setVisibility(View.INVISIBLE);
                tv_share_price_line.setVisibility(View.INVISIBLE);
                glideImageView_code.setVisibility(View.INVISIBLE);
                code_look.setVisibility(View.INVISIBLE);
                tv_look_detail.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void initData() {
        // Only types other than 5 get a code image, matching the views hidden in initView.
        if (sharePathType != 5) {     // sharePathType!=5
            requestWeChatCode();
        }

        //保存图片
        try {
            // Both read and write permission must already be granted to render here. Otherwise the
            // request with code 1 is answered in onRequestPermissionsResult, which renders there.
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                // createViewBitmap needs a laid-out view. A zero width or height makes
                // Bitmap.createBitmap throw IllegalArgumentException, which lands in the catch
                // below.
                saveMyBitmap("share_img", createViewBitmap(flShareContent));
            } else {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestWeChatCode() {
        // The stored CODE value goes into the i parameter; a null value leaves codePath unchanged.
        String openId = SPUtils.getInstance().getString("CODE");
        if (openId != null) {
            // Each type uses its own query key for the product id. For example, type 2 with id 15
            // and stored value abc gives /pages/index/main?l=15&i=abc.
            if (sharePathType == 1) {
                codePath = "/pages/index/main?c=" + shareId + "&i=" + openId;
            } else if (sharePathType == 2) {
                codePath = "/pages/index/main?l=" + shareId + "&i=" + openId;
            } else if (sharePathType == 3) {
                codePath = "/pages/index/main?g=" + shareId + "&i=" + openId;
            } else if (sharePathType == 4) {
                codePath = "/pages/index/main?v=" + shareId + "&i=" + openId;
            }
        }
        // The request runs on the io scheduler and delivers results on the main thread, so onNext
        // can update the image view directly.
        CommonModule.createrRetrofit().requestWeChatCode(codePath).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<WeChatCodeBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse<WeChatCodeBean.DataBean> weChatCodeBeanBaseResponse) {
                        // Loads the returned image path into the card's code view.
                        glideImageView_code.load(weChatCodeBeanBaseResponse.getData().getImgPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Maps the error to a code. Only BE_OVERDUE is acted on, by posting an
                        // http_state event on the event bus; every other error ends here.
                        int code = ExceptionUtil.exceptionHandler(e);
                        if (code == BaseApi.BE_OVERDUE) {
                            EventBusUtil.sendEvent(new MessageEvent<>("http_state", BaseApi.BE_OVERDUE));
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void refreshGoodShare() {
    }

    @OnClick({R2.id.tv_share_wechat, R2.id.tv_share_quan, R2.id.tv_share_down, R2.id.tv_share_lian, R2.id.tv_share_xiao, R2.id.iv_back})
    public void onViewClicked(View view) {
        // On the text tab the two share buttons only toast. On the card tab they share the stored
        // file, or, while none exists, disable themselves and run initData, whose handler shares
        // once the file is written.
        if (view.getId() == R.id.iv_back) {
            finish();
        } else if (view.getId() == R.id.tv_share_wechat) {
            if (tabPosition == 1) {
                ToastUtils.showShort("分享链接");
            } else {
                // shareType is set before initData runs, so the handler knows whether to share or
                // only confirm the save.
                shareType = 1;
                if (file == null) {
                    // Stays disabled until the handler or a permission denial re-enables it, which
                    // blocks repeat taps during a render.
                    tvShareWechat.setEnabled(false);
                    initData();
                } else {
                    WxHelper.getInstance().shareSinglePictureBySystem(this, "", "", file.getPath());
                }

            }
        } else if (view.getId() == R.id.tv_share_quan) {
            if (tabPosition == 1) {
                ToastUtils.showShort("分享链接");
            } else {
                shareType = 2;
                if (file == null) {
                    tvShareQuan.setEnabled(false);
                    initData();
                } else {
                    WxHelper.getInstance().shareSinglePictureBySystem(this, "", "", file.getPath());
                }
            }
        } else if (view.getId() == R.id.tv_share_down) {
            // Save mode: the handler only shows a toast for type 3, and an already existing file
            // just gets a toast here.
            shareType = 3;
            if (file == null) {
                tvShareDown.setEnabled(false);
                initData();
            } else {
                Toast.makeText(this, "图片已保存", Toast.LENGTH_LONG).show();
            }

        } else if (view.getId() == R.id.tv_share_lian) {
            //获取剪贴板管理器：
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
// 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("Label", etTextContent.getText().toString().trim());
// 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            // The trimmed text of the edit field was already copied as plain text above; this
            // toast only confirms it.
            ToastUtils.showShort("已复制链接");
        } else if (view.getId() == R.id.tv_share_xiao) {

        }
    }

    //获取到权限的回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Request code 1 is the one initData uses. Only the first result is checked, which is
        // READ_EXTERNAL_STORAGE given the order in which they were requested.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        saveMyBitmap("share_img", createViewBitmap(flShareContent));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On denial, the buttons disabled by onViewClicked are re-enabled so the user
                    // can try again.
                    tvShareWechat.setEnabled(true);
                    tvShareQuan.setEnabled(true);
                    tvShareDown.setEnabled(true);
                    Toast.makeText(this, "请先开启读写权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Bound to the looper of the thread that creates the activity, so it can touch views after the
     * worker in saveMyBitmap posts the file path as msg.obj.
     */
    Handler handler = new Handler() {
        @SuppressLint({"WrongConstant", "StringFormatInvalid"})
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            String file = (String) msg.obj;
            // The last path segment plus the current date text becomes the media title; for
            // example, .../DCIM/Camera/share_img.png yields share_img.png followed by the date.
            String[] file_split = file.split("/");
            String txt = file_split[file_split.length - 1];
            try {
                // Copies the file into the media store. A missing file is only logged, and the
                // flow still goes on to share.
                MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), file, txt + Calendar.getInstance().getTime(), null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            //  通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file)));

            // Buttons 1 and 2 share, while save (3) toasts. shareType is still 0 when the render
            // came from the first initData call, so that case also takes the share branch.
            if (shareType != 3) {
                WxHelper.getInstance().shareSinglePictureBySystem(GoodShareActivity.this, "", "", file);
            } else {
                Toast.makeText(GoodShareActivity.this, "图片保存到相册成功", Toast.LENGTH_LONG).show();
            }
            // Re-enables all three buttons, whichever one started the render.
            tvShareWechat.setEnabled(true);
            tvShareQuan.setEnabled(true);
            tvShareDown.setEnabled(true);
        }
    };

    /**
     * 保存bitmap到本地
     *
     * @param bitName
     * @param mBitmap
     */
    public void saveMyBitmap(final String bitName, final Bitmap mBitmap) {
        // File writing runs off the main thread, and the result goes back through handler because
        // views may only be touched on the main thread.
        new Thread(new Runnable() {
            @SuppressLint("WrongConstant")
            @Override
            public void run() {
                String storagePath = Environment.getExternalStorageDirectory().getPath();
                // The fixed name means each render overwrites the same PNG in the external
                // DCIM/Camera folder.
                file = new File(storagePath + "/DCIM/Camera/" + bitName + ".png");
                try {
                    file.createNewFile();
                    FileOutputStream fOut = new FileOutputStream(file);
                    // For PNG, which is lossless, the quality value of 100 is ignored.
                    mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    // The message carries the path string, which handleMessage casts back from
                    // msg.obj.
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
     * Draws the view into a new ARGB_8888 bitmap of its current size at 4 bytes per pixel; for
     * example, 1080 by 1500 pixels needs about 6.5 MB.
     */
    public Bitmap createViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(),
                v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }
}
