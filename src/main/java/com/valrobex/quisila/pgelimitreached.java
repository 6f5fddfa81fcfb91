/*
 * Builds and runs a B4XPages page shown when a limit is reached, offering buttons for referral
 * rewards, an upgrade, or leaving. _initialize first runs innerInitialize, which creates the BA
 * and runs _class_globals to allocate the fields, and then initializes the icon helper. Later the
 * framework passes the page root to _b4xpage_created through callSub, which loads the
 * "limitreached" layout, styles the dialog and sets the button icons. _b4xpage_appear uses the
 * pending flags to decide whether to call _refreshcontent. Each button click either opens another
 * page by its id or closes this one.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

public class pgelimitreached extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is loaded by the first instance and shared by every later
     * instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is null only on the first call, so later calls keep the existing BA.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.pgelimitreached");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // This branch sits outside the null check, so every call resets all globals through
        // _class_globals, either by reflection in shell mode or by raising the "class_globals"
        // event.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", pgelimitreached.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender so handlers run from here can read it.
        BA.senderHolder.set(sender);
        // Only B4XPAGE_CREATED is dispatched directly here, and its root view arrives as args[0];
        // any other name gets the SubNotFound marker.
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        return BA.SubDelegator.SubNotFound;
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _page = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Becomes true only after _b4xpage_created has loaded the layout, and _class_globals resets it to
 * false.
 */
public boolean _pagecreated = false;
public com.valrobex.quisila.b4xdialog _dialog = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblnote = null;
/**
 * Both flags are read and cleared together in _b4xpage_appear.
 */
public boolean _refreshpending = false;
public boolean _reloadpending = false;
public com.valrobex.quisila.swiftbutton _sbtnclaimrewards = null;
public com.valrobex.quisila.swiftbutton _sbtnexit = null;
public com.valrobex.quisila.swiftbutton _sbtnupgrade = null;
public com.valrobex.quisila.clsiconhelper _iconhelper = null;
public b4a.example.dateutils _dateutils = null;
public com.valrobex.quisila.main _main = null;
public com.valrobex.quisila.intenthelper _inth = null;
public com.valrobex.quisila.starter _starter = null;
public com.valrobex.quisila.product _prd = null;
public com.valrobex.quisila.bizstable _bsti = null;
public com.valrobex.quisila.categories _cts = null;
public com.valrobex.quisila.cookposts _cps = null;
public com.valrobex.quisila.datehelper _dth = null;
public com.valrobex.quisila.daysofweek _dow = null;
public com.valrobex.quisila.ddgviewhelper _dvh = null;
public com.valrobex.quisila.driverordermenu _dothm = null;
public com.valrobex.quisila.grocerysections _gsc = null;
public com.valrobex.quisila.httpjobresultcodes _jobresultcode = null;
public com.valrobex.quisila.itemstable _itt = null;
public com.valrobex.quisila.kvskeys _kvskeys = null;
public com.valrobex.quisila.lightthemedialog _ltd = null;
public com.valrobex.quisila.mainmenu _mmn = null;
public com.valrobex.quisila.mateordermenu _mothm = null;
public com.valrobex.quisila.mdlglobals _mdlglbl = null;
public com.valrobex.quisila.mdlsecurity _mdls = null;
public com.valrobex.quisila.mealitemstable _met = null;
public com.valrobex.quisila.orderhelper _otd = null;
public com.valrobex.quisila.orderitemstable _ort = null;
public com.valrobex.quisila.orderitemstatuses _orderitemstatuses = null;
public com.valrobex.quisila.orderstable _ort2 = null;
public com.valrobex.quisila.orderstatuses _orderstatuses = null;
public com.valrobex.quisila.ordertypes _ordertypes = null;
public com.valrobex.quisila.overviewcolors _clrs = null;
public com.valrobex.quisila.pageids _pgid = null;
public com.valrobex.quisila.paymentmethods _payments = null;
public com.valrobex.quisila.sethelper _seth = null;
public com.valrobex.quisila.starthourhelper _stth = null;
public com.valrobex.quisila.statuses _statuses = null;
public com.valrobex.quisila.stringhelper _sth = null;
public com.valrobex.quisila.svcflp _flp = null;
public com.valrobex.quisila.svclog _sclg = null;
public com.valrobex.quisila.timehelper _tth = null;
public com.valrobex.quisila.userstable _ust2 = null;
public com.valrobex.quisila.usertypes _usertypes = null;
public com.valrobex.quisila.b4xcollections _b4xcollections = null;
public com.valrobex.quisila.b4xpages _b4xpages = null;
public com.valrobex.quisila.xuiviewsutils _xuiviewsutils = null;
public com.valrobex.quisila.httputils2service _httputils2service = null;
public String  _b4xpage_appear() throws Exception{
// refresh the content once when a refresh or reload is pending
if (_refreshpending || _reloadpending) {
_refreshcontent();
_refreshpending = false;
_reloadpending = false;
}
return "";
}
public String  _b4xpage_background() throws Exception{
return "";
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
// _page must be set before the layout load and the dialog initialize below, since both use it.
_page = _root1;
_page.LoadLayout("limitreached",ba);
// The dialog is attached to the page root, so it can only be set up after _page is assigned.
_dialog._initialize(ba,_page);
com.valrobex.quisila.lightthemedialog._styledialog(ba,_dialog);
// Each button gets a glyph from the icon helper and a caption; the first two use FontAwesome and
// the exit button uses Material Icons, so the glyph has to match the typeface passed with it.
_iconhelper._setbuttonicon(_sbtnclaimrewards,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME())),_iconhelper._iconrewards,(float) (4),(int) (5),"Referral rewards",(int) (4));
_iconhelper._setbuttonicon(_sbtnupgrade,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getFONTAWESOME())),_iconhelper._iconupgrade,(float) (4),(int) (5),"Uprade",(int) (4));
_iconhelper._setbuttonicon(_sbtnexit,(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS())),_iconhelper._iconexit,(float) (4),(int) (5),"Exit",(int) (4));
_pagecreated = true;
// Clearing this flag right after building the page means the creation itself counts as the
// refresh.
_refreshpending = false;
return "";
}
public String  _b4xpage_disappear() throws Exception{
return "";
}
public String  _b4xpage_foreground() throws Exception{
return "";
}
/**
 * Writes the clicked menu tag to the log before the tag is matched against "1", "2" and "3".
 */
public String  _b4xpage_menuclick(String _tag) throws Exception{
Common.LogImpl("649741825", _tag, 0);
BA.switchObjectToInt(_tag,"1","2","3");
return "";
}
/**
 * Runs from innerInitialize before any page event, and gives each view and helper a fresh object;
 * _refreshpending starts as true here.
 */
public String  _class_globals() throws Exception{
_page = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_pagecreated = false;
_dialog = new com.valrobex.quisila.b4xdialog();
_lblnote = new anywheresoftware.b4a.objects.LabelWrapper();
_refreshpending = true;
_reloadpending = false;
_sbtnclaimrewards = new com.valrobex.quisila.swiftbutton();
_sbtnexit = new com.valrobex.quisila.swiftbutton();
_sbtnupgrade = new com.valrobex.quisila.swiftbutton();
_iconhelper = new com.valrobex.quisila.clsiconhelper();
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
public String  _clv1_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
return "";
}
public String  _clv1_scrollchanged(int _offset) throws Exception{
return "";
}
/**
 * The icon helper is initialized only after innerInitialize has allocated it in _class_globals;
 * this must happen before _b4xpage_created, which calls _setbuttonicon.
 */
public Object _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
_iconhelper._initialize(ba);
return this;
}
public String  _refreshcontent() throws Exception{
return "";
}
public String  _sbtnclaimrewards_click() throws Exception{
// Opens the page registered under the referral-reward id and leaves this page open.
com.valrobex.quisila.b4xpages._showpage(ba,com.valrobex.quisila.pageids._referralreward);
return "";
}
public String  _sbtnexit_click() throws Exception{
// Closes this page instance, passing itself so B4XPages knows which page to close.
com.valrobex.quisila.b4xpages._closepage(ba,this);
return "";
}
public String  _sbtnupgrade_click() throws Exception{
// Opens the page registered under the upgrade id, in the same way as the rewards button.
com.valrobex.quisila.b4xpages._showpage(ba,com.valrobex.quisila.pageids._upgrade);
return "";
}
}
