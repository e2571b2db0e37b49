/*
 * Pairs a count with an enabled flag and a millisecond time. The flag-and-time constructor starts
 * the count at one.
 */
package app.model;

public class TimedCounter {
    public int count;

    public boolean enabled;
    public long timeMillis;

    public TimedCounter(int count) {
        this.count = count;
    }

    public TimedCounter(boolean enabled, long timeMillis) {
        this.count = 1;
        this.enabled = enabled;
        this.timeMillis = timeMillis;
    }
}
