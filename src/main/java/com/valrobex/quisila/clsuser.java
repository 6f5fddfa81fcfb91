/*
 * Manages the signed-in user's account data through HTTP posts and checks the profile fields held
 * in mdlglobals. _initialize must run first, because it creates the BA context that the resumable
 * subs pass to the HTTP helper and to WaitFor. _deleteuser, _load and _getblockersblockees each
 * build a request map and post it with a fresh clshttpjobhelper. Each then suspends on "complete"
 * and resumes in its own state-machine class to read result[0]. Those three share the instance
 * field resumableWrapper for the pending request and read or write mdlglobals state: user id and
 * name, the _users map and the AES helper for encrypted names.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the B4A runtime can query callSub by sub name. htSubs is a static
 * table of this class's sub methods, shared by every instance.
 */
public class clsuser extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    /**
     * The BA is built only while this instance has none. htSubs is filled by reflection on the
     * first build in the process, and later instances pass the cached table into their BA.
     * class_globals then runs: in shell mode it is invoked directly by reflection, otherwise it is
     * raised as an event.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.clsuser");
            if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }

        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.valrobex.quisila.clsuser.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Takes the absolute gap between now and _dtms in milliseconds, so a timestamp in the future
 * counts the same as one in the past. Example: if now is N and _dtms is N minus (_threehoursms +
 * 1), the gap is _threehoursms + 1 and the result is true; at a gap of exactly _threehoursms it is
 * false.
 */
public boolean _isolderthanlimit(long _dtms) throws Exception{
 double _diffms = 0;
_diffms = (double) (anywheresoftware.b4a.keywords.Common.Abs(anywheresoftware.b4a.keywords.Common.DateTime.getNow()-_dtms));
// Strictly greater: a value equal to _threehoursms returns false.
if ((long) _diffms>mdlglobals._threehoursms) { 
return anywheresoftware.b4a.keywords.Common.True;
 }else {
return anywheresoftware.b4a.keywords.Common.False;
 }
}
/**
 * Runs from innerInitialize on each _initialize call and replaces both fields with new objects.
 */
public String  _class_globals() throws Exception{
stringUtils = new anywheresoftware.b4a.objects.StringUtils();
resumableWrapper = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
return "";
}
/**
 * Starts the delete request and returns at once. The wrapper completes with the server's integer
 * result when case 4 calls ReturnFromResumableSub.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _deleteuser() throws Exception{
ResumableSub_deleteUser rsub = new ResumableSub_deleteUser(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Each resume call runs states until a return. WaitFor in case 0 parks this object, and the
 * runtime calls resume again with the complete event's arguments, which enters case 5.
 */
public static class ResumableSub_deleteUser extends BA.ResumableSub {
public ResumableSub_deleteUser(com.valrobex.quisila.clsuser parent) {
this.parent = parent;
}
com.valrobex.quisila.clsuser parent;
String _action = "";
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
switch (state) {
case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
//C
this.state = 1;
_action = "delete";
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
_mapdata = new Map();
parent.resumableWrapper = new Common.ResumableSubWrapper();
// The request carries action "delete" and the current mdlglobals._user_id. The empty map created
// just above is replaced here by createMap.
_mapdata = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("user_id"),(Object)(mdlglobals._user_id)});
// Overwrites the instance's shared resumableWrapper, so it always holds the wrapper of the most
// recently started request of any of the three subs.
parent.resumableWrapper = _httpjobhelper._postsingleresult("user.php",_mapdata);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent.resumableWrapper);
this.state = 5;
return;
case 5:
//C
this.state = 1;
_intresult = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("626935305","intResult="+BA.NumberToString(_intresult),0);
 if (true) break;

case 1:
//if
this.state = 4;
// Only a positive result counts as success. A result of 1 resets the local user id to 0 and
// empties the name before returning, while 0 or a negative code leaves both globals as they were.
if (_intresult>0) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 4;
mdlglobals._user_id = (long) (0);
mdlglobals._username = "";
 if (true) break;

case 4:
//C
this.state = -1;
// The same code is returned whether or not the globals were cleared, so callers test it for > 0
// themselves.
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_intresult);
return;

            }
        }
    }
}
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _load() throws Exception{
// Returns at once with a wrapper that completes with the result code after the rows are stored in
// mdlglobals._users.
ResumableSub_GetAllUsers rsub = new ResumableSub_GetAllUsers(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * From case 3 onward catchState is 17. Any exception in the request, the row loop or a decrypt
 * therefore goes to case 17, which logs it and returns httpNoNetwork. After each catch, the outer
 * loop re-enters the switch at that state.
 */
public static class ResumableSub_GetAllUsers extends BA.ResumableSub {
public ResumableSub_GetAllUsers(com.valrobex.quisila.clsuser parent) {
this.parent = parent;
}
com.valrobex.quisila.clsuser parent;
String _action = "";
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
int _intresult = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.BA.IterableList group14;
int index14;
int groupLen14;
String _key = "";
String _username = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try {
    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;
            case 0:
//C
this.state = 1;
 if (true) break;

case 1:
//try
this.state = 18;
this.catchState = 17;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 17;
_action = "getAll";
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
// Asks user.php for the users of mdlglobals._biz_id.
_mapdata = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("biz_id"),(Object)(mdlglobals._biz_id)});
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
parent.resumableWrapper = new Common.ResumableSubWrapper();
parent.resumableWrapper = _httpjobhelper._postlistresult("user.php",_mapdata);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent.resumableWrapper);
this.state = 19;
return;
case 19:
//C
this.state = 4;
_intresult = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("626869769","intResult="+BA.NumberToString(_intresult),0);
 if (true) break;

case 4:
//if
this.state = 7;
// Any code below httpCancelled is reported to the caller as httpNoNetwork instead of the raw code.
// Codes at or above it, httpCancelled itself included, go on to read the rows.
if (_intresult<httpjobresultcodes.httpCancelled) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Unable to get data. Check internet connection"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,httpjobresultcodes.httpNoNetwork);
return;

case 7:
//C
this.state = 8;
_m = new anywheresoftware.b4a.objects.collections.Map();
if (true) break;

case 8:
//for
this.state = 15;
_m = new anywheresoftware.b4a.objects.collections.Map();
// The rows are read from the helper's _lastresult field after the request has completed.
group14 = _httpjobhelper._lastresult;
index14 = 0;
// The size is read once, so rows added to _lastresult while this loop waits are not visited.
groupLen14 = group14.getSize();
this.state = 20;
if (true) break;

case 10:
//C
this.state = 11;
// Each row is keyed by its user id field converted to a string. A later row with the same id
// replaces the earlier entry when it is put into mdlglobals._users.
_key = BA.ObjectToString(_m.Get((Object)(userstable._dbfield_user_id)));
_username = BA.ObjectToString(_m.Get((Object)(userstable._dbfield_user)));
 if (true) break;

case 11:
//if
this.state = 14;
// Only names at least _minencryptedlength long are decrypted and written back into the row.
// Shorter names are stored as they came.
if (_username.length()>=mdlglobals._mysqlaeshelper._minencryptedlength) { 
this.state = 13;
}if (true) break;

case 13:
//C
this.state = 14;
// A failed decrypt throws into the catch handler, which abandons the remaining rows. Rows already
// put into _users stay there.
_username = mdlglobals._mysqlaeshelper._decrypt(_username);
_m.Put((Object)(userstable._dbfield_user),(Object)(_username));
 if (true) break;

case 14:
//C
this.state = 21;
// Stores the row's underlying java map, including the decrypted name where one was made.
mdlglobals._users.Put((Object)(_key),(Object)(_m.getObject()));
 if (true) break;

case 15:
//C
this.state = 18;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_intresult);
return;

case 17:
//C
this.state = 18;
this.catchState = 0;
// Logs the exception that the catch block recorded with setLastException.
anywheresoftware.b4a.keywords.Common.LogImpl("626869790",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.getActivityBA())),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,httpjobresultcodes.httpNoNetwork);
return;

case 18:
//C
this.state = -1;
this.catchState = 0;
 if (true) break;

case 20:
//for
this.state = 15;
// Loop head: while index14 < groupLen14, it wraps row index14 as a Map and goes to case 10.
// Otherwise it goes to case 15, which returns _intresult. An empty list returns at once and leaves
// _users unchanged.
if (index14 < groupLen14){
this.state = 10;
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) group14.Get(index14)));}
if (true) break;

case 21:
//C
this.state = 20;
// Advances to the next row and returns to the loop head in case 20.
index14++;
if (true) break;

            }
        }
    } 
       catch (Exception e) {
            // With catchState 0, before case 1 sets it or after case 17 or 18 clears it, the
            // exception leaves resume. Otherwise the state jumps to the handler.
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
		}
    }
}
}
/**
 * Returns at once. The wrapper completes with a b4xset of the ids that block.php returns for the
 * current user, or with an empty set on failure.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _getblockersblockees() throws Exception{
ResumableSub_getBlockersBlockees rsub = new ResumableSub_getBlockersBlockees(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_getBlockersBlockees extends BA.ResumableSub {
public ResumableSub_getBlockersBlockees(com.valrobex.quisila.clsuser parent) {
this.parent = parent;
}
com.valrobex.quisila.clsuser parent;
/**
 * _setbb is returned on success and _setempty on both failure paths. A failure after some ids were
 * added still yields the empty set, and callers receive an empty set both when the request fails
 * and when it returns no rows.
 */
com.valrobex.quisila.b4xset _setbb = null;
com.valrobex.quisila.b4xset _setempty = null;
String _action = "";
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
int _intresult = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
anywheresoftware.b4a.BA.IterableList group18;
int index18;
int groupLen18;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
    try {
    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;
            case 0:
//C
this.state = 1;
_setbb = new com.valrobex.quisila.b4xset();
_setempty = new com.valrobex.quisila.b4xset();
_setempty._initialize(ba);
_setbb._initialize(ba);
 if (true) break;

case 1:
//try
this.state = 13;
this.catchState = 12;
this.state = 3;
if (true) break;

case 3:
//C
this.state = 4;
this.catchState = 12;
_action = "getBB";
anywheresoftware.b4a.keywords.Common.LogImpl("626738697","action="+_action,anywheresoftware.b4a.keywords.Common.Colors.Blue);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
// Asks block.php with action "getBB" for mdlglobals._user_id.
_mapdata = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("user_id"),(Object)(mdlglobals._user_id)});
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
parent.resumableWrapper = _httpjobhelper._postlistresult("block.php",_mapdata);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent.resumableWrapper);
this.state = 14;
return;
case 14:
//C
this.state = 4;
_intresult = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("626738703","intResult="+BA.NumberToString(_intresult),0);
 if (true) break;

case 4:
//if
this.state = 7;
// The same threshold as in the user list: any code below httpCancelled ends here with the empty
// set.
if (_intresult<httpjobresultcodes.httpCancelled) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Unable to get blocking data"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_setempty);
return;

case 7:
//for
this.state = 10;
_m = new anywheresoftware.b4a.objects.collections.Map();
group18 = _httpjobhelper._lastresult;
index18 = 0;
groupLen18 = group18.getSize();
this.state = 15;
if (true) break;

case 9:
//C
this.state = 16;
// Adds each row's "id" value as a long number.
_setbb._add(BA.ObjectToLongNumber(_m.Get((Object)("id"))));
 if (true) break;

case 10:
//C
this.state = 13;
anywheresoftware.b4a.keywords.Common.LogImpl("626738712","dumping BB set",0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_setbb);
return;

case 12:
//C
this.state = 13;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("626738718",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.getActivityBA())),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_setempty);
return;

case 13:
//C
this.state = -1;
this.catchState = 0;
 if (true) break;

case 15:
//for
this.state = 10;
// Loop head: it wraps row index18 while rows remain. When they run out, case 10 logs and returns
// _setbb.
if (index18 < groupLen18){
this.state = 9;
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) group18.Get(index18)));}
if (true) break;

case 16:
//C
this.state = 15;
index18++;
if (true) break;

            }
        }
    } 
       catch (Exception e) {
            // Same dispatch as above: with catchState 0 the exception is rethrown, otherwise
            // resume continues at case 12.
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
		}
    }
}
}

	/**
	 * Records the sender and returns SubNotFound for every sub name, so no sub runs through this
	 * delegate.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

	// event target for the "Wait For ... complete" calls above
	public void _complete(int _intresult) throws Exception {
	}
/**
 * Must run before any resumable sub, since each one passes the BA created here to the HTTP helper
 * and to WaitFor.
 */
public String  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return "";
}
/**
 * Checks the trimmed name, street and cell phone in that order and returns false at the first
 * failure. It shows that failure's toast only when _showmessages is true. The minimum lengths are
 * 2, 3 and 7 characters. Example: a name of " A " trims to length 1, so it fails as too short and
 * the street is never checked.
 */
public boolean  _validateuserfields(boolean _showmessages) throws Exception{
if (mdlglobals._username.trim().length()==0) { 
if (_showmessages==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Your name is still mising"),anywheresoftware.b4a.keywords.Common.True);};
return anywheresoftware.b4a.keywords.Common.False;
 }else if(mdlglobals._username.trim().length()<2) { 
if (_showmessages==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Your name too short"),anywheresoftware.b4a.keywords.Common.True);};
return anywheresoftware.b4a.keywords.Common.False;
 };
if (mdlglobals._street.trim().length()==0) { 
if (_showmessages==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Your address is still mising"),anywheresoftware.b4a.keywords.Common.True);};
return anywheresoftware.b4a.keywords.Common.False;
 }else if(mdlglobals._street.trim().length()<3) { 
if (_showmessages==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Your address too short"),anywheresoftware.b4a.keywords.Common.True);};
return anywheresoftware.b4a.keywords.Common.False;
 };
if (mdlglobals._cellphone.trim().length()==0) { 
if (_showmessages==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Your cell phone number is still mising"),anywheresoftware.b4a.keywords.Common.True);};
return anywheresoftware.b4a.keywords.Common.False;
 }else if(mdlglobals._cellphone.trim().length()<7) { 
if (_showmessages==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Your cell phone number too short"),anywheresoftware.b4a.keywords.Common.True);};
return anywheresoftware.b4a.keywords.Common.False;
 };
return anywheresoftware.b4a.keywords.Common.True;
}
public Common __c = null;
public StringUtils stringUtils = null;
/**
 * Shared by the three resumable subs, each of which puts its request's wrapper here before calling
 * WaitFor.
 */
public Common.ResumableSubWrapper resumableWrapper = null;
/**
 * These module references are declared null. The code in this class reaches modules such as
 * mdlglobals, userstable and httpjobresultcodes through their static members instead.
 */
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
}
