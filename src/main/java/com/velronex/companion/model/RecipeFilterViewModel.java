/*
 * Wraps one recipe filter for the UI and publishes its options through a MutableLiveData. The
 * constructor turns each option of the entity into an OptionViewModel tagged with the filter's
 * identifier, sorts them and stores the list. Filters sort ascending by order. clone builds a
 * detached copy whose options are cloned one by one into a new list inside a new LiveData.
 */
package com.velronex.companion.model;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.net.entity.RecipeFilterListEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RecipeFilterViewModel implements Comparable<RecipeFilterViewModel> {

    private String identifier;
    private String type;
    private String name;
    private int order;
    /**
     * Starts with an empty list, so addOptionViewModel and clone also work on an instance made
     * with the no-argument constructor.
     */
    private MutableLiveData<List<OptionViewModel>> optionViewModelList = new MutableLiveData<>(new ArrayList<>());

    public RecipeFilterViewModel(RecipeFilterListEntity.RecipeFilterEntity recipeFilterEntity) {
        List<OptionViewModel> tempList = new ArrayList<>();

        // When the entity has no option list, the filter publishes an empty list, not null.
        if (recipeFilterEntity.getOptions() != null) {
            for (int i = 0; i < recipeFilterEntity.getOptions().size(); i++) {

                // Each option receives the parent filter's identifier together with its own entity
                // data.
                OptionViewModel optionViewModel = new OptionViewModel(recipeFilterEntity.getIdentifier(),
                        recipeFilterEntity.getOptions().get(i));

                tempList.add(optionViewModel);
            }
        }

        // The list is ordered by OptionViewModel's natural order before publishing.
        // LiveData.setValue must run on the main thread, so this constructor must run there too.
        Collections.sort(tempList);
        optionViewModelList.setValue(tempList);

        identifier = recipeFilterEntity.getIdentifier();
        type = recipeFilterEntity.getType();
        name = recipeFilterEntity.getName();
        order = recipeFilterEntity.getOrder();
    }

    public RecipeFilterViewModel() { }

    /**
     * Appends to the current list instance and sets it again so observers are notified. The new
     * option stays at the end because nothing re-sorts it. The LiveData must hold a non-null list
     * at this point.
     */
    public void addOptionViewModel(OptionViewModel optionViewModel) {
        List<OptionViewModel> tempList = optionViewModelList.getValue();
        tempList.add(optionViewModel);
        optionViewModelList.setValue(tempList);
    }


    public String getIdentifier() {
        return identifier;
    }


    public String getName() {
        return name;
    }

    public MutableLiveData<List<OptionViewModel>> getOptionViewModelList() {
        return optionViewModelList;
    }

    /**
     * Replaces the LiveData object itself, so observers attached to the old one see no later
     * changes.
     */
    public void setOptionViewModelList(MutableLiveData<List<OptionViewModel>> optionViewModelList) {
        this.optionViewModelList = optionViewModelList;
    }

    public int getOrder() {
        return order;
    }

    public String getType() {
        return type;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * This works only while the difference between the two orders fits in an int. For example,
     * orders 2 and 5 give -3, which places this filter first.
     */
    @Override
    public int compareTo(RecipeFilterViewModel filterViewModel) {
        //Ascending order
        return this.order - filterViewModel.getOrder();
    }

    /**
     * super.clone is never called, so CloneNotSupportedException can only come from an option's
     * clone. A null or empty option list produces an empty list in the copy.
     */
    @Override
    public RecipeFilterViewModel clone() throws CloneNotSupportedException {
        RecipeFilterViewModel recipeFilterViewModel = new RecipeFilterViewModel();
        recipeFilterViewModel.setIdentifier(identifier);
        recipeFilterViewModel.setType(type);
        recipeFilterViewModel.setName(name);
        recipeFilterViewModel.setOrder(order);

        List<OptionViewModel> tempList = new ArrayList<>();

        List<OptionViewModel> optionList = optionViewModelList.getValue();

        if (optionList != null && optionList.size() > 0) {
            for (OptionViewModel optionViewModel : optionList) {
                tempList.add(optionViewModel.clone());
            }
        }
        recipeFilterViewModel.setOptionViewModelList(new MutableLiveData<>(tempList));

        return recipeFilterViewModel;
    }
}
