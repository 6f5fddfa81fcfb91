/*
 * Runs an Android service that connects to a fused location provider, waits for it to connect,
 * asks for periodic location updates, and reverse-geocodes the fixes into country, area and street
 * values kept in mdlglobals and its settings store. onCreate builds the shared processBA and
 * raises service_create, which records the start time, connects the provider and geocoder, and
 * starts the StartFLP polling loop. Each fix reaches _flp_locationchanged, which stores
 * coordinates and asks for a geocode. When _gc_geocodedone gets at least one address it stores the
 * fields and stops the service, whose destroy handler removes the updates. State is shared through
 * static fields and mostCurrent.
 */
package com.valrobex.quisila;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.gps.LocationWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;

import b4a.example.dateutils;

import de.amberhome.locale.AHLocale;

import java.lang.reflect.Method;

import uk.co.martinpearman.b4a.fusedlocationprovider.FusedLocationProviderWrapper;
import uk.co.martinpearman.b4a.fusedlocationprovider.LocationRequest;
import uk.co.martinpearman.b4a.location.AddressWrapper;
import uk.co.martinpearman.b4a.location.GeocoderWrapper;

/**
 * Android Service whose lifecycle callbacks forward to the underscore-prefixed event subs below
 * through processBA, which looks them up by lower-cased name.
 */
public class svcflp extends Service{
	/**
	 * Created once per process in onCreate and kept across later service restarts; every static
	 * sub raises events, sleeps and posts geocode requests through it.
	 */
	public static BA processBA;
	private ServiceHelper _service;

	/**
	 * Turns a broadcast into a start of svcflp, so the service's normal start path handles it.
	 */
	public static class svcflp_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (svcflp) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, svcflp.class);
			// The broadcast, if any, travels as the "b4a_internal_intent" extra so the service
			// side can recover it.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
	/**
	 * Live instance, set in onCreate and cleared in onDestroy; static subs reach instance fields
	 * such as _mdlglobals and _kvskeys through it, so they need the service to be running.
	 */
	static svcflp mostCurrent;

	public static Class<?> getObject() {
		return svcflp.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
        // Process-level setup runs only while processBA is null, that is on the first creation in
        // this process.
        if (processBA == null) {
		processBA = new BA(this, null, null, "com.valrobex.quisila", "com.valrobex.quisila.svcflp");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);		}
        try {
            // Calls main.initializeProcessGlobals by reflection; any failure is rethrown as a
            // RuntimeException and aborts creation.
            Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
            c.getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		// Registers this class's event methods by name; raiseEvent and the "service_start" lookup
		// in handleStart depend on it.
		processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "com.valrobex.quisila.svcflp", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);		}
		// Decides whether service_create can be raised now; if not, onStartCommand queues it
		// through addWaitForLayout.
		if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
				processBA.setActivityPaused(false);
                BA.LogInfo("*** Service (svcflp) Create ***");
                processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}


	
		@Override
		public void onStart(android.content.Intent intent, int startId) {
			// Routes the older start callback into onStartCommand with zero flags and start id.
			onStartCommand(intent, 0, 0);
		}
		@Override
		public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
			// If the helper accepts the runnable, handleStart runs from it; otherwise the queued
			// runnable raises service_create before handleStart, so in that path create still
			// comes before start.
			if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
				public void run() {
					handleStart(intent);
				}}))
				;
			else {
				ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
					public void run() {
						processBA.setActivityPaused(false);
                        BA.LogInfo("** Service (svcflp) Create **");
                        processBA.raiseEvent(null, "service_create");
						handleStart(intent);
						ServiceHelper.StarterHelper.removeWaitForLayout();
					}
				});
			}
            processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
			// The system does not recreate this service after killing it.
			return android.app.Service.START_NOT_STICKY;
		}
        @Override
        public void onTaskRemoved(android.content.Intent rootIntent) {
            super.onTaskRemoved(rootIntent);
        }
		private void handleStart(android.content.Intent intent) {
			BA.LogInfo("** Service (svcflp) Start **");
            // The Intent is wrapped and passed only when the registered sub declares parameters;
            // _service_start takes one, so it gets an IntentWrapper.
            Method startEvent = processBA.htSubs.get("service_start");
            if (startEvent != null) {
                if (startEvent.getParameterTypes().length > 0) {
                    IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                    processBA.raiseEvent(null, "service_start", iw);
                } else {
                    processBA.raiseEvent(null, "service_start");
                }
            }
		}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
        BA.LogInfo("** Service (svcflp) Destroy **");
		// service_destroy is raised before service and mostCurrent are cleared, so
		// _stoplocationupdates still runs with the provider state intact.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Set true only in _gc_geocodedone, when the three-letter code and mdlglobals._storedtextv are
 * both non-empty.
 */
public static boolean _countrydetected = false;
public static RuntimePermissions _runtimepermissions = null;
public static FusedLocationProviderWrapper _fusedlocation = null;
/**
 * Guards RequestLocationUpdates and RemoveLocationUpdates so updates are requested once per
 * activation and removed only when active.
 */
public static boolean _locationupdatesactive = false;
public static GeocoderWrapper _geocoder = null;
public static AHLocale _ahlocale = null;
public static String _countrycode = "";
public static String _locality = "";
public static String _adminarea = "";
public static String _isocountry3 = "";
public static String _countryname = "";
public static String _district = "";
public static double _lastlatitude = 0;
public static double _lastlongitude = 0;
public static String _streetname = "";
public static String _extratext = "";
/**
 * Milliseconds from DateTime.getNow at service_create, used to log how long the first fixes took.
 */
public static long _starttime = 0L;
public dateutils _dateutils = null;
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
public com.valrobex.quisila.svclog _svclog = null;
public com.valrobex.quisila.timehelper _timehelper = null;
public com.valrobex.quisila.userstable _userstable = null;
public com.valrobex.quisila.usertypes _usertypes = null;
public com.valrobex.quisila.b4xcollections _b4xcollections = null;
public com.valrobex.quisila.b4xpages _b4xpages = null;
public com.valrobex.quisila.xuiviewsutils _xuiviewsutils = null;
public com.valrobex.quisila.httputils2service _httputils2service = null;
public static boolean  _application_error(B4AException _error,String _appname) throws Exception{
return true;
}
public static void  _complete(int _intresult) throws Exception{
}
public static LocationRequest  _createlocationrequest() throws Exception{
LocationRequest _lr = null;
_lr = new LocationRequest();
_lr.Initialize();
// Interval 20000 ms (20 s); the fastest interval is half of it, 20000 / 2 = 10000 ms.
_lr.SetInterval((long) (20000));
_lr.SetFastestInterval((long) (_lr.GetInterval()/(double)2));
// 100 = high accuracy
_lr.SetPriority((int) (100));
return _lr;
}
public static String  _flp_connectionfailed(int _errorcode) throws Exception{
Common.LogImpl("665536001","Failed to connect to location provider",0);
return "";
}
public static String  _flp_connectionsuccess() throws Exception{
Common.LogImpl("665470465","Connected to location provider",0);
return "";
}
public static String  _flp_connectionsuspended(int _a) throws Exception{
Common.LogImpl("665798145","flp connecction suspended",Colors.Red);
return "";
}
public static String  _flp_locationchanged(LocationWrapper _location1) throws Exception{
String _ss = "";
// Elapsed time in seconds, e.g. now minus _starttime = 4500 ms gives "4.5 seconds".
_ss = Common.SmartStringFormatter("",(double)((Common.DateTime.getNow()-_starttime)/(double)1000))+" seconds";
Common.LogImpl("665732609",_ss,Colors.Blue);
// Latitude is written both to mdlglobals and the settings store; longitude is kept only in memory
// here.
mostCurrent._mdlglobals._latitude = _location1.getLatitude();
mostCurrent._mdlglobals._settingsstore._put(mostCurrent._kvskeys._latitudekey,(Object)(mostCurrent._mdlglobals._latitude));
mostCurrent._mdlglobals._longitude = _location1.getLongitude();
_lastlatitude = _location1.getLatitude();
_lastlongitude = _location1.getLongitude();
Common.LogImpl("665732616","flp location changed",Colors.Blue);
// Asks for at most one address with an empty tag; the answer arrives later in _gc_geocodedone
// because the geocoder was initialized with the "gc" event prefix.
_geocoder.GetFromLocation(processBA,_lastlatitude,_lastlongitude,(int) (1),(Object)(""));
return "";
}
public static String  _gc_geocodedone(AddressWrapper[] _results,Object _error) throws Exception{
AddressWrapper _address1 = null;
_address1 = new AddressWrapper();
// With an empty result array nothing is stored and the service keeps running, so the next fix,
// about 20 s later, triggers another geocode.
if (_results.length>0) { 
_address1 = _results[(int) (0)];
Common.LogImpl("666125831","Address1.CountryCode="+_address1.getCountryCode(),0);
_countrycode = _address1.getCountryCode();
mostCurrent._mdlglobals._countrycode2 = _countrycode;
mostCurrent._mdlglobals._settingsstore._put(mostCurrent._kvskeys._countrycode2,(Object)(mostCurrent._mdlglobals._countrycode2));
Common.LogImpl("666125836","Address1.Countryname="+_address1.getCountryName(),0);
_countryname = _address1.getCountryName();
mostCurrent._mdlglobals._countryname = _countryname;
mostCurrent._mdlglobals._settingsstore._put(mostCurrent._kvskeys._countrynamekey,(Object)(mostCurrent._mdlglobals._countryname));
Common.LogImpl("666125841","Address1.AdminArea="+_address1.getAdminArea(),0);
_adminarea = _address1.getAdminArea();
Common.LogImpl("666125843","Address1.featurname="+_address1.getFeatureName(),0);
Common.LogImpl("666125844","Address1.locatity="+_address1.getLocality(),0);
_locality = _address1.getLocality();
Common.LogImpl("666125846","Address1.premises="+_address1.getPremises(),0);
Common.LogImpl("666125847","Address1.subAdminArea="+_address1.getSubAdminArea(),0);
Common.LogImpl("666125848","Address1.subLocality="+_address1.getSubLocality(),0);
Common.LogImpl("666125849","Address1.subThoroughfare="+_address1.getSubThoroughfare(),0);
Common.LogImpl("666125850","Address1.Thoroughfare="+_address1.getThoroughfare(),0);
// Street is sub-thoroughfare, a space, then thoroughfare, e.g. "12" and "Main St" give "12 Main
// St".
mostCurrent._mdlglobals._street = Common.SmartStringFormatter("",_address1.getSubThoroughfare())+" "+Common.SmartStringFormatter("",_address1.getThoroughfare());
mostCurrent._mdlglobals._settingsstore._put(mostCurrent._kvskeys._streetkey,(Object)(mostCurrent._mdlglobals._street));
// In the shown code _district is only ever set to "", so the text starts with ", ", e.g. ", Lyon,
// Auvergne-Rhône-Alpes, FR".
_extratext = Common.SmartStringFormatter("",_district)+", "+Common.SmartStringFormatter("",_address1.getLocality())+", "+Common.SmartStringFormatter("",_address1.getAdminArea())+", "+Common.SmartStringFormatter("",_address1.getCountryCode());
Common.LogImpl("666125855",_extratext,Colors.Blue);
// Builds a locale from "en" and the two-letter country code so getISO3Country yields the
// three-letter form, e.g. "FR" becomes "FRA".
_ahlocale.Initialize3("en",_countrycode);
_isocountry3 = _ahlocale.getISO3Country();
mostCurrent._mdlglobals._countrycode3 = _isocountry3;
mostCurrent._mdlglobals._settingsstore._put(mostCurrent._kvskeys._countrycode3,(Object)(mostCurrent._mdlglobals._countrycode3));
Common.LogImpl("666125863","detectedCountryCode3="+_isocountry3,Colors.Blue);
if (_isocountry3.length()>0 && mostCurrent._mdlglobals._storedtextv.length()>0) { 
_countrydetected = true;
 };
// Stopping the service leads to onDestroy, which raises service_destroy and so removes location
// updates.
Common.StopService(processBA,svcflp.getObject());
 };
return "";
}
/**
 * Returns every static to its initial value and creates fresh provider, geocoder, locale and
 * permission wrappers.
 */
public static String  _process_globals() throws Exception{
_countrydetected = false;
_runtimepermissions = new RuntimePermissions();
_fusedlocation = new FusedLocationProviderWrapper();
_locationupdatesactive = false;
_geocoder = new GeocoderWrapper();
_ahlocale = new AHLocale();
_countrycode = "";
_locality = "";
_adminarea = "";
_isocountry3 = "";
_countryname = "";
_district = "";
_lastlatitude = 0;
_lastlongitude = 0;
_streetname = "";
_extratext = "";
_starttime = 0L;
return "";
}
public static String  _service_create() throws Exception{
// The provider is initialized with the "flp" prefix so its events reach the _flp_ subs; Connect
// does not wait for the connection, which is why _startflp polls.
_starttime = Common.DateTime.getNow();
_fusedlocation.Initialize(processBA,"flp");
_fusedlocation.Connect();
_geocoder.Initialize2(processBA,"gc","en");
_startflp();
return "";
}
public static String  _service_destroy() throws Exception{
_stoplocationupdates();
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
return "";
}
public static void  _startflp() throws Exception{
// No parent is passed; resume runs straight away on the calling thread until the first Sleep.
ResumableSub_StartFLP rsub = new ResumableSub_StartFLP(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_StartFLP extends BA.ResumableSub {
public ResumableSub_StartFLP(com.valrobex.quisila.svcflp parent) {
this.parent = parent;
}
com.valrobex.quisila.svcflp parent;

// Polls once per second until the provider is connected, then requests location updates once.
@Override
public void resume(BA ba, Object[] result) throws Exception{

	    // Trace: 0 to 1; if not connected, 3 sleeps 1000 ms and resumes in 8, which returns to 1;
	    // once connected, 4 goes to 6 only if updates are inactive, requests them, then 7 ends the
	    // sub with state -1.
	    while (true) {
	        switch (state) {
	            case -1:
return;

case 0:
//C
this.state = 1;
if (true) break;

case 1:
//if
this.state = 4;
// There is no limit on attempts; the loop polls every second until the provider reports a
// connection.
if (!svcflp._fusedlocation.IsConnected()) { 
this.state = 3;
}if (true) break;

case 3:
//C
this.state = 1;
Common.Sleep(processBA,this,1000);
this.state = 8;
return;

case 4:
//if
this.state = 7;
if (!svcflp._locationupdatesactive) { 
this.state = 6;
}if (true) break;

case 6:
//C
this.state = 7;
svcflp._fusedlocation.RequestLocationUpdates((Object)(_createlocationrequest().getObject()));
svcflp._locationupdatesactive = true;
 if (true) break;

case 7:
//C
this.state = -1;
if (true) break;

case 8:
//C
this.state = 1;
if (true) break;

            }
        }
    }
}
/**
 * Posts the given location for the current user and returns a wrapper that callers can wait on; it
 * completes with the integer result of the request.
 */
public static Common.ResumableSubWrapper  _updatedriverlocation(LocationWrapper _loc) throws Exception{
ResumableSub_updateDriverLocation rsub = new ResumableSub_updateDriverLocation(null,_loc);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static class ResumableSub_updateDriverLocation extends BA.ResumableSub {
public ResumableSub_updateDriverLocation(com.valrobex.quisila.svcflp parent,LocationWrapper _loc) {
this.parent = parent;
this._loc = _loc;
}
com.valrobex.quisila.svcflp parent;
LocationWrapper _loc;
String _action = "";
Map _mapdata = null;
com.valrobex.quisila.clshttpjobhelper _httpjobhelper = null;
Common.ResumableSubWrapper _rs = null;
int _intresult = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

	    while (true) {
	        switch (state) {
	            case -1:
Common.ReturnFromResumableSub(this, null);
return ;

case 0:
//C
this.state = -1;
_action = "updateLocation";
Common.LogImpl("666191363","action="+_action,Colors.Blue);
_mapdata = new Map();
// The request carries four keys: action "updateLocation", user_id from mdlglobals, and the
// location's latitude and longitude.
_mapdata = Common.createMap(new Object[]{(Object)("action"),(Object)(_action),(Object)("user_id"),(Object)(svcflp.mostCurrent._mdlglobals._user_id),(Object)("latitude"),(Object)(_loc.getLatitude()),(Object)("longitude"),(Object)(_loc.getLongitude())});
_httpjobhelper = new com.valrobex.quisila.clshttpjobhelper();
_httpjobhelper._initialize(processBA);
_rs = new Common.ResumableSubWrapper();
_rs = _httpjobhelper._postsingleresult("supermarket.php",_mapdata);
// Suspends until the resumable sub returned by _postsingleresult completes. Its single result resumes this
// sub in state 1.
Common.WaitFor("complete", processBA, this, (Object)(_rs));
this.state = 1;
return;

case 1:
//C
this.state = -1;
// The completion value is cast to Integer, so a non-integer result would throw a
// ClassCastException here.
_intresult = (Integer) result[0];
Common.LogImpl("666191370","intResult="+BA.NumberToString(_intresult),0);
Common.ReturnFromResumableSub(this, _intresult);
return;

            }
        }
    }
}
/**
 * Does nothing when updates are inactive; clearing the flag lets a later StartFLP run request
 * updates again.
 */
public static String  _stoplocationupdates() throws Exception{
if (_locationupdatesactive) { 
_fusedlocation.RemoveLocationUpdates();
_locationupdatesactive = false;
 };
return "";
}
}
