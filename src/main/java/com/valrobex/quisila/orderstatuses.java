/*
 * Holds one color per order status and the positions that map each status to its color, all as
 * static fields set up by _process_globals. Until that method runs, every color and index is zero
 * and colorValues and statusNames are null, so it must run before anything reads them. Callers get
 * a status color by reading colorValues at one of the five index fields.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class orderstatuses {
    private static orderstatuses mostCurrent = new orderstatuses();
    /**
     * Always throws, so the class hands out no object; its values are reached only through the
     * static fields.
     */
    public static Object getObject(){
        throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Each color stays zero until _process_globals assigns it.
	 */
	public static long _color_pending = 0L;
	public static long _color_requested = 0L;
	public static long _color_preparing = 0L;
	public static long _color_prepared = 0L;
	public static long _color_completed = 0L;
	/**
	 * Each index is the slot of its status in colorValues; the five must stay distinct and within
	 * 0 to 4 to match the array built in _process_globals.
	 */
	public static int pendingIndex = 0;
	public static int requestedIndex = 0;
	public static int preparingIndex = 0;
	public static int preparedIndex = 0;
	public static int completedIndex = 0;
	/**
	 * Five colors in status order, read by index; null until _process_globals runs.
	 */
	public static long[] colorValues = null;
	public static String[] statusNames = null;

public dateutils _dateutils = null;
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
public com.valrobex.quisila.orderitemstatuses _orderitemstatuses = null;
public com.valrobex.quisila.orderstable _orderstable = null;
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
public b4xpages _b4xpages = null;
public com.valrobex.quisila.xuiviewsutils _xuiviewsutils = null;
public Common __c = null;
public com.valrobex.quisila.httputils2service _httputils2service = null;
public static String  _process_globals() throws Exception{
 // Status colors as ARGB values
orderstatuses._color_pending = -2180985L;
orderstatuses._color_requested = -16777216L;
orderstatuses._color_preparing = -5952982L;
orderstatuses._color_prepared = -16776961L;
orderstatuses._color_completed = -16711936L;
 // Positions of the statuses in colorValues
orderstatuses.pendingIndex = (int) (0);
orderstatuses.requestedIndex = (int) (1);
orderstatuses.preparingIndex = (int) (2);
orderstatuses.preparedIndex = (int) (3);
orderstatuses.completedIndex = (int) (4);
// Built after the color fields are set because the array copies their current long values; built
// earlier it would hold five zeros, and a later change to a _color_ field does not reach this
// array.
orderstatuses.colorValues = new long[]{orderstatuses._color_pending,orderstatuses._color_requested,orderstatuses._color_preparing,orderstatuses._color_prepared,orderstatuses._color_completed};
orderstatuses.statusNames = new String[]{};
// The empty string carries no data; the method is called for the fields it sets.
return "";
}
}
