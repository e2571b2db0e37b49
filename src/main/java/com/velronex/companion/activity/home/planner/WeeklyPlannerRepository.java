package com.velronex.companion.activity.home.planner;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import com.velronex.companion.R;
import com.velronex.companion.application.CompanionApplication;
import com.velronex.companion.bean.LiveDataResultResponse;
import com.velronex.companion.entity.WeeklyPlannerEntity;
import com.velronex.companion.entity.WeeklyPlannerListEntity;
import com.velronex.companion.entity.WeeklyPlannerOperationEntity;
import com.velronex.companion.model.LoadState;
import com.velronex.companion.net.NetServiceInterface;
import com.velronex.companion.singleton.WeeklyPlannerDayList;
import com.velronex.companion.utils.DeviceUtils;
import com.velronex.companion.utils.ListUtils;
import com.velronex.companion.widget.calendar.Calendar;
import ui.widget.CalendarUtil;
import com.dalrodor.library.net.NetCallBack;
import com.dalrodor.library.net.NetHelper;
import com.dalrodor.library.net.listener.OnCallBack;
import com.dalrodor.library.net.utils.UserManager;

import java.util.ArrayList;
import java.util.List;

import toast.CommonTopToast;
import toast.CustomToast;

/**
 * weekly planner request data
 */
public class WeeklyPlannerRepository {

    /**
     * get weekly planner data list
     * @param calendar search calendar since
     */
    public void getWeeklyPlannerList(Calendar calendar) {
        getWeeklyPlannerList(calendar, false);
    }

    /**
     * get weekly planner data list
     *
     * @param calendar search calendar since
     * @param notFill  hide the item option icon
     */
    public void getWeeklyPlannerList(Calendar calendar, boolean notFill) {
        // Without a login no request is made, and observers get REFRESH_NO_DATA with an empty
        // list, the same as for an empty result.
        if (!UserManager.getInstance().isLogin()) {
            liveData.setValue(new LiveDataResultResponse<>(LoadState.REFRESH_NO_DATA, new ArrayList<>()));
            return;
        }
        // Both bounds come from the same calendar, so one request covers only that calendar's
        // span.
        long from = CalendarUtil.calendarToStartTimestamp(calendar);
        long to = CalendarUtil.calendarToEndTimestamp(calendar);
        String token = UserManager.getInstance().getToken();
        api.getWeeklyPlannerList(token, DeviceUtils.getLanguage(), from, to)
                .enqueue(new NetCallBack<>(new OnCallBack<WeeklyPlannerListEntity>() {
                    @Override
                    public void onResponse(String msg, WeeklyPlannerListEntity data) {
                        List<WeeklyPlannerEntity> weeklyPlanner = data.getNorviDor();
                        // fill entity index
                        ListUtils.entityConvert(weeklyPlanner, WeeklyPlannerEntity::setIndex);
                        // This runs after the indexes are set and only hides the option icon, so
                        // the indexes stay.
                        if (notFill) {
                            // hide item remove icon
                            ListUtils.entityConvert(weeklyPlanner, entity -> entity.setOptionVisibility(View.GONE));
                        }
                        // An empty result still reaches observers, marked REFRESH_NO_DATA instead
                        // of REFRESH_SUCCESS.
                        liveData.setValue(new LiveDataResultResponse<>(
                                weeklyPlanner.isEmpty() ? LoadState.REFRESH_NO_DATA : LoadState.REFRESH_SUCCESS, weeklyPlanner));

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        liveData.setValue(new LiveDataResultResponse<>(LoadState.REFRESH_FAIL, new ArrayList<>()));
                    }
                }));
    }

    /**
     * operation weekly planner entity
     *
     * @param operation    --> 0: delete item
     *                         1: arrange item
     *                         2: change item date
     * @param entity       operation data
     */
    public void operationWeeklyPlanner(int operation, WeeklyPlannerEntity entity) {
        // A single entity goes through the batch path as a one-item list.
        List<WeeklyPlannerEntity> list = new ArrayList<>();
        list.add(entity);
        operationWeeklyPlanner(operation, list);
    }

    /**
     * operation weekly planner list
     *
     * @param operation      --> 0: delete item
     *                           1: arrange item
     *                           2: change item date
     * @param operationList entity list
     */
    public void operationWeeklyPlanner(int operation, List<WeeklyPlannerEntity> operationList) {
        // Delete (0) sends the flag false and no planned time; arrange (1) and change date (2)
        // send true with the entity's planned time. For id 5, delete gives (false, 5, null) and
        // change date gives (true, 5, its new planned time).
        List<WeeklyPlannerOperationEntity> list = ListUtils.flatMap(operationList, entity ->
                new WeeklyPlannerOperationEntity(operation != 0,
                        entity.getId(),
                        operation != 0 ? entity.getPlannedTime() : null));
        String token = UserManager.getInstance().getToken();
        api.operationWeeklyPlannerList(token, DeviceUtils.getLanguage(), list)
                .enqueue(new NetCallBack<>(new OnCallBack() {
                    @Override
                    public void onResponse(String msg, Object data) {
                        // Only change date touches the shared day list, and only with the first
                        // entity's planned time. That time is added, and nothing is removed for
                        // the old day.
                        if (operation == 2) {
                            // update weekly planner day list
                            WeeklyPlannerEntity weeklyPlannerEntity = operationList.get(0);
                            WeeklyPlannerDayList.getInstance().add(weeklyPlannerEntity.getPlannedTime());

                        }
                        // A one-item list counts as single whichever overload built it, and that
                        // picks the singular remove text in case 0.
                        WeeklyPlannerRepository.this.success(operation, operationList.size() == 1);
                        // Delete reports REFRESH_SUCCESS and the others CHANGE_SUCCESS, with the
                        // submitted list as data.
                        operationLiveData.setValue(new LiveDataResultResponse<>(
                                operation != 0 ? LoadState.CHANGE_SUCCESS : LoadState.REFRESH_SUCCESS, operationList));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        WeeklyPlannerRepository.this.failed(operation, operationList.size() == 1);
                        // Failure always carries an empty list, so observers get no items with a
                        // fail state.
                        operationLiveData.setValue(new LiveDataResultResponse<>(
                                operation != 0 ? LoadState.CHANGE_FAIL : LoadState.REFRESH_FAIL, new ArrayList<>()));
                    }
                }));

    }

    /**
     * network interface instance
     */
    private NetServiceInterface api;

    /**
     * Each repository creates its own service from NetHelper's Retrofit.
     */
    public WeeklyPlannerRepository() {
        api = NetHelper.getInstance().getRetrofit()
                .create(NetServiceInterface.class);
    }

    // weekly planner data list
    private MutableLiveData<LiveDataResultResponse<WeeklyPlannerEntity>> liveData = new MutableLiveData<>();
    // weekly planner item operation for delete,arrange
    private MutableLiveData<LiveDataResultResponse<WeeklyPlannerEntity>> operationLiveData = new MutableLiveData<>();

    public MutableLiveData<LiveDataResultResponse<WeeklyPlannerEntity>> getLiveData() {
        return liveData;
    }

    public MutableLiveData<LiveDataResultResponse<WeeklyPlannerEntity>> getOperationLiveData() {
        return operationLiveData;
    }

    /**
     * request result toast:
     *                  delete single item success
     *                  delete all item success
     *                  arrange success
     *                  change date success
     *
     * @param operation operation type
     * @param single    single item remove or weekly planner list item remove
     */
    private void success(int operation, boolean single) {
        new CommonTopToast.Builder(CompanionApplication.getGlobalContext(), toastContent(true, operation, single))
                .build().show();
    }

    /**
     * request result toast:
     *                  delete single item failed
     *                  delete all item failed
     *                  arrange failed
     *                  change date failed
     *
     * @param operation operation type
     * @param single    single item remove or weekly planner list item remove
     */
    private void failed(int operation, boolean single) {
        // Failures use CustomToast with the error icon, while success uses CommonTopToast without
        // one.
        new CustomToast.Builder(CompanionApplication.getGlobalContext())
                .setContent(toastContent(false, operation, single))
                .setImgRes(R.drawable.lib_res_svg_msg_error)
                .build()
                .onShow();
    }

    /**
     * content for toast
     * @param success   request result
     * @param operation operation type
     * @param single    single item remove or weekly planner list item remove
     * @return toast text, empty for an unknown operation
     */
    private String toastContent(boolean success, int operation, boolean single) {
        Context context = CompanionApplication.getGlobalContext();
        // These codes match the operation values above. Case 0 picks the plural text when more
        // than one item was sent.
        switch (operation) {
            case 0:
                if (single) {
                    return context.getString(success ? R.string.calendar_weekly_planner_remove_success : R.string.calendar_weekly_planner_remove_failed);
                }
                return context.getString(success ? R.string.calendar_weekly_planner_removes_success : R.string.calendar_weekly_planner_removes_failed);
            case 1:
                return context.getString(success ? R.string.calendar_weekly_planner_arrange_success : R.string.calendar_weekly_planner_arrange_failed);
            case 2:
                return context.getString(success ? R.string.calendar_weekly_planner_change_date_success : R.string.calendar_weekly_planner_change_date_failed);
        }
        return "";
    }
}
