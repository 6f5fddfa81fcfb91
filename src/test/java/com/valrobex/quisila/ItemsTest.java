/*
 * Drives the admin's menu table, seeded by MenuTestBase with a meal named Lunch box next to the
 * Fried rice item. It checks the rows shown, deletes the meal and then the item through each row's
 * Delete option, and deletes everything through the page menu. Each deletion is confirmed in the
 * dialog and awaited until the table shrinks. It is then checked against the latest toast and
 * against the names the backend still holds.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.B4XViewWrapper.XUI;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ItemsTest extends MenuTestBase {
    @Test
    public void theMenuShowsEachItem() throws Exception {
        // Set before items(), which signs in; MenuTestBase.seedUser creates the meal only when
        // this is non-null.
        meal = "Lunch box";
        pgeitems page = items();
        assertEquals("Fried rice, Lunch box", rows(page));
        // item, second name, category, code, deep fryer .. salad
        assertTrue(screenText(), screenText().contains("| Fried rice | Fried rice | " + categories.listOne[1] + " | FR | 1 | 0 | 0 | 0 | 0 |"));
    }

    @Test
    public void anItemAndAMealAreDeleted() throws Exception {
        meal = "Lunch box";
        pgeitems page = items();
        // Row 1 is the meal, listed after Fried rice; once it is gone the item is the only row
        // left, row 0.
        rowOption(page, 1, "Delete");
        assertTrue(screenText().contains("Do you really want to delete item Lunch box?"));
        press(page._dialog, XUI.DialogResponse_Positive);
        waitUntil("the meal's deletion", () -> rows(page).equals("Fried rice"));
        assertEquals("Meal deleted successfully", ShadowToast.getTextOfLatestToast());
        rowOption(page, 0, "Delete");
        press(page._dialog, XUI.DialogResponse_Positive);
        waitUntil("the item's deletion", () -> rows(page).isEmpty());
        assertEquals("Item deleted successfully", ShadowToast.getTextOfLatestToast());
        // An empty string means heldNames found no entry holding an item name.
        assertEquals("", heldNames());
    }

    @Test
    public void allItemsAreDeleted() throws Exception {
        meal = "Lunch box";
        pgeitems page = items();
        menu(page._menuoption_deleteallitems);
        press(page._dialog, XUI.DialogResponse_Positive);
        waitUntil("the empty table", () -> rows(page).isEmpty());
        assertEquals("All menu items have been successfully deleted", ShadowToast.getTextOfLatestToast());
        assertEquals("", heldNames());
    }
}
