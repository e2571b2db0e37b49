/*
 * Orders a group's item list in place from newest to oldest operation time. Each entry's time is
 * its local operation time when that is non-empty, otherwise its last update time, and a merge
 * group is timed by its last member. Strings are parsed with the shared yyyy-MM-dd HH:mm:ss
 * formatter, and entries whose time is missing or unparseable go to the end.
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

/**
 * 時間排序 由新到舊
 */
public class DateSorter {

    public List<IngredientItem> items;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public DateSorter(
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

    /**
     * Returns null for an empty string or a parse failure, which is logged, so the comparator can
     * move such entries to the end instead of failing.
     */
    private Date parseSortTime(String time) {
        if (TextUtils.isEmpty(time)) return null;
        try {
            return dateFormat.parse(time);
        } catch (ParseException exception) {
            Logger.log("ParseException " + exception.toString());
            return null;
        }
    }

    public void sortByDate() {
        if (items.size() < 2) return;
        items.sort(dateComparator);
    }

    public final Comparator<IngredientItem> dateComparator = new Comparator<IngredientItem>() {
        @Override
        public int compare(IngredientItem o1, IngredientItem o2) {
            // For a merge group the last member's time is used, so a group passed here must hold
            // at least one member.
            String o1Time = (o1 instanceof MergeIngredientItem) ? getSortTime(o1.getItems().get(o1.getItems().size() - 1)) : getSortTime(o1);
            String o2Time = (o2 instanceof MergeIngredientItem) ? getSortTime(o2.getItems().get(o2.getItems().size() - 1)) : getSortTime(o2);

            Date o1Date = parseSortTime(o1Time);
            Date o2Date = parseSortTime(o2Time);
            // An empty or unparseable time sorts after every parseable one.
            if (o1Date == null || o2Date == null) {
                if (o1Date == o2Date) return 0;
                return o1Date == null ? 1 : -1;
            }

            //        return -1 = 第一項排在第二項前面
            if ((o1Date.getTime() - o2Date.getTime()) == 0) return 0;
            // A positive difference means o1 is newer, so -1 places it first; with times of 10 and
            // 4 ms, the entry at 10 sorts ahead.
            return (o1Date.getTime() - o2Date.getTime()) > 0 ? -1 : 1;
        }
    };

}
