package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Page that lists items in a B4XTable and sends item, meal and order-item requests; each request
 * runs as a resumable sub, so its local values are kept as fields.
 */
public class pgeorderitems extends B4AClass.ImplB4AClass implements BA.SubDelegator{

	public Common __c = null;
	public Common.ResumableSubWrapper resultWrapper = null;
	public b4xtable _b4xtable1 = null;
	public int _selecteditem_id = 0;
	public categories categoriesModule = null;
	public httpjobresultcodes resultCodes = null;
	public itemstable itemsModule = null;
	public mdlglobals globalsModule = null;
	public b4xpages pages = null;

	/**
	 * Loads every item for the current biz_id and fills the table, one row per item.
	 */
	public static class ResumableSub_populateItems extends BA.ResumableSub {

		public ResumableSub_populateItems(pgeorderitems parent) {
			this.parent = parent;
		}
		pgeorderitems parent;
		String _action = "";
		clshttpjobhelper _httpjobhelper = null;
		Map _mapdata = null;
		int _intresult = 0;
		List _lstdata = null;
		List _lstb4xtabledata = null;
		Map _m = null;
		Object[] _cols = null;
		int _item_id = 0;
		String _item = "";
		String _code = "";
		String _shortname = "";
		int _category_id = 0;
		BA.IterableList group;
		int groupLen,groupIndex;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);return;
					case 0:
					//C
					this.state = 1;
					_action = "getAll";
					_httpjobhelper = new clshttpjobhelper();
					_httpjobhelper._initialize(ba);
					_mapdata = new Map();
					_mapdata = Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("biz_id"),(Object)(parent.globalsModule._biz_id)});
					parent.resultWrapper = new Common.ResumableSubWrapper();
					parent.resultWrapper = _httpjobhelper.sendRequest("item.php",_mapdata);
					// The state is set after WaitFor and before returning, so the next resume
					// starts at case 17 with the helper's "complete" result in result[0].
					Common.WaitFor("complete", ba, this, parent.resultWrapper);
					this.state = 17;
					return;
				case 17:
					//C
					this.state = 1;
					// The result must be an Integer, or this cast throws.
					_intresult = (Integer) result[0];
					Common.LogImpl("610616841","intResult="+BA.NumberToString(_intresult),0);
					if (true) break;
					
				case 1:
					//if
					this.state = 6;
					// An httpNone result runs an empty branch and still builds the table. Only
					// codes below httpCancelled stop here.
					if (_intresult==parent.resultCodes.httpNone) { 
						this.state = 3;
					}
					else if(_intresult<parent.resultCodes.httpCancelled) { 
						this.state = 5;
					}if (true) break;
					
				case 3:
					//C
					this.state = 6;
					 if (true) break;
					
				case 5:
					//C
					this.state = 6;
					Common.ToastMessageShow(BA.ObjectToCharSequence("unable to get item data.  Check internet connection"),anywheresoftware.b4a.keywords.Common.True);
					if (true) {
						// Returns the failing code and leaves the table as it was.
						Common.ReturnFromResumableSub(this,_intresult);return;};
					 if (true) break;
					
				case 6:
					//C
					this.state = 7;
					;
					_lstdata = new List();
					_lstdata = _httpjobhelper.resultList;
					_lstb4xtabledata = new List();
					_lstb4xtabledata.Initialize();
					 if (true) break;
					
				case 7:
					//for
					this.state = 16;
					_m = new Map();
					group = _lstdata;
					groupIndex = 0;
					// The size is read once, so the loop covers the list as it was when the
					// response arrived.
					groupLen = group.getSize();
					this.state = 18;
					if (true) break;
					
				case 9:
					//C
					this.state = 10;
					// Each row gets a new six-slot array. Reusing one array would make every added
					// row point at the same values.
					_cols = new Object[(int) (6)];
					{
					int d0 = _cols.length;
					for (int i0 = 0;i0 < d0;i0++) {
						_cols[i0] = new Object();
					}
					}
					;
					// The row is wrapped from a raw java.util.Map; a missing or non-numeric id
					// fails in this conversion.
					_item_id = (int)(BA.ObjectToNumber(_m.Get(parent.itemsModule._item_id)));
					_item = BA.ObjectToString(_m.Get(parent.itemsModule.itemTextKey));
					 if (true) break;
					
				case 10:
					//if
					this.state = 15;
					// Only text of at least minLength is decoded. Shorter text becomes an empty
					// string instead of being passed to decodeItem.
					if (_item.length()>=parent.globalsModule.mysqlAesHelper.minLength) { 
						this.state = 12;
					}
					else {
						this.state = 14;
					}if (true) break;
					
				case 12:
					//C
					this.state = 15;
					_item = parent.globalsModule.mysqlAesHelper.decodeItem(_item);
					 if (true) break;
					
				case 14:
					//C
					this.state = 15;
					_item = "";
					 if (true) break;
					
				case 15:
					//C
					this.state = 19;
					;
					// The decoded text is written back into the source map, so resultList holds
					// the decoded text once this loop has run.
					_m.Put((Object)(parent.itemsModule.itemTextKey),(Object)(_item));
					_code = BA.ObjectToString(_m.Get(parent.itemsModule.itemSuffixKey));
					// A missing group key gives an empty short name instead of failing.
					_shortname = BA.ObjectToString(_m.GetDefault(parent.itemsModule.itemGroupKey,(Object)("")));
					_category_id = (int)(BA.ObjectToNumber(_m.Get(parent.itemsModule._category_id)));
					_cols[(int) (0)] = (Object)(_item_id);
					_cols[(int) (1)] = (Object)(_item);
					_cols[(int) (2)] = (Object)(_category_id);
					// The category id is used as an array index into listOne; an id outside its
					// bounds throws and stops the whole load.
					_cols[(int) (3)] = parent.categoriesModule.listOne[_category_id];
					_cols[(int) (4)] = (Object)(_shortname);
					// hidden column
					_cols[(int) (5)] = (Object)(_code);
					_lstb4xtabledata.Add((Object)(_cols));
					 if (true) break;
					
				case 16:
					//C
					this.state = -1;
					;
					// The table data is set once, after all rows are built. An empty response
					// gives an empty table.
					parent._b4xtable1._setdata(_lstb4xtabledata);
					if (true) {
						Common.ReturnFromResumableSub(this,parent.resultCodes.httpOk);return;};
					 if (true) break;
					
				case 18:
					//C
					this.state = 16;
					// When the index reaches the length, the state stays 16 and the loop ends.
					if (groupIndex < groupLen) {
						this.state = 9;
						_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) group.Get(groupIndex));
					}
					if (true) break;
					
				case 19:
					//C
					this.state = 18;
					groupIndex = groupIndex + 1 ;
					if (true) break;

			}
		}
	}
	}
	/**
	 * Fetches the items of a meal and returns them as a list.
	 */
	public static class ResumableSub_getMealItems extends BA.ResumableSub {

		public ResumableSub_getMealItems(pgeorderitems parent,long _meal_id) {
			this.parent = parent;
			this._meal_id = _meal_id;
		}
		pgeorderitems parent;
		long _meal_id;
		List _lstmealitems = null;
		String _action = "";
		clshttpjobhelper _httpjobhelper = null;
		Map _mapdata = null;
		int _intresult = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);return;
					case 0:
					//C
					this.state = 1;
					_lstmealitems = new List();
					_lstmealitems.Initialize();
					_action = "get";
					_httpjobhelper = new clshttpjobhelper();
					_httpjobhelper._initialize(ba);
					_mapdata = new Map();
					parent.resultWrapper = new Common.ResumableSubWrapper();
					// The request sends parent._selecteditem_id as meal_id.
					_mapdata = Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("meal_id"),(Object)(parent._selecteditem_id)});
					parent.resultWrapper = _httpjobhelper.sendRequest("mealItem.php",_mapdata);
					Common.WaitFor("complete", ba, this, parent.resultWrapper);
					this.state = 5;
					return;
				case 5:
					//C
					this.state = 1;
					_intresult = (Integer) result[0];
					Common.LogImpl("611272204","intResult="+BA.NumberToString(_intresult),0);
					if (true) break;
					
				case 1:
					//if
					this.state = 4;
					// Any result below 1 counts as failure.
					if (_intresult<1) { 
						this.state = 3;
					}if (true) break;
					
				case 3:
					//C
					this.state = 4;
					Common.ToastMessageShow(BA.ObjectToCharSequence(_action+" failed"),anywheresoftware.b4a.keywords.Common.True);
					if (true) {
						// On failure an empty, initialized list is returned, so callers can
						// iterate it without a null check.
						Common.ReturnFromResumableSub(this,_lstmealitems);return;};
					 if (true) break;

			case 4:
				//C
				this.state = -1;
				;
				if (true) {
					// On success the helper's resultList is returned as it is.
					Common.ReturnFromResumableSub(this,_httpjobhelper.resultList);return;};
				 if (true) break;
				
			}
		}
	}
	}
	/**
	 * Deletes one order item and returns the server result code on both failure and success.
	 */
	public static class ResumableSub_deleteOrderItem extends BA.ResumableSub {

		public ResumableSub_deleteOrderItem(pgeorderitems parent,long _orderitemid) {
			this.parent = parent;
			this._orderitemid = _orderitemid;
		}
		pgeorderitems parent;
		long _orderitemid;
		String _action = "";
		clshttpjobhelper _httpjobhelper = null;
		Map _mapdata = null;
		int _intresult = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);return;
					case 0:
					//C
					this.state = 1;
					_action = "delete";
					_httpjobhelper = new clshttpjobhelper();
					_httpjobhelper._initialize(ba);
					_mapdata = new Map();
					parent.resultWrapper = new Common.ResumableSubWrapper();
					_mapdata = Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("orderItem_id"),(Object)(_orderitemid)});
					parent.resultWrapper = _httpjobhelper.sendDeleteRequest("orderItem.php",_mapdata);
					Common.WaitFor("complete", ba, this, parent.resultWrapper);
					this.state = 5;
					return;
				case 5:
					//C
					this.state = 1;
					_intresult = (Integer) result[0];
					Common.LogImpl("610813449","intResult="+BA.NumberToString(_intresult),0);
					if (true) break;
					
				case 1:
					//if
					this.state = 4;
					// Any result below 1 counts as failure. The code is still returned, so callers
					// can tell the two apart.
					if (_intresult<1) { 
						this.state = 3;
					}if (true) break;
					
				case 3:
					//C
					this.state = 4;
					Common.ToastMessageShow(BA.ObjectToCharSequence(_action+" failed"),anywheresoftware.b4a.keywords.Common.True);
					if (true) {
						Common.ReturnFromResumableSub(this,_intresult);return;};
					 if (true) break;

			case 4:
				//C
				this.state = -1;
				;
				Common.ToastMessageShow(BA.ObjectToCharSequence("Order item deleted successfully"),anywheresoftware.b4a.keywords.Common.True);
				if (true) {
					Common.ReturnFromResumableSub(this,_intresult);return;};
				 if (true) break;
				
			}
		}
	}
	}
	/**
	 * Deletes a meal. On success it goes back to the main page.
	 */
	public static class ResumableSub_deleteMeal extends BA.ResumableSub {

		public ResumableSub_deleteMeal(pgeorderitems parent,int _meal_id) {
			this.parent = parent;
			this._meal_id = _meal_id;
		}
		pgeorderitems parent;
		int _meal_id;
		String _action = "";
		Map _mapdata = null;
		clshttpjobhelper _httpjobhelper = null;
		int _intresult = 0;

		@Override
		public void resume(BA ba, Object[] result) throws Exception{

			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this,null);return;
					case 0:
					//C
					this.state = 1;
					_action = "delete";
					_mapdata = new Map();
					_mapdata = Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("meal_id"),(Object)(_meal_id)});
					_httpjobhelper = new clshttpjobhelper();
					_httpjobhelper._initialize(ba);
					parent.resultWrapper = new Common.ResumableSubWrapper();
					parent.resultWrapper = _httpjobhelper.sendDeleteRequest("meal.php",_mapdata);
					Common.WaitFor("complete", ba, this, parent.resultWrapper);
					this.state = 5;
					return;
				case 5:
					//C
					this.state = 1;
					_intresult = (Integer) result[0];
					Common.LogImpl("610878983","intResult="+BA.NumberToString(_intresult),0);
					if (true) break;
					
				case 1:
					//if
					this.state = 4;
					if (_intresult<1) { 
						this.state = 3;
					}if (true) break;
					
				case 3:
					//C
					this.state = 4;
					Common.ToastMessageShow(BA.ObjectToCharSequence(_action+" failed"),anywheresoftware.b4a.keywords.Common.True);
					if (true) {
						Common.ReturnFromResumableSub(this,_intresult);return;};
					 if (true) break;

			case 4:
				//C
				this.state = -1;
				;
				Common.ToastMessageShow(BA.ObjectToCharSequence("Meal deleted successfully"),anywheresoftware.b4a.keywords.Common.True);
				// This navigation runs only after a successful delete, once the toast has been
				// queued.
				parent.pages._vvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvvv1(ba).mainPage.showPage();
				if (true) {
					Common.ReturnFromResumableSub(this,_intresult);return;};
				 if (true) break;
				
			}
		}
	}
	}
	/**
	 * Holds the values for a click handler across resumes: quantities, ids, note text, menu labels
	 * and the note input dialog.
	 */
	public static class ResumableSub_clv1_ItemClick_disabled extends BA.ResumableSub {

		public ResumableSub_clv1_ItemClick_disabled(pgeorderitems parent,int _index,Object _value) {
			this.parent = parent;
			this._index = _index;
			this._value = _value;
		}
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
    }

}
