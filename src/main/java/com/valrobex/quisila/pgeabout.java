/*
 * Backs an about page. When the page is created, it loads the "about" layout into the given root
 * view and sets the page title and the website button's label from values in mdlglobals. It also
 * shows the app version name and a logo bitmap. Each click handler either opens a button label's
 * text in a browser through an intent, or moves to another page through b4xpages. _initialize must
 * run first: it builds the BA context and runs _class_globals, which creates the view wrappers
 * that _b4xpage_created and the click handlers use.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.phone.Phone;

public class pgeabout extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by every instance; the first instance to initialize fills it, and
     * later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call creates the BA context. A repeated _initialize keeps that context
        // but still reruns the class globals below, which replaces the view wrappers.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.pgeabout");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode the globals method is called by reflection; otherwise it is raised as the
        // class_globals event. Either route reaches _class_globals.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", pgeabout.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper rootView = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI xui = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblappversion = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _ivwlogo = null;
public anywheresoftware.b4a.phone.Phone.PhoneIntents phoneIntents = null;
/**
 * The text of this button's label is the address opened by _sbtnsupport_click.
 */
public com.valrobex.quisila.swiftbutton _sbtnsupport = null;
/**
 * _b4xpage_created composes this button's label text, and _sbtnwebsite_click opens it as an
 * address.
 */
public com.valrobex.quisila.swiftbutton _sbtnwebsite = null;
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
 * The resumable sub is resumed at once. It finishes in its first step, so the returned wrapper
 * already holds its result.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}

// The about page can always be closed.
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.valrobex.quisila.pgeabout parent) {
this.parent = parent;
}
com.valrobex.quisila.pgeabout parent;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // State starts at 0, which sets state -1 and returns true, so the loop ends on its first pass.
    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
parent.__c.ReturnFromResumableSub(this, true);
return;

            }
        }
    }
}
/**
 * _initialize must have run so that the view fields exist. LoadLayout comes before the text and
 * bitmap assignments because loading the layout connects the designer views to these wrapper
 * fields.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
rootView = _root1;
rootView.LoadLayout("about", ba);
b4xpages._settitle(ba, this, Common.SmartStringFormatter("", mdlglobals._secrettexta) + " About");
// Address = the URL prefix from mdlglobals, then the lowercased form of the same value used in the
// title, then "/". For example, a prefix "p" with a value "Abc" gives "pabc/".
_sbtnwebsite._xlbl.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("", mdlglobals._website_url_prefix) + Common.SmartStringFormatter("", mdlglobals._secrettexta.toLowerCase()) + "/"));
// For example, a version name of "1.2" shows "Version 1.2".
_lblappversion.setText(BA.ObjectToCharSequence("Version " + B4AApplication.getVersionName()));
_ivwlogo.setBitmap(mdlglobals._iconbitmap.getObject());
return "";
}
public String  _class_globals() throws Exception{
rootView = new anywheresoftware.b4a.objects.B4XViewWrapper();
xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_lblappversion = new anywheresoftware.b4a.objects.LabelWrapper();
_ivwlogo = new anywheresoftware.b4a.objects.ImageViewWrapper();
phoneIntents = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
_sbtnsupport = new com.valrobex.quisila.swiftbutton();
_sbtnwebsite = new com.valrobex.quisila.swiftbutton();
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is stored before dispatch so that the called sub can read it.
BA.senderHolder.set(sender);
// Only B4XPAGE_CREATED is dispatched here; any other name returns SubNotFound.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
public Object  _initialize(anywheresoftware.b4a.BA ba) throws Exception{
innerInitialize(ba);
return this;
}
public String  _sbtnprivacypolicy_click() throws Exception{
// Asks b4xpages to show the page with the privacy-policy id and to remove the previous pages.
b4xpages._showpageandremovepreviouspages(ba, pageids._privacypolicy);
return "";
}
public String  _sbtnsupport_click() throws Exception{
// Whatever text the layout gives the support button is opened unchanged as the browser address.
Common.StartActivity(ba, phoneIntents.OpenBrowser(_sbtnsupport._xlbl.getText()));
return "";
}
public String  _sbtnterms_click() throws Exception{
// Same navigation as the privacy-policy handler, but to the terms page id.
b4xpages._showpageandremovepreviouspages(ba, pageids._terms);
return "";
}
public String  _sbtnwebsite_click() throws Exception{
// Opens the address composed in _b4xpage_created, so it relies on that method having run first.
Common.StartActivity(ba, phoneIntents.OpenBrowser(_sbtnwebsite._xlbl.getText()));
return "";
}
}
