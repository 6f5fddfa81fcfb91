/*
 * Defines the five order-item status codes, 0 to 4, and three arrays indexed by those codes: a
 * color for each status, the code's text form as a key, and a display label. Every value is set in
 * _process_globals, which must run before any field is read. Until then every int is 0 and every
 * array is null. The class is a code module reached only through its statics, so getObject throws
 * on every call.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.keywords.Common;

public class orderitemstatuses {
private static orderitemstatuses mostCurrent = new orderitemstatuses();
/**
 * Status codes whose values double as indexes into colorPalette, statusKeys and statusLabels. A
 * code outside 0..4 throws ArrayIndexOutOfBoundsException when it is looked up.
 */
public static int statusNone = 0;
public static int statusNew = 0;
public static int statusReady = 0;
public static int statusServed = 0;
public static int statusCancelled = 0;
/**
 * Named colors copied from Common.Colors. colorDefault is not a sixth color but the same value as
 * colorRed.
 */
public static int colorGray = 0;
public static int colorMagenta = 0;
public static int colorRed = 0;
public static int colorBlue = 0;
public static int colorBlack = 0;
public static int colorDefault = 0;
/**
 * Three parallel arrays, each of length five, with one slot per status code.
 */
public static int[] colorPalette = null;
public static String[] statusKeys = null;
public static String[] statusLabels = null;
public Common __c = null;
public b4a.example.dateutils _dateutils = null;
public com.valrobex.quisila.main _main = null;
public com.valrobex.quisila.intenthelper _intenthelper = null;
public com.valrobex.quisila.starter _starter = null;
public com.valrobex.quisila.product _product = null;
public com.valrobex.quisila.bizstable _bizstable = null;
public com.valrobex.quisila.categories _categories = null;
public com.valrobex.quisila.cookposts _cookposts = null;
public com.valrobex.quisila.datehelper _datehelper = null;
public com.valrobex.quisila.daysofweek _daysofweek = null;
public com.valrobex.quisila.ddgviewhelper _ddgviewhelper = null;
public com.valrobex.quisila.driverordermenu _driverordermenu = null;
public com.valrobex.quisila.grocerysections _grocerysections = null;
public com.valrobex.quisila.httpjobresultcodes _httpjobresultcodes = null;
public com.valrobex.quisila.itemstable _itemstable = null;
public com.valrobex.quisila.kvskeys _kvskeys = null;
public com.valrobex.quisila.lightthemedialog _lightthemedialog = null;
public com.valrobex.quisila.mainmenu _mainmenu = null;
public com.valrobex.quisila.mateordermenu _mateordermenu = null;
public com.valrobex.quisila.mdlglobals _mdlglobals = null;
public com.valrobex.quisila.mdlsecurity _mdlsecurity = null;
public com.valrobex.quisila.mealitemstable _mealitemstable = null;
public com.valrobex.quisila.orderhelper _orderhelper = null;
public com.valrobex.quisila.orderitemstable _orderitemstable = null;
public com.valrobex.quisila.orderstable _orderstable = null;
public com.valrobex.quisila.orderstatuses _orderstatuses = null;
public com.valrobex.quisila.ordertypes _ordertypes = null;
public com.valrobex.quisila.overviewcolors _overviewcolors = null;
public com.valrobex.quisila.pageids _pageids = null;
public com.valrobex.quisila.paymentmethods _paymentmethods = null;
public com.valrobex.quisila.sethelper _sethelper = null;
public com.valrobex.quisila.starthourhelper _starthourhelper = null;
public com.valrobex.quisila.statuses _statuses = null;
public com.valrobex.quisila.stringhelper _stringhelper = null;
public com.valrobex.quisila.svcflp _svcflp = null;
public com.valrobex.quisila.svclog _svclog = null;
public com.valrobex.quisila.timehelper _timehelper = null;
public com.valrobex.quisila.userstable _userstable = null;
public com.valrobex.quisila.usertypes _usertypes = null;
public com.valrobex.quisila.b4xcollections _b4xcollections = null;
public com.valrobex.quisila.b4xpages _b4xpages = null;
public com.valrobex.quisila.xuiviewsutils _xuiviewsutils = null;
public com.valrobex.quisila.httputils2service _httputils2service = null;

/**
 * Every call throws RuntimeException, because this module has no instance object to hand out.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

/**
 * The order of assignments matters: the codes first, then the colors, then the arrays built from
 * both. statusNone gets an empty label, while the other four statuses get texts from
 * main.decodeString. The method returns the empty string.
 */
public static String  _process_globals() throws Exception{
orderitemstatuses.statusNone = (int) (0);
orderitemstatuses.statusNew = (int) (1);
orderitemstatuses.statusReady = (int) (2);
orderitemstatuses.statusServed = (int) (3);
orderitemstatuses.statusCancelled = (int) (4);
orderitemstatuses.colorGray = anywheresoftware.b4a.keywords.Common.Colors.Gray;
orderitemstatuses.colorMagenta = anywheresoftware.b4a.keywords.Common.Colors.Magenta;
orderitemstatuses.colorRed = anywheresoftware.b4a.keywords.Common.Colors.Red;
orderitemstatuses.colorBlue = anywheresoftware.b4a.keywords.Common.Colors.Blue;
orderitemstatuses.colorBlack = anywheresoftware.b4a.keywords.Common.Colors.Black;
// This must come after colorRed is assigned. Before that point colorRed is still 0, so
// colorDefault would become 0, which is a fully transparent ARGB color.
orderitemstatuses.colorDefault = orderitemstatuses.colorRed;
// Slot i holds the color of status i. For example, colorPalette[statusServed] is colorPalette[3],
// which is blue.
orderitemstatuses.colorPalette = new int[(int) (5)];
;
orderitemstatuses.colorPalette[(int) (0)] = orderitemstatuses.colorGray;
orderitemstatuses.colorPalette[(int) (1)] = orderitemstatuses.colorMagenta;
orderitemstatuses.colorPalette[(int) (2)] = orderitemstatuses.colorRed;
orderitemstatuses.colorPalette[(int) (3)] = orderitemstatuses.colorBlue;
orderitemstatuses.colorPalette[(int) (4)] = orderitemstatuses.colorBlack;
// Each key is the decimal text of its code, "0" through "4", so a status stored as text maps back
// to its index. The array is built after the codes are set; built earlier, every key would be "0".
orderitemstatuses.statusKeys = new String[]{anywheresoftware.b4a.BA.NumberToString(statusNone),anywheresoftware.b4a.BA.NumberToString(statusNew),anywheresoftware.b4a.BA.NumberToString(statusReady),anywheresoftware.b4a.BA.NumberToString(statusServed),anywheresoftware.b4a.BA.NumberToString(statusCancelled)};
// label texts are decoded at runtime by the main module
orderitemstatuses.statusLabels = new String[]{"",
        main.decodeString(new byte[]{}, 192258),
        main.decodeString(new byte[]{}, 479734),
        main.decodeString(new byte[]{}, 446135),
        main.decodeString(new byte[]{}, 593653)};
return "";
}
}
