package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager (com.shuyu:GSYVideoPlayer, not served here). A
 * plain stand-in: no video is decoded. It keeps the address it is given, which player is current
 * (and which inline player a fullscreen copy came from), the play tag and position of the list item
 * that plays, and the playing state and seek position that the players set.
 */
public class GSYVideoManager implements GSYVideoViewBridge {

    /** Id of the fullscreen copy of a player, added to the activity's content view. */
    public static final int FULLSCREEN_ID = View.generateViewId();

    private static GSYVideoManager videoManager;

    private GSYBaseVideoPlayer listener;
    private GSYBaseVideoPlayer lastListener;
    private String playTag = "";
    private int playPosition = -22;
    private String url;
    private boolean playing;
    private long position;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    public GSYBaseVideoPlayer listener() {
        return listener;
    }

    public void setListener(GSYBaseVideoPlayer listener) {
        this.listener = listener;
    }

    public GSYBaseVideoPlayer lastListener() {
        return lastListener;
    }

    public void setLastListener(GSYBaseVideoPlayer lastListener) {
        this.lastListener = lastListener;
    }

    public String getPlayTag() {
        return playTag;
    }

    public void setPlayTag(String playTag) {
        this.playTag = playTag;
    }

    private boolean needMute;

    public int getPlayPosition() {
        return playPosition;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /** Takes the address to play; playback starts at 0, not yet playing. */
    public void prepare(String url) {
        this.url = url;
        this.position = 0;
        this.playing = false;
    }

    public String getUrl() {
        return url;
    }

    public void releaseMediaPlayer() {
        url = null;
        playing = false;
        position = 0;
    }

    @Override
    public boolean isPlaying() {
        return url != null && playing;
    }

    @Override
    public void start() {
        playing = url != null;
    }

    @Override
    public void pause() {
        playing = false;
    }

    @Override
    public void seekTo(long time) {
        position = Math.max(0, time);
    }

    @Override
    public long getCurrentPosition() {
        return position;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public int getBufferedPercentage() {
        return 0;
    }

    /** Stops whatever plays: the current player goes back to its normal state. */
    public static void releaseAllVideos() {
        if (instance().listener() != null) {
            instance().listener().onCompletion();
        }
        instance().releaseMediaPlayer();
    }

    public static void onPause() {
        if (instance().listener() != null) {
            instance().listener().onVideoPause();
        }
    }

    public static void onResume() {
        if (instance().listener() != null) {
            instance().listener().onVideoResume();
        }
    }

    /** True while the activity shows a fullscreen copy of a player. */
    public static boolean isFullState(Activity activity) {
        if (activity == null) {
            return false;
        }
        ViewGroup vp = activity.findViewById(android.R.id.content);
        return vp != null && vp.findViewById(FULLSCREEN_ID) != null;
    }

    /**
     * Leaves fullscreen if the context's activity shows a fullscreen player: the inline player it
     * came from takes over again. True when there was one.
     */
    public static boolean backFromWindowFull(Context context) {
        if (!isFullState(CommonUtil.scanForActivity(context))) {
            return false;
        }
        if (instance().lastListener() != null) {
            instance().lastListener().onBackFullscreen();
        }
        return true;
    }
}
