/*
 * Checks the admin's home page: its title, its buttons and menu items that open pages or a guide
 * link, and the exact order of the menu items. Stopping the app and deleting the restaurant both
 * ask first. Deletion also clears the stored ids and finishes the activity; answering no,
 * cancelling or a failure leaves the app running. Share and rate are called directly, and the
 * intents they start are checked.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AdminHomeTest extends AppTestBase {
    @Test
    public void theAdminHomeShowsTheUserAndOpensItsPages() throws Exception {
        pgeadmin home = (pgeadmin) signInAs(usertypes._admin_id, 0);
        // The title joins _secrettexta, the admin's name, the user type and the version with
        // dashes and a space.
        assertEquals(mdlglobals._secrettexta + "-Boss-" + mdlglobals._usertype + " 1.0", activity.getTitle().toString());
        click(home._sbtnusers);
        assertTrue(String.valueOf(topPage()), topPage() instanceof pgeuseradmin);
        back();
        click(home._sbtnpacker);
        assertTrue(String.valueOf(topPage()), topPage() instanceof pgepacker);
        back();
        // Compared in order, so adding, removing or moving a menu item breaks this line.
        assertEquals(Arrays.asList(mainmenu._textvalue3, mainmenu._textvalue8, mainmenu._textvalue18, mainmenu._textvalue15,
                mainmenu._textvalue13, mainmenu._textvalue19, mainmenu._textvalue5, mainmenu._textvalue20), menuTags());
        menu(mainmenu._textvalue3);
        assertTrue(String.valueOf(topPage()), topPage() instanceof pgeupgrade);
        back();
        menu(mainmenu._textvalue13);
        assertTrue(String.valueOf(topPage()), topPage() instanceof pgesettings);
        back();
        menu(mainmenu._textvalue5);
        assertTrue(String.valueOf(topPage()), topPage() instanceof pgeabout);
        back();
        menu(mainmenu._textvalue8);
        // The earlier pages are B4XPages inside main, so the guide's view intent is the next
        // activity started.
        Intent guide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, guide.getAction());
        assertEquals(mdlglobals._baseurl + "/quisila/admin-guide.php", guide.getDataString());
        click(home._sbtnitems);
        assertTrue(String.valueOf(topPage()), topPage() instanceof pgeitems);
    }

    @Test
    public void stopTheAppAsksFirst() throws Exception {
        pgeadmin home = (pgeadmin) signInAs(usertypes._admin_id, 0);
        menu(mainmenu._textvalue19);
        assertTrue(screenText(), screenText().contains("Do you really want to immediately stop " + mdlglobals._secrettexta + "?"));
        press(home.dialog, home.xuiViews.DialogResponse_Negative);
        assertFalse(activity.isFinishing());
        menu(mainmenu._textvalue19);
        press(home.dialog, home.xuiViews.DialogResponse_Positive);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deleteTheRestaurant() throws Exception {
        pgeadmin home = (pgeadmin) signInAs(usertypes._admin_id, 0);
        menu(mainmenu._textvalue20);
        assertTrue(screenText(), screenText().contains("Deletion of restaurant: Golden Wok"));
        press(home.dialog, home.xuiViews.DialogResponse_Positive);
        assertTrue(screenText(), screenText().contains("you have to start over"));
        press(home.dialog, home.xuiViews.DialogResponse_Positive);
        waitUntil("the closing dialog", () -> screenText().contains("Your restaurant account deleted"));
        // The backend's read now reports result 0 for the deleted restaurant.
        assertEquals(0, post("biz", "action", "read", "biz_id", bizId).getJSONObject(0).getInt("result"));
        // Both stored ids are reset to 0, so the next launch starts unregistered.
        assertEquals(0L, ((Number) mdlglobals._settingsstore._get(kvskeys._user_id)).longValue());
        assertEquals(0L, ((Number) mdlglobals._settingsstore._get(kvskeys._biz_id)).longValue());
        press(home.dialog, home.xuiViews.DialogResponse_Positive);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void deletingTheRestaurantStopsAtNoOrAFailure() throws Exception {
        pgeadmin home = (pgeadmin) signInAs(usertypes._admin_id, 0);
        menu(mainmenu._textvalue20);
        // First path: no at the first dialog. Second path: yes, then cancel at the second dialog.
        press(home.dialog, home.xuiViews.DialogResponse_Negative);
        menu(mainmenu._textvalue20);
        press(home.dialog, home.xuiViews.DialogResponse_Positive);
        press(home.dialog, home.xuiViews.DialogResponse_Cancel);
        // The restaurant's record still has its bizstable.textOne field, so nothing was deleted.
        assertTrue(post("biz", "action", "read", "biz_id", bizId).getJSONObject(0).has(bizstable.textOne));
        // Deleting the restaurant on the backend first makes the app's own delete fail, which
        // leads to the toast and the kept user id.
        post("biz", "action", "delete", "biz_id", bizId);
        menu(mainmenu._textvalue20);
        press(home.dialog, home.xuiViews.DialogResponse_Positive);
        press(home.dialog, home.xuiViews.DialogResponse_Positive);
        toast("Failed to delete your account and restaurant Golden Wok account");
        assertEquals(adminId, ((Number) mdlglobals._settingsstore._get(kvskeys._user_id)).longValue());
        assertFalse(activity.isFinishing());
    }

    // Share and rate have handlers in the admin and manager menus, but neither page builds those items: their intents.
    @Test
    public void shareAndRateStartTheirIntents() throws Exception {
        pgeadmin home = (pgeadmin) signInAs(usertypes._admin_id, 0);
        // Called directly with the page's BA, since no menu holds these items.
        intenthelper._shareapp(home.ba);
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, share.getAction());
        assertEquals("mailto:", share.getDataString());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.valrobex.quisila"));
        intenthelper._openplaystore(home.ba, "");
        Intent rate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.valrobex.quisila", rate.getDataString());
    }
}
