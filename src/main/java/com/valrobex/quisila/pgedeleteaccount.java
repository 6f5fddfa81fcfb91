/*
 * Lets the signed-in user delete their account through requests to deleteAccount.php. On the first
 * appear, or whenever a reload is flagged, the page asks the server for three counts for
 * mdlglobals user_id, one after another: orders as a user, orders as a driver, and pending bids.
 * It shows text describing any non-zero counts, makes the Delete button visible only when their
 * sum is zero, and hides it otherwise. Clicking Delete posts the delete action; a result of 1 or
 * more wipes the local settings store and returns to the main page. The four network coroutines
 * share one pattern: build an action and user_id map, post it, wait for "complete", then hand back
 * the integer result. The load flow and the delete flow share _statusbuilder.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pgedeleteaccount
    extends B4AClass.ImplB4AClass
    implements BA.SubDelegator{

    /**
     * Sub lookup table shared by every instance of this page; the first instance to initialize
     * fills it and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates this instance's BA only once, so repeated calls keep the same context; class globals
     * are reset on every call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.pgedeleteaccount");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }

        // In shell mode the globals sub is reached through reflection; otherwise it is raised as
        // an event through the BA.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", pgedeleteaccount.class).invoke(this, new Object[] {null});
        }
        else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

        public Common __c = null;
        public B4XViewWrapper _mbase = null;
        public B4XViewWrapper.XUI _xui = null;
        /**
         * Rich-text builder that the status text and the deletion message both reuse; each flow
         * reinitializes it before appending.
         */
        public CSBuilder _statusbuilder = null;
        /**
         * Wrapper from the most recent post; each network coroutine overwrites it before waiting
         * on it.
         */
        public Common.ResumableSubWrapper _resumable = null;
        public boolean _pagevisible = false;
        public b4xdialog _deletedialog = null;
        /**
         * Starts true in class_globals, so the first appear loads the counts.
         */
        public boolean _needsload = false;
        /**
         * Starts false; setting either flag makes the next appear reload the counts.
         */
        public boolean _needsreload = false;
        public LabelWrapper _lblaccountstatus = null;
        public swiftbutton _sbtndelete = null;
        public LabelWrapper _lblreminder = null;
        public clsiconhelper _iconhelper = null;
        public b4xloadingindicator _b4xloadingindicator1 = null;
        public dateutils _dateutils = null;
        public main _mainmodule = null;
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
        public b4xcollections _b4xcollections = null;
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
        public b4xpages _b4xpages = null;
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
        public xuiviewsutils _xuiviewsutils = null;
        public httputils2service _httputils2service = null;

/**
 * Coroutine that posts the delete action; state 0 sends the request and suspends, and state 1
 * takes the server's integer result and returns it to whoever waits on _delete().
 */
public static class ResumableSub_delete extends BA.ResumableSub {
public ResumableSub_delete(pgedeleteaccount parent) {
this.parent = parent;
}
pgedeleteaccount parent;
String _action = "";
Map _mapdata = null;
clshttpjobhelper _httpjobhelper = null;
int _intresult = 0;

@Override
public void resume(final BA ba, final Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
// Reached only if the coroutine is resumed after it has finished; it returns null to any waiter.
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
_action = "delete";
// The request body has two keys: the action name and the current user id held in mdlglobals.
_mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("user_id"),(Object)(parent._mdlglobals._user_id)});
_httpjobhelper = new clshttpjobhelper();
_httpjobhelper._initialize(ba);
// The helper's wrapper is stored on the page before waiting, so the page holds the pending
// request.
parent._resumable = _httpjobhelper._postsingleresult("deleteAccount.php",_mapdata);
// WaitFor registers this coroutine to resume on the helper's "complete" event; state is then set
// to 1 so that resume reads the result.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._resumable));
this.state = 1;
return;

case 1:
this.state = -1;
// The first event argument must be an Integer; any other type makes this cast throw.
_intresult = (int) result[0];
parent.__c.LogImpl("641680908","intResult="+BA.NumberToString(_intresult),0);
// Completes this coroutine with the result, which resumes the caller's WaitFor with the same
// integer.
parent.__c.ReturnFromResumableSub(this, _intresult);
return;
            }
        }
    }
}
/**
 * Same request pattern as the delete coroutine, but asks how many bids are tied to the user.
 */
public static class ResumableSub_getAssociatedBidCount extends BA.ResumableSub {
public ResumableSub_getAssociatedBidCount(pgedeleteaccount parent) {
this.parent = parent;
}
pgedeleteaccount parent;
String _action = "";
Map _mapdata = null;
clshttpjobhelper _httpjobhelper = null;
int _intresult = 0;

@Override
public void resume(final BA ba, final Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
// Only the action value differs from the delete request; the script and the user_id key stay the
// same.
_action = "getAssociatedBidCount";
_mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("user_id"),(Object)(parent._mdlglobals._user_id)});
_httpjobhelper = new clshttpjobhelper();
_httpjobhelper._initialize(ba);
parent._resumable = _httpjobhelper._postsingleresult("deleteAccount.php",_mapdata);
parent.__c.WaitFor("complete", ba, this, (Object)(parent._resumable));
this.state = 1;
return;

case 1:
this.state = -1;
_intresult = (int) result[0];
parent.__c.LogImpl("641615372","intResult="+BA.NumberToString(_intresult),0);
parent.__c.ReturnFromResumableSub(this, _intresult);
return;
            }
        }
    }
}
/**
 * Same request pattern, asking how many orders the user has as a driver.
 */
public static class ResumableSub_getDriverorderCount extends BA.ResumableSub {
public ResumableSub_getDriverorderCount(pgedeleteaccount parent) {
this.parent = parent;
}
pgedeleteaccount parent;
String _action = "";
Map _mapdata = null;
clshttpjobhelper _httpjobhelper = null;
int _intresult = 0;

@Override
public void resume(final BA ba, final Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
// Logs the user id being queried before the request is built.
parent.__c.LogImpl("641549825",BA.NumberToString(parent._mdlglobals._user_id),0);
_action = "getDriverorderCount";
_mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("user_id"),(Object)(parent._mdlglobals._user_id)});
_httpjobhelper = new clshttpjobhelper();
_httpjobhelper._initialize(ba);
parent._resumable = _httpjobhelper._postsingleresult("deleteAccount.php",_mapdata);
parent.__c.WaitFor("complete", ba, this, (Object)(parent._resumable));
this.state = 1;
return;

case 1:
this.state = -1;
_intresult = (int) result[0];
parent.__c.LogImpl("641549837","intResult="+BA.NumberToString(_intresult),0);
parent.__c.ReturnFromResumableSub(this, _intresult);
return;
            }
        }
    }
}
/**
 * Same request pattern, asking how many orders the user has as a customer.
 */
public static class ResumableSub_getUserorderCount extends BA.ResumableSub {
public ResumableSub_getUserorderCount(pgedeleteaccount parent) {
this.parent = parent;
}
pgedeleteaccount parent;
String _action = "";
Map _mapdata = null;
clshttpjobhelper _httpjobhelper = null;
int _intresult = 0;

@Override
public void resume(final BA ba, final Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = -1;
_action = "getUserorderCount";
// Logs the action name in blue before posting.
parent.__c.LogImpl("641484294","action="+_action,parent.__c.Colors.Blue);
_mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("user_id"),(Object)(parent._mdlglobals._user_id)});
_httpjobhelper = new clshttpjobhelper();
_httpjobhelper._initialize(ba);
parent._resumable = _httpjobhelper._postsingleresult("deleteAccount.php",_mapdata);
parent.__c.WaitFor("complete", ba, this, (Object)(parent._resumable));
this.state = 1;
return;

case 1:
this.state = -1;
_intresult = (int) result[0];
parent.__c.LogImpl("641484301","intResult="+BA.NumberToString(_intresult),0);
parent.__c.ReturnFromResumableSub(this, _intresult);
return;
            }
        }
    }
}
// Loads the user's orders and pending bids, which block deleting the account.
public static class ResumableSub_Init extends BA.ResumableSub {
/**
 * Resumed by WaitFor events; it has no ReturnFromResumableSub because _loadcounts returns nothing
 * to wait on.
 */
public ResumableSub_Init(pgedeleteaccount parent) {
this.parent = parent;
}
pgedeleteaccount parent;
int _userordercount = 0;
int _driverordercount = 0;
int _associatedbidcount = 0;
int _total = 0;

@Override
public void resume(final BA ba, final Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent._b4xloadingindicator1._show();
// Each count is awaited before the next request starts, so the three posts run one after another
// in this order: user, driver, bids.
parent.__c.WaitFor("complete", ba, this, (Object)(parent._getuserordercount()));
this.state = 40;
return;
case 40:
this.state = 1;
_userordercount = (int) result[0];
parent.__c.WaitFor("complete", ba, this, (Object)(parent._getdriverordercount()));
this.state = 41;
return;
case 41:
this.state = 1;
_driverordercount = (int) result[0];
parent.__c.WaitFor("complete", ba, this, (Object)(parent._getassociatedbidcount()));
this.state = 42;
return;
case 42:
this.state = 1;
_associatedbidcount = (int) result[0];
// Clears any earlier status text before the sections are appended.
parent._statusbuilder.Initialize();
break;

case 1:
this.state = 10;
// A section is appended only for a positive count, so a zero count adds no text.
if (_userordercount>0) {
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._statusbuilder.Append(BA.ObjectToCharSequence("As a User, you have "+parent.__c.SmartStringFormatter("",(Object)(_userordercount))+" associated "));
break;

case 4:
this.state = 9;
// Chooses singular or plural wording; a count of 1 ends with "order." and any other positive count
// ends with "orders.".
if (_userordercount==1) {
this.state = 6;
}else {
this.state = 8;
}
break;

case 6:
this.state = 9;
parent._statusbuilder.Append(BA.ObjectToCharSequence(" order."));
break;

case 8:
this.state = 9;
parent._statusbuilder.Append(BA.ObjectToCharSequence(" orders."));
break;

case 9:
this.state = 10;
parent._statusbuilder.Append(BA.ObjectToCharSequence("\n"));
break;

case 10:
this.state = 19;
if (_driverordercount>0) {
this.state = 12;
}
break;

case 12:
this.state = 13;
// Driver line, built the same way as the user line.
parent._statusbuilder.Append(BA.ObjectToCharSequence("As a driver, you have "+parent.__c.SmartStringFormatter("",(Object)(_driverordercount))+" associated "));
break;

case 13:
this.state = 18;
if (_driverordercount==1) {
this.state = 15;
}else {
this.state = 17;
}
break;

case 15:
this.state = 18;
parent._statusbuilder.Append(BA.ObjectToCharSequence(" order."));
break;

case 17:
this.state = 18;
parent._statusbuilder.Append(BA.ObjectToCharSequence(" orders."));
break;

case 18:
this.state = 19;
parent._statusbuilder.Append(BA.ObjectToCharSequence("\n"));
break;

case 19:
this.state = 28;
if (_associatedbidcount>0) {
this.state = 21;
}
break;

case 21:
this.state = 22;
// Bid line, with "bid." for exactly 1 and "bids." otherwise.
parent._statusbuilder.Append(BA.ObjectToCharSequence("You have "+parent.__c.SmartStringFormatter("",(Object)(_associatedbidcount))+" pending"));
break;

case 22:
this.state = 27;
if (_associatedbidcount==1) {
this.state = 24;
}else {
this.state = 26;
}
break;

case 24:
this.state = 27;
parent._statusbuilder.Append(BA.ObjectToCharSequence(" bid."));
break;

case 26:
this.state = 27;
parent._statusbuilder.Append(BA.ObjectToCharSequence(" bids."));
break;

case 27:
this.state = 28;
parent._statusbuilder.Append(BA.ObjectToCharSequence("\n"));
break;

case 28:
this.state = 29;
parent._statusbuilder.Append(BA.ObjectToCharSequence("\n"));
// Example: counts 2, 0 and 1 give a user line with "orders.", no driver line, a bid line with
// "bid.", and a total of 3. That total takes the default branch, which appends the plural wait
// message and hides the button.
_total = (int) (_driverordercount+_userordercount+_associatedbidcount);
break;

case 29:
this.state = 36;
// A total of 0 enables deletion, exactly 1 gets the singular wait message, and every other value,
// including a negative sum, gets the plural message with the button hidden.
switch (_total) {
case 0:
this.state = 31;
break;
case 1:
this.state = 33;
break;
default:
this.state = 35;
break;
}
break;

case 31:
this.state = 36;
// Reinitializing drops the blank line appended just before, so the length becomes 0 and the label
// is left unchanged below.
parent._statusbuilder.Initialize();
// The Delete button is shown only on this path.
parent._sbtndelete._mbase.setVisible(parent.__c.True);
break;

case 33:
this.state = 36;
parent._statusbuilder.Append(BA.ObjectToCharSequence("You need to wait until it's removed from the system to delete your account."));
parent._sbtndelete._mbase.setVisible(parent.__c.False);
break;

case 35:
this.state = 36;
parent._statusbuilder.Append(BA.ObjectToCharSequence("You need to wait until they're removed from the system to delete your account."));
parent._sbtndelete._mbase.setVisible(parent.__c.False);
break;

case 36:
this.state = 39;
// The label is written only when there is text, so with a total of 0 it keeps whatever text it
// already had.
if (parent._statusbuilder.getLength()>0) {
this.state = 38;
}
break;

case 38:
this.state = 39;
parent._lblaccountstatus.setText(BA.ObjectToCharSequence(parent._statusbuilder.getObject()));
break;

case 39:
this.state = -1;
// Every branch ends here, so the loading indicator shown in state 0 is hidden once the counts are
// processed.
parent._b4xloadingindicator1._hide();
break;
}
}
}
}
/**
 * Runs the delete request and reacts to its integer result.
 */
public static class ResumableSub_sbtnDelete_Click extends BA.ResumableSub {
public ResumableSub_sbtnDelete_Click(pgedeleteaccount parent) {
this.parent = parent;
}
pgedeleteaccount parent;
int _intresult = 0;

@Override
public void resume(final BA ba, final Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._delete()));
this.state = 7;
return;
case 7:
this.state = 1;
_intresult = (int) result[0];
break;

case 1:
this.state = 6;
// Any result below 1, including 0 or a negative value, counts as failure; 1 or more counts as
// success.
if (_intresult<1) {
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Unable to delete your account.  Please try again later."),parent.__c.True);
break;

case 5:
this.state = 6;
// The builder is reinitialized, so the account status text is replaced by the success message.
parent._statusbuilder.Initialize().Append(BA.ObjectToCharSequence("Your account has been successfully deleted from the system.")).Append(BA.ObjectToCharSequence("\n"));
// MsgboxAsync does not block, so the wipe and the navigation below run while the box is showing.
parent.__c.MsgboxAsync(BA.ObjectToCharSequence(parent._statusbuilder.getObject()),BA.ObjectToCharSequence("Account deleted"),ba);
// Removes every locally stored setting, including the saved user id.
parent._mdlglobals._settingsstore._deleteall();
// Opens the main page and removes earlier pages from the stack, so the user cannot go back to this
// page.
parent._b4xpages._showpageandremovepreviouspages(ba,parent._pageids._page_main);
// Logs the user_id value read back from the store after the wipe.
parent.__c.LogImpl("641418762",BA.ObjectToString(parent._mdlglobals._settingsstore._get(parent._kvskeys._user_id)),0);
break;

case 6:
this.state = -1;
return;
            }
        }
    }
}
/**
 * Only B4XPAGE_CREATED is dispatched directly here; any other name gets the SubNotFound marker.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((B4XViewWrapper) args[0]);
}
return BA.SubDelegator.SubNotFound;
}
/**
 * _loadcounts returns at its first network wait, so both flags are cleared before the counts
 * arrive, and another appear during loading does not start a second load.
 */
public String  _b4xpage_appear() throws Exception{
if (_needsload || _needsreload) {
_loadcounts();
_needsload = __c.False;
_needsreload = __c.False;
 }
_pagevisible = __c.True;
return "";
}
public String  _b4xpage_background() throws Exception{
return "";
}
/**
 * Loading the "deleteAccount" layout binds the label, button and indicator fields used by the load
 * flow, so this must run before the first appear loads the counts.
 */
public String  _b4xpage_created(B4XViewWrapper _mbase) throws Exception{
this._mbase = _mbase;
this._mbase.LoadLayout("deleteAccount",ba);
// The dialog is attached to this page's root view and then given the light theme styling.
_deletedialog._initialize(ba,this._mbase);
_lightthemedialog._styledialog(ba,_deletedialog);
// Sets the Delete button's Material Icons glyph and caption using the helper's layout arguments.
_iconhelper._setbuttonicon(_sbtndelete,(TypefaceWrapper)(AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), (android.graphics.Typeface)(TypefaceWrapper.getMATERIALICONS()))),_iconhelper._iconsave,(float) (4),(int) (5),BA.ObjectToString("Delete"),(int) (4));
return "";
}
public String  _b4xpage_disappear() throws Exception{
return "";
}
public String  _b4xpage_foreground() throws Exception{
return "";
}
public String  _b4xpage_menuclick(String _tag) throws Exception{
__c.LogImpl("640960001",_tag,0);
switch (BA.switchObjectToInt(_tag,BA.ObjectToString("1"),BA.ObjectToString("2"),BA.ObjectToString("3"))) {
}
;
return "";
}
/**
 * Creates empty wrappers for the views; they stay unbound until the layout is loaded in
 * B4XPage_Created.
 */
public String  _class_globals() throws Exception{
_mbase = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_statusbuilder = new CSBuilder();
_resumable = new Common.ResumableSubWrapper();
_pagevisible = __c.False;
_deletedialog = new b4xdialog();
_needsload = __c.True;
_needsreload = __c.False;
_lblaccountstatus = new LabelWrapper();
_sbtndelete = new swiftbutton();
_lblreminder = new LabelWrapper();
_iconhelper = new clsiconhelper();
_b4xloadingindicator1 = new b4xloadingindicator();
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
public String  _clv1_scrollchanged(int _yoffset) throws Exception{
return "";
}
public String  _clv1_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
return "";
}
public void  _complete(int _intstatuscode) throws Exception{
}
/**
 * Runs the coroutine up to its first wait and returns its wrapper; callers WaitFor "complete" on
 * it to get the server's integer.
 */
public Common.ResumableSubWrapper  _delete() throws Exception{
ResumableSub_delete rsub = new ResumableSub_delete(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Same start-and-wrap pattern; the completed wrapper yields the pending bid count.
 */
public Common.ResumableSubWrapper  _getassociatedbidcount() throws Exception{
ResumableSub_getAssociatedBidCount rsub = new ResumableSub_getAssociatedBidCount(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Same pattern; the completed wrapper yields the count of driver orders.
 */
public Common.ResumableSubWrapper  _getdriverordercount() throws Exception{
ResumableSub_getDriverorderCount rsub = new ResumableSub_getDriverorderCount(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Same pattern; the completed wrapper yields the count of customer orders.
 */
public Common.ResumableSubWrapper  _getuserordercount() throws Exception{
ResumableSub_getUserorderCount rsub = new ResumableSub_getUserorderCount(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Must be called before any other member; it builds the BA and globals, then initializes the icon
 * helper that B4XPage_Created uses.
 */
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_iconhelper._initialize(ba);
return this;
}
/**
 * Starts the count-loading coroutine and returns at its first wait; results update the views when
 * they arrive.
 */
public void  _loadcounts() throws Exception{
ResumableSub_Init rsub = new ResumableSub_Init(this);
rsub.resume(ba, null);
}
/**
 * Click handler for the Delete button; like the other starters, it returns before the server
 * replies.
 */
public void  _sbtndelete_click() throws Exception{
ResumableSub_sbtnDelete_Click rsub = new ResumableSub_sbtnDelete_Click(this);
rsub.resume(ba, null);
}
}
