/*
 * Builds and sends an after-sale request for one pickup order. initData reads the order bean,
 * fills the goods summary, builds one or two tabs and loads the reason list. The selected tab sets
 * refundType and decides whether the photo area shows. Each photo is uploaded as soon as it is
 * added to the image box, and three parallel lists ensure that a deleted photo is left out of the
 * result even when its upload finishes later. Submitting needs a chosen reason and every upload
 * finished; on any non-null response it opens DeliveryDetailes and closes this screen.
 */
package com.valmetec.module_my.view.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseModule;
import com.valmetec.module_my.contract.GloubleUtils;
import com.valmetec.module_my.module.DeliverySerOrderBean;
import com.valmetec.module_my.module.RefundSubmitBean;
import com.valmetec.module_my.module.RefundTypeBean;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.base.BaseActivity;
import com.welberix.android.libBaseCommon.base.BaseResponse;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 自提订单申请售后
 * After-sale request of a pickup order. ApplyRefultActicity passes the order as "Deliverybean"
 * (DeliverySerOrderBean) and the chosen kind as "typeTab": 1 refund only, 0 return and refund;
 * the return tab exists only when the bean allows returns (showTuihuo). Returns carry up to three
 * photos. After the submit the order's after-sale detail opens.
 */
public class GoodsMentionApplyActivity extends BaseActivity {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.tv_goods_name)
    TextView tvGoodsName;
    @BindView(R2.id.tv_goods_attr)
    TextView tvGoodsAttr;
    @BindView(R2.id.tv_goods_num)
    TextView tvGoodsNum;
    @BindView(R2.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R2.id.tv_select_cause)
    TextView tvSelectCause;
    @BindView(R2.id.et_refund_content)
    EditText etRefundContent;
    @BindView(R2.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R2.id.zz_image_box)
    ZzImageBox zzImageBox;

    /**
     * Tab labels that are also sent as the refund type on submit; TYPE_REFUND is the default until
     * initData or a tab choice changes it.
     */
    private static final String TYPE_REFUND = "仅退款";
    private static final String TYPE_RETURN = "退货退款";

    private DeliverySerOrderBean bean;
    private String refundType = TYPE_REFUND;
    /**
     * Replaced as a whole by requestReasons; while it is empty the reason picker opens nothing.
     */
    private List<String> reasons = new ArrayList<>();
    /**
     * Uploaded photo URLs in the order their uploads finished.
     */
    private List<String> images = new ArrayList<>();
    /**
     * One key per photo in the image box, in box order.
     */
    private List<Object> imageKeys = new ArrayList<>();
    /**
     * Keys of the photos whose URLs are in images, at the same indexes.
     */
    private List<Object> uploadedKeys = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class runs its
        // setup.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_goods_mention_apply;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("申请售后");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        zzImageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String realUrl, String realPath, int realType, ImageView imageView, String tag) {

            }

            @Override
            public void onDeleteClick(int position, String realUrl, String realPath, int realType, String tag) {
                // The guard keeps a stale position from going past the box's count before the
                // image is removed.
                if (position < zzImageBox.getCount()) {
                    zzImageBox.removeImage(position);
                }
                if (position < imageKeys.size()) {
                    // imageKeys follows the box order, so removing at position yields that photo's
                    // key, and its index in uploadedKeys finds the matching URL in images because
                    // both lists grow together. Example: keys [A,B,C] with uploads finishing B
                    // then A gives uploadedKeys [B,A]; deleting position 0 removes A, finds index
                    // 1 and drops the second URL.
                    int index = uploadedKeys.indexOf(imageKeys.remove(position));
                    if (index >= 0) {
                        uploadedKeys.remove(index);
                        images.remove(index);
                    }
                }
            }

            @Override
            public void onAddClick() {
                // Only the free slots are requested, three minus the photos already in the box, so
                // a full box asks for 0.
                ImageSelectUtil.getInstance().getImageList(GoodsMentionApplyActivity.this, 3 - zzImageBox.getCount(), new ImageSelectUtil.BackUpImageListener() {
                    @Override
                    public void getImages(List<String> list) {
                        // The count check caps the box at three even if the picker returns more
                        // paths.
                        for (int i = 0; i < list.size() && zzImageBox.getCount() < 3; i++) {
                            zzImageBox.addImage(list.get(i));
                            // A fresh object gives each photo an identity that stays valid when
                            // deletes shift positions, unlike an index.
                            final Object key = new Object();
                            imageKeys.add(key);
                            ImageLoadUtil.getInstance().uploadFile(GoodsMentionApplyActivity.this, list.get(i), new ImageLoadUtil.UploadImageListener() {
                                @Override
                                public void getImages(String s, String url) {
                                    // An upload that finishes after its photo was deleted finds
                                    // its key gone and is dropped, so images only ever holds URLs
                                    // of photos still in the box.
                                    if (imageKeys.contains(key)) {
                                        uploadedKeys.add(key);
                                        images.add(url);
                                    }
                                }
                            });
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        // Without extras or a bean nothing is set up: no tabs, no goods summary and no reasons,
        // and submit returns early on the null bean.
        if (extras == null) {
            return;
        }
        bean = (DeliverySerOrderBean) extras.getSerializable("Deliverybean");
        if (bean == null) {
            return;
        }
        // Tab 0 is always refund only and tab 1 exists only when returns are allowed, which is why
        // the listener below treats position 1 as return.
        tabLayout.addTab(tabLayout.newTab().setText(TYPE_REFUND));
        if (bean.showTuihuo) {
            tabLayout.addTab(tabLayout.newTab().setText(TYPE_RETURN));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                selectType(tab.getPosition() == 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // typeTab 0 asks for the return tab, which exists only when returns are allowed.
        boolean wantReturn = extras.getInt("typeTab", 1) == 0 && bean.showTuihuo;
        if (wantReturn) {
            // The listener is already registered, so selecting tab 1 runs selectType; the call
            // below still matters because the first tab is selected when added, before the
            // listener existed, and fires nothing.
            tabLayout.getTabAt(1).select();
        }
        selectType(wantReturn);

        glideImageView.load(bean.goods_img, R.drawable.iv_default, 5);
        tvGoodsName.setText(bean.goods_name);
        tvGoodsAttr.setText(bean.goods_type);
        tvGoodsNum.setText("x" + bean.goods_num);
        // The shown price is pay_price, the same value later sent as the refund amount.
        tvRefundPrice.setText("¥" + bean.pay_price);
        requestReasons();
    }

    private void selectType(boolean isReturn) {
        refundType = isReturn ? TYPE_RETURN : TYPE_REFUND;
        llPhoto.setVisibility(isReturn ? View.VISIBLE : View.GONE);
    }

    private void requestReasons() {
        BaseModule.createrRetrofit().requestOrderRefundType()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<RefundTypeBean.DataBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseResponse<RefundTypeBean.DataBean> response) {
                        // A failed or empty answer keeps the earlier reasons list unchanged.
                        if (response != null && response.getData() != null && response.getData().getReason() != null) {
                            reasons = response.getData().getReason();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @OnClick({R2.id.tv_select_cause, R2.id.btn_submit})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_select_cause) {
            if (reasons.isEmpty()) {
                return;
            }
            // The array snapshot lets the dialog and its click handler index the same items even
            // if reasons is replaced while it is open.
            final String[] items = reasons.toArray(new String[0]);
            new AlertDialog.Builder(this)
                    .setTitle("退款原因：")
                    .setItems(items, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            tvSelectCause.setText(items[which]);
                        }
                    })
                    .show();
        } else if (view.getId() == R.id.btn_submit) {
            if (bean == null) {
                return;
            }
            // The reason is read back from the label the dialog wrote into.
            String reason = tvSelectCause.getText().toString().trim();
            if (reason.isEmpty()) {
                ToastUtils.showShort("请选择退款原因");
                return;
            }
            // imageKeys counts every photo in the box, images only finished uploads, so fewer URLs
            // than keys means an upload is still running. With two photos and one finished upload
            // this is 1 < 2 and the submit waits.
            if (images.size() < imageKeys.size()) {
                ToastUtils.showShort("图片上传中，请稍候");
                return;
            }
            // The first three URLs in upload order go out separately and also joined by commas;
            // for [u1,u2] img1 is u1, img2 is u2, img3 is empty and all is "u1,u2".
            String img1 = images.size() > 0 ? images.get(0) : "";
            String img2 = images.size() > 1 ? images.get(1) : "";
            String img3 = images.size() > 2 ? images.get(2) : "";
            StringBuilder all = new StringBuilder();
            for (String image : images) {
                if (all.length() > 0) {
                    all.append(",");
                }
                all.append(image);
            }
            // -1 is the default when no user id is stored, and it is sent as it is.
            int userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            BaseModule.createrRetrofit()
                    .requestRefundSubmit(bean.order_id, userId, refundType, reason, bean.pay_price,
                            etRefundContent.getText().toString().trim(), img1, img2, img3, all.toString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<BaseResponse<RefundSubmitBean.DataBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(BaseResponse<RefundSubmitBean.DataBean> response) {
                            // Any non-null response counts as success; its code is not checked
                            // here.
                            if (response == null) {
                                return;
                            }
                            ToastUtils.showShort("提交成功");
                            // The pickup detail screen shows the after-sale request for status "60".
                            Intent intent = new Intent(GoodsMentionApplyActivity.this, DeliveryDetailes.class);
                            intent.putExtra(GloubleUtils.PAGE_TAPE, GloubleUtils.DEFAULT_ORDER);
                            intent.putExtra("order_id", bean.order_id);
                            intent.putExtra("order_no", bean.order_no);
                            intent.putExtra("order_status", GloubleUtils.AFTERSALE);
                            startActivity(intent);
                            // Finishing after starting the detail screen keeps this form off the
                            // back stack, so back does not return to a request already sent.
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the form stays open with its input, so the user can
                            // submit again.
                            ToastUtils.showShort(e.getMessage());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
