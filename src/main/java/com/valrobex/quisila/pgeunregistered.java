/*
 * Runs a page that greets a user who is not yet registered: creation loads the "unregistered"
 * layout, styles a dialog, sets the title and gives the two buttons icons. The register button
 * opens the register page and drops the earlier pages, the exit button closes this page, and a
 * close request first asks for confirmation in an async message box. `_initialize` must run first:
 * it builds the `BA`, loads the sub table once into the static `htSubs` that every instance
 * shares, then runs `_class_globals` to set field defaults. Refreshes are deferred through the
 * `pendingShow` and `pendingRefresh` flags and carried out on the next appear.
 */
package com.valrobex.quisila;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pgeunregistered extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Guarded so repeated initialization keeps the first `BA` and does not build the sub table
        // again.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.pgeunregistered");
            // Only the first instance loads the sub table by reflection; later instances reuse the
            // cached map passed to the `BA` constructor.
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode `_class_globals` is called directly through reflection; otherwise it is
        // raised as the "class_globals" event, and either way the fields are reset to their
        // defaults.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", pgeunregistered.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public B4XViewWrapper pageView = null;
public B4XViewWrapper.XUI xui = null;
/**
 * Set true only at the end of `_b4xpage_created`, after the layout and buttons exist.
 */
public boolean pageCreated = false;
public b4xdialog dialog = null;
public customlistview _clv1 = null;
public LabelWrapper _lblnote = null;
/**
 * Starts true in `_class_globals`, but creation clears it, so a first appear refreshes only if
 * `pendingRefresh` was set.
 */
public boolean pendingShow = false;
public boolean pendingRefresh = false;
public swiftbutton _sbtnregister = null;
public swiftbutton _sbtnexit = null;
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

// Asks the user to confirm; resolves to True (close) only on a positive answer.
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(pgeunregistered parent) {
this.parent = parent;
}
pgeunregistered parent;
Object _sf = null;
int _result = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // The loop re-enters the switch after each `break`, so several states can run in one `resume`
    // call; a `return` ends the call, either to wait for the message box or to finish.
    while (true) {
        switch (state) {
            case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// The title is "Closing " followed by the formatted `mdlglobals._secrettexta`. The empty middle
// button text leaves only Yes and No.
_sf = parent.xui.Msgbox2Async(ba,BA.ObjectToCharSequence("Do you really want to close it?"),BA.ObjectToCharSequence("Closing "+Common.SmartStringFormatter("",mdlglobals._secrettexta)),"Yes","","No",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null));
// Registers this sub to resume on the `msgbox_result` event for `_sf`. State 5 is set before
// returning so the next `resume` reads the answer.
Common.WaitFor("msgbox_result", ba, this, _sf);
this.state = 5;
return;
case 5:
this.state = 1;
// `result[0]` carries the dialog response as an int, compared below with the positive constant.
_result = (Integer) result[0];
break;

case 1:
this.state = 4;
// Any answer other than positive, such as No or dismissing the box, goes through state 4 and
// resolves to false.
if (_result==B4XViewWrapper.XUI.DialogResponse_Positive) { 
this.state = 3;
}
break;
            case 3:
this.state = 4;
Common.ReturnFromResumableSub(this, true);
return;
            case 4:
this.state = -1;
Common.ReturnFromResumableSub(this, false);
return;
            }
        }
    }
}
public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception{
// The first `resume` call runs up to the wait; the caller gets the wrapper at once and receives
// true or false later.
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public String  _b4xpage_appear() throws Exception{
// Either flag triggers one refresh, and both are cleared afterwards so the next appear does not
// repeat it.
if (pendingShow || pendingRefresh) { 
_refreshpage();
pendingShow = anywheresoftware.b4a.keywords.Common.False;
pendingRefresh = anywheresoftware.b4a.keywords.Common.False;
 };
return "";
}
public String  _b4xpage_background() throws Exception{
return "";
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
pageView = _root1;
pageView.LoadLayout("unregistered",ba);
// Uses `pageView` as the dialog's parent, so it must follow the assignment and layout load above.
dialog._initialize(ba,pageView);
lightthemedialog._styledialog(ba,dialog);
b4xpages._settitle(ba,this,"New admin user");
// Register uses the FontAwesome typeface and exit, below, uses Material Icons, each paired with an
// icon code from `mdlglobals._iconhelper`.
mdlglobals._iconhelper._setbuttonicon(_sbtnregister,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()),mdlglobals._iconhelper._iconregister,(float) (1.5),(int) (5),"Register",4);
mdlglobals._iconhelper._setbuttonicon(_sbtnexit,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),mdlglobals._iconhelper._iconexit,(float) (1.5),(int) (5),"Exit",4);
pageCreated = anywheresoftware.b4a.keywords.Common.True;
pendingShow = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public String  _b4xpage_disappear() throws Exception{
return "";
}
public String  _b4xpage_foreground() throws Exception{
return "";
}
public String  _b4xpage_menuclick(String _tag) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("663307777",_tag,0);
// `switchObjectToInt` returns the index of the matching tag ("1" gives 0, "2" gives 1, "3" gives
// 2) or -1 when no tag matches.
switch (BA.switchObjectToInt(_tag,"1","2","3")) {
case 0:
default:
}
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
public String  _clv1_scrollchanged(int _offset) throws Exception{
return "";
}
public String  _clv1_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
return "";
}
/**
 * Replaces every view and helper with a fresh wrapper and restores the flags, so it must run
 * before the page is created.
 */
public String  _class_globals() throws Exception{
pageView = new B4XViewWrapper();
xui = new B4XViewWrapper.XUI();
pageCreated = false;
dialog = new b4xdialog();
_clv1 = new customlistview();
_lblnote = new LabelWrapper();
pendingShow = anywheresoftware.b4a.keywords.Common.True;
pendingRefresh = anywheresoftware.b4a.keywords.Common.False;
_sbtnregister = new swiftbutton();
_sbtnexit = new swiftbutton();
return "";
}
public Object  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return this;
}
public void  _msgbox_result(int _result) throws Exception{
}
public String  _refreshpage() throws Exception{
return "";
}
public String  _sbtnexit_click() throws Exception{
b4xpages._closepage(ba,this);
return "";
}
public String  _sbtnregister_click() throws Exception{
// The register page becomes the only page left, so going back cannot return here.
b4xpages._showpageandremovepreviouspages(ba,pageids._register);
return "";
}
public String  _updatelayout(long _width,float _glassspacer,float _tileheight,int _cols) throws Exception{
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender first so the called sub can read it as its `Sender`.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
// Any sub other than B4XPAGE_CREATED returns `SubNotFound`, leaving its dispatch to the reflected
// sub table.
return BA.SubDelegator.SubNotFound;
}
}
