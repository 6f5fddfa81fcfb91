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

public class pgecook
    extends B4AClass.ImplB4AClass
    implements BA.SubDelegator {

    /**
     * Coroutine for populateData: each case is one step, and a step that calls WaitFor sets the
     * state it resumes at and returns; resume is called again with the awaited result in
     * result[0].
     */
    public static class ResumableSub_populateData
        extends BA.ResumableSub {
        public ResumableSub_populateData(pgecook parent) {
            this.parent = parent;
        }

        pgecook parent;
        String action;
        clshttpjobhelper httpJobHelper;
        Map mapData;
        int intResult;
        boolean unused;
        List lstData;
        List lstB4xTableData;
        CSBuilder csbOverview;
        int groupLen;
        int index;
        Map m;
        Object[] cols;
        int orderItemId;
        int orderId;
        int mealId;
        int itemId;
        int statusId;
        String status;
        float quantity;
        float mealQuantity;
        long packerId;
        Map mapPacker;
        String packer;
        String itemNote;
        int urgent;
        long requestedTime;
        long inProgressTime;
        long cookedTime;
        long receivedTime;
        int categoryId;
        int orderTypeId;
        String msgError;
        Map mi;
        String item;
        String orderType;
        String orderNote;
        Map mmi;
        String shortName;
        float totalQuantity;
        String strRequestedTime;
        int intLapsedSeconds;
        BA.IterableList group;

        @Override
        public void resume(BA ba,
                           Object[] result) throws Exception {

            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0: {
                        state = 1;
                        Common.LogImpl("636110337", Common.SmartStringFormatter("", Common.DateTime.Time(Common.DateTime.getNow())) + ": entering pgeCook.populateData", 0xff0000ff);
                        // Cleared on every run and set again at 150 when any received item has
                        // status statusNew.
                        mdlglobals.flagF = false;
                        // request all active items of this business from the server
                        action = "getActiveItemsByBiz_id";
                        httpJobHelper = new clshttpjobhelper();
                        httpJobHelper._initialize(ba);
                        mapData = new Map();
                        // Business id and post ids select the items; the reply rows are read from
                        // httpJobHelper.data at 114.
                        mapData = Common.createMap(new Object[]{(Object) ("action"), (Object) (action), (Object) ("biz_id"), (Object) (mdlglobals._biz_id),
                            "post_ids", mdlglobals._post_ids});
                        parent._httpjobresult = new Common.ResumableSubWrapper();
                        parent._httpjobresult = httpJobHelper.submit("cook.php", mapData);
                        // The state 1 set above is overwritten here, so the reply is first read at
                        // 82, which stores result[0] in intResult and then moves on to 1.
                        Common.WaitFor("complete", ba, this, parent._httpjobresult);
                        state = 82;
                        return;
                    }
                    case 1:
                        state = 6;
                        if (intResult == httpjobresultcodes.httpNone) {
                            state = 3;
                        }
                        else if (intResult < httpjobresultcodes.httpCancelled) {
                            state = 5;
                        }
                        break;
                    case 3:
                        state = 6;
                        break;
                    case 5:
                        state = 6;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("unable to get order item data.  Check internet connection"), true);
                        Common.ReturnFromResumableSub(this, intResult);
                        return;
                    case 6:
                        state = 7;
                        lstData = new List();
                        lstData = httpJobHelper.data;
                        lstB4xTableData = new List();
                        lstB4xTableData.Initialize();
                        // Reset on every run so rows from an earlier call do not pile up in
                        // alertTimer or listC.
                        parent.alertTimer.Initialize();
                        mdlglobals.listC.Clear();
                        csbOverview = new CSBuilder();
                        break;
                    case 7:
                        // one table row per received order item
                        state = 81;
                        m = new Map();
                        group = lstData;
                        index = 0;
                        // Loop over the reply: 83 tests index against this length, 9 to 80 build
                        // one row, and 84 advances. An empty reply goes straight to 81 and sets an
                        // empty table.
                        groupLen = group.getSize();
                        state = 83;
                        break;
                    case 9:
                        state = 10;
                        // Seventeen columns, all filled below: 0 overview text, 1 to 8 ids,
                        // status, quantity, note and urgency, 9 requested time, 10 to 12 elapsed
                        // times, 13 to 16 category, order note, order type and meal count.
                        cols = new Object[17];
                        for (int i0 = 0; i0 < cols.length; i0++) {
                            cols[i0] = new Object();
                        }
                        orderItemId = (int)(BA.ObjectToNumber(m.Get(orderitemstable._orderitem_idcol)));
                        orderId = (int)(BA.ObjectToNumber(m.Get(orderitemstable._order_idcol)));
                        mealId = (int)(BA.ObjectToNumber(m.Get(orderitemstable._meal_idcol)));
                        itemId = (int)(BA.ObjectToNumber(m.Get(orderitemstable._item_idcol)));
                        statusId = (int)(BA.ObjectToNumber(m.Get(orderitemstable._status_idcol)));
                        break;
                    case 10:
                        state = 13;
                        if (statusId == orderitemstatuses.statusNew) {
                            state = 12;
                        }
                        break;
                    case 12:
                        state = 13;
                        mdlglobals.flagF = true;
                        break;
                    case 13:
                        state = 14;
                        status = "";
                        quantity = (float)(BA.ObjectToNumber(m.Get(orderitemstable._quantitycol)));
                        mealQuantity = (float)(BA.ObjectToNumber(m.Get(orderitemstable._mealquantitycol)));
                        packerId = BA.ObjectToLongNumber(m.Get(orderitemstable._packer_idcol));
                        mapPacker = new Map();
                        // mapC is keyed by the packer id as a string; with no entry the wrapper
                        // stays uninitialized and "Unknown packer" is kept.
                        mapPacker = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) mdlglobals.mapC.Get(BA.NumberToString(packerId)));
                        packer = "Unknown packer";
                        break;
                    case 14:
                        state = 17;
                        if (mapPacker.IsInitialized()) {
                            state = 16;
                        }
                        break;
                    case 16:
                        state = 17;
                        packer = BA.ObjectToString(mapPacker.GetDefault(userstable._dbfield_user, "Unknown packer"));
                        break;
                    case 17:
                        state = 18;
                        itemNote = BA.ObjectToString(m.Get(orderitemstable._itemnotecol));
                        break;
                    case 18:
                        state = 23;
                        // The server may send the literal text "null" for a missing note; it
                        // becomes an empty string, and any other value is decoded.
                        if (itemNote.equals("null")) {
                            state = 20;
                        }
                        else {
                            state = 22;
                        }
                        break;
                    case 20:
                        state = 23;
                        itemNote = "";
                        break;
                    case 22:
                        state = 23;
                        itemNote = mdlglobals.textHelper.decodeText(itemNote);
                        break;
                    case 23:
                        state = 24;
                        // The cleaned note is written back into the row map, replacing the raw
                        // value.
                        m.Put(orderitemstable._itemnotecol, itemNote);
                        urgent = (int)(BA.ObjectToNumber(m.Get(orderitemstable._urgentcol)));
                        requestedTime = BA.ObjectToLongNumber(m.Get(orderitemstable._requestedtimecol));
                        inProgressTime = BA.ObjectToLongNumber(m.Get(orderitemstable._inprogresstimecol));
                        cookedTime = BA.ObjectToLongNumber(m.Get(orderitemstable._cookedtimecol));
                        receivedTime = BA.ObjectToLongNumber(m.Get(orderitemstable._receivedtimecol));
                        // Category and order type default to 0 when the row lacks those columns.
                        categoryId = (int)(BA.ObjectToNumber(m.GetDefault(orderitemstable._category_idcol, 0)));
                        orderTypeId = (int)(BA.ObjectToNumber(m.GetDefault(orderitemstable._ordertype_idcol, 0)));
                        break;
                    case 24:
                        state = 31;
                        // Items are loaded only when itemsMap is empty, so a non-empty map is
                        // never reloaded here.
                        if (mdlglobals.itemsMap.getSize() == 0) {
                            state = 26;
                        }
                        break;
                    case 26:
                        // item data not loaded yet: load it before continuing
                        state = 27;
                        Common.WaitFor("complete", ba, this, b4xpages._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1(ba)._itemloader._loaditems());
                        state = 85;
                        return;
                    case 27:
                        state = 30;
                        // A failed item load is reported but does not stop the sub; rows then fall
                        // back to "unknown item", and the sub still ends with httpOk.
                        if (intResult < 0) {
                            state = 29;
                        }
                        break;
                    case 29:
                        state = 30;
                        msgError = "Failed to get all item data";
                        Common.LogImpl("636110424", msgError, Colors.Red);
                        Common.ToastMessageShow(BA.ObjectToCharSequence(msgError), true);
                        break;
                    case 30:
                        state = 31;
                        break;
                    case 31:
                        state = 32;
                        mi = new Map();
                        mi = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) mdlglobals.itemsMap.getEntry(BA.NumberToString(itemId)));
                        item = "";
                        orderType = "";
                        break;
                    case 32:
                        state = 43;
                        if (mi.IsInitialized()) {
                            state = 34;
                        }
                        else {
                            state = 42;
                        }
                        break;
                    case 34:
                        state = 35;
                        break;
                    case 35:
                        state = 40;
                        if (mdlglobals.englishMode) {
                            state = 37;
                        }
                        else {
                            state = 39;
                        }
                        break;
                    case 37:
                        state = 40;
                        item = BA.ObjectToString(mi.GetDefault(itemstable._nameencol, "Unknown item"));
                        // orderTypeId is 1-based: id 1 reads list entry 0. statusId indexes the
                        // key and label arrays directly.
                        orderType = BA.ObjectToString(ordertypes.typeNamesList.Get(orderTypeId - 1));
                        status = orderitemstatuses.statusKeys[statusId];
                        break;
                    case 39:
                        state = 40;
                        item = BA.ObjectToString(mi.GetDefault(itemstable._namelocalcol, "未知物品"));
                        orderType = BA.ObjectToString(ordertypes.typeValuesList.Get(orderTypeId - 1));
                        status = orderitemstatuses.statusLabels[statusId];
                        break;
                    case 40:
                        state = 43;
                        break;
                    // With no item entry, the order type is the numeric orderTypeOneCode in either
                    // language, and status keeps the empty string set at 154.
                    case 42:
                        state = 43;
                        item = "unknown item";
                        orderType = BA.NumberToString(ordertypes.orderTypeOneCode);
                        break;
                    case 43:
                        state = 44;
                        // Initialize clears the one shared builder for each row, so every Color
                        // must be matched by a Pop within the same row. Example: packer "Ann",
                        // order 42, type "Dine in" gives "(Ann, #42, Dine in)"; format "1.0"
                        // prints 42 with no decimals.
                        csbOverview.Initialize().Append(BA.ObjectToCharSequence("(")).Color(Colors.Magenta).Append(BA.ObjectToCharSequence(Common.SmartStringFormatter("", packer) + ", ")).Pop().Color(Colors.Black).Append(BA.ObjectToCharSequence("#" + Common.SmartStringFormatter("1.0", orderId) + ", ")).Pop().Color(Colors.Blue).Append(BA.ObjectToCharSequence("" + Common.SmartStringFormatter("", orderType))).Pop().Append(BA.ObjectToCharSequence(")"));
                        orderNote = BA.ObjectToString(m.Get(orderitemstable._ordernotecol));
                        break;
                    case 44:
                        state = 53;
                        // Notes shorter than maxNoteLength become empty; longer ones are decoded,
                        // and a decoded "null" also becomes empty.
                        if (orderNote.length() >= mdlglobals.textHelper.maxNoteLength) {
                            state = 46;
                        }
                        else {
                            state = 52;
                        }
                        break;
                    case 46:
                        state = 47;
                        orderNote = mdlglobals.textHelper.decodeText(orderNote);
                        break;
                    case 47:
                        state = 50;
                        if (orderNote.equals("null")) {
                            state = 49;
                        }
                        break;
                    case 49:
                        state = 50;
                        orderNote = "";
                        break;
                    case 50:
                        state = 53;
                        break;
                    case 52:
                        state = 53;
                        orderNote = "";
                        break;
                    case 53:
                        state = 54;
                        // Opened even when both notes are empty; the Pop at 355 closes it, so both
                        // must stay.
                        csbOverview.Color(Colors.Magenta);
                        break;
                    case 54:
                        state = 57;
                        if (orderNote.length() > 0) {
                            state = 56;
                        }
                        break;
                    case 56:
                        state = 57;
                        csbOverview.Append(BA.ObjectToCharSequence(orderNote));
                        break;
                    case 57:
                        state = 64;
                        if (itemNote.length() > 0) {
                            state = 59;
                        }
                        break;
                    case 59:
                        state = 60;
                        break;
                    case 60:
                        state = 63;
                        // The slash is written only when both notes exist, e.g. "no onion/extra
                        // hot"; one note alone has no slash.
                        if (orderNote.length() > 0) {
                            state = 62;
                        }
                        break;
                    case 62:
                        state = 63;
                        csbOverview.Append(BA.ObjectToCharSequence("/"));
                        break;
                    case 63:
                        state = 64;
                        csbOverview.Append(BA.ObjectToCharSequence(itemNote));
                        break;
                    case 64:
                        state = 65;
                        csbOverview.Pop().Append(BA.ObjectToCharSequence(" "));
                        break;
                    case 65:
                        state = 72;
                        // Meal items get a violet "[...]" prefix; the count is shown only above 1,
                        // e.g. mealQuantity 2 and short name "M1" give "[2 M1] ". Format "1.1"
                        // prints at most one decimal, so 2.5 shows as "2.5" and 2 as "2".
                        if (categoryId >= categories._firstmealcategory) {
                            state = 67;
                        }
                        break;
                    case 67:
                        state = 68;
                        csbOverview.Color(0xff8a2be2).Append(BA.ObjectToCharSequence("["));
                        break;
                    case 68:
                        state = 71;
                        if (mealQuantity > 1) {
                            state = 70;
                        }
                        break;
                    case 70:
                        state = 71;
                        csbOverview.Append(BA.ObjectToCharSequence(Common.SmartStringFormatter("1.1", mealQuantity) + " "));
                        break;
                    case 71:
                        state = 72;
                        mmi = new Map();
                        mmi = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
                                (java.util.Map) mdlglobals.itemsMap.getEntry(BA.NumberToString(mealId)));
                        // Looked up by mealId in the same itemsMap as the item itself.
                        shortName = BA.ObjectToString(mmi.Get(itemstable._shortnamecol));
                        csbOverview.Append(BA.ObjectToCharSequence(Common.SmartStringFormatter("", shortName) + "] ")).Pop();
                        break;
                    case 72:
                        state = 73;
                        csbOverview.Append(BA.ObjectToCharSequence("\n"));
                        // Total is per-meal quantity times meal count, e.g. 2 × 3 = 6. It is
                        // printed only when it is not exactly 1, so a single item shows just its
                        // name.
                        totalQuantity = quantity * mealQuantity;
                        Common.LogImpl("636110497", "totalQuantity=" + BA.NumberToString(totalQuantity), Colors.Blue);
                        break;
                    case 73:
                        state = 76;
                        if (totalQuantity != 1) {
                            state = 75;
                        }
                        break;
                    case 75:
                        state = 76;
                        csbOverview.Color(Colors.Magenta).Append(BA.ObjectToCharSequence(Common.SmartStringFormatter("1.1", totalQuantity) + " ")).Pop();
                        break;
                    case 76:
                        state = 77;
                        csbOverview.Color(Colors.Blue).Append(BA.ObjectToCharSequence(item)).Pop().Append(BA.ObjectToCharSequence("\n"));
                        // The same row text goes to alertTimer and to column 0; the builder is
                        // reset only at the next row's Initialize, after both have been taken.
                        parent.alertTimer.Add(csbOverview.getObject());
                        cols[0] = (Object) (csbOverview.getObject());
                        cols[1] = (Object) (orderItemId);
                        cols[2] = (Object) (orderId);
                        cols[3] = (Object) (itemId);
                        cols[4] = (Object) (statusId);
                        cols[5] = (Object) (status);
                        cols[6] = (Object) (quantity);
                        cols[7] = (Object) (itemNote);
                        cols[8] = (Object) (urgent);
                        // Sets the app-wide time format used by DateTime.Time at 426.
                        DateTime.setTimeFormat("HH:mm:ss");
                        strRequestedTime = "";
                        break;
                    case 77:
                        state = 80;
                        // A requested time of 0 or less leaves the column empty.
                        if (requestedTime > 0) {
                            state = 79;
                        }
                        break;
                    case 79:
                        // server times are in seconds
                        state = 80;
                        strRequestedTime = Common.DateTime.Time(requestedTime * 1000);
                        break;
                    case 80:
                        state = 84;
                        cols[9] = (Object) (strRequestedTime);
                        // Elapsed times are differences in seconds from the request, e.g.
                        // requested 1000 and started 1090 give 90; the long difference is narrowed
                        // to int.
                        intLapsedSeconds = (int)(inProgressTime - requestedTime);
                        cols[10] = (Object) (timehelper.timeHelperModule(ba, intLapsedSeconds));
                        intLapsedSeconds = (int)(cookedTime - requestedTime);
                        cols[11] = (Object) (timehelper.timeHelperModule(ba, intLapsedSeconds));
                        intLapsedSeconds = (int)(receivedTime - requestedTime);
                        cols[12] = (Object) (timehelper.timeHelperModule(ba, intLapsedSeconds));
                        cols[13] = (Object) (categoryId);
                        cols[14] = (Object) (orderNote);
                        cols[15] = (Object) (orderTypeId);
                        cols[16] = (Object) (mealQuantity);
                        lstB4xTableData.Add(cols);
                        break;
                    case 81:
                        state = -1;
                        // The table is filled only once, after every row is built; 86 then runs
                        // with the result of setdata.
                        Common.WaitFor("complete", ba, this, parent._b4xtable1._setdata(lstB4xTableData));
                        state = 86;
                        return;
                    case 82:
                        state = 1;
                        intResult = (int) result[0];
                        Common.LogImpl("636110351", "intResult=" + BA.NumberToString(intResult), 0);
                        break;
                    case 83:
                        state = 81;
                        if (index < groupLen) {
                            state = 9;
                            m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group.Get(index));
                        }
                        break;
                    case 84:
                        state = 83;
                        index++;
                        break;
                    case 85:
                        state = 27;
                        intResult = (int) result[0];
                        break;
                    case 86:
                        state = -1;
                        unused = (boolean) result[0];
                        // Set only after the table has its data; the early return at 109 leaves it
                        // unchanged.
                        parent._populated = true;
                        Common.ReturnFromResumableSub(this, httpjobresultcodes.httpOk);
                        return;
                }
            }
        }
    }

    public Common __c = null;
    public Common.ResumableSubWrapper _httpjobresult = null;
    public b4xtable _b4xtable1 = null;
    public boolean _populated = false;
    public List alertTimer = null;
    public categories categoriesModule = null;
    public httpjobresultcodes resultCodes = null;
    public itemstable itemsTable = null;
    public mdlglobals globals = null;
    public orderitemstable orderItemsTable = null;
    public orderitemstatuses orderItemStatuses = null;
    public ordertypes orderTypes = null;
    public timehelper timeHelper = null;
    public userstable usersTable = null;
    public b4xpages pages = null;

}
