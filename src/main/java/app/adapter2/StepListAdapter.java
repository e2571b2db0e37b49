/*
 * Lists a recipe's steps. Every row but the last binds a step (text, optional video and device
 * mode), and the last row is the end-of-recipe card with the recipe name, image and favourite
 * controls. The payload form of onBindViewHolder runs on every bind: its super call falls through
 * to the plain onBindViewHolder, which binds step rows, and then it fills in the end card.
 * setFavorite refreshes only the end card, passing PAYLOAD_SKIP_IMAGE so the recipe image is not
 * reloaded. Step videos play through the shared GSYVideoManager instance, and each player's
 * callback coordinates with whatever position that manager reports as playing.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.recipe.ui.DividerViewHolder;
import app.recipe.ui.StepTitleViewHolder;

import com.velronex.companion.R;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.net.entity.VideoFileInfo;

import com.shuyu.gsyvideoplayer.GSYVideoManager;

import app.databinding.ItemStepByStepEndOfRecipeBindingImpl;
import app.databinding.RecipeStepBinding;

import java.util.List;

import app.auth.UserSession;

import app.util2.CookingModeMapper;
import app.util2.CookingParamTable;

import image.ImageLoader;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import ui.holder.BaseViewHolder;

/**
 * Adapter showing the steps of a recipe; the last step is rendered as the end-of-recipe item.
 */
public class StepListAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * View type of the last row; every other row uses its own position as its view type.
     */
    public static int VIEW_TYPE_END = 1000;
    /**
     * Payload that makes the end card rebind without reloading its image.
     */
    public static int PAYLOAD_SKIP_IMAGE = 1;
    public Context context;
    public boolean isReadOnly;
    public List<RecipeServingSizes.Steps> steps;
    public CookingParamTable deviceModeNameResolver;
    public boolean isFavorite;
    public String recipeName;
    public String imageUrl;
    public View.OnClickListener onFavoriteClickListener;
    public View.OnClickListener onItemClickListener;
    /**
     * Overwritten by each bound step that has a video, so it refers to the video of the most
     * recently bound such step.
     */
    public VideoFileInfo currentVideo;

    public StepListAdapter(Context context, boolean isReadOnly, List<RecipeServingSizes.Steps> steps, String recipeName,
                           String imageUrl, boolean isFavorite, View.OnClickListener onFavoriteClickListener, View.OnClickListener onItemClickListener) {
        this.context = context;
        this.isReadOnly = isReadOnly;
        this.steps = steps;
        this.imageUrl = imageUrl;
        this.recipeName = recipeName;
        this.isFavorite = isFavorite;
        this.onFavoriteClickListener = onFavoriteClickListener;
        this.onItemClickListener = onItemClickListener;
        deviceModeNameResolver = new CookingParamTable();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        RecipeServingSizes.Steps stepData = steps.get(position);
        // Only step rows, held by DividerViewHolder, are bound here; the end card is filled in by
        // the payload overload.
        if (holder instanceof DividerViewHolder) {
            bindStep(holder, position, stepData);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // RecyclerView.Adapter's default payload overload calls the two-argument onBindViewHolder,
        // which binds step rows.
        super.onBindViewHolder(holder, position, payloads);
        if (holder instanceof StepTitleViewHolder) {
            ItemStepByStepEndOfRecipeBindingImpl endOfRecipeBinding = DataBindingUtil.getBinding(holder.itemView);
            endOfRecipeBinding.setRecipeName(recipeName);
            endOfRecipeBinding.favoriteLabel.setText(isFavorite ? R.string.step_by_step_add_to_favourites : R.string.dialog_recipe_item_operation_add_to_favourites);
            endOfRecipeBinding.favoriteCheckBox.setChecked(isFavorite);
            // Actions are shown only when the list is editable and a user is signed in.
            endOfRecipeBinding.actionsView.setVisibility(!isReadOnly && UserSession.getInstance().hasValidUser() ? View.VISIBLE : View.GONE);
            endOfRecipeBinding.executePendingBindings();
            // Only the first payload is read, and it is cast to int. With no payload the image is
            // always loaded.
            int payload = payloads.size() > 0 ? (int) payloads.get(0) : 0;
            if (payload != PAYLOAD_SKIP_IMAGE) {
                ImageLoader.with(endOfRecipeBinding.recipeImage.getContext())
                        .load(imageUrl, endOfRecipeBinding.recipeImage, R.drawable.lib_res_svg_lazy_load_icon);
            }
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewDataBinding stepBinding;
        if (viewType == VIEW_TYPE_END) {
            ItemStepByStepEndOfRecipeBindingImpl endOfRecipeBinding = DataBindingUtil
                    .inflate(LayoutInflater.from(context), R.layout.item_step_by_step_end_of_recipe, parent, false);
            stepBinding = endOfRecipeBinding;
            // The container click goes to the favourite listener, while the label and the checkbox
            // go to the item click listener. All three are attached once, when the card is
            // created.
            endOfRecipeBinding.favoriteContainer.setOnClickListener(onFavoriteClickListener);
            endOfRecipeBinding.favoriteLabel.setOnClickListener(onItemClickListener);
            endOfRecipeBinding.favoriteCheckBox.setOnClickListener(onItemClickListener);
            return new StepTitleViewHolder(stepBinding.getRoot());
        } else {
            stepBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_step_by_step, parent, false);
            return new DividerViewHolder(stepBinding.getRoot());
        }
    }

    @Override
    public int getItemCount() {
        return steps == null ? 0 : steps.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A list of 5 steps reports types 0, 1, 2, 3 and then VIEW_TYPE_END for index 4. Because
        // each other row has its own type, a step holder is only reused at the same position. In a
        // one-step list, that step is shown only as the end card.
        if (position == steps.size() - 1) {
            return VIEW_TYPE_END;
        }
        return position;
    }

    public void setFavorite(boolean isFavorit) {
        this.isFavorite = isFavorit;
        // steps must be non-null and non-empty. With 5 steps this rebinds index 4 and skips its
        // image reload.
        notifyItemChanged(steps.size()-1, PAYLOAD_SKIP_IMAGE);
    }

    public final void bindStep(BaseViewHolder holder, int position, RecipeServingSizes.Steps stepData) {
        RecipeStepBinding stepbinding = DataBindingUtil.getBinding(holder.itemView);
        stepbinding.setSteps(stepData);
        stepbinding.executePendingBindings();
        if (stepData.getVideo() != null) {
            // The landscape file is preferred; the portrait file is used when landscape is absent.
            currentVideo = stepData.getVideo().getLandscape() ==
                    null ? stepData.getVideo().getPortrait() : stepData.getVideo().getLandscape();
            if (currentVideo != null) {
                stepbinding.videoPlayer.setPlayEnabled(true);
                stepbinding.videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Starts playback as soon as the player is prepared.
                        GSYVideoManager.instance().start();
                    }

                    @Override
                    public void onClickResume(String url, Object... objects) {
                        super.onClickResume(url, objects);
                        // Resuming restarts playback only when the player is not fullscreen.
                        if (!stepbinding.videoPlayer.isIfCurrentIsFullscreen()) {
                            GSYVideoManager.instance().start();
                        }
                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        // On completion playback is paused, and the first extra argument, if any,
                        // becomes the title text.
                        GSYVideoManager.instance().pause();
                        if (objects != null && objects.length > 0) {
                            stepbinding.videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        }
                        final int playingPosition = GSYVideoManager.instance().getPlayPosition();
                        // If the manager reports a different positive position as playing, all
                        // videos are released and this player is set up again for its own position
                        // and cleared. The other row is then rebound. A reported position of 0 is
                        // never treated as another row.
                        if (playingPosition > 0 && playingPosition != position) {
                            GSYVideoManager.releaseAllVideos();
                            stepbinding.videoPlayer.setUp(url, position, "BaseViewHolder");
                            stepbinding.videoPlayer.clearPlayer();
                            StepListAdapter.this.notifyItemChanged(playingPosition);
                        }
                    }
                });
                // The player is set up keyed by this row's position, with a fixed tag string.
                stepbinding.videoPlayer.setUp(currentVideo.getFile(), position, "BaseViewHolder");
            }
        }

        RecipeServingSizes.DeviceSetting device = stepData.getDeviceSetting();
        if (device != null) {
            // Combines the mode and the cleaning mode into one mode id, which is used both to show
            // the mode and to look up its name in the table.
            int modeID = CookingModeMapper.getModeIdWithCleaning(device.getMode(), device.getCleaningMode());
            stepbinding.stepModeView.setMode(modeID, deviceModeNameResolver.findByMode(modeID));
            stepbinding.stepModeView.setModeInfo(stepData);
            stepbinding.stepModeView.setModeSettings(stepData);
        }
    }
}
