// Stand-in for YCVideoPlayer's OnVideoBackListener (org.yczbj.ycvideoplayerlib), which no registry serves.
package org.yczbj.ycvideoplayerlib.inter.listener;

/** Told when the back button on the controller's top bar is clicked. */
public interface OnVideoBackListener {
    void onBackClick();
}
