/*
 * Holds page id strings as public static fields that begin empty and get their values only when
 * _process_globals runs. That method sets most fields from main.decodeString and the last two from
 * string literals, so callers must run it before reading any id. The instance fields hold
 * references to other modules and are left null here. getObject always throws, so the class is
 * used only through its static members.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

// Page ids used by the app's pages, decoded once in _process_globals.
public class pageids {
    /**
     * A single instance created when the class loads; nothing shown here assigns its instance
     * fields, so they remain null.
     */
    private static pageids mostCurrent = new pageids();

    /**
     * Each static id field starts as an empty string and keeps that value until _process_globals
     * assigns it, so reading one earlier gives an empty string.
     */
    public static String _gmailaddressrp = "";

    public static String _checkinternet = "";

    public static String _locationrp = "";

    public static String _settings = "";

    public static String _limitreached = "";

    public static String _welcome = "";

    public static String _about = "";

    public static String _referralreward = "";

    public static String _upgrade = "";

    public static String _privacypolicy = "";

    public static String _deleteaccount = "";

    public static String _unregistered = "";

    public static String _terms = "";

    public static String _manager = "";

    public static String _admin = "";

    public static String _reportproblem = "";

    public static String _cook = "";

    public static String _useradmin = "";

    public static String _neworder = "";

    public static String _adduser = "";

    public static String _edituser = "";

    public static String _items = "";

    public static String _mealitems = "";

    public static String _createitem = "";

    public static String _packer = "";

    public static String _edititem = "";

    public static String _register = "";

    public static String _page_main = "";

    public static String _received_items = "";

    /**
     * This field does not follow the underscore naming of the other fields, and _process_globals
     * sets it from its own call with a different number than _received_items, so the two values
     * are assigned independently.
     */
    public static String pgeReceivedItems = "";

    public static String _scan = "";

    public static String _history = "";

    public static String _orderitems = "";

    public static String _statistics = "";

    public static String _profile = "";

    public static String _business = "";

    public static String _reportspage = "";

    public static String _itemorders = "";

    public static String _additem = "";

    public static String _template = "";

    public static String _driversettings = "";

    /**
     * Like the module references below, this starts null and no code shown here assigns it.
     */
    public Common __c = null;

    public dateutils dateUtilsRef = null;
    public main mainRef = null;
    public intenthelper intentHelper = null;
    public starter starter = null;
    public product product = null;

    public bizstable bizStableRef = null;
    public categories categoriesRef = null;
    public cookposts cookPostsRef = null;
    public datehelper dateHelperRef = null;
    public daysofweek daysOfWeekRef = null;
    public ddgviewhelper ddgViewHelperRef = null;
    public driverordermenu driverOrderMenuRef = null;
    public grocerysections grocerySectionsRef = null;
    public httpjobresultcodes httpJobResultCodesRef = null;
    public itemstable itemsTableRef = null;
    public kvskeys kvsKeysRef = null;
    public lightthemedialog lightThemeDialogRef = null;
    public mainmenu mainMenuRef = null;
    public mateordermenu mateOrderMenuRef = null;
    public mdlglobals mdlGlobalsRef = null;
    public mdlsecurity mdlSecurityRef = null;
    public mealitemstable mealItemsTableRef = null;
    public orderhelper orderHelper = null;
    public orderitemstable orderItemsTable = null;
    public orderitemstatuses orderItemStatuses = null;
    public orderstable ordersTable = null;
    public orderstatuses orderStatuses = null;
    public ordertypes orderTypes = null;
    public overviewcolors overviewColorsRef = null;
    public paymentmethods paymentMethodsRef = null;
    public sethelper setHelperRef = null;
    public starthourhelper startHourHelper = null;
    public statuses statuses = null;
    public stringhelper stringHelperRef = null;
    public svcflp svcFlp = null;
    public svclog svcLogRef = null;
    public timehelper timeHelperRef = null;
    public userstable usersTableRef = null;
    public usertypes userTypesRef = null;
    public b4xcollections b4xCollectionsRef = null;
    public b4xpages b4xPagesRef = null;
    public xuiviewsutils xuiViewsUtils = null;
    public httputils2service httpUtils2ServiceRef = null;

    /**
     * Always throws a RuntimeException, so callers must reach this class through its static fields
     * and methods rather than as an object.
     */
    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Assigns the static ids in declaration order and always returns an empty string. A second
     * call runs every assignment again and overwrites the fields. Because it is declared to throw
     * Exception, a failure in any main.decodeString call propagates and stops the method, so
     * fields after that point keep their previous values.
     */
    public static String _process_globals() throws Exception {
        // Each call passes an empty byte array and a different number, so the field takes whatever
        // main.decodeString returns for that number.
        _gmailaddressrp = main.decodeString(new byte[]{}, 817058);
        _checkinternet = main.decodeString(new byte[]{}, 639166);
        _locationrp = main.decodeString(new byte[]{}, 501410);
        _settings = main.decodeString(new byte[]{}, 199671);
        _limitreached = main.decodeString(new byte[]{}, 732200);
        _welcome = main.decodeString(new byte[]{}, 357613);
        _about = main.decodeString(new byte[]{}, 167667);
        _referralreward = main.decodeString(new byte[]{}, 445184);
        _upgrade = main.decodeString(new byte[]{}, 627893);
        _privacypolicy = main.decodeString(new byte[]{}, 801567);
        _deleteaccount = main.decodeString(new byte[]{}, 259900);
        _unregistered = main.decodeString(new byte[]{}, 87810);
        _terms = main.decodeString(new byte[]{}, 304453);
        _manager = main.decodeString(new byte[]{}, 50961);
        _admin = main.decodeString(new byte[]{}, 527596);
        _reportproblem = main.decodeString(new byte[]{}, 642575);
        _cook = main.decodeString(new byte[]{}, 90914);
        _useradmin = main.decodeString(new byte[]{}, 115207);
        _neworder = main.decodeString(new byte[]{}, 335083);
        _adduser = main.decodeString(new byte[]{}, 668411);
        _edituser = main.decodeString(new byte[]{}, 488710);
        _items = main.decodeString(new byte[]{}, 550423);
        _mealitems = main.decodeString(new byte[]{}, 690055);
        _createitem = main.decodeString(new byte[]{}, 828876);
        _packer = main.decodeString(new byte[]{}, 481234);
        _edititem = main.decodeString(new byte[]{}, 626969);
        _register = main.decodeString(new byte[]{}, 255764);
        _page_main = main.decodeString(new byte[]{}, 206260);
        _received_items = main.decodeString(new byte[]{}, 632474);
        pgeReceivedItems = main.decodeString(new byte[]{}, 768096);
        _scan = main.decodeString(new byte[]{}, 649112);
        _history = main.decodeString(new byte[]{}, 821029);
        _orderitems = main.decodeString(new byte[]{}, 592641);
        _statistics = main.decodeString(new byte[]{}, 921300);
        _profile = main.decodeString(new byte[]{}, 629076);
        _business = main.decodeString(new byte[]{}, 954485);
        _reportspage = main.decodeString(new byte[]{}, 177014);
        _itemorders = main.decodeString(new byte[]{}, 249035);
        _additem = main.decodeString(new byte[]{}, 567562);
        // These two ids are fixed literals, so they do not depend on main.decodeString and hold
        // the same values on every call.
        _template = "b4xpage_template";
        _driversettings = "pgedriversettings";
        // The returned empty string is a constant and carries no result from the assignments
        // above.
        return "";
    }
}
