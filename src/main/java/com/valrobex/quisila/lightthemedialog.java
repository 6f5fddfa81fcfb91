/*
 * Applies fixed colour settings to B4X dialogs and to their date, input, list, long-text, search
 * and timed templates by writing colour fields and calling view setters. _process_globals must run
 * first so that the shared statics textColor and backgroundColor hold their start values, which
 * the style methods read. Several methods (date dialog, input, list and the search variants)
 * overwrite textColor before using it. Any later call that only reads textColor, such as
 * _styledialog or _stylelongtexttemplate, therefore gets whichever value was written last, not the
 * start value. Each style method returns an empty string.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;

import b4a.example.dateutils;

/**
 * Applies a light colour theme to B4X dialogs and their templates.
 */
public class lightthemedialog {
	private static lightthemedialog mostCurrent = new lightthemedialog();
	public static B4XViewWrapper.XUI xui;
	/**
	 * Shared text colour: set in _process_globals and reassigned by several style methods, so its
	 * value depends on which method ran last.
	 */
	public static int textColor;
	/**
	 * Set only in _process_globals; read by the long-text and timed template methods.
	 */
	public static int backgroundColor;
	public Common __c = null;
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
	 * Always throws, so no instance object can be obtained through this method.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Must run before any style method; until then both static ints keep Java's default of 0.
	 */
	public static String _process_globals() throws Exception {
		xui = new B4XViewWrapper.XUI();
		// Magenta
		textColor = -65281;
		// White
		backgroundColor = -1;
		return "";
	}

	/**
	 * Styles only the template, not the dialog, and does not reassign textColor, so header, labels
	 * and arrow buttons use whatever value was last stored.
	 */
	public static String _styledatetemplate(BA ba, b4xdatetemplate _dtp) throws Exception {
		_dtp._primarycolor = -16777216;
		_dtp._secondarycolor = -12986418;
		_dtp._accentcolor = -16724225;
		_dtp._headertextcolor = textColor;
		_dtp._lblmonth.setTextColor(textColor);
		_dtp._lblyear.setTextColor(textColor);
		_dtp._highlightcolor = -22687;
		// Month and year arrow buttons get a transparent background
		Object[] buttons = {_dtp._btnmonthleft.getObject(), _dtp._btnmonthright.getObject(),
				_dtp._btnyearleft.getObject(), _dtp._btnyearright.getObject()};
		// The bound of 4 matches the four arrow buttons gathered above; each is wrapped as a
		// B4XViewWrapper so that setColor and setTextColor can be called on it.
		for (int i = 0; i < 4; i++) {
			B4XViewWrapper button = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), buttons[i]);
			button.setColor(0);
			button.setTextColor(textColor);
		}
		return "";
	}

	/**
	 * The tint takes the current textColor, so calling this after a date, input, list or search
	 * styler tints with that method's value rather than the start value.
	 */
	public static String _styledialog(BA ba, b4xdialog _dialog) throws Exception {
		_dialog._backgroundcolor = -1;
		_dialog._titlecolor = -1;
		_dialog._bordercolor = 0;
		_dialog._buttonscolor = -16745021;
		_dialog._tintcolor = textColor;
		_dialog._shadowcolor = -983041;
		_dialog._othercolor = -2354116;
		return "";
	}

	/**
	 * Order matters here: textColor is reassigned before the header, labels and buttons read it.
	 * buttonscolor copies shadowcolor, so both end up with the same value.
	 */
	public static String _styledatedialog(BA ba, b4xdialog _dialog, b4xdatetemplate _dtp) throws Exception {
		_dialog._shadowcolor = -35579;
		// Converts 80 dip to pixels for the current screen density before storing it as the corner
		// radius.
		_dialog._cornerradius = Common.DipToCurrent(80);
		// This assignment persists in the static field and affects every later call that reads
		// textColor.
		textColor = -10790053;
		_dialog._backgroundcolor = -1;
		_dialog._titlecolor = -1;
		_dialog._buttonscolor = _dialog._shadowcolor;
		_dialog._bordercolor = 0;
		_dtp._primarycolor = -16777216;
		_dtp._secondarycolor = -12986418;
		_dtp._accentcolor = -16724225;
		_dtp._headertextcolor = textColor;
		_dtp._lblmonth.setTextColor(textColor);
		_dtp._lblyear.setTextColor(textColor);
		_dtp._highlightcolor = -22687;
		// Month and year arrow buttons get a transparent background
		Object[] buttons = {_dtp._btnmonthleft.getObject(), _dtp._btnmonthright.getObject(),
				_dtp._btnyearleft.getObject(), _dtp._btnyearright.getObject()};
		for (int i = 0; i < 4; i++) {
			B4XViewWrapper button = AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), buttons[i]);
			button.setColor(0);
			button.setTextColor(textColor);
		}
		return "";
	}

	public static String _styleinputtemplate(BA ba, b4xinputtemplate _temp) throws Exception {
		textColor = -10790053;
		_temp._textfield1.setTextColor(textColor);
		_temp._lbltitle.setTextColor(textColor);
		_temp._setbordercolors(-3947581, -65536);
		return "";
	}

	public static String _stylelisttemplate(BA ba, b4xlisttemplate _temp) throws Exception {
		textColor = -10790053;
		// The scroll view's inner panel and the scroll view itself are coloured separately, so
		// list rows sit on the inner panel's colour.
		_temp._customlistview1._sv.getScrollViewInnerPanel().setColor(-2105377);
		_temp._customlistview1._sv.setColor(-1);
		_temp._customlistview1._defaulttextbackgroundcolor = -1;
		_temp._customlistview1._defaulttextcolor = textColor;
		return "";
	}

	/**
	 * Neither static is reassigned here, so the text colour comes from whichever method last wrote
	 * textColor.
	 */
	public static String _stylelongtexttemplate(BA ba, b4xlongtexttemplate _temp) throws Exception {
		_temp._customlistview1._defaulttextbackgroundcolor = backgroundColor;
		_temp._customlistview1._defaulttextcolor = textColor;
		return "";
	}

	/**
	 * The list's scroll view reads _dialog._backgroundcolor before the dialog colours are set
	 * further down. If the dialog held some other background, the list keeps that earlier value
	 * and not the -1 written afterwards.
	 */
	public static String _stylesearchdialog(BA ba, b4xdialog _dialog, b4xsearchtemplate _temp) throws Exception {
		textColor = -10790053;
		_temp._searchfield._gettextfield().setTextColor(textColor);
		_temp._searchfield._hintcolor = textColor;
		_temp._customlistview1._sv.getScrollViewInnerPanel().setColor(-2105377);
		_temp._customlistview1._sv.setColor(_dialog._backgroundcolor);
		_temp._customlistview1._defaulttextbackgroundcolor = -1;
		_temp._customlistview1._defaulttextcolor = textColor;
		// The search field's labels may not be initialized, so each one is checked before its text
		// colour is set; otherwise the call would act on an uninitialized view.
		if (_temp._searchfield._lblv.IsInitialized()) {
			_temp._searchfield._lblv.setTextColor(textColor);
		}
		if (_temp._searchfield._lblclear.IsInitialized()) {
			_temp._searchfield._lblclear.setTextColor(textColor);
		}
		_dialog._backgroundcolor = -1;
		_dialog._titlecolor = -1;
		_dialog._bordercolor = -7829368;
		_dialog._buttonscolor = -16745021;
		return "";
	}

	/**
	 * Same template styling as the search dialog variants, but it leaves the dialog alone and does
	 * not colour the scroll view itself, only its inner panel.
	 */
	public static String _stylesearchtemplate(BA ba, b4xsearchtemplate _temp) throws Exception {
		textColor = -10790053;
		_temp._searchfield._gettextfield().setTextColor(textColor);
		_temp._searchfield._hintcolor = textColor;
		_temp._customlistview1._sv.getScrollViewInnerPanel().setColor(-2105377);
		_temp._customlistview1._defaulttextbackgroundcolor = -1;
		_temp._customlistview1._defaulttextcolor = textColor;
		if (_temp._searchfield._lblv.IsInitialized()) {
			_temp._searchfield._lblv.setTextColor(textColor);
		}
		if (_temp._searchfield._lblclear.IsInitialized()) {
			_temp._searchfield._lblclear.setTextColor(textColor);
		}
		return "";
	}

	/**
	 * Same steps as _stylesearchdialog, including reading the dialog background for the list
	 * before overwriting it.
	 */
	public static String _styledialogsearchtemplate(BA ba, b4xdialog _dialog, b4xsearchtemplate _temp)
			throws Exception {
		textColor = -10790053;
		_temp._searchfield._gettextfield().setTextColor(textColor);
		_temp._searchfield._hintcolor = textColor;
		_temp._customlistview1._sv.getScrollViewInnerPanel().setColor(-2105377);
		_temp._customlistview1._sv.setColor(_dialog._backgroundcolor);
		_temp._customlistview1._defaulttextbackgroundcolor = -1;
		_temp._customlistview1._defaulttextcolor = textColor;
		if (_temp._searchfield._lblv.IsInitialized()) {
			_temp._searchfield._lblv.setTextColor(textColor);
		}
		if (_temp._searchfield._lblclear.IsInitialized()) {
			_temp._searchfield._lblclear.setTextColor(textColor);
		}
		_dialog._backgroundcolor = -1;
		_dialog._titlecolor = -1;
		_dialog._bordercolor = -7829368;
		_dialog._buttonscolor = -16745021;
		return "";
	}

	/**
	 * Uses backgroundColor, which only _process_globals sets, so the timed template's background
	 * is unaffected by any text-colour changes made by other methods.
	 */
	public static String _styletimedtemplate(BA ba, b4xtimedtemplate _temp) throws Exception {
		_temp._background.setColor(backgroundColor);
		return "";
	}
}
