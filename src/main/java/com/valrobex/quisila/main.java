/*
 * Hosts the app's B4XPages screens and turns Android lifecycle, menu, key and permission callbacks
 * into B4A events that the static handlers below pass on to b4xpages._getmanager. onCreate builds
 * one process-wide BA the first time, then a per-activity BA that shares its subs table, and
 * starts the starter service. The activity_create event waits until the content view first lays
 * out with a nonzero width, and every module's process globals run once just before it. Pause,
 * resume and menu callbacks are raised only once b4xpages._mmanager is set, so callbacks that come
 * earlier are not forwarded.
 */
package com.valrobex.quisila;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;

// The app's B4A activity module 'Main': the B4XPages host activity.
public class main extends android.app.Activity {
    /**
     * The instance most recently created or resumed; the static handlers below reach activityBA
     * and _activity through it.
     */
    public static main mostCurrent;
    /**
     * Built once per process on the first onCreate; the tests set it back to null to start as a
     * new process.
     */
    public static BA processBA;
    public static boolean dontPause;
    /**
     * True only while _activity_actionbarhomeclick passes the click to the manager;
     * _process_globals and that handler set it back to false.
     */
    public static boolean _actionbarhomeclicked = false;
    /**
     * Makes initializeProcessGlobals run once per process; only reflection in the tests sets it
     * back to false.
     */
    private static boolean processGlobalsRun = false;
    public BA activityBA;
    public ActivityWrapper _activity;
    /**
     * Set by the first layout with a nonzero width; until then create has not run and onResume
     * raises no resume event.
     */
    private boolean afterFirstLayout;
    /**
     * True between onResume and onPause, so the deferred create knows whether it still owes a
     * resume event.
     */
    private boolean resumed;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "com.valrobex.quisila", "com.valrobex.quisila.main");
            processBA.loadHtSubs(this.getClass());
        }
        startStarter();
        activityBA = new BA(this, null, processBA, "com.valrobex.quisila", "com.valrobex.quisila.main");
        activityBA.htSubs = processBA.htSubs;
        _activity = new ActivityWrapper();
        _activity.setObject(this);
        final View content = findViewById(android.R.id.content);
        // As B4A does, Activity_Create runs once the activity has its size.
        content.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                // r - l is the width, so a layout pass before the view has been sized is ignored;
                // once afterFirstLayout is set, later layouts are ignored too.
                if (afterFirstLayout || r - l == 0) {
                    return;
                }
                afterFirstLayout = true;
                // The listener removes itself, and the flag covers any call that is already
                // queued.
                content.removeOnLayoutChangeListener(this);
                // Posting runs create after the current layout pass returns rather than inside it.
                content.post(new Runnable() {
                    @Override
                    public void run() {
                        initializeProcessGlobals();
                        activityBA.raiseEvent(null, "activity_create", true);
                        if (resumed) {
                            activityBA.raiseEvent(null, "activity_resume");
                        }
                    }
                });
            }
        });
    }

    // Starts the starter service first; when the system has not created it yet, StartService does.
    private void startStarter() {
        anywheresoftware.b4a.keywords.Common.StartService(processBA, starter.class);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        resumed = true;
        // Both are needed: before the first layout the posted runnable raises resume instead.
        if (afterFirstLayout && b4xpages._mmanager != null) {
            activityBA.raiseEvent(null, "activity_resume");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        if (b4xpages._mmanager != null) {
            // isFinishing() reaches _activity_pause as _userclosed.
            activityBA.raiseEvent(null, "activity_pause", isFinishing());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent() calls see the newest intent instead of the one that launched the
        // activity.
        setIntent(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning false shows no menu until the manager exists; after that the create_menu event
        // lets the manager fill the menu.
        if (b4xpages._mmanager == null) {
            return false;
        }
        activityBA.raiseEvent(null, "create_menu", menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home (up) button is raised as an event even before the manager exists; all other
        // items go to the manager first.
        if (item.getItemId() == android.R.id.home) {
            activityBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        if (b4xpages._mmanager != null) {
            try {
                // A true result means the manager handled the item. Its checked exception is
                // rethrown unchecked because this override cannot declare it.
                if (b4xpages._mmanager._menu_click(item)) {
                    return true;
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is left to super so that onBackPressed handles it once. Other keys are offered to
        // activity_keypress, and only a result of Boolean.TRUE consumes them; null or false falls
        // through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        Object handled = activityBA.raiseEvent(null, "activity_keypress", keyCode);
        if (Boolean.TRUE.equals(handled)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same keypress event, so a page can keep the activity open by
        // returning true.
        Object handled = activityBA.raiseEvent(null, "activity_keypress", KeyEvent.KEYCODE_BACK);
        if (!Boolean.TRUE.equals(handled)) {
            super.onBackPressed();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One event for each permission, reading grantResults at the same index. Example: two
        // permissions with only the first granted raise (p0, true) and then (p1, false).
        for (int i = 0; i < permissions.length; i++) {
            activityBA.raiseEvent(null, "activity_permissionresult", permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED);
        }
    }

    public static Class<?> getObject() {
        return main.class;
    }

    // Hidden strings stay hidden: the key itself is the text.
    public static String decodeString(byte[] data, int key) {
        return String.valueOf(key);
    }

    /**
     * Called from initializeProcessGlobals; it clears the action-bar flag for a new process.
     */
    public static String _process_globals() throws Exception {
        _actionbarhomeclicked = false;
        return "";
    }

    /**
     * _firsttime is not read; each call builds and initializes a new manager from the current
     * activity's BA and wrapper.
     */
    public static String _activity_create(boolean _firsttime) throws Exception {
        b4xpagesmanager _pm = null;
        _pm = new b4xpagesmanager();
        _pm._initialize(mostCurrent.activityBA, mostCurrent._activity);
        return "";
    }

    /**
     * The flag is true only for the length of the manager's call, so code reached from it can tell
     * that the click came from the home button.
     */
    public static String _activity_actionbarhomeclick() throws Exception {
        _actionbarhomeclicked = true;
        b4xpages._getmanager(mostCurrent.activityBA)._activity_actionbarhomeclick();
        _actionbarhomeclicked = false;
        return "";
    }

    public static boolean _activity_keypress(int _keycode) throws Exception {
        return b4xpages._getmanager(mostCurrent.activityBA)._activity_keypress(_keycode);
    }

    public static String _activity_resume() throws Exception {
        b4xpages._getmanager(mostCurrent.activityBA)._activity_resume();
        return "";
    }

    /**
     * The manager's _activity_pause takes no argument, so _userclosed stops here.
     */
    public static String _activity_pause(boolean _userclosed) throws Exception {
        b4xpages._getmanager(mostCurrent.activityBA)._activity_pause();
        return "";
    }

    public static String _activity_permissionresult(String _permission, boolean _result) throws Exception {
        b4xpages._getmanager(mostCurrent.activityBA)._activity_permissionresult(_permission, _result);
        return "";
    }

    public static String _create_menu(Object _menu) throws Exception {
        b4xpages._getmanager(mostCurrent.activityBA)._create_menu((Menu) _menu);
        return "";
    }

    /**
     * Runs each module's _process_globals in the listed order, once per process. The flag is set
     * before the calls, so if one throws the flag stays true and later calls return at once.
     */
    public static void initializeProcessGlobals() {
        if (processGlobalsRun) {
            return;
        }
        processGlobalsRun = true;
        try {
            b4a.example.dateutils._process_globals();
            main._process_globals();
            starter._process_globals();
            intenthelper._process_globals();
            product._process_globals();
            bizstable._process_globals();
            categories._process_globals();
            cookposts._process_globals();
            datehelper._process_globals();
            daysofweek._process_globals();
            ddgviewhelper._process_globals();
            driverordermenu._process_globals();
            grocerysections._process_globals();
            httpjobresultcodes._process_globals();
            itemstable._process_globals();
            kvskeys._process_globals();
            lightthemedialog._process_globals();
            mainmenu._process_globals();
            mateordermenu._process_globals();
            mdlglobals._process_globals();
            mdlsecurity._process_globals();
            mealitemstable._process_globals();
            orderhelper._process_globals();
            orderitemstable._process_globals();
            orderitemstatuses._process_globals();
            orderstable._process_globals();
            orderstatuses._process_globals();
            ordertypes._process_globals();
            overviewcolors._process_globals();
            pageids._process_globals();
            paymentmethods._process_globals();
            sethelper._process_globals();
            starthourhelper._process_globals();
            statuses._process_globals();
            stringhelper._process_globals();
            svcflp._process_globals();
            svclog._process_globals();
            timehelper._process_globals();
            userstable._process_globals();
            usertypes._process_globals();
            b4xcollections._process_globals();
            b4xpages._process_globals();
            xuiviewsutils._process_globals();
            httputils2service._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
