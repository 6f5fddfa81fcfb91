/*
 * Walks the first-run pages. The gmail disclosure stores the device account, and the location page
 * waits for a fix that svcflp turns into stored country, street and coordinates before pgewelcome
 * opens. It also covers a refused contacts permission closing the app, a device with no Google
 * account, the App settings button, and the location page giving up without a fix. Stored values
 * are read from mdlglobals._settingsstore under kvskeys.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class DisclosureTest extends AppTestBase {
    @Test
    public void theGmailIsStoredAndTheLocationGivesTheCountryBeforeTheWelcome() throws Exception {
        // The account is on the device before start, so Continue has one to store.
        deviceAccount("ann@gmail.com");
        start();
        click(((pgegmailaddressrp) topPage())._sbtncontinue);
        assertEquals("ann@gmail.com", mdlglobals._settingsstore._get(kvskeys._gmail));
        assertTrue(topPage() instanceof pgelocationrp);
        // The location page waits for this fix before it moves on.
        devicePlace();
        waitUntil("the welcome page", () -> topPage() instanceof pgewelcome);
        // svcflp geocoded the fix, stored the place and stopped itself.
        assertEquals("US", mdlglobals._settingsstore._get(kvskeys._countrycode2));
        assertEquals("USA", mdlglobals._settingsstore._get(kvskeys._countrycode3));
        assertEquals("United States", mdlglobals._settingsstore._get(kvskeys._countrynamekey));
        assertEquals("12 Main Street", mdlglobals._settingsstore._get(kvskeys._streetkey));
        // Latitude is stored as a Double and compared within a small tolerance.
        assertEquals(39.78, (Double) mdlglobals._settingsstore._get(kvskeys._latitudekey), 1e-9);
        assertFalse(svcflp._locationupdatesactive);
    }

    @Test
    public void aRefusedPermissionClosesThePageWithItsToast() {
        start();
        click(((pgegmailaddressrp) topPage())._sbtncontinue);
        // Request code 1 answered with a denial for READ_CONTACTS stands in for the user declining
        // the system prompt.
        activity.onRequestPermissionsResult(1, new String[] {"android.permission.READ_CONTACTS"},
                new int[] {PackageManager.PERMISSION_DENIED});
        idle(Duration.ofMillis(300));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Read_Contacts permission is required"));
        // The disclosure was the only page left (the main page navigated to it): the app closes.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withNoGoogleAccountTheUserIsAskedToLogIn() {
        // Both permissions are granted but no account exists, so the lookup finds nothing to
        // store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_CONTACTS", "android.permission.GET_ACCOUNTS");
        start();
        click(((pgegmailaddressrp) topPage())._sbtncontinue);
        assertEquals("Log into your Google account on this device and try again", ShadowToast.getTextOfLatestToast());
        // mdlglobals._gmail stays empty, so no address was taken.
        assertEquals("", mdlglobals._gmail);
    }

    @Test
    public void theAppSettingsButtonOpensTheAppsSettings() {
        start();
        // The page holds no field for this button: it is found by its designer text.
        clickText("App settings");
        // The button starts the system's app-details screen for this package; the shadow
        // application records that started intent.
        android.content.Intent in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", in.getAction());
        assertEquals("package:com.valrobex.quisila", in.getDataString());
    }

    @Test
    public void withNoLocationFixTheLocationPageGivesUpAfterTwentySeconds() throws Exception {
        deviceAccount("ann@gmail.com");
        start();
        click(((pgegmailaddressrp) topPage())._sbtncontinue);
        click(((pgelocationrp) topPage())._sbtncontinue);
        // At 19 seconds the page is still waiting, so the give-up falls between 19 and 21 seconds.
        idle(Duration.ofSeconds(19));
        assertTrue(topPage() instanceof pgelocationrp);
        idle(Duration.ofSeconds(2));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Unable to get the required Location info"));
        // it stays, so that Continue can try again
        idle(Duration.ofSeconds(1));
        assertTrue(topPage() instanceof pgelocationrp);
    }
}
