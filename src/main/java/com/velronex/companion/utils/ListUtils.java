package com.velronex.companion.utils;

import com.velronex.companion.entity.WeeklyPlannerEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Predicate;

/**
 * Small list helpers. A null list counts as empty.
 */
public class ListUtils {

    /**
     * True when any element matches.
     */
    public static <T> boolean find(Collection<T> list, Predicate<T> predicate) {
        return findOne(list, predicate) != null;
    }

    /**
     * The first element that matches, or null.
     */
    public static <T> T findOne(Collection<T> list, Predicate<T> predicate) {
        if (list == null) {
            return null;
        }
        for (T t : list) {
            if (predicate.test(t)) {
                return t;
            }
        }
        return null;
    }

    /**
     * A new list of the first count elements, or of all of them when there are fewer.
     */
    public static <T> List<T> findFirst(List<T> list, int count) {
        if (list == null || count <= 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(0, Math.min(count, list.size())));
    }

    /**
     * A new list of the last count elements, or of all of them when there are fewer.
     */
    public static <T> List<T> findLast(List<T> list, int count) {
        if (list == null || count <= 0) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList(Math.max(0, list.size() - count), list.size()));
    }

    /**
     * The last element, or null for an empty list.
     */
    public static <T> T findLast(List<T> list) {
        if (list == null || list.isEmpty()) {
            return null;
        }
        return list.get(list.size() - 1);
    }

    /**
     * Applies the action to every element, in place.
     */
    public static <T> void entityConvert(List<T> list, Consumer<T> action) {
        if (list == null) {
            return;
        }
        for (T t : list) {
            action.accept(t);
        }
    }

    /**
     * Applies the action to every element with its position, in place.
     */
    public static <T> void entityConvert(List<T> list, BiConsumer<T, Integer> action) {
        if (list == null) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            action.accept(list.get(i), i);
        }
    }

    /**
     * A new list of each element mapped.
     */
    public static <T, R> List<R> flatMap(List<T> list, Function<T, R> mapper) {
        List<R> result = new ArrayList<>();
        if (list != null) {
            for (T t : list) {
                result.add(mapper.apply(t));
            }
        }
        return result;
    }

    /**
     * Sorts the list in place.
     */
    public static <T> void reOrder(List<T> list, Comparator<T> comparator) {
        if (list != null) {
            Collections.sort(list, comparator);
        }
    }

    /**
     * True when the planner entries stand in the order of their indexes.
     */
    public static boolean isOrdered(List<WeeklyPlannerEntity> list) {
        if (list == null) {
            return true;
        }
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i - 1).getIndex() > list.get(i).getIndex()) {
                return false;
            }
        }
        return true;
    }
}
