/*
 * Shows one product's detail page. It reads a goods id from the launching intent, asks the
 * presenter for the detail, and, when the presenter calls refreshGoodsDetail, fills the prices,
 * name, banner, first-comment preview and HTML description, then builds the flat list of spec
 * group headers and items. The style row and the buy button open a bottom sheet where the user
 * picks one item per spec group. The picked item ids, joined by "_", are matched against each
 * spec's sku id to set the chosen index, stock and spec id that the submit button packs into a
 * Bundle for the pay screen. A share request goes to the presenter and comes back through
 * refreshGoodsShare, which reads the detail kept in re, so a detail must have arrived first.
 */
package com.project.module_shop.view.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.baseUtils.utils.StatusBar;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.CustomTextView;
import com.welberix.android.baseUtils.widget.ParityAddDelView;
import com.welberix.android.baseUtils.widget.StarRatingBar;
import com.welberix.android.baseUtils.widget.TitleBar;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.project.module_shop.R;
import com.project.module_shop.R2;
import com.project.module_shop.adpter.CommentsAdapter;
import com.project.module_shop.adpter.GoodSpecAdapter;
import com.project.module_shop.adpter.ShopBannerAdapter;
import com.project.module_shop.base.BaseShopActivity;
import com.project.module_shop.bean.GoodDetailBean;
import com.project.module_shop.bean.GoodShareBean;
import com.project.module_shop.bean.GoodSpecBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.GoodDetailPresenter;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.wechathelper.WxHelper;
import com.valmetec.common.weight.ShareBottomDialoUtils;
import com.valmetec.router.RouterCore.IMyProvider;
import com.valmetec.router.RouterCore.IShopProvider;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.utils.ScreenUtils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 商品详情
 */
@CreatePresenterAnnotation(GoodDetailPresenter.class)
public class GoodsDetailActivity extends BaseShopActivity<ShopContract.GoodDetailView, GoodDetailPresenter> implements ShopContract.GoodDetailView {

    @BindView(R2.id.banner)
    Banner banner;
    @BindView(R2.id.tv_detail_good_price)
    TextView tvDetailGoodPrice;                //商品售价
    @BindView(R2.id.tv_detail_good_name)
    TextView tvDetailGoodName;             //商品名字
    @BindView(R2.id.tv_good_sales)
    TextView tvGoodSales;                    //商品已付款
    @BindView(R2.id.tv_line_price)
    CustomTextView tvLinePrice;               //商品原价
    @BindView(R2.id.tv_detail_good_courier)
    TextView tvDetailGoodCourier;      //邮费
    @BindView(R2.id.title_fu)
    TextView titleFu;         //商品标题
    @BindView(R2.id.detail_webView)
    WebView detailWebView;                        //详情展示
    @BindView(R2.id.shop_commed)
    TextView shop_commed;         //商品评价
    @BindView(R2.id.shop_commed_time)
    TextView shopCommedTime;         //商品评价时间
    @BindView(R2.id.mytitleBar)
    TitleBar myTitleBar;
    @BindView(R2.id.tv_your_price)
    TextView tvYourPrice;
    @BindView(R2.id.tv_detail_sheng)
    TextView tvDetailSheng;
    @BindView(R2.id.tv_detail_zhuan)
    TextView tvDetailzhuan;
    @BindView(R2.id.starRatingBar)
    StarRatingBar starRatingBar;
    @BindView(R2.id.commedImage_1)
    GlideImageView commedImage1;
    @BindView(R2.id.commedImage_2)
    GlideImageView commedImage2;
    @BindView(R2.id.commedImage_3)
    GlideImageView commedImage3;
    @BindView(R2.id.comments_user_name_1)
    TextView comments_user_name1;
    @BindView(R2.id.comments_user_head_1)
    GlideImageView comments_user_head1;
    @BindView(R2.id.comm_deInfor)
    RelativeLayout commdeInfor;
    @BindView(R2.id.commedTishi)
    TextView commedTishi;
    @BindView(R2.id.tv_comments_num)
    TextView tv_comments_num;
    @BindView(R2.id.search_commed_all)
    TextView searchCommedAll;

    /**
     * Set by LoadImage.doInBackground to the drawable passed to that task.
     */
    private LevelListDrawable mDrawable;
    /**
     * Created once in initView with the spec layout. Each showSelectShopType call looks up its
     * views again and replaces their listeners.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Spec id of the spec that currently matches the selection. It starts as the first spec's id
     * and is sent in both JSON maps on submit.
     */
    private int goodsSpecId;
    /**
     * Read from the "goods_id" extra, or -1 when the extra is absent. It is used for the detail
     * request, the share list, the all-comments page and the order map.
     */
    private int goodsId;
    /**
     * Stock of the matched spec. It stays 0 until a detail with specs arrives, and it drops back
     * to 0 when a selection matches no spec, so the submit check then rejects any quantity of 1 or
     * more.
     */
    private int stockNum = 0;
    private String goodsImgUrl;
    private String goodsPrice;
    private String goodsSharePrice;
    private String goodsName;
    private String linePrice;
    private String share_title;
    /**
     * Compared with "20" by the dialog's share button. It stays null until a detail arrives.
     */
    private String specType;
    /**
     * Set only when the detail has HTML content, so it stays 0 otherwise. It is passed to the pay
     * screen as "isShowZiti".
     */
    private int isPickUp;
    /**
     * Every sellable spec combination. Each entry's sku id is compared with the "_"-joined ids of
     * the selected items.
     */
    private List<GoodDetailBean.DataBean.SpecDataBean.SpecListBean> specList;
    private CommentsAdapter commentsAdapter;
    /**
     * Grid data for the dialog: for each spec group, a header entry followed by that group's
     * items. It stays null until a detail with spec data arrives, and the dialog refuses to open
     * while it is null.
     */
    private ArrayList<GoodSpecBean> goodSpecBeanList;
    /**
     * Banner pages: the video URL first when there is one, then the image URLs. refreshGoodsDetail
     * appends to this list without clearing it.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Index in specList of the last matched spec, 0 until a match. The dialog prices, the order
     * bundle and the dialog share bundle all read specList at this index.
     */
    private int checkId = 0;
    /**
     * 评论信息
     */
    private String content1 = "";
    /**
     * The last detail accepted by refreshGoodsDetail. The share result and the submit handler read
     * spec and image data from it.
     */
    private GoodDetailBean.DataBean re;                     //实体类

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setHaveTitle(false);
        super.onCreate(savedInstanceState);
        // The status bar is made transparent with dark icons, and the immersive TitleBar set up in
        // initView is drawn under it.
        StatusBar.setTransparent(this);
        StatusBar.setTextDark(this, true);
    }

    @Override
    public int setLayoutId() {
        return R.layout.shop_goods_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // With no extra, goodsId becomes -1 and that value is still sent to the presenter by
        // initData.
        goodsId = getIntent().getIntExtra("goods_id", -1);
        bottomSheetDialog = new BottomSheetDialog(this);
        // The sheet's content is set once here, so the views found in showSelectShopType are the
        // same objects on every opening.
        bottomSheetDialog.setContentView(R.layout.dialog_shop_goods_style);


        myTitleBar.setImmersive(true);
        myTitleBar.setmTextTypyToBold();
        myTitleBar.setTitleColor(getResources().getColor(R.color.black));
        myTitleBar.setTitle("商品详情");
        myTitleBar.setLeftImageResource(R.drawable.icon_back_black);
        myTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        // The result is delivered back through refreshGoodsDetail and, on success, stored in re.
        getMvpPresenter().requestGoodDetail(goodsId);
    }


    @OnClick({R2.id.rl_select_style,R2.id.iv__btn_kefu,R2.id.ll_btn_buy,R2.id.ll_btn_share,R2.id.search_commed_all})
    public void onViewClicked(View view){
        // The style row and the buy button both open the same spec sheet. Buying goes through that
        // sheet's submit button.
        if(view.getId() == R.id.rl_select_style){
            showSelectShopType();
        }else if(view.getId() == R.id.iv__btn_kefu){
            // The provider is found by route path. If the route cannot be resolved the result is
            // null, and the tap does nothing.
            IMyProvider goWebViewProvider = (IMyProvider)ARouter.getInstance().build("/module_my/view/activity")
                    .navigation();
            if(goWebViewProvider!=null) goWebViewProvider.goWebViewActivity(this,1);

        }else if(view.getId() == R.id.ll_btn_buy){
            showSelectShopType();
        }else if(view.getId() == R.id.ll_btn_share){
            // The share dialog opens only when the presenter calls refreshGoodsShare.
            getMvpPresenter().requstShareList(goodsId);
        }else if(view.getId() == R.id.search_commed_all){
            IShopProvider irrshopProvider = (IShopProvider)ARouter.getInstance().build("/module_shop/view/activity")
                    .navigation();
            if(irrshopProvider!=null) irrshopProvider.goSearchAllCommed(this,goodsId);
        }
    }

    @Override
    public void refreshGoodsDetail(GoodDetailBean.DataBean resultbean) {
        // A null bean or null goods returns before any field changes, so the previous screen
        // content stays.
        if (resultbean == null || resultbean.getGoods() == null) return;
        re = resultbean;
        share_title = resultbean.getShare_title();
        specType = resultbean.getGoods().getSpec_type();        //获取商品的类型
        goodsImgUrl = resultbean.getGoods().getImg_url();
        goodsName = resultbean.getGoods().getGoods_name();
        // Assumes at least one entry in spec. An empty spec throws here, before any view gets
        // filled. Missing spec data or an empty spec_list leaves the price empty.
        goodsPrice = resultbean.getSpecData() == null || resultbean.getSpecData().getSpec_list() == null
                || resultbean.getSpecData().getSpec_list().isEmpty()
                ? "" : resultbean.getSpecData().getSpec_list().get(0).getForm().getGoods_price();
        goodsSharePrice = resultbean.getGoods().getSpec().get(0).getGoods_share_price();
        linePrice = resultbean.getGoods().getSpec().get(0).getLine_price();
        // For example, a goods price of "59.00" shows as "¥  59.00".
        tvDetailGoodPrice.setText("¥  " + goodsPrice);
        tvLinePrice.setText("原价:" + linePrice);
        // "原价:" is three characters, so the strike runs from index 3 to the end and covers just
        // the price. For "原价:99", the length is 5 and the range 3..5 covers "99".
        tvLinePrice.setCTDeleteLines(3, tvLinePrice.getText().length());           //设置划线部分的属性
        tvGoodSales.setText(resultbean.getGoods().getPayed_num() + "人已付款");
        tvDetailGoodName.setText(resultbean.getGoods().getGoods_name());
        tvDetailGoodCourier.setText(resultbean.getFreight());
        titleFu.setText(resultbean.getGoods().getGoods_tltle());
        setCommeUi(resultbean);
        // The first spec's your_price must parse as a double. A non-numeric string throws
        // NumberFormatException, and a value of 0 or below hides all three labels.
        String yuPrice = resultbean.getGoods().getSpec().get(0).getYour_price();
        if (Double.parseDouble(yuPrice) > 0) {
            tvYourPrice.setVisibility(View.VISIBLE);
            tvDetailSheng.setVisibility(View.VISIBLE);
            tvDetailzhuan.setVisibility(View.VISIBLE);
            // money_type 1 picks the "赚" prefix, and any other value picks "省". Both bracket
            // labels get the same amount: for "5.00" they read "(省5.00元)" and "(赚5.00元)".
            if (resultbean.getGoods().getMoney_type() == 1) {
                tvYourPrice.setText("赚 " + resultbean.getGoods().getSpec().get(0).getYour_price());
            } else {
                tvYourPrice.setText("省 " + resultbean.getGoods().getSpec().get(0).getYour_price());
            }
            tvDetailSheng.setText("(省" + resultbean.getGoods().getSpec().get(0).getYour_price() + "元)");
            tvDetailzhuan.setText("(赚" + resultbean.getGoods().getSpec().get(0).getYour_price() + "元)");
        } else {
            tvYourPrice.setVisibility(View.GONE);
            tvDetailSheng.setVisibility(View.GONE);
            tvDetailzhuan.setVisibility(View.GONE);
        }

        // imgs_url holds comma-separated URLs. "a.jpg,b.jpg" with video "v.mp4" gives pages
        // [v.mp4, a.jpg, b.jpg]. When imgs_url is empty, the banner is never set up.
        if (resultbean.getGoods() != null && !resultbean.getGoods().getImgs_url().isEmpty()) {
            //分割商品图片数组
            List<String> strings = Arrays.asList(resultbean.getGoods().getImgs_url().split(","));
            if (resultbean.getGoods().getGoods_video() != null && !resultbean.getGoods().getGoods_video().equals("")) {
                images.add(resultbean.getGoods().getGoods_video());
            }
            images.addAll(strings);
            // Autoplay is off. The adapter is given the first page's URL, which is the video when
            // one exists.
            banner.setAutoPlay(false)
                    .setBannerStyle(0)
                    .setBannerAnimation(Transformer.Scale)
                    .setIndicatorGravity(6).setPages(images, new ShopBannerAdapter(images.get(0))).start();
        }
        if (resultbean.getGoods().getContent() != null && !resultbean.getGoods().getContent().isEmpty()) {
            String data = resultbean.getGoods().getContent();
            isPickUp = resultbean.getGoods().getIsPickUp();
            // The content is rewritten by getNewData and loaded with a null base URL, so images
            // inside it are fetched only from absolute URLs.
            detailWebView.loadDataWithBaseURL(null, getNewData(data), "text/html", "utf-8", null);
        }


        GoodDetailBean.DataBean.SpecDataBean specData = resultbean.getSpecData();          //规格
        // Without spec data the method returns here, and goodSpecBeanList keeps its previous
        // value, which is null on the first load.
        if (specData == null) return;
        specList = specData.getSpec_list();
        // The first spec becomes the default, so submitting without touching the grid orders spec
        // 0 with its stock.
        if (specList.size() > 0) {
            stockNum = specList.get(0).getForm().getStock_num();
            goodsSpecId = specList.get(0).getGoods_spec_id();
        }
        // Groups Color[Red, Blue] and Size[S] give [Color header, Red (selected), Blue, Size
        // header, S (selected)]. Each group's first item starts selected, so a full selection
        // exists from the start.
        goodSpecBeanList = new ArrayList<>();
        if (specData.getSpec_attr().size() > 0) {
            for (int i = 0; i < specData.getSpec_attr().size(); i++) {
                GoodSpecBean head = new GoodSpecBean(true, specData.getSpec_attr().get(i));
                goodSpecBeanList.add(head);
                for (int j = 0; j < specData.getSpec_attr().get(i).getSpec_items().size(); j++) {
                    GoodSpecBean goodspecBean = new GoodSpecBean(specData.getSpec_attr()
                            .get(i).getSpec_items().get(j));
                    if (j == 0) goodspecBean.setSpecSelect(true);
                    else goodspecBean.setSpecSelect(false);
                    goodspecBean.setHeaderName(specData.getSpec_attr().get(i).getGroup_name());
                    goodSpecBeanList.add(goodspecBean);
                }
            }
        }
    }

    /**
     * Parses the HTML with Jsoup, rewrites picture paragraphs and every img element, and returns
     * the whole serialized document. Jsoup adds the html and body wrappers.
     */
    private String getNewData(String data) {
        Document doc = Jsoup.parse(data);

        // Paragraphs holding pictures are centered and limited to the screen width. The style
        // attribute is replaced, not merged.
        Elements divs = doc.select("p:has(img)");
        // On a 1080 px wide screen, <p><img src="x"></p> becomes a p with style
        // "text-align:center", max-width "1080px" and height "auto".
        for (Element div : divs) {
            div.attr("style", "text-align:center");
            div.attr("max-width", ScreenUtils.getScreenSize(this)[0] + "px")
                    .attr("height", "auto");
        }
        Elements elements = doc.select("img");
        // Each image's inline style is overwritten with "max-width:100%;height:auto", so wide
        // pictures scale down to the page width.
        for (Element element : elements) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto");
        }
        // The full rewritten HTML is logged at info level on every detail load.
        Log.i("newData:", doc.toString());
        return doc.toString();
    }

    @Override
    public void refreshGoodsShare(GoodShareBean.DataBean dataBean) {
        // Returns without a dialog when the share data is null or no detail has been stored yet.
        if (dataBean == null || re == null) return;
        Bundle bundle = new Bundle();

        // Relies on re from the last detail refresh. If the share result arrives before any
        // detail, nothing is shown.
        List<String> strings = Arrays.asList(re.getGoods().getImgs_url().split(","));
        ArrayList<String> list = new ArrayList<>();
        // The list is copied because Bundle.putStringArrayList needs a java.util.ArrayList, and
        // Arrays.asList returns a fixed-size list of a different class.
        for (int i = 0; strings.size() > i; i++) {
            list.add(strings.get(i));
        }
        bundle.putStringArrayList("imgs", list);
        bundle.putString("title_fu", re.getGoods().getGoods_tltle());
        // Prices and ids come from the stored detail's first spec, not from the spec picked in the
        // sheet. This path passes share type 1, while the sheet's share button passes 3.
        bundle.putString("goods_share_price", re.getGoods().getSpec().get(0).getGoods_share_price());
        bundle.putString("goods_name", re.getGoods().getGoods_name());
        bundle.putInt("share_id", re.getGoods().getGoods_id());
        bundle.putInt("share_tye", 1);
        // The share payload goes to the dialog as Gson JSON, next to the bundle of goods fields.
        ShareBottomDialoUtils.showShareBottomDialog(this, new Gson().toJson(dataBean), bundle);
    }

    /**
     * Each call looks up the sheet's views again, resets the quantity to 1, and binds a new
     * adapter over the same goodSpecBeanList. Selections and checkId therefore carry over between
     * openings.
     */
    public void showSelectShopType() {
        if (goodSpecBeanList == null) {
            ToastUtils.showShort("没有规格");
            return;
        }
        if (bottomSheetDialog == null) return;
        ImageView iv_style_cancel = bottomSheetDialog.findViewById(R.id.iv_style_cancel);
        GlideImageView ivGoodImage = bottomSheetDialog.findViewById(R.id.iv_good_image);
        TextView tvPrice = bottomSheetDialog.findViewById(R.id.tv_now_name);
        TextView tvCommit = bottomSheetDialog.findViewById(R.id.llBtnSubmit);
        TextView tv_your_price = bottomSheetDialog.findViewById(R.id.tv_your_price);
        if (specList != null && specList.size() > 0) {
            String yourprice = specList.get(0).getForm().getYour_price();
            Double.parseDouble(yourprice);
            // The header prices come from the spec at checkId: the line price, and the goods price
            // shown as "到手价".
            tvPrice.setText("¥" + specList.get(checkId).getForm().getLine_price());
            tv_your_price.setText("到手价：¥" + specList.get(checkId).getForm().getGoods_price());
            if (images.size() > 0)
                ivGoodImage.load(images.get(0), R.drawable.shop_main_bg, 4);
        }
        ParityAddDelView parityAddDelView = bottomSheetDialog.findViewById(R.id.parityAddDelView);
        // The quantity stepper is bounded to 1..99.
        parityAddDelView.setMaxNum(99);
        parityAddDelView.setMinNum(1);
        RecyclerView dialogRecyclerView = bottomSheetDialog.findViewById(R.id.dialogRecyclerView);
        TextView ll_btn_share = bottomSheetDialog.findViewById(R.id.ll_btn_share);
        ImageView iv_btn_kefu = bottomSheetDialog.findViewById(R.id.iv_btn_kefu);
        if (parityAddDelView != null) parityAddDelView.setNumber(1);           //重置购买数量
        // Spec headers and items share a three-column grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        GoodSpecAdapter gooodspecAdapter = new GoodSpecAdapter(goodSpecBeanList);
        if (dialogRecyclerView != null) {
            dialogRecyclerView.setLayoutManager(gridLayoutManager);
            dialogRecyclerView.setAdapter(gooodspecAdapter);
        }
        // A header tap is ignored. Tapping an item clears the other selected items in the same
        // group (same header name), selects the tapped one, and redraws the whole grid.
        gooodspecAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            private String goods_share_price;
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodSpecBean goodSpecBean = (GoodSpecBean) adapter.getData().get(position);
                String headerName = goodSpecBean.getHeaderName();
                if (goodSpecBean.isHeader()) return;
                for (int i = 0; i < goodSpecBeanList.size(); i++) {
                    if (goodSpecBeanList.get(i).getHeaderName().equals(headerName) && goodSpecBeanList.get(i).isSpecSelect()) {
                        goodSpecBeanList.get(i).setSpecSelect(false);
                    }
                }
                goodSpecBean.setSpecSelect(true);
                gooodspecAdapter.notifyDataSetChanged();
                // Selected item ids are joined in list order, which is the group order of
                // spec_attr. Red (11) with S (21) gives "11_21" after the trailing "_" is cut.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < goodSpecBeanList.size(); i++) {
                    if (goodSpecBeanList.get(i).isSpecSelect()) {
                        int item_id = goodSpecBeanList.get(i).getSpecItemsBean().getItem_id();
                        sb.append(item_id).append("_");
                    }
                }
                if (sb.length() > 0 && specList != null && specList.size() > 0) {
                    String string = sb.substring(0, sb.length() - 1);             //选中规格拼成的 sku id
                    // If no spec matches the built key, stock is set to 0 so it cannot be
                    // submitted; checkId and goodsSpecId keep their last values and the prices
                    // shown stay as they were.
                    stockNum = 0;
                    for (int i = 0; i < specList.size(); i++) {
                        if (specList.get(i).getSpec_sku_id().equals(string)) {
                            checkId = i;
                            GoodDetailBean.DataBean.SpecDataBean.SpecListBean specListBean = specList.get(i);
                            stockNum = specListBean.getForm().getStock_num();
                            goodsSpecId = specListBean.getGoods_spec_id();
                            // On a match, the goods price is shown as "¥" plus the amount, without
                            // the "到手价：" prefix used when the sheet opens.
                            tvPrice.setText("¥" + specList.get(i).getForm().getLine_price());
                            tv_your_price.setText("¥" + specList.get(i).getForm().getGoods_price());
                            if (images.size() > 0)
                                ivGoodImage.load(images.get(0), R.drawable.shop_main_bg, 4);
                        }
                    }
                }
            }

        });
        // The submit button checks stock before the zero quantity. It builds the order map as Gson
        // JSON and the freight map as fastjson JSON, then routes to the pay screen.
        if (tvCommit != null) {
            tvCommit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (parityAddDelView == null) return;
                    int goodsNumber = parityAddDelView.getNumber();
                    // With stock 1 and quantity 2, or with no matched spec (stock 0), the toast
                    // shows and nothing is submitted.
                    if (stockNum < goodsNumber) {
                        ToastUtils.showShort("库存不足，请选择其它商品");
                        return;
                    }
                    if (goodsNumber == 0) {
                        ToastUtils.showShort("请输入购买数量");
                        return;
                    }
                    /**
                     * 商品规格
                     */
                    Map<String, Integer> map = new HashMap<>();
                    // For spec 7, goods 3 and amount 2, the JSON holds those three keys. Their
                    // order follows HashMap iteration and is not fixed.
                    map.put("goods_spec_id", goodsSpecId);
                    map.put("goods_id", goodsId);
                    map.put("amount", goodsNumber);
                    String goods_spec_id = new Gson().toJson(map);
                    /**
                     * 邮费
                     */
                    Map<String, Integer> map2 = new HashMap<>();
                    map2.put("goods_spec_id", goodsSpecId);
                    map2.put("amount", goodsNumber);
                    String goods_freight = JSONObject.toJSONString(map2);

                    Bundle bundle = new Bundle();
                    List<GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean> spec_attr = re.getSpecData().getSpec_attr();
                    if (spec_attr.size() > 0) {
                        // The spec name is read from the item ids of the chosen spec's sku id, one
                        // value per spec group.
                        StringBuilder spec_value = new StringBuilder();
                        // For the sku "11_21" with item 11 "Red" and item 21 "S", the value
                        // becomes "Red S". Every sku id with no matching item adds nothing.
                        for (String itemId : specList.get(checkId).getSpec_sku_id().split("_"))
                            for (GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean attr : spec_attr)
                                for (GoodDetailBean.DataBean.SpecDataBean.SpecAttrBean.SpecItemsBean item : attr.getSpec_items())
                                    if (itemId.equals(String.valueOf(item.getItem_id())))
                                        spec_value.append(spec_value.length() > 0 ? " " : "").append(item.getSpec_value());
                        bundle.putString("space_value", spec_value.toString());
                    } else {
                        bundle.putString("space_value", "");
                    }
                    bundle.putString("goods_spec_id", goods_spec_id);
                    bundle.putInt("goods_num", goodsNumber);
                    bundle.putString("goods_img", goodsImgUrl);
                    bundle.putString("goods_name", goodsName);
                    bundle.putString("goods_price", specList.get(checkId).getForm().getGoods_price());
                    bundle.putString("goods_freight", goods_freight);
                    // Every order from this page is sent with order type "1".
                    bundle.putString("goods_order_type", "1");
                    bundle.putInt("isShowZiti",isPickUp);
                    IShopProvider irrshopProvider = (IShopProvider)ARouter.getInstance().build("/module_shop/view/activity")
                            .navigation();
                    // The sheet is dismissed only when the pay route resolves, so a failed lookup
                    // leaves it open with the selection intact.
                    if(irrshopProvider!=null){
                        irrshopProvider.goGoodsPayActivity(GoodsDetailActivity.this, bundle);
                        if (bottomSheetDialog != null)
                            bottomSheetDialog.dismiss();
                    }
                }
            });
        }
        // This share path uses the selected spec's prices. A spec type of "20" sends share_price
        // 0, any other type sends 1, and a null type throws.
        if (ll_btn_share != null) {
            ll_btn_share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putString("goods_img", goodsImgUrl);                              //商品图片
                    bundle.putString("goods_name", goodsName);                              //商品名称
                    bundle.putString("goods_price", specList.get(checkId).getForm().getGoods_price());                             //商品价格
                    if (specType.equals("20"))
                        bundle.putInt("share_price", 0);
                    else
                        bundle.putInt("share_price", 1);
                    bundle.putString("goods_share_price", specList.get(checkId).getForm().getGoods_share_price());               //分享价格
                    bundle.putString("goods_line_price", linePrice);                        //商品原价
                    bundle.putInt("share_type", 3);
                    bundle.putInt("goods_id", goodsId);
                    bundle.putString("goods_title", share_title);                           //分享标题
                    // This holds the first comment's text, or "" when the goods has no comments.
                    bundle.putString("pingjia", content1);                                  //商品评论
                    IShopProvider irrShopProvider  = (IShopProvider)ARouter.getInstance().build("/module_shop/view/activity")
                            .navigation();
                    if(irrShopProvider!=null) irrShopProvider.goGoodsShareActivity(GoodsDetailActivity.this, bundle);
                }
            });
        }
        if (iv_style_cancel != null) {
            iv_style_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing keeps the selections, checkId and stock, because the list and the
                    // fields are reused on the next opening.
                    bottomSheetDialog.dismiss();
                }
            });
        }
        if (iv_btn_kefu != null) {
            iv_btn_kefu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a mini program page with the stored user id, null when none is saved,
                    // and then also opens the web view with type 1.
                    WxHelper.getInstance().gotoMiniApp("YOUR_MINI_PROGRAM_ID"
                            , "pages/my/main?user_id=" + SPUtil.get(GoodsDetailActivity.this, SPKey.SP_USER_ID, null)
                            , null, 0);
                    IMyProvider goWebViewProvider = (IMyProvider)ARouter.getInstance().build("/module_my/view/activity")
                            .navigation();
                    if(goWebViewProvider!=null) goWebViewProvider.goWebViewActivity(GoodsDetailActivity.this,1);
                }
            });
        }

        // The sheet is shown only after all listeners are attached.
        bottomSheetDialog.show();

    }

    /**
     * 商品评价
     */
    private void setCommeUi(GoodDetailBean.DataBean data) {
        // Only the first comment is previewed, and the total goes in brackets, for example "(12)".
        if (data.getComments() != null && data.getComments().getTotal() > 0) {
            content1 = data.getComments().getList().get(0).getContent();             //获取评价内容
            shop_commed.setText(content1);
            //评价总数
            tv_comments_num.setText("(" + data.getComments().getTotal() + ")");

            GoodDetailBean.DataBean.CommentsBean.ListBean commBean = data.getComments().getList().get(0);
            comments_user_head1.loadCircle(commBean.getAvatar(), R.drawable.shop_main_bg);          //获取头像
            comments_user_name1.setText(commBean.getNickname());//获取名字
            shopCommedTime.setText(commBean.getCreated_at());//评价时间
            // A null star leaves the rating bar at whatever value it already shows.
            if (commBean.getStar() != null) starRatingBar.setRating(commBean.getStar());         //星星评价
            //晒图
            List<String> image = commBean.getImage();
            // Only lists of 1, 2 or 3 images load pictures, filling the slots in order. Any other
            // count loads none.
            if (image.size() == 1) {
                commedImage1.setVisibility(View.VISIBLE);
                commedImage1.load(image.get(0));
            } else if (image.size() == 2) {
                commedImage1.setVisibility(View.VISIBLE);
                commedImage1.load(image.get(0));
                commedImage2.setVisibility(View.VISIBLE);
                commedImage2.load(image.get(1));
            } else if (image.size() == 3) {
                commedImage1.setVisibility(View.VISIBLE);
                commedImage1.load(image.get(0));
                commedImage2.setVisibility(View.VISIBLE);
                commedImage2.load(image.get(1));
                commedImage3.setVisibility(View.VISIBLE);
                commedImage3.load(image.get(2));
            }
        } else {
            // With no comments, the preview block and the "all comments" link are hidden and the
            // hint text is shown instead.
            commdeInfor.setVisibility(View.GONE);
            commedTishi.setVisibility(View.VISIBLE);
            searchCommedAll.setVisibility(View.GONE);
        }
    }

    /**
     * 富文本
     */
    private final class NetworkImageGetter implements Html.ImageGetter {

        /**
         * Returns an empty LevelListDrawable at once and starts a LoadImage task that fetches the
         * source URL in the background.
         */
        public Drawable getDrawable(String source) {
            LevelListDrawable d = new LevelListDrawable();
            new LoadImage().execute(source, d);
            return d;
        }
    }

    /**
     * The first parameter is the image URL string and the second is the target LevelListDrawable.
     * doInBackground returns null after printing the stack trace for any URL or stream error.
     */
    private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        int top;

        @Override
        protected Bitmap doInBackground(Object... params) {
            String source = (String) params[0];
            mDrawable = (LevelListDrawable) params[1];
            try {
                // The stream is opened straight from the URL and decoded with BitmapFactory. An
                // undecodable stream also yields null.
                InputStream is = new URL(source).openStream();
                return BitmapFactory.decodeStream(is);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;

        }

        protected void onPostExecute(Bitmap bitmap) {

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
