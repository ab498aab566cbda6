/*
 * Shows one product's detail page and turns it into a purchase or share request. initData asks the
 * presenter for the product by goodsId, which onAttach takes from the host activity. The presenter
 * calls back into refreshGoodsDetail, which fills the page and builds two lists: the spec
 * combinations (specList) and a flat header/item list (goodSpecBeanList). The buy and select-style
 * buttons open a bottom-sheet dialog where the user picks one item per spec group. Each pick
 * updates checkId, stockNum and goodsSpecId, and the submit button reads them to build the order
 * bundle. HTML description images load in the background and are swapped into the text once
 * decoded.
 */
package com.project.module_shop.view.fragment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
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
import com.welberix.android.baseUtils.utils.ScreenUtil;
import com.welberix.android.baseUtils.utils.ToastUtils;
import com.welberix.android.baseUtils.widget.CustomTextView;
import com.welberix.android.baseUtils.widget.ParityAddDelView;
import com.welberix.android.libBaseCommon.seniorMvp.annotations.CreatePresenterAnnotation;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.project.module_shop.R;
import com.project.module_shop.adpter.CommentsAdapter;
import com.project.module_shop.adpter.GoodSpecAdapter;
import com.project.module_shop.base.BaseShopFragment;
import com.project.module_shop.bean.GoodDetailBean;
import com.project.module_shop.bean.GoodShareBean;
import com.project.module_shop.bean.GoodSpecBean;
import com.project.module_shop.contract.ShopContract;
import com.project.module_shop.presenter.GoodDetailPresenter;
import com.project.module_shop.view.activity.UpdateBagDetailActivity;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.adapter.CustomDefaultViewHolder;
import com.valmetec.common.wechathelper.WxHelper;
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

/**
 * The annotation names the presenter class that the MVP base creates for this fragment;
 * getMvpPresenter() returns that instance.
 */
@CreatePresenterAnnotation(GoodDetailPresenter.class)
public class FragmentGoodDetail extends BaseShopFragment<ShopContract.GoodDetailView, GoodDetailPresenter> implements ShopContract.GoodDetailView {
    //商品id
    private int goodsId;

    /**
     * Spec type string from the product. The dialog's share button compares it with "20" to choose
     * share_price.
     */
    private String specType;

    /**
     * Stock of the chosen spec combination. It starts from the first entry of specList and is
     * reset to 0 when a picked combination matches no spec, which makes the submit check fail.
     */
    private int stockNum = 0;
    /**
     * Id of the chosen spec combination. It is sent in both the order JSON and the freight JSON on
     * submit.
     */
    private int goodsSpecId;
    /**
     * Index into specList of the last matched combination. It stays 0 until a match, and it keeps
     * its value between dialog openings.
     */
    private int checkId = 0;
    /**
     * Product image, name and first-spec prices copied from the detail result, so the share and
     * buy handlers can read them without the response object.
     */
    private String goodsImgUrl;
    private String goodsName;
    private String goodsPrice;
    private String goodsSharePrice;
    private String linePrice;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.comments_user_head1)
    GlideImageView comments_user_head1;
    @BindView(R.id.comments_user_name1)
    TextView comments_user_name1;
    @BindView(R.id.comments_user_text1)
    TextView comments_user_text1;
    @BindView(R.id.comments_user_head2)
    GlideImageView comments_user_head2;
    @BindView(R.id.comments_user_name2)
    TextView comments_user_name2;
    @BindView(R.id.comments_user_text2)
    TextView comments_user_text2;
    @BindView(R.id.experience_user_head1)
    GlideImageView experience_user_head1;
    @BindView(R.id.experience_user_name1)
    TextView experience_user_name1;
    @BindView(R.id.experience_content1)
    TextView experience_content1;
    @BindView(R.id.experience_user_head2)
    GlideImageView experience_user_head2;
    @BindView(R.id.experience_user_name2)
    TextView experience_user_name2;
    @BindView(R.id.experience_content2)
    TextView experience_content2;
    @BindView(R.id.glideImageViewBig1)
    GlideImageView glideImageViewBig1;
    @BindView(R.id.glideImageViewBig2)
    GlideImageView glideImageViewBig2;
    @BindView(R.id.tv_goo_sales)
    TextView tvGoodSales;
    @BindView(R.id.tv_detail_good_name)
    TextView tvDetailGoodName;
    @BindView(R.id.tv_detail_good_price)
    TextView tvDetailGoodPrice;
    @BindView(2131428362)
    TextView tvYourPrice;
    @BindView(R.id.tv_detail_good_courier)
    TextView tvDetailGoodCourier;
    @BindView(R.id.tv_detail_good_content)
    TextView tvDetailGoodContent;
    @BindView(R.id.tv_line_price)
    CustomTextView tvLinePrice;
    @BindView(R.id.tv_detail_sheng)
    TextView tvDetailSheng;
    @BindView(R.id.tv_detail_zhuan)
    TextView tvDetailzhuan;
    @BindView(R.id.ll_comments)
    LinearLayout ll_comments;
    @BindView(R.id.tv_comments_num)
    TextView tv_comments_num;
    @BindView(R.id.rl_comments_two)
    RelativeLayout rl_comments_two;
    @BindView(R.id.ll_experience)
    LinearLayout ll_experience;
    @BindView(R.id.rl_experience_two)
    RelativeLayout rl_experience_two;

    /**
     * Built once in initView and reused on every opening. showSelectShopType looks up its child
     * views again and sets fresh listeners each time.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Every purchasable combination. Each entry's spec_sku_id is matched against the ids of the
     * selected items, joined with "_".
     */
    private List<GoodDetailBean.DataBean.SpecDataBean.SpecListBean> specList;
    /**
     * Gallery image URLs split from the comma list. The first one is also used as the dialog
     * thumbnail.
     */
    private List<String> images;
    /**
     * Flat list for the dialog grid: a header bean per spec group followed by that group's item
     * beans. It stays null when the response has no spec data.
     */
    private ArrayList<GoodSpecBean> goodSpecBeanList;
    private CommentsAdapter commentsAdapter;

    /**
     * Factory that attaches the given bundle as fragment arguments. goodsId is not read from it
     * here; onAttach takes it from the host activity.
     */
    public static Fragment newInstance(Bundle bundle) {
        FragmentGoodDetail fragmentGoodDetail = new FragmentGoodDetail();
        fragmentGoodDetail.setArguments(bundle);
        return fragmentGoodDetail;
    }

    /**
     * goodsId is filled only when the host is UpdateBagDetailActivity. Under any other host it
     * stays 0, and initData then requests product 0.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof UpdateBagDetailActivity) {
            goodsId = ((UpdateBagDetailActivity) context).getGoodsId();
        }
    }

    @Override
    public int getFragmentLayout() {
        return R.layout.ft_good_detail;
    }

    @Override
    protected void initView(View inflate) {
        // The dialog content is inflated once here. Later findViewById calls on the dialog all
        // resolve against this same layout.
        bottomSheetDialog = new BottomSheetDialog(getHoldingActivity());
        bottomSheetDialog.setContentView(R.layout.dialog_shop_goods_style);
    }

    @Override
    protected void initData() {
        // Starts the load. The presenter answers through refreshGoodsDetail, or through
        // refreshGoodsShare for share data.
        getMvpPresenter().requestGoodDetail(goodsId);
    }

    @Override
    public void refreshGoodsDetail(GoodDetailBean.DataBean result) {
        // A missing result or missing goods leaves the page untouched. Spec fields and the dialog
        // list then stay unset, and the dialog shows the "no spec" toast.
        if (result == null) return;
        if (result.getGoods() == null) return;
        //评论和体验
        getCommentsAndExperience(result);
        specType = result.getGoods().getSpec_type();
        goodsImgUrl = result.getGoods().getImg_url();
        goodsName = result.getGoods().getGoods_name();
        // Page prices always come from the first spec entry, whatever spec is picked later in the
        // dialog.
        goodsPrice = result.getGoods().getSpec().get(0).getGoods_price();
        goodsSharePrice = result.getGoods().getSpec().get(0).getGoods_share_price();
        linePrice = result.getGoods().getSpec().get(0).getLine_price();
        tvDetailGoodPrice.setText("¥ " + goodsPrice);
        tvLinePrice.setText("原价:" + linePrice);
        // Strikes through from index 3 to the end. The prefix "原价:" is three characters, so only
        // the price is struck; for "原价:99.00" that is characters 3 to 8.
        tvLinePrice.setCTDeleteLines(3,tvLinePrice.getText().length());
        tvGoodSales.setText(result.getGoods().getPayed_num() + "人已付款");
        tvDetailGoodName.setText(result.getGoods().getGoods_name());
        tvDetailGoodCourier.setText("快递:" + result.getFreight() + "(偏远地区根据实际情况计算)");
        String your_price = result.getGoods().getSpec().get(0).getYour_price();
        // your_price is parsed as a number. Any value above zero shows the three earn/save labels,
        // and zero or a negative value hides them all.
        if (Double.parseDouble(your_price) > 0) {
            tvYourPrice.setVisibility(View.VISIBLE);
            tvDetailSheng.setVisibility(View.VISIBLE);
            tvDetailzhuan.setVisibility(View.VISIBLE);
            tvYourPrice.setText("赚 " + result.getGoods().getSpec().get(0).getYour_price());
            tvDetailSheng.setText("(省" + result.getGoods().getSpec().get(0).getYour_price() + "元)");
            tvDetailzhuan.setText("(赚" + result.getGoods().getSpec().get(0).getYour_price() + "元)");
        } else {
            tvYourPrice.setVisibility(View.GONE);
            tvDetailSheng.setVisibility(View.GONE);
            tvDetailzhuan.setVisibility(View.GONE);
        }
        // The banner is built only when the image list is non-empty. "a.jpg,b.jpg" becomes two
        // pages, with autoplay off.
        if (result.getGoods() != null && !result.getGoods().getImgs_url().isEmpty()) {
            images = Arrays.asList(result.getGoods().getImgs_url().split(","));
            banner.setAutoPlay(false)
                    .setBannerStyle(1)
                    .setBannerAnimation(Transformer.Scale)
                    .setIndicatorGravity(6)
                    .setPages(images, new CustomDefaultViewHolder())
                    .start();
        }
        if (result.getGoods().getContent() != null && !result.getGoods().getContent().isEmpty()) {
            // Html.fromHtml calls the getter once per img tag. Each call returns a placeholder at
            // once, and the real image is filled in later by LoadImage.
            NetworkImageGetter imageGetter = new NetworkImageGetter();
            Spanned spanned = Html.fromHtml(result.getGoods().getContent(), imageGetter, null);
            tvDetailGoodContent.setGravity(Gravity.START);
            tvDetailGoodContent.setText(spanned);
        }
        // Without spec data the method returns here, so goodSpecBeanList stays null and the dialog
        // refuses to open.
        GoodDetailBean.DataBean.SpecDataBean specData = result.getSpecData();
        if (specData == null) return;
        specList = specData.getSpec_list();
        // Default stock and spec id come from the first combination, which lets a purchase proceed
        // before the user picks anything.
        if (specList.size() > 0) {
            stockNum = specList.get(0).getForm().getStock_num();
            goodsSpecId = specList.get(0).getGoods_spec_id();
        }
        // Flattening example: groups Color[Red, Blue] and Size[S, M] become [Color header, Red*,
        // Blue, Size header, S*, M], where * marks selected. Because groups are added in order,
        // the key built on click follows the same group order.
        goodSpecBeanList = new ArrayList<>();
        if (specData.getSpec_attr().size() > 0) {
            for (int i = 0; i < specData.getSpec_attr().size(); i++) {
                GoodSpecBean head = new GoodSpecBean(true, specData.getSpec_attr().get(i));
                goodSpecBeanList.add(head);
                for (int j = 0; j < specData.getSpec_attr().get(i).getSpec_items().size(); j++) {
                    GoodSpecBean content = new GoodSpecBean(specData.getSpec_attr().get(i).getSpec_items().get(j));
                    // The first item of every group starts selected, so one item per group is
                    // always selected.
                    if (j == 0) {
                        content.setSpecSelect(true);
                    } else {
                        content.setSpecSelect(false);
                    }
                    // Items carry their group name, and the click handler uses that name to find
                    // the other items of the same group.
                    content.setHeaderName(specData.getSpec_attr().get(i).getGroup_name());
                    goodSpecBeanList.add(content);
                }

            }

        }
    }

    @Override
    public void refreshGoodsShare(GoodShareBean.DataBean result) {

    }

    /**
     * Fills at most two experience cards and two comment cards. It hides the second card when only
     * one entry exists, and hides the whole block when the list is empty or null.
     */
    private void getCommentsAndExperience(GoodDetailBean.DataBean result) {
        if (result.getExperience()!=null){
            // With two or more entries only the first two are shown; the rest are ignored here.
            if (result.getExperience().size()>=2){
                GoodDetailBean.DataBean.ExperienceBean experienceBean1=result.getExperience().get(0);
                GoodDetailBean.DataBean.ExperienceBean experienceBean2=result.getExperience().get(1);
                // images is a comma list, and only its first URL is shown: "x.jpg,y.jpg" loads
                // x.jpg. An empty string skips the image.
                if (!experienceBean1.getImages().isEmpty()){
                    String[] split = experienceBean1.getImages().split(",");
                    glideImageViewBig1.load(split[0],R.drawable.shop_main_bg,4);
                }
                experience_user_head1.loadCircle(experienceBean1.getUser().getAvatar(),R.drawable.shop_main_bg);
                experience_content1.setText(experienceBean1.getContent());
                experience_user_name1.setText(experienceBean1.getUser().getNickname());
                // The second card passes the whole images string, unsplit, with no placeholder,
                // unlike the first card.
                glideImageViewBig2.load(experienceBean2.getImages());
                experience_user_head2.loadCircle(experienceBean2.getUser().getAvatar());
                experience_content2.setText(experienceBean2.getContent());
                experience_user_name2.setText(experienceBean2.getUser().getNickname());
            }else if (result.getExperience().size()==1){
                GoodDetailBean.DataBean.ExperienceBean experienceBean1=result.getExperience().get(0);
                rl_experience_two.setVisibility(View.GONE);
                if (!experienceBean1.getImages().isEmpty()){
                    String[] split = experienceBean1.getImages().split(",");
                    glideImageViewBig1.load(split[0],R.drawable.shop_main_bg,4);
                }
                experience_user_head1.loadCircle(experienceBean1.getUser().getAvatar(),R.drawable.shop_main_bg);
                experience_content1.setText(experienceBean1.getContent());
                experience_user_name1.setText(experienceBean1.getUser().getNickname());

            }else if (result.getExperience().size()==0){
                ll_experience.setVisibility(View.GONE);
            }
        }else {
            ll_experience.setVisibility(View.GONE);
        }
        if (result.getComments()!=null){
            // The count shows the full list size, even though at most two comments are displayed.
            tv_comments_num.setText("买家评价（"+result.getComments().getList().size()+"）");
            if (result.getComments().getList().size()>=2){
                GoodDetailBean.DataBean.CommentsBean.ListBean listBean1=result.getComments().getList().get(0);
                GoodDetailBean.DataBean.CommentsBean.ListBean listBean2=result.getComments().getList().get(1);
                comments_user_head1.loadCircle(listBean1.getAvatar(),R.drawable.shop_main_bg);
                comments_user_name1.setText(listBean1.getNickname());
                comments_user_text1.setText(listBean1.getContent());
                comments_user_head2.loadCircle(listBean2.getAvatar(),R.drawable.shop_main_bg);
                comments_user_name2.setText(listBean2.getNickname());
                comments_user_text2.setText(listBean2.getContent());
            }else if (result.getComments().getList().size()==1){
                rl_comments_two.setVisibility(View.GONE);
                GoodDetailBean.DataBean.CommentsBean.ListBean listBean1=result.getComments().getList().get(0);
                comments_user_head1.loadCircle(listBean1.getAvatar(),R.drawable.shop_main_bg);
                comments_user_name1.setText(listBean1.getNickname());
                comments_user_text1.setText(listBean1.getContent());

            }else if (result.getComments().getList().size()==0){
                ll_comments.setVisibility(View.GONE);
            }
        }else {
            ll_comments.setVisibility(View.GONE);
        }

    }

    /**
     * One handler for four page buttons. Select-style and buy both open the spec dialog.
     */
    @OnClick({R.id.rl_select_style, R.id.ll_btn_share, R.id.ll_btn_buy, R.id.iv__btn_kefu})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.rl_select_style) {
            showSelectShopType();
        }else if (view.getId()==R.id.iv__btn_kefu){
            // The provider is looked up by route path at click time. A null result, when no
            // provider is registered, just skips the navigation.
            IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
            if (myProvider!=null)
            myProvider.goWebViewActivity(getHoldingActivity(),1);
        }else if (view.getId() == R.id.ll_btn_buy) {
            showSelectShopType();
        } else if (view.getId() == R.id.ll_btn_share) {
            // The page share sends the first-spec prices stored by refreshGoodsDetail, not the
            // spec picked in the dialog.
            Bundle bundle1 = new Bundle();
            bundle1.putString("goods_img", goodsImgUrl);
            bundle1.putString("goods_name", goodsName);
            bundle1.putString("goods_price", goodsPrice);
            bundle1.putString("goods_share_price", goodsSharePrice);
            bundle1.putString("goods_line_price", linePrice);
            bundle1.putInt("share_type", 3);
            bundle1.putInt("goods_id", goodsId);
            IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
            if (shopProvider != null) shopProvider.goGoodsShareActivity(getHoldingActivity(), bundle1);

        }
    }


    /**
     * Fills the dialog from the current spec state, then wires its grid, buttons and listeners.
     * Every call sets new listeners on the same views, which replaces the old ones.
     */
    public void showSelectShopType() {
        // Null here means refreshGoodsDetail never reached the spec data, so there is nothing to
        // pick.
        if (goodSpecBeanList == null) {
            ToastUtils.showShort("没有规格");
            return;
        }
        if (bottomSheetDialog == null) return;
        ImageView ivCancel = bottomSheetDialog.findViewById(R.id.iv_style_cancel);
        // These locals, and linePrice below, shadow the fields of the same names. Inside this
        // method they are the dialog's views, and linePrice is a TextView, not the price string.
        TextView tvDetailSheng = bottomSheetDialog.findViewById(R.id.tv_detail_sheng);
        TextView tvDetailzhuan = bottomSheetDialog.findViewById(R.id.tv_detail_zhuan);
        GlideImageView gideImageView = bottomSheetDialog.findViewById(R.id.iv_good_image);
        TextView nowPrice = bottomSheetDialog.findViewById(R.id.tv_now_price);
        TextView getPrice = bottomSheetDialog.findViewById(R.id.tv_get_price);
        TextView yourPrice = bottomSheetDialog.findViewById(R.id.tv_your_price);
        TextView linePrice = bottomSheetDialog.findViewById(R.id.tv_line_price);
        // ORing keeps any existing paint flags and adds the strike-through.
        linePrice.setPaintFlags(linePrice.getPaintFlags() |
                Paint.STRIKE_THRU_TEXT_FLAG);
        if (specList != null && specList.size() > 0) {
            // Visibility is decided by the first spec's earnings. The texts use the spec at
            // checkId, which may be a different one after an earlier pick.
            String your_price = specList.get(0).getForm().getYour_price();
            if (Double.parseDouble(your_price) > 0) {
                tvDetailSheng.setVisibility(View.VISIBLE);
                tvDetailzhuan.setVisibility(View.VISIBLE);
                getPrice.setVisibility(View.VISIBLE);
                getPrice.setText("¥" + specList.get(checkId).getForm().getYour_price());
                tvDetailSheng.setText("(省" + specList.get(checkId).getForm().getYour_price() + "元)");
                tvDetailzhuan.setText("(赚" + specList.get(checkId).getForm().getYour_price() + "元)");
            } else {
                tvDetailSheng.setVisibility(View.GONE);
                tvDetailzhuan.setVisibility(View.GONE);
                getPrice.setVisibility(View.GONE);
            }
            nowPrice.setText("¥" + specList.get(checkId).getForm().getGoods_price());
            yourPrice.setText("到手价：¥" + specList.get(checkId).getForm().getGoods_price());
            linePrice.setText("¥" + specList.get(checkId).getForm().getLine_price());
            if (images != null && images.size() > 0)
                gideImageView.load(images.get(0), R.drawable.shop_main_bg, 4);
        }
        ParityAddDelView parityAddDelView = bottomSheetDialog.findViewById(R.id.parityAddDelView);
        RecyclerView dialogRecyclerView = bottomSheetDialog.findViewById(R.id.dialogRecyclerView);
        LinearLayout llBtnSubmit = bottomSheetDialog.findViewById(R.id.ll_btn_submit);
        LinearLayout llBtnShare = bottomSheetDialog.findViewById(R.id.ll_btn_share);
        ImageView ivBtnKefu = bottomSheetDialog.findViewById(R.id.iv_btn_kefu);
        // Quantity resets to 1 on every opening, while the spec selection carries over because the
        // beans are shared.
        if (parityAddDelView != null) parityAddDelView.setNumber(1);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getHoldingActivity(), 3);
        // A new adapter wraps the same goodSpecBeanList, so selected flags set in a past opening
        // are still shown.
        GoodSpecAdapter gooodspecAdapter = new GoodSpecAdapter(goodSpecBeanList);
        if (dialogRecyclerView != null) {
            dialogRecyclerView.setLayoutManager(gridLayoutManager);
            dialogRecyclerView.setAdapter(gooodspecAdapter);
        }
        gooodspecAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Header cells are in the same list, so a click on one reaches here and falls
                // through doing nothing.
                GoodSpecBean goodSpecBean = (GoodSpecBean) adapter.getData().get(position);
                String headerName = goodSpecBean.getHeaderName();
                if (!goodSpecBean.isHeader()) {
                    // Clears the selection of every entry in the clicked item's group, which keeps
                    // exactly one selected item per group.
                    for (int i = 0; i < goodSpecBeanList.size(); i++) {
                        if (goodSpecBeanList.get(i).getHeaderName().equals(headerName)) {
                            if (goodSpecBeanList.get(i).isSpecSelect()) {
                                goodSpecBeanList.get(i).setSpecSelect(false);
                            }
                        }
                    }
                    goodSpecBean.setSpecSelect(true);
                    gooodspecAdapter.notifyDataSetChanged();
                    // Collects the item id of each selected bean in list order, each followed by
                    // "_". For ids 12 and 34 this gives "12_34_".
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < goodSpecBeanList.size(); i++) {
                        if (goodSpecBeanList.get(i).isSpecSelect()) {
                            int item_id = goodSpecBeanList.get(i).getSpecItemsBean().getItem_id();
                            stringBuilder.append(item_id).append("_");
                        }
                    }
                    //切换规格-----刷新价格，库存，id
                    if (stringBuilder.length() > 0 && specList != null && specList.size() > 0) {
                        // Drops the trailing underscore: "12_34_" becomes "12_34", the form
                        // compared with spec_sku_id.
                        String substring = stringBuilder.substring(0, stringBuilder.length() - 1);
                        // If no spec matches the combination, stock is set to 0 so it cannot be
                        // submitted; checkId and spec id keep their previous values and the
                        // prices shown are not changed.
                        stockNum = 0;
                        // Every entry is checked. If two entries share a key, the last one wins
                        // for checkId, stock and spec id.
                        for (int i = 0; i < specList.size(); i++) {
                            if (specList.get(i).getSpec_sku_id().equals(substring)) {
                                checkId = i;

                                GoodDetailBean.DataBean.SpecDataBean.SpecListBean specListBean = specList.get(i);

                                stockNum = specListBean.getForm().getStock_num();
                                goodsSpecId = specListBean.getGoods_spec_id();
                                nowPrice.setText("¥" + specList.get(i).getForm().getGoods_price());
                                getPrice.setText("¥" + specList.get(i).getForm().getYour_price());
                                yourPrice.setText("到手价：¥" + specList.get(i).getForm().getGoods_price());
                                linePrice.setText("¥" + specList.get(i).getForm().getLine_price());
                                tvDetailSheng.setText("(省" + specList.get(i).getForm().getYour_price() + "元)");
                                tvDetailzhuan.setText("(赚" + specList.get(i).getForm().getYour_price() + "元)");
                                if (images != null && images.size() > 0)
                                    gideImageView.load(images.get(0), R.drawable.shop_main_bg, 4);
                            }
                        }
                    }

                }
            }
        });
        if (llBtnSubmit != null)
            llBtnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a quantity view there is no amount to order, so submit is ignored.
                    if (parityAddDelView == null) return;
                    int goodsNumber = parityAddDelView.getNumber();
                    // The stock check comes first. A stock of 0 with quantity 0 passes it (0 < 0
                    // is false) and is then stopped by the zero-quantity check below.
                    if (stockNum < goodsNumber) {
                        ToastUtils.showShort("库存不足，请选择其它商品");
                        return;
                    }
                    if (goodsNumber == 0) {
                        ToastUtils.showShort("请输入购买数量");
                        return;
                    }

                    // Order payload for the pay screen. With spec id 7, goods id 5 and amount 2,
                    // Gson gives a JSON object with those three keys. It is stored under the key
                    // "goods_spec_id".
                    Map<String, Integer> order_map = new HashMap<>();
                    order_map.put("goods_spec_id", goodsSpecId);
                    order_map.put("goods_id", goodsId);
                    order_map.put("amount", goodsNumber);
                    String order_data = new Gson().toJson(order_map);
                    // The freight payload holds only spec id and amount, serialized with fastjson.
                    Map<String, Integer> freight_map = new HashMap<>();
                    freight_map.put("goods_spec_id", goodsSpecId);
                    freight_map.put("amount", goodsNumber);
                    String freight_data = JSONObject.toJSONString(freight_map);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("goods_spec_id", order_data);
                    bundle1.putInt("goods_num", goodsNumber);
                    bundle1.putString("goods_img", goodsImgUrl);
                    bundle1.putString("goods_name", goodsName);
                    // Price is taken from the spec at checkId, the last matched combination.
                    bundle1.putString("goods_price", specList.get(checkId).getForm().getGoods_price());
                    bundle1.putString("goods_freight", freight_data);
                    bundle1.putString("goods_order_type", "1");
                    IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                    if (shopProvider != null) {
                        shopProvider.goGoodsPayActivity(getHoldingActivity(), bundle1);
                        // The dialog closes only when the pay navigation was issued.
                        if (bottomSheetDialog != null) bottomSheetDialog.dismiss();
                    }
                }
            });
        if (llBtnShare != null)
            llBtnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("goods_img", goodsImgUrl);
                    bundle1.putString("goods_name", goodsName);
                    bundle1.putString("goods_price", specList.get(checkId).getForm().getGoods_price());
                    // specType "20" sends share_price 0, and any other value sends 1.
                    if (specType.equals("20")) {
                        bundle1.putInt("share_price", 0);
                    } else {
                        bundle1.putInt("share_price", 1);
                    }
                    bundle1.putString("goods_share_price", goodsSharePrice);
                    // This is the dialog's line-price text, so it carries the "¥" prefix, unlike
                    // the plain value sent by the page share.
                    bundle1.putString("goods_line_price", linePrice.getText().toString().trim());
                    bundle1.putInt("share_type", 3);
                    bundle1.putInt("goods_id", goodsId);
                    IShopProvider shopProvider = (IShopProvider) ARouter.getInstance().build("/module_shop/view/activity").navigation();
                    if (shopProvider != null)
                        shopProvider.goGoodsShareActivity(getHoldingActivity(), bundle1);
                }
            });
        if (ivCancel != null)
            ivCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bottomSheetDialog.dismiss();
                }
            });
        if (ivBtnKefu != null)
            ivBtnKefu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mini-program path carries the user id from preferences, with a null
                    // default. After this jump the web-view navigation below also runs.
                    WxHelper.getInstance().gotoMiniApp("YOUR_MINI_PROGRAM_ID", "pages/my/main?user_id="
                            + SPUtil.get(getContext(), SPKey.SP_USER_ID, null), null, 0);
                    IMyProvider myProvider = (IMyProvider) ARouter.getInstance().build("/module_my/view/activity").navigation();
                    if (myProvider!=null)
                    myProvider.goWebViewActivity(getHoldingActivity(),1);

                }
            });
        // Shown after the listeners are set, so the first tap already uses this opening's
        // handlers.
        bottomSheetDialog.show();
    }

    /**
     * Html图片加载问题
     */
    private final class NetworkImageGetter implements Html.ImageGetter {

        /**
         * Returns an empty LevelListDrawable at once, which renders as nothing. LoadImage later
         * adds the bitmap at level 1 and switches to it.
         */
        @Override
        public Drawable getDrawable(String source) {

            LevelListDrawable d = new LevelListDrawable();

            new LoadImage().execute(source, d);

            return d;

        }

    }

    /**
     * Downloads one HTML image off the main thread and swaps it into the placeholder. Arguments
     * are the URL string, then the LevelListDrawable.
     */
    private final class LoadImage extends AsyncTask<Object, Void, Bitmap> {

        private LevelListDrawable mDrawable;

        @Override

        protected Bitmap doInBackground(Object... params) {

            // The order of params must match the execute call in getDrawable, or the casts fail.
            String source = (String) params[0];

            mDrawable = (LevelListDrawable) params[1];

            try {

                // Reads the URL directly into BitmapFactory. A stream that cannot be decoded
                // yields null.
                InputStream is = new URL(source).openStream();

                return BitmapFactory.decodeStream(is);

            } catch (FileNotFoundException e) {

                e.printStackTrace();

            } catch (MalformedURLException e) {

                e.printStackTrace();

            } catch (IOException e) {

                e.printStackTrace();

            }

            // Every caught failure ends here with null, and onPostExecute then leaves the
            // placeholder empty.
            return null;

        }

        @Override

        protected void onPostExecute(Bitmap bitmap) {


            if (bitmap != null) {


                // Scale factor to fit the image to the screen width. With a 1080-pixel screen and
                // a 540x300 bitmap, Radio is 2.0 and the bounds become 1080x600.
                float Radio = (float) ScreenUtil.getScreenWidth(getHoldingActivity()) / bitmap.getWidth();

                BitmapDrawable d = new BitmapDrawable(bitmap);

                // Level 1 holds the loaded bitmap, and setLevel(1) below makes it the drawn one.
                mDrawable.addLevel(1, 1, d);

                mDrawable.setBounds(0, 0, ScreenUtil.getScreenWidth(getHoldingActivity()), (int)(bitmap.getHeight() * Radio));

                mDrawable.setLevel(1);

                // re-set the text so the TextView redraws with the loaded image

                CharSequence t = tvDetailGoodContent.getText();

                // Setting the same text again makes the TextView lay out the spans again, so the
                // new bounds and image take effect.
                tvDetailGoodContent.setText(t);

            }


        }


    }
}
