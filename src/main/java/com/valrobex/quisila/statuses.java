/*
 * Holds integer status codes for none, idle, active and done, plus a names array, all as static
 * fields. These fields keep Java defaults (zero and null) until _process_globals assigns them, so
 * that method must run before any code reads them. The module is used only through its statics,
 * because getObject always throws.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class statuses extends Object{
    private static statuses mostCurrent = new statuses();
    
    static public Object getObject() {
        // Any caller asking for an object gets a RuntimeException, so members are reached through
        // the static fields and methods instead.
        throw new RuntimeException("Code module does not support this method.");
    }
    
/**
 * Sits below the other codes: none is -1, then idle 0, active 1 and done 2, so the codes compare
 * in that order.
 */
public static int statusCodeNone;
public static int statusCodeIdle;
public static int statusCodeActive;
public static int statusCodeDone;
public static String[] statusNames;
public Common commonLibrary;
public dateutils dateUtils;
public main mainModule;
public intenthelper intentHelper;
public starter starterModule;
public product productModule;
public bizstable bizStable;
public categories categories;
public cookposts cookPosts;
public datehelper dateHelper;
public daysofweek daysOfWeek;
public ddgviewhelper ddgViewHelper;
public driverordermenu driverOrderMenu;
public grocerysections grocerySections;
public httpjobresultcodes httpJobResultCodes;
public itemstable itemsTable;
public kvskeys kvsKeys;
public lightthemedialog lightThemeDialog;
public mainmenu mainMenu;
public mateordermenu mateOrderMenu;
public mdlglobals mdlGlobals;
public mdlsecurity mdlSecurity;
public mealitemstable mealItemsTable;
public orderhelper orderHelper;
public orderitemstable orderItemsTable;
public orderitemstatuses orderItemStatuses;
public orderstable ordersTable;
public orderstatuses orderStatuses;
public ordertypes orderTypes;
public overviewcolors overviewColors;
public pageids pageIds;
public paymentmethods paymentMethods;
public sethelper setHelper;
public starthourhelper startHourHelper;
public stringhelper stringHelper;
public svcflp svcFlp;
public svclog svcLog;
public timehelper timeHelper;
public userstable usersTable;
public usertypes userTypes;
public b4xcollections b4xCollections;
public b4xpages b4xPages;
public xuiviewsutils xuiViewsUtils;
public httputils2service httpUtils2Service;
public static String _process_globals() throws Exception{
statuses.statusCodeNone = -(1);
statusCodeIdle = (int) (0);
statusCodeActive = (int) (1);
statusCodeDone = (int) (2);
// statusNames is set to an empty array, so any index into it, even 0, throws
// ArrayIndexOutOfBoundsException.
statusNames = new String[]{};
return "";
}
}
