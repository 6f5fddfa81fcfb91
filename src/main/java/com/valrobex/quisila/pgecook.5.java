package com.valrobex.quisila;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

public class pgecook extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
public Common.ResumableSubWrapper _frmrefresh_resume = null;
public httpjobresultcodes _resultcodes = null;
public mdlglobals _globals = null;

/**
 * Posts an "inProgress" action for one order item to cook.php and finishes with the integer result
 * code from the job's "complete" event.
 */
public static class ResumableSub_markInProgress extends BA.ResumableSub {
	String _action = "";
clshttpjobhelper _httpjobhelper = null;
Map _mapdata = null;
int _intresult = 0;
pgecook parent;
long _orderitem_id;

public ResumableSub_markInProgress(pgecook parent,long _orderitem_id) {
this.parent = parent;
this._orderitem_id = _orderitem_id;
}

@Override
    public void resume(BA ba, Object[] result) throws Exception{

    // State 0 sends the request, state 1 handles the resumed result, and -1 means finished.
    while (true) {
        int state = this.state;
        if (state == -1) {
            break;
        }
        if (state != 0) {
            if (state != 1) {
                continue;
            }
            // Resumed after the "complete" event of the posted job
            this.state = -1;
            // The first argument of the "complete" event is read as the result code; a value that
            // is not an Integer throws ClassCastException here.
            _intresult = (Integer) result[0];
            parent.__c.LogImpl("636306953","intResult="+BA.NumberToString(_intresult),0);
            parent.__c.ReturnFromResumableSub(this,_intresult);
            return;
        }
        this.state = -1;
        _action = "inProgress";
        _httpjobhelper = new clshttpjobhelper();
        _httpjobhelper._initialize(ba);
        _mapdata = new Map();
        parent._frmrefresh_resume = new Common.ResumableSubWrapper();
        // cook_id is read from mdlglobals._user_id when the request is built, not when the sub is
        // created.
        _mapdata = parent.__c.createMap(new Object[] {"action",_action,"orderItem_id",_orderitem_id,"cook_id",mdlglobals._user_id});
        parent._frmrefresh_resume = _httpjobhelper._postjob("cook.php",_mapdata);
        parent.__c.WaitFor("complete", ba, this, parent._frmrefresh_resume);
        // State is set to 1 after WaitFor so the next resume call reads the result instead of
        // posting again.
        this.state = 1;
        return;
    }
    parent.__c.ReturnFromResumableSub(this,null);
}
}

/**
 * Same flow as markInProgress; only the action sent is "cooked".
 */
public static class ResumableSub_markCooked extends BA.ResumableSub {
String _action = "";
clshttpjobhelper _httpjobhelper = null;
Map _mapdata = null;
int _intresult = 0;
pgecook parent;
	long _orderitem_id;

public ResumableSub_markCooked(pgecook parent,long _orderitem_id) {
this.parent = parent;
this._orderitem_id = _orderitem_id;
}

@Override
    public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        int state = this.state;
        if (state == -1) {
            break;
        }
        if (state != 0) {
            if (state != 1) {
                continue;
            }
            // Resumed after the "complete" event of the posted job
            this.state = -1;
            _intresult = (Integer) result[0];
            parent.__c.LogImpl("636372489","intResult="+BA.NumberToString(_intresult),0);
            parent.__c.ReturnFromResumableSub(this,_intresult);
            return;
        }
        this.state = -1;
        _action = "cooked";
        _httpjobhelper = new clshttpjobhelper();
        _httpjobhelper._initialize(ba);
        _mapdata = new Map();
        parent._frmrefresh_resume = new Common.ResumableSubWrapper();
        _mapdata = parent.__c.createMap(new Object[] {"action",_action,"orderItem_id",_orderitem_id,"cook_id",mdlglobals._user_id});
        parent._frmrefresh_resume = _httpjobhelper._postjob("cook.php",_mapdata);
        parent.__c.WaitFor("complete", ba, this, parent._frmrefresh_resume);
        this.state = 1;
        return;
    }
    parent.__c.ReturnFromResumableSub(this,null);
}
}

/**
 * Requests the count for the current biz_id and post_ids, and returns the result code, or _error
 * on a failed job or an exception.
 */
public static class ResumableSub_GetRequestedCount extends BA.ResumableSub {
String _action = "";
Map _mapdata = null;
clshttpjobhelper _httpjobhelper = null;
int _intresult = 0;
pgecook parent;

public ResumableSub_GetRequestedCount(pgecook parent) {
this.parent = parent;
}

@Override
    public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            while (true) {
                switch (state) {
                    case -1:
parent.__c.ReturnFromResumableSub(this,null);
return;

case 0:
this.state = 1;
continue;

case 1:
//try
this.state = 10;
// While catchState is 9, an exception in any state jumps to case 9, which logs it and returns
// _error.
this.catchState = 9;
this.state = 3;
continue;

case 3:
this.state = 4;
this.catchState = 9;
_action = "getRequestedCount";
_mapdata = new Map();
_mapdata = parent.__c.createMap(new Object[] {"action",_action,"biz_id",mdlglobals._biz_id,"post_ids",mdlglobals._post_ids});
_httpjobhelper = new clshttpjobhelper();
_httpjobhelper._initialize(ba);
parent._frmrefresh_resume = _httpjobhelper._postjob("cook.php",_mapdata);
parent.__c.WaitFor("complete", ba, this, parent._frmrefresh_resume);
this.state = 11;
return;

case 4:
//if
this.state = 7;
// Any code below _success counts as failure: a toast is shown and the caller gets _error, not the
// raw code.
if (_intresult < httpjobresultcodes._success) {
this.state = 6;
}
continue;

case 6:
this.state = 7;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Unable to get data. Check internet connection"),true);
parent.__c.ReturnFromResumableSub(this,httpjobresultcodes._error);
return;

case 7:
this.state = 10;
parent.__c.ReturnFromResumableSub(this,_intresult);
return;

case 9:
//catch
this.state = 10;
this.catchState = 0;
parent.__c.LogImpl("636634641",BA.ObjectToString(parent.__c.LastException(ba)),0);
parent.__c.ReturnFromResumableSub(this,httpjobresultcodes._error);
return;

case 10:
this.state = -1;
this.catchState = 0;
continue;

case 11:
// Resumed after the "complete" event of the posted job
this.state = 4;
_intresult = (Integer) result[0];
parent.__c.LogImpl("636634633","intResult="+BA.NumberToString(_intresult),0);
continue;

default:
continue;
                }
            }
        } catch (Exception e) {
            // catchState 0 means no try block is active, so the exception goes to the caller.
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
 * The constructor only stores the parent and the clicked column id and row id.
 */
public static class ResumableSub_B4XTable1_CellClicked extends BA.ResumableSub {
Map _rowdata = null;
long _orderitem_id = 0L;
Map _mi = null;
String _selecteditem2 = "";
int _selectedpost_ids = 0;
String _shortname = "";
int _category_id = 0;
String _category = "";
int _status_id = 0;
int _order_id = 0;
float _quantity = 0f;
String _ordernote = "";
Map _maporder = null;
String _note = "";
String _item = "";
int _intresult = 0;
pgecook parent;
String _columnid;
long _rowid;

public ResumableSub_B4XTable1_CellClicked(pgecook parent,String _columnid,long _rowid) {
this.parent = parent;
this._columnid = _columnid;
this._rowid = _rowid;
}
}
}
