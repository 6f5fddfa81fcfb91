/*
 * Base for the app's Robolectric tests. Before each test it clears the statics a new process would
 * lack and starts the backend, whose URL prefix post() uses. launch and start bring up main.
 * seedUser and signInAs register a restaurant and a user through HTTP posts and then walk the
 * disclosure and welcome pages. Every UI helper acts and then idles the main looper, so B4X
 * events, timers and background HTTP answers are delivered before the next assertion.
 */
package com.valrobex.quisila;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.mindrot.jbcrypt.BCrypt;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

// Starts the app as its host does: a new backend stand-in, the process globals, then main.
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected ActivityController<main> controller;
    protected main activity;

    @Before
    public void newProcess() throws Exception {
        // The app's statics outlive a test in Robolectric's sandbox: each test is a new process.
        java.lang.reflect.Field run = main.class.getDeclaredField("processGlobalsRun");
        run.setAccessible(true);
        run.set(null, false);
        // With processBA null, main's onCreate builds a new process BA and loads its subs again.
        main.processBA = null;
        starter.processBA = null;
        svclog.processBA = null;
        svcflp.processBA = null;
        // The returned text is the prefix that post() appends "<php>.php" to, so it must end the
        // way that URL needs.
        mdlglobals._secrettextb = server.Backend.start();
    }

    // Launches main; its main page picks the first page after a one-second delay.
    protected main launch() {
        // setup() runs create, start and resume, but main's create event waits for the first
        // layout, so the short idle lets it run.
        controller = Robolectric.buildActivity(main.class).setup();
        activity = controller.get();
        idle(Duration.ofMillis(200));
        return activity;
    }

    protected main start() {
        launch();
        // Two seconds covers the main page's one-second delay before it picks the first page.
        idle(Duration.ofSeconds(2));
        return activity;
    }

    // The device's Google account and the permissions the disclosure asks for: the host's part.
    protected void deviceAccount(String gmail) {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The account type "com.google" lets the app find the account as a Google one.
        shadowOf(android.accounts.AccountManager.get(app)).addAccount(new android.accounts.Account(gmail, "com.google"));
        shadowOf(app).grantPermissions("android.permission.READ_CONTACTS", "android.permission.GET_ACCOUNTS",
                "android.permission.ACCESS_FINE_LOCATION");
    }

    // The location disclosure's Continue (it follows the Gmail one), then the device's place, the
    // host's part: svcflp's GPS fix and the geocoder's address for it.
    protected void devicePlace() throws Exception {
        click(((pgelocationrp) topPage())._sbtncontinue);
        // The fix is simulated only after svcflp has started its updates, so a listener is there
        // to receive it.
        waitUntil("svcflp's location updates", () -> svcflp._locationupdatesactive);
        java.lang.reflect.Field g = uk.co.martinpearman.b4a.location.GeocoderWrapper.class.getDeclaredField("geocoder");
        g.setAccessible(true);
        android.location.Address a = new android.location.Address(java.util.Locale.US);
        a.setCountryCode("US");
        a.setCountryName("United States");
        a.setSubThoroughfare("12");
        a.setThoroughfare("Main Street");
        a.setLocality("Springfield");
        // Through the shadow's own member, so that a test may stand another geocoder shadow in (SettingsTest).
        Object geocoder = org.robolectric.shadow.api.Shadow.extract(g.get(svcflp._geocoder));
        // The method is found by name on whatever shadow is installed, so a test with another
        // geocoder shadow works as long as it has setFromLocation(List).
        geocoder.getClass().getMethod("setFromLocation", java.util.List.class).invoke(geocoder, java.util.List.of(a));
        android.location.Location l = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        l.setLatitude(39.78);
        l.setLongitude(-89.65);
        l.setTime(System.currentTimeMillis());
        shadowOf((android.location.LocationManager) RuntimeEnvironment.getApplication().getSystemService(
                android.content.Context.LOCATION_SERVICE)).simulateLocation(l);
    }

    // Posts to the backend stand-in as the app does (JSON with the hashed API key); returns its answer.
    protected JSONArray post(String php, Object... keysAndValues) throws Exception {
        // A fresh bcrypt hash with cost 4 is made for each post; a new salt gives a different hash
        // each time, and the low cost keeps it quick.
        JSONObject body = new JSONObject().put("apikey", BCrypt.hashpw(mdlglobals._apikey, BCrypt.gensalt(4)));
        // Arguments come in key and value pairs. An odd count throws
        // ArrayIndexOutOfBoundsException, and a key that is not a String throws
        // ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        // Example: post("biz", ...) posts to the prefix followed by "biz.php".
        HttpURLConnection c = (HttpURLConnection) new URL(mdlglobals._secrettextb + php + ".php").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        // The answer must be a JSON array; an HTTP error status makes getInputStream throw an
        // IOException.
        return new JSONArray(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    protected String enc(String text) throws Exception {
        return mdlglobals._mysqlaeshelper._encrypt(text);
    }

    /**
     * bizId 0 means no restaurant is registered yet. JUnit makes a new instance for each test
     * method, so each test registers once.
     */
    protected long bizId, adminId, seededId;

    // A restaurant registered by its admin boss@gmail.com; a user of the given type (usertypes) with
    // the given cook posts is added to it unless it is the admin. Returns the user's id.
    protected long seedUser(String gmail, int userType, int posts) throws Exception {
        if (bizId == 0) {
            JSONObject r = post("admin", "action", "register", "biz", enc("Golden Wok"), "biz0", "Golden Wok", "user", enc("Boss"),
                    "gmail", enc("boss@gmail.com"), "cc2", "US", "cc3", "USA").getJSONObject(0);
            bizId = r.getLong("biz_id");
            adminId = r.getLong("result");
        }
        if (userType == usertypes._admin_id) {
            return adminId;
        }
        // The user's name is "Chef " plus the Gmail's first letter (for example "staff3" gives
        // "Chef s"); the backend's result is the new user's id.
        return post("userAdmin", "action", "addUser", "biz_id", bizId, "user_id", adminId, "user", enc("Chef " + gmail.charAt(0)),
                "gmail", enc(gmail), "userType_id", userType, "post_ids", posts, "cc2", "US", "cc3", "USA").getJSONObject(0).getLong("result");
    }

    // From the start as a user of this type: the Gmail disclosure's Continue, the welcome page's
    // automatic login and Start. Returns the home page that shows.
    protected Object signInAs(int userType, int posts) throws Exception {
        // staff are added by their Gmail user name, as Add user sends it, and sign in with the address
        String gmail = "staff" + userType;
        // The admin's device holds the registered admin address; other users hold the bare name
        // with the domain added, while seedUser stores the bare name.
        deviceAccount(userType == usertypes._admin_id ? "boss@gmail.com" : gmail + "@gmail.com");
        start();
        // Seeding comes after start and before welcome, so the user exists by the time the login
        // runs.
        seededId = seedUser(gmail, userType, posts);
        welcome();
        waitUntil("the login", () -> mdlglobals._user_id != 0);
        click(((pgewelcome) topPage())._sbtnstart);
        waitUntil("the home page", () -> !(topPage() instanceof pgewelcome));
        return topPage();
    }

    // The Gmail disclosure's Continue and the device's place, until the welcome page's Start shows.
    protected void welcome() throws Exception {
        click(((pgegmailaddressrp) topPage())._sbtncontinue);
        devicePlace();
        waitUntil("the welcome page's Start", () -> topPage() instanceof pgewelcome && shown(((pgewelcome) topPage())._sbtnstart));
    }

    // Runs the main Looper for the given time, letting background HTTP jobs answer on the way.
    protected void idle(Duration d) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Steps of 100 ms of looper time, each with 20 ms of real sleep for background threads.
        // Example: 500 ms gives five steps and 50 ms gives one; the final idle runs whatever is
        // due.
        for (long t = 0; t < d.toMillis(); t += 100) {
            looper.idleFor(Duration.ofMillis(100));
            sleep(20);
        }
        looper.idle();
    }

    protected void waitUntil(String what, BooleanSupplier done) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // At most 400 rounds of 50 ms looper time and 10 ms real sleep, about 20 s of looper time,
        // before it fails.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            looper.idleFor(Duration.ofMillis(50));
            sleep(10);
        }
        if (!done.getAsBoolean()) {
            // The failure message includes the screen's text to show where the flow stopped.
            throw new AssertionError("timed out waiting for " + what + "; showing: " + screenText());
        }
        looper.idle();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    protected Object topPage() {
        try {
            // Passing null as the BA; the manager's top page record holds the page object in
            // B4XPage.
            return b4xpages._getmanager(null)._gettoppage().B4XPage;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected void click(swiftbutton b) {
        ((View) b._mbase.getObject()).performClick();
        idle(Duration.ofMillis(500));
    }

    protected boolean shown(swiftbutton b) {
        // Only this view's own visibility is checked, not its parents'.
        return ((View) b._mbase.getObject()).getVisibility() == View.VISIBLE;
    }

    protected void type(b4xfloattextfield f, String text) throws Exception {
        ((TextView) f._gettextfield().getObject()).setText(text);
        idle(Duration.ofMillis(100));
    }

    protected void back() {
        // Goes through main's onBackPressed, so pages see it as a back keypress and may keep the
        // page open.
        activity.onBackPressed();
        idle(Duration.ofMillis(500));
    }

    // The tags of the top page's menu items, in order.
    protected java.util.List<Object> menuTags() throws Exception {
        java.util.List<Object> tags = new java.util.ArrayList<Object>();
        anywheresoftware.b4a.objects.collections.List l = b4xpages._getmanager(null)._gettoppage().Parent.MenuItems;
        for (int i = 0; i < l.getSize(); i++) {
            tags.add(((b4xpagesmanager._b4amenuitem) l.Get(i)).Tag);
        }
        return tags;
    }

    // Clicks the top page's menu item with this tag.
    protected void menu(Object tag) throws Exception {
        // Matches tags with equals; the index passed to clickMenuItem assumes the activity's menu
        // lists items in the same order as MenuItems.
        int i = menuTags().indexOf(tag);
        if (i < 0) {
            throw new AssertionError("no menu item " + tag + " in " + menuTags());
        }
        shadowOf(activity).clickMenuItem(i);
        idle(Duration.ofSeconds(1));
    }

    // Pages that nothing in the app shows are shown by their page id, as b4xpages does.
    protected Object show(String pageId) throws Exception {
        b4xpages._showpage(null, pageId);
        idle(Duration.ofMillis(500));
        return topPage();
    }

    // Clicks the showing B4X dialog's button (XUI.DialogResponse_Positive / _Negative / _Cancel).
    protected void press(b4xdialog d, int code) throws Exception {
        ((View) d._getbutton(code).getObject()).performClick();
        idle(Duration.ofSeconds(1));
    }

    // Waits for this toast.
    protected void toast(String text) {
        waitUntil("the toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // Clicks the button (a swiftbutton's panel, or one its page binds by its event only) that shows this text.
    protected void clickText(String text) {
        // find returns the TextView; its parent panel is clicked because that is where the handler
        // sits.
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no button " + text);
        }
        ((View) v.getParent()).performClick();
        idle(Duration.ofMillis(500));
    }

    private static View find(View v, String text) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The whole text must match; contentEquals also compares styled text.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        // Depth first in child order, so the first matching view on screen is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null) {
                return f;
            }
        }
        return null;
    }

    // Answers the message box that shows with its button (DialogInterface.BUTTON_POSITIVE, ...).
    protected void answer(int button) {
        // Assumes the latest dialog is an AlertDialog; with no dialog shown the call fails.
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        d.getButton(button).performClick();
        idle(Duration.ofMillis(200));
    }

    protected String dialogText() {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // Empty when no dialog has shown or the latest one is closed.
        return d == null || !d.isShowing() ? "" : shadowOf(d).getTitle() + " " + shadowOf(d).getMessage();
    }

    // The title and every text the window shows.
    protected String screenText() {
        StringBuilder sb = new StringBuilder(String.valueOf(activity.getTitle()));
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; each text is added after " | ".
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            sb.append(" | ").append(((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
