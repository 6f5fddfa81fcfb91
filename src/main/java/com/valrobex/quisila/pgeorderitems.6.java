package com.valrobex.quisila;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class pgeorderitems extends B4AClass.ImplB4AClass implements BA.SubDelegator{

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
public anywheresoftware.b4a.objects.CSBuilder _styledtext = null;
public anywheresoftware.b4a.keywords.Common.ResumableSubWrapper _res = null;
public anywheresoftware.b4a.objects.IME _ime = null;
public b4xdialog _dialog = null;
public b4xinputtemplate _inputtemplate = null;
public int _morder_id = 0;
public b4xtable _b4xtable1 = null;
public b4xtableselections _tableselections = null;
public int _selecteditem_id = 0;
public String _selecteditem_name = "";
public b4a.example3.customlistview _clv1 = null;
public com.valrobex.quisila.categories _categories = null;
public com.valrobex.quisila.itemstable _itemstable = null;

/**
 * Handles a tap on an item row: confirm the item, ask for a quantity, add it to the order, then
 * update the lists.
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

    // Each WaitFor is followed by a return; resume later re-enters here with the stored state and
    // the awaited value in result[0].
    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
                this.state = 1;
parent._ime.HideKeyboard(ba);
parent._tableselections._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv2(_columnid,_rowid);
_rowdata = new anywheresoftware.b4a.objects.collections.Map();
_rowdata = parent._b4xtable1._getrow(_rowid);
parent._selecteditem_id = (int) (BA.ObjectToNumber(_rowdata.Get((Object)(parent._itemstable._item_id))));
parent._selecteditem_name = BA.ObjectToString(_rowdata.Get((Object)(parent._itemstable._itemtextkey)));
_category_id = (int) (BA.ObjectToNumber(_rowdata.Get((Object)(parent._itemstable._category_id))));
_category = BA.ObjectToString(_rowdata.Get((Object)(parent._itemstable._itemkey3)));
_shortname = BA.ObjectToString(_rowdata.Get((Object)(parent._itemstable._itemkey2)));
parent._dialog._title = (Object)(parent._selecteditem_name);
// The shared builder is cleared by Initialize here and again before it is reused for the list row.
parent._styledtext.Initialize().Color(parent.__c.Colors.Black).Append(BA.ObjectToCharSequence("Add item ")).Pop().Color(parent.__c.Colors.Magenta).Append(BA.ObjectToCharSequence(parent._selecteditem_name)).Pop().Append(BA.ObjectToCharSequence("?")).PopAll();
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._dialog._show(parent._styledtext.getObject(),"Yes","No",""));
this.state = 31;
return;
case 31:
this.state = 1;
_intresult = (int) ((result[0])==null ? null : ((Integer)result[0]).intValue());
;
if (true) break;

case 1:
this.state = 4;
// Any answer other than Yes, including dismissing the dialog, ends the sub with nothing added.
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
// Stays 0 until an add returns a positive id.
_neworderitem_id = (int) (0);
if (true) break;

case 5:
this.state = 30;
// items below this category take a decimal quantity, the others are added as meals
if (_category_id<parent._categories._code_thirteen) { 
this.state = 7;
}else {
this.state = 19;
}if (true) break;

case 7:
this.state = 8;
// Unlike the meal prompt, this passes True first, and the text is read as a float.
parent._inputtemplate._configurefornumbers(parent.__c.True,parent.__c.False);
// Preset to 1 so pressing OK without typing adds one.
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
parent._res = parent._addorderitem(parent._morder_id,parent._selecteditem_id,_qty,_category_id);
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._res);
this.state = 33;
return;
case 33:
this.state = 12;
_intresult = (int) ((result[0])==null ? null : ((Integer)result[0]).intValue());
;
if (true) break;

case 12:
this.state = 17;
// A positive result is the new order item id; zero or less is treated as failure, and the sub ends
// after the toast.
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
// Attached as the value of the new list entry, so its ids stay with that row.
_m = parent.__c.createMap(new Object[]{(Object)("item_id"),(Object)(parent._selecteditem_id),(Object)("item"),(Object)(parent._selecteditem_name),(Object)("category_id"),(Object)(_category_id),(Object)("orderItem_id"),(Object)(_neworderitem_id)});
// The "1.1" format shows at most one decimal, e.g. a quantity of 2.5 shows as "2.5" and 3 shows as
// "3".
parent._clv1._addtextitem(parent._styledtext.Initialize().Color(parent.__c.Colors.Magenta).Append(BA.ObjectToCharSequence(parent.__c.SmartStringFormatter("1.1",(Object)(_qty))+" ")).Color(parent.__c.Colors.Blue).Append(BA.ObjectToCharSequence(parent._selecteditem_name)).PopAll().getObject(),_m.getObject());
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Order item added successfully: "+parent._selecteditem_name),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 19:
this.state = 20;
;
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
// The cast to int truncates the parsed value, so an entry of "2.7" adds a meal count of 2.
parent._res = parent._addmeal(parent._morder_id,parent._selecteditem_id,(int) (Double.parseDouble(parent._inputtemplate._text)));
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._res);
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
// Meals reload the whole order list rather than appending one row the way single items do; the
// returned count is not used.
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ba, this, parent._loadorderitems(parent._morder_id));
this.state = 36;
return;
case 36:
this.state = 30;
_intresult = (int) ((result[0])==null ? null : ((Integer)result[0]).intValue());
;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Order item added successfully: "+parent._selecteditem_name),anywheresoftware.b4a.keywords.Common.True);
 if (true) break;

case 30:
this.state = -1;
;
// reload the items from the table
parent._refreshitems();
if (true) return ;

            }
        }
    }
}
}
