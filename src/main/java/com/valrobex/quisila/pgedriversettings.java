/*
 * Backs a driver-settings page whose layout is loaded into the root view handed over when the page
 * is created. The page keeps two pieces of state: a flag set once the layout is loaded, and
 * whether the driver checkbox is ticked. Each license-plate text change is checked for
 * alphanumeric content and reverted if it fails. The save button is then re-enabled only while the
 * checkbox flag is true, and clicking save turns it off again.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class pgedriversettings extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one sub-name-to-method table, built by loadHtSubs when the
     * first instance initializes.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first initialize call on an instance creates its BA, so calling initialize
        // again reuses the existing context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.pgedriversettings");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Either branch runs _class_globals, which resets every view wrapper and both flags before
        // the page is used.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", pgedriversettings.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _pageview = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public com.valrobex.quisila.b4xfloattextfield _bedtlicenseplate = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper _chkisdriver = null;
public com.valrobex.quisila.swiftbutton _sbtnnext = null;
public com.valrobex.quisila.swiftbutton _sbtnsave = null;
/**
 * Mirrors the checkbox and decides whether a text change may re-enable the save button.
 */
public boolean _isdriver = false;
/**
 * Stays false until LoadLayout returns, so text-change events raised while the layout is filling
 * the fields are ignored.
 */
public boolean _isloaded = false;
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
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_pageview = _root1;
// The loaded flag is set only after this call, which keeps the text-change handler inert during
// loading.
_root1.LoadLayout("DriverSettings",ba);
_isloaded = true;
return "";
}
public String  _bedtlicenseplate_textchanged(String _old,String _new) throws Exception{
pgedriversettings parent = this;
// Events arriving before _b4xpage_created finishes return at once without checking the text or
// touching the save button.
if (!parent._isloaded) { 
return "";}
// Reject input that is not alphanumeric and restore the previous text
if (!com.valrobex.quisila.mdlsecurity._isalphanumeric(ba,_new)) { 
parent._bedtlicenseplate._settext(_old);
// Setting the old text moves the caret, so the underlying EditText is wrapped to place the caret
// after the restored text. For example, old "AB12" and new "AB1-" restore "AB12" with the caret at
// position 4.
final anywheresoftware.b4a.objects.EditTextWrapper _txt = new anywheresoftware.b4a.objects.EditTextWrapper();
_txt.setObject((android.widget.EditText)(parent._bedtlicenseplate._gettextfield().getObject()));
_txt.setSelectionStart(_old.length());
 };
// Runs for accepted and reverted input alike. Ticking the checkbox alone never re-enables save; a
// later text change is needed.
parent._sbtnsave._setenabled(parent._isdriver);
return "";
}
public String  _chkisdriver_checkedchange(boolean _checked) throws Exception{
pgedriversettings parent = this;
// Only records the state; the save button is left as it is until the next text change.
parent._isdriver = _checked;
return "";
}
public String  _class_globals() throws Exception{
pgedriversettings parent = this;
parent._pageview = new anywheresoftware.b4a.objects.B4XViewWrapper();
parent._xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
parent._bedtlicenseplate = new com.valrobex.quisila.b4xfloattextfield();
parent._chkisdriver = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
parent._sbtnnext = new com.valrobex.quisila.swiftbutton();
parent._sbtnsave = new com.valrobex.quisila.swiftbutton();
parent._isdriver = false;
parent._isloaded = false;
return "";
}
/**
 * Returns the instance itself rather than a status string.
 */
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
public String  _sbtnnext_click() throws Exception{
return "";
}
public String  _sbtnsave_click() throws Exception{
pgedriversettings parent = this;
// Keeps save disabled until the plate text changes again while the checkbox flag is true.
parent._sbtnsave._setenabled(false);
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// B4XPAGE_CREATED is the only sub dispatched directly here. Any other name returns the SubNotFound
// marker.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
}
