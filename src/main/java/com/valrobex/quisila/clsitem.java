/*
 * Loads the current business's items and meal items from the server and answers lookups on the
 * loaded items. Each loader posts action "getAll" with the business id through clshttpjobhelper
 * and suspends until its result arrives. It then checks the integer result against
 * httpjobresultcodes. On success it walks the returned rows, decrypts or blanks their text fields,
 * and stores each row under its item id as a string. Call _initialize first. Run _loaditems to
 * completion before _getcategory_id, _getcategoryname or _getshortname, because those read the
 * mdlglobals._items map that it fills.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsitem extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance: the first instance fills it by reflection in innerInitialize, and
     * later instances pass the filled table to their BA.
     */
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // ba is created only once per instance, so calling _initialize again reuses it but still
        // reruns class_globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.clsitem");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is invoked by reflection; otherwise it runs as the
        // class_globals event. Either way the two collections are reset.
        if (BA.isShellModeRuntimeCheck(ba))
			this.getClass().getMethod("_class_globals", clsitem.class).invoke(this, new Object[] {null});
		else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public Common __c = null;
/**
 * Holds the row list from the last item.php fetch; the GetAllItems loop iterates this same list.
 */
public List _itemlist = null;
/**
 * Meal-item rows keyed by item id as a string, for example id 12 becomes "12".
 */
public Map _itemsbyid = null;
public dateutils _dateutils = null;
public com.valrobex.quisila.main _main = null;
public com.valrobex.quisila.intenthelper _intenthelper = null;
public com.valrobex.quisila.starter _starter = null;
public com.valrobex.quisila.product _product = null;
public com.valrobex.quisila.bizstable _bizstable = null;
public com.valrobex.quisila.categories _categories = null;
public com.valrobex.quisila.cookposts _cookposts = null;
public com.valrobex.quisila.datehelper _datehelper = null;
public com.valrobex.quisila.daysofweek _daysofweek = null;
public com.valrobex.quisila.ddgviewhelper _ddgviewhelper = null;
public com.valrobex.quisila.driverordermenu _driverordermenu = null;
public com.valrobex.quisila.grocerysections _grocerysections = null;
public com.valrobex.quisila.httpjobresultcodes _httpjobresultcodes = null;
public com.valrobex.quisila.itemstable _itemstable = null;
public com.valrobex.quisila.kvskeys _kvskeys = null;
public com.valrobex.quisila.lightthemedialog _lightthemedialog = null;
public com.valrobex.quisila.mainmenu _mainmenu = null;
public com.valrobex.quisila.mateordermenu _mateordermenu = null;
public com.valrobex.quisila.mdlglobals _mdlglobals = null;
public com.valrobex.quisila.mdlsecurity _mdlsecurity = null;
public com.valrobex.quisila.mealitemstable _mealitemstable = null;
public com.valrobex.quisila.orderhelper _orderhelper = null;
public com.valrobex.quisila.orderitemstable _orderitemstable = null;
public com.valrobex.quisila.orderitemstatuses _orderitemstatuses = null;
public com.valrobex.quisila.orderstable _orderstable = null;
public com.valrobex.quisila.orderstatuses _orderstatuses = null;
public com.valrobex.quisila.ordertypes _ordertypes = null;
public com.valrobex.quisila.overviewcolors _overviewcolors = null;
public com.valrobex.quisila.pageids _pageids = null;
public com.valrobex.quisila.paymentmethods _paymentmethods = null;
public com.valrobex.quisila.sethelper _sethelper = null;
public com.valrobex.quisila.starthourhelper _starthourhelper = null;
public com.valrobex.quisila.statuses _statuses = null;
public com.valrobex.quisila.stringhelper _stringhelper = null;
public com.valrobex.quisila.svcflp _svcflp = null;
public com.valrobex.quisila.svclog _svclog = null;
public com.valrobex.quisila.timehelper _timehelper = null;
public com.valrobex.quisila.userstable _userstable = null;
public com.valrobex.quisila.usertypes _usertypes = null;
public com.valrobex.quisila.b4xcollections _b4xcollections = null;
public com.valrobex.quisila.b4xpages _b4xpages = null;
public com.valrobex.quisila.xuiviewsutils _xuiviewsutils = null;
public com.valrobex.quisila.httputils2service _httputils2service = null;
/**
 * Both wrappers are created but not initialized here; _itemsbyid is initialized at the start of
 * getAllMealItems.
 */
public String  _class_globals() throws Exception{
_itemlist = new List();
_itemsbyid = new Map();
return "";
}
public Common.ResumableSubWrapper  _loaditems() throws Exception{
// The first resume call runs synchronously up to the first WaitFor, then the wrapper is returned
// so the caller can Wait For the result.
ResumableSub_GetAllItems rsub = new ResumableSub_GetAllItems(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Fetches all items of the current business and stores them, with decrypted texts, in mdlglobals._items.
public static class ResumableSub_GetAllItems extends BA.ResumableSub {
public ResumableSub_GetAllItems(com.valrobex.quisila.clsitem parent) {
this.parent = parent;
}
com.valrobex.quisila.clsitem parent;
/**
 * Locals are fields so their values survive while the sub is suspended between resume calls.
 */
String _action = "";
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
Map _mapdata = null;
Common.ResumableSubWrapper _rs = null;
int _intresult = 0;
BA.IterableList group;
int index;
int groupLen;
Map _m = null;
int _item_id = 0;
String _item = "";
String _item2 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Each case sets the next state and breaks back into this loop; a return suspends or ends the
    // sub.
    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// Clears the global item map before the request, so a failed fetch leaves it empty rather than
// stale.
parent._mdlglobals._items._initialize(ba);
_action = "getAll";
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
_mapdata = new Map();
_mapdata = parent.__c.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("biz_id"),(Object)(parent._mdlglobals._biz_id)});
_rs = new Common.ResumableSubWrapper();
_rs = _httpjobhelper._postlistresult("item.php",_mapdata);
parent.__c.WaitFor("complete", ba, this, _rs);
// State 23 is where execution continues when the "complete" event resumes this sub.
this.state = 23;
return;
case 23:
this.state = 1;
// result[0] is the integer passed to _complete by the job helper.
_intresult = (Integer) result[0];
parent.__c.LogImpl("621430282","intResult="+BA.NumberToString(_intresult),0);
if (true) break;

case 1:
this.state = 6;
// An app-error result takes the empty state 3 and then falls through to state 6, so rows are still
// read. Only results at or below httpNoNetwork end the sub early.
if (_intresult==parent._httpjobresultcodes._app_error) { 
this.state = 3;
}else if(_intresult<=parent._httpjobresultcodes.httpNoNetwork) { 
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
 if (true) break;

case 5:
this.state = 6;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("unable to get item data.  Check internet connection"),true);
// Ends the sub with the failing code, skipping the row loop.
parent.__c.ReturnFromResumableSub(this, _intresult);
return;

case 6:
this.state = 7;
parent._itemlist = _httpjobhelper._lastresult;
if (true) break;

case 7:
this.state = 22;
_m = new Map();
// group and groupLen are captured once, so the loop runs over the rows present at this moment.
group = parent._itemlist;
index = 0;
groupLen = group.getSize();
this.state = 24;
if (true) break;

case 9:
this.state = 10;
// Each row must carry the id and text keys named in itemstable.
_item_id = (int)(BA.ObjectToNumber(_m.Get((Object)(parent._itemstable._item_id))));
_item = BA.ObjectToString(_m.Get((Object)(parent._itemstable._itemtextkey)));
if (true) break;

case 10:
this.state = 15;
// A text whose length equals _minencryptedlength is also passed to _decrypt.
if (_item.length()>=parent._mdlglobals._mysqlaeshelper._minencryptedlength) { 
this.state = 12;
}else {
this.state = 14;
}if (true) break;

case 12:
this.state = 15;
_item = parent._mdlglobals._mysqlaeshelper._decrypt(_item);
 if (true) break;

case 14:
this.state = 15;
// A text shorter than the minimum cannot be ciphertext here and is replaced by an empty string.
// With a minimum of 24, a 23-character value becomes "".
_item = "";
 if (true) break;

case 15:
this.state = 16;
_m.Put((Object)(parent._itemstable._itemtextkey),(Object)(_item));
// The label goes through the same length test as the text.
_item2 = BA.ObjectToString(_m.Get((Object)(parent._itemstable._itemlabelkey)));
if (true) break;

case 16:
this.state = 21;
if (_item2.length()>=parent._mdlglobals._mysqlaeshelper._minencryptedlength) { 
this.state = 18;
}else {
this.state = 20;
}if (true) break;

case 18:
this.state = 21;
_item2 = parent._mdlglobals._mysqlaeshelper._decrypt(_item2);
 if (true) break;

case 20:
this.state = 21;
_item2 = "";
 if (true) break;

case 21:
this.state = 25;
_m.Put((Object)(parent._itemstable._itemlabelkey),(Object)(_item2));
// Stores the updated row under its id string, for example id 7 becomes "7".
parent._mdlglobals._items._put(BA.NumberToString(_item_id),(Object)(_m.getObject()));
 if (true) break;

case 22:
this.state = -1;
parent.__c.ReturnFromResumableSub(this, _intresult);
return;

case 24:
this.state = 22;
// With 3 rows, states 9 to 25 run for index 0, 1 and 2; at index 3 the state stays 22 and the sub
// returns the result.
if (index < groupLen) {
this.state = 9;
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group.Get(index));}
if (true) break;

case 25:
this.state = 24;
index++;
if (true) break;
}
}
}
}
public int  _getcategory_id(int _item_id) throws Exception{
Map _m = null;
_m = new Map();
// Looks up the row by the id's string form, matching how the loader keyed it. The id must have
// been loaded by _loaditems.
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mdlglobals._items._get(BA.NumberToString(_item_id))));
return (int)(BA.ObjectToNumber(_m.Get((Object)("category_id"))));
}
public String  _getcategoryname(int _item_id) throws Exception{
int _category_id = 0;
_category_id = _getcategory_id(_item_id);
// The category id is used directly as an array index, so it must lie within categories.listOne.
return categories.listOne[_category_id];
}
public String  _getshortname(int _item_id) throws Exception{
Map _m = null;
_m = new Map();
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map)(mdlglobals._items._get(BA.NumberToString(_item_id))));
// Reads the "shortName" key of the stored row; this loader does not decrypt that key.
return BA.ObjectToString(_m.Get((Object)("shortName")));
}
public Common.ResumableSubWrapper  _getallmealitems() throws Exception{
// Started like _loaditems: it runs until the first WaitFor and is then awaited through the
// returned wrapper.
ResumableSub_getAllMealItems rsub = new ResumableSub_getAllMealItems(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
// Fetches all meal items of the current business and stores them, keyed by item id, in ItemsById.
public static class ResumableSub_getAllMealItems extends BA.ResumableSub {
public ResumableSub_getAllMealItems(com.valrobex.quisila.clsitem parent) {
this.parent = parent;
}
com.valrobex.quisila.clsitem parent;
String _action = "";
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
Map _mapdata = null;
Common.ResumableSubWrapper _rs = null;
int _intresult = 0;
BA.IterableList group;
int index;
int groupLen;
Map _m = null;
int _item_id = 0;
String _item = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
parent.__c.ReturnFromResumableSub(this, null);
return;

case 0:
this.state = 1;
// Initializing here empties any earlier meal items before the new fetch.
parent._itemsbyid.Initialize();
_action = "getAll";
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(ba);
_mapdata = new Map();
_mapdata = parent.__c.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("biz_id"),(Object)(parent._mdlglobals._biz_id)});
_rs = new Common.ResumableSubWrapper();
_rs = _httpjobhelper._postlistresult("mealItem.php",_mapdata);
parent.__c.WaitFor("complete", ba, this, _rs);
this.state = 16;
return;
case 16:
this.state = 1;
_intresult = (Integer) result[0];
parent.__c.LogImpl("621495816","intResult="+BA.NumberToString(_intresult),0);
if (true) break;

case 1:
this.state = 6;
if (_intresult==parent._httpjobresultcodes._app_error) { 
this.state = 3;
}else if(_intresult<parent._httpjobresultcodes.httpNoNetwork) { 
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
 if (true) break;

case 5:
this.state = 6;
parent.__c.ToastMessageShow(BA.ObjectToCharSequence("unable to get item data.  Check internet connection"),true);
parent.__c.ReturnFromResumableSub(this, _intresult);
return;

case 6:
this.state = 15;
_m = new Map();
// Rows are read straight from the helper's last result, without keeping them in _itemlist.
group = _httpjobhelper._lastresult;
index = 0;
groupLen = group.getSize();
this.state = 17;
if (true) break;

case 8:
this.state = 9;
_item_id = (int)(BA.ObjectToNumber(_m.Get((Object)(parent._itemstable._item_id))));
_item = BA.ObjectToString(_m.Get((Object)(parent._itemstable._itemtextkey)));
if (true) break;

case 9:
this.state = 14;
if (_item.length()>=parent._mdlglobals._mysqlaeshelper._minencryptedlength) { 
this.state = 11;
}else {
this.state = 13;
}if (true) break;

case 11:
this.state = 14;
_item = parent._mdlglobals._mysqlaeshelper._decrypt(_item);
 if (true) break;

case 13:
this.state = 14;
_item = "";
 if (true) break;

case 14:
this.state = 18;
_m.Put((Object)(parent._itemstable._itemtextkey),(Object)(_item));
// Only the text field is decrypted here. A later row with the same id replaces the earlier one in
// the map.
parent._itemsbyid.Put((Object)(BA.NumberToString(_item_id)),(Object)(_m.getObject()));
 if (true) break;

case 15:
this.state = -1;
parent.__c.ReturnFromResumableSub(this, _intresult);
return;

case 17:
this.state = 15;
if (index < groupLen) {
this.state = 8;
_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group.Get(index));
}
if (true) break;

case 18:
this.state = 17;
index++;
if (true) break;
}
}
}
}
/**
 * Must run before either loader, because the loaders resume through the ba created in
 * innerInitialize.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Records the sender, then reports that no sub was found, so no sub is dispatched through this
// path.
return BA.SubDelegator.SubNotFound;
}
// Signature of the Complete event awaited with Wait For.
public void _complete(int _intresult) throws Exception {
}
}
