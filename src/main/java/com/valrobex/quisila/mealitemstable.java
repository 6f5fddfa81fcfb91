/*
 * Holds seven process-wide static strings that other code reads as keys. They are set only when
 * _process_globals runs, each from a call to main.decodeString, so reading them before that call
 * gives the empty default.
 */
package com.valrobex.quisila;

public class mealitemstable {
private static mealitemstable mostCurrent = new mealitemstable();
        /**
         * The class is used only through its static members; asking it for an instance object
         * always throws RuntimeException.
         */
        public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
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
public com.valrobex.quisila.orderhelper _orderhelper = null;
public com.valrobex.quisila.orderitemstable _orderitemstable = null;
public com.valrobex.quisila.orderitemstatuses _orderitemstatuses = null;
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
 * These fields are public, static and mutable, so any code can read or overwrite them, and calling
 * _process_globals again resets all seven.
 */
public static String _mealitem_id = "";
public static String _meal_id = "";
public static String _item_id = "";
public static String _quantitykey = "";
public static String _category_id = "";
public static String _categorykey = "";
public static String _biz_id = "";

public static String  _process_globals() throws Exception{
// Each field gets what main.decodeString returns for an empty byte array and that field's own
// integer. No assignment reads another field, so the seven lines can be reordered without changing
// the result.
_mealitem_id = main.decodeString(new byte[]{},(int) (133794));
_meal_id = main.decodeString(new byte[]{},(int) (686762));
_item_id = main.decodeString(new byte[]{},(int) (733422));
_quantitykey = main.decodeString(new byte[]{},(int) (242497));
_category_id = main.decodeString(new byte[]{},(int) (967253));
_categorykey = main.decodeString(new byte[]{},(int) (121418));
_biz_id = main.decodeString(new byte[]{},(int) (51586));
// The empty return value carries no data; callers depend only on the fields set above.
return "";
}
}
