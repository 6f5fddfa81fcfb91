/*
 * Checks the welcome page's login by Gmail. A seeded manager's sign-in stores the user type, id
 * and restaurant and ends on the manager home, where back closes the activity. An unknown Gmail
 * leaves the user id at 0, and Start then leads to the unregistered landing. The privacy and terms
 * links open their own pages.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Test;

public class WelcomeTest extends AppTestBase {
    // The other user types take the same path: the login stores the user type and Start routes by it.
    @Test
    public void aManagerIsSignedInAndLandsOnTheManagerHome() throws Exception {
        Object home = signInAs(usertypes._manager_id, 0);
        assertTrue(home + " " + screenText(), home instanceof pgemanager);
        assertEquals(usertypes._manager_id, mdlglobals._usertype_id);
        assertEquals(usertypes._manager_id, mdlglobals._settingsstore._get(kvskeys._usertype_id));
        // clslogin's login by Gmail stored the backend's user and restaurant.
        assertEquals(seededId, mdlglobals._user_id);
        assertEquals(bizId, mdlglobals._biz_id);
        assertEquals("Golden Wok", mdlglobals._bizname);
        // The users are loaded for the packer names; the pages behind the home were dropped.
        waitUntil("the users", () -> mdlglobals._users.getSize() == 2);
        back();
        // Back on the home finishes the activity instead of returning to an earlier page.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anUnknownGmailLeavesTheUserUnregistered() throws Exception {
        deviceAccount("nobody@gmail.com");
        start();
        welcome();
        idle(Duration.ofSeconds(1));
        // After the login attempt with an unknown address, the user id stays 0 and Start goes to
        // the unregistered landing.
        assertEquals(0, mdlglobals._user_id);
        click(((pgewelcome) topPage())._sbtnstart);
        assertTrue(topPage() instanceof pgeunregistered);
    }

    @Test
    public void privacyAndTermsOpenTheirPages() throws Exception {
        deviceAccount("nobody@gmail.com");
        start();
        welcome();
        // The links are found by their shown text. After back, the second link can be opened from
        // the welcome page too.
        clickText("Privacy policy");
        assertTrue(topPage() instanceof pgeprivacypolicy);
        back();
        clickText("Terms");
        assertTrue(topPage() instanceof pgeterms);
    }
}
