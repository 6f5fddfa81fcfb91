/*
 * Static helper that turns a count of seconds into minutes and seconds joined by a colon for
 * display. Its one working method, _formatseconds, keeps no state and ignores the BA context it is
 * given. The instance fields only hold module references that start null here, and getObject
 * always throws, so the class is reached through its static methods.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class timehelper { 
/**
 * Single shared instance created when the class loads; nothing in this class reads it.
 */
private static timehelper mostCurrent = new timehelper();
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
public userstable _userstable = null;
public usertypes _usertypes = null;
public b4xcollections _b4xcollections = null;
public b4xpages _b4xpages = null;
public xuiviewsutils _xuiviewsutils = null;
public httputils2service _httputils2service = null;
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
/**
 * There are no globals to set up, so this just returns the empty string.
 */
public static String  _process_globals() throws Exception{
return "";
}
// Formats a number of seconds as "mm:ss"; returns an empty string for zero or less.
public static String _formatseconds(BA _ba,long _seconds) throws Exception{
// Zero and negative counts both stop here with an empty string, so callers get no text at all
// instead of a zero time.
if (_seconds<=0) { 
if (true) return "";};
double _secondsdouble = _seconds;
// The remainder gives the seconds part, so 125 seconds leaves 5.
int _secondsleft = (int) (_seconds%60);
// Minutes come from dividing by 60.0 and truncating with the int cast, so 125 gives 2 and the text
// joins 2 and 5 around a colon. There is no hours part, so 3725 seconds comes out as 62 minutes
// and 5 seconds.
if (true) return Common.SmartStringFormatter("2",(int) (_secondsdouble/60.0))+":"+Common.SmartStringFormatter("2",_secondsleft);
return "";
}
}
