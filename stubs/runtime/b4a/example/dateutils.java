// Stand-in for the B4X library DateUtils (code module b4a.example.dateutils), on java.util.Calendar.
package b4a.example;

import anywheresoftware.b4a.BA;

import java.util.Calendar;

/**
 * Only three of the library's functions are here; PeriodBetween and NumberOfDaysInMonth, for
 * example, are absent in this stub.
 */
public class dateutils {
    public static String _process_globals() throws Exception {
        return "";
    }

    /** True if both ticks fall on the same calendar day. */
    public static boolean _issameday(BA _ba, long _ticks1, long _ticks2) throws Exception {
        Calendar c1 = Calendar.getInstance();
        c1.setTimeInMillis(_ticks1);
        Calendar c2 = Calendar.getInstance();
        c2.setTimeInMillis(_ticks2);
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /** Ticks of the given local date and time (month 1 = January). */
    public static long _setdateandtime(BA _ba, int _year, int _month, int _day, int _hour, int _minute, int _second) throws Exception {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(_year, _month - 1, _day, _hour, _minute, _second);
        return c.getTimeInMillis();
    }

    /** Adds the period by the calendar (so a day is a calendar day, also across DST changes). */
    public static long _addperiod(BA _ba, long _ticks, _period _p) throws Exception {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(_ticks);
        c.add(Calendar.YEAR, _p.Years);
        c.add(Calendar.MONTH, _p.Months);
        c.add(Calendar.DAY_OF_MONTH, _p.Days);
        c.add(Calendar.HOUR_OF_DAY, _p.Hours);
        c.add(Calendar.MINUTE, _p.Minutes);
        c.add(Calendar.SECOND, _p.Seconds);
        return c.getTimeInMillis();
    }

    public static class _period {
        public boolean IsInitialized;
        public int Years;
        public int Months;
        public int Days;
        public int Hours;
        public int Minutes;
        public int Seconds;

        public void Initialize() {
            IsInitialized = true;
            Years = 0;
            Months = 0;
            Days = 0;
            Hours = 0;
            Minutes = 0;
            Seconds = 0;
        }

        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
}
