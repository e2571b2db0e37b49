/*
 * Drives one horizontally scrolling recipe section of the explore list: a subtitle, a scroller of
 * recipe cards and a scroll indicator under it. The owner supplies the adapter and the live recipe
 * list through setAdapter, which also ties the indicator to the scroller. It sets the category
 * title and the "view all" action through setOnCategoryClickListener. The whole section and the
 * indicator alone can be shown or hidden independently.
 */
package com.velronex.companion.viewholder.recipe;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.R;
import com.velronex.companion.adapter.recipe.ExploreHorizontalListAdapter;
import com.velronex.companion.entity.ExploreRecipeListEntity;
import com.velronex.companion.interfaces.OnCategoryClickListener;
import com.velronex.companion.model.RecipeViewModel;
import com.velronex.companion.viewholder.base.BaseViewHolder;
import com.velronex.companion.widget.ScrollViewIndicator;
import com.velronex.companion.widget.ScrollerRecycleView;

import java.util.List;

public class ExploreRecipeListViewHolder extends BaseViewHolder {

    private TextView tvSubTitle;
    private ScrollViewIndicator scrollViewIndicator;
    private ScrollerRecycleView scrollerRecycleView;
    private View rootView;

    public ExploreRecipeListViewHolder(View view) {
        super(view);
        rootView = view;
        tvSubTitle = view.findViewById(R.id.item_explore_recipe_sub_title);
        scrollerRecycleView = view.findViewById(R.id.fragment_explore_recipe_horizontal_sv);
        scrollViewIndicator = view.findViewById(R.id.fragment_explore_recipe_horizontal_scrollbar_sb);
    }

    public void setOnCategoryClickListener(OnCategoryClickListener onCategoryClickListener,
                                           ExploreRecipeListEntity exploreRecipeListEntity) {
        // A null listener leaves both the category text and the "view all" action untouched, so a
        // recycled holder keeps the ones from its previous row.
        if (onCategoryClickListener == null) return;
        scrollerRecycleView.setCategoryText(exploreRecipeListEntity.getRecipeCategoryTitle());

        // The lambda captures this section's entity, so the listener learns which category's "view
        // all" was tapped.
        scrollerRecycleView.setOnViewAllClickListener(v -> onCategoryClickListener.onClick(v, exploreRecipeListEntity));
    }

    public void setAdapter(LifecycleOwner lifecycleOwner, ExploreHorizontalListAdapter adapter, MutableLiveData<List<RecipeViewModel>> viewModelMutableLiveData) {
        scrollerRecycleView.setAdapter(adapter, lifecycleOwner, viewModelMutableLiveData);
        // The indicator is bound only after the scroller has its adapter and data source.
        scrollViewIndicator.bind(scrollerRecycleView);
    }

    public void setSubTitle(String subTitle) {
        // Legacy mode parses the subtitle as HTML, so tags in it render as styling rather than as
        // visible text.
        tvSubTitle.setText(Html.fromHtml(subTitle, Html.FROM_HTML_MODE_LEGACY));
    }

    public void setVisibility(int visibility) {
        rootView.setVisibility(visibility);
    }

    public void setScrollBarVisibility(int visibility) {
        scrollViewIndicator.setVisibility(visibility);
    }
}
