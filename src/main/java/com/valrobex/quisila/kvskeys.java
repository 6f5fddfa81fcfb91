/*
 * Gives each static String field its value by calling main.decodeString with a byte array and a
 * per-field int, so other classes can read them as shared static state. Reads of these fields
 * before _process_globals runs get the initializer values instead. The instance fields referring
 * to other modules are left null. getObject always throws, so the static members are the only way
 * in.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class kvskeys {
/**
 * A single instance is created eagerly when the class loads; nothing shown here reads it or fills
 * in its instance fields.
 */
private static kvskeys mostCurrent = new kvskeys();
/**
 * Each static field keeps this initializer value until _process_globals reassigns it, so code that
 * reads a field before that call gets the initializer value instead of the decoded one.
 */
public static String _editionkey = "";
public static String _savedlongakey = "";
public static String _enableflaga = "";
public static String _username = "";
public static String _usertype = "";
public static String _user_id = "";
public static String _countrycode3 = "";
public static String _countrycode2 = "";
public static String _usertype_id = "";
public static String _bizname = "";
public static String _biz_id = "";
public static String _countrynamekey = "";
/**
 * This is the only int among the static fields, and it does not go through decodeString.
 */
public static int _post_ids = 0;
public static String _flagc = "";
public static String _flagcalt = "";
public static String _streetkey = "";
public static String _isenglish = "";
public static String _latitudekey = "";
public static String _isuserloggedin = "";
public static String _keystoredtextm = "";
public static String _keystoredtextn = "";
public static String _keystoredtexto = "";
public static String _gmail = "";
public static String _keystoredtextq = "";
public static String _keystoredtextr = "";
public static String _keystoredtexts = "";
/**
 * These module references start as null and the shown code never assigns them, so dereferencing
 * one through this class would throw NullPointerException.
 */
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
 * Every call throws, so callers cannot get an object through this method and must use the static
 * members directly.
 */
public static Object getObject()  {
		throw new RuntimeException("Code module does not support this method.");
	}
// Initializes the stored key names from their encoded form.
public static String  _process_globals() throws Exception{
// Every call below has the same shape and differs only in the int argument, so each field gets its
// own result; the assignments do not depend on one another, so their order does not change any
// value.
_editionkey = main.decodeString(new byte[]{},433807);
_savedlongakey = main.decodeString(new byte[]{},968322);
_enableflaga = main.decodeString(new byte[]{},630910);
_username = main.decodeString(new byte[]{},492910);
_usertype = main.decodeString(new byte[]{},501004);
_user_id = main.decodeString(new byte[]{},255246);
_countrycode3 = main.decodeString(new byte[]{},38863);
_countrycode2 = main.decodeString(new byte[]{},360182);
_usertype_id = main.decodeString(new byte[]{},495729);
_bizname = main.decodeString(new byte[]{},430489);
_biz_id = main.decodeString(new byte[]{},610026);
_countrynamekey = main.decodeString(new byte[]{},775396);
// Setting this back to 0 means a second call to _process_globals discards any count that other
// code stored here.
_post_ids = (int) (0);
_flagc = main.decodeString(new byte[]{},161595);
_flagcalt = main.decodeString(new byte[]{},448719);
_streetkey = main.decodeString(new byte[]{},625488);
_isenglish = main.decodeString(new byte[]{},104644);
_latitudekey = main.decodeString(new byte[]{},272596);
_isuserloggedin = main.decodeString(new byte[]{},454299);
_keystoredtextm = main.decodeString(new byte[]{},20355);
_keystoredtextn = main.decodeString(new byte[]{},519877);
_keystoredtexto = main.decodeString(new byte[]{},507630);
_gmail = main.decodeString(new byte[]{},697920);
_keystoredtextq = main.decodeString(new byte[]{},294257);
_keystoredtextr = main.decodeString(new byte[]{},129449);
_keystoredtexts = main.decodeString(new byte[]{},964799);
// The returned string carries no data; the effect of the call lies entirely in the static
// assignments above.
return "";
}
}
