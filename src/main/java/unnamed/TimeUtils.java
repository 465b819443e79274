/*
 * Display forms of times.
 */
package unnamed;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimeUtils {

    private TimeUtils() {
    }

    /**
     * Formats a "yyyy-MM-dd HH:mm" time as the default locale's short date and time; a time that
     * does not parse is returned as it came.
     */
    public static String formatTime(String time) {
        try {
            SimpleDateFormat parser = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
            return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(parser.parse(time));
        } catch (ParseException e) {
            return time;
        }
    }
}
