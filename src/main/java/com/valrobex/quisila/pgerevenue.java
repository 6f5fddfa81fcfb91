/*
 * Shows a revenue summary page. On creation it loads the "revenue" layout into the root view. Each
 * time the page appears it posts a "getRevenue" request with the current user id to driver.php,
 * waits for completion, then writes a coloured fee total and order count into the note label.
 * Fields such as textBuilder, feeKey and _lblnote are created in _class_globals, which
 * innerInitialize runs, so _initialize must come before any page event. callSub routes only the
 * B4XPAGE_CREATED name; any other name yields SubNotFound.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pgerevenue extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Static cache from sub name to Method, filled by the first instance's innerInitialize and
	 * reused by every later instance.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper root = null;
	public B4XViewWrapper.XUI xui = null;
	/**
	 * Shared by every populate run; state 10 re-initializes it so text from an earlier run is
	 * dropped before new text is appended.
	 */
	public CSBuilder textBuilder = null;

	/**
	 * Holds the wrapper returned by the post call so WaitFor can resume the populate sub when
	 * "complete" fires.
	 */
	public Common.ResumableSubWrapper pendingCall=null;

	/**
	 * Key used to read the fee total from the first result row; _class_globals replaces this empty
	 * value with "fee".
	 */
	public String feeKey = "";
	public anywheresoftware.b4a.objects.LabelWrapper _lblnote = null;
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

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before dispatch so the called handler can read it.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((B4XViewWrapper) args[0]);
}
return BA.SubDelegator.SubNotFound;
}
public String  _b4xpage_appear() throws Exception{
// Runs on every appearance, so the figures are fetched again each time the page is shown, each
// call driving its own resumable sub.
_populatedata();
return "";
}
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
// State 0 finishes in this first resume call, so the returned wrapper is already completed with
// True.
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.valrobex.quisila.pgerevenue parent) {
this.parent = parent;
}
com.valrobex.quisila.pgerevenue parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this,null);
return;

case 0:
// always allow the page to close
this.state = -1;
Common.ReturnFromResumableSub(this,Common.True);
return;

            }
        }
        
    }
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
root = _root1;
_root1.LoadLayout("revenue",ba);
return "";
}
public String  _b4xpage_disappear() throws Exception{
return "";
}
/**
 * Returns as soon as the resumable sub reaches its WaitFor; the rest runs later when the request
 * completes.
 */
public void  _populatedata() throws Exception{
ResumableSub_populateData rsub = new ResumableSub_populateData(this);
rsub.resume(ba, null);
}
public static class ResumableSub_populateData extends BA.ResumableSub {
public ResumableSub_populateData(com.valrobex.quisila.pgerevenue parent) {
this.parent = parent;
}
com.valrobex.quisila.pgerevenue parent;
/**
 * Locals live as fields so they survive the suspension between the request and its completion.
 */
String _action = "";
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
int _intresult = 0;
double _fee = 0;
int _ordercount = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
String _str = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 10;
// With catchState 9, an exception thrown in states 3 through 17 jumps to state 9, which logs it
// and then carries on to state 10.
this.catchState = 9;
this.state = 3;
if (true) break;

case 3:
this.state = 4;
this.catchState = 9;
_action = "getRevenue";
anywheresoftware.b4a.keywords.Common.LogImpl("660424200","action="+_action,anywheresoftware.b4a.keywords.Common.Colors.Blue);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
// The request body carries only the action name and the logged-in user's id.
_mapdata = anywheresoftware.b4a.keywords.Common.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("user_id"),(Object)(parent._mdlglobals._user_id)});
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
parent.pendingCall = _httpjobhelper._postlistresult("driver.php",_mapdata);
// resumes in state 17 once the request completes
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent.pendingCall);
this.state = 17;
return;
case 17:
this.state = 4;
// The first event argument is the integer result of the request.
_intresult = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("660424207","intResult="+BA.NumberToString(_intresult),0);
if (true) break;

case 4:
this.state = 7;
// Only a negative result counts as failure; zero or any positive value goes on to the display
// steps.
if (_intresult<0) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_action+" failed"),anywheresoftware.b4a.keywords.Common.True);
// Returning here ends the run without touching the label, so it keeps whatever text it had before.
return;

case 7:
this.state = 10;
if (true) break;

case 9:
this.state = 10;
// Resetting catchState to 0 means exceptions from here on are no longer caught and leave resume.
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("660424214",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(ba)),0);
 if (true) break;

case 10:
this.state = 11;
this.catchState = 0;
// Totals are reset on every run so values from an earlier appearance never carry over.
_fee = 0;
_ordercount = (int) (0);
parent.textBuilder.Initialize();
_m = new anywheresoftware.b4a.objects.collections.Map();
// The first row of the helper's last result is read as a map holding "cnt" and the fee key.
_m = (anywheresoftware.b4a.objects.collections.Map)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) (_httpjobhelper._lastresult.Get((int) (0)))));
// A missing or null "cnt" turns into the text "null", which the next state treats like zero.
_str = BA.ObjectToString(_m.Get((Object)("cnt")));
if (true) break;

case 11:
this.state = 16;
// For example, "0" or "null" gives the no-revenue message, while "3" goes to state 15.
if (_str.equals("null") || _str.equals("0")) { 
this.state = 13;
}else {
this.state = 15;
}if (true) break;

case 13:
this.state = 16;
parent.textBuilder.Append(BA.ObjectToCharSequence("You don't have and revenue yet"));
 if (true) break;

case 15:
this.state = 16;
// Parsing through double accepts values such as "3.0", which become 3.
_ordercount = (int)(Double.parseDouble(_str));
_fee = BA.ObjectToNumber(_m.Get((Object)(parent.feeKey)));
// Color starts a magenta span that Pop closes, so only the currency symbol and amount are
// coloured. The "1.0" format means at least one integer digit and no fraction digits.
parent.textBuilder.Append(BA.ObjectToCharSequence("Total revenue: ")).Color(anywheresoftware.b4a.keywords.Common.Colors.Magenta).Append(BA.ObjectToCharSequence(parent._mdlglobals._currencysymbol)).Append(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("1.0",(Object)(_fee)))).Pop().Append(BA.ObjectToCharSequence("\n"));
parent.textBuilder.Append(BA.ObjectToCharSequence("orders: ")).Color(anywheresoftware.b4a.keywords.Common.Colors.Magenta).Append(BA.ObjectToCharSequence(_ordercount)).Pop();
 if (true) break;

case 16:
this.state = -1;
// Both branches end here, so the label always gets the built text after a completed request.
parent._lblnote.setText(BA.ObjectToCharSequence(parent.textBuilder.getObject()));
if (true) break;

            }
        }
        catch (Exception e) {
            // A catchState of 0 means no handler is active, so the exception is rethrown to the
            // caller.
            if (this.catchState == 0) {
                throw e;
            }
            this.state = this.catchState;
            // Recording the exception lets the handler state read it through LastException.
            ba.setLastException(e);
        }
    }
}
}
/**
 * The table event handlers here have empty bodies and return an empty string.
 */
public String _b4xtable1_cellclicked(String _name,long _index) throws Exception{
return "";
}
public String _b4xtable1_celllongclicked(String _name,long _index) throws Exception{
return "";
}
public String _b4xtable1_dataupdated() throws Exception{
return "";
}
public String _b4xtable1_headerclicked(String _name) throws Exception{
return "";
}
public String _b4xtable1_headerlongclicked(String _name) throws Exception{
return "";
}
public void  _complete(int _intresult) throws Exception{
}
public String  _class_globals() throws Exception{
// Each call creates fresh wrappers, replacing any existing root, builder, pending call and label.
root = new anywheresoftware.b4a.objects.B4XViewWrapper();
xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
textBuilder = new anywheresoftware.b4a.objects.CSBuilder();
pendingCall = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
feeKey = "fee";
_lblnote = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public Object  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return this;
}

private void innerInitialize(BA _ba) throws Exception {
  // The BA object is created only once per instance; later calls reuse it.
  if (ba == null) {
      ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.pgerevenue");
	  if (htSubs == null) {
			ba.loadHtSubs(this.getClass());
			htSubs = ba.htSubs;
	  }
  }

        // In shell mode _class_globals is invoked by reflection; otherwise it is raised as the
        // "class_globals" event.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", com.valrobex.quisila.pgerevenue.class).invoke(this, new Object[] {null});
        }
        else
            ba.raiseEvent2(null, true, "class_globals", false);

}
}
