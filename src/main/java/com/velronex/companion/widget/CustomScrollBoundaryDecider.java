package com.velronex.companion.widget;

import android.view.View;

import com.scwang.smart.refresh.layout.listener.ScrollBoundaryDecider;

/**
 * Lets the refresh layout refresh only while its content is scrolled to the top, and load more only
 * while it is scrolled to the bottom.
 */
public class CustomScrollBoundaryDecider implements ScrollBoundaryDecider {

    @Override
    public boolean canRefresh(View content) {
        return !content.canScrollVertically(-1);
    }

    @Override
    public boolean canLoadMore(View content) {
        return !content.canScrollVertically(1);
    }
}
