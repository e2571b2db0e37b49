package app.ui2;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.WeeklyPlannerPlannedTimeEntity;
import com.velronex.companion.net.CompanionAppUserApiService;
import com.velronex.companion.net.model.AddWeeklyPlannerModel;

import api.ApiClient;
import app.recipe3.LiveDataCache;
import app.recipe3.SearchHistory;
import app.util.DateFormatter;
import app.util.Logger;
import java.util.function.Consumer;
import app.callback.ApiCallbackWrapper;
import http.ResponseCallback;
import toast.MessageToast;
import toast.TextToast;
import ui.widget.CalendarDay;
import ui.widget.CalendarUtil;

/**
 * A static utility class for handling weekly planner related actions.
 */
public class WeeklyPlannerActions {

    /**
     * Adds a new entry to the weekly planner for a specific day asynchronously.
     * The result is reported through the callback.
     *
     * @param day The calendar day representing the date for the new planner entry.
     * @param id The ID to add to the planner.
     * @param callback Receives a boolean indicating the outcome of the operation.
     */
    public static void addWeeklyPlanner2(CalendarDay day, long id, Consumer<Boolean> callback) {
        // Format the selected day into a string for the API.
        String selectedDate = DateFormatter.formatDate(CalendarUtil.getStartMillis(day) * 1000L, "yyyy-MM-dd HH:mm:ss");
        // Create the service instance to communicate with the backend API.
        ApiClient.getInstance().createService(CompanionAppUserApiService.class)
                // Call the API with the ID and selected date.
                .addWeeklyPlanner(new AddWeeklyPlannerModel(id, selectedDate))
                // Enqueue the request for asynchronous execution and wrap the response handler.
                .enqueue(new ApiCallbackWrapper<>(new ResponseCallback() {
                    /**
                     * Called on a successful API response.
                     *
                     * @param message The success message from the backend.
                     * @param data The data payload.
                     */
                    @Override
                    public void onResponse(String message, Object data) {
                        // Notify the caller of a successful operation.
                        callback.accept(true);

                        // Runs only on success, after the caller has already received true, so the
                        // caller's own handling comes before the top activity is refreshed.
                        CompanionApplication.getInstance().refreshTopActivity();

                        // Display a success toast message to the user.
                        new TextToast.Builder(CompanionApplication.getAppContext(),
                                CompanionApplication.getAppContext().getString(R.string.calendar_weekly_planner_add_success))
                                .build().show();

                        // Update the LiveData to notify any observers that the day's plan has changed.
                        LiveDataCache.getInstance().getOrCreate(WeeklyPlannerActions.class.getSimpleName())
                                .setValue(day);

                        // Re-fetches the current week's planned days so the list held in
                        // SearchHistory includes the entry just added. The LiveData for the day is
                        // set before this request starts, so its observers hear of the change
                        // before the week list is replaced.
                        loadWeeklyPlannerDayList();
                    }

                    /**
                     * Called on API failure.
                     *
                     * @param errorCode The error code returned by the API.
                     * @param error The error message from the backend.
                     */
                    @Override
                    public void onFailure(int errorCode, String error) {
                        // Log the error for debugging purposes.
                        Logger.log("addWeeklyPlanner " + " errorCode==" + errorCode + "     error==" + error);
                        // Notify the caller that the operation failed.
                        callback.accept(false);
                        // 20511 is the only code given its own message: the weekly limit text with
                        // an error icon. The repository maps the same code to the same text for a
                        // failed date change. Every other code gets the generic add-failed toast.
                        if (errorCode == 20511) {
                            // Show a specific error toast for a weekly limit message.
                            new MessageToast.Builder(CompanionApplication.getAppContext())
                                    .setMessage(CompanionApplication.getAppContext().getString(R.string.weekly_limit_content))
                                    .setIconRes(R.drawable.lib_res_svg_msg_error)
                                    .build().show();
                        } else {
                            // Show a generic error toast for all other failures.
                            new TextToast.Builder(CompanionApplication.getAppContext(), CompanionApplication.getAppContext().getString(R.string.calendar_weekly_planner_add_failed))
                                    .withIcon(R.drawable.lib_res_svg_msg_error)
                                    .build().show();
                        }
                    }
                }));
    }

    /**
     * Loads the planned days of the weekly planner for the current week.
     */
    public static void loadWeeklyPlannerDayList() {

        // Get the start and end timestamp of the week.
        long weekStart = CalendarUtil.getWeekStart();
        // Always the current week from CalendarUtil, never the week of the day just added, so an
        // entry added to another week leaves this list unchanged.
        long weekEnd = CalendarUtil.getWeekEnd();

        // Create the service instance to communicate with the backend API.
        ApiClient.getInstance().createService(CompanionAppUserApiService.class)
                // Call the API to get all planned times for the current week.
                .getWeeklyPlannerDayList(weekStart, weekEnd)
                // Enqueue the request for asynchronous execution and wrap the response handler.
                .enqueue(new ApiCallbackWrapper<>(new http.ResponseCallback<WeeklyPlannerPlannedTimeEntity>() {
                    /**
                     * Called on a successful API response.
                     *
                     * @param message The success message from the backend.
                     * @param data The data payload containing the list of planned times.
                     */
                    @Override
                    public void onResponse(String message, WeeklyPlannerPlannedTimeEntity data) {
                        // Replace the local list with the new data from the network.
                        SearchHistory.getInstance().setItems(data.getNorviDorPlannedTime());
                    }

                    // A failed request keeps the local list.
                    @Override
                    public void onFailure(int code, String message) {
                    }
                }));
    }
}
