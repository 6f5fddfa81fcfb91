package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import b4a.example3.customlistview;

// Order items page: builds the dialogs, the list and the table columns, then loads the items for the order.
public class pgeorderitems extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public B4XViewWrapper xui = null;
	public boolean isBusy = false;
	public b4xdialog dialog = null;
	public b4xlisttemplate listTemplate = null;
	public b4xinputtemplate inputTemplate = null;
	public boolean busy = false;
	public int _morder_id = 0;
	public b4xtable _b4xtable1 = null;
	public b4xtableselections selections = null;
	public customlistview _clv1 = null;
	public swiftbutton _sbtndone = null;
	public clsiconhelper iconHelper = null;
	public itemstable itemsTable = null;
	public lightthemedialog themeDialog = null;
	public b4xpages pages = null;

	public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
		b4xtable._b4xtablecolumn _clmhidden = null;
		int _intresult = 0;
		pgeorderitems parent;
		B4XViewWrapper _root1;

		public ResumableSub_B4XPage_Created(pgeorderitems parent, B4XViewWrapper wrapper) {
			this.parent = parent;
			_root1 = wrapper;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				int state = this.state;
				// State -1 marks the sub as finished, so any later resume returns without doing
				// anything.
				if (state == -1) {
					return;
				}
				// State 0 is the first call, which leaves the loop to run the page setup below.
				if (state == 0) {
					break;
				}
				if (state != 1) {
					continue;
				}
				// resumed once the order items have been loaded
				this.state = -1;
				// The result from the complete event arrives as the first resume argument.
				_intresult = (Integer) os[0];
				// The Done button shows only when the list holds at least one item, so an order
				// with no items hides it.
				this.parent._sbtndone._mbase.setVisible(this.parent._clv1._getsize() > 0);
				this.parent.isBusy = true;
				this.parent.busy = false;
			}
			this.state = -1;
			this.parent.xui = _root1;
			this.parent.xui.LoadLayout("orderItems", ba);
			this.parent.dialog._initialize(ba, this.parent.xui);
			lightthemedialog.styleDialog(ba, this.parent.dialog);
			this.parent.listTemplate._initialize(ba);
			lightthemedialog.styleListTemplate(ba, this.parent.listTemplate);
			this.parent.inputTemplate._initialize(ba);
			lightthemedialog.styleInputTemplate(ba, this.parent.inputTemplate);
			this.parent.dialog._title = "Select an option";
			this.parent.selections._initialize(ba, this.parent._b4xtable1);
			this.parent.selections._setmode(this.parent.selections._mode_single_line_permanent);
			this.parent.iconHelper._initialize(ba);
			TypefaceWrapper typeface = new TypefaceWrapper();
			this.parent.iconHelper.setButtonIcon(this.parent._sbtndone,
					(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(typeface, TypefaceWrapper.getFONTAWESOME()),
					this.parent.iconHelper.doneIcon, 1.5F, 5, "Done", 4);
			// id columns are added to the table but removed from the visible columns
			_clmhidden = new b4xtable._b4xtablecolumn();
			_clmhidden = this.parent._b4xtable1._addcolumn(itemstable._item_id,
					this.parent._b4xtable1._column_type_numbers);
			// The column stays in the table's data but leaves the visible list. IndexOf relies on
			// the column returned just above, so this removal must come right after its add.
			this.parent._b4xtable1._visiblecolumns.RemoveAt(this.parent._b4xtable1._visiblecolumns.IndexOf(_clmhidden));
			b4xtable._b4xtablecolumn nameColumn = this.parent._b4xtable1._addcolumn(itemstable._item_name,
					this.parent._b4xtable1._column_type_text);
			// The name column takes 50% of the current screen width.
			nameColumn.Width = Common.PerXToCurrent(50.0F, ba);
			_clmhidden = this.parent._b4xtable1._addcolumn(itemstable._category_id,
					this.parent._b4xtable1._column_type_numbers);
			this.parent._b4xtable1._visiblecolumns.RemoveAt(this.parent._b4xtable1._visiblecolumns.IndexOf(_clmhidden));
			this.parent._b4xtable1._addcolumn(itemstable._b4xtbl_category,
					this.parent._b4xtable1._column_type_text);
			this.parent._b4xtable1._addcolumn(itemstable._item_quantity,
					this.parent._b4xtable1._column_type_text);
			this.parent._b4xtable1._addcolumn(itemstable._item_price,
					this.parent._b4xtable1._column_type_text);
			this.parent.loadItems();
			// Setup pauses here until loadOrderItems raises its complete event. Setting the state
			// to 1 afterwards makes that resume run the state-1 branch instead of repeating setup.
			Common.WaitFor("complete", ba, this,
					this.parent.loadOrderItems(this.parent._morder_id));
			this.state = 1;
		}
	}

	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		pgeorderitems parent;

		public ResumableSub_B4XPage_CloseRequest(pgeorderitems parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] os) throws Exception {
			while (true) {
				int state = this.state;
				if (state == -1) {
					break;
				}
				if (state != 0) {
					continue;
				}
				this.state = -1;
				// The main page refreshes before the close is confirmed.
				b4xpages._mainpage(ba).page.refreshPage();
				// Returning true lets the page close.
				Common.ReturnFromResumableSub(this, true);
				return;
			}
			Common.ReturnFromResumableSub(this, null);
		}
	}
}
