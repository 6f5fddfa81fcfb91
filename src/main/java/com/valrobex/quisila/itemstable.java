/*
 * Holds a code module's static string and integer settings, all empty or zero until
 * _process_globals assigns them. _process_globals fills each string from a main.decodeString call
 * and sets three integers to fixed literals, so any code reading these fields must run after it.
 * getObject always throws. The many module reference fields are declared null, and nothing in this
 * class assigns them.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class itemstable {
/**
 * A single instance is created when the class loads; no code in this class reads it.
 */
private static itemstable mostCurrent = new itemstable();
public static Object getObject() {
    // Any call fails with a RuntimeException, so this method never yields an object for the
    // module.
    throw new RuntimeException("Code module does not support this method.");
}
 /**
  * Left null here, and no line in this class uses it.
  */
 public Common __c = null;
/**
 * Each static string starts empty and keeps that value until _process_globals replaces it, so
 * reading one before that call yields an empty string.
 */
public static String _item_id = "";
public static String _itemsuffixkey = "";
public static String _itemtextkey = "";
public static String _itemlabelkey = "";
public static String _post_ids = "";
public static String _b4xtbl_wok = "";
public static String _b4xtbl_roast = "";
public static String _b4xtbl_salad = "";
public static String _category_id = "";
public static String _itemsortkey = "";
public static String _itemgroupkey = "";
public static String _meal_id = "";
public static String _b4xtbl_deepfryer = "";
public static String _b4xtbl_friedrice = "";
public static String _b4xtbl_category = "";
public static String _b4xtbl_item2 = "";
/**
 * Integer settings start at zero; _process_globals sets them to 47, 6 and 8, so code reading them
 * earlier sees zero.
 */
public static int _itemcountlimit = 0;
public static int _itemcolumncount = 0;
public static int _itemrowlimit = 0;
public static String _itemprefixkey = "";
/**
 * These module references are declared null, and _process_globals neither sets nor reads them.
 */
public dateutils _dateutils = null;
public main _main = null;
public intenthelper _intenthelper = null;
public starter _starter = null;
public product _product = null;
public bizstable _bizstable = null;
public categories _categories = null;
public cookposts _cookposts = null;
public datehelper _datehelper = null;
public daysofweek _daysofweek = null;
public ddgviewhelper _ddgviewhelper = null;
public driverordermenu _driverordermenu = null;
public grocerysections _grocerysections = null;
public httpjobresultcodes _httpjobresultcodes = null;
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

// Sets the module's table names, keys and limits; the string values are decoded at runtime.
public static String  _process_globals() throws Exception{
// Each field gets the result of main.decodeString, given an empty array and its own integer. The
// calls run one after another, so if one throws, every field below it keeps its earlier value.
_item_id = main.decodeString(new byte[] {},272318);
_itemsuffixkey = main.decodeString(new byte[] {},771834);
_itemtextkey = main.decodeString(new byte[] {},776722);
_itemlabelkey = main.decodeString(new byte[] {},838102);
_post_ids = main.decodeString(new byte[] {},501799);
_b4xtbl_wok = main.decodeString(new byte[] {},184477);
_b4xtbl_roast = main.decodeString(new byte[] {},924776);
_b4xtbl_salad = main.decodeString(new byte[] {},945509);
_category_id = main.decodeString(new byte[] {},786541);
_itemsortkey = main.decodeString(new byte[] {},909392);
_itemgroupkey = main.decodeString(new byte[] {},481285);
_meal_id = main.decodeString(new byte[] {},284258);
_b4xtbl_deepfryer = main.decodeString(new byte[] {},516479);
_b4xtbl_friedrice = main.decodeString(new byte[] {},786659);
_b4xtbl_category = main.decodeString(new byte[] {},340921);
_b4xtbl_item2 = main.decodeString(new byte[] {},298059);
// The (int) casts on int literals change nothing. These three fields are the only ones not set
// through main.decodeString.
_itemcountlimit = (int) (47);
_itemcolumncount = (int) (6);
_itemrowlimit = (int) (8);
// _itemprefixkey is assigned last, so it stays empty if any earlier decode call throws.
_itemprefixkey = main.decodeString(new byte[] {},722230);
// The empty return carries no result; the method's effect lies only in the field assignments
// above.
return "";
}
}
