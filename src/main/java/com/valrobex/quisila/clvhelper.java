/*
 * Scans a customlistview for the first item holding a given value, returning its index or -1, and
 * carries the usual B4A class setup. `_initialize` hands the parent BA to `innerInitialize`, which
 * builds this instance's BA context and then runs the class globals. The reflected sub table is
 * kept in a static map, so only the first instance to initialize loads it. `callSub` records the
 * sender but resolves no sub.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clvhelper extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static and therefore shared by every instance: null until the first `innerInitialize`, which
     * fills it from `ba.htSubs`.
     */
    private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // The context is built only once per instance, yet the class-globals step below sits
        // outside this check and runs again on every `_initialize` call.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.clvhelper");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Chooses between a reflective call and a raised event to run the class globals, depending
        // on the shell-mode runtime check.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", clvhelper.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    @Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// The sender is stored before returning, although the result always reports that no sub
		// was found.
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}
// Returns the index of the first item whose value equals the search value, or -1.
public int indexOfValue(customlistview _lvsource,Object _searchvalue) throws Exception{
int i = 0;
{
final int step2 = 1;
// The limit is computed once before the loop. For an empty list it is -1, so the body never runs
// and -1 is returned.
final int limit2 = (int) (_lvsource._getsize()-1);
// With the step fixed at 1 only the first condition applies, so `i` runs from 0 to size-1
// inclusive. For values a, b, a, searching for a returns 0 and searching for c returns -1.
for (i = (int) (0); (step2 > 0 && i <= limit2) || (step2 < 0 && i >= limit2); i = ((int)(0 + i + step2))  ) {
if ((_lvsource._getvalue(i)).equals(_searchvalue)) { 
if (true) return i;
 };
 }
};
return -1;
}
/**
 * Returns an empty string, as B4A subs do; the index lookup itself does not read `ba`.
 */
public String  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
return "";
}
public String _class_globals() throws Exception{
return "";
}
public Common __c = null;
public dateutils _dateutils;
public main _main;
public intenthelper _intenthelper;
public starter _starter;
public product _product;
public bizstable _bizstable;
public categories _categories;
public cookposts _cookposts;
public datehelper _datehelper;
public daysofweek _daysofweek;
public ddgviewhelper _ddgviewhelper;
public driverordermenu _driverordermenu;
public grocerysections _grocerysections;
public httpjobresultcodes _httpjobresultcodes;
public itemstable _itemstable;
public kvskeys _kvskeys;
public lightthemedialog _lightthemedialog;
public mainmenu _mainmenu;
public mateordermenu _mateordermenu;
public mdlglobals _mdlglobals;
public mdlsecurity _mdlsecurity;
public mealitemstable _mealitemstable;
public orderhelper _orderhelper;
public orderitemstable _orderitemstable;
public orderitemstatuses _orderitemstatuses;
public orderstable _orderstable;
public orderstatuses _orderstatuses;
public ordertypes _ordertypes;
public overviewcolors _overviewcolors;
public pageids _pageids;
public paymentmethods _paymentmethods;
public sethelper _sethelper;
public starthourhelper _starthourhelper;
public statuses _statuses;
public stringhelper _stringhelper;
public svcflp _svcflp;
public svclog _svclog;
public timehelper _timehelper;
public userstable _userstable;
public usertypes _usertypes;
public b4xcollections _b4xcollections;
public b4xpages _b4xpages;
public xuiviewsutils _xuiviewsutils;
public httputils2service _httputils2service;
}
