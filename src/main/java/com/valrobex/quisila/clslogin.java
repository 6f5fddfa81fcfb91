/*
 * Fetches a user's record and account status by posting action maps to "login.php" through
 * clshttpjobhelper, each inside a resumable sub that pauses until the helper's sub completes.
 * _initialize must run first: it builds the BA context that resume, WaitFor and raiseEvent2 rely
 * on, and runs _class_globals to create _resumablesub. _loginuser sends the encrypted address,
 * copies the returned record into _mdlglobals and writes each value to its settings store.
 * _getaccountstatus reads _mdlglobals._user_id, which _loginuser sets. Both subs store the
 * helper's pending sub in the shared _resumablesub field, so each request replaces the one before
 * it.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clslogin
extends B4AClass.ImplB4AClass
implements BA.SubDelegator{
    /**
     * Shared by all instances of this class. The first initialization fills it by scanning this
     * class's methods with loadHtSubs, and each later BA receives the filled map so the scan is
     * skipped.
     */
    private static HashMap<String, Method> htSubs;
	/**
	 * Creates the BA only when this instance has none. A second call skips that step but still
	 * reruns the globals, which replaces _resumablesub with a new wrapper.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.clslogin");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called by reflection with a null argument; otherwise the
        // "class_globals" event is raised on this instance's BA. Either way the globals are set up
        // before any sub runs.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", clslogin.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds the pending sub most recently returned by the HTTP helper, which both resumable subs wait
 * on. Each new request overwrites it.
 */
public Common.ResumableSubWrapper _resumablesub = null;
/**
 * Module references used through this instance; the subs below read _mdlglobals, _statuses,
 * _httpjobresultcodes, _userstable and _kvskeys through them.
 */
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

public void  _complete(int _intresult) throws Exception{
}
public String  _class_globals() throws Exception{
_resumablesub = new Common.ResumableSubWrapper();
return "";
}
/**
 * resume runs synchronously until the first WaitFor or return, and the wrapper then goes back to
 * the caller, who can wait on it. The result is statusCodeIdle when no user id is set,
 * statusCodeDone when the request throws, and otherwise the helper's integer result.
 */
public Common.ResumableSubWrapper  _getaccountstatus() throws Exception{
ResumableSub_getAccountStatus rsub = new ResumableSub_getAccountStatus(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Each case sets the next state, and break leaves the switch so the while loop re-enters at that
 * state. Example: state 0 logs and moves to 1; with user_id 0, case 1 picks 3, which returns
 * statusCodeIdle; with any other id it goes to 6, then 7, then 9.
 */
public static class ResumableSub_getAccountStatus extends BA.ResumableSub {
public ResumableSub_getAccountStatus(com.valrobex.quisila.clslogin parent) {
this.parent = parent;
}
com.valrobex.quisila.clslogin parent;
String _action = "";
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
int _intresult = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
        try {
            switch (state) {
                // Reached only when the flow ends without an earlier return; it completes the sub
                // with null.
                case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("61310721","user_id="+BA.NumberToString(parent._mdlglobals._user_id),anywheresoftware.b4a.keywords.Common.Colors.Red);
if (true) break;

case 1:
this.state = 6;
if ((parent._mdlglobals._user_id==0)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._statuses.statusCodeIdle);return;};
 if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
// start of the guarded block; failures continue at state 11
this.state = 12;
this.catchState = 11;
this.state = 9;
if (true) break;

case 9:
this.state = 12;
this.catchState = 11;
// The request body carries two entries: the action "getStatus" and the current user_id.
_action = "getStatus";
anywheresoftware.b4a.keywords.Common.LogImpl("61310731","action="+_action,anywheresoftware.b4a.keywords.Common.Colors.Blue);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapdata = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("user_id"),(Object)(parent._mdlglobals._user_id)});
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
parent._resumablesub = _httpjobhelper._postsingleresult("login.php",_mapdata);
// Control returns to the caller here. When the helper's sub completes, resume is called again with
// its result array and continues at state 13.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._resumablesub);
this.state = 13;
return;

case 11:
this.state = 12;
// catchState is cleared first, so an exception thrown inside this handler is rethrown instead of
// jumping back here.
this.catchState = 0;
// Logs the exception that the catch block stored with setLastException before it switched to this
// state.
anywheresoftware.b4a.keywords.Common.LogImpl("61310741",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.getActivityBA())),0);
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._statuses.statusCodeDone);return;};
 if (true) break;

case 12:
this.state = -1;
this.catchState = 0;
if (true) break;

case 13:
this.state = 12;
// The helper's integer result arrives as the first element and is returned unchanged.
_intresult = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("61310737","intResult="+BA.NumberToString(_intresult),0);
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_intresult);return;};
if (true) break;

            }
        } catch (Exception e) {
            // With catchState 0, which is the case outside the guarded block, the exception leaves
            // resume. Otherwise the state jumps to the handler and the loop goes on.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            ba.setLastException(e);
        }
        }
    }
}
/**
 * Returns httpNone, a code at or below httpCancelled (after a toast), httpNoNetwork for an empty
 * record, or httpOk once the globals are filled.
 */
public Common.ResumableSubWrapper  _loginuser(String _email) throws Exception{
ResumableSub_getUserData rsub = new ResumableSub_getUserData(this,_email);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * No catchState is ever set here, so any exception from encryption, the request or parsing
 * propagates out of resume to its caller.
 */
public static class ResumableSub_getUserData extends BA.ResumableSub {
public ResumableSub_getUserData(com.valrobex.quisila.clslogin parent,String _email) {
this.parent = parent;
this._email = _email;
}
com.valrobex.quisila.clslogin parent;
String _email;
String _action = "";
String _emailencrypted = "";
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
int _intresult = 0;
anywheresoftware.b4a.objects.collections.Map _mapresult = null;
String _strencrypted = "";

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_action = "getByGmail";
anywheresoftware.b4a.keywords.Common.LogImpl("61245188","action="+_action,anywheresoftware.b4a.keywords.Common.Colors.Blue);
// _mysqlaeshelper encrypts the address before it is put in the map, so the request carries only
// the encrypted form; the log line below prints that form.
_emailencrypted = parent._mdlglobals._mysqlaeshelper._encrypt(_email);
anywheresoftware.b4a.keywords.Common.LogImpl("61245190","email2="+_emailencrypted,anywheresoftware.b4a.keywords.Common.Colors.Red);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapdata = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("gmail"),(Object)(_emailencrypted)});
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
// Uses _postlistresult, whereas getAccountStatus uses _postsingleresult. The record is later read
// from _lastresult of this same helper instance, so the field must still hold it when state 6
// runs.
parent._resumablesub = _httpjobhelper._postlistresult("login.php",_mapdata);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._resumablesub);
this.state = 19;
return;
case 19:
this.state = 1;
_intresult = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("61245197","intResult="+BA.NumberToString(_intresult),0);
 if (true) break;

case 1:
this.state = 6;
// httpNone is checked first, then any code at or below httpCancelled; codes above httpCancelled
// continue on to read the record.
if (_intresult==parent._httpjobresultcodes.httpNone) {
this.state = 3;
}
else if (_intresult<=parent._httpjobresultcodes.httpCancelled) {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._httpjobresultcodes.httpNone);return;};
 if (true) break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("unable to get user data.  Check internet connection"),anywheresoftware.b4a.keywords.Common.True);
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_intresult);return;};
 if (true) break;

case 6:
this.state = 7;
_mapresult = new anywheresoftware.b4a.objects.collections.Map();
// Treats the first element of the helper's _lastresult as the user record.
_mapresult = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _httpjobhelper._lastresult.Get(0));
if (true) break;

case 7:
this.state = 10;
// An empty record returns httpNoNetwork before any global or stored value changes.
if (_mapresult.getSize()==0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._httpjobresultcodes.httpNoNetwork);return;};
 if (true) break;

case 10:
// copy the user record into the globals and persist each value
this.state = 11;
// GetDefault means a missing column gives 0 or "" instead of failing. Each value is set on the
// global and then stored under its key. Example: a record with no user_id column sets _user_id to
// 0, and a later _getaccountstatus then returns statusCodeIdle.
parent._mdlglobals._user_id = (long)(BA.ObjectToLongNumber(_mapresult.GetDefault((Object)(parent._userstable._dbfield_user_id),(Object)(0))));
parent._mdlglobals._settingsstore._put(parent._kvskeys._user_id,(Object)(parent._mdlglobals._user_id));
parent._mdlglobals._biz_id = (int)(BA.ObjectToNumber(_mapresult.GetDefault((Object)(parent._userstable._dbfield_biz_id),(Object)(0))));
parent._mdlglobals._settingsstore._put(parent._kvskeys._biz_id,(Object)(parent._mdlglobals._biz_id));
parent._mdlglobals._usertype = BA.ObjectToString(_mapresult.GetDefault((Object)(parent._userstable._dbfield_usertype),(Object)("")));
parent._mdlglobals._settingsstore._put(parent._kvskeys._usertype,(Object)(parent._mdlglobals._usertype));
parent._mdlglobals._usertype_id = (int)(BA.ObjectToNumber(_mapresult.GetDefault((Object)(parent._userstable._dbfield_usertype_id),(Object)(0))));
parent._mdlglobals._settingsstore._put(parent._kvskeys._usertype_id,(Object)(parent._mdlglobals._usertype_id));
parent._mdlglobals._post_ids = (int)(BA.ObjectToNumber(_mapresult.GetDefault((Object)(parent._userstable._dbfield_post_ids),(Object)(0))));
parent._mdlglobals._settingsstore._put(BA.NumberToString(parent._kvskeys._post_ids),(Object)(parent._mdlglobals._post_ids));
parent._mdlglobals._retrycount = (int)(BA.ObjectToNumber(_mapresult.GetDefault((Object)(parent._userstable._dbfield_edition),(Object)(0))));
parent._mdlglobals._settingsstore._put(parent._kvskeys._editionkey,(Object)(parent._mdlglobals._retrycount));
parent._mdlglobals._savedlonga = BA.ObjectToLongNumber(_mapresult.GetDefault((Object)(parent._userstable._dbfield_expirytime),(Object)(0)));
parent._mdlglobals._settingsstore._put(parent._kvskeys._savedlongakey,(Object)(parent._mdlglobals._savedlonga));
_strencrypted = "";
_strencrypted = BA.ObjectToString(_mapresult.GetDefault((Object)(parent._userstable._dbfield_user),(Object)("")));
 if (true) break;

case 11:
this.state = 14;
// Decrypts only when the value reaches minLength. A shorter or empty value leaves _username and
// its stored copy as they were.
if (_strencrypted.length()>=parent._mdlglobals._mysqlaeshelper._minencryptedlength) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
parent._mdlglobals._username = parent._mdlglobals._mysqlaeshelper._decrypt(_strencrypted);
parent._mdlglobals._settingsstore._put(parent._kvskeys._username,(Object)(parent._mdlglobals._username));
 if (true) break;

case 14:
this.state = 15;
// Reuses _strencrypted for the biz column, which is safe because the username branch has already
// finished with it.
_strencrypted = BA.ObjectToString(_mapresult.GetDefault((Object)(parent._userstable._dbfield_biz),(Object)("")));
 if (true) break;

case 15:
this.state = 18;
// Same length rule as above, applied to _bizname.
if (_strencrypted.length()>=parent._mdlglobals._mysqlaeshelper._minencryptedlength) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
parent._mdlglobals._bizname = parent._mdlglobals._mysqlaeshelper._decrypt(_strencrypted);
parent._mdlglobals._settingsstore._put(parent._kvskeys._bizname,(Object)(parent._mdlglobals._bizname));
 if (true) break;

case 18:
this.state = -1;
// The country codes are copied as received, with no length check or decryption, unlike the
// username and biz name.
parent._mdlglobals._countrycode3 = BA.ObjectToString(_mapresult.GetDefault((Object)(parent._userstable._dbfield_countrycode3),(Object)("")));
parent._mdlglobals._settingsstore._put(parent._kvskeys._countrycode3,(Object)(parent._mdlglobals._countrycode3));
parent._mdlglobals._countrycode2 = BA.ObjectToString(_mapresult.GetDefault((Object)(parent._userstable._dbfield_countrycode2),(Object)("")));
parent._mdlglobals._settingsstore._put(parent._kvskeys._countrycode2,(Object)(parent._mdlglobals._countrycode2));
// _enableflaga comes from the settings store, not from the record, and is True when the key is
// absent.
parent._mdlglobals._enableflaga = BA.ObjectToBoolean(parent._mdlglobals._settingsstore._getdefault(parent._kvskeys._enableflaga,(Object)(anywheresoftware.b4a.keywords.Common.True)));
if (true) {
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,parent._httpjobresultcodes.httpOk);return;};
if (true) break;

            }
        }
    }
}
/**
 * Must be called once before either sub runs; it always returns "".
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Records the sender in senderHolder and returns SubNotFound for any sub name, so name-based calls
 * never reach this class's methods through this path.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
