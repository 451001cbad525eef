package core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times for messages and logs.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** Formats a time in milliseconds with the given SimpleDateFormat pattern. */
    public static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
