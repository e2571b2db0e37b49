/*
 * Keeps a flat list of single ingredients for the user's own group. Merging unpacks groups into
 * their children and puts them at the front, and splitting removes entries by id. Sorting puts
 * entries newest first and sentinel-id entries last. All three steps work in place on the caller's
 * list, and the comparator reads update times through the shared format field.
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
 * If type is MY type, will invoke this wrapper class
 *
 */
public class MyGroupWrapper implements ISplitAble, IMergeAble, ISortAble {

    /**
     * Entries with this id are sorted after every other entry.
     */
    private static final long UNVALID_ID = -99999L;

    private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private final Comparator comparator = new Comparator<IngredientItem>() {
        @Override
        public int compare(IngredientItem o1, IngredientItem o2) {
            // Sentinel entries go last whatever their time, and two sentinels compare equal.
            if (o1.getId() == UNVALID_ID) {
                return o2.getId() == UNVALID_ID ? 0 : 1;
            } else if (o2.getId() == UNVALID_ID) {
                return -1;
            }

            // A merged entry is dated by its last child, which needs at least one child.
            String o1_time = o1 instanceof MergeIngredientItem ? o1.getItems().get(o1.getItems().size() - 1).getLastUpdateTime() : o1.getLastUpdateTime();
            String o2_time = o2 instanceof MergeIngredientItem ? o2.getItems().get(o2.getItems().size() - 1).getLastUpdateTime() : o2.getLastUpdateTime();
            try {
                Date o1_date = format.parse(o1_time);
                Date o2_date = format.parse(o2_time);
                // Newest first: if o1 is five seconds later than o2, Long.compare(earlier, later)
                // returns -1 and o1 goes first; unparsable times are logged and compare equal.
                return Long.compare(o2_date.getTime(), o1_date.getTime());
            } catch (ParseException e) {
                LogUtils.TGIE("ParseException " + e.toString());
            }

            return 0;
        }
    };

    /**
     * The items wait to merge
     */
    private List<IngredientItem> items;

    public MyGroupWrapper(List<IngredientItem> items) {
        this.items = items;
    }

    @Override
    public void onSplit(IngredientItem ingredientItem) {
        if (ingredientItem instanceof MergeIngredientItem) {
            onSplit((MergeIngredientItem) ingredientItem);
            return;
        }
        // An item held directly is removed once; otherwise every entry with the same id is
        // removed, walking backwards so each removal leaves unvisited indexes intact.
        if (items.contains(ingredientItem)) {
            items.remove(ingredientItem);
        } else {
            for (int i = items.size() - 1; i >= 0; i--) {
                if (items.get(i).getId() == ingredientItem.getId()) {
                    items.remove(i);
                }
            }
        }
    }

    @Override
    public void onSplit(MergeIngredientItem mergeIngredientItem) {
        // Each list entry is removed if its id matches any child of the group; the break stops
        // comparing, because index i no longer refers to the same entry.
        for (int i = items.size() - 1; i >= 0; i--) {
            for (IngredientItem item : mergeIngredientItem.getItems()) {
                if (items.get(i).getId() == item.getId()) {
                    items.remove(i);
                    break;
                }
            }
        }
    }

    @Override
    public void onMerge(IngredientItem ingredientItem) {
        if (ingredientItem instanceof MergeIngredientItem) {
            onMerge((MergeIngredientItem) ingredientItem);
        } else {
            // New single items go to the front, ahead of older ones.
            items.add(0, ingredientItem);
        }
    }

    @Override
    public void onMerge(MergeIngredientItem mergeIngredientItem) {
        // Each child goes to index 0 in turn, which reverses their order: children a, b, c end up
        // as c, b, a at the front.
        for (IngredientItem item : mergeIngredientItem.getItems()) {
            items.add(0, item);
        }
    }

    @Override
    public void onSort() {
        // Lists of up to two entries keep their insertion order and are not sorted.
        if (items.size() < 3) {
            return;
        }
        items.sort(comparator);
    }
}
