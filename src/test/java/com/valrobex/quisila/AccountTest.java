/*
 * Checks that a cook and a packer can each delete their own account from the main menu.
 * deleteMyAccount confirms the warning and waits for the closing message. It then checks that the
 * backend's user list no longer holds the user's id and that the settings store holds user id 0
 * and the unregistered type. A last confirmation must finish the activity.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.B4XViewWrapper.XUI;

import org.junit.Test;

// Delete my own account from the cook's and the packer's menus (the manager's: ManagerHomeTest).
public class AccountTest extends AppTestBase {
    private void deleteMyAccount(b4xdialog dialog) throws Exception {
        // The id is read before deletion, because the settings store is reset to 0 afterwards.
        long me = mdlglobals._user_id;
        menu(mainmenu._textvalue20);
        assertTrue(screenText(), screenText().contains("WARNING: Your account will be permanently deleted."));
        press(dialog, XUI.DialogResponse_Positive);
        waitUntil("the closing dialog", () -> screenText().contains("The app will be closed and you can uninstall it anytime"));
        // Matches the id as a JSON value followed by a comma. Example: for id 7 it looks for
        // ":7,", which ":70," does not match.
        assertFalse(post("user", "action", "getAll", "biz_id", bizId).toString().contains(":" + me + ","));
        assertEquals(0L, ((Number) mdlglobals._settingsstore._get(kvskeys._user_id)).longValue());
        assertEquals(usertypes._unregistered_id, ((Number) mdlglobals._settingsstore._get(kvskeys._usertype_id)).intValue());
        press(dialog, XUI.DialogResponse_Positive);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCookDeletesHisAccount() throws Exception {
        deleteMyAccount(((pgecook) signInAs(usertypes._cook_id, cookposts._post_id_wok))._dialog);
    }

    @Test
    public void aPackerDeletesHisAccount() throws Exception {
        // A packer has no cook posts, so 0 is passed.
        deleteMyAccount(((pgepacker) signInAs(usertypes._packer_id, 0))._dialog);
    }
}
