/*
 * Runs a B4XPages page that edits which items belong to one meal. _setmealinfo stores the meal's
 * id, image file name and category, then _loaditems starts two server requests: one fills clv1
 * with the items still available and one fills clv2 with the items already in the meal. Tapping a
 * clv1 row inserts the item with quantity 1, tapping a clv2 row edits its quantity, and long
 * tapping a clv2 row deletes it. Each of these moves or relabels the row only after its server
 * call succeeds. Every request goes through clshttpjobhelper to mealItem.php and is awaited as a
 * resumable sub through the shared _formhelper field, and each row carries its item Map as its
 * list value, which the click handlers read back.
 */
package com.valrobex.quisila;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Each instance owns its own BA context, created on the first _initialize call. The sub lookup
 * table is shared by all instances through the static htSubs.
 */
public class pgemealitems extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Cache of this class's subs by name. The first instance to initialize fills it by reflection,
     * and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Creates the BA only when none exists yet, so a second call keeps the same context. It then
     * runs class_globals to reset every field to its default: in shell mode the sub is invoked by
     * reflection, otherwise through raiseEvent2.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.pgemealitems");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", pgemealitems.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Records the sender before dispatching, so code running inside the sub can look it up.
BA.senderHolder.set(sender);
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((B4XViewWrapper) args[0]);
}
// Only B4XPAGE_CREATED is dispatched here; any other name returns the SubNotFound marker.
return BA.SubDelegator.SubNotFound;
}

public Common __c = null;
public B4XViewWrapper _pageview = null;
public B4XViewWrapper.XUI _xui = null;
public CSBuilder _textbuilder = null;
/**
 * Overwritten by every server call and by the click handlers. Each WaitFor receives the wrapper
 * held at the moment it is called.
 */
public Common.ResumableSubWrapper _formhelper = null;
public IME _ime = null;
/**
 * _iscreated is set once the layout is loaded. _needsrefresh and _needsreload make the next appear
 * event call _onappearrefresh once.
 */
public boolean _iscreated = false;
public b4xdialog _dialog = null;
public b4xlisttemplate _listtemplate = null;
public boolean _needsrefresh = false;
public boolean _needsreload = false;
/**
 * The meal id, image file name and category id come from _setmealinfo. The id goes into every
 * request, and the file name serves as the page title.
 */
public int _mmeal_id = 0;
public String _mealimagefile = "";
public int _mcategory_id = 0;
public float _defaultquantity = 0f;
public List _availableitems = null;
public String _menuoption_createitem = "";
public String _editoption = "";
public String _deleteoption = "";
/**
 * Holds the Edit and Delete option texts, which b4xpage_created copies into the list template.
 */
public List _addeditems = null;
public int _selecteditem_id = 0;
public String _selecteditemtitle = "";
public customlistview _clv1 = null;
public customlistview _clv2 = null;
/**
 * Fields ending in 1 are copied from the row map on a clv1 tap and those ending in 2 on a clv2
 * tap, so they describe the last row the user touched.
 */
public String _clv1itemtext = "";
public int _item_id1 = 0;
public String _clv1itemname = "";
public int _category_id1 = 0;
public String _clv2itemname = "";
public int _item_id2 = 0;
public String _clv2itemtext = "";
public int _category_id2 = 0;
/**
 * Upper bound for a quantity entered in the clv2 editor; class_globals sets it to 99.9.
 */
public float _maxquantity = 0f;
public dateutils _dateutils = null;
public main _main = null;
public intenthelper _intenthelper = null;
public starter _starter = null;
public product _product = null;
public bizstable _bizstable = null;
public categories _categories = null;
public cookposts _cookposts = null;
public datehelper _datehelper = null;
public daysofweek _daysofweek = null;
public ddgviewhelper _ddgviewhelper = null;
public driverordermenu _driverordermenu = null;
public grocerysections _grocerysections = null;
public httpjobresultcodes _httpjobresultcodes = null;
public itemstable _itemstable = null;
public kvskeys _kvskeys = null;
public lightthemedialog _lightthemedialog = null;
public mainmenu _mainmenu = null;
public mateordermenu _mateordermenu = null;
public mdlglobals _mdlglobals = null;
public mdlsecurity _mdlsecurity = null;
public mealitemstable _mealitemstable = null;
public orderhelper _orderhelper = null;
public orderitemstable _orderitemstable = null;
public orderitemstatuses _orderitemstatuses = null;
public orderstable _orderstable = null;
public orderstatuses _orderstatuses = null;
public ordertypes _ordertypes = null;
public overviewcolors _overviewcolors = null;
public pageids _pageids = null;
public paymentmethods _paymentmethods = null;
public sethelper _sethelper = null;
public starthourhelper _starthourhelper = null;
public statuses _statuses = null;
public stringhelper _stringhelper = null;
public svcflp _svcflp = null;
public svclog _svclog = null;
public timehelper _timehelper = null;
public userstable _userstable = null;
public usertypes _usertypes = null;
public b4xcollections _b4xcollections = null;
public b4xpages _b4xpages = null;
public xuiviewsutils _xuiviewsutils = null;
public httputils2service _httputils2service = null;
/**
 * Runs the refresh only when a flag asks for it, then clears both flags so later appears without
 * new changes do nothing extra. Because b4xpage_created sets _needsrefresh to false, the first
 * appear after creation skips the refresh.
 */
public String  _b4xpage_appear() throws Exception{
if (_needsrefresh || _needsreload) { 
_onappearrefresh();
_needsrefresh = false;
_needsreload = false;
 };
return "";
}
/**
 * Starts the close-request sub. It finishes within state 0 without waiting, so the wrapper
 * returned already holds its result.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(pgemealitems parent) {
this.parent = parent;
}
pgemealitems parent;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
                this.state = -1;
// Before the page closes, the items page held by the main page is told to refresh. True is then
// returned so B4XPages lets the close go ahead.
b4xpages._mainpage(ba)._itemspage._refreshpage();
Common.ReturnFromResumableSub(this, true);
return;
            default:
                break;
            }
        }
        
    }
}
/**
 * Receives the page root view. The dialog is initialized with _pageview as its parent before it is
 * styled, and the list template gets Edit and Delete as its options.
 */
public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
_pageview = _root1;
_pageview.LoadLayout("MealItems",ba);
_dialog._initialize(ba,_pageview);
lightthemedialog._styledialog(ba,_dialog);
_listtemplate._initialize(ba);
lightthemedialog._stylelisttemplate(ba,_listtemplate);
_addeditems.Initialize();
_addeditems.AddAll(Common.ArrayToList(new String[]{_editoption,_deleteoption}));
_listtemplate._options.AddAll(_addeditems);
_dialog._title = "Select an option";
// The menu is rebuilt on each creation and holds the single option that opens the create item
// page.
_buildpagemenu(Common.ArrayToList(new String[]{_menuoption_createitem}),"add.png");
_iscreated = true;
_needsrefresh = false;
return "";
}
/**
 * Logs the chosen text and maps it to an index. Only a text equal to _menuoption_createitem
 * reaches case 0 and opens the create item page; any other text does nothing.
 */
public String  _b4xpage_menuclick(String _itemtext) throws Exception{
Common.LogImpl("651642369",_itemtext,0);
switch (BA.switchObjectToInt(_itemtext,_menuoption_createitem,"2","3")) {
case 0:
b4xpages._showpage(ba,pageids._createitem);
 break;
}
;
return "";
}
// Builds the list label: quantity (only when it is not 1), item name and category in brackets.
public CSBuilder  _builditemlabel(float _qty,String _item,String _category) throws Exception{
// The builder is the shared _textbuilder, so Initialize wipes whatever the last label held.
// Callers take getObject right away, before the next call reuses the builder.
_textbuilder.Initialize();
// The quantity shows only when it is positive and not exactly 1, formatted by the "1.1" smart
// string pattern. For example, 2.5 with Rice and Grains gives "2.5 Rice (Grains)", while 1 or 0
// gives "Rice (Grains)".
if (_qty!=(double) (1) && _qty>0) { 
_textbuilder.Color(Colors.Black).Append(BA.ObjectToCharSequence(Common.SmartStringFormatter("1.1",(Object)(_qty))+" ")).Pop();
 };
_textbuilder.Color(Colors.Magenta).Append(BA.ObjectToCharSequence(Common.SmartStringFormatter("",(Object)(_item))+" ")).Pop();
// PopAll closes every style still open, so the builder ends balanced after the blue category text.
_textbuilder.Color(Colors.Blue).Append(BA.ObjectToCharSequence("("+Common.SmartStringFormatter("",(Object)(_category))+")")).PopAll();
return _textbuilder;
}
/**
 * Resets every field to its starting value. It runs from innerInitialize, so each _initialize call
 * discards the lists, dialog and selection state built earlier.
 */
public String  _class_globals() throws Exception{
_pageview = new B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_textbuilder = new CSBuilder();
_formhelper = new Common.ResumableSubWrapper();
_ime = new IME();
_iscreated = false;
_dialog = new b4xdialog();
_listtemplate = new b4xlisttemplate();
// Starts true, although b4xpage_created turns it off again.
_needsrefresh = true;
_needsreload = false;
_mmeal_id = 0;
_mealimagefile = "";
_mcategory_id = 0;
_defaultquantity = 0f;
_availableitems = new List();
_menuoption_createitem = "Create item";
_editoption = "Edit";
_deleteoption = "Delete";
_addeditems = new List();
_selecteditem_id = 0;
_selecteditemtitle = "";
// clv1 shows the available items, clv2 the items already added to the meal
_clv1 = new customlistview();
_clv2 = new customlistview();
_clv1itemtext = "";
_item_id1 = 0;
_clv1itemname = "";
_category_id1 = 0;
_clv2itemname = "";
_item_id2 = 0;
_clv2itemtext = "";
_category_id2 = 0;
_maxquantity = 99.9f;
return "";
}
/**
 * Event handler for a tap on an available item. It starts the resumable sub and returns at once,
 * without waiting for the dialog or the insert.
 */
public void  _clv1_itemclick(int _index,Object _value) throws Exception{
ResumableSub_clv1_ItemClick rsub = new ResumableSub_clv1_ItemClick(this,_index,_value);
rsub.resume(ba, null);
}
/**
 * Each ResumableSub_ class keeps its locals as fields plus a state number, and resume runs the
 * states in a loop. A WaitFor sets the next state and returns, and the framework calls resume
 * again with the awaited value in result[0]. State -1 ends the sub.
 */
public static class ResumableSub_clv1_ItemClick extends BA.ResumableSub {
public ResumableSub_clv1_ItemClick(pgemealitems parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
pgemealitems parent;
int _index;
Object _value;
Map _m = null;
String _category = "";
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                this.state = 1;
_m = new Map();
// The row value is the item Map stored by _populateavailableitems or by the delete handler,
// wrapped here so its keys can be read.
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_value));
parent._clv1itemtext = BA.ObjectToString(_m.Get(itemstable._itemtextkey));
parent._item_id1 = (int)(BA.ObjectToNumber(_m.Get(itemstable._item_id)));
parent._clv1itemname = BA.ObjectToString(_m.Get(itemstable._itemtextkey));
parent._category_id1 = (int)(BA.ObjectToNumber(_m.Get(itemstable._category_id)));
// The category name is looked up in categories.listOne by the row's category id and is later used
// for the label in clv2.
_category = categories.listOne[parent._category_id1];
parent._dialog._title = ""+Common.SmartStringFormatter("",(Object)(parent._mealimagefile));
parent._textbuilder.Initialize().Color(Colors.Blue).Append(BA.ObjectToCharSequence("Add item ")).Pop().Color(Colors.Magenta).Append(BA.ObjectToCharSequence(parent._clv1itemtext)).Pop().Append(BA.ObjectToCharSequence("?"));
// Shows the item text as the dialog body with OK and X buttons; the answer arrives in state 9.
Common.WaitFor("complete", ba, this, parent._dialog._show((Object)(parent._clv1itemtext),(Object)("OK"),(Object)(""),(Object)("X")));
this.state = 9;
return;
case 9:
this.state = 1;
_intresult = (Integer) result[0];
break;

case 1:
this.state = 4;
// Any answer other than OK goes to state 3, which returns and leaves both lists as they were.
if (_intresult!=parent._xui.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
return;

case 4:
this.state = 5;
// Inserts the item with quantity 1. A result below 1 stops at state 7 without moving the row,
// after the insert sub has already shown its failure toast.
parent._formhelper = parent._insertmealitem(parent._item_id1,parent._mmeal_id,(int) (1));
Common.WaitFor("complete", ba, this, parent._formhelper);
this.state = 10;
return;
case 10:
this.state = 5;
_intresult = (Integer) result[0];
break;

case 5:
this.state = 8;
if (_intresult<1) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
return;

case 8:
this.state = -1;
// On success the same Map moves to clv2 with a quantity 1 label, which shows no number, and the
// tapped row leaves clv1.
parent._clv2._addtextitem(parent._builditemlabel((float) (1),parent._clv1itemtext,_category).getObject(),(Object)(_m.getObject()));
parent._clv1._removeat(_index);
break;

            default:
                break;
            }
        }
        
    }
}
/**
 * Tap on an added item; the started sub lets the user change that item's quantity.
 */
public void  _clv2_itemclick(int _index,Object _value) throws Exception{
ResumableSub_clv2_ItemClick rsub = new ResumableSub_clv2_ItemClick(this,_index,_value);
rsub.resume(ba, null);
}
public static class ResumableSub_clv2_ItemClick extends BA.ResumableSub {
public ResumableSub_clv2_ItemClick(pgemealitems parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
pgemealitems parent;
int _index;
Object _value;
Map _m = null;
String _category = "";
float _quantity2 = 0f;
b4xinputtemplate _inputtemplate = null;
int _intresult = 0;
float _qty = 0f;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                this.state = 1;
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_value));
parent._clv2itemname = BA.ObjectToString(_m.Get(itemstable._itemtextkey));
parent._item_id2 = (int)(BA.ObjectToNumber(_m.Get(itemstable._item_id)));
parent._clv2itemtext = BA.ObjectToString(_m.Get(itemstable._itemtextkey));
parent._category_id2 = (int)(BA.ObjectToNumber(_m.Get(itemstable._category_id)));
_category = categories.listOne[parent._category_id2];
// The quantity defaults to 1 when the map has no quantity key, so the editor shows 1 for rows
// loaded without one.
_quantity2 = (float) (BA.ObjectToNumber(_m.GetDefault(mealitemstable._quantitykey,(Object)(1))));
parent._dialog._title = ""+Common.SmartStringFormatter("",(Object)(parent._clv2itemname));
_inputtemplate = new b4xinputtemplate();
_inputtemplate._initialize(ba);
lightthemedialog._styleinputtemplate(ba,_inputtemplate);
_inputtemplate._configurefornumbers(true,false);
// The current quantity is prefilled with the "1.1" smart string pattern, so 2.5 appears as 2.5.
_inputtemplate._text = ""+Common.SmartStringFormatter("1.1",(Object)(_quantity2));
_inputtemplate._lbltitle.setText(BA.ObjectToCharSequence("Enter new quantity"));
// Waits for OK or X; the answer arrives in state 19.
Common.WaitFor("complete", ba, this, parent._dialog._showtemplate((Object)(_inputtemplate),(Object)("OK"),(Object)(""),(Object)("X")));
this.state = 19;
return;
case 19:
this.state = 1;
_intresult = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_intresult!=parent._xui.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
return;

case 4:
this.state = 5;
_qty = (float)(Double.parseDouble(_inputtemplate._text));
break;

case 5:
this.state = 14;
// switchObjectToInt returns the first condition equal to true, so the order matters. 0 gives the
// zero message even though it is also below 0.1, -2 or 0.05 give the below 0.1 message, 150
// exceeds 99.9, and a value equal to the old one is refused. Each of these cases toasts and
// returns without a server call; any other value goes on to state 14.
switch (BA.switchObjectToInt(true,(_qty==0),(_qty<0.1),(_qty>parent._maxquantity),(_qty==_quantity2))) {
case 0:
this.state = 7;
break;
case 1:
this.state = 9;
break;
case 2:
this.state = 11;
break;
case 3:
this.state = 13;
break;
}
break;

case 7:
this.state = 14;
Common.ToastMessageShow(BA.ObjectToCharSequence("Quantity cannot be 0"),true);
return;

case 9:
this.state = 14;
Common.ToastMessageShow(BA.ObjectToCharSequence("Quantity cannot be smaller than 0.1"),true);
return;

case 11:
this.state = 14;
Common.ToastMessageShow(BA.ObjectToCharSequence("Quantity cannot be larger than "+Common.SmartStringFormatter("",(Object)(parent._maxquantity))),true);
return;

case 13:
this.state = 14;
Common.ToastMessageShow(BA.ObjectToCharSequence("Quantity not changed"),true);
return;

case 14:
this.state = 15;
// Sends the new quantity. Only a result equal to httpOk counts as success here.
parent._formhelper = parent._updatemealitem(parent._item_id2,parent._mmeal_id,_qty);
Common.WaitFor("complete", ba, this, parent._formhelper);
this.state = 20;
return;
case 20:
this.state = 15;
_intresult = (Integer) result[0];
break;

case 15:
this.state = 18;
if (_intresult!=httpjobresultcodes.httpOk) { 
this.state = 17;
}
break;

case 17:
this.state = 18;
Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to update item quantity.  Check internet connection and try again"),true);
return;

case 18:
this.state = -1;
// Updates the shared Map, then removes and reinserts the row at the same index so the new label
// appears in place. For example, entering 2.5 gives a label that starts with 2.5.
_m.Put((Object)(mealitemstable._quantitykey),(Object)(_qty));
parent._clv2._removeat(_index);
parent._clv2._insertattextitem(_index,parent._builditemlabel(_qty,parent._clv2itemname,_category).getObject(),(Object)(_m.getObject()));
break;

            default:
                break;
            }
        }
        
    }
}
/**
 * Long tap on an added item; the started sub asks for confirmation and deletes the item from the
 * meal.
 */
public void  _clv2_itemlongclick(int _index,Object _value) throws Exception{
ResumableSub_clv2_ItemLongClick rsub = new ResumableSub_clv2_ItemLongClick(this,_index,_value);
rsub.resume(ba, null);
}
public static class ResumableSub_clv2_ItemLongClick extends BA.ResumableSub {
public ResumableSub_clv2_ItemLongClick(pgemealitems parent,int _index,Object _value) {
this.parent = parent;
this._index = _index;
this._value = _value;
}
pgemealitems parent;
int _index;
Object _value;
Map _m = null;
String _category = "";
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
                return;
            case 0:
                this.state = 1;
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(_value));
parent._clv2itemname = BA.ObjectToString(_m.Get(itemstable._itemtextkey));
parent._item_id2 = (int)(BA.ObjectToNumber(_m.Get(itemstable._item_id)));
parent._clv2itemtext = BA.ObjectToString(_m.Get(itemstable._itemtextkey));
parent._category_id2 = (int)(BA.ObjectToNumber(_m.Get(itemstable._category_id)));
_category = categories.listOne[parent._category_id2];
parent._dialog._title = ""+Common.SmartStringFormatter("",(Object)(parent._clv2itemname));
// Confirmation dialog with Yes and X; only the positive answer goes on to the delete request.
Common.WaitFor("complete", ba, this, parent._dialog._show((Object)("Do you really want to delete it?"),(Object)("Yes"),(Object)(""),(Object)("X")));
this.state = 9;
return;
case 9:
this.state = 1;
_intresult = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_intresult!=parent._xui.DialogResponse_Positive) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
return;

case 4:
this.state = 5;
parent._formhelper = parent._deletemealitem(parent._item_id2,parent._mmeal_id);
Common.WaitFor("complete", ba, this, parent._formhelper);
this.state = 10;
return;
case 10:
this.state = 5;
_intresult = (Integer) result[0];
break;

case 5:
this.state = 8;
// A failure builds a coloured toast naming the item and leaves the row in clv2.
if (_intresult!=httpjobresultcodes.httpOk) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
parent._textbuilder.Initialize().Color(Colors.Blue).Append(BA.ObjectToCharSequence("Failed to delete meal item ")).Color(Colors.Magenta).Append(BA.ObjectToCharSequence(parent._clv2itemname)).Pop().Append(BA.ObjectToCharSequence(".  Check internet connection and try again")).PopAll();
Common.ToastMessageShow(BA.ObjectToCharSequence(parent._textbuilder.getObject()),true);
return;

case 8:
this.state = -1;
// On success the Map moves to the end of clv1 with a quantity 0 label, so no number is shown.
parent._clv2._removeat(_index);
parent._clv1._addtextitem(parent._builditemlabel((float) (0),parent._clv2itemname,_category).getObject(),(Object)(_m.getObject()));
break;

            default:
                break;
            }
        }
        
    }
}
/**
 * Lifecycle events the page does not act on; each one returns an empty string and changes nothing.
 */
public String  _b4xpage_background() throws Exception{
return "";
}
public String  _b4xpage_disappear() throws Exception{
return "";
}
public String  _b4xpage_foreground() throws Exception{
return "";
}
/**
 * List events for long taps, scrolling, reaching the end and visible range changes on clv1 and
 * clv2 have empty bodies.
 */
public String  _clv1_itemlongclick(int _index,Object _value) throws Exception{
return "";
}
public String  _clv1_reachend() throws Exception{
return "";
}
public String  _clv1_scrollchanged(int _offset) throws Exception{
return "";
}
public String  _clv1_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
return "";
}
public String  _clv2_reachend() throws Exception{
return "";
}
public String  _clv2_scrollchanged(int _offset) throws Exception{
return "";
}
public String  _clv2_visiblerangechanged(int _firstindex,int _lastindex) throws Exception{
return "";
}
/**
 * Has an empty body. The waits above use the event name complete, and their results come through
 * the resumable subs' resume arguments.
 */
public void  _complete(int _intresult) throws Exception{
}
/**
 * Starts the delete request and returns its wrapper at once, so callers must WaitFor complete to
 * get the int result.
 */
public Common.ResumableSubWrapper  _deletemealitem(int _delitem_id,int _delmeal_id) throws Exception{
ResumableSub_delete rsub = new ResumableSub_delete(this,_delitem_id,_delmeal_id);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_delete extends BA.ResumableSub {
public ResumableSub_delete(pgemealitems parent,int _item_id,int _meal_id) {
this.parent = parent;
this._item_id = _item_id;
this._meal_id = _meal_id;
}
pgemealitems parent;
int _item_id;
int _meal_id;
String _action = "";
Map _mapdata = null;
clshttpjobhelper _httpjobhelper = null;
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
                this.state = 1;
_action = "delete";
_mapdata = new Map();
// The request body names the action plus the item and meal ids. postsingleresult yields the int
// that arrives in result[0].
_mapdata = Common.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("item_id"),(Object)(_item_id),(Object)("meal_id"),(Object)(_meal_id)});
_httpjobhelper = new clshttpjobhelper();
_httpjobhelper._initialize(ba);
parent._formhelper = new Common.ResumableSubWrapper();
parent._formhelper = _httpjobhelper._postsingleresult("mealItem.php",_mapdata);
Common.WaitFor("complete", ba, this, parent._formhelper);
this.state = 5;
return;
case 5:
this.state = 1;
_intresult = (Integer) result[0];
Common.LogImpl("652559879","intResult="+BA.NumberToString(_intresult),0);
break;

case 1:
this.state = 4;
// A result below 1 shows a failure toast and anything else a success toast. Either way the raw
// result is returned, so the caller can apply its own test.
if (_intresult<1) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.ToastMessageShow(BA.ObjectToCharSequence(_action+" failed"),true);
Common.ReturnFromResumableSub(this,_intresult);
return;

case 4:
this.state = -1;
Common.ToastMessageShow(BA.ObjectToCharSequence("Item deleted successfully"),true);
Common.ReturnFromResumableSub(this,_intresult);
return;

            default:
                break;
            }
        }
        
    }
}
/**
 * Must run before any page event: it builds the BA, resets the fields through class_globals, and
 * then initializes the IME with the event name im.
 */
public Object  _initialize(BA ba) throws Exception{
innerInitialize(ba);
_ime.Initialize("im");
return this;
}
/**
 * The quantity is an int here, while _updatemealitem takes a float.
 */
public Common.ResumableSubWrapper  _insertmealitem(int _insitem_id,int _insmeal_id,int _instrquantity) throws Exception{
ResumableSub_insert rsub = new ResumableSub_insert(this,_insitem_id,_insmeal_id,_instrquantity);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_insert extends BA.ResumableSub {
public ResumableSub_insert(pgemealitems parent,int _item_id,int _meal_id,int _quantity) {
this.parent = parent;
this._item_id = _item_id;
this._meal_id = _meal_id;
this._quantity = _quantity;
}
pgemealitems parent;
int _item_id;
int _meal_id;
int _quantity;
String _action = "";
Map _mapdata = null;
clshttpjobhelper _httpjobhelper = null;
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
                this.state = 1;
_action = "insert";
_mapdata = new Map();
// Besides the ids and the quantity, the insert sends the business id from mdlglobals and the
// meal's category id set by _setmealinfo.
_mapdata = Common.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("item_id"),(Object)(_item_id),(Object)("meal_id"),(Object)(_meal_id),(Object)("quantity"),(Object)(_quantity),(Object)("biz_id"),(Object)(mdlglobals._biz_id),(Object)("category_id"),(Object)(parent._mcategory_id)});
_httpjobhelper = new clshttpjobhelper();
_httpjobhelper._initialize(ba);
parent._formhelper = new Common.ResumableSubWrapper();
parent._formhelper = _httpjobhelper._postsingleresult("mealItem.php",_mapdata);
Common.WaitFor("complete", ba, this, parent._formhelper);
this.state = 5;
return;
case 5:
this.state = 1;
_intresult = (Integer) result[0];
Common.LogImpl("652494343","intResult="+BA.NumberToString(_intresult),0);
break;

case 1:
this.state = 4;
if (_intresult<1) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.ToastMessageShow(BA.ObjectToCharSequence(_action+" failed. Check internet connection"),true);
Common.ReturnFromResumableSub(this,_intresult);
return;

case 4:
this.state = -1;
Common.ToastMessageShow(BA.ObjectToCharSequence("Item inserted successfully"),true);
Common.ReturnFromResumableSub(this,_intresult);
return;

            default:
                break;
            }
        }
        
    }
}
/**
 * Fetches the items already in the meal and refills clv2. The wrapper returns immediately and
 * later completes with httpOk after the loop, or with the failing code.
 */
public Common.ResumableSubWrapper  _populateaddeditems(int _popmeal_id) throws Exception{
ResumableSub_populateAddedItems rsub = new ResumableSub_populateAddedItems(this,_popmeal_id);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_populateAddedItems extends BA.ResumableSub {
public ResumableSub_populateAddedItems(pgemealitems parent,int _meal_id) {
this.parent = parent;
this._meal_id = _meal_id;
}
pgemealitems parent;
int _meal_id;
String _action = "";
clshttpjobhelper _httpjobhelper = null;
Map _mapdata = null;
int _intresult = 0;
List _lstdata = null;
Map _m = null;
String _item = "";
float _quantity = 0f;
int _category_id = 0;
String _category = "";
BA.IterableList itemsGroup;
int itemsIndex;
int itemsCount;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
                this.state = 1;
_action = "getAddedItems";
_httpjobhelper = new clshttpjobhelper();
_httpjobhelper._initialize(ba);
_mapdata = new Map();
_mapdata = Common.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("biz_id"),(Object)(mdlglobals._biz_id),(Object)("meal_id"),(Object)(_meal_id)});
parent._formhelper = new Common.ResumableSubWrapper();
// postlistresult leaves the list of rows in the helper's _lastresult, which is read after the
// wait.
parent._formhelper = _httpjobhelper._postlistresult("mealItem.php",_mapdata);
Common.WaitFor("complete", ba, this, parent._formhelper);
this.state = 17;
return;
case 17:
this.state = 1;
_intresult = (Integer) result[0];
Common.LogImpl("652363273","intResult="+BA.NumberToString(_intresult),0);
break;

case 1:
this.state = 6;
// httpNone goes on to loading, a code below httpCancelled shows a toast and returns that code, and
// any other code also goes on to loading.
switch (BA.switchObjectToInt(true,(_intresult==httpjobresultcodes.httpNone),(_intresult<httpjobresultcodes.httpCancelled))) {
case 0:
this.state = 3;
break;
case 1:
this.state = 5;
break;
}
break;

case 3:
this.state = 6;
break;

case 5:
this.state = 6;
Common.ToastMessageShow(BA.ObjectToCharSequence("unable to get meal item data"),true);
Common.ReturnFromResumableSub(this,_intresult);
return;

case 6:
this.state = 7;
_lstdata = new List();
_lstdata = _httpjobhelper._lastresult;
// clv2 is cleared only when loading goes ahead, so a request that stops at state 5 leaves the old
// rows visible.
parent._clv2._clear();
break;

case 7:
this.state = 16;
_m = new Map();
// States 18, 9 to 15 and 19 form the loop. State 18 checks the index and wraps the next row as a
// Map, 15 adds the row, and 19 advances the index. An empty list goes straight from 18 to 16.
itemsGroup = _lstdata;
itemsIndex = 0;
itemsCount = itemsGroup.getSize();
this.state = 18;
break;

case 9:
this.state = 10;
_item = BA.ObjectToString(_m.Get(itemstable._itemtextkey));
break;

case 10:
this.state = 15;
// item text shorter than the helper's length limit is shown as empty
if (_item.length()>=mdlglobals._mysqlaeshelper._minencryptedlength) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_item = mdlglobals._mysqlaeshelper._decrypt(_item);
break;

case 14:
this.state = 15;
_item = "";
break;

case 15:
this.state = 19;
// The decrypted name and, two lines below, the category name are written back into the row map,
// which becomes the value the click handlers read later.
_m.Put((Object)(itemstable._itemtextkey),(Object)(_item));
// A missing quantity reads as 0, which _builditemlabel leaves out of the label.
_quantity = (float) (BA.ObjectToNumber(_m.GetDefault(mealitemstable._quantitykey,(Object)(0))));
_category_id = (int)(BA.ObjectToNumber(_m.Get(itemstable._category_id)));
// category_id must be a valid index into categories.listOne, or the array access throws and the
// load stops partway through the list.
_category = categories.listOne[_category_id];
_m.Put((Object)(itemstable._itemsortkey),(Object)(_category));
parent._clv2._addtextitem(parent._builditemlabel(_quantity,_item,_category).getObject(),(Object)(_m.getObject()));
break;

case 16:
this.state = -1;
// httpOk is returned however many rows were added.
Common.ReturnFromResumableSub(this,httpjobresultcodes.httpOk);
return;

case 18:
this.state = 16;
if (itemsIndex < itemsCount) {
this.state = 9;
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(itemsGroup.Get(itemsIndex)));}
break;

case 19:
this.state = 18;
itemsIndex++;
break;

            default:
                break;
            }
        }
        
    }
}
/**
 * Same flow as _populateaddeditems, but for items not yet in the meal. It fills clv1 with labels
 * built with quantity 0, so no number shows.
 */
public Common.ResumableSubWrapper  _populateavailableitems(int _popmeal_id) throws Exception{
ResumableSub_populateAvailableItems rsub = new ResumableSub_populateAvailableItems(this,_popmeal_id);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_populateAvailableItems extends BA.ResumableSub {
public ResumableSub_populateAvailableItems(pgemealitems parent,int _meal_id) {
this.parent = parent;
this._meal_id = _meal_id;
}
pgemealitems parent;
int _meal_id;
String _action = "";
clshttpjobhelper _httpjobhelper = null;
Map _mapdata = null;
int _intresult = 0;
List _lstdata = null;
Map _m = null;
String _item = "";
int _category_id = 0;
String _category = "";
BA.IterableList itemsGroup;
int itemsIndex;
int itemsCount;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
                this.state = 1;
_action = "getAvailableItems";
_httpjobhelper = new clshttpjobhelper();
_httpjobhelper._initialize(ba);
_mapdata = new Map();
_mapdata = Common.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("biz_id"),(Object)(mdlglobals._biz_id),(Object)("meal_id"),(Object)(_meal_id)});
parent._formhelper = new Common.ResumableSubWrapper();
parent._formhelper = _httpjobhelper._postlistresult("mealItem.php",_mapdata);
Common.WaitFor("complete", ba, this, parent._formhelper);
this.state = 17;
return;
case 17:
this.state = 1;
_intresult = (Integer) result[0];
Common.LogImpl("652297737","intResult="+BA.NumberToString(_intresult),0);
break;

case 1:
this.state = 6;
// A code below httpCancelled stops with a toast; httpNone and other codes go on to load the list.
switch (BA.switchObjectToInt(true,(_intresult==httpjobresultcodes.httpNone),(_intresult<httpjobresultcodes.httpCancelled))) {
case 0:
this.state = 3;
break;
case 1:
this.state = 5;
break;
}
break;

case 3:
this.state = 6;
break;

case 5:
this.state = 6;
Common.ToastMessageShow(BA.ObjectToCharSequence("unable to get item data"),true);
Common.ReturnFromResumableSub(this,_intresult);
return;

case 6:
this.state = 7;
_lstdata = new List();
_lstdata = _httpjobhelper._lastresult;
parent._clv1._clear();
break;

case 7:
this.state = 16;
_m = new Map();
itemsGroup = _lstdata;
itemsIndex = 0;
itemsCount = itemsGroup.getSize();
this.state = 18;
break;

case 9:
this.state = 10;
_item = BA.ObjectToString(_m.Get(itemstable._itemtextkey));
break;

case 10:
this.state = 15;
// item text shorter than the helper's length limit is shown as empty
if (_item.length()>=mdlglobals._mysqlaeshelper._minencryptedlength) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
_item = mdlglobals._mysqlaeshelper._decrypt(_item);
break;

case 14:
this.state = 15;
_item = "";
break;

case 15:
this.state = 19;
_m.Put((Object)(itemstable._itemtextkey),(Object)(_item));
_category_id = (int)(BA.ObjectToNumber(_m.Get(itemstable._category_id)));
// As in _populateaddeditems, the category id must be a valid index into categories.listOne.
_category = categories.listOne[_category_id];
_m.Put((Object)(itemstable._itemsortkey),(Object)(_category));
parent._clv1._addtextitem(parent._builditemlabel((float) (0),_item,_category).getObject(),(Object)(_m.getObject()));
break;

case 16:
this.state = -1;
Common.ReturnFromResumableSub(this,httpjobresultcodes.httpOk);
return;

case 18:
this.state = 16;
if (itemsIndex < itemsCount) {
this.state = 9;
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(itemsGroup.Get(itemsIndex)));}
break;

case 19:
this.state = 18;
itemsIndex++;
break;

            default:
                break;
            }
        }
        
    }
}
/**
 * Starts both list requests without waiting for them, then shows the page and titles it with the
 * image file name. The lists fill in as each response arrives, in either order.
 */
public String  _loaditems() throws Exception{
_populateavailableitems(_mmeal_id);
_populateaddeditems(_mmeal_id);
b4xpages._showpage(ba,pageids._mealitems);
b4xpages._settitle(ba,this,_mealimagefile);
return "";
}
/**
 * Empty body, so the appear refresh only resets the two flags.
 */
public String  _onappearrefresh() throws Exception{
return "";
}
/**
 * Entry point used to open the page for a meal. The fields are stored before _loaditems because
 * the requests, and later the inserts, read the meal and category from them.
 */
public String  _setmealinfo(int _setmeal_id,String _mealimgfile,int _setcategory_id) throws Exception{
_mmeal_id = _setmeal_id;
_mealimagefile = _mealimgfile;
_mcategory_id = _setcategory_id;
_loaditems();
return "";
}
// Rebuilds the page menu; the create item entry is shown in the bar with an icon from the assets when the file exists.
public String  _buildpagemenu(List _menuoptions,String _iconfile) throws Exception{
// Clearing first means a second call replaces the menu instead of adding duplicate entries.
b4xpages._getmanager(ba)._findpifromb4xpage(_pageview).Parent.MenuItems.Clear();
// An empty list gives _last = -1, so the loop adds nothing and the menu ends up empty.
int _last = _menuoptions.getSize() - 1;
for (int _i = 0; _i <= _last; _i++) {
String _option = BA.ObjectToString(_menuoptions.Get(_i));
b4xpagesmanager._b4amenuitem _menuitem = b4xpages._addmenuitem(ba,this,_option);
if (_option.equals(_menuoption_createitem) && _iconfile.length() > 0) {
if (File.Exists(File.getDirAssets(),_iconfile)) {
CanvasWrapper.BitmapWrapper _bitmap = new CanvasWrapper.BitmapWrapper();
_bitmap.Initialize(File.getDirAssets(),_iconfile);
_menuitem.AddToBar = true;
_menuitem.Bitmap = (B4XViewWrapper.B4XBitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper.B4XBitmapWrapper(), (Bitmap) _bitmap.getObject());
}
}
}
JavaObject _context = new JavaObject();
_context.InitializeContext(ba);
// Calling invalidateOptionsMenu on the context makes Android rebuild the options menu so the new
// items appear.
_context.RunMethod("invalidateOptionsMenu",(Object[]) Common.Null);
return "";
}
/**
 * Table cell, header and data events that do nothing and return an empty string.
 */
public String  _tbladdeditems_cellclicked(String _id,long _itm_id) throws Exception{
return "";
}
public String  _tbladdeditems_celllongclicked(String _id,long _itm_id) throws Exception{
return "";
}
public String  _tbladdeditems_dataupdated() throws Exception{
return "";
}
public String  _tbladdeditems_headerclicked(String _column) throws Exception{
return "";
}
public String  _tbladdeditems_headerlongclicked(String _column) throws Exception{
return "";
}
public String  _tblavailableitems_cellclicked(String _item_id,long _category_id) throws Exception{
return "";
}
public String  _tblavailableitems_celllongclicked(String _item_id,long _category_id) throws Exception{
return "";
}
public String  _tblavailableitems_dataupdated() throws Exception{
return "";
}
public String  _tblavailableitems_headerclicked(String _column) throws Exception{
return "";
}
/**
 * Sends the item id, the meal id and the new float quantity. Like the other requests, it shows a
 * toast and returns the raw result code for the caller to test.
 */
public Common.ResumableSubWrapper  _updatemealitem(int _upitem_id,int _upmeal_id,float _upquantity) throws Exception{
ResumableSub_update rsub = new ResumableSub_update(this,_upitem_id,_upmeal_id,_upquantity);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_update extends BA.ResumableSub {
public ResumableSub_update(pgemealitems parent,int _item_id,int _meal_id,float _quantity) {
this.parent = parent;
this._item_id = _item_id;
this._meal_id = _meal_id;
this._quantity = _quantity;
}
pgemealitems parent;
int _item_id;
int _meal_id;
float _quantity;
String _action = "";
Map _mapdata = null;
clshttpjobhelper _httpjobhelper = null;
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        switch (state) {
            case -1:
                Common.ReturnFromResumableSub(this, null);
                return;
            case 0:
                this.state = 1;
_action = "update";
_mapdata = new Map();
_mapdata = Common.createMap(new Object[] {(Object)("action"),(Object)(_action),(Object)("item_id"),(Object)(_item_id),(Object)("meal_id"),(Object)(_meal_id),(Object)("quantity"),(Object)(_quantity)});
_httpjobhelper = new clshttpjobhelper();
_httpjobhelper._initialize(ba);
parent._formhelper = new Common.ResumableSubWrapper();
parent._formhelper = _httpjobhelper._postsingleresult("mealItem.php",_mapdata);
Common.WaitFor("complete", ba, this, parent._formhelper);
this.state = 5;
return;
case 5:
this.state = 1;
_intresult = (Integer) result[0];
Common.LogImpl("652625415","intResult="+BA.NumberToString(_intresult),0);
break;

case 1:
this.state = 4;
// Results below 1 count as failure here, although the clv2 handler tests the returned value
// against httpOk.
if (_intresult<1) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.ToastMessageShow(BA.ObjectToCharSequence(_action+" failed"),true);
Common.ReturnFromResumableSub(this,_intresult);
return;

case 4:
this.state = -1;
Common.ToastMessageShow(BA.ObjectToCharSequence("Item updated successfully"),true);
Common.ReturnFromResumableSub(this,_intresult);
return;

            default:
                break;
            }
        }
        
    }
}
}
