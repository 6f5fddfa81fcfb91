// Stand-in for the B4A runtime's DateTime keyword: ticks (ms since 1970) and their formats.
package anywheresoftware.b4a.keywords;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Formats and parses with a new SimpleDateFormat on each call, using the last patterns set, and
 * reads fields from a Calendar in the default zone; an offset of 19800000 ms gives 5.5 hours.
 */
public class DateTime {
    public static final long TicksPerHour = 3600000L;
    public static final long TicksPerDay = 86400000L;

    private static String dateFormat = "MM/dd/yyyy";
    private static String timeFormat = "HH:mm:ss";

    public static long getNow() {
        return System.currentTimeMillis();
    }

    public static void setDateFormat(String format) {
        dateFormat = format;
    }

    public static void setTimeFormat(String format) {
        timeFormat = format;
    }

    public static String Date(long ticks) {
        return new SimpleDateFormat(dateFormat).format(new java.util.Date(ticks));
    }

    public static String Time(long ticks) {
        return new SimpleDateFormat(timeFormat).format(new java.util.Date(ticks));
    }

    public static long DateParse(String date) throws ParseException {
        return new SimpleDateFormat(dateFormat).parse(date).getTime();
    }

    private static Calendar at(long ticks) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c;
    }

    public static int GetYear(long ticks) {
        return at(ticks).get(Calendar.YEAR);
    }

    /** 1 = January. */
    public static int GetMonth(long ticks) {
        return at(ticks).get(Calendar.MONTH) + 1;
    }

    public static int GetDayOfMonth(long ticks) {
        return at(ticks).get(Calendar.DAY_OF_MONTH);
    }

    /** 1 = Sunday. */
    public static int GetDayOfWeek(long ticks) {
        return at(ticks).get(Calendar.DAY_OF_WEEK);
    }

    /** The default time zone's offset from UTC at that moment, in hours. */
    public static double GetTimeZoneOffsetAt(long ticks) {
        return TimeZone.getDefault().getOffset(ticks) / (double) TicksPerHour;
    }
}
