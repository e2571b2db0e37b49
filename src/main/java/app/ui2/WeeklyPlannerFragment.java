/*
 * Shows the weekly planner for the day picked in a calendar view, together with a list of that
 * day's planned recipes, and handles removing, reordering and moving them. A day selection flows
 * through selectCalendar into the view model's loadWeeklyPlanner; the view model's list LiveData
 * comes back through onItemsUpdated into refreshList, which puts the header entity first and picks
 * the placeholder. The page state doubles as the mode: LoadingState is the normal mode,
 * RemoveState the checkbox mode and SaveState the reorder mode. Before each request listState is
 * replaced with a listener of a fitting kind, and updateLoadState calls its onStart or onStop when
 * the view model's day list changes. onCreate must create the view model before findViews binds
 * it, and findViews creates the adapter that initListeners and every later method use.
 */
package app.ui2;

import app.camera.callback.BaseCameraListener;
import app.camera.callback.CameraEventListener;
import app.camera.callback.ControllerListener;
import app.camera.callback.FocusOnlyListener;
import app.camera.callback.StartStopListener;
import app.camera.callback.ToggleListener;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.bundle.BundleBuilder;
import app.state.LoadResult;

import com.velronex.companion.R;
import com.velronex.companion.activity.HomeActivity;
import com.velronex.companion.activity.LoginHomeActivity;
import com.velronex.companion.activity.base.BaseActivity;
import com.velronex.companion.activity.recipe.RecipeDetailActivity;
import com.velronex.companion.entity.WeeklyPlannerEntity;
import com.velronex.companion.entity.WeeklyPlannerHeaderEntity;
import com.velronex.companion.model.LoadState;
import com.velronex.companion.widget.calendar.CalendarView;
import com.velronex.companion.widget.placeholder.LoadingHolder;
import com.velronex.companion.widget.placeholder.RemoveAllViewsHolder;
import com.velronex.companion.widget.placeholder.WeeklyPlannerNotDataHolder;
import com.velronex.companion.widget.placeholder.WeeklyPlannerOfflineHolder;
import com.velronex.companion.widget.placeholder.WeeklyPlannerPastNotDataHolder;

import app.constants.RecipeKeys;
import app.dialog.CalendarSelectDialog;
import app.databinding.FragmentWeeklyPlannerBindingImpl;
import app.auth.UserSession;
import app.explore.BaseFragment;
import app.recipe3.LiveDataCache;
import app.recipe3.MainHandler;
import app.recipe3.SearchHistory;
import app.util.DateFormatter;
import app.util2.CollectionUtils;
import app.util2.Navigator;
import app.util2.RxViewUtils;
import app.weeklyplanner.WeeklyPlannerAdapter;
import app.weeklyplanner.WeeklyPlannerTouchCallback;
import ui.callback.IndexedItemListener;
import ui.callback.ListCallback;
import ui.callback.PositionListener;
import ui.callback.RecipeViewActions;
import ui.callback.ViewHolderCallback;
import ui.widget.CalendarDay;
import ui.widget.CalendarUtil;
import ui.widget.DateSelectionListener;

import pagestate.LoadingState;
import pagestate.RemoveState;
import pagestate.SaveState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import resources.ResourceUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The calendar view reports month changes and day selections straight to this fragment, which
 * initListeners registers as both listeners.
 */
public class WeeklyPlannerFragment extends BaseFragment
        implements CalendarView.OnMonthChangeListener,
        CalendarView.OnCalendarSelectListener,
        ViewHolderCallback,
        DateSelectionListener,
        RecipeViewActions {

    /**
     * -1 means no item has been picked yet; getEntityAt results are null-checked before use.
     */
    public int selectedIndex = -1;
    /**
     * Set by selectCalendar to true for a day before today; it chooses the past placeholder, hides
     * the edit pen, stops list scrolling and is passed on by pull-to-refresh, while reloadData
     * always loads with false.
     */
    public boolean isPastSelected = false;
    public WeeklyPlannerViewModel viewModel;
    public WeeklyPlannerAdapter adapter;
    public FragmentWeeklyPlannerBindingImpl binding;
    /**
     * Swapped by mode: ControllerListener in reorder mode, ToggleListener in removal mode,
     * FocusOnlyListener otherwise; the bottom confirm and cancel buttons call onBlur and onFocus
     * on whichever one is current, so their effect follows the mode.
     */
    public BaseCameraListener editState = new FocusOnlyListener(this);
    /**
     * Replaced before each remove, arrange or date change request, and by the completion handlers
     * after it; updateLoadState calls onStart on REFRESH_SUCCESS and onStop on any other load
     * state.
     */
    public CameraEventListener listState = new FocusOnlyListener(this);
    /**
     * Holds the planned time the edited entity had before onPlannedTimeConfirmed overwrote it, so
     * onClear can put it back.
     */
    public String previousPlannedTime;
    /**
     * The entity whose date is being changed; onClear writes to it, so it relies on
     * onPlannedTimeConfirmed having found an entity first.
     */
    public WeeklyPlannerEntity editingEntity;
    /**
     * Given to the adapter as its selection listener, so every checkbox change recounts the remove
     * button.
     */
    public final ListCallback<WeeklyPlannerEntity> onDataChanged = this::updateRemoveButton;
    public final IndexedItemListener<WeeklyPlannerEntity> onItemClick = this::openRecipeDetail;
    public WeeklyPlannerTouchCallback dragController;
    public ItemTouchHelper itemTouchHelper;
    public final IndexedItemListener<WeeklyPlannerEntity> onItemLongClick = this::showMoreMenu;
    /**
     * Registered on the session field in initListeners and removed in onDestroy; it runs the
     * update through MainHandler rather than on the thread that changed the field.
     */
    public final Observable.OnPropertyChangedCallback networkCallback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            MainHandler.getInstance().post(this::updateLoginState);
        }

        // Signed in: enables the month title, shows the header date, restores the calendar marks
        // and reloads the day. Signed out: INVISIBLE keeps the header date's space, the marks are
        // cleared, and an empty REFRESH_NO_DATA result is pushed into the repository's list
        // LiveData so its observers see an empty list.
        private void updateLoginState() {
            if (UserSession.getInstance().hasValidUser()) {
                binding.monthTitle.setEnabled(true);
                WeeklyPlannerHeaderEntity weeklyPlannerHeaderEntity = adapter.getOrCreateHeader();
                weeklyPlannerHeaderEntity.setDateTextViewVisibility(View.VISIBLE);
                adapter.addHeader(weeklyPlannerHeaderEntity);
                binding.calendarView.restoreSchemeDate();
                reloadData();
            } else {
                WeeklyPlannerHeaderEntity weeklyPlannerHeaderEntity = adapter.getOrCreateHeader();
                weeklyPlannerHeaderEntity.setDateTextViewVisibility(View.INVISIBLE);
                adapter.addHeader(weeklyPlannerHeaderEntity);
                binding.calendarView.clearSchemeDate();
                viewModel.getRepository().getListLiveData()
                        .setValue(new LoadResult<>(LoadState.REFRESH_NO_DATA, new ArrayList<>()));
            }
        }
    };

    /**
     * Used as the adapter's header edit listener and as the remove action of the arrange menu;
     * both reach loadItem with a position.
     */
    public final PositionListener onItemLoad = this::loadItem;

    /**
     * The first action of the edit menu opens the checkbox removal mode.
     */
    private void onSelectModeClick(View view) {
        enterEditMode();
    }

    /**
     * The second action of the edit menu opens the reorder mode.
     */
    private void onCancelEditClick(View view) {
        enterSelectMode();
    }

    private void showSelectionMenu(View view) {
        component.getCompanionDialogManager().showEditMenu(getActivity(),
                this::onSelectModeClick,
                this::onCancelEditClick
        );
    }

    /**
     * Passed to the recycler view as its intercept predicate so the header row can be told apart
     * from plan rows.
     */
    public static boolean isWeeklyPlannerHeader(Object item) {
        return item instanceof WeeklyPlannerHeaderEntity;
    }

    /**
     * Compares only the weekday, so with a Wednesday selected any Wednesday of another week
     * matches; selectDateFromWeek relies on this to keep the weekday when the week changes.
     */
    private boolean isSelectedDate(CalendarDay day) {
        return CalendarUtil.getWeekday(day) == CalendarUtil.getWeekday(binding.calendarView.getSelectedCalendar());
    }

    private void onSelectAllClick(View view) {
        editState.onBlur();
    }

    private void onDeselectAllClick(View view) {
        editState.onFocus();
    }

    /**
     * With three rows checked the button is enabled and reads the remove text followed by " (3)";
     * with none it is disabled and shows the remove text alone.
     */
    private void updateRemoveButton(List<WeeklyPlannerEntity> selectedList, boolean isChecked) {
        binding.bottomActionBinding.confirmButton.setEnabled(!selectedList.isEmpty());
        String removeText = getString(R.string.calendar_weekly_planner_remove);

        binding.bottomActionBinding.confirmText.setText(
                !selectedList.isEmpty() ?
                        String.format(Locale.getDefault(), "%s (%d)", removeText, selectedList.size()) :
                        removeText
        );
    }

    /**
     * Opens the recipe only in the normal mode: exitEditMode sets LoadingState, while removal and
     * reorder modes set RemoveState or SaveState, so taps there do nothing.
     */
    private void openRecipeDetail(int i, WeeklyPlannerEntity entity) {
        if (viewModel.getPageState().getValue() instanceof LoadingState) {
            Intent intent = new Intent(context, RecipeDetailActivity.class);
            intent.putExtra(RecipeKeys.sourceKey, RecipeKeys.secondType);
            intent.putExtra(RecipeKeys.recipeIdKey, entity.getRecipe().getId());
            intent.putExtra(RecipeKeys.translationIdKey, entity.getRecipe().getTranslationId());
            intent.putExtra(RecipeKeys.typeKey, entity.getRecipe().getStatus());
            intent.putExtra(RecipeKeys.watermarkKey, entity.getRecipe().getCopyrightWatermark().getImage());
            intent.putExtra(RecipeKeys.imgKey, getThumbnailUrl(entity));
            startActivity(intent);
        }
    }

    private void onGoHomeClick(View view) {
        goHome(view);
    }

    /**
     * Preselects the calendar's current day in the shared save dialog; its confirmation reaches
     * onPlannedTimeConfirmed, which registerDialogs set up.
     */
    private void showDatePickerDialog(View view) {
        CalendarSelectDialog mCalendarDialog = component.getCompanionDialogManager().getSaveDialog();
        mCalendarDialog.show();
        mCalendarDialog.setSelectedDay(binding.calendarView.getSelectedCalendar());
    }

    /**
     * Keeps the long-pressed position in selectedIndex because both menu actions run later: the
     * date picker path reads it in onPlannedTimeConfirmed and the remove path passes it to
     * onItemLoad.
     */
    private void showMoreMenu(int i, WeeklyPlannerEntity entity) {
        this.selectedIndex = i;
        component.getCompanionDialogManager().showArrangeMenu(getActivity(),
                this::showDatePickerDialog,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemLoad.onPositionSelected(selectedIndex);
                    }
                }
        );
    }

    /**
     * Removes the entity at position i; no entity there means no request. The ToggleListener is
     * installed before the request so the outcome reaches it through updateLoadState.
     */
    private void loadItem(int i) {
        WeeklyPlannerEntity weeklyPlannerEntity = adapter.getEntityAt(i);
        if (weeklyPlannerEntity == null) {
            return;
        }
        binding.placeholderLayout.setPlaceholder(LoadingHolder.class);
        listState = new ToggleListener(this, true);
        viewModel.setPageState(new LoadingState());
        viewModel.setRemoveEntity(weeklyPlannerEntity);
        viewModel.removeWeeklyPlanner();
    }

    /**
     * Used by finishArrange through forEachIndexed to write each entity's position in the new
     * order into its index and reset its option icon.
     */
    public static void applyIndex(WeeklyPlannerEntity weeklyPlannerEntity, Integer i) {
        weeklyPlannerEntity.setIndex(i);
        weeklyPlannerEntity.setOptionDrawable(R.drawable.lib_res_svg_more);
    }

    /**
     * Prefers the landscape image and falls back to the portrait one; an entity without recipe or
     * thumbnail gives an empty string.
     */
    public final String getThumbnailUrl(WeeklyPlannerEntity weeklyPlannerEntity) {
        if (weeklyPlannerEntity.getRecipe() == null || weeklyPlannerEntity.getRecipe().getThumbnail() == null) {
            return "";
        }

        String landscapeUrl = weeklyPlannerEntity.getRecipe().getThumbnail().getLandscape();
        String portraitUrl = weeklyPlannerEntity.getRecipe().getThumbnail().getPortrait();

        return TextUtils.isEmpty(landscapeUrl) ? portraitUrl : landscapeUrl;
    }

    @Override
    public int getLayoutId() {
        // No layout id is given; the view comes from inflateFallbackView instead.
        return 0;
    }


    @Override
    public void inflateFallbackView(ViewGroup container, LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because the root is added to the container by hand on the next
        // line.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_weekly_planner, parent, false);
        container.addView(binding.getRoot());
    }

    /**
     * Registers onPlannedTimeConfirmed as the save dialog's confirm handler; showDatePickerDialog
     * and updateSchemeDates then use the same dialog through getSaveDialog.
     */
    public final void registerDialogs() {
        component.getCompanionDialogManager().showSaveDialog(getActivity(), this::onPlannedTimeConfirmed);
    }

    /**
     * Picks the day of the new week with the selected weekday and clamps it into the calendar's
     * range: a day past the range becomes the maximum, one before it the minimum. isChanged is
     * passed as true so the clamped day is always reloaded.
     */
    public final void selectDateFromWeek(List<CalendarDay> weekDays) {
        CalendarDay selected = CollectionUtils.firstMatch(weekDays, this::isSelectedDate);
        if (selected!=null) {
            if (!CalendarUtil.isInRange(selected, binding.calendarView.getMinRangeCalendar(), binding.calendarView.getMaxRangeCalendar())) {
                if (selected.compareTo(binding.calendarView.getMinRangeCalendar()) > 0) {
                    selected = binding.calendarView.getMaxRangeCalendar();
                } else {
                    selected = binding.calendarView.getMinRangeCalendar();
                }
            }
            onCalendarSelected(selected, true);
            binding.calendarView.scrollToCalendar(selected);
            binding.calendarView.refreshSelection();
        }
    }

    /**
     * Leaves only the header in the list, so the page shows the date before any plan data arrives.
     */
    public final void addDateHeader(CalendarDay date) {
        List<WeeklyPlannerEntity> itemList = new ArrayList<>();
        WeeklyPlannerHeaderEntity headerEntity = adapter.getOrCreateHeader();
        headerEntity.setCalendar(date);
        itemList.add(headerEntity);
        adapter.replaceEntities(itemList);
    }

    /**
     * A signed-out user gets the offline placeholder and no request.
     */
    @Override
    public void initData() {
        if (!UserSession.getInstance().hasValidUser()) {
            showOfflineState();
            return;
        }
        reloadData();
    }

    /**
     * cancelTimer refreshes the planned-day marks first; the day itself is then loaded with the
     * past flag off.
     */
    public final void reloadData() {
        cancelTimer();
        binding.placeholderLayout.setPlaceholder(LoadingHolder.class);
        viewModel.setPageState(new LoadingState());
        viewModel.loadWeeklyPlanner(binding.calendarView.getSelectedCalendar(), false);
    }

    /**
     * setupRecyclerView must run before addDateHeader, which needs the adapter it creates.
     */
    @Override
    public void findViews(View view) {
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setViewModel(viewModel);
        binding.calendarView.unlock();
        binding.bottomActionBinding.optionButton.setVisibility(View.GONE);
        updateMonthTitle(binding.calendarView.getCurYear(), binding.calendarView.getCurMonth());
        registerDialogs();
        setupRecyclerView();
        addDateHeader(binding.calendarView.getCur());
    }

    /**
     * The bottom confirm and cancel buttons go to onSelectAllClick and onDeselectAllClick, whose
     * effect depends on the current editState.
     */
    @Override
    public void initListeners() {
        RxViewUtils.bindClick(binding.headerImage, this::onLoginRequired);
        RxViewUtils.bindClick(binding.monthTitle, this::toggleMonthExpand);
        RxViewUtils.bindClick(binding.monthImage, this::onTodayClicked);
        RxViewUtils.bindClick(binding.placeholderLayout.getClickButton(WeeklyPlannerNotDataHolder.class), this::goHome);
        RxViewUtils.bindClick(binding.placeholderLayout.getClickButton(WeeklyPlannerOfflineHolder.class), this::openLogin);
        RxViewUtils.bindClick(binding.bottomActionBinding.cancelButton, this::onDeselectAllClick);
        RxViewUtils.bindClick(binding.bottomActionBinding.confirmButton, this::onSelectAllClick);
        binding.calendarView.setOnMonthChangeListener(this);
        binding.calendarView.setOnCalendarSelectListener(this);
        binding.calendarView.setOnWeekChangeListener(this::selectDateFromWeek);
        adapter.setSelectionListener(onDataChanged);
        adapter.setOnItemClickListener(onItemClick);
        adapter.setHeaderEditListener(onItemLoad);
        adapter.setOnItemActionListener(onItemLongClick);
        // Removed again in onDestroy, so this callback does not outlive the fragment.
        UserSession.getInstance().getSessionField().addOnPropertyChangedCallback(networkCallback);
        // The planned days in SearchHistory drive the marks on the calendar and in the save
        // dialog.
        SearchHistory.getInstance().getItemsLiveData().observe(this, this::updateSchemeDates);
        observeViewModel();
        // The key is the one addWeeklyPlanner2 in WeeklyPlannerActions sets after a successful
        // add, with the day that got the new entry.
        LiveDataCache.getInstance().getOrCreate(WeeklyPlannerActions.class.getSimpleName()).observe(
                this,
                c -> {
                    // The cast holds for the values addWeeklyPlanner2 sets, which are CalendarDay
                    // objects.
                    this.onDateChanged((CalendarDay) c);
                }
        );
    }

    /**
     * Marks the day as having entries and reloads it only when it is the selected day and the page
     * is in the normal mode, so an add from elsewhere does not disturb removal or reorder mode.
     */
    public final void onDateChanged(CalendarDay date) {
        binding.calendarView.updateDateState(false, date, this);
        if (binding.calendarView.getSelectedCalendar().equals(date)) {
            Object s = viewModel.getPageState().getValue();
            if (s instanceof LoadingState) {
                binding.placeholderLayout.setPlaceholder(LoadingHolder.class);
                viewModel.setPageState(new LoadingState());
                viewModel.loadWeeklyPlanner(binding.calendarView.getSelectedCalendar(), false);
            }
        }
    }

    /**
     * The plan list feeds the rows; the day list only triggers updateLoadState.
     */
    public final void observeViewModel() {
        viewModel.getListLiveData().observe(this, this::onItemsUpdated);
        viewModel.getDayListLiveData().observe(this, this::updateLoadState);
    }

    /**
     * The touch callback reports drags to onItemMoved, and onBindViewHolder starts a drag through
     * the same ItemTouchHelper.
     */
    public final void setupRecyclerView() {
        adapter = new WeeklyPlannerAdapter(this, this::showSelectionMenu);
        binding.weeklyRecyclerView.setOnInterceptTouchViewListener(WeeklyPlannerFragment::isWeeklyPlannerHeader);
        binding.refreshLayout.setOnRefreshListener(this::onRefreshTriggered);
        binding.weeklyRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.weeklyRecyclerView.setAdapter(adapter);
        dragController = new WeeklyPlannerTouchCallback(this::onItemMoved);
        itemTouchHelper = new ItemTouchHelper(dragController);
        itemTouchHelper.attachToRecyclerView(binding.weeklyRecyclerView);
    }

    /**
     * The today button and calendar stay locked during the refresh so the day cannot change;
     * onItemsUpdated unlocks them.
     */
    public final void onRefreshTriggered(RefreshLayout event) {
        binding.monthImage.setEnabled(false);
        binding.calendarView.lock();
        viewModel.setPageState(new LoadingState());
        viewModel.loadWeeklyPlanner(binding.calendarView.getSelectedCalendar(), isPastSelected);
    }

    /**
     * The refresh is finished only while the refresh layout is still refreshing in the normal
     * mode.
     */
    public final void onItemsUpdated(List<WeeklyPlannerEntity> planList) {
        if (viewModel.getPageState().getValue() instanceof LoadingState && binding.refreshLayout.getState() == RefreshState.Refreshing) {
            binding.monthImage.setEnabled(true);
            binding.refreshLayout.finishRefresh();
            binding.calendarView.unlock();
        }
        refreshList(planList);
    }

    /**
     * Works on a copy because refreshList inserts the header into the list it receives; the
     * renumbered order is shown and the reorder mode is left.
     */
    @Override
    public void finishArrange() {
        List<WeeklyPlannerEntity> planList = new ArrayList<>(adapter.getEntitiesWithoutHeader());
        CollectionUtils.forEachIndexed(planList, WeeklyPlannerFragment::applyIndex);
        refreshList(planList);
        exitEditMode();
    }

    @Override
    public void onResume2() {

    }

    /**
     * Each resume reloads the planned-day marks.
     */
    @Override
    public void onResume() {
        super.onResume();
        cancelTimer();
    }

    /**
     * An order that isSorted still accepts needs no request and just leaves reorder mode;
     * otherwise cancel is disabled while the new order is sent with a ControllerListener waiting
     * for the outcome.
     */
    @Override
    public void saveArrange() {
        if (CollectionUtils.isSorted(adapter.getEntitiesWithoutHeader())) {
            exitEditMode();
            adapter.showMoreOptions(false);
        } else {
            binding.placeholderLayout.setPlaceholder(LoadingHolder.class);
            binding.bottomActionBinding.cancelButton.setEnabled(false);
            listState = new ControllerListener(this);
            viewModel.setPageState(new SaveState());
            viewModel.setArrangeList(adapter.getEntitiesWithoutHeader());
            viewModel.arrangeWeeklyPlanner();
        }
    }

    /**
     * Clears the placeholder and returns to the plain listener.
     */
    @Override
    public void clearPlaceholder() {
        binding.placeholderLayout.setPlaceholder(RemoveAllViewsHolder.class);
        listState = new FocusOnlyListener(this);
    }

    /**
     * The header date follows every selection, but a load happens only when isChanged is true.
     */
    public void selectCalendar(CalendarDay calendar, boolean isChanged, boolean isCloseMonthExpand) {
        updateHeaderCalendar(calendar);
        if (!isChanged) return;
        binding.placeholderLayout.setPlaceholder(LoadingHolder.class);
        binding.calendarView.closeMonthExpand(isCloseMonthExpand);
        // A day before today counts as past
        isPastSelected = CalendarUtil.compareDate(
                calendar.getYear(),
                calendar.getMonth(),
                calendar.getDay(),
                binding.calendarView.getCurYear(),
                binding.calendarView.getCurMonth(),
                binding.calendarView.getCurDay()
        ) < 0;
        viewModel.setPageState(new LoadingState());
        listState = new FocusOnlyListener(this);
        viewModel.loadWeeklyPlanner(calendar, isPastSelected);
    }

    /**
     * Despite its name it reloads the current week's planned days through WeeklyPlannerActions.
     */
    public final void cancelTimer() {
        WeeklyPlannerActions.loadWeeklyPlannerDayList();
    }

    /**
     * Decides from the view model's load state, not from the list it is given.
     */
    public final void updateLoadState(List<WeeklyPlannerEntity> planList) {
        LoadState value = viewModel.getLoadState().getValue();
        if (value == LoadState.REFRESH_SUCCESS) {
            listState.onStart();
        } else {
            listState.onStop();
        }
    }

    /**
     * The same map of planned days marks both the calendar and the save dialog; a null or empty
     * list clears the calendar marks.
     */
    public final void updateSchemeDates(List<String> searchedDate) {
        if (searchedDate != null && !searchedDate.isEmpty()) {
            Map<String, CalendarDay> map = CalendarUtil.toSchemeMap(searchedDate);
            binding.calendarView.setSchemeDate(map);
            component.getCompanionDialogManager().getSaveDialog().setSchemeDate(map);
        } else {
            binding.calendarView.clearSchemeDate();
        }
    }

    /**
     * month is 1-based: month 3 reads months[2], followed by the year.
     */
    public final void updateMonthTitle(int year, int month) {
        String[] months = context.getResources().getStringArray(R.array.month_string_array);
        String title = String.format(Locale.getDefault(), "%s %d", months[month - 1], year);
        binding.monthTitle.setText(title);
    }

    /**
     * The arrow points up while the month view is expanded and down while it is shrunk.
     */
    public final void toggleMonthExpand(View view) {
        Drawable icon;
        if (binding.calendarView.isExpand()) {
            binding.calendarView.shrink();
            icon = ResourceUtils.getDrawable(context, R.drawable.lib_res_svg_arrow_grey_down);
        } else {
            binding.calendarView.expand();
            icon = ResourceUtils.getDrawable(context, R.drawable.lib_res_svg_arrow_grey_up);
        }
        binding.monthTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
    }

    /**
     * Requires the fragment to sit in a HomeActivity, since the context is cast to it.
     */
    public final void goHome(View view) {
        ((HomeActivity) context).selectRecipeTab();
    }

    /**
     * Opens login without finishing the current screen, with the go-home-after-login extra set to
     * false.
     */
    public final void openLogin(View view) {
        new Navigator.Builder(getActivity(), LoginHomeActivity.class
        ).setExtras(
                new BundleBuilder().put(
                        "key_login_successful_call_back_go_home_activity",
                        Boolean.FALSE
                )
        ).setFinishCurrent(
                false
        ).build(
        ).start();
    }

    /**
     * isChanged is true, so the current day is reloaded even when it is already selected.
     */
    public final void onTodayClicked(View view) {
        binding.calendarView.scrollToCurrent(true);
        selectCalendar(binding.calendarView.getCur(), true, true);
    }

    /**
     * Shows the offline placeholder, keeps the header date's space hidden and disables the month
     * title.
     */
    public final void showOfflineState() {
        WeeklyPlannerHeaderEntity weeklyPlannerHeaderEntity = adapter.getOrCreateHeader();

        weeklyPlannerHeaderEntity.setDateTextViewVisibility(View.INVISIBLE);
        adapter.addHeader(weeklyPlannerHeaderEntity);
        binding.placeholderLayout.setPlaceholder(WeeklyPlannerOfflineHolder.class);
        binding.monthTitle.setEnabled(false);
    }

    /**
     * Reorder mode: confirm stays disabled until onItemMoved finds the order changed, the calendar
     * and month title are locked, and rows can be dragged.
     */
    public final void enterSelectMode() {
        viewModel.setPageState(new SaveState());
        editState = new ControllerListener(this);
        WeeklyPlannerHeaderEntity weeklyPlannerHeaderEntity = adapter.getOrCreateHeader();
        weeklyPlannerHeaderEntity.setEditPenVisibility(View.GONE);
        adapter.addHeader(weeklyPlannerHeaderEntity);
        binding.bottomActionBinding.confirmButton.setEnabled(false);
        binding.bottomActionBinding.cancelButton.setEnabled(true);
        binding.monthTitle.setEnabled(false);
        binding.calendarView.lock();
        adapter.enterReorderMode();
        dragController.setDragEnabled(true);
    }

    /**
     * Removal mode: the header checkbox starts unchecked and confirm stays disabled until
     * updateRemoveButton counts a selection.
     */
    public final void enterEditMode() {
        viewModel.setPageState(new RemoveState());
        editState = new ToggleListener(this);
        WeeklyPlannerHeaderEntity weeklyPlannerHeaderEntity = adapter.getOrCreateHeader();
        weeklyPlannerHeaderEntity.setEditPenVisibility(View.GONE);
        weeklyPlannerHeaderEntity.setCheckboxVisibility(View.VISIBLE);
        weeklyPlannerHeaderEntity.setDateTextViewVisibility(View.GONE);
        weeklyPlannerHeaderEntity.setCheckBoxChecked(false);
        adapter.addHeader(weeklyPlannerHeaderEntity);
        binding.bottomActionBinding.confirmButton.setEnabled(false);
        binding.bottomActionBinding.cancelButton.setEnabled(true);
        binding.monthTitle.setEnabled(false);
        binding.calendarView.lock();
        adapter.showCheckBoxes();
    }

    /**
     * Returns to the normal mode but leaves the adapter's checkboxes; hideLoading and onSearch
     * hide them separately.
     */
    public final void exitEditMode() {
        viewModel.setPageState(new LoadingState());
        editState = new FocusOnlyListener(this);
        WeeklyPlannerHeaderEntity weeklyPlannerHeaderEntity = adapter.getOrCreateHeader();
        weeklyPlannerHeaderEntity.setEditPenVisibility(View.VISIBLE);
        weeklyPlannerHeaderEntity.setCheckboxVisibility(View.GONE);
        weeklyPlannerHeaderEntity.setDateTextViewVisibility(View.VISIBLE);
        adapter.addHeader(weeklyPlannerHeaderEntity);
        binding.calendarView.unlock();
        dragController.setDragEnabled(false);
        binding.monthTitle.setEnabled(true);
    }

    /**
     * Inserts the header at index 0 of the list it receives, so callers pass a list they own.
     */
    public final void refreshList(List<WeeklyPlannerEntity> calendarPlanList) {
        boolean isCalendarListEmpty = calendarPlanList.isEmpty();
        notifyEmptyChange(isCalendarListEmpty);

        WeeklyPlannerHeaderEntity weeklyPlannerHeaderEntity = adapter.getOrCreateHeader();
        // The edit pen shows only for a non-empty day that is not past and not in checkbox mode.
        weeklyPlannerHeaderEntity.setEditPenVisibility(!calendarPlanList.isEmpty() && !isPastSelected && weeklyPlannerHeaderEntity.getCheckBoxVisibility() != View.VISIBLE ? View.VISIBLE : View.GONE);

        calendarPlanList.add(0, weeklyPlannerHeaderEntity);
        adapter.replaceEntities(calendarPlanList);

        binding.weeklyRecyclerView.setCanScroll(!isPastSelected);

        binding.calendarView.updateDateState(isCalendarListEmpty, binding.calendarView.getSelectedCalendar(), this);

        // Signed out gives the offline placeholder; an empty day gives the past or the plain
        // no-data placeholder; otherwise the placeholder is cleared.
        binding.placeholderLayout.setPlaceholder(
                !UserSession.getInstance().hasValidUser() ? WeeklyPlannerOfflineHolder.class
                        : isCalendarListEmpty ? isPastSelected ? WeeklyPlannerPastNotDataHolder.class : WeeklyPlannerNotDataHolder.class
                        : RemoveAllViewsHolder.class
        );
    }

    /**
     * An empty day is dropped from the planned days, which removes its calendar mark.
     */
    public final void notifyEmptyChange(boolean isCalendarListEmpty) {
        if (isCalendarListEmpty) {
            SearchHistory.getInstance().removeDate(binding.calendarView.getSelectedCalendar());
        }
    }

    /**
     * Positions include the header at 0, so the check skips it: confirm is enabled only while
     * isSorted reports the plan rows out of order. With only the header, subList(1, 1) is empty.
     */
    public final void onItemMoved(int fromPosition, int toPosition) {
        Collections.swap(adapter.getEntities(), fromPosition, toPosition);
        adapter.notifyItemMoved(fromPosition, toPosition);

        List<WeeklyPlannerEntity> plannerChildList = new ArrayList<>(adapter.getEntities());
        if (plannerChildList.size() >= 1) {
            List<WeeklyPlannerEntity> subList = plannerChildList.subList(1, plannerChildList.size());
            boolean isSorted = CollectionUtils.isSorted(subList);
            binding.bottomActionBinding.confirmButton.setEnabled(!isSorted);
        }
    }

    /**
     * Keeps the header's date in step with the selected day.
     */
    public final void updateHeaderCalendar(CalendarDay date) {
        WeeklyPlannerHeaderEntity weeklyPlannerHeaderEntity = adapter.getOrCreateHeader();
        weeklyPlannerHeaderEntity.setCalendar(date);
        adapter.addHeader(weeklyPlannerHeaderEntity);
    }

    /**
     * After a login check it switches to the recipe tab.
     */
    public final void onLoginRequired(View view) {
        new Navigator.Builder(context
        ).setOnLoggedInAction(
                () -> WeeklyPlannerFragment.this.onGoHomeClick(view)
        ).setLoginExtras(
                new BundleBuilder().put(
                        "key_login_successful_call_back_go_home_activity",
                        Boolean.FALSE
                )
        ).build().startWithLoginCheck();
    }

    /**
     * Every calendar pick also closes the month expansion.
     */
    @Override
    public void onCalendarSelected(CalendarDay date, boolean isChanged) {
        selectCalendar(date, isChanged, true);
    }

    @Override
    public void onCalendarPreview(CalendarDay calendar) {

    }

    @Override
    public void onMonthChanged(int year, int month) {
        updateMonthTitle(year, month);
    }

    @Override
    public void onDateSelected(boolean isChanged, CalendarDay calendar) {
        SearchHistory.getInstance().updateSelectedDate(isChanged, calendar);
    }

    /**
     * The color given is ignored; white is applied only inside a BaseActivity.
     */
    @Override
    public void onStatusBarColorChanged(int colorHex) {

        // White is applied only when getActivity() is a BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            applyStatusBarColor(R.color.lib_res_color_white);
        }
    }

    /**
     * Undoes a date change: the save dialog closes and the edited entity gets its previous time
     * back.
     */
    @Override
    public void onClear() {
        component.getCompanionDialogManager().getSaveDialog().dismiss();
        binding.placeholderLayout.setPlaceholder(RemoveAllViewsHolder.class);
        editingEntity.setPlannedTime(previousPlannedTime);
        listState = new FocusOnlyListener(this);
    }

    @Override
    public void showLoading() {
    }

    /**
     * Starts dragging the given row through the touch helper.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
    }

    /**
     * The dialog stays busy while the change runs. A day from toSeconds is in seconds, so it is
     * multiplied by 1000 to format milliseconds. If no entity sits at selectedIndex, the dialog
     * buttons are released and nothing is sent.
     */
    public final void onPlannedTimeConfirmed(Dialog dialog, Pair<CalendarDay, Long> dateTime) {
        CalendarSelectDialog calendarSelectDialog = (CalendarSelectDialog) dialog;
        calendarSelectDialog.getConfirmButton().startLoading();
        calendarSelectDialog.getCloseButton().setEnabled(false);

        editingEntity = adapter.getEntityAt(selectedIndex);
        if (editingEntity != null) {
            previousPlannedTime = editingEntity.getPlannedTime();
            long timestamp = CalendarUtil.toSeconds(dateTime.first);
            String time = DateFormatter.format(timestamp * 1000L, "yyyy-MM-dd HH:mm:ss");
            editingEntity.setPlannedTime(time);
            listState = new StartStopListener(this);
            viewModel.setPageState(new LoadingState());
            viewModel.setChangeDateEntity(editingEntity);
            viewModel.changeWeeklyPlannerDate();
        } else {
            calendarSelectDialog.getCloseButton().setEnabled(true);
            calendarSelectDialog.getConfirmButton().stopLoading();
        }
    }

    /**
     * Removes the entities in the day list from the rows; if the current ToggleListener reports
     * not enabled, removal mode is left and the checkboxes of the shown rows are hidden.
     */
    @Override
    public void hideLoading() {
        List<WeeklyPlannerEntity> values = viewModel.getDayListLiveData().getValue();
        List<WeeklyPlannerEntity> originValues = new ArrayList<>(adapter.getEntitiesWithoutHeader());
        List<WeeklyPlannerEntity> needToRemoveList = new ArrayList<>(values);
        if (!((ToggleListener) listState).isEnabled()) {
            exitEditMode();
            adapter.hideCheckBoxesOf(originValues);
        }
        adapter.removeSelected(needToRemoveList);
        originValues.removeAll(needToRemoveList);
        refreshList(originValues);
        listState = new FocusOnlyListener(this);
    }

    @Override
    public void showError() {
        binding.bottomActionBinding.cancelButton.setEnabled(true);
        binding.placeholderLayout.setPlaceholder(RemoveAllViewsHolder.class);
        listState = new FocusOnlyListener(this);
    }

    /**
     * Closes the save dialog and drops the entities in the day list from the shown rows.
     */
    @Override
    public void onLoadMore() {
        List<WeeklyPlannerEntity> removePlanList = viewModel.getDayListLiveData().getValue();

        List<WeeklyPlannerEntity> originValues = new ArrayList<>(adapter.getEntitiesWithoutHeader());
        component.getCompanionDialogManager().getSaveDialog().dismiss();
        adapter.removeSelected(removePlanList);
        originValues.removeAll(removePlanList);
        refreshList(originValues);
        listState = new FocusOnlyListener(this);
    }

    /**
     * Leaves removal mode only if the header checkbox is showing.
     */
    @Override
    public void onSearch() {
        WeeklyPlannerHeaderEntity weeklyPlannerHeaderEntity = adapter.getOrCreateHeader();
        if (weeklyPlannerHeaderEntity != null && weeklyPlannerHeaderEntity.getCheckboxVisibility() == View.VISIBLE) {
            exitEditMode();
            adapter.exitEditMode();
        }
    }

    /**
     * Only in removal mode: sends the checked entities for removal, with a ToggleListener waiting
     * for the outcome.
     */
    @Override
    public void onRetry() {
        WeeklyPlannerHeaderEntity weeklyPlannerHeaderEntity = adapter.getOrCreateHeader();
        if (weeklyPlannerHeaderEntity != null && weeklyPlannerHeaderEntity.getCheckboxVisibility() == View.VISIBLE) {
            binding.placeholderLayout.setPlaceholder(LoadingHolder.class);
            listState = new ToggleListener(this);
            viewModel.setPageState(new RemoveState());
            viewModel.setRemoveList(adapter.getSelectedEntities());
            viewModel.removeWeeklyPlanner();
        }
    }

    /**
     * Leaves edit mode and shows the more options when isSorted rejects the current order.
     */
    @Override
    public void onRefresh() {
        boolean isSorted = CollectionUtils.isSorted(adapter.getEntitiesWithoutHeader());
        exitEditMode();
        adapter.showMoreOptions(!isSorted);
    }

    /**
     * Removes the session callback added in initListeners so it no longer reaches this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.unbindSources();
        UserSession.getInstance().getSessionField().removeOnPropertyChangedCallback(networkCallback);
    }

    /**
     * The view model is scoped to this fragment and starts in the normal mode before findViews
     * binds it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(WeeklyPlannerViewModel.class);
        viewModel.refreshLists();
        viewModel.setPageState(new LoadingState());
    }
}
