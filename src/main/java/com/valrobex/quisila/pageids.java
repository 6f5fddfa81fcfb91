package com.valrobex.quisila;

import anywheresoftware.b4a.keywords.Common;

import b4a.example.dateutils;

// Page ids used by the app's pages, decoded once in _process_globals.
public class pageids {
    private static pageids mostCurrent = new pageids();

    public static String keyText01 = "";

    public static String keyText02 = "";

    public static String keyText03 = "";

    public static String keyText04 = "";

    public static String keyText05 = "";

    public static String keyText06 = "";

    public static String keyText07 = "";

    public static String keyText08 = "";

    public static String keyText09 = "";

    public static String keyText10 = "";

    public static String keyText11 = "";

    public static String keyText12 = "";

    public static String keyText13 = "";

    public static String keyText14 = "";

    public static String keyText15 = "";

    public static String keyText16 = "";

    public static String keyText17 = "";

    public static String keyText18 = "";

    public static String keyText19 = "";

    public static String keyText20 = "";

    public static String keyText21 = "";

    public static String keyText22 = "";

    public static String keyText23 = "";

    public static String keyText24 = "";

    public static String keyText25 = "";

    public static String keyText26 = "";

    public static String keyText27 = "";

    public static String keyText28 = "";

    public static String keyText29 = "";

    public static String keyText30 = "";

    public static String keyText31 = "";

    public static String keyText32 = "";

    public static String keyText33 = "";

    public static String keyText34 = "";

    public static String keyText35 = "";

    public static String keyText36 = "";

    public static String keyText37 = "";

    public static String keyText38 = "";

    public static String keyText39 = "";

    public Common __c = null;

    public dateutils dateUtilsRef = null;
    public main mainRef = null;
    public intenthelper intentHelper = null;
    public starter starter = null;
    public product product = null;

    public bizstable bizStableRef = null;
    public categories categoriesRef = null;
    public cookposts cookPostsRef = null;
    public datehelper dateHelperRef = null;
    public daysofweek daysOfWeekRef = null;
    public ddgviewhelper ddgViewHelperRef = null;
    public driverordermenu driverOrderMenuRef = null;
    public grocerysections grocerySectionsRef = null;
    public httpjobresultcodes httpJobResultCodesRef = null;
    public itemstable itemsTableRef = null;
    public kvskeys kvsKeysRef = null;
    public lightthemedialog lightThemeDialogRef = null;
    public mainmenu mainMenuRef = null;
    public mateordermenu mateOrderMenuRef = null;
    public mdlglobals mdlGlobalsRef = null;
    public mdlsecurity mdlSecurityRef = null;
    public mealitemstable mealItemsTableRef = null;
    public orderhelper orderHelper = null;
    public orderitemstable orderItemsTable = null;
    public orderitemstatuses orderItemStatuses = null;
    public orderstable ordersTable = null;
    public orderstatuses orderStatuses = null;
    public ordertypes orderTypes = null;
    public overviewcolors overviewColorsRef = null;
    public paymentmethods paymentMethodsRef = null;
    public sethelper setHelperRef = null;
    public starthourhelper startHourHelper = null;
    public statuses statuses = null;
    public stringhelper stringHelperRef = null;
    public svcflp svcFlp = null;
    public svclog svcLogRef = null;
    public timehelper timeHelperRef = null;
    public userstable usersTableRef = null;
    public usertypes userTypesRef = null;
    public b4xcollections b4xCollectionsRef = null;
    public b4xpages b4xPagesRef = null;
    public xuiviewsutils xuiViewsUtils = null;
    public httputils2service httpUtils2ServiceRef = null;

    public static Object getObject() {
        throw new RuntimeException("Code module does not support this method.");
    }

    public static String _process_globals() throws Exception {
        keyText01 = main.decodeString(new byte[]{}, 817058);
        keyText02 = main.decodeString(new byte[]{}, 639166);
        keyText03 = main.decodeString(new byte[]{}, 501410);
        keyText04 = main.decodeString(new byte[]{}, 199671);
        keyText05 = main.decodeString(new byte[]{}, 732200);
        keyText06 = main.decodeString(new byte[]{}, 357613);
        keyText07 = main.decodeString(new byte[]{}, 167667);
        keyText08 = main.decodeString(new byte[]{}, 445184);
        keyText09 = main.decodeString(new byte[]{}, 627893);
        keyText10 = main.decodeString(new byte[]{}, 801567);
        keyText11 = main.decodeString(new byte[]{}, 259900);
        keyText12 = main.decodeString(new byte[]{}, 87810);
        keyText13 = main.decodeString(new byte[]{}, 304453);
        keyText14 = main.decodeString(new byte[]{}, 50961);
        keyText15 = main.decodeString(new byte[]{}, 527596);
        keyText16 = main.decodeString(new byte[]{}, 642575);
        keyText17 = main.decodeString(new byte[]{}, 90914);
        keyText18 = main.decodeString(new byte[]{}, 115207);
        keyText19 = main.decodeString(new byte[]{}, 335083);
        keyText20 = main.decodeString(new byte[]{}, 668411);
        keyText21 = main.decodeString(new byte[]{}, 488710);
        keyText22 = main.decodeString(new byte[]{}, 550423);
        keyText23 = main.decodeString(new byte[]{}, 690055);
        keyText24 = main.decodeString(new byte[]{}, 828876);
        keyText25 = main.decodeString(new byte[]{}, 481234);
        keyText26 = main.decodeString(new byte[]{}, 626969);
        keyText27 = main.decodeString(new byte[]{}, 255764);
        keyText28 = main.decodeString(new byte[]{}, 206260);
        keyText29 = main.decodeString(new byte[]{}, 632474);
        keyText30 = main.decodeString(new byte[]{}, 768096);
        keyText31 = main.decodeString(new byte[]{}, 649112);
        keyText32 = main.decodeString(new byte[]{}, 821029);
        keyText33 = main.decodeString(new byte[]{}, 592641);
        keyText34 = main.decodeString(new byte[]{}, 921300);
        keyText35 = main.decodeString(new byte[]{}, 629076);
        keyText36 = main.decodeString(new byte[]{}, 954485);
        keyText37 = main.decodeString(new byte[]{}, 177014);
        keyText38 = main.decodeString(new byte[]{}, 249035);
        keyText39 = main.decodeString(new byte[]{}, 567562);
        return "";
    }
}
