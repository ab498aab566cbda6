/*
 * Builds each banner page from a data string. When isHaveVideo is set, page 0 becomes a
 * VideoPlayer that plays the data as its address, with imageUrl as the controller's cover. Every
 * other page is an ImageView that loads the data stretched to fill, and both kinds fill their
 * parent.
 */
package com.valmetec.module_my.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ms.banner.holder.BannerViewHolder;

import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

public class AuthenticationDetialBannerAdapter implements BannerViewHolder<String> {
    private String imageUrl;
    private boolean isHaveVideo;
    /**
     * The last player built by createView; it is set only when the video page is created.
     */
    private VideoPlayer videoPlayer;

    public AuthenticationDetialBannerAdapter(String imageUrl, boolean isHaveVideo) {
        this.imageUrl = imageUrl;
        this.isHaveVideo = isHaveVideo;
    }

    @Override
    public View createView(Context context, int position, String data) {
        ImageView imageView = new ImageView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Only position 0 can be the video, so the video address must come first in the banner
        // data when isHaveVideo is true.
        if (isHaveVideo && position == 0) {
            videoPlayer = new VideoPlayer(context);
            VideoPlayerController controller = new VideoPlayerController(context);
            videoPlayer.setPlayerType(222);
            videoPlayer.setUp(data, null);
            // Playback begins at the start rather than at a saved position, and start is called as
            // soon as the view is built.
            videoPlayer.continueFromLastPosition(false);
            controller.setLength("");
            controller.setTopAndBottomisShow(1);
            controller.setSeekBarClickable(true);
            controller.setMemberType(false, true, "", 0);
            controller.setLookTip("");
            controller.setHideTime(5000);
            controller.setLoadingType(2);
            // The cover loads the separate imageUrl, not this page's data, which here is the video
            // address.
            Glide.with(context)
                    .load(imageUrl)
                    .into(controller.imageView());
            controller.setTopVisibility(false);
            videoPlayer.setLayoutParams(layoutParams);
            videoPlayer.setController(controller);
            videoPlayer.start();
            return videoPlayer;
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(layoutParams);
            Glide.with(context)
                    .load(data)
                    .into(imageView);
            return imageView;
        }


    }
}
