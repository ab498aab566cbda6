package com.example.sponsor_system_android.newsview;

/**
 * 会务详情轮播图的一页：圆角图片，同 common 的 CustomViewHolder。
 */
public class CustomViewHolder extends com.valmetec.common.adapter.CustomViewHolder {
}
