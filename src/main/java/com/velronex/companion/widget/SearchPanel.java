/*
 * Builds a search header from an inflated layout: a back button, a search box, filter and sort
 * buttons, a small title and a big title. The XML constructor reads six flags and the title text
 * from the SearchPanel styleable. initViews then applies them once to visibility and alpha. Clicks
 * on the four controls come back to onClick, which routes them to a SearchListener or the close
 * listener. setScrollPercent cross-fades the big title into the small one as the host scrolls.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.velronex.companion.R;
import com.dalrodor.library.common.widget.text.CommonTextView;

import resources.ResourceUtils;

public class SearchPanel extends LinearLayout implements View.OnClickListener {
    public EditText searchBox;
    public ImageView backButton;
    public ImageView filterButton;
    public ImageView sortButton;

    public boolean showBackButton;
    public boolean showSearchBox;
    public boolean showFilter;
    public boolean showTitle;
    public boolean showBigTitle;

    public CommonTextView bigTitle;
    public CommonTextView title;

    public int bigTitleHeight = 0;

    public String titleText;
    public ConstraintLayout topLayout;

    public View.OnClickListener closeClickListener;
    public SearchListener searchListener;

    public SearchPanel(Context context) {
        super(context);
        // No attributes are read here, so every flag stays false and titleText null. The back
        // button, big title, search box, filter and sort buttons are hidden, and the title is
        // transparent.
        initViews();
    }

    public SearchPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by position in the styleable array, so each index must match the
        // order of that styleable's declaration.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.velronex.companion.R.styleable.SearchPanel);
        showBackButton = typedArray.getBoolean(0, false);
        showBigTitle = typedArray.getBoolean(1, false);
        // Unless set otherwise, the search box, title and filter show, while the back button and
        // big title stay hidden.
        showSearchBox = typedArray.getBoolean(4, true);
        showTitle = typedArray.getBoolean(3, true);
        showFilter = typedArray.getBoolean(2, true);
        titleText = typedArray.getString(5);
        typedArray.recycle();

        initViews();
    }

    public SearchPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public final void initViews() {
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = layoutInflater.inflate(R.layout.widget_explore_search_panel, this);
        backButton = rootView.findViewById(R.id.widget_search_back_button_iv);
        searchBox = rootView.findViewById(R.id.widget_search_panel_search_box_et);
        filterButton = rootView.findViewById(R.id.widget_explore_filter_iv);
        sortButton = rootView.findViewById(R.id.widget_explore_sorting_iv);
        title = rootView.findViewById(R.id.widget_title_tv);
        bigTitle = rootView.findViewById(R.id.widget_big_title_tv);
        topLayout = rootView.findViewById(R.id.fragment_explore_top_layout);

        // All four controls report to this panel's onClick.
        backButton.setOnClickListener(this);
        searchBox.setOnClickListener(this);
        filterButton.setOnClickListener(this);
        sortButton.setOnClickListener(this);

        backButton.setVisibility(showBackButton ? View.VISIBLE : View.GONE);
        bigTitle.setVisibility(showBigTitle ? View.VISIBLE : View.GONE);
        searchBox.setVisibility(showSearchBox ? View.VISIBLE : View.GONE);
        filterButton.setVisibility(showFilter ? View.VISIBLE : View.GONE);
        // The sort button has no flag of its own and follows showFilter.
        sortButton.setVisibility(showFilter ? View.VISIBLE : View.GONE);
        // The title is hidden through alpha, not visibility, so it keeps its space and can fade in
        // through setScrollPercent.
        title.setAlpha(showTitle ? 1f : 0f);
        title.setText(titleText);
        bigTitle.setText(titleText);
    }

    public float getBigTitleHeight() {
        // Zero marks the value as unset. Before measurement the measured height is still 0, so
        // later calls retry until a real height is cached.
        if (bigTitleHeight == 0) {
            bigTitleHeight = bigTitle.getMeasuredHeight();
        }
        return bigTitleHeight;
    }

    public void setScrollPercent(float percent) {
        title.setAlpha(percent);
        title.setScaleX(percent);
        title.setScaleY(percent);

        this.bigTitle.setAlpha(1 - percent);
        this.bigTitle.setScaleX(1 - percent);
        this.bigTitle.setScaleY(1 - percent);
        ViewGroup.LayoutParams layoutParams = this.bigTitle.getLayoutParams();
        // With bigTitleHeight 80 and percent 0.25 the big title shrinks to 60 pixels at alpha
        // 0.75, while the small title reaches alpha 0.25. This line reads the field directly, so
        // the height is cached only if getBigTitleHeight ran after measurement; otherwise the big
        // title collapses to the 1-pixel minimum.
        layoutParams.height = Math.max((int) (bigTitleHeight * (1 - percent)), 1);
        this.bigTitle.setLayoutParams(layoutParams);
    }

    public ConstraintLayout getParentLayout() {
        return topLayout;
    }

    public EditText getSearchBox() {
        return searchBox;
    }

    public CommonTextView getTitle() {
        return title;
    }

    public void setOnSearchListener(SearchListener listener) {
        this.searchListener = listener;
    }

    public void setOnCloseClickListener(View.OnClickListener listener) {
        closeClickListener = listener;
    }

    public void setOnSearchBoxClickListener(View.OnClickListener listener) {
        // This replaces the panel as the search box's click listener, so onSearchBoxClick stops
        // firing.
        searchBox.setOnClickListener(listener);
    }

    public void setOnFocusChangedListener(OnFocusChangeListener listener) {
        searchBox.setOnFocusChangeListener(listener);
    }

    @Override
    public void onClick(View v) {
        // A searchListener must be set before the sort, filter or search box is clicked, and a
        // close listener before the back button is clicked.
        if (v.getId() == R.id.widget_explore_sorting_iv) {
            searchListener.onSortClick();
        } else if (v.getId() == R.id.widget_explore_filter_iv) {
            searchListener.onFilterClick();
        } else if (v.getId() == R.id.widget_search_back_button_iv) {
            closeClickListener.onClick(v);
        } else if (v.getId() == R.id.widget_search_panel_search_box_et) {
            searchListener.onSearchBoxClick();
        }
    }

    public void setFilterOn(boolean isOn) {
        // Swaps between the active and inactive filter icons.
        filterButton.setImageDrawable(ResourceUtils.getDrawable(getContext(), isOn ? R.drawable.lib_res_svg_explore_filter_on : R.drawable.lib_res_svg_explore_filter));
    }

    public interface SearchListener {

        void onSortClick();

        void onFilterClick();

        void onSearchBoxClick();
    }
}
