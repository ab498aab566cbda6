// Stand-in for YCVideoPlayer's OnCompletedListener (org.yczbj.ycvideoplayerlib), which no registry serves.
package org.yczbj.ycvideoplayerlib.inter.listener;

/** Told when the video has played to its end. */
public interface OnCompletedListener {
    void onCompleted();
}
