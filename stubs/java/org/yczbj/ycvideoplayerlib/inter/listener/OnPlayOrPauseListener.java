// Stand-in for YCVideoPlayer's OnPlayOrPauseListener (org.yczbj.ycvideoplayerlib), which no registry serves.
package org.yczbj.ycvideoplayerlib.inter.listener;

/** Told after the play / pause button was clicked; isPlaying is whether it was playing before the click. */
public interface OnPlayOrPauseListener {
    void onPlayOrPauseClick(boolean isPlaying);
}
