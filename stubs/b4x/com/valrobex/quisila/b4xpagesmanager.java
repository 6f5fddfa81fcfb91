// Stand-in for the B4XPages class B4XPagesManager (our own small version): pages, page stack, title, menu, back key.
package com.valrobex.quisila;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.collections.List;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpagesmanager extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.b4xpagesmanager");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        _class_globals();
    }
public static class _b4amenuitem{
public boolean IsInitialized;
public CharSequence Title;
public Object Tag;
public boolean AddToBar;
public B4XViewWrapper.B4XBitmapWrapper Bitmap;
public void Initialize() {
IsInitialized = true;
Title = "";
Tag = null;
AddToBar = false;
Bitmap = new B4XViewWrapper.B4XBitmapWrapper();
}
}
public static class _b4xpageparent{
public boolean IsInitialized;
public List MenuItems;
public void Initialize() {
IsInitialized = true;
MenuItems = new List();
MenuItems.Initialize();
}
}
public static class _b4xpageinfo{
public boolean IsInitialized;
public String Id;
public Object B4XPage;
public B4XViewWrapper Root;
public boolean IsCreated;
public CharSequence Title;
public _b4xpageparent Parent;
public void Initialize() {
IsInitialized = true;
Id = "";
B4XPage = null;
Root = new B4XViewWrapper();
IsCreated = false;
Title = "";
Parent = new _b4xpageparent();
Parent.Initialize();
}
}
// The page stack as the pages see it: update() shows the top page's root, title and menu again.
public class _pagestackref{
public void update() throws Exception {
_showtop();
}
}
public anywheresoftware.b4a.keywords.Common __c = null;
public ActivityWrapper _activity = null;
public ViewGroup _content = null;
public b4xorderedmap _pages = null;
public List openPages = null;
public _pagestackref pageStack = null;
public Object _mainpage = null;
public boolean _logevents = false;
public boolean _usepageback = false;
public boolean _resumed = false;
public boolean _closing = false;

public String  _class_globals() throws Exception{
_activity = new ActivityWrapper();
_pages = new b4xorderedmap();
openPages = new List();
pageStack = new _pagestackref();
_mainpage = new b4xmainpage();
_logevents = false;
_usepageback = false;
_resumed = false;
_closing = false;
return "";
}
// Activity_Create of the B4XPages template: B4XPagesManager.Initialize(Activity).
public String  _initialize(BA _ba,ActivityWrapper _act) throws Exception{
innerInitialize(_ba);
_activity = _act;
_content = (ViewGroup) _act.getObject().findViewById(android.R.id.content);
_pages._initialize(ba);
openPages.Initialize();
main.dontPause = true;
b4xpages._internalsetpagesmanager(ba,this);
((b4xmainpage) _mainpage)._initialize(ba);
_addpageandcreate(pageids._page_main,_mainpage);
_showpage(pageids._page_main);
return "";
}
public String  _addpage(String _id,Object _page) throws Exception{
_b4xpageinfo _pi = new _b4xpageinfo();
_pi.Initialize();
_pi.Id = _id.toLowerCase();
_pi.B4XPage = _page;
_pi.Title = _id;
_pages._put(_pi.Id,_pi);
return "";
}
public String  _addpageandcreate(String _id,Object _page) throws Exception{
_addpage(_id,_page);
_createpageifneeded(_findbyid(_id));
return "";
}
public _b4xpageinfo _findbyid(String _id) throws Exception{
return (_b4xpageinfo) _pages._get(_id.toLowerCase());
}
// Finds a page's info from the page itself or from its root view (either wrapped in a B4XView).
public _b4xpageinfo _findpifromb4xpage(Object _page) throws Exception{
if (_page instanceof AbsObjectWrapper) _page = ((AbsObjectWrapper<?>) _page).getObject();
List _keys = _pages._getkeys();
for (int i = 0; i < _keys.getSize(); i++) {
_b4xpageinfo _pi = (_b4xpageinfo) _pages._get(_keys.Get(i));
if (_pi.B4XPage == _page || (_pi.IsCreated && _pi.Root.getObject() == _page)) return _pi;
}
return null;
}
public _b4xpageinfo _gettoppage() throws Exception{
if (openPages.getSize() == 0) return null;
return (_b4xpageinfo) openPages.Get(openPages.getSize() - 1);
}
private Object _raise(_b4xpageinfo _pi,String _event,Object... _args) throws Exception{
if (_logevents) Common.LogImpl("0",_pi.Id+": "+_event,0);
return ((B4AClass.ImplB4AClass) _pi.B4XPage).ba.raiseEvent(null,_event,_args);
}
// Foreground / Background go to every created page.
private void _raiseall(String _event) throws Exception{
List _keys = _pages._getkeys();
for (int i = 0; i < _keys.getSize(); i++) {
_b4xpageinfo _pi = (_b4xpageinfo) _pages._get(_keys.Get(i));
if (_pi.IsCreated) _raise(_pi,_event);
}
}
// A page is created once: its root panel fills the activity's content and B4XPage_Created is raised.
// A page that the page cache dropped is built as new: its old root and menu go, and it is initialized again.
public String  _createpageifneeded(_b4xpageinfo _pi) throws Exception{
if (_pi.IsCreated) return "";
if (_pi.Root.IsInitialized()) {
_content.removeView((View) _pi.Root.getObject());
_pi.Parent.Initialize();
try {
_pi.B4XPage.getClass().getMethod("_initialize",BA.class).invoke(_pi.B4XPage,ba);
} catch (java.lang.reflect.InvocationTargetException e) {
throw BA.thrown(e);
}
}
_pi.IsCreated = true;
final _b4xpageinfo _fpi = _pi;
anywheresoftware.b4a.objects.PanelWrapper _panel = new anywheresoftware.b4a.objects.PanelWrapper();
_panel.Initialize(ba,"");
View _v = (View) _panel.getObject();
_v.setVisibility(View.GONE);
_content.addView(_v,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
_pi.Root = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),_v);
_v.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
if (r - l != or - ol || b - t != ob - ot) {
try {
_raise(_fpi,"b4xpage_resize",r - l,b - t);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}
});
_raise(_pi,"b4xpage_created",_pi.Root);
return "";
}
public String  _showpage(String _id) throws Exception{
_b4xpageinfo _pi = _findbyid(_id);
if (_pi == null) {
Common.LogImpl("0","Page not found: "+_id,0);
return "";
}
_b4xpageinfo _top = _gettoppage();
if (_top == _pi) return "";
_createpageifneeded(_pi);
if (_top != null && _resumed) _raise(_top,"b4xpage_disappear");
int _i = openPages.IndexOf(_pi);
if (_i > -1) openPages.RemoveAt(_i);
openPages.Add(_pi);
_showtop();
if (_resumed) _raise(_pi,"b4xpage_appear");
return "";
}
public String  _showpageandremovepreviouspages(String _id) throws Exception{
_showpage(_id);
_b4xpageinfo _pi = _findbyid(_id);
if (_pi == null) return "";
openPages.Clear();
openPages.Add(_pi);
_showtop();
return "";
}
public String  _closepage(Object _page) throws Exception{
_b4xpageinfo _pi = _findpifromb4xpage(_page);
if (_pi == null || openPages.IndexOf(_pi) == -1) return "";
if (_gettoppage() != _pi) {
openPages.RemoveAt(openPages.IndexOf(_pi));
return "";
}
if (_resumed) _raise(_pi,"b4xpage_disappear");
openPages.RemoveAt(openPages.getSize() - 1);
if (openPages.getSize() == 0) {
_activity.getObject().finish();
return "";
}
_showtop();
if (_resumed) _raise(_gettoppage(),"b4xpage_appear");
return "";
}
// Only the top page's root shows; the activity takes its title and menu.
public String  _showtop() throws Exception{
_b4xpageinfo _top = _gettoppage();
if (_top == null) return "";
for (int i = 0; i < _content.getChildCount(); i++) {
View _v = _content.getChildAt(i);
// Pages switch at once by visibility alone. The library manager can animate the change between
// pages, and nothing here does.
_v.setVisibility(_v == _top.Root.getObject() ? View.VISIBLE : View.GONE);
}
Activity _act = _activity.getObject();
_act.setTitle(_top.Title);
if (_act.getActionBar() != null) _act.getActionBar().setDisplayHomeAsUpEnabled(openPages.getSize() > 1);
_act.invalidateOptionsMenu();
return "";
}
public String  _refreshpage(Object _page) throws Exception{
_b4xpageinfo _pi = _findpifromb4xpage(_page);
if (_pi == null || _pi != _gettoppage()) return "";
_showtop();
if (_resumed) _raise(_pi,"b4xpage_appear");
return "";
}
public String  _settitle(Object _page,CharSequence _title) throws Exception{
_b4xpageinfo _pi = _findpifromb4xpage(_page);
if (_pi == null) return "";
_pi.Title = _title;
if (_pi == _gettoppage()) _activity.getObject().setTitle(_title);
return "";
}
public _b4amenuitem  _addmenuitem(Object _page,CharSequence _text) throws Exception{
_b4amenuitem _mi = new _b4amenuitem();
_mi.Initialize();
_mi.Title = _text;
_mi.Tag = _text.toString();
_findpifromb4xpage(_page).Parent.MenuItems.Add(_mi);
return _mi;
}
// Create_Menu: the top page's menu items, the ones with AddToBar shown in the ActionBar.
public boolean _create_menu(Menu _menu) throws Exception{
_menu.clear();
_b4xpageinfo _top = _gettoppage();
if (_top == null) return true;
List _items = _top.Parent.MenuItems;
for (int i = 0; i < _items.getSize(); i++) {
_b4amenuitem _mi = (_b4amenuitem) _items.Get(i);
MenuItem _item = _menu.add(Menu.NONE,i,i,_mi.Title);
if (_mi.Bitmap.IsInitialized()) _item.setIcon(new BitmapDrawable(_activity.getObject().getResources(),(android.graphics.Bitmap) _mi.Bitmap.getObject()));
if (_mi.AddToBar) _item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
}
return true;
}
public boolean _menu_click(MenuItem _item) throws Exception{
if (_item.getItemId() == android.R.id.home) {
_activity_actionbarhomeclick();
return true;
}
_b4xpageinfo _top = _gettoppage();
if (_top == null || _item.getItemId() >= _top.Parent.MenuItems.getSize()) return false;
_b4amenuitem _mi = (_b4amenuitem) _top.Parent.MenuItems.Get(_item.getItemId());
_raise(_top,"b4xpage_menuclick",_mi.Tag);
return true;
}
public String  _activity_actionbarhomeclick() throws Exception{
_activity_keypress(android.view.KeyEvent.KEYCODE_BACK);
return "";
}
// The back key asks the top page (B4XPage_CloseRequest) and closes it only on True.
public boolean _activity_keypress(int _keycode) throws Exception{
if (_keycode != android.view.KeyEvent.KEYCODE_BACK) return false;
// While _usepageback is false, its starting value, the key is left to the activity. The library
// manager always routes the back key through B4XPage_CloseRequest on the top page. While a close
// request is pending, the key is consumed.
if (!_usepageback || _closing) return _closing;
_b4xpageinfo _top = _gettoppage();
if (_top == null) return false;
ResumableSub_CloseRequest rsub = new ResumableSub_CloseRequest(this,_top);
rsub.resume(ba, null);
return true;
}
public String  _activity_resume() throws Exception{
_resumed = true;
_raiseall("b4xpage_foreground");
if (_gettoppage() != null) _raise(_gettoppage(),"b4xpage_appear");
return "";
}
public String  _activity_pause() throws Exception{
if (!_resumed) return "";
_resumed = false;
if (_gettoppage() != null) _raise(_gettoppage(),"b4xpage_disappear");
_raiseall("b4xpage_background");
return "";
}
public String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if (_gettoppage() != null) _raise(_gettoppage(),"b4xpage_permissionresult",_permission,_result);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
public static class ResumableSub_CloseRequest extends BA.ResumableSub {
public ResumableSub_CloseRequest(com.valrobex.quisila.b4xpagesmanager parent,_b4xpageinfo _pi) {
this.parent = parent;
this._pi = _pi;
}
com.valrobex.quisila.b4xpagesmanager parent;
_b4xpageinfo _pi;
Object _answer = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent._closing = false;
return;

case 0:
this.state = 2;
parent._closing = true;
_answer = parent._raise(_pi,"b4xpage_closerequest");
if (_answer instanceof Common.ResumableSubWrapper) {
Common.WaitFor("complete", ba, this, _answer);
this.state = 1;
return;
}
break;

case 1:
this.state = 2;
_answer = result[0];
break;

case 2:
this.state = -1;
parent._closing = false;
if (_answer == null || BA.ObjectToBoolean(_answer)) {
parent._closepage(_pi.B4XPage);
}
break;
}
}
}
}
}
