/*
 * Abstract binding for the weekly planner screen. It holds the screen's views and the binding of
 * its included bottom action layout, all passed in once by the subclass constructor. It also holds
 * the bound view model, which the subclass stores and then reruns the bindings that read it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui2.WeeklyPlannerViewModel;

import com.velronex.companion.widget.SlideRecyclerView;
import com.velronex.companion.widget.calendar.CalendarView;
import com.velronex.companion.widget.placeholder.PlaceholderLayout;
import com.dalrodor.library.common.widget.layout.ShadowLayoutCompat;
import com.dalrodor.library.common.widget.refresh.layout.SmartRefreshLayout;
import com.dalrodor.library.common.widget.text.CommonTextView;

public abstract class FragmentWeeklyPlannerBinding extends ViewDataBinding {
    @NonNull
    public final ImageView headerImage;
    @NonNull
    public final BaseShadowTextBinding bottomActionBinding;
    @NonNull
    public final View calendarDivider;
    @NonNull
    public final ShadowLayoutCompat shadowLayout;
    @NonNull
    public final ImageView monthImage;
    @NonNull
    public final CalendarView calendarView;
    @NonNull
    public final CommonTextView monthTitle;
    @NonNull
    public final PlaceholderLayout placeholderLayout;
    @NonNull
    public final SlideRecyclerView weeklyRecyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    /**
     * Set through the subclass's setViewModel, which also marks the view model dirty and requests
     * a rebind; assigning this field directly schedules nothing.
     */
    @Bindable
    public WeeklyPlannerViewModel mViewModel;

    /**
     * The subclass must pass the views in this order. bottomActionBinding is a nested binding of
     * its own, which the subclass registers so that its pending work runs along with this
     * binding's.
     */
    public FragmentWeeklyPlannerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView headerImage
        , BaseShadowTextBinding bottomActionBinding
        , View calendarDivider
        , ShadowLayoutCompat shadowLayout
        , ImageView monthImage
        , CalendarView calendarView
        , CommonTextView monthTitle
        , PlaceholderLayout placeholderLayout
        , SlideRecyclerView weeklyRecyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.bottomActionBinding = bottomActionBinding;
        this.calendarDivider = calendarDivider;
        this.shadowLayout = shadowLayout;
        this.monthImage = monthImage;
        this.calendarView = calendarView;
        this.monthTitle = monthTitle;
        this.placeholderLayout = placeholderLayout;
        this.weeklyRecyclerView = weeklyRecyclerView;
        this.refreshLayout = refreshLayout;
    }
}
