/*
 * Counts the 1 bits in a single byte. The rest of the module is the usual scaffolding: null
 * references to other modules, an empty _process_globals and a getObject that throws because there
 * is no object instance.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

public class sethelper {
    private static sethelper mostCurrent = new sethelper();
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

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    /**
     * Has no globals to set up, so it only returns an empty string.
     */
    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * Tests each of the eight bit positions in turn and returns how many are set, so the result
     * lies between 0 and 8. For example, b = 5 (binary 101) passes at i = 0 and i = 2 and returns
     * 2.
     */
    public static int countSetBits(BA ba, byte b) throws Exception {
        int n = 0;
        int i = 0;
        // Only positions 0 to 7 are checked. A negative byte is sign-extended when passed to
        // Bit.And, but the extra high bits are never tested, so b = -1 gives 8 and b = -128 gives
        // 1.
        while (i <= 7) {
            Bit bit = Common.Bit;
            Bit bit1 = Common.Bit;
            // ShiftLeft(1, i) builds a mask with only bit i set, and And is non-zero exactly when
            // b also has that bit.
            if (Common.Bit.And(b, Common.Bit.ShiftLeft(1, i)) != 0) {
                ++n;
            }
            ++i;
        }
        return n;
    }
}
