/*
 * Sorts a caller-owned list of ticked entries in place, newest first, by last-update time. A
 * merged entry takes its time from its last child. When parsing fails, the two entries compare
 * equal.
 */
package com.velronex.companion.activity.shoppinglist.mvp.data.control;

import com.velronex.companion.activity.shoppinglist.mvp.data.entity.IngredientItem;
import com.velronex.companion.activity.shoppinglist.mvp.data.entity.MergeIngredientItem;
import com.dalrodor.library.util.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Ticked sort wrapper
 *
 */
public class TickedSortWrapper implements ISortAble {

    /**
     * Times must follow this pattern down to the second; text that fails to parse is logged and
     * compares as 0.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private final Comparator comparator = new Comparator<IngredientItem>() {
        @Override
        public int compare(IngredientItem o1, IngredientItem o2) {
            // Reading the last child needs a merged entry to hold at least one child.
            String o1_time = o1 instanceof MergeIngredientItem ? o1.getItems().get(o1.getItems().size() - 1).getLastUpdateTime() : o1.getLastUpdateTime();
            String o2_time = o2 instanceof MergeIngredientItem ? o2.getItems().get(o2.getItems().size() - 1).getLastUpdateTime() : o2.getLastUpdateTime();
            try {
                Date o1_date = format.parse(o1_time);
                Date o2_date = format.parse(o2_time);
                if (o1_date.getTime() - o2_date.getTime() == 0) {
                    return 0;
                }
                // A positive difference means o1 is later, so it goes first: 10:00:05 against
                // 10:00:00 gives 5000 ms and returns -1.
                return o1_date.getTime() - o2_date.getTime() > 0 ? -1 : 1;
            } catch (ParseException e) {
                LogUtils.TGIE("ParseException " + e.toString());
            }

            return 0;
        }
    };

    private List<IngredientItem> items;

    /**
     * Keeps the caller's list itself, so onSort reorders that list in place.
     */
    public TickedSortWrapper(List<IngredientItem> items) {
        this.items = items;
    }

    @Override
    public void onSort() {
        // Lists with fewer than two entries are already in order.
        if (items.size() < 2) {
            return;
        }
        items.sort(comparator);
    }
}
