// Stand-in for the B4A runtime's BA: a module's context, its subs table and event dispatch.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class BA {
    public static Application applicationContext;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<Object>();

    /** The BA this one was created under (a class's creator); null for an activity or service BA. */
    public final BA parentBA;
    /** The object whose subs this BA calls (class instance, activity or service). */
    public Object eventsTarget;
    public final String className;
    public HashMap<String, Method> htSubs;
    public BA processBA;
    public Service service;
    public Context context;
    public Activity activity;
    /** On a process BA: the BA of its activity while that runs. */
    public BA activityBA;
    /** The activity whose BA was created last (ExitApplication finishes it). */
    public static java.lang.ref.WeakReference<Activity> lastActivity;
    private boolean activityPaused;
    private Exception lastException;

    /** A class's BA: (creator's BA, the class instance, its subs table, class name). */
    public BA(BA parentBA, Object eventsTarget, HashMap<String, Method> htSubs, String className) {
        this.parentBA = parentBA;
        this.eventsTarget = eventsTarget;
        this.htSubs = htSubs;
        this.className = className;
        if (parentBA != null) {
            context = parentBA.context;
            activity = parentBA.activity;
            processBA = parentBA.processBA;
        }
    }

    /**
     * An activity's or service's BA: (the Activity or Service, layout (unused), the module's
     * process BA or null, package name, class name). Sets {@link #applicationContext}.
     */
    public BA(Context context, Object layout, BA sharedProcessBA, String packageName, String className) {
        this((BA) null, context, null, className);
        this.processBA = sharedProcessBA;
        this.context = context;
        if (context instanceof Activity) {
            activity = (Activity) context;
            lastActivity = new java.lang.ref.WeakReference<Activity>(activity);
            if (sharedProcessBA != null) {
                sharedProcessBA.activityBA = this;
            }
        }
        applicationContext = (Application) context.getApplicationContext();
        anywheresoftware.b4a.keywords.Common.Density = context.getResources().getDisplayMetrics().density;
    }

    /**
     * The top of the parent chain: the activity's (or service's) BA; for a process BA, the BA of
     * its running activity.
     */
    public BA getActivityBA() {
        BA b = this;
        while (b.parentBA != null) {
            b = b.parentBA;
        }
        return b.activity == null && b.activityBA != null ? b.activityBA : b;
    }

    public void loadHtSubs(Class<?> cls) {
        htSubs = new HashMap<String, Method>();
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_") && Modifier.isPublic(m.getModifiers())) {
                htSubs.put(m.getName().substring(1).toLowerCase(Locale.ROOT), m);
            }
        }
    }

    public boolean subExists(String sub) {
        return htSubs != null && htSubs.containsKey(sub.toLowerCase(Locale.ROOT));
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    /**
     * Raises {@code event} ("prefix_name"): resumes a resumable sub that waits for it, else calls
     * the target's sub {@code _prefix_name} (through callSub when the target is a SubDelegator).
     */
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        String ev = event.toLowerCase(Locale.ROOT);
        if (params == null) {
            params = new Object[0];
        }
        if (activityPaused && !allowDuringPause) {
            LogInfo("ignoring event (paused): " + ev);
            return null;
        }
        if (resumeWaiting(this, sender, ev, params)) {
            return null;
        }
        Object oldSender = senderHolder.get();
        senderHolder.set(sender);
        try {
            if (eventsTarget instanceof SubDelegator) {
                Object r = ((SubDelegator) eventsTarget).callSub(ev, sender, params);
                if (r != SubDelegator.SubNotFound) {
                    return r;
                }
            }
            Method m = htSubs == null ? null : htSubs.get(ev);
            if (m == null) {
                if (throwErrorIfMissing) {
                    throw new RuntimeException("Sub " + ev + " was not found.");
                }
                return null;
            }
            return m.invoke(Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, fitArgs(m.getParameterTypes(), params));
        } catch (InvocationTargetException e) {
            throw asRuntime(e.getCause());
        } catch (Exception e) {
            throw asRuntime(e);
        } finally {
            senderHolder.set(oldSender);
        }
    }

    /** Calls the sub named like the hook (e.g. "oncreate") if the module has one; true if it did. */
    public boolean runHook(String hook, Object target, Object[] args) {
        Method m = htSubs == null ? null : htSubs.get(hook.toLowerCase(Locale.ROOT));
        if (m == null) {
            return false;
        }
        try {
            Object r = m.invoke(Modifier.isStatic(m.getModifiers()) ? null : target, fitArgs(m.getParameterTypes(), args == null ? new Object[0] : args));
            return Boolean.TRUE.equals(r);
        } catch (InvocationTargetException e) {
            throw asRuntime(e.getCause());
        } catch (IllegalAccessException e) {
            throw asRuntime(e);
        }
    }

    static RuntimeException asRuntime(Throwable t) {
        return t instanceof RuntimeException ? (RuntimeException) t : new RuntimeException(t);
    }

    /** What a reflective call threw: its exception, or its error wrapped in a RuntimeException. */
    public static Exception thrown(InvocationTargetException e) {
        return e.getCause() instanceof Exception ? (Exception) e.getCause() : new RuntimeException(e.getCause());
    }

    /** The field cls or a superclass declares, made accessible; null if none does. */
    public static Field field(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }

    /**
     * Matches the arguments to the parameters: numbers converted to the primitive types, enum
     * constants given by name, missing ones get default values.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object[] fitArgs(Class<?>[] types, Object[] args) {
        Object[] out = new Object[types.length];
        for (int i = 0; i < types.length; i++) {
            Object a = i < args.length ? args[i] : null;
            Class<?> t = types[i];
            if (t.isPrimitive()) {
                if (a == null) {
                    a = t == boolean.class ? (Object) false : t == char.class ? (Object) (char) 0 : (Object) 0;
                }
                if (a instanceof Number) {
                    Number n = (Number) a;
                    if (t == int.class) a = n.intValue();
                    else if (t == long.class) a = n.longValue();
                    else if (t == float.class) a = n.floatValue();
                    else if (t == double.class) a = n.doubleValue();
                    else if (t == short.class) a = n.shortValue();
                    else if (t == byte.class) a = n.byteValue();
                }
            } else if (t.isEnum() && a instanceof String) {
                a = Enum.valueOf((Class<Enum>) t, (String) a);
            }
            out[i] = a;
        }
        return out;
    }

    public void setActivityPaused(boolean paused) {
        activityPaused = paused;
    }

    /** The last caught exception is kept for the whole activity/service (LastException reads it). */
    public void setLastException(Exception e) {
        getActivityBA().lastException = e;
    }

    public Exception getLastException() {
        return getActivityBA().lastException;
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        // This stub always returns false, so callers always take the release-build path. The B4A
        // runtime returns true while the app runs in rapid-debug (shell) mode.
        return false;
    }

    public static void LogInfo(String msg) {
        Log.i("B4A", msg);
    }

    // ---- resumable subs: Wait For / Sleep / Return ----

    private static final class Waiter {
        final String event;
        final BA ba;
        final ResumableSub rsub;
        final Object sender;

        Waiter(String event, BA ba, ResumableSub rsub, Object sender) {
            this.event = event;
            this.ba = ba;
            this.rsub = rsub;
            this.sender = sender;
        }
    }

    private static final ArrayList<Waiter> waiters = new ArrayList<Waiter>();
    private static Handler mainHandler;

    public static Handler getMainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static Object unwrap(Object o) {
        return o instanceof AbsObjectWrapper ? ((AbsObjectWrapper<?>) o).getObject() : o;
    }

    private static boolean same(Object a, Object b) {
        if (a == b) {
            return true;
        }
        Object ua = unwrap(a);
        return ua != null && ua == unwrap(b);
    }

    /** Parks rsub until event is raised (by sender, when given; else on ba's module). */
    public static void waitFor(String event, final BA ba, final ResumableSub rsub, Object sender) {
        String ev = event.toLowerCase(Locale.ROOT);
        for (int i = waiters.size() - 1; i >= 0; i--) {
            if (waiters.get(i).rsub == rsub) {
                waiters.remove(i);
            }
        }
        final Object target = unwrap(sender);
        if (ev.equals("complete") && target instanceof ResumableSub && ((ResumableSub) target).completed
                && !((ResumableSub) target).deliveryPending) {
            // The awaited sub already ended and nobody took its result: resume with it.
            getMainHandler().post(new Runnable() {
                @Override
                public void run() {
                    resumeNow(ba, rsub, new Object[] {((ResumableSub) target).result});
                }
            });
            return;
        }
        waiters.add(new Waiter(ev, ba, rsub, sender));
    }

    /** Resumes rsub on the main Looper after ms milliseconds. */
    public static void sleep(final BA ba, final ResumableSub rsub, int ms) {
        getMainHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                resumeNow(ba, rsub, null);
            }
        }, Math.max(0, ms));
    }

    /** Ends rsub with value: raises "complete" (on the main Looper) to whoever waits on it. */
    public static void returnFromResumableSub(final ResumableSub rsub, Object value) {
        rsub.completed = true;
        rsub.result = value;
        rsub.deliveryPending = true;
        getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                rsub.deliveryPending = false;
                for (int i = 0; i < waiters.size(); i++) {
                    Waiter w = waiters.get(i);
                    if (w.event.equals("complete") && same(w.sender, rsub)) {
                        waiters.remove(i);
                        resumeNow(w.ba, w.rsub, new Object[] {rsub.result});
                        return;
                    }
                }
            }
        });
    }

    /** Resumes the resumable sub waiting for this event, if any; true if one was resumed. */
    public static boolean resumeWaiting(BA raisedOn, Object sender, String ev, Object[] params) {
        for (int i = 0; i < waiters.size(); i++) {
            Waiter w = waiters.get(i);
            if (!w.event.equals(ev)) {
                continue;
            }
            boolean match;
            if (w.sender != null) {
                match = same(w.sender, sender) || (params.length > 0 && same(w.sender, params[0]));
            } else {
                match = w.ba == raisedOn || (w.ba.eventsTarget != null && w.ba.eventsTarget == raisedOn.eventsTarget);
            }
            if (match) {
                waiters.remove(i);
                resumeNow(w.ba, w.rsub, params);
                return true;
            }
        }
        return false;
    }

    static void resumeNow(BA ba, ResumableSub rsub, Object[] args) {
        try {
            rsub.resume(ba, args);
        } catch (Exception e) {
            throw asRuntime(e);
        }
    }

    // ---- conversions ----

    public static String ObjectToString(Object o) {
        if (o instanceof Double) {
            return NumberToString(((Double) o).doubleValue());
        }
        if (o instanceof Float) {
            return NumberToString(((Float) o).floatValue());
        }
        return String.valueOf(o);
    }

    public static CharSequence ObjectToCharSequence(Object o) {
        if (o instanceof CharSequence) {
            return (CharSequence) o;
        }
        return ObjectToString(o);
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        if (o instanceof Character) {
            return (Character) o;
        }
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static long ObjectToLongNumber(Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        String s = String.valueOf(o).trim();
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            return (long) Double.parseDouble(s);
        }
    }

    public static boolean ObjectToBoolean(Object o) {
        if (o instanceof Boolean) {
            return (Boolean) o;
        }
        String s = String.valueOf(o).trim();
        if (s.equalsIgnoreCase("true")) {
            return true;
        }
        if (s.equalsIgnoreCase("false")) {
            return false;
        }
        throw new RuntimeException("Cannot parse: " + s + " as boolean");
    }

    public static String NumberToString(int n) {
        return Integer.toString(n);
    }

    public static String NumberToString(long n) {
        return Long.toString(n);
    }

    /** Whole numbers without ".0", others in plain (non-exponent) notation. */
    public static String NumberToString(double d) {
        if (Double.isNaN(d) || Double.isInfinite(d)) {
            return Double.toString(d);
        }
        if (d == Math.rint(d) && Math.abs(d) < 1e15) {
            return Long.toString((long) d);
        }
        return new BigDecimal(Double.toString(d)).stripTrailingZeros().toPlainString();
    }

    public static String NumberToString(float f) {
        if (Float.isNaN(f) || Float.isInfinite(f)) {
            return Float.toString(f);
        }
        if (f == Math.rint(f) && Math.abs(f) < 1e15) {
            return Long.toString((long) f);
        }
        return new BigDecimal(Float.toString(f)).stripTrailingZeros().toPlainString();
    }

    /** Index of the first value equal to test (numbers by value), or -1. */
    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            Object v = values[i];
            if (test instanceof Number && v instanceof Number) {
                if (((Number) test).doubleValue() == ((Number) v).doubleValue()) {
                    return i;
                }
            } else if (test == null ? v == null : test.equals(v)) {
                return i;
            }
        }
        return -1;
    }

    public static boolean fastSubCompare(String s1, String s2) {
        return s1.equalsIgnoreCase(s2);
    }

    /** A B4X type's text: "[field=value, ...]" over its instance fields. */
    public static String TypeToString(Object o, boolean unused) {
        StringBuilder sb = new StringBuilder("[");
        for (Field f : o.getClass().getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers()) || f.isSynthetic()) {
                continue;
            }
            f.setAccessible(true);
            if (sb.length() > 1) {
                sb.append(", ");
            }
            try {
                sb.append(f.getName()).append('=').append(ObjectToString(f.get(o)));
            } catch (IllegalAccessException e) {
                throw asRuntime(e);
            }
        }
        return sb.append(']').toString();
    }

    public static <T extends Enum<T>> T getEnumFromString(Class<T> cls, String name) {
        return Enum.valueOf(cls, name);
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;
        boolean completed;
        boolean deliveryPending;
        Object result;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface IterableList {
        int getSize();

        Object Get(int index);
    }
}
