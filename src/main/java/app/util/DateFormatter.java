package app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date strings: formatting the current time or a timestamp with a pattern, and parsing and
 * reformatting date strings. Server dates come as ISO-8601 ("2024-05-01T10:00:00.000Z").
 */
public class DateFormatter {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String[] SERVER_PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss", DEFAULT_PATTERN};

    /** The current time in DEFAULT_PATTERN. */
    public static String now() {
        return formatNow(DEFAULT_PATTERN);
    }

    public static String formatNow(String pattern) {
        return format(System.currentTimeMillis(), pattern);
    }

    public static String getCurrentTime(String pattern) {
        return formatNow(pattern);
    }

    public static String format(long millis, String pattern) {
        return dateFormat(pattern).format(new Date(millis));
    }

    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    /**
     * A pattern (no digits) gives the current time in it; a server date string is given back in
     * DEFAULT_PATTERN, or unchanged when it can't be read.
     */
    public static String format(String value) {
        if (!value.matches(".*\\d.*")) {
            return formatNow(value);
        }
        for (String pattern : SERVER_PATTERNS) {
            try {
                return format(parseToMillis(value, pattern), DEFAULT_PATTERN);
            } catch (IllegalArgumentException e) {
                // try the next pattern
            }
        }
        return value;
    }

    /** Reads value with fromPattern and writes it with toPattern; an unreadable value comes back unchanged. */
    public static String reformat(String value, String fromPattern, String toPattern) {
        if (value == null) {
            return null;
        }
        try {
            return format(parseToMillis(value, fromPattern), toPattern);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    public static String formatDate(String value, String fromPattern, String toPattern) {
        return reformat(value, fromPattern, toPattern);
    }

    /** @throws IllegalArgumentException when value does not match pattern */
    public static long parseToMillis(String value, String pattern) {
        try {
            return dateFormat(pattern).parse(value).getTime();
        } catch (ParseException | NullPointerException e) {
            throw new IllegalArgumentException("Unparseable date: " + value, e);
        }
    }

    /** A pattern ending in a literal Z is read and written as UTC, as the server means it. */
    private static SimpleDateFormat dateFormat(String pattern) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        if (pattern.endsWith("'Z'")) {
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        }
        return dateFormat;
    }

    public static long toMillis(String value, String pattern) {
        return parseToMillis(value, pattern);
    }

    /** Milliseconds from now until date (negative once past), or -1 without a date. */
    public static long toMillis(Date date) {
        return date == null ? -1 : date.getTime() - System.currentTimeMillis();
    }
}
