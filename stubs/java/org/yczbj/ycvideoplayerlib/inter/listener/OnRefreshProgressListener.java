// Stand-in for YCVideoPlayer's OnRefreshProgressListener (org.yczbj.ycvideoplayerlib), which no registry serves.
package org.yczbj.ycvideoplayerlib.inter.listener;

/** Told about once a second while playing: the position as text (mm:ss) and in ms. */
public interface OnRefreshProgressListener {
    void refreshProgress(String progress, long currentPosition);
}
