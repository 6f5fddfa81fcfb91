/*
 * Loads referral data for the current user by posting an action of "get" and the global user id to
 * referral.php through a fresh HTTP helper, then storing the helper's last result on the main
 * page's list. _initialize must run first, because it builds the BA object that the later
 * resumable call and event wiring use. _loadreferraldata starts the ResumableSub_get state machine
 * and returns its wrapper, so callers can wait for either the raw job code or httpOk.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsreferral  extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The null check makes a repeated _initialize call keep the existing BA instead of
        // building a new one.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.clsreferral");
            // htSubs is static, so the method table is loaded by the first instance only and then
            // shared by every later instance.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is called directly by reflection; otherwise it is raised as
        // an event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", com.valrobex.quisila.clsreferral.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds the wrapper for the pending post; it is replaced by class_globals and again on each Get
 * run, so it refers only to the latest request.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _getsub = null;
public b4a.example.dateutils _dateutils = null;
public com.valrobex.quisila.main _mainmodule = null;
public com.valrobex.quisila.intenthelper _intenthelper = null;
public com.valrobex.quisila.starter _starter = null;
public com.valrobex.quisila.product _productmodule = null;
public com.valrobex.quisila.bizstable _bizstable = null;
public com.valrobex.quisila.categories _categories = null;
public com.valrobex.quisila.cookposts _cookposts = null;
public com.valrobex.quisila.datehelper _datehelper = null;
public com.valrobex.quisila.daysofweek _daysofweek = null;
public com.valrobex.quisila.ddgviewhelper _ddgviewhelper = null;
public com.valrobex.quisila.driverordermenu _drivermain = null;
public com.valrobex.quisila.grocerysections _grocerysections = null;
public com.valrobex.quisila.httpjobresultcodes _httpjobresultcodes = null;
public com.valrobex.quisila.itemstable _itemstable = null;
public com.valrobex.quisila.kvskeys _kvskeys = null;
public com.valrobex.quisila.lightthemedialog _lightthemedialog = null;
public com.valrobex.quisila.mainmenu _mainmenu = null;
public com.valrobex.quisila.mateordermenu _matemain = null;
public com.valrobex.quisila.mdlglobals _mdlglobals = null;
public com.valrobex.quisila.mdlsecurity _mdlsecurity = null;
public com.valrobex.quisila.mealitemstable _mealitemstable = null;
public com.valrobex.quisila.orderhelper _orderhelper = null;
public com.valrobex.quisila.orderitemstable _orderitemstable = null;
public com.valrobex.quisila.orderitemstatuses _orderitemstatuses = null;
public com.valrobex.quisila.orderstable _ordersmain = null;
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
_getsub = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
return "";
}
/**
 * The new state machine runs at once until its first WaitFor, then control returns here and the
 * caller gets the wrapper to wait on.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _loadreferraldata() throws Exception{
ResumableSub_get rsub = new ResumableSub_get(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
// Target of the "complete" event awaited in Get; the result is handled there.
public void  _complete(int _intresult) throws Exception{
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender, then reports every sub name as not found, so this class dispatches nothing by
// name.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Fields below keep their values between resume calls, because the helper and the result must
 * outlive the wait.
 */
public static class ResumableSub_get extends BA.ResumableSub {
public ResumableSub_get(com.valrobex.quisila.clsreferral parent) {
this.parent = parent;
}
com.valrobex.quisila.clsreferral parent;
String _action = "";
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {
anywheresoftware.b4a.keywords.Common __c = parent.__c;

    while (true) {
        switch (state) {
            case -1:
{
// State -1 ends the sub with a null result.
__c.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_action = "";
parent.__c.LogImpl("623461891","user_id="+BA.NumberToString(mdlglobals._user_id),0);
_action = "get";
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapdata = parent.__c.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("user_id"),(Object)(mdlglobals._user_id)});
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
// The helper needs the BA before _postlistresult can use it.
_httpjobhelper._initialize(ba);
// The wrapper is kept on the parent so WaitFor can watch it for the complete event.
parent._getsub = _httpjobhelper._postlistresult("referral.php",_mapdata);
// Execution suspends here; the next resume gets the event arguments in result, with state 5
// already set.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._getsub));
this.state = 5;
return;
case 5:
this.state = 1;
// result[0] must be an Integer, or this cast throws.
_intresult = (Integer)result[0];
parent.__c.LogImpl("623461898","intResult="+BA.NumberToString(_intresult),0);
 if (true) break;

case 1:
// Results below the cancelled code are passed back as they are
this.state = 4;
// A result one below httpCancelled goes to state 3 and is returned unchanged; httpCancelled itself
// or anything above falls through to state 4 and is reported as httpOk.
if (_intresult<httpjobresultcodes.httpCancelled) { 
this.state = 3;
;}if (true) break;

case 3:
this.state = 4;
parent.__c.ReturnFromResumableSub(this,(Object)(_intresult));return;

case 4:
// Setting -1 first means no state is left to run after the return below.
this.state = -1;
// Hand the job result to the main page and report success
b4xpages._mainpage(parent.getActivityBA())._pagelist = _httpjobhelper._lastresult;
parent.__c.ReturnFromResumableSub(this,(Object)(httpjobresultcodes.httpOk));return;

            }
        }
    }
}

/**
 * Must be called before _loadreferraldata, whose resume call passes this instance's BA.
 */
public String _initialize(BA ba) throws Exception {
innerInitialize(ba);
return "";
}
}
