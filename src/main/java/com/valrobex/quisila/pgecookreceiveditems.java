/*
 * Shows the order items the current cook has received in a B4XPages page, fetched from cook.php
 * into a b4xtable with one wide overview column. Page creation loads the layout and adds seventeen
 * columns in the same order as the 17 slots each row array fills, then sets the title. Every
 * appearance calls populateData, a resumable sub that posts the business and post ids, decrypts
 * notes, builds one styled overview per row into overviewTexts and hands the rows to setData. When
 * the table raises DataUpdated, each visible overview cell gets its stored text and a border in
 * its status color, and urgent rows are added to the shared shake list. RefreshPage and the timer
 * tick wrap populateData with the loading indicator and then show the cook page. getAllOrders
 * separately fetches every order of the business and returns how many rows came back.
 */
package com.valrobex.quisila;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pgecookreceiveditems extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Sub lookup table shared by every instance of this class, filled from the first instance's BA
	 * and reused by later ones.
	 */
	private static HashMap<String, Method> htSubs;
	public Common commonLibrary = null;
	public B4XViewWrapper page = null;
	public B4XViewWrapper.XUI xui = null;
	public CSBuilder titleBuilder = null;
	/**
	 * Holds the pending HTTP request of whichever resumable sub started last; populateData and
	 * getAllOrders both overwrite it before waiting on it.
	 */
	public Common.ResumableSubWrapper httpWaiter = null;
	/**
	 * Set only after page creation has added every table column.
	 */
	public boolean columnsReady = false;
	public b4xdialog dialog = null;
	public b4xlisttemplate listTemplate = null;
	public b4xinputtemplate inputTemplate = null;
	public b4xinputtemplate searchTemplate = null;
	/**
	 * needsRefresh starts true from class globals but page creation clears it; appear clears both
	 * flags after calling refreshState.
	 */
	public boolean needsRefresh = false;
	public boolean needsReload = false;
	public b4xtable _b4xtable1 = null;
	public b4xloadingindicator _b4xloadingindicator1 = null;
	/**
	 * Rows shown per table page and size of the layout cache; class globals sets it to 8.
	 */
	public int rowLimit = 0;
	public b4xtableselections tableSelections = null;
	public List rowList = null;
	public String _menuoption_receiveditems = "";
	public String _menuoption_settings = "";
	public String _menuoption_switchlanguage = "";
	public int _selecteditem_id = 0;
	public String emptyText = "";
	public clstablehelper tableHelper = null;
	/**
	 * Set to true each time populateData has passed its rows to the table.
	 */
	public boolean filterActive = false;
	public b4xtable._b4xtablecolumn overviewColumn = null;
	/**
	 * One styled overview per fetched row, in the same order as the rows given to setData, so
	 * table row id n reads entry n − 1.
	 */
	public List overviewTexts = null;
	public String yesText = "";
	public String noText = "";
	public String selectOptionText = "";
	public dateutils dateUtils = null;
	public main mainModule = null;
	public intenthelper intentHelper = null;
	public starter starter = null;
	public product product = null;
	public bizstable bizStableFour = null;
	public categories categoryFilter = null;
	public cookposts cookPosts = null;
	public datehelper dateHelper = null;
	public daysofweek daysOfWeek = null;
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
		// The BA and the static sub map are built once: later calls reuse the existing BA, and the
		// map loaded by the first instance is shared.
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.valrobex.quisila.pgecookreceiveditems");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// Class globals must run before any field is used; in shell mode it is called by
		// reflection, otherwise it is raised as an event through the BA.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", pgecookreceiveditems.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public String _b4xpage_appear() throws Exception {
		// refreshState has no body, so this branch only clears both flags.
		if (needsRefresh || needsReload) {
			_refreshstate();
			needsRefresh = false;
			needsReload = false;
		}
		// move the table's search field out of sight
		_b4xtable1._searchfield._lblclear.setLeft(-Common.DipToCurrent(100));
		_b4xtable1._searchfield._lblv.setLeft(-Common.DipToCurrent(100));
		// populateData returns as soon as it reaches its first wait, so the indicator is hidden
		// before the server answers and the rest of the loading runs in later resumes.
		_b4xloadingindicator1._show();
		_populatedata();
		_b4xloadingindicator1._hide();
		return "";
	}

	public String _b4xpage_created(B4XViewWrapper _root) throws Exception {
		// The root view is kept because setMenuItems later finds this page's menu entry through
		// it.
		page = _root;
		_root.LoadLayout("packer", ba);
		// The dialog and the three templates are initialized and then styled by lightthemedialog;
		// the dialog title uses the localized text chosen in class globals.
		dialog._initialize(ba, page);
		lightthemedialog._styledialog(ba, dialog);
		listTemplate._initialize(ba);
		lightthemedialog._stylelisttemplate(ba, listTemplate);
		inputTemplate._initialize(ba);
		lightthemedialog._styleinputtemplate(ba, inputTemplate);
		searchTemplate._initialize(ba);
		lightthemedialog._styleinputtemplate(ba, searchTemplate);
		dialog._title = selectOptionText;
		// Selections are bound to the table before its columns exist; dataUpdated calls their
		// refresh after each data change.
		tableSelections._initialize(ba, _b4xtable1);
		tableSelections._setmode(tableSelections._mode_single_line_permanent);
		// Page size and layout cache both come from rowLimit, so changing it in class globals
		// changes both.
		_b4xtable1._maximumrowsperpage = rowLimit;
		_b4xtable1._buildlayoutscache(rowLimit);
		// Rows are made 2.5 times taller because the overview built in populateData spans several
		// lines; a 41 px default gives 102.5, cast down to 102.
		_b4xtable1._rowheight = (int) (_b4xtable1._rowheight
				* 2.5);
		// Columns are added in exactly the order of the 17 slots populateData fills per row: slot
		// 0 the overview, 1 to 5 the ids and status, 6 to 16 quantity through meal quantity.
		overviewColumn = _b4xtable1._addcolumn("Received item overview", _b4xtable1._column_type_text);
		overviewColumn.Width = Common.PerXToCurrent(98.0F, ba);
		// data-only columns: added to the table, then taken out of the visible columns
		b4xtable._b4xtablecolumn orderItemIdColumn = _b4xtable1._addcolumn(orderitemstable._orderitem_idcol,
				_b4xtable1._column_type_numbers);
		// Removing the column from the shown list keeps it as a data column, so getRow can still
		// read it, as dataUpdated does for the status id.
		_b4xtable1._columns.RemoveAt(_b4xtable1._columns.IndexOf(orderItemIdColumn));
		b4xtable._b4xtablecolumn orderIdColumn = _b4xtable1._addcolumn(orderitemstable._order_idcol,
				_b4xtable1._column_type_numbers);
		_b4xtable1._columns.RemoveAt(_b4xtable1._columns.IndexOf(orderIdColumn));
		b4xtable._b4xtablecolumn itemIdColumn = _b4xtable1._addcolumn(orderitemstable._item_idcol,
				_b4xtable1._column_type_numbers);
		_b4xtable1._columns.RemoveAt(_b4xtable1._columns.IndexOf(itemIdColumn));
		b4xtable._b4xtablecolumn statusIdColumn = _b4xtable1._addcolumn(orderitemstable._status_idcol,
				_b4xtable1._column_type_numbers);
		_b4xtable1._columns.RemoveAt(_b4xtable1._columns.IndexOf(statusIdColumn));
		b4xtable._b4xtablecolumn statusColumn = _b4xtable1._addcolumn(orderitemstable._statuscol,
				_b4xtable1._column_type_text);
		_b4xtable1._columns.RemoveAt(_b4xtable1._columns.IndexOf(statusColumn));
		// These columns stay in the shown list, but the overview column already takes 98 percent
		// of the screen width.
		_b4xtable1._addcolumn(orderitemstable._quantitycol, _b4xtable1._column_type_numbers);
		_b4xtable1._addcolumn(orderitemstable._b4xtable_itemnotecol, _b4xtable1._column_type_text);
		_b4xtable1._addcolumn(orderitemstable._urgentcol, _b4xtable1._column_type_numbers);
		// Each of the four time columns is fixed at 100 dip.
		_b4xtable1._addcolumn(orderitemstable._b4xtable_requestedtimecol, _b4xtable1._column_type_text).Width = Common.DipToCurrent(100);
		_b4xtable1._addcolumn(orderitemstable._b4xtable_inprogresstimecol, _b4xtable1._column_type_text).Width = Common.DipToCurrent(100);
		_b4xtable1._addcolumn(orderitemstable._b4xtable_cookedtimecol, _b4xtable1._column_type_text).Width = Common.DipToCurrent(100);
		_b4xtable1._addcolumn(orderitemstable._b4xtable_receivedtimecol, _b4xtable1._column_type_text).Width = Common.DipToCurrent(100);
		_b4xtable1._addcolumn(orderitemstable._category_idcol, _b4xtable1._column_type_numbers);
		_b4xtable1._addcolumn(orderitemstable._ordernotecol, _b4xtable1._column_type_text);
		_b4xtable1._addcolumn(orderitemstable._ordertype_idcol, _b4xtable1._column_type_numbers);
		_b4xtable1._addcolumn(orderitemstable._mealquantitycol, _b4xtable1._column_type_numbers);
		columnsReady = true;
		needsRefresh = false;
		// Title is 'Cook: ', then the user name in blue, then the described post flags in magenta
		// inside parentheses, all at 70 percent size; each Pop closes the color opened before it
		// and PopAll closes the size span.
		titleBuilder.Initialize().RelativeSize(0.7F).Append(BA.ObjectToCharSequence("Cook: "))
				.Color(Colors.Blue).Append(BA.ObjectToCharSequence(mdlglobals._username))
				.Pop().Append(BA.ObjectToCharSequence("("))
				.Color(Colors.Magenta).Append(BA.ObjectToCharSequence(cookposts._describepostflags(ba, mdlglobals._post_ids).getObject()))
				.Pop().Append(BA.ObjectToCharSequence(")")).PopAll();
		b4xpages._settitle(ba, this, titleBuilder.getObject());
		return "";
	}

	public String _b4xtable1_celllongclicked(String _columnid, long _rowid) throws Exception {
		_b4xtable1._getcolumn(_columnid);
		BA.ObjectToString(_b4xtable1._getrow(_rowid).Get(_columnid));
		return "";
	}

	/**
	 * Restyles the visible overview cells after every table data change.
	 */
	public String _b4xtable1_dataupdated() throws Exception {
		Common.LogImpl("637748742", "--------------", Colors.Magenta);
		Common.LogImpl("637748743", DateTime.Time(DateTime.getNow()), Colors.Magenta);
		// The shake list is rebuilt from the rows visible now; only urgent rows are added back
		// below.
		mdlglobals._shakeviews.Clear();
		tableSelections._refresh();
		// Walks visible row ids by position i, which also picks the matching cell layout of the
		// overview column.
		int lastIndex = _b4xtable1._visiblerowids.getSize() - 1;
		for (int i = 0; i <= lastIndex; i++) {
			long rowId = BA.ObjectToLongNumber(_b4xtable1._visiblerowids.Get(i));
			List cellsLayouts = overviewColumn.CellsLayouts;
			// entry 0 of the cell layouts is the header
			B4XViewWrapper cell = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), cellsLayouts.Get(i + 1));
			// The first child view of the cell layout is its label.
			LabelWrapper label = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
					(TextView) cell.GetView(0).getObject());
			Map row = _b4xtable1._getrow(rowId);
			// A row id of 0 marks a visible slot with no data; its label is blanked instead.
			if (rowId > 0L) {
				int statusId = (int) BA.ObjectToNumber(row.Get(orderitemstable._status_idcol));
				// statusId indexes the palette directly, so it must lie within the palette's
				// range.
				long statusColor = orderitemstatuses.colorPalette[statusId];
				// Row ids start at 1 while overviewTexts starts at 0: row id 3 reads entry 2.
				long textIndex = rowId - 1L;
				// When the list has no entry for this row, the cell gets the plain background from
				// tableHelper instead of text and border.
				if (overviewTexts.getSize() > textIndex) {
					mdlglobals._textviewhelper._applystyle((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
							(View) label.getObject()));
					label.setText(BA.ObjectToCharSequence(overviewTexts.Get((int) textIndex)));
					// Keeps the cell's fill color and draws a 4 dip border in the status color
					// with a 4 dip corner radius.
					cell.SetColorAndBorder(cell.getColor(), Common.DipToCurrent(4), (int) statusColor,
							Common.DipToCurrent(4));
					// Padding order is left, top, right, bottom: 3 dip on the left and bottom
					// only.
					label.setPadding(new int[]{Common.DipToCurrent(3), Common.DipToCurrent(0),
							Common.DipToCurrent(0), Common.DipToCurrent(3)});
				} else {
					label.setBackground(tableHelper.createBackground(0).getObject());
				}
				// Any urgent value above 0 adds the label to the shared shake list, whether or not
				// it got an overview text.
				if ((int) BA.ObjectToNumber(row.Get(orderitemstable._urgentcol)) > 0) {
					mdlglobals._shakeviews.Add(label.getObject());
				}
			} else {
				label.setText(BA.ObjectToCharSequence(""));
			}
		}
		return "";
	}

	public String _class_globals() throws Exception {
		// Default state for a new instance; runs from innerInitialize before _initialize sets up
		// tableHelper.
		page = new B4XViewWrapper();
		xui = new B4XViewWrapper.XUI();
		titleBuilder = new CSBuilder();
		httpWaiter = new Common.ResumableSubWrapper();
		columnsReady = false;
		dialog = new b4xdialog();
		listTemplate = new b4xlisttemplate();
		inputTemplate = new b4xinputtemplate();
		searchTemplate = new b4xinputtemplate();
		needsRefresh = true;
		needsReload = false;
		_b4xtable1 = new b4xtable();
		_b4xloadingindicator1 = new b4xloadingindicator();
		rowLimit = 8;
		tableSelections = new b4xtableselections();
		rowList = new List();
		_menuoption_receiveditems = "Received items";
		_menuoption_settings = "settings";
		_menuoption_switchlanguage = "Switch language";
		_selecteditem_id = 0;
		emptyText = "";
		tableHelper = new clstablehelper();
		filterActive = false;
		overviewColumn = new b4xtable._b4xtablecolumn();
		overviewTexts = new List();
		// Yes, No and the dialog title follow the language flag at the moment the instance is
		// built.
		yesText = BA.ObjectToString(mdlglobals._isenglish
				? "Yes" : "\u662f");
		noText = BA.ObjectToString(mdlglobals._isenglish
				? "No" : "\u4e0d");
		selectOptionText = BA.ObjectToString(mdlglobals._isenglish
				? "Select an option" : "\u9009\u62e9\u4e00\u4e2a\u9009\u9879");
		return "";
	}

	public String _buildmenu(String _title) throws Exception {
		// Menu order is the first main menu entry, then switch language, then received items; the
		// title is passed on as an asset image name for the switch-language item.
		List _menucommands = new List();
		_menucommands.Initialize();
		_menucommands.Add(mainmenu._textvalue1);
		_menucommands.AddAll(Common.ArrayToList(new String[]{_menuoption_switchlanguage, _menuoption_receiveditems}));
		_setmenuitems(_menucommands, _title);
		return "";
	}

	public Common.ResumableSubWrapper _getallorders() throws Exception {
		// Starts the fetch at once; the sub runs until its first wait, and the returned wrapper
		// lets a caller Wait For its complete event and row count.
		ResumableSub_getAllOrders orders = new ResumableSub_getAllOrders(this);
		orders.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), orders);
	}

	public String _ime_heightchanged(int _newheight, int _oldheight) throws Exception {
		// The table's base is stretched to end at the new height: new height 1200 with base top
		// 200 gives 1000.
		if (_b4xtable1.IsInitialized()) {
			_b4xtable1._mbase.setHeight(_newheight
					- _b4xtable1._mbase.getTop());
			_b4xtable1._refresh();
		}
		return "";
	}

	public Object _initialize(BA ba) throws Exception {
		// Must come first: class globals creates tableHelper, which is initialized only after it.
		innerInitialize(ba);
		tableHelper._initialize(this.ba);
		return this;
	}

	public Common.ResumableSubWrapper _populatedata() throws Exception {
		// Same pattern as getAllOrders; here the complete event carries an HTTP result code.
		ResumableSub_populateData data = new ResumableSub_populateData(this);
		data.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), data);
	}

	public void _refreshpage() throws Exception {
		// Runs RefreshPage without waiting for it; the page switch happens in a later resume.
		new ResumableSub_RefreshPage(this).resume(ba, null);
	}

	public String _tmrrefreshdata_tick() throws Exception {
		// Each tick starts a fresh RefreshPage, even while an earlier one is still waiting.
		_refreshpage();
		return "";
	}

	public String _setmenuitems(List _items, String _imagepath) throws Exception {
		// Clears the menu items of this page's entry before adding the new list, so repeated calls
		// do not duplicate items.
		b4xpages._getmanager(ba)
				._findpifromb4xpage(page).Parent.MenuItems
				.Clear();
		int lastIndex = _items.getSize() - 1;
		for (int i = 0; i <= lastIndex; i++) {
			String _title = BA.ObjectToString(_items.Get(i));
			b4xpagesmanager._b4amenuitem menuItem = b4xpages._addmenuitem(ba,
					this, _title);
			// Only the switch-language item can get an icon, and only when the path is not empty
			// and the file exists in the assets; it then shows in the action bar.
			if (_title.equals(_menuoption_switchlanguage) && _imagepath.length() > 0) {
				if (File.Exists(File.getDirAssets(), _imagepath)) {
					CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
					bitmap.Initialize(File.getDirAssets(), _imagepath);
					menuItem.AddToBar = true;
					menuItem.Bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
							(Bitmap) bitmap.getObject());
				}
			}
		}
		// invalidateOptionsMenu on the current context makes Android rebuild the options menu from
		// the new item list.
		JavaObject context = new JavaObject();
		context.InitializeContext(ba);
		context.RunMethod("invalidateOptionsMenu", (Object[]) Common.Null);
		return "";
	}

	@Override
	public Object callSub(String s, Object o, Object[] os) throws Exception {
		// Only B4XPAGE_CREATED is dispatched here by name; every other name returns SubNotFound.
		BA.senderHolder.set(o);
		if (BA.fastSubCompare(s, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) os[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}

	public String _b4xpage_background() throws Exception {
		return "";
	}

	public String _b4xpage_disappear() throws Exception {
		return "";
	}

	public String _b4xpage_foreground() throws Exception {
		return "";
	}

	public String _b4xpage_menuclick(String _tag) throws Exception {
		return "";
	}

	public String _b4xtable1_cellclicked(String _columnid, long _rowid) throws Exception {
		return "";
	}

	public String _b4xtable1_headerclicked(String _columnid) throws Exception {
		return "";
	}

	public String _b4xtable1_headerlongclicked(String _columnid) throws Exception {
		return "";
	}

	public String _clv1_itemclick(int _index, Object _value) throws Exception {
		return "";
	}

	public String _clv1_itemlongclick(int _index, Object _value) throws Exception {
		return "";
	}

	public String _clv1_reachend() throws Exception {
		return "";
	}

	public String _clv1_scrollchanged(int _offset) throws Exception {
		return "";
	}

	public String _clv1_visiblerangechanged(int _firstindex, int _lastindex) throws Exception {
		return "";
	}

	public void _complete(int _result) throws Exception {}

	/**
	 * Called by appear when a flag is set; it has no body, so appear only clears the flags.
	 */
	public String _refreshstate() throws Exception {
		return "";
	}

	public String _resizecallback(long _rowid, float _x, float _y, int _columnindex)
			throws Exception {
		return "";
	}

	public static class ResumableSub_RefreshPage extends BA.ResumableSub {
		int _intresult = 0;
		pgecookreceiveditems parent;

		public ResumableSub_RefreshPage(pgecookreceiveditems parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			// On the first call state is 0 and the loop breaks straight to the setup below; when
			// populateData completes, resume comes back in state 1.
			while (true) {
				int state = this.state;
				if (state == -1) {
					return;
				}
				if (state == 0) {
					break;
				}
				if (state != 1) {
					continue;
				}
				this.state = -1;
				// The cook page below is shown whatever result code arrives here.
				_intresult = (Integer) os[0];
				// Switches to the cook page and hides the indicator; state -1 then ends the loop
				// on its next pass.
				b4xpages._showpage(ba,
						pageids._cook);
				parent._b4xloadingindicator1._hide();
			}
			this.state = -1;
			// Shows the indicator, starts populateData and waits for its complete event; state 1
			// marks where the next resume picks up.
			parent._b4xloadingindicator1._show();
			Common.WaitFor("complete", ba, this,
					parent._populatedata());
			this.state = 1;
		}
	}

	public static class ResumableSub_populateData extends BA.ResumableSub {
		BA.IterableList dataRows;
		int dataRowCount;
		int dataRowIndex;
		String _action = "";
		clshttpjobhelper _httpjobhelper = null;
		Map _mapdata = null;
		int _intresult = 0;
		List _lstdata = null;
		List _lstb4xtabledata = null;
		CSBuilder _csboverview = null;
		Map _m = null;
		Object[] _cols = null;
		int _orderitem_id = 0;
		int _order_id = 0;
		int _meal_id = 0;
		int _item_id = 0;
		int _status_id = 0;
		String _status = "";
		float _quantity = 0.0F;
		float _mealquantity = 0.0F;
		long _packer_id = 0L;
		Map _mappacker = null;
		String _packer = "";
		String _itemnote = "";
		int _urgent = 0;
		long _requestedtime = 0L;
		long _inprogresstime = 0L;
		long _cookedtime = 0L;
		long _receivedtime = 0L;
		int _category_id = 0;
		int _ordertype_id = 0;
		Map _mi = null;
		String _item = "";
		String _ordertype = "";
		String _ordernote = "";
		Map _mmi = null;
		String _shortname = "";
		float _totalquantity = 0.0F;
		String _strrequestedtime = "";
		int _intlapsedseconds = 0;
		boolean _unused = false;
		pgecookreceiveditems parent;

		public ResumableSub_populateData(pgecookreceiveditems parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			// Each case is one step: it sets the next state and continues, or returns after a Wait
			// For and is resumed later with the event arguments in os.
			while (true) {
				int state = this.state;
				switch (state) {
					case -1:
						{
							Common.ReturnFromResumableSub(this, null);
							return;
						}
					case 0:
						{
							this.state = 1;
							String message = Common.SmartStringFormatter("", DateTime.Time(DateTime.getNow()))
									+ ": entering pgeCook.populateData";
							Common.LogImpl("638141953", message, Colors.Blue);
							// Cleared before the request and set again below by any fetched row
							// with the new status.
							mdlglobals._hasnewitems = false;
							_action = "getReceivedItems";
							(_httpjobhelper = new clshttpjobhelper())._initialize(ba);
							_mapdata = new Map();
							// Request body holds the action, the business id and the user's post
							// ids.
							_mapdata = Common.createMap(new Object[]{"action", _action, "biz_id", mdlglobals._biz_id,
									"post_ids", mdlglobals._post_ids});
							this.parent.httpWaiter = new Common.ResumableSubWrapper();
							// The request wrapper is stored on the page, where getAllOrders also
							// writes it.
							this.parent.httpWaiter = _httpjobhelper._postlistresult("cook.php",
									_mapdata);
							Common.WaitFor("complete", ba, this,
									this.parent.httpWaiter);
							// State 68 reads the result code when the post completes.
							this.state = 68;
							return;
						}
					case 1:
						{
							this.state = 6;
							// httpNone goes on to parsing like success; only other codes below
							// httpOk show a toast and end the sub with that code.
							if (_intresult == httpjobresultcodes.httpNone) {
								this.state = 3;
								continue;
							}
							if (_intresult < httpjobresultcodes.httpOk) {
								this.state = 5;
							}
							continue;
						}
					case 3:
						this.state = 6;
						continue;
					case 5:
						{
							this.state = 6;
							Common.ToastMessageShow(BA.ObjectToCharSequence("unable to get order item data.  Check internet connection"), true);
							Common.ReturnFromResumableSub(this, _intresult);
							return;
						}
					case 6:
						{
							this.state = 7;
							_lstdata = new List();
							// The parsed rows come from the helper's last result.
							_lstdata = _httpjobhelper._lastresult;
							(_lstb4xtabledata = new List()).Initialize();
							// overviewTexts is emptied so its entries line up with this fetch's
							// rows, one per row, from index 0.
							this.parent.overviewTexts.Initialize();
							mdlglobals._shakeviews.Clear();
							_csboverview = new CSBuilder();
							continue;
						}
					case 7:
						{
							this.state = 67;
							_m = new Map();
							BA.IterableList list = dataRows = _lstdata;
							dataRowIndex = 0;
							// The row count is fixed here; state 69 loops over indices 0 to count
							// − 1 and state 70 advances the index.
							dataRowCount = list.getSize();
							this.state = 69;
							continue;
						}
					case 9:
						{
							this.state = 10;
							// A new 17-slot array for each row, since every array is kept in the
							// table data list.
							int length = (_cols = new Object[17]).length;
							for (int i = 0; i < length; i++) {
								_cols[i] = new Object();
							}
							_orderitem_id = (int) BA.ObjectToNumber(_m.Get(orderitemstable._orderitem_idcol));
							_order_id = (int) BA.ObjectToNumber(_m.Get(orderitemstable._order_idcol));
							_meal_id = (int) BA.ObjectToNumber(_m.Get(orderitemstable._meal_idcol));
							_item_id = (int) BA.ObjectToNumber(_m.Get(orderitemstable._item_idcol));
							_status_id = (int) BA.ObjectToNumber(_m.Get(orderitemstable._status_idcol));
							continue;
						}
					case 10:
						{
							this.state = 13;
							// Any row with the new status sets the shared new-items flag.
							if (_status_id == orderitemstatuses.statusNew) {
								this.state = 12;
							}
							continue;
						}
					case 12:
						{
							this.state = 13;
							mdlglobals._hasnewitems = true;
							continue;
						}
					case 13:
						{
							this.state = 14;
							_status = "";
							_quantity = (float) BA.ObjectToNumber(_m.Get(orderitemstable._quantitycol));
							_mealquantity = (float) BA.ObjectToNumber(_m.Get(orderitemstable._mealquantitycol));
							_packer_id = BA.ObjectToLongNumber(_m.Get(orderitemstable._packer_idcol));
							_mappacker = new Map();
							// The packer is looked up in the shared users map by the id as a
							// string; an id with no entry yields an uninitialized map, so the name
							// stays 'Unknown packer'.
							_mappacker = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(java.util.Map) mdlglobals._users.Get(BA.NumberToString(_packer_id)));
							_packer = "Unknown packer";
							continue;
						}
					case 14:
						this.state = 17;
						// An empty user map also keeps the default name, and so does a user map
						// without the user field.
						if (_mappacker.IsInitialized() && _mappacker.getSize() > 0) {
							this.state = 16;
						}
						continue;
					case 16:
						{
							this.state = 17;
							_packer = BA.ObjectToString(_mappacker.GetDefault(userstable._dbfield_user, "Unknown packer"));
							continue;
						}
					case 17:
						{
							this.state = 18;
							_itemnote = BA.ObjectToString(_m.Get(orderitemstable._itemnotecol));
							continue;
						}
					case 18:
						this.state = 23;
						// The literal text 'null' means no note; any other item note, empty
						// included, goes through decryption.
						if (_itemnote.equals("null")) {
							this.state = 20;
							continue;
						}
						this.state = 22;
						continue;
					case 20:
						this.state = 23;
						_itemnote = "";
						continue;
					case 22:
						{
							this.state = 23;
							_itemnote = mdlglobals._mysqlaeshelper._decrypt(_itemnote);
							continue;
						}
					case 23:
						{
							this.state = 24;
							// The decrypted note is also written back into the server row map.
							_m.Put(orderitemstable._itemnotecol, _itemnote);
							_urgent = (int) BA.ObjectToNumber(_m.Get(orderitemstable._urgentcol));
							_requestedtime = BA.ObjectToLongNumber(_m.Get(orderitemstable._requestedtimecol));
							_inprogresstime = BA.ObjectToLongNumber(_m.Get(orderitemstable._inprogresstimecol));
							_cookedtime = BA.ObjectToLongNumber(_m.Get(orderitemstable._cookedtimecol));
							_receivedtime = BA.ObjectToLongNumber(_m.Get(orderitemstable._receivedtimecol));
							// Missing category or order type keys default to 0.
							_category_id = (int) BA.ObjectToNumber(_m.GetDefault(orderitemstable._category_idcol, 0));
							_ordertype_id = (int) BA.ObjectToNumber(_m.GetDefault(orderitemstable._ordertype_idcol, 0));
							_mi = new Map();
							// Item details come from the shared items collection, keyed by the
							// item id as a string.
							_mi = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(java.util.Map) mdlglobals._items._get(BA.NumberToString(_item_id)));
							_item = "";
							_ordertype = "";
							continue;
						}
					case 24:
						{
							this.state = 29;
							// English uses the item text key, type names and status keys;
							// otherwise the label key, type values and status labels are used.
							if (mdlglobals._isenglish) {
								this.state = 26;
								continue;
							}
							this.state = 28;
							continue;
						}
					case 26:
						{
							this.state = 29;
							_item = BA.ObjectToString(_mi.GetDefault(itemstable._itemtextkey, ""));
							// Order type ids are 1-based: id 2 reads list entry 1, and id 0 gives
							// an empty type.
							_ordertype = _ordertype_id > 0 ? BA.ObjectToString(ordertypes.typeNamesList.Get(_ordertype_id
									- 1)) : "";
							_status = orderitemstatuses.statusKeys[_status_id];
							continue;
						}
					case 28:
						{
							this.state = 29;
							_item = BA.ObjectToString(_mi.GetDefault(itemstable._itemlabelkey, ""));
							_ordertype = _ordertype_id > 0 ? BA.ObjectToString(ordertypes.typeValuesList.Get(_ordertype_id
									- 1)) : "";
							_status = orderitemstatuses.statusLabels[_status_id];
							continue;
						}
					case 29:
						{
							this.state = 30;
							// First line of the overview: '(' then the packer in magenta, '#' and
							// the order id in black, the order type in blue, then ')'.
							_csboverview.Initialize().Append(BA.ObjectToCharSequence("("));
							_csboverview.Color(Colors.Magenta)
									.Append(BA.ObjectToCharSequence(Common.SmartStringFormatter("", _packer) + ", "))
									.Pop();
							// The 1.0 format prints the id with no decimals, so order 57 shows as
							// '#57, '.
							_csboverview.Color(Colors.Black)
									.Append(BA.ObjectToCharSequence("#" + Common.SmartStringFormatter("1.0", _order_id)
									+ ", ")).Pop();
							_csboverview.Color(Colors.Blue)
									.Append(BA.ObjectToCharSequence("" + Common.SmartStringFormatter("", _ordertype)))
									.Pop();
							_csboverview.Append(BA.ObjectToCharSequence(")"));
							_ordernote = BA.ObjectToString(_m.Get(orderitemstable._ordernotecol));
							continue;
						}
					case 30:
						{
							this.state = 39;
							// Order notes shorter than the minimum encrypted length become empty;
							// longer ones are decrypted, and a decrypted 'null' also becomes
							// empty.
							if (_ordernote.length()
									>= mdlglobals._mysqlaeshelper._minencryptedlength) {
								this.state = 32;
								continue;
							}
							this.state = 38;
							continue;
						}
					case 32:
						{
							this.state = 33;
							_ordernote = mdlglobals._mysqlaeshelper._decrypt(_ordernote);
							continue;
						}
					case 33:
						this.state = 36;
						if (_ordernote.equals("null")) {
							this.state = 35;
						}
						continue;
					case 35:
						this.state = 36;
						_ordernote = "";
						continue;
					case 36:
						this.state = 39;
						continue;
					case 38:
						this.state = 39;
						_ordernote = "";
						continue;
					case 39:
						{
							this.state = 40;
							// Both notes share one magenta span, closed by the Pop in state 50.
							_csboverview.Color(Colors.Magenta);
							continue;
						}
					case 40:
						this.state = 43;
						if (_ordernote.length() > 0) {
							this.state = 42;
						}
						continue;
					case 42:
						{
							this.state = 43;
							_csboverview.Append(BA.ObjectToCharSequence(_ordernote));
							continue;
						}
					case 43:
						this.state = 50;
						// The slash appears only when both notes are present: order note 'no salt'
						// and item note 'extra' give 'no salt/extra'.
						if (_itemnote.length() > 0) {
							this.state = 45;
						}
						continue;
					case 45:
						this.state = 46;
						continue;
					case 46:
						this.state = 49;
						if (_ordernote.length() > 0) {
							this.state = 48;
						}
						continue;
					case 48:
						{
							this.state = 49;
							_csboverview.Append(BA.ObjectToCharSequence("/"));
							continue;
						}
					case 49:
						{
							this.state = 50;
							_csboverview.Append(BA.ObjectToCharSequence(_itemnote));
							continue;
						}
					case 50:
						{
							this.state = 51;
							// Closes the magenta span and adds a space even when both notes were
							// empty.
							_csboverview.Pop().Append(BA.ObjectToCharSequence(" "));
							continue;
						}
					case 51:
						{
							this.state = 58;
							// Categories from codeThirteen upward get a bracketed meal tag in
							// their own color, closed by the Pop after the meal name.
							if (_category_id >= categories.codeThirteen) {
								this.state = 53;
							}
							continue;
						}
					case 53:
						{
							this.state = 54;
							_csboverview.Color(-7722014).Append(BA.ObjectToCharSequence("["));
							continue;
						}
					case 54:
						this.state = 57;
						// Meal quantity is shown only above 1, with at most one decimal: 2 gives
						// '[2 ', then the meal group name and '] '.
						if (_mealquantity > 1.0F) {
							this.state = 56;
						}
						continue;
					case 56:
						{
							this.state = 57;
							_csboverview.Append(BA.ObjectToCharSequence(Common.SmartStringFormatter("1.1", _mealquantity)
									+ " "));
							continue;
						}
					case 57:
						{
							this.state = 58;
							_mmi = new Map();
							// The meal's group name comes from the items collection, keyed by the
							// meal id.
							_mmi = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(java.util.Map) mdlglobals._items._get(BA.NumberToString(_meal_id)));
							_shortname = BA.ObjectToString(_mmi.Get(itemstable._itemgroupkey));
							_csboverview.Append(BA.ObjectToCharSequence(Common.SmartStringFormatter("", _shortname) + "] "))
									.Pop();
							continue;
						}
					case 58:
						{
							this.state = 59;
							_csboverview.Append(BA.ObjectToCharSequence("\n"));
							// Total is item quantity times meal quantity, for example 3 × 2 = 6.
							_totalquantity = _quantity * _mealquantity;
							String message = "totalQuantity=" + BA.NumberToString(_totalquantity);
							Common.LogImpl("638142098", message, Colors.Blue);
							continue;
						}
					case 59:
						this.state = 62;
						// A total of exactly 1 is left out; any other total, 0 included, is shown
						// in magenta before the item name, so 6 appears as '6 '.
						if (_totalquantity != 1.0F) {
							this.state = 61;
						}
						continue;
					case 61:
						{
							this.state = 62;
							_csboverview.Color(Colors.Magenta)
									.Append(BA.ObjectToCharSequence(Common.SmartStringFormatter("1.1", _totalquantity)
									+ " ")).Pop();
							continue;
						}
					case 62:
						{
							this.state = 63;
							_csboverview.Color(Colors.Blue).Append(BA.ObjectToCharSequence(_item)).Pop()
									.Append(BA.ObjectToCharSequence("\n"));
							// Each row adds exactly one overview, keeping overviewTexts in step
							// with the table rows.
							this.parent.overviewTexts.Add(_csboverview.getObject());
							// Slots 0 to 8 follow the column order set up in page creation.
							_cols[0] = _csboverview.getObject();
							_cols[1] = _orderitem_id;
							_cols[2] = _order_id;
							_cols[3] = _item_id;
							_cols[4] = _status_id;
							_cols[5] = _status;
							_cols[6] = _quantity;
							_cols[7] = _itemnote;
							_cols[8] = _urgent;
							// setTimeFormat changes the format for every later DateTime.Time call,
							// including the time log in dataUpdated.
							DateTime.setTimeFormat("HH:mm:ss");
							_strrequestedtime = "";
							continue;
						}
					case 63:
						this.state = 66;
						// A requested time of 0 leaves its column empty.
						if (_requestedtime > 0L) {
							this.state = 65;
						}
						continue;
					case 65:
						{
							// For example 45000 seconds becomes 45000000 ms before formatting.
							this.state = 66;
							// the server sends times in seconds
							_strrequestedtime = DateTime.Time(_requestedtime * 1000L);
							continue;
						}
					case 66:
						{
							this.state = 70;
							_cols[9] = _strrequestedtime;
							// Each elapsed time is that stage's time minus the requested time in
							// seconds: 1000 requested and 1240 cooked give 240, while a stage time
							// of 0 gives a negative difference that is passed on as it is.
							_intlapsedseconds = (int) (_inprogresstime - _requestedtime);
							_cols[10] = timehelper._formatseconds(ba,
									_intlapsedseconds);
							_intlapsedseconds = (int) (_cookedtime - _requestedtime);
							_cols[11] = timehelper._formatseconds(ba,
									_intlapsedseconds);
							_intlapsedseconds = (int) (_receivedtime - _requestedtime);
							_cols[12] = timehelper._formatseconds(ba,
									_intlapsedseconds);
							_cols[13] = _category_id;
							_cols[14] = _ordernote;
							_cols[15] = _ordertype_id;
							_cols[16] = _mealquantity;
							// The filled array becomes one table row; state 70 then moves to the
							// next source row.
							_lstb4xtabledata.Add(_cols);
							continue;
						}
					case 67:
						{
							this.state = -1;
							// setData is awaited, and state 71 takes its Boolean result.
							Common.WaitFor("complete", ba, this,
									this.parent._b4xtable1._setdata(_lstb4xtabledata));
							this.state = 71;
							return;
						}
					case 68:
						{
							this.state = 1;
							// The post's complete event carries the integer result code as its
							// only argument.
							_intresult = (Integer) os[0];
							Common.LogImpl("638141967", "intResult=" + BA.NumberToString(_intresult), 0);
							continue;
						}
					case 69:
						this.state = 67;
						// After the last row, control goes to state 67 to load the table; an empty
						// result still loads an empty table.
						if (dataRowIndex < dataRowCount) {
							this.state = 9;
							_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
									(java.util.Map) dataRows.Get(dataRowIndex));
						}
						continue;
					case 70:
						this.state = 69;
						dataRowIndex++;
						continue;
					case 71:
						{
							this.state = -1;
							_unused = (Boolean) os[0];
							// Marks the page as filtered and ends with httpOk, so a caller's Wait
							// For sees success once the table is loaded.
							this.parent.filterActive = true;
							Common.ReturnFromResumableSub(this, httpjobresultcodes.httpOk);
							return;
						}
					default:
						continue;
				}
			}
		}
	}

	public static class ResumableSub_getAllOrders extends BA.ResumableSub {
		BA.IterableList orderRows;
		int orderRowCount;
		int orderRowIndex;
		String _action = "";
		Map _mapdata = null;
		clshttpjobhelper _httpjobhelper = null;
		int _intresult = 0;
		Map _m = null;
		String _note = "";
		pgecookreceiveditems parent;

		public ResumableSub_getAllOrders(pgecookreceiveditems parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				// The outer loop catches exceptions from any step; while catchState is nonzero
				// they jump to that state, and with catchState 0 they are rethrown.
				try {
					while (true) {
						switch (state) {
							case -1:
								{
									Common.ReturnFromResumableSub(this, null);
									return;
								}
							case 0:
								state = 1;
								continue;
							case 1:
								state = 19;
								// From here until state 18 or 19 resets it, any exception goes to
								// state 18.
								catchState = 18;
								state = 3;
								continue;
							case 3:
								{
									state = 4;
									catchState = 18;
									_action = "getAllOrders";
									_mapdata = new Map();
									// Request body holds only the action and the business id, with
									// no post ids.
									_mapdata = Common.createMap(new Object[]{"action", _action, "biz_id", mdlglobals._biz_id});
									(_httpjobhelper = new clshttpjobhelper())._initialize(ba);
									parent.httpWaiter = _httpjobhelper._postlistresult("cook.php",
											_mapdata);
									Common.WaitFor("complete", ba, this,
											parent.httpWaiter);
									// State 20 reads the result code on resume.
									state = 20;
									return;
								}
							case 4:
								{
									state = 7;
									// A failed code only shows a toast; parsing still continues
									// with whatever the helper's last result holds.
									if (_intresult < httpjobresultcodes.httpOk) {
										state = 6;
									}
									continue;
								}
							case 6:
								{
									state = 7;
									Common.ToastMessageShow(BA.ObjectToCharSequence("Unable to get order data"), true);
									continue;
								}
							case 7:
								{
									state = 16;
									_m = new Map();
									BA.IterableList list = orderRows = _httpjobhelper._lastresult;
									orderRowIndex = 0;
									orderRowCount = list.getSize();
									state = 21;
									continue;
								}
							case 9:
								state = 10;
								_note = BA.ObjectToString(_m.Get("note"));
								continue;
							case 10:
								{
									state = 15;
									// 'null' becomes empty, notes at least the minimum encrypted
									// length are decrypted, and shorter notes are kept unchanged,
									// unlike order notes in populateData.
									if (_note.equals("null")) {
										state = 12;
										continue;
									}
									if (_note.length()
											>= mdlglobals._mysqlaeshelper._minencryptedlength) {
										state = 14;
									}
									continue;
								}
							case 12:
								state = 15;
								_note = "";
								continue;
							case 14:
								{
									state = 15;
									_note = mdlglobals._mysqlaeshelper._decrypt(_note);
									continue;
								}
							case 15:
								{
									state = 22;
									// Writes the cleaned note back into the row map inside the
									// helper's last result.
									_m.Put("note", _note);
									continue;
								}
							case 16:
								{
									state = 19;
									// The complete event carries the number of rows fetched, so 12
									// orders give 12.
									Common.ReturnFromResumableSub(this,
											_httpjobhelper._lastresult.getSize());
									return;
								}
							case 18:
								{
									state = 19;
									catchState = 0;
									// Logs the exception and ends with the exception result code
									// instead of a row count.
									Common.LogImpl("638404124", BA.ObjectToString(Common.LastException(ba)), 0);
									Common.ReturnFromResumableSub(this, httpjobresultcodes._exception);
									return;
								}
							case 19:
								state = -1;
								catchState = 0;
								continue;
							case 20:
								{
									state = 4;
									_intresult = (Integer) os[0];
									Common.LogImpl("638404105", "intResult=" + BA.NumberToString(_intresult), 0);
									continue;
								}
							case 21:
								state = 16;
								if (orderRowIndex < orderRowCount) {
									state = 9;
									_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
											(java.util.Map) orderRows.Get(orderRowIndex));
								}
								continue;
							case 22:
								state = 21;
								orderRowIndex++;
								continue;
							default:
								continue;
						}
					}
				} catch (Exception e) {
					if (catchState == 0) {
						throw e;
					}
					// Resumes at the catch state with the exception stored on the BA, where state
					// 18 reads it.
					state = catchState;
					ba.setLastException(e);
				}
			}
		}
	}
}
