/*
 * Posts requests to server scripts and reads back their JSON replies. Each call adds the API key
 * to the caller's map and posts the map as JSON to the base URL plus a script name. It then waits
 * for the job, retrying on failure, and parses the reply as a JSON array whose first map may carry
 * a "result" number. _initialize must run first, because it sets the base URL, the result list and
 * the API key that both posting methods read. Both posting methods run as state machines that
 * return from resume at each Wait For or Sleep and carry on when the runtime calls resume again.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clshttpjobhelper extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance fills it through loadHtSubs, and later
     * instances pass the already loaded table to their BA.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA only while ba is still null, so a repeated call keeps the existing one, and
     * then always runs the class globals, which resets the fields declared below.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.clshttpjobhelper");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals method is found by reflection and invoked with a null
        // argument; otherwise the "class_globals" event is raised. Either path resets _baseurl,
        // _lastresult and _apikey.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clshttpjobhelper.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Prefix for every request URL; the script name is appended with no separator, so this value must
 * already end where a script name begins.
 */
public String _baseurl = "";
/**
 * Written only on the httpOk path of _postlistresult; a failed or non-OK call leaves the previous
 * list in place.
 */
public anywheresoftware.b4a.objects.collections.List _lastresult = null;
/**
 * Hash built once in _initialize and added under the "apikey" key of every posted map.
 */
public String _apikey = "";
/**
 * None of these module fields is assigned or read by any method in this class; the code reaches
 * mdlglobals and httpjobresultcodes through their static members instead.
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
  /**
   * Runs from innerInitialize; it creates a new result list object, which _initialize then
   * initializes, and leaves the key blank until _buildapikey fills it.
   */
  public String _class_globals() throws Exception{
_baseurl = com.valrobex.quisila.mdlglobals._secrettextb;
_lastresult = new anywheresoftware.b4a.objects.collections.List();
_apikey = "";
return "";
}
/**
 * gensalt gives a fresh salt on each call, so two calls with the same stored key return different
 * hashes. _initialize calls this once, so every request from one instance carries the same hash.
 */
public String  _buildapikey() throws Exception{
String _key = "";
de.donmanfred.BCryptwrapper _bc = null;
_key = com.valrobex.quisila.mdlglobals._apikey;
_bc = new de.donmanfred.BCryptwrapper();
_bc.Initialize(ba,"bc");
// The bcrypt hash of the stored key is sent as the API key
_key = _bc.hashpw(_key,_bc.gensalt());
anywheresoftware.b4a.keywords.Common.LogImpl("621233670","apiKey built",0);
return _key;
}
/**
 * Order matters: innerInitialize must come first so that ba exists and the globals are reset
 * before the URL, list and key are set. Posting before this call would send a blank key and use an
 * uninitialized list.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_baseurl = com.valrobex.quisila.mdlglobals._secrettextb;
_lastresult.Initialize();
_apikey = _buildapikey();
return "";
}
/**
 * Runs the state machine at once until its first Wait For or Sleep, then hands the caller a
 * wrapper. The caller waits on it for the final code: httpOk, httpNone, httpNoNetwork, _app_error
 * or the server's own negative result.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _postlistresult(String _phpfile,anywheresoftware.b4a.objects.collections.Map _mapdata) throws Exception{
ResumableSub_postListResult rsub = new ResumableSub_postListResult(this,_phpfile,_mapdata);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Holds the method's local variables as fields so that they survive between calls to resume.
 */
public static class ResumableSub_postListResult extends BA.ResumableSub {
public ResumableSub_postListResult(com.valrobex.quisila.clshttpjobhelper parent,String _phpfile,anywheresoftware.b4a.objects.collections.Map _mapdata) {
this.parent = parent;
this._phpfile = _phpfile;
this._mapdata = _mapdata;
}
/**
 * Gives the state machine access to the helper's key, base URL and result list.
 */
com.valrobex.quisila.clshttpjobhelper parent;
String _phpfile;
anywheresoftware.b4a.objects.collections.Map _mapdata;
String _url = "";
String _action = "";
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
String _data = "";
com.valrobex.quisila.httpjob _j = null;
int _maxattempts = 0;
int _i = 0;
boolean _done = false;
String _errmsg = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _lstresult0 = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _intresult = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// Put works on the caller's own map, so the "apikey" entry stays in that map after the call
// returns.
_mapdata.Put((Object)("apikey"),(Object)(parent._apikey));
anywheresoftware.b4a.keywords.Common.LogImpl("621102594",BA.ObjectToString(_mapdata),anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.LogImpl("621102595",_phpfile,anywheresoftware.b4a.keywords.Common.Colors.Blue);
_url = parent._baseurl+_phpfile;
anywheresoftware.b4a.keywords.Common.LogImpl("621102598","url="+_url,anywheresoftware.b4a.keywords.Common.Colors.Blue);
// Used only for logging; GetDefault yields an empty string when the map has no "action" key.
_action = BA.ObjectToString(_mapdata.GetDefault((Object)("action"),(Object)("")));
anywheresoftware.b4a.keywords.Common.LogImpl("621102600","action="+_action,anywheresoftware.b4a.keywords.Common.Colors.Blue);
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_json.Initialize(_mapdata);
// The map is serialized with an indent of 1, and that text is the POST body for this and every
// retry.
_data = _json.ToPrettyString((int) (1));
anywheresoftware.b4a.keywords.Common.LogImpl("621102606",_data,anywheresoftware.b4a.keywords.Common.Colors.Blue);
_j = new com.valrobex.quisila.httpjob();
// The event name "J" and this helper as target make the job's JobDone reach this object, where the
// Wait For below picks it up.
_j._initialize(ba,"J",parent);
_j._poststring(_url,_data);
// Up to 10 attempts. Each failure shows a toast, sleeps 10 ms and posts the job again.
_maxattempts = (int) (10);
_i = (int) (0);
_done = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 1:
// Wait for the job until it succeeds or the attempts run out
this.state = 16;
// The while only chooses the next state and never loops by itself; case 15 sends control back here
// for the next test.
while (_i<_maxattempts && _done==anywheresoftware.b4a.keywords.Common.False) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 15;
// From here until case 15, an exception sends resume to case 14 instead of ending the method.
this.catchState = 14;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 14;
// Registers for the "jobdone" event of this job and leaves resume; the runtime resumes at state 38
// with the finished job in result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 38;
return;
case 38:
this.state = 7;
_j = (com.valrobex.quisila.httpjob) result[0];
if (true) break;

case 7:
this.state = 12;
if (_j._success) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
// Setting _done makes the test in case 1 end the loop on its next pass.
_done = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to connect to remote database. Check internet connection"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("621102629","Attempt "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i+1))+": httpjob failed",anywheresoftware.b4a.keywords.Common.Colors.Red);
// With 10 attempts and every job failing, _i climbs from 1 to 10; at 10 the job is not posted
// again, the loop ends, and case 17 returns httpNoNetwork.
_i = (int) (_i+1);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (10));
this.state = 39;
return;
case 39:
this.state = 12;
// posted again after the sleep, so that its JobDone comes only once the loop waits for it again
if (_i<_maxattempts) _j._poststring(_url,_data);
 if (true) break;

case 12:
this.state = 15;
 if (true) break;

// Reached when an exception occurs while waiting or testing; catchState is cleared first so that
// an exception inside this handler is rethrown.
case 14:
this.state = 15;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("621102634",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to connect to remote database. Check internet connection"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("621102636","Attempt "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i+1))+": httpjob failed",anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("621102637","J.Response.StatusCode="+BA.NumberToString(_j._response.getStatusCode()),0);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (10));
this.state = 40;
return;
// Unlike the failure branch in case 11, this path raises the attempt count only after the sleep.
case 40:
this.state = 15;
_i = (int) (_i+1);
 if (true) break;

// End of one attempt: the catch handling is switched off and control goes back to the loop test.
case 15:
this.state = 1;
this.catchState = 0;
if (true) break;

case 16:
this.state = 17;
if (_j._success) anywheresoftware.b4a.keywords.Common.LogImpl("621102656",_phpfile+": j.GetString="+_j._getstring(),0);
if (true) break;

case 17:
this.state = 20;
// All attempts failed: the job is released and httpNoNetwork returned, leaving _lastresult
// untouched.
if (_j._success==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 19;
}if (true) break;

case 19:
this.state = 20;
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,com.valrobex.quisila.httpjobresultcodes.httpNoNetwork /*int*/ );
return;

case 20:
this.state = 21;
// With _phpfile "items.php" this gives "items.php failed.".
_errmsg = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_phpfile))+" failed.";
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
_parser.Initialize(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_j._getstring())));
_lstresult0 = new anywheresoftware.b4a.objects.collections.List();
// The body must be a top-level JSON array; a parse error here is thrown out of resume because
// catchState is 0.
_lstresult0 = _parser.NextArray();
if (true) break;

case 21:
this.state = 24;
if (_lstresult0.getSize()==0) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
anywheresoftware.b4a.keywords.Common.LogImpl("621102670",_errmsg,anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,com.valrobex.quisila.httpjobresultcodes._app_error /*int*/ );
return;

case 24:
this.state = 25;
_m = new anywheresoftware.b4a.objects.collections.Map();
// Only the first element is checked for a status; it must be a JSON object, or the cast fails.
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lstresult0.Get((int) (0))));
if (true) break;

case 25:
this.state = 28;
if (_m.getSize()==0) { 
this.state = 27;
}if (true) break;

case 27:
this.state = 28;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_errmsg),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,com.valrobex.quisila.httpjobresultcodes._app_error /*int*/ );
return;

case 28:
this.state = 37;
// With no "result" key the reply counts as data. For example [{"id":1},{"id":2}] skips to case 37
// and is stored whole in _lastresult.
if (_m.ContainsKey((Object)("result"))) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
// For example "result": -3 returns -3, "result": 0 returns httpNone, and "result": 5 falls through
// to case 37 and returns httpOk.
_intresult = (int) (BA.ObjectToNumber(_m.Get((Object)("result"))));
if (true) break;

case 31:
// A negative result is returned as is, zero means no rows
this.state = 36;
if (_intresult<0) { 
this.state = 33;
}else if (_intresult==0) { 
this.state = 35;
}if (true) break;

case 33:
this.state = 36;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_intresult);
return;

case 35:
this.state = 36;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,com.valrobex.quisila.httpjobresultcodes.httpNone /*int*/ );
return;

case 36:
this.state = 37;
if (true) break;

case 37:
this.state = -1;
// The whole array, first map included, becomes the helper's last result before the job is
// released.
parent._lastresult = _lstresult0;
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,com.valrobex.quisila.httpjobresultcodes.httpOk /*int*/ );
return;

            }
        }
        catch (Exception e) {
            // While catchState is 0 the exception leaves resume; otherwise resume jumps to the
            // catch state and records the exception for the handler.
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * Same request flow as _postlistresult, but the value returned is the server's "result" number
 * itself, or a negated HTTP status when every attempt fails; _lastresult is not touched.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _postsingleresult(String _phpfile,anywheresoftware.b4a.objects.collections.Map _mapdata) throws Exception{
ResumableSub_postSingleResult rsub = new ResumableSub_postSingleResult(this,_phpfile,_mapdata);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
/**
 * Keeps this method's local variables between calls to resume; it shares no state with the list
 * variant apart from the parent helper.
 */
public static class ResumableSub_postSingleResult extends BA.ResumableSub {
public ResumableSub_postSingleResult(com.valrobex.quisila.clshttpjobhelper parent,String _phpfile,anywheresoftware.b4a.objects.collections.Map _mapdata) {
this.parent = parent;
this._phpfile = _phpfile;
this._mapdata = _mapdata;
}
com.valrobex.quisila.clshttpjobhelper parent;
String _phpfile;
anywheresoftware.b4a.objects.collections.Map _mapdata;
String _url = "";
anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator _json = null;
String _data = "";
com.valrobex.quisila.httpjob _j = null;
int _maxattempts = 0;
int _i = 0;
boolean _done = false;
int _resultcode = 0;
String _errmsg = "";
anywheresoftware.b4a.objects.collections.JSONParser _parser = null;
anywheresoftware.b4a.objects.collections.List _lstresult0 = null;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _intresult = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
// As in the list variant, the caller's map keeps the added "apikey" entry.
_mapdata.Put((Object)("apikey"),(Object)(parent._apikey));
anywheresoftware.b4a.keywords.Common.LogImpl("621168130",BA.ObjectToString(_mapdata),anywheresoftware.b4a.keywords.Common.Colors.Blue);
anywheresoftware.b4a.keywords.Common.LogImpl("621168131",_phpfile,anywheresoftware.b4a.keywords.Common.Colors.Blue);
_url = parent._baseurl+_phpfile;
_json = new anywheresoftware.b4a.objects.collections.JSONParser.JSONGenerator();
_json.Initialize(_mapdata);
_data = _json.ToPrettyString((int) (1));
anywheresoftware.b4a.keywords.Common.LogImpl("621168139",_data,anywheresoftware.b4a.keywords.Common.Colors.Blue);
_j = new com.valrobex.quisila.httpjob();
_j._initialize(ba,"J",parent);
_j._poststring(_url,_data);
// Two failed attempts end the loop, compared with 10 in _postlistresult.
_maxattempts = (int) (2);
_i = (int) (0);
_done = anywheresoftware.b4a.keywords.Common.False;
if (true) break;

case 1:
// Wait for the job until it succeeds or the attempts run out
this.state = 16;
while (_i<_maxattempts && _done==anywheresoftware.b4a.keywords.Common.False) {
this.state = 3;
if (true) break;
}
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 15;
this.catchState = 14;
this.state = 6;
if (true) break;

case 6:
this.state = 7;
this.catchState = 14;
// Leaves resume until the job's "jobdone" event arrives; the runtime then resumes at state 39.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", ba, this, _j);
this.state = 39;
return;
case 39:
this.state = 7;
_j = (com.valrobex.quisila.httpjob) result[0];
if (true) break;

case 7:
this.state = 12;
if (_j._success) { 
this.state = 9;
}else {
this.state = 11;
}if (true) break;

case 9:
this.state = 12;
// Ends the loop on the next pass through case 1.
_done = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to connect to remote database. Check internet connection"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("621168159","Attempt "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i+1))+": httpjob failed",anywheresoftware.b4a.keywords.Common.Colors.Red);
// With 2 attempts, a first failure makes _i 1 and posts the job again; a second failure makes it
// 2, so no further post is made and the loop ends.
_i = (int) (_i+1);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (10));
this.state = 40;
return;
case 40:
this.state = 12;
// posted again after the sleep, so that its JobDone comes only once the loop waits for it again
if (_i<_maxattempts) _j._poststring(_url,_data);
 if (true) break;

case 12:
this.state = 15;
 if (true) break;

// Exception handler for the wait region; clearing catchState first makes a second exception here
// propagate.
case 14:
this.state = 15;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("621168164",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.getActivityBA())),anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to connect to remote database. Check internet connection"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.LogImpl("621168166","Attempt "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_i+1))+": httpjob failed",anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.LogImpl("621168167","J.Response.StatusCode="+BA.NumberToString(_j._response.getStatusCode()),0);
anywheresoftware.b4a.keywords.Common.Sleep(ba,this,(int) (10));
this.state = 41;
return;
case 41:
this.state = 15;
// The attempt count rises only after the sleep on this path.
_i = (int) (_i+1);
 if (true) break;

case 15:
this.state = 1;
this.catchState = 0;
if (true) break;

case 16:
this.state = 23;
// If the loop ended without success, the HTTP status decides the return value, and nothing below
// runs.
if (_done==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
// The status code is read before release, because the job's response is not used after that.
_resultcode = _j._response.getStatusCode();
_j._release();
if (true) break;

case 19:
// HTTP error codes are returned negated
this.state = 22;
// For example a status of 500 becomes -500, while a status of 200 or lower is returned unchanged.
if (_resultcode>200) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
_resultcode = (int) (0-_resultcode);
 if (true) break;

case 22:
this.state = 23;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to communicate with remote database.  Check internet connection"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_resultcode);
return;

case 23:
this.state = 24;
// Reached only after a successful job, so the logged body is the server's reply.
anywheresoftware.b4a.keywords.Common.LogImpl("621168196",_phpfile+": j.GetString="+_j._getstring(),0);
if (true) break;

case 24:
this.state = 27;
// A successful job with a null or blank body is reported as httpNoNetwork rather than being
// parsed.
if (_j._success==anywheresoftware.b4a.keywords.Common.False || _j._getstring()== null || _j._getstring().trim().length()==0) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,com.valrobex.quisila.httpjobresultcodes.httpNoNetwork /*int*/ );
return;

case 27:
this.state = 28;
_errmsg = anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_phpfile))+" failed. ";
_parser = new anywheresoftware.b4a.objects.collections.JSONParser();
// The body is copied into the parser before the job is released on the next line.
_parser.Initialize(""+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_j._getstring())));
_j._release();
_lstresult0 = new anywheresoftware.b4a.objects.collections.List();
_lstresult0 = _parser.NextArray();
if (true) break;

case 28:
this.state = 31;
if (_lstresult0.getSize()==0) { 
this.state = 30;
}if (true) break;

case 30:
this.state = 31;
// The posted JSON text is appended so that the failing request appears in the log.
anywheresoftware.b4a.keywords.Common.LogImpl("621168209",_errmsg+_data,anywheresoftware.b4a.keywords.Common.Colors.Red);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,com.valrobex.quisila.httpjobresultcodes._app_error /*int*/ );
return;

case 31:
this.state = 32;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = (anywheresoftware.b4a.objects.collections.Map) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_lstresult0.Get((int) (0))));
if (true) break;

case 32:
this.state = 35;
if (_m.getSize()==0) { 
this.state = 34;
}if (true) break;

case 34:
this.state = 35;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_errmsg),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,com.valrobex.quisila.httpjobresultcodes._app_error /*int*/ );
return;

case 35:
this.state = 38;
// Unlike the list variant, a reply without a "result" key is an error here and returns _app_error.
if (_m.ContainsKey((Object)("result"))==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 37;
}if (true) break;

case 37:
this.state = 38;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_errmsg),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,com.valrobex.quisila.httpjobresultcodes._app_error /*int*/ );
return;

case 38:
this.state = -1;
// For example [{"result":42}] returns 42; any further elements in the array are ignored.
_intresult = (int) (BA.ObjectToNumber(_m.Get((Object)("result"))));
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,_intresult);
return;

            }
        }
        catch (Exception e) {
            if (catchState == 0)
                throw e;
            state = catchState;
            ba.setLastException(e);
        }
    }
}
}
/**
 * No sub is dispatched by name here: the sender is stored in BA.senderHolder and SubNotFound is
 * reported for every name.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
// Event target for the jobs; the results are taken by Wait For
public void  _jobdone(com.valrobex.quisila.httpjob _job) throws Exception{
}
}
