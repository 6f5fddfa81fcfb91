/*
 * Shows the user's nearby quisilas: when the page appears it posts the user id, stored latitude,
 * longitude and radius to the server, decrypts each returned row's business name into the list,
 * then writes either a count or a "none yet" note to the label. _b4xpage_appear starts
 * ResumableSub_B4XPage_Appear, which calls _getquisilanearby and waits for its result; that sub
 * posts through clshttpjobhelper, waits, then walks _lastresult into _clv1. Both subs store what
 * they wait on in nearbyWaiter. _initialize must run first, because it creates ba and, through
 * class_globals, the view and builder objects every other method uses.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pgequisilanearby extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static, so the sub lookup table is loaded by the first instance's BA and reused by every
	 * later instance.
	 */
	private static HashMap<String, Method> htSubs;

	public Common commonLibrary = null;

	public B4XViewWrapper pageView = null;
	public B4XViewWrapper.XUI xui = null;
	public CSBuilder summaryBuilder = null;
	public LabelWrapper _lblnote = null;
	public customlistview _clv1 = null;
	/**
	 * Holds whichever resumable is being waited on. getQuisilaNearby sets it to the HTTP post,
	 * then Appear overwrites it with the getQuisilaNearby wrapper once that sub pauses.
	 */
	public Common.ResumableSubWrapper nearbyWaiter = null;
	public dateutils dateUtils = null;
	public main appMain = null;
	public intenthelper intentHelper = null;
	public starter starter = null;
	public product product = null;
	public bizstable bizTable = null;
	public categories categoriesModule = null;
	public cookposts cookPosts = null;
	public datehelper dateHelper = null;
	public daysofweek daysOfWeek = null;
	public ddgviewhelper ddgViewHelper = null;
	public driverordermenu driverOrderMenu = null;
	public grocerysections grocerySections = null;
	public httpjobresultcodes httpJobResultCodes = null;
	public itemstable itemsTable = null;
	public kvskeys kvsKeys = null;
	public lightthemedialog lightThemeDialog = null;
	public mainmenu mainMenu = null;
	public mateordermenu mateOrderMenu = null;
	public mdlglobals globals = null;
	public mdlsecurity securityModule = null;
	public mealitemstable mealItemsTable = null;
	public orderhelper orderHelper = null;
	public orderitemstable orderItemsTable = null;
	public orderitemstatuses orderItemStatuses = null;
	public orderstable ordersTable = null;
	public orderstatuses orderStatuses = null;
	public ordertypes orderTypes = null;
	public overviewcolors overviewColors = null;
	public pageids pageIds = null;
	public paymentmethods paymentMethods = null;
	public sethelper setHelper = null;
	public starthourhelper startHourHelper = null;
	public statuses statuses = null;
	public stringhelper stringHelper = null;
	public svcflp svcFlp = null;
	public svclog svcLog = null;
	public timehelper timeHelper = null;
	public userstable usersTable = null;
	public usertypes userTypes = null;
	public b4xcollections b4xCollections = null;
	public b4xpages b4xPages = null;
	public xuiviewsutils xuiViewsUtils = null;
	public httputils2service httpUtils2Service = null;

	/**
	 * Builds the BA only when this instance has none, so calling it twice does not replace it.
	 * Class globals then run by reflection in shell mode and through a raised event otherwise.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.valrobex.quisila.pgequisilanearby");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", pgequisilanearby.class).invoke(this, new Object[] {null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public void _b4xpage_appear() throws Exception {
		new ResumableSub_B4XPage_Appear(this).resume(ba, null);
	}

	/**
	 * Returns a wrapper around the started sub so the caller can wait for its result, which is
	 * true once the page is closed.
	 */
	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	/**
	 * Loads the "clv" layout into the page root, logs the stored coordinates and sets the title.
	 */
	public String _b4xpage_created(B4XViewWrapper _root) throws Exception {
		pageView = _root;
		pageView.LoadLayout("clv", ba);
		Common.LogImpl("656688644",
				BA.NumberToString(mdlglobals._latitude) + ", " + BA.NumberToString(mdlglobals._longitude), 0);
		b4xpages._settitle(ba, this, "Nearby Quisilas");
		return "";
	}

	public String _class_globals() throws Exception {
		pageView = new B4XViewWrapper();
		xui = new B4XViewWrapper.XUI();
		summaryBuilder = new CSBuilder();
		_lblnote = new LabelWrapper();
		_clv1 = new customlistview();
		nearbyWaiter = new Common.ResumableSubWrapper();
		return "";
	}

	public Common.ResumableSubWrapper _getquisilanearby() throws Exception {
		ResumableSub_getQuisilaNearby rsub = new ResumableSub_getQuisilaNearby(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public Object _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		return this;
	}

	/**
	 * Only B4XPAGE_CREATED is dispatched here; any other name returns SubNotFound.
	 */
	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}

	public String _clv1_itemclick(int _index, Object _value) throws Exception {
		return "";
	}

	public String _clv1_itemlongclick(int _index, Object _value) throws Exception {
		return "";
	}

	public String _clv1_reachend() throws Exception {
		return "";
	}

	public String _clv1_scrollchanged(int _offset) throws Exception {
		return "";
	}

	public String _clv1_visiblerangechanged(int _firstindex, int _lastindex) throws Exception {
		return "";
	}

	public void _complete(int _intresult) throws Exception {}

	/** Requests the nearby quisilas from the server and fills the list with their decrypted business names. */
	public static class ResumableSub_getQuisilaNearby extends BA.ResumableSub {
		/**
		 * Loop state lives in fields rather than locals because resume returns at each wait and is
		 * entered again; rows, rowCount and rowIndex carry the row loop between states.
		 */
		BA.IterableList rows;
		int rowCount;
		int rowIndex;
		String _action = "";
		Map _mapdata = null;
		clshttpjobhelper _httpjobhelper = null;
		int _intresult = 0;
		Map _m = null;
		String _biz = "";
		String _strencrypted = "";
		pgequisilanearby parent;

		public ResumableSub_getQuisilaNearby(pgequisilanearby parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			// State 0 sends the request, 14 takes the wait result, 1 and 3 handle failure, 4 sets
			// up the loop, 15 tests it, 6 to 12 process one row, 16 advances and 13 finishes.
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						state = 1;
						// Clearing first keeps rows from earlier appearances from piling up in the
						// list.
						parent._clv1._clear();
						_action = "getQuisilaNearby";
						Common.LogImpl("656885256", "action=" + _action, Colors.Blue);
						Common.LogImpl("656885257",
								BA.NumberToString(mdlglobals._latitude) + "," + BA.NumberToString(mdlglobals._longitude), 0);
						_mapdata = new Map();
						// Keys and values alternate, giving five entries; this map replaces the
						// empty one built above.
						_mapdata = Common.createMap(new Object[] {
								"action", _action,
								"user_id", mdlglobals._user_id,
								"latitude", mdlglobals._latitude,
								"longitude", mdlglobals._longitude,
								"radius", mdlglobals.radius});
						_httpjobhelper = new clshttpjobhelper();
						_httpjobhelper._initialize(ba);
						// The post's wrapper is awaited, and state is set to 14 after WaitFor so
						// the next resume reads result[0] as the HTTP outcome.
						parent.nearbyWaiter = _httpjobhelper._postlistresult("mate.php", _mapdata);
						Common.WaitFor("complete", ba, this, parent.nearbyWaiter);
						state = 14;
						return;
					case 1:
						state = 4;
						// Only a negative result counts as failure. With -1 the user sees
						// "getQuisilaNearby failed" and -1 goes back to the waiting Appear sub.
						if (_intresult < 0) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						Common.ToastMessageShow(BA.ObjectToCharSequence(_action + " failed"), true);
						Common.ReturnFromResumableSub(this, _intresult);
						return;
					case 4:
						state = 13;
						_m = new Map();
						// Rows come from the helper's _lastresult, read only after the wait has
						// completed.
						rows = _httpjobhelper._lastresult;
						rowIndex = 0;
						// With no rows, rowCount is 0, state 15 goes straight to 13, and the sub
						// still returns httpOk with an empty list.
						rowCount = rows.getSize();
						state = 15;
						continue;
					case 6:
						state = 7;
						_biz = "";
						_strencrypted = "";
						_strencrypted = BA.ObjectToString(_m.Get(userstable._dbfield_biz));
						// Logs the value's length ahead of the raw value, so a short or empty
						// field shows up in the log.
						Common.LogImpl("656885281", BA.NumberToString(_strencrypted.length()) + "-" + _strencrypted, 0);
						continue;
					case 7:
						state = 12;
						// A null value stores an empty name in the row. A value shorter than
						// _minencryptedlength takes neither branch, so _biz stays empty and the
						// row keeps its stored value.
						if (_strencrypted == null) {
							state = 9;
							continue;
						}
						// only values long enough to hold encrypted data get decrypted
						if (_strencrypted.length() >= mdlglobals._mysqlaeshelper._minencryptedlength) {
							state = 11;
						}
						continue;
					case 9:
						state = 12;
						_biz = "";
						_m.Put(userstable._dbfield_biz, _biz);
						continue;
					case 11:
						state = 12;
						_biz = mdlglobals._mysqlaeshelper._decrypt(_strencrypted);
						_m.Put(userstable._dbfield_biz, _biz);
						continue;
					case 12:
						state = 16;
						// Each list item shows the decrypted name and carries the whole row map as
						// its value.
						parent._clv1._addtextitem(_biz, _m.getObject());
						continue;
					case 13:
						state = -1;
						// Reached after every row is processed, whatever their number.
						Common.ReturnFromResumableSub(this, httpjobresultcodes.httpOk);
						return;
					case 14:
						state = 1;
						_intresult = (Integer) result[0];
						Common.LogImpl("656885268", "intResult=" + BA.NumberToString(_intresult), 0);
						continue;
					case 15:
						state = 13;
						if (rowIndex < rowCount) {
							state = 6;
							// Wraps the raw java.util.Map row in a Map wrapper so Get and Put work
							// on it.
							_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) rows.Get(rowIndex));
						}
						continue;
					case 16:
						state = 15;
						// Advances the cursor and returns to the loop test in state 15.
						rowIndex++;
						continue;
					default:
						continue;
				}
			}
		}
	}

	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		pgequisilanearby parent;

		public ResumableSub_B4XPage_CloseRequest(pgequisilanearby parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				if (state == -1) {
					break;
				}
				if (state != 0) {
					continue;
				}
				// Setting -1 before closing means a later resume leaves the loop and returns null.
				state = -1;
				b4xpages._closepage(ba, parent);
				Common.ReturnFromResumableSub(this, true);
				return;
			}
			Common.ReturnFromResumableSub(this, null);
		}
	}

	/**
	 * Waits for getQuisilaNearby, then builds the label text from its result code and the list
	 * size.
	 */
	public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
		int _intresult = 0;
		pgequisilanearby parent;

		public ResumableSub_B4XPage_Appear(pgequisilanearby parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						// _getquisilanearby runs until its own WaitFor before returning, so the
						// request is already sent when this wait starts.
						parent.nearbyWaiter = parent._getquisilanearby();
						Common.WaitFor("complete", ba, this, parent.nearbyWaiter);
						state = 7;
						return;
					case 1:
						state = 6;
						// Any code other than httpOk, including the negative code returned after a
						// failed request, shows the "none yet" text.
						if (_intresult != httpjobresultcodes.httpOk) {
							state = 3;
							continue;
						}
						state = 5;
						continue;
					case 3:
						state = 6;
						parent.summaryBuilder.Initialize().Append(BA.ObjectToCharSequence("No quisila nearby yet"));
						continue;
					case 5: {
						state = 6;
						// Initialize resets the builder, so a repeated appearance replaces the
						// text rather than appending to it. Three rows give "Number of quisila
						// nearby: 3 ".
						CSBuilder builder = parent.summaryBuilder.Initialize();
						builder.Append(BA.ObjectToCharSequence("Number of quisila nearby: "
								+ Common.SmartStringFormatter("", parent._clv1._getsize()) + " "));
						continue;
					}
					case 6:
						state = -1;
						// Both branches pass through here, so the label is set once for each
						// appearance.
						parent._lblnote.setText(BA.ObjectToCharSequence(parent.summaryBuilder.getObject()));
						continue;
					case 7:
						state = 1;
						// result[0] is the value getQuisilaNearby passed to
						// ReturnFromResumableSub.
						_intresult = (Integer) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}
}
