/*
 * Shared setup for the cook tests. seedUser is overridden so that, on its first call, it creates a
 * packer, three menu items with their post flags and the subclass's orders through post, all
 * before the cook signs in. Subclasses supply seedOrders. They then use board to sign in and wait
 * for the first rows, tapRow to open a row's dialog, shownStatus to read what the table holds, and
 * held to read the backend's row. sendOrder leaves the last order's id in orderId.
 */
package com.valrobex.quisila;

import android.view.View;

import anywheresoftware.b4a.BA;

import java.time.Duration;

import org.json.JSONArray;
import org.json.JSONObject;

// The cook's side from the start: a restaurant whose packer sent orders through the backend stand-in before the cook logs in.
public abstract class CookTestBase extends AppTestBase {
    /**
     * packerId also serves as the first-run flag; fries, rice and friedFish are item ids handed to
     * sendOrder in pairs with quantities.
     */
    long packerId, orderId, fries, rice, friedFish;

    // Before the cook logs in: a packer, the menu, and the test's orders.
    @Override
    protected long seedUser(String gmail, int userType, int posts) throws Exception {
        long id = super.seedUser(gmail, userType, posts);
        // packerId stays 0 only until the first call, so later seedUser calls do not seed the
        // restaurant a second time.
        if (packerId == 0) {
            packerId = super.seedUser("packer@gmail.com", usertypes._packer_id, 0);
            fries = item("Fries", "Shutiao", cookposts._post_id_deepfryer);
            rice = item("Rice", "Mifan", cookposts._post_id_wok);
            // Post flags add up, so this item belongs to both the deep fryer and the wok.
            friedFish = item("Fried fish", "Zhayu", cookposts._post_id_deepfryer + cookposts._post_id_wok);
            seedOrders();
        }
        return id;
    }

    abstract void seedOrders() throws Exception;

    /**
     * Creates a menu item with both names passed through enc, category 1 and the given post flags,
     * and returns the new id from the first row's "result".
     */
    long item(String name, String name2, int posts) throws Exception {
        return post("item", "action", "create", "biz_id", bizId, "user_id", adminId, "item", enc(name), "item2", enc(name2),
                "code", "", "shortName", "", "category_id", 1, "post_ids", posts).getJSONObject(0).getLong("result");
    }

    // A packer's order (note; item id, quantity, ...) sent to the cooks; returns its first order item's id.
    long sendOrder(String note, Object... itemsAndQuantities) throws Exception {
        orderId = post("order", "action", "insert", "biz_id", bizId, "packer_id", packerId, "orderType_id", 1, "note", enc(note))
                .getJSONObject(0).getLong("result");
        long first = 0;
        // Arguments are read as (item id, quantity) pairs, two at a time.
        for (int i = 0; i < itemsAndQuantities.length; i += 2) {
            long oi = post("orderItem", "action", "insert", "biz_id", bizId, "packer_id", packerId, "order_id", orderId,
                    "item_id", itemsAndQuantities[i], "quantity", itemsAndQuantities[i + 1], "category_id", 1).getJSONObject(0).getLong("result");
            // Only the first inserted id is kept: for (fries, 2, rice, 1) it returns the fries
            // order item.
            first = first == 0 ? oi : first;
        }
        // The send comes after every item is inserted, so the order goes out complete.
        post("packer", "action", "sendOrder", "order_id", orderId);
        return first;
    }

    // The backend's active row of an order item, as the cook's board reads it.
    JSONObject held(long orderItemId, int posts) throws Exception {
        // Asks the same action the board uses, for the given post flags, and returns null when the
        // item is not among the active rows.
        JSONArray rows = post("cook", "action", "getActiveItemsByBiz_id", "biz_id", bizId, "post_ids", posts);
        for (int i = 0; i < rows.length(); i++) {
            if (rows.getJSONObject(i).optLong(orderitemstable._orderitem_idcol) == orderItemId) return rows.getJSONObject(i);
        }
        return null;
    }

    // Signed in from the start as a cook with these posts; returns his board once its first rows show.
    pgecook board(int posts) throws Exception {
        pgecook page = (pgecook) signInAs(usertypes._cook_id, posts);
        // The board loads its rows asynchronously; _tableinitialized turns true once the first
        // rows are in.
        waitUntil("the board's rows", () -> page._tableinitialized);
        return page;
    }

    void tapRow(pgecook page, int i) {
        ((View) page._tablecolumn.CellsLayouts.Get(i + 1)).performClick();
        // Half a second lets the tap handler open its dialog before the test reads the screen.
        idle(Duration.ofMillis(500));
    }

    // The status of the i-th visible row as the table holds it.
    int shownStatus(pgecook page, int i) {
        try {
            // _visiblerowids maps a screen position to the table's row id. Checked exceptions are
            // rethrown unchecked so the method can run inside waitUntil's lambda.
            long rowId = (Long) page._b4xtable1._visiblerowids.Get(i);
            return (int) BA.ObjectToNumber(page._b4xtable1._getrow(rowId).Get(orderitemstable._status_idcol));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
