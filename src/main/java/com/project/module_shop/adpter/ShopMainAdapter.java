/*
 * Binds the shop home page's mixed list. Each ShopMultipleEntiy's item type picks one of six
 * layouts registered in the constructor, and convert fills that layout from the payload the type
 * carries. Banner and advertising rows read a whole ShopBannerAndRecommendBean, recommend rows a
 * single DataBean, product rows a ListBean and second-banner rows a CarouselBean. Advertising rows
 * are rebuilt on every bind by adding views to a LinearLayout, sized from the screen width read
 * once in the constructor. Every tappable image first checks a stored device id, then sends items
 * labelled "list" to the listener and opens any other label through GotoDetailUtil.
 */
package com.project.module_shop.adpter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welberix.android.baseUtils.utils.SPKey;
import com.welberix.android.baseUtils.utils.SPUtil;
import com.welberix.android.libBaseCommon.eventbus.EventBusUtil;
import com.welberix.android.libBaseCommon.eventbus.MessageEvent;
import com.ms.banner.Banner;
import com.ms.banner.Transformer;
import com.ms.banner.listener.OnBannerClickListener;
import com.project.module_shop.R;
import com.project.module_shop.bean.ShopBannerAndRecommendBean;
import com.sunfusheng.GlideImageView;
import com.valmetec.common.adapter.CustomViewHolder;
import com.valmetec.common.weight.GotoDetailUtil;
import com.welberix.android.libBaseCommon.base.BaseApi;

import java.util.ArrayList;
import java.util.List;

/**
 * description:首页商圈
 */

public class ShopMainAdapter extends BaseMultiItemQuickAdapter<ShopMultipleEntiy, BaseViewHolder> {
    /**
     * Receives taps on items whose label is "list", tagged "banner" for the first banner and "gg"
     * for advertising images. It stays null until addOnClickBannerToSetTab is called, so it must
     * be set before such a tap.
     */
    private OnClickBannerToSetTab listener;
    /**
     * Holds the tv_zhuan view of the row most recently bound by setShopList and is reassigned on
     * each bind.
     */
    private TextView view1;
    //轮播图地址
    private ArrayList bannerUrl = new ArrayList();
    /**
     * Screen width in pixels from the default display, read once here. Every advertising size
     * derives from it; for example, a width of 1080 gives ad cells 1080 / 2 - 15 = 525 wide.
     */
    private int width;
    private Context context;

    /**
     * context is kept for building views and reading preferences. It is also cast to Activity when
     * a tap opens a detail screen, so it must be an Activity.
     */
    public ShopMainAdapter(List<ShopMultipleEntiy> data, Context context) {
        super(data);
        this.context = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        width = wm.getDefaultDisplay().getWidth();
        addItemType(ShopMultipleEntiy.SHOP_BANNER, R.layout.item_shop_main_baner);
        addItemType(ShopMultipleEntiy.SHOP_RECOMMEND, R.layout.item_shop_main_recommend);
        addItemType(ShopMultipleEntiy.SHOP_ADVERTISING, R.layout.layout_shop_gg);
        addItemType(ShopMultipleEntiy.SHOP_ZHAN, R.layout.item_shop_main_zhanwei);
        addItemType(ShopMultipleEntiy.SHOP_LIST, R.layout.item_shop_main);
        addItemType(ShopMultipleEntiy.SHOP_BANNER_TWO, R.layout.item_shop_banner_two);
    }

    /**
     * Dispatches on the row's view type. Each case reads only the payload that the matching
     * ShopMultipleEntiy constructor fills, so entities must be built with the payload their type
     * expects.
     */
    @Override
    protected void convert(BaseViewHolder helper, ShopMultipleEntiy item) {
        switch (helper.getItemViewType()) {
            case ShopMultipleEntiy.SHOP_BANNER:
                Banner banner = (Banner) helper.getView(R.id.banner);
                ShopBannerAndRecommendBean shopResultBean = item.getShopBannerAndRecommendBean();
                List<ShopBannerAndRecommendBean.DataBean> data1 = shopResultBean.getData();
                // Clearing first keeps URLs from an earlier bind out of this banner; with three
                // DataBeans the list ends as their three images in order.
                bannerUrl.clear();
                for (int i = 0; i < data1.size(); i++) {
                    bannerUrl.add(data1.get(i).getImage());
                }
                // Unlike SHOP_BANNER_TWO this banner does not autoplay; style 0 and indicator
                // gravity 6 are passed straight to the Banner library.
                banner.setAutoPlay(false).setBannerStyle(0).setBannerAnimation(Transformer.ScaleRight).setIndicatorGravity(6).setPages(bannerUrl, new CustomViewHolder()).start();
                // Positions the banner reports index into data1, which is in the same order as
                // bannerUrl.
                setBannerClickListener(banner, data1);
                break;
            case ShopMultipleEntiy.SHOP_BANNER_TWO:
                Banner banner_t = (Banner) helper.getView(R.id.banner2);
                List<String> carousel_data = item.getCarouselBean().getCarousel_data();//    获取数据
                // Carousel URLs go to the banner as given, and no click listener is attached to
                // this banner.
                banner_t.setAutoPlay(true).setBannerStyle(0).setBannerAnimation(Transformer.ScaleRight).setIndicatorGravity(6).setPages(carousel_data, new CustomViewHolder()).start();
                break;
            case ShopMultipleEntiy.SHOP_RECOMMEND:
                GlideImageView view = helper.getView(R.id.iv_text_img);
                // Recommend rows take their image and name from the single DataBean set by the
                // matching constructor.
                view.load(item.getDataBeanJG().getImage());
                helper.setText(R.id.tv_text_name, item.getDataBeanJG().getName());
                break;
            case ShopMultipleEntiy.SHOP_LIST:
                //商品列表
                setShopList(helper, item);
                break;
            case ShopMultipleEntiy.SHOP_ZHAN:

                // SHOP_ZHAN rows bind no data; the inflated layout is shown as is.
                break;
            case ShopMultipleEntiy.SHOP_ADVERTISING:
                LinearLayout ll = helper.getView(R.id.ll);
                // Removing old children first stops a recycled row from stacking views left over
                // from earlier binds.
                ll.removeAllViews();
                ShopBannerAndRecommendBean shopResultBean1 = item.getShopBannerAndRecommendBean();
                //根据column字段值确定展示的布局结构
                String column = shopResultBean1.getColumn();
                // column is read as two integers joined by ':'; for example, "2:1" splits into "2"
                // and "1".
                String[] split = column.split(":");

                // "1:0" puts every DataBean image into ll, each sized by its own column ratio.
                if (column.equals("1:0")) {
                    addOneHORIZONTALView(ll, shopResultBean1);
                } else {
                    // A larger left number, e.g. "3:1", puts the stacked small images first and
                    // the large ad second; "1:3" swaps them. In both cases data index 0 is the
                    // large ad and every later index is a small image.
                    if (Integer.valueOf(split[0]) > Integer.valueOf(split[1])) {
                        //左侧小图组，右侧广告图
                        addViewSmall(ll, Integer.valueOf(split[0]), shopResultBean1);
                        addAdvertising(ll, shopResultBean1);

                    } else if (Integer.valueOf(split[0]) < Integer.valueOf(split[1])) {
                        //左侧广告图，右侧小图组
                        addAdvertising(ll, shopResultBean1);
                        addViewSmall(ll, Integer.valueOf(split[1]), shopResultBean1);

                    }

                    // Equal numbers, e.g. "1:1", place data indexes 0 and 1 side by side, so data
                    // needs at least two entries.
                    if (Integer.valueOf(split[0]) == Integer.valueOf(split[1])) {
                        //两张并排广告图
                        addAdvertising(ll, shopResultBean1);
                        addAdvertising1(ll, shopResultBean1);

                    }
                }

                break;
        }
    }


    /**
     * Attaches the tap handler for the first banner; data1 must be the same list that filled
     * bannerUrl, so positions line up.
     */
    private void setBannerClickListener(Banner banner, List<ShopBannerAndRecommendBean.DataBean> data1) {
        //轮播图监听
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void onBannerClick(List datas, int position) {
                //label为list时交给监听处理，否则跳转详情
                Object id = SPUtil.get(context, SPKey.SP_DEVICES_ID, "");
                // An empty stored device id (the default when none is saved) ends the tap by
                // posting an http_state event that carries BaseApi.BE_OVERDUE, with no navigation.
                if ("".equals(id)) {
                    EventBusUtil.sendEvent(new MessageEvent<Integer>("http_state", BaseApi.BE_OVERDUE));
                    return;
                }
                ShopBannerAndRecommendBean.DataBean dataBean = data1.get(position);
                String label = dataBean.getLabel();
                String value = dataBean.getValue();
                // Items labelled "list" go to the listener tagged "banner" and skip navigation.
                // Any other label and its value are handed to GotoDetailUtil with context cast to
                // Activity.
                if (label.equals("list")) {
                    listener.OnListener("banner", dataBean);
                    return;
                }
                GotoDetailUtil.getInstance().goDetailActivity((Activity) context, label, value, "");
            }
        });
    }

    /**
     * Fills a product row from the entity's ListBean. ShopSearchResultAdapter binds the same
     * layout through the same view ids.
     */
    private void setShopList(BaseViewHolder helper, ShopMultipleEntiy item) {
        GlideImageView imageView = helper.getView(R.id.iv_shop_main);
        //判断是否为空
        if (item.getDataBean().getImages() != null && !item.getDataBean().getImages().isEmpty()) {
            // Only the first image is shown, and nothing is loaded when the list is null or empty.
            imageView.load(item.getDataBean().getImages().get(0), R.color.color_bg_default, 4);
        }

        helper.setText(R.id.tv_good_name, item.getDataBean().getGoods_name());

        // Each count is joined with a fixed suffix; for example, 98 and 1200 give "98好评 | " and
        // "1200人付款".
        helper.setText(R.id.tv_good_pingjia, item.getDataBean().getGood_comment() + "好评 | ");
        helper.setText(R.id.tv_num_pay, item.getDataBean().getPayed_num() + "人付款");
        //展示为1时  显示价格
        view1 = helper.getView(R.id.tv_zhuan);
        // The price tag shows only when show_price is 1. money_type 1 prefixes the price with "赚"
        // and any other value with "省"; a show_price of 0 hides the tag.
        if (item.getDataBean().getShow_price() == 1) {
            view1.setVisibility(View.VISIBLE);
            //money_type为1时显示赚，否则显示省
            if (item.getDataBean().getMoney_type() == 1) {
                helper.setText(R.id.tv_zhuan, "赚" + item.getDataBean().getYour_price());
            } else {
                helper.setText(R.id.tv_zhuan, "省" + item.getDataBean().getYour_price());
            }
        } else {
            view1.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_goods_price, "¥" + item.getDataBean().getGoods_price());
        TextView view2 = helper.getView(R.id.tv_line_price);
        //划线价加删除线
        view2.setPaintFlags(view2.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.tv_line_price, "¥" + item.getDataBean().getLine_price());
    }


    /**
     * Adds the large ad cell, which shows data index 0 and has weight 1. With width 1080 it is 525
     * wide and 1080 / 10 * 6 = 648 high. Its tap goes through the same device-id and label checks
     * as the banner, tagging listener calls "gg".
     */
    private void addAdvertising(LinearLayout ll, ShopBannerAndRecommendBean shopResultBean1) {
        LinearLayout layoutOne = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width / 2 - 15, width / 10 * 6, 1);
        layoutOne.setLayoutParams(layoutParams);

        GlideImageView imageView = new GlideImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ll.addView(layoutOne);
        layoutOne.addView(imageView);

        imageView.load(shopResultBean1.getData().get(0).getImage(), R.drawable.iv_default, 5);
        //点击
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object id = SPUtil.get(context, SPKey.SP_DEVICES_ID, "");
                if ("".equals(id)) {
                    EventBusUtil.sendEvent(new MessageEvent<Integer>("http_state", BaseApi.BE_OVERDUE));
                    return;
                }
                ShopBannerAndRecommendBean.DataBean dataBean = shopResultBean1.getData().get(0);
                if (dataBean.getLabel().equals("list")) {
                    listener.OnListener("gg", dataBean);
                    return;
                }
                GotoDetailUtil.getInstance().goDetailActivity((Activity) context, dataBean.getLabel(), dataBean.getValue(), "");
            }
        });
    }

    /**
     * Same as addAdvertising but for data index 1, with height width / 2 / 10 * 6. Width 1080
     * gives 540 / 10 * 6 = 324, and integer division truncates at each step.
     */
    private void addAdvertising1(LinearLayout ll, ShopBannerAndRecommendBean shopResultBean1) {
        LinearLayout layoutOne = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width / 2 - 15, width / 2 / 10 * 6, 1);
        layoutOne.setLayoutParams(layoutParams);

        GlideImageView imageView = new GlideImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        ll.addView(layoutOne);
        layoutOne.addView(imageView);

        imageView.load(shopResultBean1.getData().get(1).getImage(), R.drawable.iv_default, 5);
        //点击
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Object id = SPUtil.get(context, SPKey.SP_DEVICES_ID, "");
                if ("".equals(id)) {
                    EventBusUtil.sendEvent(new MessageEvent<Integer>("http_state", BaseApi.BE_OVERDUE));
                    return;
                }
                ShopBannerAndRecommendBean.DataBean dataBean = shopResultBean1.getData().get(1);
                if (dataBean.getLabel().equals("list")) {
                    listener.OnListener("gg", dataBean);
                    return;
                }
                GotoDetailUtil.getInstance().goDetailActivity((Activity) context, dataBean.getLabel(), dataBean.getValue(), "");
            }
        });
    }


    /**
     * Adds a vertical column two small cells high, e.g. 324 * 2 = 648 for width 1080. It is filled
     * with one image for every DataBean after index 0, since the large ad shows index 0.
     */
    private void addViewSmall(LinearLayout ll, int nums, ShopBannerAndRecommendBean shopResultBean1) {
        LinearLayout layoutOne = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width / 2 - 15, width / 2 / 10 * 6 * 2, 1);
        layoutOne.setOrientation(LinearLayout.VERTICAL);
        layoutOne.setLayoutParams(layoutParams);
        ll.addView(layoutOne);
        //循环添加图片
        for (int i = 0; i < shopResultBean1.getData().size(); i++) {
            // Index 0 is skipped. With three items, index 1 gets bottom padding 10 and the last
            // one, index 2, gets top padding 10, leaving a 20-pixel gap between them.
            if (i != 0) {
                String image = shopResultBean1.getData().get(i).getImage();
                GlideImageView imageView = new GlideImageView(context);
                if (i == 0) {
                    imageView.setPadding(26, 0, 16, 10);
                } else if (i > 0 && i < shopResultBean1.getData().size() - 1) {
                    imageView.setPadding(26, 0, 16, 10);
                } else {
                    imageView.setPadding(26, 10, 16, 0);
                }
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);

                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        width / 2 / 10 * 6));
                layoutOne.addView(imageView);

                imageView.load(image, R.drawable.iv_default, 5);
                //点击
                ShopBannerAndRecommendBean.DataBean dataBean = shopResultBean1.getData().get(i);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Object id = SPUtil.get(context, SPKey.SP_DEVICES_ID, "");
                        if ("".equals(id)) {
                            EventBusUtil.sendEvent(new MessageEvent<Integer>("http_state", BaseApi.BE_OVERDUE));
                            return;
                        }
                        if (dataBean.getLabel().equals("list")) {
                            listener.OnListener("gg", dataBean);
                            return;
                        }
                        GotoDetailUtil.getInstance().goDetailActivity((Activity) context, dataBean.getLabel(), dataBean.getValue(), "");
                    }
                });
            }
        }


    }

    //横向一组view
    private void addOneHORIZONTALView(LinearLayout ll, ShopBannerAndRecommendBean data) {
        // Each item's own column string, in w:h form, sets that image's height; its width matches
        // ll's.
        List<ShopBannerAndRecommendBean.DataBean> dataList = data.getData();
        for (int i = 0; i < dataList.size(); i++) {
            GlideImageView imageView = new GlideImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            final ShopBannerAndRecommendBean.DataBean dataBean = dataList.get(i);
            String column = dataBean.getColumn();

            //按宽高比计算图片高度
            String[] cs = column.split(":");
            float heightPart = Float.parseFloat(cs[1]);
            float widthPart = Float.parseFloat(cs[0]);
            // "2:1" gives a height of width / 4 and "1:2" one of width.
            float ratio = widthPart / heightPart;
            imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) (width / 2 / ratio)));
            // Horizontal images load with 8 as the last argument, where the ad cells pass 5 and
            // product rows 4.
            imageView.load(dataList.get(i).getImage(), R.drawable.iv_default, 8);
            ll.addView(imageView);
            //点击
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Object id = SPUtil.get(context, SPKey.SP_DEVICES_ID, "");
                    if ("".equals(id)) {
                        EventBusUtil.sendEvent(new MessageEvent<Integer>("http_state", BaseApi.BE_OVERDUE));
                        return;
                    }
                    if (dataBean.getLabel().equals("list")) {
                        listener.OnListener("gg", dataBean);
                        return;
                    }
                    GotoDetailUtil.getInstance().goDetailActivity((Activity) context, dataBean.getLabel(), dataBean.getValue(), "");
                }
            });
        }

    }


    /**
     * Callback for items labelled "list": id is "banner" from the first banner and "gg" from
     * advertising images, and dataBean is the tapped item.
     */
    public interface OnClickBannerToSetTab {
        void OnListener(String id, ShopBannerAndRecommendBean.DataBean dataBean);
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void addOnClickBannerToSetTab(OnClickBannerToSetTab listener) {
        this.listener = listener;
    }


}
