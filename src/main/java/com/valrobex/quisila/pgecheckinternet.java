/*
 * Backs a B4XPages page that loads the checkinternet layout, sets the page title from a global
 * text plus the installed version, shows the global icon bitmap and closes itself when its button
 * is clicked. _initialize sets up the BA context and runs _class_globals, which creates fresh
 * wrappers for the root, label, image and button. B4XPAGE_CREATED then arrives through callSub and
 * fills the page. The click handler closes the page through B4XPages.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pgecheckinternet extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared across instances: filled once by the first instance, then passed to each later BA, so
     * the sub table is not rebuilt.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper pageView = null;
    public B4XViewWrapper.XUI xui = null;
    public LabelWrapper _lblwarning = null;
    public ImageViewWrapper _ivwlogo = null;
    public swiftbutton _sbtnok = null;
    public dateutils dateUtils = null;
    public main mainModule = null;
    public intenthelper intentHelper = null;
    public starter starterModule = null;
    public product productModule = null;
    public bizstable bizStableModule = null;
    public categories categoriesModule = null;
    public cookposts cookPostsModule = null;
    public datehelper dateHelper = null;
    public daysofweek daysOfWeekModule = null;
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
private void innerInitialize(BA ba) throws Exception {
if (this.ba == null) {
    // The class name string identifies this class to the runtime. The htSubs passed in is null
    // only for the very first instance.
    this.ba = new BA(ba, this, htSubs, "com.valrobex.quisila.pgecheckinternet");
    if (htSubs == null) {
        this.ba.loadHtSubs(getClass());
        htSubs = this.ba.htSubs;
    }
}
// In shell mode the globals sub is invoked directly, otherwise it is raised as an event
if (BA.isShellModeRuntimeCheck(this.ba)) {
    getClass().getMethod("_class_globals", pgecheckinternet.class).invoke(this, new Object[]{null});
} else {
    this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
public String  _b4xpage_created(B4XViewWrapper _mbase) throws Exception{
pageView = _mbase;
// The logo bitmap is set only after the layout is loaded into the root. For a version name of 1.4,
// the title becomes the global text, a space, then 1.4, because each part goes through
// SmartStringFormatter with an empty format.
pageView.LoadLayout("checkinternet",ba);
// Page title: app name followed by the version
b4xpages._settitle(ba,this,__c.SmartStringFormatter("",mdlglobals._secrettexta)+" "+__c.SmartStringFormatter("",__c.Application.getVersionName()));
// Unwraps the global bitmap wrapper so the raw bitmap object reaches the image view.
_ivwlogo.setBitmap(mdlglobals._iconbitmap.getObject());
return "";
}
public String  _class_globals() throws Exception{
pageView = new B4XViewWrapper();
xui = new B4XViewWrapper.XUI();
// Fresh, unbound wrappers. If _class_globals runs again after the page was built, these replace
// the views used earlier.
_lblwarning = new LabelWrapper();
_ivwlogo = new ImageViewWrapper();
// Button whose click is handled by _sbtnok_click.
_sbtnok = new swiftbutton();
return "";
}
public Object  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return this;
}
/**
 * Not reached through callSub, which returns SubNotFound for every name except B4XPAGE_CREATED.
 */
public String  _sbtnok_click() throws Exception{
// Passes this instance so B4XPages closes this page and not another one.
b4xpages._closepage(ba,this);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Sets the sender before dispatch, so a handler can read which object raised the event.
BA.senderHolder.set(sender);
// Only the page-created event is dispatched directly. All other names fall through to SubNotFound.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
    return _b4xpage_created((B4XViewWrapper) args[0]);
}
return BA.SubDelegator.SubNotFound;
}
}
