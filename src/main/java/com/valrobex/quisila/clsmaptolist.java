/*
 * Builds and reads key-value map files for a named value. buildMapFile posts an action to a server
 * script through an HTTP helper and waits for its complete event. It then turns each returned row
 * into an id-to-name entry and writes the result as "<name>.map" in the internal folder.
 * readMapFile loads "<name>.map" from the assets folder, seeded with numbered empty keys from
 * createNumberMap, and mapToList flattens a map's keys or values into a list. initialize must run
 * first, because it creates the ba context that buildMapFile passes to the HTTP helper and to
 * WaitFor.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;

public class clsmaptolist extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Method lookup table shared by every instance; it is filled by reflection only on the first
     * initialization, so later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created once per instance, so repeated initialize calls keep the existing context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.clsmaptolist");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals sub is invoked through reflection; otherwise it is raised as
        // the class_globals event. Both paths reach _class_globals, which here returns an empty
        // string.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", clsmaptolist.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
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
public b4a.example.b4xcollections _b4xcollections = null;
public b4a.example.b4xpages _b4xpages = null;
public b4a.example.xuiviewsutils _xuiviewsutils = null;
public com.valrobex.quisila.httputils2service _httputils2service = null;
/**
 * Runs the resumable sub at once with a null result, so it executes up to its first WaitFor before
 * this returns. Callers get a wrapper they can wait on; it later yields True after the file is
 * written, or False when the request result is negative.
 */
public Common.ResumableSubWrapper  _buildmapfile(String _valuename,String _action) throws Exception{
ResumableSub_buildMapFile rsub = new ResumableSub_buildMapFile(this,_valuename,_action);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_buildMapFile extends BA.ResumableSub {
public ResumableSub_buildMapFile(com.valrobex.quisila.clsmaptolist parent,String _valuename,String _action) {
this.parent = parent;
this._valuename = _valuename;
this._action = _action;
}
com.valrobex.quisila.clsmaptolist parent;
String _valuename;
String _action;
/**
 * Locals are kept as fields so they survive between resume calls; group1, index1 and groupLen1
 * hold the loop position over the result rows.
 */
String _mapfile = "";
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
int _intresult = 0;
anywheresoftware.b4a.objects.collections.Map _mapin = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;

// State machine: requests the data from the server and writes it as "<valueName>.map" to the internal folder.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state before breaking, so the loop dispatches again and returns only
    // at WaitFor or an end state. The path is 0, then 9 after complete, then 1. From there it goes
    // to 3 on failure, or otherwise to 4, 5 and 10, alternating 7 and 11 for each row, then 8.
    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_mapfile = "";
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapfile = _valuename+".map";
_mapdata = parent.__c.createMap(new Object[]{(Object)("action"),(Object)(_action)});
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
// Suspends until the helper raises complete; state 9 then reads the event's first argument as the
// integer result.
parent.__c.WaitFor("complete", ba, this, (Object)(_httpjobhelper._postlistresult("admin_personal.php",_mapdata)));
this.state = 9;
return;
case 9:
this.state = 1;
_intresult = (Integer) result[0];
;
if (true) break;

case 1:
this.state = 4;
// Any negative result counts as failure; zero or positive goes on to build the map.
if (_intresult<0) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("unable to get "+parent.__c.SmartStringFormatter("",(Object)(_valuename))+" data"),parent.__c.True);
// Returns False without writing, so any existing map file is left untouched.
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 4:
this.state = 5;
;
_mapin = new anywheresoftware.b4a.objects.collections.Map();
_mapin.Initialize();
if (true) break;

case 5:
this.state = 8;
_m = new anywheresoftware.b4a.objects.collections.Map();
// The helper's last result is walked as a list of row maps.
group1 = _httpjobhelper._lastresult;
index1 = 0;
groupLen1 = group1.getSize();
this.state = 10;
if (true) break;

case 7:
this.state = 11;
// Example: with valueName "city", the row {city_id: 4, city: "Rome"} becomes the entry 4 → "Rome".
// A repeated id replaces the earlier entry.
_mapin.Put(_m.Get((Object)(parent.__c.SmartStringFormatter("",(Object)(_valuename))+"_id")),_m.Get((Object)(_valuename)));
 if (true) break;

case 8:
this.state = -1;
;
parent.__c.LogImpl("622216721","File.DirInternal="+parent.__c.File.getDirInternal(),Colors.Blue);
// Written even when no rows came back, which produces an empty map file.
parent.__c.File.WriteMap(parent.__c.File.getDirInternal(),_mapfile,_mapin);
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 10:
this.state = 8;
// Case 10 is the loop test; case 11 advances index1 and returns here.
if (index1 < groupLen1) {
this.state = 7;
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(group1.Get(index1))));}
if (true) break;

case 11:
this.state = 10;
index1++;
if (true) break;
}
}
}
}
/**
 * Keys are decimal strings from 1 to s inclusive, each with an empty value. For example, s = 3
 * yields "1", "2" and "3", while s of 0 or less gives an empty map.
 */
public anywheresoftware.b4a.objects.collections.Map  _createnumbermap(int _s) throws Exception{
anywheresoftware.b4a.objects.collections.Map _d = null;
int _i = 0;
_d = new anywheresoftware.b4a.objects.collections.Map();
_d.Initialize();
{
final int step3 = 1;
final int limit3 = _s;
_i = (int) (1) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
_d.Put((Object)(BA.NumberToString(_i)),(Object)(""));
 }
};
return _d;
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Copies in the map's iteration order, taking keys when keys is True and values otherwise. An
 * empty map gives an empty, initialized list.
 */
public anywheresoftware.b4a.objects.collections.List  _maptolist(anywheresoftware.b4a.objects.collections.Map _m,boolean _keys) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.BA.IterableList group1;
int index1;
int groupLen1;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
if (_keys) {
group1 = _m.Keys();
index1 = 0;
groupLen1 = group1.getSize();
for (; index1 < groupLen1;index1++){
_lst.Add(group1.Get(index1));
 }
}else {
group1 = _m.Values();
index1 = 0;
groupLen1 = group1.getSize();
for (; index1 < groupLen1;index1++){
_lst.Add(group1.Get(index1));
 }
};
return _lst;
}
/**
 * s sets how many numbered default keys the result starts with.
 */
public anywheresoftware.b4a.objects.collections.Map  _readmapfile(String _valuename,int _s) throws Exception{
String _mapfile = "";
anywheresoftware.b4a.objects.collections.Map _mapin = null;
anywheresoftware.b4a.objects.collections.Map _empmap = null;
_mapfile = "";
_mapin = new anywheresoftware.b4a.objects.collections.Map();
_mapfile = _valuename+".map";
_empmap = new anywheresoftware.b4a.objects.collections.Map();
_empmap = _createnumbermap(_s);
// Reads from the assets folder rather than the internal folder that buildMapFile writes to. A
// missing asset shows a toast and returns only the number defaults.
if (__c.Not(__c.File.Exists(__c.File.getDirAssets(),_mapfile))) { 
__c.ToastMessageShow(BA.ObjectToCharSequence(_mapfile+" doesn't exist"),__c.True);
return _empmap;
 };
// Keys missing from the asset file keep the empty defaults of the number map.
_mapin = __c.File.ReadMap2(__c.File.getDirAssets(),_mapfile,_empmap);
return _mapin;
}
public String  _class_globals() throws Exception{
return "";
}
public void _complete(int _i) throws Exception{
}
/**
 * No sub is dispatched by name; this only records the sender and reports the sub as not found.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
