/*
 * Sends a "complete" action for one order to the server and hands the server's integer result back
 * asynchronously. A caller first initializes the object, which builds its BA context and runs the
 * class globals setup that creates the ResumableSubWrapper field. The caller then calls _complete
 * with an order id. _complete builds a ResumableSub_complete state machine and runs it: state 0
 * posts the request through a clshttpjobhelper and suspends, and state 1 receives the integer
 * result and returns it to whoever waits on the returned wrapper.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

public class clsorder extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares this sub lookup table; the first instance to initialize
     * fills it and later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built only once per instance, so a repeated _initialize call keeps the
        // existing context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.clsorder");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
        // through ba.
        if (BA.isShellModeRuntimeCheck(ba))
            this.getClass().getMethod("_class_globals", com.valrobex.quisila.clsorder.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Of these module references, only __c, _mdlglobals and _resumablesubwrapper are read by the code
  * in this class.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
 /**
  * Each run of the state machine writes the wrapper of its pending post here just before WaitFor,
  * so this field holds the most recent post.
  */
 public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _resumablesubwrapper = null;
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
/**
 * The sub's locals are kept as fields so that they survive between the separate resume calls.
 */
public static class ResumableSub_complete extends BA.ResumableSub {
public ResumableSub_complete(com.valrobex.quisila.clsorder parent,long _order_id) {
this.parent = parent;
this._order_id = _order_id;
}
com.valrobex.quisila.clsorder parent;
long _order_id;
String _action = "";
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
int _intresult = 0;

// State 0 posts the request and waits; state 1 receives the result code.
@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state before returning, so the following resume lands in the right
    // case.
    while (true) {
        switch (state) {
            case -1:
// Reached only when the sub is resumed after it has already finished; it returns null to the
// waiter.
parent.__c.ReturnFromResumableSub(this,null);
return;

default:
break;
case 0:
state = -1;
_action = "complete";
parent.__c.LogImpl("623068679","action=" + _action,Colors.Blue);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
// The timestamp is sent in seconds with a fraction: a DateTime.getNow() of 1500 ms becomes 1.5.
_mapdata = parent.__c.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("user_id"),(Object)(parent._mdlglobals._user_id),(Object)("order_id"),(Object)(_order_id),(Object)("timestamp"),(Object)(DateTime.getNow()/(double)1000)});
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
parent._resumablesubwrapper = _httpjobhelper._postsingleresult("order.php",_mapdata);
// WaitFor registers this sub to resume on the wrapper's "complete" event; setting state to 1
// before returning routes that resume to case 1.
parent.__c.WaitFor("complete", ba, this, parent._resumablesubwrapper);
this.state = 1;
return;
case 1:
this.state = -1;
// The first element of the result is cast to Integer, so a null or non-Integer result throws here.
_intresult = (Integer) result[0];
parent.__c.LogImpl("623068686","intResult=" + BA.NumberToString(_intresult),0);
parent.__c.ReturnFromResumableSub(this,_intresult);
return;

            }
        }
    }
}
/**
 * Must run before _complete, because _complete passes ba, which stays null until innerInitialize
 * sets it.
 */
public String _initialize(BA ba) throws Exception {
innerInitialize(ba);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded, but no sub is dispatched by name, so every call returns SubNotFound.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public String  _class_globals() throws Exception{
_resumablesubwrapper = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
return "";
}
/**
 * Runs state 0 synchronously up to WaitFor, then returns a wrapper around the sub so the caller
 * can wait for its integer result.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _complete(long _order_id) throws Exception{
ResumableSub_complete rsub = new ResumableSub_complete(this,_order_id);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
}
