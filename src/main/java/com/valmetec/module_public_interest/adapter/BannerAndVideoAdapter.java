/*
 * Builds each banner page as a view chosen from its data string: a string containing ".mp4"
 * becomes a video player with its own controller, and any other string is loaded as a rounded,
 * centre-cropped image. Both kinds fill their parent. The one URL given to the constructor is the
 * cover for every video page this instance builds.
 */
package com.valmetec.module_public_interest.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welberix.android.baseUtils.widget.RoundImageView;
import com.ms.banner.holder.BannerViewHolder;

import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

public class BannerAndVideoAdapter implements BannerViewHolder<String> {
    /**
     * Cover image for video pages only; image pages ignore it and load their own data string.
     */
    private String imageUrl;

    public BannerAndVideoAdapter(String imageUrl) {

        this.imageUrl = imageUrl;
    }

    @Override
    public View createView(Context context, int position, String data) {
        RoundImageView imageView = new RoundImageView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Matched by substring and case-sensitively, so "clip.mp4?x=1" counts as video while
        // "clip.MP4" goes to the image branch.
        if (data.contains(".mp4")) {
            VideoPlayer videoPlayer = new VideoPlayer(context);
            VideoPlayerController controller = new VideoPlayerController(context);
            videoPlayer.setPlayerType(222);
            // The banner's data string itself is the playback source.
            videoPlayer.setUp(data, null);
            videoPlayer.continueFromLastPosition(false);
            videoPlayer.setSpeed(1f);
            controller.setLength("");
            controller.setTopAndBottomisShow(1);
            controller.setSeekBarClickable(true);
            controller.setMemberType(false, true, "", 0);
            controller.setLookTip("");
            controller.setHideTime(5000);
            controller.setLoadingType(2);
            // the cover image passed to the constructor is shown before playback
            Glide.with(context).load(imageUrl).into(controller.imageView());
            controller.setTopVisibility(false);
            videoPlayer.setLayoutParams(layoutParams);
            videoPlayer.setController(controller);
            return videoPlayer;
        } else {
            // All four corners get radius 12, so the image is rounded evenly on every side.
            imageView.setType(1);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLeftTopCornerRadius(12);
            imageView.setRightTopCornerRadius(12);
            imageView.setRightBottomCornerRadius(12);
            imageView.setLeftBottomCornerRadius(12);
            imageView.setLayoutParams(layoutParams);
            // Here the data string is the image URL.
            Glide.with(context).load(data).into(imageView);
            return imageView;
        }
    }
}
