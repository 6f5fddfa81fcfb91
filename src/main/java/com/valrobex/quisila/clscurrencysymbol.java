/*
 * Formats an amount as a currency string for a given language and country code, and looks up the
 * currency symbol for such a pair. Each public wrapper method passes its arguments by name through
 * _scriptobject.RunMethod to the Java methods at the end of the class, then converts the result to
 * a String. _initialize must run before any wrapper: it builds the BA context, runs
 * _class_globals, and only then binds _scriptobject to this instance. Apart from framework fields,
 * _scriptobject is the only state the methods share.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4j.object.JavaObject;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class clscurrencysymbol extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is filled from this class once, on the first initialize, and every later
     * instance reuses the same map.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
      // Skips building a second BA context if initialize is called again on the same instance.
      if (ba == null) {
        ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.clscurrencysymbol");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
        
      }
      // Either branch runs _class_globals, which resets _scriptobject to a bare JavaObject;
      // _initialize rebinds it to this instance only after this returns.
      if (BA.isShellModeRuntimeCheck(ba)) 
        this.getClass().getMethod("_class_globals", com.valrobex.quisila.clscurrencysymbol.class).invoke(this, new Object[] {null});
      else
          ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4j.object.JavaObject _scriptobject = null;
public b4a.example.dateutils _dateutils = null;
public com.valrobex.quisila.main _main = null;
public com.valrobex.quisila.intenthelper _viewhelper = null;
public com.valrobex.quisila.starter _starterpage = null;
public com.valrobex.quisila.product _productitem = null;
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
public b4a.example.b4xcollections _b4xcollections = null;
public b4a.example.b4xpages _b4xpages = null;
public b4a.example.xuiviewsutils _xuiviewsutils = null;
public b4j.example.httputils2service _httputils2service = null;
public String  _class_globals() throws Exception{
_scriptobject = new anywheresoftware.b4j.object.JavaObject();
return "";
}
/**
 * The double is boxed to a Double, which matches the Double parameter of displayCurrency that
 * RunMethod has to find by name.
 */
public String  _formatcurrency(double _localdouble,String _language,String _country) throws Exception{
return BA.ObjectToString(_scriptobject.RunMethod("displayCurrency",new Object[]{(Object)(_localdouble),(Object)(_language),(Object)(_country)}));
}
public String  _callfirstmethod() throws Exception{
// Passing Null as the argument array calls FirstMethod with no arguments.
return BA.ObjectToString(_scriptobject.RunMethod("FirstMethod",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
public String  _getsymbol(String _language,String _country) throws Exception{
return BA.ObjectToString(_scriptobject.RunMethod("getCurrencySymbol",new Object[]{(Object)(_language),(Object)(_country)}));
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
 // scriptObject wraps this instance, so RunMethod reaches the Java helpers below
_scriptobject = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), this);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Stores the sender and then answers SubNotFound for every sub name, so this delegator never
// handles a sub itself.
return BA.SubDelegator.SubNotFound;
}

public static String displayCurrency(Double localDouble, String language, String country) {
    // Locale.Builder throws IllformedLocaleException when language or region is not well-formed;
    // an empty string leaves that part of the locale unset.
    Locale locale = new Locale.Builder().setLanguage(language).setRegion(country).build();
    Currency.getInstance(locale);
    NumberFormat currencyInstance = NumberFormat.getCurrencyInstance(locale);
    System.out.println("Language : [" + locale.getLanguage() + "] Country : [" + locale.getCountry() + "]");
    // NumberFormat applies both the locale's currency and its number style, so 1234.5 with "en"
    // and "US" gives "$1,234.50".
    return currencyInstance.format(localDouble);
}

public static String getCurrencySymbol(String language, String country) {
    // getSymbol() with no argument localizes the symbol for the JVM default locale, not for the
    // locale built here, so the same currency can show as "$" or "US$". Currency.getInstance
    // throws IllegalArgumentException when the region has no ISO 3166 currency, for example when
    // country is empty.
    return Currency.getInstance(new Locale.Builder().setLanguage(language).setRegion(country).build()).getSymbol();
}

/**
 * An instance method, reachable through RunMethod only because _scriptobject wraps this object.
 */
public String FirstMethod() {
    return "Hello World!";
}
}
