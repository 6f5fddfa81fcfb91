/*
 * Defines six cooking-station posts as distinct powers of two so that any mix of them fits in one
 * int of bit flags. It also maps each post to a display name and a color, and turns a flag
 * combination into readable text. `_process_globals` sets every static field and must run before
 * `_describepostflags`, which reads `_postnames`. The module has no instance object, so
 * `getObject` throws.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

public class cookposts {
	private static cookposts mostCurrent = new cookposts();
	/**
	 * These post IDs and colors stay 0 until `_process_globals` assigns them.
	 */
	public static int _post_id_deepfryer = 0;
public static int _post_id_wok = 0;
public static int _post_id_friedrice = 0;
public static int _post_id_roast = 0;
public static int _post_id_salad = 0;
public static int _post_id_sushi = 0;
/**
 * Null until `_process_globals` runs; `_describepostflags` calls `Keys` on it without a check.
 */
public static Map _postnames = null;
public static int _color_deepfryer = 0;
public static int _color_wok = 0;
public static int _color_friedrice = 0;
public static int _color_roast = 0;
public static int _color_salad = 0;
public static int _color_sushi = 0;
public Common __c = null;
public dateutils _dateutils = null;
public main _main = null;
public intenthelper _intenthelper = null;
public starter _starter = null;
public product _product = null;
public bizstable _bizstable = null;
public categories _categories = null;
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
 * Always throws, because the module is accessed only through its static members.
 */
public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
}
// Builds a comma-separated list of the names of all post flags set in postFlags.
public static CSBuilder  _describepostflags(BA _ba,int _postflags) throws Exception{
CSBuilder _csb = new CSBuilder();
_csb.Initialize();
// Only an exact 0 gives "None". A nonzero value made of bits that have no name, such as 64, falls
// through and returns an empty builder.
if (_postflags==0) { 
return _csb.Append(BA.ObjectToCharSequence("None"));
}
// Names are appended in the order the map returns its keys, not in the order of the bits in
// `postFlags`.
BA.IterableList keys = _postnames.Keys();
int count = keys.getSize();
for (int index = 0; index < count; index++) {
int _flag = (int)(BA.ObjectToNumber(keys.Get(index)));
// A post counts as set when its bit survives the AND. For 5 (1|4), the keys 1 and 4 match, giving
// "Deep fryer, Fried rice" when the keys come in creation order.
if (Bit.And(_postflags,_flag)>0) { 
// The separator goes only before the second and later names, so the text never starts with a
// comma.
if (_csb.getLength()>0) { 
_csb.Append(BA.ObjectToCharSequence(", "));
}
_csb.Append(BA.ObjectToCharSequence(_postnames.Get(_flag)));
}
}
return _csb;
}
public static String  _process_globals() throws Exception{
// Powers of two from 1 to 32 mean every subset of posts has a unique sum, from 0 to 63.
_post_id_deepfryer = (int) (1);
_post_id_wok = (int) (2);
_post_id_friedrice = (int) (4);
_post_id_roast = (int) (8);
_post_id_salad = (int) (16);
_post_id_sushi = (int) (32);
_postnames = new Map();
// `createMap` takes alternating key and value entries, pairing each post ID with its display name.
_postnames = anywheresoftware.b4a.keywords.Common.createMap(new Object[] {_post_id_deepfryer,"Deep fryer",_post_id_wok,"Wok",_post_id_friedrice,"Fried rice",_post_id_roast,"Roast",_post_id_salad,"Salad",_post_id_sushi,"Sushi"});
// The deep-fryer color is given as a packed integer literal, while the other posts use the named
// Colors constants.
_color_deepfryer = -5952982;
_color_wok = anywheresoftware.b4a.keywords.Common.Colors.Blue;
_color_friedrice = anywheresoftware.b4a.keywords.Common.Colors.Cyan;
_color_roast = anywheresoftware.b4a.keywords.Common.Colors.Magenta;
_color_salad = anywheresoftware.b4a.keywords.Common.Colors.Green;
_color_sushi = anywheresoftware.b4a.keywords.Common.Colors.DarkGray;
return "";
}
}
