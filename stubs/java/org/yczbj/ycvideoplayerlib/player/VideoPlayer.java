// Stand-in for YCVideoPlayer's VideoPlayer (org.yczbj.ycvideoplayerlib), which no registry serves.
// Own code written from the app's calls; it hands playing on to android.widget.VideoView and its
// MediaPlayer: setUp gives the url (and headers), start opens and plays it, the MediaPlayer's
// callbacks drive the player states (the numbers the app compares: 3 playing, 4 paused), and the
// VideoPlayerController on top shows them. Only the native player exists (type 222). A player
// can be moved to full screen and back; with continueFromLastPosition a url resumes where it was
// left in this process.
package org.yczbj.ycvideoplayerlib.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import org.yczbj.ycvideoplayerlib.controller.VideoPlayerController;
import org.yczbj.ycvideoplayerlib.manager.VideoPlayerManager;
import org.yczbj.ycvideoplayerlib.utils.VideoLogUtil;

import java.util.HashMap;
import java.util.Map;

public class VideoPlayer extends FrameLayout {
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_COMPLETED = 7;

    /** Where each url was left, in ms, for continueFromLastPosition. */
    private static final Map<String, Integer> LAST_POSITIONS = new HashMap<>();

    private final FrameLayout container;
    private VideoView videoView;
    private MediaPlayer mediaPlayer;
    private VideoPlayerController controller;
    private String url;
    private Map<String, String> headers;
    private int playerType = 222;
    private boolean continueFromLastPosition = true;
    private float speed = 1f;
    private int state = STATE_IDLE;
    private boolean fullScreen;
    private int orientationBefore = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        container = new FrameLayout(context);
        container.setBackgroundColor(0xFF000000);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** 222 is the platform MediaPlayer, the only player here; other types play with it too. */
    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void continueFromLastPosition(boolean continueFromLastPosition) {
        this.continueFromLastPosition = continueFromLastPosition;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
        applySpeed();
    }

    public void setController(VideoPlayerController controller) {
        if (this.controller != null && this.controller.getParent() == container) {
            container.removeView(this.controller);
        }
        this.controller = controller;
        if (controller != null) {
            if (controller.getParent() instanceof ViewGroup) {
                ((ViewGroup) controller.getParent()).removeView(controller);
            }
            controller.setVideoPlayer(this);
            container.addView(controller, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            controller.onPlayStateChanged(state);
        }
    }

    public void start() {
        if (state == STATE_IDLE) {
            VideoPlayerManager.instance().setCurrentVideoPlayer(this);
            open();
        } else {
            restart();
        }
    }

    /** Plays on after a pause, a completion (from the start) or an error (opened again). */
    public void restart() {
        switch (state) {
            case STATE_PAUSED:
                videoView.start();
                setState(STATE_PLAYING);
                break;
            case STATE_BUFFERING_PAUSED:
                videoView.start();
                setState(STATE_BUFFERING_PLAYING);
                break;
            case STATE_COMPLETED:
                videoView.seekTo(0);
                videoView.start();
                setState(STATE_PLAYING);
                break;
            case STATE_ERROR:
                closeVideoView();
                open();
                break;
            case STATE_IDLE:
                start();
                break;
            default:
                break;
        }
    }

    public void pause() {
        if (state == STATE_PLAYING) {
            videoView.pause();
            remember();
            setState(STATE_PAUSED);
        } else if (state == STATE_BUFFERING_PLAYING) {
            videoView.pause();
            remember();
            setState(STATE_BUFFERING_PAUSED);
        } else if (state == STATE_PREPARING || state == STATE_PREPARED) {
            // Not started yet: it stays paused once prepared.
            videoView.pause();
            // Unlike the library, whose pause only acts while playing or buffering, this stub also
            // pauses a player that is still preparing or prepared, and onPrepared then keeps it in
            // the paused state instead of playing.
            setState(STATE_PAUSED);
        }
    }

    public void seekTo(long position) {
        if (videoView != null) {
            videoView.seekTo((int) position);
        }
    }

    public int getCurrentState() {
        return state;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    public boolean isBufferingPlaying() {
        return state == STATE_BUFFERING_PLAYING;
    }

    public boolean isBufferingPaused() {
        return state == STATE_BUFFERING_PAUSED;
    }

    /** Length in ms, 0 until prepared. */
    public long getDuration() {
        return mediaPlayer == null || videoView == null ? 0 : Math.max(0, videoView.getDuration());
    }

    public long getCurrentPosition() {
        return videoView == null ? 0 : Math.max(0, videoView.getCurrentPosition());
    }

    /** Stops playing and frees the MediaPlayer; the player is idle again. */
    public void release() {
        if (state == STATE_PLAYING || state == STATE_PAUSED || state == STATE_BUFFERING_PLAYING
                || state == STATE_BUFFERING_PAUSED) {
            remember();
        } else if (state == STATE_COMPLETED && url != null) {
            LAST_POSITIONS.remove(url);
        }
        if (fullScreen) {
            exitFullScreen();
        }
        closeVideoView();
        setState(STATE_IDLE);
        if (VideoPlayerManager.instance().getCurrentVideoPlayer() == this) {
            VideoPlayerManager.instance().setCurrentVideoPlayer(null);
        }
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /** Moves the picture into the whole window, turned to landscape. */
    public void enterFullScreen() {
        Activity activity = activity();
        if (fullScreen || activity == null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        removeView(container);
        content.addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        orientationBefore = activity.getRequestedOrientation();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        fullScreen = true;
        if (controller != null) {
            controller.onFullScreenChanged(true);
        }
    }

    /** Puts the picture back in its place in the page; false when it was not in full screen. */
    public boolean exitFullScreen() {
        Activity activity = activity();
        if (!fullScreen) {
            return false;
        }
        if (container.getParent() instanceof ViewGroup) {
            ((ViewGroup) container.getParent()).removeView(container);
        }
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (activity != null) {
            activity.setRequestedOrientation(orientationBefore);
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
        fullScreen = false;
        if (controller != null) {
            controller.onFullScreenChanged(false);
        }
        return true;
    }

    private void open() {
        if (url == null || url.isEmpty()) {
            VideoLogUtil.e("no url set up");
            setState(STATE_ERROR);
            return;
        }
        closeVideoView();
        videoView = new VideoView(getContext());
        container.addView(videoView, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mediaPlayer = mp;
                boolean paused = state == STATE_PAUSED;
                setState(STATE_PREPARED);
                applySpeed();
                Integer last = LAST_POSITIONS.get(url);
                if (continueFromLastPosition && last != null && last > 0) {
                    videoView.seekTo(last);
                }
                if (paused) {
                    setState(STATE_PAUSED);
                } else {
                    // VideoView starts a prepared player that was asked to start.
                    setState(STATE_PLAYING);
                }
            }
        });
        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    if (state == STATE_PLAYING) {
                        setState(STATE_BUFFERING_PLAYING);
                    } else if (state == STATE_PAUSED) {
                        setState(STATE_BUFFERING_PAUSED);
                    }
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    if (state == STATE_BUFFERING_PLAYING) {
                        setState(STATE_PLAYING);
                    } else if (state == STATE_BUFFERING_PAUSED) {
                        setState(STATE_PAUSED);
                    }
                }
                return false;
            }
        });
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                LAST_POSITIONS.remove(url);
                setState(STATE_COMPLETED);
            }
        });
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                VideoLogUtil.e("error " + what + "/" + extra + " playing " + url);
                setState(STATE_ERROR);
                return true;
            }
        });
        setState(STATE_PREPARING);
        videoView.setVideoURI(Uri.parse(url), headers);
        videoView.start();
        setKeepScreenOn(true);
        VideoLogUtil.d("opening " + url + " with player type " + playerType);
    }

    private void closeVideoView() {
        if (videoView != null) {
            videoView.stopPlayback();
            container.removeView(videoView);
            videoView = null;
        }
        mediaPlayer = null;
        setKeepScreenOn(false);
    }

    private void remember() {
        if (url != null && videoView != null) {
            LAST_POSITIONS.put(url, videoView.getCurrentPosition());
        }
    }

    private void applySpeed() {
        if (mediaPlayer != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                boolean wasPlaying = mediaPlayer.isPlaying();
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speed));
                if (!wasPlaying) {
                    mediaPlayer.pause();
                }
            } catch (IllegalStateException | IllegalArgumentException e) {
                VideoLogUtil.e("speed " + speed + " not taken: " + e);
            }
        }
    }

    private void setState(int newState) {
        state = newState;
        VideoLogUtil.d("state " + newState);
        if (controller != null) {
            controller.onPlayStateChanged(newState);
        }
    }

    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
