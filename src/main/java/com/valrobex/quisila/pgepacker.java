/*
 * Runs the packer's order-item page: it fetches the current packer's order items from the server,
 * shows them in a paged B4XTable and lets the user act on each item. Page creation builds the
 * menu, the table columns and four timers, then awaits _packer._getallorders before _populatedata,
 * because populateData reads order types and notes from _packer. populateData turns each server
 * row into a styled overview CharSequence kept in _orderitemslist and a 16-value row for the
 * table; _b4xtable1_dataupdated then paints visible cells from that list by row id and gathers
 * urgent labels into mdlglobals._shakeviews for the shake timer. A cell click builds a
 * status-dependent option list, confirms the chosen action in the shared _dialog, awaits one HTTP
 * resumable sub that resolves to an integer, then shows a toast and calls _refreshdata on success.
 * Every awaited call goes through the shared _resumablesubwrapper field, so its value only means
 * something right after the WaitFor that uses it.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import android.view.View;
import android.widget.TextView;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import android.graphics.Bitmap;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page that lists order items for packing in a table, with a menu, timers for refresh, alerts and
 * subscription checks, and a loading indicator.
 * Packer page. Clicking a row of order items opens an action menu that depends on the item's
 * status. Each action is confirmed in a dialog, sent through a resumable sub, and followed by a
 * toast and a view refresh.
 */
public class pgepacker extends B4AClass.ImplB4AClass implements BA.SubDelegator {

	/**
	 * Sub-name to Method table, filled by loadHtSubs when the first instance initializes and then
	 * handed to the BA of every later instance, so the class is scanned by reflection only once
	 * while it is loaded.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public CSBuilder _csbuilder = null;
	public Common.ResumableSubWrapper _resumablesubwrapper = null;
	/**
	 * Set true at the very end of page creation, after getAllOrders, populateData, the page title
	 * and the subscription and notification timers are all in place.
	 */
	public boolean _isloaded = false;
	/**
	 * One dialog serves every list, input and confirmation on this page. Its _title persists
	 * between shows, so each action assigns the title it needs right before showing, and page
	 * creation sets a default of "Select an option".
	 */
	public b4xdialog _dialog = null;
	/**
	 * Cell clicks replace this with a new, freshly styled template, so its _options start empty on
	 * each click and never pile up from earlier clicks; the instance made at creation is only used
	 * until the first click.
	 */
	public b4xlisttemplate _listtemplate = null;
	/**
	 * Numeric input used only by the quantity dialog; _inputtemplateb is the free-text input
	 * shared by the add and edit dialogs for both item notes and order notes.
	 */
	public b4xinputtemplate _inputtemplatea = null;
	public b4xinputtemplate _inputtemplateb = null;
	/**
	 * class_globals sets this true and page creation clears it only after its awaited loads
	 * finish, so an Appear that arrives before then performs a refresh and clears the flag itself.
	 */
	public boolean _isfirstappear = false;
	public boolean _ispendingrefresh = false;
	public b4xtable _b4xtable1 = null;
	/**
	 * Rows per page, also the number of row layouts cached at creation; with 8 rows, dataupdated
	 * reads cell layouts 1 to 8 of the overview column.
	 */
	public int _rowlimit = 0;
	public b4xtableselections _tableselections = null;
	public List _menulist = null;
	/**
	 * Item id of the last clicked row, read from the hidden item id column and used to look up the
	 * item text, short name and category.
	 */
	public int _selecteditem_id = 0;
	/**
	 * Item text of the last clicked row, taken from mdlglobals._items; it fills the list title,
	 * confirmation messages and result toasts of every cell action.
	 */
	public String _lastsearchtext = "";
	public clstablehelper _tablehelper = null;
	/**
	 * Set true each time populateData finishes loading the table; the early-return path for a
	 * failed fetch leaves it as it was.
	 */
	public boolean _hasselection = false;
	/**
	 * Holds the "overview" column, the first one added at page creation; dataupdated reaches each
	 * row's cell through its CellsLayouts.
	 */
	public b4xtable._b4xtablecolumn _selectedcolumn = null;
	/**
	 * One overview CharSequence per server row, in fetch order. populateData empties and rebuilds
	 * it on every fetch, and dataupdated reads element rowid - 1 for each visible row.
	 */
	public List _orderitemslist = null;
	public clspacker _packer = null;
	/**
	 * Fires tmrShakeview every _shakebase * 1.5 ms, which is 3000 ms with the value 2000, to
	 * animate the labels listed in mdlglobals._shakeviews.
	 */
	public Timer _shaketimer = null;
	/**
	 * Passed to ddgviewhelper._shakeview for every label on every tick, and scaled by 1.5 to give
	 * the shake timer's interval.
	 */
	public int _shakebase = 0;
	/**
	 * Map key for the number of items inside an order entry of mdlglobals._orders; the
	 * delete-order confirmation reads it to say how many items will go.
	 */
	public String _itemcountkey = "";
	/**
	 * Fires tmrRefreshData every 10000 ms; Appear enables it and Disappear disables it, so timed
	 * refreshes only happen while the page is shown.
	 */
	public Timer _refreshtimer = null;
	public clsbasiclimit _basiclimit = null;
	public clsbiz _bizhelper = null;
	/**
	 * Fires tmrCheckSubscriptionState every 3600000 ms, one hour, after the first check made at
	 * the end of page creation.
	 */
	public Timer _subscriptiontimer = null;
	/**
	 * Drives tmrPlayNotificationSound_Tick every 20 seconds; unlike the refresh and shake timers,
	 * Disappear does not stop it.
	 */
	public Timer _notificationtimer = null;
	/**
	 * _refreshdata zeroes its _load_id before every refresh it starts, while timer-driven
	 * refreshes go straight to _refreshpage and leave _load_id untouched.
	 */
	public clssoundnotificationhelper _soundnotifier = null;
	public b4xloadingindicator _b4xloadingindicator1 = null;
	/**
	 * class_globals never assigns this field or the module fields after it, so they stay null.
	 * Members reached through them, such as _mdlglobals._mysqlaeshelper or _b4xpages._getmanager,
	 * are static, and Java resolves a static member by the field's declared type without
	 * dereferencing the null reference.
	 */
	public dateutils _dateutils = null;
	public main _main = null;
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
	public b4xcollections _b4xcollections = null;
	public b4xpages _b4xpages = null;
	public xuiviewsutils _xuiviewsutils = null;
	public httputils2service _httputils2service = null;

	/**
	 * Creates this instance's BA once, wiring it to the shared sub table, then runs _class_globals
	 * so every field holds a fresh object before _initialize touches any helper.
	 */
	private void innerInitialize(BA _ba) throws Exception {
		if (ba == null) {
			ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.pgepacker");
			// Only the first instance finds htSubs null and scans the class; later instances
			// receive the cached table through the BA constructor above.
			if (htSubs == null) {
				ba.loadHtSubs(this.getClass());
				htSubs = ba.htSubs;
			}
			
		}
		// In shell mode _class_globals is invoked by reflection with a null argument; otherwise it
		// is raised as the class_globals event. Both paths reach _class_globals, which replaces
		// every field with a new object.
		if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", pgepacker.class).invoke(this, new Object[] {null});
		else
			ba.raiseEvent2(null, true, "class_globals", false);
	}

/**
 * Called each time the page becomes visible. It refetches only on a first appearance or a pending
 * request and otherwise leaves updates to the refresh timer it re-enables here.
 */
public String  _b4xpage_appear() throws Exception{
    // Both flags are cleared right after the refresh starts, so returning to the page later does
    // not refetch until the refresh timer fires.
    if (_isfirstappear || _ispendingrefresh) { 
        _refreshdata();
        _isfirstappear = __c.False;
        _ispendingrefresh = __c.False;
    };
    // Move the search field's side buttons off-screen
    _b4xtable1._searchfield._lblclear.setLeft(-__c.DipToCurrent((int) (100)));
    _b4xtable1._searchfield._lblv.setLeft(-__c.DipToCurrent((int) (100)));
    // Disappear turns these two timers off. The shake timer is enabled here even if no views are
    // listed; the next RefreshPage sets it again from the size of mdlglobals._shakeviews.
    _refreshtimer.setEnabled(__c.True);
    _shaketimer.setEnabled(__c.True);
    return "";
}
/**
 * The work is handed to ResumableSub_B4XPage_Created because creation waits for getAllOrders and
 * then populateData; this method returns as soon as the first WaitFor is reached.
 */
public void  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
ResumableSub_B4XPage_Created rsub = new ResumableSub_B4XPage_Created(this,_root1);
rsub.resume(ba, null);
}
/**
 * Only the refresh and shake timers stop; the subscription and notification timers keep running
 * while another page is in front.
 */
public String  _b4xpage_disappear() throws Exception{
    // Stop the timers while the page is hidden
    _refreshtimer.setEnabled(__c.False);
    _shaketimer.setEnabled(__c.False);
    return "";
}
/**
 * Starts the menu handler and returns at its first WaitFor; confirmation dialogs, the basic-limit
 * check and account deletion complete later as the sub resumes.
 */
public void _b4xpage_menuclick(String _tag) throws Exception{
ResumableSub_B4XPage_MenuClick rsub = new ResumableSub_B4XPage_MenuClick(this,_tag);
rsub.resume(ba, null);
}
/**
 * Starts the cell handler as a resumable sub, because choosing an option, confirming it and
 * posting to the server are each awaited; this method returns at the first wait.
 */
public void  _b4xtable1_cellclicked(String _columnid,long _rowid) throws Exception{
ResumableSub_B4XTable1_CellClicked rsub = new ResumableSub_B4XTable1_CellClicked(this,_columnid,_rowid);
rsub.resume(ba, null);
}
public String  _b4xtable1_celllongclicked(String _columnid,long _rowid) throws Exception{
    _b4xtable1._getcolumn(_columnid);
    BA.ObjectToString(_b4xtable1._getrow(_rowid).Get(_columnid));
    return "";
}
// Colors the cell of each visible row by its status and collects the labels of flagged rows.
public String _b4xtable1_dataupdated() throws Exception{
Common.LogImpl("64194310", "--------------", -65281);
Common.LogImpl("64194311", DateTime.Time(DateTime.getNow()), -65281);
// Cleared before the loop so the list holds only urgent labels of rows on the current page;
// tmrShakeview shakes exactly what is collected here.
mdlglobals._shakeviews.Clear();
_tableselections._refresh();
// With no visible rows the limit is -1 and the loop does not run, leaving _shakeviews empty.
int limit = _b4xtable1._visiblerowids.getSize()-1;
for (int i = 0; i <= limit; i++) {
// The value for slot i is the table's absolute row id; an id of 0 or below takes the else branch
// that blanks the label.
long absoluteId = BA.ObjectToLongNumber(_b4xtable1._visiblerowids.Get(i));
// the first cell layout belongs to the header, so row i sits at i + 1
B4XViewWrapper cell = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _selectedcolumn.CellsLayouts.Get(i+1));
LabelWrapper lblItems = new LabelWrapper();
// The label is the first child view of the cell, so the cell layout must keep a TextView at index
// 0.
lblItems.setObject((TextView)(cell.GetView(0).getObject()));
Map rec = _b4xtable1._getrow(absoluteId);
if (absoluteId>0){
// The status id read from the row is used as a direct index into colorPalette, so it must lie
// within the palette's bounds.
int iid = (int)(1*BA.ObjectToNumber(rec.Get(orderitemstable._status_idcol)));
long clr = orderitemstatuses.colorPalette[iid];
// _orderitemslist is indexed from zero while row ids start at 1; row id 3 reads element 2, and ids
// past the end of the list get the empty background.
if (_orderitemslist.getSize()>absoluteId-1){
// The text comes from _orderitemslist, not from the row's own overview value, so each cell shows
// the styled CharSequence built by populateData after the label style is applied.
mdlglobals._textviewhelper._applystyle((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) lblItems.getObject()));
lblItems.setText(BA.ObjectToCharSequence(_orderitemslist.Get((int)(absoluteId-1))));
// The cell keeps its current background color and gets a 4 dip border in the status color with 4
// dip corners, so status shows as a colored frame.
cell.SetColorAndBorder(cell.getColor(),(Common.DipToCurrent(4)),(int)(clr),(Common.DipToCurrent(4)));
// Padding is 5 dip left and right and none on top or bottom, so the multi-line overview text uses
// the full row height.
lblItems.setPadding(new int[]{Common.DipToCurrent(5),Common.DipToCurrent(0),Common.DipToCurrent(5),Common.DipToCurrent(0)});
}
else{
lblItems.setBackground(_tablehelper.createBackground(0).getObject());
}
// Urgency is checked for every positive row id, including rows past the end of _orderitemslist, so
// such a row's label is still shaken.
if ((int)(1*BA.ObjectToNumber(rec.Get(orderitemstable._urgentcol)))>0){
mdlglobals._shakeviews.Add(lblItems.getObject());
}}
else{
// Empty slots on a partly filled page get no text and a transparent border, so styling from rows
// shown earlier does not linger.
lblItems.setText(BA.ObjectToCharSequence(""));
cell.SetColorAndBorder(cell.getColor(),(Common.DipToCurrent(4)),Colors.Transparent,(Common.DipToCurrent(4)));
}
}
;
return "";
}
/**
 * Runs from innerInitialize before anything else. It creates fresh objects for the helpers,
 * templates and timers but initializes none of them; that is left to _initialize and page
 * creation.
 */
public String _class_globals() throws Exception{
_root = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_csbuilder = new CSBuilder();
_resumablesubwrapper = new Common.ResumableSubWrapper();
_isloaded = false;
_dialog = new b4xdialog();
_listtemplate = new b4xlisttemplate();
_inputtemplatea = new b4xinputtemplate();
_inputtemplateb = new b4xinputtemplate();
_isfirstappear = true;
_ispendingrefresh = false;
_b4xtable1 = new b4xtable();
_rowlimit = (int) (8);
_tableselections = new b4xtableselections();
_menulist = new List();
_selecteditem_id = 0;
_lastsearchtext = "";
_tablehelper = new clstablehelper();
_hasselection = false;
_selectedcolumn = new b4xtable._b4xtablecolumn();
_orderitemslist = new List();
_packer = new clspacker();
_shaketimer = new Timer();
_shakebase = (int) (2000);
_itemcountkey = "itemCount";
_refreshtimer = new Timer();
_basiclimit = new clsbasiclimit();
_bizhelper = new clsbiz();
_subscriptiontimer = new Timer();
_notificationtimer = new Timer();
_soundnotifier = new clssoundnotificationhelper();
_b4xloadingindicator1 = new b4xloadingindicator();
return "";
}
/**
 * Builds the full menu tag list and installs it through _setmenuitems. Trace: after the first
 * AddAll the list is textvalue1, 12, 4, 10, 21, 18, 9, 13, 2; inserting textvalue11 at index 7
 * gives ..., 9, 11, 13, 2. When mdlglobals._retrycount equals product._edition_basic, textvalue3
 * goes in at index 7 ahead of it, giving ..., 9, 3, 11, 13, 2. Then 8, 5, 6 and 7 follow, and
 * textvalue20 is appended only for a positive user id.
 */
public String _buildmenu(String dialogTitle) throws Exception{
List menuItems = new List();
menuItems.Initialize();
menuItems.Add((Object)(mainmenu._textvalue1));
menuItems.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mainmenu._textvalue12,mainmenu._textvalue4,mainmenu._textvalue10,mainmenu._textvalue21,mainmenu._textvalue18,mainmenu._textvalue9,mainmenu._textvalue13,mainmenu._textvalue2}));
menuItems.InsertAt((int) (7),(Object)(mainmenu._textvalue11));
if (mdlglobals._retrycount==product._edition_basic) { 
menuItems.InsertAt((int) (7),(Object)(mainmenu._textvalue3));};
menuItems.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{mainmenu._textvalue8,mainmenu._textvalue5,mainmenu._textvalue6,mainmenu._textvalue7}));
if (mdlglobals._user_id>0) { 
menuItems.Add((Object)(mainmenu._textvalue20));};
// dialogTitle is passed as the icon file name, so only an asset with that name can give textvalue9
// its action-bar bitmap.
_setmenuitems(menuItems,dialogTitle);
return "";
}
/**
 * Posts deleteOrder with order_id to packer.php. Like every wrapper below, it starts its resumable
 * sub, which runs until its first WaitFor, and returns a wrapper whose completion carries the
 * sub's integer result.
 */
public Common.ResumableSubWrapper _deleteorder(long order_id) throws Exception{
ResumableSub_deleteOrder rsub = new ResumableSub_deleteOrder(this,order_id);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Posts deleteOrderItem with orderItem_id to packer.php and resolves to the integer the HTTP
 * helper returns, which the cell menu treats as success when positive.
 */
public Common.ResumableSubWrapper _deleteorderitem(long order_item_id) throws Exception{
ResumableSub_deleteOrderItem rsub = new ResumableSub_deleteOrderItem(this,order_item_id);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Fire-and-forget: the sub never resolves to a value, so nothing can wait for it. It runs once
 * when the page is created and then on each hourly tick.
 */
public void _checksubscriptionstate() throws Exception{
new ResumableSub_CheckSubscriptionState(this).resume(ba, null);
}

	/**
	 * innerInitialize must run first: it creates ba and runs _class_globals, which builds new
	 * _tablehelper and _basiclimit objects. Initializing them before that would leave the
	 * initialized objects replaced by fresh, uninitialized ones.
	 */
	public Object _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		_tablehelper._initialize(this.ba);
		_basiclimit._initialize(this.ba);
		return this;
	}

	/**
	 * Records the sender for the framework and returns SubNotFound, leaving the call to BA's own
	 * sub lookup.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

	/**
	 * Every successful cell action and the first Appear use this entry point; it zeroes
	 * _soundnotifier._load_id and then starts _refreshpage without waiting.
	 */
	public String _refreshdata() throws Exception {
		_soundnotifier._load_id = 0;
		_refreshpage();
		return "";
	}

	/**
	 * Starts the refresh without waiting for it; the 10-second timer calls this directly, and
	 * _refreshdata calls it after resetting the notifier.
	 */
	public void _refreshpage() throws Exception {
		new ResumableSub_RefreshPage(this).resume(ba, null);
	}

	/**
	 * Fetches this packer's order items and loads them into the table; the wrapper resolves to
	 * httpOk on success or to the raw server code when the fetch fails early.
	 */
	public Common.ResumableSubWrapper _populatedata() throws Exception {
		ResumableSub_populateData rsub = new ResumableSub_populateData(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Used only by the notification tick while the app is not resumed; ResumableSub_GetCookedCount
	 * maps low codes and exceptions to httpjobresultcodes._error.
	 */
	public Common.ResumableSubWrapper _getcookedcount() throws Exception {
		ResumableSub_GetCookedCount rsub = new ResumableSub_GetCookedCount(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Posts sendOrder for the whole order; the cell menu treats any result above 0 as sent and
	 * then refreshes.
	 */
	public Common.ResumableSubWrapper _sendorder(long _order_id) throws Exception {
		ResumableSub_sendOrder rsub = new ResumableSub_sendOrder(this, _order_id);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Posts recallOrder for the whole order; the cell menu reads 2 as too late to recall and any
	 * other positive value as recalled.
	 */
	public Common.ResumableSubWrapper _recallorder(long _order_id) throws Exception {
		ResumableSub_recallOrder rsub = new ResumableSub_recallOrder(this, _order_id);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Posts updateQuantity to orderItem.php; the cell menu only calls it with a quantity from 0.1
	 * up to but not including 100.
	 */
	public Common.ResumableSubWrapper _updatequantity(long _orderitem_id, float _quantity) throws Exception {
		ResumableSub_updateQuantity rsub = new ResumableSub_updateQuantity(this, _orderitem_id, _quantity);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Posts updateItemNote with the note encrypted when non-empty; the cell menu trims the note to
	 * 31 characters before calling.
	 */
	public Common.ResumableSubWrapper _updateitemnote(long _orderitem_id, String _newnote) throws Exception {
		ResumableSub_updateItemNote rsub = new ResumableSub_updateItemNote(this, _orderitem_id, _newnote);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Posts updateNote to order.php for the whole order; after success the cell menu reloads all
	 * orders so populateData shows the new note.
	 */
	public Common.ResumableSubWrapper _updateordernote(long _order_id, String _newnote) throws Exception {
		ResumableSub_updateOrderNote rsub = new ResumableSub_updateOrderNote(this, _order_id, _newnote);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Posts urgent for one item and, on a positive result, starts a refresh before its own result
	 * is returned.
	 */
	public Common.ResumableSubWrapper _markurgent(long _orderitem_id) throws Exception {
		ResumableSub_markUrgent rsub = new ResumableSub_markUrgent(this, _orderitem_id);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Posts received for one item and returns the server's integer unchanged after logging it.
	 */
	public Common.ResumableSubWrapper _markreceived(long _orderitem_id) throws Exception {
		ResumableSub_markReceived rsub = new ResumableSub_markReceived(this, _orderitem_id);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Every 20 seconds: fetches the count while the app is not resumed, then plays the packer
	 * sound if mdlglobals._hasnewitems is true.
	 */
	public void _tmrplaynotificationsound_tick() throws Exception {
		new ResumableSub_tmrPlayNotificationSound_Tick(this).resume(ba, null);
	}

	/**
	 * Goes to _refreshpage directly, so unlike _refreshdata it keeps _soundnotifier._load_id.
	 */
	public String _tmrrefreshdata_tick() throws Exception {
		_refreshpage();
		return "";
	}

	/**
	 * Shakes every label collected by the last dataupdated pass, passing _shakebase to each call;
	 * with an empty list the tick does nothing.
	 */
	public String _tmrshakeview_tick() throws Exception {
		BA.IterableList views = mdlglobals._shakeviews;
		int count = views.getSize();
		for (int i = 0; i < count; i++) {
			B4XViewWrapper view = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), views.Get(i));
			ddgviewhelper._shakeview(ba, view, _shakebase);
		}
		return "";
	}

	public String _tmrchecksubscriptionstate_tick() throws Exception {
		_checksubscriptionstate();
		return "";
	}

	/**
	 * Replaces this page's menu items with one item per tag, keeping list order; each tag string
	 * is the value B4XPage_MenuClick later receives and switches on.
	 */
	public String _setmenuitems(List _menuitems, String _iconfile) throws Exception {
		// Clearing first makes repeated calls replace the menu instead of appending to it.
		b4xpages._getmanager(ba)._findpifromb4xpage(_root).Parent.MenuItems.Clear();
		int last = _menuitems.getSize() - 1;
		for (int i = 0; i <= last; i++) {
			String tag = BA.ObjectToString(_menuitems.Get(i));
			b4xpagesmanager._b4amenuitem menuItem = b4xpages._addmenuitem(ba, this, tag);
			// only the new-order item goes to the action bar, and only when its image exists
			if (tag.equals(mainmenu._textvalue9) && _iconfile.length() > 0) {
				// The length check keeps an empty name away from File.Exists; an absent asset
				// leaves the item as a plain menu entry without a bitmap.
				if (File.Exists(File.getDirAssets(), _iconfile)) {
					CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
					bitmap.Initialize(File.getDirAssets(), _iconfile);
					menuItem.AddToBar = true;
					menuItem.Bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) bitmap.getObject());
				}
			}
		}
		// invalidateOptionsMenu is an Android Activity method; calling it through the context
		// makes Android rebuild the options menu so the new items show at once.
		JavaObject context = new JavaObject();
		context.InitializeContext(ba);
		context.RunMethod("invalidateOptionsMenu", (Object[]) Common.Null);
		return "";
	}

    //region Resumable Subs

    public static class ResumableSub_updateItemNote extends BA.ResumableSub {

        /**
         * Posts action updateItemNote with orderItem_id and itemNote to packer.php and resolves to
         * the integer the HTTP helper returns.
         */
        public ResumableSub_updateItemNote(pgepacker parent, long _orderitem_id, String _newnote) {
            this.parent = parent;
            this._orderitem_id = _orderitem_id;
            this._newnote = _newnote;
        }

        pgepacker parent;
        long _orderitem_id;
        String _newnote;

        String _action = "";
        clshttpjobhelper _httpjobhelper = null;
        Map _mapdata = null;
        int _intresult = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            // Each resume call runs cases until a WaitFor, then returns; the framework calls
            // resume again when the awaited sub completes, with its value in result[0], and the
            // loop continues from the state set just after the WaitFor.
            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;

                        _action = "updateItemNote";
                        _httpjobhelper = new clshttpjobhelper();
                        _httpjobhelper._initialize(ba);
                        _mapdata = new Map();
                        continue;
                    case 1:
                        // only a non-empty note gets encrypted
                        this.state = 4;
                        // State 1 branches: a non-empty note passes through state 3 to be
                        // encrypted, an empty one goes straight to state 4 and is posted as an
                        // empty string.
                        if (_newnote.length()>0) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        _newnote = parent._mdlglobals._mysqlaeshelper._encrypt(_newnote);
                        continue;
                    case 4:
                        this.state = -1;
                        parent._resumablesubwrapper = new Common.ResumableSubWrapper();
                        _mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("orderItem_id"),(Object)(_orderitem_id),(Object)("itemNote"),(Object)(_newnote)});
                        parent._resumablesubwrapper = _httpjobhelper._postsingleresult("packer.php",_mapdata);
                        // State 5 is set after WaitFor because WaitFor only registers the wait;
                        // the next resume, carrying the server result, starts at state 5.
                        parent.__c.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        this.state = 5;
                        return;
                    case 5:
                        this.state = -1;
                        // This sub sets no catch state, so a result that is not an Integer throws
                        // out of resume instead of resolving.
                        _intresult = (Integer)(result[0]);
                        parent.__c.LogImpl("64980751","intResult="+BA.NumberToString( _intresult),0);
                        parent.__c.ReturnFromResumableSub(this,_intresult);
                        return;
                }
            }}
    }

    public static class ResumableSub_tmrPlayNotificationSound_Tick extends BA.ResumableSub {

        /**
         * Trace: with the app in the background and a count of 3, the flag becomes true and the
         * sound plays; a count of 0 sets it false; a negative count shows a toast and leaves the
         * flag as the last populateData or tick set it. While the app is resumed no request is
         * made and the flag from populateData alone decides.
         */
        public ResumableSub_tmrPlayNotificationSound_Tick(pgepacker parent) {
            this.parent = parent;
        }

        pgepacker parent;

        int _intresult = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;

                        parent.__c.LogImpl("65701633","entering tmrPlayNotificationSound_tick",parent.__c.Colors.Blue);
                        // break ends only the switch; the while loop then runs case 1 on the next
                        // pass.
                        if (true) break;

                    case 1:
                        // reload the data only while the activity is not resumed
                        this.state = 10;
                        if (!parent._b4xpages._getmanager(ba)._resumed) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        // State 4 is set and then replaced by 14; the resume with the count lands
                        // in 14, which stores it and moves on to 4.
                        parent._resumablesubwrapper = parent._getcookedcount();
                        parent.__c.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        this.state = 14;
                        return;
                    case 4:
                        this.state = 9;
                        // Negative codes only show the toast; state 9 then falls through to the
                        // sound check with the flag unchanged.
                        if (_intresult<0) {
                            this.state = 6;
                        }
                        else {
                            this.state = 8;
                        }
                        continue;
                    case 6:
                        this.state = 9;
                        parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Failed to read remote database data.  Check internet connection"),parent.__c.True);
                        continue;
                    case 8:
                        this.state = 9;
                        parent._mdlglobals._hasnewitems = _intresult > 0;
                        continue;
                    case 9:
                        this.state = 10;
                        continue;
                    case 10:
                        this.state = 13;
                        if (parent._mdlglobals._hasnewitems==parent.__c.True) {
                            this.state = 12;
                        }
                        continue;
                    case 12:
                        this.state = 13;
                        // This sub never clears the flag on its own path to the sound, so the
                        // sound repeats on each tick until populateData or a zero count resets it.
                        parent._soundnotifier._playpackersound(parent._mdlglobals._user_id);
                        continue;
                    case 13:
                        this.state = -1;
                        continue;
                    case 14:
                        this.state = 4;
                        this._intresult = (Integer)(result[0]);
                        continue;
                }
            }}
    }

    public static class ResumableSub_sendOrder extends BA.ResumableSub {

        /**
         * Posts action sendOrder with order_id to packer.php and resolves to the helper's integer,
         * which is logged before it is returned.
         */
        public ResumableSub_sendOrder(pgepacker parent, long _order_id) {
            this.parent = parent;
            this._order_id = _order_id;
        }

        pgepacker parent;
        long _order_id;

        String _action = "";
        clshttpjobhelper _httpjobhelper = null;
        Map _mapdata = null;
        int _intresult = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = -1;

                        _action = "sendOrder";
                        _httpjobhelper = new clshttpjobhelper();
                        _httpjobhelper._initialize(ba);
                        _mapdata = new Map();
                        parent._resumablesubwrapper = new Common.ResumableSubWrapper();
                        _mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("order_id"),(Object)(_order_id)});
                        parent._resumablesubwrapper = _httpjobhelper._postsingleresult("packer.php",_mapdata);
                        parent.__c.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        _intresult = (Integer)(result[0]);
                        parent.__c.LogImpl("64784137","intResult="+BA.NumberToString( _intresult),0);
                        parent.__c.ReturnFromResumableSub(this,_intresult);
                        return;
                }
            }}
    }

    public static class ResumableSub_RefreshPage extends BA.ResumableSub {

        /**
         * Shows the loading indicator, waits for populateData, then sets the shake timer, shows
         * this page and hides the indicator, so the indicator stays up for the whole fetch.
         */
        public ResumableSub_RefreshPage(pgepacker parent) {
            this.parent = parent;
        }

        pgepacker parent;

        int _intresult = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = -1;

                        parent._b4xloadingindicator1._show();
                        parent.__c.WaitFor("complete", ba, this, parent._populatedata());
                        state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        this._intresult = (Integer)(result[0]);
                        // the timer only runs while there are items in the list
                        parent._shaketimer.setEnabled(parent._mdlglobals._shakeviews.getSize() > 0);
                        // The page is shown again after every refresh, including each 10-second
                        // timer refresh.
                        parent._b4xpages._showpage(ba, parent._pageids._packer);
                        parent._b4xloadingindicator1._hide();
                        if (true) return;
                }
            }}
    }

    public static class ResumableSub_recallOrder extends BA.ResumableSub {

        /**
         * Posts action recallOrder with order_id to packer.php and returns the helper's integer
         * unchanged; the value 2 has its own meaning in the cell menu.
         */
        public ResumableSub_recallOrder(pgepacker parent, long _order_id) {
            this.parent = parent;
            this._order_id = _order_id;
        }

        pgepacker parent;
        long _order_id;

        String _action = "";
        clshttpjobhelper _httpjobhelper = null;
        Map _mapdata = null;
        int _intresult = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = -1;

                        _action = "recallOrder";
                        _httpjobhelper = new clshttpjobhelper();
                        _httpjobhelper._initialize(ba);
                        _mapdata = new Map();
                        parent._resumablesubwrapper = new Common.ResumableSubWrapper();
                        _mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("order_id"),(Object)(_order_id)});
                        parent._resumablesubwrapper = _httpjobhelper._postsingleresult("packer.php",_mapdata);
                        parent.__c.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        this._intresult = (Integer)(result[0]);
                        parent.__c.LogImpl("64849673","intResult="+BA.NumberToString( _intresult),0);
                        parent.__c.ReturnFromResumableSub(this,_intresult);
                        return;
                }
            }}
    }

    /**
     * Posts action updateQuantity with orderItem_id and the new quantity to orderItem.php and
     * returns the integer result from the completion.
     */
    public static class ResumableSub_updateQuantity extends BA.ResumableSub {

        public ResumableSub_updateQuantity(pgepacker parent, long _orderitem_id, float _quantity) {
            this.parent = parent;
            this._orderitem_id = _orderitem_id;
            this._quantity = _quantity;
        }

        pgepacker parent;
        long _orderitem_id;
        float _quantity;

        String _action = "";
        clshttpjobhelper _httpjobhelper = null;
        Map _mapdata = null;
        int _intresult = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = -1;

                        _action = "updateQuantity";
                        _httpjobhelper = new clshttpjobhelper();
                        _httpjobhelper._initialize(ba);
                        _mapdata = new Map();
                        parent._resumablesubwrapper = new Common.ResumableSubWrapper();
                        // The quantity goes into the map as a float; the cell menu has already
                        // limited it to 0.1 or more and below 100.
                        _mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("orderItem_id"),(Object)(_orderitem_id),(Object)("quantity"),(Object)(_quantity)});
                        parent._resumablesubwrapper = _httpjobhelper._postsingleresult("orderItem.php",_mapdata);
                        parent.__c.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        _intresult = (Integer)(result[0]);
                        parent.__c.LogImpl("64915209","intResult="+BA.NumberToString( _intresult),0);
                        parent.__c.ReturnFromResumableSub(this,_intresult);
                        return;
                }
            }}
    }

    /**
     * Posts action updateNote with order_id and the order note (encrypted unless empty) to
     * order.php and returns the integer result from the completion.
     */
    public static class ResumableSub_updateOrderNote extends BA.ResumableSub {

        public ResumableSub_updateOrderNote(pgepacker parent, long _order_id, String _newnote) {
            this.parent = parent;
            this._order_id = _order_id;
            this._newnote = _newnote;
        }

        pgepacker parent;
        long _order_id;
        String _newnote;

        String _action = "";
        clshttpjobhelper _httpjobhelper = null;
        Map _mapdata = null;
        int _intresult = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        parent.__c.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = -1;

                        _action = "updateNote";
                        _httpjobhelper = new clshttpjobhelper();
                        _httpjobhelper._initialize(ba);
                        _mapdata = new Map();
                        if (_newnote.length()>0) {
                            _newnote = mdlglobals._mysqlaeshelper._encrypt(_newnote);
                        }
                        parent._resumablesubwrapper = new Common.ResumableSubWrapper();
                        // The order note is posted under the key note to order.php, while the item
                        // note uses itemNote on packer.php.
                        _mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("order_id"),(Object)(_order_id),(Object)("note"),(Object)(_newnote)});
                        parent._resumablesubwrapper = _httpjobhelper._postsingleresult("order.php",_mapdata);
                        parent.__c.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        this.state = 1;
                        return;
                    case 1:
                        this.state = -1;
                        _intresult = (Integer)(result[0]);
                        parent.__c.LogImpl("64915273","intResult="+BA.NumberToString( _intresult),0);
                        parent.__c.ReturnFromResumableSub(this,_intresult);
                        return;
                }
            }}
    }

    public static class ResumableSub_populateData extends BA.ResumableSub {
        /**
         * Flow: post getMyOrderItems, branch on the result code, loop over the returned rows
         * building the overview text and a 16-value table row for each, await setData, then
         * resolve to httpOk.
         */
        public ResumableSub_populateData(pgepacker parent) {
            this.parent = parent;
        }
        pgepacker parent;
        String _action = "";
        clshttpjobhelper _httpjobhelper = null;
        Map _mapdata = null;
        int _intresult = 0;
        List _lstdata = null;
        List _lstb4xtabledata = null;
        CSBuilder _csboverview = null;
        BA.IterableList rowsList;
        int rowIndex;
        int rowCount;
        Map _m = null;
        Object[] _cols = null;
        int _orderitem_id = 0;
        int _order_id = 0;
        int _meal_id = 0;
        int _item_id = 0;
        int _status_id = 0;
        String _status = "";
        float _quantity = 0;
        float _mealquantity = 0f;
        String _itemnote = "";
        int _urgent = 0;
        long _requestedtime = 0L;
        long _inprogresstime = 0L;
        long _cookedtime = 0L;
        long _receivedtime = 0L;
        int _category_id = 0;
        Map _mi = null;
        String _code = "";
        String _item = "";
        String _ordertype = "";
        String _ordernote = "";
        String _shortname = "";
        Map _mmi = null;
        float _qty = 0f;
        String _strrequestedtime = "";
        int _intlapsedseconds = 0;
        boolean _unused = false;

        @Override
        public void resume(final anywheresoftware.b4a.BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                case -1:
                    Common.ReturnFromResumableSub(this, null);
                    return;
                case 0:
                    state = 1;
                    _action = "getMyOrderItems";
                    _httpjobhelper = new clshttpjobhelper();
                    _httpjobhelper._initialize(ba);
                    _mapdata = new Map();
                    // The server request carries the business id and the current user id as
                    // packer_id, both read from mdlglobals.
                    _mapdata = Common.createMap(new Object[]{"action", _action, "biz_id", mdlglobals._biz_id, "packer_id", mdlglobals._user_id});
                    parent._resumablesubwrapper = new Common.ResumableSubWrapper();
                    // The awaited value is only a result code; the rows themselves are read
                    // afterwards from _httpjobhelper._lastresult.
                    parent._resumablesubwrapper = _httpjobhelper._postlistresult("packer.php", _mapdata);
                    Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                    state = 59;
                    return;
                case 1:
                    state = 6;
                    // httpNone is tested first, so it always proceeds to state 6 whatever its
                    // value; any other code below httpCancelled ends the sub early, and every
                    // remaining code also proceeds.
                    if (_intresult == httpjobresultcodes.httpNone) {
                        state = 3;
                        continue;
                    }
                    if (_intresult < httpjobresultcodes.httpCancelled) {
                        state = 5;
                    }
                    continue;
                case 3:
                    state = 6;
                    continue;
                case 5:
                    state = 6;
                    // The early return hands back the raw code and touches nothing: the table,
                    // _orderitemslist, _shakeviews and _hasselection keep their previous values.
                    Common.ReturnFromResumableSub(this, _intresult);
                    return;
                case 6:
                    state = 7;
                    _lstdata = new List();
                    _lstdata = _httpjobhelper._lastresult;
                    _lstb4xtabledata = new List();
                    _lstb4xtabledata.Initialize();
                    // Initialize empties _orderitemslist so its indexes line up with the new table
                    // rows: element 0 belongs to row id 1.
                    parent._orderitemslist.Initialize();
                    mdlglobals._shakeviews.Clear();
                    _csboverview = new CSBuilder();
                    // Reset here and set true below when any row has statusServed; the
                    // notification tick reads this flag to decide on the sound.
                    mdlglobals._hasnewitems = false;
                    continue;
                case 7:
                    state = 58;
                    _m = new Map();
                    // The row loop is spread over states: 60 tests the index and loads row _m, 9
                    // to 57 process it, 61 advances the index, and 58 runs once after the last
                    // row.
                    rowsList = _lstdata;
                    rowIndex = 0;
                    rowCount = rowsList.getSize();
                    state = 60;
                    continue;
                case 9:
                    state = 10;
                    // The 16 slots follow the order of the _addcolumn calls in page creation,
                    // hidden id columns included; adding or moving a column there means changing
                    // these indexes too.
                    _cols = new Object[16];
                    for (int i = 0; i < _cols.length; i++) {
                        // Each placeholder is overwritten further down, slots 0 to 15 in turn.
                        _cols[i] = new Object();
                    }
                    _orderitem_id = (int)(BA.ObjectToNumber(_m.Get(orderitemstable._orderitem_idcol)));
                    _order_id = (int)(BA.ObjectToNumber(_m.Get(orderitemstable._order_idcol)));
                    Common.LogImpl("64587558", "order_id=" + BA.NumberToString(_order_id), Colors.Blue);
                    _meal_id = (int)(BA.ObjectToNumber(_m.Get(orderitemstable._meal_idcol)));
                    _item_id = (int)(BA.ObjectToNumber(_m.Get(orderitemstable._item_idcol)));
                    _status_id = (int)(BA.ObjectToNumber(_m.Get(orderitemstable._status_idcol)));
                    // The status id indexes statusKeys directly, so it must lie within that array.
                    _status = orderitemstatuses.statusKeys[_status_id];
                    _quantity = (float)(BA.ObjectToNumber(_m.Get(orderitemstable._quantitycol)));
                    _mealquantity = (float)(BA.ObjectToNumber(_m.Get(orderitemstable._mealquantitycol)));
                    continue;
                case 10:
                    state = 13;
                    if (_status_id == orderitemstatuses.statusServed) {
                        state = 12;
                    }
                    continue;
                case 12:
                    state = 13;
                    mdlglobals._hasnewitems = true;
                    continue;
                case 13:
                    state = 14;
                    _itemnote = BA.ObjectToString(_m.Get(orderitemstable._itemnotecol));
                    continue;
                case 14:
                    state = 19;
                    // A database null arrives as the string null and becomes empty; every other
                    // value, the empty string included, goes through _decrypt.
                    if ((_itemnote).equals("null")) {
                        state = 16;
                        continue;
                    }
                    state = 18;
                    continue;
                case 16:
                    state = 19;
                    _itemnote = "";
                    continue;
                case 18:
                    state = 19;
                    _itemnote = mdlglobals._mysqlaeshelper._decrypt(_itemnote);
                    continue;
                case 19:
                    state = 20;
                    // The decrypted note replaces the encrypted one in the row map _m.
                    _m.Put(orderitemstable._itemnotecol, _itemnote);
                    _urgent = (int)(BA.ObjectToNumber(_m.Get(orderitemstable._urgentcol)));
                    _requestedtime = BA.ObjectToLongNumber(_m.Get(orderitemstable._requestedtimecol));
                    _inprogresstime = BA.ObjectToLongNumber(_m.Get(orderitemstable._inprogresstimecol));
                    _cookedtime = BA.ObjectToLongNumber(_m.Get(orderitemstable._cookedtimecol));
                    _receivedtime = BA.ObjectToLongNumber(_m.Get(orderitemstable._receivedtimecol));
                    // Rows without a category id get 0 through GetDefault, which keeps them out of
                    // the group-name branch below.
                    _category_id = (int)(BA.ObjectToNumber(_m.GetDefault((Object)(orderitemstable._category_idcol),(Object)(0))));
                    _mi = new Map();
                    // Item code and text come from the cached mdlglobals._items entry for this
                    // item id, defaulting to empty strings when those keys are absent.
                    _mi = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mdlglobals._items._get(BA.NumberToString(_item_id))));
                    _code = BA.ObjectToString(_mi.GetDefault((Object)(itemstable._itemsuffixkey),(Object)("")));
                    _item = BA.ObjectToString(_mi.GetDefault((Object)(itemstable._itemtextkey),(Object)("")));
                    // Overview text: "(#order type)" followed by notes, meal and item lines
                    _csboverview.Initialize().Color(Colors.Black).Append(BA.ObjectToCharSequence((Object)("(#" + Common.SmartStringFormatter("1.0", _order_id) + " ")));
                    // Order type and order note come from _packer, so the orders it loaded with
                    // _getallorders must include this order id.
                    _ordertype = parent._packer._getordertype(_order_id);
                    _csboverview.Color(Colors.Blue).Append(BA.ObjectToCharSequence((Object)(_ordertype))).Pop();
                    _csboverview.Append(BA.ObjectToCharSequence((Object)(")")));
                    continue;
                case 20:
                    state = 23;
                    if (_order_id == 46) {
                        state = 22;
                    }
                    continue;
                case 22:
                    state = 23;
                    Common.LogImpl("64587600", BA.NumberToString(_order_id), 0);
                    continue;
                case 23:
                    state = 24;
                    _ordernote = parent._packer._getordernote(_order_id);
                    continue;
                case 24:
                    state = 27;
                    if ((_ordernote.length()) > 0) {
                        state = 26;
                    }
                    continue;
                case 26:
                    state = 27;
                    _csboverview.Color(Colors.Magenta).Append(BA.ObjectToCharSequence((Object)(_ordernote))).Pop();
                    continue;
                case 27:
                    state = 34;
                    if ((_itemnote.length()) > 0) {
                        state = 29;
                    }
                    continue;
                case 29:
                    state = 30;
                    continue;
                case 30:
                    state = 33;
                    // The slash separator appears only when both an order note and an item note
                    // are shown.
                    if ((_ordernote.length()) > 0) {
                        state = 32;
                    }
                    continue;
                case 32:
                    state = 33;
                    _csboverview.Color(Colors.Black).Append(BA.ObjectToCharSequence((Object)("/"))).Pop();
                    continue;
                case 33:
                    state = 34;
                    _csboverview.Color(Colors.Magenta).Append(BA.ObjectToCharSequence((Object)(_itemnote))).Pop();
                    continue;
                case 34:
                    state = 35;
                    _shortname = "";
                    continue;
                case 35:
                    state = 49;
                    // Only categories at or above categories.codeThirteen look up a group name,
                    // taken from the item entry for the meal id rather than the item id.
                    if (_category_id >= categories.codeThirteen) {
                        state = 37;
                    }
                    continue;
                case 37:
                    state = 38;
                    _mmi = new Map();
                    _mmi = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mdlglobals._items._get(BA.NumberToString(_meal_id))));
                    _shortname = BA.ObjectToString(_mmi.Get((Object)(itemstable._itemgroupkey)));
                    continue;
                case 38:
                    state = 41;
                    if ((_shortname).equals("null")) {
                        state = 40;
                    }
                    continue;
                case 40:
                    state = 41;
                    _shortname = "";
                    continue;
                case 41:
                    state = 48;
                    if ((_shortname.length()) > 0) {
                        state = 43;
                    }
                    continue;
                case 43:
                    state = 44;
                    _csboverview.Color(-7722014).Append(BA.ObjectToCharSequence((Object)("[")));
                    continue;
                case 44:
                    state = 47;
                    // The meal quantity prints only when it is not exactly 1, so a single meal
                    // shows just the bracketed name.
                    if (_mealquantity != 1.0F) {
                        state = 46;
                    }
                    continue;
                case 46:
                    state = 47;
                    _csboverview.Append(BA.ObjectToCharSequence((Object)(Common.SmartStringFormatter("1.1", _mealquantity) + " ")));
                    continue;
                case 47:
                    state = 48;
                    _csboverview.Append(BA.ObjectToCharSequence((Object)(Common.SmartStringFormatter("", _shortname) + "]"))).Pop();
                    continue;
                case 48:
                    state = 49;
                    continue;
                case 49:
                    state = 50;
                    // The group name, or an empty string, is stored in the row map under
                    // itemgroupkey.
                    _m.Put(itemstable._itemgroupkey, _shortname);
                    _csboverview.Append(BA.ObjectToCharSequence((Object)("\n")));
                    // Effective quantity: an item quantity of 0.5 in a meal quantity of 3 gives
                    // 1.5, printed in magenta; an exact 1 prints nothing.
                    _qty = _quantity * _mealquantity;
                    continue;
                case 50:
                    state = 53;
                    if (_qty != 1.0F) {
                        state = 52;
                    }
                    continue;
                case 52:
                    state = 53;
                    _csboverview.Color(Colors.Magenta).Append(BA.ObjectToCharSequence((Object)(Common.SmartStringFormatter("1.1", _qty) + " "))).Pop();
                    continue;
                case 53:
                    state = 54;
                    _csboverview.Color(Colors.Blue).Append(BA.ObjectToCharSequence((Object)(_item))).Pop()
                            .Append(BA.ObjectToCharSequence((Object)("\n"))).PopAll();
                    // Worked example: order 12 of type T in a category at or above codeThirteen,
                    // order note no salt, item note extra, group Combo, meal quantity 3, item
                    // quantity 0.5 and item Fries give (#12 T)no salt/extra[3 Combo], a newline,
                    // 1.5 Fries and a final newline. The same CharSequence goes into
                    // _orderitemslist and slot 0.
                    parent._orderitemslist.Add(_csboverview.getObject());
                    _cols[0] = _csboverview.getObject();
                    _cols[1] = _orderitem_id;
                    _cols[2] = _order_id;
                    _cols[3] = _item_id;
                    _cols[4] = _status_id;
                    _cols[5] = _status;
                    _cols[6] = _quantity;
                    _cols[7] = _itemnote;
                    _cols[8] = _urgent;
                    // DateTime.TimeFormat is a global setting, so every later DateTime.Time call
                    // in the app, including the log in dataupdated, uses HH:mm:ss.
                    DateTime.setTimeFormat("HH:mm:ss");
                    _strrequestedtime = "";
                    continue;
                case 54:
                    state = 57;
                    // A requested time of 0 leaves column 9 as an empty string.
                    if (_requestedtime > 0L) {
                        state = 56;
                    }
                    continue;
                case 56:
                    state = 57;
                    // Times from the server are in seconds
                    _strrequestedtime = DateTime.Time(_requestedtime * 1000L);
                    continue;
                case 57:
                    state = 61;
                    _cols[9] = _strrequestedtime;
                    // Each elapsed value is a stage time minus the requested time, in seconds:
                    // requested 1000 and cooked 1150 give 150 for column 11. A stage time of 0
                    // gives a negative difference, which is passed to _formatseconds as is.
                    _intlapsedseconds = (int)(_inprogresstime - _requestedtime);
                    _cols[10] = timehelper._formatseconds(ba, _intlapsedseconds);
                    _intlapsedseconds = (int)(_cookedtime - _requestedtime);
                    _cols[11] = timehelper._formatseconds(ba, _intlapsedseconds);
                    _intlapsedseconds = (int)(_receivedtime - _requestedtime);
                    _cols[12] = timehelper._formatseconds(ba, _intlapsedseconds);
                    _cols[13] = _category_id;
                    _cols[14] = _mealquantity;
                    _cols[15] = _code;
                    _lstb4xtabledata.Add((Object)(_cols));
                    continue;
                case 58:
                    state = -1;
                    // setData's completion resumes at state 62 with a Boolean.
                    Common.WaitFor("complete", ba, this, parent._b4xtable1._setdata(_lstb4xtabledata));
                    state = 62;
                    return;
                case 59:
                    state = 1;
                    _intresult = (Integer) result[0];
                    Common.LogImpl("64587529", "intResult=" + BA.NumberToString(_intresult), 0);
                    continue;
                case 60:
                    state = 58;
                    if (rowIndex < rowCount) {
                        state = 9;
                        _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(rowsList.Get(rowIndex)));
                    }
                    continue;
                case 61:
                    state = 60;
                    rowIndex++;
                    continue;
                case 62:
                    state = -1;
                    _unused = (Boolean) result[0];
                    // _hasselection is set only after the table has its data.
                    parent._hasselection = true;
                    // Success always resolves to httpOk, whatever non-failing code the server
                    // returned.
                    Common.ReturnFromResumableSub(this, httpjobresultcodes.httpOk);
                    return;
                default:
                    continue;
                }
            }
        }
    }
public static class ResumableSub_markUrgent extends BA.ResumableSub {
    /**
     * Posts action urgent with orderItem_id to packer.php; on a positive result it calls
     * _refreshdata itself before resolving to the result.
     */
    public ResumableSub_markUrgent(com.valrobex.quisila.pgepacker parent,long _orderitem_id) {
        this.parent = parent;
        this._orderitem_id = _orderitem_id;
    }
    com.valrobex.quisila.pgepacker parent;
    long _orderitem_id;
    String _action = "";
    com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
    anywheresoftware.b4a.objects.collections.Map _mapdata = null;
    int _intresult = 0;

    @Override
    public void resume(final anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_action = "urgent";
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
parent._resumablesubwrapper = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("orderItem_id"),(Object)(_orderitem_id)});
parent._resumablesubwrapper = _httpjobhelper._postsingleresult("packer.php",_mapdata);
parent.__c.WaitFor("complete", ba, this, (Object)(parent._resumablesubwrapper));
this.state = 5;
return;
case 5:
this.state = 1;
_intresult = (Integer) result[0];
parent.__c.LogImpl("65111817","intResult="+BA.NumberToString(_intresult),0);
break;

case 1:
this.state = 4;
// Zero and negative results skip the refresh but are still returned to the waiting sub.
if (_intresult>0) {
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._refreshdata();
break;

case 4:
this.state = -1;
parent.__c.ReturnFromResumableSub(this,_intresult);
return;

            }
        }
    }
}
public static class ResumableSub_markReceived extends BA.ResumableSub {
    /**
     * Posts action received with orderItem_id to packer.php and resolves to the helper's integer.
     */
    public ResumableSub_markReceived(com.valrobex.quisila.pgepacker parent,long _orderitem_id) {
        this.parent = parent;
        this._orderitem_id = _orderitem_id;
    }
    com.valrobex.quisila.pgepacker parent;
    long _orderitem_id;
    String _action = "";
    com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
    anywheresoftware.b4a.objects.collections.Map _mapdata = null;
    int _intresult = 0;

    @Override
    public void resume(final anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
_action = "received";
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
parent._resumablesubwrapper = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("orderItem_id"),(Object)(_orderitem_id)});
parent._resumablesubwrapper = _httpjobhelper._postsingleresult("packer.php",_mapdata);
parent.__c.WaitFor("complete", ba, this, (Object)(parent._resumablesubwrapper));
this.state = 1;
return;
case 1:
this.state = -1;
_intresult = (Integer) result[0];
parent.__c.LogImpl("65177353","intResult="+BA.NumberToString(_intresult),0);
parent.__c.ReturnFromResumableSub(this,_intresult);
return;

            }
        }
    }
}
public static class ResumableSub_deleteOrder extends BA.ResumableSub {
    /**
     * Posts action deleteOrder with order_id to packer.php and resolves to the helper's integer;
     * removing the order from mdlglobals._orders is left to the cell menu.
     */
    public ResumableSub_deleteOrder(com.valrobex.quisila.pgepacker parent,long _order_id) {
        this.parent = parent;
        this._order_id = _order_id;
    }
    com.valrobex.quisila.pgepacker parent;
    long _order_id;
    String _action = "";
    com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
    anywheresoftware.b4a.objects.collections.Map _mapdata = null;
    int _intresult = 0;

    @Override
    public void resume(final anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
_action = "deleteOrder";
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
parent._resumablesubwrapper = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("order_id"),(Object)(_order_id)});
parent._resumablesubwrapper = _httpjobhelper._postsingleresult("packer.php",_mapdata);
parent.__c.WaitFor("complete", ba, this, (Object)(parent._resumablesubwrapper));
this.state = 1;
return;
case 1:
this.state = -1;
_intresult = (Integer) result[0];
parent.__c.LogImpl("65308425","intResult="+BA.NumberToString(_intresult),0);
parent.__c.ReturnFromResumableSub(this,_intresult);
return;

            }
        }
    }
}
public static class ResumableSub_deleteOrderItem extends BA.ResumableSub {
    /**
     * Posts action deleteOrderItem with orderItem_id to packer.php and resolves to the helper's
     * integer.
     */
    public ResumableSub_deleteOrderItem(com.valrobex.quisila.pgepacker parent,long _orderitem_id) {
        this.parent = parent;
        this._orderitem_id = _orderitem_id;
    }
    com.valrobex.quisila.pgepacker parent;
    long _orderitem_id;
    String _action = "";
    com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
    anywheresoftware.b4a.objects.collections.Map _mapdata = null;
    int _intresult = 0;

    @Override
    public void resume(final anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
_action = "deleteOrderItem";
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
parent._resumablesubwrapper = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("orderItem_id"),(Object)(_orderitem_id)});
parent._resumablesubwrapper = _httpjobhelper._postsingleresult("packer.php",_mapdata);
parent.__c.WaitFor("complete", ba, this, (Object)(parent._resumablesubwrapper));
this.state = 1;
return;
case 1:
this.state = -1;
_intresult = (Integer) result[0];
parent.__c.LogImpl("65242889","intResult="+BA.NumberToString(_intresult),0);
parent.__c.ReturnFromResumableSub(this,_intresult);
return;

            }
        }
    }
}
/**
 * GetCookedCount returns the server's code when it is at least httpNone. It returns
 * _error for a lower code or for any exception.
 */
public static class ResumableSub_GetCookedCount extends BA.ResumableSub {
    /**
     * States run 0, 1 and 3, then wait; the count comes back in 11, is checked in 4, and the sub
     * ends in 6 with a failure toast or in 7 with the code.
     */
    public ResumableSub_GetCookedCount(com.valrobex.quisila.pgepacker parent) {
        this.parent = parent;
    }
    com.valrobex.quisila.pgepacker parent;
    String _action = "";
    anywheresoftware.b4a.objects.collections.Map _mapdata = null;
    com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
    int _intresult = 0;

    @Override
    public void resume(final anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        // Any exception thrown inside the switch lands in the catch below; with a nonzero
        // catchState the loop jumps to that state instead of propagating.
        try {

        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
// errors from here on are handled in state 9
this.state = 10;
this.catchState = 9;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 9;
_action = "getCookedCount";
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
// Same business and packer filter as populateData, but with action getCookedCount and a
// single-result post.
_mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("biz_id"),(Object)(parent._mdlglobals._biz_id),(Object)("packer_id"),(Object)(parent._mdlglobals._user_id)});
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
parent._resumablesubwrapper = _httpjobhelper._postsingleresult("packer.php",_mapdata);
parent.__c.WaitFor("complete", ba, this, (Object)(parent._resumablesubwrapper));
this.state = 11;
return;
case 11:
this.state = 4;
// This cast runs inside the try, so a non-Integer result lands in state 9 and returns
// _error.
_intresult = (Integer) result[0];
parent.__c.LogImpl("65767177","intResult="+BA.NumberToString(_intresult),0);
break;

case 4:
this.state = 7;
// Any code below httpNone counts as failure. The caller then gets _error, not the raw
// code.
if (_intresult<parent._httpjobresultcodes.httpNone) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Unable to get data. Check internet connection"),parent.__c.True);
// After the toast the waiting sub receives httpjobresultcodes._error instead of the raw code.
parent.__c.ReturnFromResumableSub(this,parent._httpjobresultcodes._error);
return;

case 7:
this.state = 10;
parent.__c.ReturnFromResumableSub(this,_intresult);
return;

case 9:
this.state = 10;
this.catchState = 0;
// The exception is logged through LastException, which the catch block stored with
// setLastException.
parent.__c.LogImpl("65767185",BA.ObjectToString(parent.__c.LastException(ba)),parent.__c.Colors.Magenta);
parent.__c.ReturnFromResumableSub(this,parent._httpjobresultcodes._error);
return;

case 10:
this.state = -1;
this.catchState = 0;
break;

                    }
                } 
                catch (Exception e) {
			// catchState 0 means no handler is active, so the exception propagates; otherwise it
			// is stored and the loop resumes at the handler state.
			if (this.catchState == 0) {
				throw e;
			}
			this.state = this.catchState;
			ba.setLastException(e);
		}
        }
        
    }
}
public static class ResumableSub_CheckSubscriptionState extends BA.ResumableSub {
    /**
     * Awaits _bizhelper._readbizinfo and only logs when the code is not httpOk; case -1 returns
     * without ReturnFromResumableSub, so nothing waits on this sub.
     */
    public ResumableSub_CheckSubscriptionState(com.valrobex.quisila.pgepacker parent) {
        this.parent = parent;
    }
    com.valrobex.quisila.pgepacker parent;
    int _intresult = 0;

    @Override
    public void resume(final anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.WaitFor("complete", ba, this, (Object)(parent._bizhelper._readbizinfo()));
this.state = 5;
return;
case 5:
this.state = 1;
_intresult = (Integer) result[0];
break;

case 1:
this.state = 4;
// Only exactly httpOk passes here. Any other code is logged, even one at or above
// httpNone.
if (_intresult!=parent._httpjobresultcodes.httpOk) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent.__c.LogImpl("65636108","failed to read biz info.  Check internet connection",parent.__c.Colors.Red);
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}

    public static class ResumableSub_B4XTable1_CellClicked extends BA.ResumableSub {
        /**
         * Handles a cell click: builds the option list for the row's status, lets the user pick or
         * takes the only option, then runs that action's confirm, post, toast and refresh. Any
         * dialog answer other than positive ends the sub.
         */
        public ResumableSub_B4XTable1_CellClicked(pgepacker parent, String _columnid, long _rowid) {
            this.parent = parent;
            this._columnid = _columnid;
            this._rowid = _rowid;
        }

        String _menu_requestorder = "";
        String _menu_recallorder = "";
        String _menu_addordernote = "";
        String _menu_editordernote = "";
        String _menu_deleteorder = "";
        String _menu_updatequantity = "";
        String _menu_delete = "";
        String _menu_addnote = "";
        String _menu_editnote = "";
        String _menu_urgent = "";
        String _menu_received = "";
        Map _rowdata = null;
        long _orderitem_id = 0L;
        Map _mi = null;
        String _shortname = "";
        int _category_id = 0;
        String _category = "";
        int _status_id = 0;
        int _order_id = 0;
        float _quantity = 0f;
        int _urgent = 0;
        String _ordernote = "";
        Map _maporder = null;
        String _note = "";
        int _intresult = 0;
        float _flt = 0f;
        String _newnote = "";
        Map _m = null;
        int _oicount = 0;
        pgepacker parent;
        String _columnid;
        long _rowid;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        parent._menulist = new List();
                        parent._menulist.Initialize();
                        // Each label is both the option text shown and the value matched in state
                        // 39, so one variable keeps the two in step.
                        _menu_requestorder = "Request order";
                        _menu_recallorder = "Recall order";
                        _menu_addordernote = "Add order note";
                        _menu_editordernote = "Edit order note";
                        _menu_deleteorder = "Delete order";
                        _menu_updatequantity = "Update quantity";
                        _menu_delete = "Delete";
                        _menu_addnote = "Add note";
                        _menu_editnote = "Edit note";
                        _menu_urgent = "Urgent";
                        _menu_received = "Received";
                        // The row is marked selected through _tableselections before any dialog
                        // opens.
                        parent._tableselections._cellclicked(_columnid, _rowid);
                        _rowdata = new Map();
                        _rowdata = parent._b4xtable1._getrow(_rowid);
                        // Item and order-item ids come from the hidden id columns added at page
                        // creation.
                        parent._selecteditem_id = (int) BA.ObjectToNumber(_rowdata.Get(orderitemstable._item_idcol));
                        _orderitem_id = BA.ObjectToLongNumber(_rowdata.Get(orderitemstable._orderitem_idcol));
                        _mi = new Map();
                        _mi = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) mdlglobals._items._get(BA.NumberToString(parent._selecteditem_id)));
                        parent._lastsearchtext = BA.ObjectToString(_mi.GetDefault(itemstable._itemtextkey, ""));
                        _shortname = b4xpages._mainpage(ba)._itemhelper._getshortname(parent._selecteditem_id);
                        continue;
                    case 1:
                        state = 4;
                        if (_shortname.equals("null")) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        _shortname = "";
                        continue;
                    case 4:
                        state = 5;
                        _category_id = b4xpages._mainpage(ba)._itemhelper._getcategory_id(parent._selecteditem_id);
                        _category = b4xpages._mainpage(ba)._itemhelper._getcategoryname(parent._selecteditem_id);
                        _status_id = (int) BA.ObjectToNumber(_rowdata.GetDefault(orderitemstable._status_idcol, 0));
                        _order_id = (int) BA.ObjectToNumber(_rowdata.GetDefault(orderitemstable._order_idcol, 0));
                        _quantity = (float) BA.ObjectToNumber(_rowdata.GetDefault(orderitemstable._quantitycol, 0));
                        _urgent = (int) BA.ObjectToNumber(_rowdata.GetDefault(orderitemstable._urgentcol, 0));
                        _ordernote = "";
                        continue;
                    case 5:
                        state = 8;
                        // The order note comes from the cached mdlglobals._orders entry; an order
                        // not in the cache leaves it empty, so the menu offers Add order note.
                        if (mdlglobals._orders.ContainsKey(BA.NumberToString(_order_id))) {
                            state = 7;
                        }
                        continue;
                    case 7:
                        state = 8;
                        _maporder = new Map();
                        _maporder = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) mdlglobals._orders.Get(BA.NumberToString(_order_id)));
                        _ordernote = BA.ObjectToString(_maporder.GetDefault("note", ""));
                        continue;
                    case 8:
                        state = 9;
                        // The item note column holds the decrypted text from populateData; an
                        // empty note makes the menu offer Add note instead of Edit note.
                        _note = BA.ObjectToString(_rowdata.GetDefault(orderitemstable._b4xtable_itemnotecol, ""));
                        parent._listtemplate = new b4xlisttemplate();
                        parent._listtemplate._initialize(ba);
                        lightthemedialog._stylelisttemplate(ba, parent._listtemplate);
                        continue;
                    case 9:
                        state = 30;
                        // Status decides the options. Trace for statusNone with no notes: Request
                        // order, Update quantity, Delete, Delete order; inserting the order-note
                        // label at 2 and then the item-note label at 2 yields Request order,
                        // Update quantity, Add note, Add order note, Delete, Delete order.
                        switch (BA.switchObjectToInt(_status_id, orderitemstatuses.statusNone,
                                orderitemstatuses.statusNew, orderitemstatuses.statusReady,
                                orderitemstatuses.statusServed, orderitemstatuses.statusCancelled)) {
                            case 0:
                                state = 11;
                                continue;
                            case 1:
                                state = 13;
                                continue;
                            case 2:
                                state = 19;
                                continue;
                            case 3:
                                state = 25;
                                continue;
                            case 4:
                                state = 27;
                                continue;
                            default:
                                state = 29;
                                continue;
                        }
                    case 11:
                        state = 30;
                        parent._listtemplate._options.AddAll(Common.ArrayToList(new String[]{_menu_requestorder,
                                _menu_updatequantity, _menu_delete, _menu_deleteorder}));
                        parent._listtemplate._options.InsertAt(2,
                                _ordernote.length() == 0 ? _menu_addordernote : _menu_editordernote);
                        parent._listtemplate._options.InsertAt(2, _note.length() == 0 ? _menu_addnote : _menu_editnote);
                        continue;
                    case 13:
                        state = 14;
                        // statusNew offers Received and Recall order, plus Urgent while the urgent
                        // flag is 0; statusReady offers Received plus the same Urgent option.
                        parent._listtemplate._options.AddAll(Common.ArrayToList(new String[]{_menu_received}));
                        parent._listtemplate._options.AddAll(Common.ArrayToList(new String[]{_menu_recallorder}));
                        continue;
                    case 14:
                        state = 17;
                        if (_urgent == 0) {
                            state = 16;
                        }
                        continue;
                    case 16:
                        state = 17;
                        parent._listtemplate._options.Add(_menu_urgent);
                        continue;
                    case 17:
                        state = 30;
                        continue;
                    case 19:
                        state = 20;
                        parent._listtemplate._options.AddAll(Common.ArrayToList(new String[]{_menu_received}));
                        continue;
                    case 20:
                        state = 23;
                        if (_urgent == 0) {
                            state = 22;
                        }
                        continue;
                    case 22:
                        state = 23;
                        parent._listtemplate._options.Add(_menu_urgent);
                        continue;
                    case 23:
                        state = 30;
                        continue;
                    case 25:
                        state = 30;
                        // statusServed offers only Received; statusCancelled and unknown statuses
                        // add nothing, so the size check below ends the sub.
                        parent._listtemplate._options.AddAll(Common.ArrayToList(new String[]{_menu_received}));
                        continue;
                    case 27:
                        state = 30;
                        continue;
                    case 29:
                        state = 30;
                        continue;
                    case 30:
                        state = 39;
                        // More than one option opens the list; none ends the sub; exactly one is
                        // selected without asking, so a served item goes straight to the Received
                        // confirmation.
                        if (parent._listtemplate._options.getSize() > 1) {
                            state = 32;
                            continue;
                        }
                        if (parent._listtemplate._options.getSize() == 0) {
                            // no action is available for this status
                            state = 212;
                            continue;
                        }
                        state = 38;
                        continue;
                    case 32:
                        state = 33;
                        // The list dialog is titled with the clicked item's text.
                        parent._dialog._title = parent._lastsearchtext;
                        Common.LogImpl("64456534",
                                BA.NumberToString(parent._listtemplate._mbase.getWidth()) + "x"
                                        + BA.NumberToString(parent._listtemplate._mbase.getHeight()),
                                0);
                        // The template and its list view are both sized to 300 x 600 dip before
                        // showing.
                        parent._listtemplate._resize(Common.DipToCurrent(300), Common.DipToCurrent(600));
                        parent._listtemplate._customlistview1._asview().setWidth(Common.DipToCurrent(300));
                        parent._listtemplate._customlistview1._asview().setHeight(Common.DipToCurrent(600));
                        // Only the X cancel button is given; the picked text is read from
                        // _selecteditem in state 39.
                        Common.WaitFor("complete", ba, this,
                                parent._dialog._showtemplate(parent._listtemplate, "", "", "X"));
                        state = 213;
                        return;
                    case 33:
                        state = 36;
                        // A non-positive answer returns from resume with no further state, ending
                        // the sub.
                        if (_intresult != B4XViewWrapper.XUI.DialogResponse_Positive) {
                            state = 35;
                        }
                        continue;
                    case 35:
                        state = 36;
                        return;
                    case 36:
                        state = 39;
                        continue;
                    case 38:
                        state = 39;
                        // With one option it becomes _selecteditem directly, as if it had been
                        // chosen in the list.
                        parent._listtemplate._selecteditem = BA.ObjectToString(parent._listtemplate._options.Get(0));
                        continue;
                    case 39:
                        state = 212;
                        // A selected text matching none of the labels goes to state 211 and ends.
                        switch (BA.switchObjectToInt(parent._listtemplate._selecteditem,
                                _menu_requestorder, _menu_updatequantity, _menu_addnote, _menu_editnote,
                                _menu_addordernote, _menu_editordernote, _menu_urgent, _menu_delete, _menu_deleteorder,
                                _menu_recallorder, _menu_received)) {
                            case 0:
                                state = 41;
                                continue;
                            case 1:
                                state = 53;
                                continue;
                            case 2:
                                state = 71;
                                continue;
                            case 3:
                                state = 87;
                                continue;
                            case 4:
                                state = 103;
                                continue;
                            case 5:
                                state = 119;
                                continue;
                            case 6:
                                state = 135;
                                continue;
                            case 7:
                                state = 147;
                                continue;
                            case 8:
                                state = 159;
                                continue;
                            case 9:
                                state = 181;
                                continue;
                            case 10:
                                state = 199;
                                continue;
                            default:
                                state = 211;
                                continue;
                        }
                    case 41:
                        state = 42;
                        // Confirms before sending; for order 12 the text reads Send order #12 to
                        // cooks?
                        Common.WaitFor("complete", ba, this,
                                parent._dialog._show("Send order #" + Common.SmartStringFormatter("", _order_id)
                                        + " to cooks?", "Yes", "No", ""));
                        state = 214;
                        return;
                    case 42:
                        state = 45;
                        if (_intresult != B4XViewWrapper.XUI.DialogResponse_Positive) {
                            state = 44;
                        }
                        continue;
                    case 44:
                        state = 45;
                        return;
                    case 45:
                        state = 46;
                        parent._resumablesubwrapper = parent._sendorder(_order_id);
                        Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 215;
                        return;
                    case 46:
                        state = 51;
                        // Any positive result counts as success; zero or negative shows the
                        // connection toast and no refresh.
                        if (_intresult > 0) {
                            state = 48;
                            continue;
                        }
                        state = 50;
                        continue;
                    case 48:
                        state = 51;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Order sent to cooks successfully"), true);
                        parent._refreshdata();
                        continue;
                    case 50:
                        state = 51;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to send the order to cooks. Check internet connection"), true);
                        continue;
                    case 51:
                        state = 212;
                        continue;
                    case 53:
                        state = 54;
                        parent._dialog._title = "Order item quantity";
                        parent._inputtemplatea._lbltitle.setText(BA.ObjectToCharSequence("0.1~99.9"));
                        parent._inputtemplatea._configurefornumbers(true, false);
                        // Prefilled with the current quantity using at most one decimal: 2 shows
                        // as 2 and 2.5 as 2.5.
                        parent._inputtemplatea._text = "" + Common.SmartStringFormatter("1.1", _quantity);
                        parent._resumablesubwrapper = parent._dialog._showtemplate(parent._inputtemplatea, "OK", "", "Cancel");
                        Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 216;
                        return;
                    case 54:
                        state = 57;
                        if (_intresult != B4XViewWrapper.XUI.DialogResponse_Positive) {
                            state = 56;
                        }
                        continue;
                    case 56:
                        state = 57;
                        return;
                    case 57:
                        state = 58;
                        _flt = (float) Double.parseDouble(parent._inputtemplatea._text);
                        continue;
                    case 58:
                        state = 63;
                        // Accepted range is 0.1 up to but not including 100. The toasts format
                        // with no decimals, so 0.05 is reported as Quantity (0) too small and
                        // 100.4 as Quantity (100) too large; either toast ends the sub.
                        if (_flt < 0.1) {
                            state = 60;
                            continue;
                        }
                        if (_flt >= 100.0F) {
                            state = 62;
                        }
                        continue;
                    case 60:
                        state = 63;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Quantity ("
                                + Common.SmartStringFormatter("1.0", _flt) + ") too small"), true);
                        return;
                    case 62:
                        state = 63;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Quantity ("
                                + Common.SmartStringFormatter("1.0", _flt) + ") too large"), true);
                        return;
                    case 63:
                        state = 64;
                        // The parsed value is posted as a float; success shows a toast, refreshes
                        // the data and refreshes the table view.
                        parent._resumablesubwrapper = parent._updatequantity(_orderitem_id, _flt);
                        Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 217;
                        return;
                    case 64:
                        state = 69;
                        if (_intresult > 0) {
                            state = 66;
                            continue;
                        }
                        state = 68;
                        continue;
                    case 66:
                        state = 69;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Quantity updated successfully"), true);
                        parent._refreshdata();
                        parent._b4xtable1._refresh();
                        continue;
                    case 68:
                        state = 69;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to update Quantity.  Check internet connection"), true);
                        continue;
                    case 69:
                        state = 212;
                        continue;
                    case 71:
                        state = 72;
                        parent._dialog._title = "Item note";
                        parent._inputtemplateb._lbltitle.setText(BA.ObjectToCharSequence("Max 31 chars"));
                        parent._inputtemplateb._text = _note;
                        parent._resumablesubwrapper = parent._dialog._showtemplate(parent._inputtemplateb, "OK", "", "Cancel");
                        Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 218;
                        return;
                    case 72:
                        state = 75;
                        if (_intresult != B4XViewWrapper.XUI.DialogResponse_Positive) {
                            state = 74;
                        }
                        continue;
                    case 74:
                        state = 75;
                        return;
                    case 75:
                        state = 76;
                        _newnote = parent._inputtemplateb._text;
                        continue;
                    case 76:
                        state = 79;
                        // Notes over 31 characters keep only the first 31; a 40-character entry is
                        // cut to 31 before posting.
                        if (_newnote.length() > 31) {
                            state = 78;
                        }
                        continue;
                    case 78:
                        state = 79;
                        _newnote = _newnote.substring(0, 31);
                        continue;
                    case 79:
                        state = 80;
                        // An emptied note is posted as an empty string, which updateItemNote sends
                        // without encryption.
                        parent._resumablesubwrapper = parent._updateitemnote(_orderitem_id, _newnote);
                        Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 219;
                        return;
                    case 80:
                        state = 85;
                        if (_intresult > 0) {
                            state = 82;
                            continue;
                        }
                        state = 84;
                        continue;
                    case 82:
                        state = 85;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("note added successfully"), true);
                        parent._refreshdata();
                        continue;
                    case 84:
                        state = 85;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to add note.  Check internet connection and try again"), true);
                        continue;
                    case 85:
                        state = 212;
                        continue;
                    case 87:
                        state = 88;
                        parent._dialog._title = "Item note";
                        parent._inputtemplateb._lbltitle.setText(BA.ObjectToCharSequence("Max 31 chars"));
                        parent._inputtemplateb._text = _note;
                        parent._resumablesubwrapper = parent._dialog._showtemplate(parent._inputtemplateb, "OK", "", "Cancel");
                        Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 220;
                        return;
                    case 88:
                        state = 91;
                        if (_intresult != B4XViewWrapper.XUI.DialogResponse_Positive) {
                            state = 90;
                        }
                        continue;
                    case 90:
                        state = 91;
                        return;
                    case 91:
                        state = 92;
                        _newnote = parent._inputtemplateb._text;
                        continue;
                    case 92:
                        state = 95;
                        if (_newnote.length() > 31) {
                            state = 94;
                        }
                        continue;
                    case 94:
                        state = 95;
                        _newnote = _newnote.substring(0, 31);
                        continue;
                    case 95:
                        state = 96;
                        parent._resumablesubwrapper = parent._updateitemnote(_orderitem_id, _newnote);
                        Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 221;
                        return;
                    case 96:
                        state = 101;
                        if (_intresult > 0) {
                            state = 98;
                            continue;
                        }
                        state = 100;
                        continue;
                    case 98:
                        state = 101;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("note updated successfully"), true);
                        parent._refreshdata();
                        continue;
                    case 100:
                        state = 101;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to update note.  Check internet connection and try again"), true);
                        continue;
                    case 101:
                        state = 212;
                        continue;
                    case 103:
                        state = 104;
                        parent._dialog._title = "Order note";
                        parent._inputtemplateb._lbltitle.setText(BA.ObjectToCharSequence("Max 31 chars"));
                        // Add order note starts from an empty field; Edit order note at state 119
                        // starts from the cached note read in state 7.
                        parent._inputtemplateb._text = "";
                        parent._resumablesubwrapper = parent._dialog._showtemplate(parent._inputtemplateb, "OK", "", "Cancel");
                        Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 222;
                        return;
                    case 104:
                        state = 107;
                        if (_intresult != B4XViewWrapper.XUI.DialogResponse_Positive) {
                            state = 106;
                        }
                        continue;
                    case 106:
                        state = 107;
                        return;
                    case 107:
                        state = 108;
                        _newnote = parent._inputtemplateb._text;
                        continue;
                    case 108:
                        state = 111;
                        if (_newnote.length() > 31) {
                            state = 110;
                        }
                        continue;
                    case 110:
                        state = 111;
                        _newnote = _newnote.substring(0, 31);
                        continue;
                    case 111:
                        state = 112;
                        parent._resumablesubwrapper = parent._updateordernote(_order_id, _newnote);
                        Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 223;
                        return;
                    case 112:
                        state = 117;
                        if (_intresult > 0) {
                            state = 114;
                            continue;
                        }
                        state = 116;
                        continue;
                    case 114:
                        state = 117;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("order note added successfully"), true);
                        // After a saved order note the cached orders are reloaded first, because
                        // populateData reads order notes from _packer; state 224 calls
                        // _refreshdata only once the reload completes.
                        Common.WaitFor("complete", ba, this, parent._packer._getallorders());
                        state = 224;
                        return;
                    case 116:
                        state = 117;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to add order note.  Check internet connection and try again"), true);
                        continue;
                    case 117:
                        state = 212;
                        continue;
                    case 119:
                        state = 120;
                        parent._dialog._title = "Order note";
                        parent._inputtemplateb._lbltitle.setText(BA.ObjectToCharSequence("Max 31 chars"));
                        parent._inputtemplateb._text = _ordernote;
                        parent._resumablesubwrapper = parent._dialog._showtemplate(parent._inputtemplateb, "OK", "", "Cancel");
                        Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 225;
                        return;
                    case 120:
                        state = 123;
                        if (_intresult != B4XViewWrapper.XUI.DialogResponse_Positive) {
                            state = 122;
                        }
                        continue;
                    case 122:
                        state = 123;
                        return;
                    case 123:
                        state = 124;
                        _newnote = parent._inputtemplateb._text;
                        continue;
                    case 124:
                        state = 127;
                        if (_newnote.length() > 31) {
                            state = 126;
                        }
                        continue;
                    case 126:
                        state = 127;
                        _newnote = _newnote.substring(0, 31);
                        continue;
                    case 127:
                        state = 128;
                        parent._resumablesubwrapper = parent._updateordernote(_order_id, _newnote);
                        Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 226;
                        return;
                    case 128:
                        state = 133;
                        if (_intresult > 0) {
                            state = 130;
                            continue;
                        }
                        state = 132;
                        continue;
                    case 130:
                        state = 133;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("order note changed successfully"), true);
                        Common.WaitFor("complete", ba, this, parent._packer._getallorders());
                        state = 227;
                        return;
                    case 132:
                        state = 133;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to change order note.  Check internet connection and try again"), true);
                        continue;
                    case 133:
                        state = 212;
                        continue;
                    case 135:
                        state = 136;
                        // Title and message both use the item text; the message reads Mark item,
                        // the text in magenta, then as urgent?
                        parent._dialog._title = "Item: " + Common.SmartStringFormatter("", parent._lastsearchtext);
                        parent._csbuilder.Initialize().Color(Colors.Blue).Append(BA.ObjectToCharSequence("Mark item "))
                                .Color(Colors.Magenta).Append(BA.ObjectToCharSequence(parent._lastsearchtext))
                                .Pop().Append(BA.ObjectToCharSequence(" as urgent?")).PopAll();
                        parent._resumablesubwrapper = parent._dialog._show(parent._csbuilder.getObject(), "Yes", "No", "");
                        Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 228;
                        return;
                    case 136:
                        state = 139;
                        if (_intresult != B4XViewWrapper.XUI.DialogResponse_Positive) {
                            state = 138;
                        }
                        continue;
                    case 138:
                        state = 139;
                        return;
                    case 139:
                        state = 140;
                        parent._resumablesubwrapper = parent._markurgent(_orderitem_id);
                        Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 229;
                        return;
                    case 140:
                        state = 145;
                        if (_intresult > 0) {
                            state = 142;
                            continue;
                        }
                        state = 144;
                        continue;
                    case 142:
                        state = 145;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Item marked as urgent successfully"), true);
                        // The shake timer starts at once; the refresh that follows rebuilds
                        // _shakeviews, and RefreshPage then sets the timer from its size.
                        parent._shaketimer.setEnabled(true);
                        parent._refreshdata();
                        continue;
                    case 144:
                        state = 145;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to mark the item as urgent.  Please try again"), true);
                        continue;
                    case 145:
                        state = 212;
                        continue;
                    case 147:
                        state = 148;
                        parent._dialog._title = "Delete item: " + Common.SmartStringFormatter("", parent._lastsearchtext);
                        parent._csbuilder.Initialize().Color(Colors.Blue)
                                .Append(BA.ObjectToCharSequence("Do you really want to delete "))
                                .Color(Colors.Magenta).Append(BA.ObjectToCharSequence(parent._lastsearchtext))
                                .Pop().Append(BA.ObjectToCharSequence("?")).PopAll();
                        parent._resumablesubwrapper = parent._dialog._show(parent._csbuilder.getObject(), "Yes", "No", "");
                        Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 230;
                        return;
                    case 148:
                        state = 151;
                        if (_intresult != B4XViewWrapper.XUI.DialogResponse_Positive) {
                            state = 150;
                        }
                        continue;
                    case 150:
                        state = 151;
                        return;
                    case 151:
                        state = 152;
                        // This removes only this row, keyed by _orderitem_id. _deleteorder is
                        // the call that takes _order_id.
                        parent._resumablesubwrapper = parent._deleteorderitem(_orderitem_id);
                        Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 231;
                        return;
                    case 152:
                        state = 157;
                        if (_intresult > 0) {
                            state = 154;
                            continue;
                        }
                        state = 156;
                        continue;
                    case 154:
                        state = 157;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Item, " + Common.SmartStringFormatter("", parent._lastsearchtext)
                                + ", deleted successfully"), true);
                        parent._refreshdata();
                        continue;
                    case 156:
                        state = 157;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to delete item "
                                + Common.SmartStringFormatter("", parent._lastsearchtext)
                                + ".  Check internet connection and try again"), true);
                        continue;
                    case 157:
                        state = 212;
                        continue;
                    case 159:
                        state = 160;
                        continue;
                    case 160:
                        state = 163;
                        // Deleting an order needs its cached entry for the item count; without it
                        // the sub logs the order id and ends with no dialog.
                        if (!mdlglobals._orders.ContainsKey(BA.NumberToString(_order_id))) {
                            state = 162;
                        }
                        continue;
                    case 162:
                        state = 163;
                        Common.LogImpl("64456728", "missing order info in mdlGlobals.mapOrders: " + BA.NumberToString(_order_id), Colors.Red);
                        return;
                    case 163:
                        state = 164;
                        _m = new Map();
                        _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) mdlglobals._orders.Get(BA.NumberToString(_order_id)));
                        // The item count is read by _itemcountkey; with 3 the message continues (3
                        // items) and with 1 (1 item), and any other count, 0 included, uses items.
                        _oicount = (int) BA.ObjectToNumber(_m.Get(parent._itemcountkey));
                        parent._dialog._title = "Delete order #" + Common.SmartStringFormatter("", _order_id);
                        parent._csbuilder.Initialize().Color(Colors.Blue)
                                .Append(BA.ObjectToCharSequence("Do you really want to "))
                                .Color(Colors.Magenta).Append(BA.ObjectToCharSequence("delete everything ")).Color(-5952982)
                                .Append(BA.ObjectToCharSequence("(" + Common.SmartStringFormatter("1.0", _oicount) + " "));
                        continue;
                    case 164:
                        state = 169;
                        if (_oicount == 1) {
                            state = 166;
                            continue;
                        }
                        state = 168;
                        continue;
                    case 166:
                        state = 169;
                        parent._csbuilder.Append(BA.ObjectToCharSequence("item) "));
                        continue;
                    case 168:
                        state = 169;
                        parent._csbuilder.Append(BA.ObjectToCharSequence("items) "));
                        continue;
                    case 169:
                        state = 170;
                        parent._csbuilder.Pop()
                                .Append(BA.ObjectToCharSequence("in the order #" + Common.SmartStringFormatter("", _order_id)))
                                .Append(BA.ObjectToCharSequence("?")).PopAll();
                        parent._resumablesubwrapper = parent._dialog._show(parent._csbuilder.getObject(), "Yes", "No", "");
                        Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 232;
                        return;
                    case 170:
                        state = 173;
                        if (_intresult != B4XViewWrapper.XUI.DialogResponse_Positive) {
                            state = 172;
                        }
                        continue;
                    case 172:
                        state = 173;
                        return;
                    case 173:
                        state = 174;
                        // _deleteorder posts deleteOrder for the whole order id, not the clicked
                        // item.
                        parent._resumablesubwrapper = parent._deleteorder(_order_id);
                        Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 233;
                        return;
                    case 174:
                        state = 179;
                        if (_intresult > 0) {
                            state = 176;
                            continue;
                        }
                        state = 178;
                        continue;
                    case 176:
                        state = 179;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("order #"
                                + Common.SmartStringFormatter("", _order_id) + " has been deleted successfully"), true);
                        // On success the order is dropped from mdlglobals._orders before the
                        // refresh, so later clicks on it find no cached entry.
                        mdlglobals._orders.Remove(BA.NumberToString(_order_id));
                        parent._refreshdata();
                        continue;
                    case 178:
                        state = 179;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to delete order #"
                                + Common.SmartStringFormatter("", _order_id)
                                + ".  Check internet connection and try again"), true);
                        continue;
                    case 179:
                        state = 212;
                        continue;
                    case 181:
                        state = 182;
                        continue;
                    case 182:
                        state = 185;
                        if (!mdlglobals._orders.ContainsKey(BA.NumberToString(_order_id))) {
                            state = 184;
                        }
                        continue;
                    case 184:
                        state = 185;
                        Common.LogImpl("64456760", "missing order info in mdlGlobals.mapOrders: " + BA.NumberToString(_order_id), Colors.Red);
                        return;
                    case 185:
                        state = 186;
                        parent._dialog._title = "Recall order #" + Common.SmartStringFormatter("", _order_id);
                        parent._csbuilder.Initialize().Color(Colors.Blue)
                                .Append(BA.ObjectToCharSequence("Do you really want to recall the entire order?"));
                        parent._resumablesubwrapper = parent._dialog._show(parent._csbuilder.getObject(), "Yes", "No", "");
                        Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 234;
                        return;
                    case 186:
                        state = 189;
                        if (_intresult != B4XViewWrapper.XUI.DialogResponse_Positive) {
                            state = 188;
                        }
                        continue;
                    case 188:
                        state = 189;
                        return;
                    case 189:
                        state = 190;
                        parent._resumablesubwrapper = parent._recallorder(_order_id);
                        Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 235;
                        return;
                    case 190:
                        state = 197;
                        // 2 is checked before the general positive test: 2 shows the too-late
                        // toast with no refresh, other positive values refresh, and 0 or below
                        // shows the failure toast.
                        if (_intresult == 2) {
                            state = 192;
                            continue;
                        }
                        if (_intresult > 0) {
                            state = 194;
                            continue;
                        }
                        state = 196;
                        continue;
                    case 192:
                        state = 197;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Too late to recall because not all items are in requested state"), true);
                        continue;
                    case 194:
                        state = 197;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("order #"
                                + Common.SmartStringFormatter("", _order_id) + " has been recalled successfully"), true);
                        parent._refreshdata();
                        continue;
                    case 196:
                        state = 197;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to recall order #"
                                + Common.SmartStringFormatter("", _order_id)
                                + ".  Check internet connection and try again"), true);
                        continue;
                    case 197:
                        state = 212;
                        continue;
                    case 199:
                        state = 200;
                        // The received confirmation reads Item, the item text in magenta, then
                        // received?
                        parent._dialog._title = parent._lastsearchtext;
                        parent._csbuilder.Initialize().Color(Colors.Blue).Append(BA.ObjectToCharSequence("Item "))
                                .Color(Colors.Magenta).Append(BA.ObjectToCharSequence(parent._lastsearchtext))
                                .Pop().Append(BA.ObjectToCharSequence(" received?")).PopAll();
                        parent._resumablesubwrapper = parent._dialog._show(parent._csbuilder.getObject(), "Yes", "No", "");
                        Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 236;
                        return;
                    case 200:
                        state = 203;
                        if (_intresult != B4XViewWrapper.XUI.DialogResponse_Positive) {
                            state = 202;
                        }
                        continue;
                    case 202:
                        state = 203;
                        return;
                    case 203:
                        state = 204;
                        parent._resumablesubwrapper = parent._markreceived(_orderitem_id);
                        Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 237;
                        return;
                    case 204:
                        state = 209;
                        if (_intresult > 0) {
                            state = 206;
                            continue;
                        }
                        state = 208;
                        continue;
                    case 206:
                        state = 209;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Item, " + Common.SmartStringFormatter("", parent._lastsearchtext)
                                + ", has been marked as received"), true);
                        parent._refreshdata();
                        continue;
                    case 208:
                        state = 209;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to mark "
                                + Common.SmartStringFormatter("", parent._lastsearchtext)
                                + " as received.  Please try again"), true);
                        continue;
                    case 209:
                        state = 212;
                        continue;
                    case 211:
                        state = 212;
                        continue;
                    case 212:
                        state = -1;
                        continue;
                    // Each of states 213 to 237 stores one awaited result in _intresult and jumps
                    // back to the branch that waited; 224 and 227 also start a refresh once the
                    // order reload has finished.
                    case 213:
                        state = 33;
                        _intresult = (Integer) result[0];
                        continue;
                    case 214:
                        state = 42;
                        _intresult = (Integer) result[0];
                        continue;
                    case 215:
                        state = 46;
                        _intresult = (Integer) result[0];
                        continue;
                    case 216:
                        state = 54;
                        _intresult = (Integer) result[0];
                        continue;
                    case 217:
                        state = 64;
                        _intresult = (Integer) result[0];
                        continue;
                    case 218:
                        state = 72;
                        _intresult = (Integer) result[0];
                        continue;
                    case 219:
                        state = 80;
                        _intresult = (Integer) result[0];
                        continue;
                    case 220:
                        state = 88;
                        _intresult = (Integer) result[0];
                        continue;
                    case 221:
                        state = 96;
                        _intresult = (Integer) result[0];
                        continue;
                    case 222:
                        state = 104;
                        _intresult = (Integer) result[0];
                        continue;
                    case 223:
                        state = 112;
                        _intresult = (Integer) result[0];
                        continue;
                    case 224:
                        state = 117;
                        _intresult = (Integer) result[0];
                        parent._refreshdata();
                        continue;
                    case 225:
                        state = 120;
                        _intresult = (Integer) result[0];
                        continue;
                    case 226:
                        state = 128;
                        _intresult = (Integer) result[0];
                        continue;
                    case 227:
                        state = 133;
                        _intresult = (Integer) result[0];
                        parent._refreshdata();
                        continue;
                    case 228:
                        state = 136;
                        _intresult = (Integer) result[0];
                        continue;
                    case 229:
                        state = 140;
                        _intresult = (Integer) result[0];
                        continue;
                    case 230:
                        state = 148;
                        _intresult = (Integer) result[0];
                        continue;
                    case 231:
                        state = 152;
                        _intresult = (Integer) result[0];
                        continue;
                    case 232:
                        state = 170;
                        _intresult = (Integer) result[0];
                        continue;
                    case 233:
                        state = 174;
                        _intresult = (Integer) result[0];
                        continue;
                    case 234:
                        state = 186;
                        _intresult = (Integer) result[0];
                        continue;
                    case 235:
                        state = 190;
                        _intresult = (Integer) result[0];
                        continue;
                    case 236:
                        state = 200;
                        _intresult = (Integer) result[0];
                        continue;
                    case 237:
                        state = 204;
                        _intresult = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // Menu click handler, compiled as a resumable state machine
    public static class ResumableSub_B4XPage_MenuClick extends BA.ResumableSub {
        int _intresult = 0;
        pgepackerreceiveditems _pagereceiveditems = null;
        clsuser _user = null;
        pgepacker parent;
        String _tag;

        /**
         * Handles a menu tag. Most tags open another page; the new-order tag may first check the
         * basic order limit; textvalue20 deletes the account after confirmation and exits;
         * textvalue19 confirms and exits the app.
         */
        public ResumableSub_B4XPage_MenuClick(pgepacker parent, String _tag) {
            this.parent = parent;
            this._tag = _tag;
        }

        @Override
        public void resume(BA ba, Object[] os) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        Common.LogImpl("63604481", _tag, 0);
                        continue;
                    case 1:
                        // Dispatch on the tag of the clicked menu item
                        state = 48;
                        // Tags map by position: textvalue9 to state 3, 10 to 13, 2 to 15, 1 to 17,
                        // 20 to 19, 6 to 31, 7 to 33, 21 to 35, 11 to 37, 12 to 39 and 19 to 41;
                        // anything else ends at 47.
                        switch (BA.switchObjectToInt(_tag,
                                mainmenu._textvalue9, mainmenu._textvalue10, mainmenu._textvalue2,
                                mainmenu._textvalue1, mainmenu._textvalue20, mainmenu._textvalue6,
                                mainmenu._textvalue7, mainmenu._textvalue21, mainmenu._textvalue11,
                                mainmenu._textvalue12, mainmenu._textvalue19)) {
                            case 0:
                                state = 3;
                                continue;
                            case 1:
                                state = 13;
                                continue;
                            case 2:
                                state = 15;
                                continue;
                            case 3:
                                state = 17;
                                continue;
                            case 4:
                                state = 19;
                                continue;
                            case 5:
                                state = 31;
                                continue;
                            case 6:
                                state = 33;
                                continue;
                            case 7:
                                state = 35;
                                continue;
                            case 8:
                                state = 37;
                                continue;
                            case 9:
                                state = 39;
                                continue;
                            case 10:
                                state = 41;
                                continue;
                            default:
                                state = 47;
                                continue;
                        }
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 11;
                        // The limit check runs only when mdlglobals._retrycount equals
                        // product._edition_basic; otherwise the new-order page opens at once.
                        if (mdlglobals._retrycount == product._edition_basic) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        parent._resumablesubwrapper = parent._basiclimit.limitReached();
                        Common.WaitFor("complete", ba, this, parent._resumablesubwrapper);
                        state = 49;
                        return;
                    case 7:
                        state = 10;
                        // A positive limit result shows the limit message; its completion lands in
                        // state 50, which returns, so the new-order page is not opened.
                        if (_intresult > 0) {
                            state = 9;
                        }
                        continue;
                    case 9: {
                        state = 10;
                        CSBuilder builder = parent._csbuilder.Initialize();
                        builder.Append(BA.ObjectToCharSequence("The " +
                                Common.SmartStringFormatter("1.0", mdlglobals._basicorderlimit)
                                + " orders/24H limit has been reached and need to upgrade to " +
                                "Pro Edition to add unlimited number of orders, or try again later"));
                        Common.WaitFor("complete", ba, this,
                                parent._dialog._show(parent._csbuilder.getObject(), "OK", "", ""));
                        state = 50;
                        return;
                    }
                    case 10:
                        state = 11;
                        continue;
                    case 11:
                        state = 48;
                        b4xpages._showpage(ba, pageids._neworder);
                        continue;
                    case 13:
                        state = 48;
                        (_pagereceiveditems = new pgepackerreceiveditems())._initialize(ba);
                        b4xpages._addpage(ba, pageids._received_items, _pagereceiveditems);
                        b4xpages._showpage(ba, pageids._received_items);
                        continue;
                    case 15:
                        state = 48;
                        b4xpages._showpage(ba, pageids._scan);
                        continue;
                    case 17:
                        state = 48;
                        // Opens a guide page under mdlglobals._baseurl through intenthelper.
                        intenthelper._openurl(ba,
                                mdlglobals._baseurl + "/quisila/packer-guide.php");
                        continue;
                    case 19:
                        state = 20;
                        // Account deletion: confirm, await clsuser._deleteuser, and on a result
                        // below 1 show a toast and stop without exiting.
                        parent._csbuilder.Initialize()
                                .Append(BA.ObjectToCharSequence("WARNING: Your account will be permanently deleted."));
                        parent._dialog._title = "User account deletion";
                        Common.WaitFor("complete", ba, this,
                                parent._dialog._show(parent._csbuilder.getObject(), "Yes", "No", ""));
                        state = 51;
                        return;
                    case 20:
                        state = 23;
                        if (_intresult != parent._xui.DialogResponse_Positive) {
                            state = 22;
                        }
                        continue;
                    case 22:
                        state = 23;
                        return;
                    case 23:
                        state = 24;
                        (_user = new clsuser())._initialize(ba);
                        Common.WaitFor("complete", ba, this, _user._deleteuser());
                        state = 52;
                        return;
                    case 24:
                        state = 29;
                        if (_intresult < 1) {
                            state = 26;
                            continue;
                        }
                        state = 28;
                        continue;
                    case 26:
                        state = 29;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to delete your acount"), true);
                        return;
                    case 28:
                        state = 29;
                        // On success the stored user id becomes 0 and the user type
                        // usertypes._unregistered_id, then an OK dialog precedes the exit at state
                        // 29.
                        mdlglobals._settingsstore._put(kvskeys._user_id, 0);
                        mdlglobals._settingsstore._put(kvskeys._usertype_id, usertypes._unregistered_id);
                        parent._dialog._title = "Your account successfully deleted";
                        Common.WaitFor("complete", ba, this,
                                parent._dialog._show("The app will be closed and you can uninstall it anytime",
                                        "OK", "", ""));
                        state = 53;
                        return;
                    case 29:
                        state = 48;
                        Common.ExitApplication();
                        continue;
                    case 31:
                        state = 48;
                        b4xpages._showpage(ba, pageids._history);
                        continue;
                    case 33:
                        state = 48;
                        b4xpages._showpage(ba, pageids._statistics);
                        continue;
                    case 35:
                        state = 48;
                        // textvalue21 here and textvalue11 below both open the settings page.
                        b4xpages._showpage(ba, pageids._settings);
                        continue;
                    case 37:
                        state = 48;
                        b4xpages._showpage(ba, pageids._settings);
                        continue;
                    case 39:
                        state = 48;
                        // textvalue12 hands off to intenthelper._gohome.
                        intenthelper._gohome(ba);
                        continue;
                    case 41:
                        state = 42;
                        // The same builder makes two texts: the title is taken with getObject
                        // before the builder is initialized again for the message.
                        parent._csbuilder = new CSBuilder();
                        parent._csbuilder.Initialize()
                                .Append(BA.ObjectToCharSequence("Immediately stop "))
                                .Color(Colors.Magenta)
                                .Append(BA.ObjectToCharSequence(mdlglobals._secrettexta))
                                .PopAll();
                        parent._dialog._title = parent._csbuilder.getObject();

                        parent._csbuilder.Initialize()
                                .Append(BA.ObjectToCharSequence("Do you really want to immediately stop "))
                                .Color(Colors.Magenta)
                                .Append(BA.ObjectToCharSequence(mdlglobals._secrettexta))
                                .Pop()
                                .Append(BA.ObjectToCharSequence("?"));

                        Common.WaitFor("complete", ba, this,
                                parent._dialog._show(parent._csbuilder.getObject(), "Yes", "No", ""));
                        state = 54;
                        return;
                    case 42:
                        state = 45;
                        if (_intresult != parent._xui.DialogResponse_Positive) {
                            state = 44;
                        }
                        continue;
                    case 44:
                        state = 45;
                        return;
                    case 45:
                        state = 48;
                        // A positive answer exits the application; any other answer returns at
                        // state 44.
                        Common.ExitApplication();
                        continue;
                    case 47:
                        state = 48;
                        continue;
                    case 48:
                        state = -1;
                        continue;
                    // Results of the awaited calls
                    case 49:
                        state = 7;
                        _intresult = (Integer) os[0];
                        continue;
                    case 50:
                        state = 10;
                        _intresult = (Integer) os[0];
                        return;
                    case 51:
                        state = 20;
                        _intresult = (Integer) os[0];
                        continue;
                    case 52:
                        state = 24;
                        _intresult = (Integer) os[0];
                        continue;
                    case 53:
                        state = 29;
                        _intresult = (Integer) os[0];
                        continue;
                    case 54:
                        state = 42;
                        _intresult = (Integer) os[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
    public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
        /**
         * Page setup: load the packer layout, initialize and style the dialog and templates,
         * configure selection, paging and the menu, add the 16 table columns, start the shake and
         * refresh timers, then await getAllOrders and populateData before setting the title and
         * starting the subscription and notification timers.
         */
        public ResumableSub_B4XPage_Created(pgepacker parent,B4XViewWrapper root) {
            this.parent = parent;
            this.root = root;
        }
        pgepacker parent;
        B4XViewWrapper root;
        b4xtable._b4xtablecolumn hiddenColumn = null;
        b4xtable._b4xtablecolumn requestedTimeColumn = null;
        int result;

        @Override
        public void resume(BA ba, Object[] os) throws Exception{

            while (true) {
                switch (state) {
                    case -1:
return;

case 0:
this.state = 1;
parent._root = root;
parent._root.LoadLayout("packer",ba);
parent._dialog._initialize(ba,parent._root);
parent._lightthemedialog._styledialog(ba,parent._dialog);
parent._listtemplate._initialize(ba);
parent._lightthemedialog._stylelisttemplate(ba,parent._listtemplate);
parent._inputtemplatea._initialize(ba);
parent._lightthemedialog._styleinputtemplate(ba,parent._inputtemplatea);
parent._inputtemplateb._initialize(ba);
parent._lightthemedialog._styleinputtemplate(ba,parent._inputtemplateb);
parent._dialog._title = "Select an option";
parent._tableselections._initialize(ba,parent._b4xtable1);
parent._tableselections._setmode(parent._tableselections._mode_single_line_permanent);
// Eight rows per page with a matching layout cache; dataupdated reads these cached cell layouts.
parent._b4xtable1._maximumrowsperpage = parent._rowlimit;
parent._b4xtable1._buildlayoutscache(parent._rowlimit);
// Rows are made 2.5 times taller and truncated to int: a height of 41 becomes 102.
parent._b4xtable1._rowheight = (int) (parent._b4xtable1._rowheight*2.5);
// Base menu, in order: textvalue9, 24, 21, 11, 3, 1, 5, 20; packers also get textvalue10 at the
// end.
parent._menulist.Initialize();
parent._menulist.Add(parent._mainmenu._textvalue9);
parent._menulist.Add(parent._mainmenu._textvalue24);
parent._menulist.AddAll(Common.ArrayToList(new String[]{parent._mainmenu._textvalue21,parent._mainmenu._textvalue11,parent._mainmenu._textvalue3,parent._mainmenu._textvalue1,parent._mainmenu._textvalue5,parent._mainmenu._textvalue20}));
if (true) break;

case 1:
//packers get one more menu entry
this.state = 4;
if ((parent._mdlglobals._usertype_id) == (parent._usertypes._packer_id)) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
parent._menulist.Add(parent._mainmenu._textvalue10);
if (true) break;

case 4:
this.state = -1;
// add.png is the icon asset name, so textvalue9 gets the action bar only if that asset exists.
parent._setmenuitems(parent._menulist,"add.png");
hiddenColumn = new b4xtable._b4xtablecolumn();
requestedTimeColumn = new b4xtable._b4xtablecolumn();
// The overview column takes 70% of the width and the status text column 30%; the four time columns
// are 100 dip each.
parent._selectedcolumn = parent._b4xtable1._addcolumn("overview",parent._b4xtable1._column_type_text);
parent._selectedcolumn.Width = parent.__c.PerXToCurrent((float) (70),ba);
//id columns stay in the data but are taken out of the visible columns
hiddenColumn = parent._b4xtable1._addcolumn(parent._orderitemstable._orderitem_idcol,parent._b4xtable1._column_type_numbers);
parent._b4xtable1._columns.RemoveAt(parent._b4xtable1._columns.IndexOf((Object)(hiddenColumn)));
hiddenColumn = parent._b4xtable1._addcolumn(parent._orderitemstable._order_idcol,parent._b4xtable1._column_type_numbers);
parent._b4xtable1._columns.RemoveAt(parent._b4xtable1._columns.IndexOf((Object)(hiddenColumn)));
hiddenColumn = parent._b4xtable1._addcolumn(parent._orderitemstable._item_idcol,parent._b4xtable1._column_type_numbers);
parent._b4xtable1._columns.RemoveAt(parent._b4xtable1._columns.IndexOf((Object)(hiddenColumn)));
hiddenColumn = parent._b4xtable1._addcolumn(parent._orderitemstable._status_idcol,parent._b4xtable1._column_type_numbers);
parent._b4xtable1._columns.RemoveAt(parent._b4xtable1._columns.IndexOf((Object)(hiddenColumn)));
b4xtable._b4xtablecolumn column = parent._b4xtable1._addcolumn(parent._orderitemstable._statuscol,parent._b4xtable1._column_type_text);
column.Width = parent.__c.PerXToCurrent((float) (30),ba);
column = parent._b4xtable1._addcolumn(parent._orderitemstable._quantitycol,parent._b4xtable1._column_type_numbers);
column = parent._b4xtable1._addcolumn(parent._orderitemstable._b4xtable_itemnotecol,parent._b4xtable1._column_type_text);
column = parent._b4xtable1._addcolumn(parent._orderitemstable._urgentcol,parent._b4xtable1._column_type_numbers);
column = requestedTimeColumn = parent._b4xtable1._addcolumn(parent._orderitemstable._b4xtable_requestedtimecol,parent._b4xtable1._column_type_text);
requestedTimeColumn.Width = parent.__c.DipToCurrent((int) (100));
column = parent._b4xtable1._addcolumn(parent._orderitemstable._b4xtable_inprogresstimecol,parent._b4xtable1._column_type_text);
column.Width = parent.__c.DipToCurrent((int) (100));
column = parent._b4xtable1._addcolumn(parent._orderitemstable._b4xtable_cookedtimecol,parent._b4xtable1._column_type_text);
column.Width = parent.__c.DipToCurrent((int) (100));
column = parent._b4xtable1._addcolumn(parent._orderitemstable._b4xtable_receivedtimecol,parent._b4xtable1._column_type_text);
column.Width = parent.__c.DipToCurrent((int) (100));
column = parent._b4xtable1._addcolumn(parent._orderitemstable._category_idcol,parent._b4xtable1._column_type_numbers);
column = parent._b4xtable1._addcolumn(parent._orderitemstable._mealquantitycol,parent._b4xtable1._column_type_numbers);
column = parent._b4xtable1._addcolumn("code",parent._b4xtable1._column_type_text);
// Shake interval is 2000 * 1.5 = 3000 ms; it starts enabled only if shake views are already
// listed.
parent._shaketimer.Initialize(ba,"tmrShakeview",(long) (((double)(parent._shakebase))*1.5));
parent._shaketimer.setEnabled((parent._mdlglobals._shakeviews.getSize()>0));
parent._refreshtimer.Initialize(ba,"tmrRefreshData",(long) (10000));
parent._refreshtimer.setEnabled(parent.__c.True);
// _packer is initialized before _getallorders is called; the loading indicator stays visible
// across both awaited loads.
parent._packer._initialize(ba);
parent._b4xloadingindicator1._show();
// getAllOrders runs before populateData because populateData asks _packer for each order's type
// and note.
parent.__c.WaitFor("complete", ba, this, parent._packer._getallorders());
this.state = 5;
return;

case 5:
this.state = -1;
result = (Integer) os[0];
parent.__c.LogImpl("63276932","getAllOrders returns "+BA.NumberToString(result),parent.__c.Colors.Blue);
parent.__c.WaitFor("complete", ba, this, parent._populatedata());
this.state = 6;
return;

case 6:
this.state = -1;
result = (Integer) os[0];
parent._b4xloadingindicator1._hide();
// Title: the business name in magenta, " Packer-" in black, the user name in blue.
parent._csbuilder.Initialize().Color(parent.__c.Colors.Magenta).Append(BA.ObjectToCharSequence(parent._mdlglobals._bizname)).Color(parent.__c.Colors.Black).Append(BA.ObjectToCharSequence(" Packer-")).Pop().Color(parent.__c.Colors.Blue).Append(BA.ObjectToCharSequence(parent._mdlglobals._username)).PopAll();
parent._b4xpages._settitle(ba,parent,parent._csbuilder.getObject());
parent._bizhelper._initialize(ba);
// First subscription check runs now without waiting; the timer repeats it hourly.
parent._checksubscriptionstate();
parent._subscriptiontimer.Initialize(ba,"tmrCheckSubscriptionState",(long) (3600000));
parent._subscriptiontimer.setEnabled(parent.__c.True);
// Loading is finished: the flag is set and _isfirstappear cleared, so the next Appear does not
// refetch.
parent._isloaded = parent.__c.True;
parent._isfirstappear = parent.__c.False;
// The notifier is initialized before its timer starts, so the first tick can already play a sound.
parent._soundnotifier._initialize(ba);
// The 20-second sound timer.
parent._notificationtimer.Initialize(ba,"tmrPlayNotificationSound",(long) (20000));
parent._notificationtimer.setEnabled(parent.__c.True);
if (true) break;
                }
            }
        }
    }
    //endregion Resumable Subs
}
