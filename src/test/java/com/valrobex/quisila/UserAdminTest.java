/*
 * Tests the user list in staff administration. seedUser is overridden so the first seeded user
 * brings two more with it: a wok cook and a second manager. cookId both holds the cook's id and
 * marks that these extras exist. usersHeld asks the backend for the business's users, so each
 * deletion is checked on the server as well as on screen.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.B4XViewWrapper.XUI;

import org.junit.Test;

public class UserAdminTest extends StaffTestBase {
    /**
     * Zero until the first seedUser call. JUnit makes a new instance for each test, so every test
     * seeds its own extras.
     */
    long cookId;

    // With the restaurant: a wok cook and a second manager.
    @Override
    protected long seedUser(String gmail, int userType, int posts) throws Exception {
        long id = super.seedUser(gmail, userType, posts);
        // Later calls skip the extras, so each sign-in has exactly one cook and one extra manager.
        if (cookId == 0) {
            cookId = super.seedUser("wok@gmail.com", usertypes._cook_id, cookposts._post_id_wok);
            super.seedUser("floor@gmail.com", usertypes._manager_id, 0);
        }
        return id;
    }

    int usersHeld() throws Exception {
        // The length of the returned array is the number of users the business holds.
        return post("userAdmin", "action", "getAll", "biz_id", bizId).length();
    }

    @Test
    public void theAdminListsAndDeletesAUser() throws Exception {
        pgeuseradmin page = openUsers(signInAs(usertypes._admin_id, 0));
        // After the admin's sign-in, the list holds the admin, the cook and the second manager.
        waitUntil("three users", () -> page._clv1._items.size() == 3);
        String screen = screenText();
        assertTrue(screen, screen.contains("Boss(boss@gmail.com, " + usertypes._usertypenames[usertypes._admin_id] + ")"));
        assertTrue(screen, screen.contains("Chef w(wok@gmail.com, " + usertypes._usertypenames[usertypes._cook_id] + "): "
                + cookposts._describepostflags(null, cookposts._post_id_wok).ToString()));
        // Row 1 is the cook, so the dialog names Chef w.
        tapUser(page, 1);
        assertTrue(screenText().contains("Do you really want to delete user Chef w?"));
        press(page._dialog, XUI.DialogResponse_Positive);
        waitUntil("the row removed", () -> page._clv1._items.size() == 2);
        assertFalse(screenText().contains("Chef w"));
        assertEquals(2, usersHeld());
    }

    @Test
    public void aManagerCannotDeleteAManager() throws Exception {
        pgeuseradmin page = openUsers(signInAs(usertypes._manager_id, 0));
        waitUntil("four users", () -> page._clv1._items.size() == 4);
        // Tapping row 3, a manager, opens no delete dialog, while row 2, the cook, does. The
        // dialog is left unanswered, so the backend still holds four users.
        tapUser(page, 3);
        assertFalse(screenText().contains("Do you really want to delete user"));
        tapUser(page, 2);
        assertTrue(screenText().contains("Do you really want to delete user Chef w?"));
        assertEquals(4, usersHeld());
    }

    @Test
    public void theAdminDeletesAllUsers() throws Exception {
        pgeuseradmin page = openUsers(signInAs(usertypes._admin_id, 0));
        waitUntil("three users", () -> page._clv1._items.size() == 3);
        // Delete all keeps only the signed-in admin, both in the list and in the backend.
        menu(page._menuoption_deleteallusers);
        assertTrue(screenText().contains("permanently delete ALL users except yourself"));
        press(page._dialog, XUI.DialogResponse_Positive);
        waitUntil("the list reloaded", () -> page._clv1._items.size() == 1);
        assertTrue(screenText().contains("Boss(boss@gmail.com"));
        assertEquals(1, usersHeld());
    }
}
