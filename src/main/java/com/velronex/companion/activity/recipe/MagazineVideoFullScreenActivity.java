/*
 * Plays one YouTube video, whose id comes from the intent extras, on a full-screen page with a
 * transparent status bar. The player view follows the activity lifecycle and loads the video once
 * it reports ready.
 */
package com.velronex.companion.activity.recipe;

import android.os.Bundle;

import app.constants.RecipeKeys;

import com.velronex.companion.R;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.velronex.companion.activity.base.BaseActivity;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;

import statusbar.StatusBarBuilder;

public class MagazineVideoFullScreenActivity extends BaseActivity {

    public YouTubePlayerView playerView;
    /**
     * Stays empty when the intent or its extras are missing, and in that case the empty id is what
     * gets loaded.
     */
    public String videoId = "";

    @Override
    public int getLayout() {
        return R.layout.activity_magazine_video_fullscreen;
    }

    @Override
    public boolean extendParentStatus() {
        StatusBarBuilder.with(this, true).transparentStatusBar().fullScreen(false).apply();
        return false;
    }

    @Override
    public void initData() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            videoId = getIntent().getExtras().getString(RecipeKeys.magazineVideoIdKey, "");
        }
    }

    @Override
    public void initView() {
        playerView = findViewById(R.id.activity_magazine_video_fullscreen_player_view);
        // YouTubePlayerView is a lifecycle observer, so registering it lets the activity's
        // lifecycle drive the player.
        getLifecycle().addObserver(playerView);

        playerView.initialize(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer initializedYouTubePlayer) {
                // videoId is read when the player becomes ready, not when initialize is called,
                // and playback starts at 0 seconds.
                initializedYouTubePlayer.loadVideo(videoId, 0f);
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Only delegates to the base class.
        super.onCreate(bundle);
    }
}
