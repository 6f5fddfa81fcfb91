/*
 * Drives registration from a fresh device whose Gmail the backend has no user for. landing()
 * carries each test from start through the welcome page to the unregistered landing. The main test
 * types both names, checks the confirmation dialog and confirms it. It then checks the stored ids
 * against the backend row fetched by Gmail, and follows the app on to the admin home. The other
 * tests cover when Save shows and what Exit does.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.B4XViewWrapper.XUI;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTestBase {
    // From the start with a Gmail the backend doesn't know: welcome, Start, the unregistered landing.
    private pgeunregistered landing() throws Exception {
        deviceAccount("New.Owner@gmail.com");
        start();
        welcome();
        idle(Duration.ofSeconds(1));
        click(((pgewelcome) topPage())._sbtnstart);
        // Start is clicked only after the one-second idle. If Start led to any other page, the
        // cast here would fail with a ClassCastException.
        return (pgeunregistered) topPage();
    }

    @Test
    public void aNewUserRegistersARestaurantAndBecomesItsAdmin() throws Exception {
        click(landing()._sbtnregister);
        pgeregister page = (pgeregister) topPage();
        page._bedtbiz._settext("Lucky Noodle");
        page._bedtuser._settext("Lin");
        assertTrue(shown(page._sbtnsave));
        click(page._sbtnsave);
        String confirmation = screenText();
        // The confirmation repeats both typed names and the device account exactly as it is cased,
        // before anything is saved.
        assertTrue(confirmation, confirmation.contains("Business name: Lucky Noodle") && confirmation.contains("User name: Lin")
                && confirmation.contains("Associated Gmail address: New.Owner@gmail.com"));
        press(page._dialog, XUI.DialogResponse_Positive);
        // Registration ends asynchronously: _user_id stays 0 until the backend's answer arrives,
        // so the checks below must wait for it.
        waitUntil("the registration", () -> mdlglobals._user_id != 0);
        assertEquals("Registration successfully completed", ShadowToast.getTextOfLatestToast());
        assertEquals(mdlglobals._user_id, mdlglobals._settingsstore._get(kvskeys._user_id));
        assertEquals(usertypes._admin_id, mdlglobals._settingsstore._get(kvskeys._usertype_id));
        // The backend holds the admin under the address the welcome page logs in with.
        JSONObject user = post("login", "action", "getByGmail", "gmail", enc("new.owner@gmail.com")).getJSONObject(0);
        // The backend row must agree with the device's store on three values: the same user id,
        // the admin type and the business id in mdlglobals.
        assertEquals(mdlglobals._user_id, user.getLong(userstable._dbfield_user_id));
        assertEquals(usertypes._admin_id, user.getInt(userstable._dbfield_usertype_id));
        assertEquals(mdlglobals._biz_id, user.getLong(userstable._dbfield_biz_id));
        // the three-letter code of the country that the device's place gives
        assertEquals("USA", user.getString(userstable._dbfield_countrycode3));
        // The main page follows and, a user being known, goes on to the welcome page; Start leads home.
        waitUntil("the welcome page's Start", () -> topPage() instanceof pgewelcome
                && shown(((pgewelcome) topPage())._sbtnstart));
        click(((pgewelcome) topPage())._sbtnstart);
        assertTrue(topPage() instanceof pgeadmin);
    }

    @Test
    public void withANameLeftEmptySaveStaysHidden() throws Exception {
        click(landing()._sbtnregister);
        pgeregister page = (pgeregister) topPage();
        page._bedtbiz._settext("Lucky Noodle");
        // With only the business name typed, Save stays hidden. A user name of spaces alone keeps
        // it hidden too, so blank input counts as empty.
        assertFalse(shown(page._sbtnsave));
        page._bedtuser._settext("   ");
        assertFalse(shown(page._sbtnsave));
    }

    @Test
    public void exitClosesTheUnregisteredLanding() throws Exception {
        click(landing()._sbtnexit);
        // Exit finishes the activity instead of moving on to another page.
        assertTrue(activity.isFinishing());
    }
}
