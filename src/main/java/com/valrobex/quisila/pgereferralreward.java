/*
 * Lists the users the signed-in user has referred and lets them submit a new referral from a Gmail
 * address and a phone number. Creating the page loads the "referral" layout, styles the dialog,
 * save button and both input fields, and fills the summary label. Each time the page appears, it
 * clears the inputs and rebuilds the list from rows held by the main page. Saving runs a resumable
 * sequence that encrypts the inputs, validates the Gmail user part, posts to "referral.php", acts
 * on the result code, reloads the main page's referral data, shows a dialog and closes the page.
 * _csbuilder is shared and re-initialized for every styled text, and _wtime holds whichever wait
 * is in progress.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pgereferralreward extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	/**
	 * Static, so all instances share one sub-name-to-method table. The first instance to
	 * initialize fills it through loadHtSubs.
	 */
	private static HashMap<String, Method> htSubs;
	/**
	 * Builds the BA only on the first call per instance, then runs class_globals: by reflection in
	 * shell mode, otherwise as an event. Because class_globals recreates every view field, this
	 * must run through _initialize before any other member is used.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.pgereferralreward");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", pgereferralreward.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

 public Common __c = null;
public B4XViewWrapper _page = null;
public B4XViewWrapper.XUI _xui = null;
public CSBuilder _csbuilder = null;
public Common.ResumableSubWrapper _wtime = null;
public b4xfloattextfield _bedtreferredcell = null;
public swiftbutton _sbtnsave = null;
public customlistview _clv1 = null;
public boolean _pagecreated = false;
public b4xdialog _dialog = null;
public boolean _loadpending = false;
public boolean _refreshpending = false;
public clsreferral _referral = null;
public clsiconhelper _iconhelper = null;
public b4xfloattextfield _bedtgmail = null;
public LabelWrapper _lblreferralcount = null;
public LabelWrapper _lblsummary = null;
public dateutils _dateutils = null;
public main _main = null;
public intenthelper _intenthelper = null;
public starter _starter = null;
public product _product = null;
public bizstable _bizstable = null;
public categories _categories = null;
public cookposts _cookposts = null;
public datehelper _datehelper = null;
public daysofweek _daysofweek = null;
public ddgviewhelper _ddgviewhelper = null;
public driverordermenu _driverordermenu = null;
public grocerysections _grocerysections = null;
public httpjobresultcodes _httpjobresultcodes = null;
public itemstable _itemstable = null;
public kvskeys _kvskeys = null;
public lightthemedialog _lightthemedialog = null;
public mainmenu _mainmenu = null;
public mateordermenu _mateordermenu = null;
public mdlglobals _mdlglobals = null;
public mdlsecurity _mdlsecurity = null;
public mealitemstable _mealitemstable = null;
public orderhelper _orderhelper = null;
public orderitemstable _orderitemstable = null;
public orderitemstatuses _orderitemstatuses = null;
public orderstable _orderstable = null;
public orderstatuses _orderstatuses = null;
public ordertypes _ordertypes = null;
public overviewcolors _overviewcolors = null;
public pageids _pageids = null;
public paymentmethods _paymentmethods = null;
public sethelper _sethelper = null;
public starthourhelper _starthourhelper = null;
public statuses _statuses = null;
public stringhelper _stringhelper = null;
public svcflp _svcflp = null;
public svclog _svclog = null;
public timehelper _timehelper = null;
public userstable _userstable = null;
public usertypes _usertypes = null;
public b4xcollections _b4xcollections = null;
public b4xpages _b4xpages = null;
public xuiviewsutils _xuiviewsutils = null;
public httputils2service _httputils2service = null;
/**
 * _b4xpage_created sets _loadpending to false, so afterwards this branch runs only when
 * _refreshpending is set. Both flags are cleared so that the pending work runs once. The inputs
 * are emptied and the list is reloaded on every appearance.
 */
public String  _b4xpage_appear() throws Exception{
if (_loadpending || _refreshpending) { 
_onappearpending();
_loadpending = __c.False;
_refreshpending = __c.False;
 };
_bedtgmail._settext("");
_bedtreferredcell._settext("");
_loadreferrals();
return "";
}
public String  _b4xpage_background() throws Exception{
return "";
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
clsfloattextfieldhelper _ftfh = null;
_page = _root1;
// The layout is loaded first so that the button, fields and labels refer to real views before they
// are styled below.
_page.LoadLayout("referral",ba);
_dialog._initialize(ba,_page);
lightthemedialog._styledialog(ba,_dialog);
_referral._initialize(ba);
_iconhelper._initialize(ba);
// Puts the Font Awesome save icon and the caption "Save" on the save button.
_iconhelper._setbuttonicon(_sbtnsave,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()),_iconhelper._iconsave,(float) (4),(int) (5),"Save",(int) (4));
_ftfh = new clsfloattextfieldhelper();
_ftfh._initialize(ba);
_ftfh._applystyle(_bedtgmail,(int) (2),(float) (0.25));
_ftfh._applystyle(_bedtreferredcell,(int) (2),(float) (0.25));
_pagecreated = __c.True;
_loadpending = __c.False;
// Pop ends the blue span right after the reward value. For example, a value of 2 gives "…rewarded
// with 2 free orders per referral" with only the "2" in blue.
_csbuilder.Initialize().Append(BA.ObjectToCharSequence("List of users you've referred. You're rewarded with ")).Color(__c.Colors.Blue).Append(BA.ObjectToCharSequence(_mdlglobals._freeorderfreeorderreferral)).Pop().Append(BA.ObjectToCharSequence(" free orders per referral")).PopAll();
_lblsummary.setText(BA.ObjectToCharSequence(_csbuilder.getObject()));
return "";
}
public String  _b4xpage_disappear() throws Exception{
return "";
}

public String  _b4xpage_foreground() throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only B4XPAGE_CREATED is dispatched here; any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
/**
 * The tag is logged, but the switch has no cases, so the tags "1", "2" and "3" have no further
 * effect.
 */
public String  _b4xpage_menuclick(String _tag) throws Exception{
__c.LogImpl("657802753",_tag,0);
switch (BA.switchObjectToInt(_tag,"1","2","3")) {
}
;
return "";
}
public String  _bedtgmail_textchanged(String _old,String _new) throws Exception{
// The guard skips the update while the button or its base view is not initialized yet.
if (_sbtnsave.IsInitialized() && _sbtnsave._mbase.IsInitialized()) { 
// The save button is shown only when both fields hold enough text
_sbtnsave._mbase.setVisible(_new.trim().length()>=1 && _bedtgmail._gettext().trim().length()>0 && _bedtreferredcell._gettext().trim().length()>=_mdlglobals._min_tel_length);
 };
return "";
}
/**
 * Uses the same visibility rule as the Gmail handler, so editing either field re-evaluates both.
 * For example, with any Gmail text and a cell exactly _min_tel_length characters long after
 * trimming, the button shows.
 */
public String  _bedtreferredcell_textchanged(String _old,String _new) throws Exception{
if (_sbtnsave.IsInitialized() && _sbtnsave._mbase.IsInitialized()) { 
_sbtnsave._mbase.setVisible(_new.trim().length()>=1 && _bedtgmail._gettext().trim().length()>0 && _bedtreferredcell._gettext().trim().length()>=_mdlglobals._min_tel_length);
 };
return "";
}
/**
 * Recreates the views, helpers and list. _loadpending starts true and _refreshpending starts
 * false. Module references are not assigned here.
 */
public String  _class_globals() throws Exception{
_page = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_page = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_csbuilder = new CSBuilder();
_wtime = new Common.ResumableSubWrapper();
_bedtreferredcell = new b4xfloattextfield();
_sbtnsave = new swiftbutton();
_clv1 = new customlistview();
_pagecreated = __c.False;
_dialog = new b4xdialog();
_loadpending = __c.True;
_refreshpending = __c.False;
_referral = new clsreferral();
_iconhelper = new clsiconhelper();
_bedtgmail = new b4xfloattextfield();
_lblreferralcount = new LabelWrapper();
_lblsummary = new LabelWrapper();
return "";
}
/**
 * The list event handlers from here to _clv1_visiblerangechanged do nothing.
 */
public String  _clv1_itemclick(int _index,Object _value) throws Exception{
return "";
}
public String  _clv1_itemlongclick(int _index,Object _value) throws Exception{
return "";
}
public String  _clv1_reachend() throws Exception{
return "";
}
public String  _clv1_scrollchanged(int _offset) throws Exception{
return "";
}
public String  _clv1_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
return "";
}
public void  _complete(int _result) throws Exception{
}
/**
 * Returns this instance after initializing, so the call can be chained.
 */
public Object _initialize(BA ba) throws Exception {
	innerInitialize(ba);
	return this;
}
/**
 * Rebuilds the list from scratch, one text item per row in the main page's _pagelist. The count
 * label then shows the list size, so three rows produce "…so far: 3" and an empty _pagelist
 * produces 0.
 */
public String  _loadreferrals() throws Exception{
Map _mrow = null;
int _i = 0;
Map _m1 = null;
String _name = "";
String _cell = "";
_clv1._clear();
_mrow = new Map();
// Referral rows are kept on the main page
{
final BA.IterableList _rows = b4xpages._mainpage(ba)._pagelist;
final int _size = _rows.getSize();
for (_i = 0; _i < _size; _i++) {
_m1 = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_rows.Get(_i)));
_mrow = new Map();
_mrow.Initialize();
// Copies every key into a new map, so the decryption below does not change the row held by the
// main page.
for (int _k = 0; _k < _m1.getSize(); _k++) {
_mrow.Put(_m1.GetKeyAt(_k),_m1.GetValueAt(_k));
}
_name = _mdlglobals._mysqlaeshelper._decrypt(BA.ObjectToString(_m1.Get((Object)("name"))));
// Name and cell are decrypted and written into a copy of the row map, so the map stored as the item
// value holds plain text.
_mrow.Put((Object)("name"),(Object)(_name));
_cell = _mdlglobals._mysqlaeshelper._decrypt(BA.ObjectToString(_m1.Get((Object)("cell"))));
_mrow.Put((Object)("cell"),(Object)(_cell));
// Shows the name, a space, then the cell in blue. The decrypted row map is stored as the item
// value.
_csbuilder.Initialize().Append(BA.ObjectToCharSequence(_name)).Append(BA.ObjectToCharSequence(" ")).Color(__c.Colors.Blue).Append(BA.ObjectToCharSequence(_cell)).PopAll();
_clv1._addtextitem(_csbuilder.getObject(),_mrow.getObject());
 }
};
_csbuilder.Initialize().Append(BA.ObjectToCharSequence("Number of users you've referred so far: ")).Color(__c.Colors.Blue).Append(BA.ObjectToCharSequence(_clv1._getsize())).PopAll();
_lblreferralcount.setText(BA.ObjectToCharSequence(_csbuilder.getObject()));
return "";
}
public String  _onappearpending() throws Exception{
return "";
}
/**
 * A new state machine is started for each click, beginning at state 0 with no result.
 */
public void  _sbtnsave_click() throws Exception{
ResumableSub_sbtnSave_Click rsub = new ResumableSub_sbtnSave_Click(this);
rsub.resume(ba, null);
}
/**
 * Each case sets the next state and breaks back into the loop. Returning from resume suspends the
 * sequence until WaitFor resumes it with the awaited result in result[0]. State -1 ends it.
 */
public static class ResumableSub_sbtnSave_Click extends BA.ResumableSub {
public ResumableSub_sbtnSave_Click(pgereferralreward parent) {
this.parent = parent;
}
pgereferralreward parent;
String _cellencrypted = "";
String _email = "";
String _gmailuserpart = "";
String _gmailuserpartencrypted = "";
String _action = "";
Map _mapdata = null;
clshttpjobhelper _httpjobhelper = null;
int _intresult = 0;
Map _m = null;
String _referred = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// Only the trimmed cell and the Gmail user part are encrypted and sent; the full address is never
// posted.
_cellencrypted = parent._mdlglobals._mysqlaeshelper._encrypt(parent._bedtreferredcell._gettext().trim());
_email = parent._bedtgmail._gettext().trim();
_gmailuserpart = parent._mdlglobals._gmailhelper._getemailname(_email);
_gmailuserpartencrypted = parent._mdlglobals._mysqlaeshelper._encrypt(_gmailuserpart);
if (true) break;

case 1:
state = 4;
// If the user part contains disallowed characters, state 3 shows a toast and returns before any
// request is made.
if (parent.__c.Not(parent._mdlglobals._gmailhelper._isallowedcharsonly(_gmailuserpart))) { 
state = 3;
}if (true) break;

case 3:
state = 4;
// The toast rebuilds the address as the user part followed by "@gmail.com".
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Invalid gmail address: "+parent.__c.SmartStringFormatter("",(Object)(_gmailuserpart))+"@gmail.com"),parent.__c.True);
if (true) return ;
 if (true) break;

case 4:
state = 5;
_action = "insert";
parent.__c.LogImpl("658261520","action="+_action,parent.__c.Colors.Blue);
_mapdata = new Map();
// The "email" key carries the encrypted user part, not the full address.
_mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("user_id"),(Object)(parent._mdlglobals._user_id),(Object)("cell"),(Object)(_cellencrypted),(Object)("email"),(Object)(_gmailuserpartencrypted)});
_httpjobhelper = new clshttpjobhelper();
_httpjobhelper._initialize(ba);
// The posted job is kept in _wtime. WaitFor resumes at state 23 when it raises "complete".
parent._wtime = _httpjobhelper._postlistresult("referral.php",_mapdata);
// Wait for the submit request to finish
parent.__c.WaitFor("complete", ba, this, parent._wtime);
this.state = 23;
return;
case 23:
this.state = 5;
_intresult = (int) result[0];
;
parent.__c.LogImpl("658261527","intResult="+BA.NumberToString(_intresult),0);
if (true) break;

case 5:
this.state = 8;
// A negative job result shows a toast and ends. Otherwise the first row of _lastresult supplies
// the server's "result" code.
if (_intresult<0) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Unable to save referral data"),parent.__c.True);
if (true) return ;
 if (true) break;

case 8:
this.state = 9;
;
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_httpjobhelper._lastresult.Get((int) (0))));
_intresult = (int) (BA.ObjectToNumber(_m.GetDefault((Object)("result"),(Object)(""))));
if (true) break;

case 9:
this.state = 22;
// Codes 100 and 200 are positive but are tested first. Any other positive code, such as 150,
// counts as success; zero or below gives "unable to refer".
if (_intresult == 100) {
this.state = 11;
} else if (_intresult == 200) {
this.state = 13;
} else if (_intresult > 0) {
this.state = 15;
} else {
this.state = 21;
}
if (true) break;

case 11:
this.state = 22;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("The user to be referred doesn't exist"),parent.__c.True);
 if (true) break;

case 13:
this.state = 22;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("The user has been referred already"),parent.__c.True);
 if (true) break;

case 15:
this.state = 16;
// The "message" field holds the referred user's name in encrypted form. It is logged before being
// decrypted for the dialog.
_referred = BA.ObjectToString(_m.Get((Object)("message")));
parent.__c.LogImpl("658261543",_referred,0);
_referred = parent._mdlglobals._mysqlaeshelper._decrypt(_referred);
// Reload the referral data held by the main page
parent._wtime = b4xpages._mainpage(ba)._referralhelper._loadreferraldata();
parent.__c.WaitFor("complete", ba, this, parent._wtime);
this.state = 24;
return;
case 24:
this.state = 16;
_intresult = (int) result[0];
;
 if (true) break;

case 16:
this.state = 19;
// A reload result below httpCancelled shows a toast and returns, so no dialog appears and the page
// stays open.
if (_intresult<parent._httpjobresultcodes.httpCancelled) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Unable to retrieve referral data"),parent.__c.True);
if (true) return ;
 if (true) break;

case 19:
this.state = 22;
parent._csbuilder.Initialize().Append(BA.ObjectToCharSequence("Congratulations!  You've successfully referred ")).Color(parent.__c.Colors.Blue).Append(BA.ObjectToCharSequence(_referred)).PopAll();
// The page closes only after the dialog is dismissed at state 25. The dialog's result overwrites
// _intresult and is not used further.
parent.__c.WaitFor("complete", ba, this, parent._dialog._show(parent._csbuilder.getObject(),"OK","",""));
this.state = 25;
return;
case 25:
this.state = 22;
_intresult = (int) result[0];
;
b4xpages._closepage(ba,parent);
if (true) break;

case 21:
this.state = 22;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("unable to refer"),parent.__c.True);
 if (true) break;

// Every path that does not return early ends here; -1 makes the next loop pass return.
case 22:
this.state = -1;
;
if (true) break;

default:
if (true) break;
}
}
}
}
}
