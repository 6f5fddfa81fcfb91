/*
 * Opens map, route and navigation screens in other apps: each public method builds a geo URI, a
 * navigation URI or a maps web URL from addresses, coordinates or stop lists, wraps it in a VIEW
 * intent and starts it through the framework's activity starter. Call _initialize before anything
 * else, because it binds the BA context that every StartActivity call uses and runs class_globals,
 * which creates the StringUtils helper used by every method that encodes or decodes.
 * _showapproximatelocation holds no intent logic of its own: it truncates the coordinates and
 * passes them to _openlocationpin.
 */
package com.valrobex.quisila;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsgooglemaphelper extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so all instances share one sub table; it is filled by reflection the first time any
     * instance initializes and reused after that.
     */
    private static HashMap<String, Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // A second _initialize on the same instance keeps the existing BA instead of replacing it.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.valrobex.quisila.clsgooglemaphelper");
        if (htSubs == null) {
            ba.loadHtSubs(this.getClass());
            htSubs = ba.htSubs;
        }
            
        }
        // In shell mode _class_globals is invoked directly by reflection, with a null argument
        // array entry; otherwise it is raised as the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) {
			this.getClass().getMethod("_class_globals", clsgooglemaphelper.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
	}

	public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.StringUtils _stringutils = null;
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
 * The methods that encode or decode use _stringutils, so calling them before this has run would
 * dereference null.
 */
public String  _class_globals() throws Exception{
_stringutils = new anywheresoftware.b4a.objects.StringUtils();
return "";
}
/**
 * Must run before any other method, since every launcher passes ba to StartActivity.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _openmapsdirections(anywheresoftware.b4a.objects.collections.List _stops) throws Exception{
anywheresoftware.b4a.objects.CSBuilder _sb = null;
int _i = 0;
String _stop = "";
String _encoded = "";
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
String _url = "";
anywheresoftware.b4a.objects.IntentWrapper _w1 = null;
_sb = new anywheresoftware.b4a.objects.CSBuilder();
_sb.Initialize();
{
final int step3 = 1;
final int limit3 = (int) (_stops.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_stop = BA.ObjectToString(_stops.Get(_i));
// each stop is encoded on its own so the "/" separators stay path separators
_sb.Append(BA.ObjectToCharSequence("/")).Append(BA.ObjectToCharSequence(_stringutils.EncodeUrl(_stop,"UTF8")));
 }
};
_encoded = BA.ObjectToString(_sb);
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// No slash is added here because each appended segment already starts with "/".
_url = ("https://www.google.com/maps/dir"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_encoded))+"");
anywheresoftware.b4a.keywords.Common.LogImpl("620905997",_url,anywheresoftware.b4a.keywords.Common.Colors.Blue);
// PhoneIntents.OpenBrowser builds a VIEW intent for the URL; wrapping it lets getObject hand the
// raw Intent to StartActivity.
_w1 = (anywheresoftware.b4a.objects.IntentWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_pi.OpenBrowser(_url)));
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_w1.getObject()));
return "";
}
/**
 * Origin and destination go into the query unencoded. The explicit component means the intent
 * resolves only to that Maps activity, never to a browser chooser.
 */
public String  _openrouteinmaps(String _origin,String _destination) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","http://maps.google.com/maps?saddr="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_origin))+",&daddr="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_destination)));
_intent.SetComponent("com.google.android.apps.maps/com.google.android.maps.MapsActivity");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_intent.getObject()));
return "";
}
/**
 * Builds an api=1 directions URL in driving mode that asks to start navigation. Origin and
 * destination are encoded separately, while all waypoints become one encoded parameter.
 */
public String  _openroutewithwaypoints(String _origin,String _destination,anywheresoftware.b4a.objects.collections.List _waypoints) throws Exception{
anywheresoftware.b4a.phone.Phone.PhoneIntents _pi = null;
String _ePT = "";
String _ePL = "";
anywheresoftware.b4a.objects.CSBuilder _sb = null;
int _i = 0;
String _wp = "";
String _ePWP = "";
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
String _url = "";
anywheresoftware.b4a.objects.IntentWrapper _i1 = null;
_pi = new anywheresoftware.b4a.phone.Phone.PhoneIntents();
_ePT = _stringutils.EncodeUrl(_origin,"UTF8");
_ePL = _stringutils.EncodeUrl(_destination,"UTF8");
// waypoints are joined with "|" and the whole list is encoded once
_sb = new anywheresoftware.b4a.objects.CSBuilder();
_sb.Initialize();
{
final int step10 = 1;
final int limit10 = (int) (_waypoints.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
_wp = BA.ObjectToString(_waypoints.Get(_i));
// The separator is added only once something is already in the builder, so there is no leading
// "|". An empty first waypoint therefore adds nothing and drops the next separator: ["", "Y"]
// gives "Y", not "|Y".
if (_sb.getLength()>0) { 
_sb.Append(BA.ObjectToCharSequence("|"));};
_sb.Append(BA.ObjectToCharSequence(_wp));
 }
};
// Encoding the joined string turns each "|" into "%7C", so ["X","Y"] is sent as "X%7CY". An empty
// list leaves "waypoints=" with no value.
_ePWP = _stringutils.EncodeUrl(BA.ObjectToString(_sb),"UTF8");
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_url = ("https://www.google.com/maps/dir/?api=1&origin="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_ePT))+"&destination="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_ePL))+"&waypoints="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_ePWP))+"&travelmode=driving&dir_action=navigate"+"");
anywheresoftware.b4a.keywords.Common.LogImpl("620643857",_url,anywheresoftware.b4a.keywords.Common.Colors.Blue);
_i1 = (anywheresoftware.b4a.objects.IntentWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.IntentWrapper(), (android.content.Intent)(_pi.OpenBrowser(_url)));
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_i1.getObject()));
return "";
}
/**
 * The label is inserted unencoded when it is used.
 */
public String  _opennavigation(String _label,String _lat,String _lng) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
String _uri = "";
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_uri = "";
// coordinates are used when both look like decimals, otherwise the label is searched
if (_lat.contains(".") && _lng.contains(".")) { 
// For example, lat "45.5" and lng "-73.6" give "google.navigation:q=45.5,-73.6". A whole-number
// value such as "45" has no dot, so the label is used instead.
_uri = "google.navigation:q="+_lat+","+_lng;
 }else {
_uri = "google.navigation:q="+_label;
 };
_intent.Initialize("android.intent.action.VIEW",_uri);
_intent.SetComponent("googlemaps");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_intent.getObject()));
return "";
}
/**
 * The address is inserted raw, and the whole URI is then URL-decoded before it is used.
 */
public String  _showmap(String _address,float _lat,float _lng) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
String _url = "";
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_url = "geo:"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lat))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lng))+"?q="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_address));
// Decoding happens after the string is assembled, so percent escapes in the address are turned
// back into characters: "Main%20St" reaches the intent as "Main St".
_intent.Initialize("android.intent.action.VIEW",_stringutils.DecodeUrl(_url,"UTF8"));
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_intent.getObject()));
return "";
}
public String  _showapproximatelocation(double _lat,double _lng,String _name) throws Exception{
double _approxlat = 0;
double _approxlng = 0;
// coordinates are truncated to three decimals
_approxlat = (double)((long)(_lat*1000))/(double)1000;
_approxlng = (double)((long)(_lng*1000))/(double)1000;
// The pin label is the given name followed by "'s approximate location", so a name "X" gives "X's
// approximate location".
_openlocationpin(_approxlat,_approxlng,(anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_name))+"'s approximate location"+""));
return "";
}
/**
 * Start and end become raw path segments, so a "/" inside either value would split it into extra
 * segments. The explicit component sends the URL to the Maps activity rather than a browser.
 */
public String  _opendirectionsbetween(String _start,String _end) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.VIEW","https://www.google.ca/maps/dir/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_start))+"/"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_end))+"");
_intent.SetComponent("com.google.android.apps.maps/com.google.android.maps.MapsActivity");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_intent.getObject()));
return "";
}
public String  _openlocationpin(double _lat,double _lng,String _label) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
String _enclabel = "";
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
// Only the label is encoded; the coordinates are inserted as formatted.
_enclabel = _stringutils.EncodeUrl(_label,"UTF8");
// The coordinates appear twice, as the geo centre and inside q, with the label in parentheses, so
// the pin sits at those coordinates and carries the label.
_intent.Initialize("android.intent.action.VIEW","geo:"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lat))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lng))+"?q="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lat))+","+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_lng))+"("+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_enclabel))+")");
anywheresoftware.b4a.keywords.Common.StartActivity(ba,(Object)(_intent.getObject()));
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// The sender is recorded first, and then SubNotFound is returned for every sub name, because this
// class resolves no subs here.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
