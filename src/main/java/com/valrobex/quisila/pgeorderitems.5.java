package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import b4a.example3.customlistview;

public class pgeorderitems extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    public Common __c = null;
    public B4XViewWrapper.XUI _xui = null;
    public CSBuilder styledText = null;
    public Common.ResumableSubWrapper resultWrapper = null;
    public b4xdialog dialog = null;
    public b4xlisttemplate listTemplate = null;
    public b4xinputtemplate inputTemplate = null;
    public int _selecteditem_id = 0;
    public String selectedItemName = "";
    public int maxNoteLength = 0;
    public customlistview _clv1 = null;
    public itemstable categoriesModule = null;
    public lightthemedialog themeDialog = null;
    public orderitemstable orderItemsTable = null;

// Item click flow: shows the item menu, then changes the quantity, edits or deletes the note, or deletes the item.
public static class ResumableSub_clv1_ItemClick_disabled extends BA.ResumableSub {
        pgeorderitems parent;
        int _index;
        Object _value;
        Map _rowdata = null;
        int _category_id = 0;
        String _category = "";
        float _quantity = 0f;
        long _orderitem_id = 0L;
        int _mealquantity = 0;
        int _meal_id = 0;
        int _order_id = 0;
        String _note = "";
        String _menuchangequantity = "";
        String _menuaddnote = "";
        String _menueditnote = "";
        String _menudeletenote = "";
        String _menudeleteitem = "";
        List _lstmenuitems = null;
        int _intresult = 0;
        float _newqty = 0f;
        b4xinputtemplate _noteinputtemplate = null;
        String _newnote = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {

            // Each case is one step of the click flow. A negative state ends it, and each wait
            // returns and later resumes at the stored state.
            while (true) {
                switch (state) {
                    case -1:
                        return;

case 0:
state = 1;
_rowdata = new Map();
// The clicked value must be a java.util.Map. It is wrapped so values can be read by column key.
_rowdata = (Map)(Object)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.Map(), (java.util.Map)(_value)));
parent._selecteditem_id = (int)(BA.ObjectToNumber(_rowdata.Get((Object)(parent.categoriesModule._item_id))));
parent.selectedItemName = BA.ObjectToString(_rowdata.Get((Object)(parent.categoriesModule.itemTextKey)));
_category_id = (int)(BA.ObjectToNumber(_rowdata.Get((Object)(parent.categoriesModule._category_id))));
_category = BA.ObjectToString(_rowdata.Get((Object)(parent.categoriesModule.itemSortKey)));
// Missing columns fall back to defaults: 1 for the quantity and ids, 0 for the order item id, and
// "" for the note.
_quantity = (float)(BA.ObjectToNumber(_rowdata.GetDefault((Object)(parent.orderItemsTable.quantityCol),(Object)(1))));
_orderitem_id = BA.ObjectToLongNumber(_rowdata.GetDefault((Object)(parent.orderItemsTable._orderitem_idcol),(Object)(0)));
_mealquantity = (int)(BA.ObjectToNumber(_rowdata.GetDefault((Object)(parent.orderItemsTable.mealQuantityCol),(Object)(1))));
_meal_id = (int)(BA.ObjectToNumber(_rowdata.GetDefault((Object)(parent.orderItemsTable._meal_idcol),(Object)(1))));
_order_id = (int)(BA.ObjectToNumber(_rowdata.GetDefault((Object)(parent.orderItemsTable._order_idcol),(Object)(1))));
_note = BA.ObjectToString(_rowdata.GetDefault((Object)(parent.orderItemsTable.noteCol),(Object)("")));
_menuchangequantity = "Change quantity";
_menuaddnote = "Add note";
_menueditnote = "Edit note";
_menudeletenote = "Delete note";
_menudeleteitem = "Delete";
_lstmenuitems = new List();
_lstmenuitems.Initialize();
_lstmenuitems.AddAll(Common.ArrayToList((Object[])(new String[]{_menudeleteitem})));
// The menu is cleared first so entries from earlier clicks do not pile up.
parent.listTemplate.menuItems.Clear();
parent.listTemplate.menuItems.AddAll(_lstmenuitems);
// A new template on each click keeps text and number settings from an earlier dialog out of this
// one.
parent.inputTemplate = new b4xinputtemplate();
parent.inputTemplate._initialize(ba);
parent.themeDialog._showdialog(ba,parent.inputTemplate);
if (true) break;

case 1:
// pick the branch for the chosen menu entry
state = 48;
// The branch is picked by the first entry of listTemplate.menuItems, matched against the five
// labels in this order. An entry matching none of them ends the flow.
switch (BA.switchObjectToInt(parent.listTemplate.menuItems.Get((int) (0)),_menuchangequantity,_menuaddnote,_menueditnote,_menudeletenote,_menudeleteitem)) {
case 0: {
state = 3;
if (true) break;
}
case 1: {
state = 17;
if (true) break;
}
case 2: {
state = 17;
if (true) break;
}
case 3: {
state = 27;
if (true) break;
}
case 4: {
state = 37;
if (true) break;
}
default: {
state = 47;
break;
}
}
if (true) break;

case 3:
state = 4;
// "1.1" shows at most one decimal, so 2.0 is shown as "2" and 2.5 as "2.5".
parent.inputTemplate.text = "" + parent.__c.SmartStringFormatter("1.1",(Object)(_quantity));
parent.inputTemplate._lbltitle.setText(BA.ObjectToCharSequence("Enter a new quantity"));
parent.inputTemplate.configureForNumbers(true,false);
// WaitFor stores the next state and returns. resume() re-enters with the dialog response in
// result[0].
parent.__c.WaitFor("complete", ba, this, parent.dialog._showtemplate(parent.inputTemplate,"OK","","Cancel"));
this.state = 49;
return;
case 49:
this.state = 4;
_intresult = (Integer) result[0];
if (true) break;

case 4:
state = 7;
// Any response other than the positive one ends the flow with no change.
if (_intresult!=parent._xui.DialogResponse_Positive) { 
state = 6;
}if (true) break;

case 6:
state = 7;
return;

case 7:
state = 8;
// parseDouble throws if the text is not a number, for example when it is empty.
_newqty = (float)(Double.parseDouble(parent.inputTemplate.text));
// Rounds the entry to one decimal by formatting and parsing again. For example, 2.34 becomes "2.3"
// and then 2.3.
_newqty = (float)(Double.parseDouble("" + parent.__c.SmartStringFormatter("1.1",(Object)(_newqty))));
parent.__c.LogImpl("69896005",BA.NumberToString(_newqty),0);
if (true) break;

case 8:
state = 11;
// The check runs after rounding, so an entry such as 0.04 becomes 0 and is rejected here.
if (_newqty==0f) { 
state = 10;
}if (true) break;

case 10:
state = 11;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Quantity can't be 0"),parent.__c.True);
return;

case 11:
state = 12;
parent.resultWrapper = parent.updateOrderItemQuantity((int) (_orderitem_id),_newqty);
parent.__c.WaitFor("complete", ba, this, parent.resultWrapper);
this.state = 50;
return;
case 50:
this.state = 12;
_intresult = (Integer) result[0];
if (true) break;

case 12:
state = 15;
// Only a negative result counts as failure. Zero or more refreshes the list.
if (_intresult<0) { 
state = 14;
}if (true) break;

case 14:
state = 15;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Failed to update order item "+parent.__c.SmartStringFormatter("",(Object)(_orderitem_id))+" quantity to "+parent.__c.SmartStringFormatter("",(Object)(_newqty))+".  Check internet connection"),parent.__c.True);
return;

case 15:
state = 48;
parent.refreshItems();
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("quantity changed to "+parent.__c.SmartStringFormatter("1.1",(Object)(_newqty))),parent.__c.True);
if (true) break;

case 17:
state = 18;
_noteinputtemplate = new b4xinputtemplate();
_noteinputtemplate._initialize(ba);
_noteinputtemplate.text = _note;
_noteinputtemplate._lbltitle.setText(BA.ObjectToCharSequence("Max 31 chars"));
parent.dialog.title = "Order item note";
parent.themeDialog._showdialog(ba,_noteinputtemplate);
parent.__c.WaitFor("complete", ba, this, parent.dialog._showtemplate(_noteinputtemplate,"OK","","Cancel"));
this.state = 51;
return;
case 51:
this.state = 18;
_intresult = (Integer) result[0];
if (true) break;

case 18:
state = 21;
if (_intresult!=parent._xui.DialogResponse_Positive) { 
state = 20;
}if (true) break;

case 20:
state = 21;
return;

case 21:
state = 22;
_newnote = _noteinputtemplate.text.trim();
 if (true) break;

case 22:
state = 25;
// The trimmed note is cut to its first maxNoteLength characters. With maxNoteLength 31, a
// 40-character note keeps 31. If maxNoteLength is 0, every note becomes empty.
if (_newnote.length()>parent.maxNoteLength) { 
state = 24;
}if (true) break;

case 24:
state = 25;
_newnote = _newnote.substring((int) (0),parent.maxNoteLength);
 if (true) break;

case 25:
state = 48;
parent.refreshItems();
 if (true) break;

case 27:
state = 28;
if (true) break;

case 28:
state = 31;
// With no note there is nothing to delete, so only a toast is shown.
if (_note.length()==0) { 
state = 30;
}if (true) break;

case 30:
state = 31;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("No item note yet"),parent.__c.True);
return;

case 31:
state = 32;
parent.dialog.title = parent.selectedItemName;
// Pop ends the blue span, so the note and "?" are magenta. PopAll closes what is still open.
parent.styledText.Initialize().Color(parent.__c.Colors.Blue).Append(BA.ObjectToCharSequence("Do you really want to delete item note ")).Pop().Color(parent.__c.Colors.Magenta).Append(BA.ObjectToCharSequence(_note)).Append(BA.ObjectToCharSequence("?")).PopAll();
parent.__c.WaitFor("complete", ba, this, parent.dialog._show(parent.styledText.getObject(),"Yes","","Cancel"));
this.state = 52;
return;
case 52:
this.state = 32;
_intresult = (Integer) result[0];
if (true) break;

case 32:
state = 35;
if (_intresult!=parent._xui.DialogResponse_Positive) { 
state = 34;
}if (true) break;

case 34:
state = 35;
return;

case 35:
state = 48;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("Item note deleted"),parent.__c.True);
parent.refreshItems();
 if (true) break;

case 37:
state = 38;
parent.dialog.title = parent.selectedItemName;
// This dialog offers Yes and No only, with no cancel button.
parent.__c.WaitFor("complete", ba, this, parent.dialog._show("Do you really want to delete the item?","Yes","No",""));
this.state = 53;
return;
case 53:
this.state = 38;
_intresult = (Integer) result[0];
if (true) break;

case 38:
state = 41;
if (_intresult!=parent._xui.DialogResponse_Positive) { 
state = 40;
}if (true) break;

case 40:
state = 41;
return;

case 41:
state = 42;
parent.__c.WaitFor("complete", ba, this, parent.deleteOrderItem(_orderitem_id));
this.state = 54;
return;
case 54:
this.state = 42;
_intresult = (Integer) result[0];
if (true) break;

case 42:
state = 45;
// A result below 1 is only logged. The flow still goes on to remove the row from the list.
if (_intresult<1) { 
state = 44;
}if (true) break;

case 44:
state = 45;
parent.__c.LogImpl("69896077","Failed to delete order item "+BA.NumberToString(_orderitem_id),parent.__c.Colors.Red);
 if (true) break;

case 45:
state = 48;
// Removes the row at the clicked position, which is still the index passed to the click.
parent._clv1._removeat(_index);
parent.__c.ToastMessageShow(BA.ObjectToCharSequence(parent.__c.SmartStringFormatter("",(Object)(parent.selectedItemName))+" removed successfully"),parent.__c.True);
// The selection is cleared after the row is gone, so it no longer points at the deleted item.
parent.resetSelection();
 if (true) break;

case 47:
state = 48;
 if (true) break;

case 48:
state = -1;
if (true) break;

default:
if (true) break;

            }
        }
    }
}

}
