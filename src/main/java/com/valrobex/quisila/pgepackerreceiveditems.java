/*
 * Shows a packer the order items they have received, in a paged table whose one wide column holds
 * a styled multi-line summary of each item. Page creation loads the layout, sets up dialogs, menu
 * and columns, then waits on PopulateData. PopulateData posts to packer.php, decrypts the notes,
 * builds each summary and hands 16-value rows to the table. RefreshPage runs the same load each
 * time the page appears. After each table update, dataupdated puts the summary kept in
 * overviewCells into each visible row's cell, borders it with its status colour and collects
 * urgent rows in the shared shake list.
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

public class pgepackerreceiveditems extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * Sub lookup table shared by every instance: the first instance to initialize fills it by
     * reflection, and later instances pass the filled table straight to their BA.
     */
    private static HashMap<String, Method> htSubs;
    public Common commonLibrary = null;
    public B4XViewWrapper root = null;
    public B4XViewWrapper.XUI xui = null;
    public CSBuilder headerBuilder = null;
    /**
     * Holds whichever resumable sub is currently awaited, either the HTTP post in populateData or
     * the basic-limit check in the menu handler, so each WaitFor resumes on the object stored
     * here.
     */
    public Common.ResumableSubWrapper waiter = null;
    public boolean pageCreated = false;
    public b4xdialog messageDialog = null;
    public b4xlisttemplate listTemplate = null;
    public b4xinputtemplate inputTemplate = null;
    public b4xinputtemplate secondInputTemplate = null;
    /**
     * Starts true in class_globals and is set false only once page creation has finished. While it
     * or dataChanged is true, appear runs onReady once and then clears both flags.
     */
    public boolean needsRefresh = false;
    public boolean dataChanged = false;
    public b4xtable _b4xtable1 = null;
    /**
     * Used at creation as the table's maximum rows per page and as the number of cell layouts
     * cached ahead, so with 8 the table builds 8 row layouts up front.
     */
    public int pageSize = 0;
    public b4xtableselections tableSelections = null;
    public List selectionList = null;
    /**
     * These two strings are both the menu captions and the ids matched in the menu-click handler,
     * so a caption change must stay in step with that switch.
     */
    public String _menuoption_createitem = "";
    public String _menuoption_receiveditems = "";
    /**
     * Set from the item id of the last tapped row. selectedText below is then taken from the item
     * map stored under this id.
     */
    public int _selecteditem_id = 0;
    public String selectedText = "";
    public clstablehelper tableHelper = null;
    public boolean dataLoaded = false;
    /**
     * The wide summary column. dataupdated reads its CellsLayouts by position, so it must be the
     * column whose cells show the overviews.
     */
    public b4xtable._b4xtablecolumn newColumn = null;
    /**
     * One styled summary per fetched row, in fetch order. dataupdated reads it with row id minus
     * one, so the first row added maps to index 0.
     */
    public List overviewCells = null;
    public clspacker packer = null;
    public String itemCountKey = "";
    public clsbasiclimit basicLimit = null;
    public clsbiz bizHelper = null;
    public b4xloadingindicator _b4xloadingindicator1 = null;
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
     * Creates this instance's BA only once, then runs class_globals through reflection in shell
     * mode or as a raised event otherwise. Either way every field is reset to its starting value.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.valrobex.quisila.pgepackerreceiveditems");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", pgepackerreceiveditems.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Runs on each appearance, so the received list is reloaded every time the page is shown, not
     * only when the flags ask for it.
     */
    public String _b4xpage_appear() throws Exception {
        if (needsRefresh || dataChanged) {
            onReady();
            needsRefresh = false;
            dataChanged = false;
        }
        // Moves the table's search-field clear and search labels 100dip to the left of their
        // parent, which takes them out of view while the search field stays.
        _b4xtable1._searchfield._lblclear.setLeft(-Common.DipToCurrent(100));
        _b4xtable1._searchfield._lblv.setLeft(-Common.DipToCurrent(100));
        RefreshPage();
        return "";
    }

    /**
     * Page setup must wait on the first data load, so it runs as a resumable sub. This method
     * returns as soon as that sub reaches its first wait.
     */
    public void _b4xpage_created(B4XViewWrapper root1) throws Exception {
        new ResumableSub_B4XPage_Created(this, root1).resume(ba, null);
    }

    public void _b4xpage_menuclick(String menuid) throws Exception {
        new ResumableSub_B4XPage_MenuClick(this, menuid).resume(ba, null);
    }

    /**
     * A fresh selection list is made on each tap, and the tap is passed to tableSelections so the
     * tapped line stays highlighted in single-line permanent mode.
     */
    public String _b4xtable1_cellclicked0(String columnId, long rowId) throws Exception {
        selectionList = new List();
        selectionList.Initialize();
        tableSelections._cellclicked(columnId, rowId);
        Map _mrd = _b4xtable1._getrow(rowId);
        // The clicked row's map is read by column key. The item id then keys the global items map
        // as a string, so item 7 is looked up under "7".
        _selecteditem_id = (int) BA.ObjectToNumber(_mrd.Get(itemstable._item_id));
        BA.ObjectToLongNumber(_mrd.Get(orderitemstable._orderitem_idcol));
        Map _mi = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                (java.util.Map) mdlglobals._items._get(BA.NumberToString(_selecteditem_id)));
        // An item with no text entry yields an empty selectedText instead of failing.
        selectedText = BA.ObjectToString(_mi.GetDefault(itemstable._itemtextkey, ""));
        b4xpages._mainpage(ba)._itemhelper._getshortname(_selecteditem_id).equals("null");
        b4xpages._mainpage(ba)._itemhelper._getcategory_id(_selecteditem_id);
        b4xpages._mainpage(ba)._itemhelper._getcategoryname(_selecteditem_id);
        BA.ObjectToNumber(_mrd.GetDefault(orderitemstable._status_idcol, 0));
        int _order_id = (int) BA.ObjectToNumber(_mrd.GetDefault(orderitemstable._order_idcol, 0));
        BA.ObjectToNumber(_mrd.GetDefault(orderitemstable._quantitycol, 0));
        BA.ObjectToNumber(_mrd.GetDefault(orderitemstable._urgentcol, 0));
        if (mdlglobals._orders.ContainsKey(BA.NumberToString(_order_id))) {
            Map _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                    (java.util.Map) mdlglobals._orders.Get(BA.NumberToString(_order_id)));
            BA.ObjectToString(_m.GetDefault("note", ""));
        }
        BA.ObjectToString(_mrd.GetDefault(orderitemstable._b4xtable_itemnotecol, ""));
        // A new list template is built and styled on each tap, replacing the one set up at page
        // creation.
        listTemplate = new b4xlisttemplate();
        listTemplate._initialize(ba);
        lightthemedialog._stylelisttemplate(ba, listTemplate);
        return "";
    }

    public String _b4xtable1_celllongclicked(String columnId, long rowId) throws Exception {
        _b4xtable1._getcolumn(columnId);
        BA.ObjectToString(_b4xtable1._getrow(rowId)
                .Get(columnId));
        return "";
    }

    /**
     * Runs after every data load, page change or filter, because the table rewrites its cells each
     * time and the summaries must be put back over them.
     */
    public String _b4xtable1_dataupdated() throws Exception {
        Common.LogImpl("655640070", "--------------", Colors.Magenta);
        String _time = DateTime.Time(DateTime.getNow());
        Common.LogImpl("655640071", _time, Colors.Magenta);
        // The urgent-label cache is emptied first so that labels from rows no longer shown are not
        // kept.
        mdlglobals._shakeviews.Clear();
        // Refreshing the selections after the cells are redrawn keeps the selected row marked on
        // the new page.
        tableSelections._refresh();

        // Walks the row ids shown on the current page. Position i in that list lines up with cell
        // layout i + 1 of the summary column.
        for (int i = 0; i <= _b4xtable1._visiblerowids.getSize() - 1; i++) {
            long _row = BA.ObjectToLongNumber(_b4xtable1._visiblerowids.Get(i));
            // the first cell layout belongs to the header
            B4XViewWrapper _o = (B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                    newColumn.CellsLayouts.Get(i + 1));
            // Each cell layout is a panel whose first child is the label that shows the text.
            LabelWrapper _lbltxt = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                    (TextView) _o.GetView(0).getObject());
            Map _mrd = _b4xtable1._getrow(_row);

            // A row id of zero or less is treated as an empty slot on the page, and its label is
            // blanked so text from an earlier page does not linger.
            if (_row > 0) {
                int _ord_item_holder = (int) BA.ObjectToNumber(_mrd.Get(orderitemstable._status_idcol));
                // status_id must be a valid index into colorPalette. The colour is used for the
                // cell border below.
                long _idlecolor = orderitemstatuses.colorPalette[_ord_item_holder];
                // Rows with no matching overview entry get the plain background from
                // createBackground(0) and keep the table's own text.
                if (overviewCells.getSize() > _row - 1) {
                    // Re-applies the shared text style, then replaces the table's plain text with
                    // the stored rich summary. With row id 3, the text comes from overviewCells
                    // index 2.
                    mdlglobals._textviewhelper._applystyle((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                            (View) _lbltxt.getObject()));
                    _lbltxt.setText(BA.ObjectToCharSequence(overviewCells.Get((int) (_row - 1))));
                    // Keeps the cell's current fill colour and adds a 4dip border, with 4dip
                    // corner radius, in the status colour chosen above.
                    _o.SetColorAndBorder(_o.getColor(), Common.DipToCurrent(4), (int) _idlecolor, Common.DipToCurrent(4));
                    // Sets 5dip padding on the left and right and none on the top and bottom, so
                    // the summary does not touch the coloured border.
                    _lbltxt.setPadding(new int[]{Common.DipToCurrent(5), Common.DipToCurrent(0), Common.DipToCurrent(5), Common.DipToCurrent(0)});
                } else {
                    _lbltxt.setBackground(tableHelper.createBackground(0).getObject());
                }
                // Labels of urgent rows are collected in _shakeviews. The cache is cleared at
                // the top of each update, so it holds only the rows currently shown.
                if ((int) BA.ObjectToNumber(_mrd.Get(orderitemstable._urgentcol)) > 0) {
                    mdlglobals._shakeviews.Add(_lbltxt.getObject());
                }
            } else {
                _lbltxt.setText(BA.ObjectToCharSequence(""));
            }
        }
        return "";
    }

    /**
     * Runs from innerInitialize before any other setup. Every helper object below is only
     * constructed here, and the ones that need a BA are initialized afterwards in _initialize.
     */
    public String _class_globals() throws Exception {
        root = new B4XViewWrapper();
        xui = new B4XViewWrapper.XUI();
        headerBuilder = new CSBuilder();
        waiter = new Common.ResumableSubWrapper();
        pageCreated = false;
        messageDialog = new b4xdialog();
        listTemplate = new b4xlisttemplate();
        inputTemplate = new b4xinputtemplate();
        secondInputTemplate = new b4xinputtemplate();
        // True at start so that an appearance before creation has finished still counts as needing
        // a refresh.
        needsRefresh = true;
        dataChanged = false;
        _b4xtable1 = new b4xtable();
        pageSize = 8;
        tableSelections = new b4xtableselections();
        selectionList = new List();
        _menuoption_createitem = "Add new order";
        _menuoption_receiveditems = "Received items";
        _selecteditem_id = 0;
        selectedText = "";
        tableHelper = new clstablehelper();
        dataLoaded = false;
        newColumn = new b4xtable._b4xtablecolumn();
        overviewCells = new List();
        packer = new clspacker();
        itemCountKey = "itemCount";
        basicLimit = new clsbasiclimit();
        bizHelper = new clsbiz();
        _b4xloadingindicator1 = new b4xloadingindicator();
        return "";
    }

    /**
     * Builds the full option list and passes it to applyMenu. InsertAt(7) puts textvalue18 before
     * textvalue11, after the first eight entries (textvalue1, 3, 4, 5, 7, 9, 6). When the
     * basic-edition test holds, textvalue20 is then put at index 7 ahead of it. Without that entry
     * and with no user id the list has 13 options; with both it has 15.
     */
    public String setupMenu(String imageFileName) throws Exception {
        List _lstoptions = new List();
        _lstoptions.Initialize();
        _lstoptions.Add(mainmenu._textvalue1);
        _lstoptions.AddAll(Common.ArrayToList(new String[]{mainmenu._textvalue3, mainmenu._textvalue4, mainmenu._textvalue5,
                mainmenu._textvalue7, mainmenu._textvalue9, mainmenu._textvalue6, mainmenu._textvalue11, mainmenu._textvalue12}));
        _lstoptions.InsertAt(7, mainmenu._textvalue18);
        if (mdlglobals._retrycount == product._edition_basic) {
            _lstoptions.InsertAt(7, mainmenu._textvalue20);
        }
        _lstoptions.AddAll(Common.ArrayToList(new String[]{mainmenu._textvalue8, mainmenu._textvalue21,
                mainmenu._textvalue16, mainmenu._textvalue19}));
        // The last option is added only when a user id greater than zero is set.
        if (mdlglobals._user_id > 0L) {
            _lstoptions.Add(mainmenu._textvalue26);
        }
        applyMenu(_lstoptions, imageFileName);
        return "";
    }

    /**
     * Resizes the table so its bottom meets the new visible height. With newHeight 1200 and the
     * table top at 100, the table becomes 1100 high and is refreshed to lay out its rows again.
     */
    public String _ime_heightchanged(int newHeight, int oldHeight) throws Exception {
        if (_b4xtable1.IsInitialized()) {
            _b4xtable1._mbase.setHeight(newHeight
                    - _b4xtable1._mbase.getTop());
            _b4xtable1._refresh();
        }
        return "";
    }

    /**
     * Order matters: innerInitialize runs class_globals, which creates tableHelper, basicLimit and
     * packer. Initializing them before that call would have no effect, because class_globals would
     * replace them with new objects.
     */
    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        tableHelper._initialize(this.ba);
        basicLimit._initialize(this.ba);
        packer._initialize(this.ba);
        return this;
    }

    /**
     * Starts the load and hands back a wrapper for the same resumable sub, so callers can wait on
     * its "complete" event and receive the result code it returns.
     */
    public Common.ResumableSubWrapper PopulateData() throws Exception {
        ResumableSub_populateData rsub = new ResumableSub_populateData(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Fire-and-forget: callers continue at once, and the loading indicator stays on screen until
     * the data has been set in the table.
     */
    public void RefreshPage() throws Exception {
        new ResumableSub_RefreshPage(this).resume(ba, null);
    }

    /**
     * Clears the parent activity's menu items first, so calling this again replaces the menu
     * instead of adding duplicates.
     */
    public String applyMenu(List options, String imageFileName) throws Exception {
        b4xpages._getmanager(ba)
                ._findpifromb4xpage(root).Parent.MenuItems
                .Clear();
        int last = options.getSize() - 1;
        for (int i = 0; i <= last; i++) {
            String option = BA.ObjectToString(options.Get(i));
            b4xpagesmanager._b4amenuitem menuItem = b4xpages._addmenuitem(ba,
                    this, option);
            // only the create item option can get an icon in the action bar
            if (option.equals(_menuoption_createitem) && imageFileName.length() > 0) {
                if (File.Exists(File.getDirAssets(), imageFileName)) {
                    CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
                    bitmap.Initialize(File.getDirAssets(), imageFileName);
                    menuItem.AddToBar = true;
                    menuItem.Bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                            (Bitmap) bitmap.getObject());
                }
            }
        }
        // Asks the activity to rebuild its options menu, so the newly added items show without
        // waiting for the next menu open.
        JavaObject context = new JavaObject();
        context.InitializeContext(ba);
        context.RunMethod("invalidateOptionsMenu", (Object[]) Common.Null);
        return "";
    }

    /**
     * Records the sender for the event and returns SubNotFound for every sub name, so this method
     * runs none of the subs directly.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * These page, table and list events are given empty handlers, so raising them does nothing.
     */
    public String _b4xpage_background() throws Exception {
        return "";
    }

    public String _b4xpage_disappear() throws Exception {
        return "";
    }

    public String _b4xpage_foreground() throws Exception {
        return "";
    }

    public String _b4xtable1_headerclicked(String col) throws Exception {
        return "";
    }

    public String _b4xtable1_headerlongclicked(String col) throws Exception {
        return "";
    }

    public String _clv1_itemclick(int Index, Object value) throws Exception {
        return "";
    }

    public String _clv1_itemlongclick(int Index, Object value) throws Exception {
        return "";
    }

    public String _clv1_reachend() throws Exception {
        return "";
    }

    public String _clv1_scrollchanged(int offset) throws Exception {
        return "";
    }

    public String _clv1_visiblerangechanged(int FirstIndex, int LastIndex) throws Exception {
        return "";
    }

    public void _complete(int result) throws Exception {}

    public String onReady() throws Exception {
        return "";
    }

    public String onCellDraw(long columnId, float _width, float _height, int zeroBasedIndex)
            throws Exception {
        return "";
    }

    /**
     * State 0 shows the indicator and waits on the load. State 1 takes the result code, shows the
     * received-items page and hides the indicator, whatever code came back. State -1 ends the sub.
     */
    public static class ResumableSub_RefreshPage extends BA.ResumableSub {
        int _intresult = 0;
        pgepackerreceiveditems parent;

        public ResumableSub_RefreshPage(pgepackerreceiveditems parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        parent._b4xloadingindicator1._show();
                        // Setting state to 1 after WaitFor and returning lets the next resume call
                        // continue at case 1 with the awaited result in result[0].
                        Common.WaitFor("complete", ba, this, parent.PopulateData());
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        _intresult = (Integer) result[0];
                        b4xpages._showpage(ba, pageids._received_items);
                        parent._b4xloadingindicator1._hide();
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    public static class ResumableSub_populateData extends BA.ResumableSub {
        /**
         * The row loop's list, length and position are kept in fields because resume returns
         * between steps and local variables would be lost.
         */
        BA.IterableList rowGroup;
        int rowGroupLen;
        int rowIndex;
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
        float _qty = 0.0F;
        String _strrequestedtime = "";
        int _intlapsedseconds = 0;
        boolean _unused = false;
        pgepackerreceiveditems parent;

        public ResumableSub_populateData(pgepackerreceiveditems parent) {
            this.parent = parent;
        }

        /**
         * Flow: 0 posts and waits, 59 takes the code, 1 chooses to stop or go on, 6 resets the
         * outputs, 60/9–57/61 loop over the rows, 58 waits on setdata, and 62 marks the data
         * loaded and returns httpOk.
         */
        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _action = "getMyReceivedOrderItems";
                        _httpjobhelper = new clshttpjobhelper();
                        _httpjobhelper._initialize(ba);
                        _mapdata = new Map();
                        // The request carries the action name, the global business id and the
                        // current user as packer id, and packer.php is expected to answer with a
                        // list of row maps.
                        _mapdata = Common.createMap(new Object[]{"action", _action, "biz_id", mdlglobals._biz_id, "packer_id", mdlglobals._user_id});
                        parent.waiter = new Common.ResumableSubWrapper();
                        parent.waiter = _httpjobhelper._postlistresult("packer.php", _mapdata);
                        Common.WaitFor("complete", ba, this, parent.waiter);
                        state = 59;
                        return;
                    case 1:
                        state = 6;
                        // httpNone falls through to parsing. Any other code below httpCancelled
                        // ends the sub with that code, so the table keeps its previous data. All
                        // remaining codes go on to parsing.
                        if (_intresult == httpjobresultcodes.httpNone) {
                            state = 3;
                        } else if (_intresult < httpjobresultcodes.httpCancelled) {
                            state = 5;
                        }
                        continue;
                    case 3:
                        state = 6;
                        continue;
                    case 5:
                        state = 6;
                        Common.ReturnFromResumableSub(this, _intresult);
                        return;
                    case 6:
                        state = 7;
                        _lstdata = new List();
                        // The helper's last result holds one map per received order item, keyed by
                        // the orderitemstable column names.
                        _lstdata = _httpjobhelper._lastresult;
                        _lstb4xtabledata = new List();
                        _lstb4xtabledata.Initialize();
                        // Re-initializing empties the summary list, so its indexes match only this
                        // load's rows and cannot mix with an earlier load.
                        parent.overviewCells.Initialize();
                        mdlglobals._shakeviews.Clear();
                        _csboverview = new CSBuilder();
                        // Reset before the loop. It becomes true only if at least one fetched row
                        // has the served status.
                        mdlglobals._hasnewitems = false;
                        continue;
                    case 7:
                        state = 58;
                        _m = new Map();
                        rowGroup = _lstdata;
                        rowIndex = 0;
                        rowGroupLen = rowGroup.getSize();
                        state = 60;
                        continue;
                    case 9:
                        state = 10;
                        // A new array is made for every row because the list keeps a reference to
                        // it. Reusing one array would leave every table row holding the last row's
                        // values.
                        _cols = new Object[16];
                        for (int i0 = 0; i0 < _cols.length; i0++) {
                            _cols[i0] = new Object();
                        }
                        _orderitem_id = (int) BA.ObjectToNumber(_m.Get(orderitemstable._orderitem_idcol));
                        _order_id = (int) BA.ObjectToNumber(_m.Get(orderitemstable._order_idcol));
                        Common.LogImpl("656033318", "order_id=" + BA.NumberToString(_order_id), Colors.Blue);
                        _meal_id = (int) BA.ObjectToNumber(_m.Get(orderitemstable._meal_idcol));
                        _item_id = (int) BA.ObjectToNumber(_m.Get(orderitemstable._item_idcol));
                        _status_id = (int) BA.ObjectToNumber(_m.Get(orderitemstable._status_idcol));
                        // status_id is used directly as an array index, so it must lie within
                        // statusKeys. The same value indexes colorPalette in dataupdated.
                        _status = orderitemstatuses.statusKeys[_status_id];
                        _quantity = (float) BA.ObjectToNumber(_m.Get(orderitemstable._quantitycol));
                        _mealquantity = (float) BA.ObjectToNumber(_m.Get(orderitemstable._mealquantitycol));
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
                        // The server's text "null" means there is no note and becomes empty. Any
                        // other note is decrypted. The plain result is written back into the row
                        // map.
                        if (_itemnote.equals("null")) {
                            state = 16;
                        } else {
                            state = 18;
                        }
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
                        _m.Put(orderitemstable._itemnotecol, _itemnote);
                        _urgent = (int) BA.ObjectToNumber(_m.Get(orderitemstable._urgentcol));
                        _requestedtime = BA.ObjectToLongNumber(_m.Get(orderitemstable._requestedtimecol));
                        _inprogresstime = BA.ObjectToLongNumber(_m.Get(orderitemstable._inprogresstimecol));
                        _cookedtime = BA.ObjectToLongNumber(_m.Get(orderitemstable._cookedtimecol));
                        _receivedtime = BA.ObjectToLongNumber(_m.Get(orderitemstable._receivedtimecol));
                        // A missing category defaults to 0, which leaves it out of the meal-name
                        // branch below unless codeThirteen is 0 or less.
                        _category_id = (int) BA.ObjectToNumber(_m.GetDefault(orderitemstable._category_idcol, 0));
                        _mi = new Map();
                        _mi = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) mdlglobals._items._get(BA.NumberToString(_item_id)));
                        _code = BA.ObjectToString(_mi.GetDefault(itemstable._itemsuffixkey, ""));
                        _item = BA.ObjectToString(_mi.GetDefault(itemstable._itemtextkey, ""));
                        // Initialize clears what the previous row left in the shared builder. The
                        // "1.0" format prints the order id with no decimals, so order 12 begins
                        // the summary as "(#12 " in black.
                        _csboverview.Initialize().Color(Colors.Black).Append(BA.ObjectToCharSequence("(#" + Common.SmartStringFormatter("1.0", _order_id) + " "));
                        _ordertype = parent.packer._getordertype(_order_id);
                        // The order type is added in blue and Pop ends that colour, so the closing
                        // bracket goes back to black.
                        _csboverview.Color(Colors.Blue).Append(BA.ObjectToCharSequence(_ordertype)).Pop();
                        _csboverview.Append(BA.ObjectToCharSequence(")"));
                        continue;
                    case 20:
                        state = 23;
                        if (_order_id == 46) {
                            state = 22;
                        }
                        continue;
                    case 22:
                        state = 23;
                        Common.LogImpl("656033360", BA.NumberToString(_order_id), 0);
                        continue;
                    case 23:
                        state = 24;
                        _ordernote = parent.packer._getordernote(_order_id);
                        continue;
                    case 24:
                        state = 27;
                        // The order note and the item note are both added in magenta. The "/" is
                        // added only when both exist, giving "orderNote/itemNote"; a lone item
                        // note gets no separator.
                        if (_ordernote.length() > 0) {
                            state = 26;
                        }
                        continue;
                    case 26:
                        state = 27;
                        _csboverview.Color(Colors.Magenta).Append(BA.ObjectToCharSequence(_ordernote)).Pop();
                        continue;
                    case 27:
                        state = 34;
                        if (_itemnote.length() > 0) {
                            state = 29;
                        }
                        continue;
                    case 29:
                        state = 30;
                        continue;
                    case 30:
                        state = 33;
                        if (_ordernote.length() > 0) {
                            state = 32;
                        }
                        continue;
                    case 32:
                        state = 33;
                        _csboverview.Color(Colors.Black).Append(BA.ObjectToCharSequence("/")).Pop();
                        continue;
                    case 33:
                        state = 34;
                        _csboverview.Color(Colors.Magenta).Append(BA.ObjectToCharSequence(_itemnote)).Pop();
                        continue;
                    case 34:
                        state = 35;
                        _shortname = "";
                        continue;
                    case 35:
                        state = 49;
                        // Only items whose category id is at least codeThirteen get a meal name.
                        // It is read from the group entry of the meal's own item map, found by
                        // meal_id.
                        if (_category_id >= categories.codeThirteen) {
                            state = 37;
                        }
                        continue;
                    case 37:
                        state = 38;
                        _mmi = new Map();
                        _mmi = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) mdlglobals._items._get(BA.NumberToString(_meal_id)));
                        _shortname = BA.ObjectToString(_mmi.Get(itemstable._itemgroupkey));
                        continue;
                    case 38:
                        state = 41;
                        // A missing group entry converts to the text "null", which is treated as
                        // no name.
                        if (_shortname.equals("null")) {
                            state = 40;
                        }
                        continue;
                    case 40:
                        state = 41;
                        _shortname = "";
                        continue;
                    case 41:
                        state = 48;
                        if (_shortname.length() > 0) {
                            state = 43;
                        }
                        continue;
                    case 43:
                        state = 44;
                        // Opens the bracketed meal name in its own colour, which stays on until
                        // the Pop after the closing bracket.
                        _csboverview.Color(-7722014).Append(BA.ObjectToCharSequence("["));
                        continue;
                    case 44:
                        state = 47;
                        // The meal count is shown only when it is not exactly 1. With meal
                        // quantity 2 and name "Box" the text reads "[2 Box]"; with 1 it reads
                        // "[Box]".
                        if (_mealquantity != 1.0F) {
                            state = 46;
                        }
                        continue;
                    case 46:
                        state = 47;
                        _csboverview.Append(BA.ObjectToCharSequence(Common.SmartStringFormatter("1.1", _mealquantity) + " "));
                        continue;
                    case 47:
                        state = 48;
                        _csboverview.Append(BA.ObjectToCharSequence(Common.SmartStringFormatter("", _shortname) + "]")).Pop();
                        continue;
                    case 48:
                        state = 49;
                        continue;
                    case 49:
                        state = 50;
                        // The meal name is written back into the row map, empty when no name
                        // applies, and a newline ends the first line of the summary.
                        _m.Put(itemstable._itemgroupkey, _shortname);
                        _csboverview.Append(BA.ObjectToCharSequence("\n"));
                        // The count shown is per-item quantity times meal quantity. For example 2
                        // × 1.5 gives 3, printed as "3 " in magenta, while a product of exactly 1
                        // prints no count.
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
                        _csboverview.Color(Colors.Magenta).Append(BA.ObjectToCharSequence(Common.SmartStringFormatter("1.1", _qty) + " ")).Pop();
                        continue;
                    case 53:
                        state = 54;
                        _csboverview.Color(Colors.Blue).Append(BA.ObjectToCharSequence(_item)).Pop();
                        // PopAll closes any style still open, so this row's colours cannot leak
                        // into the next row built with the same builder.
                        _csboverview.Append(BA.ObjectToCharSequence("\n")).PopAll();
                        // The same rich text is stored twice: once in overviewCells for
                        // dataupdated to use, and once as the row's first column value.
                        parent.overviewCells.Add(_csboverview.getObject());
                        _cols[0] = _csboverview.getObject();
                        // Positions 1 to 15 must follow the order in which columns are added at
                        // page creation, hidden ones included, or values end up under the wrong
                        // column names.
                        _cols[1] = _orderitem_id;
                        _cols[2] = _order_id;
                        _cols[3] = _item_id;
                        _cols[4] = _status_id;
                        _cols[5] = _status;
                        _cols[6] = _quantity;
                        _cols[7] = _itemnote;
                        _cols[8] = _urgent;
                        // This sets the app-wide time format, so every later DateTime.Time call
                        // also uses hours, minutes and seconds, including the log line in
                        // dataupdated.
                        DateTime.setTimeFormat("HH:mm:ss");
                        _strrequestedtime = "";
                        continue;
                    case 54:
                        state = 57;
                        // Stamps are in seconds and are turned into milliseconds for DateTime. For
                        // example 1000 becomes 1,000,000 ms. A stamp of zero leaves the text
                        // empty.
                        if (_requestedtime > 0L) {
                            state = 56;
                        }
                        continue;
                    case 56:
                        state = 57;
                        _strrequestedtime = DateTime.Time(_requestedtime * 1000L);
                        continue;
                    case 57:
                        state = 61;
                        _cols[9] = _strrequestedtime;
                        // Each elapsed value is that stage's stamp minus the request stamp, in
                        // seconds. With requested 1000 and in-progress 1090 the value is 90.
                        // Values are not clamped, so a zero stamp gives a negative number.
                        _intlapsedseconds = (int) (_inprogresstime - _requestedtime);
                        _cols[10] = timehelper._formatseconds(ba, _intlapsedseconds);
                        _intlapsedseconds = (int) (_cookedtime - _requestedtime);
                        _cols[11] = timehelper._formatseconds(ba, _intlapsedseconds);
                        _intlapsedseconds = (int) (_receivedtime - _requestedtime);
                        _cols[12] = timehelper._formatseconds(ba, _intlapsedseconds);
                        _cols[13] = _category_id;
                        _cols[14] = _mealquantity;
                        _cols[15] = _code;
                        _lstb4xtabledata.Add(_cols);
                        continue;
                    case 58:
                        state = -1;
                        Common.WaitFor("complete", ba, this,
                                parent._b4xtable1._setdata(_lstb4xtabledata));
                        state = 62;
                        return;
                    case 59:
                        state = 1;
                        _intresult = (Integer) result[0];
                        Common.LogImpl("656033289", "intResult=" + BA.NumberToString(_intresult), 0);
                        continue;
                    case 60:
                        state = 58;
                        if (rowIndex < rowGroupLen) {
                            state = 9;
                            _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                    (java.util.Map) rowGroup.Get(rowIndex));
                        }
                        continue;
                    case 61:
                        state = 60;
                        rowIndex++;
                        continue;
                    case 62:
                        state = -1;
                        _unused = (Boolean) result[0];
                        parent.dataLoaded = true;
                        // A load that got this far always reports httpOk, whatever status code was
                        // returned by the post.
                        Common.ReturnFromResumableSub(this, httpjobresultcodes.httpOk);
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Menu handler. The create option may first check the basic-edition order limit before showing
     * the new-order page. The received-items option builds a new instance of this page, registers
     * it and shows it.
     */
    public static class ResumableSub_B4XPage_MenuClick extends BA.ResumableSub {
        int _intresult = 0;
        pgepackerreceiveditems _pagereceiveditems = null;
        pgepackerreceiveditems parent;
        String _tag;

        public ResumableSub_B4XPage_MenuClick(pgepackerreceiveditems parent, String menuid) {
            this.parent = parent;
            this._tag = menuid;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        Common.LogImpl("655050241", _tag, 0);
                        continue;
                    case 1:
                        state = 16;
                        // The tapped id is matched by text against the two menu captions. Any
                        // other id goes to state 15 and then ends without doing anything.
                        switch (BA.switchObjectToInt(_tag, parent._menuoption_createitem, parent._menuoption_receiveditems)) {
                            case 0:
                                state = 3;
                                break;
                            case 1:
                                state = 13;
                                break;
                            default:
                                state = 15;
                                break;
                        }
                        continue;
                    case 3:
                        state = 4;
                        continue;
                    case 4:
                        state = 11;
                        // Only when this global equals the basic-edition value is the limit
                        // checked. Otherwise the new-order page opens at once.
                        if (mdlglobals._retrycount == product._edition_basic) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        parent.waiter = parent.basicLimit.limitReached();
                        Common.WaitFor("complete", ba, this, parent.waiter);
                        state = 17;
                        return;
                    case 7:
                        state = 10;
                        // A result above zero means the limit check failed, and a dialog shows the
                        // configured limit. Zero or less goes on to open the new-order page.
                        if (_intresult > 0) {
                            state = 9;
                        }
                        continue;
                    case 9:
                        state = 10;
                        parent.headerBuilder.Initialize().Append(BA.ObjectToCharSequence("The "
                                + Common.SmartStringFormatter("1.0", mdlglobals._basicorderlimit)
                                + " orders/24H limit has been reached and need to upgrade to Pro Edition to add unlimited number of orders, or try again later"));
                        Common.WaitFor("complete", ba, this,
                                parent.messageDialog._show(parent.headerBuilder.getObject(), "OK", "", ""));
                        state = 18;
                        return;
                    case 10:
                        state = 11;
                        continue;
                    case 11:
                        state = 16;
                        b4xpages._showpage(ba, pageids._neworder);
                        continue;
                    case 13:
                        state = 16;
                        // A new page object is initialized and added under the received-items id
                        // before being shown.
                        _pagereceiveditems = new pgepackerreceiveditems();
                        _pagereceiveditems._initialize(ba);
                        b4xpages._addpage(ba, pageids._received_items, _pagereceiveditems);
                        b4xpages._showpage(ba, pageids._received_items);
                        continue;
                    case 15:
                        state = 16;
                        continue;
                    case 16:
                        state = -1;
                        continue;
                    case 17:
                        state = 7;
                        _intresult = (Integer) result[0];
                        continue;
                    case 18:
                        state = 10;
                        _intresult = (Integer) result[0];
                        return;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Builds the page in one pass, then waits for the first load. After that load it sets the
     * title, reads the business info and marks the page created.
     */
    public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
        b4xtable._b4xtablecolumn _clmhidden = null;
        b4xtable._b4xtablecolumn _clmrequestedtime = null;
        int _intresult = 0;
        pgepackerreceiveditems parent;
        B4XViewWrapper _root1;

        public ResumableSub_B4XPage_Created(pgepackerreceiveditems parent, B4XViewWrapper root1) {
            this.parent = parent;
            _root1 = root1;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = -1;
                        parent.root = _root1;
                        // The layout must be loaded first, since it creates the table and the
                        // loading indicator that the steps below use.
                        parent.root.LoadLayout("packer", ba);
                        parent.messageDialog._initialize(ba, parent.root);
                        lightthemedialog._styledialog(ba, parent.messageDialog);
                        parent.listTemplate._initialize(ba);
                        lightthemedialog._stylelisttemplate(ba, parent.listTemplate);
                        parent.inputTemplate._initialize(ba);
                        lightthemedialog._styleinputtemplate(ba, parent.inputTemplate);
                        parent.secondInputTemplate._initialize(ba);
                        lightthemedialog._styleinputtemplate(ba, parent.secondInputTemplate);
                        parent.messageDialog._title = "Select an option";
                        // The start-up menu has only the create and received-items options, with
                        // add.png as the create option's action-bar icon.
                        parent.applyMenu(Common.ArrayToList(new String[]{parent._menuoption_createitem, parent._menuoption_receiveditems}), "add.png");
                        parent.tableSelections._initialize(ba, parent._b4xtable1);
                        parent.tableSelections._setmode(parent.tableSelections._mode_single_line_permanent);
                        // Caps the page at pageSize rows and caches that many layouts. The row
                        // height is then raised 2.5 times to fit the multi-line summaries, so 40
                        // becomes 100.
                        parent._b4xtable1._maximumrowsperpage = parent.pageSize;
                        parent._b4xtable1._buildlayoutscache(parent.pageSize);
                        parent._b4xtable1._rowheight = (int) (parent._b4xtable1._rowheight
                                * 2.5);

                        _clmhidden = new b4xtable._b4xtablecolumn();
                        _clmrequestedtime = new b4xtable._b4xtablecolumn();

                        // Added first so it is column 0, matching position 0 of each row array and
                        // the CellsLayouts read in dataupdated. It takes 98% of the screen width.
                        parent.newColumn = parent._b4xtable1._addcolumn("Received item overview",
                                parent._b4xtable1._column_type_text);
                        parent.newColumn.Width = Common.PerXToCurrent(98.0F, ba);

                        // these columns hold data only, so they are removed from the visible columns
                        _clmhidden = parent._b4xtable1._addcolumn(orderitemstable._orderitem_idcol,
                                parent._b4xtable1._column_type_numbers);
                        parent._b4xtable1._columns.RemoveAt(parent._b4xtable1._columns.IndexOf(_clmhidden));
                        _clmhidden = parent._b4xtable1._addcolumn(orderitemstable._order_idcol,
                                parent._b4xtable1._column_type_numbers);
                        parent._b4xtable1._columns.RemoveAt(parent._b4xtable1._columns.IndexOf(_clmhidden));
                        _clmhidden = parent._b4xtable1._addcolumn(orderitemstable._item_idcol,
                                parent._b4xtable1._column_type_numbers);
                        parent._b4xtable1._columns.RemoveAt(parent._b4xtable1._columns.IndexOf(_clmhidden));
                        _clmhidden = parent._b4xtable1._addcolumn(orderitemstable._status_idcol,
                                parent._b4xtable1._column_type_numbers);
                        parent._b4xtable1._columns.RemoveAt(parent._b4xtable1._columns.IndexOf(_clmhidden));
                        _clmhidden = parent._b4xtable1._addcolumn(orderitemstable._statuscol,
                                parent._b4xtable1._column_type_text);
                        parent._b4xtable1._columns.RemoveAt(parent._b4xtable1._columns.IndexOf(_clmhidden));

                        parent._b4xtable1._addcolumn(orderitemstable._quantitycol,
                                parent._b4xtable1._column_type_numbers);
                        parent._b4xtable1._addcolumn(orderitemstable._b4xtable_itemnotecol,
                                parent._b4xtable1._column_type_text);
                        parent._b4xtable1._addcolumn(orderitemstable._urgentcol,
                                parent._b4xtable1._column_type_numbers);
                        // The four time columns are each 100dip wide.
                        _clmrequestedtime = parent._b4xtable1._addcolumn(orderitemstable._b4xtable_requestedtimecol,
                                parent._b4xtable1._column_type_text);
                        _clmrequestedtime.Width = Common.DipToCurrent(100);
                        parent._b4xtable1._addcolumn(orderitemstable._b4xtable_inprogresstimecol,
                                parent._b4xtable1._column_type_text).Width = Common.DipToCurrent(100);
                        parent._b4xtable1._addcolumn(orderitemstable._b4xtable_cookedtimecol,
                                parent._b4xtable1._column_type_text).Width = Common.DipToCurrent(100);
                        parent._b4xtable1._addcolumn(orderitemstable._b4xtable_receivedtimecol,
                                parent._b4xtable1._column_type_text).Width = Common.DipToCurrent(100);
                        parent._b4xtable1._addcolumn(orderitemstable._category_idcol,
                                parent._b4xtable1._column_type_numbers);
                        parent._b4xtable1._addcolumn(orderitemstable._mealquantitycol,
                                parent._b4xtable1._column_type_numbers);
                        // The last column, "code", takes the item suffix from position 15 of each
                        // row array.
                        parent._b4xtable1._addcolumn("code",
                                parent._b4xtable1._column_type_text);

                        parent._b4xloadingindicator1._show();
                        // The first load is awaited so that the title and business info are set
                        // only after the table has its data.
                        Common.WaitFor("complete", ba, this, parent.PopulateData());
                        state = 1;
                        return;
                    case 1:
                        state = -1;
                        _intresult = (Integer) result[0];
                        parent._b4xloadingindicator1._hide();
                        // The title reads "<business> Packer-<user>", with the business name in
                        // magenta, the label in black and the user name in blue.
                        parent.headerBuilder.Initialize().Color(Colors.Magenta).Append(BA.ObjectToCharSequence(mdlglobals._bizname))
                                .Color(Colors.Black).Append(BA.ObjectToCharSequence(" Packer-")).Pop()
                                .Color(Colors.Blue).Append(BA.ObjectToCharSequence(mdlglobals._username)).PopAll();
                        b4xpages._settitle(ba, parent,
                                parent.headerBuilder.getObject());
                        parent.bizHelper._initialize(ba);
                        parent.bizHelper._readbizinfo();
                        parent.pageCreated = true;
                        // Clearing the flag here stops the next appearance from counting the page
                        // as unloaded, since the data was just fetched.
                        parent.needsRefresh = false;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
