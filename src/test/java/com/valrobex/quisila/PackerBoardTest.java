/*
 * Checks the packer's board, whose rows begin with "(#order quantity)", against server state
 * seeded through statuses. Each test taps a row with tapOrder, picks an option by its text and
 * answers the dialog. It then checks the toast and the server's copy through held(), which maps
 * order ids to status, quantity, urgent flag and note. The options offered depend on the item's
 * status. Idle time is advanced to reach the board's periodic reload and its sound check.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anywheresoftware.b4a.objects.B4XViewWrapper.XUI;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;

public class PackerBoardTest extends PackerTestBase {
    @Test
    public void theBoardShowsThePackersItemsReloadsAndSounds() throws Exception {
        // Order 1 starts new and order 2 cooked.
        statuses = new int[]{0, 3};
        pgepacker page = packer();
        assertTrue(screenText(), screenText().contains("(#1 1)\nFried rice"));
        assertTrue(screenText(), screenText().contains("(#2 1)\nFried rice"));
        // Inserted straight on the server, this order shows up once the board reloads, here after
        // 11 idle seconds.
        long order = post("order", "action", "insert", "biz_id", bizId, "packer_id", mdlglobals._user_id, "orderType_id", 1, "note", "")
                .getJSONObject(0).getLong("result");
        post("orderItem", "action", "insert", "biz_id", bizId, "packer_id", mdlglobals._user_id, "order_id", order, "item_id", itemId,
                "quantity", 3, "category_id", 1);
        idle(Duration.ofSeconds(11));
        assertTrue(screenText(), screenText().contains("3 Fried rice"));
        // After 11 seconds the packer's sound has not played, though order 2 has been cooked from
        // the start; 10 more seconds reach the check.
        assertFalse(shadowOf(page._soundnotifier.soundPool.getObject()).wasPathPlayed(soundFile(page)));
        idle(Duration.ofSeconds(10));
        // order 2's item is cooked: the 20-second check plays the packer's sound
        assertTrue(shadowOf(page._soundnotifier.soundPool.getObject()).wasPathPlayed(soundFile(page)));
    }

    private String soundFile(pgepacker page) throws Exception {
        // The path the notifier plays: the default folder joined with the packer's sound file name
        // for the signed-in user.
        return anywheresoftware.b4a.objects.streams.File.Combine(new XUI().getDefaultFolder(),
                page._soundnotifier._getpackersoundfilename(mdlglobals._user_id));
    }

    @Test
    public void aNewItemsOrderIsSentToTheCooks() throws Exception {
        statuses = new int[]{0};
        pgepacker page = packer();
        tapOrder(page, 1);
        pick(page._listtemplate, "Request order");
        assertTrue(screenText(), screenText().contains("Send order #1 to cooks?"));
        press(page._dialog, XUI.DialogResponse_Positive);
        toast("Order sent to cooks successfully");
        // Index 0 of held() is the status; 1 means requested.
        assertEquals(1, held().get(1L)[0]);
    }

    @Test
    public void theOptionsFollowTheStatus() throws Exception {
        // Orders 1 to 5 hold one item each, with the statuses new, requested, in progress, cooked
        // and received.
        statuses = new int[]{0, 1, 2, 3, 4};
        pgepacker page = packer();
        tapOrder(page, 1);
        assertEquals(Arrays.asList("Request order", "Update quantity", "Add note", "Add order note", "Delete", "Delete order"),
                options(page._listtemplate));
        // Cancel closes the list so that the next row can be tapped.
        press(page._dialog, XUI.DialogResponse_Cancel);
        tapOrder(page, 2);
        assertEquals(Arrays.asList("Received", "Recall order", "Urgent"), options(page._listtemplate));
        press(page._dialog, XUI.DialogResponse_Cancel);
        tapOrder(page, 3);
        // An item in progress offers no recall, only Received and Urgent.
        assertEquals(Arrays.asList("Received", "Urgent"), options(page._listtemplate));
        pick(page._listtemplate, "Urgent");
        press(page._dialog, XUI.DialogResponse_Positive);
        toast("Item marked as urgent successfully");
        // Index 2 of held() is the urgent flag, now 1.
        assertEquals(1, held().get(3L)[2]);
        // Urgent items are listed above the others, so order 3's row now comes before order 1's.
        waitUntil("the urgent item on top", () -> screenText().indexOf("(#3 ") < screenText().indexOf("(#1 "));
        // an urgent item in progress has one option left, taken at once: the cooked one likewise
        tapOrder(page, 3);
        assertTrue(screenText(), screenText().contains("Item Fried rice received?"));
        press(page._dialog, XUI.DialogResponse_Positive);
        // The cooked item also goes straight to the receive question.
        tapOrder(page, 4);
        assertTrue(screenText(), screenText().contains("Item Fried rice received?"));
        press(page._dialog, XUI.DialogResponse_Positive);
        waitUntil("the board without them", () -> !screenText().contains("(#4 "));
        toast("Item, Fried rice, has been marked as received");
        // the received item is not on the board
        assertEquals("[1, 2]", held().keySet().toString());
        // Order 5 was received from the start and order 3 now, so neither has a row.
        assertFalse(screenText().contains("(#3 ") || screenText().contains("(#5 "));
    }

    @Test
    public void aNewItemsQuantityItemAndOrder() throws Exception {
        // Two new orders: the first item's quantity is edited and the item deleted, then the
        // second order is deleted whole.
        statuses = new int[]{0, 0};
        pgepacker page = packer();
        tapOrder(page, 1);
        pick(page._listtemplate, "Update quantity");
        type(page._inputtemplatea, "2.5");
        press(page._dialog, XUI.DialogResponse_Positive);
        toast("Quantity updated successfully");
        // Index 1 of held() is the quantity, stored as 2.5.
        assertEquals(2.5, held().get(1L)[1]);
        tapOrder(page, 1);
        pick(page._listtemplate, "Delete");
        press(page._dialog, XUI.DialogResponse_Positive);
        toast("Item, Fried rice, deleted successfully");
        tapOrder(page, 2);
        pick(page._listtemplate, "Delete order");
        assertTrue(screenText(), screenText().contains("Do you really want to delete everything (") && screenText().contains("in the order #2?"));
        press(page._dialog, XUI.DialogResponse_Positive);
        toast("order #2 has been deleted successfully");
        // No items are left on the server, yet one order remains: order 1, whose item was deleted
        // while the order was kept.
        assertEquals(0, held().size());
        assertEquals(1, post("packer", "action", "getAllOrders", "packer_id", mdlglobals._user_id).length());
    }

    @Test
    public void recallingARequestedOrder() throws Exception {
        // Both orders start with a requested item.
        statuses = new int[]{1, 1};
        pgepacker page = packer();
        tapOrder(page, 1);
        pick(page._listtemplate, "Recall order");
        press(page._dialog, XUI.DialogResponse_Positive);
        toast("order #1 has been recalled successfully");
        assertEquals(0, held().get(1L)[0]);
        // order 2 gets a new item: not all its items are requested
        post("orderItem", "action", "insert", "biz_id", bizId, "packer_id", mdlglobals._user_id, "order_id", 2, "item_id", itemId,
                "quantity", 1, "category_id", 1);
        tapOrder(page, 2);
        pick(page._listtemplate, "Recall order");
        press(page._dialog, XUI.DialogResponse_Positive);
        toast("Too late to recall because not all items are in requested state");
        // order 2's requested item stays requested
        assertEquals(1, post("packer", "action", "getMyOrderItems", "biz_id", bizId, "packer_id", mdlglobals._user_id)
                .getJSONObject(1).getInt(orderitemstable._status_idcol));
    }

    @Test
    public void notesAreCutTo31Characters() throws Exception {
        statuses = new int[]{0};
        pgepacker page = packer();
        tapOrder(page, 1);
        pick(page._listtemplate, "Add note");
        // The note has 42 characters; 31 are kept, so it ends in the space after "sauce".
        type(page._inputtemplateb, "Extra spicy, no peanuts, sauce on the side");
        press(page._dialog, XUI.DialogResponse_Positive);
        toast("note added successfully");
        waitUntil("the note on the board", () -> screenText().contains("Extra spicy, no peanuts, sauce \n"));
        // Index 3 of held() is the item note, which the server holds encrypted.
        assertEquals("Extra spicy, no peanuts, sauce ", mdlglobals._mysqlaeshelper._decrypt((String) held().get(1L)[3]));
        tapOrder(page, 1);
        assertEquals(Arrays.asList("Request order", "Update quantity", "Edit note", "Add order note", "Delete", "Delete order"),
                options(page._listtemplate));
        pick(page._listtemplate, "Add order note");
        type(page._inputtemplateb, "Table 7 by the window, two kids chairs");
        press(page._dialog, XUI.DialogResponse_Positive);
        toast("order note added successfully");
        assertEquals("Table 7 by the window, two kids", mdlglobals._mysqlaeshelper._decrypt(
                post("packer", "action", "getAllOrders", "packer_id", mdlglobals._user_id).getJSONObject(0).getString("note")));
        // The row shows the order note and the item note joined by a slash after the "(#1 1)"
        // prefix.
        waitUntil("the notes on the board", () -> screenText().contains("(#1 1)Table 7 by the window, two kids/Extra spicy, no peanuts, sauce \n"));
    }
}
