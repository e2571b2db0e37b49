/*
 * Feeds a BaseExpandableListAdapter with a recipe's ingredients, grouped for an expandable list.
 * Data come from a RecipeDetailViewModel whose ingredient LiveData is observed, so each posted
 * list triggers notifyDataSetChanged. When the system ingredient count is nonzero, group 0 holds
 * the ingredients with a null group id and group n maps to ingredient group n-1; otherwise group n
 * maps to ingredient group n. Children are found by scanning the whole ingredient list in order
 * for matching group ids. servingSizeId picks the amount text. setRecipeViewModel must run before
 * the list asks for counts or views, since every query reads the view model.
 */
package com.velronex.companion.adapter.recipe;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.velronex.companion.R;
import com.velronex.companion.model.IngredientGroupViewModel;
import com.velronex.companion.model.IngredientViewModel;
import com.velronex.companion.model.RecipeDetailViewModel;
import com.velronex.companion.net.entity.IngredientInfo;
import com.dalrodor.library.util.LogUtils;

import java.util.List;

/**
 * Children are tied to groups by each ingredient's group id, not by where the ingredient sits in
 * the list.
 */
@Deprecated
public class RecipeDetailIngredientAdapter extends BaseExpandableListAdapter {

    private Context context;
    private LifecycleOwner lifecycleOwner;
    private RecipeDetailViewModel recipeDetailViewModel;
    /**
     * Compared with each amount's serving size id; it stays 0 until setServingSizeId is called.
     */
    private long servingSizeId;

    public RecipeDetailIngredientAdapter(Context context, LifecycleOwner lifecycleOwner) {
        this.context = context;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Registers an observer bound to lifecycleOwner on the model's ingredient list, so the list
     * redraws whenever a new value is posted and observation ends with the owner's lifecycle.
     */
    public void setRecipeViewModel(RecipeDetailViewModel recipeDetailViewModel){
        this.recipeDetailViewModel = recipeDetailViewModel;
        this.recipeDetailViewModel.getIngredients().observe(lifecycleOwner, new Observer<List<IngredientViewModel>>() {
            @Override
            public void onChanged(List<IngredientViewModel> ingredientViewModels) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Stores the id without notifying, so new portions appear only on the next redraw.
     */
    public void setServingSizeId(long servingSizeId) {
        this.servingSizeId = servingSizeId;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getGroupCount() {
        // Example: system count 4 with two ingredient groups gives 1 + 2 = 3 groups; system count
        // 0 with a null or empty group list gives 0.
        int count = (recipeDetailViewModel.getSystemIngredientCount()==0?0:1)+(recipeDetailViewModel.getIngredientGroups()==null || recipeDetailViewModel.getIngredientGroups().size()==0?0:recipeDetailViewModel.getIngredientGroups().size());
        LogUtils.Dewen("getGroupCount"+count);
        return count;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group 0 is the general group only when system ingredients exist; for other positions the
        // index is shifted by one in that case, or used as is when there are no system
        // ingredients.
        if(groupPosition==0 &&recipeDetailViewModel.getSystemIngredientCount()!=0){
            return getGeneralIngredientCount();
        }else if(recipeDetailViewModel.getSystemIngredientCount()!=0){
            // With general ingredients present, group 2 maps to ingredient group index 1.
            return getCustomIngredientCount(recipeDetailViewModel.getIngredientGroups().get(groupPosition-1).getIngredientGroupInfo().getId());
        }else if(recipeDetailViewModel.getSystemIngredientCount()==0){
            return getCustomIngredientCount(recipeDetailViewModel.getIngredientGroups().get(groupPosition).getIngredientGroupInfo().getId());
        }
        LogUtils.Dewen("getChildrenCount"+recipeDetailViewModel.getIngredients().getValue().size());
        return recipeDetailViewModel.getIngredients().getValue().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        if(groupPosition==0 && recipeDetailViewModel.getSystemIngredientCount()!=0){
            // The general group has no single ingredient group, so the whole group list is
            // returned; other groups return their name.
            return recipeDetailViewModel.getIngredientGroups();
        }else if(recipeDetailViewModel.getSystemIngredientCount()!=0){
            return recipeDetailViewModel.getIngredientGroups().get(groupPosition-1).getIngredientGroupInfo().getName();
        }else if(recipeDetailViewModel.getSystemIngredientCount()==0){
            return recipeDetailViewModel.getIngredientGroups().get(groupPosition).getIngredientGroupInfo().getName();
        }
        return recipeDetailViewModel.getIngredientGroups();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        if(groupPosition==0 &&recipeDetailViewModel.getSystemIngredientCount()!=0){
            // Uses the same position mapping as getChildrenCount; the result is null when
            // childPosition lies past the last matching ingredient.
            return getGeneralIngredient(childPosition);
        }else if(recipeDetailViewModel.getSystemIngredientCount()!=0){
            return getCustomIngredient(groupPosition-1,childPosition);
        }
        return getCustomIngredient(groupPosition,childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are the positions themselves, so children in different groups share ids 0, 1, 2 and
        // so on.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }


    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent){
        // A new group row is inflated on every call rather than taken from convertView.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_recipe_detail_ingredient_expanded_group, null, false);
        TextView groupNameTv = view.findViewById(R.id.item_recipe_detail_ingredient_group_name_tv);
        ImageView groupIndicatorIv =  view.findViewById(R.id.item_recipe_detail_ingredient_group_indicator_iv);
        // The indicator drawable follows the expanded state passed in by the list.
        if(isExpanded){
            groupIndicatorIv.setImageResource(R.drawable.lib_res_svg_expanded_view_expand);
        }else{
            groupIndicatorIv.setImageResource(R.drawable.lib_res_svg_expanded_view_collapse);
        }
        // When general ingredients exist they take group 0, shifting custom groups by one
        if(groupPosition==0 &&recipeDetailViewModel.getSystemIngredientCount()!=0){
            groupNameTv.setText(context.getString(R.string.recipe_detail_general_ingredient));
        }else if(recipeDetailViewModel.getSystemIngredientCount()!=0){
            groupNameTv.setText(recipeDetailViewModel.getIngredientGroups().get(groupPosition-1).getIngredientGroupInfo().getName());
        }else if(recipeDetailViewModel.getSystemIngredientCount()==0){
            groupNameTv.setText(recipeDetailViewModel.getIngredientGroups().get(groupPosition).getIngredientGroupInfo().getName());
        }
        return view;
    }

    /**
     * Collects the child row's text views; the holder is set as the row's tag after binding.
     */
    class ChildViewHolder{
        private TextView tvIngredientName;
        private TextView tvPortion;
        private TextView tvUnit;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows cannot be selected.
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        IngredientViewModel ingredient;
        // Picks the ingredient with the same group mapping as getChild.
        if(groupPosition==0 &&recipeDetailViewModel.getSystemIngredientCount()!=0){
            ingredient = getGeneralIngredient(childPosition);
        }else if(recipeDetailViewModel.getSystemIngredientCount()!=0){
            ingredient = getCustomIngredient(groupPosition-1,childPosition);
        }else{
            ingredient = getCustomIngredient(groupPosition,childPosition);
        }
        // A position past the last matching ingredient gives an empty child row.
        if(null == ingredient) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipe_detail_ingredient_expanded_child, parent, false);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipe_detail_ingredient_expanded_child, parent, false);
        ChildViewHolder viewHolder = new ChildViewHolder();
        viewHolder.tvIngredientName = view.findViewById(R.id.item_recipe_detail_ingredient_child_name_tv);
        viewHolder.tvPortion = view.findViewById(R.id.item_recipe_detail_ingredient_child_portion_tv);
        // An ingredient without info shows an empty name.
        viewHolder.tvIngredientName.setText(ingredient.getIngredientInfo()==null?"":ingredient.getIngredientInfo().getName());
        boolean portionVisible = true;
        // The portion shows only when the ingredient has amounts and the one for servingSizeId
        // gives non-empty text. Example: amounts for serving ids 1 and 2, servingSizeId 2, amount
        // "200" and unit "g" give "200 g".
        if(ingredient.getIngredientInfo().getAmounts() != null && ingredient.getIngredientInfo().getAmounts().size() > 0 && !TextUtils.isEmpty(getIngredientAmountByServingSize(ingredient))) {
            viewHolder.tvPortion.setText(getIngredientAmountByServingSize(ingredient));
            portionVisible = true;
        } else {
            portionVisible = false;
        }
        // Repeats the amounts check, so the view is hidden whenever there are no amounts, whatever
        // portionVisible holds.
        setPortionViewVisibility(viewHolder.tvPortion, (ingredient.getIngredientInfo().getAmounts() != null && ingredient.getIngredientInfo().getAmounts().size() > 0) && portionVisible);
        view.setTag(viewHolder);
        return view;
    }


    /**
     * Only switches between VISIBLE and GONE; a view that is INVISIBLE is left as it is.
     */
    private void setPortionViewVisibility(View view, boolean visiblity) {
        if(view.getVisibility() == View.VISIBLE && !visiblity) {
            view.setVisibility(View.GONE);
        }
        if(view.getVisibility() == View.GONE && visiblity) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the text for the first amount whose serving size id equals servingSizeId. It returns
     * an empty string when none matches or when info or amounts are null.
     */
    private String getIngredientAmountByServingSize(IngredientViewModel ingredientViewModel) {
        IngredientInfo ingredientInfo = ingredientViewModel.getIngredientInfo();
        if(ingredientInfo != null && ingredientInfo.getAmounts() != null) {
            for(int i = 0; i < ingredientInfo.getAmounts().size(); i++) {
                if(ingredientInfo.getAmounts().get(i).getServingSizeId().longValue() == servingSizeId) {
                    String unit = ingredientViewModel.getIngredientInfo().getUnit();
                    String amount = ingredientInfo.getAmounts().get(i).getAmount();
                    String desc = "";
                    // Amount and unit join with a space; an amount alone is returned as is; with
                    // no amount the unit is returned, which may itself be empty or null.
                    if(!TextUtils.isEmpty(amount) && !TextUtils.isEmpty(unit)) {
                        desc = amount + " " + unit;
                    } else {
                        if(!TextUtils.isEmpty(amount)){
                            if(!TextUtils.isEmpty(unit)){
                                desc = "";
                            }else{
                                desc = amount;
                            }
                        }else{
                            desc = unit;
                        }
                    }
                    return desc;
                }
            }
        }
        return "";
    }

    /**
     * Counts ingredients whose group id equals the given id; the id must not be null, because
     * equals is called on it.
     */
    private int getCustomIngredientCount(Long ingredientGroupId){
        int count = 0;
        for(int i=0;i<recipeDetailViewModel.getIngredients().getValue().size();i++){
            if(ingredientGroupId.equals(recipeDetailViewModel.getIngredients().getValue().get(i).getIngredientInfo().getIngredientGroupId())){
                count++;
            }
        }
        return count;
    }

    /**
     * General ingredients are those with a null group id.
     */
    private int getGeneralIngredientCount(){
        int count = 0;
        for(int i=0;i<recipeDetailViewModel.getIngredients().getValue().size();i++){
            if(recipeDetailViewModel.getIngredients().getValue().get(i).getIngredientInfo().getIngredientGroupId()==null){
                count++;
            }
        }
        return count;
    }
    /**
     * Returns the position-th general ingredient in list order, or null if there are fewer.
     * Example: [A(null), B(5), C(null)] with position 1 returns C.
     */
    private IngredientViewModel getGeneralIngredient(int position){
        int generalIngredientPosition=0;
        for(int i=0;i<recipeDetailViewModel.getIngredients().getValue().size();i++){
            if(recipeDetailViewModel.getIngredients().getValue().get(i).getIngredientInfo().getIngredientGroupId()==null){
                if(generalIngredientPosition == position){
                    return recipeDetailViewModel.getIngredients().getValue().get(i);
                }
                generalIngredientPosition++;
            }
        }
        return null;
    }
    /**
     * ingredientGroupPosition indexes the group list and is already shifted by the caller. Returns
     * the position-th ingredient of that group in list order, or null. Example: group id 5 and
     * [A(5), B(null), C(5)] with position 1 returns C.
     */
    private IngredientViewModel getCustomIngredient(int ingredientGroupPosition,int position){
        IngredientGroupViewModel ingredientGroupViewModel = recipeDetailViewModel.getIngredientGroups().get(ingredientGroupPosition);
        int ig=0;
        for(int i=0;i<recipeDetailViewModel.getIngredients().getValue().size();i++){
            if(ingredientGroupViewModel.getIngredientGroupInfo().getId().equals(recipeDetailViewModel.getIngredients().getValue().get(i).getIngredientInfo().getIngredientGroupId())){
                if(ig==position){
                    return recipeDetailViewModel.getIngredients().getValue().get(i);
                }
                ig++;
            }
        }
        return null;
    }
}
