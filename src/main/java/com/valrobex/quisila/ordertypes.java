/*
 * Defines three numeric order-type codes and builds string lists from them, all as static state
 * set up by _process_globals. That method must run before anything reads these fields; until then
 * the codes are zero and the three lists are null. typeNamesList and typeValuesList end up with
 * the same entries, the codes 1, 2 and 3 turned into the strings "1", "2" and "3" in that order,
 * while typeKeysList holds no entries.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

public class ordertypes {
    private static ordertypes mostCurrent = new ordertypes();
    /**
     * Always throws; the order types are reached through the static fields, not through an
     * instance.
     */
    public static Object getObject(){
        throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Set to 1, 2 and 3 by _process_globals; the list entries are text copies made at that moment,
	 * so changing a code afterwards leaves the lists as they were.
	 */
	public static int orderTypeOneCode = 0;
	public static int orderTypeTwoCode = 0;
	public static int orderTypeThreeCode = 0;
	public static List typeNamesList = null;
	public static List typeValuesList = null;
	public static List typeKeysList = null;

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
public com.valrobex.quisila.orderstatuses _orderstatuses = null;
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
// The codes are assigned first because the list builders below read them; in the other order every
// list entry would be "0".
ordertypes.orderTypeOneCode = (int) (1);
ordertypes.orderTypeTwoCode = (int) (2);
ordertypes.orderTypeThreeCode = (int) (3);
ordertypes.typeNamesList = new List();
// Each code is stored as text, so a caller holding an int code must convert it before searching:
// orderTypeTwoCode 2 becomes "2" at position 1.
ordertypes.typeNamesList = Common.ArrayToList(new String[]{anywheresoftware.b4a.BA.NumberToString(orderTypeOneCode),anywheresoftware.b4a.BA.NumberToString(orderTypeTwoCode),anywheresoftware.b4a.BA.NumberToString(orderTypeThreeCode)});
ordertypes.typeValuesList = new List();
// Same strings in the same order as typeNamesList, so a position found in one list selects the
// matching entry in the other.
ordertypes.typeValuesList = Common.ArrayToList(new String[]{anywheresoftware.b4a.BA.NumberToString(orderTypeOneCode),anywheresoftware.b4a.BA.NumberToString(orderTypeTwoCode),anywheresoftware.b4a.BA.NumberToString(orderTypeThreeCode)});
ordertypes.typeKeysList = new List();
// Built from an empty array, so this list has size zero after setup.
ordertypes.typeKeysList = Common.ArrayToList(new String[]{});
return "";
}
}
