/*
 * Runs an Android order-items page on the B4X pages framework. The page has a B4XTable of
 * catalogue items that can be tapped to add to the current order, and a custom list view showing
 * the items already in that order. Each server request runs as a resumable sub: a nested class
 * whose resume method steps through numbered states and returns at every Wait For. The outer
 * method creates that sub, starts it and hands back a wrapper that callers can wait on. Shared
 * state lives in the page's fields, chiefly the order id set by _openorder, the selected item and
 * the dialog templates. The page-created sub must run before any click handler, because it
 * initializes the dialog, the templates and the table columns.
 */
package com.valrobex.quisila;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Page that lists items in a B4XTable and sends item, meal and order-item requests; each request
 * runs as a resumable sub, so its local values are kept as fields.
 */
// Order items page: builds the dialogs, the list and the table columns, then loads the items for the order.
public class pgeorderitems extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static map from sub name to reflected Method. The first instance fills it through
     * loadHtSubs, and every later instance's BA reuses it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public CSBuilder _cs = null;
    /**
     * Holds the wrapper of the request started most recently. Each sub assigns it and waits on it
     * in the same state, so the value only matters between those two steps.
     */
    public Common.ResumableSubWrapper _rs = null;
    public IME _ime = null;
    /**
     * Set to true once the first order-item load in the page-created sub has finished.
     */
    public boolean _isbusy = false;
    public b4xdialog _dialog = null;
    public b4xlisttemplate _listtemplate = null;
    public b4xinputtemplate _inputtemplate = null;
    /**
     * True from _class_globals until the page-created sub finishes its first order-item load.
     */
    public boolean _firstload = false;
    public boolean _ischanged = false;
    /**
     * The order whose items are listed. _openorder sets it, and the refresh, creation and add-item
     * flows read it when they post requests.
     */
    public int _morder_id = 0;
    public String _title = "";
    public b4xtable _b4xtable1 = null;
    public b4xtableselections _tableselections = null;
    public List _items = null;
    /**
     * _setmenuitems compares each menu title with this label to decide which entry gets the
     * action-bar icon.
     */
    public String _menuoption_createitem = "";
    public String _menuoption_custom = "";
    public String _menuoption_delete = "";
    /**
     * Both click flows overwrite this from the tapped row. The dialogs and toasts then read the
     * name beside it.
     */
    public int _selecteditem_id = 0;
    public String _selecteditem_name = "";
    public String _columnqty = "";
    /**
     * The item-click flow reads this as the maximum note length, cutting longer notes to 31
     * characters.
     */
    public int _maxquantity = 0;
    public customlistview _clv1 = null;
    /**
     * Its base view is made visible only while _clv1 holds at least one row (see
     * _updatedonebutton).
     */
    public swiftbutton _sbtndone = null;
    public clsiconhelper _iconhelper = null;
    public httpjobresultcodes _httpjobresultcodes = null;
    public mdlglobals _mdlglobals = null;
    public pageids _pageids = null;
    public b4xpages _b4xpages = null;
    public categories _categories = null;
    public itemstable _itemstable = null;
    public lightthemedialog _lightthemedialog = null;
    public orderitemstable _orderitemstable = null;

    /**
     * Builds this instance's BA on the first call only, then runs the globals sub to reset every
     * field.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            // On the first instance htSubs is still null here. It is filled just below and passed
            // to every later BA.
            this.ba = new BA(ba, this, htSubs, "com.valrobex.quisila.pgeorderitems");
            // Only the first instance pays for reflecting over the class's methods. Later
            // instances find the static map already set.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals sub is invoked reflectively; otherwise it is raised as the
        // class_globals event through BA.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", pgeorderitems.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    // Builds "quantity name, note": the quantity is shown only when it is not 1, the note only when not empty
    public CSBuilder _buildstyledtext(String name, float quantity,
            String note) throws Exception {
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        // The quantity is compared exactly with 1.0F, so 1 adds no prefix. The "1.1" format shows
        // at most one decimal: 2.5 gives "2.5 " and 3 gives "3 ".
        if (quantity != 1.0F) {
            // Pop closes the colour span, so the name that follows is not drawn in the quantity's
            // colour.
            builder.Color(-5952982).Append(BA.ObjectToCharSequence(Common.SmartStringFormatter("1.1", quantity) + " ")).Pop();
        }
        builder.Color(-16776961).Append(BA.ObjectToCharSequence(name)).Pop();
        // A null note would throw here. populateOrderItems passes "" when a row has no meal short
        // name.
        if (note.length() > 0) {
            CSBuilder noteBuilder = builder.Append(BA.ObjectToCharSequence(", "));
            // The ", " separator is appended before the note's own colour is opened. PopAll then
            // closes every open span.
            noteBuilder.Color(-65281).Append(BA.ObjectToCharSequence(note)).PopAll();
        }
        return builder;
    }

    /**
     * Resets every page field to a fresh object or default value. Views such as _clv1 are created
     * here but stay uninitialized until the layout is loaded.
     */
    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _cs = new CSBuilder();
        _rs = new Common.ResumableSubWrapper();
        _ime = new IME();
        _isbusy = false;
        _dialog = new b4xdialog();
        _listtemplate = new b4xlisttemplate();
        _inputtemplate = new b4xinputtemplate();
        _firstload = true;
        _ischanged = false;
        _morder_id = 0;
        _title = "";
        _b4xtable1 = new b4xtable();
        _tableselections = new b4xtableselections();
        _items = new List();
        _menuoption_createitem = "Create item";
        _menuoption_custom = "";
        _menuoption_delete = "Delete";
        _selecteditem_id = 0;
        _selecteditem_name = "";
        _columnqty = "qty";
        _maxquantity = 31;
        _clv1 = new customlistview();
        _sbtndone = new swiftbutton();
        _iconhelper = new clsiconhelper();
        return "";
    }

    /**
     * Setup runs synchronously up to the sub's first Wait For. The rest runs when the order items
     * have loaded.
     */
    public void _b4xpage_created(B4XViewWrapper root) throws Exception {
        new ResumableSub_B4XPage_Created(this, root).resume(ba, null);
    }

    /**
     * The returned wrapper completes with true once the packer page has been asked to refresh. The
     * B4X pages framework reads true as permission to close.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Starts the add-item flow for the tapped table row. The event handler itself returns before
     * any dialog is answered.
     */
    public void _b4xtable1_cellclicked(String columnId, long rowId) throws Exception {
        new ResumableSub_B4XTable1_CellClicked(this, columnId, rowId).resume(ba, null);
    }

    /**
     * Callers wait on the wrapper. Its result is the server's code, which the cell-click flow
     * treats as the new order-item id when positive.
     */
    public Common.ResumableSubWrapper _addorderitem(long orderId, int itemId, float qty, int categoryId)
            throws Exception {
        ResumableSub_addOrderItem rsub = new ResumableSub_addOrderItem(this, orderId, itemId, qty, categoryId);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Same contract as _addorderitem, but the server is asked to add a whole meal for mealQuantity
     * portions.
     */
    public Common.ResumableSubWrapper _addmealorderitems(long orderId, int mealId, int mealQuantity)
            throws Exception {
        ResumableSub_addMealOrderItems rsub = new ResumableSub_addMealOrderItems(this, orderId, mealId, mealQuantity);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }


    /**
     * Starts the menu flow for a tapped list row. The value is the order-item map stored with that
     * row by populateOrderItems.
     */
    public void _clv1_itemclick_disabled(int index, Object value) throws Exception {
        new ResumableSub_clv1_ItemClick_disabled(this, index, value).resume(ba, null);
    }

    /**
     * Builds the options menu labels from mainmenu's text fields and hands them to _setmenuitems,
     * which replaces whatever was there.
     */
    public String _buildmenu(String iconFile) throws Exception {
        List list = new List();
        list.Initialize();
        list.Add(mainmenu._textvalue1);
        list.AddAll(Common.ArrayToList(new String[]{mainmenu._textvalue12, mainmenu._textvalue4,
                mainmenu._textvalue10, mainmenu._textvalue21, mainmenu._textvalue18,
                mainmenu._textvalue9, mainmenu._textvalue13, mainmenu._textvalue2}));
        // After the first ten entries the list holds t1, t12, t4, t10, t21, t18, t9, t13, t2.
        // Inserting at 7 puts _textvalue11 just before _textvalue13.
        list.InsertAt(7, mainmenu._textvalue11);
        // When mdlglobals._retrycount equals product._edition_basic, _textvalue3 is also inserted
        // at 7, which places it ahead of _textvalue11.
        if (mdlglobals._retrycount == product._edition_basic) {
            list.InsertAt(7, mainmenu._textvalue3);
        }
        list.AddAll(Common.ArrayToList(new String[]{mainmenu._textvalue8, mainmenu._textvalue5,
                mainmenu._textvalue6, mainmenu._textvalue7}));
        // The last entry is added only when a user id greater than zero is set, giving 14 to 16
        // labels in total.
        if (mdlglobals._user_id > 0L) {
            list.Add(mainmenu._textvalue20);
        }
        _setmenuitems(list, iconFile);
        return "";
    }

    public Common.ResumableSubWrapper _deletemeal(int mealId)
            throws Exception {
        ResumableSub_deleteMeal rsub = new ResumableSub_deleteMeal(this, mealId);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _deleteorderitem(long orderItemId)
            throws Exception {
        ResumableSub_deleteOrderItem rsub = new ResumableSub_deleteOrderItem(this, orderItemId);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _getmealitems(long mealId)
            throws Exception {
        ResumableSub_getMealItems rsub = new ResumableSub_getMealItems(this, mealId);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Must run before any other method. The IME is given the event prefix "ime" so that its height
     * changes reach _ime_heightchanged.
     */
    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        _ime.Initialize("ime");
        return this;
    }

    /**
     * The id is stored before the refresh because the refresh reads _morder_id.
     */
    public String _openorder(int orderId) throws Exception {
        _morder_id = orderId;
        // While the layout has not been loaded the list is uninitialized. In that case no refresh
        // runs here, and the page-created sub loads the items for the same _morder_id instead.
        if (_clv1.IsInitialized()) {
            // Clearing first stops rows from the previous order staying visible while the reload
            // is in flight.
            _clv1._clear();
            _refreshpage();
        }
        b4xpages._showpage(ba,
                pageids._orderitems);
        return "";
    }

    public Common.ResumableSubWrapper _populateitems()
            throws Exception {
        ResumableSub_populateItems rsub = new ResumableSub_populateItems(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _populateorderitems(int orderId)
            throws Exception {
        ResumableSub_populateOrderItems rsub = new ResumableSub_populateOrderItems(this, orderId);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public void _refreshpage() throws Exception {
        new ResumableSub_RefreshPage(this).resume(ba, null);
    }

    public String _sbtndone_click() throws Exception {
        b4xpages._closepage(ba, this);
        return "";
    }

    // Replaces the page's options menu; the "Create item" entry goes to the action bar with the given asset icon
    public String _setmenuitems(List list, String iconFile) throws Exception {
        // Clears the menu items of the activity that hosts this page's root, so repeated calls
        // never append duplicates.
        b4xpages._getmanager(ba)
                ._findpifromb4xpage(_root).Parent.MenuItems
                .Clear();
        int last = list.getSize() - 1;
        // Each label becomes one menu item, added in list order.
        for (int i = 0; i <= last; i++) {
            String title = BA.ObjectToString(list.Get(i));
            b4xpagesmanager._b4amenuitem menuItem = b4xpages._addmenuitem(ba,
                    this, title);
            // Only the entry whose title equals _menuoption_createitem can get an icon. This needs
            // a non-empty file name that also exists in the assets; otherwise the entry stays a
            // plain overflow item.
            if (title.equals(_menuoption_createitem) && iconFile.length() > 0) {
                if (File.Exists(File.getDirAssets(), iconFile)) {
                    CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
                    bitmap.Initialize(File.getDirAssets(), iconFile);
                    menuItem.AddToBar = true;
                    menuItem.Bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(),
                            (Bitmap) bitmap.getObject());
                }
            }
        }
        // Calls invalidateOptionsMenu on the context through JavaObject so Android rebuilds the
        // menu with the new items.
        JavaObject context = new JavaObject();
        context.InitializeContext(ba);
        context.RunMethod("invalidateOptionsMenu", (Object[]) Common.Null);
        return "";
    }

    public Common.ResumableSubWrapper _updatenote(int itemId,
            String note) throws Exception {
        ResumableSub_updateNote rsub = new ResumableSub_updateNote(this, itemId, note);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Callers wait on the wrapper for the http result code of the quantity update.
     */
    public Common.ResumableSubWrapper _updatequantity(int itemId, float quantity)
            throws Exception {
        ResumableSub_updateQuantity rsub = new ResumableSub_updateQuantity(this, itemId, quantity);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                rsub);
    }

    // The Done button is shown only while the list has items
    public String _updatedonebutton() throws Exception {
        // Checked after every add or remove in the click flows, so the button hides as soon as the
        // last row goes.
        _sbtndone._mbase.setVisible(_clv1._getsize()
                > 0);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender, then reports every sub as not found, so this delegator never handles
        // a call itself.
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * This handler and those below it do nothing. They give the page's events a sub to resolve to.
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

    public String _b4xtable1_headerclicked(String columnId) throws Exception {
        return "";
    }

    public String _b4xtable1_headerlongclicked(String columnId) throws Exception {
        return "";
    }

    public String _bpmordertype_valuechanged(Object value) throws Exception {
        return "";
    }

    public String _clv1_itemlongclick(int index, Object value) throws Exception {
        return "";
    }

    public String _clv1_reachend() throws Exception {
        return "";
    }

    public String _clv1_scrollchanged(int offset) throws Exception {
        return "";
    }

    public String _clv1_visiblerangechanged(int firstIndex, int lastIndex) throws Exception {
        return "";
    }

    public void _complete(int result) throws Exception {}

    public String _ime_heightchanged(int newHeight, int oldHeight) throws Exception {
        return "";
    }

    public String _spnordertype_itemclick(int position, Object value) throws Exception {
        return "";
    }

    public String _resetview() throws Exception {
        return "";
    }

    // Posts the new quantity of an order item and returns the http result code.
    public static class ResumableSub_updateQuantity extends BA.ResumableSub {
        /**
         * The sub's locals are fields so they survive between resumes.
         */
        String _action = "";
        Map _mapdata = null;
        clshttpjobhelper _httpjobhelper = null;
        int _intresult = 0;
        pgeorderitems parent;
        int _orderitemid;
        float _qty;

        public ResumableSub_updateQuantity(pgeorderitems parent, int _orderitemid, float _qty) {
            this.parent = parent;
            this._orderitemid = _orderitemid;
            this._qty = _qty;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // Each pass runs one state. A return pauses the sub until the awaited event resumes
            // it, and continue moves on to the state just set.
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        state = 1;
                        _action = "updateQuantity";
                        Common.LogImpl("611599874", "action=" + _action, Colors.Blue);
                        _mapdata = new Map();
                        // The server receives the action, the order-item id and the new quantity
                        // in one map.
                        _mapdata = Common.createMap(new Object[]{"action", _action, "orderItem_id", _orderitemid, "quantity",
                                _qty});
                        _httpjobhelper = new clshttpjobhelper();
                        _httpjobhelper._initialize(ba);
                        parent._rs = new Common.ResumableSubWrapper();
                        parent._rs = _httpjobhelper._postsingleresult("orderItem.php", _mapdata);
                        // WaitFor only registers for the helper's complete event. Setting state 7
                        // right after it makes the next resume read the result instead of posting
                        // again.
                        Common.WaitFor("complete", ba, this, parent._rs);
                        state = 7;
                        return;

                    case 1:
                        state = 6;
                        // A cancelled request returns its code silently. Any other code below
                        // httpOk shows a toast first. Codes of httpOk and above fall through to
                        // state 6 and are returned unchanged.
                        if (_intresult == httpjobresultcodes.httpCancelled) {
                            state = 3;
                        } else if (_intresult < httpjobresultcodes.httpOk) {
                            state = 5;
                        }
                        continue;

                    case 3:
                        state = 6;
                        Common.ReturnFromResumableSub(this, _intresult);
                        return;

                    case 5:
                        state = 6;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Unable to update order item quantity. Check internet connection"), true);
                        Common.ReturnFromResumableSub(this, _intresult);
                        return;

                    case 6:
                        state = -1;
                        Common.ReturnFromResumableSub(this, _intresult);
                        return;

                    case 7:
                        state = 1;
                        // The helper's complete event carries the result code as its first
                        // argument.
                        _intresult = (Integer) result[0];
                        Common.LogImpl("611599883", "intResult=" + BA.NumberToString(_intresult), 0);
                        continue;

                    default:
                        continue;
                }
            }
        }
    }

    // Posts the note of an order item and returns the http result code.
    public static class ResumableSub_updateNote extends BA.ResumableSub {
        String _action = "";
        Map _mapdata = null;
        clshttpjobhelper _httpjobhelper = null;
        int _intresult = 0;
        pgeorderitems parent;
        int _orderitemid;
        String _note;

        public ResumableSub_updateNote(pgeorderitems parent, int _orderitemid, String _note) {
            this.parent = parent;
            this._orderitemid = _orderitemid;
            this._note = _note;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;

                    case 0:
                        state = 1;
                        _action = "updateNote";
                        Common.LogImpl("611665410", "action=" + _action, Colors.Blue);
                        // Logs the action, then goes on to the check below, which decides whether
                        // the note is encrypted.
                        continue;

                    case 1:
                        state = 4;
                        // A null note would throw here. An empty note skips encryption and is
                        // posted as an empty string.
                        if (_note.length() > 0) {
                            state = 3;
                        }
                        continue;

                    case 3:
                        state = 4;
                        // Only non-empty notes are encrypted, and the encrypted text
                        // is what gets posted.
                        _note = mdlglobals._mysqlaeshelper._encrypt(_note);
                        continue;

                    case 4:
                        state = 5;
                        // The note that is sent is either the encrypted text or the empty string
                        // used to clear a note.
                        _mapdata = new Map();
                        _mapdata = Common.createMap(new Object[]{"action", _action, "orderItem_id", _orderitemid,
                                "note", _note});
                        _httpjobhelper = new clshttpjobhelper();
                        _httpjobhelper._initialize(ba);
                        parent._rs = new Common.ResumableSubWrapper();
                        parent._rs = _httpjobhelper._postsingleresult("orderItem.php", _mapdata);
                        Common.WaitFor("complete", ba, this, parent._rs);
                        state = 11;
                        return;

                    case 5:
                        // Same handling as the quantity update: a cancelled request is silent,
                        // codes below httpOk get a toast, and the code is returned in every case.
                        state = 10;
                        if (_intresult == httpjobresultcodes.httpCancelled) {
                            state = 7;
                        } else if (_intresult < httpjobresultcodes.httpOk) {
                            state = 9;
                        }
                        continue;

                    case 7:
                        state = 10;
                        Common.ReturnFromResumableSub(this, _intresult);
                        return;

                    case 9:
                        state = 10;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("unable to  update order item note. Check internet connection"), true);
                        Common.ReturnFromResumableSub(this, _intresult);
                        return;

                    case 10:
                        state = -1;
                        Common.ReturnFromResumableSub(this, _intresult);
                        return;

                    case 11:
                        state = 5;
                        // Stores the code from the complete event, then goes back to state 5 to
                        // classify it.
                        _intresult = (Integer) result[0];
                        Common.LogImpl("611665419", "intResult=" + BA.NumberToString(_intresult), 0);
                        continue;

                    default:
                        continue;
                }
            }
        }
    }

    // Reloads the order items, then shows the page and the done button only when items exist.
    public static class ResumableSub_RefreshPage extends BA.ResumableSub {
        int _intresult = 0;
        pgeorderitems parent;

        public ResumableSub_RefreshPage(pgeorderitems parent) {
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
                        // Waits for the reload with the current _morder_id, so _openorder must set
                        // the id before calling this.
                        Common.WaitFor("complete", ba, this, parent._populateorderitems(parent._morder_id));
                        state = 1;
                        return;

                    case 1:
                        state = -1;
                        _intresult = (Integer) result[0];
                        // Shows the page again after the reload, which brings it forward if
                        // another page was shown in the meantime.
                        b4xpages._showpage(ba, pageids._orderitems);
                        B4XViewWrapper buttonView = parent._sbtndone._mbase;
                        // Unlike the other subs this one reports no result: it ends without
                        // ReturnFromResumableSub, and _refreshpage returns nothing to wait on.
                        buttonView.setVisible(parent._clv1._getsize() > 0);
                        continue;

                    default:
                        continue;
                }
            }
        }
    }

/**
 * Fetches the items of one order and rebuilds _clv1 with one styled row per item. Item names come
 * from the global cache mdlglobals._items, which is loaded first if it is empty, and meal rows
 * also show the meal's short name. The sub returns httpOk after the loop, or the raw code if the
 * request fails below httpCancelled.
 */
public static class ResumableSub_populateOrderItems extends BA.ResumableSub {
public ResumableSub_populateOrderItems(pgeorderitems parent,int _order_id) {
this.parent = parent;
this._order_id = _order_id;
}
pgeorderitems parent;
int _order_id;
String _action = "";
clshttpjobhelper _httpjobhelper = null;
Map _mapdata = null;
int _intresult = 0;
List _lstdata = null;
List _lstb4xtabledata = null;
Map _mapmeal = null;
String _shortname = "";
Map _morderitem = null;
int _item_id = 0;
String _msgerror = "";
Map _mitem = null;
String _item = "";
int _meal_id = 0;
int _category_id = 0;
float _qty = 0f;
float _mealqty = 0f;
/**
 * Loop cursor over the fetched rows. It is kept in fields so the loop can pause mid-way while the
 * item cache loads and then carry on.
 */
BA.IterableList orderItemsIter;
int orderItemIndex;
int orderItemCount;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
state = 1;
_action = "get";
_httpjobhelper = new clshttpjobhelper();
_httpjobhelper._initialize(ba);
_mapdata = new Map();
// The request asks orderItem.php for every item of the given order id.
_mapdata = parent.__c.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("order_id"),(Object)(_order_id)});
parent._rs = new Common.ResumableSubWrapper();
parent._rs = _httpjobhelper._postlistresult("orderItem.php",_mapdata);
// wait for the request to complete
parent.__c.WaitFor("complete", ba, this, parent._rs);
state = 23;
return;

case 23:
state = 1;
_intresult = (Integer) result[0];
parent.__c.LogImpl("611337737","intResult="+BA.NumberToString(_intresult),0);
continue;

case 1:
state = 6;
// httpNone is tested first and goes on to the list rebuild. Codes below httpCancelled show a toast
// and return early, leaving the current list untouched.
if (_intresult==httpjobresultcodes.httpNone) { 
state = 3;
continue;
}
if (_intresult<httpjobresultcodes.httpCancelled) { 
state = 5;
}
continue;

case 3:
state = 6;
continue;

case 5:
state = 6;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Check internet connection"),parent.__c.True);
parent.__c.ReturnFromResumableSub(this,_intresult);
return;

case 6:
state = 7;
// The list is cleared only after the request has succeeded, so a failed request keeps the rows
// already shown.
parent._clv1._clear();
_lstdata = new List();
_lstdata = _httpjobhelper._lastresult;
_lstb4xtabledata = new List();
_lstb4xtabledata.Initialize();
_mapmeal = new Map();
_shortname = "";
continue;

case 7:
// loop over the order items
state = 22;
_morderitem = new Map();
orderItemsIter = _lstdata;
orderItemIndex = 0;
// The count is read once. Rows are taken by index in state 24, and state 25 advances the index.
orderItemCount = orderItemsIter.getSize();
state = 24;
continue;

case 9:
state = 10;
_item_id = (int)(BA.ObjectToNumber(_morderitem.Get(itemstable._item_id)));
continue;

case 10:
state = 17;
// The cache is checked for every row, but it is only loaded when it holds nothing, so in practice
// the first row triggers the load.
if (mdlglobals._items._getsize()==0) { 
state = 12;
}
continue;

case 12:
// item data not loaded yet: wait for it
state = 13;
// Waits on the main page's item helper to fill mdlglobals._items before any name lookup.
parent.__c.WaitFor("complete", ba, this, b4xpages._mainpage(ba)._itemhelper._loaditems());
state = 26;
return;

case 26:
state = 13;
_intresult = (Integer) result[0];
continue;

case 13:
state = 16;
// A negative load result is logged and shown, but the loop still goes on to the lookup in state
// 17.
if (_intresult<0) { 
state = 15;
}
continue;

case 15:
state = 16;
_msgerror = "Failed to get all item data";
parent.__c.LogImpl("611337762",_msgerror,-65536);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(_msgerror),parent.__c.True);
continue;

case 16:
state = 17;
continue;

case 17:
state = 18;
_mitem = new Map();
// The cache is keyed by the id as a string: item 12 is read with the key "12".
_mitem = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mdlglobals._items._get(BA.NumberToString(_item_id)))));
_item = BA.ObjectToString(_mitem.Get(itemstable._itemtextkey));
_meal_id = (int)(BA.ObjectToNumber(_morderitem.Get(itemstable._meal_id)));
continue;

case 18:
state = 21;
// Only rows with a positive meal id look up the meal's own cache entry. Its group key supplies the
// short name, or "" if the entry has none.
if (_meal_id>0) { 
state = 20;
}
continue;

case 20:
state = 21;
_mapmeal = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mdlglobals._items._get(BA.NumberToString(_meal_id)))));
_shortname = BA.ObjectToString(_mapmeal.GetDefault(itemstable._itemgroupkey,(Object)("")));
continue;

case 21:
state = 25;
_category_id = (int)(BA.ObjectToNumber(_mitem.Get(itemstable._category_id)));
// A missing quantity or meal quantity counts as 1. With quantity 2 and meal quantity 3 the row
// shows 6.
_qty = (float)(BA.ObjectToNumber(_morderitem.GetDefault(orderitemstable._quantitycol,(Object)(1))));
_mealqty = (float)(BA.ObjectToNumber(_morderitem.GetDefault(orderitemstable._mealquantitycol,(Object)(1))));
parent._cs.Initialize();
// The meal quantity is truncated to an int (2.7 counts as 2) and multiplies the item quantity; the
// meal's short name is shown as the note. The row's value is the raw order-item map.
parent._clv1._addtextitem(parent._buildstyledtext(_item,_qty*(int) (_mealqty),_shortname).getObject(),(Object)(_morderitem.getObject()));
continue;

case 22:
state = -1;
// Reached after the last row. It reports httpOk even if the item cache failed to load.
parent.__c.ReturnFromResumableSub(this,httpjobresultcodes.httpOk);
return;

case 24:
state = 22;
// While rows remain, the next map is wrapped and state 9 handles it. Otherwise state 22 ends the
// sub.
if (orderItemIndex < orderItemCount) {
state = 9;
_morderitem = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(orderItemsIter.Get(orderItemIndex))));
}
continue;

case 25:
state = 24;
orderItemIndex++;
continue;

default:
continue;
}
}
}
}

	/**
	 * Fetches every item of the business in mdlglobals._biz_id, decrypts each item's text, and
	 * fills the B4XTable with one six-value row per item, in the column order set up by the
	 * page-created sub.
	 */
	public static class ResumableSub_populateItems extends BA.ResumableSub {

		public ResumableSub_populateItems(pgeorderitems parent) {
			this.parent = parent;
		}
		pgeorderitems parent;
		String _action = "";
		clshttpjobhelper _httpjobhelper = null;
		Map _mapdata = null;
		int _intresult = 0;
		List _lstdata = null;
		List _lstb4xtabledata = null;
		Map _m = null;
		Object[] _cols = null;
		int _item_id = 0;
		String _item = "";
		String _code = "";
		String _shortname = "";
		int _category_id = 0;
		BA.IterableList group;
		/**
		 * Index and size of the loop over the fetched item maps.
		 */
		int groupLen,groupIndex;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);return;
					case 0:
					//C
					this.state = 1;
					_action = "getAll";
					_httpjobhelper = new clshttpjobhelper();
					_httpjobhelper._initialize(ba);
					_mapdata = new Map();
					// The request asks item.php for all items of the current business.
					_mapdata = Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("biz_id"),(Object)(parent._mdlglobals._biz_id)});
					parent._rs = new Common.ResumableSubWrapper();
					parent._rs = _httpjobhelper._postlistresult("item.php",_mapdata);
					Common.WaitFor("complete", ba, this, parent._rs);
					this.state = 17;
					return;
				case 17:
					//C
					this.state = 1;
					_intresult = (Integer) result[0];
					Common.LogImpl("610616841","intResult="+BA.NumberToString(_intresult),0);
					// break leaves the switch, and the while loop enters it again at the state
					// just set.
					if (true) break;
					
				case 1:
					//if
					this.state = 6;
					// httpNone goes on to fill the table; codes below httpCancelled toast and
					// return that code. Any other code also goes on, reading the helper's last
					// result.
					if (_intresult==parent._httpjobresultcodes.httpNone) { 
						this.state = 3;
					}
					else if(_intresult<parent._httpjobresultcodes.httpCancelled) { 
						this.state = 5;
					}if (true) break;
					
				case 3:
					//C
					this.state = 6;
					 if (true) break;
					
				case 5:
					//C
					this.state = 6;
					Common.ToastMessageShow(BA.ObjectToCharSequence("unable to get item data.  Check internet connection"),anywheresoftware.b4a.keywords.Common.True);
					if (true) {
						Common.ReturnFromResumableSub(this,_intresult);return;};
					 if (true) break;
					
				case 6:
					//C
					this.state = 7;
					;
					_lstdata = new List();
					_lstdata = _httpjobhelper._lastresult;
					_lstb4xtabledata = new List();
					_lstb4xtabledata.Initialize();
					 if (true) break;
					
				case 7:
					//for
					this.state = 16;
					_m = new Map();
					group = _lstdata;
					groupIndex = 0;
					groupLen = group.getSize();
					this.state = 18;
					if (true) break;
					
				case 9:
					//C
					this.state = 10;
					// One slot for each data column added in B4XPage_Created: item id, text,
					// category id, category name, group key and suffix key.
					_cols = new Object[(int) (6)];
					{
					int d0 = _cols.length;
					for (int i0 = 0;i0 < d0;i0++) {
						_cols[i0] = new Object();
					}
					}
					;
					_item_id = (int)(BA.ObjectToNumber(_m.Get(parent._itemstable._item_id)));
					_item = BA.ObjectToString(_m.Get(parent._itemstable._itemtextkey));
					 if (true) break;
					
				case 10:
					//if
					this.state = 15;
					// Text at least _minencryptedlength long is decrypted. Shorter text is treated
					// as not encrypted and shown as an empty name.
					if (_item.length()>=parent._mdlglobals._mysqlaeshelper._minencryptedlength) { 
						this.state = 12;
					}
					else {
						this.state = 14;
					}if (true) break;
					
				case 12:
					//C
					this.state = 15;
					_item = parent._mdlglobals._mysqlaeshelper._decrypt(_item);
					 if (true) break;
					
				case 14:
					//C
					this.state = 15;
					_item = "";
					 if (true) break;
					
				case 15:
					//C
					this.state = 19;
					;
					// The decrypted text is written back into the fetched map, so that map no
					// longer holds ciphertext.
					_m.Put((Object)(parent._itemstable._itemtextkey),(Object)(_item));
					_code = BA.ObjectToString(_m.Get(parent._itemstable._itemsuffixkey));
					_shortname = BA.ObjectToString(_m.GetDefault(parent._itemstable._itemgroupkey,(Object)("")));
					_category_id = (int)(BA.ObjectToNumber(_m.Get(parent._itemstable._category_id)));
					_cols[(int) (0)] = (Object)(_item_id);
					_cols[(int) (1)] = (Object)(_item);
					_cols[(int) (2)] = (Object)(_category_id);
					// The category id is used directly as an index into categories.listOne, so it
					// must lie within that array.
					_cols[(int) (3)] = parent._categories.listOne[_category_id];
					_cols[(int) (4)] = (Object)(_shortname);
					// hidden column
					_cols[(int) (5)] = (Object)(_code);
					// Each row is an Object array whose positions must match the table's column
					// order.
					_lstb4xtabledata.Add((Object)(_cols));
					 if (true) break;
					
				case 16:
					//C
					this.state = -1;
					;
					// Replaces the whole table content with the collected rows, then reports
					// httpOk.
					parent._b4xtable1._setdata(_lstb4xtabledata);
					if (true) {
						Common.ReturnFromResumableSub(this,parent._httpjobresultcodes.httpOk);return;};
					 if (true) break;
					
				case 18:
					//C
					this.state = 16;
					if (groupIndex < groupLen) {
						this.state = 9;
						_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group.Get(groupIndex));
					}
					if (true) break;
					
				case 19:
					//C
					this.state = 18;
					groupIndex = groupIndex + 1 ;
					if (true) break;

			}
		}
	}
	}
	/**
	 * Fetches the items of one meal. On success it returns the helper's last result list. On a
	 * code below 1 it shows "get failed" and returns a new empty list, so callers get a list
	 * either way.
	 */
	public static class ResumableSub_getMealItems extends BA.ResumableSub {

		public ResumableSub_getMealItems(pgeorderitems parent,long _meal_id) {
			this.parent = parent;
			this._meal_id = _meal_id;
		}
		pgeorderitems parent;
		long _meal_id;
		List _lstmealitems = null;
		String _action = "";
		clshttpjobhelper _httpjobhelper = null;
		Map _mapdata = null;
		int _intresult = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);return;
					case 0:
					//C
					this.state = 1;
					_lstmealitems = new List();
					_lstmealitems.Initialize();
					_action = "get";
					_httpjobhelper = new clshttpjobhelper();
					_httpjobhelper._initialize(ba);
					_mapdata = new Map();
					parent._rs = new Common.ResumableSubWrapper();
					// The request sends the given meal id as meal_id.
					_mapdata = Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("meal_id"),(Object)(_meal_id)});
					parent._rs = _httpjobhelper._postlistresult("mealItem.php",_mapdata);
					Common.WaitFor("complete", ba, this, parent._rs);
					this.state = 5;
					return;
				case 5:
					//C
					this.state = 1;
					_intresult = (Integer) result[0];
					Common.LogImpl("611272204","intResult="+BA.NumberToString(_intresult),0);
					if (true) break;
					
				case 1:
					//if
					this.state = 4;
					// Any code below 1, including zero, counts as a failure here.
					if (_intresult<1) { 
						this.state = 3;
					}if (true) break;
					
				case 3:
					//C
					this.state = 4;
					Common.ToastMessageShow(BA.ObjectToCharSequence(_action+" failed"),anywheresoftware.b4a.keywords.Common.True);
					if (true) {
						Common.ReturnFromResumableSub(this,_lstmealitems);return;};
					 if (true) break;

			case 4:
				//C
				this.state = -1;
				;
				if (true) {
					Common.ReturnFromResumableSub(this,_httpjobhelper._lastresult);return;};
				 if (true) break;
				
			}
		}
	}
	}
	/**
	 * Posts a delete for one order item and returns the server's code. A code below 1 shows
	 * "delete failed"; any other code shows the success toast.
	 */
	public static class ResumableSub_deleteOrderItem extends BA.ResumableSub {

		public ResumableSub_deleteOrderItem(pgeorderitems parent,long _orderitemid) {
			this.parent = parent;
			this._orderitemid = _orderitemid;
		}
		pgeorderitems parent;
		long _orderitemid;
		String _action = "";
		clshttpjobhelper _httpjobhelper = null;
		Map _mapdata = null;
		int _intresult = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);return;
					case 0:
					//C
					this.state = 1;
					_action = "delete";
					_httpjobhelper = new clshttpjobhelper();
					_httpjobhelper._initialize(ba);
					_mapdata = new Map();
					parent._rs = new Common.ResumableSubWrapper();
					// Only the action and the order-item id are sent.
					_mapdata = Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("orderItem_id"),(Object)(_orderitemid)});
					parent._rs = _httpjobhelper._postsingleresult("orderItem.php",_mapdata);
					Common.WaitFor("complete", ba, this, parent._rs);
					this.state = 5;
					return;
				case 5:
					//C
					this.state = 1;
					_intresult = (Integer) result[0];
					Common.LogImpl("610813449","intResult="+BA.NumberToString(_intresult),0);
					if (true) break;
					
				case 1:
					//if
					this.state = 4;
					// The caller in the click flow applies the same rule: a result below 1 leaves
					// the row in place.
					if (_intresult<1) { 
						this.state = 3;
					}if (true) break;
					
				case 3:
					//C
					this.state = 4;
					Common.ToastMessageShow(BA.ObjectToCharSequence(_action+" failed"),anywheresoftware.b4a.keywords.Common.True);
					if (true) {
						Common.ReturnFromResumableSub(this,_intresult);return;};
					 if (true) break;

			case 4:
				//C
				this.state = -1;
				;
				// The list itself is not changed here; the click flow removes the row after this
				// returns.
				Common.ToastMessageShow(BA.ObjectToCharSequence("Order item deleted successfully"),anywheresoftware.b4a.keywords.Common.True);
				if (true) {
					Common.ReturnFromResumableSub(this,_intresult);return;};
				 if (true) break;
				
			}
		}
	}
	}
	/**
	 * Posts a delete for one meal to meal.php and returns the server's code. On success it also
	 * asks the main page's _orderitemspage to refresh.
	 */
	public static class ResumableSub_deleteMeal extends BA.ResumableSub {

		public ResumableSub_deleteMeal(pgeorderitems parent,int _meal_id) {
			this.parent = parent;
			this._meal_id = _meal_id;
		}
		pgeorderitems parent;
		int _meal_id;
		String _action = "";
		Map _mapdata = null;
		clshttpjobhelper _httpjobhelper = null;
		int _intresult = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);return;
					case 0:
					//C
					this.state = 1;
					_action = "delete";
					_mapdata = new Map();
					_mapdata = Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("meal_id"),(Object)(_meal_id)});
					_httpjobhelper = new clshttpjobhelper();
					_httpjobhelper._initialize(ba);
					parent._rs = new Common.ResumableSubWrapper();
					parent._rs = _httpjobhelper._postsingleresult("meal.php",_mapdata);
					Common.WaitFor("complete", ba, this, parent._rs);
					this.state = 5;
					return;
				case 5:
					//C
					this.state = 1;
					_intresult = (Integer) result[0];
					Common.LogImpl("610878983","intResult="+BA.NumberToString(_intresult),0);
					if (true) break;
					
				case 1:
					//if
					this.state = 4;
					// A code below 1 shows "delete failed" and returns before any refresh.
					if (_intresult<1) { 
						this.state = 3;
					}if (true) break;
					
				case 3:
					//C
					this.state = 4;
					Common.ToastMessageShow(BA.ObjectToCharSequence(_action+" failed"),anywheresoftware.b4a.keywords.Common.True);
					if (true) {
						Common.ReturnFromResumableSub(this,_intresult);return;};
					 if (true) break;

			case 4:
				//C
				this.state = -1;
				;
				Common.ToastMessageShow(BA.ObjectToCharSequence("Meal deleted successfully"),anywheresoftware.b4a.keywords.Common.True);
				// Refreshes the main page's _orderitemspage, which reloads that page's list for
				// its own current order.
				parent._b4xpages._mainpage(ba)._orderitemspage._refreshpage();
				if (true) {
					Common.ReturnFromResumableSub(this,_intresult);return;};
				 if (true) break;
				
			}
		}
	}
	}
	/**
	 * Holds the values for a click handler across resumes: quantities, ids, note text, menu labels
	 * and the note input dialog.
	 */
// Item click flow: shows the item menu, then changes the quantity, edits or deletes the note, or deletes the item.
public static class ResumableSub_clv1_ItemClick_disabled extends BA.ResumableSub {

		public ResumableSub_clv1_ItemClick_disabled(pgeorderitems parent,int _index,Object _value) {
			this.parent = parent;
			this._index = _index;
			this._value = _value;
		}
        pgeorderitems parent;
        int _index;
        Object _value;
        Map _rowdata = null;
        int _category_id = 0;
        String _category = "";
        float _quantity = 0f;
        long _orderitem_id = 0L;
        int _mealquantity = 0;
        int _meal_id = 0;
        int _order_id = 0;
        String _note = "";
        String _menuchangequantity = "";
        String _menuaddnote = "";
        String _menueditnote = "";
        String _menudeletenote = "";
        String _menudeleteitem = "";
        List _lstmenuitems = null;
        int _intresult = 0;
        float _newqty = 0f;
        b4xinputtemplate _noteinputtemplate = null;
        String _newnote = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        return;

case 0:
state = 1;
_rowdata = new Map();
// The row value is the order-item map that populateOrderItems or the cell-click flow stored with
// the row.
_rowdata = (Map)(Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_value)));
parent._selecteditem_id = (int)(BA.ObjectToNumber(_rowdata.Get((Object)(parent._itemstable._item_id))));
parent._selecteditem_name = BA.ObjectToString(_rowdata.Get((Object)(parent._itemstable._itemtextkey)));
_category_id = (int)(BA.ObjectToNumber(_rowdata.Get((Object)(parent._itemstable._category_id))));
_category = BA.ObjectToString(_rowdata.Get((Object)(parent._itemstable._itemsortkey)));
// Missing values fall back to defaults: quantity 1, order-item id 0, meal quantity, meal id and
// order id 1, and an empty note.
_quantity = (float)(BA.ObjectToNumber(_rowdata.GetDefault((Object)(parent._orderitemstable._quantitycol),(Object)(1))));
_orderitem_id = BA.ObjectToLongNumber(_rowdata.GetDefault((Object)(parent._orderitemstable._orderitem_idcol),(Object)(0)));
_mealquantity = (int)(BA.ObjectToNumber(_rowdata.GetDefault((Object)(parent._orderitemstable._mealquantitycol),(Object)(1))));
_meal_id = (int)(BA.ObjectToNumber(_rowdata.GetDefault((Object)(parent._orderitemstable._meal_idcol),(Object)(1))));
_order_id = (int)(BA.ObjectToNumber(_rowdata.GetDefault((Object)(parent._orderitemstable._order_idcol),(Object)(1))));
_note = BA.ObjectToString(_rowdata.GetDefault((Object)(parent._orderitemstable._itemnotecol),(Object)("")));
// These labels are what the branch switch below compares the chosen option against.
_menuchangequantity = "Change quantity";
_menuaddnote = "Add note";
_menueditnote = "Edit note";
_menudeletenote = "Delete note";
_menudeleteitem = "Delete";
_lstmenuitems = new List();
_lstmenuitems.Initialize();
_lstmenuitems.AddAll(Common.ArrayToList((Object[])(new String[]{_menudeleteitem})));
// The list template's options are replaced on each click, so no labels remain from an earlier
// click.
parent._listtemplate._options.Clear();
parent._listtemplate._options.AddAll(_lstmenuitems);
// A fresh input template for each click keeps text and number settings from one click from leaking
// into the next.
parent._inputtemplate = new b4xinputtemplate();
parent._inputtemplate._initialize(ba);
parent._lightthemedialog._styleinputtemplate(ba,parent._inputtemplate);
if (true) break;

case 1:
// pick the branch for the chosen menu entry
state = 48;
// The branch is picked by the first entry of _listtemplate.menuItems, matched against the five
// labels in this order. An entry matching none of them ends the flow.
switch (BA.switchObjectToInt(parent._listtemplate._options.Get((int) (0)),_menuchangequantity,_menuaddnote,_menueditnote,_menudeletenote,_menudeleteitem)) {
case 0: {
state = 3;
if (true) break;
}
case 1: {
state = 17;
if (true) break;
}
case 2: {
state = 17;
if (true) break;
}
case 3: {
state = 27;
if (true) break;
}
case 4: {
state = 37;
if (true) break;
}
default: {
state = 47;
break;
}
}
if (true) break;

case 3:
state = 4;
// Prefills the current quantity with at most one decimal, so 2.5 shows as "2.5".
parent._inputtemplate._text = "" + parent.__c.SmartStringFormatter("1.1",(Object)(_quantity));
parent._inputtemplate._lbltitle.setText(BA.ObjectToCharSequence("Enter a new quantity"));
// Decimals are allowed and negative numbers are not.
parent._inputtemplate._configurefornumbers(true,false);
parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(parent._inputtemplate,"OK","","Cancel"));
this.state = 49;
return;
case 49:
this.state = 4;
_intresult = (Integer) result[0];
if (true) break;

case 4:
state = 7;
// Any answer other than OK ends the flow with nothing changed.
if (_intresult!=parent._xui.DialogResponse_Positive) { 
state = 6;
}if (true) break;

case 6:
state = 7;
return;

case 7:
state = 8;
_newqty = (float)(Double.parseDouble(parent._inputtemplate._text));
// Rounds the entry to one decimal by formatting and parsing it again: 2.46 becomes 2.5.
_newqty = (float)(Double.parseDouble("" + parent.__c.SmartStringFormatter("1.1",(Object)(_newqty))));
parent.__c.LogImpl("69896005",BA.NumberToString(_newqty),0);
if (true) break;

case 8:
state = 11;
// The check runs after rounding, so 0.04 rounds to 0 and is rejected too.
if (_newqty==0f) { 
state = 10;
}if (true) break;

case 10:
state = 11;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Quantity can't be 0"),parent.__c.True);
return;

case 11:
state = 12;
// The order-item id is narrowed to int for the quantity request.
parent._rs = parent._updatequantity((int) (_orderitem_id),_newqty);
parent.__c.WaitFor("complete", ba, this, parent._rs);
this.state = 50;
return;
case 50:
this.state = 12;
_intresult = (Integer) result[0];
if (true) break;

case 12:
state = 15;
// Only a negative code counts as a failure here; zero goes on to the refresh.
if (_intresult<0) { 
state = 14;
}if (true) break;

case 14:
state = 15;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Failed to update order item "+parent.__c.SmartStringFormatter("",(Object)(_orderitem_id))+" quantity to "+parent.__c.SmartStringFormatter("",(Object)(_newqty))+".  Check internet connection"),parent.__c.True);
return;

case 15:
state = 48;
// The refresh reloads the list from the server, so the row shows the stored quantity rather than
// the local value.
parent._refreshpage();
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("quantity changed to "+parent.__c.SmartStringFormatter("1.1",(Object)(_newqty))),parent.__c.True);
if (true) break;

case 17:
state = 18;
// The note gets its own template, prefilled with the current note, so the shared quantity template
// is left as it was.
_noteinputtemplate = new b4xinputtemplate();
_noteinputtemplate._initialize(ba);
_noteinputtemplate._text = _note;
_noteinputtemplate._lbltitle.setText(BA.ObjectToCharSequence("Max 31 chars"));
// This title stays set on the shared dialog until another flow sets a new one.
parent._dialog._title = "Order item note";
parent._lightthemedialog._styleinputtemplate(ba,_noteinputtemplate);
parent.__c.WaitFor("complete", ba, this, parent._dialog._showtemplate(_noteinputtemplate,"OK","","Cancel"));
this.state = 51;
return;
case 51:
this.state = 18;
_intresult = (Integer) result[0];
if (true) break;

case 18:
state = 21;
if (_intresult!=parent._xui.DialogResponse_Positive) { 
state = 20;
}if (true) break;

case 20:
state = 21;
return;

case 21:
state = 22;
// Trimming happens before the length check, so outer spaces do not count toward the limit.
_newnote = _noteinputtemplate._text.trim();
 if (true) break;

case 22:
state = 25;
// The trimmed note is cut to its first _maxquantity characters. With _maxquantity 31, a
// 40-character note keeps 31. If _maxquantity is 0, every note becomes empty.
if (_newnote.length()>parent._maxquantity) { 
state = 24;
}if (true) break;

case 24:
state = 25;
_newnote = _newnote.substring((int) (0),parent._maxquantity);
 if (true) break;

case 25:
state = 48;
// The page refreshes after the note request whatever its result code.
parent.__c.WaitFor("complete", ba, this, parent._updatenote((int) (_orderitem_id),_newnote));
this.state = 55;
return;
case 55:
this.state = 48;
_intresult = (Integer) result[0];
parent._refreshpage();
 if (true) break;

case 27:
state = 28;
if (true) break;

case 28:
state = 31;
// With no note there is nothing to delete, so the flow stops after the toast.
if (_note.length()==0) { 
state = 30;
}if (true) break;

case 30:
state = 31;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("No item note yet"),parent.__c.True);
return;

case 31:
state = 32;
parent._dialog._title = parent._selecteditem_name;
// The question shows the current note in its own colour, between the prompt and the question mark.
parent._cs.Initialize().Color(parent.__c.Colors.Blue).Append(BA.ObjectToCharSequence("Do you really want to delete item note ")).Pop().Color(parent.__c.Colors.Magenta).Append(BA.ObjectToCharSequence(_note)).Append(BA.ObjectToCharSequence("?")).PopAll();
parent.__c.WaitFor("complete", ba, this, parent._dialog._show(parent._cs.getObject(),"Yes","","Cancel"));
this.state = 52;
return;
case 52:
this.state = 32;
_intresult = (Integer) result[0];
if (true) break;

case 32:
state = 35;
if (_intresult!=parent._xui.DialogResponse_Positive) { 
state = 34;
}if (true) break;

case 34:
state = 35;
return;

case 35:
state = 48;
// Sending an empty note clears it; updateNote skips encryption for empty text.
parent.__c.WaitFor("complete", ba, this, parent._updatenote((int) (_orderitem_id),""));
this.state = 56;
return;
case 56:
this.state = 48;
_intresult = (Integer) result[0];
// The toast and refresh happen whatever code the request returned.
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Item note deleted"),parent.__c.True);
parent._refreshpage();
 if (true) break;

case 37:
state = 38;
parent._dialog._title = parent._selecteditem_name;
// Only Yes, the positive answer, goes on to the delete.
parent.__c.WaitFor("complete", ba, this, parent._dialog._show("Do you really want to delete the item?","Yes","No",""));
this.state = 53;
return;
case 53:
this.state = 38;
_intresult = (Integer) result[0];
if (true) break;

case 38:
state = 41;
if (_intresult!=parent._xui.DialogResponse_Positive) { 
state = 40;
}if (true) break;

case 40:
state = 41;
return;

case 41:
state = 42;
// Waits for the delete request so the row is removed only after the server answers.
parent.__c.WaitFor("complete", ba, this, parent._deleteorderitem(_orderitem_id));
this.state = 54;
return;
case 54:
this.state = 42;
_intresult = (Integer) result[0];
if (true) break;

case 42:
state = 45;
// A result below 1 is logged and the flow ends, leaving the row in the list.
if (_intresult<1) { 
state = 44;
}if (true) break;

case 44:
state = 45;
parent.__c.LogImpl("69896077","Failed to delete order item "+BA.NumberToString(_orderitem_id),parent.__c.Colors.Red);
return;

case 45:
state = 48;
// Removes the row locally by its list index instead of reloading the whole order.
parent._clv1._removeat(_index);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(parent.__c.SmartStringFormatter("",(Object)(parent._selecteditem_name))+" removed successfully"),parent.__c.True);
// Hides the Done button if that was the last row.
parent._updatedonebutton();
 if (true) break;

case 47:
state = 48;
 if (true) break;

// Every branch that does not return early ends here, which finishes the sub.
case 48:
state = -1;
if (true) break;

default:
if (true) break;

            }
        }
    }
}

/**
 * Handles a tap on a catalogue table row: confirms the add, asks for a quantity and posts either a
 * single item or a meal, depending on the category. A single item is appended to the list locally,
 * while a meal reloads the list from the server.
 */
public static class ResumableSub_B4XTable1_CellClicked extends BA.ResumableSub {
public ResumableSub_B4XTable1_CellClicked(com.valrobex.quisila.pgeorderitems parent,String _columnid,long _rowid) {
this.parent = parent;
this._columnid = _columnid;
this._rowid = _rowid;
}
com.valrobex.quisila.pgeorderitems parent;
String _columnid;
long _rowid;
anywheresoftware.b4a.objects.collections.Map _rowdata = null;
int _category_id = 0;
String _category = "";
String _shortname = "";
int _intresult = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
int _neworderitem_id = 0;
int _inresult = 0;
float _qty = 0f;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
// Hides the soft keyboard before the dialog opens.
parent._ime.HideKeyboard(ba);
// Passes the tap to the selection helper, which marks the tapped row as the single selected line.
parent._tableselections._cellclicked(_columnid,_rowid);
_rowdata = new anywheresoftware.b4a.objects.collections.Map();
// The row map is keyed by the column ids added in B4XPage_Created, including the two columns
// hidden from view.
_rowdata = parent._b4xtable1._getrow(_rowid);
parent._selecteditem_id = (int) (BA.ObjectToNumber(_rowdata.Get((Object)(parent._itemstable._item_id))));
parent._selecteditem_name = BA.ObjectToString(_rowdata.Get((Object)(parent._itemstable._itemtextkey)));
_category_id = (int) (BA.ObjectToNumber(_rowdata.Get((Object)(parent._itemstable._category_id))));
_category = BA.ObjectToString(_rowdata.Get((Object)(parent._itemstable._b4xtbl_category)));
_shortname = BA.ObjectToString(_rowdata.Get((Object)(parent._itemstable._itemgroupkey)));
parent._dialog._title = (Object)(parent._selecteditem_name);
parent._cs.Initialize().Color(parent.__c.Colors.Black).Append(BA.ObjectToCharSequence("Add item ")).Pop().Color(parent.__c.Colors.Magenta).Append(BA.ObjectToCharSequence(parent._selecteditem_name)).Pop().Append(BA.ObjectToCharSequence("?")).PopAll();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._dialog._show(parent._cs.getObject(),"Yes","No",""));
this.state = 31;
return;
case 31:
this.state = 1;
_intresult = (int) ((result[0])==null ? null : ((Integer)result[0]).intValue());
;
if (true) break;

case 1:
this.state = 4;
// Any answer other than Yes ends the flow.
if (_intresult!=parent._xui.DialogResponse_Positive) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) return ;
if (true) break;

case 4:
this.state = 5;
;
_m = new anywheresoftware.b4a.objects.collections.Map();
_neworderitem_id = (int) (0);
if (true) break;

case 5:
this.state = 30;
// items below this category take a decimal quantity, the others are added as meals
if (_category_id<parent._categories.codeThirteen) { 
this.state = 7;
}else {
this.state = 19;
}if (true) break;

case 7:
this.state = 8;
// Single items accept decimal quantities but no negative numbers.
parent._inputtemplate._configurefornumbers(parent.__c.True,parent.__c.False);
// Each dialog starts at a quantity of 1.
parent._inputtemplate._text = BA.NumberToString(1);
parent._dialog._title = (Object)(parent._selecteditem_name);
parent._inputtemplate._lbltitle.setText(BA.ObjectToCharSequence("How many?"));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._dialog._showtemplate((Object)(parent._inputtemplate),"OK","","Cancel"));
this.state = 32;
return;
case 32:
this.state = 8;
_inresult = (int) ((result[0])==null ? null : ((Integer)result[0]).intValue());
;
if (true) break;

case 8:
this.state = 11;
if (_inresult!=parent._xui.DialogResponse_Positive) { 
this.state = 10;
}if (true) break;

case 10:
this.state = 11;
if (true) return ;
if (true) break;

case 11:
this.state = 12;
_qty = (float) (Double.parseDouble(parent._inputtemplate._text));
// A positive result is the new order-item id. Zero or below shows a toast and ends the flow.
parent._rs = parent._addorderitem(parent._morder_id,parent._selecteditem_id,_qty,_category_id);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._rs);
this.state = 33;
return;
case 33:
this.state = 12;
_intresult = (int) ((result[0])==null ? null : ((Integer)result[0]).intValue());
;
if (true) break;

case 12:
this.state = 17;
if (_intresult>0) { 
this.state = 14;
}else {
this.state = 16;
}if (true) break;

case 14:
this.state = 17;
_neworderitem_id = _intresult;
 if (true) break;

case 16:
this.state = 17;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Unable to add order item "+parent._selecteditem_name),anywheresoftware.b4a.keywords.Common.True);
if (true) return ;
 if (true) break;

case 17:
this.state = 30;
;
// Builds the row value locally from the selection and the new id, so no reload is needed.
_m = parent.__c.createMap(new Object[]{(Object)("item_id"),(Object)(parent._selecteditem_id),(Object)("item"),(Object)(parent._selecteditem_name),(Object)("category_id"),(Object)(_category_id),(Object)("orderItem_id"),(Object)(_neworderitem_id)});
// The new row shows the quantity with at most one decimal, followed by the item name.
parent._clv1._addtextitem(parent._cs.Initialize().Color(parent.__c.Colors.Magenta).Append(BA.ObjectToCharSequence(parent.__c.SmartStringFormatter("1.1",(Object)(_qty))+" ")).Color(parent.__c.Colors.Blue).Append(BA.ObjectToCharSequence(parent._selecteditem_name)).PopAll().getObject(),_m.getObject());
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Order item added successfully: "+parent._selecteditem_name),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 19:
this.state = 20;
;
// Meals take whole numbers only. The parsed value is still truncated to int before it is sent.
parent._inputtemplate._configurefornumbers(parent.__c.False,parent.__c.False);
parent._inputtemplate._text = BA.NumberToString(1);
parent._dialog._title = (Object)(parent._selecteditem_name);
parent._inputtemplate._lbltitle.setText(BA.ObjectToCharSequence("How many?"));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._dialog._showtemplate((Object)(parent._inputtemplate),"OK","","Cancel"));
this.state = 34;
return;
case 34:
this.state = 20;
_inresult = (int) ((result[0])==null ? null : ((Integer)result[0]).intValue());
;
if (true) break;

case 20:
this.state = 23;
if (_inresult!=parent._xui.DialogResponse_Positive) { 
this.state = 22;
}if (true) break;

case 22:
this.state = 23;
if (true) return ;
if (true) break;

case 23:
this.state = 24;
// The meal quantity entered, for example "2", is parsed and sent as 2.
parent._rs = parent._addmealorderitems(parent._morder_id,parent._selecteditem_id,(int) (Double.parseDouble(parent._inputtemplate._text)));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._rs);
this.state = 35;
return;
case 35:
this.state = 24;
_intresult = (int) ((result[0])==null ? null : ((Integer)result[0]).intValue());
;
if (true) break;

case 24:
this.state = 29;
if (_intresult>0) { 
this.state = 26;
}else {
this.state = 28;
}if (true) break;

case 26:
this.state = 29;
_neworderitem_id = _intresult;
 if (true) break;

case 28:
this.state = 29;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Unable to add meal "+parent._selecteditem_name),anywheresoftware.b4a.keywords.Common.True);
if (true) return ;
 if (true) break;

case 29:
this.state = 30;
;
// A meal is not appended locally. Instead the whole list is reloaded for the current order.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._populateorderitems(parent._morder_id));
this.state = 36;
return;
case 36:
this.state = 30;
_intresult = (int) ((result[0])==null ? null : ((Integer)result[0]).intValue());
;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Order item added successfully: "+parent._selecteditem_name),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 30:
// Both successful paths end here. The early returns after a cancel or a failure skip the button
// update.
this.state = -1;
;
// reload the items from the table
parent._updatedonebutton();
if (true) return ;

            }
        }
    }
}

	/**
	 * Runs the page setup once, then waits for the first order-item load. The first resume, at
	 * state 0, leaves the loop and runs the setup after it. The second resume, at state 1, handles
	 * the load result and ends.
	 */
	public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
		b4xtable._b4xtablecolumn _clmhidden = null;
		int _intresult = 0;
		pgeorderitems parent;
		B4XViewWrapper _root1;

		public ResumableSub_B4XPage_Created(pgeorderitems parent, B4XViewWrapper wrapper) {
			this.parent = parent;
			_root1 = wrapper;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				// The state is copied into a local, so the tests below see the value as it was
				// when this pass began.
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
				// resumed once the order items have been loaded
				this.state = -1;
				_intresult = (Integer) os[0];
				// The Done button is shown only if the first load produced rows.
				this.parent._sbtndone._mbase.setVisible(this.parent._clv1._getsize() > 0);
				this.parent._isbusy = true;
				this.parent._firstload = false;
			}
			this.state = -1;
			// Loading the layout into the root is what initializes the views this class uses, such
			// as _clv1, which _openorder checks with IsInitialized.
			this.parent._root = _root1;
			this.parent._root.LoadLayout("orderItems", ba);
			// The dialog is attached to this page's root, so its popups appear over this page.
			this.parent._dialog._initialize(ba, this.parent._root);
			lightthemedialog._styledialog(ba, this.parent._dialog);
			this.parent._listtemplate._initialize(ba);
			lightthemedialog._stylelisttemplate(ba, this.parent._listtemplate);
			this.parent._inputtemplate._initialize(ba);
			lightthemedialog._styleinputtemplate(ba, this.parent._inputtemplate);
			// The default dialog title. The click flows overwrite it with the selected item's
			// name.
			this.parent._dialog._title = "Select an option";
			this.parent._tableselections._initialize(ba, this.parent._b4xtable1);
			// In this mode one line stays highlighted after it is tapped.
			this.parent._tableselections._setmode(this.parent._tableselections._mode_single_line_permanent);
			this.parent._iconhelper._initialize(ba);
			TypefaceWrapper typeface = new TypefaceWrapper();
			this.parent._iconhelper._setbuttonicon(this.parent._sbtndone,
					(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(typeface, TypefaceWrapper.getFONTAWESOME()),
					this.parent._iconhelper._iconcode6, 1.5F, 5, "Done", 4);
			// id columns are added to the table but removed from the visible columns
			_clmhidden = new b4xtable._b4xtablecolumn();
			// The column is added so that rows carry the item id and _getrow can return it.
			// Removing it from _columns only hides it from view.
			_clmhidden = this.parent._b4xtable1._addcolumn(itemstable._item_id,
					this.parent._b4xtable1._column_type_numbers);
			this.parent._b4xtable1._columns.RemoveAt(this.parent._b4xtable1._columns.IndexOf(_clmhidden));
			b4xtable._b4xtablecolumn nameColumn = this.parent._b4xtable1._addcolumn(itemstable._itemtextkey,
					this.parent._b4xtable1._column_type_text);
			// The item name column takes half of the screen width.
			nameColumn.Width = Common.PerXToCurrent(50.0F, ba);
			_clmhidden = this.parent._b4xtable1._addcolumn(itemstable._category_id,
					this.parent._b4xtable1._column_type_numbers);
			this.parent._b4xtable1._columns.RemoveAt(this.parent._b4xtable1._columns.IndexOf(_clmhidden));
			this.parent._b4xtable1._addcolumn(itemstable._b4xtbl_category,
					this.parent._b4xtable1._column_type_text);
			this.parent._b4xtable1._addcolumn(itemstable._itemgroupkey,
					this.parent._b4xtable1._column_type_text);
			this.parent._b4xtable1._addcolumn(itemstable._itemsuffixkey,
					this.parent._b4xtable1._column_type_text);
			// The catalogue load is not waited on, so it runs alongside the order-item request
			// below.
			this.parent._populateitems();
			// Setup pauses here until _populateorderitems raises its complete event. Setting the state
			// to 1 afterwards makes that resume run the state-1 branch instead of repeating setup.
			Common.WaitFor("complete", ba, this,
					this.parent._populateorderitems(this.parent._morder_id));
			this.state = 1;
		}
	}

	/**
	 * On its first resume it refreshes the main page's packer page and completes with true,
	 * letting the page close.
	 */
	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		pgeorderitems parent;

		public ResumableSub_B4XPage_CloseRequest(pgeorderitems parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				int state = this.state;
				if (state == -1) {
					// A resume after the sub has finished completes it with null instead of true.
					break;
				}
				if (state != 0) {
					continue;
				}
				this.state = -1;
				b4xpages._mainpage(ba)._packerpage._refreshpage();
				Common.ReturnFromResumableSub(this, true);
				return;
			}
			Common.ReturnFromResumableSub(this, null);
		}
	}

/**
 * Posts an insert of one item into the order and returns the server's code, which callers read as
 * the new order-item id when it is positive.
 */
public static class ResumableSub_addOrderItem extends BA.ResumableSub {
    public ResumableSub_addOrderItem(com.valrobex.quisila.pgeorderitems parent,long _orderid,int _itemid,float _qty,int _categoryid) {
        this.parent = parent;
        this._orderid = _orderid;
        this._itemid = _itemid;
        this._qty = _qty;
        this._categoryid = _categoryid;
    }
    com.valrobex.quisila.pgeorderitems parent;
    long _orderid;
    int _itemid;
    float _qty;
    int _categoryid;
    String _action = "";
    anywheresoftware.b4a.objects.collections.Map _mapdata = null;
    com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
    int _intresult = 0;

    // State machine: 0 posts the job, 7 receives its result, 1 checks it, 3/5/6 return the result
    @Override
    public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_action = "insert";
anywheresoftware.b4a.keywords.Common.LogImpl("611468802",("action="+_action),anywheresoftware.b4a.keywords.Common.Colors.Blue);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
// Besides the order, item, quantity and category, the request sends the business id and the
// current user id as packer_id.
_mapdata = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("biz_id"),(Object)(com.valrobex.quisila.mdlglobals._biz_id),(Object)("packer_id"),(Object)(com.valrobex.quisila.mdlglobals._user_id),(Object)("order_id"),(Object)(_orderid),(Object)("item_id"),(Object)(_itemid),(Object)("quantity"),(Object)(_qty),(Object)("category_id"),(Object)(_categoryid)});
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
parent._rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
parent._rs = _httpjobhelper._postsingleresult("orderItem.php",_mapdata);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._rs));
this.state = 7;
return;
case 7:
this.state = 1;
_intresult = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("611468811","intResult="+BA.NumberToString(_intresult),0);
 if (true) break;

case 1:
this.state = 6;
// A cancelled request returns silently. Codes below httpOk show a toast naming the item id. Every
// code, including failures, is returned unchanged.
if (_intresult==com.valrobex.quisila.httpjobresultcodes.httpCancelled) { 
this.state = 3;
}else if(_intresult<com.valrobex.quisila.httpjobresultcodes.httpOk) { 
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _intresult);
return;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("unable to add order item "+BA.NumberToString(_itemid)),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _intresult);
return;

case 6:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _intresult);
return;

            }
        }
    }
}
/**
 * Posts an insertMeal request for one meal and a whole number of portions, and returns the
 * server's code.
 */
public static class ResumableSub_addMealOrderItems extends BA.ResumableSub {
    public ResumableSub_addMealOrderItems(com.valrobex.quisila.pgeorderitems parent,long _orderid,int _mealid,int _mealquantity) {
        this.parent = parent;
        this._orderid = _orderid;
        this._mealid = _mealid;
        this._mealquantity = _mealquantity;
    }
    com.valrobex.quisila.pgeorderitems parent;
    long _orderid;
    int _mealid;
    int _mealquantity;
    String _action = "";
    anywheresoftware.b4a.objects.collections.Map _mapdata = null;
    com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
    int _intresult = 0;

    // State machine: 0 posts the job, 7 receives its result, 1 checks it, 3/5/6 return the result
    @Override
    public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

        while (true) {
            switch (state) {
                case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
_action = "insertMeal";
anywheresoftware.b4a.keywords.Common.LogImpl("611534338",("action="+_action),anywheresoftware.b4a.keywords.Common.Colors.Blue);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
// The request carries the meal id and mealQuantity along with the business, user and order ids.
_mapdata = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("biz_id"),(Object)(com.valrobex.quisila.mdlglobals._biz_id),(Object)("packer_id"),(Object)(com.valrobex.quisila.mdlglobals._user_id),(Object)("order_id"),(Object)(_orderid),(Object)("meal_id"),(Object)(_mealid),(Object)("mealQuantity"),(Object)(_mealquantity)});
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
parent._rs = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
parent._rs = _httpjobhelper._postsingleresult("orderItem.php",_mapdata);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._rs));
this.state = 7;
return;
case 7:
this.state = 1;
_intresult = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("611534345","intResult="+BA.NumberToString(_intresult),0);
 if (true) break;

case 1:
this.state = 6;
// Same classification as the single-item insert; the toast names the meal id instead.
if (_intresult==com.valrobex.quisila.httpjobresultcodes.httpCancelled) { 
this.state = 3;
}else if(_intresult<com.valrobex.quisila.httpjobresultcodes.httpOk) { 
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _intresult);
return;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("unable to add meal "+BA.NumberToString(_mealid)),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _intresult);
return;

case 6:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _intresult);
return;

            }
        }
    }
}
}
