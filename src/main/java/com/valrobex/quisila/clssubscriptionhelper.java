/*
 * Drives in-app billing for a single product through the Android billing library: it connects,
 * queries owned purchases, launches the purchase flow, verifies and acknowledges purchases, and
 * consumes them. The entry points _proupgrade, _restorepurchases, _resetads and
 * checkSubscriptionState each start a resumable state machine. Each one suspends on WaitFor until
 * the "billing_*" event raised by _billingclient arrives. The outcome is kept in
 * _mdlglobals._retrycount and written to _mdlglobals._settingsstore under _kvskeys._editionkey.
 * _initialize must run before any other call, because it creates ba and initializes _billingclient
 * with the "billing" event prefix that all these waits depend on.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.BillingClientWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

/**
 * Implements SubDelegator, but callSub always answers SubNotFound, so no sub is dispatched through
 * it.
 */
public class clssubscriptionhelper extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first instance fills it with loadHtSubs and
     * later instances reuse that table when they build their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates ba only on the first call while it is still null. Every call then reruns
     * class_globals, which replaces _billingclient and resets _adsdisabled and _editionkey.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.clssubscriptionhelper");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked directly by reflection; otherwise it is raised
        // as the "class_globals" event through ba.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", clssubscriptionhelper.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Replaced with a new, uninitialized wrapper each time _class_globals runs. _initialize then calls
 * Initialize with prefix "billing", which is why its events are named billing_connected,
 * billing_purchasesquerycompleted and so on.
 */
public anywheresoftware.b4a.objects.BillingClientWrapper _billingclient = null;
/**
 * Reset to false by _class_globals and set false again after a successful consume; no shown code
 * sets it to true.
 */
public boolean _adsdisabled = false;
/**
 * Starts as "proedition", is overwritten by the _initialize argument, and is later passed as the
 * offer token when ProUpgrade launches the billing flow.
 */
public String _editionkey = "";
/**
 * References to the app's other modules; of these, the code below reads only _product, _mdlglobals
 * and _kvskeys.
 */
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
public b4a.example.b4xcollections _b4xcollections = null;
public b4a.example.b4xpages _b4xpages = null;
public b4a.example.xuiviewsutils _xuiviewsutils = null;
public com.valrobex.quisila.httputils2service _httputils2service = null;
/**
 * Runs from innerInitialize on every _initialize. Any code that has to see the client initialized
 * must therefore call Initialize after this runs.
 */
public String  _class_globals() throws Exception{
_billingclient = new anywheresoftware.b4a.objects.BillingClientWrapper();
_adsdisabled = false;
_editionkey = "proedition";
return "";
}
/**
 * These handlers are empty because the billing events are consumed by WaitFor calls with the same
 * names in the resumable subs below.
 */
public void  _billing_acknowledgecompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _billingresult) throws Exception{
}
public void  _billing_connected(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _billingresult) throws Exception{
}
public void  _billing_consumecompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
/**
 * Shows a toast and logs the success flag and the entry count, then logs every key and value only
 * when success is true. The size is read before the success check, so _purchases must be non-null
 * even when the call failed.
 */
public String  _billing_ownedproducts(boolean _success,anywheresoftware.b4a.objects.collections.Map _purchases) throws Exception{
__c.ToastMessageShow(BA.ObjectToCharSequence("billing_OwnedProducts"),__c.True);
__c.LogImpl("624641538","billing_OwnedProducts Success = "+BA.ObjectToString(_success),0);
__c.LogImpl("624641539","purchases size = "+BA.NumberToString(_purchases.getSize()),0);
if (_success) { 
{
final int step6 = 1;
final int limit6 = (int) (_purchases.getSize()-1);
// With a step of 1 the condition reduces to i <= size - 1. A map of 2 entries visits i = 0 and 1,
// and an empty map gives a limit of -1, so nothing is logged.
for (int i = (int) (0) ; (step6 > 0 && i <= limit6) || (step6 < 0 && i >= limit6); i = ((int)(0 + i + step6)) ) {
__c.LogImpl("624641542",BA.ObjectToString(_purchases.GetKeyAt(i)),0);
__c.LogImpl("624641543",BA.ObjectToString(_purchases.GetValueAt(i)),0);
 }
};
 };
return "";
}
public void  _billing_purchasesquerycompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _billingresult,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
}
public void  _billing_skuquerycompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _billingresult,anywheresoftware.b4a.objects.collections.List _skudetails) throws Exception{
}
/**
 * Only a successful result is processed. Each purchase whose SKU exactly equals
 * _product._productsku_proedition goes to _handleadspurchase, and any other purchase is only
 * logged.
 */
public String  _billing_purchasesupdated(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _billingresult,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
if (_billingresult.getIsSuccess()) { 
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
{
final int step4 = 1;
final int limit4 = (int) (_purchases.getSize()-1);
for (int i = (int) (0) ; (step4 > 0 && i <= limit4) || (step4 < 0 && i >= limit4); i = ((int)(0 + i + step4)) ) {
// Wraps each raw Purchase from the list; the wrapper created before the loop is discarded on the
// first pass.
_p = (BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.PurchaseWrapper(), (Purchase) _purchases.Get(i));
// This is an exact, case-sensitive comparison, while CheckSubscriptionState and ProUpgrade compare
// a lowercased SKU.
if (_p.getSku().equals(_product._productsku_proedition)) { 
// The returned wrapper is not awaited, so several matching purchases in one update start
// overlapping HandleAdsPurchase runs.
_handleadspurchase(_p);
 }else {
__c.LogImpl("624248328","Unexpected product...",0);
 };
 }
};
 };
return "";
}
/**
 * Starts ResetAds and returns "" at once; the reset finishes later, after this method has
 * returned.
 */
public String  _resetadsandreturn() throws Exception{
_resetads();
return "";
}
/**
 * Fire-and-forget: the consume loop runs asynchronously and the caller gets no result.
 */
public void  _consumeadsproduct(anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
new ResumableSub_ConsumeAdsProduct(this,_purchases).resume(ba, null);
}
/**
 * Returns a ResumableSubWrapper so a caller can wait for the outcome. The outcome is True when the
 * purchase is not in the purchased state or was processed, and False when signature verification
 * fails.
 */
public Common.ResumableSubWrapper  _handleadspurchase(anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p) throws Exception{
ResumableSub_HandleAdsPurchase __ref = new ResumableSub_HandleAdsPurchase(this,_p);
__ref.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), __ref);
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _editkey) throws Exception{
// Must come before Initialize: innerInitialize reruns _class_globals, which would otherwise
// replace an already initialized client with a fresh one.
innerInitialize(_ba);
_editionkey = _editkey;
// Binds the client to ba with prefix "billing", so its events reach the WaitFor calls in the
// resumable subs.
_billingclient.Initialize(ba,"billing");
return "";
}
// Builds BillingFlowParams through reflection so that ProductDetails and an offer token can be passed to launchBillingFlow.
public anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper  _launchbillingflow_v5(anywheresoftware.b4a.objects.BillingClientWrapper _client,anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper _details,String _offertoken) throws Exception{
JavaObject _context = null;
JavaObject _ref = null;
JavaObject _builder = null;
anywheresoftware.b4a.objects.collections.List _productdetailsparams = null;
JavaObject _ref_build = null;
// The context object is passed as the first argument of launchBillingFlow below.
_context = new JavaObject();
_context.InitializeContext(ba);
_ref = new JavaObject();
// Creates a ProductDetailsParams builder from its static newBuilder through reflection; Null makes
// RunMethod call a method with no arguments.
_builder = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _ref.InitializeStatic("com.android.billingclient.api.BillingFlowParams.ProductDetailsParams").RunMethod("newBuilder",(Object[])(__c.Null)));
// The raw object inside the wrapper is passed on. ProUpgrade fills this wrapper with a
// ProductDetails, so setProductDetails receives that type.
_builder.RunMethod("setProductDetails",new Object[]{_details.getObject()});
_builder.RunMethod("setOfferToken",new Object[]{_offertoken});
_productdetailsparams = new anywheresoftware.b4a.objects.collections.List();
// The billing flow takes a list of product parameters; here it always holds exactly one built
// entry.
_productdetailsparams = __c.ArrayToList(new Object[]{_builder.RunMethod("build",(Object[])(__c.Null))});
_ref = new JavaObject();
_ref_build = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _ref.InitializeStatic("com.android.billingclient.api.BillingFlowParams").RunMethod("newBuilder",(Object[])(__c.Null)));
_ref_build.RunMethod("setProductDetailsParamsList",new Object[]{_productdetailsparams.getObject()});
// Reads the wrapper's field "client" to reach the underlying billing client and call
// launchBillingFlow on it directly. The returned BillingResult only reports whether the flow
// started; the purchase outcome comes later through the purchases-updated callback.
return (BillingClientWrapper.BillingResultWrapper) AbsObjectWrapper.ConvertToWrapper(new BillingClientWrapper.BillingResultWrapper(),
        (BillingResult) ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _client)).GetFieldJO("client").RunMethod("launchBillingFlow",
        new Object[]{_context.getObject(), _ref_build.RunMethod("build",(Object[])(__c.Null))}));
}
/**
 * Fire-and-forget: errors and success are reported to the user through toasts inside
 * ResumableSub_ProUpgrade.
 */
public void  _proupgrade() throws Exception{
new ResumableSub_ProUpgrade(this).resume(ba, null);
}
/**
 * Starts the connect-query-consume chain without waiting for it.
 */
public void  _resetads() throws Exception{
new ResumableSub_ResetAds(this).resume(ba, null);
}
/**
 * Starts the restore chain; matching purchases are handed to _handleadspurchase one by one as they
 * are found.
 */
public void  _restorepurchases() throws Exception{
new ResumableSub_RestorePurchases(this).resume(ba, null);
}
/**
 * The awaited result is False when the connection fails; otherwise it is the current value of
 * _mdlglobals._retrycount after any update.
 */
public Common.ResumableSubWrapper  checkSubscriptionState() throws Exception{
ResumableSub_CheckSubscriptionState __ref = new ResumableSub_CheckSubscriptionState(this);
__ref.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), __ref);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender before reporting that no sub is handled here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * Consumes every purchase in the given list whose SKU exactly matches the product SKU, waiting for
 * each consume before moving to the next purchase.
 */
public static class ResumableSub_ConsumeAdsProduct extends anywheresoftware.b4a.BA.ResumableSub {
public ResumableSub_ConsumeAdsProduct(com.valrobex.quisila.clssubscriptionhelper parent, anywheresoftware.b4a.objects.collections.List _purchases) {
this.parent = parent;
this._purchases = _purchases;
}
com.valrobex.quisila.clssubscriptionhelper parent;
anywheresoftware.b4a.objects.collections.List _purchases;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
/**
 * The list, index and length are kept as fields so the loop position survives across the
 * suspension inside WaitFor.
 */
BA.IterableList group1;
int index1;
int groupLen1;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Each pass runs the case for the current state. A break loops again with the new state, a
    // return suspends until WaitFor resumes with result, and state -1 ends the run.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 12;
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
this.group1 = _purchases;
this.index1 = 0;
// The length is read once, so a list that changes during the loop is not re-measured.
this.groupLen1 = group1.getSize();
this.state = 13;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 11;
// A non-matching SKU leaves state at 11, which advances the index without any consume.
if (_p.getSku().equals(parent._product._productsku_proedition)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The object returned by Consume is the sender filter, so the sub resumes at state 15 only for
// this request's completion event.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_consumecompleted", ba, this, (Object)(parent._billingclient.Consume(ba,_p.getPurchaseToken(),"")));
this.state = 15;
return;
case 15:
this.state = 7;
// result[0] is the BillingResultWrapper carried by billing_consumecompleted.
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 7:
this.state = 10;
if (_result.getIsSuccess()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent.__c.LogImpl("624444933","consumed",0);
// A failed consume leaves _adsdisabled unchanged and still continues with the next purchase.
parent._adsdisabled = parent.__c.False;
 if (true) break;

case 10:
this.state = 11;
 if (true) break;

case 11:
this.state = 14;
 if (true) break;

case 12:
this.state = -1;
if (true) break;

case 13:
this.state = 12;
// The loop exits once index1 reaches groupLen1; an empty list goes straight to state 12 and ends.
if (index1 < groupLen1) {
this.state = 3;
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (Purchase) group1.Get(index1));}
if (true) break;

case 14:
this.state = 13;
index1++ ;
if (true) break;
}
}
}
}
/**
 * Connects and queries "subs" purchases. The first purchase whose lowercased SKU matches sets
 * _retrycount to _edition_pro if it is purchased, or to _edition_basic otherwise. That value is
 * then stored and returned.
 */
public static class ResumableSub_CheckSubscriptionState extends anywheresoftware.b4a.BA.ResumableSub {
public ResumableSub_CheckSubscriptionState(com.valrobex.quisila.clssubscriptionhelper parent) {
this.parent = parent;
}
com.valrobex.quisila.clssubscriptionhelper parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _purchases = null;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
BA.IterableList group8;
int index8;
int groupLen8;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
// If the client is already connected, ConnectIfNeeded still yields the object that
// billing_connected is matched against, and the sub resumes at state 23.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", ba, this, (Object)(parent._billingclient.ConnectIfNeeded(ba)));
this.state = 23;
return;
case 23:
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 1:
this.state = 4;
// On a failed connection the sub returns False through state 3, and neither settings nor
// _retrycount are touched.
if (_result.getIsSuccess()==parent.__c.False) { 
this.state = 3;
;}
if (true) break;

case 3:
this.state = 4;
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 4:
this.state = 5;
// Only subscription purchases are queried here, while ResetAds and RestorePurchases query "inapp".
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", ba, this, (Object)(parent._billingclient.QueryPurchases(ba,"subs")));
this.state = 24;
return;
case 24:
this.state = 5;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
parent.__c.LogImpl("624510474","Query completed: "+BA.ObjectToString(_result.getIsSuccess()),0);
if (true) break;

case 5:
this.state = 22;
// A failed query jumps to state 22, so the existing _retrycount is returned without being stored
// again.
if (_result.getIsSuccess()) { 
this.state = 7;
}if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = 21;
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
this.group8 = _purchases;
this.index8 = 0;
this.groupLen8 = group8.getSize();
this.state = 25;
if (true) break;

case 10:
this.state = 11;
parent.__c.LogImpl("624510477","p.Sku="+_p.getSku(),parent.__c.Colors.Red);
if (true) break;

case 11:
this.state = 20;
// Lowercasing only the purchase SKU means the match still requires _productsku_proedition itself
// to be lowercase.
if (_p.getSku().toLowerCase().equals(parent._product._productsku_proedition)) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
if (true) break;

case 14:
this.state = 19;
// Any purchase state other than purchased counts as basic. For example, a matching purchase in the
// pending state sets _retrycount to _edition_basic.
if (_p.getPurchaseState()==_p.PURCHASE_STATE_PURCHASED) { 
this.state = 16;
}else {
this.state = 18;
}if (true) break;

case 16:
this.state = 19;
parent._mdlglobals._retrycount = parent._product._edition_pro;
 if (true) break;

case 18:
this.state = 19;
parent._mdlglobals._retrycount = parent._product._edition_basic;
 if (true) break;

case 19:
this.state = 20;
// leaves the loop after the first matching purchase
this.state = 21;
 if (true) break;

case 20:
this.state = 26;
 if (true) break;

case 21:
this.state = 22;
// Reached after the loop whether or not any purchase matched. With an empty list, the unchanged
// _retrycount is written back under _kvskeys._editionkey.
parent._mdlglobals._settingsstore._put(parent._kvskeys._editionkey,parent._mdlglobals._retrycount);
 if (true) break;

case 22:
this.state = -1;
// For example, purchases [other, proedition purchased]: the first is logged and skipped, the
// second sets _edition_pro, which is stored and returned.
parent.__c.ReturnFromResumableSub(this,parent._mdlglobals._retrycount);
return;

case 25:
this.state = 21;
if (index8 < groupLen8) {
this.state = 10;
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (Purchase) group8.Get(index8));}
if (true) break;

case 26:
this.state = 25;
index8++ ;
if (true) break;
}
}
}
}
/**
 * Completes one purchase: it skips purchases that are not in the purchased state, rejects any that
 * fail signature verification, and acknowledges if needed. It then records the pro level and
 * informs the user.
 */
public static class ResumableSub_HandleAdsPurchase extends anywheresoftware.b4a.BA.ResumableSub {
public ResumableSub_HandleAdsPurchase(com.valrobex.quisila.clssubscriptionhelper parent, anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p) {
this.parent = parent;
this._p = _p;
}
com.valrobex.quisila.clssubscriptionhelper parent;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
{
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this,null);return;}
case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 6;
// A purchase that is not in the purchased state (for example, pending) returns True early with no
// state change.
if (_p.getPurchaseState()!=_p.PURCHASE_STATE_PURCHASED) { 
this.state = 3;
;}if (true) break;

case 3:
this.state = 6;
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// Verification uses _product._billing_key; a mismatch logs and returns False before any
// acknowledgement or setting change.
if (parent._billingclient.VerifyPurchase(_p,parent._product._billing_key)==parent.__c.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
parent.__c.LogImpl("624313861","Invalid purchase",0);
parent.__c.ReturnFromResumableSub(this,parent.__c.False);
return;

case 10:
this.state = 13;
// An already acknowledged purchase skips the wait and goes straight to recording the level.
if (_p.getIsAcknowledged()==parent.__c.False) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_acknowledgecompleted", ba, this, (Object)(parent._billingclient.AcknowledgePurchase(ba,_p.getPurchaseToken(),"")));
this.state = 14;
return;
case 14:
this.state = 13;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
// Only the acknowledgement result is logged; whatever it reports, the flow continues to state 13.
parent.__c.LogImpl("624313867","Acknowledged: "+BA.ObjectToString(_result.getIsSuccess()),0);
 if (true) break;

case 13:
this.state = -1;
// The in-memory _retrycount and the stored setting are both set to _edition_pro, so later reads
// agree without another query.
parent._mdlglobals._retrycount = parent._product._edition_pro;
parent._mdlglobals._settingsstore._put(parent._kvskeys._editionkey,parent._product._edition_pro);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("You've upgraded to the Pro edtion successfully!"),parent.__c.False);
parent.__c.ReturnFromResumableSub(this,parent.__c.True);
return;
}
}
}
}
/**
 * Connects and looks for an owned "subs" purchase of the product. If one is found, it raises the
 * stored level and tells the user; otherwise it queries the product details and launches the
 * purchase flow.
 */
public static class ResumableSub_ProUpgrade extends anywheresoftware.b4a.BA.ResumableSub {
public ResumableSub_ProUpgrade(com.valrobex.quisila.clssubscriptionhelper parent) {
this.parent = parent;
}
com.valrobex.quisila.clssubscriptionhelper parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _purchases = null;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
Object _sf = null;
anywheresoftware.b4a.objects.collections.List _skudetails = null;
BA.IterableList group6;
int index6;
int groupLen6;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", ba, this, (Object)(parent._billingclient.ConnectIfNeeded(ba)));
this.state = 35;
return;
case 35:
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 1:
this.state = 34;
// A connection failure skips to state 33, which shows the generic "Unable to upgrade" toast.
if (_result.getIsSuccess()) { 
this.state = 3;
}else {
this.state = 33;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", ba, this, (Object)(parent._billingclient.QueryPurchases(ba,"subs")));
this.state = 36;
return;
case 36:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
parent.__c.LogImpl("624117256","Query completed: "+BA.ObjectToString(_result.getIsSuccess()),0);
if (true) break;

case 4:
this.state = 19;
// When the purchase query fails, the owned-purchase loop is skipped and the flow goes directly to
// the product-details query.
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 18;
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
this.group6 = _purchases;
this.index6 = 0;
this.groupLen6 = group6.getSize();
this.state = 37;
if (true) break;

case 9:
this.state = 10;
parent.__c.LogImpl("624117259","p.Sku="+_p.getSku(),parent.__c.Colors.Red);
if (true) break;

case 10:
this.state = 17;
if (_p.getSku().toLowerCase().equals(parent._product._productsku_proedition)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 16;
// The level is only raised, never lowered. For example, a stored _edition_pro stays as it is, and
// no settings write happens.
if (parent._mdlglobals._retrycount<parent._product._edition_pro) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent._mdlglobals._retrycount = parent._product._edition_pro;
parent._mdlglobals._settingsstore._put(parent._kvskeys._editionkey,parent._mdlglobals._retrycount);
 if (true) break;

case 16:
this.state = 17;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Our records show that you've purchased the subscription already."),parent.__c.True);
// This return suspends with no pending WaitFor, so nothing resumes the sub and the purchase flow
// is never launched for an owner.
return;

case 17:
this.state = 38;
 if (true) break;

case 18:
this.state = 19;
if (true) break;

case 19:
this.state = 20;
// Queries details for the single product SKU; the returned object is kept in _sf so WaitFor can
// match the billing_skuquerycompleted event to this request.
_sf = parent._billingclient.QuerySkuDetails(ba,"subs",parent.__c.ArrayToList(new Object[]{(Object)(parent._product._productsku_proedition)}));
anywheresoftware.b4a.keywords.Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
this.state = 39;
return;
case 39:
this.state = 20;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_skudetails = (anywheresoftware.b4a.objects.collections.List) result[1];
if (true) break;

case 20:
this.state = 31;
// Both a success flag and at least one entry are required; an empty details list counts as
// unavailable and shows the toast at state 30.
if (_result.getIsSuccess() && _skudetails.getSize()>0) { 
this.state = 22;
}else {
this.state = 30;
}if (true) break;

case 22:
this.state = 23;
// Only the first details entry is used. The raw ProductDetails is carried in a SkuDetailsWrapper
// so that _launchbillingflow_v5 can unwrap it with getObject.
_result = parent._launchbillingflow_v5(parent._billingclient,(anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper(), (ProductDetails) _skudetails.Get((int) (0))),parent._editionkey);
if (true) break;

case 23:
this.state = 28;
// A successful launch ends the sub here; a failed launch falls through states 28, 31 and 34 and
// ends without any toast.
if (_result.getIsSuccess()) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 28;
return;

case 28:
this.state = 31;
 if (true) break;

case 30:
this.state = 31;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Unable to upgrade. the subscription not available.  Please try again"),parent.__c.True);
 if (true) break;

case 31:
this.state = 34;
 if (true) break;

case 33:
this.state = 34;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Unable to upgrade. Please try again"),parent.__c.True);
 if (true) break;

case 34:
this.state = -1;
if (true) break;

case 37:
this.state = 18;
if (index6 < groupLen6) {
this.state = 9;
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (Purchase) group6.Get(index6));}
if (true) break;

case 38:
this.state = 37;
index6++ ;
if (true) break;
}
}
}
}
/**
 * Connects, queries "inapp" purchases, and passes the whole list to _consumeadsproduct, which
 * filters it by SKU.
 */
public static class ResumableSub_ResetAds extends anywheresoftware.b4a.BA.ResumableSub {
public ResumableSub_ResetAds(com.valrobex.quisila.clssubscriptionhelper parent) {
this.parent = parent;
}
com.valrobex.quisila.clssubscriptionhelper parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _purchases = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", ba, this, (Object)(parent._billingclient.ConnectIfNeeded(ba)));
this.state = 9;
return;
case 9:
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 1:
this.state = 8;
// A failed connection ends the run silently through state 8.
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", ba, this, (Object)(parent._billingclient.QueryPurchases(ba,"inapp")));
this.state = 10;
return;
case 10:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
if (true) break;

case 4:
this.state = 7;
if (_result.getIsSuccess()) { 
this.state = 6;
;}if (true) break;

case 6:
this.state = 7;
// The consume chain is started but not awaited, so this sub finishes before any consume completes.
parent._consumeadsproduct(_purchases);
 if (true) break;

case 7:
this.state = 8;
if (true) break;

case 8:
this.state = -1;
if (true) break;
}
}
}
}
/**
 * Connects, queries "inapp" purchases and logs the query result. It then passes each purchase
 * whose SKU exactly matches the product SKU to _handleadspurchase.
 */
public static class ResumableSub_RestorePurchases extends anywheresoftware.b4a.BA.ResumableSub {
public ResumableSub_RestorePurchases(com.valrobex.quisila.clssubscriptionhelper parent) {
this.parent = parent;
}
com.valrobex.quisila.clssubscriptionhelper parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _purchases = null;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
BA.IterableList group6;
int index6;
int groupLen6;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", ba, this, (Object)(parent._billingclient.ConnectIfNeeded(ba)));
this.state = 19;
return;
case 19:
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
if (true) break;

case 1:
this.state = 18;
if (_result.getIsSuccess()) { 
this.state = 3;
;}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", ba, this, (Object)(parent._billingclient.QueryPurchases(ba,"inapp")));
this.state = 20;
return;
case 20:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
parent.__c.LogImpl("624051716","Query completed: "+BA.ObjectToString(_result.getIsSuccess()),0);
if (true) break;

case 4:
this.state = 17;
// A failed query skips the loop and ends quietly with no toast.
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 16;
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
this.group6 = _purchases;
this.index6 = 0;
this.groupLen6 = group6.getSize();
this.state = 21;
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
// Unlike the subscription checks, this comparison does not lowercase the SKU.
if (_p.getSku().equals(parent._product._productsku_proedition)) { 
this.state = 12;
;}if (true) break;

case 12:
this.state = 15;
// Not awaited: each matching purchase starts its own HandleAdsPurchase run, and the loop moves on
// at once.
parent._handleadspurchase(_p);
 if (true) break;

case 15:
this.state = 22;
 if (true) break;

case 16:
this.state = 17;
if (true) break;

case 17:
this.state = 18;
if (true) break;

case 18:
this.state = -1;
if (true) break;

case 21:
this.state = 16;
if (index6 < groupLen6) {
this.state = 9;
// Each list element is a raw Purchase, which is rewrapped so that SKU and token accessors are
// available.
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (Purchase) group6.Get(index6));}
if (true) break;

case 22:
this.state = 21;
index6++ ;
if (true) break;
}
}
}
}
}
