/*
 * Holds app-wide product settings as static fields: two edition codes, a name table indexed by
 * those codes, a numeric item limit, and billing and SKU strings. None of these hold working
 * values until _process_globals assigns them, with the three strings produced by
 * main.decodeString. The instance fields are null references to other modules, and getObject
 * throws because the module offers no object instance.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class product {
    private static product mostCurrent = new product();

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Both edition codes read 0 until _process_globals sets basic to 0 and pro to 1, so any
     * comparison made before that cannot tell the editions apart.
     */
    public static int _edition_basic = 0;
    public static int _edition_pro = 0;
    /**
     * Null until initialized; afterwards index 0 is an empty string for the basic edition and
     * index 1 the decoded name for the pro edition, so an edition code can index it directly.
     */
    public static String[] _editionnames = null;
    public static int itemLimit = 0;
    public static String _billing_key = "";
    public static String _productsku_proedition = "";
    public Common __c = null;
    public dateutils _dateutils = null;
    public main _main = null;
    public intenthelper _intenthelper = null;
    public starter _starter = null;
    public bizstable _bizstable = null;
    public categories _categories = null;
    public cookposts _cookposts = null;
    public datehelper _datehelper = null;
    public daysofweek _daysofweek = null;
    public ddgviewhelper _ddgviewhelper = null;
    public driverordermenu _driverordermenu = null;
    public grocerysections _grocerysections = null;
    public httpjobresultcodes _httpjobresultcodes = null;
    public itemstable _itemstable = null;
    public kvskeys _kvskeys = null;
    public lightthemedialog _lightthemedialog = null;
    public mainmenu _mainmenu = null;
    public mateordermenu _mateordermenu = null;
    public mdlglobals _mdlglobals = null;
    public mdlsecurity _mdlsecurity = null;
    public mealitemstable _mealitemstable = null;
    public orderhelper _orderhelper = null;
    public orderitemstable _orderitemstable = null;
    public orderitemstatuses _orderitemstatuses = null;
    public orderstable _orderstable = null;
    public orderstatuses _orderstatuses = null;
    public ordertypes _ordertypes = null;
    public overviewcolors _overviewcolors = null;
    public pageids _pageids = null;
    public paymentmethods _paymentmethods = null;
    public sethelper _sethelper = null;
    public starthourhelper _starthourhelper = null;
    public statuses _statuses = null;
    public stringhelper _stringhelper = null;
    public svcflp _svcflp = null;
    public svclog _svclog = null;
    public timehelper _timehelper = null;
    public userstable _userstable = null;
    public usertypes _usertypes = null;
    public b4xcollections _b4xcollections = null;
    public b4xpages _b4xpages = null;
    public xuiviewsutils _xuiviewsutils = null;
    public httputils2service _httputils2service = null;

    /**
     * Must run before any field here is read. It is declared to throw Exception, so a failure
     * inside main.decodeString reaches the caller and leaves the later fields unassigned.
     */
    public static String _process_globals() throws Exception {
        _edition_basic = 0;
        _edition_pro = 1;

        _editionnames = new String[]{"", main.decodeString(new byte[0], 106701)};

        // Set to 20 during initialization; it reads 0 before that.
        itemLimit = 20;
        _billing_key = main.decodeString(new byte[0], 633276);
        _productsku_proedition = main.decodeString(new byte[0], 48691);

        return "";
    }
}
