/*
 * Holds the colour constants for the overview screens as static long fields, filled in only when
 * _process_globals runs; until then every colour field reads 0. The module is used only through
 * its statics: getObject refuses to hand out an instance, and the instance fields referencing
 * other modules stay null in this code. Readers of the colours must run after _process_globals.
 */
package com.valrobex.quisila;

import b4a.example.dateutils;

public class overviewcolors {
private static overviewcolors mostCurrent = new overviewcolors();

public static Object getObject() {
    // Always throws, so callers cannot get this module as an object and must use its static fields
    // directly.
    throw new RuntimeException("Code module does not support this method.");
}
	
public static long colorBlue;
public static long colorPurple;
/**
 * Despite its name, this field holds a colour, assigned from RGB(255,127,80) in _process_globals.
 */
public static long _order_id;
public static long colorMagenta;
public static long colorBlack;
public static long colorDarkKhaki;
public static long colorChocolate;
public static long colorOrange;
public static long colorDarkOrchid;
public static long colorCrimson;
public static long colorLimeGreen;
/**
 * Nothing here assigns these module references, so they remain null.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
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
 * Calling this again simply reassigns the same constants; the empty string it returns carries no
 * result.
 */
public static String  _process_globals() throws Exception{
 // ARGB colour values used by the overview screens
colorBlue = anywheresoftware.b4a.keywords.Common.Colors.Blue ;
colorPurple = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (139),(int) (0),(int) (139));
_order_id = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (127),(int) (80));
colorMagenta = anywheresoftware.b4a.keywords.Common.Colors.Magenta ;
colorBlack = anywheresoftware.b4a.keywords.Common.Colors.Black ;
colorDarkKhaki = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (189),(int) (183),(int) (107));
colorChocolate = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (210),(int) (105),(int) (30));
// Colors.RGB yields an opaque int, which is sign-extended into the long, so RGB(255,165,0) gives
// int 0xFFFFA500 and the stored long is -23296; casting back to int restores the colour.
colorOrange = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (255),(int) (165),(int) (0));
colorDarkOrchid = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (153),(int) (50),(int) (204));
colorCrimson = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (220),(int) (20),(int) (60));
colorLimeGreen = anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (50),(int) (205),(int) (50));
// The returned value is not used by any code in this module.
return "";
}
}
