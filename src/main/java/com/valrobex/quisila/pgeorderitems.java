package com.valrobex.quisila;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;
import b4a.example3.customlistview;

public class pgeorderitems extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    public CSBuilder _cs = null;
    public Common.ResumableSubWrapper _rs = null;
    public IME _ime = null;
    public boolean _isbusy = false;
    public b4xdialog _dialog = null;
    public b4xlisttemplate _listtemplate = null;
    public b4xinputtemplate _inputtemplate = null;
    public boolean _firstload = false;
    public boolean _ischanged = false;
    public int _morder_id = 0;
    public String _title = "";
    public b4xtable _b4xtable1 = null;
    public b4xtableselections _tableselections = null;
    public List _items = null;
    public String _menuoption_createitem = "";
    public String _menuoption_custom = "";
    public String _menuoption_delete = "";
    public int _selecteditem_id = 0;
    public String _selecteditem_name = "";
    public String _columnqty = "";
    public int _maxquantity = 0;
    public customlistview _clv1 = null;
    public swiftbutton _sbtndone = null;
    public clsiconhelper _iconhelper = null;

    // Builds "quantity name, note": the quantity is shown only when it is not 1, the note only when not empty
    public CSBuilder _buildstyledtext(String name, float quantity,
            String note) throws Exception {
        CSBuilder builder = new CSBuilder();
        builder.Initialize();
        if (quantity != 1.0F) {
            // The "1.1" pattern keeps at most one decimal, so 2.5 gives "2.5 " and 3 gives "3 ".
            // The comparison is exact, so only a quantity of exactly 1 is hidden.
            builder.Color(-5952982).Append(BA.ObjectToCharSequence(Common.SmartStringFormatter("1.1", quantity) + " ")).Pop();
        }
        // The colour arguments are packed ARGB ints. Each Pop closes only the colour span it
        // opened.
        builder.Color(-16776961).Append(BA.ObjectToCharSequence(name)).Pop();
        if (note.length() > 0) {
            CSBuilder noteBuilder = builder.Append(BA.ObjectToCharSequence(", "));
            // PopAll closes every span still open, including the colour around the note.
            noteBuilder.Color(-65281).Append(BA.ObjectToCharSequence(note)).PopAll();
        }
        return builder;
    }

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
        // True until the page is first shown.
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
        // Column id used for the quantity column in the table.
        _columnqty = "qty";
        // Upper bound for the quantity.
        _maxquantity = 31;
        _clv1 = new customlistview();
        _sbtndone = new swiftbutton();
        _iconhelper = new clsiconhelper();
        return "";
    }

    public void _clv1_itemclick_disabled(int index, Object value) throws Exception {
        // Fire-and-forget: the click handler returns before the resumable sub finishes.
        new ResumableSub_clv1_ItemClick_disabled(this, index, value).resume(ba, null);
    }

    public String _buildmenu(String iconFile) throws Exception {
        List list = new List();
        list.Initialize();
        list.Add(mainmenu._menuoption_home);
        list.AddAll(Common.ArrayToList(new String[]{mainmenu._menuoption_orders, mainmenu._menuoption_meals,
                mainmenu._menuoption_menuitems, mainmenu._menuoption_customers, mainmenu._menuoption_reports,
                mainmenu._menuoption_categories, mainmenu._menuoption_settings, mainmenu._menuoption_backup}));
        // Restore goes in at index 7, just before Settings; this index assumes exactly Home plus
        // the nine entries above.
        list.InsertAt(7, mainmenu._menuoption_restore);
        if (mdlglobals._edition == product._edition_basic) {
            // Also index 7, so Upgrade ends up ahead of Restore: Categories, Upgrade, Restore,
            // Settings, Backup.
            list.InsertAt(7, mainmenu._menuoption_upgrade);
        }
        list.AddAll(Common.ArrayToList(new String[]{mainmenu._menuoption_help, mainmenu._menuoption_about,
                mainmenu._menuoption_privacy, mainmenu._menuoption_feedback}));
        // Logout is offered only when a user id above zero is set.
        if (mdlglobals._user_id > 0L) {
            list.Add(mainmenu._menuoption_logout);
        }
        _setmenuitems(list, iconFile);
        return "";
    }

    public Common.ResumableSubWrapper _deletemeal(int mealId)
            throws Exception {
        // Runs until its first wait and then returns. Callers can wait on the returned wrapper's
        // Complete to get the result; the other ResumableSubWrapper methods work the same way.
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

    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        // "ime" is the event prefix, so keyboard height changes reach _ime_heightchanged.
        _ime.Initialize("ime");
        return this;
    }

    public String _openorder(int orderId) throws Exception {
        // The order id is stored before the page is shown, so page events that fire during
        // ShowPage already see it.
        _morder_id = orderId;
        // The list exists only after the page layout has loaded. Clearing it keeps the previous
        // order's rows from showing while the new ones load.
        if (_clv1.IsInitialized()) {
            _clv1._clear();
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
        // Leaves this page and returns to the previous one.
        b4xpages._closepage(ba, this);
        return "";
    }

    // Replaces the page's options menu; the "Create item" entry goes to the action bar with the given asset icon
    public String _setmenuitems(List list, String iconFile) throws Exception {
        new List();
        // The existing items are cleared first, so repeated calls replace the menu instead of
        // appending to it.
        b4xpages._getmanager(ba)
                ._getpageinfofromroot(_root).Parent.MenuItems
                .Clear();
        new b4xpagesmanager._b4amenuitem();
        int last = list.getSize() - 1;
        for (int i = 0; i <= last; i++) {
            String title = BA.ObjectToString(list.Get(i));
            b4xpagesmanager._b4amenuitem menuItem = b4xpages._addmenuitem(ba,
                    this, title);
            // Only the "Create item" entry gets an icon and goes to the action bar. It needs a
            // non-empty file name that exists in the assets; otherwise it is added like the other
            // titles.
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
        JavaObject context = new JavaObject();
        context.InitializeContext(ba);
        // Asks Android to rebuild the options menu so the new items show without waiting for the
        // next menu open.
        context.RunMethod("invalidateOptionsMenu", (Object[]) Common.Null);
        return "";
    }

    public Common.ResumableSubWrapper _updatenote(int itemId,
            String note) throws Exception {
        ResumableSub_updateNote rsub = new ResumableSub_updateNote(this, itemId, note);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public Common.ResumableSubWrapper _updatequantity(int itemId, float quantity)
            throws Exception {
        ResumableSub_updateQuantity rsub = new ResumableSub_updateQuantity(this, itemId, quantity);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(),
                rsub);
    }

    // The Done button is shown only while the list has items
    public String _updatedonebutton() throws Exception {
        _sbtndone._mbase.setVisible(_clv1._getsize()
                > 0);
        return "";
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Every sub name is reported as not found, so the caller falls back to its own lookup of
        // the handler methods in this class.
        BA.senderHolder.set(sender);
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
}
