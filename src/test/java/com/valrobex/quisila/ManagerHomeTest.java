/*
 * Signs in as a manager and drives the manager home. Its buttons open the user admin and packer
 * pages, and its main-menu entries open the about, privacy and settings pages and the guide link,
 * stop the app, or delete the signed-in account. Account deletion is checked on both sides: the
 * server's user list through userExists, and the settings store, which must then hold user id 0
 * and the unregistered type. A deletion that fails on the server keeps the stored id and the
 * activity running.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ManagerHomeTest extends AppTestBase {
    /**
     * Searches the raw text of the restaurant's users for the id as a JSON value followed by a
     * comma; for example, id 42 is found as ":42,".
     */
    private boolean userExists(long id) throws Exception {
        return post("user", "action", "getAll", "biz_id", bizId).toString().contains(":" + id + ",");
    }

    @Test
    public void theManagerHomeOpensUsersPackerAndItsMenu() throws Exception {
        pgemanager home = (pgemanager) signInAs(usertypes._manager_id, 0);
        assertEquals(mdlglobals._secrettexta + "-Chef s-Golden Wok 1.0", activity.getTitle().toString());
        // The items button exists on the manager home but is not shown to a manager.
        assertFalse(((View) home._sbtnitems._mbase.getObject()).isShown());
        click(home._sbtnusers);
        assertTrue(String.valueOf(topPage()), topPage() instanceof pgeuseradmin);
        back();
        // The menu's tags in this exact order; an added, removed or moved entry fails here.
        assertEquals(Arrays.asList(mainmenu._textvalue8, mainmenu._textvalue5, mainmenu._textvalue6, mainmenu._textvalue23,
                mainmenu._textvalue19, mainmenu._textvalue13, mainmenu._textvalue20), menuTags());
        menu(mainmenu._textvalue5);
        assertTrue(String.valueOf(topPage()), topPage() instanceof pgeabout);
        back();
        menu(mainmenu._textvalue6);
        assertTrue(String.valueOf(topPage()), topPage() instanceof pgeprivacypolicy);
        back();
        menu(mainmenu._textvalue13);
        assertTrue(String.valueOf(topPage()), topPage() instanceof pgesettings);
        back();
        menu(mainmenu._textvalue8);
        // The guide entry opens no page; it fires an ACTION_VIEW intent, read from the shadow
        // application's started activities.
        Intent guide = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, guide.getAction());
        assertEquals("https://guide.example/manager-guide.php", guide.getDataString());
        click(home._sbtnpacker);
        assertTrue(String.valueOf(topPage()), topPage() instanceof pgepacker);
    }

    @Test
    public void theManagerStopsTheApp() throws Exception {
        pgemanager home = (pgemanager) signInAs(usertypes._manager_id, 0);
        menu(mainmenu._textvalue19);
        assertTrue(screenText(), screenText().contains("Do you really want to immediately stop " + mdlglobals._secrettexta + "?"));
        // The only effect checked for the confirmed stop is that the activity is finishing.
        press(home._dialog, home._xui.DialogResponse_Positive);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theManagerDeletesHisAccount() throws Exception {
        pgemanager home = (pgemanager) signInAs(usertypes._manager_id, 0);
        long me = mdlglobals._user_id;
        menu(mainmenu._textvalue20);
        assertTrue(screenText(), screenText().contains("WARNING: Your account will be permanently deleted."));
        // Negative cancels, so the account is still on the server.
        press(home._dialog, home._xui.DialogResponse_Negative);
        assertTrue(userExists(me));
        menu(mainmenu._textvalue20);
        // Confirming leads to a closing dialog; its Positive button is what finishes the activity.
        press(home._dialog, home._xui.DialogResponse_Positive);
        waitUntil("the closing dialog", () -> screenText().contains("Your account successfully deleted"));
        assertFalse(userExists(me));
        // The stored user id is reset to 0 and the stored type to unregistered.
        assertEquals(0L, ((Number) mdlglobals._settingsstore._get(kvskeys._user_id)).longValue());
        assertEquals(usertypes._unregistered_id, ((Number) mdlglobals._settingsstore._get(kvskeys._usertype_id)).intValue());
        press(home._dialog, home._xui.DialogResponse_Positive);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedDeleteKeepsTheAccount() throws Exception {
        pgemanager home = (pgemanager) signInAs(usertypes._manager_id, 0);
        long me = mdlglobals._user_id;
        // The account is removed on the server first, so the app's own delete request fails.
        post("userAdmin", "action", "delete", "user_id", me);
        menu(mainmenu._textvalue20);
        press(home._dialog, home._xui.DialogResponse_Positive);
        toast("Failed to delete your acount");
        // After the failure, the stored id is unchanged.
        assertEquals(me, ((Number) mdlglobals._settingsstore._get(kvskeys._user_id)).longValue());
        assertFalse(activity.isFinishing());
    }
}
