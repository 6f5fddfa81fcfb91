/*
 * Reads or deletes the business record for the id held in mdlglobals._biz_id by posting an action
 * map to "biz.php" through clshttpjobhelper. Each public sub starts a resumable sub whose resume
 * method is a state machine: state 0 sends the request and suspends on WaitFor("complete"), and a
 * later resume stores result[0] as the result code and branches on it. Reading copies two fields
 * of the first returned row into mdlglobals and the settings store. _initialize must run first,
 * because both subs resume with this instance's ba, which is assigned only there.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsbiz extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so it is filled by the first instance that initializes and then shared by every
     * later instance.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * These module references are declared null and are not assigned anywhere in this class; the
     * code reaches the other modules through their static members instead.
     */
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
    public usertypes _usertypes = null;
    public b4xcollections _b4xcollections = null;
    public b4xpages _b4xpages = null;
    public xuiviewsutils _xuiviewsutils = null;
    public httputils2service _httputils2service = null;

    /**
     * Creates the BA only when this instance has none, so a repeated call does not replace it; the
     * first BA ever built also loads the shared sub table.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.clsbiz");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // In shell mode the globals sub is invoked by reflection with a null argument, otherwise
        // it is raised as the "class_globals" event; either way _class_globals runs once per
        // initialize call.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", clsbiz.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Runs state 0 at once, so the delete request is already sent when the wrapper is returned;
     * callers wait on the wrapper to get the result code.
     */
    public Common.ResumableSubWrapper _deletebizinfo() throws Exception {
        ResumableSub_delete rsub = new ResumableSub_delete(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    public String _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return "";
    }

    /**
     * As with delete, the read request is sent before this returns, and the wrapper completes
     * later with either a failure code or httpOk.
     */
    public Common.ResumableSubWrapper _readbizinfo() throws Exception {
        ResumableSub_readBizInfo rsub = new ResumableSub_readBizInfo(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Records the sender, then reports SubNotFound for every sub name, so no sub is dispatched
     * through this method.
     */
    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        BA.senderHolder.set(sender);
        return BA.SubDelegator.SubNotFound;
    }

    public String _class_globals() throws Exception {
        return "";
    }

    /**
     * Has the same name as the event the resumable subs wait for, but its body is empty, so
     * calling it directly has no effect.
     */
    public void _complete(int _intresult) throws Exception {}

    /**
     * Holds the request locals between resumes; state starts at 0 and -1 means finished.
     */
    public static class ResumableSub_readBizInfo extends BA.ResumableSub {
        String _action = "";
        /**
         * Its _lastresult list is read after the wait to obtain the returned rows.
         */
        clshttpjobhelper _httpjobhelper = null;
        Map _mapdata = null;
        Common.ResumableSubWrapper _rs = null;
        int _intresult = 0;
        Map _m = null;
        clsbiz parent;

        public ResumableSub_readBizInfo(clsbiz parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        state = 1;
                        _action = "read";
                        (_httpjobhelper = new clshttpjobhelper())._initialize(ba);
                        _mapdata = new Map();
                        _mapdata = Common.createMap(new Object[]{"action", _action, "biz_id", mdlglobals._biz_id});
                        _rs = new Common.ResumableSubWrapper();
                        // The list variant of the post is used here, whereas delete uses the
                        // single-result variant.
                        _rs = _httpjobhelper._postlistresult("biz.php", _mapdata);
                        Common.WaitFor("complete", ba, this, _rs);
                        // Setting state 10 after WaitFor means the next resume first unpacks the
                        // result code before the branch at state 1.
                        state = 10;
                        return;
                    case 1:
                        state = 6;
                        // httpNone is tested first, so it goes to the row check even if it would
                        // also meet the httpCancelled test below.
                        if (_intresult == httpjobresultcodes.httpNone) {
                            state = 3;
                            continue;
                        }
                        // Codes at or below httpCancelled are treated as failures: state 5 shows a
                        // toast and returns the code instead of httpOk.
                        if (_intresult <= httpjobresultcodes.httpCancelled) {
                            state = 5;
                        }
                        continue;
                    case 3:
                        state = 6;
                        continue;
                    case 5:
                        state = 6;
                        // The second argument true selects a long toast.
                        Common.ToastMessageShow(BA.ObjectToCharSequence("unable to get biz data.  Check internet connection"), true);
                        Common.ReturnFromResumableSub(this, _intresult);
                        return;
                    case 6:
                        state = 9;
                        // An empty result list skips the update and still returns httpOk, leaving
                        // the globals unchanged.
                        if (_httpjobhelper._lastresult.getSize() > 0) {
                            state = 8;
                        }
                        continue;
                    case 8:
                        state = 9;
                        _m = new Map();
                        // Only the first row is used; any other rows are ignored.
                        _m = (Map) AbsObjectWrapper.ConvertToWrapper(new Map(), (java.util.Map) _httpjobhelper._lastresult.Get(0));
                        // store the received values globally and persist them in the settings store
                        mdlglobals._retrycount = (int) BA.ObjectToNumber(_m.Get(bizstable.textTwo));
                        mdlglobals._settingsstore._put(kvskeys._editionkey, mdlglobals._retrycount);
                        // The textFour column is scaled by 1000 before the long cast truncates it:
                        // 1.2345 gives 1234.5 and then 1234.
                        mdlglobals._savedlonga = (long) (BA.ObjectToNumber(_m.Get(bizstable.textFour)) * 1000.0);
                        mdlglobals._settingsstore._put(kvskeys._savedlongakey, mdlglobals._savedlonga);
                        continue;
                    case 9:
                        state = -1;
                        // Reaching this state means the result code did not take the failure
                        // branch, so the sub returns httpOk rather than the code it received.
                        Common.ReturnFromResumableSub(this, httpjobresultcodes.httpOk);
                        return;
                    case 10:
                        state = 1;
                        // The helper completes with a single Integer, which is expected at
                        // result[0].
                        _intresult = (Integer) result[0];
                        Common.LogImpl("618808841", "intResult=" + BA.NumberToString(_intresult), 0);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Mirrors the read flow, but returns the received code unchanged and updates no globals.
     */
    public static class ResumableSub_delete extends BA.ResumableSub {
        String _action = "";
        clshttpjobhelper _httpjobhelper = null;
        Map _mapdata = null;
        Common.ResumableSubWrapper _rs = null;
        int _intresult = 0;
        clsbiz parent;

        public ResumableSub_delete(clsbiz parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (this.state) {
                    case -1:
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        this.state = 1;
                        _action = "delete";
                        (_httpjobhelper = new clshttpjobhelper())._initialize(ba);
                        _mapdata = new Map();
                        _rs = new Common.ResumableSubWrapper();
                        // The map is the same shape as for read, with only the action value
                        // differing.
                        _mapdata = Common.createMap(new Object[]{"action", _action, "biz_id", mdlglobals._biz_id});
                        _rs = _httpjobhelper._postsingleresult("biz.php", _mapdata);
                        Common.WaitFor("complete", ba, this, _rs);
                        this.state = 5;
                        return;
                    case 1:
                        this.state = 4;
                        // Positive and non-positive codes take different states but both reach
                        // state 4, so the returned value is the same either way.
                        if (_intresult > 0) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 4;
                        continue;
                    case 4:
                        this.state = -1;
                        // The caller gets the raw code from the helper, for example 0 if it
                        // completed with 0.
                        Common.ReturnFromResumableSub(this, _intresult);
                        return;
                    case 5:
                        this.state = 1;
                        _intresult = (Integer) result[0];
                        Common.LogImpl("618874377", "intResult=" + BA.NumberToString(_intresult), 0);
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
