package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Page class for the packer screen: loads this packer's order items from the server into
 * _b4xtable1 and keeps one overview text per row in isFirstAppear.
 */
public class pgepacker extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Resumable sub run as a state machine: each case sets the next state and then either
     * continues or returns to wait. A later resume call carries the awaited result and re-enters
     * at the saved state.
     */
    public static class ResumableSub_populateData extends BA.ResumableSub {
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
                    _mapdata = Common.createMap(new Object[]{"action", _action, "biz_id", mdlglobals._biz_id, "packer_id", mdlglobals._user_id});
                    parent.resumableSubWrapper = new Common.ResumableSubWrapper();
                    parent.resumableSubWrapper = _httpjobhelper.postJob("packer.php", _mapdata);
                    // After this wait, resume re-enters at state 59, which reads the result code
                    // and goes on to state 1.
                    Common.WaitFor("complete", ba, this, parent.resumableSubWrapper);
                    state = 59;
                    return;
                case 1:
                    state = 6;
                    // httpNone goes on to load rows. Any code below httpCancelled is returned to
                    // the caller at once. All other codes also go on to load rows.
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
                    Common.ReturnFromResumableSub(this, _intresult);
                    return;
                case 6:
                    state = 7;
                    _lstdata = new List();
                    _lstdata = _httpjobhelper.dataList;
                    _lstb4xtabledata = new List();
                    _lstb4xtabledata.Initialize();
                    // Reset before the loop so the overview list and flagF reflect only this
                    // response. flagF turns true if any row is served.
                    parent.isFirstAppear.Initialize();
                    mdlglobals.listC.Clear();
                    _csboverview = new CSBuilder();
                    mdlglobals.flagF = false;
                    continue;
                case 7:
                    state = 58;
                    _m = new Map();
                    // Loop over the response rows: state 60 tests rowIndex and state 61 advances
                    // it. An empty list skips to state 58, so the table is given an empty list.
                    rowsList = _lstdata;
                    rowIndex = 0;
                    rowCount = rowsList.getSize();
                    state = 60;
                    continue;
                case 9:
                    state = 10;
                    // Sixteen columns, filled at states 53 and 57. The order must match the
                    // table's column setup.
                    _cols = new Object[16];
                    for (int i = 0; i < _cols.length; i++) {
                        _cols[i] = new Object();
                    }
                    _orderitem_id = (int)(BA.ObjectToNumber(_m.Get(orderitemstable._orderitem_idcol)));
                    _order_id = (int)(BA.ObjectToNumber(_m.Get(orderitemstable._order_idcol)));
                    Common.LogImpl("64587558", "order_id=" + BA.NumberToString(_order_id), Colors.Blue);
                    _meal_id = (int)(BA.ObjectToNumber(_m.Get(orderitemstable._meal_idcol)));
                    _item_id = (int)(BA.ObjectToNumber(_m.Get(orderitemstable._item_idcol)));
                    _status_id = (int)(BA.ObjectToNumber(_m.Get(orderitemstable._status_idcol)));
                    // status_id is used directly as an index, so it must lie within statusKeys or
                    // this throws.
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
                    mdlglobals.flagF = true;
                    continue;
                case 13:
                    state = 14;
                    _itemnote = BA.ObjectToString(_m.Get(orderitemstable._itemnotecol));
                    continue;
                case 14:
                    state = 19;
                    // An absent note arrives as the text "null". Only a real note is passed to
                    // decrypt.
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
                    _itemnote = mdlglobals.mysqlAesHelper.decrypt(_itemnote);
                    continue;
                case 19:
                    state = 20;
                    // The decrypted note is stored back into the row map in place of the encrypted
                    // one.
                    _m.Put(orderitemstable._itemnotecol, _itemnote);
                    _urgent = (int)(BA.ObjectToNumber(_m.Get(orderitemstable._urgentcol)));
                    _requestedtime = BA.ObjectToLongNumber(_m.Get(orderitemstable._requestedtimecol));
                    _inprogresstime = BA.ObjectToLongNumber(_m.Get(orderitemstable._inprogresstimecol));
                    _cookedtime = BA.ObjectToLongNumber(_m.Get(orderitemstable._cookedtimecol));
                    _receivedtime = BA.ObjectToLongNumber(_m.Get(orderitemstable._receivedtimecol));
                    // A row without a category column counts as category 0, which never reaches
                    // the meal-name branch unless codeThirteen is 0 or less.
                    _category_id = (int)(BA.ObjectToNumber(_m.GetDefault((Object)(orderitemstable._category_idcol),(Object)(0))));
                    _mi = new Map();
                    // Items are looked up by the item id as a string key. An unknown id gives
                    // empty code and text through the defaults below.
                    _mi = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mdlglobals.orderedMapA.getItemMap(BA.NumberToString(_item_id))));
                    _code = BA.ObjectToString(_mi.GetDefault((Object)(itemstable.itemSuffixKey),(Object)("")));
                    _item = BA.ObjectToString(_mi.GetDefault((Object)(itemstable.itemTextKey),(Object)("")));
                    // Overview text: "(#order type)" followed by notes, meal and item lines
                    _csboverview.Initialize().Color(Colors.Black).Append(BA.ObjectToCharSequence((Object)("(#" + Common.SmartStringFormatter("1.0", _order_id) + " ")));
                    _ordertype = parent.packer.getOrderType(_order_id);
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
                    _ordernote = parent.packer.getOrderNote(_order_id);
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
                    // The "/" separator is added only when both an order note and an item note are
                    // shown.
                    if ((_itemnote.length()) > 0) {
                        state = 29;
                    }
                    continue;
                case 29:
                    state = 30;
                    continue;
                case 30:
                    state = 33;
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
                    // Only these categories show the meal's group name, looked up by meal_id
                    // rather than item_id.
                    if (_category_id >= categories.codeThirteen) {
                        state = 37;
                    }
                    continue;
                case 37:
                    state = 38;
                    _mmi = new Map();
                    _mmi = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mdlglobals.orderedMapA.getItemMap(BA.NumberToString(_meal_id))));
                    _shortname = BA.ObjectToString(_mmi.Get((Object)(itemstable.itemGroupKey)));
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
                    // The meal quantity is printed inside the brackets only when it differs from
                    // 1.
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
                    // The row map keeps the group name, or "" when none applies.
                    _m.Put(itemstable.itemGroupKey, _shortname);
                    _csboverview.Append(BA.ObjectToCharSequence((Object)("\n")));
                    // Total count of this item: for example, quantity 2 in a meal ordered 3 times
                    // gives 6. 0.5 × 2 gives 1, so no count is printed.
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
                    // One overview per row, in the same order as the rows added to the table data.
                    parent.isFirstAppear.Add(_csboverview.getObject());
                    _cols[0] = _csboverview.getObject();
                    _cols[1] = _orderitem_id;
                    _cols[2] = _order_id;
                    _cols[3] = _item_id;
                    _cols[4] = _status_id;
                    _cols[5] = _status;
                    _cols[6] = _quantity;
                    _cols[7] = _itemnote;
                    _cols[8] = _urgent;
                    // This sets the format for all later DateTime.Time calls in the app, not only
                    // this column.
                    DateTime.setTimeFormat("HH:mm:ss");
                    _strrequestedtime = "";
                    continue;
                case 54:
                    state = 57;
                    // A requested time of 0 leaves the column blank instead of formatting the
                    // epoch.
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
                    // Each duration is counted from the requested time in seconds. For example,
                    // requested 1000 and in progress 1090 give 90. A stage time of 0 gives a
                    // negative value.
                    _intlapsedseconds = (int)(_inprogresstime - _requestedtime);
                    _cols[10] = timehelper.formatSeconds(ba, _intlapsedseconds);
                    _intlapsedseconds = (int)(_cookedtime - _requestedtime);
                    _cols[11] = timehelper.formatSeconds(ba, _intlapsedseconds);
                    _intlapsedseconds = (int)(_receivedtime - _requestedtime);
                    _cols[12] = timehelper.formatSeconds(ba, _intlapsedseconds);
                    _cols[13] = _category_id;
                    _cols[14] = _mealquantity;
                    _cols[15] = _code;
                    _lstb4xtabledata.Add((Object)(_cols));
                    continue;
                case 58:
                    state = -1;
                    // state is set to 62 right after this call, so the resume that follows the
                    // table's "complete" runs state 62.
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
                    // The Boolean from _setdata is read but not used. Any non-Boolean result
                    // throws on the cast.
                    _unused = (Boolean) result[0];
                    // inputTemplateA is set only after the table has its data.
                    parent.inputTemplateA = true;
                    // Reached only after the table is filled; the early-return path at state 5
                    // gives back the HTTP code instead.
                    Common.ReturnFromResumableSub(this, httpjobresultcodes.httpOk);
                    return;
                default:
                    continue;
                }
            }
        }
    }
    public Common __c = null;
    /**
     * Shared by every wait in this class; each WaitFor overwrites it.
     */
    public Common.ResumableSubWrapper resumableSubWrapper = null;
    public b4xtable _b4xtable1 = null;
    public boolean inputTemplateA = false;
    /**
     * Overview CharSequences, one per loaded table row, rebuilt on every load.
     */
    public List isFirstAppear = null;
    public clspacker packer = null;
    public categories categoriesModule = null;
    public httpjobresultcodes resultCodes = null;
    public itemstable itemsTable = null;
    public mdlglobals globals = null;
    public orderitemstable orderItemsTable = null;
    public orderitemstatuses orderItemStatuses = null;
    public timehelper timeHelper = null;
}
