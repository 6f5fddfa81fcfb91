/*
 * Drives an admin page of the app: when the page is created it loads the "admin" layout, styles a
 * dialog and list template, puts icons on three buttons and installs an options menu. Menu lists
 * are turned into menu items by _applymenu, which also asks the activity to redraw its menu. The
 * page title is assembled from shared mdlglobals values each time the page appears. Menu clicks
 * run through a resumable state machine that can show confirmation dialogs, wait for the answer,
 * open other pages or external targets, or delete the user and exit the app.
 */
package com.valrobex.quisila;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pgemanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the map of sub names to methods is loaded by the first instance only and then
     * shared by every later instance of this class.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is created once per instance; calling innerInitialize again skips this
        // block and only reruns the globals setup below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.pgemanager");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is called directly by reflection; otherwise it is raised as
        // an event, so fields are set up in either case before use.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", com.valrobex.quisila.pgemanager.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _page = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
    public anywheresoftware.b4a.objects.CSBuilder _csb = null;
    public com.valrobex.quisila.b4xdialog _dialog = null;
    public com.valrobex.quisila.b4xlisttemplate _listtemplate = null;
    public anywheresoftware.b4a.objects.collections.Map _map = null;
    public com.valrobex.quisila.swiftbutton _sbtnpacker = null;
    public com.valrobex.quisila.swiftbutton _sbtnitems = null;
    public com.valrobex.quisila.swiftbutton _sbtnusers = null;
    /**
     * Holds the titles currently passed to _applymenu from _b4xpage_created; it is initialized
     * there, not in _class_globals.
     */
    public anywheresoftware.b4a.objects.collections.List _menuitems = null;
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
 * Runs once when the page is first built, before any appear event, so the dialog, list template
 * and buttons are ready for later menu and button handlers.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root) throws Exception{
_page = _root;
// Loading the layout must come first: the swiftbutton fields and the dialog parent used below
// depend on the views it places on _page.
_page.LoadLayout("admin",ba);
_dialog._initialize(ba,_page);
_sbtnitems._mbase.setVisible(false);
lightthemedialog._styledialog(ba,_dialog);
_listtemplate._initialize(ba);
lightthemedialog._stylelisttemplate(ba,_listtemplate);
mdlglobals._iconhelper._setbuttonimage(_sbtnusers,"users.png","Users");
mdlglobals._iconhelper._setbuttonimage(_sbtnitems,"restaurant-menu.jfif","Menu");
mdlglobals._iconhelper._setbuttonimage(_sbtnpacker,"packer1.png","Packer");
// Initialize empties the list, so repeating this call does not pile duplicate entries onto the
// menu.
_menuitems.Initialize();
_menuitems.AddAll(Common.ArrayToList(new String[]{mainmenu._textvalue8,mainmenu._textvalue5,mainmenu._textvalue6,mainmenu._textvalue23,mainmenu._textvalue19,mainmenu._textvalue13,mainmenu._textvalue20}));
// The empty icon name means _applymenu never attaches a bar icon to this menu.
_applymenu(_menuitems,"");
return "";
}
public String  _b4xpage_disappear() throws Exception{
long _userid = mdlglobals._user_id;
return "";
}
public String  _b4xpage_appear() throws Exception{
// Rebuilt on every appear, so changes made on other pages to the user name, business name or
// edition appear in the title.
_buildtitle();
long _userid = mdlglobals._user_id;
return "";
}
/**
 * Hands the tag to a resumable sub so dialogs can wait for the user without blocking the UI
 * thread.
 */
public void _b4xpage_menuclick(String _tag) throws Exception{
new ResumableSub_B4XPage_MenuClick(this,_tag).resume(ba, null);
}
public String  _class_globals() throws Exception{
_page = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_csb = new anywheresoftware.b4a.objects.CSBuilder();
_dialog = new com.valrobex.quisila.b4xdialog();
_listtemplate = new com.valrobex.quisila.b4xlisttemplate();
_map = new anywheresoftware.b4a.objects.collections.Map();
_sbtnpacker = new com.valrobex.quisila.swiftbutton();
_sbtnitems = new com.valrobex.quisila.swiftbutton();
_sbtnusers = new com.valrobex.quisila.swiftbutton();
_menuitems = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Builds a nine-entry base menu and adds entries based on shared state; e.g. with the basic
 * edition and user_id 7 the list grows to 11, with _textvalue3 at index 5 and _textvalue20 last.
 */
public String  _buildmenu(String _iconname) throws Exception{
List _list = new List();
_list.Initialize();
_list.AddAll(Common.ArrayToList(new String[]{mainmenu._textvalue8,mainmenu._textvalue17,mainmenu._textvalue13,mainmenu._textvalue24,mainmenu._textvalue26,mainmenu._textvalue16,mainmenu._textvalue25,mainmenu._textvalue5,mainmenu._textvalue6}));
// Inserting at index 5 puts the entry just before _textvalue16 in the base list.
if (mdlglobals._retrycount==product._edition_basic) { 
_list.InsertAt(5,mainmenu._textvalue3);};
// Only a positive user id adds _textvalue20; zero or negative ids leave it out.
if (mdlglobals._user_id>0L) { 
_list.Add(mainmenu._textvalue20);};
_applymenu(_list,_iconname);
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// Turns on event logging in the shared pages manager for every page, not only this one.
b4xpages._getmanager(this.ba)._logevents = true;
return "";
}
public CSBuilder  _buildtitle() throws Exception{
_csb = new CSBuilder();
// Pop closes only the Magenta span; the 0.8 relative size stays open until PopAll, so the whole
// title is drawn at 80% size.
_csb.Initialize().RelativeSize(0.8F).Color(Colors.Magenta).Append(BA.ObjectToCharSequence(mdlglobals._secrettexta)).Pop();
// _retrycount is used as an index into _editionnames, so the edition name is shown only when it
// equals _edition_pro.
if (mdlglobals._retrycount==product._edition_pro) { 
_csb.Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(product._editionnames[mdlglobals._retrycount]));};
_csb.Append(BA.ObjectToCharSequence("-")).Color(Colors.Black).Append(BA.ObjectToCharSequence(mdlglobals._username)).Pop();
// An empty business name skips both the dash and the blue name, e.g. user "ann" without a business
// gives the secret text, "-ann", a space and the version name.
if (mdlglobals._bizname.length()>0) { 
_csb.Append(BA.ObjectToCharSequence("-")).Color(Colors.Blue).Append(BA.ObjectToCharSequence(mdlglobals._bizname)).Pop();};
_csb.Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(B4AApplication.getVersionName())).PopAll();
// The title is set on the page's activity; the builder is also returned for callers that need the
// spans.
b4xpages._settitle(ba,this,_csb.getObject());
return _csb;
}
public String  _sbtnitemsets_click() throws Exception{
return "";
}
/**
 * Each button opens the page whose id is held in pageids.
 */
public String  _sbtnitems_click() throws Exception{
b4xpages._showpage(ba,pageids._items);
return "";
}
public String  _sbtnpacker_click() throws Exception{
b4xpages._showpage(ba,pageids._packer);
return "";
}
public String  _sbtnusers_click() throws Exception{
b4xpages._showpage(ba,pageids._useradmin);
return "";
}
// Rebuilds the options menu; the first entry may get an asset icon shown in the action bar.
public String  _applymenu(List _items,String _iconname) throws Exception{
// Clearing first keeps items from earlier calls out of the rebuilt menu.
b4xpages._getmanager(ba)._findpifromb4xpage(this).Parent.MenuItems.Clear();
// An empty list gives _last = -1, so no item is added, yet the menu is still cleared and redrawn.
int _last = _items.getSize()-1;
for (int _i = 0; _i <= _last; _i++) {
String _title = BA.ObjectToString(_items.Get(_i));
b4xpagesmanager._b4amenuitem _menuitem = b4xpages._addmenuitem(ba,this,_title);
// A bar icon is only tried for the first item, only when its title equals _textvalue1 and only
// when an icon name was given.
if (_title.equals(mainmenu._textvalue1) && _i==0 && _iconname.length()>0) { 
// A missing asset is skipped quietly, leaving that item as plain text in the overflow menu.
if (File.Exists(File.getDirAssets(),_iconname)) { 
CanvasWrapper.BitmapWrapper _bitmap = new CanvasWrapper.BitmapWrapper();
_bitmap.Initialize(File.getDirAssets(),_iconname);
_menuitem.AddToBar = true;
_menuitem.Bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) _bitmap.getObject());
 };
 };
}
// invalidateOptionsMenu is called on the context so Android rebuilds the menu from the updated
// item list.
JavaObject _context = new JavaObject();
_context.InitializeContext(ba);
_context.RunMethod("invalidateOptionsMenu",(Object[]) Common.Null);
return "";
}
/**
 * Only the B4XPAGE_CREATED event is dispatched here by name; every other sub name returns
 * SubNotFound.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
public void _complete(int _result) throws Exception{
}
/**
 * Carries the menu handler's local state across waits: _intresult receives each dialog or delete
 * result when the sub resumes.
 */
public static class ResumableSub_B4XPage_MenuClick extends BA.ResumableSub {
int _intresult = 0;
clsuser _user = null;
pgemanager parent;
String _tag;
public ResumableSub_B4XPage_MenuClick(pgemanager parent,String _tag) {
this.parent = parent;
this._tag = _tag;
}
@Override
public void resume(BA ba, Object[] result) throws Exception{
// Each pass runs one state; "continue" moves on at once, while "return" suspends until a WaitFor
// result or ends the handler.
while (true) {
switch (state) {
case -1:
return;
case 0:
state = 1;
Common.LogImpl("68585217",_tag,0);
continue;
case 1:
state = 46;
// switchObjectToInt gives the index of the first title equal to the tag; a tag matching none goes
// to the default branch and is logged as unhandled.
switch (BA.switchObjectToInt(_tag,mainmenu._textvalue1,mainmenu._textvalue12,mainmenu._textvalue24,mainmenu._textvalue3,mainmenu._textvalue25,mainmenu._textvalue23,mainmenu._textvalue5,mainmenu._textvalue6,mainmenu._textvalue13,mainmenu._textvalue20,mainmenu._textvalue17,mainmenu._textvalue16,mainmenu._textvalue8,mainmenu._textvalue19)) {
case 0:
state = 3;
continue;
case 1:
state = 5;
continue;
case 2:
state = 7;
continue;
case 3:
state = 9;
continue;
case 4:
state = 11;
continue;
case 5:
state = 13;
continue;
case 6:
state = 15;
continue;
case 7:
state = 17;
continue;
case 8:
state = 19;
continue;
case 9:
state = 21;
continue;
case 10:
state = 33;
continue;
case 11:
state = 35;
continue;
case 12:
state = 37;
continue;
case 13:
state = 39;
continue;
default:
state = 45;
continue;
}
// The first three matched titles lead straight to the end state and do nothing.
case 3:
state = 46;
continue;
case 5:
state = 46;
continue;
case 7:
state = 46;
continue;
case 9:
state = 46;
b4xpages._showpage(ba,pageids._upgrade);
continue;
case 11:
state = 46;
intenthelper._shareapp(ba);
continue;
case 13:
state = 46;
b4xpages._showpage(ba,pageids._business);
continue;
case 15:
state = 46;
b4xpages._showpage(ba,pageids._about);
continue;
case 17:
state = 46;
b4xpages._showpage(ba,pageids._privacypolicy);
continue;
case 19:
state = 46;
b4xpages._showpage(ba,pageids._settings);
continue;
// Account deletion asks for confirmation before calling the user delete routine.
case 21:
state = 22;
parent._csb.Initialize().Append(BA.ObjectToCharSequence("WARNING: Your account will be permanently deleted."));
parent._dialog._title = "User account deletion";
// After the dialog closes the sub resumes at state 47, which stores the answer and goes to the
// check in state 22.
Common.WaitFor("complete", ba, this, parent._dialog._show(parent._csb.getObject(),"Yes","No",""));
state = 47;
return;
case 22:
state = 25;
// Any answer other than Yes ends the handler without deleting.
if (_intresult!=parent._xui.DialogResponse_Positive) { 
state = 24;
 };
continue;
case 24:
state = 25;
return;
case 25:
// A new clsuser is created for the call; its result resumes the sub at state 48.
state = 26;
(_user = new clsuser())._initialize(ba);
Common.WaitFor("complete", ba, this, _user._deleteuser());
state = 48;
return;
case 26:
state = 31;
// A result below 1 counts as failure: a long toast is shown and the handler stops without exiting
// the app.
if (_intresult<1) { 
state = 28;
continue;
 }
state = 30;
continue;
case 28:
state = 31;
Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to delete your acount"),true);
return;
case 30:
state = 31;
// On success the stored user id is reset to 0 and the user type to unregistered before the final
// notice.
mdlglobals._settingsstore._put(kvskeys._user_id,0);
mdlglobals._settingsstore._put(kvskeys._usertype_id,usertypes._unregistered_id);
parent._dialog._title = "Your account successfully deleted";
Common.WaitFor("complete", ba, this, parent._dialog._show("The app will be closed and you can uninstall it anytime","OK","",""));
state = 49;
return;
case 31:
state = 46;
// Reached after the success notice is dismissed, so the app closes only once the user has read it.
Common.ExitApplication();
continue;
case 33:
state = 46;
b4xpages._showpage(ba,pageids._settings);
continue;
case 35:
state = 46;
intenthelper._openplaystore(ba,"");
continue;
case 37:
state = 46;
intenthelper._openurl(ba,"https://guide.example/manager-guide.php");
continue;
case 39:
// The title and body are built from the same builder in turn; the title is taken before Initialize
// resets it for the body text.
state = 40;
parent._csb = new CSBuilder();
parent._csb.Initialize().Append(BA.ObjectToCharSequence("Immediately stop ")).Color(Colors.Magenta).Append(BA.ObjectToCharSequence(mdlglobals._secrettexta)).PopAll();
parent._dialog._title = parent._csb.getObject();
parent._csb.Initialize().Append(BA.ObjectToCharSequence("Do you really want to immediately stop ")).Color(Colors.Magenta).Append(BA.ObjectToCharSequence(mdlglobals._secrettexta)).Pop().Append(BA.ObjectToCharSequence("?"));
Common.WaitFor("complete", ba, this, parent._dialog._show(parent._csb.getObject(),"Yes","No",""));
state = 50;
return;
case 40:
state = 43;
// Only a Yes answer reaches ExitApplication; No or dismissing the dialog just ends the handler.
if (_intresult!=parent._xui.DialogResponse_Positive) { 
state = 42;
 };
continue;
case 42:
state = 43;
return;
case 43:
state = 46;
Common.ExitApplication();
continue;
case 45:
state = 46;
// Logs the unknown tag in red instead of raising an error, so unexpected menu titles are harmless.
Common.LogImpl("68585282",("Unhandled menu option: "+Common.SmartStringFormatter("",_tag)+"\""),Colors.Red);
continue;
case 46:
state = -1;
continue;
// States 47 to 50 are resume points: each takes the first value of the waited result and jumps to
// the state that checks it.
case 47:
state = 22;
_intresult = (Integer) result[0];
continue;
case 48:
state = 26;
_intresult = (Integer) result[0];
continue;
case 49:
state = 31;
_intresult = (Integer) result[0];
continue;
case 50:
state = 40;
_intresult = (Integer) result[0];
continue;
default:
continue;
}
}
}
}
}
