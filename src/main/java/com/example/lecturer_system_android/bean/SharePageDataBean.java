package com.example.lecturer_system_android.bean;

/**
 * 分享海报轮播的一页（CustomViewHolderScal）：图片、二维码、商品名和价格、推荐人，同商城模块的 SharePageDataBean。
 */
public class SharePageDataBean extends com.project.module_shop.bean.SharePageDataBean {
}
