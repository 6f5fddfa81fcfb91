/*
 * Builds and shows a scrollable privacy-policy page for the B4X pages framework. Setup runs
 * through _initialize and innerInitialize, which create the BA context, cache the sub table once
 * per class, and then run _class_globals to create empty view wrappers. When the page framework
 * reports the page as created, _b4xpage_created loads two layouts into the root and scroll panel,
 * sizes the scroll panel, and fills the label from _getnoticetext, which rebuilds one shared
 * CSBuilder. Close requests are answered by a resumable sub that completes immediately with true.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pgeprivacypolicy extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so every instance shares one sub table; it is filled from the first instance's BA
     * and then passed to the BA of each later instance.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public B4XViewWrapper _page = null;
    public B4XViewWrapper.XUI _xui = null;
    public CSBuilder _noticebuilder = null;
    public LabelWrapper _lblnotice = null;
    public PanelWrapper _pnlmain = null;
    public ScrollViewWrapper _scrollview1 = null;
    public dateutils dateUtils = null;
    public com.valrobex.quisila.main mainModule = null;
    public com.valrobex.quisila.intenthelper intentHelperModule = null;
    public com.valrobex.quisila.starter starterModule = null;
    public com.valrobex.quisila.product productModule = null;
    public com.valrobex.quisila.bizstable bizStableModule = null;
    public com.valrobex.quisila.categories categoriesModule = null;
    public com.valrobex.quisila.cookposts cookPostsModule = null;
    public com.valrobex.quisila.datehelper dateHelperModule = null;
    public com.valrobex.quisila.daysofweek daysOfWeekModule = null;
    public com.valrobex.quisila.ddgviewhelper ddgViewHelper = null;
    public com.valrobex.quisila.driverordermenu driverOrderMenuModule = null;
    public com.valrobex.quisila.grocerysections grocerySectionsModule = null;
    public com.valrobex.quisila.httpjobresultcodes httpJobResultCodesModule = null;
    public com.valrobex.quisila.itemstable itemsTable = null;
    public com.valrobex.quisila.kvskeys kvsKeysModule = null;
    public com.valrobex.quisila.lightthemedialog lightThemeDialogModule = null;
    public com.valrobex.quisila.mainmenu mainMenuModule = null;
    public com.valrobex.quisila.mateordermenu mateOrderMenuModule = null;
    public com.valrobex.quisila.mdlglobals mdlGlobals = null;
    public com.valrobex.quisila.mdlsecurity mdlSecurity = null;
    public com.valrobex.quisila.mealitemstable mealItemsTableModule = null;
    public com.valrobex.quisila.orderhelper orderHelperModule = null;
    public com.valrobex.quisila.orderitemstable orderItemsTableModule = null;
    public com.valrobex.quisila.orderitemstatuses orderItemStatusesModule = null;
    public com.valrobex.quisila.orderstable ordersTableModule = null;
    public com.valrobex.quisila.orderstatuses orderStatusesModule = null;
    public com.valrobex.quisila.ordertypes orderTypesModule = null;
    public com.valrobex.quisila.overviewcolors overviewColorsModule = null;
    public com.valrobex.quisila.pageids pageIdsModule = null;
    public com.valrobex.quisila.paymentmethods paymentMethodsModule = null;
    public com.valrobex.quisila.sethelper setHelperModule = null;
    public com.valrobex.quisila.starthourhelper startHourHelperModule = null;
    public com.valrobex.quisila.statuses statusesModule = null;
    public com.valrobex.quisila.stringhelper stringHelperModule = null;
    public com.valrobex.quisila.svcflp svcFlpModule = null;
    public com.valrobex.quisila.svclog svcLogModule = null;
    public com.valrobex.quisila.timehelper timeHelperModule = null;
    public com.valrobex.quisila.userstable usersTableModule = null;
    public com.valrobex.quisila.usertypes userTypesModule = null;
    public com.valrobex.quisila.b4xcollections b4xCollections = null;
    public com.valrobex.quisila.b4xpages b4xPages = null;
    public com.valrobex.quisila.xuiviewsutils xuiViewsUtils = null;
    public com.valrobex.quisila.httputils2service httpUtils2Service = null;

    /**
     * Must run before any other sub, because every later call uses this.ba and the wrappers that
     * the class_globals step creates.
     */
    private void innerInitialize(BA ba) throws Exception {
        // Guards against a second call creating a new BA and losing the context that earlier calls
        // set up.
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.valrobex.quisila.pgeprivacypolicy");
            // Loading the sub table happens only while the static cache is empty, so the
            // reflective scan of the class runs at most once per process.
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
        }
        // The runtime check picks how class_globals is run: a reflective call in shell mode,
        // otherwise an event raised through the BA under the name class_globals.
        if (BA.isShellModeRuntimeCheck(this.ba)) {
            getClass().getMethod("_class_globals", pgeprivacypolicy.class).invoke(this, new Object[]{null});
        } else {
            this.ba.raiseEvent2(null, true, "class_globals", false);
        }
    }

    /**
     * State machine for the close request: state 0 is the entry step and -1 marks completion; each
     * resume call runs cases until one of them returns.
     */
    public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
        com.valrobex.quisila.pgeprivacypolicy parent;

        public ResumableSub_B4XPage_CloseRequest(com.valrobex.quisila.pgeprivacypolicy parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The loop lets a case change state and fall into the next case; here both cases
            // return, so it runs one pass per resume.
            while (true) {
                switch (state) {
                    case -1:
                        // Reached only if the sub is resumed after it has finished, in which case
                        // it completes with no value.
                        Common.ReturnFromResumableSub(this, null);
                        return;
                    case 0:
                        // the page may always be closed
                        this.state = -1;
                        Common.ReturnFromResumableSub(this, true);
                        return;
                }
            }
        }
    }

    /**
     * Runs the state machine at once; because case 0 returns straight away, the returned wrapper
     * already holds the finished result true when the caller waits on it.
     */
    public Common.ResumableSubWrapper _b4xpage_closerequest() throws Exception {
        ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
        rsub.resume(ba, null);
        return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
    }

    /**
     * Order matters: the scroll view must come from the first layout before its inner panel can
     * load the notice layout, and _pnlmain must come from that second layout before its height is
     * read.
     */
    public String _b4xpage_created(B4XViewWrapper _root) throws Exception {
        // Keeps the root view so other code in the page can reach it later.
        _page = _root;
        _root.LoadLayout("scrollview", ba);
        _scrollview1.getPanel().LoadLayout("notice", ba);
        // Setting the inner panel to the notice panel's height makes the scroll range match the
        // content; without it the scroll panel keeps its own height and the notice may be cut off
        // or leave empty space.
        _scrollview1.getPanel().setHeight(_pnlmain.getHeight());
        // The notice is rebuilt every time the page is created, so the current value of
        // mdlglobals._secrettexta is shown.
        _lblnotice.setText(BA.ObjectToCharSequence(_getnoticetext().getObject()));
        // B4X subs that return nothing in particular return an empty string here.
        return "";
    }

    /**
     * Creates fresh, unbound wrappers for each view field; the layouts loaded in _b4xpage_created
     * are what give _scrollview1, _pnlmain and _lblnotice real views, since the lines there use
     * them right after loading.
     */
    public String _class_globals() throws Exception {
        _page = new B4XViewWrapper();
        _xui = new B4XViewWrapper.XUI();
        _noticebuilder = new CSBuilder();
        _lblnotice = new LabelWrapper();
        _pnlmain = new PanelWrapper();
        _scrollview1 = new ScrollViewWrapper();
        return "";
    }

    /**
     * Reinitializes the shared builder on each call, so text from an earlier call never piles up;
     * the result is the field itself, so a later call also clears what an earlier caller was
     * holding.
     */
    public CSBuilder _getnoticetext() throws Exception {
        _noticebuilder.Initialize();
        // The first heading is appended without a leading newline; every later line is preceded by
        // its own newline, so the text neither starts nor ends with a blank line.
        _noticebuilder.Append(BA.ObjectToCharSequence("1. Definitions"));
        // With an empty format string the smart string formatter just turns the global value into
        // text before it is joined into the line.
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("1.1 The App: "
                + Common.SmartStringFormatter("", mdlglobals._secrettexta) + " app"));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("1.2 \"we\" or \"us\", \"our\": Sample Company"));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("1.3 You, your, user, users: The user of the app"));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("1.4 The Policy, the Document: this Privacy Policy"));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("1.5 Identifiable personal data (IPD): Your name, email address, IP address, phone #, physical address, location data, vehicle license plate # (for Drivers only), hobbies, gender, approximate age, marital status and sexual orientation"));
        // A lone newline after the line break of the next append leaves one blank line between
        // section 1 and section 2; the same pattern separates section 2 from section 3.
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("2. Privacy Disclosure"));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("This document informs you of our policies regarding the permissions the App needs in order to function, and the collection, use, and disclosure of personal data when you use the App."));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("2.1 Required permissions:"));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("2.1.1 Location permission"));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("2.1.1.1  The App only enables Location tracking when the app is active.  The App doesn't use background location tracking."));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("2.1.1.2  The App collects location data to enable distance calculation, driving navigation."));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("2.1.2 Phone permission"));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("2.1.2.1  The App uses this permission to detect and enter phone number for user so that users don't have to enter it manually."));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("2.1.2.2  The App doesn't use this permission to make integrated phone calls."));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("2.1.2.3  The App doesn't use this permission to manage your phone calls."));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("2.1.2.4  Users may need to call each other regarding via your device's default phone app."));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("2.1.2.5   We don't sell your phone number to any third party."));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("2.1.3 Access Contacts permission"));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("2.1.3.1  The App frees you from memorizing another set of login credentials by logging you in automatically once you're identified by your Gmail address of your logged-in Google account. To achieve that, the App needs you to grant the Access Contact permission."));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("2.1.3.2  The App doesn't use this permission to access any other information."));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("2.1.3.3  We also use your gmail address to communicate with you."));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("2.1.3.4  We don't sell your email address to any third party."));
        // Subsection 2.2 starts at the same depth as 2.1, so its line follows the last 2.1.3 entry
        // without any blank line.
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("2.2 IPD Data Safety:"));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("2.2.1 We collect users' IPD to enable grocery order delivery and mate matching feature."));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("2.2.2 Your IPD data are encrypted and securely transferred To our remote mysql database server using HTTPS connection"));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("2.2.3 We would never disclose your IPD To anyone unless under a court order."));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("2.2.4 Account deletion: You can delete your account completely, if there is no order is associated with your account during last 2 years."));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("2.3 Cookies are used on our website"));
        // Second blank-line separator, placed before the heading of section 3.
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("3. Changes to the Policy"));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("We may update the Policy whenever necessary, and you are advised to review the Document periodically for any changes."));
        _noticebuilder.Append(BA.ObjectToCharSequence("\n"))
                .Append(BA.ObjectToCharSequence("The effective date of the Document is 2022-11-06 (yyyy-MM-dd UTC). Contact info@samplecompany.example for any questions."));
        // The builder is returned open; _b4xpage_created takes its underlying object as the
        // label's char sequence.
        return _noticebuilder;
    }

    /**
     * Runs the shared setup and returns the instance, so the caller gets the same object back once
     * its BA and view fields are ready.
     */
    public Object _initialize(BA _ba) throws Exception {
        innerInitialize(_ba);
        return this;
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // Stores the sender for the length of this call so the called sub can read it.
        BA.senderHolder.set(sender);
        // Names are compared in upper case, so only the created event is served here; args[0] is
        // the root view that the page framework passes in.
        if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
            return _b4xpage_created((B4XViewWrapper) args[0]);
        }
        // Tells the runtime that this delegator did not handle the named sub, for example the
        // close request.
        return BA.SubDelegator.SubNotFound;
    }
}
