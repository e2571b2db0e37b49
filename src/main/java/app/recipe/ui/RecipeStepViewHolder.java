/*
 * Binds one recipe step: its data-bound text and cooking parameters, an optional step video, and a
 * note button. bind stores the step, recipe id and source tag in fields that the note click and
 * the submit callback read later, so bind must run before either of them. Tapping the note button
 * opens a note dialog for a signed-in user and otherwise calls navigateBack with the source tag.
 * Saving sends the note to the server and, on success, stores a new note entity on the step. Video
 * callbacks record on the step entity whether the user paused playback, and they toggle global
 * mute between inline and full-screen play.
 */
package app.recipe.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.entity.ModeDefaultCookingParam;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.entity.RecipeStepEntity;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.entity.NoteEntity;
import com.velronex.companion.net.entity.VideoFileInfo;
import com.velronex.companion.net.model.NoteAddModel;
import com.velronex.companion.widget.CustomVideoPlayer;

import app.auth.UserSession;
import app.di.FragmentComponent;
import app.databinding.RecipeStepItemBinding;
import app.dialog.RecipeNoteDialog;
import app.util.DateFormatter;
import app.util.Logger;
import sso.SsoLoginPresenter;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import api.ApiClient;
import app.callback.ApiCallbackWrapper;
import http.ResponseCallback;

import java.util.UUID;

import ui.holder.BaseViewHolder;

/**
 * Recipe step view holder
 * <p>
 */
public class RecipeStepViewHolder extends BaseViewHolder {

    public RecipeStepItemBinding binding;
    public long recipeId;
    public RecipeServingSizes.Steps step;
    public RecipeStepEntity stepEntity;
    public VideoFileInfo videoInfo;
    public FragmentComponent noteDialogHost;
    public Context context;
    public SsoLoginPresenter navigator;
    public String instanceId;
    public String sourceTag;
    public String publishMode;

    public RecipeStepViewHolder(Context context,
                                RecipeStepItemBinding binding,
                                FragmentComponent noteDialogHost,
                                SsoLoginPresenter navigator,
                                String publishMode) {
        super(binding.getRoot());
        this.context = context;
        this.noteDialogHost = noteDialogHost;
        this.binding = binding;
        this.navigator = navigator;
        instanceId = UUID.randomUUID().toString();
        this.publishMode = publishMode;
    }

    /**
     * Bind
     *
     * @param position the position
     * @param entity   the entity
     * @param id       the id
     */
    public void bind(int position, RecipeStepEntity entity, long id, String sourceTag, ModeDefaultCookingParam modeDefault) {
        this.stepEntity = entity;
        this.step = entity.getStep();
        this.recipeId = id;
        this.sourceTag = sourceTag;
        binding.setStep(step);
        binding.setCookingParam(modeDefault);
        binding.executePendingBindings();

        // The listener is set again on each bind and reads the step field, so it always uses the
        // most recently bound step.
        binding.noteImage.setOnClickListener(this::onNoteClick);
        if (null != step.getVideo()) {
            // The landscape video takes precedence; the portrait one is used only when landscape
            // is missing.
            videoInfo = null == step.getVideo().getLandscape() ? step.getVideo().getPortrait() : step.getVideo().getLandscape();
            if (null != videoInfo) {
                setupVideo(entity, binding.videoPlayer, position, videoInfo.getFile());
            }
        }
        // In "private-publish" mode the note button is hidden; any other mode, including null,
        // shows it.
        if (TextUtils.equals(publishMode, "private-publish")){
            binding.noteImage.setVisibility(View.GONE);
        } else {
            binding.noteImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Registers the playback callbacks, then sets up the video with the adapter position and a
     * fixed tag. Inline playback starts muted, and sound is turned on only in full screen.
     */
    public final void setupVideo(RecipeStepEntity entity, CustomVideoPlayer player, int position, String url) {

        player.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
                GSYVideoManager.instance().setNeedMute(true);
            }

            @Override
            public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                // The pause flag is cleared and sound muted again only once the player has
                // actually left full screen.
                if (!player.isIfCurrentIsFullscreen()) {
                    entity.setClickPause(false);
                    GSYVideoManager.instance().setNeedMute(true);
                }
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                // Completion, stop, resume and both error callbacks clear the pause flag; only
                // onClickPause sets it.
                entity.setClickPause(false);
            }

            @Override
            public void onClickStop(String url, Object... objects) {
                entity.setClickPause(false);
            }

            @Override
            public void onClickPause(String url, Object... objects) {
                entity.setClickPause(true);
            }

            @Override
            public void onClickResume(String url, Object... objects) {
                entity.setClickPause(false);
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                entity.setClickPause(false);
                Logger.e("VideoPlayer onPlayError");
            }

            @Override
            public void onClickStartError(String url, Object... objects) {
                entity.setClickPause(false);
                Logger.e("VideoPlayer onClickStartError");
            }

            @Override
            public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                GSYVideoManager.instance().setNeedMute(false);

                // The first extra argument, if present, is cast to String and used as the
                // full-screen title.
                if (null != objects && objects.length > 0) {
                    player.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                }

                // If the manager is playing another position, meaning one greater than zero and
                // not this one, all videos are released and this one is restarted. The old
                // position's item is then refreshed so that its row redraws. For example, with
                // position 3 playing and full screen entered at 5, the code releases all videos,
                // plays 5 and notifies 3. Position 0 is never treated as another playing item by
                // this check.
                int playPosition = GSYVideoManager.instance().getPlayPosition();
                if (playPosition > 0 && playPosition != position) {
                    GSYVideoManager.releaseAllVideos();
                    player.setUpVideo(url, position, "RecipeDetailStepViewHolder");
                    player.startPlayback();
                    if (RecipeStepViewHolder.this.getBindingAdapter() != null) {
                        RecipeStepViewHolder.this.getBindingAdapter().notifyItemChanged(playPosition);
                    }
                }
            }
        });

        player.setUpVideo(url, position, "RecipeDetailStepViewHolder");
    }

    @Override
    public void release() {
    }


    public final void onNoteClick(View v) {
        if (UserSession.getInstance().hasValidUser()) {
            // The step order is inserted into the title format as text; for example, order 2
            // becomes "2".
            String header = String.format(v.getContext().getString(R.string.recipe_detail_detail_note_title),
                    String.valueOf(step.getOrder()));

            // The dialog is prefilled from the step's current note entity, and saving routes to
            // submitNote.
            RecipeNoteDialog.Builder builder = new RecipeNoteDialog.Builder()
                    .setHeader(header)
                    .setDate(step.getNoteEntity().getLastUpdated())
                    .setTitle(step.getNoteEntity().getTitle())
                    .setContent(step.getNoteEntity().getNote())
                    .setSaveListener(this::submitNote);
            noteDialogHost.getCompanionDialogManager().showProgressDialog(builder);
        } else {
            navigator.navigateBack(sourceTag);
        }

    }

    /**
     * Posts the note for this recipe and step translation. On success the dialog closes, and a
     * local note entity stamped with the current time replaces the step's note, so reopening the
     * dialog shows the saved text without a reload. On failure the dialog is dismissed through
     * onDismissRequested(false) and an error toast is shown.
     */
    private void submitNote(RecipeNoteDialog dialog, String recipeTitle, String noteText) {
        ApiClient.getInstance().create(CompanionAppUserApiService.class).
                addRecipeNotes(recipeId, step.getTranslationId(), new NoteAddModel.Request(recipeTitle, noteText))
                .enqueue(new ApiCallbackWrapper<>(new ResponseCallback<NoteAddModel.RecipeNotes>() {
                    @Override
                    public void onResponse(String message, NoteAddModel.RecipeNotes recipeNotes) {
                        if (dialog.isShowing()) {
                            dialog.dismiss();
                        }
                        NoteEntity entity = new NoteEntity(recipeId, step.getTranslationId(), recipeTitle, noteText,
                                DateFormatter.formatNow("yyyy-MM-dd HH:mm:ss"));
                        step.setNoteEntity(entity);
                    }

                    @Override
                    public void onFailure(int errCode, String message) {
                        if (dialog.isShowing()) {
                            dialog.onDismissRequested(false);
                        }
                        noteDialogHost.getDialogManager().showErrorToast(context.getString(R.string.an_error_occured));
                    }
                }, true));
    }

}
