/*
 * Pairs a cache key with a long timestamp, both set in the constructor and also writable through
 * the public fields.
 */
package app.recipe;

public class CacheEntry {
    public String key;
    public long timestamp;

    public CacheEntry(String key, long timestamp) {
        this.key = key;
        this.timestamp = timestamp;
    }

    public String getKey() {
        return key;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
