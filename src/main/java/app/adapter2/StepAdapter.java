/*
 * Lists a recipe's cooking steps, optionally preceded by an instruction header row. updateSteps is
 * the entry point: it copies the given steps into the list and, unless skipHeader is set, inserts
 * a placeholder step numbered -1 at index 0, then refreshes every row. getItemViewType then maps
 * position 0 to type 1 for the header. Step rows get the recipe id and name plus a cooking
 * parameter looked up in this adapter's CookingParamTable, and videoLanguage is read only when
 * step holders are created. getVideoUrl and consumeClickPause index the same list, so their
 * positions include the header entry when it is present.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ui.holder.BaseViewHolder;
import app.databinding.RecipeStepItemBinding;
import app.di.FragmentComponent;
import app.recipe.ui.InstructionHeaderViewHolder;
import app.recipe.ui.RecipeStepViewHolder;
import app.recipe.ui2.RecipeStepViews;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import app.util2.CookingParamTable;
import sso.SsoLoginPresenter;

import com.velronex.companion.R;
import com.velronex.companion.entity.ModeDefaultCookingParam;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.entity.RecipeStepEntity;
import com.velronex.companion.net.entity.VideoInfo;

import java.util.ArrayList;
import java.util.List;

public class StepAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * updateSteps refills this list in place, so its reference stays the same for the adapter's
     * lifetime.
     */
    public List<RecipeStepEntity> steps = new ArrayList<>();
    public Context context;

    public SsoLoginPresenter requestManager;

    /**
     * Passed to every step holder when it is created.
     */
    public FragmentComponent stepListener;

    // video Language
    public String videoLanguage;

    public long recipeId;

    public String recipeName;

    /**
     * Both updateSteps, which decides whether to insert the placeholder, and getItemViewType read
     * this, so the two stay in step.
     */
    public boolean skipHeader;

    /**
     * Created once per adapter and used for every step's cooking parameter lookup.
     */
    public CookingParamTable cookingParams;

    public StepAdapter(Context context, FragmentComponent stepListener, SsoLoginPresenter requestManager) {
        this.context = context;
        this.stepListener = stepListener;
        this.requestManager = requestManager;
        this.cookingParams = new CookingParamTable();
    }

    public String getVideoUrl(int pos) {
        // Returns "" when the list is empty, when pos is past the end (for example pos 3 with
        // three entries), or when the step has no landscape video file; a negative pos throws.
        if (!steps.isEmpty() && pos <= steps.size() - 1) {
            RecipeServingSizes.Steps step = steps.get(pos).getStep();
            VideoInfo video = step.getVideo();
            if (video != null && video.getLandscape() != null && video.getLandscape().getFile() != null)
                return video.getLandscape().getFile();
        }
        return "";
    }

    // Clears click-pause flags up to the first paused step that is the one currently playing,
    // and returns true if such a step was found.
    public boolean consumeClickPause() {
        // The player's play position is compared directly against indices in this list, header
        // entry included.
        int lastStepIndex = GSYVideoManager.instance().getPlayPosition();
        long currentPosition = GSYVideoManager.instance().getCurrentPosition();
        // For example, with flags on steps 1 and 3, play position 3 and a current position of 5000
        // ms, both flags are cleared and true is returned. With a current position of 0, every
        // flag is cleared and false is returned.
        for (int i = 0; i < steps.size(); i++) {
            RecipeStepEntity step = steps.get(i);
            boolean clickPause = step.isClickPause();
            if (clickPause) {
                step.setClickPause(false);
                if (currentPosition > 0L && i == lastStepIndex) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Header rows have nothing to bind.
        if (holder instanceof RecipeStepViewHolder) {
            RecipeStepViewHolder stepHolder = (RecipeStepViewHolder) holder;
            RecipeStepEntity step = steps.get(position);
            // The parameter is resolved from the step data against the shared table on every bind.
            ModeDefaultCookingParam cookingParam = RecipeStepViews.cookingParamFor(step.getStep(), this.cookingParams);
            stepHolder.bind(position, step, recipeId, recipeName, cookingParam);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 is produced only for position 0 when a header is present; every other row uses
        // the default type.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipe_detail_instruction_header_view, parent, false);
            return new InstructionHeaderViewHolder(context, view);
        } else {
            RecipeStepItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_recipe_detail_step, parent, false);
            // videoLanguage is passed at creation, so holders created before a later updateSteps
            // keep the earlier value.
            return new RecipeStepViewHolder(context, binding, stepListener, requestManager, videoLanguage);
        }
    }

    public void updateSteps(long recipeId, String recipeName, List<RecipeStepEntity> newSteps,
                            String videoLanguage, boolean skipHeader) {
        this.recipeId = recipeId;
        this.recipeName = recipeName;
        this.videoLanguage = videoLanguage;
        this.skipHeader = skipHeader;
        // Entries are copied into the existing list, so later changes to the caller's list do not
        // show here; a null newSteps throws after the fields above are already updated.
        this.steps.clear();
        this.steps.addAll(newSteps);

        if (!skipHeader) {
            RecipeServingSizes.Steps step = new RecipeServingSizes.Steps();
            step.setStep(-1);
            // The placeholder step numbered -1 takes index 0 and moves every real step down one
            // position.
            this.steps.add(0, new RecipeStepEntity(step));
        }
        // Every row is rebound with no item animations, because the list is replaced as a whole.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return steps.size();
    }

    @Override
    public int getItemViewType(int position) {
        // RecyclerView.Adapter's default type is 0, so step rows use 0 and only the header uses 1.
        return position == 0 && !this.skipHeader ? 1 : super.getItemViewType(position);
    }

}
