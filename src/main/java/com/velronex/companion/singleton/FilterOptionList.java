/*
 * Keeps one shared set of recipe filters: the filter groups from the server, the options the user
 * has picked, and the ingredient-category options. addRecipeFilter must run first. It relabels the
 * device filter, caches the raw entities for resets and publishes sorted RecipeFilterViewModel
 * objects. The setters then mark options selected, either on a fresh copy rebuilt from that cache
 * or on the current list. toUIEntity turns the selections into removable chip buttons, and
 * toWebEntity turns them into single-entry query maps for a request.
 */
package com.velronex.companion.singleton;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.bean.FilterBean;
import com.velronex.companion.interfaces.OnFilterRefreshListener;
import com.velronex.companion.model.OptionViewModel;
import com.velronex.companion.model.RecipeFilterViewModel;
import com.velronex.companion.utils.AppRouterUtil;
import com.velronex.companion.utils.ListUtils;
import com.velronex.companion.widget.button.FilterCornerButton;
import com.dalrodor.library.net.entity.RecipeFilterListEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *
 * 此类集中所有的filter数据
 *
 */
@SuppressWarnings("UnusedReturnValue")
public class FilterOptionList {
    public static final int MULTIPLE_FILTER = 0;
    public static final int RANGE_FILTER = 1;
    public static final int RATING_FILTER = 2;
    public static final int GRID_FILTER=3;
    public static final int MEAL_TYPE_FILTER = 4;

    /**
     * Options of the ingredientCategory group, sorted by their order field; only addRecipeFilter
     * fills this.
     */
    private MutableLiveData<List<RecipeFilterListEntity.OptionEntity>> categoryEntityList  = new MutableLiveData<>(new ArrayList<>());
    private MutableLiveData<List<RecipeFilterViewModel>> recipeFilterViewModels = new MutableLiveData<>(new ArrayList<>());
    private MutableLiveData<Integer> recipeFilterIsSelected= new MutableLiveData<>(0);
    /**
     * The FilterBean here carries a click counter, which a chip's click handler in toUIEntity
     * lowers by one.
     */
    private MutableLiveData<FilterBean> recipeFilterSelected= new MutableLiveData<>(new FilterBean());
    /**
     * The exact list last passed to addRecipeFilter, held by reference and null until then;
     * getResetViewModel rebuilds view models from it.
     */
    private List< RecipeFilterListEntity.RecipeFilterEntity> cacheForReset;
    private Context context;

    private FilterOptionList() {
        context= CompanionApplication.getGlobalContext();
    }
    /**
     * The holder class is loaded on the first getInstance call, so the singleton and its
     * application context are created then.
     */
    private static class FilterConditionListHolder{
        private static FilterOptionList instance=new FilterOptionList();
    }
    public static FilterOptionList getInstance(){
        return FilterConditionListHolder.instance;
    }
    /**
     * Returns the shared LiveData itself, so observers see every later setValue or postValue on
     * it.
     */
    public MutableLiveData<List<RecipeFilterViewModel>> getRecipeFilterEntities() {
        return recipeFilterViewModels;
    }

    /**
     * setValue requires the main thread and delivers to observers at once.
     */
    public void replaceRecipeFilterViewModel(List<RecipeFilterViewModel> recipeFilterViewModel){
        recipeFilterViewModels.setValue(recipeFilterViewModel);
    }

    public MutableLiveData<List<RecipeFilterListEntity.OptionEntity>> getCategoryIngredientsLiveData() {
        return categoryEntityList;
    }

    public MutableLiveData<Integer> getRecipeFilterIsSelected() {
        return recipeFilterIsSelected;
    }

    public MutableLiveData<FilterBean> getRecipeFilterSelected() {
        return recipeFilterSelected;
    }

    /**
     * Discards all current selections: it rebuilds the groups from the cache, then selects the
     * option whose identifier matches inside the ingredientCategory group and publishes that
     * rebuilt list. If no option matches, or addRecipeFilter has not run and the reset list is
     * empty, nothing is published and the current selections stay.
     */
    public void setIngredientCategory(String identifier) {
        MutableLiveData<List<RecipeFilterViewModel>> resetViewModel = getResetViewModel();
        List<RecipeFilterViewModel> filterViewModels = resetViewModel.getValue();
        // getResetViewModel always holds a non-null list, so this size call cannot meet null.
        for (int i=0;i<filterViewModels.size();i++){
            if(filterViewModels.get(i).getIdentifier().equals("ingredientCategory")){

                RecipeFilterViewModel filterViewModel = filterViewModels.get(i);
                if(filterViewModel.getOptionViewModelList().getValue()!=null){
                    MutableLiveData<List<OptionViewModel>> optionViewModelList = filterViewModel.getOptionViewModelList();
                    for (int j=0;j<optionViewModelList.getValue().size();j++){
                        String ingredientIdentifier = optionViewModelList.getValue().get(j).getOptionEntity().getIdentifier();
                        if(ingredientIdentifier.equals(identifier)){
                            optionViewModelList.getValue().get(j).setSelected(true);
                            // This updates the existing LiveData object, so observers registered
                            // on the instance returned by getRecipeFilterEntities are notified.
                            this.recipeFilterViewModels.setValue(filterViewModels);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Unlike the one-argument overload, this works on the current list without a reset, searches
     * every group, and stops at the first identifier match. No setValue follows, so the caller's
     * callback is the only signal that the selection changed.
     */
    public void setIngredientCategory(String identifier, AppRouterUtil.Callback callback) {
        for (RecipeFilterViewModel filterViewModel : FilterOptionList.getInstance().getRecipeFilterEntities().getValue()) {
            for (OptionViewModel optionViewModel : filterViewModel.getOptionViewModelList().getValue()) {
                if(TextUtils.equals(optionViewModel.getOptionEntity().getIdentifier(),identifier)){
                    optionViewModel.setSelected(true);
                    callback.callback();
                    return;
                }
            }
        }
    }

    /**
     * Same reset-then-select flow as setIngredientCategory, but it looks in the group whose
     * identifier is category.
     */
    public void setMealType(String identifier){
        MutableLiveData<List<RecipeFilterViewModel>> resetViewModel = getResetViewModel();
        List<RecipeFilterViewModel> filterViewModels = resetViewModel.getValue();
        for (int i=0;i<filterViewModels.size();i++){
            if(filterViewModels.get(i).getIdentifier().equals("category")){
                RecipeFilterViewModel filterViewModel = filterViewModels.get(i);
                if(filterViewModel.getOptionViewModelList().getValue()!=null){
                    MutableLiveData<List<OptionViewModel>> optionViewModelList = filterViewModel.getOptionViewModelList();
                    for (int j=0;j<optionViewModelList.getValue().size();j++){
                        String ingredientIdentifier = optionViewModelList.getValue().get(j).getOptionEntity().getIdentifier();
                        if(ingredientIdentifier.equals(identifier)){
                            optionViewModelList.getValue().get(j).setSelected(true);
                            this.recipeFilterViewModels.setValue(filterViewModels);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds a new, standalone LiveData that is not the shared recipeFilterViewModels. Each group
     * is a new RecipeFilterViewModel built from a cached entity, so selection state comes from
     * that constructor and not from the current list. With no cache it returns an empty list.
     */
    public MutableLiveData<List<RecipeFilterViewModel>> getResetViewModel() {
        MutableLiveData<List<RecipeFilterViewModel>> listMutableLiveData = new MutableLiveData<>(new ArrayList<>());
        if(cacheForReset==null)
            return listMutableLiveData;
        List<RecipeFilterViewModel> value = listMutableLiveData.getValue();
        value.clear();
        for (int i=0;i<cacheForReset.size();i++){
            value.add(new RecipeFilterViewModel(cacheForReset.get(i)));
        }
        listMutableLiveData.setValue(value);
        return listMutableLiveData;
    }
    /**
     * Empties the rating group's option list in place, then posts the same list object so
     * observers run again. postValue delivers later on the main thread, so getValue already shows
     * the cleared list before observers are called.
     */
    public void clearRatingFilter(){
        List<RecipeFilterViewModel> value = recipeFilterViewModels.getValue();
        for (int i=0;i<value.size();i++){
            if(value.get(i).getIdentifier().equals("rating")){
                value.get(i).getOptionViewModelList().getValue().clear();
            }
        }
        recipeFilterViewModels.postValue(value);
    }

    /**
     * Same in-place clear and post as clearRatingFilter, applied to the duration group.
     */
    public void clearDurationFilter(){
        List<RecipeFilterViewModel> value = recipeFilterViewModels.getValue();
        for (int i=0;i<value.size();i++){
            if(value.get(i).getIdentifier().equals("duration")){
                value.get(i).getOptionViewModelList().getValue().clear();
            }
        }
        recipeFilterViewModels.postValue(value);
    }

    /**
     * The first loop only renames the first deviceType group and its known options and then
     * breaks. The second loop builds the view models, publishes the sorted ingredient-category
     * options, and posts the group list sorted by RecipeFilterViewModel's natural ordering.
     */
    public void addRecipeFilter(List<RecipeFilterListEntity.RecipeFilterEntity> recipeFilterEntities) {
        for (RecipeFilterListEntity.RecipeFilterEntity filter : recipeFilterEntities) {
            if ("deviceType".equalsIgnoreCase(filter.getIdentifier())){
                filter.setName("Devices");
                filter.setOrder(50);
                for (RecipeFilterListEntity.OptionEntity option : filter.getOptions()) {

                    // Identifiers are matched ignoring case, and continue skips the later checks
                    // once one has matched.
                    if ("MC1.1".equalsIgnoreCase(option.getIdentifier())){
                        option.setName(CompanionApplication.getGlobalContext().getResources().getString(R.string.recipe_source_mc_plus));
                        continue;
                    }

                    if ("MC2.0".equalsIgnoreCase(option.getIdentifier())){
                        option.setName(CompanionApplication.getGlobalContext().getResources().getString(R.string.recipe_source_mc_connect));
                        continue;
                    }

                    if ("MC3.0".equalsIgnoreCase(option.getIdentifier())){
                        option.setName(CompanionApplication.getGlobalContext().getResources().getString(R.string.recipe_source_mc_smart));
                    }
                }

                break;

            }
        }
        // The entities are cached after relabeling, so groups rebuilt for a reset carry the same
        // display names.
        cacheForReset =recipeFilterEntities;

        List<RecipeFilterViewModel> listMutableLiveData = new ArrayList<>();
        for (int i=0;i<recipeFilterEntities.size();i++){

            listMutableLiveData.add(new RecipeFilterViewModel(recipeFilterEntities.get(i)));
            if("ingredientCategory".equals(recipeFilterEntities.get(i).getIdentifier())){
                List<RecipeFilterListEntity.OptionEntity> options = recipeFilterEntities.get(i).getOptions();
                // Sorts ascending by order: orders 3, 1, 2 become 1, 2, 3. This sorts the entity's
                // own list, so the cached entity is sorted as well.
                Collections.sort(options, (o1, o2) -> (o1.getOrder()-o2.getOrder()));
                // This is a setValue on the main thread, while the group list at the end is
                // posted, so the category options reach observers before the groups.
                categoryEntityList.setValue(options);
            }
        }
        Collections.sort(listMutableLiveData);
        recipeFilterViewModels.postValue(listMutableLiveData);
    }
    /**
     * Builds one chip for each selected option in the discrete groups, one for the duration range
     * and one for rating. The caller adds the chips to linearLayout, and each click handler
     * removes its chip from there and asks the listener to refresh. It returns an empty list if
     * the shared value is null.
     */
    public List<FilterCornerButton> toUIEntity(LinearLayout linearLayout, OnFilterRefreshListener onFilterRefreshListener){
        if(recipeFilterViewModels.getValue()==null){
            return new ArrayList<>();
        }
        List<FilterCornerButton> cornerButtons=new ArrayList<>();
        List<RecipeFilterViewModel> rating=new ArrayList<>();
        List<RecipeFilterViewModel> ready=new ArrayList<>();
        for (int i=0;i<recipeFilterViewModels.getValue().size();i++){
            RecipeFilterViewModel filterViewModel=recipeFilterViewModels.getValue().get(i);
            // deviceType is compared ignoring case, and the other four identifiers must match
            // exactly.
            if(filterViewModel.getIdentifier().equals("media")
                    ||filterViewModel.getIdentifier().equals("ingredientCategory")
                    ||filterViewModel.getIdentifier().equals("complexity")
                    ||filterViewModel.getIdentifier().equals("category")
                    ||filterViewModel.getIdentifier().equalsIgnoreCase("deviceType") ){

                if(filterViewModel.getOptionViewModelList().getValue()==null)
                    continue;

                for (int j=0;j<filterViewModel.getOptionViewModelList().getValue().size();j++){
                    OptionViewModel optionViewModel=filterViewModel.getOptionViewModelList().getValue().get(j);
                    if(optionViewModel.isSelected()){
                        FilterCornerButton textView = new FilterCornerButton(CompanionApplication.getGlobalContext());
                        textView.setText(optionViewModel.getOptionEntity().getName());
                        cornerButtons.add(textView);
                        // A click deselects the option, lowers the click counter, removes the chip
                        // and asks the listener to refresh.
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                optionViewModel.setSelected(false);
                                FilterBean bean=recipeFilterSelected.getValue();
                                // The bean is changed in place and set again, so a count of 3
                                // becomes 2 and observers receive the same object.
                                bean.click=bean.click-1;
                                recipeFilterSelected.setValue(bean);
                                linearLayout.removeView(textView);
                                onFilterRefreshListener.onFilterRefresh();
                            }
                        });
                    }
                }
            }
            // Only the first duration group and the first rating group collected here are used
            // below.
            if(filterViewModel.getIdentifier().equals("duration")){
                ready.add(filterViewModel);
            }
            if(filterViewModel.getIdentifier().equals("rating")){
                rating.add(filterViewModel);
            }

        }
        // The label joins the remarks of the first two duration options, so the group must hold at
        // least two; remarks 10 and 30 give "10 - 30".
        if(ready.size()>0&&ready.get(0).getOptionViewModelList().getValue().size()>0){
            List<OptionViewModel> duration = ready.get(0).getOptionViewModelList().getValue();
            String time=String.format("%1$s - %2$s",duration.get(0).getRemark(),duration.get(1).getRemark());
            FilterCornerButton textView = new FilterCornerButton(CompanionApplication.getGlobalContext());
            textView.setText(time);
            cornerButtons.add(textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    linearLayout.removeView(textView);
                    // This clears the captured list, then clearDurationFilter clears the same
                    // group in the shared value and posts it.
                    duration.clear();
                    clearDurationFilter();
                    onFilterRefreshListener.closeReadyIn();
                    onFilterRefreshListener.onFilterRefresh();
                }
            });
        }
        // With no rating group, no rating chip is built and the chips made so far are returned.
        if(rating.size()<1)
            return cornerButtons;
        List<OptionViewModel> ratingOptionModel = rating.get(0).getOptionViewModelList().getValue();
        // A single rating option is shown as its field value with the star icon.
        if(ratingOptionModel.size()==1){
            FilterCornerButton textView = new FilterCornerButton(CompanionApplication.getGlobalContext());
            textView.setStarVisible(true);
            textView.setText(ratingOptionModel.get(0).getFieldValue());
            cornerButtons.add(textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ratingOptionModel.clear();
                    clearRatingFilter();
                    linearLayout.removeView(textView);
                    onFilterRefreshListener.closeRating();
                    onFilterRefreshListener.onFilterRefresh();
                }
            });
        }else if(ratingOptionModel.size()>1){
            // min and max start at 10 and 0, and each field value is parsed as an int. Values 2, 4
            // and 3 give the label "2 - 4", and a non-numeric value throws NumberFormatException.
            int min=10;
            int max=0;
            for (int k=0;k<ratingOptionModel.size();k++){
                if(Integer.parseInt(ratingOptionModel.get(k).getFieldValue())<min)
                    min=Integer.parseInt(ratingOptionModel.get(k).getFieldValue());
                if(Integer.parseInt(ratingOptionModel.get(k).getFieldValue())>max)
                    max=Integer.parseInt(ratingOptionModel.get(k).getFieldValue());
            }
            FilterCornerButton textView = new FilterCornerButton(CompanionApplication.getGlobalContext());
            textView.setStarVisible(true);
            textView.setText(min+" - "+max);
            cornerButtons.add(textView);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    linearLayout.removeView(textView);
                    onFilterRefreshListener.closeRating();
                    clearRatingFilter();
                    onFilterRefreshListener.onFilterRefresh();
                    for (int k=1;k<6;k++){

                        ratingOptionModel.clear();
                    }
                }
            });
        }
        return cornerButtons;
    }
    /**
     * Emits one single-entry map per selected value. A group with one option or of type single
     * yields at most one entry, from the option ListUtils.findOne returns for isSelected, under
     * filters[parent]. A group with more options yields an entry per selected option. A group with
     * zero options yields nothing.
     */
    public List<Map<String,String>> toWebEntity(){

        if(recipeFilterViewModels.getValue()==null){
            return new ArrayList<>();
        }
        List<Map<String, String>> entities=new ArrayList<>();
        for (int i=0;i<recipeFilterViewModels.getValue().size();i++){
            RecipeFilterViewModel filterViewModel=recipeFilterViewModels.getValue().get(i);
            List<OptionViewModel> optionViewModels = filterViewModel.getOptionViewModelList().getValue();
            if(optionViewModels.size()==1||TextUtils.equals(filterViewModel.getType(), "single")){
                OptionViewModel optionViewModel = ListUtils.findOne(optionViewModels, OptionViewModel::isSelected);
                if(optionViewModel!=null){
                    // For example, a selected option in group media with identifier video gives
                    // {"filters[media]": "video"}.
                    String key=String.format("filters[%1$s]",optionViewModel.getParentIdentifier());
                    Map<String, String> map=new HashMap<>();
                    map.put(key,optionViewModel.getOptionEntity().getIdentifier());

                    entities.add(map);
                }

            }else if(optionViewModels.size()>1){
                for (int j=0;j<optionViewModels.size();j++){
                    OptionViewModel optionViewModel=optionViewModels.get(j);

                    // A null field type becomes an empty bracket: parent category gives
                    // filters[category][].
                    String key=String.format("filters[%1$s][%2$s]",optionViewModel.getParentIdentifier(),optionViewModel.getFiledType()==null?"":optionViewModel.getFiledType());
                    if(optionViewModel.isSelected()){
                        Map<String, String> map=new HashMap<>();
                        // For rating and duration the field value is sent, not the identifier. For
                        // example, a duration option whose field type were min and value 10 gives
                        // {"filters[duration][min]": "10"}.
                        if(optionViewModel.getParentIdentifier().equals("rating")
                                ||optionViewModel.getParentIdentifier().equals("duration")){
                            map.put(key,optionViewModel.getFieldValue());
                            entities.add(map);
                        }else if(optionViewModel.getParentIdentifier().equals("complexity")){
                            // Complexity drops the field-type bracket, so several selected
                            // complexities produce separate maps that share the key
                            // filters[complexity].
                            map.put(String.format("filters[%1$s]",optionViewModel.getParentIdentifier()),optionViewModel.getOptionEntity().getIdentifier());
                            entities.add(map);
                        }else{
                            map.put(key,optionViewModel.getOptionEntity().getIdentifier());
                            entities.add(map);
                        }
                    }
                }
            }

        }
        return entities;
    }

}
