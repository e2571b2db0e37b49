/*
 * Adds a recipe to the user's weekly planner through the backend service and keeps shared planner
 * state in step. Adding turns the chosen calendar day into a formatted start time and posts it
 * with the user's token and device language. On success it reports true, shows a toast, publishes
 * the calendar on the bus channel named after this class, and refetches the planned days. The
 * refetch can also be called alone: it asks for the window between CalendarUtil's previous-year
 * and next-year timestamps and stores the result in the shared day-list LiveData.
 */
package com.velronex.companion.activity.home.planner;

import androidx.core.util.Consumer;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.entity.WeeklyPlannerPlannedTimeEntity;
import com.velronex.companion.net.NetServiceInterface;
import com.velronex.companion.net.SimpleCallBack;
import com.velronex.companion.singleton.LiveDataBus;
import com.velronex.companion.singleton.WeeklyPlannerDayList;
import com.velronex.companion.utils.DeviceUtils;
import com.velronex.companion.widget.calendar.Calendar;
import ui.widget.CalendarUtil;
import com.dalrodor.library.net.NetCallBack;
import com.dalrodor.library.net.NetHelper;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.net.utils.UserManager;
import com.dalrodor.library.util.TimeUtils;

import java.util.HashMap;
import java.util.Map;

import toast.CommonTopToast;

/**
 * Only static methods and no fields; the state it changes lives in the LiveDataBus and
 * WeeklyPlannerDayList singletons.
 */
public class WeeklyPlannerGlobalRepository {

    /**
     * add to weekly planner api call
     *
     * @param calendar      planned time
     * @param itemResultId  recipe id
     * @param callback      callback for result
     */
    public static void addToWeeklyPlanner(Calendar calendar, long itemResultId, Consumer<Boolean> callback) {
        // The start timestamp is multiplied by 1000 before formatting, so seconds such as
        // 1700000000 become 1700000000000 milliseconds for getDateTime.
        String plannedTime = TimeUtils.getDateTime(CalendarUtil.calendarToStartTimestamp(calendar) * 1000L,
                "yyyy-MM-dd HH:mm:ss");
        // api call
        NetServiceInterface netServiceInterface = NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class);
        // The token goes as its own argument; the body map carries only the recipe id and planned
        // time.
        String token = UserManager.getInstance().getToken();
        Map<String, Object> params = new HashMap<>();
        params.put("recipeId", itemResultId);
        params.put("plannedTime", plannedTime);

        netServiceInterface.addWeeklyPlanner(token, DeviceUtils.getLanguage(), params)
                .enqueue(new NetCallBack<>(
                        new OnCallBack() {
                            // The caller's callback runs first, before the toast, the bus post and
                            // the refresh.
                            @Override
                            public void onResponse(String msg, Object data) {
                                // call the callback for successful api
                                callback.accept(true);
                                // The application context lets the toast show without holding any
                                // screen.
                                new CommonTopToast.Builder(CompanionApplication.getGlobalContext(),
                                        CompanionApplication.getGlobalContext().getString(R.string.calendar_weekly_planner_add_success)).build().show();
                                // update weekly planner day list status
                                LiveDataBus.getInstance().with(WeeklyPlannerGlobalRepository.class.getSimpleName()).setValue(calendar);
                                // get latest weekly planner day list
                                getWeeklyPlannerDayList();
                            }

                            // On failure there is no bus post and no refresh, so shared planner
                            // state is left unchanged.
                            @Override
                            public void onFailure(int code, String msg) {
                                // call the callback for failed api
                                callback.accept(false);
                                new CommonTopToast.Builder(CompanionApplication.getGlobalContext(),
                                        CompanionApplication.getGlobalContext().getString(R.string.calendar_weekly_planner_add_failed))
                                        .setResIcon(R.drawable.lib_res_svg_msg_error).build().show();
                            }
                        }));
    }


    /**
     * get weekly planner day list
     */
    public static void getWeeklyPlannerDayList() {
        // When logged out no request is sent and the day-list LiveData keeps whatever value it
        // had.
        if (!UserManager.getInstance().isLogin()) {
            // user not login, just return
            return;
        }

        long startTime = CalendarUtil.getPreYearCalendarTimestamp();
        long endTime = CalendarUtil.getNextYearCalendarTimestamp();
        NetHelper.getInstance().getRetrofit().create(NetServiceInterface.class)
                .getWeeklyPlannerDayList(UserManager.getInstance().getToken(), DeviceUtils.getLanguage(), startTime, endTime)
                .enqueue(new NetCallBack<>(
                        new SimpleCallBack<WeeklyPlannerPlannedTimeEntity>() {
                            // Only success is handled here, and it replaces the whole day-list
                            // value rather than merging into it.
                            @Override
                            public void onResponse(String msg, WeeklyPlannerPlannedTimeEntity data) {
                                // update weekly planner day list
                                WeeklyPlannerDayList.getInstance().getWeeklyPlannerDayLiveData().setValue(data.getNorviDorPlannedTime());
                            }
                        }
                ));
    }
}
