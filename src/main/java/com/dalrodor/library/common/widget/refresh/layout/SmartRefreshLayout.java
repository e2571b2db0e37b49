package com.dalrodor.library.common.widget.refresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

/**
 * The pull-to-refresh layout of the served refresh library, plus the status binding the screens
 * use: each status posted to the observed LiveData ends a running refresh or load-more, as a
 * success when it is positive (1 data, 2 no data) and a failure otherwise (-1, -2, -3).
 */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatusObserver(LifecycleOwner owner, LiveData<Integer> status) {
        status.observe(owner, value -> {
            boolean success = value != null && value > 0;
            finishRefresh(success);
            finishLoadMore(success);
        });
    }

    public void finishLoadMoreWithNoMore() {
        finishLoadMoreWithNoMoreData();
    }
}
