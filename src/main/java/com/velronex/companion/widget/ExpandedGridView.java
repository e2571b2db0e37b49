/*
 * Wraps a three-column RecyclerView grid and a tappable show-more row, and switches the bound
 * adapter between its collapsed and expanded item lists. Either adapter type can be bound. When
 * the category adapter is set, it receives the expand and collapse calls; otherwise the filter
 * option adapter does. expanded holds the current state, decides what the next tap does, and is
 * kept in step with the row's label and icon.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;
import com.velronex.companion.adapter.others.HomeIngredientCategoryAdapter;

import app.ui.FilterOptionAdapter;

public class ExpandedGridView extends LinearLayout {
    public boolean expanded;
    public RecyclerView recyclerView;
    public FilterOptionAdapter adapter;
    public HomeIngredientCategoryAdapter categoryAdapter;

    public TextView showMoreText;
    public ImageView showMoreIcon;

    public ExpandedGridView(Context context) {
        super(context);
        this.initView(context);
    }

    public ExpandedGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.initView(context);
    }

    public ExpandedGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView(context);
    }

    /**
     * Each constructor calls this after super(). By then the instance initializer for
     * clickListener has run, so the listener attached at the end is non-null. Inflating with this
     * as root adds the layout's views as children of this LinearLayout, so the lookups below
     * search that content.
     */
    public final void initView(Context context) {
        this.expanded = false;
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = layoutInflater.inflate(R.layout.lib_widget_expanded_grid_view, this);
        this.recyclerView = rootView.findViewById(R.id.widget_expanded_grid_view_gv);
        this.showMoreText = rootView.findViewById(R.id.fragment_home_recipe_show_more_tv);
        this.showMoreIcon = rootView.findViewById(R.id.fragment_home_recipe_show_more_iv);
        LinearLayout linearLayout = rootView.findViewById(R.id.widget_expanded_grid_view_ll);

        // Fixed at three columns per row for either adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        linearLayout.setOnClickListener(clickListener);
    }

    public void setAdapter(FilterOptionAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    /**
     * The home screen's category grid; its collapse and expand stand for the capped and full list.
     */
    public void setAdapter(HomeIngredientCategoryAdapter adapter) {
        this.categoryAdapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public void setCollapse() {
        setCollapse(true);
    }

    /**
     * Only true has an effect: it calls collapseOptions, clears expanded and restores the show-more
     * label and icon. False is ignored.
     */
    public void setCollapse(boolean isCollapse) {
        if (isCollapse) {
            // The category adapter takes the call whenever it is non-null. Otherwise adapter must
            // already be set through the other setAdapter overload, or this line throws a
            // NullPointerException.
            if (categoryAdapter != null) categoryAdapter.collapse(); else adapter.collapseOptions();
            this.expanded = false;
            this.showMoreText.setText(getContext().getString(R.string.recipe_list_show_more_ingredients_text));
            this.showMoreIcon.setImageResource(R.drawable.lib_res_svg_show_more_ingredient);
        }
    }

    /**
     * The expand branch sets expanded before calling the adapter, then switches to the show-less
     * label and icon. Collapsing reuses setCollapse(true), so both directions update the same
     * three pieces of state.
     */
    public final OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (expanded) {
                setCollapse(true);
            } else {
                expanded = true;
                if (categoryAdapter != null) categoryAdapter.expand(); else adapter.expandOptions();
                showMoreText.setText(getContext().getString(R.string.recipe_list_show_less_ingredients_text));
                showMoreIcon.setImageResource(R.drawable.lib_res_svg_show_less_ingredient);
            }
        }
    };
}
