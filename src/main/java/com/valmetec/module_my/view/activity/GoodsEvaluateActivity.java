/*
 * Shows one ordered item and collects a review for it: three star ratings, a required text and up
 * to three photos. The order item arrives through a sticky event, and initData fills the header
 * from it. Each picked photo starts uploading at once and reserves a slot in imageSlots, in the
 * same order as the image box. Submit waits until every slot has a URL, joins the URLs with commas
 * and posts the review. The screen closes when the reply code is 1.
 */
package com.valmetec.module_my.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.StarRatingBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.bean.MyOrderBean;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.module.MyEvaluationBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class GoodsEvaluateActivity extends BaseActivity {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R2.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R2.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.starBar1)
    StarRatingBar starBar1;
    @BindView(R2.id.starBar2)
    StarRatingBar starBar2;
    @BindView(R2.id.starBar3)
    StarRatingBar starBar3;
    @BindView(R2.id.et_content_ping)
    EditText etContentPing;
    @BindView(R2.id.zz_image_box)
    ZzImageBox zzImageBox;
    @BindView(R2.id.goods_type)
    TextView goods_type;
    /**
     * No code here changes this value, so the overall score sent is always "5".
     */
    private String zongPing = "5";
    /**
     * If the user never touches a bar, its score is sent as "5".
     */
    private String statBarOne = "5";
    private String statBarTwo = "5";
    private String statBarThree = "5";
    private MyOrderBean.DataBean.ListBean goodBean;

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveStickyEvent(MessageEvent messageEvent) {
        // Events with any other code leave goodBean unchanged and are still passed on to the base
        // class.
        if (messageEvent.getCode().equals("good_order_detail")) {
            // If no matching event arrives, goodBean stays null, so initData shows nothing and
            // submit returns without a message.
            goodBean = (MyOrderBean.DataBean.ListBean) messageEvent.getData();
        }
        super.receiveStickyEvent(messageEvent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_goods_evaluate;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBar.setTransparent(this);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myTitleBar.setTitle("评价订单");
        myTitleBar.setImmersive(true);
        initLister();
    }

    private void initLister() {
        starBar1.setOnStarChangeListener(new StarRatingBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                // The cast truncates the rating, so 3.5 stars is stored as "3".
                statBarOne = ((int) mark) + "";
            }
        });
        starBar2.setOnStarChangeListener(new StarRatingBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                statBarTwo = ((int) mark) + "";
            }
        });
        starBar3.setOnStarChangeListener(new StarRatingBar.OnStarChangeListener() {
            @Override
            public void onStarChange(float mark) {
                statBarThree = ((int) mark) + "";
            }
        });

        zzImageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String realUrl, String realPath, int realType, ImageView imageView, String tag) {

            }

            @Override
            public void onDeleteClick(int position, String realUrl, String realPath, int realType, String tag) {
                // The box and the slot list are trimmed on their own; each box position has a
                // slot that its upload fills later, so dropping the slot drops its URL as well.
                if (position < zzImageBox.getCount()) {
                    zzImageBox.removeImage(position);
                }
                if (position < imageSlots.size()) {
                    imageSlots.remove(position);
                }
            }

            @Override
            public void onAddClick() {

                // Passes 3 to the picker, the same limit the callback enforces against the box.
                ImageSelectUtil.getInstance().getImageList(getThis(), 3, new ImageSelectUtil.BackUpImageListener() {
                    @Override
                    public void getImages(List<String> list) {
                        // 多图片回调
                        if (zzImageBox.getCount() == 3) {
                            ToastUtils.showShort("最多添加三张图片");
                            return;
                        }
                        // Only the free places are filled. For example, with 1 image in the box
                        // and 4 picked, free is 2, so the first two are added and the rest are
                        // ignored.
                        int free = 3 - zzImageBox.getCount();
                        for (int i = 0; i < list.size() && i < free; i++) {
                            zzImageBox.addImage(list.get(i));
                            // Each image gets its slot now, so slot indexes match the box
                            // positions used in onDeleteClick whatever order uploads finish in.
                            final String[] slot = new String[1];
                            imageSlots.add(slot);
                            // The upload is asynchronous. If the image is deleted first, its slot
                            // array is no longer in imageSlots, so the late URL is written to an
                            // array that is never read.
                            ImageLoadUtil.getInstance().uploadFile(getThis(), list.get(i), new ImageLoadUtil.UploadImageListener() {
                                @Override
                                public void getImages(String s, String url) {
                                    // Only the url argument is kept. The first argument is
                                    // ignored.
                                    slot[0] = url;
                                }
                            });
                        }

                    }
                });
            }
        });
    }

    /**
     * Rebuilt from imageSlots on every submit, so it holds only the URLs of the current images.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Holds one single-element array per image, in box order. An element stays null until its
     * upload callback runs.
     */
    private final List<String[]> imageSlots = new ArrayList<>();

    @Override
    protected void initData() {
        if (goodBean != null) {
            // The goods images come as a comma-separated list and only the first one is shown. For
            // example, "a.jpg,b.jpg" loads "a.jpg".
            if (!goodBean.getGoods().getImages().isEmpty()){
                String[] str = goodBean.getGoods().getImages().split(",");
                glideImageView.load(str[0],R.drawable.my_info_bg,5);
            }
            tvGoodsPrice.setText("¥ " + goodBean.getGoods().getTotal_price());
            tvGoodsName.setText(goodBean.getGoods().getGoods_name());
            tvGoodsNum.setText("x " + goodBean.getGoods().getTotal_num());
            goods_type.setText(goodBean.getGoods().getSpec_name());
        }
    }

    /**
     * Rebuilt on every submit attempt, so a failed request followed by a retry never repeats URLs.
     */
    String imagess = "";

    /**
     * zz_image_box also routes taps here, but only the submit button id is acted on, so a tap on
     * the box does nothing in this method.
     */
    @OnClick({R2.id.btn_ping_submit, R2.id.zz_image_box})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_ping_submit) {
            // Reads the stored user id with -1 as the default passed in, and casts the result to
            // int.
            int userId = (int) SPUtil.get(GoodsEvaluateActivity.this, SPKey.SP_USER_ID, -1);
            if (goodBean == null) {
                return;
            }
            if (etContentPing.getText().toString().trim().isEmpty()) {
                ToastUtils.showShort("请填写内容");
                return;
            }
            images.clear();
            // A single unfinished upload blocks the whole submit. Nothing partial is sent, and the
            // user has to tap again later.
            for (String[] slot : imageSlots) {
                if (slot[0] == null) {
                    ToastUtils.showShort("图片上传中，请稍候");
                    return;
                }
                images.add(slot[0]);
            }
            imagess = "";
            // Each URL is followed by a comma, so two images give "u1,u2,". With no images the
            // string stays "".
            if (images != null && images.size() > 0) {
                for (int i = 0; i < images.size(); i++) {
                    imagess += images.get(i) + ",";
                }
            }

            // The request runs on an IO thread and its result is delivered on the main thread, so
            // the callbacks below can touch views and finish the activity.
            BaseModule.createrRetrofit()
                    .requestGoodsComment(goodBean.getOrder_id(),
                            userId,
                            etContentPing.getText().toString().trim(),
                            zongPing,
                            statBarOne,
                            statBarTwo,
                            statBarThree,
                            imagess)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<MyEvaluationBean.DataBean>>() {

                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseResponse<MyEvaluationBean.DataBean> myEvaluationBean) {
                            // Any other code leaves the screen open with no message.
                            if (myEvaluationBean != null && myEvaluationBean.getCode() == 1) {
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Transport or parsing failures show the exception message as a toast.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        }
    }

    /**
     * Used inside the anonymous listeners, where plain this would refer to the listener rather
     * than the activity.
     */
    public GoodsEvaluateActivity getThis() {
        return this;
    }
}
