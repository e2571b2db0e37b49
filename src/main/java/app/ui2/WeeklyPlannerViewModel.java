package app.ui2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import state.PlannerItemState;

import app.state.LoadResult;

import com.velronex.companion.entity.WeeklyPlannerEntity;
import com.velronex.companion.model.LoadState;

import ui.widget.CalendarDay;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel that manages the UI-related data for the weekly planner.
 * This class holds all the live data and methods necessary to manage the views and their states.
 */
public class WeeklyPlannerViewModel extends ViewModel {

    // The current state of the page.
    // This determines which UI components should be visible or enabled.
    public MutableLiveData<PlannerItemState> pageState = new MutableLiveData<>();

    // Represents the overall loading state of the data.
    // Its value reflects the outcome of the last data operation.
    public MutableLiveData<LoadState> loadState = new MutableLiveData<>();

    // Live data to hold the list of items to be displayed.
    // MediatorLiveData is used to combine LiveData sources from the repository.
    public MediatorLiveData<List<WeeklyPlannerEntity>> listLiveData = new MediatorLiveData<>();

    // Live data specifically for the daily list view.
    // This allows the UI to update its different data sources independently.
    public MediatorLiveData<List<WeeklyPlannerEntity>> dayListLiveData = new MediatorLiveData<>();

    // The following LiveData objects store lists of items for pending batch operations.
    // The UI sets these lists, and the ViewModel then passes them to the repository
    // to be processed in a single network call.

    // List of items selected for the 'arrange' operation.
    public MutableLiveData<List<WeeklyPlannerEntity>> arrangeList = new MutableLiveData<>();

    // List of items selected for the 'remove' operation.
    public MutableLiveData<List<WeeklyPlannerEntity>> removeList = new MutableLiveData<>();

    // List of items that need their date changed.
    public MutableLiveData<List<WeeklyPlannerEntity>> changeDateList = new MutableLiveData<>();

    // The repository that this ViewModel relies on for all data operations.
    public final WeeklyPlannerRepository repository = new WeeklyPlannerRepository();

    /**
     * Observer for the list data from the repository.
     * When the repository's list changes, this observer's logic is executed.
     */
    public final Observer<LoadResult<WeeklyPlannerEntity>> listObserver = this::onListChanged;

    /**
     * Observer for the daily list data from the repository.
     * Similar to listObserver, but for the daily view.
     */
    public final Observer<LoadResult<WeeklyPlannerEntity>> dayListObserver = this::onDayListChanged;

    /**
     * Handles updates to the main weekly list data from the repository.
     * Updates the local LiveData to notify the UI of the change.
     *
     * @param result The new list result from the repository.
     */
    private void onListChanged(LoadResult<WeeklyPlannerEntity> result) {
        // Update the overall loading state.
        loadState.setValue(result.state);
        // Update the local LiveData with the new list. The list is not filtered here.
        listLiveData.setValue(result.data);
    }

    /**
     * Handles updates to the daily list data from the repository.
     * Updates the local LiveData to notify the UI of the change.
     *
     * @param result The new list result from the repository.
     */
    private void onDayListChanged(LoadResult<WeeklyPlannerEntity> result) {
        // Update the overall loading state.
        loadState.setValue(result.state);
        // Update the local LiveData with the new list for the daily view.
        dayListLiveData.setValue(result.data);
    }

    // --- Getters for UI to observe ---
    // These methods expose the LiveData objects to the UI, allowing it to observe them.

    public MutableLiveData<LoadState> getLoadState() {
        return loadState;
    }

    public MutableLiveData<PlannerItemState> getPageState() {
        return pageState;
    }

    public MediatorLiveData<List<WeeklyPlannerEntity>> getDayListLiveData() {
        return dayListLiveData;
    }

    /**
     * Returns the LiveData object for the main list.
     *
     * @return The LiveData object for the main list.
     */
    public MediatorLiveData<List<WeeklyPlannerEntity>> getListLiveData() {
        return listLiveData;
    }

    public WeeklyPlannerRepository getRepository() {
        return repository;
    }

    /**
     * Refreshes the UI data sources by resetting lists and re-subscribing to the repository.
     */
    public void refreshLists() {
        // Both lists are emptied first, and loadState is not reset here. Because the observers are
        // then newly added, the repository's current value, if any, is delivered again once the
        // mediator is active.
        listLiveData.setValue(new ArrayList<>());
        dayListLiveData.setValue(new ArrayList<>());

        // Removes the old source subscription from the repository.
        listLiveData.removeSource(repository.getListLiveData());
        // Adds the new source subscription to the repository.
        listLiveData.addSource(repository.getListLiveData(), listObserver);

        // The same process is repeated for the daily list.
        dayListLiveData.removeSource(repository.getDayListLiveData());
        dayListLiveData.addSource(repository.getDayListLiveData(), dayListObserver);
    }

    /**
     * Unbinds all the LiveData sources from the repository.
     */
    public void unbindSources() {
        // Only detaches the observers. The repository keeps its last values, and both mediator
        // lists keep theirs.
        listLiveData.removeSource(repository.getListLiveData());
        dayListLiveData.removeSource(repository.getDayListLiveData());
    }

    /**
     * Initiates the 'arrange' operation by calling the repository with the current list of items.
     */
    public void arrangeWeeklyPlanner() {
        // setArrangeList must have been called first; whatever arrangeList holds, null included,
        // is passed on unchanged.
        repository.operateWeeklyPlanner(1, arrangeList.getValue());
    }

    /**
     * Initiates the 'change date' operation by calling the repository.
     */
    public void changeWeeklyPlannerDate() {
        // changeDateList is only filled by setChangeDateEntity with a single item, which matches
        // the repository reading only the first entry.
        repository.operateWeeklyPlanner(2, changeDateList.getValue());
    }

    /**
     * Loads the weekly planner data for a given day.
     *
     * @param calendarDay The day for which to load the planner.
     * @param b A boolean flag (its specific meaning is defined in the repository).
     */
    public void loadWeeklyPlanner(CalendarDay calendarDay, boolean b) {
        repository.loadWeeklyPlanner(calendarDay, b);
    }

    /**
     * Initiates the 'remove' operation by calling the repository.
     */
    public void removeWeeklyPlanner() {
        // removeList holds one item after setRemoveEntity or many after setRemoveList, and that
        // count picks the singular or plural toast text.
        repository.operateWeeklyPlanner(0, removeList.getValue());
    }

    /**
     * Sets the current page state.
     *
     * @param state The new page state.
     */
    public void setPageState(PlannerItemState state) {
        // The first state is always stored, whatever its class.
        if (pageState.getValue() == null) {
            pageState.setValue(state);
        } else {
            // Only update the state if its class changes.
            if (!pageState.getValue().getClass().getName().equalsIgnoreCase(state.getClass().getName())) {
                // A new instance of the same class is ignored even if it carries different data,
                // so observers are not notified again.
                pageState.setValue(state);
            }
        }
    }

    // --- Setters for pending operation lists ---
    // These allow the UI to prepare lists of items before a batch operation is performed.

    /**
     * Sets the list of items to be arranged.
     *
     * @param weeklyPlannerEntityList The list of items.
     */
    public void setArrangeList(List<WeeklyPlannerEntity> weeklyPlannerEntityList) {
        arrangeList.setValue(weeklyPlannerEntityList);
    }

    /**
     * Sets a single item whose date needs to be changed.
     *
     * @param weeklyPlannerEntity The item.
     */
    public void setChangeDateEntity(WeeklyPlannerEntity weeklyPlannerEntity) {
        // A fresh one-item list on each call, so any earlier pending item is replaced, not
        // appended to.
        List<WeeklyPlannerEntity> arrangeList = new ArrayList<>();
        arrangeList.add(weeklyPlannerEntity);
        changeDateList.setValue(arrangeList);
    }

    /**
     * Sets a single item as the list of items to be removed.
     *
     * @param weeklyPlannerEntity The item to remove.
     */
    public void setRemoveEntity(WeeklyPlannerEntity weeklyPlannerEntity) {
        // A single item here makes the remove toast use the singular text.
        List<WeeklyPlannerEntity> arrangeList = new ArrayList<>();
        arrangeList.add(weeklyPlannerEntity);
        removeList.setValue(arrangeList);
    }

    /**
     * Sets the entire list of items that need to be removed.
     *
     * @param weeklyPlannerEntityList The list of items.
     */
    public void setRemoveList(List<WeeklyPlannerEntity> weeklyPlannerEntityList) {
        removeList.setValue(weeklyPlannerEntityList);
    }
}
