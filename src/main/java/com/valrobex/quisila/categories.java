/*
 * Defines fifteen integer codes numbered 1 to 15 and two string arrays, and assigns all of them
 * when _process_globals runs. listOne holds the text form of each code, preceded by an empty
 * string, so index i of the array gives the text of code i; listTwo is left empty. As in the other
 * code modules, getObject always throws and the module references are set to null, so callers use
 * only the static members.
 */
package com.valrobex.quisila;

public class categories {
	/**
	 * A single instance is created when the class loads, and nothing in this class reads it.
	 */
	private static categories instance = new categories();

	/**
	 * Always throws a RuntimeException, so this module can only be used through its static fields.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Every code reads 0 until _process_globals assigns it, so any lookup made before then sees
	 * all fifteen codes as 0.
	 */
	public static int codeOne = 0;
	public static int codeTwo = 0;
	public static int codeThree = 0;
	public static int codeFour = 0;
	public static int codeFive = 0;
	public static int codeSix = 0;
	public static int codeSeven = 0;
	public static int codeEight = 0;
	public static int codeNine = 0;
	public static int codeTen = 0;
	public static int codeEleven = 0;
	public static int codeTwelve = 0;
	public static int codeThirteen = 0;
	public static int codeFourteen = 0;
	public static int codeFifteen = 0;
	/**
	 * Both arrays stay null until _process_globals runs, so reading their length or an element
	 * before then throws a NullPointerException.
	 */
	public static String[] listOne = null;
	public static String[] listTwo = null;
	/**
	 * These module references start as null and are not used anywhere in this class.
	 */
	public anywheresoftware.b4a.keywords.Common __c = null;
	public b4a.example.dateutils dateUtils = null;
	public com.valrobex.quisila.main mainModule = null;
	public com.valrobex.quisila.intenthelper intentHelper = null;
	public com.valrobex.quisila.starter starterModule = null;
	public com.valrobex.quisila.product productModule = null;
	public com.valrobex.quisila.bizstable bizStable = null;
	public com.valrobex.quisila.cookposts cookPostsModule = null;
	public com.valrobex.quisila.datehelper dateHelper = null;
	public com.valrobex.quisila.daysofweek daysOfWeek = null;
	public com.valrobex.quisila.ddgviewhelper ddgViewHelper = null;
	public com.valrobex.quisila.driverordermenu driverOrderMenu = null;
	public com.valrobex.quisila.grocerysections grocerySections = null;
	public com.valrobex.quisila.httpjobresultcodes httpJobResultCodes = null;
	public com.valrobex.quisila.itemstable itemsTable = null;
	public com.valrobex.quisila.kvskeys kvsKeys = null;
	public com.valrobex.quisila.lightthemedialog lightThemeDialog = null;
	public com.valrobex.quisila.mainmenu mainMenu = null;
	public com.valrobex.quisila.mateordermenu mateOrderMenu = null;
	public com.valrobex.quisila.mdlglobals mdlGlobals = null;
	public com.valrobex.quisila.mdlsecurity mdlSecurity = null;
	public com.valrobex.quisila.mealitemstable mealItemsTable = null;
	public com.valrobex.quisila.orderhelper orderHelper = null;
	public com.valrobex.quisila.orderitemstable orderItemsTable = null;
	public com.valrobex.quisila.orderitemstatuses orderItemStatuses = null;
	public com.valrobex.quisila.orderstable ordersTable = null;
	public com.valrobex.quisila.orderstatuses orderStatuses = null;
	public com.valrobex.quisila.ordertypes orderTypes = null;
	public com.valrobex.quisila.overviewcolors overviewColors = null;
	public com.valrobex.quisila.pageids pageIds = null;
	public com.valrobex.quisila.paymentmethods paymentMethods = null;
	public com.valrobex.quisila.sethelper setHelper = null;
	public com.valrobex.quisila.starthourhelper startHourHelper = null;
	public com.valrobex.quisila.statuses statuses = null;
	public com.valrobex.quisila.stringhelper stringHelper = null;
	public com.valrobex.quisila.svcflp svcFlp = null;
	public com.valrobex.quisila.svclog svcLog = null;
	public com.valrobex.quisila.timehelper timeHelper = null;
	public com.valrobex.quisila.userstable usersTable = null;
	public com.valrobex.quisila.usertypes userTypes = null;
	public com.valrobex.quisila.b4xcollections b4xCollections = null;
	public com.valrobex.quisila.b4xpages b4xPages = null;
	public com.valrobex.quisila.xuiviewsutils xuiViewsUtils = null;
	public com.valrobex.quisila.httputils2service httpUtils2Service = null;
	/**
	 * The codes are assigned before listOne is built because the array reads their current values.
	 * If the array were built first, it would hold the text of 0 in all fifteen positions after
	 * the leading entry.
	 */
	public static String  _process_globals() throws Exception{
		categories.codeOne = 1;
		categories.codeTwo = 2;
		categories.codeThree = 3;
		categories.codeFour = 4;
		categories.codeFive = 5;
		categories.codeSix = 6;
		categories.codeSeven = 7;
		categories.codeEight = 8;
		categories.codeNine = 9;
		categories.codeTen = 10;
		categories.codeEleven = 11;
		categories.codeTwelve = 12;
		categories.codeThirteen = 13;
		categories.codeFourteen = 14;
		categories.codeFifteen = 15;
		// Worked example: codeSeven is 7, so listOne[7] holds its text form. The array has 16
		// entries, and the extra one is the empty string at index 0 that lines each code up with
		// its own index.
		categories.listOne = new String[] {"", anywheresoftware.b4a.BA.NumberToString(codeOne), anywheresoftware.b4a.BA.NumberToString(codeTwo), anywheresoftware.b4a.BA.NumberToString(codeThree), anywheresoftware.b4a.BA.NumberToString(codeFour), anywheresoftware.b4a.BA.NumberToString(codeFive), anywheresoftware.b4a.BA.NumberToString(codeSix), anywheresoftware.b4a.BA.NumberToString(codeSeven), anywheresoftware.b4a.BA.NumberToString(codeEight), anywheresoftware.b4a.BA.NumberToString(codeNine), anywheresoftware.b4a.BA.NumberToString(codeTen), anywheresoftware.b4a.BA.NumberToString(codeEleven), anywheresoftware.b4a.BA.NumberToString(codeTwelve), anywheresoftware.b4a.BA.NumberToString(codeThirteen), anywheresoftware.b4a.BA.NumberToString(codeFourteen), anywheresoftware.b4a.BA.NumberToString(codeFifteen)};
		// listTwo is a zero-length array, not null, so once this method has run, a loop over it
		// simply does nothing.
		categories.listTwo = new String[] {};
		return "";
	}
}
