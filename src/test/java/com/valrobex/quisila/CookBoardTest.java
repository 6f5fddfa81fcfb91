/*
 * Drives the cook board of the deep-fryer post against one seeded order for Table 5 whose fries
 * carry a packer's note. Each test opens the board with board and acts through the base-class
 * helpers by tapping rows and pressing dialog buttons. It then polls with waitUntil until a
 * refresh shows the expected text or status, and held confirms the stored status in the backend.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anywheresoftware.b4a.objects.B4XViewWrapper.XUI;
import anywheresoftware.b4a.objects.streams.File;

import org.json.JSONObject;
import org.junit.Test;

public class CookBoardTest extends CookTestBase {
    @Override
    void seedOrders() throws Exception {
        // The fries, rice and fish get order items 1, 2 and 3 in the order of the pairs, which
        // held(1, 1), held(3, 1) and the direct post on orderItem_id 1 depend on.
        sendOrder("Table 5", fries, 2, rice, 1, friedFish, 1); // order items 1, 2, 3
        post("packer", "action", "updateItemNote", "orderItem_id", 1, "itemNote", enc("no salt"));
    }

    @Test
    public void theBoardShowsTheRequestedItemsOfHisPostsAndRefreshes() throws Exception {
        pgecook page = board(cookposts._post_id_deepfryer);
        assertTrue(screenText(), String.valueOf(activity.getTitle()).contains("Cook-Chef s(Deep fryer)"));
        // the order sent before the cook came: the deep-fryer items only, the wok's rice is not his
        waitUntil("the packer's name", () -> screenText().contains("(Chef p, #1, "));
        String s = screenText();
        // A row puts the table and its note, a space and a line break, then quantity and name, so
        // the first check also ties the note to the fries.
        assertTrue(s, s.contains("Table 5/no salt \n2 Fries") && s.contains("Fried fish") && !s.contains("Rice"));
        // a new order shows at the next refresh, and the post's sound plays for the requested items
        sendOrder("Table 7", fries, 3);
        waitUntil("the next refresh", () -> screenText().contains("Table 7 \n3 Fries"));
        String sound = File.Combine(page._soundnotificationhelper.xui.getDefaultFolder(), "notification-cook1.mp3");
        // The sound is read from Robolectric's shadow of the helper's SoundPool, by its path in
        // the folder that the helper's xui reports.
        waitUntil("the sound", () -> shadowOf(page._soundnotificationhelper.soundPool.getObject()).wasPathPlayed(sound));
    }

    @Test
    public void aTappedItemIsStartedThenCooked() throws Exception {
        pgecook page = board(cookposts._post_id_deepfryer);
        tapRow(page, 0);
        assertTrue(screenText(), screenText().contains("Start working on Fries?"));
        press(page._dialog, XUI.DialogResponse_Positive);
        waitUntil("the refreshed table", () -> shownStatus(page, 0) == orderitemstatuses.statusReady);
        // held reads the stored item back, so the start is confirmed in the backend and not only
        // on screen.
        assertEquals(orderitemstatuses.statusReady, held(1, 1).getInt(orderitemstable._status_idcol));
        tapRow(page, 0);
        assertTrue(screenText(), screenText().contains("Fries is cooked?"));
        press(page._dialog, XUI.DialogResponse_Positive);
        waitUntil("the refreshed table", () -> shownStatus(page, 0) == orderitemstatuses.statusServed);
        JSONObject fries = held(1, 1);
        assertEquals(orderitemstatuses.statusServed, fries.getInt(orderitemstable._status_idcol));
        // A positive cooked time shows that the second step also stamped the time.
        assertTrue(fries.getLong(orderitemstable._cookedtimecol) > 0);
    }

    // Deep fryer and wok: only a deep-fryer cook starts it, only a wok cook finishes it; an item another cook took fails with a toast.
    @Test
    public void anItemForBothDeepFryerAndWokAndAFailedUpdate() throws Exception {
        pgecook page = board(cookposts._post_id_deepfryer);
        tapRow(page, 1);
        assertTrue(screenText(), screenText().contains("Start working on Fried fish?"));
        press(page._dialog, XUI.DialogResponse_Positive);
        waitUntil("the refreshed table", () -> shownStatus(page, 1) == orderitemstatuses.statusReady);
        assertEquals(orderitemstatuses.statusReady, held(3, 1).getInt(orderitemstable._status_idcol));
        tapRow(page, 1);
        // No cooked prompt and an unchanged stored status show that the second tap sent nothing.
        assertFalse(screenText(), screenText().contains("is cooked?"));
        assertEquals(orderitemstatuses.statusReady, held(3, 1).getInt(orderitemstable._status_idcol));
        // another cook starts the fries while this board still shows them requested
        post("cook", "action", "inProgress", "orderItem_id", 1, "cook_id", adminId);
        tapRow(page, 0);
        assertTrue(screenText(), screenText().contains("Start working on Fries?"));
        press(page._dialog, XUI.DialogResponse_Positive);
        toast("Failed to update data.  Check internet connection and try again");
    }

    @Test
    public void theLanguageSwitchIsStoredAndRebuildsTheBoard() throws Exception {
        pgecook page = board(cookposts._post_id_deepfryer);
        assertTrue(screenText(), screenText().contains("2 Fries"));
        menu(mainmenu._textvalue9);
        waitUntil("the board in the second language", () -> screenText().contains("2 Shutiao"));
        assertEquals(false, mdlglobals._settingsstore._get(kvskeys._isenglish));
        tapRow(page, 0);
        // The start prompt is rebuilt in the second language around the same item name.
        assertTrue(screenText(), screenText().contains("\u5f00\u59cb\u5236\u4f5c Shutiao?"));
    }
}
