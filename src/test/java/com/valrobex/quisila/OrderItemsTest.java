/*
 * Fills a new order from the order items page with the seeded Fried rice and with a meal of two
 * Fried rice. seedUser adds that meal after the base seeding, and add() taps a row of the page's
 * menu table, confirms and types the count. The server then holds two order rows, the meal's
 * stored with its meal id and a quantity of 2. Done returns to the board, which shows the order.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import anywheresoftware.b4a.objects.B4XViewWrapper.XUI;

import org.json.JSONArray;
import org.junit.Test;

public class OrderItemsTest extends PackerTestBase {
    /**
     * Id of the Rice meal, created as an item in seedUser.
     */
    private long mealId;

    // The menu also holds a meal: two Fried rice.
    @Override
    protected long seedUser(String gmail, int userType, int posts) throws Exception {
        long id = super.seedUser(gmail, userType, posts);
        // The meal is created as an item, then given its content through a mealItem insert of two
        // Fried rice.
        mealId = post("item", "action", "create", "biz_id", bizId, "user_id", adminId, "item", enc("Rice meal"), "item2", enc("Rice meal"),
                "code", "RM", "shortName", "RM", "category_id", categories.codeThirteen, "post_ids", 1).getJSONObject(0).getLong("result");
        post("mealItem", "action", "insert", "item_id", itemId, "meal_id", mealId, "quantity", 2, "biz_id", bizId,
                "category_id", categories.codeThirteen);
        return id;
    }

    // Taps the i-th row of the menu's table, answers Yes and "How many?".
    private void add(pgeorderitems page, int row, String howMany) throws Exception {
        ((View) ((b4xtable._b4xtablecolumn) page._b4xtable1._columns.Get(0)).CellsLayouts.Get(row + 1)).performClick();
        waitUntil("the question", () -> screenText().contains("Add item "));
        press(page._dialog, XUI.DialogResponse_Positive);
        assertTrue(screenText(), screenText().contains("How many?"));
        type(page._inputtemplate, howMany);
        press(page._dialog, XUI.DialogResponse_Positive);
    }

    @Test
    public void anOrderIsFilledWithAnItemAndAMeal() throws Exception {
        packer();
        menu(mainmenu._textvalue9);
        waitUntil("the new order page", () -> topPage() instanceof pgeneworder);
        click(((pgeneworder) topPage())._sbtnsave);
        press(((pgeneworder) topPage())._dialog, XUI.DialogResponse_Positive);
        waitUntil("the menu on the order's page", () -> topPage() instanceof pgeorderitems && screenText().contains("Rice meal"));
        pgeorderitems page = (pgeorderitems) topPage();
        // Done is hidden while the order is empty and shown after the first add.
        assertFalse(page._sbtndone._mbase.getVisible());
        add(page, 0, "3");
        toast("Order item added successfully: Fried rice");
        assertTrue(page._sbtndone._mbase.getVisible());
        // Row 1 is the meal, listed after Fried rice; one meal is asked for.
        add(page, 1, "1");
        waitUntil("the meal's items", () -> screenText().contains("3 Fried rice | 2 Fried rice, RM"));
        JSONArray items = post("orderItem", "action", "get", "order_id", page._morder_id);
        assertEquals(2, items.length());
        assertEquals(3.0, items.getJSONObject(0).getDouble(orderitemstable._quantitycol), 0);
        // The second row is the meal's; it carries the meal's id and a quantity of 2, the amount
        // of Fried rice in the meal.
        assertEquals(mealId, items.getJSONObject(1).getLong(itemstable._meal_id));
        assertEquals(2.0, items.getJSONObject(1).getDouble(orderitemstable._quantitycol), 0);
        click(page._sbtndone);
        waitUntil("the board with the order", () -> topPage() instanceof pgepacker && screenText().contains("3 Fried rice"));
    }
}
