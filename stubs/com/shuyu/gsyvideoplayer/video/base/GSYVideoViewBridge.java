package com.shuyu.gsyvideoplayer.video.base;

/**
 * Stand-in for GSYVideoPlayer's GSYVideoViewBridge (com.shuyu:GSYVideoPlayer, not served here): the
 * playback calls a player makes on its manager.
 */
public interface GSYVideoViewBridge {

    boolean isPlaying();

    void start();

    void pause();

    void seekTo(long time);

    long getCurrentPosition();

    long getDuration();

    int getBufferedPercentage();
}
