/*
 * Holds a code module's process-wide state: a single private instance, public fields for the
 * shared library and other modules, and twenty-three static strings. The strings start empty and
 * are filled only when _process_globals runs, which assigns each one from main.decodeString with
 * its own integer argument. Code that reads a string before that call gets the empty initial
 * value. getObject refuses to return an instance, so callers reach the module through its static
 * members.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class driverordermenu {
    /**
     * Created when the class loads; being private and never returned by getObject, it is reachable
     * only from inside this class.
     */
    private static driverordermenu mostCurrent = new driverordermenu();

    public static Object getObject() {
        // Throws on every call, so a caller asking for the module as an object fails with a
        // RuntimeException instead of receiving null.
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Instance fields, one per module or library type, each initialised to null; because they are
     * not static, they are reached through an instance such as mostCurrent rather than through the
     * class.
     */
    public Common commonLibrary = null;
    public dateutils dateUtils = null;
    public main mainModule = null;
    public intenthelper intentHelper = null;
    public starter starterModule = null;
    public product productModule = null;
    public bizstable bizStableModule = null;
    public categories categoriesModule = null;
    public cookposts cookPostsModule = null;
    public datehelper dateHelper = null;
    public daysofweek daysOfWeekModule = null;
    public ddgviewhelper ddgViewHelper = null;
    public grocerysections grocerySectionsModule = null;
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
    public b4xcollections b4xCollectionsLib = null;
    public b4xpages b4xPagesLib = null;
    public xuiviewsutils xuiViewsUtils = null;
    public httputils2service httpUtils2Service = null;

    /**
     * Static strings shared by callers of this module; each keeps its empty initial value until
     * _process_globals replaces it.
     */
    public static String decodedText01 = "";
    public static String decodedText02 = "";
    public static String decodedText03 = "";
    public static String decodedText04 = "";
    public static String decodedText05 = "";
    public static String decodedText06 = "";
    public static String decodedText07 = "";
    public static String decodedText08 = "";
    public static String decodedText09 = "";
    public static String decodedText10 = "";
    /**
     * _complete follows the same pattern as its neighbours and is assigned between decodedText10
     * and decodedText11.
     */
    public static String _complete = "";
    public static String decodedText11 = "";
    public static String decodedText12 = "";
    public static String decodedText13 = "";
    public static String decodedText14 = "";
    public static String decodedText15 = "";
    public static String decodedText16 = "";
    public static String decodedText17 = "";
    public static String decodedText18 = "";
    public static String decodedText19 = "";
    public static String decodedText20 = "";
    public static String decodedText21 = "";
    public static String decodedText22 = "";
    /**
     * Assigns the strings in declaration order, each from main.decodeString with an empty byte
     * array and a distinct integer. If any call throws, the exception propagates and the strings
     * after it keep their previous values. A repeat call overwrites every value again.
     */
    public static String _process_globals() throws Exception {
        decodedText01 = main.decodeString(new byte[]{}, 594660);
        decodedText02 = main.decodeString(new byte[]{}, 67964);
        decodedText03 = main.decodeString(new byte[]{}, 633529);
        decodedText04 = main.decodeString(new byte[]{}, 447059);
        decodedText05 = main.decodeString(new byte[]{}, 685138);
        decodedText06 = main.decodeString(new byte[]{}, 403221);
        decodedText07 = main.decodeString(new byte[]{}, 729273);
        decodedText08 = main.decodeString(new byte[]{}, 38972);
        decodedText09 = main.decodeString(new byte[]{}, 906769);
        decodedText10 = main.decodeString(new byte[]{}, 388547);
        _complete = main.decodeString(new byte[]{}, 822988);
        decodedText11 = main.decodeString(new byte[]{}, 519885);
        decodedText12 = main.decodeString(new byte[]{}, 627934);
        decodedText13 = main.decodeString(new byte[]{}, 262773);
        decodedText14 = main.decodeString(new byte[]{}, 635419);
        decodedText15 = main.decodeString(new byte[]{}, 4166);
        decodedText16 = main.decodeString(new byte[]{}, 110139);
        decodedText17 = main.decodeString(new byte[]{}, 727978);
        decodedText18 = main.decodeString(new byte[]{}, 239865);
        decodedText19 = main.decodeString(new byte[]{}, 726618);
        decodedText20 = main.decodeString(new byte[]{}, 792190);
        decodedText21 = main.decodeString(new byte[]{}, 296601);
        decodedText22 = main.decodeString(new byte[]{}, 345733);
        // The result is always an empty string; the useful effect is the static assignments above.
        return "";
    }
}
