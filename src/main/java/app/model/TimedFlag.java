/*
 * Holds an enabled flag paired with a millisecond time value, both given at construction.
 */
package app.model;

public class TimedFlag {
    public boolean enabled;
    public long timeMillis;

    public TimedFlag(boolean enabled, long timeMillis) {
        this.enabled = enabled;
        this.timeMillis = timeMillis;
    }
}
