/*
 * Reports order events to the server script "packer.php" for the signed-in packer and keeps the
 * shared order map in _mdlglobals in step with the server. _received reports that an order was
 * received. _getallorders fetches the packer's orders, clears _mdlglobals._orders and refills it.
 * _getordernote and _getordertype read back only what getAllOrders last stored, so they return
 * empty strings for an order until it has run. Each network call is a resumable sub that runs
 * until it waits on the http job's "complete" event, then hands the caller a wrapper to wait on.
 * _initialize must be called first so that ba exists.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.collections.Map;

public class clspacker extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Shared by every instance: the first instance to initialize fills it through loadHtSubs, and
     * later instances reuse the same table.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	public anywheresoftware.b4a.keywords.Common __c = null;
	/**
	 * Holds the waiter of the most recent http job; both resumable subs overwrite it before
	 * calling WaitFor, so overlapping calls leave only the latest job here.
	 */
	public Common.ResumableSubWrapper _httpjobwaiter = null;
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
	public b4xcollections _b4xcollections = null;
	public b4xpages _b4xpages = null;
	public xuiviewsutils _xuiviewsutils = null;
	public httputils2service _httputils2service = null;

/**
 * ba is built only when still null, so calling _initialize again keeps the existing BA; afterwards
 * class_globals runs, either through reflection in shell mode or through raiseEvent2, and it gives
 * _httpjobwaiter a fresh wrapper.
 */
private void innerInitialize(BA _ba) throws Exception {
if (ba == null) {
ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.clspacker");
if (htSubs == null) {
ba.loadHtSubs(this.getClass());
htSubs = ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(ba)) {
this.getClass().getMethod("_class_globals", com.valrobex.quisila.clspacker.class).invoke(this, new Object[] {null});
} else {
ba.raiseEvent2(null, true, "class_globals", false);
}
}

// Asynchronous sub: resumed with the result of the http job once it completes.
public static class ResumableSub_received extends BA.ResumableSub {
public ResumableSub_received(com.valrobex.quisila.clspacker parent,long _order_id) {
this.parent = parent;
this._order_id = _order_id;
}
com.valrobex.quisila.clspacker parent;
long _order_id;
String _action = "";
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each pass runs the case for the current state; a return suspends the sub, and the next
    // resume call continues from the state stored just before it.
    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;
case 0:
this.state = -1;
_action = "received";
parent.__c.LogImpl("67143426","action="+_action,parent.__c.Colors.Blue);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
// The timestamp is sent in seconds as a double: a DateTime.getNow() of 1500 ms becomes 1.5.
_mapdata = parent.__c.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("order_id"),(Object)(_order_id),(Object)("timestamp"),(Object)(DateTime.getNow()/(double)1000)});
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
parent._httpjobwaiter = _httpjobhelper._postsingleresult("packer.php",_mapdata);
// Setting state 1 before returning makes the next resume read the job's result from result[0].
parent.__c.WaitFor("complete", ba, this, parent._httpjobwaiter);
this.state = 1;
return;
case 1:
this.state = -1;
// The complete event is expected to pass an Integer; this sub sets no catchState, so an exception
// here reaches the caller.
_intresult = (Integer) result[0];
parent.__c.LogImpl("67143433","intResult="+BA.NumberToString(_intresult),0);
if (true) {
parent.__c.ReturnFromResumableSub(this,_intresult);return;};
if (true) break;

            }
        }
    
}
}
// Asynchronous sub: loads the packer's orders into the global order map; catchState selects the state that handles an exception.
public static class ResumableSub_getAllOrders extends BA.ResumableSub {
public ResumableSub_getAllOrders(com.valrobex.quisila.clspacker parent) {
this.parent = parent;
}
com.valrobex.quisila.clspacker parent;
String _action = "";
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
int _intresult = 0;
long _order_id = 0L;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _note = "";
/**
 * Loop variables live in fields so that iteration can continue across resume calls.
 */
anywheresoftware.b4a.BA.IterableList group20;
int index20;
int groupLen20;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;
case 0:
// State 1 opens the try block: failures jump to state 19, and normal completion finishes in state
// 20.
this.state = 1;
if (true) break;

case 1:
//try
this.state = 20;
this.catchState = 19;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 19;
_action = "getAllOrders";
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapdata = parent.__c.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("packer_id"),(Object)(parent._mdlglobals._user_id)});
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
// The list result is read afterwards from _httpjobhelper._lastresult, not from result[0].
parent._httpjobwaiter = _httpjobhelper._postlistresult("packer.php",_mapdata);
parent.__c.WaitFor("complete", ba, this, parent._httpjobwaiter);
this.state = 21;
return;
case 21:
this.state = 4;
_intresult = (Integer) result[0];
parent.__c.LogImpl("67208970","intResult="+BA.NumberToString(_intresult),0);
 if (true) break;

case 4:
//if
this.state = 7;
// Results at or below httpCancelled show a toast and are returned to the caller as they are.
if (_intresult<=parent._httpjobresultcodes.httpCancelled) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Unable to get order data"),parent.__c.True);
if (true) {
parent.__c.ReturnFromResumableSub(this,_intresult);return;};
 if (true) break;

case 7:
this.state = 8;
;
_order_id = (long) (0);
// The map is cleared before refilling, so orders missing from the response are dropped; an
// exception later in the loop leaves only the orders stored so far.
parent._mdlglobals._orders.Clear();
_m = new anywheresoftware.b4a.objects.collections.Map();
if (true) break;

case 8:
//for
this.state = 17;
// Each element is a raw java.util.Map that state 22 wraps as a Map before state 10 reads it.
group20 = _httpjobhelper._lastresult;
index20 = 0;
groupLen20 = group20.getSize();
this.state = 22;
if (true) break;

case 10:
this.state = 11;
_note = BA.ObjectToString(_m.Get((Object)("note")));
 if (true) break;

case 11:
//if
this.state = 16;
// The server's literal text "null" becomes an empty note, notes at or over _minencryptedlength go
// through _decrypt, and shorter notes are stored unchanged.
if ((_note).equals("null")) { 
this.state = 13;
}else if(_note.length()>=parent._mdlglobals._mysqlaeshelper._minencryptedlength) { 
this.state = 15;
}if (true) break;

case 13:
this.state = 16;
_note = "";
 if (true) break;

case 15:
this.state = 16;
_note = parent._mdlglobals._mysqlaeshelper._decrypt(_note);
 if (true) break;

case 16:
this.state = 23;
;
_m.Put((Object)("note"),(Object)(_note));
// itemCount is set to 0 for every order that is loaded.
_m.Put((Object)("itemCount"),(Object)(0));
_order_id = BA.ObjectToLongNumber(_m.Get((Object)("order_id")));
// Keys are the order id as a string, matching the NumberToString keys used by the lookups below; a
// repeated id overwrites the earlier row, so the last one wins.
parent._mdlglobals._orders.Put((Object)(BA.NumberToString(_order_id)),(Object)(_m.getObject()));
 if (true) break;

case 17:
this.state = 20;
;
if (true) {
// On success the caller gets the number of rows received, so an empty response yields 0.
parent.__c.ReturnFromResumableSub(this,_httpjobhelper._lastresult.getSize());return;};
 if (true) break;

case 19:
this.state = 20;
this.catchState = 0;
// Any exception raised inside the try is logged and reported as httpNoNetwork, whatever its cause.
parent.__c.LogImpl("67208992",BA.ObjectToString(parent.__c.LastException(parent.getActivityBA())),0);
if (true) {
parent.__c.ReturnFromResumableSub(this,parent._httpjobresultcodes.httpNoNetwork);return;};
 if (true) break;

case 20:
this.state = -1;
this.catchState = 0;
;
 if (true) break;

case 22:
this.state = 17;
if (index20 < groupLen20) {
this.state = 10;
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(group20.Get(index20))));}
if (true) break;

case 23:
this.state = 22;
index20++;
if (true) break;

            }
    } catch (Exception e) {
        // catchState 0 means no try block is active, so the exception propagates; otherwise the
        // sub jumps to the handler state and records the exception for LastException.
        if (this.catchState == 0) {
            throw e;
        }
        this.state = this.catchState;
        ba.setLastException(e);
    }
        }
    
}
}
public String  _class_globals() throws Exception{
_httpjobwaiter = new Common.ResumableSubWrapper();
return "";
}
public void  _complete(int _intresult) throws Exception{
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getallorders() throws Exception{
com.valrobex.quisila.clspacker.ResumableSub_getAllOrders rsub = new com.valrobex.quisila.clspacker.ResumableSub_getAllOrders(this);
// The first resume runs at once, up to the first WaitFor; the wrapper is returned while the http
// job is still pending.
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _received(long _order_id) throws Exception{
com.valrobex.quisila.clspacker.ResumableSub_received rsub = new com.valrobex.quisila.clspacker.ResumableSub_received(this,_order_id);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _getordernote(long _order_id) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
// An unknown id makes Get return null, which leaves the wrapper uninitialized, so the method
// returns an empty string.
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_mdlglobals._orders.Get((Object)(BA.NumberToString(_order_id)))));
if (_m.IsInitialized()) { 
// An order stored without a note key also yields an empty string.
return BA.ObjectToString(_m.GetDefault((Object)("note"),(Object)("")));
 }
return "";
}
public String  _getordertype(long _order_id) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
int _ot = 0;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_mdlglobals._orders.Get((Object)(BA.NumberToString(_order_id)))));
if (_m.IsInitialized()) { 
_ot = (int) (BA.ObjectToNumber(_m.GetDefault((Object)("orderType_id"),(Object)(0))));
// orderType_id is 1-based: id 1 reads typeNamesList index 0 and id 3 reads index 2; an id of 0 or
// a missing key returns an empty string.
return _ot > 0 ? BA.ObjectToString(_ordertypes.typeNamesList.Get((int) (_ot-1))) : "";
 }
// Reached only when the order id is not in the map; a known order with type 0 returns an empty
// string without logging.
__c.LogImpl("67340040","Unable to get orderType of order #"+BA.NumberToString(_order_id),__c.Colors.Red);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded before SubNotFound is returned, which tells the caller that no sub was
// handled here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
