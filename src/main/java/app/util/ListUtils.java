/*
 * Copies a half-open index range of a list into a new, independent ArrayList.
 */
package app.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
     public static <T> List<T> copyRange(List<T> list, int fromIndex, int toIndex) {
         List<T> subList = list.subList(fromIndex, toIndex);
         return new ArrayList<>(subList);
     }
}
