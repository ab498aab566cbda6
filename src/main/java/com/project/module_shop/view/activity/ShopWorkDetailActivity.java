/*
 * Shows one certificate product and starts its checkout. initData asks the presenter for the
 * certificate data, and refreshGoodsDetail fills the views and keeps the goods id, image, name and
 * first spec in fields. buy() later reads those fields together with the quantity picker to build
 * the order Bundle. Until a detail reply with a spec list has arrived, spec is null and buying
 * only shows a toast. The order screen is reached through an IShopProvider obtained from ARouter.
 */
package com.project.module_shop.view.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.GoodDetailBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.ShopWorkDetailPresenter;
import com.sunfusheng.GlideImageView;
import com.valmetec.router.RouterCore.IShopProvider;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.CustomTextView;
import com.welberix.android.baseUtils.widget.ParityAddDelView;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;

import java.util.HashMap;
import java.util.Map;

/**
 * 证书商品详情: the certificate product (picture, name, price, freight, HTML description). Buying
 * opens the certificate order screen with the same order keys the goods checkout uses.
 */
@CreatePresenterAnnotation(ShopWorkDetailPresenter.class)
public class ShopWorkDetailActivity extends BaseShopActivity<ShopContract.ShopWorkView, ShopWorkDetailPresenter>
        implements ShopContract.ShopWorkView {

    @BindView(R2.id.myTitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.iv_work_img)
    GlideImageView ivWorkImg;
    @BindView(R2.id.tv_detail_good_name)
    TextView tvDetailGoodName;
    @BindView(R2.id.tv_detail_good_title)
    TextView tvDetailGoodTitle;
    @BindView(R2.id.tv_detail_good_price)
    TextView tvDetailGoodPrice;
    @BindView(R2.id.tv_line_price)
    CustomTextView tvLinePrice;
    @BindView(R2.id.tv_detail_good_courier)
    TextView tvDetailGoodCourier;
    @BindView(R2.id.parityAddDelView)
    ParityAddDelView parityAddDelView;
    @BindView(R2.id.detail_goods_web_view)
    WebView detailWebView;

    /**
     * Only the first entry of the spec list is ever kept; its form supplies the price, the
     * original price and the stock.
     */
    private GoodDetailBean.DataBean.SpecDataBean.SpecListBean spec;
    private int goodsId;
    private String goodsImgUrl;
    private String goodsName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_work_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("证书详情");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The quantity is bounded to 1..99 and starts at 1.
        parityAddDelView.setMinNum(1);
        parityAddDelView.setMaxNum(99);
        parityAddDelView.setNumber(1);
    }

    @Override
    protected void initData() {
        getMvpPresenter().getCertData();
    }

    @Override
    public void refreshGoodsDetail(GoodDetailBean.DataBean result) {
        // A reply without goods leaves every view and field as it was, so spec may stay null.
        if (result == null || result.getGoods() == null) {
            return;
        }
        GoodDetailBean.DataBean.GoodsBean goods = result.getGoods();
        goodsId = goods.getGoods_id();
        goodsImgUrl = goods.getImg_url();
        goodsName = goods.getGoods_name();
        ivWorkImg.load(goodsImgUrl, R.drawable.shop_main_bg, 4);
        tvDetailGoodName.setText(goodsName);
        tvDetailGoodTitle.setText(goods.getGoods_tltle());
        tvDetailGoodCourier.setText(result.getFreight());
        // With no spec the price views keep their layout text and buy() refuses with a toast.
        if (result.getSpecData() != null && result.getSpecData().getSpec_list() != null
                && !result.getSpecData().getSpec_list().isEmpty()) {
            spec = result.getSpecData().getSpec_list().get(0);
            tvDetailGoodPrice.setText("¥  " + spec.getForm().getGoods_price());
            tvLinePrice.setText("原价:" + spec.getForm().getLine_price());
            // Strikes through from index 3 to the end, which skips the three-character prefix
            // "原价:"; e.g. "原价:99" gets the line over "99" only.
            tvLinePrice.setCTDeleteLines(3, tvLinePrice.getText().length());
        }
        if (goods.getContent() != null && !goods.getContent().isEmpty()) {
            // Loaded with a null base URL, which the WebView treats as about:blank; empty content
            // leaves the WebView untouched.
            detailWebView.loadDataWithBaseURL(null, goods.getContent(), "text/html", "utf-8", null);
        }
    }

    @Override
    public void onError(String msg) {
        if (msg != null) {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public ShopWorkDetailActivity getThis() {
        return this;
    }

    @OnClick({R2.id.tv_btn_buy})
    public void onViewClicked(View view) {
        // The binding uses R2 ids while this check uses R ids; ButterKnife needs the R2 constants
        // in library-module annotations, and the runtime ids match R.
        if (view.getId() == R.id.tv_btn_buy) {
            buy();
        }
    }

    private void buy() {
        if (spec == null) {
            ToastUtils.showShort("没有规格");
            return;
        }
        int goodsNumber = parityAddDelView.getNumber();
        // Stock is checked before the zero check; with stock 3 and a quantity of 5 the stock toast
        // shows and nothing is sent.
        if (spec.getForm().getStock_num() < goodsNumber) {
            ToastUtils.showShort("库存不足，请选择其它商品");
            return;
        }
        if (goodsNumber == 0) {
            ToastUtils.showShort("请输入购买数量");
            return;
        }
        // Two JSON payloads go out: the order map (spec id, goods id, amount), serialised with
        // Gson under "goods_spec_id", and the freight map (spec id, amount), serialised with
        // fastjson under "goods_freight". E.g. spec 5, goods 12 and amount 2 give objects with
        // those three and two fields; key order is not fixed because the maps are HashMaps.
        Map<String, Integer> order = new HashMap<>();
        order.put("goods_spec_id", spec.getGoods_spec_id());
        order.put("goods_id", goodsId);
        order.put("amount", goodsNumber);
        Map<String, Integer> freight = new HashMap<>();
        freight.put("goods_spec_id", spec.getGoods_spec_id());
        freight.put("amount", goodsNumber);

        Bundle bundle = new Bundle();
        bundle.putString("goods_spec_id", new Gson().toJson(order));
        bundle.putString("goods_freight", JSONObject.toJSONString(freight));
        bundle.putInt("goods_num", goodsNumber);
        bundle.putString("goods_img", goodsImgUrl);
        bundle.putString("goods_name", goodsName);
        bundle.putString("goods_price", spec.getForm().getGoods_price());
        // The path resolves to an IShopProvider; if navigation yields null the click ends with no
        // message.
        IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
        if (shopProvider != null) {
            shopProvider.goCertOrderActivity(this, bundle);
        }
    }
}
