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
import com.velronex.companion.adapter.palnner.NorviDorAdapter;
import com.velronex.companion.adapter.palnner.NorviDorItemTouchCallback;
import com.velronex.companion.bean.LiveDataResultResponse;
import com.velronex.companion.constants.BundleConstants;
import com.velronex.companion.dialog.NorviDorCalendarSelectDialog;
import com.velronex.companion.dialog.NorviDorEditDialog;
import com.velronex.companion.entity.NorviDorEntity;
import com.velronex.companion.interfaces.OnDragListener;
import com.velronex.companion.interfaces.OnItemClickListener;
import com.velronex.companion.interfaces.OnItemDeleteClickListener;
import com.velronex.companion.interfaces.OnItemSelectListener;
import com.velronex.companion.model.LoadState;
import com.velronex.companion.singleton.LiveDataBus;
import com.velronex.companion.singleton.NorviDorDayList;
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
import com.velronex.companion.widget.placeholder.NorviDorNotDataHolder;
import com.velronex.companion.widget.placeholder.NorviDorOfflineHolder;
import com.velronex.companion.widget.placeholder.NorviDorPastNotDataHolder;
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

public class NorviDorFragment extends BaseFragment implements CalendarView.OnMonthChangeListener, CalendarView.OnCalendarSelectListener, OnDragListener {
    private boolean loginStatus;
    private NorviDorRepository mRepository = new NorviDorRepository();
    private NorviDorAdapter mAdapter = new NorviDorAdapter();
    /**
     * True when the selected day is before today; it controls the edit icon, scrolling, the empty
     * placeholder and the refresh request.
     */
    private boolean past = false;
    // add
    private ImageView mNorviDorAddImg;
    // fold and date
    private CommonTextView mNorviDorFoldDateTv;
    // reset calendar date to today
    private ImageView mNorviDorTodayImg;
    // calendar view
    private CalendarView mNorviDorCalendarView;
    // planner list
    private SlideRecyclerView mSlideRecyclerView;
    // placeholder layout
    private PlaceholderLayout mPlaceholderLayout;
    // head view of recycler view
    private ImageView mEditImg;
    private CheckBox mSelectAllCheckBox;
    private CommonTextView mWeekPlannerHeadViewDate;
    // bottom
    private View mNorviDorDeleteBottom;
    private Space mBottomSpace;
    private ShadowLayout mNorviDorDeleteLayout;
    private ExtendCommonTextView mNorviDorDelete;
    private CommonTextView mNorviDorDeleteCancel;
    // pullDownRefresh
    private SmartRefreshLayout mSmartRefreshLayout;
    // dialog
    private NorviDorEditDialog mNorviDorPenEditDialog;
    private NorviDorCalendarSelectDialog mNorviDorCalendarSelectDialog;
    private NorviDorEditDialog mNorviDorOperationDialog;

    private ItemTouchHelper touchHelper;
    private NorviDorItemTouchCallback mNorviDorItemTouchCallback;

    // recycle current click index
    private int mOperationPosition = -1;
    /**
     * -1 means no edit, 1 select-to-remove, 2 arrange; the callbacks branch on these values.
     */
    private int mOperationMode = -1;

    @Override
    protected int getLayout() {
        return R.layout.fragment_weekly_planner;
    }

    @Override
    protected void initUI(View view) {
        mNorviDorAddImg = mRootView.findViewById(R.id.fragment_weekly_planner_add);
        mNorviDorFoldDateTv = mRootView.findViewById(R.id.fragment_weekly_planner_fold_date);
        mNorviDorTodayImg = mRootView.findViewById(R.id.fragment_weekly_planner_calendar_to_day);
        mNorviDorCalendarView = mRootView.findViewById(R.id.fragment_weekly_planner_calendar_view);
        mSlideRecyclerView = mRootView.findViewById(R.id.fragment_weekly_planner_recycle_view);
        mPlaceholderLayout = mRootView.findViewById(R.id.fragment_weekly_planner_placeholder_layout);
        mEditImg = mRootView.findViewById(R.id.fragment_weekly_planner_recycler_view_head_edit);
        mSelectAllCheckBox = mRootView.findViewById(R.id.fragment_weekly_planner_select_all);
        mWeekPlannerHeadViewDate = mRootView.findViewById(R.id.fragment_weekly_planner_recycler_view_head_view_date_name);
        mNorviDorDeleteBottom = mRootView.findViewById(R.id.fragment_weekly_planner_bottom);
        mBottomSpace = mRootView.findViewById(R.id.fragment_weekly_planner_bottom_space);
        mNorviDorDeleteLayout = mRootView.findViewById(R.id.fragment_weekly_planner_shadow_layout);
        mNorviDorDelete = mRootView.findViewById(R.id.fragment_weekly_planner_delete_tv);
        mNorviDorDeleteCancel = mRootView.findViewById(R.id.fragment_weekly_planner_cancel);
        mSmartRefreshLayout = mRootView.findViewById(R.id.fragment_weekly_planner_refresh_layout);

        // set date
        setFoldDateTextView(mNorviDorCalendarView.getCurYear(), mNorviDorCalendarView.getCurMonth());
        // set recycler view
        mSlideRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mSlideRecyclerView.setAdapter(mAdapter);
        mSlideRecyclerView.addItemDecoration(new DividerPaddingItemDecoration(context));
        // default UI visibility value
        mEditImg.setVisibility(View.GONE);
        mSelectAllCheckBox.setVisibility(View.GONE);
        mNorviDorDeleteBottom.setVisibility(View.GONE);
        // default set to today
        setHeadViewDate(mNorviDorCalendarView.getCur());
        // default bottom  value
        setDefaultBottom();
        // set calendar default range
        mNorviDorCalendarView.setDefaultRange();
    }

    /**
     * Set the head view date and return the corresponding string, if it is today or tomorrow, use today or tomorrow
     *
     * @param calendar {@link Calendar}.
     */
    private void setHeadViewDate(Calendar calendar) {
        String[] monthArray = getResources().getStringArray(R.array.month_abbreviation_string_array);
        String[] weeklyArray = getResources().getStringArray(R.array.week_all_string_array);
        int week = CalendarUtil.getWeekFormCalendar(calendar);
        String weekName;            // if today  tomorrow set today  tomorrow
        if (CalendarUtil.isToday(calendar)) {
            weekName = getString(R.string.calendar_today);
        } else if (CalendarUtil.isTomorrow(calendar)) {
            weekName = getString(R.string.calendar_tomorrow);
        } else {
            // The weekday index from CalendarUtil selects the name from the week array, so it must
            // fall within that array.
            weekName = weeklyArray[week];
        }
        String headViewDate = String.format(Locale.getDefault(), "%s, %d %s %d",
                weekName, calendar.getDay(), monthArray[calendar.getMonth() - 1], calendar.getYear());
        mWeekPlannerHeadViewDate.setText(headViewDate);
    }

    /**
     * set the default bottom value
     */
    private void setDefaultBottom() {
        mNorviDorDeleteLayout.setEnabled(false);
        mNorviDorDelete.setText(R.string.calendar_weekly_planner_remove);
    }

    @Override
    protected void initListeners() {
        // set click listener
        RxHelper.preventRepeatedClick(mNorviDorAddImg, this::norviDorAddClickListener);
        RxHelper.preventRepeatedClick(mNorviDorFoldDateTv, this::norviDorFoldDateClickListener);
        RxHelper.preventRepeatedClick(mNorviDorTodayImg, this::norviDorTodayClickListener);
        RxHelper.preventRepeatedClick(mNorviDorDeleteCancel, this::norviDorDeleteCancelListener);
        RxHelper.preventRepeatedClick(mNorviDorDeleteLayout, this::norviDorConfirmListener);
        RxHelper.preventRepeatedClick(mPlaceholderLayout.getClickButton(NorviDorNotDataHolder.class), this::norviDorNotDataClickListener);
        RxHelper.preventRepeatedClick(mPlaceholderLayout.getClickButton(NorviDorOfflineHolder.class), this::norviDorOfflineClickListener);
        // The dialog is built further down in this method, before any click can reach it.
        RxHelper.preventRepeatedClick(mEditImg, v -> mNorviDorPenEditDialog.show());
        // set observable callback
        UserManager.getInstance().getUserEntityObservable().addOnPropertyChangedCallback(changedCallback);
        // set calendar
        mNorviDorCalendarView.setOnMonthChangeListener(this);
        mNorviDorCalendarView.setOnCalendarSelectListener(this);
        mNorviDorCalendarView.setOnWeekChangeListener(this::onWeekChangeListener);
        // set select all
        mSelectAllCheckBox.setOnCheckedChangeListener(this::onSelectAllCheckedChanged);
        // set adapter
        mAdapter.setOnDeleteItemListener(onItemDeleteClickListener);
        mAdapter.setOnItemClickListener(onItemClickListener);
        mAdapter.setOnItemOperationClickListener(onItemOperationClickListener);
        mAdapter.setOnItemSelectListener(selectListener);
        // observe data
        mRepository.getLiveData().observe(this, this::getNorviDorCallback);
        mRepository.getOperationLiveData().observe(this, this::operationNorviDorCallback);
        NorviDorDayList.getInstance().getNorviDorDayLiveData().observe(this, this::onNorviDorDayListListener);
        // The key must match the one the sender posts with, the simple name of
        // NorviDorGlobalRepository.
        LiveDataBus.getInstance().<Calendar>with(NorviDorGlobalRepository.class.getSimpleName()).observe(this, this::onNorviDorAddListener);
        // dialog
        mNorviDorCalendarSelectDialog = new NorviDorCalendarSelectDialog.Builder(context, getString(R.string.calendar_save), null)
                .setTitle(getString(R.string.calendar_edit_change_date))
                .setOnClickListener(this::onNorviDorChangeDateListener)
                .builder();
        mNorviDorPenEditDialog = new NorviDorEditDialog.Builder(context,
                getString(R.string.calendar_edit_select_to_remove), R.drawable.lib_res_svg_select,
                getString(R.string.calendar_edit_arrange), R.drawable.lib_res_svg_arrange)
                .setFirstClickListener(this::norviDorEditListener)
                .setSecondClickListener(this::norviDorArrangeListener)
                .builder();
        mNorviDorOperationDialog = new NorviDorEditDialog.Builder(context)
                .setFirstClickListener(v -> {
                    // The picker starts on the day currently selected in the main calendar.
                    mNorviDorCalendarSelectDialog.show();
                    mNorviDorCalendarSelectDialog.setCalendar(mNorviDorCalendarView.getSelectedCalendar());
                })
                .setSecondClickListener(v -> onItemDeleteClickListener.onDelete(mOperationPosition))
                .builder();
        mNorviDorItemTouchCallback = new NorviDorItemTouchCallback(this::onItemDragListener);
        touchHelper = new ItemTouchHelper(mNorviDorItemTouchCallback);
        touchHelper.attachToRecyclerView(mSlideRecyclerView);
        // set pull-down refresh listener
        mSmartRefreshLayout.setOnRefreshListener(this::onRefreshListener);
    }

    // set content
    @Override
    protected void initData() {
        // check login status
        loginStatus = UserManager.getInstance().isLogin();
        // Visitors get the offline placeholder and no request is sent.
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
        mWeekPlannerHeadViewDate.setVisibility(View.INVISIBLE);
        mPlaceholderLayout.setPlaceholder(NorviDorOfflineHolder.class);
        mNorviDorFoldDateTv.setEnabled(false);
    }

    /**
     * Logged-in user status, available status.
     */
    private void loginStatusUi() {
        mNorviDorFoldDateTv.setEnabled(true);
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
        mRepository.getNorviDorList(mNorviDorCalendarView.getSelectedCalendar());
    }

    /**
     * Expand or shrink the calendar.
     *
     * @param view click view.
     */
    private void norviDorFoldDateClickListener(View view) {
        Drawable drawable;
        // shrink the expanded calendar
        if (mNorviDorCalendarView.isExpand()) {
            mNorviDorCalendarView.shrink();
            drawable = ContextCompat.getDrawable(context, R.drawable.lib_res_svg_arrow_grey_down);
        } else {
            // expand the calendar
            mNorviDorCalendarView.expand();
            drawable = ContextCompat.getDrawable(context, R.drawable.lib_res_svg_arrow_grey_up);
        }
        mNorviDorFoldDateTv.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
    }

    /**
     * When you click plus, the router handles login if needed, then the explore page is loaded.
     *
     * @param view click view.
     */
    private void norviDorAddClickListener(View view) {
        AppRouterUtil.startFragment(context, () -> norviDorNotDataClickListener(view));
    }

    /**
     * Return today's date.
     *
     * @param view click view.
     */
    private void norviDorTodayClickListener(View view) {
        mNorviDorCalendarView.scrollToCurrent(true);
        // The call passes isClick as true so the list reloads and past is worked out again for
        // today.
        onCalendarSelect(mNorviDorCalendarView.getCur(), true, true);
    }

    /**
     * Click on the pencil, select delete, see the bottom and set the related ui method.
     *
     * @param view click view.
     */
    private void norviDorEditListener(View view) {
        // Remove mode; item clicks are ignored and the calendar is held to the current day until
        // cloeMultiSelectDelete.
        mOperationMode = 1;
        mNorviDorAddImg.setVisibility(View.GONE);
        mEditImg.setVisibility(View.GONE);
        mNorviDorTodayImg.setVisibility(View.GONE);
        mWeekPlannerHeadViewDate.setVisibility(View.GONE);
        mSelectAllCheckBox.setVisibility(View.VISIBLE);
        mNorviDorDeleteBottom.setVisibility(View.VISIBLE);
        mNorviDorDelete.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,
                R.drawable.lib_res_svg_remove),
                null, null, null);
        mBottomSpace.setVisibility(View.VISIBLE);
        mNorviDorDeleteCancel.setText(getString(R.string.item_cooking_history_bottom_cancel));
        // bottom delete layout set disable
        mNorviDorDeleteLayout.setEnabled(false);
        // calendar select date can't click
        mNorviDorFoldDateTv.setEnabled(false);
        // can't unfold calendar
        norviDorFoldDateTv(false);
        // can't scroll
        mSlideRecyclerView.setCanScroll(false);
        mSmartRefreshLayout.setEnableRefresh(false);
        // adapter edit
        mSlideRecyclerView.setEdit(true);
        // cancel
        mNorviDorDeleteCancel.setEnabled(true);
        // calendar view select date
        mNorviDorCalendarView.onlyCurDayInRange();
        // reset bottom delete UI
        mNorviDorDelete.setText(R.string.calendar_weekly_planner_remove);
        // adapter select to remove
        mAdapter.selectToRemove();
    }

    /**
     * Click the pencil and select the arrange, update the bottom bar UI, and enable dragging.
     *
     * @param view click view.
     */
    private void norviDorArrangeListener(View view) {
        // Arrange mode; the select-all box stays hidden, which is how the cancel and confirm
        // handlers recognise this mode.
        mOperationMode = 2;
        mNorviDorAddImg.setVisibility(View.GONE);
        mEditImg.setVisibility(View.GONE);
        mNorviDorTodayImg.setVisibility(View.GONE);
        // update bottom bar UI.
        mNorviDorDeleteBottom.setVisibility(View.VISIBLE);
        mBottomSpace.setVisibility(View.VISIBLE);

        // Save stays disabled until a drag changes the order.
        mNorviDorDeleteLayout.setEnabled(false);

        mNorviDorFoldDateTv.setEnabled(false);
        norviDorFoldDateTv(false);

        mSlideRecyclerView.setEdit(true);
        mNorviDorDelete.setText(getString(R.string.calendar_save));
        mNorviDorDelete.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context,
                        R.drawable.lib_res_selector_gradient_red_press_alpha_60_unable_alpha_30_corner_10),
                null, null, null);
        mSmartRefreshLayout.setEnableRefresh(false);
        mSlideRecyclerView.setCanScroll(false);
        // Calendar can only scroll to the current calendar.
        mNorviDorCalendarView.onlyCurDayInRange();
        mAdapter.arrange();
        // Dragging is enabled only in arrange mode; cloeMultiSelectDelete turns it off.
        mNorviDorItemTouchCallback.setDragEnable(true);
    }

    /**
     * Click OK or Cancel to reset the UI state.
     */
    private void cloeMultiSelectDelete() {
        // The mode is reset first; the callbacks read it to tell editing apart from normal use.
        mOperationMode = -1;
        mNorviDorDeleteBottom.setVisibility(View.GONE);
        mSelectAllCheckBox.setVisibility(View.GONE);
        mBottomSpace.setVisibility(View.GONE);
        mEditImg.setVisibility(View.VISIBLE);
        mWeekPlannerHeadViewDate.setVisibility(View.VISIBLE);

        mSelectAllCheckBox.setChecked(false);
        mSlideRecyclerView.setEdit(false);
        mSlideRecyclerView.setCanScroll(true);
        mSmartRefreshLayout.setEnableRefresh(true);

        // Cancel may have been disabled by an arrange save in progress.
        mNorviDorDeleteCancel.setEnabled(true);
        mNorviDorFoldDateTv.setEnabled(true);
        norviDorFoldDateTv(true);

        mNorviDorTodayImg.setVisibility(View.VISIBLE);
        mNorviDorAddImg.setVisibility(View.VISIBLE);
        mNorviDorCalendarView.setDefaultRange();
        mNorviDorItemTouchCallback.setDragEnable(false);
    }

    /**
     * No data event, load the explore page.
     *
     * @param view {@link View}.
     */
    private void norviDorNotDataClickListener(View view) {
        ((HomeActivity) context).selectRecipeTab();
    }

    /**
     * offline event, open login and reload after a successful login.
     *
     * @param view {@link View}.
     */
    private void norviDorOfflineClickListener(View view) {
        getActivityResultLauncher().launch(new Intent(getActivity(), LoginHomeActivity.class), activityResult -> {
            // The UI is switched and data requested only after a successful login; a cancelled
            // login leaves the offline state.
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
    private void norviDorDeleteCancelListener(View view) {
        // The select-all box is shown only in remove mode, so its visibility tells remove mode
        // apart from arrange mode here.
        if (mSelectAllCheckBox.getVisibility() == View.VISIBLE) {
            cloeMultiSelectDelete();
            // reset recycler view status.
            mAdapter.cancelSelect();
            return;
        }
        // Order is checked before the reset so doneArrange learns whether the dragged order
        // differs from the sorted one.
        boolean ordered = ListUtils.isOrdered(mAdapter.getCurrentList());
        cloeMultiSelectDelete();
        mAdapter.doneArrange(!ordered);
    }

    /**
     * Delete the selected planners or save the new order.
     *
     * @param view click view.
     */
    private void norviDorConfirmListener(View view) {
        // Remove mode sends the selected items with code 0; arrange mode falls through to save the
        // order.
        if (mSelectAllCheckBox.getVisibility() == View.VISIBLE) {
            mPlaceholderLayout.setPlaceholder(LoadingHolder.class);
            mRepository.operationNorviDor(0, mAdapter.getSelectList());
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
        // Cancel stays disabled while the new order is being saved; it is enabled again on
        // CHANGE_FAIL in arrange mode, or by cloeMultiSelectDelete on success.
        mNorviDorDeleteCancel.setEnabled(false);
        mRepository.operationNorviDor(1, mAdapter.getCurrentList());
    }

    /**
     * Click the menu to move the date.
     *
     * @param dialog {@link Dialog}
     * @param pair   {@link Pair}.
     */
    private void onNorviDorChangeDateListener(Dialog dialog, Pair<Calendar, Long> pair) {
        // This listener is set only on the calendar select dialog, so the cast holds.
        NorviDorCalendarSelectDialog calendarDialog = (NorviDorCalendarSelectDialog) dialog;
        calendarDialog.getLoadingPlaceholderView().startLoading();
        // disable shadow layout.
        calendarDialog.getShadowLayout().setEnabled(false);
        NorviDorEntity entity = mAdapter.getItemData(mOperationPosition);
        // If no item sits at the stored position, loading is stopped and save is enabled again so
        // the dialog does not stay locked.
        if (entity != null) {
            // The start-of-day timestamp is multiplied by 1000 in long arithmetic before it is
            // formatted as "yyyy-MM-dd HH:mm:ss".
            String dateString = TimeUtils.getDateTime(CalendarUtil.calendarToStartTimestamp(pair.first) * 1000L, "yyyy-MM-dd HH:mm:ss");
            // set planner time
            entity.setPlannedTime(dateString);
            mRepository.operationNorviDor(2, entity);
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
        // The swap is applied to a fresh copy that is then submitted, so the adapter's current
        // list is never changed in place.
        List<NorviDorEntity> norviDorList = new ArrayList<>(mAdapter.getCurrentList());
        Collections.swap(norviDorList, fromPosition, toPosition);
        mAdapter.submitList(norviDorList);
        boolean ordered = ListUtils.isOrdered(norviDorList);
        // Save is enabled only while the order differs from the sorted one; dragging an item back
        // to its place disables it again.
        mNorviDorDeleteLayout.setEnabled(!ordered);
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
        // Months are 1-based here as well, so the index is month minus 1.
        String foldDate = String.format(Locale.getDefault(), "%s %d", monthArray[month - 1], year);
        mNorviDorFoldDateTv.setText(foldDate);
    }

    /**
     * Weekly planner list result, stop refreshing and update the list.
     *
     * @param response {@link LiveDataResultResponse}.
     */
    private void getNorviDorCallback(LiveDataResultResponse<NorviDorEntity> response) {
        // The refresh is ended only outside edit mode; this also undoes what onRefreshListener
        // changed: the today button is enabled and the full calendar range is restored.
        if (mOperationMode == -1 && mSmartRefreshLayout.getState() == RefreshState.Refreshing) {
            // reset the reset calendar date
            mNorviDorTodayImg.setEnabled(true);
            mSmartRefreshLayout.finishRefresh();
            // reset calendar date can clicked
            mNorviDorCalendarView.setDefaultRange();
        }
        updateNorviDorList(response.data);
    }

    /**
     * Result of deleting, arranging or moving planners, update the UI.
     *
     * @param response {@link LiveDataResultResponse}.
     */
    private void operationNorviDorCallback(LiveDataResultResponse<NorviDorEntity> response) {
        // Outside arrange mode, the returned entities are removed from the shown day, both for a
        // delete and for a move to another date; removeAll relies on entity equality.
        if (response.state == LoadState.REFRESH_SUCCESS || response.state == LoadState.CHANGE_SUCCESS) {
            List<NorviDorEntity> norviDorList = mAdapter.getCurrentList();
            List<NorviDorEntity> entityList = new ArrayList<>(norviDorList);
            // delete planner.
            if (mOperationMode != 2) {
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
                ListUtils.entityConvert(entityList, (entity, index) -> {
                    entity.setIndex(index);
                    entity.setOptionDrawable(R.drawable.lib_res_svg_more);
                });
            }
            // Only a date change reports CHANGE_SUCCESS through the calendar dialog, so only then
            // is it closed as successful.
            if (response.state == LoadState.CHANGE_SUCCESS && mNorviDorCalendarSelectDialog.isShowing()) {
                mNorviDorCalendarSelectDialog.dismiss(true);
            }
            updateNorviDorList(entityList);
        }
        if (response.state == LoadState.CHANGE_FAIL && mNorviDorCalendarSelectDialog.isShowing()) {
            mNorviDorCalendarSelectDialog.dismiss(false);
        }
        if (response.state == LoadState.CHANGE_FAIL && mOperationMode == 2) {
            mNorviDorDeleteCancel.setEnabled(true);
        }
        // On any failure the loading placeholder is cleared so the current list shows again.
        if (response.state == LoadState.CHANGE_FAIL || response.state == LoadState.REFRESH_FAIL) {
            mPlaceholderLayout.setPlaceholder(RemoveAllViewsHolder.class);
        }
    }

    /**
     * Submit the list and update the edit button, calendar dot and placeholder.
     *
     * @param list The list that contains the planner.
     */
    private void updateNorviDorList(List<NorviDorEntity> list) {
        mAdapter.submitList(list);
        // The edit icon needs items, a day that is not past, and no remove mode in progress.
        mEditImg.setVisibility(!list.isEmpty() && !past && mSelectAllCheckBox.getVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);
        mSlideRecyclerView.setCanScroll(!past);
        // update calender day color.
        mNorviDorCalendarView.updateSchemeDate(list.isEmpty(), mNorviDorCalendarView.getSelectedCalendar());
        // Check the state of the list.
        mPlaceholderLayout.setPlaceholder(!UserManager.getInstance().isLogin() ? NorviDorOfflineHolder.class
                : list.isEmpty() ? past ? NorviDorPastNotDataHolder.class : NorviDorNotDataHolder.class
                : RemoveAllViewsHolder.class);
        updateNorviDorDot(list.isEmpty());
    }

    /**
     * Update the small dot date.
     *
     * @param out True when its non-available.
     */
    private void updateNorviDorDot(boolean out) {
        // The day's dot is only ever removed here, when its list is empty; a non-empty list leaves
        // the day list unchanged.
        if (!out) {
            return;
        }
        NorviDorDayList.getInstance().remove(mNorviDorCalendarView.getSelectedCalendar());
    }

    private void onSelectAllCheckedChanged(CompoundButton v, boolean isChecked) {
        // Only taps made by the user reach the adapter; the programmatic setChecked calls in
        // selectListener and cloeMultiSelectDelete would otherwise feed back into selectAll and
        // change the selection.
        if (v.isPressed()) {
            mAdapter.selectAll(isChecked);
        }
    }

    private void onRefreshListener(RefreshLayout refreshLayout) {
        // disable the today button while refreshing
        mNorviDorTodayImg.setEnabled(false);
        // update calendar ranges
        mNorviDorCalendarView.onlyCurDayInRange();
        mRepository.getNorviDorList(mNorviDorCalendarView.getSelectedCalendar(), past);
    }

    private void onNorviDorDayListListener(List<String> days) {
        // A null or empty list clears every dot.
        if (days == null || days.isEmpty()) {
            mNorviDorCalendarView.clearSchemeDate();
            return;
        }
        Map<String, Calendar> daysMap = CalendarUtil.listDateConvertMap(days);

        // update calendar schema date
        mNorviDorCalendarView.setSchemeDate(daysMap);
        // update calendar date
        mNorviDorCalendarSelectDialog.setSchemeDate(daysMap);
    }

    /**
     * Add planner dates.
     *
     * @param calendar select calendar value.
     */
    private void onNorviDorAddListener(Calendar calendar) {
        // change the calendar day color.
        mNorviDorCalendarView.updateSchemeDate(false, calendar);
        // The list is reloaded only when the added day is the one shown and no edit is running, so
        // a remove or arrange in progress is not overwritten.
        if (mNorviDorCalendarView.getSelectedCalendar().equals(calendar) && mOperationMode == -1) {
            mPlaceholderLayout.setPlaceholder(LoadingHolder.class);
            mRepository.getNorviDorList(mNorviDorCalendarView.getSelectedCalendar());
        }
    }

    private void setSchemeData() {
        NorviDorGlobalRepository.getNorviDorDayList();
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
            loginStatus = UserManager.getInstance().isLogin();
            // when logged-in, UI state set enable.
            if (loginStatus) {
                loginStatusUi();
                // scroll calendar view to today.
                mNorviDorCalendarView.scrollToCurrent();
                initRequestData();
            } else {
                // user not login, UI state set disable and clear calendar dot.
                mWeekPlannerHeadViewDate.setVisibility(View.INVISIBLE);
                mNorviDorCalendarView.clearSchemeDate();
                // After logout an empty REFRESH_NO_DATA result goes through the same live data, so
                // the list empties and, as isLogin is now false, the offline placeholder is shown.
                mRepository.getLiveData().setValue(new LiveDataResultResponse<>(LoadState.REFRESH_NO_DATA, new ArrayList<>()));
            }
        }
    };

    /**
     * Delete event.
     */
    private final OnItemDeleteClickListener onItemDeleteClickListener = position -> {
        NorviDorEntity entity = mAdapter.getItemData(position);
        if (entity != null) {
            mPlaceholderLayout.setPlaceholder(LoadingHolder.class);
            mRepository.operationNorviDor(0, entity);
        }
    };

    /**
     * Multi-select event.
     */
    private final OnItemSelectListener<NorviDorEntity> selectListener = (selectList, selectAll) -> {
        // Remove is enabled only with at least one item selected.
        mNorviDorDeleteLayout.setEnabled(!selectList.isEmpty());
        // set bottom delete UI
        String deleteStr = getString(R.string.calendar_weekly_planner_remove);
        if (!selectList.isEmpty()) {
            // The count is appended, for example three selected items give "<remove text> (3)".
            deleteStr = String.format(Locale.getDefault(), "%s (%d)", deleteStr, selectList.size());
        }
        // set bottom delete text
        mNorviDorDelete.setText(deleteStr);
        // keep the select-all check box in sync.
        if (mSelectAllCheckBox.isChecked() && selectAll) {
            mSelectAllCheckBox.setChecked(false);
        } else if (!mSelectAllCheckBox.isChecked() && selectList.size() == mAdapter.getCurrentList().size()) {
            // all items selected.
            mSelectAllCheckBox.setChecked(true);
        }
    };

    /**
     * The item click event.
     */
    private final OnItemClickListener<NorviDorEntity> onItemClickListener = (position, data) -> {
        // Item clicks are ignored while remove or arrange mode is active.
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
    private final OnItemClickListener<NorviDorEntity> onItemOperationClickListener = (position, data) -> {
        // The position is kept for the dialog actions: change date reads it in
        // onNorviDorChangeDateListener and remove passes it to onItemDeleteClickListener.
        mOperationPosition = position;
        // show operation dialog
        mNorviDorOperationDialog.show();
    };

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        onCalendarSelect(calendar, isClick, true);
    }

    public void onCalendarSelect(Calendar calendar, boolean isClick, boolean animation) {
        setHeadViewDate(calendar);
        if (isClick) {
            // hide calendar
            norviDorFoldDateTv(true);
            mNorviDorCalendarView.shrink(animation);
            // Past is worked out only on a click, by comparing the date with today; selections
            // that are not clicks only update the heading.
            past = CalendarUtil.compareTo(calendar.getYear(), calendar.getMonth(), calendar.getDay(),
                    mNorviDorCalendarView.getCurYear(), mNorviDorCalendarView.getCurMonth(), mNorviDorCalendarView.getCurDay()) < 0;
            mPlaceholderLayout.setPlaceholder(LoadingHolder.class);
            mRepository.getNorviDorList(calendar, past);
        }
    }

    private void onWeekChangeListener(List<Calendar> calendars) {
        // After a week swipe the same weekday as the current selection is picked in the new week,
        // for example Wednesday stays Wednesday.
        Calendar nextCalendar = ListUtils.findOne(calendars, calendar -> CalendarUtil.getWeekFormCalendar(calendar) == CalendarUtil.getWeekFormCalendar(mNorviDorCalendarView.getSelectedCalendar()));
        if (nextCalendar != null) {
            if (!CalendarUtil.isCalendarInRange(nextCalendar, mNorviDorCalendarView.getMinRangeCalendar(), mNorviDorCalendarView.getMaxRangeCalendar())) {
                // Out of range yet later than the minimum means it lies past the maximum, so it is
                // clamped to the maximum; otherwise it is clamped to the minimum.
                if (nextCalendar.compareTo(mNorviDorCalendarView.getMinRangeCalendar()) > 0) {
                    nextCalendar = mNorviDorCalendarView.getMaxRangeCalendar();
                } else {
                    nextCalendar = mNorviDorCalendarView.getMinRangeCalendar();
                }
            }
            onCalendarSelect(nextCalendar, true);
            mNorviDorCalendarView.scrollToCalendar(nextCalendar);
            mNorviDorCalendarView.scrollToSelectCalendar();
        }
    }

    @Override
    public void startDrag(RecyclerView.ViewHolder holder) {
        // Called from the adapter through OnDragListener to start a drag on the touched row.
        touchHelper.startDrag(holder);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onDestroyView() {
        UserManager.getInstance().getUserEntityObservable().removeOnPropertyChangedCallback(changedCallback);
        super.onDestroyView();
    }

    /**
     * Set the fold date image.
     *
     * @param visibility visible fold date image.
     */
    private void norviDorFoldDateTv(boolean visibility) {
        // A null drawable hides the arrow while the date cannot be unfolded.
        mNorviDorFoldDateTv.setCompoundDrawablesWithIntrinsicBounds(null, null,
                visibility ? ContextCompat.getDrawable(context, R.drawable.lib_res_svg_arrow_grey_down) : null, null);
    }
}
