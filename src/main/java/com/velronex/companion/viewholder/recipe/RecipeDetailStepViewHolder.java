/*
 * Shows one step of a recipe's detail: its bound text, an optional video and a note button. bind
 * stores the step, the recipe translation id and the thumbnail URL, refreshes the binding, and
 * starts the player when the step has a video. Tapping the note icon either starts login or opens
 * the note dialog. A saved note is sent through NetRecipeNotes while a loading dialog is shown,
 * and the step's local note is replaced only on success. All dialogs come from presenters on the
 * injected FragmentComponent.
 */
package com.velronex.companion.viewholder.recipe;

import android.content.Context;
import android.view.View;

import com.velronex.companion.R;
import com.velronex.companion.dagger.base.FragmentComponent;
import com.velronex.companion.databinding.ItemRecipeDetailStepBinding;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.net.entity.NoteEntity;
import com.velronex.companion.net.entity.VideoFileInfo;
import com.velronex.companion.net.model.NoteAddModel;
import com.velronex.companion.net.utils.NetRecipeNotes;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;
import com.velronex.companion.viewholder.base.BaseViewHolder;
import com.velronex.companion.widget.CustomVideoPlayer;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.net.utils.UserManager;
import com.dalrodor.library.util.TimeUtils;

import java.util.UUID;

public class RecipeDetailStepViewHolder extends BaseViewHolder {

    /**
     * These fields are overwritten on every bind, so handlers that read them at tap time see the
     * latest row.
     */
    RecipeServingSizes.Steps step;
    long translationId;
    private String thumbnailUrl;
    Context context;
    FragmentComponent fragmentComponent;
    private ItemRecipeDetailStepBinding itemBinding;
    private VideoFileInfo videoInfo;
    private String uuidVideoPath;
    private AuthorizationPresenter authorizationPresenter;

    public RecipeDetailStepViewHolder(Context context, ItemRecipeDetailStepBinding itemBinding,
                                      FragmentComponent fragmentComponent, AuthorizationPresenter authorizationPresenter) {
        super(itemBinding.getRoot());
        this.context = context;
        this.fragmentComponent = fragmentComponent;
        this.itemBinding = itemBinding;
        this.authorizationPresenter = authorizationPresenter;
        uuidVideoPath = UUID.randomUUID().toString();
    }

    public void bind(int position, RecipeServingSizes.Steps step, long translationId, String thumbnailUrl) {
        this.step = step;
        this.translationId = translationId;
        this.thumbnailUrl = thumbnailUrl;

        itemBinding.setStep(step);
        itemBinding.executePendingBindings();

        // The listener is reset on each bind; it reads step and translationId when tapped, not
        // when set.
        itemBinding.itemRecipeDetailStepNoteIv.setOnClickListener((v) -> showStepNote(v));

        if (step.getVideo() != null) {
            // A landscape video is preferred and the portrait one is used only when landscape is
            // null; if both are null no player is started.
            videoInfo = step.getVideo().getLandscape() == null ? step.getVideo().getPortrait() : step.getVideo().getLandscape();
            if (videoInfo != null) {
                initPlayer(itemBinding.itemRecipeDetailStepVideoPlayer, position, videoInfo.getFile());
            }
        }
    }

    @Override
    protected void initViews() {

    }

    private void showStepNote(View v) {
        if (!UserManager.getInstance().isLogin()) {
            // A logged-out user gets the note login flow with the thumbnail URL, and no dialog
            // opens.
            authorizationPresenter.checkAndStartLoginNote(thumbnailUrl);
        } else {
            // Captured at tap time so the save and the local update target this step even if the
            // holder is rebound while the dialog is open.
            final RecipeServingSizes.Steps noteStep = step;
            final long noteTranslationId = translationId;
            // The step's order fills the title's format placeholder, so a step with order 3 gets a
            // title carrying "3".
            String title = String.format(v.getContext().getString(R.string.recipe_detail_detail_note_title), String.valueOf(step.getOrder()));
            // The step must have a note entity, because the dialog is prefilled with its current
            // note text and last-updated time.
            fragmentComponent.getCustomDialogPresenter().showRecipeNoteDialog(title, step.getNoteEntity().getLastUpdated(), step.getNoteEntity().getNote(), (note) -> {
                fragmentComponent.getGeneralDialogPresenter().showLoadingDialog();
                // The recipe translation id and the step's own translation id together identify
                // where the note is saved.
                NetRecipeNotes.addNote(noteTranslationId, noteStep.getTranslationId(), "",
                        note, new OnCallBack<NoteAddModel.RecipeNotes>() {

                            @Override
                            public void onResponse(String message, NoteAddModel.RecipeNotes recipeNotes) {
                                fragmentComponent.getGeneralDialogPresenter().dismissLoadingDialog();
                                // The local note becomes the saved text stamped with the device's
                                // current time as yyyy-MM-dd HH:mm:ss, so reopening the dialog
                                // shows it without a refetch.
                                noteStep.setNoteEntity(new NoteEntity(noteTranslationId, noteStep.getTranslationId(),
                                        note, TimeUtils.getCurDateTime("yyyy-MM-dd HH:mm:ss")));
                            }

                            @Override
                            public void onFailure(int code, String message) {
                                // On failure the loading dialog closes, an error toast is shown,
                                // and the step'message local note stays unchanged.
                                fragmentComponent.getGeneralDialogPresenter().dismissLoadingDialog();
                                fragmentComponent.getGeneralDialogPresenter().showErrorCustomToast(context.getString(R.string.an_error_occured));
                            }
                        });
            });
        }
    }

    private void initPlayer(CustomVideoPlayer customVideoPlayer, int position, String videoUrl) {
        // The player receives the video URL and the adapter position of this step.
        customVideoPlayer.initPlayer(videoUrl, position);
    }
}
