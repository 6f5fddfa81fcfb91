/*
 * Fetches country information for the app: the device's own country code comes from the default
 * Java locale through reflection, and country records come from "country.php" through a
 * clshttpjobhelper. _getcountrydata and _getcountries are resumable subs: each call builds a
 * state-machine object, runs it up to the WaitFor on the helper's "complete" event, and returns a
 * wrapper that callers can wait on. When the helper completes, the state machine resumes with an
 * integer result that picks the outcome. Both use the ba set up by _initialize, so _initialize has
 * to run before either is called.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clscountry extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static cache of this class's sub methods, shared by all instances; the first instance to
     * initialize loads it and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA is built only on the first call, but class_globals still runs on every call to
        // _initialize.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.clscountry");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Runs class_globals after setup, through reflection when the BA reports shell mode and as
        // a raised event otherwise.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.valrobex.quisila.clscountry.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    /**
     * Common keywords object that the nested state machines reach as parent.__c, for WaitFor,
     * ReturnFromResumableSub, logging and toasts.
     */
    public Common __c = null;
    public dateutils _dateutils = null;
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
    public com.valrobex.quisila.b4xcollections _b4xcollections = null;
    public com.valrobex.quisila.b4xpages _b4xpages = null;
    public com.valrobex.quisila.xuiviewsutils _xuiviewsutils = null;
    public com.valrobex.quisila.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
return "";
}
/**
 * Must be called before the resumable subs, because they pass this instance's ba into resume and
 * the HTTP helper.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender, then reports SubNotFound for every name, so no sub is reachable by name
// through this delegator.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public void  _complete(int _success) throws Exception{
}
public String  _getcountrycode() throws Exception{
Reflection _rf = null;
_rf = new Reflection();
// country of the device's default locale
_rf.Target = _rf.RunStaticMethod("java.util.Locale","getDefault",(Object[])(Common.Null),(String[])(Common.Null));
// Locale.getCountry gives the region code, for example "US" for an en_US locale, or an empty
// string when the locale has no country.
return BA.ObjectToString(_rf.RunMethod("getCountry"));
}
/**
 * Runs the state machine at once up to its first wait, so the request is already sent when the
 * wrapper comes back; the eventual result is a Map.
 */
public Common.ResumableSubWrapper  _getcountrydata(String _countrycode3) throws Exception{
ResumableSub_getCountryData rsub = new ResumableSub_getCountryData(this,_countrycode3);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Locals are stored as fields so they survive between the first resume and the resume that brings
 * the "complete" result.
 */
public static class ResumableSub_getCountryData extends BA.ResumableSub {
public ResumableSub_getCountryData(com.valrobex.quisila.clscountry parent,String _countrycode3) {
this.parent = parent;
this._countrycode3 = _countrycode3;
}
com.valrobex.quisila.clscountry parent;
String _countrycode3;
Map _m = null;
String _action = "";
Map _mapdata = null;
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
Common.ResumableSubWrapper _rs = null;
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state before doing its work; break moves on to that state, and
    // return either suspends or ends the sub.
    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_m = new Map();
_m.Initialize();
_action = "get";
_mapdata = new Map();
// The request body carries action "get" and the three-letter code as countryCode3.
_mapdata = parent.__c.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("countryCode3"),(Object)(_countrycode3)});
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
_rs = new Common.ResumableSubWrapper();
_rs = _httpjobhelper._postlistresult("country.php",_mapdata);
// continues in state 5 once the request has completed
parent.__c.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 5;
return;
case 5:
this.state = 1;
// result[0] is the integer that the helper's "complete" event carries.
_intresult = (Integer) result[0];
parent.__c.LogImpl("619070985","intResult="+BA.NumberToString(_intresult),0);
break;

case 1:
this.state = 4;
// Any result of zero or below counts as failure, for example 0 or -1 leads to state 3, while a
// positive result such as 1 leads to state 4.
if (_intresult<=0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(_action+" country failed"),parent.__c.True);
// On failure the caller gets the empty but initialized map _m, not null.
parent.__c.ReturnFromResumableSub(this,(Object)(_m));
return;

case 4:
this.state = -1;
// Takes the first row of the helper's _lastresult as the country record; the return below wraps
// that same row again for the caller.
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_httpjobhelper._lastresult.Get(0)));
parent.__c.LogImpl("619070994","exchangeRate="+BA.NumberToString(mdlglobals._floatvaluea),0);
parent.__c.ReturnFromResumableSub(this,(Object)((Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_httpjobhelper._lastresult.Get(0)))));
return;

            }
        }
    
}
}
/**
 * Same flow as _getcountrydata, but it sends action "getAll" together with the active flag and
 * returns an integer status, not data.
 */
public Common.ResumableSubWrapper  _getcountries(int _active) throws Exception{
ResumableSub_getCountries rsub = new ResumableSub_getCountries(this,_active);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_getCountries extends BA.ResumableSub {
public ResumableSub_getCountries(com.valrobex.quisila.clscountry parent,int _active) {
this.parent = parent;
this._active = _active;
}
com.valrobex.quisila.clscountry parent;
int _active;
com.valrobex.quisila.b4xorderedmap _bom = null;
String _action = "";
Map _mapdata = null;
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
Common.ResumableSubWrapper _rs = null;
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_bom = new com.valrobex.quisila.b4xorderedmap();
_bom._initialize(ba);
_action = "getAll";
_mapdata = new Map();
_mapdata = parent.__c.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("active"),(Object)(_active)});
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
_rs = new Common.ResumableSubWrapper();
_rs = _httpjobhelper._postlistresult("country.php",_mapdata);
// continues in state 8 once the request has completed
parent.__c.WaitFor("complete", ba, this, (Object)(_rs));
this.state = 8;
return;
case 8:
this.state = 1;
_intresult = (Integer) result[0];
parent.__c.LogImpl("619136524","intResult="+BA.NumberToString(_intresult),0);
break;

case 1:
this.state = 4;
// Here only a negative result is a failure; zero goes on to the no-match check in state 4.
if (_intresult<0) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(_action+" failed"),parent.__c.True);
// Failure returns the raw negative result, for example -1 after the "getAll failed" toast.
parent.__c.ReturnFromResumableSub(this,(Object)(_intresult));
return;

case 4:
this.state = 7;
// Zero means the request succeeded but matched no country, so the caller gets 0 after a toast.
if (_intresult==0) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("no matching country"),parent.__c.True);
parent.__c.ReturnFromResumableSub(this,(Object)(_intresult));
return;

case 7:
this.state = -1;
// A positive result, for example 3, is reported as httpjobresultcodes.httpOk, not as the count.
parent.__c.ReturnFromResumableSub(this,(Object)(httpjobresultcodes.httpOk));
return;

            }
        }
    
}
}
}
