/*
 * Creates orders as a packer through the New order menu entry and checks what the server stores.
 * newOrder fills the note, saves, confirms and waits for the order's items page, then returns the
 * packer's first order from the server. The limit test fills the packer's order count with direct
 * server inserts and checks that the menu entry shows the limit message instead of the page. Once
 * one order is deleted, the entry opens the page again.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import anywheresoftware.b4a.objects.B4XViewWrapper.XUI;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;

public class NewOrderTest extends PackerTestBase {
    // From the packer's menu "New order" to the saved order; returns the order the backend holds.
    private JSONObject newOrder(String note) throws Exception {
        menu(mainmenu._textvalue9);
        waitUntil("the new order page", () -> topPage() instanceof pgeneworder);
        pgeneworder page = (pgeneworder) topPage();
        page._bedtnote._settext(note);
        click(page._sbtnsave);
        assertTrue(screenText(), screenText().contains("New order confirmation"));
        press(page._dialog, XUI.DialogResponse_Positive);
        waitUntil("the order's page", () -> topPage() instanceof pgeorderitems);
        // Index 0 is the new order only because the packer had no orders before, since statuses is
        // left empty.
        return post("packer", "action", "getAllOrders", "packer_id", mdlglobals._user_id).getJSONObject(0);
    }

    @Test
    public void aNewOrderIsSavedAndItsPageOpens() throws Exception {
        packer();
        // the note is trimmed and cut to 31 characters
        JSONObject order = newOrder("  Table 7 by the window, two kids chairs  ");
        // Orders made from this page are stored with order type 1.
        assertEquals(1, order.getInt("orderType_id"));
        assertEquals("Table 7 by the window, two kids", mdlglobals._mysqlaeshelper._decrypt(order.getString("note")));
        // The order's items page is opened for the saved order's id.
        assertEquals(order.getInt("order_id"), ((pgeorderitems) topPage())._morder_id);
    }

    @Test
    public void createItemFromTheNewOrderPage() throws Exception {
        packer();
        menu(mainmenu._textvalue9);
        waitUntil("the new order page", () -> topPage() instanceof pgeneworder);
        menu(((pgeneworder) topPage())._menuoption_createitem);
        waitUntil("the create item page", () -> topPage() instanceof pgecreateitem);
    }

    @Test
    public void theBasicEditionsLimitOfOrdersIn24Hours() throws Exception {
        pgepacker page = packer();
        assertEquals(product._edition_basic, mdlglobals._retrycount);
        // The number of orders inserted grows with the open pages: the basic limit plus the open
        // page count times the per-page amount.
        int limit = mdlglobals._basicorderlimit + b4xpages._getmanager(null).openPages.getSize() * mdlglobals._orderlimitperpage;
        for (int i = 0; i < limit; i++) {
            post("order", "action", "insert", "biz_id", bizId, "packer_id", mdlglobals._user_id, "orderType_id", 1, "note", "");
        }
        menu(mainmenu._textvalue9);
        waitUntil("the limit message", () -> screenText().contains("The 20 orders/24H limit has been reached and need to upgrade to Pro Edition"));
        press(page._dialog, XUI.DialogResponse_Positive);
        idle(Duration.ofSeconds(1));
        assertTrue(String.valueOf(topPage()), topPage() instanceof pgepacker);
        // one order below the limit the page opens
        post("packer", "action", "deleteOrder", "order_id", 1);
        menu(mainmenu._textvalue9);
        waitUntil("the new order page", () -> topPage() instanceof pgeneworder);
    }
}
