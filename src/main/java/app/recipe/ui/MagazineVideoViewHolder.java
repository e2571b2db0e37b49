/*
 * Shows a magazine section with an embedded YouTube player and opens a full-screen activity when
 * its overlay is tapped. The player is initialized once in the constructor, but the video id only
 * arrives later through bind. The id is therefore kept in playUrl and loaded by whichever step
 * runs last: play, if the player is already ready, or the onReady callback, if it is not. With no
 * id, bind clears playUrl, pauses the player and removes the overlay click.
 */
package app.recipe.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.recipe.MagazineVideoFullScreenActivity;
import com.velronex.companion.entity.magazine.viewmodel.MagazineSectionUIEntity;

import app.constants.RecipeKeys;
import app.databinding.MagazineSectionBinding;
import app.recipe.ui2.MagazineUtils;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions;
import launcher.ActivityLauncher;

public class MagazineVideoViewHolder extends RecyclerView.ViewHolder {
    /**
     * Null until the player reports ready, so play and bind check it before use.
     */
    public YouTubePlayer player;
    /**
     * The latest video id requested; onReady reads it to start a video that was requested before
     * the player was ready.
     */
    public String playUrl;
    public final MagazineSectionBinding binding;

    public MagazineVideoViewHolder(Lifecycle lifecycle, MagazineSectionBinding binding) {
        super(binding.getRoot());
        this.binding = binding;

        initPlayer(lifecycle);
    }

    public final void initPlayer(Lifecycle lifecycle) {
        AbstractYouTubePlayerListener listener = new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer player) {
                MagazineVideoViewHolder.this.player = player;
                if (!TextUtils.isEmpty(playUrl)) {
                    player.loadVideo(playUrl, 0.0F);
                }
            }
        };


        // controls(0) hides the player's built-in controls.
        IFramePlayerOptions options = new IFramePlayerOptions.Builder()
                .controls(0)
                .build();

        // Registering the player view as a lifecycle observer lets it follow the host's lifecycle
        // events.
        lifecycle.addObserver(binding.videoPlayer);
        // Automatic initialization is switched off so that the explicit initialize call below,
        // with the custom listener and options, sets up the player.
        binding.videoPlayer.setEnableAutomaticInitialization(false);

        binding.videoPlayer.initialize(listener, options);
    }

    public void bind(BaseActivity activity, ActivityLauncher launcher, MagazineSectionUIEntity video) {
        binding.setSectionEntity(video);
        binding.executePendingBindings();

        String url = MagazineUtils.getSectionVideoProviderUid(video.magazineSection);
        // With no video id, nothing plays and no fullscreen click is set. Any earlier URL and
        // listener are cleared and a running player is paused.
        if (TextUtils.isEmpty(url)) {
            playUrl = null;
            if (player != null) {
                player.pause();
            }
            binding.overlayView.setOnClickListener(null);
            return;
        }
        // save it
        play(url);

        // The click listener captures this url, so each bind replaces it with one for the current
        // section.
        setupFullScreenClick(activity, launcher, url);
    }

    public void play(String url) {
        playUrl = url;
        if (player != null) {
            player.loadVideo(url, 0.0F);
        }
    }

    public final void setupFullScreenClick(BaseActivity activity, ActivityLauncher launcher, String url) {
        binding.overlayView.setOnClickListener(v->openFullScreen(activity, url, launcher, v));
    }

    /**
     * Passes the video id to the full-screen activity as an extra under the recipe key and starts
     * it through the launcher.
     */
    public static void openFullScreen(BaseActivity activity, String url, ActivityLauncher launcher, View view) {
        Intent intent = new Intent(activity, MagazineVideoFullScreenActivity.class);
        intent.putExtra(RecipeKeys.magazineVideoIdKey, url);
        launcher.launch(intent, null);
    }
}
