/*
 * Plays one video full screen with ExoPlayer. initData finishes the activity unless both the cache
 * and file extras are present, builds a player for the file URL through MediaCacheManager with a
 * random UUID string, attaches it to playerView and starts playback from the beginning. This
 * relies on initView binding playerView before initData runs. onDestroy detaches the player from
 * the view and releases it.
 */
package com.velronex.companion.activity.recipe;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.constants.RecipeKeys;

import app.util2.MediaCacheManager;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.velronex.companion.R;
import com.velronex.companion.activity.base.BaseActivity;

import java.util.UUID;

/**
 * The type Recipe video full screen activity.
 */
public class RecipeVideoFullScreenActivity extends BaseActivity {

    public LinearLayout closeLayout;
    public PlayerView playerView;

    public ExoPlayer player;
    public String videoUrl;

    @Override
    public int getLayout() {
        return R.layout.activity_recipe_video_full_screen;
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null || bundle.get(RecipeKeys.videoCacheEntityKey) == null || bundle.get(RecipeKeys.videoFileEntityKey) == null) {
            finish();
            return;
        }

        videoUrl = bundle.getString(RecipeKeys.videoFileEntityKey);

        // A player is built only when none exists, so calling initData again reuses the current
        // one.
        if (player == null) {
            player = MediaCacheManager.getInstance().createMediaSource(videoUrl, UUID.randomUUID().toString());
        }

        playerView.setPlayer(player);
        player.prepare();
        player.seekTo(0L);
        player.setPlayWhenReady(true);
    }

    @Override
    public void initView() {
        closeLayout = findViewById(R.id.activity_recipe_video_full_close_ll);
        playerView = findViewById(R.id.activity_recipe_video_full_screen_pv);

        closeLayout.setOnClickListener(this::onCloseClick);
    }

    public final void onCloseClick(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            // Detaching the view first keeps it from holding a released player, and setting the
            // field to null stops later reuse.
            if (playerView != null) {
                playerView.setPlayer(null);
            }
            player.release();
            player = null;
        }
        super.onDestroy();
    }

}
