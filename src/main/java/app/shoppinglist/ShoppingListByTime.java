/*
 * Keeps a group's item list as a flat list ordered by time: merge groups are not stored, and their
 * members are added and removed one by one. New entries go to the front, and sortByTime orders
 * entries newest first by local operation time, falling back to last update time. Removal matches
 * by object equality first and falls back to comparing ids.
 */
package app.shoppinglist;

import android.text.TextUtils;

import com.velronex.companion.entity.shoppinglist.BaseListGroup;
import com.velronex.companion.entity.shoppinglist.IngredientItem;
import com.velronex.companion.entity.shoppinglist.MergeIngredientItem;

import app.util.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class ShoppingListByTime {

    public List<IngredientItem> items;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public ShoppingListByTime(
            BaseListGroup magazine
    ) {
        this.items = magazine.getItems();
    }

    public final String getSortTime(IngredientItem item) {
        String onlineOperationTime = item.getLastUpdateTime();
        String localOperationTime = item.getLocalOperationTime();
        if (!TextUtils.isEmpty(localOperationTime)) {
            return localOperationTime;
        } else {
            return onlineOperationTime;
        }
    }

    public void addItem(IngredientItem item) {

        if (item instanceof MergeIngredientItem) {
            addAllItems((MergeIngredientItem) item);
        } else {
            items.add(0, item);
        }
        
    }

    /**
     * Each member is inserted at index 0, so the members end up reversed: members a, b, c leave
     * the list starting c, b, a.
     */
    public void addAllItems(MergeIngredientItem item) {
        for (IngredientItem ingredientItem : item.getItems()) {
            items.add(0, ingredientItem);
        }
    }

    //    依 localOperationTime（無則 lastUpdateTime）由新到舊排序
    public void sortByTime() {
        // Lists with fewer than two entries are left as they are.
        if (items.size() < 2) return;
        items.sort(timeComparator);
    }

    public void removeItem(IngredientItem item) {
        if (item instanceof MergeIngredientItem) {
            removeAllItems((MergeIngredientItem) item);
        } else {
            // When equals finds no match, every entry with the same id is removed, scanning
            // backwards so removals do not skip positions.
            if (items.contains(item)) {
                items.remove(item);
            } else {
                for (int i = items.size() - 1; i >= 0; i--) {
                    IngredientItem targetItem = items.get(i);
                    if (targetItem.getId() == item.getId()) {
                        items.remove(i);
                    }
                }
            }
        }
    }

    public void removeAllItems(MergeIngredientItem item) {
        // Drops each list entry whose id matches any member of the group; the break is needed
        // because after a removal items.get(i) would name a different entry or lie past the end.
        for (int i = items.size() - 1; i >= 0; i--) {
            for (IngredientItem selectItem : item.getItems()) {
                 IngredientItem targetItem = items.get(i);
                 if (targetItem.getId() == selectItem.getId()) {
                     items.remove(i);
                     break;
                 }
             }

        }
    }

    public final Comparator<IngredientItem> timeComparator = new Comparator<IngredientItem>() {
        @Override
        public int compare(IngredientItem o1, IngredientItem o2) {
            // An entry with id -99999 sorts after all others.
            if(o1.getId() == -99999L){
                return o2.getId() == -99999L ? 0 : 1;
            }
            if(o2.getId() == -99999L){
                return -1;
            }

            // A merge group is timed by its last member and must not be empty.
            String o1Time = (o1 instanceof MergeIngredientItem) ? getSortTime(o1.getItems().get(o1.getItems().size()-1)) : getSortTime(o1);
            String o2Time = (o2 instanceof MergeIngredientItem) ? getSortTime(o2.getItems().get(o2.getItems().size()-1)) : getSortTime(o2);

            Date o1Date;
            Date o2Date;
            // If either time fails to parse, the failure is logged and the pair compares as equal.
            try {
                o1Date = dateFormat.parse(o1Time);
                o2Date = dateFormat.parse(o2Time);
            } catch (ParseException exception) {
                Logger.log("ParseException " + exception.toString());
                return 0;
            }

            // return -1 = 第一項排在第二項前面
            if ((o1Date.getTime() - o2Date.getTime()) == 0) return 0;
            // A later time gives a positive difference and -1, so the newer entry comes first.
            return (o1Date.getTime() - o2Date.getTime()) > 0 ? -1 : 1;

        }
    };

}
