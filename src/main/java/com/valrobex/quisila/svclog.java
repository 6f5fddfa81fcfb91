/*
 * Captures the device logcat stream and appends chunks that mention an error to a text file, one
 * file per weekday. onCreate builds the process-wide BA runtime and raises service_create, which
 * works out the log directory and file name and prepares a 500 ms timer. service_start starts
 * logcat and enables the timer. Each logcat chunk is copied and queued to LogCatData, which adds
 * it to a shared bounded buffer. Each timer tick scans that buffer, hands it to _append_log if it
 * contains "error", and then empties it. All of this state lives in static fields shared by these
 * subs.
 */
package com.valrobex.quisila;

import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.StringBuilderWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

public class svclog extends  android.app.Service{
	/**
	 * Forwards any broadcast to the service, putting the received intent under the
	 * "b4a_internal_intent" extra so start handling can get it back.
	 */
	public static class svclog_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (svclog) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, svclog.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; _append_log and _service_start reach instance
     * fields through it, so they need a live instance.
     */
    static svclog mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return svclog.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // processBA is built once per process; when the service is created again the existing
        // runtime is reused and global initialisation is skipped.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "com.valrobex.quisila", "com.valrobex.quisila.svclog");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);		    }
            try {
                // Reflectively runs main.initializeProcessGlobals; any failure is rethrown
                // unchecked, so creation stops there.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA))
            processBA.raiseEvent2(null, true, "CREATE", true, "com.valrobex.quisila.svclog", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		// When this returns false, service_create is not raised here but by the deferred runnable
		// in onStartCommand, just before handleStart.
		if (!ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			
		} else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (svclog) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
		
	}

	@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// When StarterHelper accepts the runnable it runs handleStart itself; otherwise the create
    	// event and the start handling are queued together until layout waiting ends, so
    	// service_create is still raised before handleStart.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
	        ;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (svclog) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// The system will not restart the service on its own after killing it, so logging resumes
		// only on a new start.
		return android.app.Service.START_NOT_STICKY;
    }

    @Override	
    public void onTaskRemoved(android.content.Intent rootIntent) {
	super.onTaskRemoved(rootIntent);

    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (svclog) Start **");
    	// htSubs was filled by loadHtSubs in onCreate; the intent is wrapped only when the
    	// service_start sub declares a parameter.
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
            } else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (svclog) Destroy **");
    	// service_destroy is raised while processBA.service and mostCurrent are still set, so the
    	// destroy sub can still use them.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
public static int _log_error;
public static int _log_info;
public static int _log_warning;
public static RuntimePermissions _runtimepermissions;
/**
 * Level values double as indexes into _loglevelnames, e.g. _log_error = 2 selects "ERROR".
 */
public static int[] _loglevels;
public static String[] _loglevelnames;
/**
 * Holds recent logcat text, filled by _logcatdata and emptied on every timer tick.
 */
public static StringBuilderWrapper _logbuffer;
public static File.TextWriterWrapper _logwriter;
public static String _logdir = "";
public static String _logfilename = "";
public static Phone.LogCat _logcat;
public static Timer _logdatatimer;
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
public timehelper _timehelper = null;
public userstable _userstable = null;
public usertypes _usertypes = null;
public b4xcollections _b4xcollections = null;
public b4xpages _b4xpages = null;
public xuiviewsutils _xuiviewsutils = null;
public httputils2service _httputils2service = null;
public static String  _append_log(int _filetype,String _text) throws Exception{
StringBuilderWrapper _msg = null;
// Opens the file in append mode (True), so each call adds to what earlier calls on the same day of
// the week wrote.
_logwriter.Initialize(anywheresoftware.b4a.keywords.Common.File.OpenOutput(_logdir,_logfilename,anywheresoftware.b4a.keywords.Common.True).getObject());
_msg = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_msg.Initialize();
 // Only errors are written unless the global flag enables all log types
if (mostCurrent._mdlglobals._logall || _filetype==_log_error) { 
// Builds a line such as "2024-05-07 10:15:03  Log type: ERROR  text"; the date uses the yyyy-MM-dd
// format set in _service_create.
_msg.Append(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())).Append(" ").Append(anywheresoftware.b4a.keywords.Common.DateTime.Time(anywheresoftware.b4a.keywords.Common.DateTime.getNow())).Append("  Log type: "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_loglevelnames[_filetype]))+"  "+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_text)));
_logwriter.WriteLine(BA.ObjectToString(_msg));
_logwriter.Flush();
_logwriter.Close();
 };
return "";
}
public static String  _logcat_logcatdata(byte[] _data,int _length) throws Exception{
byte[] _s = null;
 // Copy the received chunk and process it later through LogCatData
_s = new byte[_length];
anywheresoftware.b4a.keywords.Common.Bit.ArrayCopy(_data,(int) (0),_s,(int) (0),_length);
anywheresoftware.b4a.keywords.Common.CallSubDelayed2(processBA,svclog.getObject(),"LogCatData",(Object)(_s));
return "";
}
public static String  _logcatdata(byte[] _data) throws Exception{
// Decodes UTF-8 and caps the buffer: above 5000 characters the oldest are removed so the newest
// 4000 remain, e.g. 5300 characters lose the first 1300.
try { _logbuffer.Append(anywheresoftware.b4a.keywords.Common.BytesToString(_data,(int) (0),_data.length,"utf8"));
if (_logbuffer.getLength()>5000) { 
_logbuffer.Remove((int) (0),(int) ((double)(_logbuffer.getLength()-4000)));
 };
 } 
       catch (Exception e15) {
			// A decode or buffer error is recorded and logged, not rethrown, so logcat capture
			// keeps going.
			processBA.setLastException(e15);
anywheresoftware.b4a.keywords.Common.LogImpl("",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _process_globals() throws Exception{
// These numbers must stay 0, 1 and 2 because they index _loglevelnames.
_log_error = (int) (2);
_log_warning = (int) (1);
_log_info = (int) (0);
_loglevels = new int[]{_log_info,_log_warning,_log_error};
_loglevelnames = new String[]{"INFO","WARNING","ERROR"};
_logcat = new anywheresoftware.b4a.phone.Phone.LogCat();
_logbuffer = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_logdatatimer = new anywheresoftware.b4a.objects.Timer();
_runtimepermissions = new anywheresoftware.b4a.objects.RuntimePermissions();
_logdir = "";
_logfilename = "";
_logwriter = new anywheresoftware.b4a.objects.streams.File.TextWriterWrapper();
return "";
}
public static String  _service_create() throws Exception{
// GetSafeDirDefaultExternal returns a "logs" folder under the app's own external storage, which
// needs no storage permission.
_logdir = _runtimepermissions.GetSafeDirDefaultExternal("logs");
 // One log file per day of the week
_logfilename = "log"+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())))+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(anywheresoftware.b4a.keywords.Common.Application.getPackageName()))+".txt";
// Sets the process-wide date format, which also affects every other use of DateTime.Date in the
// app.
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd");
// The timer fires tmrLogData every 500 ms but stays disabled until _service_start turns it on.
_logdatatimer.Initialize(processBA,"tmrLogData",(long) (500));
return "";
}
public static String  _service_destroy() throws Exception{
// Text buffered since the last tick is not written before the timer and logcat stop.
_logdatatimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_logcat.LogCatStop();
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Ends the automatic foreground mode that the B4A ServiceHelper applies to services started this
// way.
mostCurrent._service.StopAutomaticForeground();
// Initialize clears the buffer, so text from an earlier run is dropped on each start.
_logbuffer.Initialize();
// The event prefix "logcat" sends incoming data to _logcat_logcatdata; the empty array passes no
// extra logcat arguments.
_logcat.LogCatStart(processBA,new String[]{},"logcat");
_logdatatimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _tmrlogdata_tick() throws Exception{
String _data = "";
 // Write the buffered logcat output when it mentions an error, then clear the buffer
_data = _logbuffer.ToString();
// Case-insensitive match on the whole buffer; a single hit writes all buffered text as one ERROR
// entry, which _append_log accepts even when _logall is off.
if (_data.toLowerCase().contains("error")) { 
_append_log(_log_error,_data);
 };
// The buffer is cleared on every tick, so text without an error is discarded.
_logbuffer.Remove((int) (0),_logbuffer.getLength());
return "";
}
}
