/*
 * Backs a B4XPages page that shows the selectgroceryitem layout. The runtime calls _initialize
 * first, which builds the BA context and runs _class_globals to create fresh root and XUI
 * wrappers. Later the B4XPAGE_CREATED event arrives through callSub, which passes the supplied
 * root to _b4xpage_created so the layout is loaded into it.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pgeadditem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance of this class. The first instance to initialize
     * fills it, and each later BA is handed the filled table, so the class is scanned only once.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper pageView = null;
    public B4XViewWrapper.XUI xui = null;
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
// This guard keeps a repeated _initialize from replacing the context. The globals step below still
// runs every time, so each call resets pageView and xui.
if (this.ba == null) {
    this.ba = new BA(ba, this, htSubs, "com.valrobex.quisila.pgeadditem");
    if (htSubs == null) {
        this.ba.loadHtSubs(getClass());
        htSubs = this.ba.htSubs;
    }
}
// In shell mode the globals sub is invoked directly, otherwise it is raised as an event
if (BA.isShellModeRuntimeCheck(this.ba)) {
    getClass().getMethod("_class_globals", pgeadditem.class).invoke(this, new Object[]{null});
} else {
    this.ba.raiseEvent2(null, true, "class_globals", false);
}
}
public String  _b4xpage_created(B4XViewWrapper _mbase) throws Exception{
// Keeps the root supplied by B4XPages so later code works against the view that holds the loaded
// layout.
pageView = _mbase;
pageView.LoadLayout("selectgroceryitem",ba);
return "";
}
public String  _class_globals() throws Exception{
// Placeholder only; _b4xpage_created swaps in the real root when the page is created.
pageView = new B4XViewWrapper();
xui = new B4XViewWrapper.XUI();
return "";
}
public Object  _initialize(BA ba) throws Exception{
innerInitialize(ba);
// Returns this so the caller can use the initialized instance directly.
return this;
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender before dispatch so the handler can read who raised the event.
BA.senderHolder.set(sender);
// Only this name is routed here. Any other sub name gets SubNotFound, which tells the runtime this
// delegator did not handle it.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
    return _b4xpage_created((B4XViewWrapper) args[0]);
}
return BA.SubDelegator.SubNotFound;
}
}
