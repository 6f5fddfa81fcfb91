/*
 * Edits menu items through the items page's Edit row option, then reads the result back with the
 * item getAll action. The first test renames Fried rice and adds the wok post. The second opens
 * one edit, backs out, and edits a second item, to check that the form loads that item's own posts
 * and that the save keeps them. Names come back encrypted and are read through
 * mdlglobals._mysqlaeshelper.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.B4XViewWrapper.XUI;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class EditItemTest extends MenuTestBase {
    /**
     * Set by a test before it calls items(), so the seeding adds a second item.
     */
    private boolean noodles;

    // When asked, the menu also holds Noodles (wok).
    @Override
    protected long seedUser(String gmail, int userType, int posts) throws Exception {
        long id = super.seedUser(gmail, userType, posts);
        // Category 2 and the wok post only, so its flags differ from Fried rice's deep fryer.
        if (noodles) {
            post("item", "action", "create", "biz_id", bizId, "user_id", adminId, "item", enc("Noodles"), "item2", enc("Noodles"),
                    "code", "", "shortName", "", "category_id", 2, "post_ids", cookposts._post_id_wok);
        }
        return id;
    }

    @Test
    public void anItemIsEdited() throws Exception {
        pgeitems items = items();
        rowOption(items, 0, "Edit");
        pgeedititem page = (pgeedititem) topPage();
        assertTrue(screenText(), screenText().startsWith("Edit item Fried rice | Fried rice | "));
        assertEquals("Fried rice", page._bedtitem2._gettext());
        assertEquals("FR", page._bedtcode._gettext());
        assertTrue(page._chkdeepfryer.getChecked());
        // Save stays hidden until a field or a post differs from what was loaded.
        assertFalse(page._sbtnsave._mbase.getVisible());
        page._bedtname._settext("Egg fried rice");
        page._chkwok.setChecked(true);
        assertTrue(page._sbtnsave._mbase.getVisible());
        click(page._sbtnsave);
        press(page.dialog, XUI.DialogResponse_Positive);
        waitUntil("the page to close", () -> topPage() == items);
        assertEquals("Item updated successfully", ShadowToast.getTextOfLatestToast());
        org.json.JSONObject held = post("item", "action", "getAll", "biz_id", bizId).getJSONObject(0);
        // The edited name changed, while the other name field, left alone, kept Fried rice.
        assertEquals("Egg fried rice", mdlglobals._mysqlaeshelper._decrypt(held.getString(itemstable._itemtextkey)));
        assertEquals("Fried rice", mdlglobals._mysqlaeshelper._decrypt(held.getString(itemstable._itemlabelkey)));
        // Flags add: the deep fryer plus the wok.
        assertEquals(cookposts._post_id_deepfryer + cookposts._post_id_wok, held.getInt(itemstable._post_ids));
    }

    @Test
    public void aSecondItemKeepsItsOwnPosts() throws Exception {
        noodles = true;
        pgeitems items = items();
        rowOption(items, 0, "Edit");
        // Backing out of the first edit before opening the second checks that the form does not
        // carry over the first item's checkboxes.
        back();
        rowOption(items, 1, "Edit");
        pgeedititem page = (pgeedititem) topPage();
        assertFalse(page._chkdeepfryer.getChecked());
        page._bedtname._settext("Wok noodles");
        click(page._sbtnsave);
        press(page.dialog, XUI.DialogResponse_Positive);
        waitUntil("the page to close", () -> topPage() == items);
        // getAll row 1 is Noodles, which keeps only the wok flag although Fried rice, edited
        // first, has the deep fryer.
        assertEquals(cookposts._post_id_wok, post("item", "action", "getAll", "biz_id", bizId).getJSONObject(1).getInt(itemstable._post_ids));
    }
}
