/*
 * Runs an admin page for the B4XPages framework. _initialize sets up the runtime and, through
 * _class_globals, creates the page's objects. The page-created callback loads the "admin" layout,
 * styles the dialog and list template, sets the button icons and builds the options menu. Each
 * appear rebuilds the title from global values, and the buttons open other pages. Menu taps run a
 * resumable state machine that opens pages or links, or asks for confirmation before closing the
 * app or deleting the restaurant. headerBuilder is shared by the title and the dialog texts, so
 * each use starts with a fresh Initialize.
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
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pgeadmin extends B4AClass.ImplB4AClass implements BA.SubDelegator {

  /**
   * Static, so the name-to-method table is loaded once per process and reused by every later
   * instance's BA.
   */
  private static HashMap<String, Method> htSubs;
  public Common __c = null;
  public B4XViewWrapper pageWrapper;
  public B4XViewWrapper.XUI xuiViews;
  /**
   * Reused for both the page title and the dialog messages; every use resets it with new or
   * Initialize before appending.
   */
  public CSBuilder headerBuilder;
  public b4xdialog dialog;
  public b4xlisttemplate listTemplate;
  public Map pageMap;
  public swiftbutton _sbtnpacker;
  public swiftbutton _sbtnitems;
  public swiftbutton _sbtnusers;
  /**
   * Fixed list of menu captions that _b4xpage_created passes to _setmenuitems.
   */
  public List collections;
  public dateutils dateUtils;
  public main mainModule;
  public intenthelper intentHelper;
  public starter starterService;
  public product productInfo;
  public bizstable bizStable;
  public categories categoryList;
  public cookposts cookPosts;
  public datehelper dateHelper;
  public daysofweek daysOfWeek;
  public ddgviewhelper utilsViews;
  public driverordermenu driverOrderMenu;
  public grocerysections grocerySectionsModule;
  public httpjobresultcodes httpJobResultCodes;
  public itemstable itemsTable;
  public kvskeys kvsKeys;
  public lightthemedialog lightThemeDialog;
  public mainmenu mainMenu;
  public mateordermenu mateOrderMenu;
  public mdlglobals mdlGlobals;
  public mdlsecurity mdlSecurity;
  public mealitemstable mealItemsTable;
  public orderhelper orderHelper;
  public orderitemstable orderItemsTable;
  public orderitemstatuses orderItemStatuses;
  public orderstable ordersTable;
  public orderstatuses orderStatuses;
  public ordertypes orderTypes;
  public overviewcolors overviewColors;
  public pageids pageIds;
  public paymentmethods paymentMethods;
  public sethelper setHelper;
  public starthourhelper startHourHelper;
  public statuses statuses;
  public stringhelper stringHelper;
  public svcflp svcFlp;
  public svclog svcLog;
  public timehelper timeHelper;
  public userstable usersTable;
  public usertypes userTypes;
  public b4xcollections b4xCollections;
  public b4xpages b4xPages;
  public xuiviewsutils xuiViewsUtils;
  public httputils2service httpUtils2Service;


/**
 * Creates the BA only on first call, then runs class_globals so all wrapper fields exist before
 * the page is created.
 */
private void innerInitialize(BA _ba) throws Exception {
    if (this.ba == null) {
        this.ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.pgeadmin");
        // The first instance fills the shared table from its own class; later instances receive it
        // through the BA constructor.
        if (htSubs == null) {
            this.ba.loadHtSubs(this.getClass());
            htSubs = this.ba.htSubs;
        }
        
    }
    // In shell mode the globals sub is called by reflection; otherwise it is raised as an event
    // through the BA.
    if (BA.isShellModeRuntimeCheck(this.ba)) 
      this.getClass().getMethod("_class_globals", pgeadmin.class).invoke(this, new Object[] {null});
    else
        this.ba.raiseEvent2(null, true, "class_globals", false);
}

 @Override
 public Object callSub(String sub, Object sender, Object[] args) throws Exception {
     // The sender is stored before dispatch so the called sub can read it.
     BA.senderHolder.set(sender);
     // Only this event is routed here; any other name returns SubNotFound so the caller can handle
     // it another way.
     if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
         return _b4xpage_created((B4XViewWrapper) args[0]);
     return BA.SubDelegator.SubNotFound;
 }

// Menu click handler; each state is one step, and a Wait For resumes at the state set before returning.
public static class ResumableSub_B4XPage_MenuClick extends BA.ResumableSub {
public ResumableSub_B4XPage_MenuClick(com.valrobex.quisila.pgeadmin parent,String _tag) {
this.parent = parent;
this._tag = _tag;
}
com.valrobex.quisila.pgeadmin parent;
String _tag;
/**
 * Holds the integer from the most recent Wait For, whether a dialog response or the delete result.
 */
int _intresult = 0;
clsbiz _bizobj = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into the loop; the loop ends only on state -1
    // or on a return that waits or abandons the flow.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("62621441",_tag,0);
break;

case 1:
this.state = 52;
// switchObjectToInt gives the index of the first caption equal to _tag, so index 11 (_textvalue19)
// leads to the stop dialog and index 13 (_textvalue20) to deletion; no match gives the default and
// a red log line.
switch (BA.switchObjectToInt(_tag,mainmenu._textvalue1,mainmenu._textvalue0,mainmenu._textvalue14,mainmenu._textvalue3,mainmenu._textvalue7,mainmenu._textvalue13,mainmenu._textvalue18,mainmenu._textvalue15,mainmenu._textvalue5,mainmenu._textvalue17,mainmenu._textvalue16,mainmenu._textvalue19,mainmenu._textvalue8,mainmenu._textvalue20,mainmenu._textvalue5)) {
case 0:
this.state = 3;
break;
case 1:
this.state = 5;
break;
case 2:
this.state = 7;
break;
case 3:
this.state = 9;
break;
case 4:
this.state = 11;
break;
case 5:
this.state = 13;
break;
case 6:
this.state = 15;
break;
case 7:
this.state = 17;
break;
case 8:
this.state = 19;
break;
case 9:
this.state = 21;
break;
case 10:
this.state = 23;
break;
case 11:
this.state = 25;
break;
case 12:
this.state = 31;
break;
case 13:
this.state = 33;
break;
case 14:
this.state = 49;
break;
default:
this.state = 51;
break;
}
break;

case 3:
this.state = 52;
break;

case 5:
this.state = 52;
break;

case 7:
this.state = 52;
break;

case 9:
this.state = 52;
b4xpages._showpage(ba,pageids._upgrade);
break;

case 11:
this.state = 52;
intenthelper._openplaystore(ba,"");
break;

case 13:
this.state = 52;
b4xpages._showpage(ba,pageids._settings);
break;

case 15:
this.state = 52;
b4xpages._showpage(ba,pageids._reportspage);
break;

case 17:
this.state = 52;
b4xpages._showpage(ba,pageids._history);
break;

case 19:
this.state = 52;
b4xpages._showpage(ba,pageids._about);
break;

case 21:
this.state = 52;
b4xpages._showpage(ba,pageids._settings);
break;

case 23:
this.state = 52;
intenthelper._shareapp(ba);
break;

case 25:
this.state = 26;
parent.headerBuilder = new CSBuilder();
parent.headerBuilder.Initialize().Append(BA.ObjectToCharSequence("Immediately stop ")).Color(Colors.Magenta).Append(BA.ObjectToCharSequence(mdlglobals._secrettexta)).PopAll();
parent.dialog._title = parent.headerBuilder.getObject();
parent.headerBuilder.Initialize().Append(BA.ObjectToCharSequence("Do you really want to immediately stop ")).Color(Colors.Magenta).Append(BA.ObjectToCharSequence(mdlglobals._secrettexta)).Pop().Append(BA.ObjectToCharSequence("?"));
// The dialog result arrives later through state 53, which stores it in _intresult and resumes at
// 26.
Common.WaitFor("complete", ba, this, parent.dialog._show(parent.headerBuilder.getObject(),"Yes","No",""));
this.state = 53;
return;

case 26:
this.state = 29;
// Any answer other than positive leads to state 28, which returns without waiting again, so the
// app keeps running.
if (_intresult!=parent.xuiViews.DialogResponse_Positive) { 
this.state = 28;
}
break;

case 28:
this.state = 29;
return;

case 29:
this.state = 52;
Common.ExitApplication();
break;

case 31:
this.state = 52;
intenthelper._openurl(ba,mdlglobals._baseurl+"/quisila/admin-guide.php");
break;

case 33:
this.state = 34;
// First of two confirmations; both must be answered positive before anything is deleted.
parent.headerBuilder.Initialize().Append(BA.ObjectToCharSequence("WARNING: Your account and everything associated with restaurant ")).Color(Colors.Magenta).Append(BA.ObjectToCharSequence(mdlglobals._bizname)).Pop().Append(BA.ObjectToCharSequence(" will be permanently deleted."));
parent.dialog._title = "Deletion of restaurant: "+mdlglobals._bizname;
Common.WaitFor("complete", ba, this, parent.dialog._show(parent.headerBuilder.getObject(),"Yes","No",""));
this.state = 54;
return;

case 34:
this.state = 37;
if (_intresult!=parent.xuiViews.DialogResponse_Positive) { 
this.state = 36;
}
break;

case 36:
this.state = 37;
return;

case 37:
this.state = 38;
parent.dialog._title = "Deletion of restaurant: "+mdlglobals._bizname;
parent.headerBuilder.Initialize().Append(BA.ObjectToCharSequence("After deletion, if you decide to use ")).Color(Colors.Magenta).Append(BA.ObjectToCharSequence(mdlglobals._bizname)).Pop().Append(BA.ObjectToCharSequence(" again, you have to start over."));
// Empty second argument with "Cancel" as the third shows only Yes and Cancel; Cancel is not
// positive, so case 40 ends the flow.
Common.WaitFor("complete", ba, this, parent.dialog._show(parent.headerBuilder.getObject(),"Yes","","Cancel"));
this.state = 55;
return;

case 38:
this.state = 41;
if (_intresult!=parent.xuiViews.DialogResponse_Positive) { 
this.state = 40;
}
break;

case 40:
this.state = 41;
return;

case 41:
this.state = 42;
_bizobj = new clsbiz();
_bizobj._initialize(ba);
// Deletion runs asynchronously; state 56 takes its integer result and moves on to 42.
Common.WaitFor("complete", ba, this, _bizobj._deletebizinfo());
this.state = 56;
return;

case 42:
this.state = 47;
// A result below 1, for example 0, counts as failure: a long toast is shown and case 44 returns,
// so the app stays open.
if (_intresult<1) { 
this.state = 44;
}else {
this.state = 46;
}
break;

case 44:
this.state = 47;
Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to delete your account and restaurant "+Common.SmartStringFormatter("",mdlglobals._bizname)+" account"),true);
return;

case 46:
this.state = 47;
// Reset the stored login so the app starts unregistered next time
mdlglobals._settingsstore._put(kvskeys._user_id,0);
mdlglobals._settingsstore._put(kvskeys._biz_id,0);
mdlglobals._settingsstore._put(kvskeys._usertype_id,usertypes._unregistered_id);
parent.dialog._title = "Your restaurant account deleted";
Common.WaitFor("complete", ba, this, parent.dialog._show("The app will be closed and you can uninstall it anytime","OK","",""));
this.state = 57;
return;

case 47:
this.state = 52;
Common.ExitApplication();
break;

case 49:
this.state = 52;
b4xpages._showpage(ba,pageids._about);
break;

case 51:
this.state = 52;
Common.LogImpl("62621516","Unhandled menu option: "+Common.SmartStringFormatter("",_tag)+"\"",Colors.Red);
break;

// Shared end of every branch; -1 makes the next loop pass return.
case 52:
this.state = -1;
break;

case 53:
this.state = 26;
_intresult = (Integer) result[0];
break;

case 54:
this.state = 34;
_intresult = (Integer) result[0];
break;

case 55:
this.state = 38;
_intresult = (Integer) result[0];
break;

case 56:
this.state = 42;
_intresult = (Integer) result[0];
break;

case 57:
this.state = 47;
_intresult = (Integer) result[0];
break;

default:
break;
}
}
 }
}
public String  _b4xpage_appear() throws Exception{
// The title is rebuilt on every appear so changes to the user, edition or user type since the last
// visit show up.
_buildheader();
long dummy = mdlglobals._user_id;
return "";
}
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
pageWrapper = _root1;
// The layout is loaded first: the dialog is bound to pageWrapper, and the button icon calls work
// on the layout's swiftbutton views.
_root1.LoadLayout("admin",ba);
dialog._initialize(ba,pageWrapper);
lightthemedialog._styledialog(ba,dialog);
listTemplate._initialize(ba);
lightthemedialog._stylelisttemplate(ba,listTemplate);
mdlglobals._iconhelper._setbuttonimage(_sbtnusers,"users.png","Users");
mdlglobals._iconhelper._setbuttonimage(_sbtnitems,"restaurant-menu.jfif","Menu");
mdlglobals._iconhelper._setbuttonimage(_sbtnpacker,"packer1.png","Packer");
collections.Initialize();
collections.AddAll(Common.ArrayToList(new String[]{mainmenu._textvalue3,mainmenu._textvalue8,mainmenu._textvalue18,mainmenu._textvalue15,mainmenu._textvalue13,mainmenu._textvalue19,mainmenu._textvalue5,mainmenu._textvalue20}));
// The icon file is empty, so no entry is placed in the action bar.
_setmenuitems(collections,"");
return "";
}
public String  _b4xpage_disappear() throws Exception{
long dummy = mdlglobals._user_id;
return "";
}
public void  _b4xpage_menuclick(String _tag) throws Exception{
ResumableSub_B4XPage_MenuClick rsub = new ResumableSub_B4XPage_MenuClick(this,_tag);
// Starts the state machine at state 0; it runs until the first Wait For, and later steps continue
// when each result arrives.
rsub.resume(ba, null);
}
// Builds the page title: app name, edition, user details and app version
public CSBuilder  _buildheader() throws Exception{
headerBuilder = new CSBuilder();
// Everything appended after this is shown at 80% of normal text size until PopAll.
headerBuilder.Initialize().RelativeSize(0.8F);
headerBuilder.Color(Colors.Magenta).Append(BA.ObjectToCharSequence(mdlglobals._secrettexta)).Pop();
// Only the pro edition shows its name, taken from the edition names array at the _retrycount index.
if (mdlglobals._retrycount==product._edition_pro) { 
headerBuilder.Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(product._editionnames[mdlglobals._retrycount]));
 };
headerBuilder.Append(BA.ObjectToCharSequence("-")).Color(Colors.Black).Append(BA.ObjectToCharSequence(mdlglobals._username)).Pop();
// An empty user type adds nothing, so the title then goes straight from the user name to the
// version.
if (mdlglobals._usertype.length()>0) { 
headerBuilder.Append(BA.ObjectToCharSequence("-")).Color(Colors.Blue).Append(BA.ObjectToCharSequence(mdlglobals._usertype)).Pop();
 };
// PopAll closes every open span so the built text can be used as the title.
headerBuilder.Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(B4AApplication.getVersionName())).PopAll();
b4xpages._settitle(ba,this,headerBuilder.getObject());
return headerBuilder;
}
public String  _class_globals() throws Exception{
// Only creates the objects; dialog, listTemplate and collections are initialized later in
// _b4xpage_created.
pageWrapper = new B4XViewWrapper();
xuiViews = new B4XViewWrapper.XUI();
headerBuilder = new CSBuilder();
dialog = new b4xdialog();
listTemplate = new b4xlisttemplate();
pageMap = new Map();
_sbtnpacker = new swiftbutton();
_sbtnitems = new swiftbutton();
_sbtnusers = new swiftbutton();
collections = new List();
return "";
}
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
// Runs after innerInitialize, because the manager is looked up through this.ba, which exists only
// from then on.
b4xpages._getmanager(this.ba)._logevents = true;
return "";
}
public String  _loadmenu(String _iconfile) throws Exception{
List _lst = new List();
_lst.Initialize();
_lst.AddAll(Common.ArrayToList(new String[]{mainmenu._textvalue8,mainmenu._textvalue17,mainmenu._textvalue5,mainmenu._textvalue14,mainmenu._textvalue22,mainmenu._textvalue16,mainmenu._textvalue7,mainmenu._textvalue18,mainmenu._textvalue15}));
// Basic edition inserts _textvalue3 at index 5, making ten entries; a logged-in user then adds
// _textvalue20 at the end, for example eleven entries for a basic-edition user with id 7.
if (mdlglobals._retrycount==product._edition_basic) { 
_lst.InsertAt(5,mainmenu._textvalue3);
 };
if (mdlglobals._user_id>0L) { 
_lst.Add(mainmenu._textvalue20);
 };
_setmenuitems(_lst,_iconfile);
return "";
}
public String  _sbtnitems_click() throws Exception{
b4xpages._showpage(ba,pageids._items);
return "";
}
public String  _sbtnitemsets_click() throws Exception{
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
// Rebuilds the options menu; the home entry at the top gets the asset icon in the action bar when it exists
public String  _setmenuitems(List _collection,String _iconfile) throws Exception{
List _needToDelete = new List();
// Existing entries are removed first so that repeated calls replace the menu rather than add to
// it.
b4xpages._getmanager(ba)._findpifromb4xpage(pageWrapper).Parent.MenuItems.Clear();
b4xpagesmanager._b4amenuitem _mi = new b4xpagesmanager._b4amenuitem();
final int limit = _collection.getSize()-1;
for (int _i = 0; _i <= limit; _i++) {
String _cs = BA.ObjectToString(_collection.Get(_i));
_mi = b4xpages._addmenuitem(ba,this,_cs);
// The asset icon is used only when three things hold: the caption is _textvalue1, it is first in
// the list, and a file name was given; a missing asset leaves it as a normal menu entry.
if (_cs.equals(mainmenu._textvalue1) && _i==0 && _iconfile.length()>0) { 
if (File.Exists(File.getDirAssets(),_iconfile)) { 
CanvasWrapper.BitmapWrapper _bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize(File.getDirAssets(),_iconfile);
_mi.AddToBar = true;
_mi.Bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) _bmp.getObject());
 };
 };
 }
JavaObject _obj = new JavaObject();
_obj.InitializeContext(ba);
// Asks the activity to redraw its options menu so the new entries and bar icon appear at once.
_obj.RunMethod("invalidateOptionsMenu",(Object[]) Common.Null);
return "";
}
public void  _complete(int _result) throws Exception{
}
}
