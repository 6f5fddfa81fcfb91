/*
 * Fetches the current user's blocking ids from the server as a set, and checks that the user's
 * stored name, address and cell phone are filled in. The fetch is a B4A resumable sub: each call
 * to resume moves through numbered states, pauses at the HTTP post, and continues when the
 * helper's pending sub raises "complete" with an integer result. The rows the helper keeps in
 * _lastresult are then turned into long ids in a b4xset. _initialize must run first, because it
 * creates the BA and runs class_globals, which gives _pendingsub its first wrapper.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

public class clsmate extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded by reflection once, on the first innerInitialize, and
     * every later instance reuses it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method>htSubs;
    /**
     * The BA is built only when this instance has none, so calling initialize again keeps the same
     * BA but still reruns class_globals below.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "com.valrobex.quisila.clsmate");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised through the
        // BA as the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", com.valrobex.quisila.clsmate.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds the wrapper returned by the current HTTP post; the fetch waits on it for the "complete"
 * event.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _pendingsub = null;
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
public com.valrobex.quisila.b4xcollections _b4xcollections = null;
public com.valrobex.quisila.b4xpages _b4xpages = null;
public com.valrobex.quisila.xuiviewsutils _xuiviewsutils = null;
public com.valrobex.quisila.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
// A fresh wrapper keeps _pendingsub non-null before any fetch has started.
_pendingsub = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
return "";
}
/**
 * Runs the state machine up to its first wait and hands back a wrapper the caller can wait on; the
 * finished b4xset comes through that wrapper's completion.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getblockersblockees() throws Exception{
ResumableSub_getBlockersBlockees rsub = new ResumableSub_getBlockersBlockees(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_getBlockersBlockees extends BA.ResumableSub {
public ResumableSub_getBlockersBlockees(com.valrobex.quisila.clsmate parent) {
this.parent = parent;
}
com.valrobex.quisila.clsmate parent;
/**
 * Loop variables are fields because one pass of the loop is spread across states 15, 9 and 16, and
 * the machine can return and resume between states.
 */
BA.IterableList group19;
int groupLen19;
int index19;
com.valrobex.quisila.b4xset _setbb = null;
com.valrobex.quisila.b4xset _setempty = null;
String _action = "";
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
int _intresult = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;

// Completes with the set of ids from the server's blocking data, or with an empty set on failure.
@Override
public void resume(BA ba, Object[] result) throws Exception{

  while (true) {
    try {
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

// Both sets are created before the try region, so every exit, including the catch path, has a set
// to return.
case 0:
this.state = 1;
_setbb = new com.valrobex.quisila.b4xset();
_setempty = new com.valrobex.quisila.b4xset();
_setempty._initialize(ba);
_setbb._initialize(ba);
if (true) break;

// Setting catchState to 12 sends any exception thrown from here on to the logging path in case 12.
case 1:
this.state = 13;
this.catchState = 12;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 12;
_action = "getBB";
parent.__c.LogImpl("622609932","action="+_action,parent.__c.Colors.Blue);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
// The request body carries action "getBB" and the global user_id.
_mapdata = parent.__c.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("user_id"),(Object)(parent._mdlglobals._user_id)});
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
parent._pendingsub = _httpjobhelper._postlistresult("block.php",_mapdata);
// Returns until the pending sub raises "complete"; resume is then called again in state 14 with
// the result in result[0].
parent.__c.WaitFor("complete", ba, this, parent._pendingsub);
this.state = 14;
return;
case 14:
this.state = 4;
// If result[0] is not an Integer, the cast throws and case 12 returns the empty set.
_intresult = (Integer) result[0];
parent.__c.LogImpl("622609938","intResult="+BA.NumberToString(_intresult),0);
 if (true) break;

case 4:
this.state = 7;
// Only codes below httpCancelled count as failure; a code equal to httpCancelled or above it goes
// on to parse the rows.
if (_intresult<parent._httpjobresultcodes.httpCancelled) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Unable to get blocking data"),parent.__c.True);
Common.ReturnFromResumableSub(this, _setempty);
return;

case 7:
this.state = 10;
_m = new anywheresoftware.b4a.objects.collections.Map();
// Each element of _lastresult must be a java.util.Map, or the wrap throws into case 12.
group19 = _httpjobhelper._lastresult;
index19 = 0;
groupLen19 = group19.getSize();
this.state = 15;
if (true) break;

case 15:
this.state = 10;
// State 15 tests the index, 9 adds one id and 16 advances the index. With 3 rows the path is 15,
// 9, 16 three times, then 15 moves to 10.
if (index19 < groupLen19) {
this.state = 9;
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group19.Get(index19));
}
if (true) break;

case 16:
this.state = 15;
index19++;
if (true) break;

case 9:
this.state = 16;
// If converting the "id" value throws, the partly filled set is dropped and case 12 returns the
// empty set instead.
_setbb._add(BA.ObjectToLongNumber(_m.Get("id")));
if (true) break;

case 10:
this.state = 13;
parent.__c.LogImpl("622609947","dumping BB set",0);
Common.ReturnFromResumableSub(this, _setbb);
return;

// Logs the exception recorded by the catch below and completes with the empty set.
case 12:
this.state = 13;
this.catchState = 0;
parent.__c.LogImpl("622609953",BA.ObjectToString(parent.__c.LastException(parent.getActivityBA())),0);
Common.ReturnFromResumableSub(this, _setempty);
return;

case 13:
this.state = -1;
this.catchState = 0;
if (true) break;
}
}
    } catch (Exception e) {
        // A catchState of 0 means no try region is active, so the exception leaves resume.
        if (this.catchState == 0) {
            throw e;
        }
        // Otherwise the machine jumps to the catch state and stores the exception for
        // LastException to read.
        this.state = this.catchState;
        ba.setLastException(e);
    }
  }
}
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Checks the fields in a fixed order and returns false at the first rule broken, showing a toast
 * only when _showme is true. After trimming, the name needs at least 2 characters, the street at
 * least 3 and the cell phone at least 7. The empty test comes before each length test so the two
 * cases get different messages. Example: a cell phone of " 12345 " trims to 5 characters and fails
 * the phone length rule.
 */
public boolean  _isvaliddetails(boolean _showme) throws Exception{
if (mdlglobals._username.trim().length()==0) { 
if (_showme) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("Your name is still mising"),__c.True);};
if (true) return __c.False;
 };
if (mdlglobals._username.trim().length()<2) { 
if (_showme) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("Your name too short"),__c.True);};
if (true) return __c.False;
 };
if (mdlglobals._street.trim().length()==0) { 
if (_showme) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("Your address is still mising"),__c.True);};
if (true) return __c.False;
 };
if (mdlglobals._street.trim().length()<3) { 
if (_showme) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("Your address too short"),__c.True);};
if (true) return __c.False;
 };
if (mdlglobals._cellphone.trim().length()==0) { 
if (_showme) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("Your cell phone number is still mising"),__c.True);};
if (true) return __c.False;
 };
if (mdlglobals._cellphone.trim().length()<7) { 
if (_showme) { 
__c.ToastMessageShow(BA.ObjectToCharSequence("Your cell phone number too short"),__c.True);};
if (true) return __c.False;
 };
return __c.True;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public void  _complete(int _result) throws Exception{
}
}
