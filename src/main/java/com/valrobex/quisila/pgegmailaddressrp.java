/*
 * Shows a disclosure page saying the app collects the logged-in Google account's Gmail address,
 * then asks for READ_CONTACTS and GET_ACCOUNTS one at a time and reads the device's Google
 * accounts through AccountManager via reflection. _initialize runs innerInitialize, which builds
 * the BA and runs _class_globals to create the views and helpers; _b4xpage_created then loads the
 * layout and fills the label and buttons. Continue starts a resumable state machine that closes
 * the page on the first denied permission. Otherwise it saves the first account name to
 * mdlglobals._gmail and the settings store and sets the welcome page as pending on the location
 * page.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pgegmailaddressrp extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * Shared by every instance: the first instance fills it through loadHtSubs, and later BA
	 * constructions reuse that table.
	 */
	private static HashMap<String, Method> htSubs;
	public Common __c = null;
	public B4XViewWrapper _root = null;
	public B4XViewWrapper.XUI _xui = null;
	public RuntimePermissions _permissions = null;
	public CSBuilder _csbuilder = null;
	public LabelWrapper _lbldisclosure = null;
	public swiftbutton _sbtnabort = null;
	public swiftbutton _sbtncontinue = null;
	public b4xloadingindicator _b4xloadingindicator1 = null;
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

	private void innerInitialize(BA ba) throws Exception {
		// A BA is created only once per instance, so calling _initialize again keeps the existing
		// one.
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.valrobex.quisila.pgegmailaddressrp");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// Either branch runs _class_globals, which must finish before _b4xpage_created because the
		// builder, label and buttons are null until then.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", pgegmailaddressrp.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

	public String  _b4xpage_created(B4XViewWrapper _root1) throws Exception{
		_root = _root1;
		// The layout loads first because the label and buttons set below are the views it binds to
		// these fields.
		_root1.LoadLayout("RpDisclosure", ba);
		b4xpages._settitle(ba, this, "Read Contacts runtime permission");
		// Initialize clears the builder, so repeated page creation does not append to earlier
		// text.
		_csbuilder.Initialize();
		// Color opens a span and Pop closes it, so only the mdlglobals._secrettexta text is
		// magenta and the sentence after it keeps the default color.
		_csbuilder.Color(Colors.Magenta)
				.Append(BA.ObjectToCharSequence(mdlglobals._secrettexta)).Pop()
				.Append(BA.ObjectToCharSequence(" collects your Gmail address of your logged-in Google account in order to enable auto-login feature and to communicate with you."))
				.Append(BA.ObjectToCharSequence("\n"));
		_lbldisclosure.setText(BA.ObjectToCharSequence(_csbuilder.getObject()));
		mdlglobals._iconhelper._setbuttonicon(_sbtncontinue,
				(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),
				0xE409, 1.5F, 5, "Continue", 4);
		mdlglobals._iconhelper._setbuttonicon(_sbtnabort,
				(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),
				0xE5C9, 1.5F, 5, "Abort", 4);
		// _tmrenablecontinuebutton_tick also shows this button and hides the loading indicator
		// once mdlglobals._gmail is non-empty.
		_sbtncontinue._mbase.setVisible(true);
		return "";
	}

	public String  _class_globals() throws Exception{
		_root = new B4XViewWrapper();
		_xui = new B4XViewWrapper.XUI();
		_permissions = new RuntimePermissions();
		_csbuilder = new CSBuilder();
		_lbldisclosure = new LabelWrapper();
		_sbtnabort = new swiftbutton();
		_sbtncontinue = new swiftbutton();
		_b4xloadingindicator1 = new b4xloadingindicator();
		return "";
	}

	// Maps the name of each Google account on the device to its account type.
	public b4xorderedmap  _getgoogleaccounts() throws Exception{
		Reflection _r = new Reflection();
		b4xorderedmap _bom = new b4xorderedmap();
		_bom._initialize(ba);
		_r.Target = _r.RunStaticMethod("android.accounts.AccountManager", "get",
				new Object[]{_r.GetContext(ba)}, new String[]{"android.content.Context"});
		Object[] _accounts = (Object[]) _r.RunMethod2("getAccountsByType", "com.google", "java.lang.String");
		// With no Google accounts the array is empty, limit8 is -1, and the loop does not run, so
		// an empty map is returned.
		int limit8 = _accounts.length - 1;
		for (int index8 = 0; index8 <= limit8; index8++) {
			_r.Target = _accounts[index8];
			String _gmail = BA.ObjectToString(_r.GetField("name"));
			String _type = BA.ObjectToString(_r.GetField("type"));
			// Each account's name is the key and its type the value, and both are logged for every
			// account.
			_bom._put(_gmail, _type);
			Common.LogImpl("647185937", "gmail=" + _gmail, 0);
			Common.LogImpl("647185938", "account type=" + _type, 0);
		}
		return _bom;
	}

	public Object _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		return this;
	}

	public String  _sbtnabort_click() throws Exception{
		b4xpages._closepage(ba, this);
		return "";
	}

	public String  _sbtnappsettings_click() throws Exception{
		intenthelper._openappsettings(ba);
		return "";
	}

	public void _sbtncontinue_click() throws Exception{
		// The resumable sub runs until its first WaitFor and then returns control to this click
		// handler.
		new ResumableSub_sbtnContinue_Click(this).resume(ba, null);
	}

	public String  _tmrenablecontinuebutton_tick() throws Exception{
		// A zero-length mdlglobals._gmail leaves the indicator and button unchanged until a later
		// tick.
		if (mdlglobals._gmail.length() > 0) {
			_b4xloadingindicator1._hide();
			_sbtncontinue._mbase.setVisible(true);
		}
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		// The sender is stored before dispatch so the called sub can read it; only B4XPAGE_CREATED
		// is handled here, and any other name returns SubNotFound.
		BA.senderHolder.set(sender);
		if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
			return _b4xpage_created((B4XViewWrapper) args[0]);
		}
		return BA.SubDelegator.SubNotFound;
	}

	public String  _b4xpage_appear() throws Exception{
		return "";
	}

	public void _b4xpage_permissionresult(String _permission, boolean _result) throws Exception{
	}

	public String  _button1_click() throws Exception{
		return "";
	}

	// Requests each permission in turn, then stores the first detected Google account.
	public static class ResumableSub_sbtnContinue_Click extends BA.ResumableSub {
		/**
		 * group42, groupLen42 and index42 carry the permission loop across the suspension at each
		 * WaitFor.
		 */
		Object[] group42;
		int groupLen42;
		int index42;
		String _permission = "";
		boolean _blnresult = false;
		b4xorderedmap _bom = null;
		pgegmailaddressrp parent;

		public ResumableSub_sbtnContinue_Click(pgegmailaddressrp parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception{
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						this.state = 1;
						continue;

					case 1:
						this.state = 8;
						group42 = new Object[]{"android.permission.READ_CONTACTS", "android.permission.GET_ACCOUNTS"};
						index42 = 0;
						groupLen42 = group42.length;
						this.state = 15;
						continue;

					case 3:
						this.state = 4;
						parent._permissions.CheckAndRequest(ba, _permission);
						// State 17 is set before returning, so the b4xpage_permissionresult event
						// resumes in case 17 with the permission name and the grant flag in
						// result.
						Common.WaitFor("b4xpage_permissionresult", ba, this, null);
						this.state = 17;
						return;

					case 4:
						this.state = 7;
						// A denied permission goes to case 6; a granted one goes to case 7 to
						// advance the loop.
						if (_blnresult == Common.False) {
							this.state = 6;
						}
						continue;

					case 6:
						this.state = 7;
						Common.ToastMessageShow(BA.ObjectToCharSequence("Read_Contacts permission is required for "
								+ Common.SmartStringFormatter("", mdlglobals._secrettexta)
								+ " to function correctly."), true);
						Common.LogImpl("646989319", "No permission: " + _permission, Colors.Red);
						// Returning here skips the remaining permissions and the account lookup.
						b4xpages._closepage(ba, parent);
						return;

					case 7:
						this.state = 16;
						continue;

					case 8:
						this.state = 9;
						_bom = parent._getgoogleaccounts();
						continue;

					case 9:
						this.state = 14;
						// A non-empty map goes to case 11 to store an account; an empty one goes
						// to case 13 to show a toast.
						if (_bom._getsize() > 0) {
							this.state = 11;
							continue;
						}
						this.state = 13;
						continue;

					case 11:
						this.state = 14;
						Common.LogImpl("646989327", "detected Gmail addess=" + BA.ObjectToString(_bom._getkeys().Get(0)), Colors.Blue);
						// Only the first key is used, so with several accounts the first one added
						// to the map is stored; writing it under kvskeys._gmail keeps it in the
						// settings store.
						mdlglobals._gmail = BA.ObjectToString(_bom._getkeys().Get(0));
						mdlglobals._settingsstore._put(kvskeys._gmail, mdlglobals._gmail);
						b4xpages._mainpage(ba)._locationrppage._setpendingpage(pageids._welcome);
						continue;

					case 13:
						this.state = 14;
						// The page stays open after this toast, so the user can press Continue
						// again after logging in.
						Common.ToastMessageShow(BA.ObjectToCharSequence("Log into your Google account on this device and try again"), true);
						continue;

					case 14:
						this.state = -1;
						continue;

					case 15:
						this.state = 8;
						// When index42 reaches groupLen42, for example 2 after both permissions,
						// the state stays 8 and the account lookup runs.
						if (index42 < groupLen42) {
							this.state = 3;
							_permission = BA.ObjectToString(group42[index42]);
						}
						continue;

					case 16:
						this.state = 15;
						index42++;
						continue;

					case 17:
						this.state = 4;
						// The permission name comes back from the event, so _permission holds the
						// one the result belongs to.
						_permission = (String) result[0];
						_blnresult = (Boolean) result[1];
						continue;

					default:
						continue;
				}
			}
		}
	}
}
