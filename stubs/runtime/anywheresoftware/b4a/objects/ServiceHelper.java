// Stand-in for the B4A runtime's ServiceHelper: plumbing of the generated Service classes.
package anywheresoftware.b4a.objects;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Process-wide set-up for services: nothing is needed here. */
    public static void init() {
    }

    /** Leaves the foreground state a started service may have been put in. */
    public void StopAutomaticForeground() {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    /**
     * Services started before the starter service finished its Create wait for it: their start
     * work is queued and run when the starter calls runWaitForLayouts.
     */
    public static class StarterHelper {
        private static boolean starterCreated;
        private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();

        /** Called at the end of the starter's onCreate: runs the queued service starts. */
        public static void runWaitForLayouts() {
            starterCreated = true;
            for (Runnable r : new ArrayList<Runnable>(waiting)) {
                r.run();
            }
        }

        /** Runs the start now if the starter is ready (true), else leaves it to the caller (false). */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!starterCreated) {
                return false;
            }
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waiting.add(r);
        }

        /** Called by a queued start when it has run. */
        public static void removeWaitForLayout() {
            if (!waiting.isEmpty()) {
                waiting.remove(0);
            }
        }

        /** True if Service_Create can be raised now (the starter is ready). */
        public static boolean startFromServiceCreate(BA processBA, boolean unused) {
            return starterCreated;
        }

        /** The starting intent (the original one when it came through the module's receiver). */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra("b4a_internal_intent")) {
                intent = intent.getParcelableExtra("b4a_internal_intent");
            }
            iw.setObject(intent);
            return iw;
        }

        public static boolean startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> unused) {
            return context.startService(intent) != null;
        }
    }
}
