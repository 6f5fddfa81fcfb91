/*
 * Produces random strings and checks input characters. Two generators each build a string one
 * character at a time, drawing from a fixed alphabet with one shared static SecureRandom. A
 * checker tests each character of a trimmed string against an ASCII letter-and-digit set. All
 * methods are static and need no setup before use.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CSBuilder;

import java.security.SecureRandom;

public class mdlsecurity {
private static mdlsecurity mostCurrent = new mdlsecurity();
// Random source for generated codes and digits
private static final SecureRandom _securerandom = new SecureRandom();
        /**
         * The class is used only through its static methods; asking it for an instance object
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
public com.valrobex.quisila.mealitemstable _mealitemstable = null;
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
 * Returns a string of exactly _length characters, each picked uniformly from the 32-character
 * alphabet below, so length 6 gives 32^6 = 1,073,741,824 possible codes; a zero or negative length
 * skips the loop and returns an empty string.
 */
public static String  _generaterandomcode(anywheresoftware.b4a.BA _ba,int _length) throws Exception{
CSBuilder _randomchars = null;
String _encodedchars = "";
int _j = 0;
_randomchars = new CSBuilder();
_randomchars.Initialize();
_encodedchars = "";
// Look-alike characters (i, l, o, 0) are left out
_encodedchars = "abcdefghjkmnpqrstuvwxyz123456789";
{
final int step5 = 1;
// The bound is inclusive, so length 4 runs j = 0, 1, 2, 3, which is four characters.
final int limit5 = (int) (_length-1);
_j = (int) (0) ;
for (;_j <= limit5 ;_j = _j + step5 ) {
// nextInt(32) yields 0 to 31, always a valid index, so each character has a 1/32 chance.
_randomchars.Append(BA.ObjectToCharSequence(_encodedchars.charAt(_securerandom.nextInt(_encodedchars.length()))));
 }
};
return BA.ObjectToString(_randomchars);
}
/**
 * Works like the code generator but over the ten decimal digits, so leading zeros can occur;
 * length 4 gives 10,000 equally likely values such as "0093".
 */
public static String  _generaterandomdigits(anywheresoftware.b4a.BA _ba,int _length) throws Exception{
CSBuilder _randomchars = null;
String _encodedchars = "";
int _j = 0;
_randomchars = new CSBuilder();
_randomchars.Initialize();
_encodedchars = "";
_encodedchars = "0123456789";
{
final int step5 = 1;
final int limit5 = (int) (_length-1);
_j = (int) (0) ;
for (;_j <= limit5 ;_j = _j + step5 ) {
_randomchars.Append(BA.ObjectToCharSequence(_encodedchars.charAt(_securerandom.nextInt(_encodedchars.length()))));
 }
};
return BA.ObjectToString(_randomchars);
}
/**
 * Returns true only if every character of the trimmed string is an ASCII letter or digit. Inner
 * spaces, punctuation and accented letters give false, and an empty or all-whitespace string gives
 * true because nothing is left to test. For example, " ab1 " gives true.
 */
public static boolean  _isalphanumeric(anywheresoftware.b4a.BA _ba,String _str) throws Exception{
int _j = 0;
String _alphanumeric = "";
CSBuilder _randomchars = null;
_alphanumeric = "";
_alphanumeric = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
_randomchars = new CSBuilder();
_randomchars.Initialize();
_str = _str.trim();
{
final int step4 = 1;
final int limit4 = (int) (_str.length()-1);
_j = (int) (0) ;
for (;_j <= limit4 ;_j = _j + step4 ) {
// The method stops at the first character not found in the set, so "a-b" returns false at index 1
// without checking the "b".
if (_alphanumeric.contains(_str.substring(_j,(int) (_j+1)))==Common.False) { 
return Common.False;
 };
 }
};
return Common.True;
}
/**
 * Nothing to set up here, because the random source is created when the class loads.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
