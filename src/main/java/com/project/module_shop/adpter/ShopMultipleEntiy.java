/*
 * Wraps one row of the shop home list: an item type from the constants below, a span size and one
 * payload whose kind depends on which constructor built it. Each constructor sets exactly one
 * payload and leaves the others null. ShopMainAdapter reads the payload that matches the type:
 * SHOP_LIST needs the ListBean, SHOP_RECOMMEND the single DataBean, SHOP_BANNER_TWO the
 * CarouselBean, and SHOP_BANNER and SHOP_ADVERTISING the whole ShopBannerAndRecommendBean.
 */
package com.project.module_shop.adpter;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.project.module_shop.bean.ShopBannerAndRecommendBean;
import com.project.module_shop.bean.ShopMainBean;

/**
 * description:位置数据模型
 */

public class ShopMultipleEntiy implements MultiItemEntity {
    /**
     * These values double as view types: ShopMainAdapter maps each one to a layout, and reads no
     * payload for SHOP_ZHAN rows.
     */
    public final static int SHOP_BANNER = 0;
    public final static int SHOP_RECOMMEND = 1;
    public final static int SHOP_ADVERTISING = 2;
    public final static int SHOP_ZHAN = 3;
    public final static int SHOP_LIST = 4;
    public final static int SHOP_BANNER_TWO = 5;

    private String page_label;
    private ShopBannerAndRecommendBean.DataBean dataBeanJG;

    public ShopMainBean.DataBean.CarouselBean getCarouselBean() {
        return carouselBean;
    }

    public void setCarouselBean(ShopMainBean.DataBean.CarouselBean carouselBean) {
        this.carouselBean = carouselBean;
    }

    private ShopMainBean.DataBean.CarouselBean carouselBean;

    public ShopBannerAndRecommendBean.DataBean getDataBeanJG() {
        return dataBeanJG;
    }

    public void setDataBeanJG(ShopBannerAndRecommendBean.DataBean dataBeanJG) {
        this.dataBeanJG = dataBeanJG;
    }

    private ShopBannerAndRecommendBean shopBannerAndRecommendBean;

    public ShopBannerAndRecommendBean getShopBannerAndRecommendBean() {
        return shopBannerAndRecommendBean;
    }

    public void setShopBannerAndRecommendBean(ShopBannerAndRecommendBean shopBannerAndRecommendBean1) {
        this.shopBannerAndRecommendBean = shopBannerAndRecommendBean1;
    }

    private ShopMainBean.DataBean.ListBean dataBean;

    public ShopMainBean.DataBean.ListBean getDataBean() {
        return dataBean;
    }

    public void setDataBean(ShopMainBean.DataBean.ListBean dataBean) {
        this.dataBean = dataBean;
    }


    private int spanSize;

    public int getSpanSize() {
        return spanSize;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public String getPage_label() {
        return page_label;
    }

    public void setPage_label(String page_label) {
        this.page_label = page_label;
    }

    /**
     * Set only through the constructors and returned to the adapter, which uses it to pick the
     * layout.
     */
    private int itemType;

    @Override
    public int getItemType() {

        return itemType;
    }



    //使用不同类型的 类型列表

    public ShopMultipleEntiy(int itemType, int spanSize, ShopMainBean.DataBean.ListBean dataBeanDaily) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.dataBean = dataBeanDaily;
    }

    public ShopMultipleEntiy(int itemType, int spanSize, ShopBannerAndRecommendBean shopBannerAndRecommendBean1) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.shopBannerAndRecommendBean = shopBannerAndRecommendBean1;
    }

    public ShopMultipleEntiy(int itemType, int spanSize, ShopBannerAndRecommendBean.DataBean shopBannerAndRecommendBean1) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.dataBeanJG = shopBannerAndRecommendBean1;
    }

    public ShopMultipleEntiy(int itemType, int spanSize, ShopMainBean.DataBean.CarouselBean carouselBean) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.carouselBean = carouselBean;
    }


}
