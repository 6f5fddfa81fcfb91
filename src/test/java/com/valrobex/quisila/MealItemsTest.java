/*
 * Composes a meal on the meal items page, opened through the Lunch box row's Edit option. On that
 * page, clv1 lists the items that can be added and clv2 the ones already in the meal. Tapping an
 * available item and confirming moves it right, and tapping an added one sets its quantity. A long
 * click with confirmation moves it back. After each step, the server's added items for the meal
 * are checked.
 */
package com.valrobex.quisila;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import anywheresoftware.b4a.objects.B4XViewWrapper.XUI;

import java.time.Duration;

import org.json.JSONArray;
import org.junit.Test;

public class MealItemsTest extends MenuTestBase {
    /**
     * The view of the i-th entry inside the list's scroll panel, which is the view that takes
     * clicks.
     */
    private View entry(b4a.example3.customlistview clv, int i) {
        return (View) clv._sv.getScrollViewInnerPanel().GetView(i).getObject();
    }

    @Test
    public void aMealIsComposed() throws Exception {
        meal = "Lunch box";
        rowOption(items(), 1, "Edit");
        pgemealitems page = (pgemealitems) topPage();
        waitUntil("the available items", () -> page._clv1._items.size() == 1);
        assertTrue(screenText(), screenText().startsWith("Lunch box"));
        assertEquals(0, page._clv2._items.size());

        entry(page._clv1, 0).performClick();
        // A second of idle time lets the dialog open before it is answered.
        idle(Duration.ofSeconds(1));
        press(page._dialog, XUI.DialogResponse_Positive);
        waitUntil("the item to move right", () -> page._clv2._items.size() == 1 && page._clv1._items.size() == 0);
        JSONArray added = post("mealItem", "action", "getAddedItems", "biz_id", bizId, "meal_id", mealId);
        assertEquals(itemId, added.getJSONObject(0).getLong(itemstable._item_id));

        entry(page._clv2, 0).performClick();
        idle(Duration.ofSeconds(1));
        type((b4xinputtemplate) page._dialog._template, "2.5");
        press(page._dialog, XUI.DialogResponse_Positive);
        idle(Duration.ofSeconds(1));
        assertTrue(screenText(), screenText().contains("2.5 Fried rice"));
        added = post("mealItem", "action", "getAddedItems", "biz_id", bizId, "meal_id", mealId);
        // The quantity comes back as a double, so it is compared with a tolerance of 0.001.
        assertEquals(2.5, added.getJSONObject(0).getDouble(mealitemstable._quantitykey), 0.001);

        entry(page._clv2, 0).performLongClick();
        idle(Duration.ofSeconds(1));
        assertTrue(screenText(), screenText().contains("Do you really want to delete it?"));
        press(page._dialog, XUI.DialogResponse_Positive);
        waitUntil("the item to move left", () -> page._clv1._items.size() == 1 && page._clv2._items.size() == 0);
        // With the item removed, no entry of the meal's added items holds an item id key.
        assertTrue(post("mealItem", "action", "getAddedItems", "biz_id", bizId, "meal_id", mealId).toString(),
                !post("mealItem", "action", "getAddedItems", "biz_id", bizId, "meal_id", mealId).toString().contains(itemstable._item_id));

        // the meal page's menu creates an item
        menu(page._menuoption_createitem);
        assertTrue(String.valueOf(topPage()), topPage() instanceof pgecreateitem);
    }
}
