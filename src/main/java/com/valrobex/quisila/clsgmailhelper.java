/*
 * Checks and reshapes email address strings: it takes the name before the '@', trims and
 * lower-cases an address, tests an address against a full address pattern, and tests that every
 * character is a letter, digit or dot. Each instance must go through _initialize first, which sets
 * up the BA runtime context, runs class globals and logs one sample validation. The checks log
 * their outcome and return plain strings or booleans, keeping no state between calls.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class clsgmailhelper extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub lookup table shared by all instances. The first instance to initialize fills it, and
     * later instances reuse it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The BA context is built only on the first call, so initializing again keeps the same
        // context.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.clsgmailhelper");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
            
        }
        // In shell mode class_globals is called by reflection. Otherwise it is raised as an event
        // through the BA context.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clsgmailhelper.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Module references, all left null here. Of these, the shown methods use only __c, for logging
  * and regex.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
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
public String  _getemailname(String _emailaddress) throws Exception{
int _gmailaddressdelimiter = 0;
_gmailaddressdelimiter = _emailaddress.indexOf("@");
if (_gmailaddressdelimiter<0) { 
__c.LogImpl("620185091","missing @ in the gmail address: "+__c.SmartStringFormatter("",(Object)(_emailaddress)),__c.Colors.Red);
if (true) return "";
 }else {
 // name part before the '@'
if (true) return _emailaddress.substring((int) (0),_gmailaddressdelimiter);
 };
return "";
}
// The address in lower case without surrounding spaces, the form it is sent in.
public String  _normalizeaddress(String _emailaddress) throws Exception{
if (true) return _emailaddress.trim().toLowerCase();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// Runs the validator once on a fixed sample address and logs the boolean, as a self-check when the
// helper is set up.
__c.LogImpl("620054017","Valid email format = "+BA.ObjectToString(_isvalidemail("Hewlett-Packard@HPforyou.hp.com")),0);
return "";
}
public boolean  _isvalidemail(String _emailaddress) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _m1 = null;
String _regval = "";
_m1 = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_regval = "";
_regval = "^(?i)[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])$";
_m1 = __c.Regex.Matcher(_regval,_emailaddress);
// A failed match logs a generic message that does not include the address.
if (_m1.Find()==__c.False) { 
__c.LogImpl("620119559","Oops, please double check your email address...",0);
if (true) return __c.False;
 }else {
// Because of the anchors, the logged match is always the whole input.
__c.LogImpl("620119556",_m1.getMatch(),0);
if (true) return __c.True;
 };
return false;
}
public boolean  _isallowedcharsonly(String _emailaddress) throws Exception{
int _counter = 0;
_counter = 0;
 // every character must be a letter, a digit or a dot
{
final int step3 = 1;
// For an empty string the limit is -1, so the loop body never runs and the method returns true.
final int limit3 = (int) (_emailaddress.length()-1);
_counter = (int) (0) ;
for (;(step3 > 0 && _counter <= limit3) || (step3 < 0 && _counter >= limit3) ;_counter = ((int)(0 + _counter + step3))  ) {
// Each character is taken as a one-character substring and looked up in the allowed set. "ab.1"
// passes, while "a_b" returns false at index 1.
if ("1234567890abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ.".indexOf(_emailaddress.substring(_counter,(int) (_counter+1)))<0) { 
if (true) return __c.False;
 }
 }
};
return __c.True;
}
public String  _class_globals() throws Exception{
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Records the sender, then reports every name as not found, so no sub of this class is dispatched
// through this path.
return BA.SubDelegator.SubNotFound;
}
}
