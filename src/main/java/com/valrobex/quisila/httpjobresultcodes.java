/*
 * Defines the result codes for HTTP jobs as static ints, which _process_globals assigns. The only
 * positive code is httpOk, the only zero code is httpNone, and each failure kind gets its own
 * negative number. Before that call, every code reads 0, the same as httpNone. The instance fields
 * refer to other modules and are never assigned here.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class httpjobresultcodes {
    /**
     * Always throws, so callers read the codes from the static fields and never through an object.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    private static httpjobresultcodes mostCurrent = new httpjobresultcodes();

    /**
     * Before _process_globals runs, every code here is 0. A comparison made that early would
     * therefore match any result against any code, including httpNone.
     */
    public static int httpOk = 0;

    public static int httpCancelled = 0;

    public static int httpTimeout = 0;

    public static int httpNoNetwork = 0;

    public static int _exception = 0;

    public static int httpNone = 0;

    public static int _app_error = 0;

    public static int httpRetry = 0;

    /**
     * _exception, _app_error and _error keep their underscore names, and other code refers to them
     * by exactly those names.
     */
    public static int _error = 0;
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
    public grocerysections grocerySections = null;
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

    public httpjobresultcodes() {
    }

    /**
     * Assigns nine distinct codes: httpOk 1, httpNone 0, httpCancelled -1, httpRetry -3, _error
     * -4, httpTimeout -5, httpNoNetwork -7, _exception -8 and _app_error -9. Because of this
     * layout, checking the sign sorts a result: above zero means httpOk, zero means httpNone, and
     * below zero means one of the seven failure codes.
     */
    public static String _process_globals() throws Exception {
        httpOk = (int) (1);
        httpCancelled = (int) (-1);
        httpTimeout = (int) (-5);
        httpNoNetwork = (int) (-7);
        _exception = (int) (-8);
        httpNone = (int) (0);
        _app_error = (int) (-9);
        httpRetry = (int) (-3);
        _error = (int) (-4);
        return "";
    }
}
