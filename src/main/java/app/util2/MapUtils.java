package app.util2;

import java.util.Map;
import java.util.function.BiConsumer;

/**
 * Walks the entries of a map into a two-argument action.
 */
public class MapUtils {

    public static <K, V> void forEach(Map<K, V> map, BiConsumer<? super K, ? super V> action) {
        if (map == null) {
            return;
        }
        for (Map.Entry<K, V> entry : map.entrySet()) {
            action.accept(entry.getKey(), entry.getValue());
        }
    }

    public static <K, V> void forEachEntry(Map<K, V> map, BiConsumer<? super K, ? super V> action) {
        forEach(map, action);
    }

    /**
     * Hands every entry of source to target, e.g. the put of another map.
     */
    public static <K, V> void copyEntries(Map<K, V> source, BiConsumer<? super K, ? super V> target) {
        forEach(source, target);
    }
}
