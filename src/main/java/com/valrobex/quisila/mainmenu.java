/*
 * Holds a fixed set of module-wide text values in static strings, which _process_globals fills by
 * passing a byte array and an integer to main.decodeString for each one. The static fields are
 * written through the private mostCurrent instance, so they are shared by every reader of the
 * class. Callers must run _process_globals before reading the text values, because until then each
 * one holds an empty string. The fields that refer to other modules stay null in this file, and
 * getObject refuses to hand out an instance.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class mainmenu {
    /**
     * This is the only instance, and it is used only to reach the static text fields. Java
     * resolves a static field accessed through an instance to the class field, so each write lands
     * on the shared value.
     */
    private static mainmenu mostCurrent = new mainmenu();
    
/**
 * This field is never assigned here, so it stays null unless other code sets it.
 */
public Common __c = null;
/**
 * Every text value starts as an empty string and keeps it until _process_globals has run.
 */
public static String _textvalue1 = "";
public static String _textvalue2 = "";
public static String _textvalue3 = "";
public static String _textvalue4 = "";
public static String _textvalue5 = "";
public static String _textvalue6 = "";
public static String _textvalue7 = "";
public static String _textvalue8 = "";
public static String _textvalue0 = "";
public static String _textvalue9 = "";
public static String _textvalue10 = "";
public static String _textvalue11 = "";
public static String _textvalue12 = "";
public static String _textvalue13 = "";
public static String _textvalue14 = "";
public static String _textvalue15 = "";
public static String _textvalue16 = "";
public static String _textvalue17 = "";
public static String _textvalue18 = "";
public static String _textvalue19 = "";
public static String _textvalue20 = "";
public static String _textvalue21 = "";
public static String _textvalue22 = "";
public static String _textvalue23 = "";
public static String _textvalue24 = "";
public static String _textvalue25 = "";
public static String _textvalue26 = "";
/**
 * None of these module references is assigned in this file, so code here cannot rely on them being
 * set.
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
public itemstable _itemstable = null;
public kvskeys _kvskeys = null;
public lightthemedialog _lightthemedialog = null;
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
 * Every call throws a RuntimeException, so callers cannot get a module object from here.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}

// Decodes the module's encoded text values.
public static String _process_globals() throws Exception{
// Each call passes an empty byte array and its own integer, and stores the returned string in the
// matching static field.
mostCurrent._textvalue1 = main.decodeString(new byte[]{},441726);
mostCurrent._textvalue2 = main.decodeString(new byte[]{},874331);
mostCurrent._textvalue3 = main.decodeString(new byte[]{},386620);
mostCurrent._textvalue4 = main.decodeString(new byte[]{},744104);
mostCurrent._textvalue5 = main.decodeString(new byte[]{},810778);
mostCurrent._textvalue6 = main.decodeString(new byte[]{},302735);
mostCurrent._textvalue7 = main.decodeString(new byte[]{},676986);
mostCurrent._textvalue8 = main.decodeString(new byte[]{},189316);
mostCurrent._textvalue0 = main.decodeString(new byte[]{},751592);
mostCurrent._textvalue9 = main.decodeString(new byte[]{},121637);
mostCurrent._textvalue10 = main.decodeString(new byte[]{},516326);
mostCurrent._textvalue11 = main.decodeString(new byte[]{},992422);
mostCurrent._textvalue12 = main.decodeString(new byte[]{},474357);
mostCurrent._textvalue13 = main.decodeString(new byte[]{},771313);
mostCurrent._textvalue14 = main.decodeString(new byte[]{},516588);
mostCurrent._textvalue15 = main.decodeString(new byte[]{},737859);
mostCurrent._textvalue16 = main.decodeString(new byte[]{},477919);
mostCurrent._textvalue17 = main.decodeString(new byte[]{},6070);
mostCurrent._textvalue18 = main.decodeString(new byte[]{},753986);
mostCurrent._textvalue19 = main.decodeString(new byte[]{},314750);
mostCurrent._textvalue20 = main.decodeString(new byte[]{},170112);
mostCurrent._textvalue21 = main.decodeString(new byte[]{},624945);
mostCurrent._textvalue22 = main.decodeString(new byte[]{},460672);
mostCurrent._textvalue23 = main.decodeString(new byte[]{},855796);
mostCurrent._textvalue24 = main.decodeString(new byte[]{},179614);
mostCurrent._textvalue25 = main.decodeString(new byte[]{},243883);
mostCurrent._textvalue26 = main.decodeString(new byte[]{},332359);
// The empty return value carries no data, since callers rely only on the field assignments above.
return "";
}
}
