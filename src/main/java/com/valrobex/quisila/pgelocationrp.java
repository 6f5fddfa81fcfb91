/*
 * Shows a data-safety disclosure page, asks for fine location permission when the user continues,
 * then starts the svcflp service and polls it until it reports a position and non-empty extra
 * text. _initialize runs innerInitialize, which runs _class_globals to create the field objects.
 * That must happen before _b4xpage_created loads the layout, builds the disclosure text and sets
 * up the timer. After a grant, the continue flow enables the timer, and _tmrenablecontinue_tick
 * shares _attempts and the loading indicator with it. The tick either moves on to the welcome page
 * or gives up after _maxattempts ticks.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.Timer;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class pgelocationrp extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so the reflected sub table is loaded once and shared by every instance of this
     * class.
     */
    private static HashMap<String, Method> htSubs;

    public Common __c = null;
    public anywheresoftware.b4a.objects.B4XViewWrapper _page = null;

    public B4XViewWrapper.XUI _xui = null;
    public RuntimePermissions _permissions = null;
	public CSBuilder _csbuilder = null;
	
    public LabelWrapper _lbldisclosure = null;
	public swiftbutton _sbtnabort = null;
	public swiftbutton _sbtncontinue = null;
	public b4xloadingindicator _b4xloadingindicator1 = null;
	public Timer _enablecontinuetimer = null;

	/**
	 * Tick limit for the location poll, set to 40 in _class_globals; with the 500 ms timer that is
	 * about 20 seconds.
	 */
	public int _maxattempts = 0;
	/**
	 * Counts timer ticks since the poll started; it is reset on page creation and on timeout, but
	 * not on success.
	 */
	public int _attempts = 0;
	public String _pendingpage = "";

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

	private void innerInitialize(BA ba) throws Exception {
		// The BA is built only once per instance, so a second _initialize call reuses it and only
		// re-runs the globals setup.
		if (this.ba == null) {
			this.ba = new BA(ba, this, htSubs, "com.valrobex.quisila.pgelocationrp");
			if (htSubs == null) {
				this.ba.loadHtSubs(getClass());
				htSubs = this.ba.htSubs;
			}
		}
		// In shell mode the globals sub is called by reflection; otherwise it is raised as the
		// class_globals event. Either path resets every field listed in _class_globals.
		if (BA.isShellModeRuntimeCheck(this.ba)) {
			getClass().getMethod("_class_globals", pgelocationrp.class).invoke(this, new Object[]{null});
		} else {
			this.ba.raiseEvent2(null, true, "class_globals", false);
		}
	}

public String  _b4xpage_appear() throws Exception{
Common.LogImpl("650593793", "LocationRp appear", Colors.Blue);
_sbtncontinue._mbase.setVisible(true);
return "";
}
public String  _b4xpage_created(anywheresoftware.b4a.objects.B4XViewWrapper _root) throws Exception{
// The event prefix routes each tick to _tmrenablecontinue_tick. The timer is only initialised here
// and stays disabled until a permission grant enables it.
_enablecontinuetimer.Initialize(ba,"tmrEnableContinue",(long) (500));
_attempts = (int) (0);
_page = _root;
// The label and both buttons used below are filled from this layout, so they must not be touched
// before this call.
_root.LoadLayout("RpDisclosure",ba);
b4xpages._settitle(ba,pgelocationrp.this,"Data safety disclosure");
_csbuilder.Initialize();
// Each bullet is built the same way: an asterisk, the text, PopAll to close any open styles, and
// then a newline. All bullets go into one CharSequence that is set on the label at once.
_csbuilder.Append(BA.ObjectToCharSequence("*")).Append(BA.ObjectToCharSequence(mdlglobals._secrettexta)).Append(BA.ObjectToCharSequence(" needs Location permission to detect nearby "+Common.SmartStringFormatter("",mdlglobals._secrettexta)+" servers.")).PopAll().Append(BA.ObjectToCharSequence("\n"));
_csbuilder.Append(BA.ObjectToCharSequence("*")).Append(BA.ObjectToCharSequence(mdlglobals._secrettexta)).Append(BA.ObjectToCharSequence(" collects/transmits/syncs/stores on the server your name, Gmail address and Admin device's location.")).PopAll().Append(BA.ObjectToCharSequence("\n"));
_csbuilder.Append(BA.ObjectToCharSequence("*")).Append(BA.ObjectToCharSequence(mdlglobals._secrettexta)).Append(BA.ObjectToCharSequence(" depends on your Gmail address to enable the AutoLogin feature.")).PopAll().Append(BA.ObjectToCharSequence("\n"));
_csbuilder.Append(BA.ObjectToCharSequence("*")).Append(BA.ObjectToCharSequence("We never disclose your personal data to anyone unless under a court order.")).PopAll().Append(BA.ObjectToCharSequence("\n"));
_csbuilder.Append(BA.ObjectToCharSequence("*")).Append(BA.ObjectToCharSequence("There is no sharing of your personal user data with SDKs or any other third party services that cause your data to be transferred to a third party.")).Append(BA.ObjectToCharSequence("\n"));
_csbuilder.Append(BA.ObjectToCharSequence("*")).Append(BA.ObjectToCharSequence("All personal and sensitive user data handled securely, transmitted using modern cryptography, AES encryption over HTTPS.")).Append(BA.ObjectToCharSequence("\n"));
_lbldisclosure.setText(BA.ObjectToCharSequence(_csbuilder.getObject()));
// Both buttons get a Material Icons glyph plus a caption through the shared icon helper; the
// numeric arguments are passed through unchanged.
mdlglobals._iconhelper._setbuttonicon(_sbtncontinue,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),(int) (0xe409),(float) (1.5),(int) (5),"Continue",(int) (4));
mdlglobals._iconhelper._setbuttonicon(_sbtnabort,(TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.getMATERIALICONS()),(int) (0xe5c9),(float) (1.5),(int) (5),"Abort",(int) (4));
return "";
}
public String  _b4xpage_disappear() throws Exception{
Common.LogImpl("650659329", "LocationRp disappear", Colors.Blue);
return "";
}
/**
 * Creates fresh wrapper objects and sets the poll limits. Run through innerInitialize, it must
 * finish before any page event uses these fields.
 */
public String  _class_globals() throws Exception{
_page = new anywheresoftware.b4a.objects.B4XViewWrapper();
_xui = new B4XViewWrapper.XUI();
_permissions = new RuntimePermissions();
_csbuilder = new CSBuilder();
_lbldisclosure = new LabelWrapper();
_sbtnabort = new swiftbutton();
_sbtncontinue = new swiftbutton();
_b4xloadingindicator1 = new b4xloadingindicator();
_enablecontinuetimer = new Timer();
_maxattempts = (int) (40);
_attempts = (int) (0);
_pendingpage = "";
return "";
}
public Object  _initialize(BA ba) throws Exception{
innerInitialize(ba);
return this;
}
public String  _sbtnabort_click() throws Exception{
b4xpages._closepage(ba,pgelocationrp.this);
return "";
}
public String  _sbtnappsettings_click() throws Exception{
intenthelper._openappsettings(ba);
return "";
}
/**
 * Starts the resumable permission flow; the call returns at the first WaitFor and the rest runs
 * when the permission result event arrives.
 */
public void  _sbtncontinue_click() throws Exception{
ResumableSub_sbtnContinue_Click rsub = new ResumableSub_sbtnContinue_Click(this);
rsub.resume(ba, null);
}
public static class ResumableSub_sbtnContinue_Click extends BA.ResumableSub {
public ResumableSub_sbtnContinue_Click(pgelocationrp parent) {
this.parent = parent;
}
pgelocationrp parent;
String _permission = "";
boolean _blnresult = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Hides the button so the flow cannot be started twice while waiting. Only _b4xpage_appear shows
// it again, so after a denial it stays hidden until the page reappears.
parent._sbtncontinue._mbase.setVisible(Common.False);
parent._permissions.CheckAndRequest(ba,"android.permission.ACCESS_FINE_LOCATION");
// Suspends here; state 7 is set before returning so the resume picks up at the result handling.
Common.WaitFor("b4xpage_permissionresult", ba, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
// The event delivers the permission name and whether it was granted, in that order.
_permission = (String) result[0];
_blnresult = (Boolean) result[1];
if (true) break;

case 1:
this.state = 6;
if (_blnresult==false) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
Common.LogImpl("650790407","No Location permission!",0);
// Names the permission that was refused, using the string returned by the event.
Common.ToastMessageShow(BA.ObjectToCharSequence(("You need to grant "+Common.SmartStringFormatter("",(Object)(_permission))+" for "+Common.SmartStringFormatter("",(Object)(mdlglobals._secrettexta))+" to function")),Common.True);
 if (true) break;

case 5:
this.state = 6;
// Starts the location service, then the timer, so polling begins only after a grant; the indicator
// covers the wait.
Common.StartService(ba,(Object)(svcflp.getObject()));
parent._enablecontinuetimer.setEnabled(Common.True);
parent._b4xloadingindicator1._show();
 if (true) break;

case 6:
this.state = -1;
if (true) break;

            }
        }
    }
}
public String  _setpendingpage(String _pagename) throws Exception{
_pendingpage = _pagename;
// Stores the name and then switches to this page by its id from pageids.
b4xpages._showpage(ba,pageids._locationrp);
return "";
}
// Polls the location service until it has a position and a name, giving up after maxAttempts ticks.
public String  _tmrenablecontinue_tick() throws Exception{
boolean _gotallinfo = false;
_gotallinfo = Common.False;
// The counter is incremented before the limit check, so with a limit of 40 ticks 1 to 40 may
// succeed and tick 41 times out.
_attempts = (int) (_attempts+1);
_gotallinfo = _gotallinfo || (_attempts>_maxattempts);
// The timeout is checked first and returns early, so on tick 41 the page gives up even if the
// service has just produced data.
if (_gotallinfo) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("Unable to get the required Location info. Make sure Location is enabled and try again"),Common.True);
_attempts = (int) (0);
_enablecontinuetimer.setEnabled(Common.False);
_b4xloadingindicator1._hide();
return "";
 }else {
// Success needs a non-zero latitude, a non-zero longitude and non-empty extra text. A coordinate
// of exactly 0 counts as not yet known.
_gotallinfo = _gotallinfo || (svcflp._lastlatitude!=0 && svcflp._lastlongitude!=0 && svcflp._extratext.length()>0);
 };
if (_gotallinfo) { 
_b4xloadingindicator1._hide();
_enablecontinuetimer.setEnabled(Common.False);
// Shows the welcome page before closing this one, so the page stack is never left without a page
// to show.
b4xpages._showpage(ba,pageids._welcome);
b4xpages._closepage(ba,pgelocationrp.this);
 };
return "";
}

@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
// Only B4XPAGE_CREATED is matched by name here, with the root view taken from args[0]; any other
// name returns SubNotFound.
if (BA.fastSubCompare(sub, "B4XPAGE_CREATED")) {
return _b4xpage_created((anywheresoftware.b4a.objects.B4XViewWrapper) args[0]);
}
return BA.SubDelegator.SubNotFound;
}
public void  _b4xpage_permissionresult(String _permission,boolean _result) throws Exception{
}
public String  _button1_click() throws Exception{
return "";
}
}
