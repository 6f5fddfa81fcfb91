/*
 * Exercises the create-item form, opened from the items page's menu. It covers a plain item with a
 * code, category and cook post, and a meal in categories.codeThirteen that leads on to
 * pgemealitems. It also covers the field checks. Each save passes through a confirm dialog, and
 * heldNames gives the stored names after it, always starting with the seeded Fried rice.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.B4XViewWrapper.XUI;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CreateItemTest extends MenuTestBase {
    private pgecreateitem form(pgeitems items) throws Exception {
        menu(items._menuoption_createitem);
        return (pgecreateitem) topPage();
    }

    private void category(pgecreateitem page, int id) {
        // Selecting on the Spinner fires the form's listener, which shows or hides the posts and
        // short-name panels; the idle lets that run.
        page._spncategory.getObject().setSelection(id);
        idle(Duration.ofMillis(300));
    }

    @Test
    public void anItemIsCreated() throws Exception {
        pgeitems items = items();
        pgecreateitem page = form(items);
        page._bedtname._settext("Spring roll");
        page._bedtcode._settext("SR");
        category(page, 2);
        page._chkdeepfryer.setChecked(true);
        click(page._sbtnsave);
        // The confirm dialog sums up the item: the name, the category from categories.listOne at
        // the chosen index, the code and then the posts.
        assertTrue(screenText(), screenText().contains("Spring roll  Category: " + categories.listOne[2] + "  Code: SR  Posts: "));
        press(page.dialog, XUI.DialogResponse_Positive);
        waitUntil("the new row", () -> rows(items).contains("Spring roll"));
        assertEquals("Fried rice, Spring roll", heldNames());
        // After a save the form is cleared for the next item: the name is empty and the category
        // is back at index 0.
        assertEquals("", page._bedtname._gettext());
        assertEquals(0, page._spncategory.getSelectedIndex());
    }

    @Test
    public void aMealIsCreatedAndGoesToItsItems() throws Exception {
        pgecreateitem page = form(items());
        page._bedtname._settext("Lunch box");
        category(page, categories.codeThirteen);
        // A meal takes no cook posts, so that panel hides and the short-name panel shows instead.
        assertFalse(page._pnlcookposts.getVisible());
        assertTrue(page._pnlshortname.getVisible());
        page._bedtshortname._settext("4560");
        click(page._sbtnsave);
        press(page.dialog, XUI.DialogResponse_Positive);
        // Confirming a meal opens its items page, headed by the meal's name, instead of returning
        // to the items list.
        waitUntil("the meal's items page", () -> topPage() instanceof pgemealitems && screenText().contains("Fried rice"));
        assertTrue(screenText(), screenText().startsWith("Lunch box"));
        assertEquals("Meal Lunch box has been created. Please add some items to it", ShadowToast.getTextOfLatestToast());
        assertEquals("Fried rice, Lunch box", heldNames());
    }

    @Test
    public void theFormChecksItsFields() throws Exception {
        pgecreateitem page = form(items());
        // a category is needed
        page._bedtname._settext("Spring roll");
        page._chkwok.setChecked(true);
        // A name and a post are not enough: Save stays hidden until a category is chosen.
        assertFalse(page._sbtnsave._mbase.getVisible());
        category(page, 2);
        assertTrue(page._sbtnsave._mbase.getVisible());
        // the code takes letters and digits, six at most
        page._bedtcode._settext("AB-12 C!D");
        // Typing is filtered as it goes: the dash, the spaces and the exclamation mark are
        // dropped, leaving six characters.
        assertEquals("AB12CD", page._bedtcode._gettext());
        page._bedtcode._settext("ABC1234");
        click(page._sbtnsave);
        // Seven characters, one over the six allowed, give this toast, and no confirm dialog
        // opens.
        assertEquals("Code is 1 chars too long!", ShadowToast.getTextOfLatestToast());
        assertEquals("", dialogText());
        // a meal's short name takes only the allowed characters
        page._bedtcode._settext("");
        category(page, categories.codeThirteen);
        page._bedtshortname._settext("LB1");
        click(page._sbtnsave);
        // LB1 is refused here, while 4560 was accepted for the meal above.
        assertEquals("Short name should be alpha numeric string", ShadowToast.getTextOfLatestToast());
        page._bedtshortname._settext("");
        click(page._sbtnsave);
        assertEquals("Missing the Short name", ShadowToast.getTextOfLatestToast());
        // a name longer than the limit is cut
        category(page, 2);
        String name = "Spring roll with a very long name that goes on and on";
        page._bedtname._settext(name);
        click(page._sbtnsave);
        // A long name only warns, and the save still goes on after the confirm.
        assertEquals("Item name too long and will be truncated", ShadowToast.getTextOfLatestToast());
        press(page.dialog, XUI.DialogResponse_Positive);
        // Nothing on screen marks this insert, so a fixed second lets it finish before the names
        // are read.
        idle(Duration.ofSeconds(1));
        // The stored name is the first itemstable._itemcountlimit characters of the typed one.
        assertEquals("Fried rice, " + name.substring(0, itemstable._itemcountlimit), heldNames());
    }
}
