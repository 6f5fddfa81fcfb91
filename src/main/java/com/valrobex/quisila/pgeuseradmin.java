/*
 * Runs a user administration page: on creation it loads the "useradmin" layout, sets up a shared
 * confirmation dialog and list template, builds the options menu and fetches the business's users
 * from userAdmin.php into _clv1. Each row keeps the server's map as its value, with user, business
 * and (when long enough) email decrypted in place, so a row click can read the id and type
 * straight back. Menu clicks and row clicks run as resumable subs that wait first on _dialog and
 * then on _deleteallusers or _deleteuser, which post to the same endpoint and finish with an int
 * code. _class_globals must run, through _initialize, before _b4xpage_created uses the fields it
 * creates.
 */
package com.valrobex.quisila;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pgeuseradmin extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by all instances: the first instance loads the sub table by reflection and later
     * instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _pagewrapper = null;
    public B4XViewWrapper.XUI _xui = null;
    public b4xdialog _dialog = null;
    public b4xlisttemplate _listtemplate = null;
    public customlistview _clv1 = null;
    public String _menuoption_adduser = "";
    public String _menuoption_deleteallusers = "";
    public List _menuaddlst = null;
    public List _usermenulst = null;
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
 * Creates the BA only once per instance, then runs class_globals, either directly by reflection in
 * shell mode or as a raised event otherwise.
 */
private void innerInitialize(BA _ba) throws Exception {
if (this.ba == null) {
this.ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.pgeuseradmin");
if (htSubs == null) {
this.ba.loadHtSubs(this.getClass());
htSubs = this.ba.htSubs;
}
}
if (BA.isShellModeRuntimeCheck(this.ba)) {
this.getClass().getMethod("_class_globals", pgeuseradmin.class).invoke(this, new Object[]{null});
} else {
this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
/**
 * The option strings are assigned before _menuaddlst is built from them, and _b4xpage_menuclick
 * compares tags against these same fields, so changing a label here changes both the menu text and
 * the match.
 */
public String _class_globals() throws Exception{
_pagewrapper = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_dialog = new b4xdialog();
_listtemplate = new b4xlisttemplate();
_clv1 = new customlistview();
_menuoption_adduser = "Add user";
_menuoption_deleteallusers = "Delete all users";
_menuaddlst = new List();
_menuaddlst = Common.ArrayToList(new String[]{_menuoption_adduser,_menuoption_deleteallusers});
_usermenulst = new List();
_usermenulst = Common.ArrayToList(new String[]{"Change assigned posts","Delete user"});
return "";
}
/**
 * _pagewrapper is stored first because _dialog and _buildmenu both depend on it; the title is a
 * magenta prefix from mdlglobals followed by blue " User Admin " and a newline.
 */
public String _b4xpage_created(B4XViewWrapper _root) throws Exception{
_pagewrapper = _root;
_root.LoadLayout("useradmin",ba);
// The dialog is shown over the page root, so it needs _pagewrapper set.
_dialog._initialize(ba,_pagewrapper);
_listtemplate._initialize(ba);
_listtemplate._options.AddAll(_usermenulst);
lightthemedialog._styledialog(ba,_dialog);
lightthemedialog._stylelisttemplate(ba,_listtemplate);
// Must follow the assignment of _pagewrapper, since _buildmenu finds the page's menu through it.
_setmenuicon("add.png");
b4xpages._settitle(ba,this,new CSBuilder().Initialize().Color(__c.Colors.Magenta).Append(BA.ObjectToCharSequence(mdlglobals._secrettexta)).Pop().Color(__c.Colors.Blue).Append(BA.ObjectToCharSequence(" User Admin ")).Append(BA.ObjectToCharSequence("\n")).PopAll().getObject());
// Started without waiting; rows appear when the HTTP request completes.
_populatedata();
return "";
}
/**
 * Builds the state machine and runs it until its first WaitFor, so the event returns before any
 * dialog is answered.
 */
public void  _b4xpage_menuclick(String _tag) throws Exception{
ResumableSub_B4XPage_MenuClick rsub = new ResumableSub_B4XPage_MenuClick(this,_tag);
rsub.resume(ba, null);
}
/**
 * Logs the tag, then opens the add-user page for "Add user", or asks for confirmation and deletes
 * all users for "Delete all users"; any other tag just ends.
 */
public static class ResumableSub_B4XPage_MenuClick extends BA.ResumableSub {
public ResumableSub_B4XPage_MenuClick(com.valrobex.quisila.pgeuseradmin parent,String _tag) {
this.parent = parent;
this._tag = _tag;
}
com.valrobex.quisila.pgeuseradmin parent;
String _tag;
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("664225281",_tag,0);
if (true) break;

case 1:
this.state = 20;
// switchObjectToInt returns the index of the first candidate equal to the tag, so 0 is "Add user",
// 1 is "Delete all users" and a tag matching none of the candidates goes to the default branch.
switch (BA.switchObjectToInt(_tag,parent._menuoption_adduser,parent._menuoption_deleteallusers,BA.NumberToString(3))) {
case 0:
this.state = 3;
break;
case 1:
this.state = 5;
break;
case 2:
this.state = 17;
break;
default:
this.state = 19;
break;
}
if (true) break;

case 3:
this.state = 20;
b4xpages._showpage(ba,pageids._adduser);
 if (true) break;

case 5:
this.state = 6;
// Suspends here; the dialog's "complete" event resumes at state 21 with the button code in
// result[0].
Common.WaitFor("complete", ba, this, parent._dialog._show("Are you sure that you want to permanently delete ALL users except yourself?","Yes","No",""));
this.state = 21;
return;
case 21:
this.state = 6;
_intresult = (Integer) result[0];
if (true) break;

case 6:
this.state = 9;
// Any answer other than the positive button, including dismissing the dialog, ends the sub through
// state 8 without deleting.
if (_intresult!=parent._xui.DialogResponse_Positive) { 
this.state = 8;
}if (true) break;

case 8:
this.state = 9;
if (true) return ;
if (true) break;

case 9:
this.state = 10;
// Waits on the wrapper returned by _deleteallusers and resumes at state 22 with its int result.
Common.WaitFor("complete", ba, this, parent._deleteallusers());
this.state = 22;
return;
case 22:
this.state = 10;
_intresult = (Integer) result[0];
if (true) break;

case 10:
this.state = 15;
// Only negative results count as failure here; zero or above shows the success toast and reloads
// the list.
if (_intresult<0) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to delete all menu items.  Check internet connection"),Common.True);
 if (true) break;

case 14:
this.state = 15;
Common.ToastMessageShow(BA.ObjectToCharSequence("All menu items have been successfully deleted"),Common.True);
// Clears and refetches so the list shows what the server still holds.
parent._refreshusers();
 if (true) break;

case 15:
this.state = 20;
 if (true) break;

case 17:
this.state = 20;
 if (true) break;

case 19:
this.state = 20;
 if (true) break;

case 20:
this.state = -1;
if (true) break;

            }
        }
    }
}
public void  _clv1_itemclick(int _index,Object _value) throws Exception{
ResumableSub_clv1_ItemClick rsub = new ResumableSub_clv1_ItemClick(this,_index,_value);
rsub.resume(ba, null);
}
/**
 * Reads the clicked row's id, name and type, stops early for the manager case, asks for
 * confirmation, calls _deleteuser and removes the row only when the result is 1 or more.
 */
public static class ResumableSub_clv1_ItemClick extends BA.ResumableSub {
public ResumableSub_clv1_ItemClick(com.valrobex.quisila.pgeuseradmin parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
com.valrobex.quisila.pgeuseradmin parent;
int _index;
Object _value;
Map _m = null;
long _selecteduser_id = 0L;
String _selecteduser = "";
int _selectedusertype_id = 0;
int _intresult = 0;
Common.ResumableSubWrapper _rs = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_m = new Map();
// _value is the map that _populatedata attached to the row, so the user field already holds the
// decrypted name.
_m = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_value)));
_selecteduser_id = BA.ObjectToLongNumber(_m.Get((Object)(userstable._dbfield_user_id)));
_selecteduser = BA.ObjectToString(_m.Get((Object)(userstable._dbfield_user)));
_selectedusertype_id = (int) (BA.ObjectToNumber(_m.Get((Object)(userstable._dbfield_usertype_id))));
if (true) break;

case 1:
this.state = 4;
// Exits only when both the clicked user and the logged-in user (mdlglobals._usertype_id) are
// managers; every other combination goes on to the confirmation.
if ((_selectedusertype_id==usertypes._manager_id) && ((mdlglobals._usertype_id==usertypes._manager_id))) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
// a manager cannot delete another manager
if (true) return ;
 if (true) break;

case 4:
this.state = 5;
// SmartStringFormatter with an empty format just turns the name into text for the question.
Common.WaitFor("complete", ba, this, parent._dialog._show("Do you really want to delete user " + Common.SmartStringFormatter("",(Object)(_selecteduser)) + "?","Yes","No",""));
this.state = 13;
return;
case 13:
this.state = 5;
_intresult = (Integer) result[0];
if (true) break;

case 5:
this.state = 8;
if (_intresult!=parent._xui.DialogResponse_Positive) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
if (true) return ;
if (true) break;

case 8:
this.state = 9;
_rs = new Common.ResumableSubWrapper();
// The call runs up to its own HTTP wait and hands back a wrapper, which the next line waits on.
_rs = parent._deleteuser(_selecteduser_id);
Common.WaitFor("complete", ba, this, _rs);
this.state = 14;
return;
case 14:
this.state = 9;
_intresult = (Integer) result[0];
if (true) break;

case 9:
this.state = 12;
// Here a result below 1, including 0, counts as failure: a toast is shown and the sub ends with
// the row left in place.
if (_intresult<1) { 
this.state = 11;
}if (true) break;

case 11:
this.state = 12;
Common.ToastMessageShow(BA.ObjectToCharSequence("Unable to delete user " + Common.SmartStringFormatter("",(Object)(_selecteduser))),Common.True);
if (true) return ;
 if (true) break;

case 12:
this.state = -1;
// Only the clicked row is removed, locally, by the index from the click event; the list is not
// refetched.
parent._clv1._removeat(_index);
if (true) break;

            }
        }
    }
}
public String  _clv1_itemlongclick(int _index,Object _value) throws Exception{
return "";
}
/**
 * Rebuilds the whole menu from _menuaddlst; the bitmap can only attach to the entry equal to its
 * first element.
 */
public String  _setmenuicon(String _bmpfilename) throws Exception{
_buildmenu(_menuaddlst,_bmpfilename);
return "";
}
public void  _complete(int _intresult) throws Exception{
}
/**
 * Runs the request up to its first wait and returns a wrapper for the caller to WaitFor; it
 * completes with the helper's int or, on an exception, httpjobresultcodes._exception.
 */
public Common.ResumableSubWrapper  _deleteallusers() throws Exception{
ResumableSub_deleteAll rsub = new ResumableSub_deleteAll(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Posts action "deleteAll" with the current biz_id in one try region whose catch maps exceptions
 * to a result code.
 */
public static class ResumableSub_deleteAll extends BA.ResumableSub {
public ResumableSub_deleteAll(com.valrobex.quisila.pgeuseradmin parent) {
this.parent = parent;
}
com.valrobex.quisila.pgeuseradmin parent;
String _action = "";
clshttpjobhelper _httpjobhelper = null;
Map _mapdata = null;
Common.ResumableSubWrapper _rs = null;
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_action = "deleteAll";
if (true) break;

case 1:
this.state = 6;
// Setting catchState to 5 makes an exception thrown in states 3 or 7 land in state 5 through the
// catch block below, so the try/catch spans the wait.
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_httpjobhelper = new clshttpjobhelper();
_httpjobhelper._initialize(ba);
_mapdata = new Map();
// The request carries only the action and biz_id; which users are removed is left to the server.
_mapdata = Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("biz_id"),(Object)(mdlglobals._biz_id)});
_rs = new Common.ResumableSubWrapper();
_rs = _httpjobhelper._postsingleresult("userAdmin.php",_mapdata);
Common.WaitFor("complete", ba, this, _rs);
this.state = 7;
return;
case 7:
this.state = 6;
_intresult = (Integer) result[0];
Common.LogImpl("664552968","intResult=" + BA.NumberToString(_intresult),0);
if (true) {
// The helper's int is passed to the caller unchanged.
Common.ReturnFromResumableSub(this,_intresult);return;};
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
// Logs the exception and still completes the sub, so the caller's WaitFor resumes with a code
// instead of hanging.
Common.LogImpl("664552971",BA.ObjectToString(Common.LastException(ba)),0);
if (true) {
Common.ReturnFromResumableSub(this,httpjobresultcodes._exception);return;};
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            // catchState 0 means the failing state is outside the try region, so the exception
            // propagates; otherwise control moves to the catch state and the exception is kept for
            // LastException.
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
/**
 * Same shape as _deleteallusers, but for one user: completes with the helper's int or
 * httpjobresultcodes._exception.
 */
public Common.ResumableSubWrapper  _deleteuser(long _user_id) throws Exception{
ResumableSub_deleteUser rsub = new ResumableSub_deleteUser(this,_user_id);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_deleteUser extends BA.ResumableSub {
public ResumableSub_deleteUser(com.valrobex.quisila.pgeuseradmin parent,long _user_id) {
this.parent = parent;
this._user_id = _user_id;
}
com.valrobex.quisila.pgeuseradmin parent;
long _user_id;
String _action = "";
clshttpjobhelper _httpjobhelper = null;
Map _mapdata = null;
Common.ResumableSubWrapper _rs = null;
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_action = "delete";
if (true) break;

case 1:
this.state = 6;
this.catchState = 5;
this.state = 3;
if (true) break;

case 3:
this.state = 6;
this.catchState = 5;
_httpjobhelper = new clshttpjobhelper();
_httpjobhelper._initialize(ba);
_mapdata = new Map();
// The user id is the long read from the row map in the click handler.
_mapdata = Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("user_id"),(Object)(_user_id)});
_rs = new Common.ResumableSubWrapper();
_rs = _httpjobhelper._postsingleresult("userAdmin.php",_mapdata);
Common.WaitFor("complete", ba, this, _rs);
this.state = 7;
return;
case 7:
this.state = 6;
_intresult = (Integer) result[0];
Common.LogImpl("664487432","intResult=" + BA.NumberToString(_intresult),0);
if (true) {
Common.ReturnFromResumableSub(this,_intresult);return;};
 if (true) break;

case 5:
this.state = 6;
this.catchState = 0;
Common.LogImpl("664487435",BA.ObjectToString(Common.LastException(ba)),0);
if (true) {
Common.ReturnFromResumableSub(this,httpjobresultcodes._exception);return;};
 if (true) break;

case 6:
this.state = -1;
this.catchState = 0;
if (true) break;

            }
        }
        catch (Exception e) {
            // As in ResumableSub_deleteAll, only states inside the try region redirect to state 5;
            // others rethrow.
            if (this.catchState == 0)
                throw e;
            else {
                this.state = this.catchState;
                ba.setLastException(e);
            }
        }
    }
}
}
/**
 * Clears the page's menu items, then adds one item per entry of _usermenu; only an entry whose
 * text equals the first element of _menuaddlst gets the asset bitmap and a place in the bar, and
 * only when the file name is non-empty and the asset exists.
 */
public String  _buildmenu(List _usermenu,String _bmpfilename) throws Exception{
List _menulst = null;
int _itm = 0;
b4xpagesmanager._b4amenuitem _result = null;
String _val = "";
CanvasWrapper.BitmapWrapper _bmp = null;
JavaObject _jo = null;
_menulst = new List();
b4xpages._getmanager(ba)._findpifromb4xpage(_pagewrapper).Parent.MenuItems.Clear();
_result = new b4xpagesmanager._b4amenuitem();
{
final int step5 = 1;
final int limit5 = (int) (_usermenu.getSize()-1);
// Runs from 0 to size-1, so an empty list gives a limit of -1, adds nothing and leaves the menu
// empty.
for (_itm = (int) (0) ; (step5 > 0 && _itm <= limit5) || (step5 < 0 && _itm >= limit5); _itm = ((int)(0 + _itm + step5)) ) {
_val = BA.ObjectToString(_usermenu.Get(_itm));
_result = b4xpages._addmenuitem(ba,this,_val);
// Matches against _menuaddlst's first entry, "Add user" as set in _class_globals, not against
// _usermenu's first entry.
if (_val.equals(BA.ObjectToString(_menuaddlst.Get((int) (0)))) && _bmpfilename.length()>0) {
if (File.Exists(File.getDirAssets(),_bmpfilename)) { 
_bmp = new CanvasWrapper.BitmapWrapper();
_bmp.Initialize(File.getDirAssets(),_bmpfilename);
_result.AddToBar = Common.True;
_result.Bitmap = (B4XViewWrapper.B4XBitmapWrapper)AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(_bmp.getObject()));
 };
 }
}
};
// rebuild the options menu with the new items
_jo = new JavaObject();
// Wraps the current context so the Android invalidateOptionsMenu call makes the system redraw the
// menu with the items just added.
_jo.InitializeContext(ba);
_jo.RunMethod("invalidateOptionsMenu",(Object[])(Common.Null));
return "";
}
public Object _initialize(BA ba) throws Exception{
innerInitialize(ba);
return this;
}
/**
 * Runs the fetch up to its HTTP wait and returns a wrapper; it completes with httpOk after the
 * rows are added, or with the failing code.
 */
public Common.ResumableSubWrapper  _populatedata() throws Exception{
ResumableSub_populateData rsub = new ResumableSub_populateData(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Fetches all users for biz_id, decrypts fields in each row map, builds a coloured label and adds
 * one _clv1 item per row, then refreshes the list.
 */
public static class ResumableSub_populateData extends BA.ResumableSub {
public ResumableSub_populateData(com.valrobex.quisila.pgeuseradmin parent) {
this.parent = parent;
}
com.valrobex.quisila.pgeuseradmin parent;
List _lstempty = null;
String _action = "";
clshttpjobhelper _httpjobhelper = null;
Map _mapdata = null;
Common.ResumableSubWrapper _rs = null;
int _intresult = 0;
List _lstdata = null;
String _strencrypted = "";
String _user = "";
int _user_id = 0;
String _biz = "";
int _biz_id = 0;
String _email = "";
Map _m = null;
int _usertype_id = 0;
int _post_ids = 0;
String _postnames = "";
CSBuilder _csb = null;
BA.IterableList group23;
int index23;
int groupLen23;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
_lstempty = new List();
_lstempty.Initialize();
_action = "getAll";
_httpjobhelper = new clshttpjobhelper();
_httpjobhelper._initialize(ba);
_mapdata = new Map();
_mapdata = Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("biz_id"),(Object)(mdlglobals._biz_id)});
_rs = new Common.ResumableSubWrapper();
// The list helper keeps the returned rows in _lastresult, which state 6 reads after the wait.
_rs = _httpjobhelper._postlistresult("userAdmin.php",_mapdata);
Common.WaitFor("complete", ba, this, _rs);
this.state = 23;
return;
case 23:
this.state = 1;
_intresult = (Integer) result[0];
Common.LogImpl("664421902","intResult=" + BA.NumberToString(_intresult),0);
if (true) break;

case 1:
this.state = 6;
// httpOk goes on to read rows; a code at or below httpCancelled shows a toast and completes with
// that code; any other code also goes on to read _lastresult.
if (_intresult==httpjobresultcodes.httpOk) { 
this.state = 3;
}else if(_intresult<=httpjobresultcodes.httpCancelled) { 
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
 if (true) break;

case 5:
this.state = 6;
Common.ToastMessageShow(BA.ObjectToCharSequence("unable to get user data. Check internet connection"),Common.True);
if (true) {
Common.ReturnFromResumableSub(this,_intresult);return;};
 if (true) break;

case 6:
this.state = 7;
_lstdata = new List();
_lstdata = _httpjobhelper._lastresult;
// Changes DateTime's shared date format to weekday name and 24-hour time for any later date
// formatting.
DateTime.setDateFormat("EEEE HH:mm");
_strencrypted = "";
_user = "";
_user_id = (int) (0);
_biz = "";
_biz_id = (int) (0);
_email = "";
if (true) break;

case 7:
this.state = 22;
_m = new Map();
// The size is read once before the loop; state 24 tests the index, state 25 increments it and
// returns to the test.
group23 = _lstdata;
index23 = 0;
groupLen23 = group23.getSize();
this.state = 24;
if (true) break;

case 24:
this.state = 22;
if (index23 < groupLen23) {
this.state = 9;
_m = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(group23.Get(index23))));
}if (true) break;

case 9:
this.state = 10;
_usertype_id = (int) (BA.ObjectToNumber(_m.Get((Object)(userstable._dbfield_usertype_id))));
_post_ids = (int) (BA.ObjectToNumber(_m.Get((Object)(userstable._dbfield_post_ids))));
_postnames = "";
if (true) break;

case 10:
this.state = 13;
// Only a positive _post_ids is described by cookposts and stored under "postNames"; with 0 the map
// gets no such key and _postnames stays empty.
if (_post_ids>0) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
_postnames = cookposts._describepostflags(ba,_post_ids).ToString();
_m.Put((Object)("postNames"),(Object)(_postnames));
 if (true) break;

case 13:
this.state = 14;
_strencrypted = BA.ObjectToString(_m.Get((Object)(userstable._dbfield_user)));
Common.LogImpl("664421935",BA.NumberToString(_strencrypted.length())+ ": " +_strencrypted,0);
// User and business are always decrypted and written back into the map, so the row value carries
// plain text.
_user = mdlglobals._mysqlaeshelper._decrypt(_strencrypted);
_m.Put((Object)(userstable._dbfield_user),(Object)(_user));
_strencrypted = BA.ObjectToString(_m.Get((Object)(userstable._dbfield_biz)));
Common.LogImpl("664421940",BA.NumberToString(_strencrypted.length())+ ": " +_strencrypted,0);
_biz = mdlglobals._mysqlaeshelper._decrypt(_strencrypted);
_m.Put((Object)(userstable._dbfield_biz),(Object)(_biz));
_strencrypted = BA.ObjectToString(_m.Get((Object)(userstable._dbfield_gmail)));
_email = "";
if (true) break;

case 14:
this.state = 17;
// The email is decrypted only when non-null and at least _minencryptedlength characters long;
// otherwise _email stays empty and the map keeps the stored value.
if (_strencrypted!= null && _strencrypted.length()>=mdlglobals._mysqlaeshelper._minencryptedlength) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
Common.LogImpl("664421946",BA.NumberToString(_strencrypted.length())+ ": " +_strencrypted,0);
_email = mdlglobals._mysqlaeshelper._decrypt(_strencrypted);
_m.Put((Object)(userstable._dbfield_gmail),(Object)(_email));
 if (true) break;

case 17:
this.state = 18;
_csb = new CSBuilder();
_csb.Initialize();
// Label is the blue name, "(", the magenta email, ", ", the type name picked from
// usertypes._usertypenames by _usertype_id, then ")"; with an empty email a row reads name(,
// typename).
_csb.Color(Common.Colors.Blue).Append(BA.ObjectToCharSequence(_user)).Color(Common.Colors.Black).Append(BA.ObjectToCharSequence("(")).Color(Common.Colors.Magenta).Append(BA.ObjectToCharSequence(_email)).Pop().Append(BA.ObjectToCharSequence(", ")).Color((int) (0xffa52a2a)).Append(BA.ObjectToCharSequence(usertypes._usertypenames[_usertype_id])).Pop().Append(BA.ObjectToCharSequence(")")).PopAll();
if (true) break;

case 18:
this.state = 21;
// Cooks get ": " plus their post names in magenta; a cook with _post_ids of 0 shows ": " followed
// by nothing.
if (_usertype_id==usertypes._cook_id) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
_csb.Color(Common.Colors.Magenta).Append(BA.ObjectToCharSequence(": "+Common.SmartStringFormatter("",(Object)(_postnames)))).PopAll();
 if (true) break;

case 21:
this.state = 25;
// The styled text is what is shown and the map object is the item value that _clv1_itemclick reads
// back.
parent._clv1._addtextitem((Object)(_csb.getObject()),(Object)(_m.getObject()));
if (true) break;

case 25:
this.state = 24;
index23++;
 if (true) break;

case 22:
this.state = -1;
// Refreshes once after all rows are added and reports httpOk, even when the helper returned
// another code that was not treated as failure.
parent._clv1._refresh();
if (true) {
Common.ReturnFromResumableSub(this,httpjobresultcodes.httpOk);return;};
if (true) break;

            }
        }
    }
}
/**
 * Clears first because _populatedata only appends rows; the refetch is not waited on.
 */
public String  _refreshusers() throws Exception{
_clv1._clear();
_populatedata();
return "";
}
/**
 * Only B4XPAGE_CREATED has a direct route; every other name returns SubNotFound, leaving it to the
 * BA's own dispatch.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
