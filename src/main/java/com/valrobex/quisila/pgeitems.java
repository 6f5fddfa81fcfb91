/*
 * Drives the page that lists menu items in a table and lets the user create, edit and delete them
 * through a remote item service. When the page is created it builds the table columns, the options
 * menu and the cell pop-up choices, and then it loads the rows with populateData. Each network
 * step runs as a resumable sub, a state machine whose resume method is re-entered with the result
 * once a WaitFor on "complete" finishes. The cell-click flow records the selected row's id and
 * name in fields, and deleteItem reads that id later, so the selection must be made before any
 * delete runs.
 */
package com.valrobex.quisila;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page class run by the B4XPages framework; the framework calls its b4xpage_* event subs, and
 * table and dialog events arrive through the b4xtable1_ and complete subs.
 */
public class pgeitems extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so every instance shares one reflection table of subs; it is filled from the first
     * instance that initializes.
     */
    private static HashMap<String, Method> htSubs;
	/**
	 * Creates the BA context only once per instance, then runs class_globals so every field gets
	 * its default before any event sub can use it.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.pgeitems");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode class_globals is invoked by reflection; otherwise it is raised as an event
        // through the BA.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", pgeitems.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 
    /**
     * Only B4XPAGE_CREATED is dispatched directly, with args[0] cast to the root view; any other
     * name returns SubNotFound.
     */
    @Override
	public Object callSub(String sub, Object sender, Object[] args) throws 
			Exception {
        // Records the sender first so that Sender is available inside the called sub.
        BA.senderHolder.set(sender);
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED"))
            return _b4xpage_created((B4XViewWrapper) args[0]);
		return BA.SubDelegator.SubNotFound;
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _page = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.CSBuilder _messagebuilder = null;
/**
 * Set true at the end of b4xpage_created, once the table columns exist and the first load has
 * started.
 */
public boolean _created = false;
public com.valrobex.quisila.b4xdialog _dialog = null;
public com.valrobex.quisila.b4xlisttemplate _listtemplate = null;
/**
 * Defaults to true in class_globals and is cleared in b4xpage_created; when either this flag or
 * _refreshpending is set, b4xpage_appear calls refreshView and clears both.
 */
public boolean _needsrefresh = false;
public boolean _refreshpending = false;
public com.valrobex.quisila.b4xtable _b4xtable1 = null;
public com.valrobex.quisila.b4xtableselections _tableselections = null;
public anywheresoftware.b4a.objects.collections.List _menuitems = null;
/**
 * These two strings serve as both the labels and the tags of the page menu, and MenuClick and
 * setMenuItems match them by equality.
 */
public String _menuoption_createitem = "";
public String _menuoption_deleteallitems = "";
public String _edittext = "";
public String _deletetext = "";
/**
 * Filled in b4xpage_created with the edit text at index 0 and the delete text at index 1;
 * CellClicked relies on that order to tell the two choices apart.
 */
public anywheresoftware.b4a.objects.collections.List _cellmenuoptions = null;
/**
 * Written by CellClicked from the clicked row and read by deleteItem as the item_id it sends, so a
 * delete always acts on the most recently clicked row.
 */
public int _selecteditem_id = 0;
public String _selecteditemname = "";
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
 * Runs each time the page is shown, so a pending refresh happens here and both flags are cleared
 * afterwards, which keeps the next appearance from refreshing again.
 */
public String  _b4xpage_appear() throws Exception{
if (_needsrefresh || _refreshpending) { 
_refreshview();
_needsrefresh = Common.False;
_refreshpending = Common.False;
 };
// move the search field's views out of sight
_b4xtable1._searchfield._lblclear.setLeft(-Common.DipToCurrent(100));
// A left position of -100 dip puts both views past the left edge of the screen, whatever the width
// of the table.
_b4xtable1._searchfield._lblv.setLeft(-Common.DipToCurrent(100));
return "";
}
/**
 * Starts the close-request sub at once and hands its wrapper to the framework, which waits for the
 * Boolean the sub returns.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * Not closing in place: the sub opens the main page and returns true.
 */
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.valrobex.quisila.pgeitems parent) {
this.parent = parent;
}
com.valrobex.quisila.pgeitems parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return;

// State 0 is the only real step; it moves to state -1 before returning, so a later resume ends
// without any further work.
case 0:
this.state = -1;
b4xpages._showpage(ba, pageids._page_main);
Common.ReturnFromResumableSub(this, true);
return;

default:
continue;
}
}
}
}
/**
 * Loads the "items" layout, which creates _b4xtable1 and the other views it declares, so every use
 * of those views must come after LoadLayout.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root) throws Exception{
_page = _root;
_root.LoadLayout("items",ba);
_dialog._initialize(ba,_root);
lightthemedialog._styledialog(ba,_dialog);
_listtemplate._initialize(ba);
lightthemedialog._stylelisttemplate(ba,_listtemplate);
// Edit and delete become the options of the list template, which CellClicked shows as a pop-up for
// the clicked row.
_cellmenuoptions.Initialize();
_cellmenuoptions.AddAll(Common.ArrayToList(new String[]{_edittext,_deletetext}));
_listtemplate._options.AddAll(_cellmenuoptions);
_dialog._title = "Select an option";
b4xpages._settitle(ba,this,mdlglobals._apphelper._maketitle("Menu").getObject());
// Selections are first bound in temporary single-cell mode; they are bound again after the columns
// are added.
_tableselections._initialize(ba,_b4xtable1);
_tableselections._setmode(_tableselections._mode_single_cell_temp);
_menuitems.Initialize();
_menuitems.Add(_menuoption_createitem);
_menuitems.Add(_menuoption_deleteallitems);
// Only the create-item entry can receive the image; setMenuItems checks the tag before it loads
// the bitmap.
_setmenuitems(_menuitems,"add.png");
// the id column is only kept in the data, not shown
b4xtable._b4xtablecolumn _idcolumn = _b4xtable1._addcolumn(itemstable._item_id,_b4xtable1._column_type_numbers);
// RemoveAt with the index of the returned column drops the column from the visible list while
// SetData still receives its value.
_b4xtable1._columns.RemoveAt(_b4xtable1._columns.IndexOf(_idcolumn));
// The widths are given as percentages of the screen width (60, 40 and 10), except the last four
// columns, which are fixed at 80.
_b4xtable1._addcolumn(itemstable._itemtextkey,_b4xtable1._column_type_text).Width = Common.PerXToCurrent((float) (60),ba);
_b4xtable1._addcolumn(itemstable._b4xtbl_item2,_b4xtable1._column_type_text).Width = Common.PerXToCurrent((float) (40),ba);
_b4xtable1._addcolumn(itemstable._b4xtbl_category,_b4xtable1._column_type_text);
_b4xtable1._addcolumn(itemstable._itemsuffixkey,_b4xtable1._column_type_text).Width = Common.PerXToCurrent((float) (10),ba);
_b4xtable1._addcolumn(itemstable._b4xtbl_deepfryer,_b4xtable1._column_type_text).Width = Common.PerXToCurrent((float) (10),ba);
_b4xtable1._addcolumn(itemstable._b4xtbl_wok,_b4xtable1._column_type_text).Width = (int) (80);
_b4xtable1._addcolumn(itemstable._b4xtbl_friedrice,_b4xtable1._column_type_text).Width = (int) (80);
_b4xtable1._addcolumn(itemstable._b4xtbl_roast,_b4xtable1._column_type_text).Width = (int) (80);
_b4xtable1._addcolumn(itemstable._b4xtbl_salad,_b4xtable1._column_type_text).Width = (int) (80);
// Category id and post ids are handled like the item id: they are added so each row carries them,
// then removed from display. CellClicked reads them back with GetRow.
b4xtable._b4xtablecolumn _categorycolumn = _b4xtable1._addcolumn(itemstable._category_id,_b4xtable1._column_type_numbers);
_b4xtable1._columns.RemoveAt(_b4xtable1._columns.IndexOf(_categorycolumn));
b4xtable._b4xtablecolumn _postidscolumn = _b4xtable1._addcolumn(itemstable._post_ids,_b4xtable1._column_type_numbers);
_b4xtable1._columns.RemoveAt(_b4xtable1._columns.IndexOf(_postidscolumn));
// The second binding runs after every column exists and leaves the table in permanent single-line
// selection.
_tableselections._initialize(ba,_b4xtable1);
_tableselections._setmode(_tableselections._mode_single_line_permanent);
// The load is started without waiting for it; _created is set while the request may still be
// running.
_populatedata();
_created = Common.True;
_needsrefresh = Common.False;
return "";
}
public String  _b4xpage_foreground() throws Exception{
return "";
}
/**
 * Fires the menu sub without waiting, because the framework expects nothing back from a menu
 * click.
 */
public void  _b4xpage_menuclick(String _tag) throws Exception{
new ResumableSub_B4XPage_MenuClick(this,_tag).resume(ba, null);
}
/**
 * The tag is matched against the two menu option strings; create opens the create page, delete-all
 * asks for confirmation, and any other tag ends the sub.
 */
public static class ResumableSub_B4XPage_MenuClick extends BA.ResumableSub {
public ResumableSub_B4XPage_MenuClick(com.valrobex.quisila.pgeitems parent,String _tag) {
this.parent = parent;
this._tag = _tag;
}
com.valrobex.quisila.pgeitems parent;
String _tag;
int _intresult = 0;

/**
 * WaitFor only registers the wait, so the state assigned right after it (19, then 20) is where
 * execution resumes and reads result[0] into _intresult.
 */
@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("647841281",_tag,0);
continue;

case 1: {
this.state = 18;
// switchObjectToInt returns the index of the first matching string, or -1 when nothing matches,
// and -1 goes to state 17, which does nothing.
int option = BA.switchObjectToInt(_tag,parent._menuoption_createitem,parent._menuoption_deleteallitems);
if (option == 0) {
this.state = 3;
} else if (option == 1) {
this.state = 5;
} else {
this.state = 17;
}
continue;
}

case 3:
this.state = 18;
b4xpages._showpage(ba,pageids._createitem);
continue;

case 5:
this.state = 6;
parent._dialog._title = "To delete all menu items";
// Shows a Yes/No dialog; its response arrives through state 19, which stores it and goes on to
// state 6.
Common.WaitFor("complete", ba, this, parent._dialog._show("Do you really want to permanently delete ALL menu items?","Yes","No",""));
this.state = 19;
return;

// Any answer but Yes, including a cancelled dialog, goes to state 8, which returns and so ends the
// sub without deleting.
case 6:
this.state = 9;
if (_intresult != B4XViewWrapper.XUI.DialogResponse_Positive) { 
this.state = 8;
}
continue;

case 8:
this.state = 9;
return;

case 9:
this.state = 10;
// deleteAll returns its HTTP helper result; a negative value counts as failure here, and zero or
// more counts as success.
Common.WaitFor("complete", ba, this, parent._deleteall());
this.state = 20;
return;

case 10:
this.state = 15;
if (_intresult < 0) { 
this.state = 12;
} else {
this.state = 14;
}
continue;

case 12:
this.state = 15;
Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to delete all menu items.  Check internet connection"),true);
continue;

// On success the table is reloaded so it shows the empty list from the server.
case 14:
this.state = 15;
Common.ToastMessageShow(BA.ObjectToCharSequence("All menu items have been successfully deleted"),true);
parent._populatedata();
continue;

case 15:
this.state = 18;
continue;

case 17:
this.state = 18;
continue;

case 18:
this.state = -1;
continue;

case 19:
this.state = 6;
_intresult = (Integer) result[0];
continue;

case 20:
this.state = 10;
_intresult = (Integer) result[0];
continue;

default:
continue;
}
}
}
}
/**
 * Starts the cell-click sub without waiting, so the table event returns at once while the dialogs
 * stay open.
 */
public void  _b4xtable1_cellclicked(String _columnid,long _rowid) throws Exception{
new ResumableSub_B4XTable1_CellClicked(this,_columnid,_rowid).resume(ba, null);
}
/**
 * Reads every value of the clicked row, offers Edit or Delete, and then sends the row to an editor
 * page or asks the server to delete it.
 */
public static class ResumableSub_B4XTable1_CellClicked extends BA.ResumableSub {
public ResumableSub_B4XTable1_CellClicked(com.valrobex.quisila.pgeitems parent,String _columnid,long _rowid) {
this.parent = parent;
this._columnid = _columnid;
this._rowid = _rowid;
}
com.valrobex.quisila.pgeitems parent;
String _columnid;
long _rowid;
anywheresoftware.b4a.objects.collections.Map _rowdata = null;
String _item2 = "";
int _post_ids1 = 0;
String _shortname = "";
String _code = "";
int _category_id = 0;
String _category = "";
int _deepfryer = 0;
int _wok = 0;
int _friedrice = 0;
int _roast = 0;
int _salad = 0;
int _intresult = 0;
Common.ResumableSubWrapper _rs = null;
com.valrobex.quisila.clstablehelper _tablehelper = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
break;

// Reports the click to the selection helper before anything else so the row shows as selected
// while the dialog is open.
case 0:
this.state = 1;
parent._tableselections._cellclicked(_columnid,_rowid);
_rowdata = new anywheresoftware.b4a.objects.collections.Map();
_rowdata = parent._b4xtable1._getrow(_rowid);
// Every value comes from the row map that SetData received, including the hidden id, category id
// and post id columns. ObjectToNumber converts each numeric field before the int cast.
parent._selecteditem_id = (int) (BA.ObjectToNumber(_rowdata.Get(itemstable._item_id)));
parent._selecteditemname = BA.ObjectToString(_rowdata.Get(itemstable._itemtextkey));
_item2 = BA.ObjectToString(_rowdata.Get(itemstable._b4xtbl_item2));
_post_ids1 = (int) (BA.ObjectToNumber(_rowdata.Get(itemstable._post_ids)));
_shortname = BA.ObjectToString(_rowdata.Get(itemstable._itemgroupkey));
_code = BA.ObjectToString(_rowdata.Get(itemstable._itemsuffixkey));
_category_id = (int) (BA.ObjectToNumber(_rowdata.Get(itemstable._category_id)));
_category = BA.ObjectToString(_rowdata.Get(itemstable._b4xtbl_category));
_deepfryer = (int) (BA.ObjectToNumber(_rowdata.Get(itemstable._b4xtbl_deepfryer)));
_wok = (int) (BA.ObjectToNumber(_rowdata.Get(itemstable._b4xtbl_wok)));
_friedrice = (int) (BA.ObjectToNumber(_rowdata.Get(itemstable._b4xtbl_friedrice)));
_roast = (int) (BA.ObjectToNumber(_rowdata.Get(itemstable._b4xtbl_roast)));
_salad = (int) (BA.ObjectToNumber(_rowdata.Get(itemstable._b4xtbl_salad)));
parent._dialog._title = parent._selecteditemname;
// The list-template dialog shows no Yes or No button and uses "X" as cancel, so a positive result
// should mean an option was picked; any other result ends the sub in state 3.
Common.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._listtemplate,"","","X"));
this.state = 32;
break;

case 1:
this.state = 4;
if (_intresult != B4XViewWrapper.XUI.DialogResponse_Positive) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
return;

case 4: {
this.state = 31;
// Compares the picked text with indexes 0 and 1 of _cellmenuoptions; a pick that matches neither
// goes straight to state 31 and ends.
int option = BA.switchObjectToInt(parent._listtemplate._selecteditem,BA.ObjectToString(parent._cellmenuoptions.Get(0)),BA.ObjectToString(parent._cellmenuoptions.Get(1)));
if (option == 0) {
this.state = 6;
} else if (option == 1) {
this.state = 14;
}
continue;
}

case 6:
this.state = 7;
continue;

case 7:
this.state = 12;
// categories from this id on are meals
if (_category_id >= categories.codeThirteen) {
this.state = 9;
} else {
this.state = 11;
}
continue;

case 9:
this.state = 12;
// Meals are handed to the main page's meal items page, not to the item editor.
b4xpages._mainpage(ba)._mealitemspage._setmealinfo(parent._selecteditem_id,parent._selecteditemname,_category_id);
continue;

// Non-meal items go to the item editor with the post-id bitmask and each of its masked parts, so
// the editor gets the same values the table shows.
case 11:
this.state = 12;
b4xpages._mainpage(ba)._edititempage.setItemData(parent._selecteditem_id,parent._selecteditemname,_item2,_code,_category_id,_category,_deepfryer,_wok,_friedrice,_roast,_salad,_post_ids1);
continue;

case 12:
this.state = 31;
continue;

// Builds a styled prompt with blue for the fixed text and magenta for the item name, then appends
// "?" after both.
case 14: {
this.state = 15;
parent._dialog._title = "Item deletion";
// The builder field is shared, so Initialize clears whatever a previous prompt left in it.
parent._messagebuilder.Initialize();
CSBuilder _prompt = parent._messagebuilder.Color(Colors.Blue).Append(BA.ObjectToCharSequence("Do you really want to delete item ")).Pop();
_prompt.Color(Colors.Magenta).Append(BA.ObjectToCharSequence(parent._selecteditemname)).Pop();
parent._messagebuilder.Append(BA.ObjectToCharSequence("?"));
// The answer comes back through state 33, and anything but Yes ends the sub in state 17.
Common.WaitFor("complete", ba, this, parent._dialog._show(parent._messagebuilder.getObject(),"Yes","No",""));
this.state = 33;
return;
}

case 15:
this.state = 18;
if (_intresult != B4XViewWrapper.XUI.DialogResponse_Positive) { 
this.state = 17;
}
continue;

case 17:
this.state = 18;
return;

// The delete call depends on the category: items below the meal threshold use deleteItem, which
// sends _selecteditem_id, and meals use deleteMeal with the same id passed in.
case 18:
this.state = 19;
_rs = new Common.ResumableSubWrapper();
continue;

case 19:
this.state = 24;
if (_category_id < categories.codeThirteen) { 
this.state = 21;
} else {
this.state = 23;
}
continue;

case 21:
this.state = 24;
_rs = parent._deleteitem();
continue;

case 23:
this.state = 24;
_rs = parent._deletemeal(parent._selecteditem_id);
continue;

// Whichever delete was chosen, the sub waits on its wrapper, and the result arrives in state 34.
case 24:
this.state = 25;
Common.WaitFor("complete", ba, this, _rs);
this.state = 34;
return;

case 25:
this.state = 30;
// Any result below the success code skips the row removal and ends the sub.
if (_intresult < httpjobresultcodes.httpOk) { 
this.state = 27;
} else {
this.state = 29;
}
continue;

case 27:
this.state = 30;
continue;

// On success only this one row is removed from the table, which leaves the other rows and the
// current scroll position as they were.
case 29:
this.state = 30;
_tablehelper = new com.valrobex.quisila.clstablehelper();
_tablehelper._initialize(ba);
_tablehelper.deleteRow(parent._b4xtable1,_rowid);
continue;

case 30:
this.state = 31;
continue;

case 31:
this.state = -1;
continue;

case 32:
this.state = 1;
_intresult = (Integer) result[0];
continue;

case 33:
this.state = 15;
_intresult = (Integer) result[0];
continue;

case 34:
this.state = 25;
_intresult = (Integer) result[0];
continue;

default:
continue;
}
// The break in state 0 leads here, so the sub returns and pauses until the dialog result resumes
// it in state 32.
return;
}
}
}
public String  _b4xtable1_celllongclicked(String _columnid,long _rowid) throws Exception{
_b4xtable1._getcolumn(_columnid);
BA.ObjectToString(_b4xtable1._getrow(_rowid).Get(_columnid));
return "";
}
/**
 * Refreshes the selection highlight after SetData or a row deletion, so the selection matches the
 * rows now shown.
 */
public String  _b4xtable1_dataupdated() throws Exception{
_tableselections._refresh();
return "";
}
public String  _b4xtable1_headerclicked(String _columnid) throws Exception{
return "";
}
public String  _b4xtable1_headerlongclicked(String _columnid) throws Exception{
return "";
}
/**
 * Sets the defaults for every instance field, and innerInitialize runs it before any event.
 * _needsrefresh starts true.
 */
public String  _class_globals() throws Exception{
_page = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_messagebuilder = new anywheresoftware.b4a.objects.CSBuilder();
_created = false;
_dialog = new com.valrobex.quisila.b4xdialog();
_listtemplate = new com.valrobex.quisila.b4xlisttemplate();
_needsrefresh = true;
_refreshpending = false;
_b4xtable1 = new com.valrobex.quisila.b4xtable();
_tableselections = new com.valrobex.quisila.b4xtableselections();
_menuitems = new anywheresoftware.b4a.objects.collections.List();
_menuoption_createitem = "Create item";
_menuoption_deleteallitems = "Delete all items";
_edittext = "Edit";
_deletetext = "Delete";
_cellmenuoptions = new anywheresoftware.b4a.objects.collections.List();
_selecteditem_id = (int) (0);
_selecteditemname = "";
return "";
}
/**
 * Builds the main navigation menu from mainmenu's strings and installs it with the given image.
 */
public String  _buildmenu(String _imagefile) throws Exception{
anywheresoftware.b4a.objects.collections.List _lst;
_lst = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_lst.Add(mainmenu._textvalue1);
_lst.AddAll(Common.ArrayToList(new String[]{mainmenu._textvalue12,mainmenu._textvalue4,mainmenu._textvalue5,mainmenu._textvalue21,mainmenu._textvalue18,mainmenu._textvalue9,mainmenu._textvalue6,mainmenu._textvalue7}));
// After the first Add and the AddAll of eight, the list holds nine entries; inserting at 7 puts
// _textvalue11 before _textvalue6, which moves to index 8.
_lst.InsertAt((int) (7),mainmenu._textvalue11);
// When this holds, _textvalue3 goes in at index 7 too and pushes _textvalue11 to index 8. The list
// then holds 11 entries before the four that follow, instead of 10.
if (mdlglobals._retrycount==product._edition_basic) { 
_lst.InsertAt((int) (7),mainmenu._textvalue3);
 };
_lst.AddAll(Common.ArrayToList(new String[]{mainmenu._textvalue8,mainmenu._textvalue13,mainmenu._textvalue14,mainmenu._textvalue15}));
// The last entry is added only when a user id greater than zero is stored.
if (mdlglobals._user_id>0L) { 
_lst.Add(mainmenu._textvalue20);
 };
_setmenuitems(_lst,_imagefile);
return "";
}
/**
 * Event stub for "complete": the WaitFor calls resume on the waiting sub, so this body does
 * nothing.
 */
public void _complete(int _intresult) throws Exception {
}
/**
 * Asks the server to delete every item of the current business and returns the helper's result
 * code.
 */
public Common.ResumableSubWrapper  _deleteall() throws Exception{
ResumableSub_deleteAll rsub = new ResumableSub_deleteAll(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_deleteAll extends BA.ResumableSub {
public ResumableSub_deleteAll(com.valrobex.quisila.pgeitems parent) {
this.parent = parent;
}
com.valrobex.quisila.pgeitems parent;
String _action = "";
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
Common.ResumableSubWrapper _rs = null;
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_action = "deleteAll";
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_rs = new Common.ResumableSubWrapper();
// The request carries only the action and mdlglobals._biz_id, so its scope is the current business
// and not a single item.
_mapdata = Common.createMap(new Object[]{"action",_action,"biz_id",mdlglobals._biz_id});
_rs = _httpjobhelper._postsingleresult("item.php",_mapdata);
Common.WaitFor("complete", ba, this, _rs);
this.state = 5;
return;

// Here only a negative result is a failure, unlike deleteItem and deleteMeal, which also treat
// zero as failure.
case 1:
this.state = 4;
if (_intresult<0) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
Common.ToastMessageShow(BA.ObjectToCharSequence(_action+" failed. Check internet connection"),true);
Common.ReturnFromResumableSub(this,_intresult);
return;

// On success the items page of the main page is reloaded before the result is returned.
case 4:
this.state = -1;
b4xpages._mainpage(ba)._itemspage._refreshpage();
Common.ReturnFromResumableSub(this,_intresult);
return;

case 5:
this.state = 1;
_intresult = (Integer) result[0];
Common.LogImpl("649217545","intResult="+BA.NumberToString(_intresult),0);
continue;

default:
continue;
}
}
}
}
/**
 * Deletes the item whose id is in _selecteditem_id, which must therefore be set by the cell-click
 * flow before this call.
 */
public Common.ResumableSubWrapper  _deleteitem() throws Exception{
ResumableSub_deleteItem rsub = new ResumableSub_deleteItem(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_deleteItem extends BA.ResumableSub {
public ResumableSub_deleteItem(com.valrobex.quisila.pgeitems parent) {
this.parent = parent;
}
com.valrobex.quisila.pgeitems parent;
String _action = "";
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
Common.ResumableSubWrapper _rs = null;
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_action = "delete";
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_rs = new Common.ResumableSubWrapper();
_mapdata = Common.createMap(new Object[]{"action",_action,"item_id",parent._selecteditem_id});
_rs = _httpjobhelper._postsingleresult("item.php",_mapdata);
Common.WaitFor("complete", ba, this, _rs);
this.state = 5;
return;

// A result below 1, so zero or negative, shows the failure toast and is passed back to the caller
// unchanged.
case 1:
this.state = 4;
if (_intresult<1) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
Common.ToastMessageShow(BA.ObjectToCharSequence(_action+" failed"),true);
Common.ReturnFromResumableSub(this,_intresult);
return;

// On success it shows a toast, refreshes the main page's items page and returns the result, which
// CellClicked compares with httpOk.
case 4:
this.state = -1;
Common.ToastMessageShow(BA.ObjectToCharSequence("Item deleted successfully"),true);
b4xpages._mainpage(ba)._itemspage._refreshpage();
Common.ReturnFromResumableSub(this,_intresult);
return;

case 5:
this.state = 1;
_intresult = (Integer) result[0];
Common.LogImpl("649086473","intResult="+BA.NumberToString(_intresult),0);
continue;

default:
continue;
}
}
}
}
/**
 * Like deleteItem, but takes the meal id as a parameter and posts to meal.php under the key
 * "meal_id".
 */
public Common.ResumableSubWrapper  _deletemeal(int _meal_id) throws Exception{
ResumableSub_deleteMeal rsub = new ResumableSub_deleteMeal(this,_meal_id);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_deleteMeal extends BA.ResumableSub {
public ResumableSub_deleteMeal(com.valrobex.quisila.pgeitems parent,int _meal_id) {
this.parent = parent;
this._meal_id = _meal_id;
}
com.valrobex.quisila.pgeitems parent;
int _meal_id;
String _action = "";
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
Common.ResumableSubWrapper _rs = null;
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_action = "delete";
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapdata = Common.createMap(new Object[]{"action",_action,"meal_id",_meal_id});
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
_rs = new Common.ResumableSubWrapper();
_rs = _httpjobhelper._postsingleresult("meal.php",_mapdata);
Common.WaitFor("complete", ba, this, _rs);
this.state = 5;
return;

// Uses the same rule as deleteItem: any result below 1 counts as failure.
case 1:
this.state = 4;
if (_intresult<1) { 
this.state = 3;
}
continue;

case 3:
this.state = 4;
Common.ToastMessageShow(BA.ObjectToCharSequence(_action+" failed"),true);
Common.ReturnFromResumableSub(this,_intresult);
return;

case 4:
this.state = -1;
Common.ToastMessageShow(BA.ObjectToCharSequence("Meal deleted successfully"),true);
b4xpages._mainpage(ba)._itemspage._refreshpage();
Common.ReturnFromResumableSub(this,_intresult);
return;

case 5:
this.state = 1;
_intresult = (Integer) result[0];
Common.LogImpl("649152007","intResult="+BA.NumberToString(_intresult),0);
continue;

default:
continue;
}
}
}
}
public Object  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
/**
 * Sets the table height to the new height minus the table's top, so its bottom meets the keyboard.
 * For example, a new height of 1200 and a top of 150 give 1050; it runs only after the layout has
 * created the table.
 */
public String  _ime_heightchanged(int _newheight,int _oldheight) throws Exception{
if (_b4xtable1.IsInitialized()) { 
_b4xtable1._mbase.setHeight((int) (_newheight-_b4xtable1._mbase.getTop()));
_b4xtable1._refresh();};
return "";
}
public String  _b4xpage_background() throws Exception{
return "";
}
public String  _b4xpage_disappear() throws Exception{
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
public String  _clv1_scrollchanged(int _offset) throws Exception{
return "";
}
public String  _clv1_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
return "";
}
public String  _refreshview() throws Exception{
return "";
}
/**
 * Reloads the rows and then opens the item-orders page; the page switch waits for the load to
 * finish.
 */
public void  _refreshpage() throws Exception{
new ResumableSub_RefreshPage(this).resume(ba, null);
}
/**
 * State 0 breaks out of the loop to start the wait, and state 1, on resume, reads the result and
 * shows the page before ending in state -1.
 */
public static class ResumableSub_RefreshPage extends BA.ResumableSub {
public ResumableSub_RefreshPage(com.valrobex.quisila.pgeitems parent) {
this.parent = parent;
}
com.valrobex.quisila.pgeitems parent;
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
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
_intresult = (Integer) result[0];
b4xpages._showpage(ba,pageids._itemorders);
}
// The state is set to -1 before WaitFor and then to 1, so a resume enters the state-1 branch only
// once.
this.state = -1;
Common.WaitFor("complete", ba, this, parent._populatedata());
this.state = 1;
}
}
/**
 * Behaves the same as refreshPage: it reloads the data, waits for it, and then shows the
 * item-orders page.
 */
public void  _showpageafteritemscreated() throws Exception{
new ResumableSub_ShowPageAfterItemsCreated(this).resume(ba, null);
}
public static class ResumableSub_ShowPageAfterItemsCreated extends BA.ResumableSub {
public ResumableSub_ShowPageAfterItemsCreated(com.valrobex.quisila.pgeitems parent) {
this.parent = parent;
}
com.valrobex.quisila.pgeitems parent;
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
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
_intresult = (Integer) result[0];
b4xpages._showpage(ba,pageids._itemorders);
}
this.state = -1;
Common.WaitFor("complete", ba, this, parent._populatedata());
this.state = 1;
}
}
/**
 * Replaces the whole options menu of the hosting page with one entry per string in the list.
 */
public String  _setmenuitems(anywheresoftware.b4a.objects.collections.List _menuitems,String _imagefile) throws Exception{
// Clears the items of the page info's parent before adding, so calling this again does not
// duplicate entries.
b4xpages._getmanager(ba)._findpifromb4xpage(_page).Parent.MenuItems.Clear();
// The limit is size minus one and the loop bound is inclusive, so an empty list gives a limit of
// -1 and adds nothing.
final int limit = _menuitems.getSize()-1;
for (int _i = 0;_i <= limit ;_i++ ) {
String _tag = BA.ObjectToString(_menuitems.Get(_i));
b4xpagesmanager._b4amenuitem _mi = b4xpages._addmenuitem(ba,this,_tag);
// Only the create-item entry gets an icon, and only when an image name is given and that file
// exists in the assets.
if ((_tag).equals(_menuoption_createitem) && _imagefile.length()>0) { 
if (File.Exists(File.getDirAssets(),_imagefile)) { 
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_bmp.Initialize(File.getDirAssets(),_imagefile);
// AddToBar puts that entry on the action bar as an icon instead of in the overflow menu.
_mi.AddToBar = Common.True;
_mi.Bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) _bmp.getObject());
 };
 };
}
anywheresoftware.b4j.object.JavaObject _jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(ba);
// invalidateOptionsMenu makes Android rebuild the options menu so the new items appear.
_jo.RunMethod("invalidateOptionsMenu",(Object[])(Common.Null));
return "";
}
/**
 * Gets every item of the business from item.php, decrypts the text fields, splits the post bitmask
 * and loads the rows into the table.
 */
public Common.ResumableSubWrapper  _populatedata() throws Exception{
ResumableSub_populateData rsub = new ResumableSub_populateData(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
/**
 * The fields named group16, groupLen16 and index16 hold the loop over the list across states 7,
 * 24, 9 to 21 and 25, because a resumable sub keeps its locals as fields.
 */
public static class ResumableSub_populateData extends BA.ResumableSub {
public ResumableSub_populateData(com.valrobex.quisila.pgeitems parent) {
this.parent = parent;
}
com.valrobex.quisila.pgeitems parent;
BA.IterableList group16;
int groupLen16;
int index16;
String _action = "";
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
anywheresoftware.b4a.objects.collections.Map _mapdata = null;
Common.ResumableSubWrapper _rs = null;
int _intresult = 0;
anywheresoftware.b4a.objects.collections.List _lstdata = null;
anywheresoftware.b4a.objects.collections.List _lstb4xtabledata = null;
anywheresoftware.b4a.objects.collections.Map _rowmap = null;
Object[] _cols = null;
int _item_id = 0;
String _code = "";
String _item = "";
String _item2 = "";
int _post_ids = 0;
int _deepfryer = 0;
int _wok = 0;
int _friedrice = 0;
int _roast = 0;
int _salad = 0;
int _category_id = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_action = "getAll";
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
_mapdata = Common.createMap(new Object[]{"action",_action,"biz_id",mdlglobals._biz_id});
_rs = new Common.ResumableSubWrapper();
// postListResult leaves the list it received in the helper's _lastresult, and state 6 reads that
// list once the wait ends.
_rs = _httpjobhelper._postlistresult("item.php",_mapdata);
Common.WaitFor("complete", ba, this, _rs);
this.state = 23;
return;

case 1:
this.state = 6;
// httpNone skips the error check and goes to the row build; values from httpCancelled up also go
// on, and values below httpCancelled show a toast and return the code.
if (_intresult==httpjobresultcodes.httpNone) { 
this.state = 3;
continue;
}
if (_intresult<httpjobresultcodes.httpCancelled) { 
this.state = 5;
}
continue;

case 3:
this.state = 6;
continue;

case 5:
this.state = 6;
Common.ToastMessageShow(BA.ObjectToCharSequence("unable to get item data.  Check internet connection"),true);
Common.ReturnFromResumableSub(this,_intresult);
return;

case 6:
this.state = 7;
_lstdata = new anywheresoftware.b4a.objects.collections.List();
// The list is taken from the helper, not from the wait result, which is only a status code.
_lstdata = _httpjobhelper._lastresult;
_lstb4xtabledata = new anywheresoftware.b4a.objects.collections.List();
_lstb4xtabledata.Initialize();
continue;

case 7:
this.state = 22;
_rowmap = new anywheresoftware.b4a.objects.collections.Map();
group16 = _lstdata;
index16 = 0;
groupLen16 = group16.getSize();
this.state = 24;
continue;

case 9:
this.state = 10;
// One Object array per row; its twelve slots must follow the order of the columns added in
// b4xpage_created, hidden ones included.
_cols = new Object[(int) (12)];
for (int i0 = 0;i0 < _cols.length;i0++) {
_cols[i0] = new Object();
}
_item_id = (int) (BA.ObjectToNumber(_rowmap.Get(itemstable._item_id)));
_code = BA.ObjectToString(_rowmap.Get(itemstable._itemsuffixkey));
_item = BA.ObjectToString(_rowmap.Get(itemstable._itemtextkey));
continue;

case 10:
this.state = 15;
// Text shorter than the minimum encrypted length is not decrypted and is shown as an empty string.
if (_item.length()>=mdlglobals._mysqlaeshelper._minencryptedlength) { 
this.state = 12;
continue;
}
this.state = 14;
continue;

case 12:
this.state = 15;
_item = mdlglobals._mysqlaeshelper._decrypt(_item);
continue;

case 14:
this.state = 15;
_item = "";
continue;

// The label field goes through the same length check as the item text: it is decrypted, or set to
// empty.
case 15:
this.state = 16;
_item2 = BA.ObjectToString(_rowmap.Get(itemstable._itemlabelkey));
continue;

case 16:
this.state = 21;
if (_item2.length()>=mdlglobals._mysqlaeshelper._minencryptedlength) { 
this.state = 18;
continue;
}
this.state = 20;
continue;

case 18:
this.state = 21;
_item2 = mdlglobals._mysqlaeshelper._decrypt(_item2);
continue;

case 20:
this.state = 21;
_item2 = "";
continue;

case 21:
this.state = 25;
_post_ids = (int) (BA.ObjectToNumber(_rowmap.Get(itemstable._post_ids)));
// Each cooking-post value is the bitmask ANDed with that post's flag, so it is either the flag
// itself or 0. For example, a mask with bits 0b101 and a flag of 0b100 give 4.
_deepfryer = Bit.And(_post_ids,cookposts._post_id_deepfryer);
_wok = Bit.And(_post_ids,cookposts._post_id_wok);
_friedrice = Bit.And(_post_ids,cookposts._post_id_friedrice);
_roast = Bit.And(_post_ids,cookposts._post_id_roast);
_salad = Bit.And(_post_ids,cookposts._post_id_salad);
_category_id = (int) (BA.ObjectToNumber(_rowmap.Get(itemstable._category_id)));
_cols[0] = _item_id;
_cols[1] = _item;
_cols[2] = _item2;
// The category column shows the name at index _category_id of categories.listOne; an id outside
// that array's range throws ArrayIndexOutOfBoundsException.
_cols[3] = categories.listOne[_category_id];
_cols[4] = _code;
_cols[5] = _deepfryer;
_cols[6] = _wok;
_cols[7] = _friedrice;
_cols[8] = _roast;
_cols[9] = _salad;
_cols[10] = _category_id;
_cols[11] = _post_ids;
// The array is added to the list and a new one is made for the next row, so every row keeps its
// own values.
_lstb4xtabledata.Add(_cols);
continue;

// The table is replaced in a single SetData call after the whole list is built, and the sub then
// returns httpOk.
case 22:
this.state = -1;
parent._b4xtable1._setdata(_lstb4xtabledata);
Common.ReturnFromResumableSub(this,httpjobresultcodes.httpOk);
return;

// Resume point of the initial WaitFor: it stores the status code, logs it, and goes to state 1 for
// the status check.
case 23:
this.state = 1;
_intresult = (Integer) result[0];
Common.LogImpl("648889865","intResult="+BA.NumberToString(_intresult),0);
continue;

// The loop test: another row wraps the next raw map and goes to state 9, while the end of the list
// goes to state 22.
case 24:
this.state = 22;
if (index16 < groupLen16) {
this.state = 9;
_rowmap = (anywheresoftware.b4a.objects.collections.Map) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map) group16.Get(index16));
}
continue;

// Moves the index forward after each row is built and goes back to the loop test.
case 25:
this.state = 24;
index16++;
continue;

default:
continue;
}
}
}
}
}
