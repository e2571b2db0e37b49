/*
 * A RecyclerView that, when built with attributes as a layout inflater does, sets itself up as a
 * vertical list with a divider decoration in a fixed resource color. The constructor without
 * attributes only stores the context and configures neither, so code creating it that way must set
 * its own layout manager.
 */
package com.velronex.companion.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velronex.companion.R;

public class PairedDeviceRecyclerView extends RecyclerView {
    public Context deviceContext;

    public PairedDeviceRecyclerView(Context context) {
        super(context);
        deviceContext = context;
    }

    public PairedDeviceRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        deviceContext = context;
        setupLayout();
    }

    public PairedDeviceRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        deviceContext = context;
        setupLayout();
    }

    public final void setupLayout() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        setLayoutManager(linearLayoutManager);

        final int color = getResources().getColor(R.color.lib_res_color_black_194b4b4b);
        decoration.DividerDecoration xDividerItemDecoration = new decoration.DividerDecoration(deviceContext, 0, 1, color);
        addItemDecoration(xDividerItemDecoration);
    }
}
