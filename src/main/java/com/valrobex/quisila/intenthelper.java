/*
 * Static helpers that build Android intents and start the matching activities: app settings,
 * browser, dialer, SMS, email, the Play Store, maps, YouTube, the home screen and sharing. Each
 * launcher passes the process-level BA when one exists and otherwise the BA it was given, so it
 * can be called from any context. _process_globals must run before _callphone or _sendsms, because
 * it sets the minimum phone length they check; until then the threshold is 0 and no number is
 * rejected. _shareapp reuses _sendemail, and _openmaps reuses _openurl.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.BA;

import b4a.example.dateutils;

public class intenthelper {
    private static intenthelper mostCurrent = new intenthelper();
        
    /**
     * Always throws, because this code module has no instance object to return.
     */
    public static Object getObject() {
		throw new RuntimeException("Code module does not support this method.");
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Shortest phone number _callphone and _sendsms accept; stays 0 until _process_globals sets it to
 * 7.
 */
public static int _minimumphonelength = 0;
public dateutils _du = null;
public main _main = null;
public starter _s = null;
public product _p = null;
public bizstable _b = null;
public categories _ctg = null;
public cookposts _ps = null;
public datehelper _dh = null;
public daysofweek _dwk = null;
public ddgviewhelper _ddg = null;
public driverordermenu _dor = null;
public grocerysections _grc = null;
public httpjobresultcodes _hjr = null;
public itemstable _itm = null;
public kvskeys _kv = null;
public lightthemedialog _ldlg = null;
public mainmenu _mn = null;
public mateordermenu _mr = null;
public mdlglobals _glb = null;
public mdlsecurity _sec = null;
public mealitemstable _mlm = null;
public orderhelper _ordh = null;
public orderitemstable _orm = null;
public orderitemstatuses _ors = null;
public orderstable _ord = null;
public orderstatuses _oss = null;
public ordertypes _ort = null;
public overviewcolors _ovc = null;
public pageids _pid = null;
public paymentmethods _pmt = null;
public sethelper _seth = null;
public starthourhelper _shr = null;
public statuses _sts = null;
public stringhelper _sh = null;
public svcflp _svcf = null;
public svclog _lg = null;
public timehelper _tmh = null;
public userstable _urs = null;
public usertypes _usr = null;
public b4xcollections _clc = null;
public b4xpages _page = null;
public xuiviewsutils _ui = null;
public httputils2service _h2 = null;
/**
 * Opens the system details screen for this app, using a package: URI built from the app's own
 * package name.
 */
public static String  _openappsettings(BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// The data URI must carry the package: prefix so the settings screen knows which app to show.
_in.Initialize("android.settings.APPLICATION_DETAILS_SETTINGS","package:"+anywheresoftware.b4a.keywords.Common.Application.getPackageName());
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(_in.getObject()));
return "";
}
/**
 * Hands the URL to PhoneIntents.OpenBrowser and starts whatever activity that intent resolves to.
 */
public static String  _openurl(BA _ba,String _url) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(_pi.OpenBrowser(_url)));
return "";
}
public static String  _callphone(BA _ba,String _numberorextension) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
// Only the length is checked, not the characters, so "12345" (5 < 7) shows the toast and returns,
// while "1234567" passes.
if (_numberorextension.length()<_minimumphonelength) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Invalid phone number "+_numberorextension),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// VIEW with a tel: URI opens the dialer with the number filled in instead of calling it directly.
_in.Initialize("android.intent.action.VIEW","tel:"+_numberorextension);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(_in.getObject()));
return "";
}
public static String  _openplaystore(BA _ba,String _packagename) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// An empty package name means this app itself
if (_packagename.length()==0) { 
_packagename = anywheresoftware.b4a.keywords.Common.Application.getPackageName();};
// If building or starting the market: intent throws, the exception is stored as the last exception
// and the https details page for the same package is opened instead.
try { 
_in.Initialize("android.intent.action.VIEW","market://details?id="+_packagename);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA == null ? _ba : _ba.processBA,(Object)(_in.getObject()));
 } 
       catch (Exception e7) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e7);
// No store app available: fall back to the web page
_in.Initialize("android.intent.action.VIEW","https://play.google.com/store/apps/details?id="+_packagename);
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(_in.getObject()));
 };
return "";
}
/**
 * Sets the phone length threshold; must run before the phone and SMS helpers are used.
 */
public static String  _process_globals() throws Exception{
_minimumphonelength = (int) (7);
return "";
}
/**
 * Returns the package name of every activity that can handle the given intent, in the order the
 * package manager lists them.
 */
public static anywheresoftware.b4a.objects.collections.List  _getactivitypackages(BA _ba,anywheresoftware.b4a.objects.IntentWrapper _in) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _r1 = null;
anywheresoftware.b4a.objects.collections.List _ri = null;
anywheresoftware.b4a.objects.collections.List _packages = null;
int _i = 0;
anywheresoftware.b4a.objects.collections.List _res = null;
_r1 = new anywheresoftware.b4a.agraham.reflection.Reflection();
// Reflection moves from the context to its PackageManager, and then from each ResolveInfo to its
// activityInfo.packageName.
_r1.Target = (Object)(_r1.GetContext(_ba.processBA != null ? _ba.processBA : _ba));
_r1.Target = _r1.RunMethod("getPackageManager");
// PackageManager.queryIntentActivities(intent, 0) gives the activities that can handle the intent
_ri = new anywheresoftware.b4a.objects.collections.List();
_ri = (anywheresoftware.b4a.objects.collections.List) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(_r1.RunMethod4("queryIntentActivities",new Object[]{(Object)(_in.getObject()),(Object)(0)},new String[]{"android.content.Intent","java.lang.int"})));
_packages = new anywheresoftware.b4a.objects.collections.List();
_packages.Initialize();
{
final int step8 = 1;
// With no matching activities the size is 0, so the limit is -1, the loop never runs and the list
// comes back empty.
final int limit8 = (int) (_ri.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8 ) {
_r1.Target = _ri.Get(_i);
_r1.Target = _r1.GetField("activityInfo");
// One entry is added per matching activity, so a package with two matching activities appears
// twice.
_packages.Add(_r1.GetField("packageName"));
 }
};
_res = new anywheresoftware.b4a.objects.collections.List();
_res = _packages;
return _res;
}
/**
 * Builds a supermarket search URL centred on lat,lon at zoom 15z, with the label appended after
 * !2s, and opens it through _openurl.
 */
public static String  _openmaps(BA _ba,double _lat,double _lon,String _label) throws Exception{
// Coordinates and label are converted to text and placed into the URL as they are; the label is
// not URL-encoded here.
_openurl(_ba,"https://www.google.com/maps/search/supermarket/@"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lat))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lon))+",15z/data=!2s"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_label)));
return "";
}
public static String  _opentube(BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// A MAIN intent with an empty URI, aimed explicitly at the YouTube home activity.
_in.Initialize("android.intent.action.MAIN","");
_in.SetComponent("com.google.android.youtube/.HomeActivity");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(_in.getObject()));
return "";
}
public static String  _opentubevideo(BA _ba,String _videoid) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// The watch URL carries the video id, and the extra asks for fullscreen playback.
_in.Initialize("android.intent.action.VIEW","https://www.youtube.com/watch?v="+_videoid);
_in.PutExtra("force_fullscreen",(Object)(anywheresoftware.b4a.keywords.Common.True));
// The explicit component sends the intent to the YouTube app's URL handler, not to a browser.
_in.SetComponent("com.google.android.youtube/.UrlActivity");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(_in.getObject()));
return "";
}
public static String  _gohome(BA _ba) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// MAIN plus the HOME category targets the launcher, so this shows the home screen without closing
// the app.
_in.Initialize("android.intent.action.MAIN","");
_in.AddCategory("android.intent.category.HOME");
// 268435456 = FLAG_ACTIVITY_NEW_TASK
_in.setFlags((int) (268435456));
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(_in.getObject()));
return "";
}
public static String  _sendemail(BA _ba,String _recipient,String _subj,String _body) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// SENDTO with a bare mailto: URI limits the choice to email apps; the recipient goes in
// EXTRA_EMAIL as a one-element array.
_in.Initialize("android.intent.action.SENDTO","mailto:");
_in.PutExtra("android.intent.extra.EMAIL",(Object)(new String[]{_recipient}));
_in.PutExtra("android.intent.extra.SUBJECT",(Object)(_subj));
_in.PutExtra("android.intent.extra.TEXT",(Object)(_body));
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(_in.getObject()));
return "";
}
public static String  _sendsms(BA _ba,String _mobile,String _body) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
// Same length rule as _callphone; a rejected number shows a toast and sends nothing.
if (_mobile.length()<_minimumphonelength) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Invalid phone number "+_mobile),anywheresoftware.b4a.keywords.Common.True);
return "";
 };
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","sms:"+_mobile);
// The text goes in the sms_body extra, which pre-fills the message body.
_in.PutExtra("sms_body",(Object)(_body));
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(_in.getObject()));
return "";
}
/**
 * Builds a recommendation email whose subject uses the app label and whose body ends with the
 * store link for this package, then opens it with no recipient.
 */
public static String  _shareapp(BA _ba) throws Exception{
String _subject = "";
anywheresoftware.b4a.objects.CSBuilder _body = null;
_subject = "The amazing app: "+anywheresoftware.b4a.keywords.Common.Application.getLabelName();
_body = new anywheresoftware.b4a.objects.CSBuilder();
_body.Initialize().Append(BA.ObjectToCharSequence("Hi there, I would like to recommend this amazing app to you. Click the following link to download: ")).Append(BA.ObjectToCharSequence("\n"));
_body.Append(BA.ObjectToCharSequence("https://play.google.com/store/apps/details?id="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",anywheresoftware.b4a.keywords.Common.Application.getPackageName())));
// The CSBuilder is converted to a plain string, and the empty recipient makes EXTRA_EMAIL hold a
// single empty string.
_sendemail(_ba,"",_subject,BA.ObjectToString(_body));
return "";
}
public static String  _sharewhatsapp(BA _ba,String _msg) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
// Uri.encode escapes the message so it fits in the text query parameter, for example "a b" becomes
// "a%20b".
_in.Initialize("android.intent.action.VIEW","https://api.whatsapp.com/send?text="+android.net.Uri.encode(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_msg))));
// Aims the intent at the platform's resolver activity, not at a specific app.
_in.SetComponent("android/com.android.internal.app.ResolverActivity");
anywheresoftware.b4a.keywords.Common.StartActivity(_ba.processBA != null ? _ba.processBA : _ba,(Object)(_in.getObject()));
return "";
}
}
