/*
 * Extends the packer fixture with an optional meal and with helpers for the admin's items table.
 * seedUser adds the meal after the base seeding when meal is set, and items() opens the table.
 * rows and rowOption read and tap the table's first column, and heldNames reads back what the
 * server stores. Tests set meal before items() because the seeding reads it.
 */
package com.valrobex.quisila;

import android.view.View;

import java.time.Duration;

import org.json.JSONArray;

// The admin's menu pages: the restaurant holds the item "Fried rice" (deep fryer) and, when asked, a meal.
public abstract class MenuTestBase extends PackerTestBase {
    /**
     * Name of the meal to seed, or null for none; it must be set before signing in.
     */
    protected String meal;
    /**
     * The server's id of the seeded meal, taken from the create call's result; it stays 0 when
     * meal is null.
     */
    protected long mealId;

    @Override
    protected long seedUser(String gmail, int userType, int posts) throws Exception {
        long id = super.seedUser(gmail, userType, posts);
        if (meal != null) {
            // The meal is created as an item with its name in both name fields and an empty code.
            mealId = post("item", "action", "create", "biz_id", bizId, "user_id", adminId, "item", enc(meal), "item2", enc(meal),
                    "code", "", "shortName", "4560", "category_id", categories.codeThirteen, "post_ids", 0)
                    .getJSONObject(0).getLong("result");
        }
        return id;
    }

    // From the start as the admin, the home page's Menu button.
    protected pgeitems items() throws Exception {
        click(((pgeadmin) signInAs(usertypes._admin_id, 0))._sbtnitems);
        pgeitems page = (pgeitems) topPage();
        waitUntil("the menu table", () -> screenText().contains("Fried rice"));
        return page;
    }

    // The names the table shows, row by row.
    protected String rows(pgeitems page) {
        b4xtable._b4xtablecolumn col = (b4xtable._b4xtablecolumn) page._b4xtable1._columns.Get(0);
        StringBuilder sb = new StringBuilder();
        // Layout 0 is skipped, so data row i is layout i+1, as in rowOption.
        for (int i = 1; i < col.CellsLayouts.getSize(); i++) {
            String t = ((android.widget.TextView) ((android.view.ViewGroup) col.CellsLayouts.Get(i)).getChildAt(0)).getText().toString();
            // Empty cells are left out, so an empty table yields "" and two rows yield, for
            // example, "Fried rice, Lunch box".
            sb.append(t.isEmpty() ? "" : (sb.length() > 0 ? ", " : "") + t);
        }
        return sb.toString();
    }

    // Taps the i-th row and picks Edit or Delete from the options.
    protected void rowOption(pgeitems page, int i, String option) throws Exception {
        ((View) ((b4xtable._b4xtablecolumn) page._b4xtable1._columns.Get(0)).CellsLayouts.Get(i + 1)).performClick();
        idle(Duration.ofSeconds(1));
        pick(page._listtemplate, option);
    }

    // The item names the backend holds for the restaurant.
    protected String heldNames() throws Exception {
        JSONArray a = post("item", "action", "getAll", "biz_id", bizId);
        StringBuilder sb = new StringBuilder();
        // The loop stops at the first entry without an item name key, so entries after it are not
        // read.
        for (int i = 0; i < a.length() && a.getJSONObject(i).has(itemstable._itemtextkey); i++) {
            sb.append(i > 0 ? ", " : "").append(mdlglobals._mysqlaeshelper._decrypt(a.getJSONObject(i).getString(itemstable._itemtextkey)));
        }
        return sb.toString();
    }
}
