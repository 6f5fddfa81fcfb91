/*
 * Runs an upgrade page that sells the Pro subscription through the Android billing client and
 * records the Pro edition once a matching purchase is confirmed. B4XPAGE_CREATED loads the layout
 * and initializes the billing client with the event prefix "billing", so its callbacks reach the
 * _billing_* methods and the WaitFor calls. The upgrade click connects and queries existing
 * subscriptions. If the Pro SKU is already owned it records Pro directly; otherwise it launches
 * the billing flow, and new purchases arrive in _billing_purchasesupdated, which hands matching
 * ones to HandleAdsPurchase. Every resumable sub shares the parent's _billingclient, and
 * _initialize must run first because it creates ba and the field objects.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class pgeupgrade extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first instance fills it through loadHtSubs
     * and later instances reuse the same map.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // The null check builds the BA only once per instance, so calling _initialize again reuses
        // the existing ba and does not rebuild the sub table.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.pgeupgrade");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches run _class_globals, which creates the field objects; this must happen
        // before _initialize calls _subscriptionhelper._initialize.
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", com.valrobex.quisila.pgeupgrade.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _page = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * Created in _class_globals and initialized in _b4xpage_created; every resumable sub below reads
 * it through parent, so the page must be created before any billing call.
 */
public anywheresoftware.b4a.objects.BillingClientWrapper _billingclient = null;
/**
 * Only ever written, never read: it is set to False in _class_globals and again after a successful
 * consume.
 */
public boolean _adsconsumed = false;
public com.valrobex.quisila.swiftbutton _sbtnproupgrade = null;
public com.valrobex.quisila.clssubscriptionhelper _subscriptionhelper = null;
/**
 * Empty string passed both to the subscription helper's initialize and to its launch-billing-flow
 * call.
 */
public String _subscriptiontag = "";
public b4a.example.dateutils _dateutils = null;
public com.valrobex.quisila.main _main = null;
public com.valrobex.quisila.intenthelper _intenthelper = null;
public com.valrobex.quisila.starter _starter = null;
/**
 * Module references such as _product (SKU, billing key and edition values), _kvskeys (the settings
 * key), _mdlglobals (retry count and settings store) and _b4xpages (page refresh) are read through
 * parent in the resumable subs.
 */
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

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Stores the sender so the called sub can see which object raised the event.
BA.senderHolder.set(sender);
// Only B4XPAGE_CREATED is dispatched directly here; any other name returns SubNotFound, which
// leaves the lookup to the runtime.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
	return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
return BA.SubDelegator.SubNotFound;
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_page = _root1;
// Loads the "upgrade" layout into the page root. The billing client is then initialized with the
// prefix "billing", so its events are named billing_connected, billing_consumecompleted and so on,
// matching the WaitFor names below.
_page.LoadLayout("upgrade",ba);
_billingclient.Initialize(ba,"billing");
return "";
}
/**
 * Empty handlers. The results of these events are taken by the WaitFor calls in the resumable
 * subs, which wait on the same event names.
 */
public void  _billing_acknowledgecompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public void  _billing_connected(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
public void  _billing_consumecompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result) throws Exception{
}
/**
 * Receives purchase updates from the billing flow. When the result is not successful, the
 * purchases are ignored. Each purchase whose SKU exactly equals the Pro SKU goes to
 * HandleAdsPurchase; any other SKU is only logged. Unlike the upgrade click, the SKU is not
 * lowercased here.
 */
public String  _billing_purchasesupdated(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _br,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
int _i = 0;
if (_br.getIsSuccess()) { 
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
{
final int step3 = 1;
// The upper bound is inclusive: two purchases give a limit of 1, so _i takes 0 and 1. An empty
// list gives -1 and the loop body never runs.
final int limit3 = (int) (_purchases.getSize()-1);
for (_i = 0 ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
// Each list element is a platform Purchase object, wrapped in a new PurchaseWrapper so that getSku
// and the other wrapper accessors can be used.
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (com.android.billingclient.api.Purchase)(_purchases.Get(_i)));
if ((_p.getSku()).equals(_product._productsku_proedition)) { 
// Starts a separate state machine and does not wait for it; the loop moves on to the next purchase
// right away.
_handleadspurchase(_p);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("66684680","Unexpected product...",0);
 };
 }
};
 };
return "";
}
public void  _billing_purchasesquerycompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
}
public void  _billing_skuquerycompleted(anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result,anywheresoftware.b4a.objects.collections.List _skudetails) throws Exception{
}
public String  _btnreset_click() throws Exception{
// Returns as soon as ResetAds reaches its first wait; the reset finishes later, as billing events
// arrive.
_resetads();
return "";
}
/**
 * Recreates every field object and clears the flag and the tag; it runs from innerInitialize on
 * each initialization.
 */
public String  _class_globals() throws Exception{
_page = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_billingclient = new anywheresoftware.b4a.objects.BillingClientWrapper();
_adsconsumed = __c.False;
_sbtnproupgrade = new com.valrobex.quisila.swiftbutton();
_subscriptionhelper = new com.valrobex.quisila.clssubscriptionhelper();
_subscriptiontag = "";
return "";
}
public void  _consumeadsproduct(anywheresoftware.b4a.objects.collections.List _purchases) throws Exception{
// The state machine starts at state 0 and runs until its first wait on a billing event; this
// method returns at that point.
ResumableSub_ConsumeAdsProduct rsub = new ResumableSub_ConsumeAdsProduct(this,_purchases);
rsub.resume(ba, null);
}
/**
 * Walks the purchase list and consumes each purchase with the Pro SKU, one at a time, because each
 * consume is awaited before the index advances. Other SKUs are skipped.
 */
public static class ResumableSub_ConsumeAdsProduct extends BA.ResumableSub {
public ResumableSub_ConsumeAdsProduct(com.valrobex.quisila.pgeupgrade parent,anywheresoftware.b4a.objects.collections.List _purchases) {
this.parent = parent;
this._purchases = _purchases;
}
com.valrobex.quisila.pgeupgrade parent;
anywheresoftware.b4a.objects.collections.List _purchases;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
/**
 * The loop's list, length and index are fields rather than locals, so the loop position survives
 * the return at each WaitFor.
 */
BA.IterableList group1;
int groupLen1;
int index1;

@Override
public void resume(BA ba, Object[] result) throws Exception{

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
group1 = _purchases;
index1 = 0;
// The length is read once, so the loop covers exactly the items present when it started.
groupLen1 = group1.getSize();
this.state = 13;
if (true) break;

// Loop head: when an item remains it is wrapped and control goes to state 3; otherwise the state
// stays 12 and the machine ends.
case 13:
this.state = 12;
if (index1 < groupLen1) {
this.state = 3;
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (com.android.billingclient.api.Purchase)(group1.Get(index1)));}
if (true) break;

// Loop step: after each item, the index advances and control returns to the loop head.
case 14:
this.state = 13;
index1++;
if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 11;
if ((_p.getSku()).equals(parent._product._productsku_proedition)) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// The object returned by Consume is passed as the sender filter, so only the completion for this
// consume resumes the machine. State 15 is set before returning, so the resume continues with
// reading the result.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_consumecompleted", ba, this, (Object)(parent._billingclient.Consume(ba,_p.getPurchaseToken(),"")));
this.state = 15;
return;
case 15:
this.state = 7;
// The first event argument is the BillingResultWrapper for this consume.
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
;
if (true) break;

case 7:
this.state = 10;
// A failed consume is neither logged nor retried; the loop simply continues with the next
// purchase.
if (_result.getIsSuccess()) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("66881285","consumed",0);
parent._adsconsumed = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 10:
this.state = 11;
;
 if (true) break;

case 11:
this.state = 14;
;
if (true) break;

case 12:
this.state = -1;
;
if (true) break;
} 
       }
}
}
public void  _handleadspurchase(anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p) throws Exception{
// Returns once HandleAdsPurchase first waits or finishes; the acknowledgment and the recording of
// Pro may complete later.
ResumableSub_HandleAdsPurchase rsub = new ResumableSub_HandleAdsPurchase(this,_p);
rsub.resume(ba, null);
}
/**
 * Validates a single purchase, then records it. It returns silently when the purchase is not
 * completed, and logs and returns when the signature check fails. It acknowledges the purchase
 * only when that has not yet been done, then stores the Pro edition and refreshes the page.
 */
public static class ResumableSub_HandleAdsPurchase extends BA.ResumableSub {
public ResumableSub_HandleAdsPurchase(com.valrobex.quisila.pgeupgrade parent,anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p) {
this.parent = parent;
this._p = _p;
}
com.valrobex.quisila.pgeupgrade parent;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
//only completed purchases (state 1) are processed
this.state = 6;
if (_p.getPurchaseState()!=1) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
// Returning here ends processing of this purchase; nothing resumes the machine afterwards, so the
// edition is not recorded.
if (true) return ;

case 6:
this.state = 7;
;
if (true) break;

case 7:
//purchases must pass the signature check
this.state = 10;
// Verification uses the billing key held by _product. When it returns False, the purchase is
// logged as invalid and nothing is stored.
if (parent._billingclient.VerifyPurchase(_p,parent._product._billing_key)==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 9;
}if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("66750213","Invalid purchase",0);
if (true) return ;

case 10:
this.state = 13;
// Purchases that are already acknowledged skip the wait and go straight to recording the edition.
if (_p.getIsAcknowledged()==anywheresoftware.b4a.keywords.Common.False) { 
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
;
// The acknowledgment outcome is only logged; state 13 records Pro whether or not the
// acknowledgment succeeded.
anywheresoftware.b4a.keywords.Common.LogImpl("66750219","Acknowledged: "+BA.ObjectToString(_result.getIsSuccess()),0);
if (true) break;

case 13:
this.state = -1;
;
// The in-memory _retrycount and the value stored under _editionkey are both set to _edition_pro,
// so they agree before the page is refreshed to show the new edition.
parent._mdlglobals._retrycount = parent._product._edition_pro;
parent._mdlglobals._settingsstore._put(parent._kvskeys._editionkey,(Object)(parent._product._edition_pro));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("You've upgraded to the Pro edtion successfully!"),anywheresoftware.b4a.keywords.Common.True);
parent._b4xpages._refreshpage(ba,parent);
 if (true) break;
} 
       }
}
}
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
// innerInitialize must come first: it creates ba and the _subscriptionhelper object that the next
// line initializes.
innerInitialize(_ba);
_subscriptionhelper._initialize(ba,_subscriptiontag);
return "";
}
public void  _resetads() throws Exception{
// Starts the reset; the caller does not wait for the connection, the query or the consume.
ResumableSub_ResetAds rsub = new ResumableSub_ResetAds(this);
rsub.resume(ba, null);
}
/**
 * Connects if needed, queries the owned one-time ("inapp") purchases, and hands the list to
 * ConsumeAdsProduct. A failed connection or a failed query ends the machine with no message.
 */
public static class ResumableSub_ResetAds extends BA.ResumableSub {
public ResumableSub_ResetAds(com.valrobex.quisila.pgeupgrade parent) {
this.parent = parent;
}
com.valrobex.quisila.pgeupgrade parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _purchases = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// ConnectIfNeeded returns the object that the billing_connected event is matched against; state 9
// then reads result[0] as the connection result.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_connected", ba, this, (Object)(parent._billingclient.ConnectIfNeeded(ba)));
this.state = 9;
return;
case 9:
this.state = 1;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
;
if (true) break;

case 1:
this.state = 8;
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
// The purchases query event carries two arguments: the result, then the list of owned purchases.
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
;
if (true) break;

case 4:
this.state = 7;
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
// ConsumeAdsProduct is not awaited; this machine reaches state 8 and ends while the consumes are
// still in progress.
parent._consumeadsproduct(_purchases);
 if (true) break;

case 7:
this.state = 8;
;
 if (true) break;

case 8:
this.state = -1;
;
if (true) break;
}
}
}
}
public void  _restorepurchases() throws Exception{
// Restores Pro from one-time purchases that the user already owns; it returns at the first wait.
ResumableSub_RestorePurchases rsub = new ResumableSub_RestorePurchases(this);
rsub.resume(ba, null);
}
/**
 * Follows the same connect-then-query ("inapp") steps as ResetAds, but instead of consuming, it
 * passes each purchase with the Pro SKU to HandleAdsPurchase. That machine performs the state
 * check, the signature check and the acknowledgment before storing the edition.
 */
public static class ResumableSub_RestorePurchases extends BA.ResumableSub {
public ResumableSub_RestorePurchases(com.valrobex.quisila.pgeupgrade parent) {
this.parent = parent;
}
com.valrobex.quisila.pgeupgrade parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _purchases = null;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
BA.IterableList group6;
int groupLen6;
int index6;

@Override
public void resume(BA ba, Object[] result) throws Exception{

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
;
if (true) break;

case 1:
this.state = 18;
if (_result.getIsSuccess()) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", ba, this, (Object)(parent._billingclient.QueryPurchases(ba,"inapp")));
this.state = 20;
return;
case 20:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
;
anywheresoftware.b4a.keywords.Common.LogImpl("66488068","Query completed: "+BA.ObjectToString(_result.getIsSuccess()),0);
if (true) break;

case 4:
this.state = 17;
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 16;
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
// As in ConsumeAdsProduct, the list, length and index live in fields so the loop position survives
// any return.
group6 = _purchases;
index6 = 0;
groupLen6 = group6.getSize();
this.state = 21;
if (true) break;

case 21:
this.state = 16;
if (index6 < groupLen6) {
this.state = 9;
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (com.android.billingclient.api.Purchase)(group6.Get(index6)));}
if (true) break;

case 22:
this.state = 21;
index6++;
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 15;
if ((_p.getSku()).equals(parent._product._productsku_proedition)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 15;
// HandleAdsPurchase is started and not awaited, so the loop continues at once and several matching
// purchases can be in progress at the same time.
parent._handleadspurchase(_p);
 if (true) break;

case 15:
this.state = 22;
;
if (true) break;

case 16:
this.state = 17;
;
if (true) break;

case 17:
this.state = 18;
;
 if (true) break;

case 18:
this.state = -1;
;
if (true) break;
}
}
}
}
/**
 * Does nothing and returns an empty string.
 */
public String  _sbtnclose_click() throws Exception{
return "";
}
public void  _sbtnproupgrade_click() throws Exception{
// Starts the upgrade flow; the click handler returns at the first billing wait.
ResumableSub_sbtnProUpgrade_Click rsub = new ResumableSub_sbtnProUpgrade_Click(this);
rsub.resume(ba, null);
}
/**
 * Connects, then queries the owned subscriptions ("subs"). If a subscription with the Pro SKU is
 * found, it stores the Pro edition, shows a toast, refreshes the page and returns without starting
 * a purchase. Otherwise it queries the SKU details and launches the billing flow. When the
 * connection fails, a toast asks the user to try again.
 */
public static class ResumableSub_sbtnProUpgrade_Click extends BA.ResumableSub {
public ResumableSub_sbtnProUpgrade_Click(com.valrobex.quisila.pgeupgrade parent) {
this.parent = parent;
}
com.valrobex.quisila.pgeupgrade parent;
anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper _result = null;
anywheresoftware.b4a.objects.collections.List _purchases = null;
anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper _p = null;
Object _sf = null;
anywheresoftware.b4a.objects.collections.List _skudetails = null;
BA.IterableList group6;
int groupLen6;
int index6;

@Override
public void resume(BA ba, Object[] result) throws Exception{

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
;
if (true) break;

case 1:
this.state = 34;
if (_result.getIsSuccess()) { 
this.state = 3;
}else {
this.state = 33;
}if (true) break;

case 3:
this.state = 4;
// This query is for subscriptions, unlike the "inapp" queries in ResetAds and RestorePurchases.
anywheresoftware.b4a.keywords.Common.WaitFor("billing_purchasesquerycompleted", ba, this, (Object)(parent._billingclient.QueryPurchases(ba,"subs")));
this.state = 36;
return;
case 36:
this.state = 4;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_purchases = (anywheresoftware.b4a.objects.collections.List) result[1];
;
anywheresoftware.b4a.keywords.Common.LogImpl("66553608","Query completed: "+BA.ObjectToString(_result.getIsSuccess()),0);
if (true) break;

case 4:
this.state = 19;
if (_result.getIsSuccess()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 18;
_p = new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper();
group6 = _purchases;
index6 = 0;
groupLen6 = group6.getSize();
this.state = 37;
if (true) break;

case 37:
this.state = 18;
if (index6 < groupLen6) {
this.state = 9;
_p = (anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.PurchaseWrapper(), (com.android.billingclient.api.Purchase)(group6.Get(index6)));}
if (true) break;

case 38:
this.state = 37;
index6++;
if (true) break;

case 9:
this.state = 10;
// Every owned subscription SKU is logged in red before it is compared.
anywheresoftware.b4a.keywords.Common.LogImpl("66553611","p.Sku="+_p.getSku(),anywheresoftware.b4a.keywords.Common.Colors.Red);
if (true) break;

case 10:
this.state = 17;
// The SKU is lowercased before the comparison, so an owned SKU that differs only in letter case
// still matches, provided _productsku_proedition is itself lowercase.
if ((_p.getSku().toLowerCase()).equals(parent._product._productsku_proedition)) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
if (true) break;

case 13:
this.state = 16;
if (parent._mdlglobals._retrycount<parent._product._edition_pro) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent._mdlglobals._retrycount = parent._product._edition_pro;
parent._mdlglobals._settingsstore._put(parent._kvskeys._editionkey,(Object)(parent._mdlglobals._retrycount));
 if (true) break;

case 16:
this.state = 17;
;
// After the toast, the edition is stored in both _retrycount and the settings store, the page is
// refreshed, and the return ends the machine, so no billing flow is launched for a subscription
// that is already owned.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Our records show that you've purchased the subscription already."),anywheresoftware.b4a.keywords.Common.True);
parent._mdlglobals._retrycount = parent._product._edition_pro;
parent._mdlglobals._settingsstore._put(parent._kvskeys._editionkey,(Object)(parent._product._edition_pro));
parent._b4xpages._refreshpage(ba,parent);
if (true) return ;

case 17:
this.state = 38;
;
if (true) break;

case 18:
this.state = 19;
;
// Reached after the loop finds no owned Pro subscription. It requests details for the Pro SKU
// alone, as a one-element list, and the returned object _sf is the sender that the WaitFor is
// matched against.
_sf = parent._billingclient.QuerySkuDetails(ba,"subs",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{parent._product._productsku_proedition}));
anywheresoftware.b4a.keywords.Common.WaitFor("billing_skuquerycompleted", ba, this, _sf);
this.state = 39;
return;
case 39:
this.state = 20;
_result = (anywheresoftware.b4a.objects.BillingClientWrapper.BillingResultWrapper) result[0];
_skudetails = (anywheresoftware.b4a.objects.collections.List) result[1];
;
if (true) break;

case 20:
this.state = 31;
// Both a successful result and at least one detail entry are required; an empty list leads to the
// "not available" toast instead of launching the flow.
if ((_result.getIsSuccess() && _skudetails.getSize()>0)) { 
this.state = 22;
}else {
this.state = 30;
}if (true) break;

case 22:
this.state = 23;
// The first detail entry, a ProductDetails object, is wrapped as a SkuDetailsWrapper and passed to
// the helper along with the tag. The helper returns a BillingResultWrapper directly, without a
// wait.
_result = parent._subscriptionhelper._launchbillingflow_v5(parent._billingclient,(anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.BillingClientWrapper.SkuDetailsWrapper(), (com.android.billingclient.api.ProductDetails)(_skudetails.Get((int) (0)))),parent._subscriptiontag);
if (true) break;

case 23:
this.state = 28;
// On success the machine ends here. The purchase itself is reported later through
// _billing_purchasesupdated. A failed launch ends the machine without a message.
if (_result.getIsSuccess()) { 
this.state = 25;
}if (true) break;

case 25:
this.state = 28;
if (true) return ;

case 28:
this.state = 31;
;
 if (true) break;

case 30:
this.state = 31;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Unable to upgrade. the subscription not available.  Please try again"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 31:
this.state = 34;
;
 if (true) break;

case 33:
this.state = 34;
// Shown when the billing connection in state 0 is not successful.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Unable to upgrade. Please try again"),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 34:
this.state = -1;
;
if (true) break;
}
}
}
}
}
