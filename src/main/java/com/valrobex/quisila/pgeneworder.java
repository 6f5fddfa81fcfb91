/*
 * This B4XPages page creates a new order. On creation it loads the "newOrder" layout, styles its
 * dialog and list template, fills the order-type picker with the type names and adds a "Create
 * item" menu entry. When Save is clicked, the note is trimmed and shortened, the order type id is
 * worked out, and a confirmation dialog is built with the shared CSBuilder. After OK, it awaits
 * `_insert`, which posts to order.php through a new http job helper. A positive id closes the
 * page, records the order in `mdlglobals._orders` and opens it on the order items page. Each
 * resumable sub is a state machine: `resume` runs until a `WaitFor`, then continues in a later
 * state with the "complete" result.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pgeneworder extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	/**
	 * Static, so all instances share one table. The first initialize fills it by reflection over
	 * this class, and later instances pass the filled table to their new BA.
	 */
	private static HashMap<String, Method> htSubs;
	/**
	 * The BA is created only once per instance, but the globals setup below runs on every call. In
	 * shell mode `_class_globals` is invoked by reflection; otherwise it is raised as the
	 * "class_globals" event.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.pgeneworder");
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.valrobex.quisila.pgeneworder.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _page = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.CSBuilder _csbuilder = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public boolean _pagecreated = false;
public com.valrobex.quisila.b4xdialog _dialog = null;
public com.valrobex.quisila.b4xlisttemplate _listtemplate = null;
/**
 * Set true by `_class_globals` and reset to false at the end of `_b4xpage_created`.
 */
public boolean _firstappear = false;
public boolean _foregroundpending = false;
/**
 * Set by `_editorder` just before the new order page is shown.
 */
public long _morder_id = 0L;
public com.valrobex.quisila.b4xtable _b4xtable1 = null;
public anywheresoftware.b4a.objects.collections.List _meal_items = null;
public String _menuoption_createitem = "";
public int _selecteditem_id = 0;
public String _pendingtext = "";
public String _sortfield = "";
/**
 * Set to 31 in `_class_globals`. Save-click shortens longer notes to this many characters.
 */
public int _maxnotelength = 0;
public com.valrobex.quisila.b4xfloattextfield _bedtnote = null;
public com.valrobex.quisila.b4xplusminus _bpmordertype = null;
public com.valrobex.quisila.swiftbutton _sbtnsave = null;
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
 * Returns this instance so the caller can keep the initialized object.
 */
public Object _initialize(BA _ba) throws Exception {
innerInitialize(_ba);
return this;
}

		@Override
		public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// The sender is stored before dispatch so the called sub can read it.
		BA.senderHolder.set(sender);
		// Only B4XPAGE_CREATED is dispatched directly here, casting the first argument to the root
		// view. Any other name returns SubNotFound.
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
			return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
		return BA.SubDelegator.SubNotFound;
		}
public String  _b4xpage_appear() throws Exception{
// The refresh runs only when one of the two flags is set. Both are then cleared, so a later appear
// does not refresh again until a flag is set once more.
if (_firstappear || _foregroundpending) { 
_refresh();
_firstappear = __c.False;
_foregroundpending = __c.False;
 };
return "";
}
public String  _b4xpage_background() throws Exception{
return "";
}
/**
 * The layout must be loaded first so the note field, type picker and save button exist. The dialog
 * is then initialized with the page as its parent.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_page = _root1;
_root1.LoadLayout("newOrder",ba);
_dialog._initialize(ba,_page);
lightthemedialog._styledialog(ba,_dialog);
_listtemplate._initialize(ba);
lightthemedialog._stylelisttemplate(ba,_listtemplate);
// The picker shows the type names, and the first name becomes the default. Save-click maps the
// chosen name back to an id with IndexOf+1.
_bpmordertype._setstringitems(ordertypes.typeNamesList);
_bpmordertype._setselectedvalue(ordertypes.typeNamesList.Get((int) (0)));
b4xpages._addmenuitem(ba,this,_menuoption_createitem);
_pagecreated = __c.True;
_firstappear = __c.False;
return "";
}
public String  _b4xpage_disappear() throws Exception{
return "";
}
public String  _b4xpage_foreground() throws Exception{
return "";
}
public String  _b4xpage_menuclick(String _tag) throws Exception{
Common.LogImpl("654067201",_tag,0);
// `switchObjectToInt` returns the index of the first value equal to the tag. "Create item" gives
// case 0, "2" and "3" give cases 1 and 2, and no match gives -1. Only case 0 has a branch, so
// every other tag does nothing after being logged.
switch (BA.switchObjectToInt(_tag,_menuoption_createitem,BA.NumberToString(2),BA.NumberToString(3))) {
case 0: {
b4xpages._showpage(ba,pageids._createitem);
 break; }
}
;
return "";
}
public String  _bpmordertype_valuechanged(Object _value) throws Exception{
return "";
}
/**
 * Runs from `innerInitialize` before the page is created, and sets every field's starting value.
 * The menu text set here also serves as the menu item's tag in `_b4xpage_menuclick`.
 */
public String  _class_globals() throws Exception{
_menuoption_createitem = "Create item";
_page = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_csbuilder = new anywheresoftware.b4a.objects.CSBuilder();
_ime = new anywheresoftware.b4a.objects.IME();
_pagecreated = false;
_dialog = new com.valrobex.quisila.b4xdialog();
_listtemplate = new com.valrobex.quisila.b4xlisttemplate();
_firstappear = __c.True;
_foregroundpending = false;
_morder_id = 0L;
_b4xtable1 = new com.valrobex.quisila.b4xtable();
_meal_items = new anywheresoftware.b4a.objects.collections.List();
_selecteditem_id = 0;
_pendingtext = "";
_sortfield = "qty";
_maxnotelength = (int) (31);
_bedtnote = new com.valrobex.quisila.b4xfloattextfield();
_bpmordertype = new com.valrobex.quisila.b4xplusminus();
_sbtnsave = new com.valrobex.quisila.swiftbutton();
return "";
}
/**
 * The id is stored before the page is shown.
 */
public String  _editorder(long _order_id) throws Exception{
_morder_id = _order_id;
b4xpages._showpage(ba,pageids._neworder);
return "";
}
/**
 * Calling `resume` at once runs state 0 up to its `WaitFor` and then returns. The wrapper lets a
 * caller wait for "complete" and receive the sub's return value.
 */
public Common.ResumableSubWrapper  _getmealitems(long _meal_id) throws Exception{
ResumableSub_getMealItems rsub = new ResumableSub_getMealItems(this,_meal_id);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * States run 0 → 5 → 1 → 3 or 4. State 0 sends the request, state 5 reads the result count, state
 * 1 branches on it, and states 3 and 4 return.
 */
public static class ResumableSub_getMealItems extends BA.ResumableSub {
public ResumableSub_getMealItems(com.valrobex.quisila.pgeneworder parent,long _meal_id) {
this.parent = parent;
this._meal_id = _meal_id;
}
com.valrobex.quisila.pgeneworder parent;
long _meal_id;
anywheresoftware.b4a.objects.collections.List _lstmealitems = null;
String _action = "";
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
{
this.state = 1;
_lstmealitems = new anywheresoftware.b4a.objects.collections.List();
_lstmealitems.Initialize();
_action = "get";
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
// the request sends the given meal id as meal_id
_mapdata = Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("meal_id"),(Object)(_meal_id)});
// The framework later calls `resume` with the helper's completion value in `result[0]`.
_rs = _httpjobhelper._postlistresult("mealItem.php",_mapdata);
Common.WaitFor("complete", ba, this,_rs);
this.state = 5;
return;
}
case 5:
this.state = 1;
_intresult = (Integer) result[0];
Common.LogImpl("654394892","intResult="+BA.NumberToString(_intresult),0);
if (true) break;

case 1:
//if
this.state = 4;
// Any result below 1, such as 0 or -1, counts as a failure. The caller then gets a toast and the
// empty list initialized in state 0, not null.
if (_intresult<1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.ToastMessageShow(BA.ObjectToCharSequence(_action+" failed"),true);
Common.ReturnFromResumableSub(this, _lstmealitems);
return;

case 4:
this.state = -1;
// On success the value returned is the helper's `_lastresult`; the local list stays unused.
Common.ReturnFromResumableSub(this, _httpjobhelper._lastresult);
return;

default:
 if (true) break;
}
}
}
}
public Common.ResumableSubWrapper  _insert(int _ordertype_id,String _note) throws Exception{
ResumableSub_insert rsub = new ResumableSub_insert(this,_ordertype_id,_note);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_insert extends BA.ResumableSub {
public ResumableSub_insert(com.valrobex.quisila.pgeneworder parent,int _ordertype_id,String _note) {
this.parent = parent;
this._ordertype_id = _ordertype_id;
this._note = _note;
}
com.valrobex.quisila.pgeneworder parent;
int _ordertype_id;
String _note;
String _action = "";
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
int _intresult = 0;
int _order_id = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return;
case 0:
{
this.state = 1;
// The note is replaced by its encrypted form from `mdlglobals._mysqlaeshelper`, so only the
// encrypted text is posted.
_note = mdlglobals._mysqlaeshelper._encrypt(_note);
_action = "insert";
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
// The business and user ids come from `mdlglobals`, and the user id is sent as packer_id.
_mapdata = Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("biz_id"),(Object)(mdlglobals._biz_id),(Object)("packer_id"),(Object)(mdlglobals._user_id),(Object)("orderType_id"),(Object)(_ordertype_id),(Object)("note"),(Object)(_note)});
_rs = _httpjobhelper._postsingleresult("order.php",_mapdata);
Common.WaitFor("complete", ba, this,_rs);
this.state = 5;
return;
}
case 5:
this.state = 1;
_intresult = (Integer) result[0];
Common.LogImpl("654525963","intResult="+BA.NumberToString(_intresult),0);
if (true) break;

case 1:
//if
this.state = 4;
// On failure the raw result (at most 0) is returned, so callers must test for > 0. For example, 0
// shows "insert failed" and returns 0, while 57 becomes order id 57 in state 4.
if (_intresult<1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
Common.ToastMessageShow(BA.ObjectToCharSequence(_action+" failed"),true);
Common.ReturnFromResumableSub(this, _intresult);
return;

case 4:
this.state = -1;
_order_id = _intresult;
Common.ReturnFromResumableSub(this, _order_id);
return;

default:
 if (true) break;
}
}
}
}
public void  _complete(int _result1) throws Exception{
}
public String  _refresh() throws Exception{
return "";
}
/**
 * Runs the save flow as a resumable sub but returns nothing, so callers cannot wait on it.
 */
public void  _sbtnsave_click() throws Exception{
ResumableSub_sbtnSave_Click rsub = new ResumableSub_sbtnSave_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_sbtnSave_Click extends BA.ResumableSub {
public ResumableSub_sbtnSave_Click(com.valrobex.quisila.pgeneworder parent) {
this.parent = parent;
}
com.valrobex.quisila.pgeneworder parent;
String _ordernote = "";
int _ordertype_id = 0;
int _intresult = 0;
int _order_id = 0;
anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _rs = null;
anywheresoftware.b4a.objects.collections.Map _m = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{


while (true) {
switch (state) {
case -1:
return;
case 0:
{
this.state = 1;
parent._ime.HideKeyboard(ba);
// The keyboard is hidden first, and the text is trimmed before the length check so outer spaces
// don't count toward the limit.
_ordernote = parent._bedtnote._gettext().trim();
if (true) break;
}

case 1:
//if
this.state = 6;
// A 40-character note becomes its first 31 characters through substring(0, 31). A note of exactly
// 31 characters goes to state 5 unchanged.
if (_ordernote.length()>parent._maxnotelength) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
_ordernote = _ordernote.substring((int) (0),parent._maxnotelength);
 if (true) break;

case 5:
this.state = 6;
;
 if (true) break;

case 6:
this.state = 7;
// order type ids are 1-based positions in the type names list
_ordertype_id = (int) (ordertypes.typeNamesList.IndexOf(parent._bpmordertype._getselectedvalue())+1);
parent._dialog._title = "New order confirmation";
// The shared builder is re-initialized on every click. Magenta applies only to the type name, and
// Pop closes that span before the line break.
parent._csbuilder.Initialize().Append(BA.ObjectToCharSequence("Order type: ")).Color(Colors.Magenta).Append(BA.ObjectToCharSequence(parent._bpmordertype._getselectedvalue())).Pop().Append(BA.ObjectToCharSequence(parent.__c.CRLF));
if (true) break;

case 7:
//if
this.state = 10;
// The blue note line is added only for a non-empty note, and PopAll closes any spans still open.
if (_ordernote.length()>0) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent._csbuilder.Color(Colors.Blue).Append(BA.ObjectToCharSequence("Order note: "+Common.SmartStringFormatter("",(Object)(_ordernote)))).PopAll();
 if (true) break;

case 10:
this.state = 11;
// The dialog offers OK and Cancel with an empty middle button. The sub resumes in state 19 with
// the response code.
parent.__c.WaitFor("complete", ba, this,parent._dialog._show(parent._csbuilder.getObject(),"OK","","Cancel"));
this.state = 19;
return;
case 19:
this.state = 11;
_intresult = (Integer) result[0];
;
 if (true) break;

case 11:
//if
this.state = 14;
// Any response other than positive, such as Cancel, ends the sub in state 13 without saving.
if (_intresult!=parent._xui.DialogResponse_Positive) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
 if (true) return ;
 if (true) break;

case 14:
this.state = 15;
;
// The plain trimmed note is passed to `_insert`, which encrypts its own copy. The plain text is
// what is stored in the orders map below.
_order_id = (int) (0);
_rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_rs = parent._insert(_ordertype_id,_ordernote);
parent.__c.WaitFor("complete", ba, this,_rs);
this.state = 20;
return;
case 20:
this.state = 15;
_intresult = (Integer) result[0];
;
 if (true) break;

case 15:
//if
this.state = 18;
// Only a positive id continues; `_insert` has already shown a toast for a failure.
if (_intresult>0) { 
this.state = 17;
}if (true) break;

case 17:
this.state = 18;
_order_id = _intresult;
// The page is closed first, then the order type and plain note are stored in `mdlglobals._orders`
// under the id as a string. For id 57 the key is "57". Finally the main page's order items page
// opens that order.
b4xpages._closepage(ba,parent);
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = Common.createMap(new Object[]{(Object)("orderType_id"),(Object)(_ordertype_id),(Object)("note"),(Object)(_ordernote)});
mdlglobals._orders.Put(BA.NumberToString(_order_id),_m.getObject());
b4xpages._mainpage(ba)._orderitemspage._openorder(_order_id);
 if (true) break;

case 18:
this.state = -1;
;
if (true) break;

default:
 if (true) break;
}
}
}
}
/**
 * Returns to the order items page rather than closing this page.
 */
public String  _goback() throws Exception{
b4xpages._showpage(ba,pageids._orderitems);
return "";
}
}
