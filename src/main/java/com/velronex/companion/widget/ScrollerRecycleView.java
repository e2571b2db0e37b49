/*
 * Wraps a horizontal RecyclerView, a category title and a view-all card inside a
 * HorizontalScrollView. Only the two-argument constructor inflates the layout and looks up the
 * children; the other constructors leave every view field null. Callers then set the title, the
 * view-all click handler and the adapter. The card's visibility is driven by a LiveData list
 * together with viewAllVisible.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;

import app.util2.RxViewUtils;

import java.util.List;

public class ScrollerRecycleView extends HorizontalScrollView {

    public boolean viewAllVisible = true;
    public TextView categoryTextView;
    public ImageView viewAllIcon;
    public ConstraintLayout viewAllLayout;
    public CardView viewAllCard;
    public RecyclerView latestRecyclerView;

    public ScrollerRecycleView(Context context) {
        super(context);
    }

    /**
     * Empty, so attributes passed to the constructor have no effect.
     */
    public final void applyAttributes(AttributeSet attrs) {

    }

    public ScrollerRecycleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
        initViews();
    }

    public final void initViews() {
        LayoutInflater layoutInflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflating with this view as root attaches the layout to the scroll view. A
        // HorizontalScrollView accepts one direct child, so the layout needs a single root.
        View rootView = layoutInflater.inflate(R.layout.widget_scroller_recycle_view, this);
        latestRecyclerView = rootView.findViewById(R.id.fragment_home_recipe_list_latest_rv);
        viewAllCard = rootView.findViewById(R.id.fragment_home_recipe_poplar_view_all_cv);
        viewAllLayout = rootView.findViewById(R.id.fragment_home_recipe_poplar_view_all_cl);
        viewAllIcon = rootView.findViewById(R.id.fragment_home_recipe_view_all_iv);
        categoryTextView = rootView.findViewById(R.id.fragment_home_recipe_poplar_text_tv);

        // Items run left to right, not reversed.
        latestRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    }

    public ScrollerRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * These overrides widen the scroll metrics from protected to public so
     * ScrollViewIndicator.bind can call them from outside View's package. The values come
     * unchanged from HorizontalScrollView.
     */
    @Override
    public int computeHorizontalScrollOffset() {
        return super.computeHorizontalScrollOffset();
    }

    @Override
    public int computeHorizontalScrollExtent() {
        return super.computeHorizontalScrollExtent();
    }

    @Override
    public int computeHorizontalScrollRange() {
        return super.computeHorizontalScrollRange();
    }


    public void setCategoryText(String value) {
        categoryTextView.setText(value);
    }

    public void setOnViewAllClickListener(View.OnClickListener listener) {
        RxViewUtils.bindClick(viewAllLayout, listener);
    }

    public void setViewAllVisibility(boolean visible) {
        // The value is only stored; the card changes on the next list emission, not at once.
        viewAllVisible = visible;
    }

    /**
     * Sets the list's adapter; the "view all" card shows while viewAllVisible is set and the
     * observed list holds items.
     */
    public void setAdapter(RecyclerView.Adapter<?> adapter, LifecycleOwner owner, LiveData<? extends List<?>> data) {
        latestRecyclerView.setAdapter(adapter);
        // Each call registers one more observer that lives as long as the owner's lifecycle. The
        // card shows only for a non-empty list while viewAllVisible is true; a null or empty list
        // hides it.
        data.observe(owner, list -> viewAllCard.setVisibility(viewAllVisible && list != null && !list.isEmpty() ? VISIBLE : GONE));
    }

}
