// Stand-in for YCVideoPlayer's VideoPlayerManager (org.yczbj.ycvideoplayerlib), which no registry
// serves: keeps the one player that is playing, so that starting another releases it, and passes
// the page's back key and lifecycle on to it.
package org.yczbj.ycvideoplayerlib.manager;

import org.yczbj.ycvideoplayerlib.player.VideoPlayer;

public final class VideoPlayerManager {
    private static VideoPlayerManager instance;
    private VideoPlayer current;

    private VideoPlayerManager() {
    }

    public static synchronized VideoPlayerManager instance() {
        if (instance == null) {
            instance = new VideoPlayerManager();
        }
        return instance;
    }

    public VideoPlayer getCurrentVideoPlayer() {
        return current;
    }

    /** Makes player the current one; a different player that was current is released. */
    public void setCurrentVideoPlayer(VideoPlayer player) {
        if (current != player) {
            VideoPlayer old = current;
            current = player;
            if (old != null && player != null) {
                old.release();
            }
        }
    }

    /** Pauses the current player if it is playing (page paused). */
    public void suspendVideoPlayer() {
        if (current != null && (current.isPlaying() || current.isBufferingPlaying())) {
            current.pause();
        }
    }

    /** Plays on the current player if it was paused (page resumed). */
    public void resumeVideoPlayer() {
        if (current != null && (current.isPaused() || current.isBufferingPaused())) {
            current.restart();
        }
    }

    public void releaseVideoPlayer() {
        VideoPlayer old = current;
        current = null;
        if (old != null) {
            old.release();
        }
    }

    /** Leaves full screen if the current player is in it; true when the back key was used so. */
    public boolean onBackPressed() {
        return current != null && current.isFullScreen() && current.exitFullScreen();
    }
}
