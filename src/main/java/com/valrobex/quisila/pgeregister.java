/*
 * Runs a registration page. When the page is created it loads the "register" layout, styles a
 * confirmation dialog and sets the Save button icon, and every edit in either text field re-checks
 * whether Save is shown. Pressing Save starts a resumable state machine that trims and limits both
 * names and asks for confirmation. It then encrypts the values and posts them to admin.php, and on
 * success stores the returned ids, names, user type and country code in mdlglobals and the
 * settings store before showing the main page. A close request runs a second resumable routine
 * that completes with true only on a positive answer. Both routines share the page's dialog,
 * message builder, text fields and the mdlglobals values.
 */
package com.valrobex.quisila;

import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IME;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import b4a.example.dateutils;

import de.amberhome.locale.AHLocale;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pgeregister extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Static map of sub names to methods, shared by every instance; the first instance through
	 * innerInitialize fills it by reflection and later instances reuse it.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _pagewrapper = null;
	public B4XViewWrapper.XUI _xui = null;
	public CSBuilder _messagebuilder = null;
	public boolean _iscreated = false;
	public b4xdialog _dialog = null;
	public boolean _firstappear = false;
	public boolean _pendingrefresh = false;
	public b4xfloattextfield _bedtbiz = null;
	public b4xfloattextfield _bedtuser = null;
	public swiftbutton _sbtnsave = null;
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
	 * Builds the BA only once per instance, then runs _class_globals (directly by reflection in
	 * shell mode, otherwise as an event) so every field holds a fresh object before any page event
	 * arrives.
	 */
	private void innerInitialize(BA ba) throws Exception {
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.valrobex.quisila.pgeregister");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", pgeregister.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public String _b4xpage_appear() throws Exception {
		// Refreshes on a first appearance or when a refresh was flagged, and clears both flags
		// afterwards so the next appearance does nothing unless _pendingrefresh is set again.
		if (_firstappear || _pendingrefresh) {
			_refresh();
			_firstappear = false;
			_pendingrefresh = false;
		}
		return "";
	}

	/**
	 * The first resume runs the routine up to its message box wait; the returned wrapper lets the
	 * caller wait for the boolean it completes with.
	 */
	public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
		ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
		rsub.resume(ba, null);
		return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
	}

	public String _b4xpage_created(B4XViewWrapper _root1) throws Exception {
		// The root is stored before the dialog is initialized because the dialog receives
		// _pagewrapper as its parent.
		_pagewrapper = _root1;
		_root1.LoadLayout("register", ba);
		_dialog._initialize(ba, _pagewrapper);
		lightthemedialog._styledialog(ba, _dialog);
		mdlglobals._iconhelper._setbuttonicon(_sbtnsave,
				(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getFONTAWESOME()),
				mdlglobals._iconhelper._iconsave,
				2.0F, 5, "Save", 4);
		// _firstappear is cleared here, so the appearance that follows creation does not call
		// _refresh; only _pendingrefresh can trigger it afterwards.
		_iscreated = true;
		_firstappear = false;
		return "";
	}

	public String _b4xpage_menuclick(String _tag) throws Exception {
		Common.LogImpl("658916865", _tag, 0);
		// The index returned for the tag is discarded, so no tag causes any action beyond the log
		// line above.
		BA.switchObjectToInt(_tag, "1", "2", "3");
		return "";
	}

	/**
	 * Both text fields call the same check, so the Save button's visibility follows every edit in
	 * either field.
	 */
	public String _bedtbiz_textchanged(String _old, String _new) throws Exception {
		_updatesavebutton();
		return "";
	}

	public String _bedtuser_textchanged(String _old, String _new) throws Exception {
		_updatesavebutton();
		return "";
	}

	/**
	 * Default state before creation: _firstappear starts true and _iscreated false until
	 * _b4xpage_created runs.
	 */
	public String _class_globals() throws Exception {
		_pagewrapper = new B4XViewWrapper();
		_xui = new B4XViewWrapper.XUI();
		_messagebuilder = new CSBuilder();
		_iscreated = false;
		_dialog = new b4xdialog();
		_firstappear = true;
		_pendingrefresh = false;
		_bedtbiz = new b4xfloattextfield();
		_bedtuser = new b4xfloattextfield();
		_sbtnsave = new swiftbutton();
		return "";
	}

	public Object _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		return this;
	}

	public void _sbtnsave_click() throws Exception {
		// Returns after the first resume segment; the remaining steps run when the awaited dialog
		// and HTTP results arrive.
		new ResumableSub_sbtnSave_Click(this).resume(ba, null);
	}

	// The Save button is shown only when both fields hold non-blank text.
	public String _updatesavebutton() throws Exception {
		// Trimming makes whitespace-only input such as "   " count as empty, which hides the
		// button.
		_sbtnsave._mbase.setVisible(_bedtbiz._gettext().trim().length() > 0
				&& _bedtuser._gettext().trim().length() > 0);
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		// Only B4XPAGE_CREATED is dispatched here; any other sub name yields SubNotFound.
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}

	public String _b4xpage_background() throws Exception {
		return "";
	}

	public String _b4xpage_disappear() throws Exception {
		return "";
	}

	public String _b4xpage_foreground() throws Exception {
		return "";
	}

	public String _bedtbiz_enterpressed() throws Exception {
		return "";
	}

	public String _bedtbiz_focuschanged(boolean _hasfocus) throws Exception {
		return "";
	}

	public String _bedtuser_enterpressed() throws Exception {
		return "";
	}

	public String _bedtuser_focuschanged(boolean _hasfocus) throws Exception {
		return "";
	}

	public String _clv1_itemclick(int _position, Object _value) throws Exception {
		return "";
	}

	public String _clv1_itemlongclick(int _position, Object _value) throws Exception {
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

	/**
	 * Empty bodies; the "complete" and "msgbox_result" results reach the state machines through
	 * the result argument of resume instead.
	 */
	public void _complete(int _error) throws Exception {}

	public void _msgbox_result(int _result) throws Exception {}

	public String _refresh() throws Exception {
		return "";
	}

	public String _handletouch(long _time, float _x, float _y, int _action) throws Exception {
		return "";
	}

	// Validates the input, asks for confirmation, posts the registration and stores the returned ids.
	public static class ResumableSub_sbtnSave_Click extends BA.ResumableSub {
		/**
		 * Locals are kept as fields because resume returns at each wait and is entered again later
		 * with the state preserved.
		 */
		String _biz = "";
		String _user = "";
		IME _ime = null;
		int _intresult = 0;
		AHLocale _ahl = null;
		String _bizencrypted = "";
		String _userencrypted = "";
		String _gmailuser = "";
		String _gmailuserencrypted = "";
		String _action = "";
		Map _mapdata = null;
		clshttpjobhelper _httpjobhelper = null;
		Common.ResumableSubWrapper _rs = null;
		Map _m = null;
		pgeregister parent;

		public ResumableSub_sbtnSave_Click(pgeregister parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			// Each state does one step and picks the next; continue moves on at once, return
			// pauses for a WaitFor or ends the routine, and -1 ends it.
			while (true) {
				switch (state) {
					case -1:
						return;
					case 0:
						state = 1;
						// Trimmed before the empty check, so a name of only spaces is rejected.
						_biz = parent._bedtbiz._gettext().trim();
						continue;
					case 1:
						state = 4;
						if (_biz.length() == 0) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						Common.ToastMessageShow(BA.ObjectToCharSequence("Business name can't be empty"), true);
						// Returns without any pending wait, so this run stops here and a later
						// click starts a new instance.
						return;
					case 4:
						state = 7;
						if (_biz.length() > mdlglobals._maxbizlength) {
							state = 6;
						}
						continue;
					case 6:
						state = 7;
						// Keeps the first _maxbizlength characters; with a limit of 30, a
						// 35-character name keeps its first 30.
						_biz = _biz.substring(0, mdlglobals._maxbizlength);
						continue;
					case 7:
						state = 8;
						_user = parent._bedtuser._gettext().trim();
						continue;
					case 8:
						state = 11;
						if (_user.length() == 0) {
							state = 10;
						}
						continue;
					case 10:
						state = 11;
						Common.ToastMessageShow(BA.ObjectToCharSequence("User name can't be empty"), true);
						return;
					case 11:
						state = 14;
						// Same rule for the user name, limited by mdlglobals._max_name_length.
						if (_user.length() > mdlglobals._max_name_length) {
							state = 13;
						}
						continue;
					case 13:
						state = 14;
						_user = _user.substring(0, mdlglobals._max_name_length);
						continue;
					case 14:
						state = 15;
						// Re-initializing clears the builder, so a repeated Save does not append
						// to the previous confirmation text.
						parent._messagebuilder.Initialize();
						parent._messagebuilder.Color(Colors.Blue).Append(BA.ObjectToCharSequence("Business name: "
								+ Common.SmartStringFormatter("", _biz))).Pop().Append(BA.ObjectToCharSequence("\n"));
						parent._messagebuilder.Color(Colors.Magenta).Append(BA.ObjectToCharSequence("User name: "
								+ Common.SmartStringFormatter("", _user))).Pop().Append(BA.ObjectToCharSequence("\n"));
						parent._messagebuilder.Color(Colors.Black).Append(BA.ObjectToCharSequence("Associated Gmail address: "
								+ Common.SmartStringFormatter("", mdlglobals._gmail))).Pop().Append(BA.ObjectToCharSequence("\n"));
						_ime = new IME();
						_ime.Initialize("ime");
						_ime.HideKeyboard(ba);
						parent._dialog._title = "Registration confirmation";
						// The dialog is shown with Yes and No; state 29 stores the returned
						// response in _intresult and state 15 checks it.
						Common.WaitFor("complete", ba, this,
								parent._dialog._show(parent._messagebuilder.getObject(), "Yes", "No", ""));
						state = 29;
						return;
					case 15:
						state = 18;
						// Any response other than positive, such as No, ends the routine in state
						// 17 without sending anything.
						if (_intresult != parent._xui.DialogResponse_Positive) {
							state = 17;
						}
						continue;
					case 17:
						state = 18;
						return;
					case 18:
						state = 19;
						_ahl = new AHLocale();
						// The language is fixed to "en" and the country is the location's two-letter
						// code, so the ISO3 country value is independent of the device language.
						// That value is sent as cc3 and saved under the iso key.
						_ahl.Initialize3("en", mdlglobals._countrycode2);
						Common.LogImpl("659506734", _ahl.getISO3Country(), 0);
						mdlglobals._countrycode3 = _ahl.getISO3Country();
						// The names are encrypted for sending, while the plain business name is
						// also sent as biz0.
						_bizencrypted = mdlglobals._mysqlaeshelper._encrypt(_biz);
						_userencrypted = mdlglobals._mysqlaeshelper._encrypt(_user);
						// The normalized address is what state 19 validates; the invalid-address
						// toast shows the raw mdlglobals._gmail instead.
						_gmailuser = mdlglobals._gmailhelper._normalizeaddress(mdlglobals._gmail);
						continue;
					case 19:
						state = 22;
						if (!mdlglobals._gmailhelper._isvalidemail(_gmailuser)) {
							state = 21;
						}
						continue;
					case 21:
						state = 22;
						Common.ToastMessageShow(BA.ObjectToCharSequence("invalid gmail address: "
								+ Common.SmartStringFormatter("", mdlglobals._gmail)), true);
						return;
					case 22:
						state = 23;
						_gmailuserencrypted = mdlglobals._mysqlaeshelper._encrypt(_gmailuser);
						_action = "register";
						_mapdata = new Map();
						// createMap takes alternating keys and values, here giving seven entries:
						// action, biz, biz0, user, gmail, cc2 and cc3.
						_mapdata = Common.createMap(new Object[] {"action", _action, "biz", _bizencrypted, "biz0", _biz,
								"user", _userencrypted, "gmail", _gmailuserencrypted,
								"cc2", mdlglobals._countrycode2, "cc3", mdlglobals._countrycode3});
						_httpjobhelper = new clshttpjobhelper();
						_httpjobhelper._initialize(ba);
						_rs = new Common.ResumableSubWrapper();
						// The post returns a resumable result; state 30 receives its integer and
						// logs it before state 23 decides.
						_rs = _httpjobhelper._postlistresult("admin.php", _mapdata);
						Common.WaitFor("complete", ba, this, _rs);
						state = 30;
						return;
					case 23:
						state = 28;
						// A result below 1, for example 0 or -1, is taken as failure; 1 or more
						// reads the first item of _lastresult.
						if (_intresult < 1) {
							state = 25;
						} else {
							state = 27;
						}
						continue;
					case 25:
						state = 28;
						Common.ToastMessageShow(BA.ObjectToCharSequence("Unable to register.  Please try again"), true);
						continue;
					case 27:
						state = 28;
						_m = new Map();
						// The first element of _lastresult is read as a map whose "result" value
						// becomes the user id and whose "biz_id" becomes the business id.
						_m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(),
								(java.util.Map) _httpjobhelper._lastresult.Get(0));
						Common.ToastMessageShow(BA.ObjectToCharSequence("Registration successfully completed"), true);
						mdlglobals._user_id = BA.ObjectToLongNumber(_m.Get("result"));
						// Each global is set and then written to the settings store under its
						// matching kvskeys key.
						mdlglobals._settingsstore._put(kvskeys._user_id, mdlglobals._user_id);
						mdlglobals._biz_id = (int) BA.ObjectToNumber(_m.Get("biz_id"));
						mdlglobals._settingsstore._put(kvskeys._biz_id, mdlglobals._biz_id);
						mdlglobals._username = _user;
						mdlglobals._settingsstore._put(kvskeys._username, _user);
						mdlglobals._bizname = _biz;
						mdlglobals._settingsstore._put(kvskeys._bizname, mdlglobals._bizname);
						// The registering user becomes the admin; the type name is looked up in
						// _usertypenames at index _admin_id.
						mdlglobals._usertype_id = usertypes._admin_id;
						mdlglobals._settingsstore._put(kvskeys._usertype_id, mdlglobals._usertype_id);
						mdlglobals._usertype = usertypes._usertypenames[usertypes._admin_id];
						mdlglobals._settingsstore._put(kvskeys._usertype, mdlglobals._usertype);
						mdlglobals._settingsstore._put(kvskeys._countrycode3, mdlglobals._countrycode3);
						// Runs only after every value is stored; the flow then reaches state 28
						// and ends.
						b4xpages._showpage(ba, pageids._page_main);
						continue;
					case 28:
						state = -1;
						continue;
					case 29:
						state = 15;
						_intresult = (Integer) result[0];
						continue;
					case 30:
						state = 23;
						_intresult = (Integer) result[0];
						Common.LogImpl("659506753", "intResult=" + BA.NumberToString(_intresult), 0);
						continue;
					default:
						continue;
				}
			}
		}
	}

	/**
	 * Asks whether to close the page and completes with true only when the user confirms.
	 */
	public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
		Object _sf = null;
		int _result = 0;
		pgeregister parent;

		public ResumableSub_B4XPage_CloseRequest(pgeregister parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						Common.ReturnFromResumableSub(this, null);
						return;
					case 0:
						state = 1;
						// Yes is the positive button, No the negative one, the cancel text is
						// empty and no icon is given; the title includes mdlglobals._secrettexta.
						_sf = B4XViewWrapper.XUI.Msgbox2Async(ba,
								BA.ObjectToCharSequence("Do you really want to close it?"),
								BA.ObjectToCharSequence("Closing " + Common.SmartStringFormatter("", mdlglobals._secrettexta)),
								"Yes", "", "No",
								(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) Common.Null));
						Common.WaitFor("msgbox_result", ba, this, _sf);
						state = 5;
						return;
					case 1:
						state = 4;
						// Only a positive response completes with true; any other response reaches
						// state 4, which completes with false.
						if (_result == parent._xui.DialogResponse_Positive) {
							state = 3;
						}
						continue;
					case 3:
						state = 4;
						Common.ReturnFromResumableSub(this, true);
						return;
					case 4:
						state = -1;
						Common.ReturnFromResumableSub(this, false);
						return;
					case 5:
						state = 1;
						// The message box response arrives as the first element of result and is
						// checked in state 1.
						_result = (Integer) result[0];
						continue;
					default:
						continue;
				}
			}
		}
	}
}
