/*
 * Shows a gift-bag detail screen: the bag id comes from the arguments or the host activity,
 * initData asks the presenter for details, and the presenter answers through refreshGiftBagDetail.
 * That callback fills the views and also stores the price, name, image, spec id, stock and
 * show-price flag. The buy, sign-up and share handlers read those stored fields later, so they
 * depend on the callback having run. The buy button branches on the show-price flag: zero starts
 * an agreement check and a sign dialog, and any other value routes to payment with a one-item
 * order. Images in the HTML description load on AsyncTasks that fill placeholder drawables and
 * then re-set the text.
 */
package com.project.module_shop.view.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.ScreenUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.RoundLinearLayout;
import com.welberix.android.libBaseCommon.base.BaseResponse;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.base.BaseShopFragment;
import com.project.module_shop.bean.GoodShareBean;
import com.project.module_shop.bean.GoodsGiftBagBean;
import com.project.module_shop.bean.TheaterAgreementBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.UpdateBagDetailPresenter;
import com.project.module_shop.utils.GlobalUtils;
import com.project.module_shop.view.activity.BagSignUpSuccessActivity;
import com.project.module_shop.view.activity.UpdateBagDetailActivity;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.weight.DialogUtil;
import com.valmetec.common.weight.ShareBottomDialoUtils;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The annotation binds UpdateBagDetailPresenter to this view, and getMvpPresenter() is used to
 * reach it. The presenter reports back through the ShopContract.UpdateBagDetailView methods
 * implemented below.
 */
@CreatePresenterAnnotation(UpdateBagDetailPresenter.class)
public class FragmentUpdateBag extends BaseShopFragment<ShopContract.UpdateBagDetailView, UpdateBagDetailPresenter> implements ShopContract.UpdateBagDetailView {
    @BindView(R2.id.tv_detail_good_price)
    TextView tvDetailGoodPrice;
    @BindView(R2.id.tv_detail_good_name)
    TextView tvDetailGoodName;
    @BindView(R2.id.tv_detail_good_content)
    TextView tvDetailGoodContent;
    @BindView(R2.id.tv_bag_name)
    TextView tv_bag_name;
    @BindView(R2.id.iv_detail_img)
    GlideImageView ivDetailImg;
    @BindView(R2.id.ll_btn_buy)
    RoundLinearLayout ll_btn_buy;
    @BindView(R2.id.title_sub)
    TextView title_sub;
    @BindView(R2.id.price)
    TextView price;
    @BindView(R2.id.num)
    TextView num;
    @BindView(R2.id.jinfen)
    TextView jinfen;
    @BindView(R2.id.card_bottom_linear)
    LinearLayout card_bottom_linear;

    /**
     * goodsId is the id sent to the detail and share requests, while giftbagId is taken from the
     * response and used for the agreement and the order. stockNum starts at 0, so a buy tap before
     * details arrive is refused as out of stock.
     */
    private int goodsId, goodsSpecId, giftbagId, stockNum = 0;
    private String goodsName, specType, goodsPrice, goodsImgUrl;
    private AlertDialog alertDialog;
    /**
     * A value of 0 from the response means sign-up mode: the price card is hidden, the button
     * reads as sign-up and the share price is empty. Any other value means purchase mode, and the
     * field also stays 0 until details load.
     */
    private int isShowPrice;

    /**
     * 当前fragment 所用 goodsId 係 giftbagId
     */
    public static Fragment newInstance(int goodsId) {

        // The id is stored under "gift_bag_id", the key initView reads back.
        FragmentUpdateBag fragmentUpdateBag = new FragmentUpdateBag();
        Bundle bundle = new Bundle();
        bundle.putInt("gift_bag_id", goodsId);
        fragmentUpdateBag.setArguments(bundle);
        return fragmentUpdateBag;
    }

    /**
     * The bundle must carry an int under "gift_bag_id", because getInt returns 0 when the key is
     * absent and initView then writes that 0 over any id taken in onAttach.
     */
    public static Fragment newInstance(Bundle bundle) {

        FragmentUpdateBag fragmentUpdateBag = new FragmentUpdateBag();
        fragmentUpdateBag.setArguments(bundle);
        return fragmentUpdateBag;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        //当fragment被添加到activity中,首先接收参数

        if(context instanceof UpdateBagDetailActivity){

            // initView is given the created view, so it runs after attach and replaces this value
            // whenever arguments exist. The activity's id therefore only survives when the
            // fragment has no arguments.
            goodsId = ((UpdateBagDetailActivity) context).getGoodsId();

        }

    }

    @Override
    public int getFragmentLayout() {
        return R.layout.fragment_gift_bag;
    }

    @Override
    protected void initView(View rootView) {
        if (getArguments() != null) {
            goodsId = getArguments().getInt("gift_bag_id");
        }
    }

    @Override
    protected void initData() {
        // The data is not returned here; the presenter later calls refreshGiftBagDetail or
        // refreshShare with the response.
        getMvpPresenter().requestGiftBagDetail(goodsId);
    }


    @Override
    public void refreshGiftBagDetail(GoodsGiftBagBean.DataBean gifBagDataBean) {
        // A null response leaves every stored field at its default, so buy stays blocked by the
        // zero stock.
        if (gifBagDataBean == null) return;
        if (gifBagDataBean.getGoods() == null) return;

        tv_bag_name.setText(gifBagDataBean.getGiftbag().getName());

        price.setText("¥ " + gifBagDataBean.getGiftbag().getPrice());
        title_sub.setText(gifBagDataBean.getGiftbag().getProfile());
        num.setText("已售：" + gifBagDataBean.getGiftbag().getBuy_num());
        jinfen.setText(gifBagDataBean.getGiftbag().getGet_score_text());

        goodsPrice = gifBagDataBean.getGiftbag().getPrice();
        goodsName = gifBagDataBean.getGiftbag().getName();
        goodsImgUrl = gifBagDataBean.getGiftbag().getIcon();

        tvDetailGoodPrice.setText("¥ " + goodsPrice);
        tvDetailGoodName.setText(goodsName);
        ivDetailImg.load(goodsImgUrl, R.drawable.shop_main_bg);
        giftbagId = gifBagDataBean.getGiftbag().getGiftbag_id();
        // Only the first spec supplies the spec id and stock used by the buy flow; no other spec
        // is read.
        goodsSpecId = gifBagDataBean.getGoods().getSpec().get(0).getGoods_spec_id();
        stockNum = gifBagDataBean.getGoods().getSpec().get(0).getStock_num();
        specType = gifBagDataBean.getGoods().getSpec_type();
        isShowPrice = gifBagDataBean.getGiftbag().getIs_show_price();
        // The button label is the first child of the buy layout, switched together with the price
        // card by the show-price flag.
        TextView view = (TextView) ll_btn_buy.getChildAt(0);
        if (isShowPrice == 0) {
            view.setText("立即报名");
            card_bottom_linear.setVisibility(View.GONE);
        } else {
            card_bottom_linear.setVisibility(View.VISIBLE);
            view.setText("购买升级");
        }

        //HTML正文中的图片由NetworkImageGetter异步加载

        if (gifBagDataBean.getGiftbag().getContent() == null || gifBagDataBean.getGiftbag().getContent().isEmpty()) {
            return;
        }
        // Html.fromHtml calls getDrawable once per img tag, and each call returns an empty
        // placeholder that a LoadImage task fills later.
        NetworkImageGetter imageGetter = new NetworkImageGetter();
        Spanned spanned = Html.fromHtml(gifBagDataBean.getGiftbag().getContent(), imageGetter, null);
        tvDetailGoodContent.setGravity(Gravity.START);
        tvDetailGoodContent.setText(spanned);

    }

    /**
     * 刷新分享信息
     *
     * */
    @Override
    public void refreshShare(GoodShareBean.DataBean shareBean) {
        // Share details come from the fields stored by refreshGiftBagDetail; only the share
        // payload itself comes from this response.
        if (shareBean == null) return;

        Bundle params = new Bundle();
        ArrayList<String> imgs = new ArrayList<>();
        imgs.add(goodsImgUrl);
        params.putStringArrayList("imgs", imgs);
        params.putString("title_fu", goodsName);
        // In sign-up mode the price is sent as an empty string, matching the hidden price card.
        if (isShowPrice != 0) {
            params.putString("goods_share_price", goodsPrice);
        } else {
            params.putString("goods_share_price", "");
        }
        params.putString("goods_name", goodsName);
        params.putInt("share_id", goodsId);
        params.putInt("share_tye", 4);
        ShareBottomDialoUtils.showShareBottomDialog(getHoldingActivity(), new Gson().toJson(shareBean), params);
    }

    @OnClick({R2.id.rl_select_style, R2.id.iv__btn_kefu, R2.id.ll_btn_buy, R2.id.ll_btn_share})
    public void onViewClicked(View view) {
        // When specType equals "10" a toast is shown; any other value falls through and the tap
        // does nothing.
        if (view.getId() == R.id.rl_select_style) {
            if ("10".equals(specType)) {
                ToastUtils.showShort("该商品为单规格");
                return;
            }
        } else if (view.getId() == R.id.iv__btn_kefu) {
            // ARouter resolves this path to a provider instance, and the null check skips the call
            // when none is found.
            IMyProvider iMyProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (iMyProvider != null) {
                iMyProvider.goWebViewActivity(getHoldingActivity(), 1);
            }
        } else if (view.getId() == R.id.ll_btn_buy) {
            if (isShowPrice == 0) {
                onSignUp();
            } else {
                goShopBag();
            }

        } else if (view.getId() == R.id.ll_btn_share) {
            getMvpPresenter().requestGiftShare(goodsId);
        }
    }

    private void goShopBag() {
        // A check below 1 also covers the default 0 left when details never loaded.
        if (stockNum < 1) {
            ToastUtils.showShort("库存不足，请选择其它商品");
            return;
        }
        Map<String, Integer> orderInfo = new HashMap<>();
        orderInfo.put("goods_spec_id", goodsSpecId);
        orderInfo.put("goods_id", goodsId);
        orderInfo.put("amount", 1);
        new Gson().toJson(orderInfo);

        // The freight JSON carries the spec and a fixed amount of 1; for spec 57 it holds
        // goods_spec_id 57 and amount 1.
        Map<String, Integer> freightInfo = new HashMap<>();
        freightInfo.put("goods_spec_id", goodsSpecId);
        freightInfo.put("amount", 1);
        String freightJson = JSONObject.toJSONString(freightInfo);
        Bundle bundle = new Bundle();
        // The payment screen receives the spec id as a string, a count of 1, the gift-bag id and
        // order type "2".
        bundle.putString("goods_spec_id", goodsSpecId + "");
        bundle.putInt("goods_num", 1);
        bundle.putString("goods_img", goodsImgUrl);
        bundle.putString("goods_name", goodsName);
        bundle.putString("goods_price", goodsPrice);
        bundle.putString("goods_freight", freightJson);
        bundle.putInt("goods_giftbag_id", giftbagId);
        bundle.putString("goods_order_type", "2");
        IShopProvider iShopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
        if (iShopProvider != null) {
            iShopProvider.goGoodsPayActivity(getHoldingActivity(), bundle);
        }

    }

    private void onSignUp() {
        // The agreement is looked up by the gift-bag id from the response, not by goodsId.
        GlobalUtils.getAreaAgreement(giftbagId, new GlobalUtils.CallBack() {
            @Override
            public void onSuccess(Object value) {
                if (value != null) {
                    // The callback value is cast unchecked to the response type. An is_sign of 1
                    // only shows the server message, and any other value opens the sign dialog.
                    BaseResponse<TheaterAgreementBean.DataBean> resultData = (BaseResponse<TheaterAgreementBean.DataBean>) value;
                    TheaterAgreementBean.DataBean agreementData = resultData.getData();
                    if (agreementData.getIs_sign() == 1) {
                        ToastUtils.showShort(resultData.getMsg());
                    } else {
                        onGiftBagSign(resultData.getData());
                    }

                }
            }
        });

    }

    private void onGiftBagSign(final TheaterAgreementBean.DataBean data) {

        // Returning while a dialog is showing stops repeated taps from stacking several sign
        // dialogs.
        if (alertDialog != null && alertDialog.isShowing()) {
            return;
        }
        // The dialog's title, cancel and confirm views are looked up after it is shown, and their
        // listeners are attached here.
        alertDialog = DialogUtil.getInstance().showSignDialog(getActivity(), data.getContent());
        TextView titleView = alertDialog.findViewById(R.id.title);
        titleView.setText(data.getTitle());
        View cancel = alertDialog.findViewById(R.id.cancel);
        View confirm = alertDialog.findViewById(R.id.confirm);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.getInstance().cancelSureDialog();

            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Signing only proceeds when the confirm view is in the activated state; until
                // then a toast asks the user to read the agreement first.
                if (!v.isActivated()) {
                    ToastUtils.showShort("请阅读完协议后再点击签约");
                    return;
                }

                // The sign call uses the pay area and group ids from the agreement. On success it
                // closes the dialog and opens the success screen.
                GlobalUtils.signAreaAgreement(data.getPay_area_id(), data.getGroup_id(), 0, new GlobalUtils.CallBack() {
                    @Override
                    public void onSuccess(Object value) {
                        DialogUtil.getInstance().cancelSureDialog();
                        startActivity(new Intent(getActivity(), BagSignUpSuccessActivity.class));
                    }
                });
            }
        });

    }


    /**
     * 富文本自定义imageGetter
     */
    private final class NetworkImageGetter implements Html.ImageGetter {
        /**
         * @param source  这个字段为imageUrl
         * @return 一个LevelListDrawable，需要我们手动为其setBounds，不然图片是不显示的
         */
        @Override
        public Drawable getDrawable(String source) {
            // A LevelListDrawable with no levels draws nothing at first; onPostExecute later adds
            // level 1 and switches to it.
            LevelListDrawable drawable = new LevelListDrawable();
            new LoadImage().execute(source, drawable);
            return drawable;
        }
    }

    private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {
        private LevelListDrawable mDrawable;
        @Override
        protected Bitmap doInBackground(Object... params) {
            // The arguments must arrive in order as the URL string, then the placeholder drawable.
            String source = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            try {
                InputStream is = new URL(source).openStream();
                return BitmapFactory.decodeStream(is);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Null is returned on any load or decode failure, so onPostExecute skips it and the
            // placeholder stays empty.
            return null;
        }
        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {

                //按屏幕宽度等比缩放图片
                float screenWidth = ScreenUtil.getScreenWidth(getHoldingActivity());
                float width = bitmap.getWidth();

                // The scale fits the image to the screen width while keeping its aspect ratio. For
                // example, a 1080-pixel screen and a 540x300 bitmap give a scale of 2.0 and bounds
                // of 1080x600.
                float scaleWidth = screenWidth / width;

                Drawable drawable = new BitmapDrawable(bitmap);
                mDrawable.addLevel(1, 1, drawable);
                mDrawable.setBounds(0, 0, ScreenUtil.getScreenWidth(getHoldingActivity()),
                        (int) (bitmap.getHeight() * scaleWidth));
                mDrawable.setLevel(1);
                // Setting the same text again makes the TextView measure the spans anew, so the
                // placeholder's new bounds and image appear.
                CharSequence t = tvDetailGoodContent.getText();
                tvDetailGoodContent.setText(t);
            }
        }
    }
}
