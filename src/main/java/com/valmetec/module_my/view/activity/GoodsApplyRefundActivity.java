/*
 * Lets the user ask for a refund on one goods order, then hands off to the refund detail screen.
 * onCreate, initView and initData set up the title bar and image box, read the order from the
 * intent extras and ask the presenter for refund reasons. Results come back through refundTypeData
 * and refundSubmit. Chosen images upload one by one. The paths, uploadedPaths and images lists
 * track which thumbnails have a server URL. Submit is blocked until every shown image has finished
 * uploading, and then up to three URLs are sent, padded with empty strings.
 */
package com.valmetec.module_my.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundLinearLayout;
import com.welberix.android.baseUtils.widget.RoundTextView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.weight.ImageLoadUtil;
import com.valmetec.common.weight.ImageSelectUtil;
import com.valmetec.common.weight.ZzImageBox;
import com.valmetec.module_my.R;
import com.valmetec.module_my.R2;
import com.valmetec.module_my.base.BaseMyInfoActivity;
import com.valmetec.module_my.contract.MyInfoContract;
import com.valmetec.module_my.module.RefundSubmitBean;
import com.valmetec.module_my.module.RefundTypeBean;
import com.valmetec.module_my.presenter.OrderRefundPresenter;
import com.valmetec.router.RouterCore.IMyProvider;

import java.util.ArrayList;
import java.util.List;

@CreatePresenterAnnotation(OrderRefundPresenter.class)
public class GoodsApplyRefundActivity extends BaseMyInfoActivity<MyInfoContract.OrderRefundView, OrderRefundPresenter> implements MyInfoContract.OrderRefundView {
    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;

    @BindView(R2.id.glideImageView)
    GlideImageView glideImageView;
    @BindView(R2.id.tv_order_name)
    TextView tv_order_name;
    @BindView(R2.id.tvOrderGoodsName)
    TextView tvOrderGoodsName;
    @BindView(R2.id.tv_order_no)
    TextView tv_order_no;
    @BindView(R2.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R2.id.tv_type)
    TextView tv_type;

    @BindView(R2.id.tvSelectCause)
    TextView tvSelectCause;
    @BindView(R2.id.zzImageBox)
    ZzImageBox zzImageBox;
    @BindView(R2.id.etRefundContent)
    EditText etRefundContent;
    @BindView(R2.id.order_refund_num)
    TextView orderRefundNum;
    @BindView(R2.id.order_refund_price)
    TextView orderRefundPrice;
    @BindView(R2.id.tvRefundPrice)
    TextView tvRefundPrice;

    @BindView(R2.id.order_refund_submit)
    RoundTextView orderRefundSubmit;
    @BindView(R2.id.refund_type)
    TextView refund_type;
    @BindView(R2.id.apply_num)
    TextView apply_num;

    @BindView(R2.id.glideImageView1)
    GlideImageView glideImageView1;
    @BindView(R2.id.photo_put)
    RoundLinearLayout photo_put;
    @BindView(R2.id.photo)
    RoundLinearLayout photo;

    private String payPrie;
    private String goodsPrice;
    private int orderId;
    private String goods_sn;
    /**
     * Stays null until refundTypeData delivers a non-null result, and the reason dialog does
     * nothing while it is null.
     */
    private List<String> reason;
    private List<String> type;
    /**
     * Server URLs, one per finished upload, in the order the uploads completed; index i matches
     * uploadedPaths index i.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Local paths in the same order as the thumbnails in zzImageBox, added when an image is
     * selected rather than when its upload ends.
     */
    private List<String> paths = new ArrayList<>();
    /**
     * Local paths whose upload has completed, kept in step with images so a deletion can find the
     * matching URL.
     */
    private List<String> uploadedPaths = new ArrayList<>();

    @Override
    public int setLayoutId() {
        return R.layout.activity_goods_order_refund;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, ahead of the base class's own onCreate work.
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        myTitleBar.setTitle("申请退款");
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        apply_num.setVisibility(View.GONE);
        zzImageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int index, String text, String url, int position, ImageView view, String tag) {

            }

            @Override
            public void onDeleteClick(int index, String text, String url, int position, String tag) {
                // The uploaded URL is looked up by the thumbnail's path, because the two lists can
                // differ in length and order. The box gains an entry at selection, but images only
                // gains one when an upload completes.
                if (index < zzImageBox.getCount()) {
                    zzImageBox.removeImage(index);
                }
                if (index < paths.size()) {
                    // For example, if a thumbnail is deleted while it is still uploading, indexOf
                    // returns -1 and images is untouched. When its upload later finishes, the
                    // callback no longer finds the path in paths and drops the URL. If the same
                    // path was picked twice, the first uploaded copy is removed.
                    int uploadedIndex = uploadedPaths.indexOf(paths.remove(index));
                    if (uploadedIndex >= 0) {
                        uploadedPaths.remove(uploadedIndex);
                        images.remove(uploadedIndex);
                    }
                }
            }

            @Override
            public void onAddClick() {
                //点击图片添加按钮
                ImageSelectUtil.getInstance().getImageList(getThis(), 3, new ImageSelectUtil.BackUpImageListener() {
                    @Override
                    public void getImages(List<String> selectList) {
                        // The picker is asked for at most 3 per pick, so images are only added
                        // while the box holds fewer than three.
                        if (zzImageBox.getCount() == 3) {
                            ToastUtils.showShort("最多添加三张图片");
                        } else {
                            // The count check inside the loop caps additions. With one image
                            // already shown and three picked, only the first two are added.
                            for (int i = 0; i < selectList.size() && zzImageBox.getCount() < 3; i++) {
                                final String path = selectList.get(i);
                                zzImageBox.addImage(path);
                                paths.add(path);
                                ImageLoadUtil.getInstance().uploadFile(getThis(), path,
                                        new ImageLoadUtil.UploadImageListener() {
                                            @Override
                                            public void getImages(String oldUrl, String newUrl) {
                                                // This guard keeps the URL of an image the user
                                                // deleted before its upload finished out of the
                                                // submitted list.
                                                if (paths.contains(path)) {
                                                    uploadedPaths.add(path);
                                                    images.add(newUrl);
                                                }
                                            }
                                        });
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    protected void initData() {
        // The reasons arrive later through refundTypeData and are not read from the extras.
        getMvpPresenter().getRefundType();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            payPrie = bundle.getString("pay_price");
            goodsPrice = bundle.getString("goods_price");
            bundle.getInt("goods_num");
            // With no "goods_order_id" extra, Bundle.getInt yields 0 and that id is submitted.
            orderId = bundle.getInt("goods_order_id");
            String goods_name = bundle.getString("goods_name");
            String goods_img = bundle.getString("goods_img");
            goods_sn = bundle.getString("goods_sn");
            String goods_type = bundle.getString("goods_type");
            bundle.getString("type");
            String type1 = bundle.getString("type1");
            // The value "1" selects a refund-only request, which hides both photo sections. Any
            // other value shows them as a return-and-refund request. The label set here is read
            // back on submit as the refund type.
            if (type1.equals("1")) {
                refund_type.setText("仅退款");
                photo.setVisibility(View.GONE);
                photo_put.setVisibility(View.GONE);
            } else {
                refund_type.setText("退货/退款");
                photo.setVisibility(View.VISIBLE);
                photo_put.setVisibility(View.VISIBLE);
            }
            glideImageView.load(goods_img);
            tv_order_name.setText(goods_name);
            // Both the order price and the refund price show pay_price, which is also the amount
            // sent on submit.
            tv_order_price.setText("¥" + payPrie);
            tv_type.setText(goods_type);
            tv_order_no.setText("订单编号：" + goods_sn);
            tvRefundPrice.setText("¥" + payPrie);
        }
    }

    @Override
    public GoodsApplyRefundActivity getThis() {
        return this;
    }

    @Override
    public void refundTypeData(RefundTypeBean.DataBean result) {
        if (result == null) {
            return;
        }
        reason = result.getReason();
        type = result.getType();
    }

    @Override
    public void refundSubmit(RefundSubmitBean.DataBean result) {
        if (result == null) {
            return;
        }
        // The provider is found by its ARouter path. The activity finishes whether or not a
        // provider is returned, so the user simply leaves the form if it is null.
        IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
        if (iMyProvider != null) {
            iMyProvider.goOrderRefundDetailActivity(getThis(), orderId, goods_sn);
        }
        finish();
    }

    @OnClick({R2.id.tvSelectCause, R2.id.order_refund_submit, R2.id.re_select})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.re_select) {
            if (reason == null) {
                return;
            }
            // AlertDialog.setItems takes an array, so the reason list is copied into one.
            String[] strArr = new String[reason.size()];
            for (int i = 0; i < reason.size(); i++) {
                strArr[i] = reason.get(i);
            }
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle("退款原因：");
            alertBuilder.setItems(strArr, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // which is the tapped row's index into strArr, and the chosen text is what
                    // submit later checks and sends as the reason.
                    tvSelectCause.setText(strArr[which]);
                }

            });
            // With cancel disabled, back and outside taps do not close the dialog, so picking a
            // reason is the only way out.
            alertBuilder.setCancelable(false);
            alertBuilder.show();
        } else if (view.getId() == R.id.order_refund_submit) {
            // -1 is passed as the default if no user id is stored.
            int sp_userId = (int) SPUtil.get(this, SPKey.SP_USER_ID, -1);
            // Only the three-image branch uses s; the other branches read the same label again.
            String s = refund_type.getText().toString().trim();
            if (tvSelectCause.getText().toString().trim().isEmpty()) {
                ToastUtils.showLong("请选择退款原因");
            } else if (images.size() < paths.size()) {
                ToastUtils.showShort("图片上传中，请稍候");
            } else {
                // URLs are sent in upload-completion order, and missing slots become empty
                // strings. For example, two finished uploads go as image1, image2 and "".
                if (images.size() == 3) {
                    String image1 = images.get(0);
                    String image2 = images.get(1);
                    String image3 = images.get(2);
                    String s1 = etRefundContent.getText().toString().trim();
                    getMvpPresenter().getRefundSubmit(orderId, sp_userId, s, tvSelectCause.getText().toString().trim(), payPrie, s1, image1, image2, image3);
                } else if (images.size() == 2) {
                    String image1 = images.get(0);
                    String image2 = images.get(1);
                    String s1 = etRefundContent.getText().toString().trim();
                    getMvpPresenter().getRefundSubmit(orderId, sp_userId, refund_type.getText().toString().trim(), tvSelectCause.getText().toString().trim(), payPrie, s1, image1, image2, "");
                } else if (images.size() == 1) {
                    String image1 = images.get(0);
                    String s1 = etRefundContent.getText().toString().trim();
                    getMvpPresenter().getRefundSubmit(orderId, sp_userId, refund_type.getText().toString().trim(), tvSelectCause.getText().toString().trim(), payPrie, s1, image1, "", "");
                } else {
                    String s1 = etRefundContent.getText().toString().trim();
                    getMvpPresenter().getRefundSubmit(orderId, sp_userId, refund_type.getText().toString().trim(), tvSelectCause.getText().toString().trim(), payPrie, s1, "", "", "");
                }
            }
        }
    }
}
