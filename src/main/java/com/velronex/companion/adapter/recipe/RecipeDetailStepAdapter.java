/*
 * Shows the steps of a recipe in a RecyclerView. Every row holder is built with the same context,
 * fragment component and authorization presenter. At bind time each row receives its index, its
 * step, and the recipe-wide translation id and top image URL. setDataList replaces all three
 * pieces of data together and refreshes the whole list. getTagByPosition lets callers look up the
 * landscape video file of the step in a given row.
 */
package com.velronex.companion.adapter.recipe;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.dagger.base.FragmentComponent;
import com.velronex.companion.databinding.ItemRecipeDetailStepBinding;
import com.velronex.companion.entity.RecipeServingSizes;
import com.velronex.companion.net.entity.VideoInfo;
import com.velronex.companion.presenter.sso.AuthorizationPresenter;
import com.velronex.companion.viewholder.recipe.RecipeDetailStepViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter used to render the steps of a recipe.
 *
 */
public class RecipeDetailStepAdapter extends RecyclerView.Adapter<RecipeDetailStepViewHolder> {
    private Context context;
    private FragmentComponent fragmentComponent;
    private AuthorizationPresenter authorizationPresenter;
    private List<RecipeServingSizes.Steps> stepsList = new ArrayList<>();
    private String topImageUrl;
    private long translationId;

    public RecipeDetailStepAdapter(Context context, FragmentComponent fragmentComponent, AuthorizationPresenter authorizationPresenter) {
        this.context = context;
        this.fragmentComponent = fragmentComponent;
        this.authorizationPresenter = authorizationPresenter;
    }

    /**
     * The translation id and top image URL are shared by every row, so they are stored beside the
     * list and refreshed by the same notifyDataSetChanged call.
     */
    public void setDataList(long translationId, String topImageUrl, List<RecipeServingSizes.Steps> stepsList){
        this.translationId = translationId;
        this.topImageUrl = topImageUrl;
        this.stepsList = stepsList;
        notifyDataSetChanged();

    }

    @Override
    public RecipeDetailStepViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecipeDetailStepBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_recipe_detail_step,
                        parent, false);
        return new RecipeDetailStepViewHolder(context, binding, fragmentComponent, authorizationPresenter);
    }

    @Override
    public void onBindViewHolder(RecipeDetailStepViewHolder holder, int position) {
        // Each holder gets its row index plus the recipe-wide values stored by setDataList.
        holder.bind(position, stepsList.get(position), translationId, topImageUrl);
    }

    @Override
    public int getItemCount() {
        return stepsList.size();
    }

    /**
     * Returns an empty string when the list is empty, the position is past the end, or the step
     * lacks a video, a landscape entry or a file; with three steps, position 3 returns an empty
     * string. The position must not be negative, because only the upper bound is checked before
     * List.get.
     */
    public String getTagByPosition(int position) {
        if (stepsList.isEmpty() || position > stepsList.size() - 1)
            return "";
        else {
            VideoInfo videoInfo = stepsList.get(position).getVideo();
            // Each link of the chain is tested, so a step without video data yields the empty
            // string instead of a null.
            if (videoInfo != null && videoInfo.getLandscape() != null && videoInfo.getLandscape().getFile() != null)
                return videoInfo.getLandscape().getFile();
        }
        return "";
    }
}
