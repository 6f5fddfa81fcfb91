/*
 * Lets a page query the B4XPages manager: it can list the keys of the registered pages, writing
 * each key to the log, and it can read the id of the page currently on top. Both queries go
 * through getActivityBA, so _initialize must have set up the BA before either is used. The sub map
 * is static and shared across instances.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.List;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsb4xpagehelper extends B4AClass.ImplB4AClass implements BA.SubDelegator {
	/**
	 * These module references start as null, and nothing in this class assigns them.
	 */
	public Common __c = null;
	public dateutils dateUtils = null;
	public main mainModule = null;
	public intenthelper intentHelper = null;
	public starter starter = null;
	public product product = null;
	public bizstable bizStable = null;
	public categories categories = null;
	public cookposts cookPosts = null;
	public datehelper dateHelper = null;
	public daysofweek daysOfWeek = null;
	public ddgviewhelper ddgViewHelper = null;
	public driverordermenu driverOrderMenu = null;
	public grocerysections grocerySections = null;
	public httpjobresultcodes httpJobResultCodes = null;
	public itemstable itemsTable = null;
	public kvskeys kvsKeys = null;
	public lightthemedialog lightThemeDialog = null;
	public mainmenu mainMenu = null;
	public mateordermenu mateOrderMenu = null;
	public mdlglobals mdlGlobals = null;
	public mdlsecurity mdlSecurity = null;
	public mealitemstable mealItemsTable = null;
	public orderhelper orderHelper = null;
	public orderitemstable orderItemsTable = null;
	public orderitemstatuses orderItemStatuses = null;
	public orderstable ordersTable = null;
	public orderstatuses orderStatuses = null;
	public ordertypes orderTypes = null;
	public overviewcolors overviewColors = null;
	public pageids pageIds = null;
	public paymentmethods paymentMethods = null;
	public sethelper setHelper = null;
	public starthourhelper startHourHelper = null;
	public statuses statuses = null;
	public stringhelper stringHelper = null;
	public svcflp svcFlp = null;
	public svclog svcLog = null;
	public timehelper timeHelper = null;
	public userstable usersTable = null;
	public usertypes userTypes = null;
	public b4xcollections b4xCollections = null;
	public b4xpages b4xPages = null;
	public xuiviewsutils xuiViewsUtils = null;
	public httputils2service httpUtils2Service = null;

	/**
	 * The first instance fills this shared map through loadHtSubs, and later instances reuse it.
	 */
	private static HashMap<String, Method> htSubs;
	private void innerInitialize(anywheresoftware.b4a.BA ba) throws Exception {
		// A BA that already exists is kept, so a repeated _initialize only runs class_globals
		// again.
		if (this.ba == null) {
			this.ba = new anywheresoftware.b4a.BA(ba,this,htSubs,"com.valrobex.quisila.clsb4xpagehelper");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
			
		}
		if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(this.ba)) 
			this.getClass().getMethod("_class_globals", clsb4xpagehelper.class).invoke(this, new Object[] {null});
		else
			this.ba.raiseEvent2(null, true, "class_globals", false);
		
	}

	public String _initialize(BA ba) throws Exception {
		innerInitialize(ba);
		return "";
	}

	@Override
	public Object callSub(String sub, Object sender, Object[] args) throws Exception {
		BA.senderHolder.set(sender);
		return BA.SubDelegator.SubNotFound;
	}

    /**
     * Returns the manager's page keys exactly as _getkeys supplies them. If no pages are
     * registered, the list is empty and nothing is logged.
     */
    public List getLoggedItems() throws Exception {
		List lg = new List();
		// The list created above is replaced by the key list the manager returns.
		lg = b4xpages._getmanager(getActivityBA())._pages
				._getkeys();

		// The size is read again on every pass, and each key is logged on its own line in list
		// order.
		for (int i = 0; i < lg.getSize(); i++) {
			Common.LogImpl("618284548", BA.ObjectToString(lg.Get(i)), 0);
		}
		return lg;
	}

    /**
     * Returns the Id of the page the manager reports as on top of the stack.
     */
    public String getPageId() throws Exception {
		return b4xpages._getmanager(getActivityBA())
				._gettoppage().Id;
	}

	public String _class_globals() throws Exception {
		return "";
	}
}
