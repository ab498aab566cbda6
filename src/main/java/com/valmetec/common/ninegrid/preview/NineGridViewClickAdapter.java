package com.valmetec.common.ninegrid.preview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valmetec.common.ninegrid.ImageInfo;

import java.util.List;

/**
 * Pictures of a NineGridView; tapping one shows its big picture full screen (a tap closes it).
 */
public class NineGridViewClickAdapter {

    private final Context context;
    private final List<ImageInfo> imageInfo;

    public NineGridViewClickAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    /** Shows the big picture of the picture at this index. */
    public void onImageItemClick(int index) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView big = new ImageView(context);
        big.setScaleType(ImageView.ScaleType.FIT_CENTER);
        big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(big, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        ImageInfo info = imageInfo.get(index);
        Glide.with(context).load(info.getBigImageUrl() != null ? info.getBigImageUrl() : info.getThumbnailUrl()).into(big);
        dialog.show();
    }
}
