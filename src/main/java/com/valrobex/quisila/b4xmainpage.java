/*
 * Builds every other page of the app, registers each one with the B4XPages manager, and then sends
 * the user on after a one-second delay. _initialize runs innerInitialize, which constructs every
 * field through _class_globals. It then turns on page-back handling and prepares the delay timer
 * and the icon helper. When the framework raises B4XPAGE_CREATED through callSub, _b4xpage_created
 * sets up each page and adds it under its pageids key. Appearing starts the timer, and the first
 * tick replaces the stack with either the gmailaddressrp or the welcome page; a close request
 * waits on a Yes/No dialog.
 */
package com.valrobex.quisila;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implementing SubDelegator lets the framework hand event names to callSub directly, with htSubs
 * serving the rest.
 */
public class b4xmainpage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static map from sub name to Method, shared by every instance. The first instance fills it
     * through loadHtSubs, and later instances pass the filled map into their BA.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA context only while ba is still null, so a repeated call keeps the existing
     * context. _class_globals must run here, before _initialize touches _delaytimer or
     * _iconhelper, because every field starts out null.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.b4xmainpage");
            // Only the first instance scans this class for subs; after that the cached map is
            // reused.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection. Otherwise it is raised as the
        // "class_globals" event through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.valrobex.quisila.b4xmainpage.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _root = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.RuntimePermissions _runtimepermissions = null;
/**
 * The starting intent last acted on. _checkstartingintent compares against it so that the same
 * intent does not trigger navigation twice.
 */
public anywheresoftware.b4a.objects.IntentWrapper _lastintent = null;
/**
 * Page instances from here through _templatepage are constructed in _class_globals, then set up
 * and registered in _b4xpage_created.
 */
public com.valrobex.quisila.pgecheckinternet _checkinternetpage = null;
public com.valrobex.quisila.pgelocationrp _locationrppage = null;
public com.valrobex.quisila.pgegmailaddressrp _gmailaddressrppage = null;
public com.valrobex.quisila.pgewelcome _welcomepage = null;
public com.valrobex.quisila.pgelimitreached _limitreachedpage = null;
public com.valrobex.quisila.pgeupgrade _upgradepage = null;
public com.valrobex.quisila.pgereferralreward _referralrewardpage = null;
public com.valrobex.quisila.pgereportproblem _reportproblempage = null;
public com.valrobex.quisila.pgeabout _aboutpage = null;
public com.valrobex.quisila.pgeprivacypolicy _privacypolicypage = null;
public com.valrobex.quisila.pgeterms _termspage = null;
public com.valrobex.quisila.pgedeleteaccount _deleteaccountpage = null;
public com.valrobex.quisila.pgesettings _settingspage = null;
public com.valrobex.quisila.pgeunregistered _unregisteredpage = null;
public com.valrobex.quisila.pgeregister _registerpage = null;
public com.valrobex.quisila.pgeadmin _adminpage = null;
public com.valrobex.quisila.pgeuseradmin _useradminpage = null;
public com.valrobex.quisila.pgeadduser _adduserpage = null;
public com.valrobex.quisila.pgeedituser _edituserpage = null;
public com.valrobex.quisila.pgeitems _itemspage = null;
public com.valrobex.quisila.pgemealitems _mealitemspage = null;
public com.valrobex.quisila.pgemanager _managerpage = null;
public com.valrobex.quisila.pgepacker _packerpage = null;
public com.valrobex.quisila.pgecook _cookpage = null;
public com.valrobex.quisila.pgecreateitem _createitempage = null;
public com.valrobex.quisila.pgeedititem _edititempage = null;
public com.valrobex.quisila.pgeneworder _neworderpage = null;
public com.valrobex.quisila.pgeorderitems _orderitemspage = null;
public com.valrobex.quisila.pgerevenue _revenuepage = null;
public com.valrobex.quisila.pgedriversettings _driversettingspage = null;
public com.valrobex.quisila.pgefilemanager _filemanagerpage = null;
public com.valrobex.quisila.pgequisilanearby _quisilanearbypage = null;
public com.valrobex.quisila.pgeadditem _additempage = null;
public com.valrobex.quisila.b4xpage_template _templatepage = null;
/**
 * One-shot navigation delay. It is enabled on appear and disabled both on disappear and on its own
 * first tick.
 */
public anywheresoftware.b4a.objects.Timer _delaytimer = null;
/**
 * Index 0 is "Sunday" through index 6 "Saturday", as filled in _class_globals.
 */
public anywheresoftware.b4a.objects.collections.List _daysofweeklist = null;
/**
 * Three-entry string list. It is separate from the _ordertypes2 module field further down.
 */
public anywheresoftware.b4a.objects.collections.List _ordertypes = null;
public com.valrobex.quisila.clsiconhelper _iconhelper = null;
/**
 * Set to an empty list in _b4xpage_created; this class never adds to it.
 */
public anywheresoftware.b4a.objects.collections.List _pagelist = null;
public com.valrobex.quisila.clsreferral _referralhelper = null;
public com.valrobex.quisila.clsitem _itemhelper = null;
/**
 * This field and the module references that follow are never assigned in this class. The code
 * reaches those modules through their static members instead, for example mdlglobals._user_id.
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
public com.valrobex.quisila.ordertypes _ordertypes2 = null;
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

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender first, so the called sub sees the right sender.
BA.senderHolder.set(sender);
// Only B4XPAGE_CREATED is dispatched here. Every other name returns SubNotFound to the caller.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
// Shows the page named by the notification tag of a new starting intent
public String  _checkstartingintent() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _localintent = null;
String _tag = "";
_localintent = new anywheresoftware.b4a.objects.IntentWrapper();
// Reads the starting intent from the activity that hosts the pages.
_localintent = b4xpages._getnativeparent(ba,this).GetStartingIntent();
// An uninitialized intent, or one equal to the last one handled, is ignored. Returning to the page
// with an unchanged intent therefore does not show the page again.
if (_localintent.IsInitialized() && !_localintent.equals(_lastintent)) { 
_lastintent = _localintent;
if (_localintent.HasExtra("Notification_Tag")) { 
// The tag string is passed as the page id unchanged, so it only works if it matches a key
// registered in _b4xpage_created.
_tag = BA.ObjectToString(_localintent.GetExtra("Notification_Tag"));
b4xpages._showpage(ba,_tag);
 };
 };
return "";
}
/**
 * Every appearance restarts the one-second timer, so navigation happens again each time this page
 * comes back. The title is set to mdlglobals._secrettexta.
 */
public String  _b4xpage_appear() throws Exception{
_delaytimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
b4xpages._settitle(ba,this,mdlglobals._secrettexta);
return "";
}
public String  _b4xpage_background() throws Exception{
// Logs "sleeping" under its log id with colour 0; the foreground handler below logs "awake" the
// same way.
anywheresoftware.b4a.keywords.Common.LogImpl("614745601","sleeping",0);
return "";
}
/**
 * Runs the resumable sub up to its first wait and returns a wrapper around it. The boolean it
 * finally resolves to is the answer to the close request.
 */
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (anywheresoftware.b4a.keywords.Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper(), rsub);
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
// Globals are set up before any page is created or registered.
mdlglobals._initialize(ba);
_root = _root1;
// Each page is set up with this page's BA before it is added, so the manager only ever holds
// prepared pages.
_locationrppage._initialize(ba);
b4xpages._addpage(ba,pageids._locationrp,(Object)(_locationrppage));
_gmailaddressrppage._initialize(ba);
b4xpages._addpage(ba,pageids._gmailaddressrp,(Object)(_gmailaddressrppage));
_welcomepage._initialize(ba);
b4xpages._addpage(ba,pageids._welcome,(Object)(_welcomepage));
_checkinternetpage._initialize(ba);
b4xpages._addpage(ba,pageids._checkinternet,(Object)(_checkinternetpage));
_reportproblempage._initialize(ba);
b4xpages._addpage(ba,pageids._reportproblem,(Object)(_reportproblempage));
_settingspage._initialize(ba);
b4xpages._addpage(ba,pageids._settings,(Object)(_settingspage));
_limitreachedpage._initialize(ba);
b4xpages._addpage(ba,pageids._limitreached,(Object)(_limitreachedpage));
_referralrewardpage._initialize(ba);
b4xpages._addpage(ba,pageids._referralreward,(Object)(_referralrewardpage));
_upgradepage._initialize(ba);
b4xpages._addpage(ba,pageids._upgrade,(Object)(_upgradepage));
_aboutpage._initialize(ba);
b4xpages._addpage(ba,pageids._about,(Object)(_aboutpage));
_privacypolicypage._initialize(ba);
b4xpages._addpage(ba,pageids._privacypolicy,(Object)(_privacypolicypage));
_termspage._initialize(ba);
b4xpages._addpage(ba,pageids._terms,(Object)(_termspage));
_deleteaccountpage._initialize(ba);
b4xpages._addpage(ba,pageids._deleteaccount,(Object)(_deleteaccountpage));
_unregisteredpage._initialize(ba);
b4xpages._addpage(ba,pageids._unregistered,(Object)(_unregisteredpage));
_registerpage._initialize(ba);
b4xpages._addpage(ba,pageids._register,(Object)(_registerpage));
_managerpage._initialize(ba);
b4xpages._addpage(ba,pageids._manager,(Object)(_managerpage));
_adminpage._initialize(ba);
b4xpages._addpage(ba,pageids._admin,(Object)(_adminpage));
_packerpage._initialize(ba);
b4xpages._addpage(ba,pageids._packer,(Object)(_packerpage));
_cookpage._initialize(ba);
b4xpages._addpage(ba,pageids._cook,(Object)(_cookpage));
_useradminpage._initialize(ba);
b4xpages._addpage(ba,pageids._useradmin,(Object)(_useradminpage));
_adduserpage._initialize(ba);
b4xpages._addpage(ba,pageids._adduser,(Object)(_adduserpage));
_edituserpage._initialize(ba);
b4xpages._addpage(ba,pageids._edituser,(Object)(_edituserpage));
_itemspage._initialize(ba);
b4xpages._addpage(ba,pageids._items,(Object)(_itemspage));
_mealitemspage._initialize(ba);
b4xpages._addpage(ba,pageids._mealitems,(Object)(_mealitemspage));
_createitempage._initialize(ba);
b4xpages._addpage(ba,pageids._createitem,(Object)(_createitempage));
_edititempage._initialize(ba);
b4xpages._addpage(ba,pageids._edititem,(Object)(_edititempage));
_neworderpage._initialize(ba);
b4xpages._addpage(ba,pageids._neworder,(Object)(_neworderpage));
_orderitemspage._initialize(ba);
b4xpages._addpage(ba,pageids._orderitems,(Object)(_orderitemspage));
_revenuepage._initialize(ba);
// The registration key differs from the field name here: _revenuepage is stored under
// pageids._statistics. Likewise _filemanagerpage is under _reportspage and _quisilanearbypage is
// under _scan, so navigation must use these keys.
b4xpages._addpage(ba,pageids._statistics,(Object)(_revenuepage));
_driversettingspage._initialize(ba);
b4xpages._addpage(ba,pageids._driversettings,(Object)(_driversettingspage));
_filemanagerpage._initialize(ba);
b4xpages._addpage(ba,pageids._reportspage,(Object)(_filemanagerpage));
_quisilanearbypage._initialize(ba);
b4xpages._addpage(ba,pageids._scan,(Object)(_quisilanearbypage));
_additempage._initialize(ba);
b4xpages._addpage(ba,pageids._additem,(Object)(_additempage));
_templatepage._initialize(ba);
b4xpages._addpage(ba,pageids._template,(Object)(_templatepage));
// Gives _pagelist an empty backing list; until this runs, the list is not initialized.
_pagelist.Initialize();
// The helpers are set up only after all pages are registered.
_referralhelper._initialize(ba);
_itemhelper._initialize(ba);
return "";
}
public String  _b4xpage_disappear() throws Exception{
_delaytimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public String  _b4xpage_foreground() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("614811137","awake",0);
return "";
}
/**
 * Creates fresh objects for the fields in place of their initial nulls; most still need their own
 * initialize call later.
 */
public String  _class_globals() throws Exception{
_root = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_runtimepermissions = new anywheresoftware.b4a.objects.RuntimePermissions();
_lastintent = new anywheresoftware.b4a.objects.IntentWrapper();
_checkinternetpage = new com.valrobex.quisila.pgecheckinternet();
_locationrppage = new com.valrobex.quisila.pgelocationrp();
_gmailaddressrppage = new com.valrobex.quisila.pgegmailaddressrp();
_welcomepage = new com.valrobex.quisila.pgewelcome();
_limitreachedpage = new com.valrobex.quisila.pgelimitreached();
_upgradepage = new com.valrobex.quisila.pgeupgrade();
_referralrewardpage = new com.valrobex.quisila.pgereferralreward();
_reportproblempage = new com.valrobex.quisila.pgereportproblem();
_aboutpage = new com.valrobex.quisila.pgeabout();
_privacypolicypage = new com.valrobex.quisila.pgeprivacypolicy();
_termspage = new com.valrobex.quisila.pgeterms();
_deleteaccountpage = new com.valrobex.quisila.pgedeleteaccount();
_settingspage = new com.valrobex.quisila.pgesettings();
_unregisteredpage = new com.valrobex.quisila.pgeunregistered();
_registerpage = new com.valrobex.quisila.pgeregister();
_adminpage = new com.valrobex.quisila.pgeadmin();
_useradminpage = new com.valrobex.quisila.pgeuseradmin();
_adduserpage = new com.valrobex.quisila.pgeadduser();
_edituserpage = new com.valrobex.quisila.pgeedituser();
_itemspage = new com.valrobex.quisila.pgeitems();
_mealitemspage = new com.valrobex.quisila.pgemealitems();
_managerpage = new com.valrobex.quisila.pgemanager();
_packerpage = new com.valrobex.quisila.pgepacker();
_cookpage = new com.valrobex.quisila.pgecook();
_createitempage = new com.valrobex.quisila.pgecreateitem();
_edititempage = new com.valrobex.quisila.pgeedititem();
_neworderpage = new com.valrobex.quisila.pgeneworder();
_orderitemspage = new com.valrobex.quisila.pgeorderitems();
_revenuepage = new com.valrobex.quisila.pgerevenue();
_driversettingspage = new com.valrobex.quisila.pgedriversettings();
_filemanagerpage = new com.valrobex.quisila.pgefilemanager();
_quisilanearbypage = new com.valrobex.quisila.pgequisilanearby();
_additempage = new com.valrobex.quisila.pgeadditem();
_templatepage = new com.valrobex.quisila.b4xpage_template();
_delaytimer = new anywheresoftware.b4a.objects.Timer();
_daysofweeklist = new anywheresoftware.b4a.objects.collections.List();
// ArrayToList replaces the empty list created on the line before, so only the seven day names
// remain.
_daysofweeklist = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Sunday","Monday","Tuesday","Wednesday","Thursday","Friday","Saturday"});
_ordertypes = new anywheresoftware.b4a.objects.collections.List();
// Likewise replaced by the three fixed strings.
_ordertypes = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Never","If no fresh ones","If discounted"});
_iconhelper = new com.valrobex.quisila.clsiconhelper();
_pagelist = new anywheresoftware.b4a.objects.collections.List();
_referralhelper = new com.valrobex.quisila.clsreferral();
_itemhelper = new com.valrobex.quisila.clsitem();
return "";
}
/**
 * The handlers from here down to _chkwednesday_checkedchange ignore their arguments and only
 * return an empty string.
 */
public String  _bedtfee_textchanged(String _old,String _new) throws Exception{
return "";
}
public String  _bpmdurationdays_valuechanged(Object _value) throws Exception{
return "";
}
public String  _bpmhour_valuechanged(Object _value) throws Exception{
return "";
}
public String  _chkfriday_checkedchange(boolean _checked) throws Exception{
return "";
}
public String  _chkmonday_checkedchange(boolean _checked) throws Exception{
return "";
}
public String  _chksaturday_checkedchange(boolean _checked) throws Exception{
return "";
}
public String  _chksunday_checkedchange(boolean _checked) throws Exception{
return "";
}
public String  _chkthursday_checkedchange(boolean _checked) throws Exception{
return "";
}
public String  _chktuesday_checkedchange(boolean _checked) throws Exception{
return "";
}
public String  _chkwednesday_checkedchange(boolean _checked) throws Exception{
return "";
}
/**
 * Returns this instance after setup, so the caller gets the ready object.
 */
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Enables page-back handling on the shared manager, not just on this page.
b4xpages._getmanager(ba)._usepageback = anywheresoftware.b4a.keywords.Common.True;
// The "tmrDelay" prefix routes each Tick to _tmrdelay_tick. The 1000 ms interval gives the
// one-second delay, but the timer stays off until _b4xpage_appear enables it.
_delaytimer.Initialize(ba,"tmrDelay",(long) (1000));
_iconhelper._initialize(ba);
return this;
}
/**
 * Has no body. The close-request dialog result is delivered through WaitFor on "msgbox_result",
 * not through this method.
 */
public void  _msgbox_result(int _result) throws Exception{
}
public String  _sbtnprivacypolicy_click() throws Exception{
// Shows the page registered under pageids._privacypolicy; the terms handler below does the same
// with pageids._terms.
b4xpages._showpage(ba,pageids._privacypolicy);
return "";
}
public String  _sbtnstarttime_click() throws Exception{
return "";
}
public String  _sbtnterms_click() throws Exception{
b4xpages._showpage(ba,pageids._terms);
return "";
}
public String  _tmrdelay_tick() throws Exception{
// Turned off first so the tick fires only once per appearance.
_delaytimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// A _user_id of 0 leads to the gmailaddressrp page, and any other value leads to the welcome page.
// For example, _user_id 0 shows gmailaddressrp, and _user_id 7 shows welcome. Both calls discard
// the earlier pages, this main page among them.
if ((mdlglobals._user_id==0)) { 
b4xpages._showpageandremovepreviouspages(ba,pageids._gmailaddressrp);
 }else {
b4xpages._showpageandremovepreviouspages(ba,pageids._welcome);
 };
return "";
}
// Asks the user to confirm before the app is closed; resolves to true on "Yes"
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
/**
 * The parent is kept so the dialog can use its _xui.
 */
public ResumableSub_B4XPage_CloseRequest(com.valrobex.quisila.b4xmainpage parent) {
this.parent = parent;
}
com.valrobex.quisila.b4xmainpage parent;
/**
 * The dialog object returned by Msgbox2Async. WaitFor uses it to match the result event to this
 * dialog.
 */
Object _sf = null;
/**
 * The dialog result, read when the wait resumes in state 5.
 */
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // States run in this order: 0 shows the dialog and suspends; 5 reads the result; 1 tests it; 3
    // returns true; 4 returns false; -1 ends. Each return suspends or finishes, and each break
    // re-enters the switch with the new state.
    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// The dialog title is "Closing " followed by mdlglobals._secrettexta. The positive and negative
// buttons are "Yes" and "No", the middle button text is empty, and no icon is given.
_sf = parent._xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Do you really want to close it?"),BA.ObjectToCharSequence("Closing "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",mdlglobals._secrettexta)),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null));
// Registers the wait and returns at once. State 5 is set so the next resume reads the result.
parent.__c.WaitFor("msgbox_result", ba, this, _sf);
this.state = 5;
return;
case 5:
this.state = 1;
// The framework passes the dialog result as the first element of result, unboxed from Integer.
_result = (Integer) result[0];
break;

case 1:
// State 4 is the default, so any result other than -1 gives false. For example, "No" or a
// dismissed dialog goes from state 1 to state 4 and returns false, while "Yes" goes from -1 to
// state 3 and returns true.
this.state = 4;
// -1 is the positive ("Yes") dialog response
if (_result==-1) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, true);
return;

case 4:
// State -1 ends the sub if it is resumed again after returning.
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, false);
return;

}
}
}
}
}
