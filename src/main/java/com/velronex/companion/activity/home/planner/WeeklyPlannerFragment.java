/*
 * Shows the planned recipes of one selected calendar day and lets the user remove them, reorder
 * them or move one to another day. BaseFragment runs initUI, initListeners and initData in that
 * order: views are bound, then clicks, LiveData observers, dialogs and the drag helper are wired,
 * then the login state decides between the offline placeholder and a request for the planned days
 * and the selected day's list. Picking a day (a click, the today button or a week swipe) sets past
 * and asks the repository for that day; results arrive in getWeeklyPlannerCallback and reach the
 * adapter through updateWeeklyPlannerList. mOperationMode is shared state: -1 is normal, 1 is
 * select-to-remove and 2 is arrange, entered from the pencil dialog and left through
 * cloeMultiSelectDelete. Changes go through operationWeeklyPlanner, with 0 for removals, 1 for a
 * new order and 2 for a moved date, and come back in operationWeeklyPlannerCallback, which reads
 * the mode to rebuild the list.
 */
package com.velronex.companion.activity.home.planner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Space;

import androidx.core.content.ContextCompat;
import androidx.databinding.Observable;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.activity.home.BaseFragment;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.adapter.palnner.WeeklyPlannerAdapter;
import com.velronex.companion.adapter.palnner.WeeklyPlannerItemTouchCallback;
import com.velronex.companion.bean.LiveDataResultResponse;
import com.velronex.companion.constants.BundleConstants;
import com.velronex.companion.dialog.WeeklyPlannerCalendarSelectDialog;
import com.velronex.companion.dialog.WeeklyPlannerEditDialog;
import com.velronex.companion.entity.WeeklyPlannerEntity;
import com.velronex.companion.interfaces.OnDragListener;
import com.velronex.companion.interfaces.OnItemClickListener;
import com.velronex.companion.interfaces.OnItemDeleteClickListener;
import com.velronex.companion.interfaces.OnItemSelectListener;
import com.velronex.companion.model.LoadState;
import com.velronex.companion.singleton.LiveDataBus;
import com.velronex.companion.singleton.WeeklyPlannerDayList;
import com.velronex.companion.utils.AppRouterUtil;
import com.velronex.companion.utils.ListUtils;
import com.velronex.companion.utils.RxHelper;
import com.velronex.companion.widget.DividerPaddingItemDecoration;
import com.velronex.companion.widget.ExtendCommonTextView;
import com.velronex.companion.widget.SlideRecyclerView;
import com.velronex.companion.widget.calendar.Calendar;
import ui.widget.CalendarUtil;
import com.velronex.companion.widget.calendar.CalendarView;
import com.velronex.companion.widget.placeholder.LoadingHolder;
import com.velronex.companion.widget.placeholder.PlaceholderLayout;
import com.velronex.companion.widget.placeholder.RemoveAllViewsHolder;
import com.velronex.companion.widget.placeholder.WeeklyPlannerNotDataHolder;
import com.velronex.companion.widget.placeholder.WeeklyPlannerOfflineHolder;
import com.velronex.companion.widget.placeholder.WeeklyPlannerPastNotDataHolder;
import com.dalrodor.library.common.widget.layout.ShadowLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;
import com.dalrodor.library.common.widget.text.CommonTextView;
import com.dalrodor.library.net.utils.UserManager;
import com.dalrodor.library.util.TimeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The calendar listener methods drive day selection; OnDragListener.startDrag hands a holder to
 * the ItemTouchHelper built in initListeners.
 */
public class WeeklyPlannerFragment extends BaseFragment implements CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener, OnDragListener {
    /**
     * Refreshed in initData and in changedCallback.
     */
    private boolean loginStatus;
    private WeeklyPlannerRepository mRepository = new WeeklyPlannerRepository();
    private WeeklyPlannerAdapter mAdapter = new WeeklyPlannerAdapter();
    /**
     * True when the selected day is before today; it hides the edit button, turns off list
     * scrolling, picks the past empty placeholder and is passed to the repository on click and
     * refresh.
     */
    private boolean past = false;
    // add
    private ImageView mWeeklyPlannerAddImg;
    // fold and date
    private CommonTextView mWeeklyPlannerFoldDateTv;
    // reset calendar date to today
    private ImageView mWeeklyPlannerTodayImg;
    // calendar view
    private CalendarView mWeeklyPlannerCalendarView;
    // planner list
    private SlideRecyclerView mSlideRecyclerView;
    // placeholder layout
    private PlaceholderLayout mPlaceholderLayout;
    // head view of recycler view
    private ImageView mEditImg;
    /**
     * Visible only in select-to-remove mode, so the cancel and confirm handlers test its
     * visibility to tell mode 1 from arrange mode.
     */
    private CheckBox mSelectAllCheckBox;
    private CommonTextView mWeekPlannerHeadViewDate;
    // bottom
    private View mWeeklyPlannerDeleteBottom;
    private Space mBottomSpace;
    private ShadowLayout mWeeklyPlannerDeleteLayout;
    private ExtendCommonTextView mWeeklyPlannerDelete;
    private CommonTextView mWeeklyPlannerDeleteCancel;
    // pullDownRefresh
    private SmartRefreshLayout mSmartRefreshLayout;
    // dialog
    private WeeklyPlannerEditDialog mWeeklyPlannerPenEditDialog;
    /**
     * Used to move one planner to another day; its save result is closed in
     * operationWeeklyPlannerCallback.
     */
    private WeeklyPlannerCalendarSelectDialog mWeeklyPlannerCalendarSelectDialog;
    /**
     * Opened from an item's menu; its two buttons act on the item at mOperationPosition.
     */
    private WeeklyPlannerEditDialog mWeeklyPlannerOperationDialog;

    /**
     * Attached in initListeners; dragging only happens while arrange mode has the callback
     * enabled.
     */
    private ItemTouchHelper touchHelper;
    private WeeklyPlannerItemTouchCallback mWeeklyPlannerItemTouchCallback;

    // recycle current click index
    private int mOperationPosition = -1;
    /**
     * -1 normal, 1 select-to-remove, 2 arrange. mOperationPosition above holds the item whose menu
     * was last opened and is read by the move and delete actions.
     */
    private int mOperationMode = -1;

    @Override
    protected int getLayout() {
        return R.layout.fragment_weekly_planner;
    }

    @Override
    protected void initUI(View view) {
        // All views come from mRootView, which BaseFragment inflated and passes in as view.
        mWeeklyPlannerAddImg = mRootView.findViewById(R.id.fragment_weekly_planner_add);
        mWeeklyPlannerFoldDateTv = mRootView.findViewById(R.id.fragment_weekly_planner_fold_date);
        mWeeklyPlannerTodayImg = mRootView.findViewById(R.id.fragment_weekly_planner_calendar_to_day);
        mWeeklyPlannerCalendarView = mRootView.findViewById(R.id.fragment_weekly_planner_calendar_view);
        mSlideRecyclerView = mRootView.findViewById(R.id.fragment_weekly_planner_recycle_view);
        mPlaceholderLayout = mRootView.findViewById(R.id.fragment_weekly_planner_placeholder_layout);
        mEditImg = mRootView.findViewById(R.id.fragment_weekly_planner_recycler_view_head_edit);
        mSelectAllCheckBox = mRootView.findViewById(R.id.fragment_weekly_planner_select_all);
        mWeekPlannerHeadViewDate = mRootView.findViewById(R.id.fragment_weekly_planner_recycler_view_head_view_date_name);
        mWeeklyPlannerDeleteBottom = mRootView.findViewById(R.id.fragment_weekly_planner_bottom);
        mBottomSpace = mRootView.findViewById(R.id.fragment_weekly_planner_bottom_space);
        mWeeklyPlannerDeleteLayout = mRootView.findViewById(R.id.fragment_weekly_planner_shadow_layout);
        mWeeklyPlannerDelete = mRootView.findViewById(R.id.fragment_weekly_planner_delete_tv);
        mWeeklyPlannerDeleteCancel = mRootView.findViewById(R.id.fragment_weekly_planner_cancel);
        mSmartRefreshLayout = mRootView.findViewById(R.id.fragment_weekly_planner_refresh_layout);

        // set date
        setFoldDateTextView(mWeeklyPlannerCalendarView.getCurYear(), mWeeklyPlannerCalendarView.getCurMonth());
        // set recycler view
        mSlideRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSlideRecyclerView.setAdapter(mAdapter);
        mSlideRecyclerView.addItemDecoration(new DividerPaddingItemDecoration(context));
        // default UI visibility value
        mEditImg.setVisibility(View.GONE);
        // Edit button, select-all box and bottom bar start hidden; updateWeeklyPlannerList shows
        // the edit button once a non-empty list arrives.
        mSelectAllCheckBox.setVisibility(View.GONE);
        mWeeklyPlannerDeleteBottom.setVisibility(View.GONE);
        // default set to today
        setHeadViewDate(mWeeklyPlannerCalendarView.getCur());
        // default bottom  value
        setDefaultBottom();
        // set calendar default range
        mWeeklyPlannerCalendarView.setDefaultRange();
    }

    /**
     * Set the head view date and return the corresponding string, if it is today or tomorrow, use today or tomorrow
     *
     * @param calendar {@link Calendar}.
     */
    private void setHeadViewDate(Calendar calendar) {
        String[] monthArray = getResources().getStringArray(R.array.month_abbreviation_string_array);
        String[] weeklyArray = getResources().getStringArray(R.array.week_all_string_array);
        // The returned week index is used directly as an index into weeklyArray.
        int week = CalendarUtil.getWeekFormCalendar(calendar);
        String weekName;            // if today  tomorrow set today  tomorrow
        if (CalendarUtil.isToday(calendar)) {
            weekName = getString(R.string.calendar_today);
        } else if (CalendarUtil.isTomorrow(calendar)) {
            weekName = getString(R.string.calendar_tomorrow);
        } else {
            weekName = weeklyArray[week];
        }
        // Month is 1-based here, so month 3 reads monthArray[2]; the header shows the day name,
        // day number, month abbreviation and year.
        String headViewDate = String.format(Locale.getDefault(), "%s, %d %s %d",
                weekName, calendar.getDay(), monthArray[calendar.getMonth() - 1], calendar.getYear());
        mWeekPlannerHeadViewDate.setText(headViewDate);
    }

    /**
     * set the default bottom value
     */
    private void setDefaultBottom() {
        // The remove button stays disabled until selectListener sees at least one selected item.
        mWeeklyPlannerDeleteLayout.setEnabled(false);
        mWeeklyPlannerDelete.setText(R.string.calendar_weekly_planner_remove);
    }

    @Override
    protected void initListeners() {
        // set click listener
        RxHelper.preventRepeatedClick(mWeeklyPlannerAddImg, this::weeklyPlannerAddClickListener);
        RxHelper.preventRepeatedClick(mWeeklyPlannerFoldDateTv, this::weeklyPlannerFoldDateClickListener);
        RxHelper.preventRepeatedClick(mWeeklyPlannerTodayImg, this::weeklyPlannerTodayClickListener);
        RxHelper.preventRepeatedClick(mWeeklyPlannerDeleteCancel, this::weeklyPlannerDeleteCancelListener);
        RxHelper.preventRepeatedClick(mWeeklyPlannerDeleteLayout, this::weeklyPlannerConfirmListener);
        RxHelper.preventRepeatedClick(mPlaceholderLayout.getClickButton(WeeklyPlannerNotDataHolder.class), this::weeklyPlannerNotDataClickListener);
        RxHelper.preventRepeatedClick(mPlaceholderLayout.getClickButton(WeeklyPlannerOfflineHolder.class), this::weeklyPlannerOfflineClickListener);
        RxHelper.preventRepeatedClick(mEditImg, v -> mWeeklyPlannerPenEditDialog.show());
        // set observable callback
        UserManager.getInstance().getUserEntityObservable().addOnPropertyChangedCallback(changedCallback);
        // set calendar
        mWeeklyPlannerCalendarView.setOnMonthChangeListener(this);
        mWeeklyPlannerCalendarView.setOnCalendarSelectListener(this);
        // Week swipes re-select the matching weekday, see onWeekChangeListener.
        mWeeklyPlannerCalendarView.setOnWeekChangeListener(this::onWeekChangeListener);
        // set select all
        mSelectAllCheckBox.setOnCheckedChangeListener(this::onSelectAllCheckedChanged);
        // set adapter
        mAdapter.setOnDeleteItemListener(onItemDeleteClickListener);
        mAdapter.setOnItemClickListener(onItemClickListener);
        mAdapter.setOnItemOperationClickListener(onItemOperationClickListener);
        mAdapter.setOnItemSelectListener(selectListener);
        // observe data
        mRepository.getLiveData().observe(this, this::getWeeklyPlannerCallback);
        mRepository.getOperationLiveData().observe(this, this::operationWeeklyPlannerCallback);
        // The observers are registered before the dialogs below are built; this holds because
        // LiveData delivers only once the fragment is started, after initListeners has returned,
        // so onWeeklyPlannerDayListListener finds the select dialog in place.
        WeeklyPlannerDayList.getInstance().getWeeklyPlannerDayLiveData().observe(this, this::onWeeklyPlannerDayListListener);
        // Bus channel keyed by the simple class name; each posted Calendar is a day that just got
        // a planner.
        LiveDataBus.getInstance().<Calendar>with(WeeklyPlannerGlobalRepository.class.getSimpleName()).observe(this, this::onWeeklyPlannerAddListener);
        // dialog
        mWeeklyPlannerCalendarSelectDialog = new WeeklyPlannerCalendarSelectDialog.Builder(context, getString(R.string.calendar_save), null)
                .setTitle(getString(R.string.calendar_edit_change_date))
                .setOnClickListener(this::onWeeklyPlannerChangeDateListener)
                .builder();
        mWeeklyPlannerPenEditDialog = new WeeklyPlannerEditDialog.Builder(context,
                getString(R.string.calendar_edit_select_to_remove), R.drawable.lib_res_svg_select,
                getString(R.string.calendar_edit_arrange), R.drawable.lib_res_svg_arrange)
                .setFirstClickListener(this::weeklyPlannerEditListener)
                .setSecondClickListener(this::weeklyPlannerArrangeListener)
                .builder();
        // Built without labels; its first button opens the date dialog preset to the selected day,
        // its second removes the item at mOperationPosition through the same listener the adapter
        // uses.
        mWeeklyPlannerOperationDialog = new WeeklyPlannerEditDialog.Builder(context)
                .setFirstClickListener(v -> {
                    mWeeklyPlannerCalendarSelectDialog.show();
                    mWeeklyPlannerCalendarSelectDialog.setCalendar(mWeeklyPlannerCalendarView.getSelectedCalendar());
                })
                .setSecondClickListener(v -> onItemDeleteClickListener.onDelete(mOperationPosition))
                .builder();
        // Drag results come back to onItemDragListener; weeklyPlannerArrangeListener enables
        // dragging and cloeMultiSelectDelete disables it.
        mWeeklyPlannerItemTouchCallback = new WeeklyPlannerItemTouchCallback(this::onItemDragListener);
        touchHelper = new ItemTouchHelper(mWeeklyPlannerItemTouchCallback);
        touchHelper.attachToRecyclerView(mSlideRecyclerView);
        // set pull-down refresh listener
        mSmartRefreshLayout.setOnRefreshListener(this::onRefreshListener);
    }

    // set content
    @Override
    protected void initData() {
        // check login status
        loginStatus = UserManager.getInstance().isLogin();
        // Logged-out users get the offline placeholder and no request; changedCallback or the
        // offline button loads data later.
        if (!loginStatus) {
            visitorStatusUi();
            return;
        }
        initRequestData();
    }

    /**
     * UI state for a user who is not logged in.
     */
    private void visitorStatusUi() {
        // INVISIBLE keeps the header's space in the layout while hiding the date.
        mWeekPlannerHeadViewDate.setVisibility(View.INVISIBLE);
        mPlaceholderLayout.setPlaceholder(WeeklyPlannerOfflineHolder.class);
        mWeeklyPlannerFoldDateTv.setEnabled(false);
    }

    /**
     * Logged-in user status, available status.
     */
    private void loginStatusUi() {
        mWeeklyPlannerFoldDateTv.setEnabled(true);
        mWeekPlannerHeadViewDate.setVisibility(View.VISIBLE);
    }

    /**
     * init request data {@link #initData()}.
     */
    private void initRequestData() {
        // set scheme date
        setSchemeData();
        // request weekly planner list.
        mPlaceholderLayout.setPlaceholder(LoadingHolder.class);
        // The loading placeholder stays until a result reaches updateWeeklyPlannerList or a
        // failure replaces it.
        mRepository.getWeeklyPlannerList(mWeeklyPlannerCalendarView.getSelectedCalendar());
    }

    /**
     * Expand or shrink the calendar.
     *
     * @param view click view.
     */
    private void weeklyPlannerFoldDateClickListener(View view) {
        // The arrow shows the next action: down after shrinking, up after expanding.
        Drawable drawable;
        // shrink the expanded calendar
        if (mWeeklyPlannerCalendarView.isExpand()) {
            mWeeklyPlannerCalendarView.shrink();
            drawable = ContextCompat.getDrawable(context, R.drawable.lib_res_svg_arrow_grey_down);
        } else {
            // expand the calendar
            mWeeklyPlannerCalendarView.expand();
            drawable = ContextCompat.getDrawable(context, R.drawable.lib_res_svg_arrow_grey_up);
        }
        mWeeklyPlannerFoldDateTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * When you click plus, the router handles login if needed, then the explore page is loaded.
     *
     * @param view click view.
     */
    private void weeklyPlannerAddClickListener(View view) {
        // Runs the same tab switch as the empty placeholder's button, passed to
        // AppRouterUtil.startFragment as the action.
        AppRouterUtil.startFragment(context, () -> weeklyPlannerNotDataClickListener(view));
    }

    /**
     * Return today's date.
     *
     * @param view click view.
     */
    private void weeklyPlannerTodayClickListener(View view) {
        // Calls onCalendarSelect directly as a click, so the header, past flag and list are
        // refreshed for today.
        mWeeklyPlannerCalendarView.scrollToCurrent(true);
        onCalendarSelect(mWeeklyPlannerCalendarView.getCur(), true, true);
    }

    /**
     * Click on the pencil, select delete, see the bottom and set the related ui method.
     *
     * @param view click view.
     */
    private void weeklyPlannerEditListener(View view) {
        // Select-to-remove: add, edit, today and header are hidden, the select-all box and bottom
        // bar appear, and calendar, scrolling and pull-to-refresh are locked until
        // cloeMultiSelectDelete restores them.
        mOperationMode = 1;
        mWeeklyPlannerAddImg.setVisibility(View.GONE);
        mEditImg.setVisibility(View.GONE);
        mWeeklyPlannerTodayImg.setVisibility(View.GONE);
        mWeekPlannerHeadViewDate.setVisibility(View.GONE);
        mSelectAllCheckBox.setVisibility(View.VISIBLE);
        mWeeklyPlannerDeleteBottom.setVisibility(View.VISIBLE);
        mWeeklyPlannerDelete.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,
                R.drawable.lib_res_svg_remove),
                null, null, null);
        mBottomSpace.setVisibility(View.VISIBLE);
        mWeeklyPlannerDeleteCancel.setText(getString(R.string.item_cooking_history_bottom_cancel));
        // bottom delete layout set disable
        mWeeklyPlannerDeleteLayout.setEnabled(false);
        // calendar select date can't click
        mWeeklyPlannerFoldDateTv.setEnabled(false);
        // can't unfold calendar
        weeklyPlannerFoldDateTv(false);
        // can't scroll
        mSlideRecyclerView.setCanScroll(false);
        mSmartRefreshLayout.setEnableRefresh(false);
        // adapter edit
        mSlideRecyclerView.setEdit(true);
        // cancel
        mWeeklyPlannerDeleteCancel.setEnabled(true);
        // calendar view select date
        mWeeklyPlannerCalendarView.onlyCurDayInRange();
        // reset bottom delete UI
        mWeeklyPlannerDelete.setText(R.string.calendar_weekly_planner_remove);
        // adapter select to remove
        mAdapter.selectToRemove();
    }

    /**
     * Click the pencil and select the arrange, update the bottom bar UI, and enable dragging.
     *
     * @param view click view.
     */
    private void weeklyPlannerArrangeListener(View view) {
        // Arrange mode keeps the header and never shows the select-all box, which is how the
        // bottom-bar handlers tell it apart; the remove button turns into save and stays disabled
        // until a drag changes the order.
        mOperationMode = 2;
        mWeeklyPlannerAddImg.setVisibility(View.GONE);
        mEditImg.setVisibility(View.GONE);
        mWeeklyPlannerTodayImg.setVisibility(View.GONE);
        // update bottom bar UI.
        mWeeklyPlannerDeleteBottom.setVisibility(View.VISIBLE);
        mBottomSpace.setVisibility(View.VISIBLE);

        mWeeklyPlannerDeleteLayout.setEnabled(false);

        mWeeklyPlannerFoldDateTv.setEnabled(false);
        weeklyPlannerFoldDateTv(false);

        mSlideRecyclerView.setEdit(true);
        mWeeklyPlannerDelete.setText(getString(R.string.calendar_save));
        mWeeklyPlannerDelete.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,
                        R.drawable.lib_res_selector_gradient_red_press_alpha_60_unable_alpha_30_corner_10),
                null, null, null);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSlideRecyclerView.setCanScroll(false);
        // Calendar can only scroll to the current calendar.
        mWeeklyPlannerCalendarView.onlyCurDayInRange();
        mAdapter.arrange();
        mWeeklyPlannerItemTouchCallback.setDragEnable(true);
    }

    /**
     * Click OK or Cancel to reset the UI state.
     */
    private void cloeMultiSelectDelete() {
        // Undoes both modes in one place; re-enabling cancel matters after an arrange save, which
        // disabled it while the request ran.
        mOperationMode = -1;
        mWeeklyPlannerDeleteBottom.setVisibility(View.GONE);
        mSelectAllCheckBox.setVisibility(View.GONE);
        mBottomSpace.setVisibility(View.GONE);
        mEditImg.setVisibility(View.VISIBLE);
        mWeekPlannerHeadViewDate.setVisibility(View.VISIBLE);

        mSelectAllCheckBox.setChecked(false);
        mSlideRecyclerView.setEdit(false);
        mSlideRecyclerView.setCanScroll(true);
        mSmartRefreshLayout.setEnableRefresh(true);

        mWeeklyPlannerDeleteCancel.setEnabled(true);
        mWeeklyPlannerFoldDateTv.setEnabled(true);
        weeklyPlannerFoldDateTv(true);

        mWeeklyPlannerTodayImg.setVisibility(View.VISIBLE);
        mWeeklyPlannerAddImg.setVisibility(View.VISIBLE);
        mWeeklyPlannerCalendarView.setDefaultRange();
        mWeeklyPlannerItemTouchCallback.setDragEnable(false);
    }

    /**
     * No data event, load the explore page.
     *
     * @param view {@link View}.
     */
    private void weeklyPlannerNotDataClickListener(View view) {
        ((HomeActivity) context).selectRecipeTab();
    }

    /**
     * offline event, open login and reload after a successful login.
     *
     * @param view {@link View}.
     */
    private void weeklyPlannerOfflineClickListener(View view) {
        // Uses BaseFragment's launcher; only RESULT_OK restores the logged-in header and requests
        // data, other results leave the offline placeholder.
        getActivityResultLauncher().launch(new Intent(getActivity(), LoginHomeActivity.class), activityResult -> {
            if (activityResult.getResultCode() == Activity.RESULT_OK) {
                // Modify login UI
                loginStatusUi();
                // refresh calendar data view.
                initRequestData();
            }
        });
    }

    /**
     * Cancel selected dates, reset status.
     *
     * @param view click view.
     */
    private void weeklyPlannerDeleteCancelListener(View view) {
        // Select-to-remove: leave the mode and clear the adapter's selection without sending
        // anything.
        if (mSelectAllCheckBox.getVisibility() == View.VISIBLE) {
            cloeMultiSelectDelete();
            // reset recycler view status.
            mAdapter.cancelSelect();
            return;
        }
        // The order is read before leaving arrange mode; doneArrange gets true when the list was
        // dragged out of order.
        boolean ordered = ListUtils.isOrdered(mAdapter.getCurrentList());
        cloeMultiSelectDelete();
        mAdapter.doneArrange(!ordered);
    }

    /**
     * Delete the selected planners or save the new order.
     *
     * @param view click view.
     */
    private void weeklyPlannerConfirmListener(View view) {
        if (mSelectAllCheckBox.getVisibility() == View.VISIBLE) {
            mPlaceholderLayout.setPlaceholder(LoadingHolder.class);
            // Code 0 sends every selected planner for removal; the loading placeholder stays until
            // operationWeeklyPlannerCallback.
            mRepository.operationWeeklyPlanner(0, mAdapter.getSelectList());
            return;
        }
        // Order unchanged, no need to send, just exit.
        if (ListUtils.isOrdered(mAdapter.getCurrentList())) {
            cloeMultiSelectDelete();
            mAdapter.doneArrange(false);
            return;
        }
        // Modify the sorting to notify the server.
        mPlaceholderLayout.setPlaceholder(LoadingHolder.class);
        // Cancel is locked while the new order is saved; success re-enables it through
        // cloeMultiSelectDelete, CHANGE_FAIL in arrange mode re-enables it directly.
        mWeeklyPlannerDeleteCancel.setEnabled(false);
        mRepository.operationWeeklyPlanner(1, mAdapter.getCurrentList());
    }

    /**
     * Click the menu to move the date.
     *
     * @param dialog {@link Dialog}
     * @param pair   {@link Pair}.
     */
    private void onWeeklyPlannerChangeDateListener(Dialog dialog, Pair<Calendar, Long> pair) {
        // The save button is disabled and loading shown until operationWeeklyPlannerCallback
        // dismisses the dialog.
        WeeklyPlannerCalendarSelectDialog calendarDialog = (WeeklyPlannerCalendarSelectDialog) dialog;
        calendarDialog.getLoadingPlaceholderView().startLoading();
        // disable shadow layout.
        calendarDialog.getShadowLayout().setEnabled(false);
        // Null when mOperationPosition no longer matches an item; the dialog is then unlocked
        // below and nothing is sent.
        WeeklyPlannerEntity entity = mAdapter.getItemData(mOperationPosition);
        if (entity != null) {
            // The start-of-day timestamp is scaled by 1000 before formatting, so it is taken in
            // seconds and formatted as milliseconds.
            String dateString = TimeUtils.getDateTime(CalendarUtil.calendarToStartTimestamp(pair.first) * 1000L, "yyyy-MM-dd HH:mm:ss");
            // set planner time
            entity.setPlannedTime(dateString);
            mRepository.operationWeeklyPlanner(2, entity);
            return;
        }
        // enable shadow layout
        calendarDialog.getShadowLayout().setEnabled(true);
        calendarDialog.getLoadingPlaceholderView().stopLoading();
    }

    /**
     * Callback method after drag.
     *
     * @param fromPosition source location.
     * @param toPosition   target location.
     */
    private void onItemDragListener(int fromPosition, int toPosition) {
        // A fresh copy is swapped and submitted rather than changing the adapter's current list in
        // place.
        List<WeeklyPlannerEntity> weeklyPlannerList = new ArrayList<>(mAdapter.getCurrentList());
        Collections.swap(weeklyPlannerList, fromPosition, toPosition);
        mAdapter.submitList(weeklyPlannerList);
        boolean ordered = ListUtils.isOrdered(weeklyPlannerList);
        // Save is enabled only while ListUtils.isOrdered returns false, so dragging an item back
        // to its old place disables it again.
        mWeeklyPlannerDeleteLayout.setEnabled(!ordered);
    }

    /**
     * The month changes its date.
     *
     * @param year  selected year.
     * @param month selected month.
     */
    @Override
    public void onMonthChange(int year, int month) {
        setFoldDateTextView(year, month);
    }

    /**
     * Set the str of the month year to date.
     *
     * @param year  selection year.
     * @param month selection month.
     */
    private void setFoldDateTextView(int year, int month) {
        String[] monthArray = context.getResources().getStringArray(R.array.month_string_array);
        // month is 1-based: month 1 reads monthArray[0].
        String foldDate = String.format(Locale.getDefault(), "%s %d", monthArray[month - 1], year);
        mWeeklyPlannerFoldDateTv.setText(foldDate);
    }

    /**
     * Weekly planner list result, stop refreshing and update the list.
     *
     * @param response {@link LiveDataResultResponse}.
     */
    private void getWeeklyPlannerCallback(LiveDataResultResponse<WeeklyPlannerEntity> response) {
        // Only a pull-to-refresh started in normal mode is closed here, undoing what
        // onRefreshListener disabled: the today button and the calendar range.
        if (mOperationMode == -1 && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            // reset the reset calendar date
            mWeeklyPlannerTodayImg.setEnabled(true);
            mSmartRefreshLayout.finishRefresh();
            // reset calendar date can clicked
            mWeeklyPlannerCalendarView.setDefaultRange();
        }
        updateWeeklyPlannerList(response.data);
    }

    /**
     * Result of deleting, arranging or moving planners, update the UI.
     *
     * @param response {@link LiveDataResultResponse}.
     */
    private void operationWeeklyPlannerCallback(LiveDataResultResponse<WeeklyPlannerEntity> response) {
        // Success copies the current list and rebuilds it locally instead of reloading from the
        // server.
        if (response.state == LoadState.REFRESH_SUCCESS || response.state == LoadState.CHANGE_SUCCESS) {
            List<WeeklyPlannerEntity> weeklyPlannerList = mAdapter.getCurrentList();
            List<WeeklyPlannerEntity> entityList = new ArrayList<>(weeklyPlannerList);
            // delete planner.
            if (mOperationMode != 2) {
                // Removal (mode 1 or the item menu) and date moves (mode -1): entries equal to
                // those in response.data leave the copy and the adapter's selection.
                entityList.removeAll(response.data);
                // clean selected the planner.
                mAdapter.removeSelect(response.data);
            }
            // exit edit
            if (mOperationMode == 1) {
                cloeMultiSelectDelete();
                mAdapter.revertUnEditStatus(entityList);
            }
            // edit save
            if (mOperationMode == 2) {
                cloeMultiSelectDelete();
                // Arrange save renumbers each entity by its new position and restores its menu
                // icon.
                ListUtils.entityConvert(entityList, (entity, index) -> {
                    entity.setIndex(index);
                    entity.setOptionDrawable(R.drawable.lib_res_svg_more);
                });
            }
            // Only a date move gets CHANGE_SUCCESS with the dialog open; dismiss(true) closes it
            // as saved.
            if (response.state == LoadState.CHANGE_SUCCESS && mWeeklyPlannerCalendarSelectDialog.isShowing()) {
                mWeeklyPlannerCalendarSelectDialog.dismiss(true);
            }
            updateWeeklyPlannerList(entityList);
        }
        // A failed move closes the dialog as not saved; a failed arrange save stays in arrange
        // mode with cancel usable again.
        if (response.state == LoadState.CHANGE_FAIL && mWeeklyPlannerCalendarSelectDialog.isShowing()) {
            mWeeklyPlannerCalendarSelectDialog.dismiss(false);
        }
        if (response.state == LoadState.CHANGE_FAIL && mOperationMode == 2) {
            mWeeklyPlannerDeleteCancel.setEnabled(true);
        }
        // Any failure drops the loading placeholder so the current list shows again.
        if (response.state == LoadState.CHANGE_FAIL || response.state == LoadState.REFRESH_FAIL) {
            mPlaceholderLayout.setPlaceholder(RemoveAllViewsHolder.class);
        }
    }

    /**
     * Submit the list and update the edit button, calendar dot and placeholder.
     *
     * @param list The list that contains the planner.
     */
    private void updateWeeklyPlannerList(List<WeeklyPlannerEntity> list) {
        mAdapter.submitList(list);
        // The edit button needs a non-empty list, a day not in the past and no select-to-remove
        // mode; a past day with items keeps it hidden and scrolling off.
        mEditImg.setVisibility(!list.isEmpty() && !past && mSelectAllCheckBox.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        mSlideRecyclerView.setCanScroll(!past);
        // update calender day color.
        mWeeklyPlannerCalendarView.updateSchemeDate(list.isEmpty(), mWeeklyPlannerCalendarView.getSelectedCalendar());
        // Check the state of the list.
        mPlaceholderLayout.setPlaceholder(!UserManager.getInstance().isLogin() ? WeeklyPlannerOfflineHolder.class
                : list.isEmpty() ? past ? WeeklyPlannerPastNotDataHolder.class : WeeklyPlannerNotDataHolder.class
                : RemoveAllViewsHolder.class);
        // Called after the placeholder is chosen so an empty result also clears the day's mark.
        updateWeeklyPlannerDot(list.isEmpty());
    }

    /**
     * Update the small dot date.
     *
     * @param out True when its non-available.
     */
    private void updateWeeklyPlannerDot(boolean out) {
        // Only an empty day is dropped from the shared planned-day list; a non-empty list leaves
        // it untouched.
        if (!out) {
            return;
        }
        WeeklyPlannerDayList.getInstance().remove(mWeeklyPlannerCalendarView.getSelectedCalendar());
    }

    private void onSelectAllCheckedChanged(CompoundButton v, boolean isChecked) {
        // Only a user tap passes isPressed(), so setChecked calls from selectListener and
        // cloeMultiSelectDelete leave the adapter's selection alone.
        if (v.isPressed()) {
            mAdapter.selectAll(isChecked);
        }
    }

    private void onRefreshListener(RefreshLayout refreshLayout) {
        // disable the today button while refreshing
        mWeeklyPlannerTodayImg.setEnabled(false);
        // update calendar ranges
        mWeeklyPlannerCalendarView.onlyCurDayInRange();
        // Unlike initRequestData, the refresh passes past; getWeeklyPlannerCallback finishes the
        // refresh when the result arrives.
        mRepository.getWeeklyPlannerList(mWeeklyPlannerCalendarView.getSelectedCalendar(), past);
    }

    private void onWeeklyPlannerDayListListener(List<String> days) {
        // Null or empty clears every dot and leaves the dialog's marks as they were.
        if (days == null || days.isEmpty()) {
            mWeeklyPlannerCalendarView.clearSchemeDate();
            return;
        }
        // The same map marks days in the calendar and in the date dialog.
        Map<String, Calendar> daysMap = CalendarUtil.listDateConvertMap(days);

        // update calendar schema date
        mWeeklyPlannerCalendarView.setSchemeDate(daysMap);
        // update calendar date
        mWeeklyPlannerCalendarSelectDialog.setSchemeDate(daysMap);
    }

    /**
     * Add planner dates.
     *
     * @param calendar select calendar value.
     */
    private void onWeeklyPlannerAddListener(Calendar calendar) {
        // change the calendar day color.
        mWeeklyPlannerCalendarView.updateSchemeDate(false, calendar);
        // The list is reloaded only when the added day is the one shown and no edit mode is
        // active; otherwise the dot alone is updated.
        if (mWeeklyPlannerCalendarView.getSelectedCalendar().equals(calendar) && mOperationMode == -1) {
            mPlaceholderLayout.setPlaceholder(LoadingHolder.class);
            mRepository.getWeeklyPlannerList(mWeeklyPlannerCalendarView.getSelectedCalendar());
        }
    }

    private void setSchemeData() {
        WeeklyPlannerGlobalRepository.getWeeklyPlannerDayList();
    }

    private Calendar getSchemeCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /**
     * Event of monitoring user status.
     */
    private final Observable.OnPropertyChangedCallback changedCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Runs on every change of the user entity, not only on login or logout.
            loginStatus = UserManager.getInstance().isLogin();
            // when logged-in, UI state set enable.
            if (loginStatus) {
                loginStatusUi();
                // scroll calendar view to today.
                mWeeklyPlannerCalendarView.scrollToCurrent();
                // After a login the calendar returns to today and data is requested again.
                initRequestData();
            } else {
                // user not login, UI state set disable and clear calendar dot.
                mWeekPlannerHeadViewDate.setVisibility(View.INVISIBLE);
                mWeeklyPlannerCalendarView.clearSchemeDate();
                // Pushing an empty REFRESH_NO_DATA result through the repository's LiveData routes
                // it to getWeeklyPlannerCallback, whose updateWeeklyPlannerList sees no login and
                // shows the offline placeholder.
                mRepository.getLiveData().setValue(new LiveDataResultResponse<>(LoadState.REFRESH_NO_DATA, new ArrayList<>()));
            }
        }
    };

    /**
     * Delete event.
     */
    private final OnItemDeleteClickListener onItemDeleteClickListener = position -> {
        // Shared by the adapter's delete action and the operation dialog; a position with no item
        // sends nothing.
        WeeklyPlannerEntity entity = mAdapter.getItemData(position);
        if (entity != null) {
            mPlaceholderLayout.setPlaceholder(LoadingHolder.class);
            mRepository.operationWeeklyPlanner(0, entity);
        }
    };

    /**
     * Multi-select event.
     */
    private final OnItemSelectListener<WeeklyPlannerEntity> selectListener = (selectList, selectAll) -> {
        // Remove is enabled only with a selection; with three selected the label reads the remove
        // string followed by " (3)".
        mWeeklyPlannerDeleteLayout.setEnabled(!selectList.isEmpty());
        // set bottom delete UI
        String deleteStr = getString(R.string.calendar_weekly_planner_remove);
        if (!selectList.isEmpty()) {
            deleteStr = String.format(Locale.getDefault(), "%s (%d)", deleteStr, selectList.size());
        }
        // set bottom delete text
        mWeeklyPlannerDelete.setText(deleteStr);
        // keep the select-all check box in sync.
        if (mSelectAllCheckBox.isChecked() && selectAll) {
            // A checked box is unchecked when the adapter reports selectAll; an unchecked box is
            // checked once every item is selected, e.g. 4 of 4.
            mSelectAllCheckBox.setChecked(false);
        } else if (!mSelectAllCheckBox.isChecked() && selectList.size() == mAdapter.getCurrentList().size()) {
            // all items selected.
            mSelectAllCheckBox.setChecked(true);
        }
    };

    /**
     * The item click event.
     */
    private final OnItemClickListener<WeeklyPlannerEntity> onItemClickListener = (position, data) -> {
        // Taps are ignored in select and arrange mode so they don't open a recipe.
        if (mOperationMode != -1) {
            return;
        }
        // click jump to recipe detail activity
        Intent intent = new Intent(context, RecipeDetailActivity.class);
        intent.putExtra(BundleConstants.KEY_RECIPE_SOURCE, BundleConstants.KEY_RECIPE_WEEKLY_PLANNER_SOURCE);
        intent.putExtra(BundleConstants.KEY_RECIPE_ID, data.getRecipe().getId());
        intent.putExtra(BundleConstants.KEY_RECIPE_TRANSLATION_ID, data.getRecipe().getTranslationId());
        startActivity(intent);
    };

    /**
     * The menu click event.
     */
    private final OnItemClickListener<WeeklyPlannerEntity> onItemOperationClickListener = (position, data) -> {
        // The position is stored for the operation dialog's move and delete buttons.
        mOperationPosition = position;
        // show operation dialog
        mWeeklyPlannerOperationDialog.show();
    };

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        // Calendar taps always animate the shrink.
        onCalendarSelect(calendar, isClick, true);
    }

    public void onCalendarSelect(Calendar calendar, boolean isClick, boolean animation) {
        // The header follows every selection; only clicks shrink the calendar and reload.
        setHeadViewDate(calendar);
        if (isClick) {
            // hide calendar
            weeklyPlannerFoldDateTv(true);
            mWeeklyPlannerCalendarView.shrink(animation);
            // past is true when the chosen day compares below today's year, month and day.
            past = CalendarUtil.compareTo(calendar.getYear(), calendar.getMonth(), calendar.getDay(),
                    mWeeklyPlannerCalendarView.getCurYear(), mWeeklyPlannerCalendarView.getCurMonth(), mWeeklyPlannerCalendarView.getCurDay()) < 0;
            mPlaceholderLayout.setPlaceholder(LoadingHolder.class);
            mRepository.getWeeklyPlannerList(calendar, past);
        }
    }

    private void onWeekChangeListener(List<Calendar> calendars) {
        // Picks the day in the new week with the same weekday as the selected one; if it falls
        // outside the range, a day after the minimum becomes the maximum and any other the
        // minimum, then it is selected as a click and scrolled to.
        Calendar nextCalendar = ListUtils.findOne(calendars, calendar -> CalendarUtil.getWeekFormCalendar(calendar) == CalendarUtil.getWeekFormCalendar(mWeeklyPlannerCalendarView.getSelectedCalendar()));
        if (nextCalendar != null) {
            if (!CalendarUtil.isCalendarInRange(nextCalendar, mWeeklyPlannerCalendarView.getMinRangeCalendar(), mWeeklyPlannerCalendarView.getMaxRangeCalendar())) {
                if (nextCalendar.compareTo(mWeeklyPlannerCalendarView.getMinRangeCalendar()) > 0) {
                    nextCalendar = mWeeklyPlannerCalendarView.getMaxRangeCalendar();
                } else {
                    nextCalendar = mWeeklyPlannerCalendarView.getMinRangeCalendar();
                }
            }
            onCalendarSelect(nextCalendar, true);
            mWeeklyPlannerCalendarView.scrollToCalendar(nextCalendar);
            mWeeklyPlannerCalendarView.scrollToSelectCalendar();
        }
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder holder) {
        // Called by the adapter to start dragging a row in arrange mode.
        touchHelper.startDrag(holder);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onDestroyView() {
        // The UserManager singleton would otherwise keep calling changedCallback against this
        // fragment's destroyed views; it is removed before BaseFragment unregisters the bus.
        UserManager.getInstance().getUserEntityObservable().removeOnPropertyChangedCallback(changedCallback);
        super.onDestroyView();
    }

    /**
     * Set the fold date image.
     *
     * @param visibility visible fold date image.
     */
    private void weeklyPlannerFoldDateTv(boolean visibility) {
        // Passing false removes the arrow while editing; true restores the down arrow for a shrunk
        // calendar.
        mWeeklyPlannerFoldDateTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                visibility ? ContextCompat.getDrawable(context, R.drawable.lib_res_svg_arrow_grey_down) : null, null);
    }
}
