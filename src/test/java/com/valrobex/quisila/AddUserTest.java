/*
 * Drives the Add user page, which is opened from the user list's menu. The admin adds a cook with
 * the wok post, who is listed only after the list is opened again. A second visit then starts with
 * no post ticked, so a packer is stored with post_ids 0. A manager is offered one type fewer, Save
 * shows only when the fields are complete, and a refused addUser keeps the page open with nothing
 * added.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.Spinner;

import anywheresoftware.b4a.objects.B4XViewWrapper.XUI;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class AddUserTest extends StaffTestBase {
    pgeadduser openAddUser(Object home) throws Exception {
        pgeuseradmin users = openUsers(home);
        menu(users._menuoption_adduser);
        return (pgeadduser) topPage();
    }

    void choose(pgeadduser page, int userType) {
        ((Spinner) page._spnusertype.getObject()).setSelection(userType);
        // Lets the selection listener, which runs through the main looper, update the page before
        // the next step.
        idle(Duration.ofMillis(300));
    }

    @Test
    public void theAdminAddsACook() throws Exception {
        pgeadduser page = openAddUser(signInAs(usertypes._admin_id, 0));
        assertEquals(4, ((Spinner) page._spnusertype.getObject()).getCount());
        type(page._bedtusername, "Lee");
        type(page._bedtgmail, "lee.wok");
        choose(page, usertypes._cook_id);
        ((CheckBox) page._chkwok.getObject()).performClick();
        click(page._sbtnsave);
        assertTrue(screenText().contains("Gmail User name: lee.wok"));
        press(page.dialog, XUI.DialogResponse_Positive);
        waitUntil("the user list", () -> topPage() instanceof pgeuseradmin);
        assertEquals("New user added successfully", ShadowToast.getTextOfLatestToast());
        // The page cache is cleared: the list is built again when it next opens.
        back();
        pgeuseradmin list = openUsers(topPage());
        // Two items: the admin and the new cook.
        waitUntil("the new user in the list", () -> list._clv1._items.size() == 2);
        assertTrue(screenText().contains("Lee(lee.wok, " + usertypes._usertypenames[usertypes._cook_id] + "): "
                + cookposts._describepostflags(null, cookposts._post_id_wok).ToString()));
        // The backend agrees: two users.
        assertEquals(2, post("userAdmin", "action", "getAll", "biz_id", bizId).length());
        // Add user is built as new: a packer added on the second visit is stored with no post.
        menu(list._menuoption_adduser);
        pgeadduser again = (pgeadduser) topPage();
        // An unticked post here shows the page was built again and not reused with the earlier
        // ticks.
        assertFalse(((CheckBox) again._chkfriedrice.getObject()).isChecked());
        type(again._bedtusername, "Ann");
        type(again._bedtgmail, "ann.pack");
        choose(again, usertypes._packer_id);
        click(again._sbtnsave);
        press(again.dialog, XUI.DialogResponse_Positive);
        waitUntil("the user list", () -> topPage() instanceof pgeuseradmin);
        // Index 2 is the third user added, the packer; 0 means no post.
        assertEquals(0, post("userAdmin", "action", "getAll", "biz_id", bizId).getJSONObject(2).getInt(userstable._dbfield_post_ids));
    }

    // A manager isn't offered the admin type; Save needs name, Gmail, type and, for a cook, a post;
    // a refused addUser (the Gmail is taken) shows its toast and Save again.
    @Test
    public void saveNeedsEveryFieldAndShowsAgainOnFailure() throws Exception {
        pgeadduser page = openAddUser(signInAs(usertypes._manager_id, 0));
        // The same Gmail is registered directly first, so the app's own addUser is refused.
        post("userAdmin", "action", "addUser", "biz_id", bizId, "user_id", adminId, "user", enc("Lee"), "gmail", enc("lee.wok"),
                "userType_id", usertypes._packer_id, "post_ids", 0, "cc2", "US", "cc3", "USA");
        assertEquals(3, ((Spinner) page._spnusertype.getObject()).getCount());
        type(page._bedtusername, "Lee");
        type(page._bedtgmail, "lee.wok");
        assertFalse(shown(page._sbtnsave));
        choose(page, usertypes._cook_id);
        assertFalse(shown(page._sbtnsave));
        choose(page, usertypes._packer_id);
        assertTrue(shown(page._sbtnsave));
        // Clearing the name hides Save again.
        type(page._bedtusername, "");
        assertFalse(shown(page._sbtnsave));
        type(page._bedtusername, "Lee");
        click(page._sbtnsave);
        press(page.dialog, XUI.DialogResponse_Positive);
        toast("addUser failed");
        assertTrue(shown(page._sbtnsave));
        assertTrue(topPage() == page);
        // Three users: the admin, the signed-in manager and the packer posted above; the refused
        // add created none.
        assertEquals(3, post("userAdmin", "action", "getAll", "biz_id", bizId).length());
    }
}
