package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Packer page. Clicking a row of order items opens an action menu that depends on the item's
 * status. Each action is confirmed in a dialog, sent through a resumable sub, and followed by a
 * toast and a view refresh.
 */
public class pgepacker extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    public B4XViewWrapper.XUI xui = null;
    public CSBuilder messageBuilder = null;
    public Common.ResumableSubWrapper resumableSubWrapper = null;
    public b4xdialog dialog = null;
    public b4xlisttemplate categoryList = null;
    public b4xinputtemplate inputTemplateA = null;
    public b4xinputtemplate inputTemplateB = null;
    public b4xtable _b4xtable1 = null;
    public b4xtableselections tableSelections = null;
    public List menuItems = null;
    public int _selecteditem_id = 0;
    public String itemName = "";
    public clspacker packer = null;
    public Timer refreshTimer = null; //enabled after an item is marked as urgent
    public String itemCountKey = "";
    public itemstable itemsTable = null;
    public lightthemedialog lightThemeDialog = null;
    public mdlglobals globals = null;
    public orderitemstable orderItemsTable = null;
    public orderitemstatuses orderItemStatuses = null;
    public b4xpages pages = null;

    /**
     * Resumable handler for a click on a table cell, run as a state machine. Each case sets the
     * next state and either continues or returns. A return straight after Common.WaitFor suspends
     * the handler. When it resumes, it enters one of states 213 to 237, which stores result[0] and
     * jumps back to the state that checks it. A bare return anywhere else ends the handler for
     * good.
     */
    public static class ResumableSub_B4XTable1_CellClicked extends BA.ResumableSub {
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
                        parent.menuItems = new List();
                        parent.menuItems.Initialize();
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
                        // The table selection is updated before any dialog opens, so the clicked
                        // cell is marked while the user chooses.
                        parent.tableSelections._cellclicked(_columnid, _rowid);
                        _rowdata = new Map();
                        _rowdata = parent._b4xtable1._getrow(_rowid);
                        parent._selecteditem_id = (int) BA.ObjectToNumber(_rowdata.Get(itemstable._item_id));
                        _orderitem_id = BA.ObjectToLongNumber(_rowdata.Get(orderitemstable._orderitem_idcol));
                        _mi = new Map();
                        // itemCache and mapOrders are keyed by the id as a decimal string, for
                        // example 42 becomes "42".
                        _mi = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) mdlglobals.itemCache.getItem(BA.NumberToString(parent._selecteditem_id)));
                        // An item missing from the cache, or one with no name, leaves itemName
                        // empty. Dialog titles and messages then show an empty name.
                        parent.itemName = BA.ObjectToString(_mi.GetDefault(itemstable.nameCol, ""));
                        _shortname = b4xpages._mainpage(ba).itemCatalog.getShortName(parent._selecteditem_id);
                        continue;
                    case 1:
                        state = 4;
                        // The literal text "null" is treated as no short name.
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
                        _category_id = b4xpages._mainpage(ba).itemCatalog._getcategory_id(parent._selecteditem_id);
                        _category = b4xpages._mainpage(ba).itemCatalog.getCategoryName(parent._selecteditem_id);
                        // Columns missing from the row read as 0. An order_id of 0 then looks up
                        // "0" in mapOrders.
                        _status_id = (int) BA.ObjectToNumber(_rowdata.GetDefault(orderitemstable._status_idcol, 0));
                        _order_id = (int) BA.ObjectToNumber(_rowdata.GetDefault(orderitemstable._order_idcol, 0));
                        _quantity = (float) BA.ObjectToNumber(_rowdata.GetDefault(orderitemstable.quantityCol, 0));
                        _urgent = (int) BA.ObjectToNumber(_rowdata.GetDefault(orderitemstable.urgentCol, 0));
                        _ordernote = "";
                        continue;
                    case 5:
                        state = 8;
                        // The order note is filled only when the order is in mapOrders. Otherwise
                        // it stays empty, and the menu offers "Add order note".
                        if (mdlglobals.mapOrders.ContainsKey(BA.NumberToString(_order_id))) {
                            state = 7;
                        }
                        continue;
                    case 7:
                        state = 8;
                        _maporder = new Map();
                        _maporder = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) mdlglobals.mapOrders.Get(BA.NumberToString(_order_id)));
                        _ordernote = BA.ObjectToString(_maporder.GetDefault("note", ""));
                        continue;
                    case 8:
                        state = 9;
                        _note = BA.ObjectToString(_rowdata.GetDefault(orderitemstable._b4xtable_itemnotecol, ""));
                        // A new list template is made on every click, so options from an earlier
                        // click never carry over.
                        parent.categoryList = new b4xlisttemplate();
                        parent.categoryList._initialize(ba);
                        lightthemedialog.styleListTemplate(ba, parent.categoryList);
                        continue;
                    case 9:
                        // Builds the action menu from the row status. New offers request,
                        // quantity, item note, order note, delete and delete order. Requested
                        // offers Received, Recall order, and Urgent if the row is not urgent yet.
                        // In progress offers Received, plus Urgent if not urgent. Ready offers
                        // only Received. Received, and any status outside the five, gets no
                        // options.
                        state = 30;
                        switch (BA.switchObjectToInt(_status_id, orderitemstatuses.statusNew,
                                orderitemstatuses.statusRequested, orderitemstatuses.statusInProgress,
                                orderitemstatuses.statusReady, orderitemstatuses.statusReceived)) {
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
                        parent.categoryList._options.AddAll(Common.ArrayToList(new String[]{_menu_requestorder,
                                _menu_updatequantity, _menu_delete, _menu_deleteorder}));
                        // Both inserts go in at index 2, so the second one lands above the first.
                        // After AddAll the list is [Request, Update, Delete, DeleteOrder]. The
                        // order note goes in to give [Request, Update, OrderNote, Delete,
                        // DeleteOrder]. The item note then gives [Request, Update, ItemNote,
                        // OrderNote, Delete, DeleteOrder]. Swapping the two lines swaps the order
                        // of the notes in the menu.
                        parent.categoryList._options.InsertAt(2,
                                _ordernote.length() == 0 ? _menu_addordernote : _menu_editordernote);
                        parent.categoryList._options.InsertAt(2, _note.length() == 0 ? _menu_addnote : _menu_editnote);
                        continue;
                    case 13:
                        state = 14;
                        parent.categoryList._options.AddAll(Common.ArrayToList(new String[]{_menu_received}));
                        parent.categoryList._options.AddAll(Common.ArrayToList(new String[]{_menu_recallorder}));
                        continue;
                    case 14:
                        state = 17;
                        if (_urgent == 0) {
                            state = 16;
                        }
                        continue;
                    case 16:
                        state = 17;
                        parent.categoryList._options.Add(_menu_urgent);
                        continue;
                    case 17:
                        state = 30;
                        continue;
                    case 19:
                        state = 20;
                        parent.categoryList._options.AddAll(Common.ArrayToList(new String[]{_menu_received}));
                        continue;
                    case 20:
                        state = 23;
                        if (_urgent == 0) {
                            state = 22;
                        }
                        continue;
                    case 22:
                        state = 23;
                        parent.categoryList._options.Add(_menu_urgent);
                        continue;
                    case 23:
                        state = 30;
                        continue;
                    case 25:
                        state = 30;
                        parent.categoryList._options.AddAll(Common.ArrayToList(new String[]{_menu_received}));
                        continue;
                    case 27:
                        state = 30;
                        continue;
                    case 29:
                        state = 30;
                        continue;
                    case 30:
                        state = 39;
                        // With two or more options the menu is shown. With none the handler ends.
                        // With exactly one, that option is taken without showing the menu. For
                        // example, a Ready row goes straight to the "received?" confirmation.
                        if (parent.categoryList._options.getSize() > 1) {
                            state = 32;
                            continue;
                        }
                        if (parent.categoryList._options.getSize() == 0) {
                            // no action is available for this status
                            state = 212;
                            continue;
                        }
                        state = 38;
                        continue;
                    case 32:
                        state = 33;
                        parent.dialog._title = parent.itemName;
                        Common.LogImpl("64456534",
                                BA.NumberToString(parent.categoryList._mbase.getWidth()) + "x"
                                        + BA.NumberToString(parent.categoryList._mbase.getHeight()),
                                0);
                        // The template is sized before it is shown.
                        parent.categoryList._resize(Common.DipToCurrent(300), Common.DipToCurrent(600));
                        parent.categoryList._customlistview1._asview().setWidth(Common.DipToCurrent(300));
                        parent.categoryList._customlistview1._asview().setHeight(Common.DipToCurrent(600));
                        // "X" is the cancel button text. There is no OK button, because picking a
                        // list item closes the dialog.
                        Common.WaitFor("complete", ba, this,
                                parent.dialog._showtemplate(parent.categoryList, "", "", "X"));
                        state = 213;
                        return;
                    case 33:
                        state = 36;
                        // Any response other than a pick, such as cancel, ends the handler with no
                        // action.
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
                        // Sets the selection by hand so the dispatch below works the same as when
                        // the user picks from the menu.
                        parent.categoryList._selecteditem = BA.ObjectToString(parent.categoryList._options.Get(0));
                        continue;
                    case 39:
                        state = 212;
                        // Dispatch matches on the option's display text. The labels here must be
                        // the same strings that were added to the options. Text that matches none
                        // of them falls to the default and ends the handler.
                        switch (BA.switchObjectToInt(parent.categoryList._selecteditem,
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
                        // An empty format prints the order number as plain text.
                        Common.WaitFor("complete", ba, this,
                                parent.dialog._show("Send order #" + Common.SmartStringFormatter("", _order_id)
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
                        parent.resumableSubWrapper = parent.sendOrderToCooks(_order_id);
                        Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
                        state = 215;
                        return;
                    case 46:
                        state = 51;
                        // A positive result means the server accepted the request. 0 or less means
                        // it failed.
                        if (_intresult > 0) {
                            state = 48;
                            continue;
                        }
                        state = 50;
                        continue;
                    case 48:
                        state = 51;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Order sent to cooks successfully"), true);
                        parent.refreshView();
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
                        parent.dialog._title = "Order item quantity";
                        // The label shows the range that is checked after OK.
                        parent.inputTemplateA._lbltitle.setText(BA.ObjectToCharSequence("0.1~99.9"));
                        // Configures the input for numbers, with decimals allowed and negatives
                        // not allowed.
                        parent.inputTemplateA._configurefornumbers(true, false);
                        // The "1.1" format keeps at most one decimal, so 2.0 shows as "2" and 2.5
                        // as "2.5".
                        parent.inputTemplateA._text = "" + Common.SmartStringFormatter("1.1", _quantity);
                        parent.resumableSubWrapper = parent.dialog._showtemplate(parent.inputTemplateA, "OK", "", "Cancel");
                        Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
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
                        // Expects the template text to be a plain decimal number.
                        // Double.parseDouble throws NumberFormatException on empty or non-numeric
                        // text.
                        _flt = (float) Double.parseDouble(parent.inputTemplateA._text);
                        continue;
                    case 58:
                        state = 63;
                        // _flt is widened to double here. 0.1f is about 0.1000000015, which is
                        // above the double 0.1, so an entry of exactly 0.1 is accepted. The
                        // accepted range is 0.1 ≤ quantity < 100.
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
                        parent.resumableSubWrapper = parent.updateQuantity(_orderitem_id, _flt);
                        Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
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
                        parent.refreshView();
                        parent._b4xtable1._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv7();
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
                        parent.dialog._title = "Item note";
                        parent.inputTemplateB._lbltitle.setText(BA.ObjectToCharSequence("Max 31 chars"));
                        // _note is empty when the menu offered Add note, so this starts blank in
                        // that case.
                        parent.inputTemplateB._text = _note;
                        parent.resumableSubWrapper = parent.dialog._showtemplate(parent.inputTemplateB, "OK", "", "Cancel");
                        Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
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
                        _newnote = parent.inputTemplateB._text;
                        continue;
                    case 76:
                        state = 79;
                        // Notes longer than 31 characters are cut to the first 31 rather than
                        // rejected. Length counts UTF-16 code units, as String.length does. The
                        // same cap applies to item and order notes, matching the "Max 31 chars"
                        // label.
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
                        parent.resumableSubWrapper = parent.updateItemNote(_orderitem_id, _newnote);
                        Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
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
                        parent.refreshView();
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
                        parent.dialog._title = "Item note";
                        parent.inputTemplateB._lbltitle.setText(BA.ObjectToCharSequence("Max 31 chars"));
                        parent.inputTemplateB._text = _note;
                        parent.resumableSubWrapper = parent.dialog._showtemplate(parent.inputTemplateB, "OK", "", "Cancel");
                        Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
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
                        _newnote = parent.inputTemplateB._text;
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
                        parent.resumableSubWrapper = parent.updateItemNote(_orderitem_id, _newnote);
                        Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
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
                        parent.refreshView();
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
                        parent.dialog._title = "Order note";
                        parent.inputTemplateB._lbltitle.setText(BA.ObjectToCharSequence("Max 31 chars"));
                        // Add order note is only offered while the order note is empty, so the
                        // input starts blank.
                        parent.inputTemplateB._text = "";
                        parent.resumableSubWrapper = parent.dialog._showtemplate(parent.inputTemplateB, "OK", "", "Cancel");
                        Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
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
                        _newnote = parent.inputTemplateB._text;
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
                        parent.resumableSubWrapper = parent.saveOrderNote(_order_id, _newnote);
                        Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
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
                        // After an order note is saved, the handler waits for the packer's
                        // completion sub. State 224 then overwrites _intresult with that sub's
                        // result and refreshes the view.
                        Common.WaitFor("complete", ba, this, parent.packer.getCompletionSub());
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
                        parent.dialog._title = "Order note";
                        parent.inputTemplateB._lbltitle.setText(BA.ObjectToCharSequence("Max 31 chars"));
                        // Edit starts from the existing order note.
                        parent.inputTemplateB._text = _ordernote;
                        parent.resumableSubWrapper = parent.dialog._showtemplate(parent.inputTemplateB, "OK", "", "Cancel");
                        Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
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
                        _newnote = parent.inputTemplateB._text;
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
                        parent.resumableSubWrapper = parent.saveOrderNote(_order_id, _newnote);
                        Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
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
                        // Same as adding an order note: the handler waits for the packer before
                        // state 227 refreshes the view.
                        Common.WaitFor("complete", ba, this, parent.packer.getCompletionSub());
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
                        parent.dialog._title = "Item: " + Common.SmartStringFormatter("", parent.itemName);
                        parent.messageBuilder.Initialize().Color(Colors.Blue).Append(BA.ObjectToCharSequence("Mark item "))
                                .Color(Colors.Magenta).Append(BA.ObjectToCharSequence(parent.itemName))
                                .Pop().Append(BA.ObjectToCharSequence(" as urgent?")).PopAll();
                        parent.resumableSubWrapper = parent.dialog._show(parent.messageBuilder.getObject(), "Yes", "No", "");
                        Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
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
                        parent.resumableSubWrapper = parent.markUrgent(_orderitem_id);
                        Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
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
                        // The view is refreshed right after the timer is enabled.
                        parent.refreshTimer.setEnabled(true);
                        parent.refreshView();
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
                        parent.dialog._title = "Delete item: " + Common.SmartStringFormatter("", parent.itemName);
                        parent.messageBuilder.Initialize().Color(Colors.Blue)
                                .Append(BA.ObjectToCharSequence("Do you really want to delete "))
                                .Color(Colors.Magenta).Append(BA.ObjectToCharSequence(parent.itemName))
                                .Pop().Append(BA.ObjectToCharSequence("?")).PopAll();
                        parent.resumableSubWrapper = parent.dialog._show(parent.messageBuilder.getObject(), "Yes", "No", "");
                        Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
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
                        // This removes only this row, keyed by _orderitem_id. deleteWholeOrder is
                        // the call that takes _order_id.
                        parent.resumableSubWrapper = parent.deleteOrder(_orderitem_id);
                        Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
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
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Item, " + Common.SmartStringFormatter("", parent.itemName)
                                + ", deleted successfully"), true);
                        parent.refreshView();
                        continue;
                    case 156:
                        state = 157;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to delete item "
                                + Common.SmartStringFormatter("", parent.itemName)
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
                        // The delete-order dialog needs the order's entry in mapOrders for its
                        // item count. Without it the handler logs and ends without asking.
                        if (!mdlglobals.mapOrders.ContainsKey(BA.NumberToString(_order_id))) {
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
                                (java.util.Map) mdlglobals.mapOrders.Get(BA.NumberToString(_order_id)));
                        // The item count is read from the order entry under itemCountKey.
                        _oicount = (int) BA.ObjectToNumber(_m.Get(parent.itemCountKey));
                        parent.dialog._title = "Delete order #" + Common.SmartStringFormatter("", _order_id);
                        parent.messageBuilder.Initialize().Color(Colors.Blue)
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
                        parent.messageBuilder.Append(BA.ObjectToCharSequence("item) "));
                        continue;
                    case 168:
                        state = 169;
                        parent.messageBuilder.Append(BA.ObjectToCharSequence("items) "));
                        continue;
                    case 169:
                        state = 170;
                        // Pop leaves the blue and magenta colours pushed earlier in place, and
                        // PopAll closes them. The full text reads, for example, "Do you really
                        // want to delete everything (3 items) in the order #12?"
                        parent.messageBuilder.Pop()
                                .Append(BA.ObjectToCharSequence("in the order #" + Common.SmartStringFormatter("", _order_id)))
                                .Append(BA.ObjectToCharSequence("?")).PopAll();
                        parent.resumableSubWrapper = parent.dialog._show(parent.messageBuilder.getObject(), "Yes", "No", "");
                        Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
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
                        parent.resumableSubWrapper = parent.deleteWholeOrder(_order_id);
                        Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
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
                        // The order is removed from the local map only after the server reports
                        // success, so a failed delete keeps the order's info for another try.
                        mdlglobals.mapOrders.Remove(BA.NumberToString(_order_id));
                        parent.refreshView();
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
                        // Recall is only offered after the order is confirmed to be in mapOrders.
                        // If it is missing, the handler logs and ends without a dialog.
                        if (!mdlglobals.mapOrders.ContainsKey(BA.NumberToString(_order_id))) {
                            state = 184;
                        }
                        continue;
                    case 184:
                        state = 185;
                        Common.LogImpl("64456760", "missing order info in mdlGlobals.mapOrders: " + BA.NumberToString(_order_id), Colors.Red);
                        return;
                    case 185:
                        state = 186;
                        parent.dialog._title = "Recall order #" + Common.SmartStringFormatter("", _order_id);
                        parent.messageBuilder.Initialize().Color(Colors.Blue)
                                .Append(BA.ObjectToCharSequence("Do you really want to recall the entire order?"));
                        parent.resumableSubWrapper = parent.dialog._show(parent.messageBuilder.getObject(), "Yes", "No", "");
                        Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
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
                        parent.resumableSubWrapper = parent.recallOrder(_order_id);
                        Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
                        state = 235;
                        return;
                    case 190:
                        state = 197;
                        // The check for 2 must come before the > 0 check, since 2 is also
                        // positive. A result of 2 means the recall was refused because not all
                        // items are in the requested state. Any other positive value means
                        // success, and 0 or less means failure.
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
                        parent.refreshView();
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
                        parent.dialog._title = parent.itemName;
                        parent.messageBuilder.Initialize().Color(Colors.Blue).Append(BA.ObjectToCharSequence("Item "))
                                .Color(Colors.Magenta).Append(BA.ObjectToCharSequence(parent.itemName))
                                .Pop().Append(BA.ObjectToCharSequence(" received?")).PopAll();
                        parent.resumableSubWrapper = parent.dialog._show(parent.messageBuilder.getObject(), "Yes", "No", "");
                        Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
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
                        parent.resumableSubWrapper = parent.markReceived(_orderitem_id);
                        Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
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
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Item, " + Common.SmartStringFormatter("", parent.itemName)
                                + ", has been marked as received"), true);
                        parent.refreshView();
                        continue;
                    case 208:
                        state = 209;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to mark "
                                + Common.SmartStringFormatter("", parent.itemName)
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
                    case 213:
                        state = 33;
                        // Every awaited dialog and sub must complete with an Integer, because
                        // result[0] is cast with (Integer). Any other completion value throws a
                        // ClassCastException here. The same rule applies to states 214 to 237.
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
                        parent.refreshView();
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
                        parent.refreshView();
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

    /**
     * Holds the state of a page-menu click handler across waits. _tag is the clicked menu item's
     * tag.
     */
    public static class ResumableSub_B4XPage_MenuClick extends BA.ResumableSub {
        int _intresult = 0;
        pgepackerreceiveditems _pagereceiveditems = null;
        clsuser _user = null;
        pgepacker parent;
        String _tag;

        public ResumableSub_B4XPage_MenuClick(pgepacker parent, String _tag) {
            this.parent = parent;
            this._tag = _tag;
        }
    }
}
