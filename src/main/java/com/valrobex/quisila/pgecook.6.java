/*
 * Handles a tap on a row of the cook's order-item table. The tap runs as a B4A resumable sub: the
 * nested class keeps the row's values in fields along with a state number, and resume loops
 * through a switch. It returns at each WaitFor and comes back in at the matching case once the
 * awaited sub completes. The row's status picks the flow: a new item is confirmed and passed to
 * _markinprogress, a ready item is confirmed and passed to _markcooked, and any other status ends
 * with no action. Both flows share the page's _d dialog, _cs builder and _waitresult, then either
 * call _reloaddata or show a toast.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

//Sub Class Globals
@SuppressWarnings("ALL")
public class pgecook extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public B4XViewWrapper.XUI _xui = null;
	public CSBuilder _cs = null;
	/**
	 * Holds whichever sub is being awaited at the moment; the cell-click flow overwrites it before
	 * each WaitFor, so it only ever refers to the latest dialog or update call.
	 */
	public Common.ResumableSubWrapper _waitresult = null;
	public b4xdialog _d = null;
	public b4xlisttemplate _listtemplate = null;
	public b4xtable _b4xtable1 = null;
	public b4xtableselections _rowselections = null;
	public List _rowlist = null;
	/**
	 * Set from the clicked row on each tap and read by the item lookups that follow, so it always
	 * reflects the most recent tap.
	 */
	public int _selecteditem_id = 0;
	public String _itemname_alt = "";
	/**
	 * Passed as the positive and negative button texts each time _d._show asks for confirmation.
	 */
	public String _yestext = "";
	public String _notext = "";
	public cookposts _cp = null;
	public itemstable _it = null;
	public lightthemedialog _lightthemedialog = null;
	public mdlglobals _m = null;
	public orderitemstable _oi = null;
	public orderitemstatuses _oistats = null;
	public b4xpages _pages = null;

/**
 * Carries one cell click across its waits. The constructor stores the page, the column id and the
 * row id, and every later value lives in a field so that it survives each return from resume.
 */
public static class ResumableSub_B4XTable1_CellClicked extends BA.ResumableSub {

public ResumableSub_B4XTable1_CellClicked(com.valrobex.quisila.pgecook parent,String _columnid,long _rowid) {
this.parent = parent;
this._columnid = _columnid;
this._rowid = _rowid;
}
com.valrobex.quisila.pgecook parent;
String _columnid;
long _rowid;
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

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into this loop. A bare return either pauses
    // the sub until WaitFor calls resume again, or ends it when nothing is being awaited.
    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
                // The row list is rebuilt empty on every tap, and the tapped cell is then recorded
                // in the table's selections.
                parent._rowlist = new List();
                parent._rowlist.Initialize();
                parent._rowselections._addselection(_columnid,_rowid);
                _rowdata = new Map();
                // A fresh Map is created first and then replaced by the row that _getrow returns
                // for this row id.
                _rowdata = parent._b4xtable1._getrow(_rowid);
                // The item id is narrowed to int for the lookups below, while the order item id
                // stays a long for _markinprogress and _markcooked.
                parent._selecteditem_id = (int)(BA.ObjectToNumber(_rowdata.Get((Object)(parent._it._item_id))));
                _orderitem_id = BA.ObjectToLongNumber(_rowdata.Get((Object)(parent._oi._orderitem_idcol)));
                _mi = new Map();
                // the selected item's own fields, looked up by its id
                _mi = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(parent._m._items.GetMapByIdAlt(BA.NumberToString(parent._selecteditem_id))));
                parent._itemname_alt = BA.ObjectToString(_mi.GetDefault((Object)(parent._it._item_name_alt),(Object)("")));
                _selecteditem2 = BA.ObjectToString(_mi.GetDefault((Object)(parent._it._item_name),(Object)("")));
                // An item with no post ids entry reads as 0, so neither post check below can match
                // it.
                _selectedpost_ids = (int)(BA.ObjectToNumber(_mi.GetDefault((Object)(parent._it._post_ids),(Object)(0))));
                _shortname = parent._pages._mainpage(ba)._itemsdata.GetShortName(parent._selecteditem_id);
                _category_id = parent._pages._mainpage(ba)._itemsdata._getcategory_id(parent._selecteditem_id);
                _category = parent._pages._mainpage(ba)._itemsdata.GetCategory(parent._selecteditem_id);
                // A missing status reads as 0 and is matched against the status values in case 5
                // like any other status.
                _status_id = (int)(BA.ObjectToNumber(_rowdata.GetDefault((Object)(parent._oi._status_idcol),(Object)(0))));
                _order_id = (int)(BA.ObjectToNumber(_rowdata.GetDefault((Object)(parent._oi._order_idcol),(Object)(0))));
                _quantity = (float)(BA.ObjectToNumber(_rowdata.GetDefault((Object)(parent._oi._quantitycol),(Object)(0))));
                _ordernote = "";
                if (true) break;

            case 1:
                // take the order's note when the order is known
                this.state = 4;
                // Orders are keyed by the order id as a string, so the int id is converted before
                // the lookup; with no matching order the note stays empty.
                if (parent._m._orders.ContainsKey((Object)(BA.NumberToString(_order_id)))) { 
                    this.state = 3;
                }if (true) break;

            case 3:
                this.state = 4;
                _maporder = new Map();
                _maporder = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(parent._m._orders.Get((Object)(BA.NumberToString(_order_id)))));
                _ordernote = BA.ObjectToString(_maporder.GetDefault((Object)("note"),(Object)("")));
                if (true) break;

            case 4:
                this.state = 5;
                _note = BA.ObjectToString(_rowdata.GetDefault((Object)(parent._oi._note),(Object)("")));
                parent._listtemplate = new b4xlisttemplate();
                parent._listtemplate._initialize(ba);
                // The list template is created fresh and shown before the status decides anything,
                // so it appears on every tap, including for statuses that then do nothing.
                parent._lightthemedialog.Show(ba,parent._listtemplate);
                if (true) break;

            case 5:
                this.state = 52;
                // switchObjectToInt gives the position of the first value equal to the status, or
                // -1. A status equal to _statusready gives 1 and leads to state 27; served and
                // cancelled give 2 and 3, which go straight to the end, and -1 takes the default
                // branch, which ends the same way.
                switch (BA.switchObjectToInt(_status_id,parent._oistats._statusnew,parent._oistats._statusready,parent._oistats._statusserved,parent._oistats._statuscancelled)) {
                    case 0: {
                        this.state = 7;
                        break;
                    }
                    case 1: {
                        this.state = 27;
                        break;
                    }
                    case 2: {
                        this.state = 47;
                        break;
                    }
                    case 3: {
                        this.state = 49;
                        break;
                    }
                    default: {
                    this.state = 51;
                    break;
                }
                }
                if (true) break;

            case 7:
                this.state = 8;
                if (true) break;

            case 8:
                // items for both the deep fryer and the wok need this post's deep fryer
                this.state = 15;
                if (parent.__c.Bit.And(parent._cp._post_id_deepfryer+parent._cp._post_id_wok,_selectedpost_ids)==3) { 
                    this.state = 10;
                }if (true) break;

            case 10:
                this.state = 11;
                if (true) break;

            case 11:
                this.state = 14;
                // Ends the sub before any dialog opens when this post's own post ids lack the deep
                // fryer bit; items that fail the test in case 8 skip this check and go on to the
                // prompt.
                if (parent.__c.Bit.And(parent._m._post_ids,parent._cp._post_id_deepfryer)!=parent._cp._post_id_deepfryer) { 
                    this.state = 13;
                }if (true) break;

            case 13:
                this.state = 14;
                return;

            case 14:
                this.state = 15;
                ;
                if (true) break;

            case 15:
                this.state = 16;
                // The dialog title uses the alternate name in English mode and the main item name
                // otherwise.
                _item = BA.ObjectToString((parent._m._isenglish ? (Object)(parent._itemname_alt) : (Object)(_selecteditem2)));
                parent._d._title = _item;
                // The prompt is assembled from styled pieces: a blue lead-in, the item name in
                // magenta, then a plain question mark. Pop closes the magenta span and PopAll
                // closes the rest.
                parent._cs.Initialize().Color(parent.__c.Colors.Blue).Append(BA.ObjectToCharSequence(((parent._m._isenglish) ? ("Start working on ") : ("开始制作 ")))).Color(parent.__c.Colors.Magenta).Append(BA.ObjectToCharSequence(_item)).Pop().Append(BA.ObjectToCharSequence("?")).PopAll();
                parent._waitresult = parent._d._show(parent._cs.getObject(),parent._yestext,parent._notext,"");
                // WaitFor suspends the sub on the dialog's complete event. State 53 is set before
                // returning so that the next call to resume picks up the dialog result.
                parent.__c.WaitFor("complete", ba, this, parent._waitresult);
                this.state = 53;
                return;
            case 53:
                this.state = 16;
                // The first element of the result is the button the user pressed, unboxed to an
                // int for the comparison that follows.
                _intresult = (Integer) result[0];
                ;
                if (true) break;

            case 16:
                // go on only when the user confirmed
                this.state = 19;
                // Any response other than positive, such as the negative button or a cancel, ends
                // the sub here and nothing is updated.
                if (_intresult!=parent._xui.DialogResponse_Positive) { 
                    this.state = 18;
                }if (true) break;

            case 18:
                this.state = 19;
                return;

            case 19:
                this.state = 20;
                // Waits on _markinprogress with the long order item id. Its integer result comes
                // back in state 54.
                parent._waitresult = parent._markinprogress(_orderitem_id);
                parent.__c.WaitFor("complete", ba, this, parent._waitresult);
                this.state = 54;
                return;
            case 54:
                this.state = 20;
                _intresult = (Integer) result[0];
                ;
                if (true) break;

            case 20:
                this.state = 25;
                // A positive result reloads the table through _reloaddata, while 0 or a negative
                // value leaves the table unchanged and shows a long toast.
                if (_intresult>0) { 
                    this.state = 22;
                }else {
                this.state = 24;
                }if (true) break;

            case 22:
                this.state = 25;
                parent._reloaddata();
                if (true) break;

            case 24:
                this.state = 25;
                parent.__c.ToastMessageShow(BA.ObjectToCharSequence(((parent._m._isenglish) ? ("Failed to update data.  Check internet connection and try again") : ("更新数据失败。 请再试"))),true);
                if (true) break;

            case 25:
                this.state = 52;
                ;
                if (true) break;

            case 27:
                this.state = 28;
                if (true) break;

            case 28:
                // items for both the deep fryer and the wok need this post's wok
                this.state = 35;
                if (parent.__c.Bit.And(parent._cp._post_id_deepfryer+parent._cp._post_id_wok,_selectedpost_ids)==3) { 
                    this.state = 30;
                }if (true) break;

            case 30:
                this.state = 31;
                if (true) break;

            case 31:
                this.state = 34;
                // Mirrors the deep fryer test in case 11, but checks the wok bit in this post's
                // post ids and ends the sub when it is missing.
                if (parent.__c.Bit.And(parent._m._post_ids,parent._cp._post_id_wok)!=parent._cp._post_id_wok) { 
                    this.state = 33;
                }if (true) break;

            case 33:
                this.state = 34;
                return;

            case 34:
                this.state = 35;
                ;
                if (true) break;

            case 35:
                this.state = 36;
                _item = BA.ObjectToString((parent._m._isenglish ? (Object)(parent._itemname_alt) : (Object)(_selecteditem2)));
                parent._d._title = _item;
                // In this prompt the item name comes first in magenta and is followed by the blue
                // question, which is the reverse of the order used in the start-working prompt.
                parent._cs.Initialize().Color(parent.__c.Colors.Magenta).Append(BA.ObjectToCharSequence(_item)).Pop().Color(parent.__c.Colors.Blue).Append(BA.ObjectToCharSequence(((parent._m._isenglish) ? (" is cooked?") : ("已经做完?")))).PopAll();
                parent._waitresult = parent._d._show(parent._cs.getObject(),parent._yestext,parent._notext,"");
                // The same shared dialog and _waitresult are reused here, with state 55 as the
                // point of return.
                parent.__c.WaitFor("complete", ba, this, parent._waitresult);
                this.state = 55;
                return;
            case 55:
                this.state = 36;
                _intresult = (Integer) result[0];
                ;
                if (true) break;

            case 36:
                // go on only when the user confirmed
                this.state = 39;
                if (_intresult!=parent._xui.DialogResponse_Positive) { 
                    this.state = 38;
                }if (true) break;

            case 38:
                this.state = 39;
                return;

            case 39:
                this.state = 40;
                // A confirmed ready item is passed to _markcooked by its order item id.
                parent._waitresult = parent._markcooked(_orderitem_id);
                parent.__c.WaitFor("complete", ba, this, parent._waitresult);
                this.state = 56;
                return;
            case 56:
                this.state = 40;
                _intresult = (Integer) result[0];
                ;
                if (true) break;

            case 40:
                this.state = 45;
                // Same rule as for _markinprogress: only a positive result refreshes the table.
                if (_intresult>0) { 
                    this.state = 42;
                }else {
                this.state = 44;
                }if (true) break;

            case 42:
                this.state = 45;
                parent._reloaddata();
                if (true) break;

            case 44:
                this.state = 45;
                parent.__c.ToastMessageShow(BA.ObjectToCharSequence(((parent._m._isenglish) ? ("Failed to update data.  Check internet connection and try again") : ("更新数据失败。 请再试"))),true);
                if (true) break;

            case 45:
                this.state = 52;
                ;
                if (true) break;

            case 47:
                this.state = 52;
                if (true) break;

            case 49:
                this.state = 52;
                if (true) break;

            case 51:
                this.state = 52;
                ;
                if (true) break;

// Every branch ends here, and state -1 makes any later call to resume return at once.
case 52:
this.state = -1;
;
if (true) break;


default:
            	break;
    }
}


}
}

	/**
	 * Stores the page and the tapped menu tag, and keeps slots for the received-items page, the
	 * edit-user page, a dialog result and a user, so that those values outlast the sub's waits.
	 */
	public static class ResumableSub_B4XPage_MenuClick extends BA.ResumableSub {
		public ResumableSub_B4XPage_MenuClick(com.valrobex.quisila.pgecook parent,String _tag) {
			this.parent = parent;
			this._tag = _tag;
		}
		com.valrobex.quisila.pgecook parent;
		String _tag;
		com.valrobex.quisila.pgecookreceiveditems _pagereceiveditems = null;
		com.valrobex.quisila.pgeedituser _pageedituser = null;
		int _intresult = 0;
		com.valrobex.quisila.clsuser _user = null;
	}
}
