package app.ui2;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.state.LoadResult;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.WeeklyPlannerEntity;
import com.velronex.companion.entity.WeeklyPlannerListEntity;
import com.velronex.companion.entity.WeeklyPlannerOperationEntity;
import com.velronex.companion.model.LoadState;
import com.velronex.companion.net.CompanionAppUserApiService;

import api.ApiClient;
import app.auth.UserSession;
import app.recipe3.SearchHistory;
import app.util2.CollectionUtils;
import app.callback.ApiCallbackWrapper;
import http.ResponseCallback;
import toast.MessageToast;
import toast.TextToast;
import ui.widget.CalendarDay;
import ui.widget.CalendarUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The repository class is responsible for the weekly planner data operations,
 * such as network requests and data manipulation, and exposes the results
 * to the ViewModel through LiveData.
 */
public class WeeklyPlannerRepository {

    // Live data to hold the list of items to be displayed.
    public MutableLiveData<LoadResult<WeeklyPlannerEntity>> listData = new MutableLiveData<>();

    // Live data specifically for the daily list view.
    // This allows the UI to update its different data sources independently.
    public MutableLiveData<LoadResult<WeeklyPlannerEntity>> dayListData = new MutableLiveData<>();

    /**
     * Converts a WeeklyPlannerEntity object into a WeeklyPlannerOperationEntity.
     *
     * @param operationType The type of operation (0 for remove, other for arrange or date change).
     * @param entity The WeeklyPlannerEntity to be converted.
     * @return A new WeeklyPlannerOperationEntity instance.
     */
    public static WeeklyPlannerOperationEntity toOperationEntity(int operationType, WeeklyPlannerEntity entity) {
        // Construct the entity based on the operation type.
        // If operationType is 0, it's a removal, so plannedTime is null.
        // Otherwise, we use the plannedTime from the entity.
        return new WeeklyPlannerOperationEntity(operationType != 0,
                entity.getId(),
                operationType != 0 ? entity.getPlannedTime() : null);
    }

    /**
     * Converts a list of WeeklyPlannerEntity objects into a list of WeeklyPlannerOperationEntity objects.
     *
     * @param operationType The type of operation.
     * @param entityList The list of entities to be converted.
     * @return A new list of WeeklyPlannerOperationEntity instances.
     */
    public final List<WeeklyPlannerOperationEntity> toOperationEntities(int operationType, List<WeeklyPlannerEntity> entityList) {
        // Use a utility to map each entity in the list to an operation entity.
        return CollectionUtils.mapList(entityList, weeklyPlannerEntity -> {
            // Every item in the batch gets the same operationType, so one call cannot mix removals
            // with other operations.
            return toOperationEntity(operationType, weeklyPlannerEntity);
        });
    }

    /**
     * Performs a batch operation on a list of weekly planner items.
     *
     * @param operationType The type of operation (0 for remove, 1 for arrange, 2 for date change).
     * @param entityList The list of items to be operated on.
     */
    public void operateWeeklyPlanner( final int operationType, final List<WeeklyPlannerEntity> entityList) {
        // Convert the UI entities to the format required by the API.
        List<WeeklyPlannerOperationEntity> operationEntityList = toOperationEntities(operationType, entityList);

        // Send the network request to the API.
        ApiClient.getInstance().createService(CompanionAppUserApiService.class)
                .operationWeeklyPlannerList(operationEntityList)
                .enqueue(new ApiCallbackWrapper<>(new ResponseCallback() {
                    // The toast depends on operationType and on whether the batch held exactly one
                    // item. The day list is then published as REFRESH_FAIL with an empty list, so
                    // the ViewModel's day list becomes empty rather than keeping the old items.
                    @Override
                    public void onFailure(int errorCode, String message) {
                        // Show an appropriate error toast based on the operation type.
                        showErrorToast(operationType, entityList.size() == 1, errorCode);

                        // Refresh the LiveData with a failure state to notify the UI.
                        dayListData.setValue(new LoadResult<>(LoadState.REFRESH_FAIL, new ArrayList<>()));
                    }

                    // On success the same entityList that was sent is published as the day list;
                    // the data returned by the server is not read.
                    @Override
                    public void onResponse(String message, Object data) {
                        // For date change operations, record the new planned time.
                        if (operationType == 2) {
                            // Only the first item is read. Date changes come from
                            // setChangeDateEntity, which always builds a one-item list. An empty
                            // list here would throw IndexOutOfBoundsException.
                            WeeklyPlannerEntity weeklyPlannerEntity = entityList.get(0);
                            // Adds the moved item's new planned time to the shared SearchHistory
                            // list. loadWeeklyPlannerDayList otherwise replaces that list as a
                            // whole.
                            SearchHistory.getInstance().addItem(weeklyPlannerEntity.getPlannedTime());
                        }

                        // Show a success toast.
                        showChangeToast(operationType, entityList.size() == 1);

                        // Update the LiveData with the successful result.
                        dayListData.setValue(new LoadResult<>(LoadState.REFRESH_SUCCESS, entityList));
                    }
                }));
    }

    /**
     * Formats and displays an error toast message based on the operation type.
     *
     * @param operationType The type of the failed operation.
     * @param isSingleOperation A boolean indicating if the operation was on a single item.
     * @param errorCode The error code from the API response.
     */
    public final void showErrorToast(final int operationType, boolean isSingleOperation, int errorCode) {
        // The 'false' constant is passed here since this method is only for failure cases.
        String errorMessage = buildResultMessage(false, operationType, isSingleOperation, errorCode);
        // Failures use MessageToast with an error icon and display(), while successes use a plain
        // TextToast with show().
        new MessageToast.Builder(CompanionApplication.getAppContext())
                .setMessage(errorMessage)
                .setIconRes(R.drawable.lib_res_svg_msg_error)
                .build().display();
    }

    /**
     * Displays a success toast message based on the operation type.
     *
     * @param operationType The type of the successful operation.
     * @param isSingleOperation A boolean indicating if the operation was on a single item.
     */
    public final void showChangeToast(final int operationType, boolean isSingleOperation) {
        // The '200' success code is used here.
        String message = buildResultMessage(true, operationType, isSingleOperation, 200);
        // 200 only fills the parameter: buildResultMessage reads errorCode only for a failed date
        // change.
        new TextToast.Builder(CompanionApplication.getAppContext(), message)
                .build().show();
    }

    /**
     * Builds the toast message based on the operation result.
     *
     * @param isSuccess A boolean indicating if the API call was successful.
     * @param operationType The type of the operation (0: remove, 1: arrange, 2: date change).
     * @param isSingleOperation A boolean indicating if the operation affected a single item.
     * @param errorCode The error code from the API response.
     * @return The message for the toast, or an empty string for an unknown operation.
     */
    public final String buildResultMessage(boolean isSuccess, int operationType, boolean isSingleOperation, int errorCode) {
        Context context = CompanionApplication.getAppContext();
        // operationType uses the same numbering as operateWeeklyPlanner: 0 remove, 1 arrange, 2
        // date change.
        switch (operationType) {
            case 0: // Remove operation
                // Only removal picks different text for one item versus several; arrange and date
                // change read the same either way.
                return isSingleOperation
                        ? context.getString(isSuccess ? R.string.calendar_weekly_planner_remove_success : R.string.calendar_weekly_planner_remove_failed)
                        : context.getString(isSuccess ? R.string.calendar_weekly_planner_removes_success : R.string.calendar_weekly_planner_removes_failed);
            case 1: // Arrange operation
                return context.getString(isSuccess ? R.string.calendar_weekly_planner_arrange_success : R.string.calendar_weekly_planner_arrange_failed);
            case 2: // Date change operation
                if (isSuccess) {
                    return context.getString(R.string.calendar_weekly_planner_change_date_success);
                } else {
                    // Handle a specific error for the date change operation.
                    return context.getString(errorCode == 20511 ? R.string.weekly_limit_content : R.string.calendar_weekly_planner_change_date_failed);
                }
            // Any other operationType yields an empty string, and the toast is still built and
            // shown with that empty message.
            default:
                return "";
        }
    }

    // Getters to expose the LiveData objects to the ViewModel.

    public MutableLiveData<LoadResult<WeeklyPlannerEntity>> getListLiveData() {
        return listData;
    }

    public MutableLiveData<LoadResult<WeeklyPlannerEntity>> getDayListLiveData() {
        return dayListData;
    }

    /**
     * Loads the weekly planner for a given week from the network.
     *
     * @param calendarDay The day of the week to load.
     * @param needRemoveAdd Whether to hide the options of each loaded item.
     */
    public void loadWeeklyPlanner(CalendarDay calendarDay, boolean needRemoveAdd) {
        // Check if a valid user session exists before making a network request.
        if (!UserSession.getInstance().hasValidUser()) {
            // If no user is logged in, update the UI with a "no data" state immediately.
            listData.setValue(new LoadResult<>(LoadState.REFRESH_NO_DATA, new ArrayList<>()));
            // Returns before any request is made; dayListData is left as it was.
            return;
        }

        // Calculate the start and end times for the week.
        long startTime = CalendarUtil.getStartMillis(calendarDay);
        // Both bounds come from calendarDay alone, unlike loadWeeklyPlannerDayList, which always
        // uses the current week.
        long endTime = CalendarUtil.getEndMillis(calendarDay);

        // Create the service instance to communicate with the backend API.
        ApiClient.getInstance().createService(CompanionAppUserApiService.class)
                // Call the API with the start and end timestamps of the week.
                .getWeeklyPlannerList(startTime, endTime)
                // Enqueue the request and handle the response asynchronously.
                .enqueue(new ApiCallbackWrapper<>(new ResponseCallback<WeeklyPlannerListEntity>() {
                    /**
                     * Called on a successful API response.
                     *
                     * @param message The success message from the backend.
                     * @param data The data payload containing the list of weekly planner items.
                     */
                    @Override
                    public void onResponse(String message, WeeklyPlannerListEntity data) {
                        // Indices are set in the order the server returned the items, before the
                        // list is published, so observers always receive items with their index
                        // filled in.
                        List<WeeklyPlannerEntity> list = data.getNorviDor();
                        // Set the index for each item in the list.
                        CollectionUtils.forEachIndexed(list, WeeklyPlannerEntity::setIndex);

                        // Hide the options for each item if required.
                        if (needRemoveAdd) {
                            // Only when needRemoveAdd is true; otherwise items keep the option
                            // visibility they arrived with.
                            CollectionUtils.forEachItem(list, weeklyPlannerEntity -> hideOption(weeklyPlannerEntity));
                        }

                        // Update the LiveData with the list of items, notifying the observing ViewModel.
                        listData.setValue(new LoadResult<>(LoadState.REFRESH_SUCCESS, list));
                    }

                    /**
                     * Helper method to hide the options of a WeeklyPlannerEntity.
                     *
                     * @param weeklyPlannerEntity The entity whose options need to be hidden.
                     */
                    public static void hideOption(WeeklyPlannerEntity weeklyPlannerEntity) {
                        // GONE rather than INVISIBLE, so the hidden option also takes no layout
                        // space.
                        weeklyPlannerEntity.setOptionVisibility(View.GONE);
                    }

                    /**
                     * Called on an API failure.
                     *
                     * @param errorCode The error code returned by the API.
                     * @param error The error message from the backend.
                     */
                    @Override
                    public void onFailure(int errorCode, String error) {
                        // Update the LiveData to indicate a refresh failure.
                        listData.setValue(new LoadResult<>(LoadState.REFRESH_FAIL, new ArrayList<>()));
                    }
                }));
    }
}
