// Stand-in for the B4A runtime's Common: the language keywords (reached statically and as __c).
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final String CRLF = "\n";
    /** Screen density; set when an activity or service BA is created. */
    public static float Density = 1f;

    public static final anywheresoftware.b4a.objects.streams.File File = new anywheresoftware.b4a.objects.streams.File();
    public static final DateTime DateTime = new DateTime();
    public static final Bit Bit = new Bit();
    public static final Regex Regex = new Regex();
    public static final B4AApplication Application = new B4AApplication();
    public static final anywheresoftware.b4a.keywords.constants.Colors Colors = new anywheresoftware.b4a.keywords.constants.Colors();
    public static final anywheresoftware.b4a.keywords.constants.TypefaceWrapper Typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();

    private static final Random random = new Random();

    public static void LogImpl(String id, String message, int color) {
        // This stub ignores id and color and writes the message to Logcat under the tag B4A. In
        // B4A the color passed by LogColor tints the line in the IDE's log.
        Log.i("B4A", message);
    }

    public static String SmartStringFormatter(String format, Object value) {
        if (format.length() == 0) {
            return BA.ObjectToString(value);
        }
        // "minimumIntegers.maximumFractions", as in $1.2{x}$
        String[] parts = format.split("\\.");
        // Only number formats work here. A word format that B4X smart strings accept, such as xml,
        // Date, Time or DateTime, reaches Integer.parseInt and throws NumberFormatException, where
        // B4A formats the value.
        int minInt = Integer.parseInt(parts[0]);
        int maxFrac = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
        return NumberFormat(BA.ObjectToNumber(value), minInt, maxFrac);
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        return NumberFormat2(number, minimumIntegers, maximumFractions, 0, true);
    }

    public static String NumberFormat2(double number, int minimumIntegers, int maximumFractions, int minimumFractions, boolean groupingUsed) {
        java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
        nf.setMinimumIntegerDigits(minimumIntegers);
        nf.setMaximumFractionDigits(maximumFractions);
        nf.setMinimumFractionDigits(minimumFractions);
        nf.setGroupingUsed(groupingUsed);
        nf.setRoundingMode(java.math.RoundingMode.HALF_UP);
        return nf.format(number);
    }

    public static boolean Not(boolean value) {
        return !value;
    }

    public static double Abs(double n) {
        return Math.abs(n);
    }

    /** Random integer from min (inclusive) to max (exclusive). */
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) {
        return new String(data, start, length, Charset.forName(charset.equalsIgnoreCase("utf8") ? "UTF-8" : charset));
    }

    public static Map createMap(Object[] keysAndValues) {
        Map m = new Map();
        m.Initialize();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            m.Put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    public static List ArrayToList(Object[] array) {
        List l = new List();
        l.setObject(new ArrayList<Object>(Arrays.asList(array)));
        return l;
    }

    public static B4AException LastException(BA ba) {
        B4AException e = new B4AException();
        e.setObject(ba.getLastException());
        return e;
    }

    // ---- resumable subs ----

    /** The value a resumable sub returns to its caller: wraps the running sub. */
    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
        BA.waitFor(event, ba, rsub, sender);
    }

    public static void Sleep(BA ba, BA.ResumableSub rsub, int milliseconds) {
        BA.sleep(ba, rsub, milliseconds);
    }

    public static void ReturnFromResumableSub(BA.ResumableSub rsub, Object value) {
        BA.returnFromResumableSub(rsub, value);
    }

    // ---- calling subs of other modules ----

    /** The BA of a module: a class instance's BA, or a service/activity module's static processBA. */
    private static BA moduleBA(Object component) {
        if (component instanceof B4AClass.ImplB4AClass) {
            return ((B4AClass.ImplB4AClass) component).ba;
        }
        if (component instanceof BA) {
            return (BA) component;
        }
        if (component instanceof Class) {
            try {
                return (BA) ((Class<?>) component).getField("processBA").get(null);
            } catch (NoSuchFieldException e) {
                return null;
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    private static Context contextOf(BA ba) {
        return ba != null && ba.context != null ? ba.context : BA.applicationContext;
    }

    public static Object CallSubNew(BA ba, Object component, String sub) {
        return callSub(ba, component, sub, new Object[0]);
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object arg1) {
        return callSub(ba, component, sub, new Object[] {arg1});
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        return callSub(ba, component, sub, new Object[] {arg1, arg2});
    }

    private static Object callSub(BA ba, Object component, String sub, Object[] args) {
        BA target = moduleBA(component);
        if (target == null) {
            return "";
        }
        return target.raiseEvent2(ba == null ? null : ba.eventsTarget, true, sub, false, args);
    }

    public static void CallSubDelayed2(BA ba, Object component, String sub, Object arg1) {
        callSubDelayed(ba, component, sub, new Object[] {arg1}, 0);
    }

    public static void CallSubDelayed3(BA ba, Object component, String sub, Object arg1, Object arg2) {
        callSubDelayed(ba, component, sub, new Object[] {arg1, arg2}, 0);
    }

    /**
     * Calls the sub later on the main Looper. A service module that is not running is started first,
     * and the call waits (polling every 100 ms, up to 5 s) until it runs.
     */
    private static void callSubDelayed(final BA ba, final Object component, final String sub, final Object[] args, final int tries) {
        BA.getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BA target = moduleBA(component);
                if (target != null) {
                    target.raiseEvent2(ba == null ? null : ba.eventsTarget, true, sub, false, args);
                    return;
                }
                if (component instanceof Class && Service.class.isAssignableFrom((Class<?>) component) && tries < 50) {
                    if (tries == 0) {
                        StartService(ba, component);
                    }
                    callSubDelayed(ba, component, sub, args, tries + 1);
                    return;
                }
                BA.LogInfo("CallSubDelayed: " + component + " is not running; " + sub + " not called");
            }
        }, tries == 0 ? 0 : 100);
    }

    // ---- activities, services, application ----

    private static Intent intentFor(Context ctx, Object o) {
        if (o instanceof AbsObjectWrapper) {
            o = ((AbsObjectWrapper<?>) o).getObject();
        }
        if (o instanceof Intent) {
            return (Intent) o;
        }
        if (o instanceof Class) {
            return new Intent(ctx, (Class<?>) o);
        }
        throw new RuntimeException("Not an activity/service: " + o);
    }

    public static void StartActivity(BA ba, Object activity) {
        Context ctx = contextOf(ba);
        Intent in = intentFor(ctx, activity);
        if (!(ctx instanceof Activity)) {
            in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        ctx.startActivity(in);
    }

    /** Starts a service module; where the system only records the start (Robolectric), it is created and started here. */
    public static void StartService(BA ba, Object service) {
        Context ctx = contextOf(ba);
        Intent in = intentFor(ctx, service);
        ctx.startService(in);
        if (service instanceof Class && moduleBA(service) == null) {
            try {
                Service s = (Service) ((Class<?>) service).getDeclaredConstructor().newInstance();
                java.lang.reflect.Method attach = android.content.ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                attach.setAccessible(true);
                attach.invoke(s, ctx.getApplicationContext());
                s.onCreate();
                s.onStartCommand(in, 0, 1);
                createdHere.put(service, s);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static final java.util.Map<Object, Service> createdHere = new java.util.HashMap<>();

    /** Stops a service module; one that StartService created itself is destroyed here. */
    public static void StopService(BA ba, Object service) {
        Context ctx = contextOf(ba);
        ctx.stopService(intentFor(ctx, service));
        Service s = createdHere.remove(service);
        if (s != null) {
            s.onDestroy();
        }
    }

    /** Closes the app: finishes the running activity's task. */
    public static void ExitApplication() {
        // This stub only finishes the task of the last activity, and only while that activity is
        // still reachable. B4A's ExitApplication ends the whole process, so running services and
        // static fields survive here.
        Activity a = BA.lastActivity == null ? null : BA.lastActivity.get();
        if (a != null) {
            a.finishAffinity();
        }
    }

    // ---- view keywords ----

    /** dip to pixels at the screen's density. */
    public static int DipToCurrent(int length) {
        return (int) (Density * length);
    }

    /** A percentage of the screen width, in pixels. */
    public static int PerXToCurrent(float percentage, BA ba) {
        return (int) (anywheresoftware.b4a.objects.ViewWrapper.context(ba).getResources().getDisplayMetrics().widthPixels * percentage / 100);
    }

    public static anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws java.io.IOException {
        anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
        b.Initialize(dir, fileName);
        return b;
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        android.widget.Toast.makeText(BA.applicationContext, message, longDuration ? android.widget.Toast.LENGTH_LONG : android.widget.Toast.LENGTH_SHORT).show();
    }

    /** A dialog with an OK button; it raises msgbox_result. */
    public static void MsgboxAsync(CharSequence message, CharSequence title, BA ba) {
        anywheresoftware.b4a.objects.B4XViewWrapper.XUI.MsgboxAsync(ba, message, title);
    }

    /** A dialog whose buttons raise msgbox_result (DialogResponse.POSITIVE, CANCEL, NEGATIVE); returns the sender. */
    public static Object Msgbox2Async(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper icon, BA ba, boolean cancelable) {
        return anywheresoftware.b4a.objects.B4XViewWrapper.XUI.showMsgbox(ba, message, title, positive, cancel, negative, icon, cancelable);
    }
}
