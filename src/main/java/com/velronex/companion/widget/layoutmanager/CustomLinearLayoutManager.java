package com.velronex.companion.widget.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Keeps a map from each child's position to its last seen height, so computeVerticalScrollOffset can sum the heights of
 * children that are no longer attached.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    public CustomLinearLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public HashMap<Integer, Integer> itemHeights = new HashMap<>();

    // Remembers the height of each attached child, keyed by its position.
    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child != null) {
                // Entries are only added or overwritten, never removed. A height stays until the
                // same key is seen again.
                this.itemHeights.put(Integer.valueOf(getPosition(child)), Integer.valueOf(child.getHeight()));
            }
        }
    }

    // Offset of the first child plus the remembered heights of all items before it.
    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        if (getChildCount() == 0) {
            return 0;
        }
        View firstChild = getChildAt(0);
        if (firstChild == null) {
            return 0;
        }
        int firstPosition = getPosition(firstChild);
        // getY is negated and truncated. A first child at y = -30.6 contributes 30.
        int y = (int) (-firstChild.getY());
        for (int i = 0; i < firstPosition; i++) {
            if (this.itemHeights.containsKey(Integer.valueOf(i)) && this.itemHeights.get(Integer.valueOf(i)) != null) {
                // Keys with no recorded height add nothing. For example, with a first key of 3, y
                // = -30 and heights 100, 120 and 80, the result is 30 + 300 = 330.
                y += this.itemHeights.get(Integer.valueOf(i)).intValue();
            }
        }
        return y;
    }
}
