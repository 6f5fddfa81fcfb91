/*
 * Runs the app's welcome page under B4XPages. On creation it loads the "welcome" layout, builds
 * the title and greeting, and hides the Start button. Each time the page appears it enables a 200
 * ms timer. While no user id is set, it logs in with the normalized mdlglobals._gmail address,
 * then loads items (only while the item list is empty) and the user record. Each asynchronous step
 * is a nested ResumableSub state machine that suspends on WaitFor and resumes when a "complete",
 * "jobdone" or permission event delivers its result, with shared state held in mdlglobals.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Welcome page shown through B4XPages. It logs the user in with the stored Google address, loads
 * the item and user data, and shows the Start button once mdlglobals._gmail is non-empty.
 * Start then opens the order menu for the user's type.
 */
public class pgewelcome extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Sub-name-to-method table shared by every instance; the first instance fills it through
     * loadHtSubs and later instances reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _root = null;
    public B4XViewWrapper.XUI _xui = null;
    /**
     * Holds the resumable sub currently awaited with WaitFor "complete"; the login and referral
     * steps store their handle here before suspending.
     */
    public Common.ResumableSubWrapper _waithandle = null;
    public CSBuilder _builder = null;
    public Phone.PhoneId _phoneid = null;
    public clslogin _loginhelper = null;
    public swiftbutton _sbtnstart = null;
    public b4xloadingindicator _b4xloadingindicator1 = null;
    public Timer _timer = null;
    public LabelWrapper _lblmessage = null;
    /**
     * Greeting text copied from _lblmessage at creation, used to restore the label when the appear
     * flow finds the account is not suspended.
     */
    public String _messagetext = "";
    public ImageViewWrapper _ivwlogo = null;
    /**
     * Visibility applied to Start each time the page appears; _class_globals sets it to false, so
     * Start is hidden on each appearance until the timer tick reveals it.
     */
    public boolean _startvisible = false;
    public b4xfloattextfield _bedtsubject = null;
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
     * Creates this page's BA once, then runs _class_globals, by reflective call in shell mode or
     * by raising the class_globals event otherwise; either way every view and helper field is
     * replaced with a fresh wrapper.
     */
    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.valrobex.quisila.pgewelcome");
            // Only the first construction loads the table; because it is static, later instances
            // skip the reflection scan.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", pgewelcome.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * Starts the appear flow; the call returns as soon as the first WaitFor suspends, so login and
     * loading finish later on event callbacks.
     */
    public void _b4xpage_appear() throws Exception {
        new ResumableSub_B4XPage_Appear(this).resume(ba, null);
    }

    /**
     * Called when B4XPages creates the page, with root1 as the page's root view; the login helper
     * is initialized here so the appear flow can call _loginuser on it.
     */
    public String _b4xpage_created(B4XViewWrapper root1) throws Exception {
        _loginhelper._initialize(ba);
        _root = root1;
        root1.LoadLayout("welcome", ba);
        // Kept hidden until _tmrenablestartbutton_tick sees a non-empty mdlglobals._gmail.
        _sbtnstart._mbase.setVisible(false);
        _ivwlogo.setBitmap(mdlglobals._iconbitmap.getObject());
        // The CSBuilder collects the title as rich text: app text, version name, a dash, then the
        // business name or "Welcome".
        CSBuilder builder = _builder.Initialize();
        String appName = Common.SmartStringFormatter("", mdlglobals._secrettexta);
        builder.Append(BA.ObjectToCharSequence(appName + " "
                + Common.SmartStringFormatter("", B4AApplication.getVersionName()) + "-"));
        // The title ends with mdlglobals._bizname, or "Welcome" when that is empty. For
        // example, version 2.1 gives "<secrettexta> 2.1-Welcome".
        if (mdlglobals._bizname.length() > 0) {
            _builder.Append(BA.ObjectToCharSequence(mdlglobals._bizname));
        } else {
            _builder.Append(BA.ObjectToCharSequence("Welcome"));
        }
        // The title is set only after every part has been appended to the builder.
        b4xpages._settitle(ba, this, _builder.getObject());
        _lblmessage.setText(BA.ObjectToCharSequence("Welcome to "
                + Common.SmartStringFormatter("", mdlglobals._secrettexta)
                + ".  Tap Start to continue"));
        // Saved after setText so the appear flow can put this exact greeting back after another
        // message has been shown.
        _messagetext = _lblmessage.getText();
        Common.LogImpl("611927574", mdlglobals._gmail, 0);
        Common.LogImpl("611927575", BA.NumberToString(mdlglobals._latitude), 0);
        Common.LogImpl("611927576", BA.NumberToString(mdlglobals._longitude), 0);
        Common.LogImpl("611927597", "mdlGlobals.Gmail=" + mdlglobals._gmail, Colors.Blue);
        // With an empty address the toast asks the user to sign in, and Start stays hidden because
        // the timer tick waits for a non-empty address.
        if (mdlglobals._gmail.length() == 0) {
            Common.ToastMessageShow(BA.ObjectToCharSequence("Please sign into your Google account and try again"), true);
        }
        return "";
    }

    public String _b4xpage_disappear() throws Exception {
        Common.LogImpl("612058625", "welcome-disappear", 0);
        return "";
    }

    /**
     * Starts the connectivity check and returns its wrapper, so a caller can WaitFor the true or
     * false result.
     */
    public Common.ResumableSubWrapper _checkinternetconnecion() throws Exception {
        ResumableSub_checkInternetConnecion rsub = new ResumableSub_checkInternetConnecion(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Builds new wrapper objects for the page fields; they must exist before _initialize
     * configures _timer, and views get their real targets when the layout loads.
     */
    public String _class_globals() throws Exception {
        _root = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _waithandle = new Common.ResumableSubWrapper();
        _builder = new CSBuilder();
        _phoneid = new Phone.PhoneId();
        _loginhelper = new clslogin();
        _sbtnstart = new swiftbutton();
        _b4xloadingindicator1 = new b4xloadingindicator();
        _timer = new Timer();
        _lblmessage = new LabelWrapper();
        _messagetext = "";
        _ivwlogo = new ImageViewWrapper();
        _startvisible = false;
        _bedtsubject = new b4xfloattextfield();
        return "";
    }

    /**
     * Starts the phone-number lookup; the wrapper completes with the line number, or an empty
     * string when permission is refused or the read throws.
     */
    public Common.ResumableSubWrapper _detectcellphonenumber() throws Exception {
        ResumableSub_DetectCellPhoneNumber rsub = new ResumableSub_DetectCellPhoneNumber(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /** Collects the Google accounts on the device, keyed by account name with the account type as value. */
    public b4xorderedmap _getdeviceaccounts() throws Exception {
        Reflection r = new Reflection();
        b4xorderedmap dar = new b4xorderedmap();
        dar._initialize(ba);
        // Gets the AccountManager for the app context through reflection, then asks it for
        // accounts of type "com.google".
        r.Target = r.RunStaticMethod("android.accounts.AccountManager", "get",
                new Object[]{r.GetContext(ba)}, new String[]{"android.content.Context"});
        // Each array element is an account object whose name and type fields are read by
        // reflection in the loop.
        Object[] namesAndTypes = (Object[]) r.RunMethod2("getAccountsByType", "com.google", "java.lang.String");
        // With no accounts the array is empty, limit is -1 and the loop does not run, so an empty
        // map is returned.
        int limit = namesAndTypes.length - 1;
        for (int i = 0; i <= limit; i++) {
            r.Target = namesAndTypes[i];
            String name = BA.ObjectToString(r.GetField("name"));
            String t = BA.ObjectToString(r.GetField("type"));
            // Accounts sharing a name overwrite the earlier value, so the map holds one key per
            // account name.
            dar._put(name, t);
            Common.LogImpl("612451857", "gmail=" + name, 0);
            Common.LogImpl("612451858", "account type=" + t, 0);
        }
        return dar;
    }

    /**
     * Starts the address lookup; a caller that waits on the wrapper receives the first Google
     * account name, or an empty string when permission is refused or no account exists.
     */
    public Common.ResumableSubWrapper _getgmailaddress() throws Exception {
        ResumableSub_getGmailAddress rsub = new ResumableSub_getGmailAddress(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Starts the referral load; the wrapper completes with 0 when the user id is not positive,
     * otherwise with the load's result code.
     */
    public Common.ResumableSubWrapper _getreferraldata() throws Exception {
        ResumableSub_GetReferralData rsub = new ResumableSub_GetReferralData(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * _timer can only be initialized after innerInitialize, because _class_globals creates the
     * Timer object configured here.
     */
    public Object _initialize(BA ba) throws Exception {
        innerInitialize(ba);
        // While enabled, the timer calls _tmrenablestartbutton_tick every 200 ms; the appear flow
        // enables it and the tick disables it.
        _timer.Initialize(this.ba, "tmrEnableStartButton", 200L);
        return this;
    }

    public String _sbtnprivacypolicy_click() throws Exception {
        b4xpages._showpage(ba, pageids._privacypolicy);
        return "";
    }

    /**
     * Opens a page chosen by user type and removes earlier pages from the B4XPages stack, so the
     * welcome page is left behind.
     */
    public String _sbtnstart_click() throws Exception {
        // The referral load is started without waiting; the page switch below happens at once
        // while the load continues.
        _getreferraldata();
        // switchObjectToInt gives the index of the first matching id, or -1 when none match; for
        // example, a _usertype_id equal to usertypes._packer_id gives 2 and opens the packer page.
        switch (BA.switchObjectToInt(mdlglobals._usertype_id, usertypes._admin_id,
                usertypes._manager_id, usertypes._packer_id, usertypes._cook_id)) {
            case 0:
                b4xpages._showpageandremovepreviouspages(ba, pageids._admin);
                break;
            case 1:
                b4xpages._showpageandremovepreviouspages(ba, pageids._manager);
                break;
            case 2:
                b4xpages._showpageandremovepreviouspages(ba, pageids._packer);
                break;
            case 3:
                b4xpages._showpageandremovepreviouspages(ba, pageids._cook);
                break;
            // Any user type not among the four listed ids opens the unregistered page.
            default:
                b4xpages._showpageandremovepreviouspages(ba, pageids._unregistered);
                break;
        }
        return "";
    }

    public String _sbtnterms_click() throws Exception {
        b4xpages._showpage(ba, pageids._terms);
        return "";
    }

    /**
     * Starts the connectivity check without waiting for its result; a failure is reported only
     * through the check's own toast and log.
     */
    public String _tmrcheckinternetconnection_tick() throws Exception {
        Common.LogImpl("612582913", "entering tmrCheckInternetConnection_Tick", Colors.Blue);
        _checkinternetconnecion();
        return "";
    }

    /**
     * Polls the shared address on each tick; once it is non-empty the loading indicator hides,
     * Start appears and the timer stops, so this body runs at most once per enabling.
     */
    public String _tmrenablestartbutton_tick() throws Exception {
        if (mdlglobals._gmail.length() > 0) {
            _b4xloadingindicator1._hide();
            _sbtnstart._mbase.setVisible(true);
            _timer.setEnabled(false);
            Common.LogImpl("612517383", "welcome timer disabled", Colors.Blue);
        }
        return "";
    }

    @Override
    public Object callSub(String s, Object o, Object[] os) throws Exception {
        // Records the caller object so the called sub can read it as Sender.
        BA.senderHolder.set(o);
        if (BA.fastSubCompare(s, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) os[0]);
        }
        // Only B4XPAGE_CREATED is dispatched directly; other names return SubNotFound and are left
        // to the method table in htSubs.
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Empty bodies; the resumable subs below wait on these event names with WaitFor and receive
     * the event arguments through their result array.
     */
    public void _b4xpage_permissionresult(String permission, boolean result) throws Exception {}

    public void _complete(int result) throws Exception {}

    public void _jobdone(httpjob job) throws Exception {}

    /**
     * State machine behind _getreferraldata: each return suspends it, and resume re-enters at the
     * saved state when the awaited "complete" event arrives.
     */
    public static class ResumableSub_GetReferralData extends BA.ResumableSub {
        /**
         * Value handed back to the caller; it stays 0 when the user id is not positive, because
         * that path jumps straight to the final state.
         */
        int _intresult0 = 0;
        int _intresult = 0;
        pgewelcome parent;

        public ResumableSub_GetReferralData(pgewelcome parent) {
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
                        _intresult0 = 0;
                        continue;
                    case 1:
                        state = 10;
                        // A user id of 0 or less skips the load and returns 0.
                        if (mdlglobals._user_id > 0L) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        // The load runs on the main page's referral helper; its wrapper is stored
                        // in the parent's _waithandle and awaited.
                        parent._waithandle = b4xpages._mainpage(ba)._referralhelper._loadreferraldata();
                        Common.WaitFor("complete", ba, this, parent._waithandle);
                        state = 11;
                        return;
                    case 4:
                        state = 9;
                        // httpOk needs no action, a code at or below httpCancelled shows the
                        // failure toast, and any other code passes through silently; in every case
                        // the code is returned.
                        if (_intresult == httpjobresultcodes.httpOk) {
                            state = 6;
                            continue;
                        }
                        if (_intresult <= httpjobresultcodes.httpCancelled) {
                            state = 8;
                        }
                        continue;
                    case 6:
                        state = 9;
                        continue;
                    case 8:
                        state = 9;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Failed to read referral data.  Check internet connection"), true);
                        continue;
                    case 9:
                        state = 10;
                        _intresult0 = _intresult;
                        continue;
                    case 10:
                        state = -1;
                        Common.ReturnFromResumableSub(this, _intresult0);
                        return;
                    case 11:
                        state = 4;
                        // The "complete" event's first argument is the load's integer result.
                        _intresult = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * State machine behind _getgmailaddress: asks for READ_CONTACTS, waits for the permission
     * result, then reads the Google accounts and returns the first name.
     */
    public static class ResumableSub_getGmailAddress extends BA.ResumableSub {
        Map _mapresult = null;
        String _permission = "";
        boolean _blnresult = false;
        b4xorderedmap _bom = null;
        pgewelcome parent;

        public ResumableSub_getGmailAddress(pgewelcome parent) {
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
                        (_mapresult = new Map()).Initialize();
                        // The answer arrives as the b4xpage_permissionresult event; state 11
                        // stores its permission name and granted flag before state 1 checks the
                        // flag.
                        mdlglobals._runtimepermissions.CheckAndRequest(ba, "android.permission.READ_CONTACTS");
                        Common.WaitFor("b4xpage_permissionresult", ba, this, null);
                        state = 11;
                        return;
                    case 1:
                        state = 4;
                        // A refused permission logs the permission name and returns an empty
                        // string without reading accounts.
                        if (!_blnresult) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Unable the Get Read_Contacts permission for "
                                + Common.SmartStringFormatter("", mdlglobals._secrettexta) + " "), true);
                        Common.LogImpl("612386312", "No permission: " + _permission, Colors.Red);
                        Common.ReturnFromResumableSub(this, "");
                        return;
                    case 4:
                        state = 5;
                        _bom = parent._getdeviceaccounts();
                        continue;
                    case 5:
                        state = 10;
                        // A non-empty map returns its first key, so with two accounts only the
                        // first one read is used; an empty map shows a sign-in toast and returns
                        // an empty string.
                        if (_bom._getsize() > 0) {
                            state = 7;
                            continue;
                        }
                        state = 9;
                        continue;
                    case 7:
                        state = 10;
                        Common.LogImpl("612386318", "detected Gmail addess=" + BA.ObjectToString(_bom._getkeys().Get(0)), Colors.Blue);
                        Common.ReturnFromResumableSub(this, _bom._getkeys().Get(0));
                        return;
                    case 9:
                        state = 10;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Log into your Google account on this device and try again"), true);
                        Common.ReturnFromResumableSub(this, "");
                        return;
                    case 10:
                        state = -1;
                        continue;
                    case 11:
                        state = 1;
                        _permission = (String) result[0];
                        _blnresult = (Boolean) result[1];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * State machine behind _detectcellphonenumber; READ_PHONE_NUMBERS must be granted before the
     * line number is read, and a refusal shows a toast and returns an empty string.
     */
    public static class ResumableSub_DetectCellPhoneNumber extends BA.ResumableSub {
        String _permission = "";
        boolean _blnresult = false;
        String _cell = "";
        pgewelcome parent;

        public ResumableSub_DetectCellPhoneNumber(pgewelcome parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                mdlglobals._runtimepermissions.CheckAndRequest(ba, "android.permission.READ_PHONE_NUMBERS");
                                Common.WaitFor("b4xpage_permissionresult", ba, this, null);
                                state = 10;
                                return;
                            case 1:
                                state = 4;
                                if (!_blnresult) {
                                    state = 3;
                                }
                                continue;
                            case 3:
                                state = 4;
                                Common.ToastMessageShow(BA.ObjectToCharSequence("You need to grant Phone permission for "
                                        + Common.SmartStringFormatter("", mdlglobals._secrettexta)
                                        + " to function correctly"), true);
                                Common.ReturnFromResumableSub(this, "");
                                return;
                            case 4:
                                // Enters the guarded block: with catchState 8, any exception
                                // thrown in state 6 jumps to state 8 instead of propagating.
                                state = 9;
                                catchState = 8;
                                state = 6;
                                continue;
                            case 6:
                                state = 9;
                                catchState = 8;
                                // If reading the line number throws, the outer catch sends control
                                // to state 8.
                                _cell = Phone.PhoneId.GetLine1Number();
                                Common.LogImpl("612320781", "phone #=" + _cell, Colors.Blue);
                                Common.ReturnFromResumableSub(this, _cell);
                                return;
                            // Handler for that exception; catchState is reset to 0 first, then "no
                            // sim card" is logged and an empty string returned.
                            case 8:
                                state = 9;
                                catchState = 0;
                                Common.LogImpl("612320785", "no sim card", 0);
                                Common.ReturnFromResumableSub(this, "");
                                return;
                            case 9:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 10:
                                state = 1;
                                _permission = (String) result[0];
                                _blnresult = (Boolean) result[1];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // catchState 0 means no handler is active, so the exception leaves the sub;
                    // otherwise it is stored as LastException and the loop resumes at the handler
                    // state.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * State machine behind _checkinternetconnecion: downloads a page and returns true on success,
     * or false on a failed job or any exception.
     */
    public static class ResumableSub_checkInternetConnecion extends BA.ResumableSub {
        httpjob _j = null;
        pgewelcome parent;

        public ResumableSub_checkInternetConnecion(pgewelcome parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                Common.ReturnFromResumableSub(this, null);
                                return;
                            case 0:
                                state = 1;
                                continue;
                            case 1:
                                state = 12;
                                catchState = 11;
                                state = 3;
                                continue;
                            case 3:
                                state = 4;
                                catchState = 11;
                                (_j = new httpjob())._initialize(ba, "", parent);
                                _j._download("https://www.google.com");
                                Common.WaitFor("jobdone", ba, this, _j);
                                state = 13;
                                return;
                            case 4:
                                state = 9;
                                // On success the job is released and true is returned; on failure
                                // the job's response string is logged, the job released, a toast
                                // shown and false returned.
                                if (_j._success) {
                                    state = 6;
                                    continue;
                                }
                                state = 8;
                                continue;
                            case 6:
                                state = 9;
                                _j._release();
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            case 8:
                                state = 9;
                                Common.LogImpl("612648460", _j._getstring(), 0);
                                _j._release();
                                Common.ToastMessageShow(BA.ObjectToCharSequence("Check internet connection"), true);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 9:
                                state = 12;
                                Common.ReturnFromResumableSub(this, true);
                                return;
                            // Reached when creating, starting or waiting for the job throws; the
                            // stored exception is logged and false is returned.
                            case 11:
                                state = 12;
                                catchState = 0;
                                Common.LogImpl("612648468", BA.ObjectToString(Common.LastException(ba)), 0);
                                Common.ReturnFromResumableSub(this, false);
                                return;
                            case 12:
                                state = -1;
                                catchState = 0;
                                continue;
                            case 13:
                                state = 4;
                                _j = (httpjob) result[0];
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ba.setLastException(e);
                }
            }
        }
    }

    /**
     * State machine behind _b4xpage_appear; it runs on every appearance, so login is attempted
     * again each time the user id is still 0.
     */
    public static class ResumableSub_B4XPage_Appear extends BA.ResumableSub {
        clsgmailhelper _gmailhelper = null;
        String _str = "";
        int _intresult = 0;
        String _msgerror = "";
        clsuser _userobj = null;
        pgewelcome parent;

        public ResumableSub_B4XPage_Appear(pgewelcome parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        Common.LogImpl("611993089", "welcome-appear", 0);
                        // Enables the polling timer and reapplies _startvisible, so Start is
                        // hidden again until the tick sees a non-empty address.
                        parent._timer.setEnabled(true);
                        parent._sbtnstart._mbase.setVisible(parent._startvisible);
                        continue;
                    case 1:
                        state = 13;
                        // not logged in yet: log in with the stored Google account
                        if (mdlglobals._user_id == 0L) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        (_gmailhelper = new clsgmailhelper())._initialize(ba);
                        // The stored address is normalized by the Gmail helper before login, and
                        // the login sub's wrapper is awaited as "complete".
                        _str = _gmailhelper._normalizeaddress(mdlglobals._gmail);
                        parent._waithandle = parent._loginhelper._loginuser(_str);
                        Common.WaitFor("complete", ba, this, parent._waithandle);
                        state = 25;
                        return;
                    case 4:
                        state = 7;
                        // A login code at or below httpCancelled shows a toast and ends the flow,
                        // so items and user data are not loaded; when the user id is already
                        // non-zero, login and this check are skipped entirely.
                        if (_intresult <= httpjobresultcodes.httpCancelled) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("Unable to retrieve user data.  check internet connection"), true);
                        return;
                    case 7:
                        state = 12;
                        // When mdlglobals._intvaluea equals statuses.statusCodeNone, the
                        // suspended text is shown and the flow stops before items and user data
                        // are loaded.
                        if (mdlglobals._intvaluea == statuses.statusCodeNone) {
                            state = 9;
                            continue;
                        }
                        state = 11;
                        continue;
                    case 9:
                        state = 12;
                        parent._lblmessage.setText(BA.ObjectToCharSequence("Your account is suspended"));
                        parent._b4xloadingindicator1._hide();
                        return;
                    case 11:
                        state = 12;
                        // Restores the greeting saved at creation, replacing any earlier suspended
                        // message.
                        parent._lblmessage.setText(BA.ObjectToCharSequence(parent._messagetext));
                        continue;
                    case 12:
                        state = 13;
                        Common.LogImpl("611993114", BA.NumberToString(_intresult), 0);
                        continue;
                    case 13:
                        state = 20;
                        // Items load only while the shared item list is empty, so an appearance
                        // with items already present goes straight to the user data.
                        if (mdlglobals._items._getsize() == 0) {
                            state = 15;
                        }
                        continue;
                    case 15:
                        state = 16;
                        Common.WaitFor("complete", ba, this, b4xpages._mainpage(ba)._itemhelper._loaditems());
                        state = 26;
                        return;
                    case 16:
                        state = 19;
                        // Only a negative result counts as failure for items and user data; zero
                        // or positive codes pass without a message.
                        if (_intresult < 0) {
                            state = 18;
                        }
                        continue;
                    case 18:
                        state = 19;
                        _msgerror = "Failed to get all item data";
                        Common.LogImpl("611993124", _msgerror, Colors.Red);
                        Common.ToastMessageShow(BA.ObjectToCharSequence(_msgerror), true);
                        continue;
                    case 19:
                        state = 20;
                        continue;
                    case 20:
                        state = 21;
                        (_userobj = new clsuser())._initialize(ba);
                        Common.WaitFor("complete", ba, this, _userobj._load());
                        state = 27;
                        return;
                    case 21:
                        state = 24;
                        if (_intresult < 0) {
                            state = 23;
                        }
                        continue;
                    case 23:
                        state = 24;
                        _msgerror = "Failed to get all user data";
                        Common.LogImpl("611993137", _msgerror, Colors.Red);
                        Common.ToastMessageShow(BA.ObjectToCharSequence(_msgerror), true);
                        continue;
                    case 24:
                        state = -1;
                        continue;
                    // States 25, 26 and 27 take the integer result of the login, item and user
                    // awaits and send control back to the matching check.
                    case 25:
                        state = 4;
                        _intresult = (Integer) result[0];
                        continue;
                    case 26:
                        state = 16;
                        _intresult = (Integer) result[0];
                        continue;
                    case 27:
                        state = 21;
                        _intresult = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
            }
        }
    }
}
