/*
 * Builds and shows a scrollable page of terms-of-service text inside the B4XPages framework.
 * `_initialize` runs `innerInitialize`, which sets up this instance's `BA` and then runs
 * `_class_globals` to create empty view wrappers. When the page is created, `_b4xpage_created`
 * loads two layouts into the root and the scroll panel, sizes the panel, and fills the notice
 * label with the styled text that `_gettermstext` builds. A close request closes the page through
 * `b4xpages` and reports acceptance as `true`. The framework reaches `_b4xpage_created` through
 * `callSub`, which matches it by name.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class pgeterms extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Shared by every instance of the class. It is filled from the first instance's loaded sub
     * table, and later instances pass it to their `BA` constructor instead of loading it again.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        // Only the first call creates a `BA` for this instance. A repeated initialize skips this
        // block and only reruns the globals below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.pgeterms");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // Both branches end up running the class-globals sub. In shell mode it is reached through
        // reflection, and otherwise through `raiseEvent2` by its lowercase name.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", com.valrobex.quisila.pgeterms.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Holds the root view handed to `_b4xpage_created`.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _mbase = null;
public anywheresoftware.b4a.objects.B4XViewWrapper.XUI _xui = null;
/**
 * A single builder kept for the life of the page and reused on each call to `_gettermstext`.
 */
public anywheresoftware.b4a.objects.CSBuilder _termstext = null;
/**
 * These three wrappers start empty from `_class_globals`. `_b4xpage_created` uses them only after
 * loading the layouts, and it expects the layouts to supply the actual views.
 */
public anywheresoftware.b4a.objects.LabelWrapper _lblnotice = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmain = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
/**
 * Module references. Of these, only `_b4xpages` is read in this class, when a close request
 * arrives.
 */
public b4a.example.dateutils _dateutils = null;
public com.valrobex.quisila.main _main = null;
public com.valrobex.quisila.intenthelper _intenthelper = null;
public com.valrobex.quisila.starter _starter = null;
public com.valrobex.quisila.product _product = null;
public com.valrobex.quisila.bizstable _bizstable = null;
public com.valrobex.quisila.categories _categories = null;
public com.valrobex.quisila.cookposts _cookposts = null;
public com.valrobex.quisila.datehelper _datehelper = null;
public com.valrobex.quisila.daysofweek _daysofweek = null;
public com.valrobex.quisila.ddgviewhelper _ddgviewhelper = null;
public com.valrobex.quisila.driverordermenu _driverordermenu = null;
public com.valrobex.quisila.grocerysections _grocerysections = null;
public com.valrobex.quisila.httpjobresultcodes _httpjobresultcodes = null;
public com.valrobex.quisila.itemstable _itemstable = null;
public com.valrobex.quisila.kvskeys _kvskeys = null;
public com.valrobex.quisila.lightthemedialog _lightthemedialog = null;
public com.valrobex.quisila.mainmenu _mainmenu = null;
public com.valrobex.quisila.mateordermenu _mateordermenu = null;
public com.valrobex.quisila.mdlglobals _mdlglobals = null;
public com.valrobex.quisila.mdlsecurity _mdlsecurity = null;
public com.valrobex.quisila.mealitemstable _mealitemstable = null;
public com.valrobex.quisila.orderhelper _orderhelper = null;
public com.valrobex.quisila.orderitemstable _orderitemstable = null;
public com.valrobex.quisila.orderitemstatuses _orderitemstatuses = null;
public com.valrobex.quisila.orderstable _orderstable = null;
public com.valrobex.quisila.orderstatuses _orderstatuses = null;
public com.valrobex.quisila.ordertypes _ordertypes = null;
public com.valrobex.quisila.overviewcolors _overviewcolors = null;
public com.valrobex.quisila.pageids _pageids = null;
public com.valrobex.quisila.paymentmethods _paymentmethods = null;
public com.valrobex.quisila.sethelper _sethelper = null;
public com.valrobex.quisila.starthourhelper _starthourhelper = null;
public com.valrobex.quisila.statuses _statuses = null;
public com.valrobex.quisila.stringhelper _stringhelper = null;
public com.valrobex.quisila.svcflp _svcflp = null;
public com.valrobex.quisila.svclog _svclog = null;
public com.valrobex.quisila.timehelper _timehelper = null;
public com.valrobex.quisila.userstable _userstable = null;
public com.valrobex.quisila.usertypes _usertypes = null;
public com.valrobex.quisila.b4xcollections _b4xcollections = null;
public com.valrobex.quisila.b4xpages _b4xpages = null;
public com.valrobex.quisila.xuiviewsutils _xuiviewsutils = null;
public com.valrobex.quisila.httputils2service _httputils2service = null;
/**
 * The resumable sub is resumed straight away with a null result. Its state 0 finishes without
 * waiting, so the returned wrapper already holds the result `true` by the time the caller gets it.
 */
public Common.ResumableSubWrapper  _b4xpage_closerequest() throws Exception{
ResumableSub_B4XPage_CloseRequest rsub = new ResumableSub_B4XPage_CloseRequest(this);
rsub.resume(ba, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_B4XPage_CloseRequest extends BA.ResumableSub {
public ResumableSub_B4XPage_CloseRequest(com.valrobex.quisila.pgeterms parent) {
this.parent = parent;
}
com.valrobex.quisila.pgeterms parent;

@Override
public void resume(BA ba, Object[] result) throws Exception{
// A small state machine. State 0 is the only real step.
while (true) {
switch (state) {
case -1:
Common.ReturnFromResumableSub(this, null);
return ;
case 0:
// The state is set to -1 before the work runs, so any later resume lands in case -1 and completes
// with null instead of closing the page a second time.
this.state = -1;
// close this page and accept the close request
parent._b4xpages._closepage(ba,parent);
Common.ReturnFromResumableSub(this, true);
return ;
            }
        }
    }
}
/**
 * The order matters. `scrollview1` is only usable after the "scrollview" layout loads, and
 * `pnlmain` and `lblnotice` only after "notice" loads into the scroll panel. Setting the inner
 * panel's height to `pnlmain`'s height makes the scroll range cover the whole notice. It returns
 * an empty string.
 */
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root1) throws Exception{
_mbase = _root1;
_root1.LoadLayout("scrollview",ba);
_scrollview1.getPanel().LoadLayout("notice",ba);
_scrollview1.getPanel().setHeight(_pnlmain.getHeight());
// The builder's underlying object is turned into a char sequence, so any styling held in the
// builder reaches the label.
_lblnotice.setText(BA.ObjectToCharSequence(_gettermstext().getObject()));
return "";
}
@Override
public Object  callSub(String _sub,Object _sender,Object[] _args) throws Exception{
BA.senderHolder.set(_sender);
if (BA.fastSubCompare(_sub, "B4XPAGE_CREATED")) {
				return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) _args[0]);
}
	return BA.SubDelegator.SubNotFound;
}
/**
 * Replaces each UI field with a fresh, empty wrapper. `innerInitialize` calls it on every
 * initialize, after the `BA` exists.
 */
public String  _class_globals() throws Exception{
_mbase = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new anywheresoftware.b4a.objects.B4XViewWrapper.XUI();
_termstext = new anywheresoftware.b4a.objects.CSBuilder();
_lblnotice = new anywheresoftware.b4a.objects.LabelWrapper();
_pnlmain = new anywheresoftware.b4a.objects.PanelWrapper();
_scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
return "";
}
/**
 * Calling `Initialize` first clears the builder, so calling this method twice yields the text
 * once, not duplicated. Each `Append` returns the builder, which lets the calls chain.
 */
public anywheresoftware.b4a.objects.CSBuilder  _gettermstext() throws Exception{
_termstext.Initialize();
_termstext.Append(BA.ObjectToCharSequence("Terms of services")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("\n"));
// `SmartStringFormatter` with an empty format string just turns the `mdlglobals` value into text.
// That value is placed in the first definition.
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Definitions")).Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("1. The App: "+Common.SmartStringFormatter("",(Object)(mdlglobals._secrettexta))+" app"));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("2. Sampleco: \"we\" or \"us\", \"our\": Sampleco Ltd"));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("3. You, your, user, users: The adult user of the app"));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("4. The Terms, the Document: the Terms of services"));
// A lone newline ends the section. The next line begins with its own newline, so one blank line
// separates the sections. For example, "...the Terms of services", then "\n", then "\n", then
// "Disclaimers" shows one empty row between them.
_termstext.Append(BA.ObjectToCharSequence("\n"));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Disclaimers"));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("1. By using the App, you confirm that you've reached the age of majority in your jurisdiction."));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("2. By using the App, you grant us the right to collect and store remotely your folowing data: name,  physical address, email address, phone number, IP address, GPS location data. These data are needed for the app to function and/or for fraud prevention"));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("3. By using the optional Dating feature, you grant us the right to collect and store remotely your following data: hobbies, gender, age group, marital status, sexuality, race and religion."));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("4. We don't verify users' identification and we cannot guarantee that each user is indeed the person they claim to be and we cannot guarantee that each user is traceable."));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("5. THE APP PROVIDES A MEAN FOR YOU TO MEET NEW PEOPLE.  YOU MEET PEOPLE AT YOUR OWN RISKS.  THERE ARE ALWAYS SOME ASSOCIATED RISKS WHEN MEETING PEOPLE, NO MATTER HOW YOU MEET, THEREFORE WE CANNOT GUARANTEE YOUR PERSONAL SAFETY AND IT'S YOUR OWN RESPONSIBILITY TO MAKE WISE DECISIONS FOR YOUR OWN SAFETY."));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("6. In no event shall our aggregate liability exceed the greater of One hundred Canadian dollars ($100CAD) or the amount you paid us, whichever is less, in the past six months."));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("7. BESIDES THE PREVIOUS CLAUSE, THE APP IS PROVIDED \u201cAS IS\u201d AND ON AN \"AS AVAILABLE\" BASIS, WITHOUT WARRANTY OF ANY KIND, EXPRESS OR IMPLIED, INCLUDING BUT NOT LIMITED TO THE WARRANTIES OF MERCHANTABILITY, FITNESS FOR A PARTICULAR PURPOSE AND NONINFRINGEMENT. IN NO EVENT SHALL THE AUTHORS OR COPYRIGHT HOLDERS BE LIABLE FOR ANY CLAIM, DAMAGES OR OTHER LIABILITY, WHETHER IN AN ACTION OF CONTRACT, TORT OR OTHERWISE, ARISING FROM, OUT OF OR IN CONNECTION WITH THE SOFTWARE OR THE USE OR OTHER DEALINGS IN THE APP."));
// Ends the disclaimer list, giving one blank line before the next heading.
_termstext.Append(BA.ObjectToCharSequence("\n"));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("License To Use"));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("You're granted the right to use the App as long as you accept the Terms."));
_termstext.Append(BA.ObjectToCharSequence("\n"));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Prohibited Conduct"));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("1. Reverse-engineering the App."));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("2. Using the App name or the trade marks without written consent."));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("3. Abusing the system or bullying other users"));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("4. Creating more than two (2) accounts in the same household"));
// Together with the next line and the newline before the heading, this gives two blank lines
// before the language section instead of one.
_termstext.Append(BA.ObjectToCharSequence("\n"));
_termstext.Append(BA.ObjectToCharSequence("\n"));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Language of the App and the Document"));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Since English is the de facto international language, you agree that the App interacts with you in English if your local language is not available."));
_termstext.Append(BA.ObjectToCharSequence("\n"));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Governing Law"));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("The Terms will be governed, construed, and enforced in accordance with the laws of the Province of Ontario, Canada, without regard to its conflict of laws rules."));
_termstext.Append(BA.ObjectToCharSequence("\n"));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("Changes to the Terms"));
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("We may update the Document whenever necessary, and you are advised to review the Document periodically for any changes."));
// The last line has no trailing newline, so the label's text ends right after this sentence.
_termstext.Append(BA.ObjectToCharSequence("\n")).Append(BA.ObjectToCharSequence("The date of the latest update: 2022-11-06 (yyyy-MM-dd UTC).  Contact info@sampleco.example for any questions."));
// Returns the shared field itself, not a copy. The caller reads its object straight away.
return _termstext;
}
/**
 * This must run before the page is used, because `ba`, which layout loading and sub dispatch rely
 * on, is only set here. It returns the instance so the call can be chained.
 */
public Object  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
return this;
}
}
