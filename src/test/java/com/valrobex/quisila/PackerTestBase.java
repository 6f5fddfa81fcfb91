/*
 * Seeds a restaurant menu with one item and, for each entry of statuses, an order holding one unit
 * of it, walked forward on the server to that status before the packer signs in. The helpers then
 * drive the packer's pages as a user does. packer() signs in and waits for the board, and tapOrder
 * finds a row by its order prefix. type, options and pick work the input and list templates, and
 * held() reads the packer's open items from the server. Subclasses set statuses before packer(),
 * since seedUser reads it.
 */
package com.valrobex.quisila;

import android.view.View;
import android.widget.TextView;

import java.time.Duration;

// The packer's pages as a user reaches them: his orders, the board's rows, the templates' inputs and list picks.
public abstract class PackerTestBase extends AppTestBase {
    /**
     * Id of the Fried rice item created in seedUser.
     */
    protected long itemId;
    // Orders the packer has before signing in: one order of one item per status given
    // (orderitemstatuses: 0 new, 1 requested, 2 in progress, 3 cooked, 4 received).
    protected int[] statuses = {};

    // The restaurant's menu holds one item before its staff signs in.
    @Override
    protected long seedUser(String gmail, int userType, int posts) throws Exception {
        long id = super.seedUser(gmail, userType, posts);
        itemId = post("item", "action", "create", "biz_id", bizId, "user_id", adminId, "item", enc("Fried rice"),
                "item2", enc("Fried rice"), "code", "FR", "shortName", "FR", "category_id", 1, "post_ids", 1)
                .getJSONObject(0).getLong("result");
        for (int status : statuses) {
            long order = post("order", "action", "insert", "biz_id", bizId, "packer_id", id, "orderType_id", 1, "note", "")
                    .getJSONObject(0).getLong("result");
            long oi = post("orderItem", "action", "insert", "biz_id", bizId, "packer_id", id, "order_id", order, "item_id", itemId,
                    "quantity", 1, "category_id", 1).getJSONObject(0).getLong("result");
            // Pairs of endpoint and action, one pair per status step: step i posts to steps[2i]
            // with action steps[2i+1].
            String[] steps = {"packer", "sendOrder", "cook", "inProgress", "cook", "cooked", "packer", "received"};
            // Status s applies the first s steps; for example, status 3 posts sendOrder,
            // inProgress and cooked, leaving the item cooked.
            for (int i = 0; i < status; i++) {
                // The admin's id is sent as the cook for the cook steps.
                post(steps[2 * i], "action", steps[2 * i + 1], "order_id", order, "orderItem_id", oi, "cook_id", adminId);
            }
        }
        return id;
    }

    protected pgepacker packer() throws Exception {
        pgepacker page = (pgepacker) signInAs(usertypes._packer_id, 0);
        // Waits until the board marks itself loaded, so that tests see its rows.
        waitUntil("the board", () -> page._isloaded);
        return page;
    }

    // Types into an input template that shows.
    protected void type(b4xinputtemplate t, String text) {
        ((TextView) t._textfield1.getObject()).setText(text);
    }

    // The options that the list template shows.
    protected java.util.List<String> options(b4xlisttemplate lt) throws Exception {
        java.util.List<String> r = new java.util.ArrayList<String>();
        for (int i = 0; i < lt._customlistview1._getsize(); i++) {
            r.add(String.valueOf(lt._customlistview1._getvalue(i)));
        }
        return r;
    }

    // Taps the board's row of this order ("(#N ..." in its overview).
    protected void tapOrder(pgepacker page, long order) throws Exception {
        b4xtable._b4xtablecolumn col = (b4xtable._b4xtablecolumn) page._b4xtable1._columns.Get(0);
        for (int i = 1; i < col.CellsLayouts.getSize(); i++) {
            android.view.ViewGroup cell = (android.view.ViewGroup) col.CellsLayouts.Get(i);
            // The space after the number keeps order 1 from matching a row of order 12.
            if (((TextView) cell.getChildAt(0)).getText().toString().startsWith("(#" + order + " ")) {
                cell.performClick();
                idle(Duration.ofSeconds(1));
                return;
            }
        }
        // Fails with the screen text when no row starts with that order.
        throw new AssertionError("no row of order " + order + " in " + screenText());
    }

    // What the backend holds of the packer's open items, by order: {status, quantity, urgent, note}.
    protected java.util.Map<Long, Object[]> held() throws Exception {
        java.util.Map<Long, Object[]> m = new java.util.TreeMap<Long, Object[]>();
        org.json.JSONArray a = post("packer", "action", "getMyOrderItems", "biz_id", bizId, "packer_id", mdlglobals._user_id);
        for (int i = 0; i < a.length(); i++) {
            org.json.JSONObject o = a.getJSONObject(i);
            // Entries without an order id are skipped.
            if (!o.has(orderitemstable._order_idcol)) {
                continue;
            }
            // One entry per order: if an order has two items, the later item's values replace the
            // earlier ones.
            m.put(o.getLong(orderitemstable._order_idcol), new Object[]{o.getInt(orderitemstable._status_idcol),
                    o.getDouble(orderitemstable._quantitycol), o.getInt(orderitemstable._urgentcol), o.optString(orderitemstable._itemnotecol)});
        }
        return m;
    }

    /**
     * Taps the option at the position that options() gives for its text, then idles a second so
     * the next dialog can open.
     */
    protected void pick(b4xlisttemplate lt, String option) throws Exception {
        ((View) lt._customlistview1._sv.getScrollViewInnerPanel().GetView(options(lt).indexOf(option)).getObject()).performClick();
        idle(Duration.ofSeconds(1));
    }
}
