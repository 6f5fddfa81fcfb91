/*
 * Holds five numeric user-type ids from 0 to 4 and a table of names indexed by those ids, all in
 * static fields. These fields start as zeros, empty strings and null. They only get their values
 * when _process_globals runs, so any read before that call sees the defaults.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class usertypes
{
	static private usertypes mostCurrent = new usertypes();;
	static public Object getObject() {
		// Every call throws, so callers can't get an instance object from this module; its data is
		// read through the static fields.
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Until _process_globals runs, all five ids read 0, so they can't be told apart.
	 */
	public static int _unregistered_id = 0;
	public static int _packer_id = 0;
	public static int _cook_id = 0;
	public static int _manager_id = 0;
	public static int _admin_id = 0;
    public static String _labelone = "";
    public static String _labeltwo = "";
    public static String _labeladmin = "";
    /**
     * Stays null until _process_globals builds it, and indexing it before then throws a
     * NullPointerException.
     */
    public static String []_usertypenames = null;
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
	public b4xcollections _b4xcollections = null;
	public b4xpages _b4xpages = null;
	public xuiviewsutils _xuiviewsutils = null;
	public httputils2service _httputils2service = null;
    

/**
 * Assigns the ids first because the name table built at the end reads _unregistered_id and
 * _admin_id; it always returns an empty string.
 */
public static String _process_globals() throws Exception{
_unregistered_id = (int) (0);
_packer_id = (int) (1);
_cook_id = (int) (2);
_manager_id = (int) (3);
_admin_id = (int) (4);
// Values are stored encoded and decoded at startup
_labelone = main.decodeString(new byte[]{},(int) (635208));
_labeltwo = main.decodeString(new byte[]{},(int) (661436));
_labeladmin = main.decodeString(new byte[]{},(int) (851577));
// Each id equals its position in the array, so _usertypenames[_packer_id] is _labelone, [_cook_id]
// is _labeltwo and [_manager_id] is _labeladmin. For ids 0 and 4 the entry is only the number as
// text, "0" and "4".
_usertypenames = new String[]{anywheresoftware.b4a.BA.NumberToString(_unregistered_id),_labelone,_labeltwo,_labeladmin,anywheresoftware.b4a.BA.NumberToString(_admin_id)};
return "";
}
}
