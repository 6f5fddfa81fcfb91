/*
 * Checks whether a string is made only of characters from the set held in the static allowedChars.
 * _process_globals fills that set by passing a byte array and a number to main.decodeString. Until
 * it runs, the set is empty, so every non-empty input is rejected. The check walks the input one
 * character at a time and stops at the first character that is not in the set.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class stringhelper extends Object{
    private static stringhelper mostCurrent = new stringhelper();
    
    static public Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }
    
public static String allowedChars = "";
public Common commonLibrary;
public dateutils dateUtils;
public main mainModule;
public intenthelper intentHelper;
public starter starterModule;
public product productModule;
public bizstable bizStable;
public categories categories;
public cookposts cookPosts;
public datehelper dateHelper;
public daysofweek daysOfWeek;
public ddgviewhelper ddgViewHelper;
public driverordermenu driverOrderMenu;
public grocerysections grocerySections;
public httpjobresultcodes httpJobResultCodes;
public itemstable itemsTable;
public kvskeys kvsKeys;
public lightthemedialog lightThemeDialog;
public mainmenu mainMenu;
public mateordermenu mateOrderMenu;
public mdlglobals mdlGlobals;
public mdlsecurity mdlSecurity;
public mealitemstable mealItemsTable;
public orderhelper orderHelper;
public orderitemstable orderItemsTable;
public orderitemstatuses orderItemStatuses;
public orderstable ordersTable;
public orderstatuses orderStatuses;
public ordertypes orderTypes;
public overviewcolors overviewColors;
public pageids pageIds;
public paymentmethods paymentMethods;
public sethelper setHelper;
public starthourhelper startHourHelper;
public statuses statuses;
public svcflp svcFlp;
public svclog svcLog;
public timehelper timeHelper;
public userstable usersTable;
public usertypes userTypes;
public b4xcollections b4xCollections;
public b4xpages b4xPages;
public xuiviewsutils xuiViewsUtils;
public httputils2service httpUtils2Service;
// Returns true when every character of the input occurs in allowedChars.
public static boolean  _isallowedcharsonly(BA _ba,String _inputstring) throws Exception{
int _i = 0;
{
final int step2 = 1;
// This is the last index to check. For an empty input it is -1, so the loop body never runs and
// the method returns true. A null input throws NullPointerException here.
final int limit2 = (int) ((_inputstring.length()-1));
// The step is fixed at 1, so only the first half of the loop condition ever applies. For example,
// with input "ab" the index takes the values 0 and then 1.
for (_i = (int) (0) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
// Each one-character substring is looked up with indexOf. For example, with allowedChars "xy" and
// input "xz", index 1 gives "z", indexOf returns -1, and the method returns false.
if ((allowedChars.indexOf(_inputstring.substring(_i,(int) (_i+1)))<0)) { 
return anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
return anywheresoftware.b4a.keywords.Common.True;
}
public static String  _process_globals() throws Exception{
// This must run before _isallowedcharsonly is called, or the empty default set makes that method
// reject any non-empty input.
allowedChars = main.decodeString(new byte[]{}, 465560);
return "";
}
}
