/*
 * Checks finished work for a deep-fryer cook. The seeded items, taken through every step up to the
 * packer's receipt, must be listed for his post only, and with the board hidden a new deep-fryer
 * order must still play the post's sound.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import anywheresoftware.b4a.objects.streams.File;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.ShadowSoundPool;

public class CookReceivedTest extends CookTestBase {
    // An order the cooks made and the packer received: its fries (deep fryer) and rice (wok).
    @Override
    void seedOrders() throws Exception {
        long first = sendOrder("Table 3", fries, 1, rice, 4);
        // The two items have consecutive ids, and inProgress must come before cooked, since the
        // backend changes each only from the preceding status.
        for (long oi = first; oi <= first + 1; oi++) {
            post("cook", "action", "inProgress", "orderItem_id", oi, "cook_id", adminId);
            post("cook", "action", "cooked", "orderItem_id", oi, "cook_id", adminId);
            post("packer", "action", "received", "orderItem_id", oi);
        }
    }

    @Test
    public void theReceivedItemsOfHisPostsShow() throws Exception {
        board(cookposts._post_id_deepfryer);
        menu(mainmenu._textvalue10);
        waitUntil("the received items", () -> topPage() instanceof pgecookreceiveditems && screenText().contains("Fries"));
        String s = screenText();
        // The rice belongs to the wok, so its absence shows that the list is filtered by post.
        assertTrue(s, s.contains("Cook: Chef s(Deep fryer)") && s.contains("Table 3") && !s.contains("Rice"));
    }

    // While the board is hidden, the 20-second check asks the backend for the requested count and plays the post's sound.
    @Test
    public void theRequestedCountPlaysThePostsSound() throws Exception {
        pgecook board = board(cookposts._post_id_deepfryer);
        menu(mainmenu._textvalue10);
        ShadowSoundPool pool = shadowOf(board._soundnotificationhelper.soundPool.getObject());
        String sound = File.Combine(board._soundnotificationhelper.xui.getDefaultFolder(), "notification-cook1.mp3");
        // One 20-second check with nothing requested must stay silent, so the sound awaited below
        // can only come from the new order.
        idle(Duration.ofSeconds(21));
        assertFalse(pool.wasPathPlayed(sound));
        sendOrder("Table 8", fries, 1);
        waitUntil("the sound", () -> pool.wasPathPlayed(sound));
    }
}
