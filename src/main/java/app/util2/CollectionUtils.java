/*
 * Static list and collection helpers driven by callbacks: indexed iteration, matching, slicing,
 * filtering, mapping, concatenation, an ordering check and sorting. Most treat a null input as
 * empty and return false, null or a fresh empty list. concatLists and isSorted instead throw on
 * null. The methods are independent of each other.
 */
package app.util2;

import androidx.core.util.Consumer;
import androidx.core.util.Predicate;

import callback.Mapper;
import callback.TwoArgCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CollectionUtils {

    public static <T> void forEachIndexed(List<T> list, TwoArgCallback<T, Integer> callback) {
        if (list == null || list.isEmpty()) {
            return;
        }

        // The index counts from 0 in iteration order, so for [a, b] the callback gets (a, 0) then
        // (b, 1).
        int index = 0;
        for (T item : list) {
            callback.accept(item, index);
            index++;
        }
    }


    public static <T> void forEachItem(List<T> list, Consumer<T> callback) {
        if (list == null || list.isEmpty()) {
            return;
        }
        for (T item : list) {
            callback.accept(item);
        }
    }


    public static <T> boolean anyMatch(Collection<T> collection, Predicate<T> predicate) {
        if (collection == null) return false;
        for (T item : collection) {
            if (predicate.test(item)) {
                return true;
            }
        }
        return false;
    }


    public static <T> List<T> takeFirst(List<T> list, int n) {
        if (list == null) return new ArrayList<>();
        // With n or fewer items the same list object comes back; otherwise the result is a subList
        // view that shares storage with it. A negative n makes subList throw.
        if (list.size() <= n) return list;
        return list.subList(0, n);
    }

    public static <T> T lastOrNull(List<T> list) {
        if (list == null || list.isEmpty()) return null;
        return list.get(list.size() - 1);
    }

    public static <T> List<T> takeLast(List<T> list, int n) {
        if (list == null) return new ArrayList<>();
        if (list.size() <= n) return list;
        // For five items and n = 2 this is subList(3, 5), the last two items.
        return list.subList(list.size() - n, list.size());
    }


    public static <T> List<T> filterList(List<T> list, Predicate<T> predicate) {
        if (list == null) return new ArrayList<>();
        List<T> result = new ArrayList<>();
        for (T item : list) {
            if (predicate.test(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public static <T> T firstMatch(Collection<T> collection, Predicate<T> predicate) {
        if (collection == null) {
            return null;
        }

        for (T item : collection) {
            if (predicate.test(item)) {
                return item;
            }
        }

        return null;
    }

    public static <T> T firstMatchOrDefault(Collection<T> collection, Predicate<T> predicate, T defaultValue) {
        // A match that is itself null cannot be told apart from no match, so both give
        // defaultValue.
        T result = firstMatch(collection, predicate);
        return result != null ? result : defaultValue;
    }


    public static <T, R> List<R> mapList(List<T> list, Mapper<T, R> mapFunction) {
        if (list == null) return new ArrayList<>();
        List<R> result = new ArrayList<>();
        for (T item : list) {
            result.add(mapFunction.apply(item));
        }
        return result;
    }

    /**
     * Each element also acts as the comparator. The scan stops at the first pair where
     * compare(prev, next) is positive, and zero or one element counts as sorted.
     */
    public static <T extends Comparator<T>> boolean isSorted(Iterable<T> iter) {
        Iterator<T> it = iter.iterator();
        if (!it.hasNext()) return true;
        T prev = it.next();
        while (it.hasNext()) {
            T next = it.next();
            if (next.compare(prev, next) > 0) {
                return false;
            }
            prev = next;
        }

        return true;
    }

    public static <T> List<T> concatLists(List<T> list1, List<T> list2) {
        // Copies list1, then appends list2, into a new list, leaving both inputs unchanged. Either
        // being null throws.
        List<T> result = new ArrayList<>(list1);
        result.addAll(list2);
        return result;
    }

    public static <T extends Comparator<T>> void sortList(List<T> list, Comparator<? super T> comparator) {
        if (list != null && !list.isEmpty()) {
            // Sorts in place; a null or empty list is left as it is.
            Collections.sort(list, comparator);
        }
    }

}
