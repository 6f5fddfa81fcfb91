package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;

public class pgecook extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	public Common __c = null;
	public B4XViewWrapper.XUI _xui = null;
	public CSBuilder _cs = null;
	public b4xdialog _dialog = null;
	public String itemNameAlt = "";
	public String englishName = "";
	public String selectHint = "";
	public intenthelper _intenthelper = null;
	public kvskeys _kvskeys = null;
	public mainmenu _mainmenu = null;
	public mdlglobals _mdlglobals = null;
	public pageids _pageids = null;
	public usertypes _usertypes = null;
	public b4xpages _b4xpages = null;

	/**
	 * This class runs the menu click as a state machine that can suspend on dialogs and the
	 * account deletion, with state 44 leading to -1, which ends it.
	 */
	public static class ResumableSub_B4XPage_MenuClick extends BA.ResumableSub {
		pgecookreceiveditems _pagereceiveditems = null;
		pgeedituser _pageedituser = null;
		int _intresult = 0;
		clsuser _user = null;
		pgecook parent;
		String _tag;

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
				case -1:
					return;
				case 0:
					state = 1;
					Common.LogImpl("635127297", _tag, 0);
					continue;
				case 1:
					state = 44;
					// dispatch on the clicked menu tag
					switch (BA.switchObjectToInt(_tag, mainmenu.Textvalue9,
							mainmenu.Textvalue8, mainmenu.Textvalue10,
							mainmenu.Textvalue17, mainmenu.Textvalue2,
							mainmenu.Textvalue1, mainmenu.Textvalue20,
							mainmenu.Textvalue6, mainmenu.Textvalue7,
							mainmenu.Textvalue21, mainmenu.Textvalue11,
							mainmenu.Textvalue12, mainmenu.Textvalue19)) {
					case 0:
						state = 3;
						continue;
					case 1:
						state = 5;
						continue;
					case 2:
						state = 7;
						continue;
					case 3:
						state = 9;
						continue;
					case 4:
						state = 11;
						continue;
					case 5:
						state = 13;
						continue;
					case 6:
						state = 15;
						continue;
					case 7:
						state = 27;
						continue;
					case 8:
						state = 29;
						continue;
					case 9:
						state = 31;
						continue;
					case 10:
						state = 33;
						continue;
					case 11:
						state = 35;
						continue;
					case 12:
						state = 37;
						continue;
					default:
						state = 43;
						continue;
					}
				case 3:
					// toggle the display language and store the choice
					state = 44;
					// The flag is flipped and saved first, so the texts below follow the new
					// value, and recreatePage runs last so it sees them.
					mdlglobals._flaged = !mdlglobals._flaged;
					mdlglobals.settingsStore._put(kvskeys.flagKey, mdlglobals._flaged);
					// The flag picks English texts when set and the escaped strings when clear.
					parent.itemNameAlt = BA.ObjectToString(mdlglobals._flaged ? "Yes" : "\u662f");
					parent.englishName = BA.ObjectToString(mdlglobals._flaged ? "No" : "\u4e0d");
					parent.selectHint = BA.ObjectToString(mdlglobals._flaged
							? "Select an option" : "\u9009\u62e9\u4e00\u4e2a\u9009\u9879");
					parent.recreatePage();
					continue;
				case 5:
					state = 44;
					continue;
				case 7:
					state = 44;
					_pagereceiveditems = new pgecookreceiveditems();
					_pagereceiveditems._initialize(ba);
					b4xpages._addpage(ba, pageids.pgeReceivedItems, _pagereceiveditems);
					b4xpages._showpage(ba, pageids.pgeReceivedItems);
					continue;
				case 9:
					state = 44;
					_pageedituser = new pgeedituser();
					_pageedituser._initialize(ba);
					b4xpages._addpage(ba, pageids.pgeEditUser, _pageedituser);
					b4xpages._showpage(ba, pageids.pgeEditUser);
					continue;
				case 11:
					state = 44;
					b4xpages._showpage(ba, pageids.pgeTextvalue2);
					continue;
				case 13:
					state = 44;
					intenthelper._openurl(ba, mdlglobals._baseurl + "/quisila/cook-guide.php");
					continue;
				case 15:
					state = 16;
					parent._cs.Initialize()
							.Append(BA.ObjectToCharSequence("WARNING: Your account will be permanently deleted."));
					parent._dialog._title = "User account deletion";
					Common.WaitFor("complete", ba, this,
							parent._dialog._show(parent._cs.getObject(), "Yes", "No", ""));
					// The dialog's answer re-enters at state 45, which stores it in _intresult and
					// moves on to state 16.
					state = 45;
					return;
				case 16:
					state = 19;
					// Any answer other than the positive button ends the sub before the account is
					// touched.
					if (_intresult != B4XViewWrapper.XUI.DialogResponse_Positive) {
						state = 18;
					}
					continue;
				case 18:
					state = 19;
					return;
				case 19:
					state = 20;
					_user = new clsuser();
					_user._initialize(ba);
					Common.WaitFor("complete", ba, this, _user._deleteaccount());
					state = 46;
					return;
				case 20:
					state = 25;
					// A result below 1 counts as failure, so the user only sees a toast and the
					// app keeps running.
					if (_intresult < 1) {
						state = 22;
						continue;
					}
					state = 24;
					continue;
				case 22:
					state = 25;
					Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to delete your acount"), true);
					return;
				case 24:
					// forget the local account
					state = 25;
					// The local user id and type are reset before the confirmation dialog, so the
					// account is already forgotten locally when the app exits at state 25.
					mdlglobals.settingsStore._put(kvskeys._user_id, 0);
					mdlglobals.settingsStore._put(kvskeys._usertype_id, usertypes._unregistered_id);
					parent._dialog._title = "Your account successfully deleted";
					Common.WaitFor("complete", ba, this,
							parent._dialog._show("The app will be closed and you can uninstall it anytime",
									"OK", "", ""));
					state = 47;
					return;
				case 25:
					state = 44;
					Common.ExitApplication();
					continue;
				case 27:
					state = 44;
					b4xpages._showpage(ba, pageids.pgeTextvalue6);
					continue;
				case 29:
					state = 44;
					b4xpages._showpage(ba, pageids.pgeTextvalue7);
					continue;
				case 31:
					state = 44;
					b4xpages._showpage(ba, pageids.pgeTextvalue21);
					continue;
				case 33:
					state = 44;
					b4xpages._showpage(ba, pageids.pgeTextvalue11);
					continue;
				case 35:
					state = 44;
					intenthelper._startintent(ba);
					continue;
				case 37:
					state = 38;
					parent._cs = new CSBuilder();
					parent._cs.Initialize()
							.Append(BA.ObjectToCharSequence("Immediately stop "))
							.Color(Colors.Magenta)
							.Append(BA.ObjectToCharSequence(mdlglobals._appname)).PopAll();
					parent._dialog._title = parent._cs.getObject();
					parent._cs.Initialize()
							.Append(BA.ObjectToCharSequence("Do you really want to immediately stop "))
							.Color(Colors.Magenta)
							.Append(BA.ObjectToCharSequence(mdlglobals._appname)).Pop()
							.Append(BA.ObjectToCharSequence("?"));
					Common.WaitFor("complete", ba, this,
							parent._dialog._show(parent._cs.getObject(), "Yes", "No", ""));
					state = 48;
					return;
				case 38:
					state = 41;
					if (_intresult != B4XViewWrapper.XUI.DialogResponse_Positive) {
						state = 40;
					}
					continue;
				case 40:
					state = 41;
					return;
				case 41:
					state = 44;
					Common.ExitApplication();
					continue;
				case 43:
					state = 44;
					continue;
				case 44:
					state = -1;
					continue;
				case 45:
					state = 16;
					// The awaited result must be an Integer, or this cast throws.
					_intresult = (Integer) result[0];
					continue;
				case 46:
					state = 20;
					_intresult = (Integer) result[0];
					continue;
				case 47:
					state = 25;
					_intresult = (Integer) result[0];
					continue;
				case 48:
					state = 38;
					_intresult = (Integer) result[0];
					continue;
				default:
					continue;
				}
			}
		}
	}

	/**
	 * This class keeps the page and its root view for the resumable page-created sub.
	 */
	public static class ResumableSub_B4XPage_Created extends BA.ResumableSub {
		b4xtable._b4xtablecolumn _clmhidden = null;
		b4xtable._b4xtablecolumn _clmrequestedtime = null;
		int _intresult = 0;
		pgecook parent;
		B4XViewWrapper _root1;

		public ResumableSub_B4XPage_Created(pgecook parent, B4XViewWrapper wrapper) {
			this.parent = parent;
			_root1 = wrapper;
		}
	}
}
