/*
 * Shows a bottom sheet holding a vertical calendar limited to today through the end of next year,
 * with a header for the selected date and a confirm area set up from Builder. bindListeners copies
 * the Builder's title, enabled flag, callback, text and icon into the views. A confirm tap reports
 * the selected day paired with selectedRecipeId and leaves the dialog open, so the caller must end
 * the round with finishLoading. Days from SearchHistory are marked on the calendar from a snapshot
 * when views are bound, and also live between onStart and onDismiss when the context is an
 * AppCompatActivity.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.velronex.companion.R;
import com.velronex.companion.widget.LoadingPlaceholderView;
import com.velronex.companion.widget.calendar.CalendarView;
import com.velronex.companion.widget.calendar.VerticalCalendarView;
import com.dalrodor.library.common.widget.text.CommonTextView;

import dialog.BottomDialog;

import app.util.DensityUtils;

import app.recipe3.SearchHistory;

import ui.callback.DialogCallback;
import ui.widget.CalendarDay;
import ui.widget.CalendarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * calendar view dialog that a date could be selected with operation button
 */
public class CalendarSelectDialog extends BottomDialog implements DialogInterface.OnDismissListener {

    public View closeView;
    public CommonTextView titleView;
    public CommonTextView todayView;
    public CommonTextView dayNameView;
    public FrameLayout frameLayout;
    public ImageView operationIcon;
    public CommonTextView operationName;
    public LinearLayout addLayout;
    public LoadingPlaceholderView loadingView;

    public VerticalCalendarView calendarView;
    public DialogCallback<Pair<CalendarDay,Long>> callback;
    /**
     * Holds the last map given to setSchemeMap; history marks go straight to calendarView and are
     * not stored here.
     */
    public Map<String,CalendarDay> schemeMap = new HashMap<>();
    /**
     * The reference day from setSelectedDay; once the calendar's selection equals it, the confirm
     * area is disabled.
     */
    public CalendarDay selectedDay;
    /**
     * Stays -1 until showAt sets it, and is sent as the second element of the confirm result.
     */
    public long selectedRecipeId = -1L;

    public Builder builder;

    /**
     * Created in bindViews only for an AppCompatActivity context; while null, onStart and
     * onDismiss skip live history updates.
     */
    private Observer<List<String>> historyObserver;

    public CalendarSelectDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
    }

    public LinearLayout getAddLayout(){
        return addLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.widget_dialog_calendar_selecte;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initViews() {
        bindViews(contentView);
    }

    @Override
    public void bindListeners() {
        closeView.setOnClickListener(this::onCloseClick);
        // Fills the header with the calendar's current selection before the user taps anything.
        showDate(calendarView.getSelectedCalendar());
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(CalendarDay calendar) {
                //ignore
            }
            @Override
            public void onCalendarSelect(CalendarDay calendar, boolean isClick) {
                // Compares the calendar's selection with selectedDay: if selectedDay is the 5th,
                // tapping the 5th disables the confirm area and tapping the 6th enables it.
                addLayout.setEnabled(!calendarView.getSelectedCalendar().equals(selectedDay));
                showDate(calendar);
            }
        });
        // Builder values are applied after the select listener is set; the layout's own title
        // stays when builder.title is empty or null.
        if(builder != null){
            addLayout.setEnabled(builder.enabled);
            if(!TextUtils.isEmpty(builder.title)){
                titleView.setText(builder.title);
            }
            callback = builder.callback;
            setOperation(builder.text,builder.icon);
        }

        addLayout.setOnClickListener(this::onConfirmClick);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if(historyObserver != null){
            // The cast holds because historyObserver is only non-null for an AppCompatActivity
            // context; observing ties delivery to that activity's lifecycle.
            SearchHistory.getInstance().getItemsLiveData().observe((AppCompatActivity)context, historyObserver);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Restores the confirm area and stops loading so the next show does not start mid-request.
        addLayout.setEnabled(true);
        loadingView.stopLoading();
        if(historyObserver != null){
            SearchHistory.getInstance().getItemsLiveData().removeObserver(historyObserver);
        }
    }

    /**
     * Ends a confirm round started by onConfirmClick; pass false to keep the dialog open, for
     * example to let the user pick again.
     */
    public void finishLoading(boolean dismiss){
        addLayout.setEnabled(true);
        loadingView.stopLoading();
        if(dismiss){
            dismiss();
        }

    }
    public LoadingPlaceholderView getLoadingView(){
        return loadingView;
    }

    /** The confirm area's loading view, as the planner screen names it. */
    public LoadingPlaceholderView getConfirmButton(){
        return loadingView;
    }

    public View getCloseButton(){
        return closeView;
    }


    /**
     * Finds every view and sizes the calendar frame, then registers this dialog as its own dismiss
     * listener so onDismiss cleanup always runs.
     */
    public final void bindViews(View view){
        closeView = view.findViewById(R.id.lib_widget_dialog_calendar_close);
        calendarView = view.findViewById(R.id.lib_widget_dialog_calendarView);
        frameLayout = view.findViewById(R.id.lib_widget_dialog_frame_layout);
        titleView = view.findViewById(R.id.lib_widget_dialog_calendar_title);
        todayView = view.findViewById(R.id.lib_widget_dialog_calendar_today);
        dayNameView = view.findViewById(R.id.lib_widget_dialog_calendar_day_name);
        addLayout = view.findViewById(R.id.widget_dialog_calendar_selecte_ll_add);
        calendarView = (VerticalCalendarView) view.findViewById(R.id.lib_widget_dialog_calendarView);
        operationIcon = view.findViewById(R.id.lib_widget_calendar_operation_img);
        operationName = (CommonTextView) view.findViewById(R.id.lib_widget_calendar_operation_name);
        loadingView = (LoadingPlaceholderView) view.findViewById(R.id.lib_widget_dialog_loading_placeholder_view);

        //calculate calendar view's layout size
        int width = getContext().getResources().getDisplayMetrics().widthPixels - DensityUtils.dpToPx(getContext(),16f + 16f + 12f);
        LinearLayout.LayoutParams frameLayoutParams= new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                ,ViewGroup.LayoutParams.MATCH_PARENT);
        // Example: screen width 1080 px at 3x density gives 44 dp = 132 px, so width = 948 and
        // frame height = 853.
        frameLayoutParams.height = (int)(width*0.9);
        frameLayout.setLayoutParams(frameLayoutParams);

        // The range starts at today; if the current year is Y, it ends at 31 December of Y+1.
        calendarView.setRange(calendarView.getCurYear(),calendarView.getCurMonth(),calendarView.getCurDay()
                ,calendarView.getCurYear() + 1,12,31);

        // The live updates are tied to the activity's lifecycle while the dialog is shown (onStart
        // to onDismiss). With any other context, only the one-off snapshot below is applied.
        if(context instanceof AppCompatActivity){
            historyObserver = strings -> {
                applySchemeDates(strings);
            };
        }

        // One-off snapshot so marks appear even without an observer; a null or empty list leaves
        // any existing marks in place, unlike applySchemeDates.
        List<String> historyDays = SearchHistory.getInstance().getItemsLiveData().getValue();
        if(historyDays != null && !historyDays.isEmpty()){
            Map<String, CalendarDay> schemes = CalendarUtil.toSchemeMap(historyDays);
            calendarView.setSchemeDate(schemes);
        }

        setOnDismissListener(this);
    }
    /**
     * Replaces all marks with those built from the strings by CalendarUtil; a null or empty list
     * clears every mark.
     */
    public final void applySchemeDates(List<String> stringList){
        if(stringList == null || stringList.isEmpty()){
            calendarView.clearSchemeDate();
            return;
        }
        Map<String,CalendarDay> schemes = CalendarUtil.toSchemeMap(stringList);
        calendarView.setSchemeDate(schemes);
    }

    public final void showDate(CalendarDay day){
        if(day == null){
            return;
        }
        String dayName;
        dayName = getContext().getResources().getStringArray(
                R.array.week_all_string_array)[CalendarUtil.getDayOfWeekIndex(day)];
        // Stays null for any day other than today or tomorrow, which makes setDateText hide the
        // label.
        String dayNameText = null;
        if(CalendarUtil.isToday(day)){
            dayNameText = getContext().getString(R.string.calendar_today);
        }
        else if(CalendarUtil.isTomorrow(day)){
            dayNameText = getContext().getString(R.string.calendar_tomorrow);
        }

        setDateText(dayName,day.getMonth(),day.getDay(),dayNameText);
    }

    public final void setDateText(String dayName,int month,int day,String dayNameText){
        String[] monthNames = getContext().getResources().getStringArray(R.array.month_abbreviation_string_array);
        // month is 1-based, hence month-1: month 3 and day 5 give the day name, then 5, then the
        // third month abbreviation.
        String dayText = String.format(Locale.getDefault(),"%s, %d %s", dayName, day, monthNames[month-1]);
        todayView.setText(dayText);

        dayNameView.setVisibility(TextUtils.isEmpty(dayNameText) ? View.GONE : View.VISIBLE);
        dayNameView.setText(dayNameText);

    }

    /**
     * Stores the recipe id before showing so a later confirm reports it.
     */
    public void showAt(long recipeId){
        selectedRecipeId = recipeId;
        super.show();
    }



    /**
     * Before views are bound, only the day is stored; after, the day must be non-null and is
     * selected, shown in the header, and used to set the confirm area's state.
     */
    public void setSelectedDay(CalendarDay day){
        selectedDay = day;
        if(calendarView != null){
            calendarView.selectDate(day.getYear(), day.getMonth(), day.getDay());
            showDate(day);
            addLayout.setEnabled(!calendarView.getSelectedCalendar().equals(selectedDay));
        }
    }
    public final void setOperation(String title, Drawable icon){
        operationName.setText(title);
        // A null icon hides the icon view, leaving only the operation text.
        if(icon == null){
            operationIcon.setVisibility(View.GONE);
        }else {

            operationIcon.setImageDrawable(icon);
        }
    }


    /**
     * finishLoading(true) stops loading and dismisses, which also runs onDismiss, and only then is
     * the calendar reset.
     */
    private void onCloseClick(View v){
        finishLoading(true);
        calendarView.reset();

    }
    /**
     * Reports the current selection with selectedRecipeId but leaves the dialog open. The caller
     * ends it with finishLoading.
     */
    public final void onConfirmClick(View v){
        if(callback != null){
            callback.onDialogResult(this,new Pair<>(calendarView.getSelectedCalendar(),selectedRecipeId));
        }
    }


    public void setSchemeDate(Map<String, CalendarDay> schemeMap) {
        setSchemeMap(schemeMap);
    }

    /**
     * The map is always stored, but pushed to the calendar only once calendarView has been bound.
     */
    public void setSchemeMap(Map<String, CalendarDay> schemeMap) {
        this.schemeMap = schemeMap;
        if(calendarView != null){
            calendarView.setSchemeDate(schemeMap);
        }
    }

    /**
     * build hands this same Builder to the dialog, which reads its fields in bindListeners, so
     * changes made before the views bind still take effect.
     */
    public static class Builder{
        public Context context;

        /**
         * operation name that would be used for display.
         */
        public String text;
        /**
         * can be null, or won't be displayed.
         */
        public Drawable icon;

        /**
         * true means the operation button will be enabled
         */
        public boolean enabled = false;
        public String title;
        public DialogCallback<Pair<CalendarDay,Long>> callback;
        public Builder(Context context
                ,String text,Drawable icon){
            this.context = context;
            this.text = text;
            this.icon = icon;
        }
        public Builder setEnabled(boolean enabled){
            this.enabled = enabled;
            return this;
        }

        public Builder setShowFooter(boolean showFooter){
            this.showFooter = showFooter;
            return this;
        }
        public boolean showFooter = false;
        public Builder setCallback(DialogCallback<Pair<CalendarDay,Long>> callback){
            this.callback = callback;
            return this;
        }
        public Builder setTitle(String title){
            this.title = title;
            return this;
        }

        public CalendarSelectDialog build(){
            return new CalendarSelectDialog(context,this);
        }
    }
}
