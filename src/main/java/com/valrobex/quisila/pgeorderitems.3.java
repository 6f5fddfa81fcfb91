package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

public class pgeorderitems extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    public Common __c = null;
    public CSBuilder styledText = null;
	public Common.ResumableSubWrapper resultWrapper = null;
	public customlistview _clv1 = null;
	public httpjobresultcodes httpResultCodes = null;
	public itemstable categoriesModule = null;
	public mdlglobals globalsModule = null;
	public orderitemstable orderItemsTable = null;
	public b4xpages pages = null;

/**
 * Resumable sub that fetches one order's items and fills the list with one row per item. It
 * returns the request's result code if that code is below Cancelled, and Ok otherwise.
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
_mapdata = parent.__c.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("order_id"),(Object)(_order_id)});
parent.resultWrapper = new Common.ResumableSubWrapper();
parent.resultWrapper = _httpjobhelper.submitRequest("orderItem.php",_mapdata);
// wait for the request to complete
parent.__c.WaitFor("complete", ba, this, parent.resultWrapper);
state = 23;
return;

case 23:
state = 1;
_intresult = (Integer) result[0];
parent.__c.LogImpl("611337737","intResult="+BA.NumberToString(_intresult),0);
continue;

case 1:
state = 6;
if (_intresult==httpjobresultcodes.None) { 
state = 3;
continue;
}
// Only codes below Cancelled stop the sub. None and every other code carry on to rebuild the list.
if (_intresult<httpjobresultcodes.Cancelled) { 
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
// The list is cleared only once the request has not failed, so an early return leaves the old rows
// on screen.
parent._clv1._clear();
_lstdata = new List();
_lstdata = _httpjobhelper.ResultList;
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
// The item count is read once here, so the loop bound is fixed before any waits inside the loop.
orderItemCount = orderItemsIter.getSize();
state = 24;
continue;

case 9:
state = 10;
_item_id = (int)(BA.ObjectToNumber(_morderitem.Get(itemstable._item_id)));
continue;

case 10:
state = 17;
// The loader is awaited only when the cache reports zero pending entries. Otherwise the cache is
// read straight away.
if (mdlglobals.itemCache.getPendingCount()==0) { 
state = 12;
}
continue;

case 12:
// item data not loaded yet: wait for it
state = 13;
parent.__c.WaitFor("complete", ba, this, b4xpages._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1(ba).itemLoader.loadItems());
state = 26;
return;

case 26:
state = 13;
_intresult = (Integer) result[0];
continue;

case 13:
state = 16;
// A negative loader result is logged and shown, but the item is still read from the cache and
// added.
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
_mitem = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mdlglobals.itemCache.getMapById(BA.NumberToString(_item_id)))));
_item = BA.ObjectToString(_mitem.Get(itemstable.itemTextKey));
_meal_id = (int)(BA.ObjectToNumber(_morderitem.Get(itemstable._meal_id)));
continue;

case 18:
state = 21;
if (_meal_id>0) { 
state = 20;
}
continue;

case 20:
state = 21;
_mapmeal = (Map)(AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mdlglobals.itemCache.getMapById(BA.NumberToString(_meal_id)))));
_shortname = BA.ObjectToString(_mapmeal.GetDefault(itemstable.itemGroupKey,(Object)("")));
continue;

case 21:
state = 25;
_category_id = (int)(BA.ObjectToNumber(_mitem.Get(itemstable._category_id)));
// A missing quantity or meal quantity counts as 1.
_qty = (float)(BA.ObjectToNumber(_morderitem.GetDefault(orderitemstable.qtyKey,(Object)(1))));
_mealqty = (float)(BA.ObjectToNumber(_morderitem.GetDefault(orderitemstable.mealQtyKey,(Object)(1))));
// The shared builder is reset before every row is built.
parent.styledText.Initialize();
// The meal quantity is truncated to an int, so 2.7 is shown as 2. The row's value is the raw
// order-item map.
parent._clv1._addtextitem(parent.buildItemText(_shortname,(int) (_mealqty),_qty,_item).getObject(),(Object)(_morderitem.getObject()));
continue;

case 22:
state = -1;
parent.__c.ReturnFromResumableSub(this,httpjobresultcodes.Ok);
return;

case 24:
state = 22;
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
}
