/*
 * Decides whether a business has hit its order limit by asking a remote script for its current
 * order count. Callers run _initialize first, which builds the BA context and runs _class_globals.
 * limitReached then starts orderCount as a resumable sub and waits for its "complete" event.
 * orderCount posts the action and business id through clshttpjobhelper, returns the integer it
 * gets back, and leaves that request's wrapper in the shared subWrapper field. limitReached yields
 * -10 when the count is negative, 1 when the count meets the page-scaled limit, and 0 otherwise.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsbasiclimit
extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the first instance loads the sub lookup table from this class, and every later
     * instance reuses it through the BA constructor.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    /**
     * Reset to an empty wrapper by _class_globals, then replaced by each orderCount call with the
     * wrapper of its HTTP request, so it holds only the most recent request.
     */
    public Common.ResumableSubWrapper subWrapper = null;
    public dateutils dateUtils = null;
    public main mainActivity = null;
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
     * Builds the BA context only when this instance has none, so a second call keeps the existing
     * context. The class globals are then run by reflection in shell mode, or otherwise by raising
     * the class_globals event.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.valrobex.quisila.clsbasiclimit");
            if (htSubs == null) {
                this.ba.loadHtSubs(this.getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            this.getClass().getMethod("_class_globals", clsbasiclimit.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false, new Object[0]);
        }
    }

    public String _class_globals() throws Exception {
        this.subWrapper = new Common.ResumableSubWrapper();
        return "";
    }

    public String _initialize(BA ba) throws Exception {
        this.innerInitialize(ba);
        return "";
    }

    /**
     * Starts the state machine at once. It runs until its first WaitFor and then returns, so the
     * caller gets a wrapper to wait on rather than the answer.
     */
    public Common.ResumableSubWrapper limitReached() throws Exception {
        ResumableSub_limitReached resumableSub_limitReached = new ResumableSub_limitReached(this);
        resumableSub_limitReached.resume(this.ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumableSub_limitReached);
    }

    public Common.ResumableSubWrapper orderCount() throws Exception {
        ResumableSub_orderCount resumableSub_orderCount = new ResumableSub_orderCount(this);
        resumableSub_orderCount.resume(this.ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), resumableSub_orderCount);
    }

    @Override
    public Object callSub(String string, Object object, Object[] objectArray) throws Exception {
        BA.senderHolder.set(object);
        return BA.SubDelegator.SubNotFound;
    }

    public void _complete(int n) throws Exception {
    }

    public static class ResumableSub_limitReached
    extends BA.ResumableSub {
        clsbasiclimit parent;
        /**
         * Holds the count passed back by orderCount; it stays 0 until the state 8 branch stores
         * it.
         */
        int _intresult;

        public ResumableSub_limitReached(clsbasiclimit clsbasiclimit2) {
            this.parent = clsbasiclimit2;
            this._intresult = 0;
        }

        @Override
        public void resume(BA ba, Object[] objectArray) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1: {
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    }
                    case 0: {
                        this.state = 1;
                        // The state 1 set just above is overwritten with 8 before returning. The
                        // resumed call therefore goes through state 8 first, which stores the
                        // result and then moves on to state 1.
                        Common.WaitFor("complete", ba, this, this.parent.orderCount());
                        this.state = 8;
                        return;
                    }
                    case 1: {
                        this.state = 4;
                        // A negative count is treated as a failed lookup and takes state 3, which
                        // ends the sub with -10 before any limit is checked.
                        if (this._intresult < 0) {
                            this.state = 3;
                            continue;
                        }
                        continue;
                    }
                    case 3: {
                        this.state = 4;
                        Common.LogImpl("618612227", "Unable to connect to the remote database", Colors.Red);
                        Common.ReturnFromResumableSub(this, -10);
                        return;
                    }
                    case 4: {
                        this.state = 7;
                        // The limit grows with the number of pages in the B4XPages manager
                        if (this._intresult >= mdlglobals._basicorderlimit + b4xpages._getmanager(this.parent.getActivityBA()).openPages.getSize() * mdlglobals._orderlimitperpage) {
                            this.state = 6;
                            continue;
                        }
                        continue;
                    }
                    case 6: {
                        this.state = 7;
                        Common.ReturnFromResumableSub(this, 1);
                        return;
                    }
                    case 7: {
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, 0);
                        return;
                    }
                    case 8: {
                        this.state = 1;
                        // The first event argument is unboxed to int, so the completing sub must
                        // pass an Integer; a null here would throw a NullPointerException.
                        this._intresult = (Integer) objectArray[0];
                        continue;
                    }
                }
                break;
            }
        }
    }

    public static class ResumableSub_orderCount
    extends BA.ResumableSub {
        clsbasiclimit parent;
        String _action;
        Map _mapdata;
        clshttpjobhelper _httpjobhelper;
        int _intresult;

        public ResumableSub_orderCount(clsbasiclimit clsbasiclimit2) {
            this.parent = clsbasiclimit2;
            this._action = "";
            this._mapdata = null;
            this._httpjobhelper = null;
            this._intresult = 0;
        }

        @Override
        public void resume(BA ba, Object[] objectArray) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1: {
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    }
                    case 0: {
                        this.state = -1;
                        this._action = "getOrderCount";
                        this._mapdata = new Map();
                        // The request carries only the action name and the business id read from
                        // mdlglobals at call time.
                        this._mapdata = Common.createMap(new Object[]{"action", this._action, "biz_id", mdlglobals._biz_id});
                        this._httpjobhelper = new clshttpjobhelper();
                        this._httpjobhelper._initialize(ba);
                        // The helper's wrapper is stored on the parent before waiting, so it stays
                        // there after this sub returns.
                        this.parent.subWrapper = this._httpjobhelper._postsingleresult("basiclimit.php", this._mapdata);
                        Common.WaitFor("complete", ba, this, this.parent.subWrapper);
                        this.state = 1;
                        return;
                    }
                    case 1: {
                        this.state = -1;
                        // This is the same unboxing as in limitReached: the helper must complete
                        // with an Integer, which is logged and then returned unchanged, negative
                        // values included.
                        this._intresult = (Integer) objectArray[0];
                        Common.LogImpl("618546697", "intResult=" + BA.NumberToString(this._intresult), 0);
                        Common.ReturnFromResumableSub(this, this._intresult);
                        return;
                    }
                }
                break;
            }
        }
    }
}
