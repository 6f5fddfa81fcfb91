/*
 * Defines numeric constants for the seven weekdays, numbered 1 for Monday through 7 for Sunday,
 * along with an array listing them in that order and an array for names. The values are assigned
 * only when _process_globals runs. Until then each constant reads 0 and both arrays are null, so
 * callers rely on that initialization having happened first.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class daysofweek {
    /**
     * Shared instance holding the module reference fields, all of which start as null.
     */
    private static daysofweek mostCurrent = new daysofweek();

    public Common commonLibrary = null;
    public dateutils dateUtils = null;
    public main mainModule = null;
    public intenthelper intentHelper = null;
    public starter starterModule = null;
    public product productModule = null;
    public bizstable bizStable = null;
    public categories categoriesModule = null;
    public cookposts cookPosts = null;
    public datehelper dateHelper = null;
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

    public static int monday = 0;
    public static int tuesday = 0;
    public static int wednesday = 0;
    public static int thursday = 0;
    public static int friday = 0;
    public static int saturday = 0;
    public static int sunday = 0;
    /**
     * Filled Monday first, so dayNumbers[i] equals i + 1, for example dayNumbers[6] is 7 for
     * Sunday.
     */
    public static int[] dayNumbers = null;
    /**
     * Set to an empty array by _process_globals, so its length is 0, not 7.
     */
    public static String[] dayNames = null;

    /**
     * A code module has no object instance, so this always throws.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Assigns the constants before building dayNumbers from them. Building the array first would
     * copy the initial zeros into every slot.
     */
    public static String _process_globals() throws Exception {
        monday = 1;
        tuesday = 2;
        wednesday = 3;
        thursday = 4;
        friday = 5;
        saturday = 6;
        sunday = 7;
        int[] numbers = new int[7];
        // The array is stored in dayNumbers before it is filled. The numbers[0] write and the
        // dayNumbers[1] to [6] writes all go into the same array object.
        dayNumbers = numbers;
        numbers[0] = monday;
        dayNumbers[1] = tuesday;
        dayNumbers[2] = wednesday;
        dayNumbers[3] = thursday;
        dayNumbers[4] = friday;
        dayNumbers[5] = saturday;
        dayNumbers[6] = sunday;
        dayNames = new String[]{};
        return "";
    }
}
