/*
 * Builds the styled title text shown for a page and rebuilds the options menu of the page that
 * hosts this object, reading user, edition and version details from mdlglobals and product.
 * _initialize must run first, because it creates the BA that getActivityBA and refreshMenu depend
 * on. The sub map is static and shared by every instance.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsapp extends B4AClass.ImplB4AClass implements BA.SubDelegator {

    /**
     * The builder keeps a stack of open spans. Pop closes the most recent span and PopAll closes
     * every span still open, so later text takes only the styles pushed after it.
     */
    public CSBuilder _maketitle(String simpleName) throws Exception {
        CSBuilder mainTitle = new CSBuilder();
            mainTitle.Initialize().RelativeSize(0.7f).Color(Colors.Magenta).Append(BA.ObjectToCharSequence(mdlglobals._secrettexta));
        // The edition name is appended only when _retrycount equals _edition_pro, and then it also
        // serves as the index into _editionnames.
        if (mdlglobals._retrycount == product._edition_pro) {
            mainTitle.Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(product._editionnames[mdlglobals._retrycount]));
        }
        String s2 = " " + (Common.SmartStringFormatter("",simpleName));
                // Pop closes only the dark gray color, leaving the opening 0.7 size and magenta
                // spans open.
                mainTitle.Color(Colors.DarkGray).Append(BA.ObjectToCharSequence(s2)).Pop();
                // This blue span stays open until the PopAll below, so the dash and the version
                // text added later are also blue.
                mainTitle.Append(BA.ObjectToCharSequence(" ")).Color(Colors.Blue).Append(BA.ObjectToCharSequence(mdlglobals._usertype));
        // With an empty _username, nothing is added between the user type and the version.
        if (mdlglobals._username.length() > 0) {
            mainTitle.Append(BA.ObjectToCharSequence("-")).Color(Colors.Magenta).Append(BA.ObjectToCharSequence(mdlglobals._username)).Pop();
        }
        // PopAll closes the second 0.7 size span along with every span opened earlier.
        mainTitle.RelativeSize(0.7f).Append(BA.ObjectToCharSequence(" ")).Append(BA.ObjectToCharSequence(Common.Application.getVersionName())).PopAll();
        return mainTitle;
    }

    /**
     * The new menu holds exactly the entries of menuOptions, in list order. An empty list leaves
     * the page with no menu items, and the method always returns an empty string.
     */
    public String refreshMenu(
            List menuOptions
    ) throws Exception {
        // Clear the current menu items, then add one item per entry
        b4xpages._getmanager(getActivityBA())
                ._findpifromb4xpage((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(),
                this)).Parent.MenuItems.Clear();
        // Each entry is turned into a string, and _addmenuitem registers it as a menu item for
        // this page.
        int size = menuOptions.getSize();
        for (int i = 0; i < size; i++) {
            String menuOption_name = BA.ObjectToString(menuOptions.Get(i));
            b4xpages._addmenuitem(getActivityBA(), this, menuOption_name);

        }
        // Asking the activity to invalidate its options menu makes Android rebuild the menu from
        // the updated items.
        JavaObject jo = new JavaObject();
        jo.InitializeContext(ba);
        jo.RunMethod("invalidateOptionsMenu",(Object[]) Common.Null);
        return "";

    }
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
	 * This map is shared by all instances. The first instance fills it through loadHtSubs, and
	 * later instances pass it to their new BA.
	 */
	private static HashMap<String, Method> htSubs;
	private void innerInitialize(anywheresoftware.b4a.BA ba) throws Exception {
		// The BA is created only once, so calling _initialize again reuses it but still runs
		// class_globals.
		if (this.ba == null) {
			this.ba = new anywheresoftware.b4a.BA(ba,this,htSubs,"com.valrobex.quisila.clsapp");
			if (htSubs == null) {
				this.ba.loadHtSubs(this.getClass());
				htSubs = this.ba.htSubs;
			}
			
		}
		// In shell mode class_globals is called through reflection. Otherwise it is raised as an
		// event through the BA.
		if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(this.ba)) 
			this.getClass().getMethod("_class_globals", clsapp.class).invoke(this, new Object[] {null});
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

	public String _class_globals() throws Exception {
		return "";
	}
}
