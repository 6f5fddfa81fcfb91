package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class pgeorderitems extends B4AClass.ImplB4AClass implements BA.SubDelegator {

/**
 * Posts one order item to orderItem.php and hands the integer result code back to the caller on
 * every path, including cancelled and failed ones.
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
// biz_id and packer_id are read from mdlglobals when the call is made, so they reflect whoever is
// signed in at that moment.
_mapdata = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("biz_id"),(Object)(com.valrobex.quisila.mdlglobals._biz_id),(Object)("packer_id"),(Object)(com.valrobex.quisila.mdlglobals._user_id),(Object)("order_id"),(Object)(_orderid),(Object)("item_id"),(Object)(_itemid),(Object)("quantity"),(Object)(_qty),(Object)("category_id"),(Object)(_categoryid)});
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
// The wrapper is held on the page, not on this sub, so a later add call replaces it. WaitFor keeps
// the wrapper it was given.
parent._resultwrapper = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
parent._resultwrapper = _httpjobhelper._postjob("orderItem.php",_mapdata);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._resultwrapper));
this.state = 7;
return;
case 7:
this.state = 1;
// The cast requires the posted job to complete with an Integer. A null result here throws instead
// of returning a code.
_intresult = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("611468811","intResult="+BA.NumberToString(_intresult),0);
 if (true) break;

case 1:
this.state = 6;
// Cancelled is tested first so a cancelled job returns quietly, without the toast shown for other
// results below httpOk.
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

// Reached only when the result is not cancelled and is at least httpOk.
case 6:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _intresult);
return;

            }
        }
    }
}
/**
 * Same flow as addOrderItem, but sends action insertMeal with meal_id and mealQuantity in place of
 * item_id, quantity and category_id.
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
_mapdata = anywheresoftware.b4a.keywords.Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("biz_id"),(Object)(com.valrobex.quisila.mdlglobals._biz_id),(Object)("packer_id"),(Object)(com.valrobex.quisila.mdlglobals._user_id),(Object)("order_id"),(Object)(_orderid),(Object)("meal_id"),(Object)(_mealid),(Object)("mealQuantity"),(Object)(_mealquantity)});
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
parent._resultwrapper = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
parent._resultwrapper = _httpjobhelper._postjob("orderItem.php",_mapdata);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, (Object)(parent._resultwrapper));
this.state = 7;
return;
case 7:
this.state = 1;
_intresult = (Integer) result[0];
anywheresoftware.b4a.keywords.Common.LogImpl("611534345","intResult="+BA.NumberToString(_intresult),0);
 if (true) break;

case 1:
this.state = 6;
// Cancelled is tested first so a cancelled job returns without the failure toast.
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

// Reached only for a result that is not cancelled and is at least httpOk.
case 6:
this.state = -1;
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, _intresult);
return;

            }
        }
    }
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _resultwrapper = null;
public com.valrobex.quisila.httpjobresultcodes _httpjobresultcodes = null;
public com.valrobex.quisila.mdlglobals _mdlglobals = null;
}
