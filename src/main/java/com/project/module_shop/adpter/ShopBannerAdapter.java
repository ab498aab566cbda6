/*
 * Builds banner pages from string entries. An entry containing ".mp4" becomes a VideoPlayer with a
 * controller, and any other entry becomes a rounded image loaded by Glide. The url given to the
 * constructor is shared by every page and is loaded into the controller's image on video pages.
 */
package com.project.module_shop.adpter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welberix.android.baseUtils.widget.RoundImageView;
import com.ms.banner.holder.BannerViewHolder;

import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

public class ShopBannerAdapter implements BannerViewHolder<String> {
    private String url;

    public ShopBannerAdapter(String url) {
        this.url = url;
    }

    @Override
    public View createView(Context context, int position, String data) {
        RoundImageView imageView = new RoundImageView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The check is a substring match, so ".mp4" anywhere in the string selects the video
        // branch.
        if (data.contains(".mp4")) {
            //如果是视频
            VideoPlayer videoPlayer = new VideoPlayer(context);
            VideoPlayerController controller = new VideoPlayerController(context);


            videoPlayer.setPlayerType(222);

            // The entry string itself is the video source.
            videoPlayer.setUp(data, null);
            //继续上次播放进度
            videoPlayer.continueFromLastPosition(false);
            //设置播放速度
            videoPlayer.setSpeed(1.0f);

            //设置视频总时长值
            controller.setLength("");
            //显示顶部和底部布局
            controller.setTopAndBottomisShow(1);
            //设置进度条可点击
            controller.setSeekBarClickable(true);

            controller.setMemberType(false, true, "", 0);

            controller.setLookTip("");
            controller.setHideTime(5000);
            controller.setLoadingType(2);
            // The constructor's url, not the entry, fills the controller's image.
            Glide.with(context).load(url).into(controller.imageView());
            controller.setTopVisibility(false);
            // The player fills its parent, the same as image pages.
            videoPlayer.setLayoutParams(layoutParams);
            videoPlayer.setController(controller);
            return videoPlayer;
        } else {
            //如果是图片
            imageView.setType(1);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // All four corners use radius 12 with center-crop scaling, and the image fills its
            // parent.
            imageView.setLeftTopCornerRadius(12);
            imageView.setRightTopCornerRadius(12);
            imageView.setRightBottomCornerRadius(12);
            imageView.setLeftBottomCornerRadius(12);
            imageView.setLayoutParams(layoutParams);
            Glide.with(context).load(data).into(imageView);
            return imageView;
        }

    }
}
