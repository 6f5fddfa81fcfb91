/*
 * Holds sixteen grocery section ids as static ints, plus a static array of section names. All of
 * them are set only by _process_globals, which gives each section the number in its name and makes
 * the names array empty. Until that call, every id reads 0 and the names array is null. The
 * instance fields are typed references to the app's other modules, and nothing here assigns them,
 * so they stay null. getObject cannot be used to get an instance.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class grocerysections {
    /**
     * Always throws a RuntimeException, so code must use the static fields directly rather than
     * going through an object.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * A single instance is created when the class loads, and its module reference fields all keep
     * their null defaults.
     */
    private static grocerysections mostCurrent = new grocerysections();

    /**
     * Each id starts at 0, so code that reads the ids before _process_globals gets 0 for every
     * section and cannot tell the sections apart.
     */
    public static int grocerySection1 = 0;

    public static int grocerySection2 = 0;

    public static int grocerySection3 = 0;

    public static int grocerySection4 = 0;

    public static int grocerySection5 = 0;

    public static int grocerySection6 = 0;

    public static int grocerySection7 = 0;

    public static int grocerySection8 = 0;

    public static int grocerySection9 = 0;

    public static int grocerySection10 = 0;

    public static int grocerySection11 = 0;

    public static int grocerySection12 = 0;

    public static int grocerySection13 = 0;

    public static int grocerySection14 = 0;

    public static int grocerySection15 = 0;

    public static int grocerySection16 = 0;

    public static String[] grocerySectionNames = null;
    public Common __c = null;
    public dateutils dateUtils = null;
    public main mainPage = null;
    public intenthelper intentHelper = null;
    public starter starterPage = null;
    public product productItem = null;
    public bizstable bizStable = null;
    public categories categories = null;
    public cookposts cookPosts = null;
    public datehelper dateHelper = null;
    public daysofweek daysOfWeek = null;
    public ddgviewhelper ddgViewHelper = null;
    public driverordermenu driverOrderMenu = null;
    public httpjobresultcodes httpJobResultCodes = null;
    public itemstable itemsTable = null;
    public kvskeys keyValueKeys = null;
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
    public statuses statusesTable = null;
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

    public grocerysections() {
    }

    /**
     * Gives each field the number in its own name, for example grocerySection1 = 1 and
     * grocerySection16 = 16. The sixteen ids are therefore distinct, running from 1 to 16. It
     * returns an empty string, and each call also replaces grocerySectionNames with a new empty
     * array.
     */
    public static String _process_globals() throws Exception {
        grocerySection1 = (int) (1);
        grocerySection2 = (int) (2);
        grocerySection3 = (int) (3);
        grocerySection4 = (int) (4);
        grocerySection5 = (int) (5);
        grocerySection6 = (int) (6);
        grocerySection7 = (int) (7);
        grocerySection8 = (int) (8);
        grocerySection9 = (int) (9);
        grocerySection10 = (int) (10);
        grocerySection11 = (int) (11);
        grocerySection12 = (int) (12);
        grocerySection13 = (int) (13);
        grocerySection14 = (int) (14);
        grocerySection15 = (int) (15);
        grocerySection16 = (int) (16);
        // Makes an array of length zero. While the field holds this array, any index read throws
        // an ArrayIndexOutOfBoundsException, for example grocerySectionNames[grocerySection1],
        // which is index 1.
        grocerySectionNames = new String[(int) (0)];
        return "";
    }
}
