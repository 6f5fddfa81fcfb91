/*
 * Turns timestamps into user-facing day labels and computes a timestamp for a given clock time on
 * the next day. It builds on the dateutils helpers and the platform's DateTime keywords. Both
 * methods read the current clock on each call and keep no state of their own; the module reference
 * fields start as null.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;

import b4a.example.dateutils;

public class datehelper {
    /**
     * Single shared instance that holds the module reference fields. The date calls below go to
     * dateutils statically, so their results do not depend on those fields being set.
     */
    private static datehelper mostCurrent = new datehelper();

    public Common commonLibrary = null;
    public dateutils dateUtils = null;
    public main mainModule = null;
    public intenthelper intentHelper = null;
    public starter starterModule = null;
    public product productModule = null;
    public bizstable bizStable = null;
    public categories categoriesModule = null;
    public cookposts cookPosts = null;
    public daysofweek daysOfWeek = null;
    public ddgviewhelper ddgViewHelper = null;
    public driverordermenu driverOrderMenu = null;
    public grocerysections grocerySections = null;
    public httpjobresultcodes httpJobResultCodes = null;
    public itemstable itemsTable = null;
    public kvskeys kvsKeys = null;
    public lightthemedialog lightThemeDialog = null;
    public mainmenu mainMenu = null;
    public mateordermenu mateOrderMenu = null;
    public mdlglobals mdlGlobals = null;
    public mdlsecurity mdlSecurity = null;
    public mealitemstable mealItemsTable = null;
    public orderhelper orderHelper = null;
    public orderitemstable orderItemsTable = null;
    public orderitemstatuses orderItemStatuses = null;
    public orderstable ordersTable = null;
    public orderstatuses orderStatuses = null;
    public ordertypes orderTypes = null;
    public overviewcolors overviewColors = null;
    public pageids pageIds = null;
    public paymentmethods paymentMethods = null;
    public sethelper setHelper = null;
    public starthourhelper startHourHelper = null;
    public statuses statuses = null;
    public stringhelper stringHelper = null;
    public svcflp svcFlp = null;
    public svclog svcLog = null;
    public timehelper timeHelper = null;
    public userstable usersTable = null;
    public usertypes userTypes = null;
    public b4xcollections b4xCollections = null;
    public b4xpages b4xPages = null;
    public xuiviewsutils xuiViewsUtils = null;
    public httputils2service httpUtils2Service = null;

    /**
     * A code module has no object instance, so asking for one always throws.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Sets no globals and returns an empty string.
     */
    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Returns Today when ms falls on the current calendar day and Tomorrow when it falls on the
     * same day as now plus 24 hours. Otherwise it returns the full weekday name, a space, then the
     * two-digit month and day.
     */
    public static String relativeDayLabel(BA ba, long ms) throws Exception {
        dateutils _dateutils = mostCurrent.dateUtils;
        DateTime dateTime = Common.DateTime;
        if (dateutils._issameday(ba, ms, DateTime.getNow())) {
            return "Today";
        }
        dateutils _dateutils2 = mostCurrent.dateUtils;
        DateTime dateTime2 = Common.DateTime;
        // The clock is read again here, so the Tomorrow check uses a fresh value rather than the
        // one from the Today check.
        long now = DateTime.getNow();
        DateTime dateTime3 = Common.DateTime;
        // one day in milliseconds
        if (dateutils._issameday(ba, ms, now + 86400000L)) {
            // The comparison is by calendar day. At 23:59, a timestamp two minutes later already
            // counts as Tomorrow, because now plus one day is 23:59 on that same next day.
            return "Tomorrow";
        }
        DateTime dateTime4 = Common.DateTime;
        // This sets the shared DateTime date format, which stays in effect for any later
        // DateTime.Date call elsewhere in the app.
        DateTime.setDateFormat("EEEE MM-dd");
        DateTime dateTime5 = Common.DateTime;
        return DateTime.Date(ms);
    }

    /**
     * Builds today's year, month and day with the given hour and minute and zero seconds, then
     * adds one day. Called at 23:30 with 7 and 15, it returns 07:15 on the next calendar day, even
     * though that is under eight hours away.
     */
    public static long tomorrowAtTime(BA ba, int hour, int minute) throws Exception {
        long base;
        dateutils _dateutils = mostCurrent.dateUtils;
        DateTime dateTime = Common.DateTime;
        DateTime dateTime2 = Common.DateTime;
        int GetYear = DateTime.GetYear(DateTime.getNow());
        DateTime dateTime3 = Common.DateTime;
        DateTime dateTime4 = Common.DateTime;
        int GetMonth = DateTime.GetMonth(DateTime.getNow());
        DateTime dateTime5 = Common.DateTime;
        DateTime dateTime6 = Common.DateTime;
        base = dateutils._setdateandtime(ba, GetYear, GetMonth, DateTime.GetDayOfMonth(DateTime.getNow()), hour, minute, 0);
        // A one-day period object is added instead of 86400000 ms, which leaves the day arithmetic
        // to dateutils.
        dateutils._period _period = new dateutils._period();
        _period.Initialize();
        _period.Days = 1;
        dateutils _dateutils2 = mostCurrent.dateUtils;
        return dateutils._addperiod(ba, base, _period);
    }
}
