/*
 * Opens the packer's received items page from the main menu, with one received order and one
 * cooked order. Only order 1's received item is listed, matching the server's received items. The
 * page's create item option leads to the new order page.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PackerReceivedTest extends PackerTestBase {
    @Test
    public void thePackersReceivedItems() throws Exception {
        statuses = new int[]{4, 3};
        packer();
        menu(mainmenu._textvalue10);
        waitUntil("the received items", () -> topPage() instanceof pgepackerreceiveditems && screenText().contains("(#1 1)"));
        // Order 2 is cooked, not received, so it has no row.
        assertFalse(screenText(), screenText().contains("(#2 "));
        assertTrue(screenText(), screenText().contains("Fried rice"));
        assertEquals(1, post("packer", "action", "getMyReceivedOrderItems", "biz_id", bizId, "packer_id", mdlglobals._user_id)
                .getJSONObject(0).getInt(orderitemstable._order_idcol));
    }

    @Test
    public void addNewOrderOpensTheNewOrderPage() throws Exception {
        packer();
        menu(mainmenu._textvalue10);
        waitUntil("the received items", () -> topPage() instanceof pgepackerreceiveditems);
        menu(((pgepackerreceiveditems) topPage())._menuoption_createitem);
        waitUntil("the new order page", () -> topPage() instanceof pgeneworder);
    }
}
