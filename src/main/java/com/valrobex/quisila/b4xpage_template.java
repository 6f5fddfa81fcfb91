/*
 * Backs one B4XPages page that shows a customlistview layout, builds its Android options menu from
 * caption constants in mainmenu, and asks for confirmation before the page closes. _initialize
 * must run first: it creates the BA context and runs _class_globals, which allocates the views,
 * the dialog and the flags. _b4xpage_created then loads the "clv" layout into the page view and
 * styles the dialog. The reloadPending and refreshPending flags are shared between creation and
 * appearance, so _b4xpage_appear calls _refreshdata only when one of them is set. The close
 * request runs as a resumable state machine that returns true or false after the user answers.
 */
package com.valrobex.quisila;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class b4xpage_template extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * The method table is loaded by the first instance and reused by every later one, so
     * reflection over the class happens only once.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // An instance that already has a context keeps it, but the globals step below still runs
        // on every call.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.b4xpage_template");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        
        // In shell mode the class globals are invoked by reflection; otherwise they run by raising
        // the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			this.getClass().getMethod("_class_globals", b4xpage_template.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);

        
    }
    /**
     * Runs _b4xpage_closerequest as a state machine. Each resume call continues from the stored
     * state until it either waits for the dialog or hands a result back to the caller.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        public ResumableSub_B4XPage_CloseRequest(com.valrobex.quisila.b4xpage_template parent) {
            this.parent = parent;
        }
        com.valrobex.quisila.b4xpage_template parent;
        
        Object _sf;
        int _result;

        @Override
        public void resume(BA ba, Object[] result) throws Exception{

        // A break only leaves the switch, so the loop dispatches the new state at once and steps
        // chain without returning.
        while (true) {
            switch (state) {
                case -1:
{
// State -1 is reached only after a result has been returned, and resuming again yields null.
parent.__c.ReturnFromResumableSub(this,null);
return;}
case 0:
// ask for confirmation and wait for the dialog's answer
this.state = 1;
_sf = parent.xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Do you really want to close it?"),BA.ObjectToCharSequence("Closing "+parent.__c.SmartStringFormatter("",(Object)(parent.mdlGlobals._secrettexta))),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(parent.__c.Null)));
// Registers this sub to be resumed when msgbox_result fires. State 5 is set before returning so
// that the answer is handled there.
parent.__c.WaitFor("msgbox_result",ba,this,(_sf));
this.state = 5;
return;
case 5:
this.state = 1;
// The dialog's response code arrives as the first element of result.
_result = ((Integer) result[0]).intValue();
;
if (true) break;

case 1:
this.state = 4;
// Example: Yes gives DialogResponse_Positive, so the path runs 1 → 3 and returns true. No, or any
// other response, runs 1 → 4 and returns false.
if (_result==parent.xui.DialogResponse_Positive) { 
this.state = 3;
;}if (true) break;

case 3:
this.state = 4;
if (true) {
parent.__c.ReturnFromResumableSub(this,true);
return;};
 if (true) break;
;

case 4:
this.state = -1;
if (true) {
parent.__c.ReturnFromResumableSub(this,false);
return;};
if (true) break;
;}
        }
    }
}

public Common __c = null;
public B4XViewWrapper pageView = null;
public B4XViewWrapper.XUI xui = null;
public CSBuilder textBuilder = null;
public boolean created = false;
public b4xdialog dialog = null;
public customlistview _clv1 = null;
public LabelWrapper _lblnote = null;
public boolean reloadPending = false;
public boolean refreshPending = false;
public dateutils dateUtils = null;
public main mainModule = null;
public intenthelper intentHelper = null;
public starter starter = null;
public product productModule = null;
public bizstable bizStable = null;
public categories categories = null;
public cookposts cookPosts = null;
public datehelper dateHelper = null;
public daysofweek daysOfWeek = null;
public ddgviewhelper ddgViewHelper = null;
public driverordermenu driverOrderMenu = null;
public grocerysections grocerySections = null;
public httpjobresultcodes httpJobResultCodes = null;
public itemstable itemsTable = null;
public kvskeys kvsKeys = null;
public lightthemedialog lightThemeDialog = null;
public mainmenu mainMenu = null;
public mateordermenu mateOrderMenu = null;
public mdlglobals mdlGlobals = null;
public mdlsecurity mdlSecurity = null;
public mealitemstable mealItemsTable = null;
public orderhelper orderHelper = null;
public orderitemstable orderItemsTable = null;
public orderitemstatuses orderItemStatuses = null;
public orderstable ordersTable = null;
public orderstatuses orderStatuses = null;
public ordertypes orderTypes = null;
public overviewcolors overviewColors = null;
public pageids pageIds = null;
public paymentmethods paymentMethods = null;
public sethelper setHelper = null;
public starthourhelper startHourHelper = null;
public statuses statuses = null;
public stringhelper stringHelper = null;
public svcflp svcFlp = null;
public svclog svcLog = null;
public timehelper timeHelper = null;
public userstable usersTable = null;
public usertypes userTypes = null;
public b4xcollections b4xCollections = null;
public b4xpages b4xPages = null;
public xuiviewsutils xuiViewsUtils = null;
public httputils2service httpUtils2Service = null;
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender so that the called handler can read it.
BA.senderHolder.set(sender);
// Only the created event is dispatched here; any other name reports SubNotFound.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
public String  _b4xpage_appear() throws Exception{
// Either flag forces one refresh. Both are then cleared, so the next appearance does not refresh
// again unless a flag is set anew.
if (reloadPending || refreshPending) { 
_refreshdata();
reloadPending = __c.False;
refreshPending = __c.False;
 };
return "";
}
public String  _b4xpage_background() throws Exception{
return "";
}
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
// The first resume runs state 0, shows the dialog and returns at once; the wrapper lets callers
// wait for the true or false result.
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _b4xpage_created(B4XViewWrapper _page_view) throws Exception{
pageView = _page_view;
// The layout is loaded before the dialog is initialized on the same page view.
_page_view.LoadLayout("clv",ba);
dialog._initialize(ba,_page_view);
lightthemedialog._styledialog(ba,dialog);
created = __c.True;
// Clears the reload that _class_globals left pending, so the first appearance after creation
// refreshes only if refreshPending is set.
reloadPending = __c.False;
return "";
}
public String  _b4xpage_disappear() throws Exception{
return "";
}
public String  _b4xpage_foreground() throws Exception{
return "";
}
public String  _b4xpage_menuclick(String _tag) throws Exception{
// Logs each clicked tag. Tags "1" to "3" map to cases 0 to 2, and any other tag matches no case.
__c.LogImpl("616384001",_tag,0);
switch (BA.switchObjectToInt(_tag,"1","2","3")) {
case 0: {
 break; }
case 1: {
 break; }
case 2: {
 break; }
}
;
return "";
}
public String  _buildmenu(String _overflowicon) throws Exception{
// Worked order: nine captions sit at indices 0–8, then textvalue11 is inserted at index 7, ahead
// of textvalue14 and textvalue0. When mdlglobals._retrycount equals product._edition_basic,
// textvalue3 is inserted at index 7 in front of it. Four more captions are then appended, which
// gives 14 items, plus one in that edition case and one for a signed-in user, so 14 to 16 in all.
List _mbitems = new List();
_mbitems.Initialize();
_mbitems.Add(mainmenu._textvalue1);
_mbitems.AddAll((List)(__c.ArrayToList(new String[]{mainmenu._textvalue12,mainmenu._textvalue4,mainmenu._textvalue10,mainmenu._textvalue21,mainmenu._textvalue9,mainmenu._textvalue18,mainmenu._textvalue14,mainmenu._textvalue0})));
_mbitems.InsertAt((int) (7),mainmenu._textvalue11);
if (mdlglobals._retrycount == product._edition_basic) { 
_mbitems.InsertAt((int) (7),mainmenu._textvalue3);
 };
_mbitems.AddAll((List)(__c.ArrayToList(new String[]{mainmenu._textvalue8,mainmenu._textvalue5,mainmenu._textvalue6,mainmenu._textvalue7})));
// only offered to a signed-in user
if (mdlglobals._user_id > 0) { 
_mbitems.Add(mainmenu._textvalue20);
 };
_addmenuitems(_mbitems,_overflowicon);
return "";
}
public String  _class_globals() throws Exception{
pageView = new B4XViewWrapper();
xui = new B4XViewWrapper.XUI();
textBuilder = new CSBuilder();
created = __c.False;
dialog = new b4xdialog();
_clv1 = new customlistview();
_lblnote = new LabelWrapper();
// The page starts with a reload pending; _b4xpage_created clears it again.
reloadPending = true;
refreshPending = false;
return "";
}
public String  _clv1_itemclick(int _index,Object _value) throws Exception{
return "";
}
public String  _clv1_itemlongclick(int _index,Object _value) throws Exception{
return "";
}
public String  _clv1_reachend() throws Exception{
return "";
}
public String  _clv1_scrollchanged(int _scrollposition) throws Exception{
return "";
}
public String  _clv1_visiblerangechanged(int _visiblefirstindex,int _visiblelastindex) throws Exception{
return "";
}
public String  _addmenuitems(anywheresoftware.b4a.objects.collections.List _mbitems1,String _icon) throws Exception{
int _i = 0;
String _s = "";
b4xpagesmanager._b4amenuitem _mi = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
// Clears the menu items of the page's B4XPages parent first, so each call replaces the menu
// instead of appending to it.
b4xpages._getmanager(ba)._findpifromb4xpage(pageView).Parent.MenuItems.Clear();
_mi = new b4xpagesmanager._b4amenuitem();
{
final int step4 = 1;
// The loop bound is the size minus one, so an empty list gives -1 and the body never runs.
final int limit4 = (int) (_mbitems1.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_s = BA.ObjectToString(_mbitems1.Get(_i));
// Each caption becomes a menu item in list order.
_mi = b4xpages._addmenuitem(ba,this,_s);
// the entry with this caption shows the icon in the action bar
if ((_s).equals("to be changed to the menu option string to be associated with the icon") && _icon.length()>0 && __c.File.Exists(__c.File.getDirAssets(),_icon)) { 
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(__c.File.getDirAssets(),_icon);
_mi.AddToBar = __c.True;
_mi.Bitmap = (anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (android.graphics.Bitmap)(_bmp.getObject()));
 };
 }
};
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(ba);
// Asks the Android activity to rebuild its options menu so the new items appear.
_jo.RunMethod("invalidateOptionsMenu",(Object[])(__c.Null));
return "";
}
public String  _handlelayout(long _itemid,float _width,float _height,int _index) throws Exception{
return "";
}
public Object  _initialize(BA ba) throws Exception{
		// Returns this instance, so the caller gets the initialized page back.
		innerInitialize(ba);
		return this;
}        
public void  _msgbox_result(int _result) throws Exception{
}
public String  _refreshdata() throws Exception{
return "";
}
}
