/*
 * Holds four process-wide text values as public static fields that start empty and are filled when
 * _process_globals runs, each from a call to main.decodeString with a byte array and an integer.
 * The class is used through its static members only: getObject always throws, and the instance
 * fields that refer to the app's other modules are all set to null here.
 */
package com.valrobex.quisila;

public class bizstable {
	/**
	 * A single instance is created when the class loads, and nothing in this class reads it.
	 */
	private static bizstable instance = new bizstable();

	/**
	 * Always throws a RuntimeException, so callers cannot get this module as an object and must
	 * use its static members directly.
	 */
	public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}

	/**
	 * Until _process_globals runs, readers see an empty string rather than null in all four text
	 * fields.
	 */
	public static String textOne = "";
	public static String textTwo = "";
	public static String textThree = "";
	public static String textFour = "";
	/**
	 * These module references start as null, and no code in this class assigns or reads them.
	 */
	public anywheresoftware.b4a.keywords.Common __c = null;
	public b4a.example.dateutils dateUtils = null;
	public com.valrobex.quisila.main mainModule = null;
	public com.valrobex.quisila.intenthelper intentHelper = null;
	public com.valrobex.quisila.starter starterModule = null;
	public com.valrobex.quisila.product productModule = null;
	public com.valrobex.quisila.categories categoriesModule = null;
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
	 * Assigns the four text fields in order and returns an empty string. If decodeString throws,
	 * the exception reaches the caller and the fields after the failing call keep their earlier
	 * values.
	 */
	public static String  _process_globals() throws Exception{
		// The text values are stored encoded and decoded at startup
		bizstable.textOne = main.decodeString(new byte[] {},366700);
		bizstable.textTwo = main.decodeString(new byte[] {},241490);
		bizstable.textThree = main.decodeString(new byte[] {},736111);
		bizstable.textFour = main.decodeString(new byte[] {},574756);
		return "";
	}
}
