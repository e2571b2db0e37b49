package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's player interface, com.google.android.exoplayer2.ExoPlayer (ExoPlayer is
 * not served here). It holds only the calls the app makes on a player that it shows in a
 * PlayerView: prepare it, seek to a position, and start or pause playback.
 */
public interface ExoPlayer {

    void prepare();

    void seekTo(long positionMs);

    void setPlayWhenReady(boolean playWhenReady);
}
