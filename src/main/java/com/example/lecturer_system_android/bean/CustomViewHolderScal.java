/*
 * Builds each banner page from a SharePageDataBean. It inflates the page layout, hides the invite
 * image, shows the shop block, fills the text fields and loads the images with Glide. Last, it
 * hands the page's yin label and root view to the registered listener so outside code can attach
 * behaviour. A listener is called only if it is registered before the page is created, because
 * createView checks it at that moment.
 */
package com.example.lecturer_system_android.bean;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.lecturer_system_android.R;
import com.ms.banner.holder.BannerViewHolder;
import com.sunfusheng.GlideImageView;

public class CustomViewHolderScal implements BannerViewHolder {
    private OnClickBannerToSetTab listener;
    private int pageIndex = 0;

    @Override
    @SuppressLint("SetTextI18n")
    public View createView(Context context, int position, Object data) {
        // 返回页面布局文件
        View view = LayoutInflater.from(context).inflate(R.layout.lecturer_item_banner_scale, null, false);
        View shop = view.findViewById(R.id.shop);
        ImageView invate_new_person = view.findViewById(R.id.invate_new_person);
        TextView yin = view.findViewById(R.id.yin);
        // The yin label is hidden on the first page only (position 0) and shown on every other
        // page.
        if (position == 0) {
            yin.setVisibility(View.GONE);
        } else {
            yin.setVisibility(View.VISIBLE);
        }
        // The banner data must be a SharePageDataBean; any other type makes this cast throw
        // ClassCastException.
        SharePageDataBean item = (SharePageDataBean) data;
        invate_new_person.setVisibility(View.GONE);
        shop.setVisibility(View.VISIBLE);
        ImageView imageView = view.findViewById(R.id.img);
        TextView nicName = view.findViewById(R.id.in_name);
        GlideImageView icon_im = view.findViewById(R.id.icon_im);
        TextView content = view.findViewById(R.id.content);
        TextView price = view.findViewById(R.id.price);
        TextView content_xiang = view.findViewById(R.id.content_xiang);
        ImageView avive = view.findViewById(R.id.avive);
        Glide.with(context)
                .load(item.getCode_url())
                .centerCrop()
                .into(avive);
        content_xiang.setText(item.getShop_name());
        // An empty price hides the price view. Any other value is shown with a yen prefix, so "99"
        // displays as "¥ 99".
        if (!item.getPrice().equals("")) {
            price.setVisibility(View.VISIBLE);
            price.setText("¥ " + item.getPrice());
        } else {
            price.setVisibility(View.GONE);
        }
        // The title is wrapped in curly quotation marks before display.
        content.setText("“" + item.getTitle_fu() + "”");
        icon_im.loadCircle(item.getIcon());
        // Two spaces separate the nickname from the fixed recommendation text.
        nicName.setText(item.getNick_name() + "  向你推荐");
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(context).load(item.getUrl()).into(imageView);
        // The layout was inflated with a null root, so it carries no layout params. These params
        // make the page fill its parent in both directions.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        // The listener runs after every view is filled, so it sees the finished page.
        if (listener != null) {
            listener.OnListener(yin, view);
        }
        return view;
    }


    /**
     * Receives the yin label and the whole page view of each page as it is created.
     */
    public interface OnClickBannerToSetTab {
        void OnListener(TextView yin, View view);
    }

    /**
     * Only one listener is kept; a later call replaces the earlier one.
     */
    public void addOnClickBannerToSetTab(OnClickBannerToSetTab listener) {
        this.listener = listener;
    }
}
