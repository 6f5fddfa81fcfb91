package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CookBoardTest extends AppTestBase {
    long packerId, orderId, fries, rice, friedFish, friesItem;

    // Once the restaurant exists, before the cook logs in: a packer, the menu, and an order the packer sent to the cooks.
    @Override
    protected long seedUser(String gmail, int userType, int posts) throws Exception {
        long id = super.seedUser(gmail, userType, posts);
        if (packerId == 0) {
            packerId = super.seedUser("packer@gmail.com", usertypes._packer_id, 0);
            fries = item("Fries", "Shutiao", cookposts._post_id_deepfryer);
            rice = item("Rice", "Mifan", cookposts._post_id_wok);
            friedFish = item("Fried fish", "Zhayu", cookposts._post_id_deepfryer + cookposts._post_id_wok);
            sendOrder("Table 5", fries, 2, rice, 1, friedFish, 1);
            friesItem = orderId + 0; // the order item ids follow below
        }
        return id;
    }

    long item(String name, String name2, int posts) throws Exception {
        return post("item", "action", "create", "biz_id", bizId, "user_id", adminId, "item", enc(name), "item2", enc(name2),
                "code", "", "shortName", "", "category_id", 1, "post_ids", posts).getJSONObject(0).getLong("result");
    }

    // A packer's order (note; item id, quantity, ...) sent to the cooks; returns its first order item's id.
    long sendOrder(String note, Object... itemsAndQuantities) throws Exception {
        orderId = post("order", "action", "insert", "biz_id", bizId, "packer_id", packerId, "orderType_id", 1, "note", enc(note))
                .getJSONObject(0).getLong("result");
        long first = 0;
        for (int i = 0; i < itemsAndQuantities.length; i += 2) {
            long oi = post("orderItem", "action", "insert", "biz_id", bizId, "packer_id", packerId, "order_id", orderId,
                    "item_id", itemsAndQuantities[i], "quantity", itemsAndQuantities[i + 1], "category_id", 1).getJSONObject(0).getLong("result");
            first = first == 0 ? oi : first;
        }
        post("packer", "action", "sendOrder", "order_id", orderId);
        return first;
    }

    // The backend's row of an order item, as the cook's board reads it.
    JSONObject held(long orderItemId, int posts) throws Exception {
        org.json.JSONArray rows = post("cook", "action", "getActiveItemsByBiz_id", "biz_id", bizId, "post_ids", posts);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).optLong(orderitemstable._orderitem_idcol) == orderItemId) return rows.getJSONObject(i);
        }
        return null;
    }

    void tapRow(pgecook page, int i) {
        ((View) page._tablecolumn.CellsLayouts.Get(i + 1)).performClick();
        idle(Duration.ofMillis(500));
    }

    void answerYes(pgecook page) throws Exception {
        ((View) page._dialog._getbutton(B4XViewWrapper.XUI.DialogResponse_Positive).getObject()).performClick();
        idle(Duration.ofMillis(800));
    }

    @Test
    public void theBoardShowsTheRequestedItemsOfHisPostsAndRefreshes() throws Exception {
        pgecook page = (pgecook) signInAs(usertypes._cook_id, cookposts._post_id_deepfryer);
        assertTrue(screenText(), String.valueOf(activity.getTitle()).contains("Cook-Chef s(1)"));
        // the order sent before the cook came: the deep-fryer items only, the wok's rice is not his
        waitUntil("the packer's name", () -> screenText().contains("(Chef p, #1, "));
        String s = screenText();
        assertTrue(s, s.contains("Table 5\n2 Fries") && s.contains("Fried fish") && !s.contains("Rice"));
        // a new order shows at the next refresh, and the post's sound plays for the requested items
        sendOrder("Table 7", fries, 3);
        idle(Duration.ofSeconds(10));
        assertTrue(screenText(), screenText().contains("Table 7\n3 Fries"));
        String sound = File.Combine(page._soundnotificationhelper.xui.getDefaultFolder(), "notification-cook1.mp3");
        idle(Duration.ofSeconds(10));
        assertTrue(shadowOf(page._soundnotificationhelper.soundPool.getObject()).wasPathPlayed(sound));
    }
}
