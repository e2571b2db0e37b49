package com.velronex.companion.dialog;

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
import com.velronex.companion.interfaces.OnDialogClickListener;
import com.velronex.companion.singleton.WeeklyPlannerDayList;
import com.velronex.companion.widget.LoadingPlaceholderView;
import com.velronex.companion.widget.calendar.Calendar;
import ui.widget.CalendarUtil;
import com.velronex.companion.widget.calendar.CalendarView;
import com.velronex.companion.widget.calendar.VerticalCalendarView;
import com.velronex.companion.widget.dialog.BaseDialog;
import com.dalrodor.library.common.widget.layout.ShadowLayout;
import com.dalrodor.library.common.widget.text.CommonTextView;
import com.dalrodor.library.util.ScreenUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Bottom dialog for picking a weekly planner date. The confirm button (the shadow layout) passes
 * the selected date and the recipe id to the builder's listener.
 */
public class WeeklyPlannerCalendarSelectDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    private Builder mBuilder;
    private View mCloseImg;
    private CommonTextView mTitleCv;
    private CommonTextView mTodayCv;
    private VerticalCalendarView mVerticalCalendarView;
    private FrameLayout mFrameLayout;
    private CommonTextView mTodayNameCv;
    private ImageView mOperationImg;
    private CommonTextView mOperationName;
    private ShadowLayout mShadowLayout;
    private OnDialogClickListener<Pair<Calendar, Long>> mListener;
    private LoadingPlaceholderView mLoadingPlaceholderView;
    private Map<String, Calendar> schemeDateMap = new HashMap<>();
    private Calendar mSelectCalendar;
    private long recipeId = -1L;
    private final Observer<List<String>> mWeeklyPlannerDayObserver = this::onWeeklyPlannerDayListListener;

    public WeeklyPlannerCalendarSelectDialog(Context context, Builder builder) {
        super(context);
        this.mBuilder = builder;
    }

    @Override
    public boolean extendParentStatus() {
        // Without a builder the dialog does not extend the parent status bar. setPadding follows
        // the same flag.
        return mBuilder != null && mBuilder.extendParentStatus;
    }

    @Override
    public boolean setPadding() {
        return extendParentStatus();
    }

    @Override
    protected void initViews() {
        initView(rootView);
    }

    @Override
    protected void setListeners() {
        // Closing also scrolls the calendar back to the current date, so the next opening starts
        // there instead of at the last viewed month.
        mCloseImg.setOnClickListener(v -> {
            dismiss(true);
            mVerticalCalendarView.scrollToCurrent();
        });
        // Fills the date labels from the current selection before any select event has fired.
        setToday(mVerticalCalendarView.getSelectedCalendar());
        mVerticalCalendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Confirm is enabled only while the selected date differs from the one given to
                // setCalendar, so confirming the same date is blocked.
                mShadowLayout.setEnabled(!mVerticalCalendarView.getSelectedCalendar().equals(mSelectCalendar));
                setToday(calendar);
            }
        });
        if (mBuilder != null) {
            // This is only the initial state. The next selection event or setCalendar call
            // overrides it.
            mShadowLayout.setEnabled(mBuilder.clickEnable);
            if (!TextUtils.isEmpty(mBuilder.title)) {
                mTitleCv.setText(mBuilder.title);
            }
            mListener = mBuilder.clickListener;
            setFunctionStyle(mBuilder.content, mBuilder.iconDrawable);
        }
        mShadowLayout.setOnClickListener(this::setOnClickListener);
    }

    private void initView(View view) {
        mCloseImg = view.findViewById(R.id.lib_widget_dialog_calendar_close);
        mVerticalCalendarView = view.findViewById(R.id.lib_widget_dialog_calendarView);
        mFrameLayout = view.findViewById(R.id.lib_widget_dialog_frame_layout);
        mTitleCv = view.findViewById(R.id.lib_widget_dialog_calendar_title);
        mTodayCv = view.findViewById(R.id.lib_widget_dialog_calendar_today);
        mTodayNameCv = view.findViewById(R.id.lib_widget_dialog_calendar_day_name);
        mShadowLayout = view.findViewById(R.id.lib_widget_calendar_function_shadow_layout);
        mVerticalCalendarView = view.findViewById(R.id.lib_widget_dialog_calendarView);
        mOperationImg = view.findViewById(R.id.lib_widget_calendar_operation_img);
        mOperationName = view.findViewById(R.id.lib_widget_calendar_operation_name);
        mLoadingPlaceholderView = view.findViewById(R.id.lib_widget_dialog_loading_placeholder_view);
        // The calendar area is 90% of the screen height minus 44dp. For example, a 2000px screen
        // at density 3 gives (2000 - 132) * 0.9 = 1681px.
        int heightPixels = ScreenUtils.getScreenHeight(getContext()) - ScreenUtils.dp2px(getContext(), 44.0F);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.height = (int) ((heightPixels) * 0.9);
        mFrameLayout.setLayoutParams(params);
        // Selectable dates run from today through 31 December of next year. Earlier dates are out
        // of range.
        mVerticalCalendarView.setRange(mVerticalCalendarView.getCurYear(), mVerticalCalendarView.getCurMonth(), mVerticalCalendarView.getCurDay(),
                mVerticalCalendarView.getCurYear() + 1, 12, 31);
        // Applies the list that is already loaded, so markers appear without waiting for a
        // LiveData delivery. A null or empty list leaves the calendar unmarked.
        List<String> list = WeeklyPlannerDayList.getInstance().getWeeklyPlannerDayLiveData().getValue();
        if (list != null && !list.isEmpty()) {
            Map<String, Calendar> calendarMap = CalendarUtil.listDateConvertMap(list);
            mVerticalCalendarView.setSchemeDate(calendarMap);
        }
        setOnDismissListener(this);
    }

    public LoadingPlaceholderView getLoadingPlaceholderView() {
        return mLoadingPlaceholderView;
    }

    public ShadowLayout getShadowLayout() {
        return mShadowLayout;
    }

    /**
     * Stores the reference date for the confirm check. Scrolling and labels are applied only once
     * the views exist. The calendar must be non-null here because its fields are read directly.
     */
    public void setCalendar(Calendar calendar) {
        this.mSelectCalendar = calendar;
        if (mVerticalCalendarView != null) {
            mVerticalCalendarView.scrollToCalendar(calendar.getYear(), calendar.getMonth(), calendar.getDay());
            setToday(calendar);
            mShadowLayout.setEnabled(!mVerticalCalendarView.getSelectedCalendar().equals(mSelectCalendar));
        }
    }

    /**
     * A null calendar leaves the labels unchanged. The extra label shows only for today or
     * tomorrow and is hidden for other dates.
     */
    private void setToday(Calendar calendar) {
        if (calendar != null) {
            int weekForm = CalendarUtil.getWeekFormCalendar(calendar);
            String[] weeks = getContext().getResources().getStringArray(R.array.week_all_string_array);
            String today = null;
            if (CalendarUtil.isToday(calendar)) {
                today = getContext().getString(R.string.calendar_today);
            } else if (CalendarUtil.isTomorrow(calendar)) {
                today = getContext().getString(R.string.calendar_tomorrow);
            }
            setToday(weeks[weekForm], calendar.getMonth(), calendar.getDay(), today);
        }
    }

    private void setToday(String week, int month, int day, String todayName) {
        String[] monthArray = getContext().getResources().getStringArray(R.array.month_abbreviation_string_array);
        // Month is 1-based, so month 3 reads monthArray[2]. The result has the form "weekday, 5
        // month-abbreviation".
        String todayStr = String.format(Locale.getDefault(), "%s, %d %s", week, day, monthArray[month - 1]);
        mTodayCv.setText(todayStr);
        mTodayNameCv.setVisibility(TextUtils.isEmpty(todayName) ? View.GONE : View.VISIBLE);
        mTodayNameCv.setText(todayName);
    }

    /**
     * The map is pushed to the calendar only when the view already exists.
     */
    public void setSchemeDate(Map<String, Calendar> schemeDateMap) {
        this.schemeDateMap = schemeDateMap;
        if (mVerticalCalendarView != null) {
            mVerticalCalendarView.setSchemeDate(schemeDateMap);
        }
    }

    private void setFunctionStyle(String content, Drawable drawable) {
        mOperationName.setText(content);
        // A null drawable hides the icon. A non-null drawable only sets the image and does not
        // change visibility.
        if (drawable == null) {
            mOperationImg.setVisibility(View.GONE);
        } else {
            mOperationImg.setImageDrawable(drawable);
        }
    }

    private void setOnClickListener(View view) {
        if (mListener != null) {
            // recipeId stays -1 unless the dialog was opened through show(long).
            mListener.onClick(this, new Pair<>(mVerticalCalendarView.getSelectedCalendar(), recipeId));
        }
    }

    /**
     * Always re-enables confirm and stops the loading view. The dialog itself closes only when
     * show is true.
     */
    public void dismiss(boolean show) {
        mShadowLayout.setEnabled(true);
        mLoadingPlaceholderView.stopLoading();
        if (show) {
            dismiss();
        }
    }

    public void show(long rid) {
        // The id is recorded before showing, so the confirm callback reports it.
        this.recipeId = rid;
        super.show();
    }

    private void onWeeklyPlannerDayListListener(List<String> list) {
        // A null or empty list removes all markers rather than keeping stale ones.
        if (list == null || list.isEmpty()) {
            mVerticalCalendarView.clearSchemeDate();
        } else {
            mVerticalCalendarView.setSchemeDate(CalendarUtil.listDateConvertMap(list));
        }
    }

    private void onSchemeDateRemoved(String key, Calendar calendar) {
        mVerticalCalendarView.removeSchemeDate(calendar);
    }

    private void onSchemeDateAdded(String key, Calendar calendar) {
        mVerticalCalendarView.addSchemeDate(calendar);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Markers follow the shared planner list only when the host is an AppCompatActivity, and
        // the observer is tied to that activity's lifecycle while the dialog is shown (onStart to
        // onDismiss). Other hosts get markers only from the snapshot in initView or from
        // setSchemeDate.
        if (context instanceof AppCompatActivity) {
            WeeklyPlannerDayList.getInstance().getWeeklyPlannerDayLiveData().observe((AppCompatActivity) context, mWeeklyPlannerDayObserver);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        mShadowLayout.setEnabled(true);
        mLoadingPlaceholderView.stopLoading();
        WeeklyPlannerDayList.getInstance().getWeeklyPlannerDayLiveData().removeObserver(mWeeklyPlannerDayObserver);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.widget_dialog_calendar_selecte;
    }

    @Override
    public int gravity() {
        return Gravity.BOTTOM;
    }

    public static class Builder {
        String content;
        Drawable iconDrawable;
        private boolean clickEnable = false;
        private boolean extendParentStatus = false;
        private Context context;
        private OnDialogClickListener<Pair<Calendar, Long>> clickListener;
        private String title;

        public Builder(Context context, String content, Drawable iconDrawable) {
            this.context = context;
            this.content = content;
            this.iconDrawable = iconDrawable;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setClickEnable(boolean clickEnable) {
            this.clickEnable = clickEnable;
            return this;
        }

        public Builder setExtendParentStatus(boolean extendParentStatus) {
            this.extendParentStatus = extendParentStatus;
            return this;
        }

        public Builder setOnClickListener(OnDialogClickListener<Pair<Calendar, Long>> clickListener) {
            this.clickListener = clickListener;
            return this;
        }

        public WeeklyPlannerCalendarSelectDialog builder() {
            return new WeeklyPlannerCalendarSelectDialog(context, this);
        }
    }
}
