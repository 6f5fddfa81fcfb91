package com.valrobex.quisila;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class pgepacker extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    public Common __c = null;
    /**
     * Every request sub shares this field. Each one overwrites it with its own request's wrapper
     * just before waiting on it.
     */
    public Common.ResumableSubWrapper resumableSubWrapper = null;
    public clsbiz biz = null;
    public httpjobresultcodes resultCodes = null;
    public mdlglobals globals = null;

/**
 * markUrgent posts action "urgent" for one order item to packer.php and resolves with the helper's
 * integer result. The page is refreshed only when that result is positive: 1 refreshes, while 0 or
 * -1 does not.
 */
public static class ResumableSub_markUrgent extends BA.ResumableSub {
    public ResumableSub_markUrgent(com.valrobex.quisila.pgepacker parent,long _orderitem_id) {
        this.parent = parent;
        this._orderitem_id = _orderitem_id;
    }
    com.valrobex.quisila.pgepacker parent;
    long _orderitem_id;
    String _action = "";
    com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
    anywheresoftware.b4a.objects.collections.Map _mapdata = null;
    int _intresult = 0;

    @Override
    public void resume(final anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            // Reaching -1 again ends the sub with null.
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
_action = "urgent";
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
parent.resumableSubWrapper = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("orderItem_id"),(Object)(_orderitem_id)});
parent.resumableSubWrapper = _httpjobhelper._sendrequest("packer.php",_mapdata);
// WaitFor stores this sub and returns. resume is called again with the helper's "complete" value
// in result[0] and continues at the state set on the next line.
parent.__c.WaitFor("complete", ba, this, (Object)(parent.resumableSubWrapper));
this.state = 5;
return;
case 5:
this.state = 1;
// This sub has no handler, so a non-Integer result throws straight to the caller.
_intresult = (Integer) result[0];
parent.__c.LogImpl("65111817","intResult="+BA.NumberToString(_intresult),0);
break;

case 1:
this.state = 4;
if (_intresult>0) {
this.state = 3;
}
break;

case 3:
this.state = 4;
parent._refreshdata();
break;

case 4:
this.state = -1;
parent.__c.ReturnFromResumableSub(this,_intresult);
return;

            }
        }
    }
}
/**
 * markReceived sends the same request with action "received" but never refreshes. The caller gets
 * the raw result and must act on it.
 */
public static class ResumableSub_markReceived extends BA.ResumableSub {
    public ResumableSub_markReceived(com.valrobex.quisila.pgepacker parent,long _orderitem_id) {
        this.parent = parent;
        this._orderitem_id = _orderitem_id;
    }
    com.valrobex.quisila.pgepacker parent;
    long _orderitem_id;
    String _action = "";
    com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
    anywheresoftware.b4a.objects.collections.Map _mapdata = null;
    int _intresult = 0;

    @Override
    public void resume(final anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
_action = "received";
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
parent.resumableSubWrapper = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("orderItem_id"),(Object)(_orderitem_id)});
parent.resumableSubWrapper = _httpjobhelper._sendrequest("packer.php",_mapdata);
parent.__c.WaitFor("complete", ba, this, (Object)(parent.resumableSubWrapper));
this.state = 1;
return;
case 1:
this.state = -1;
_intresult = (Integer) result[0];
parent.__c.LogImpl("65177353","intResult="+BA.NumberToString(_intresult),0);
parent.__c.ReturnFromResumableSub(this,_intresult);
return;

            }
        }
    }
}
/**
 * deleteOrder sends its id under the key "order_id", while the item actions use "orderItem_id".
 */
public static class ResumableSub_deleteOrder extends BA.ResumableSub {
    public ResumableSub_deleteOrder(com.valrobex.quisila.pgepacker parent,long _order_id) {
        this.parent = parent;
        this._order_id = _order_id;
    }
    com.valrobex.quisila.pgepacker parent;
    long _order_id;
    String _action = "";
    com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
    anywheresoftware.b4a.objects.collections.Map _mapdata = null;
    int _intresult = 0;

    @Override
    public void resume(final anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
_action = "deleteOrder";
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
parent.resumableSubWrapper = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("order_id"),(Object)(_order_id)});
parent.resumableSubWrapper = _httpjobhelper._sendrequest("packer.php",_mapdata);
parent.__c.WaitFor("complete", ba, this, (Object)(parent.resumableSubWrapper));
this.state = 1;
return;
case 1:
this.state = -1;
_intresult = (Integer) result[0];
parent.__c.LogImpl("65308425","intResult="+BA.NumberToString(_intresult),0);
parent.__c.ReturnFromResumableSub(this,_intresult);
return;

            }
        }
    }
}
public static class ResumableSub_deleteOrderItem extends BA.ResumableSub {
    public ResumableSub_deleteOrderItem(com.valrobex.quisila.pgepacker parent,long _orderitem_id) {
        this.parent = parent;
        this._orderitem_id = _orderitem_id;
    }
    com.valrobex.quisila.pgepacker parent;
    long _orderitem_id;
    String _action = "";
    com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
    anywheresoftware.b4a.objects.collections.Map _mapdata = null;
    int _intresult = 0;

    @Override
    public void resume(final anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = -1;
_action = "deleteOrderItem";
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
parent.resumableSubWrapper = new anywheresoftware.b4a.keywords.Common.ResumableSubWrapper();
_mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("orderItem_id"),(Object)(_orderitem_id)});
parent.resumableSubWrapper = _httpjobhelper._sendrequest("packer.php",_mapdata);
parent.__c.WaitFor("complete", ba, this, (Object)(parent.resumableSubWrapper));
this.state = 1;
return;
case 1:
this.state = -1;
_intresult = (Integer) result[0];
parent.__c.LogImpl("65242889","intResult="+BA.NumberToString(_intresult),0);
parent.__c.ReturnFromResumableSub(this,_intresult);
return;

            }
        }
    }
}
/**
 * GetCookedCount returns the server's code when it is at least min_success. It returns
 * load_data_error for a lower code or for any exception.
 */
public static class ResumableSub_GetCookedCount extends BA.ResumableSub {
    public ResumableSub_GetCookedCount(com.valrobex.quisila.pgepacker parent) {
        this.parent = parent;
    }
    com.valrobex.quisila.pgepacker parent;
    String _action = "";
    anywheresoftware.b4a.objects.collections.Map _mapdata = null;
    com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
    int _intresult = 0;

    @Override
    public void resume(final anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {

        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
break;

case 1:
// errors from here on are handled in state 9
this.state = 10;
this.catchState = 9;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 9;
_action = "getCookedCount";
_mapdata = new anywheresoftware.b4a.objects.collections.Map();
// The request is scoped by globals._biz_id, with globals._user_id sent as packer_id, so both must
// be set before this runs.
_mapdata = parent.__c.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("biz_id"),(Object)(parent.globals._biz_id),(Object)("packer_id"),(Object)(parent.globals._user_id)});
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
parent.resumableSubWrapper = _httpjobhelper._sendrequest("packer.php",_mapdata);
parent.__c.WaitFor("complete", ba, this, (Object)(parent.resumableSubWrapper));
this.state = 11;
return;
case 11:
this.state = 4;
// This cast runs inside the try, so a non-Integer result lands in state 9 and returns
// load_data_error.
_intresult = (Integer) result[0];
parent.__c.LogImpl("65767177","intResult="+BA.NumberToString(_intresult),0);
break;

case 4:
this.state = 7;
// Any code below min_success counts as failure. The caller then gets load_data_error, not the raw
// code.
if (_intresult<parent.resultCodes._min_success) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Unable to get data. Check internet connection"),parent.__c.True);
parent.__c.ReturnFromResumableSub(this,parent.resultCodes._load_data_error);
return;

case 7:
this.state = 10;
parent.__c.ReturnFromResumableSub(this,_intresult);
return;

case 9:
this.state = 10;
// catchState is cleared before returning, so an exception raised after this point is rethrown
// rather than re-entering this handler.
this.catchState = 0;
parent.__c.LogImpl("65767185",BA.ObjectToString(parent.__c.LastException(ba)),parent.__c.Colors.Magenta);
parent.__c.ReturnFromResumableSub(this,parent.resultCodes._load_data_error);
return;

case 10:
this.state = -1;
this.catchState = 0;
break;

                    }
                } 
                catch (Exception e) {
			// A catchState of 0 means no handler is active, so the exception goes to the caller.
			// Otherwise execution jumps to the handler state, and the exception is kept for
			// LastException.
			if (this.catchState == 0) {
				throw e;
			}
			this.state = this.catchState;
			ba.setLastException(e);
		}
        }
        
    }
}
/**
 * CheckSubscriptionState reads the biz info and only logs a non-success result. Nothing is shown
 * to the user, and no value is returned.
 */
public static class ResumableSub_CheckSubscriptionState extends BA.ResumableSub {
    public ResumableSub_CheckSubscriptionState(com.valrobex.quisila.pgepacker parent) {
        this.parent = parent;
    }
    com.valrobex.quisila.pgepacker parent;
    int _intresult = 0;

    @Override
    public void resume(final anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
parent.__c.WaitFor("complete", ba, this, (Object)(parent.biz._readbizinfo()));
this.state = 5;
return;
case 5:
this.state = 1;
_intresult = (Integer) result[0];
break;

case 1:
this.state = 4;
// Only exactly resultCodes._success passes here. Any other code is logged, even one at or above
// min_success.
if (_intresult!=parent.resultCodes._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
parent.__c.LogImpl("65636108","failed to read biz info.  Check internet connection",parent.__c.Colors.Red);
break;

case 4:
this.state = -1;
break;

            }
        }
    }
}
/**
 * These fields hold the sub's locals so that they survive the waits between resume calls.
 */
public static class ResumableSub_B4XTable1_CellClicked extends BA.ResumableSub {
    public ResumableSub_B4XTable1_CellClicked(com.valrobex.quisila.pgepacker parent,String _columnid,long _rowid) {
        this.parent = parent;
        this._columnid = _columnid;
        this._rowid = _rowid;
    }
    com.valrobex.quisila.pgepacker parent;
    String _columnid;
    long _rowid;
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
    anywheresoftware.b4a.objects.collections.Map _rowdata = null;
    long _orderitem_id = 0L;
    anywheresoftware.b4a.objects.collections.Map _mi = null;
    String _shortname = "";
    int _category_id = 0;
    String _category = "";
    int _status_id = 0;
    int _order_id = 0;
    float _quantity = 0f;
    int _urgent = 0;
    String _ordernote = "";
    anywheresoftware.b4a.objects.collections.Map _maporder = null;
    String _note = "";
    int _intresult = 0;
    float _flt = 0f;
    String _newnote = "";
    anywheresoftware.b4a.objects.collections.Map _m = null;
    int _oicount = 0;
}
}
