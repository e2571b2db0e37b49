package com.velronex.companion.widget.layoutmanager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;

/**
 * Keeps a map from each child's i0 key to its last seen height, so v can sum the heights of
 * children that are no longer attached.
 */
public class CustomLinearLayoutManager extends LinearLayoutManager {
    public CustomLinearLayoutManager(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
    }

    public HashMap<Integer, Integer> itemHeights = new HashMap<>();

    // Remembers the height of each attached child, keyed by its position.
    @Override
    public void Z0(RecyclerView.z_2 state) {
        super.Z0(state);
        int count = K();
        for (int i = 0; i < count; i++) {
            View child = J(i);
            if (child != null) {
                // Entries are only added or overwritten, never removed. A height stays until the
                // same key is seen again.
                this.itemHeights.put(Integer.valueOf(i0(child)), Integer.valueOf(child.getHeight()));
            }
        }
    }

    // Offset of the first child plus the remembered heights of all items before it.
    @Override
    public int v(RecyclerView.z_2 state) {
        if (K() == 0) {
            return 0;
        }
        View firstChild = J(0);
        if (firstChild == null) {
            return 0;
        }
        int firstPosition = i0(firstChild);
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
