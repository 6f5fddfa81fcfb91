/*
 * Holds the column names for the users table as static strings for other code to read. The names
 * start empty and are filled only when _process_globals runs. Each name comes from
 * main.decodeString with an empty byte array and its own integer argument, so reading a field
 * before that call returns an empty string. The instance fields are module references that start
 * null here, and getObject always throws, so the class is reached only through its static members.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class userstable { 
private static userstable mostCurrent = new userstable();
/**
 * User id and user columns; like every _dbfield_ field they stay empty until _process_globals
 * assigns them.
 */
public static String _dbfield_user_id = "";
public static String _dbfield_user = "";
/**
 * The usertype column and its id counterpart are kept as two separate names.
 */
public static String _dbfield_usertype = "";
public static String _dbfield_usertype_id = "";
/**
 * Column name for post ids, held as a plain string like the others.
 */
public static String _dbfield_post_ids = "";
public static String _dbfield_biz_id = "";
public static String _dbfield_biz = "";
public static String _dbfield_gmail = "";
/**
 * Two country code columns, told apart by the suffixes 2 and 3.
 */
public static String _dbfield_countrycode2 = "";
public static String _dbfield_countrycode3 = "";
public static String _dbfield_edition = "";
/**
 * The edition and expiry time columns are declared last and are also assigned last in
 * _process_globals.
 */
public static String _dbfield_expirytime = "";
public Common __c = null;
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
public usertypes _usertypes = null;
public b4xcollections _b4xcollections = null;
public b4xpages _b4xpages = null;
public xuiviewsutils _xuiviewsutils = null;
public httputils2service _httputils2service = null;
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
// Database field names, decoded at startup.
public static String  _process_globals() throws Exception{
// Assignments run in the order the fields are declared, and each call passes a different integer.
// Each result replaces the empty default, so a second run of this method simply assigns every
// field again.
_dbfield_user_id = main.decodeString(new byte[]{},162775);
_dbfield_user = main.decodeString(new byte[]{},714138);
_dbfield_usertype = main.decodeString(new byte[]{},924541);
_dbfield_usertype_id = main.decodeString(new byte[]{},968854);
_dbfield_post_ids = main.decodeString(new byte[]{},448115);
_dbfield_biz_id = main.decodeString(new byte[]{},881859);
_dbfield_biz = main.decodeString(new byte[]{},594193);
_dbfield_gmail = main.decodeString(new byte[]{},752235);
_dbfield_countrycode2 = main.decodeString(new byte[]{},737052);
_dbfield_countrycode3 = main.decodeString(new byte[]{},438672);
_dbfield_edition = main.decodeString(new byte[]{},822015);
_dbfield_expirytime = main.decodeString(new byte[]{},4345);
// Returns the empty string whatever was assigned above.
return "";
}
}
