/*
 * Builds each page of a scaled banner carousel from a SharePageDataBean: a share card with the
 * recommender's icon and name, a quoted title, the shop name, an optional price, a code image and
 * the main image. After building a page it hands that page's yin label and root view to the
 * listener set through addOnClickBannerToSetTab, so the caller can wire clicks or styling.
 */
package com.project.module_shop.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ms.banner.holder.BannerViewHolder;
import com.project.module_shop.R;
import com.project.module_shop.bean.SharePageDataBean;
import com.sunfusheng.GlideImageView;

public class CustomViewHolderScal implements BannerViewHolder {
    private OnClickBannerToSetTab listener;
    private int bannerIndex=0;
    @Override
    public View createView(Context context, int position, Object data) {
        // Inflated without a parent, so the root gets no layout params from XML; the MATCH_PARENT
        // params set below make it fill the banner page.
        View view = LayoutInflater.from(context).inflate(R.layout.item_banner_scale, null, false);
        View shop = view.findViewById(R.id.shop);
        ImageView invate_new_person = view.findViewById(R.id.invate_new_person);
        TextView yin = view.findViewById(R.id.yin);
        // The first page hides the yin label; every later page shows it.
        if (position==0){
            yin.setVisibility(View.GONE);
        }else {
            yin.setVisibility(View.VISIBLE);
        }
        // data must be a SharePageDataBean or this cast throws ClassCastException.
        SharePageDataBean listBean = (SharePageDataBean)data;
            invate_new_person.setVisibility(View.GONE);
            shop.setVisibility(View.VISIBLE);
            ImageView imageView = view.findViewById(R.id.img);
            TextView nicName = view.findViewById(R.id.in_name);
            GlideImageView icon_im = view.findViewById(R.id.icon_im);
            TextView content = view.findViewById(R.id.content);
            TextView price = view.findViewById(R.id.price);
            TextView content_xiang = view.findViewById(R.id.content_xiang);
            ImageView avive = view.findViewById(R.id.avive);
            Glide.with(context).load(listBean.getCode_url()).centerCrop().into(avive);
            content_xiang.setText(listBean.getShop_name());
            // An empty price hides the price view; otherwise it shows with a currency prefix, so
            // 19.9 reads ¥ 19.9.
            if (!listBean.getPrice().equals("")){
                price.setVisibility(View.VISIBLE);
                price.setText("¥ "+listBean.getPrice());
            }else {
                price.setVisibility(View.GONE);
            }
            content.setText("“"+listBean.getTitle_fu()+"”");
            icon_im.loadCircle(listBean.getIcon());
            nicName.setText(listBean.getNick_name()+"  向你推荐");
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(context).load(listBean.getUrl()).into(imageView);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(lp);
        // Pages created before a listener is registered get no callback.
        if (listener!=null){
            listener.OnListener(yin,view);
        }
        return view;
    }
    public void addOnClickBannerToSetTab(OnClickBannerToSetTab listener){
        this.listener = listener;
    }

    public interface OnClickBannerToSetTab{
        void OnListener(TextView textView, View view);

    }
}
