/*
 * Shows nutrient entries in a RecyclerView, inflating one data-bound row per entry and passing
 * that entry to the view holder's bind. The list starts empty, so the item count is 0 before any
 * data arrives. setNutrientList does not notify the adapter, so a list set while rows are already
 * showing appears only after the caller refreshes the adapter.
 */
package com.velronex.companion.adapter.recipe;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.databinding.ItemRecipeDetailNutrientBinding;
import com.velronex.companion.net.entity.NutrientInfo;
import com.velronex.companion.viewholder.recipe.RecipeNutrientViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter used to render nutrient information.
 */
public class RecipeDetailNutrientAdapter extends RecyclerView.Adapter<RecipeNutrientViewHolder> {
    private List<NutrientInfo> nutrientList = new ArrayList<>();
    
    public void setNutrientList(List<NutrientInfo> nutrientList) {
        // Keeps the caller's list by reference, so later changes to it show on the next bind; the
        // list must not be null, since getItemCount reads its size.
        this.nutrientList = nutrientList;
    }
    
    @NonNull
    @Override
    public RecipeNutrientViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemRecipeDetailNutrientBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        R.layout.item_recipe_detail_nutrient, parent, false);
        return new RecipeNutrientViewHolder(binding);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecipeNutrientViewHolder holder, int position) {
        holder.bind(nutrientList.get(position));
    }
    
    @Override
    public int getItemCount() {
        return nutrientList.size();
    }
}
