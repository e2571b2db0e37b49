/*
 * Feeds a BaseExpandableListAdapter with ingredients handed in through setIngredient, using the
 * same grouping as the older adapter. When systemIngredientCount is nonzero, group 0 holds
 * ingredients with a null group id and group n maps to ingredient group n-1; otherwise group n
 * maps to group n. Children are found by scanning the ingredient list in order for a matching
 * group id. Each setIngredient call replaces the lists and redraws. The portion text comes from
 * each ingredient's own amount and unit, with no serving-size lookup. Until the first call the
 * lists are empty and the count is zero, so no groups show.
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

import com.velronex.companion.R;
import com.velronex.companion.net.entity.IngredientInfo;
import com.velronex.companion.net.entity.IngredientGroupInfo;
import com.dalrodor.library.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class RecipeDetailIngredientAdapterV2 extends BaseExpandableListAdapter {

    private Context context;
    private List<IngredientInfo> ingredients=new ArrayList<>();
    private List<IngredientGroupInfo> ingredientGroups = new ArrayList<>();
    /**
     * Decides whether the general group exists, while the general children themselves are counted
     * by null group id.
     */
    private int systemIngredientCount;

    public RecipeDetailIngredientAdapterV2(Context context) {
        this.context = context;
    }

    /**
     * Stores the given lists as they are and redraws at once; with a null group list, the only
     * group is the general one, and only when systemIngredientCount is nonzero.
     */
    public void setIngredient(int systemIngredientCount,List<IngredientInfo> ingredients, List<IngredientGroupInfo> ingredientGroups) {
        this.systemIngredientCount = systemIngredientCount;
        this.ingredients = ingredients;
        this.ingredientGroups = ingredientGroups;
        notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public int getGroupCount() {
        // Example: systemIngredientCount 2 and three groups give 4; count 0 and an empty list give
        // 0.
        int count = (systemIngredientCount==0?0:1)+(ingredientGroups==null || ingredientGroups.size()==0?0:ingredientGroups.size());
        LogUtils.Dewen("getGroupCount"+count);
        return count;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group 0 is general only when system ingredients exist; other positions then subtract
        // one, so group 1 reads ingredient group 0.
        if(groupPosition==0 &&systemIngredientCount!=0){
            return getGeneralIngredientCount();
        }else if(systemIngredientCount!=0){
            return getCustomIngredientCount(ingredientGroups.get(groupPosition-1).getId());
        }else if(systemIngredientCount==0){
            return getCustomIngredientCount(ingredientGroups.get(groupPosition).getId());
        }
        LogUtils.Dewen("getChildrenCount="+ingredients.size());
        return ingredients.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // The general group returns the whole group list; every other group returns its name after
        // the same shift.
        if(groupPosition==0 && systemIngredientCount!=0){
            return ingredientGroups;
        }
        return ingredientGroups.get(systemIngredientCount!=0?groupPosition-1:groupPosition).getName();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns null when childPosition lies past the last matching ingredient.
        if(groupPosition==0 && systemIngredientCount!=0){
            return getGeneralIngredient(childPosition);
        }
        return getCustomIngredient(systemIngredientCount!=0?groupPosition-1:groupPosition,childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Positions serve as ids, so children of different groups share ids.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }


    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent){
        // A new group row is inflated on each call; the indicator follows the expanded state given
        // by the list.
        final View view = LayoutInflater.from(context).inflate(R.layout.item_recipe_detail_ingredient_expanded_group, null, false);
        TextView groupNameTv = view.findViewById(R.id.item_recipe_detail_ingredient_group_name_tv);
        ImageView groupIndicatorIv =  view.findViewById(R.id.item_recipe_detail_ingredient_group_indicator_iv);
        if(isExpanded){
            groupIndicatorIv.setImageResource(R.drawable.lib_res_svg_expanded_view_expand);
        }else{
            groupIndicatorIv.setImageResource(R.drawable.lib_res_svg_expanded_view_collapse);
        }
        // When general ingredients exist they take group 0, shifting custom groups by one
        if(groupPosition==0 && systemIngredientCount!=0){
            groupNameTv.setText(context.getString(R.string.recipe_detail_general_ingredient));
        }else if(systemIngredientCount!=0){
            groupNameTv.setText(ingredientGroups.get(groupPosition-1).getName());
        }else if(systemIngredientCount==0){
            groupNameTv.setText(ingredientGroups.get(groupPosition).getName());
        }
        return view;
    }

    /**
     * Collects the child row's text views; the holder is stored as the row's tag.
     */
    class ChildViewHolder{
        private TextView tvIngredientName;
        private TextView tvPortion;
        private TextView tvUnit;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Uses the same group mapping as getChild.
        IngredientInfo ingredient;
        if(groupPosition==0 &&systemIngredientCount!=0){
            ingredient = getGeneralIngredient(childPosition);
        }else if(systemIngredientCount!=0){
            ingredient = getCustomIngredient(groupPosition-1,childPosition);
        }else{
            ingredient = getCustomIngredient(groupPosition,childPosition);
        }
        // No matching ingredient gives an empty row.
        if(null == ingredient) {
            return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipe_detail_ingredient_expanded_child, parent, false);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recipe_detail_ingredient_expanded_child, parent, false);
        ChildViewHolder viewHolder = new ChildViewHolder();
        viewHolder.tvIngredientName = view.findViewById(R.id.item_recipe_detail_ingredient_child_name_tv);
        viewHolder.tvPortion = view.findViewById(R.id.item_recipe_detail_ingredient_child_portion_tv);
        viewHolder.tvIngredientName.setText(ingredient.getName());
        boolean portionVisible = true;
        // The portion shows only when the amount text is non-empty; the text is built twice, once
        // to test it and once to set it.
        if(!TextUtils.isEmpty(getIngredientAmountByServingSize(ingredient))) {
            viewHolder.tvPortion.setText(getIngredientAmountByServingSize(ingredient));
            portionVisible = true;
        } else {
            portionVisible = false;
        }
        setPortionViewVisibility(viewHolder.tvPortion, portionVisible);
        view.setTag(viewHolder);
        return view;
    }

    /**
     * Switches only between VISIBLE and GONE; an INVISIBLE view is left unchanged.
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
     * Builds the text from the ingredient's own amount and unit: "1.5" and "cups" give "1.5 cups",
     * "2" with no unit gives "2", and no amount returns the unit as is, possibly empty or null.
     */
    private String getIngredientAmountByServingSize(IngredientInfo ingredientViewModel) {
        String unit = ingredientViewModel.getUnit();
        String amount = ingredientViewModel.getAmount();
        String desc = "";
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

    /**
     * Counts ingredients whose group id equals the given id, which must not be null since equals
     * is called on it.
     */
    private int getCustomIngredientCount(Long ingredientGroupId){
        int count = 0;
        for(int i=0;i<ingredients.size();i++){
            if(ingredientGroupId.equals(ingredients.get(i).getIngredientGroupId())){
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
        for(int i=0;i<ingredients.size();i++){
            if(ingredients.get(i).getIngredientGroupId()==null){
                count++;
            }
        }
        return count;
    }
    /**
     * Returns the position-th general ingredient in list order, or null; for example, [A(null),
     * B(7), C(null)] at position 1 returns C.
     */
    private IngredientInfo getGeneralIngredient(int position){
        int generalIngredientPosition=0;
        for(int i=0;i<ingredients.size();i++){
            if(ingredients.get(i).getIngredientGroupId()==null){
                if(generalIngredientPosition == position){
                    return ingredients.get(i);
                }
                generalIngredientPosition++;
            }
        }
        return null;
    }
    /**
     * The index points into ingredientGroups and is already shifted by the caller. Returns the
     * position-th ingredient with that group's id in list order, or null if there are fewer.
     */
    private IngredientInfo getCustomIngredient(int ingredientGroupPosition,int position){
        IngredientGroupInfo ingredientGroupViewModel = ingredientGroups.get(ingredientGroupPosition);
        int ig=0;
        for(int i=0;i<ingredients.size();i++){
            if(ingredientGroupViewModel.getId().equals(ingredients.get(i).getIngredientGroupId())){
                if(ig==position){
                    return ingredients.get(i);
                }
                ig++;
            }
        }
        return null;
    }
}
